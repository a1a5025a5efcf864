/*
 * Drives the account-and-safety screen through the steps a user takes: opening it from settings,
 * binding WeChat and Alipay, and closing the account. Each test signs in a fresh phone number,
 * then builds each next activity from the intent the previous one started, so the extras the app
 * passes between screens are kept. WeChat's side is played by wechatAnswers, which sends a sign-in
 * answer through the SDK and builds the entry activity it starts. Static fields on
 * AccountAndSafeActivity and MyWalletActivity carry the returned code between the entry activity
 * and the screens.
 */
package cn.garnetor.goal.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.MyApplication;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.mvp.login.ui.activity.OneClickLoginActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.AccountAndSafeActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.MyWalletActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.SettingActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.UnsubscribeActivity;
import cn.garnetor.goal.wxapi.WXEntryActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends MineBase {

    static ActivityController<AccountAndSafeActivity> openAccount() {
        // The account screen is not built directly: settings is set up, its row is tapped, and the
        // account screen is built from the intent settings started.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, new Intent(app(), SettingActivity.class)).setup().get();
        setting.findViewById(R.id.setting_rl_account_and_safe).performClick();
        return Robolectric.buildActivity(AccountAndSafeActivity.class, shadowOf(setting).getNextStartedActivity()).setup();
    }

    /**
     * Reads the shown text of a TextView on the account screen by id; the cast fails if the id
     * names another kind of view.
     */
    static String text(AccountAndSafeActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the bind dialog's "yes". */
    static void confirm(AccountAndSafeActivity screen) {
        // Runs pending main-looper work first, so the bind dialog is showing and is the latest
        // dialog before its "yes" is looked up by text.
        shadowOf(getMainLooper()).idle();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.ymj_bind_yes)).performClick();
    }

    /** What WeChat does after a sign-in: it starts the app's .wxapi entry with the answer. */
    static WXEntryActivity wechatAnswers(String state, String code, int error) {
        // The answer carries the request's state, so the receiving side can tell which screen
        // asked; code and errCode are what that screen gets.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = error;
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = app().getPackageName();
        answer.content = "weixin://sendresp?appid=wx";
        answer.bundle = bundle;
        MMessageActV2.send(app(), answer);
        // The entry activity is built from the intent that send left on the application, so it
        // reads the answer as WeChat would deliver it.
        return Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void wechatCodeGoesToTheScreenThatAsked() {
        // authCode is static, so it is reset here; otherwise a code left by another test could
        // satisfy the checks below.
        AccountAndSafeActivity.authCode = "";
        wechatAnswers("wechat_cn.garnetor.goal_withdraw", "w1", BaseResp.ErrCode.ERR_OK);
        // A state ending in "_withdraw" routes the code to the wallet: pendingCode becomes "w1"
        // and authCode stays empty, giving "w1/".
        assertEquals("w1/", MyWalletActivity.pendingCode + "/" + AccountAndSafeActivity.authCode);
        // a sign-in the user cancelled hands on no code
        wechatAnswers("wechat_com.example.app_auth", "a1", BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("", AccountAndSafeActivity.authCode);
    }

    /**
     * Binds WeChat end to end, recording each request the app sends to WeChat.
     */
    @Test
    public void safetyInfoAndWechatBinding() {
        signIn("13900000501");
        List<BaseReq> sent = new ArrayList<>();
        IWXAPI wx = MyApplication.wxApi;
        // The proxy adds each sendReq argument to sent and forwards every call to the real API, so
        // the app still behaves as usual.
        MyApplication.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            if (m.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
            return m.invoke(wx, args);
        });
        ActivityController<AccountAndSafeActivity> controller = openAccount();
        AccountAndSafeActivity account = controller.get();
        // The profile comes from the server, so the test waits for the phone number before
        // checking the default name built from its last four digits.
        waitFor(() -> text(account, R.id.aas_tv_phone).equals("13900000501"));
        assertEquals("用户0501", text(account, R.id.aas_tv_username));

        account.findViewById(R.id.ass_rl_wechat).performClick();
        confirm(account);
        // The bind confirmation must be the first sendReq of the test, since only sent.get(0) is
        // read.
        SendAuth.Req req = (SendAuth.Req) sent.get(0);
        assertEquals("snsapi_userinfo", req.scope);
        // WeChat answers to the app's .wxapi entry with the code and the request's state
        assertTrue(wechatAnswers(req.state, "0a1B2c3D", BaseResp.ErrCode.ERR_OK).isFinishing());
        // back on the account screen, the code binds WeChat
        controller.pause().resume();
        // The expected name ends in the last four characters of the code, "2c3D" from "0a1B2c3D".
        waitFor(() -> text(account, R.id.aas_tv_wechat_username).equals("微信用户2c3D"));
        // Once bound, the WeChat row stops taking taps.
        assertFalse(account.findViewById(R.id.ass_rl_wechat).isClickable());
    }

    @Test
    public void alipayBindingFailureIsShown() {
        signIn("13900000502");
        AccountAndSafeActivity account = openAccount().get();
        account.findViewById(R.id.ass_rl_alipay).performClick();
        confirm(account);
        // The Alipay sign-in fails in this test setup, and the screen is expected to show the
        // auth_failed text as a toast.
        waitFor(() -> account.getString(R.string.auth_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void closeAccountAfterTheFourBoxesAndTheSmsCode() {
        signIn("13900000503");
        AccountAndSafeActivity account = openAccount().get();
        waitFor(() -> text(account, R.id.aas_tv_phone).equals("13900000503"));
        account.findViewById(R.id.tv_unsubscribe).performClick();
        UnsubscribeActivity close = Robolectric.buildActivity(UnsubscribeActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        TextView button = close.findViewById(R.id.tv_unsubscribe_button);
        int grey = button.getCurrentTextColor();
        // Box 2 is tapped first and refused, then boxes 1 to 4 are ticked in order, leaving all
        // four ticked after five taps.
        int[] boxes = {R.id.unsub_select_2, R.id.unsub_select_1, R.id.unsub_select_2, R.id.unsub_select_3, R.id.unsub_select_4};
        for (int box : boxes) {
            close.findViewById(box).performClick();
            shadowOf(getMainLooper()).idle();
        }
        // the second box is refused before the first, so only now are all four ticked
        assertEquals(close.getString(R.string.ymj_account_unsub_scribe_agree), ShadowToast.getTextOfLatestToast());
        // With all four ticked the button turns blue; unticking box 1 brings back the grey read
        // before any tap, and ticking it again restores blue.
        assertEquals(close.getColor(R.color.ymj_dilog_0091ff), button.getCurrentTextColor());
        close.findViewById(R.id.unsub_select_1).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(grey, button.getCurrentTextColor());
        close.findViewById(R.id.unsub_select_1).performClick();
        shadowOf(getMainLooper()).idle();

        button.performClick();
        Dialog sms = ShadowDialog.getLatestDialog();
        sms.findViewById(R.id.verty_code_send).performClick();
        // Waits until the server has issued a code for the number and the send button has been
        // disabled after sending.
        waitFor(() -> server.lastSmsCode("13900000503") != null && !((TextView) sms.findViewById(R.id.verty_code_send)).isEnabled());
        EditText code = sms.findViewById(R.id.verty_code_edit);
        // Types whichever of "000000" and "111111" differs from the real code; if the server sent
        // "000000", the test types "111111".
        code.setText("000000".equals(server.lastSmsCode("13900000503")) ? "111111" : "000000");
        sms.findViewById(R.id.verty_negative).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the close screen open.
        assertFalse(close.isFinishing());

        code.setText(server.lastSmsCode("13900000503"));
        sms.findViewById(R.id.verty_negative).performClick();
        waitFor(close::isFinishing);
        assertEquals(close.getString(R.string.ymj_account_unsubscribe_success), ShadowToast.getTextOfLatestToast());
        // After closing, the stored token is empty, the one-click login screen is started, and the
        // server no longer knows the number.
        assertEquals("", UserPrefs.getToken(app()));
        assertEquals(OneClickLoginActivity.class.getName(), shadowOf(close).getNextStartedActivity().getComponent().getClassName());
        assertNull(server.userId("13900000503"));
    }
}
