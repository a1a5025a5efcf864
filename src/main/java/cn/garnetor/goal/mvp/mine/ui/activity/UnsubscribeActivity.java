/*
 * Walks the user through closing their account: four agreement items must be ticked in order, and
 * then a dialog offers to send a verification code to the account phone. The tick state lives in
 * four boolean flags that onViewClicked toggles and updateSelectView draws, and the button
 * switches to its colored style once all four are set. The phone number comes from the static
 * field that start sets, or from the stored login phone when that field is null. Presenter results
 * arrive through handleMessage: the code-sent message starts the countdown handler, and the
 * closed-account message wipes local user data, opens the login screen and closes both this screen
 * and the main screen.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.app.widght.dialog.BindSendMesDialog;
import cn.garnetor.goal.app.widght.dialog.LoadingDialog;
import cn.garnetor.goal.mvp.index.activity.MainActivity;
import cn.garnetor.goal.mvp.login.ui.activity.OneClickLoginActivity;
import cn.garnetor.goal.mvp.mine.presenter.MinePresenter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class UnsubscribeActivity extends BasePageActivity<MinePresenter> implements IView {

    @BindView(R.id.unsub_select_1)
    ImageView mIvSelectp1;
    @BindView(R.id.unsub_select_2)
    ImageView mIvSelectp2;
    @BindView(R.id.unsub_select_3)
    ImageView mIvSelectp3;
    @BindView(R.id.unsub_select_4)
    ImageView mIvSelectp4;
    @BindView(R.id.tv_unsubscribe_button)
    TextView mButton;
    /**
     * Tick state for the four items; all start false, so the screen opens with nothing ticked and
     * the button in its gray style.
     */
    private boolean selected1;
    private boolean selected2;
    private boolean selected3;
    private boolean selected4;

    /**
     * Assigned in initData; the click and drawing code reads every string, color and drawable
     * through it.
     */
    Context mContext;
    BindSendMesDialog dialog;   // 接收短信对话框
    /**
     * Rebuilt from scratch each time showSmsDialog runs.
     */
    BindSendMesDialog.Builder dialogBuilder;
    /**
     * Message what value posted to the countdown handler once a code has been sent.
     */
    private final int initialState = 0;
    int time = 60;//定义多少秒
    /**
     * Static, so start hands the number over without an intent extra; the value stays for later
     * instances too, and null means use the stored login phone.
     */
    private static String phone;

    public static void start(Context context, String _phone) {
        phone = _phone;
        Intent intent = new Intent(context, UnsubscribeActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.unsub_select_1,
            R.id.unsub_select_2,
            R.id.unsub_select_3,
            R.id.unsub_select_4,
            R.id.tv_unsubscribe_button})
    public void onViewClicked(View view) {
        // Each item can be ticked only when every earlier item is ticked, but an item that is
        // already ticked can always be unticked; in any other case a toast asks the user to agree.
        // Example: with nothing ticked, tapping item 3 fails both (selected1 && selected2) and
        // selected3, so only the toast shows.
        int id = view.getId();
        if (id == R.id.unsub_select_1) {
            selected1 = !selected1;
            updateSelectView(mIvSelectp1, selected1);
        } else if (id == R.id.unsub_select_2) {
            // Unticking item 1 leaves later items as they are, so item 2 can stay ticked while
            // item 1 is not.
            if (selected1 || selected2) {
                selected2 = !selected2;
                updateSelectView(mIvSelectp2, selected2);

            } else {
                showMessage(ResourceUtils.getString(mContext, R.string.ymj_account_unsub_scribe_agree));
            }
        } else if (id == R.id.unsub_select_3) {
            if ((selected1 && selected2) || selected3) {
                selected3 = !selected3;
                updateSelectView(mIvSelectp3, selected3);
            } else {
                showMessage(ResourceUtils.getString(mContext, R.string.ymj_account_unsub_scribe_agree));
            }
        } else if (id == R.id.unsub_select_4) {
            if (selected1 && selected2 && selected3 || selected4) {
                selected4 = !selected4;
                updateSelectView(mIvSelectp4, selected4);
            } else {
                showMessage(ResourceUtils.getString(mContext, R.string.ymj_account_unsub_scribe_agree));
            }
        } else if (id == R.id.tv_unsubscribe_button){
            // The button acts only when all four are ticked; the same test picks its colored style
            // in updateSelectView.
            if (selected1 && selected2 && selected3 && selected4) {
                // 弹出确认框：是否要把验证码发送到下面的手机
                if (null == phone) {
                    // Fallback used only while the static field is still null.
                    phone = UserPrefs.getLoginPhone(mContext);
                }
                showSmsDialog(phone);
            } else {
                showMessage(ResourceUtils.getString(mContext, R.string.ymj_account_unsub_scribe_agree));
            }
        }
    }

    /**
     * A new dialog is built on every press, and its content is the content string, a space, then
     * the number. The button labelled with the no string gets UnsubscribeDismissDialogListener,
     * the one labelled with the yes string gets UnsubscribeSmsCodeCallback, and the extra button
     * gets a listener built with the phone.
     */
    private void showSmsDialog(String phone) {
        dialogBuilder = new BindSendMesDialog.Builder(this);
        dialogBuilder.setTitle(ResourceUtils.getString(getApplicationContext(),R.string.ymj_account_unsubscribe_sms_title));
        dialogBuilder.setContent(ResourceUtils.getString(getApplicationContext(),R.string.ymj_account_unsubscribe_sms_content_no) + " " + phone);
        dialogBuilder.setPositiveButton3(ResourceUtils.getString(mContext,R.string.ymj_account_unsubscribe_sms_no),new UnsubscribeDismissDialogListener(this));
        dialogBuilder.setNegativeButton(ResourceUtils.getString(mContext,R.string.ymj_account_unsubscribe_sms_yes),new UnsubscribeSmsCodeCallback(this));
        dialogBuilder.setExtraButton(new UnsubscribeSendCodeDialogListener(this, phone));
        // Kept in the field so the closed-account message can dismiss it later.
        dialog = dialogBuilder.create();
        dialog.show();
    }

    //更新勾选图标和按钮样式
    private void updateSelectView(ImageView imageView, boolean state) {
        // A null view is skipped, but the button style below is still recomputed.
        if (null != imageView) {
            if (state) {
                imageView.setImageResource(R.drawable.ic_check);
            } else {
                imageView.setImageResource(R.drawable.ic_no_check);
            }
        }

        // The button style depends on all four flags, not on the view passed in, so any single
        // toggle refreshes it.
        if (selected1 && selected2 && selected3 && selected4) {
            if (null != mButton) {
                mButton.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_dilog_0091ff));
                mButton.setBackground(ResourceUtils.getDrawable(mContext, R.drawable.stroke_5_0091ff));
            }
        } else {
            if (null != mButton) {
                mButton.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_find_text_ff666666));
                mButton.setBackground(ResourceUtils.getDrawable(mContext, R.drawable.stroke_5_959495));
            }
        }
    }

    @Override
    public void handleMessage(@NonNull Message m) {
        // hideNoNetLayout runs for every message before the what code is checked; any code other
        // than the two below is ignored.
        if (null != m) {
            hideNoNetLayout();
            switch (m.what){

                case 13345: // 获取验证码
                {
                    hideLoading();
                    ToastUtils2.show(getApplicationContext(), ResourceUtils.getString(mContext, R.string.ymj_getcode_success));
                    // Starts the countdown by posting initialState, which is 0, to the handler.
                    countdownHandler.sendEmptyMessage(initialState);
                }
                break;

                case 13346: // 注销账号
                {
                    hideLoading();
                    if (null != dialog) {
                        dialog.dismiss();
                    }

                    // Local user data is wiped before the login screen is started.
                    UserPrefs.clearUserData(mContext);// 清除本地用户信息

                    /*显示注销账号成功提示*/
                    ToastUtils2.show(getApplicationContext(), ResourceUtils.getString(mContext,R.string.ymj_account_unsubscribe_success));

                    OneClickLoginActivity.start(this);
                    try {
                        // A failure to close the main screen is printed and ignored, so finish
                        // below still runs.
                        ResourceUtils.killActivity(MainActivity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                }
                break;

            }
        }
    }

    // 倒计时
    Handler countdownHandler = new UnsubscribeCountdownHandler(this);

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils2.show(getApplicationContext(), message);
    }


    @Override
    public void showLoading() {
        try {
            // Only a missing string resource is caught here; any other exception from the dialog
            // propagates.
            LoadingDialog.getInstance().show(UnsubscribeActivity.this, getResources().getString(R.string.ymj_quest_loading));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        try {
            // Any exception while dismissing is printed and swallowed, so the callers in
            // handleMessage carry on.
            LoadingDialog.getInstance().dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public MinePresenter createPresenter() {
        // The presenter gets this activity as its view, plus an RxPermissions instance built on
        // it.
        return new MinePresenter(ResourceUtils.obtainAppComponent(this), this, new RxPermissions(this));
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_unsub_scribe;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Has to come first, because refreshSelectViews below reads resources through mContext.
        mContext = this;
        setTitle(getStringRes(R.string.ymj_account_unsub_scribe_title));

        // 标题文字加粗
        mTitle.getPaint().setFlags(mTitle.getPaint().getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);

        // Draws the initial icons from the flags and sets the button to its matching style.
        refreshSelectViews();
    }

    private void refreshSelectViews() {
        updateSelectView(mIvSelectp1,selected1);
        updateSelectView(mIvSelectp2,selected2);
        updateSelectView(mIvSelectp3,selected3);
        updateSelectView(mIvSelectp4,selected4);
    }



}
