/*
 * Settings screen: initData fills the version label, the update marker and the two switch icons
 * from stored prefs, and onViewClicked routes each row to another screen, a dialog or a presenter
 * request. The push and do-not-disturb switches flip a boolean and icon at once, send the new
 * value as a one-key JSON body through the presenter, and set type so the later reply picks its
 * toast. Replies come back to handleMessage keyed by msg.what: 3 saves both switch values to
 * prefs, 2 closes the loading dialog and compares the fetched version with the installed one, and
 * 2001 only closes the loading dialog.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.util.AppVersion;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.widght.dialog.CustomDialog;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.common.model.entity.CheckVersionEntity;
import cn.garnetor.goal.mvp.mine.presenter.SettingPresenter;
import cn.garnetor.goal.mvp.mine.ui.fragment.MeFragment;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 设置中心
 */

public class SettingActivity extends BasePageActivity<SettingPresenter> implements IView {
    @BindView(R.id.setting_rl_account_and_safe)
    RelativeLayout mSettingRlAccountAndSafe;
    @BindView(R.id.setting_msg_notice_switch)
    ImageView mSettingMsgNoticeSwitch;
    @BindView(R.id.setting_iv_check_version)
    ImageView mSettingIvCheckVersion;
    @BindView(R.id.setting_rl_check_version)
    RelativeLayout mSettingRlCheckVersion;
    @BindView(R.id.setting_tv_checkversion)
    TextView mSettingTvCheckVersion;
    @BindView(R.id.setting_rl_feedback)
    RelativeLayout mSettingRlFeedback;
    @BindView(R.id.setting_rl_score)
    RelativeLayout mSettingRlScore;
    @BindView(R.id.setting_rl_about)
    RelativeLayout mSettingRlAbout;

    @BindView(R.id.setting_btn_exit_login)
    Button settingBtnExitLogin;
    @BindView(R.id.setting_not_distrib)
    ImageView mNotDistrib;
    @BindView(R.id.version_iv_message)
    View mVersionImg;
    /**
     * These three are written only by showUpdateDialog and keep the last server reply and dialog
     * after that method returns.
     */
    boolean forceUpgrade;
    CheckVersionEntity versionEntity;
    Dialog updateDialog;

    //是否开启消息通知
    private boolean pushEnabled = false;
    //是否开启不打扰模式
    private boolean notDisturbEnabled = false;

    //1:不打扰  0：消息通知
    private int type = 0;
    /**
     * Created in createPresenter; the same instance is handed to SettingPresenter.
     */
    private RxPermissions rxPermissions;
    /**
     * Reassigned on each showLogoutDialog call, so it refers to the most recently built logout
     * dialog.
     */
    CustomDialog logoutDialog;

    /**权限回调*/
    com.yanzhenjie.permission.f_2 permissionCallback  = new SettingUpdatePermissionCallback(this);
    /**
     * Uses request code 0 with startActivityForResult, so the caller receives the result code that
     * onResume sets once this screen closes.
     */
    public static void start(Activity context) {
        context.startActivityForResult(new Intent(context, SettingActivity.class), 0);
    }

    /**
     * Builds a new two-button dialog on every call: confirm goes to SettingLogoutDialogListener
     * and cancel to SettingDismissDialogListener, both given this activity.
     */
    private void showLogoutDialog(){
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(ResourceUtils.getString(this, R.string.logout_tips));
       builder.setPositiveButton4(ResourceUtils.getString(this, R.string.logout_tips_true),
                new SettingLogoutDialogListener(this));
       builder.setNegativeButton3(ResourceUtils.getString(this, R.string.ymj_cancel),
               new SettingDismissDialogListener(this));
       logoutDialog = builder.create();
       logoutDialog.show();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle(ResourceUtils.getString(this, R.string.ymj_setting_title));
        // The marker shows while the stored flag says the app is not the newest; case 2 of
        // handleMessage rewrites that flag after each version check.
        if (!UserPrefs.isAppVersionNew(this)) {
            mVersionImg.setVisibility(View.VISIBLE);
        } else {
            mVersionImg.setVisibility(View.INVISIBLE);
        }
        setTitleColor(ResourceUtils.getColor(this, R.color.ymj_black));
        // If the package lookup fails, the label keeps its layout text and the exception message
        // is shown as a toast.
        try {
            String versionName = getVersionName();
            mSettingTvCheckVersion.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            ToastUtils2.show(this, e.getMessage());
            Log.i(TAG, "initData: 未发现包名");
        }
        // Push state is read under a key taken from a string resource, while do-not-disturb uses
        // the literal key "not_disturb", the same key handleMessage writes.
        pushEnabled = UserPrefs.getBooleanValue(this, ResourceUtils.getString(this, R.string.ymj_me_enable_push));
        if (pushEnabled) {
            mSettingMsgNoticeSwitch.setImageResource(R.drawable.ic_switch);
        } else {
            mSettingMsgNoticeSwitch.setImageResource(R.drawable.ic_no_switch);
        }
        notDisturbEnabled = UserPrefs.getBooleanValue(this, "not_disturb");
        if (notDisturbEnabled) {
            mNotDistrib.setImageResource(R.drawable.ic_switch);
        } else {
            mNotDistrib.setImageResource(R.drawable.ic_no_switch);
        }
    }

    /**
     * Reads versionName of this app's own package and prefixes V, so a versionName of 2.1.0 yields
     * "V2.1.0"; a failed lookup throws to the caller, which initData catches.
     */
    public String getVersionName() throws PackageManager.NameNotFoundException {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return "V" + packageInfo.versionName;

    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the result is already in place whenever the screen finishes,
        // whichever way the user leaves.
        setResult(MeFragment.refreshResultCode);
    }

    @OnClick({R.id.setting_rl_account_and_safe, R.id.setting_msg_notice_switch,
            R.id.setting_rl_check_version, R.id.setting_rl_feedback,
            R.id.setting_rl_score, R.id.setting_rl_about, R.id.setting_btn_exit_login, R.id.setting_not_distrib})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_rl_account_and_safe:
                AccountAndSafeActivity.launch(this);
                break;
            // The reply does not say which switch it answers, so type tells handleMessage which
            // toast to show.
            case R.id.setting_msg_notice_switch:
                type = 0;
                // The field and icon flip before the request goes out; prefs are written only when
                // the reply with what 3 arrives.
                if (pushEnabled) {
                    pushEnabled = false;
                    mSettingMsgNoticeSwitch.setImageResource(R.drawable.ic_no_switch);
                } else {
                    pushEnabled = true;
                    mSettingMsgNoticeSwitch.setImageResource(R.drawable.ic_switch);
                }
                // The body is a one-key JSON object, e.g. {"is_enable_push":true} after switching
                // on.
                Map<String, Boolean> paramMap = new HashMap<>();
                paramMap.put("is_enable_push", pushEnabled);
                Gson gson = new Gson();
                String strEntity = gson.toJson(paramMap);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), strEntity);
                /*设置推送*/
                mPresenter.updateInfo
                        (body, Message.obtain(this));
                break;
            case R.id.setting_not_distrib:
                type = 1;
                //免打扰
                if(notDisturbEnabled){
                    mNotDistrib.setImageResource(R.drawable.ic_no_switch);
                    notDisturbEnabled = false;
                }else{
                    mNotDistrib.setImageResource(R.drawable.ic_switch);
                    notDisturbEnabled = true;
                }
                // Same presenter call as the push switch with only the key changed, e.g.
                // {"is_not_disturb":false} after switching off.
                Map<String, Boolean> maps = new HashMap<>();
                maps.put("is_not_disturb", notDisturbEnabled);
                String nStrEntity = new Gson().toJson(maps);
                RequestBody  body2 = RequestBody.create(MediaType.parse("application/json"), nStrEntity);
                /*设置不打扰模式*/
                mPresenter.updateInfo(body2, Message.obtain(this));
                break;
            case R.id.setting_rl_check_version:// 检查版本
                PackageManager pkManager = getPackageManager();
                String versionName1 = "";
                try {
                    // Sends the bare versionName, without the V used for the label; if the package
                    // lookup throws, no request is sent and no loading dialog appears, otherwise
                    // handleMessage case 2 or 2001 closes the dialog opened here.
                    PackageInfo packInfo = pkManager.getPackageInfo(getPackageName(), 0);
                    versionName1 = packInfo.versionName;
                    HashMap<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("version", versionName1);
                    mPresenter.checkVersion3(paramsMap, Message.obtain(this));
                    LoadingDialog.getInstance().show(this, getResources().getString(R.string.ymj_quest_loading));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.setting_rl_feedback:
                PunchCardActivity.startWithType(this,1,"");
                break;
            case R.id.setting_rl_score:
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                }catch (Exception e){
                    ToastUtils2.show(this.getApplicationContext(),ResourceUtils.getString(this,R.string.ymj_yingyong_shop));
                    e.printStackTrace();
                }
                break;
            case R.id.setting_rl_about:
                AboutActivity.launch(this);
                break;
            case R.id.setting_btn_exit_login:
                showLogoutDialog();
                break;
        }
    }

    @Override
    @Nullable
    public SettingPresenter createPresenter() {
        // One RxPermissions instance, bound to this activity, is stored in the field and shared
        // with the presenter.
        rxPermissions = new RxPermissions(this);
        return new SettingPresenter(ResourceUtils.obtainAppComponentFromContext(this), this, rxPermissions);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // A what value other than 3, 2 or 2001 matches no case and is ignored.
        if (msg != null) {
            switch (msg.what) {
                // Both prefs are saved on each reply; type decides only which toast is shown.
                case 3:
                    //推送或免打扰设置已更新
                    UserPrefs.setBooleanValue(this, "enable_push", pushEnabled);
                    UserPrefs.setBooleanValue(this, "not_disturb", notDisturbEnabled);
                    if (type == 0) {
                        ToastUtils2.show(this, ResourceUtils.getString(this, R.string.ymj_setting_update_info));
                    } else {
                        ToastUtils2.show(this, ResourceUtils.getString(this, R.string.ymj_setting_switch_not_disturb));
                    }
                    break;
                case 2:
                    //检查版本
                    try {
                        // The loading dialog from the check-version click is closed before any
                        // result is shown; a failure to close is only logged.
                        LoadingDialog.getInstance().dismissDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This local hides the versionEntity field; the field changes only if
                    // showUpdateDialog runs.
                    CheckVersionEntity versionEntity = (CheckVersionEntity) msg.obj;
                    // The server version is passed first; i > 0 takes the update path, while zero
                    // or a negative value shows the already-latest dialog.
                    int i = AppVersion.compareVersions(versionEntity.getVersion(), AppVersion.getVersionName(this));
                    if (i > 0) {//有新版本
                        showUpdateDialog(versionEntity);
                        // Writing false here makes initData show the version marker on later
                        // visits; true in the else branch hides it.
                        UserPrefs.setAppVersionNew(getApplicationContext(), false);
                    } else {//已是新版本
                        View root = LayoutInflater.from(this).inflate(R.layout.dialog_check_version_custom, null, false);
                        TextView tvClose = root.findViewById(R.id.dialog_checkversion_custom_tv_know);
                        AlertDialog dialog = new AlertDialog.Builder(this).setView(root).create();
                        // The close text dismisses only a showing dialog, so a repeat tap after it
                        // closed does nothing.
                        tvClose.setOnClickListener(v -> {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        UserPrefs.setAppVersionNew(getApplicationContext(), true);
                    }
                    break;
                case 2001: {
                    //关闭加载框
                    try {
                        LoadingDialog.getInstance().dismissDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    private void showUpdateDialog(CheckVersionEntity versionEntity) {
        this.versionEntity = versionEntity;
        forceUpgrade = versionEntity.getIs_force_upgrade();

        // Back presses and outside taps cannot close this dialog, leaving its two buttons as the
        // only controls.
        updateDialog = new Dialog(this, R.style.Dialog);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCancelable(false);
        updateDialog.setContentView(R.layout.dialog_app_update);
        TextView tvContent = (TextView) updateDialog.findViewById(R.id.dialog_tv_content);
        TextView tvPromt = (TextView) updateDialog.findViewById(R.id.dialog_tv_prompt);
        Button ok = (Button) updateDialog.findViewById(R.id.positiveButton);
        Button quit = (Button) updateDialog.findViewById(R.id.negativeButton);
        // Each description line is followed by two CRLFs and the last two characters are cut, e.g.
        // "a\r\nb" becomes "a\r\n\r\nb\r\n\r\n", then "a\r\n\r\nb\r\n"; an empty description
        // yields a single "\r\n".
        String[] s = versionEntity.getDescription().split("\r\n");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < s.length; i++) {
            builder.append(s[i]).append("\r\n").append("\r\n");
        }
        String details = builder.toString().substring(0, builder.length() - 2);
        tvContent.setText(details);

        // The prompt text is visible only when the reply marks the upgrade as forced.
        if (forceUpgrade) {
            tvPromt.setVisibility(View.VISIBLE);
        } else {
            tvPromt.setVisibility(View.GONE);
        }
        // The negative button gets SettingStoragePermissionClickListener and the positive one
        // SettingToggleClickListener, each built with this activity.
        quit.setOnClickListener(new SettingStoragePermissionClickListener(this));
        ok.setOnClickListener(new SettingToggleClickListener(this));
        updateDialog.show();
    }

}
