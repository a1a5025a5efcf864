/*
 * Routes item actions from the find list adapter of a LookCurrentFragment, reading and changing
 * that fragment's presenter, adapter data and context directly. The type code picks the action:
 * open a user, punch-card or target detail screen for a result, like a sign, or report a sign and
 * drop its row. The position indexes adapter.getData(), and ext is passed through to the user and
 * target detail screens.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import cn.garnetor.goal.mvp.common.utils.TickPopManager;
import cn.garnetor.goal.mvp.find.ui.activity.PunchCardDetailsActivity;
import cn.garnetor.goal.mvp.find.ui.activity.TargetDetailActivity;
import cn.garnetor.goal.mvp.find.ui.adapter.FindLookListAdapter;
import cn.garnetor.goal.mvp.mine.ui.activity.UserDetailActivity;

import me.jessyan.art.mvp.Message;

class LookCurrentActionListener implements FindLookListAdapter.OnActionListener {
    private final LookCurrentFragment lookCurrentFragment;

    LookCurrentActionListener(LookCurrentFragment lookCurrentFragment) {
        this.lookCurrentFragment = lookCurrentFragment;
    }

    @Override
    public void onItemAction(int type, int position, String ext) {
        // Type codes not listed here fall through the switch and do nothing.
        switch (type) {
            case 555:
                //用户详情
                UserDetailActivity.startForResult(lookCurrentFragment, lookCurrentFragment.mContext, ext, position);
                break;
            case 0:
                // A like is sent only when a presenter exists and the row's sign is present and
                // not yet liked, so tapping an already liked sign sends nothing.
                if (lookCurrentFragment.mPresenter != null && lookCurrentFragment.adapter.getData().get(position).getSign()!=null && !lookCurrentFragment.adapter.getData().get(position).getSign().isIs_like()) {
                    lookCurrentFragment.mPresenter.zanSign(Message.obtain(lookCurrentFragment), lookCurrentFragment.adapter.getData().get(position).getSign().getSign_id(), position);
                }
                break;
            case 1:
            case 2:
            case 3:
                // Types 1 to 3 are passed unchanged to reportSign as its third argument; all three
                // share the same handling.
                if (lookCurrentFragment.mPresenter != null && lookCurrentFragment.adapter.getData().get(position).getSign()!=null) {
                    lookCurrentFragment.mPresenter.reportSign(Message.obtain(lookCurrentFragment), lookCurrentFragment.adapter.getData().get(position).getSign().getSign_id(), type);
                }
                // The popup is dismissed and the row removed locally whether or not a report
                // request was sent.
                TickPopManager.getInstance().dismissPopWindow();
                // The size check keeps remove in range, e.g. position 5 in a list of 5 rows is
                // skipped.
                if (lookCurrentFragment.adapter.getData() != null && lookCurrentFragment.adapter.getData().size() > position) {
                    lookCurrentFragment.adapter.remove(position);
                }
                break;
            case 4:
                // Types 4 and 1125 open the same punch-card detail screen and differ only in the
                // fourth argument, 1 versus 0.
                if (lookCurrentFragment.adapter.getData().get(position).getSign()!=null) {
                    PunchCardDetailsActivity.startFromFragment(lookCurrentFragment,lookCurrentFragment.mContext, lookCurrentFragment.adapter.getData().get(position).getSign().getSign_id(), 1, position);
                }
                break;
            case 1125://打卡详情
                if (lookCurrentFragment.adapter.getData().get(position).getSign()!=null) {
                    PunchCardDetailsActivity.startFromFragment(lookCurrentFragment,lookCurrentFragment.mContext, lookCurrentFragment.adapter.getData().get(position).getSign().getSign_id(), 0, position);
                }
                break;
            case 1122://处理查看目标详情逻辑
                // ext is passed with request code 10234 and the row position, so the result can
                // refer back to this row.
                TargetDetailActivity.startForResult(lookCurrentFragment.mContext,lookCurrentFragment, ext, 10234,position);
                break;
        }
    }
}
