/*
 * Base activity that loads and plays a bytedance openadsdk rewarded video and tells the subclass
 * whether the reward was earned. onCreate must run first, since it sets the context and creates
 * the TTAdNative used for requests. setCodeId stores the slot id and starts a request;
 * RewardLoadListener receives the loaded ad and plays it at once, and RewardInteractionListener
 * turns the reward check into onRewardResult through onRewardVerified or back.
 */
package cn.garnetor.goal.mvp.ad.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BaseActivity;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.ad.config.AdManagerHolder;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public abstract class BaseRewardVideoActivity extends BaseActivity {
    /**
     * Set by RewardLoadListener when an ad loads and cleared once it is shown, so each loaded ad
     * plays at most once.
     */
    TTRewardVideoAd rewardVideoAd;//激励视频广告对象
    protected String adCodeId;
    protected String adCodeIdBackup;
    boolean rewardVerified = false;//回调控制器，是否奖励
    private TTAdNative adNative;
    private Context mContext;

    private String codeId;//广告ID

    /**
     * All three id fields get the same value, and a vertical ad request starts at once.
     */
    public void setCodeId(String codeId) {
        this.codeId = codeId;
        this.adCodeId = codeId;
        this.adCodeIdBackup = codeId;
        loadRewardAd(adCodeId, TTAdConstant.VERTICAL);//1：竖屏 or 2：横屏
    }

    final void onRewardVerified() {
        onRewardResult(true, codeId);
    }

    /**
     * Subclasses get true after a verified reward and false when verification fails, together with
     * the stored codeId.
     */
    abstract protected void onRewardResult(boolean hasReward, String adCodeId);

    //加载激励广告
    private void loadRewardAd(String rewardCodeId, int orientation) {
        // The loading dialog stays up until RewardLoadListener dismisses it on load or on error.
        LoadingDialog.getInstance().show(this, ResourceUtils.getString(this, R.string.ymj_loading));
        //step4:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(rewardCodeId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(UserPrefs.getUserId(mContext))//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation) //期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //step5:请求广告
        adNative.loadRewardVideoAd(adSlot, new RewardLoadListener(this));
    }

    /**
     * 展示广告
     */
    protected void showRewardAd() {
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            // Clearing the field makes a second call show a toast instead of replaying the same
            // ad.
            rewardVideoAd = null;
        } else {
            showToast("请先加载广告");
        }
    }

    public void showToast(@NonNull String message) {
        ToastUtils2.showToast(mContext, message);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before setCodeId, because the ad request reads the user id through this
        // context.
        mContext = this;
        //step1:获取TTAdManager实例
        TTAdManager ttAdManager = AdManagerHolder.get();
        //step2:申请SDK所需权限
        AdManagerHolder.get().requestPermissionIfNecessary(this);
        //step7:创建TTAdNative对象
        adNative = ttAdManager.createAdNative(getApplicationContext());
    }

    /**
     * Failure path of the reward check, reporting false to the subclass.
     */
    final void back() {
        onRewardResult(false, codeId);
    }
}
