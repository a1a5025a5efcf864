/*
 * Confirmation screen shown after a goal is created. It offers two actions: share the goal, or go
 * on to the main screen. Sharing builds a ShareConfigBean from the url, challenge and title extras
 * that launchWithExtras put on the intent, and shows TargetSuccessShareView. Leaving, by the
 * button or by back, sets the refresh flags of the recommend, look and me fragments to 1, opens
 * MainActivity and finishes this screen.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.widget.dilog.share.ShareConfigBean;
import cn.garnetor.goal.mvp.common.widget.dilog.share.TargetSuccessShareView;
import cn.garnetor.goal.mvp.find.ui.fragment.LookFragment;
import cn.garnetor.goal.mvp.find.ui.fragment.RecommendFragment;
import cn.garnetor.goal.mvp.index.activity.MainActivity;
import cn.garnetor.goal.mvp.mine.ui.fragment.MeFragment;

import com.umeng.socialize.UMShareAPI;

public class ReleaseGoalSuccessActivity extends BasePageActivity  {


    @BindView(R.id.release_goal_success_share)
    LinearLayout mShare;

    @BindView(R.id.release_goal_Sneak_efforts)
    LinearLayout mRelease_goal_Sneak_efforts;

    @BindView(R.id.rea_header)
    RelativeLayout mReaHeadr;

    /**
     * The extra keys "url", "challenge" and "title" must match the keys read in onClickView for
     * the share case.
     */
    public static void launchWithExtras(Context context,String url,String challenge,String title){
        Intent intent=new Intent(context,ReleaseGoalSuccessActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("challenge",challenge);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }
    /**
     * Starts the screen without the url, challenge and title extras, so the share button then
     * reads null for each.
     */
    public static void launch(Activity context){
        ResourceUtils.startActivity(context,ReleaseGoalSuccessActivity.class);
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setBoldTitle("目标发起成功");
        // Alpha runs from 0 to 255, so 102 leaves the header background at 40% opacity.
        mReaHeadr.getBackground().setAlpha(102);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Activity results go on to the Umeng share SDK so it can finish the share flows it
        // started from this screen.
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        umShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_release_goal_success;
    }

    @Nullable
    @Override
    public me.jessyan.art.mvp.c_2 createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen. It runs the same sequence as the
        // sneak-efforts button: set all three flags, open MainActivity, then finish.
        RecommendFragment.refreshFlag = 1;//刷新
        LookFragment.needRefresh = 1;//刷新
        MeFragment.pendingRefresh = 1;//刷新
        MainActivity.launch(ReleaseGoalSuccessActivity.this);
        finish();
    }

    @OnClick({R.id.release_goal_success_share,R.id.release_goal_Sneak_efforts})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.release_goal_Sneak_efforts:
                MeFragment.pendingRefresh = 1;
                RecommendFragment.refreshFlag = 1;
                LookFragment.needRefresh = 1;
                MainActivity.launch(ReleaseGoalSuccessActivity.this);
                finish();
                break;
            case R.id.release_goal_success_share:
                // Reads the extras stored by launchWithExtras and passes them unchanged into the
                // share dialog's config.
                Intent intent = getIntent();
                String url = intent.getStringExtra("url");
                String challenge = intent.getStringExtra("challenge");
                String title = intent.getStringExtra("title");
                ShareConfigBean shareConfigBean = new ShareConfigBean();
                shareConfigBean.setUrl(url);
                shareConfigBean.setChallenge(challenge);
                shareConfigBean.setTitle(title);
                TargetSuccessShareView targetSuccessShareView = TargetSuccessShareView.newInstance(shareConfigBean);
                targetSuccessShareView.showShareDialog(getSupportFragmentManager());
                break;
        }
    }
}
