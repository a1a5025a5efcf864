/*
 * Turns an action on a target-list row into one of four responses chosen by a type code, working
 * through the UserDetailActivity it holds. Types 3 and 4 first store the row position in the
 * activity's targetIndex. Type 3 then asks the presenter for a look, and type 4 opens the target
 * detail screen. Other codes do nothing.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.content.Intent;
import android.util.Log;

import cn.garnetor.goal.app.base.BaseActivity;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.common.model.entity.TargetEntity;
import cn.garnetor.goal.mvp.common.widget.dilog.share.ShareConfigBean;
import cn.garnetor.goal.mvp.common.widget.dilog.share.TargetSuccessShareView;
import cn.garnetor.goal.mvp.find.ui.activity.TargetDetailActivity;
import cn.garnetor.goal.mvp.mine.adapter.UserDetailTargetAdapter;

import me.jessyan.art.mvp.Message;

 class TargetActionListener implements UserDetailTargetAdapter.TargetActionListener<TargetEntity> {

    final UserDetailActivity activity;

    TargetActionListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(TargetEntity entity, int type, int position) {
        switch (type){
            case 1: {
                // RESULT_PUNCH_CARD serves as both the type extra and the request code, so the
                // punch-card result returns to the activity under that code.
                final Intent intent = new Intent(this.activity, PunchCardActivity.class);
                intent.putExtra("type", PunchCardActivity.RESULT_PUNCH_CARD);
                intent.putExtra("goal_id", entity.getGoal_id());
                activity.startActivityForResult(intent, PunchCardActivity.RESULT_PUNCH_CARD);
            }
            break;
            case 2: {
                final ShareConfigBean bean = new ShareConfigBean();
                // An empty title falls back to the description as the share title.
                if(TextHelper.isEmpty(entity.getTitle())){
                    bean.setTitle(entity.getDescribe());
                }else{
                    bean.setTitle(entity.getTitle());
                }
                bean.setChallenge(entity.getTotal_amount());
                bean.setUrl(entity.getShare_url());
                TargetSuccessShareView.newInstance(bean).showShareDialog(this.activity.getSupportFragmentManager());
            }
            break;
            case 3: {
                // The row position is stored on the activity before the presenter call, because
                // that call passes only the goal id.
                activity.targetIndex = position;
                activity.mPresenter.requestGoLook(Message.obtain(activity), entity.getGoal_id());
            }
            break;
            case 4: {
                activity.targetIndex = position;
                Log.i(((BaseActivity) activity).TAG, "click: lookPosition:" + activity.targetIndex);
                TargetDetailActivity.start(activity, entity.getGoal_id());
            }
            break;
            default:
        }
    }
}
