/*
 * Tests the screen where the challenge money is chosen and paid. Each test signs in with its own
 * phone number, optionally tops up its balance, creates a goal through the presenter and opens the
 * screen as goal creation does. Payment goes through a popup sheet of pay methods; the outcome is
 * checked through the started success page, toasts, and the goal read back from the server. WeChat
 * answers are delivered through WXPayEntryActivity while the screen is paused, as when the payment
 * app is in front.
 */
package cn.garnetor.goal.target;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.target.ui.activity.ReleaseGoalSuccessActivity;
import cn.garnetor.goal.mvp.target.ui.activity.SetMoneyActivity;
import cn.garnetor.goal.wxapi.WXPayEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetMoneyTest extends TargetTestBase {
    /**
     * Kept so weChatAnswers can pause and resume the screen around the answer.
     */
    private ActivityController<SetMoneyActivity> controller;
    private SetMoneyActivity screen;
    /**
     * Id of the goal open() created, used to read the goal back from the server.
     */
    private String goalId;

    /** Signs in with this balance, creates a goal and opens set money as TargetCreateActivity does. */
    private void open(String phone, String balance) {
        signIn(phone);
        // A null balance skips the top-up, leaving the account unfunded.
        if (balance != null) server.topUp(phone, balance);
        goalId = createGoal("早睡");
        Intent intent = new Intent(app(), SetMoneyActivity.class).putExtra("goalId", goalId).putExtra("goalTitle", "早睡");
        controller = Robolectric.buildActivity(SetMoneyActivity.class, intent).setup();
        screen = controller.get();
        String path = "/v1/fe/account/";
        // The screen asks for the account once it opens; waiting for that request and settling
        // means later clicks see the loaded balance.
        waitFor(() -> path.equals(server.lastUri().getPath()));
        settle();
    }

    /** Opens the payment sheet for the amount chosen; returns its view. */
    private View sheet() {
        // The start button opens the payment sheet as a popup window; the latest popup's view is
        // that sheet.
        click(screen.findViewById(R.id.btn_start_change));
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /**
     * Picks the pay method row, then confirms with lijizhifu.
     */
    private void pay(int row) {
        View sheet = sheet();
        click(sheet.findViewById(row));
        click(sheet.findViewById(R.id.lijizhifu));
    }

    private void assertSuccessPageWith(String amount) {
        // peek waits without using up the started intent; getNextStartedActivity then takes it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReleaseGoalSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(amount, next.getStringExtra("challenge"));
        assertEquals("早睡", next.getStringExtra("title"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void paysFromTheBalanceAndOpensTheSuccessPage() throws Exception {
        open("13900000711", "200");
        RecyclerView presets = screen.findViewById(R.id.rlv_setmoney);
        // Preset position 4 is the 66 amount, as the success page later shows.
        click(presets.findViewHolderForAdapterPosition(4).itemView);
        assertTrue(presets.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.money).isSelected());
        // Choosing a preset leaves the others unselected.
        assertFalse(presets.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.money).isSelected());
        pay(R.id.bank);
        assertSuccessPageWith("66");
        // A paid goal has status 1 and total_amount with two decimals.
        assertTrue(goal(goalId).contains("\"status\":1,"));
        assertTrue(goal(goalId).contains("\"total_amount\":\"66.00\""));
    }

    @Test
    public void amountRulesAgreementAndPayMethodAreChecked() throws Exception {
        open("13900000712", "20");
        View sheet = sheet();
        // With a balance of 20 and the default amount, the bank row is hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.bank).getVisibility());
        // Confirming with no method chosen only shows a toast.
        click(sheet.findViewById(R.id.lijizhifu));
        assertEquals(screen.getString(R.string.ymj_goal_select_please_payment), ShadowToast.getTextOfLatestToast());
        shadowOf(app()).getLatestPopupWindow().dismiss();
        EditText amount = screen.findViewById(R.id.edit_challenge_money);
        // setText also passes through the amount filter, so "12.345" is cut to "12.34".
        amount.setText("12.345");
        assertEquals("12.34", amount.getText().toString());
        // The agreement starts ticked, so this click unticks it.
        click(screen.findViewById(R.id.checkAgreement));
        // Clearing the toasts makes sure the next assertion reads a toast from the next click.
        ShadowToast.reset();
        click(screen.findViewById(R.id.btn_start_change));
        assertEquals(screen.getString(R.string.ymj_goal_select_please_user_agreement), ShadowToast.getTextOfLatestToast());
        // Ticking again lets payment go on, and with 12.34 the bank row can be used.
        click(screen.findViewById(R.id.checkAgreement));
        pay(R.id.bank);
        assertSuccessPageWith("12.34");
        assertTrue(goal(goalId).contains("\"total_amount\":\"12.34\""));
    }

    @Test
    public void aClearedAmountPaysTheMarkedPreset() throws Exception {
        open("13900000716", "200");
        EditText amount = screen.findViewById(R.id.edit_challenge_money);
        // Typing an amount and then clearing it falls back to the preset marked by default, 188.
        amount.setText("50");
        amount.setText("");
        pay(R.id.bank);
        assertSuccessPageWith("188");
        assertTrue(goal(goalId).contains("\"total_amount\":\"188.00\""));
    }

    @Test
    public void alipayAndWeChatAnswerUnpaidAndTheScreenStays() throws Exception {
        open("13900000713", null);
        // The zhifubao request comes back unpaid and the failure toast shows.
        pay(R.id.zhifubao);
        waitFor(() -> screen.getString(R.string.ymj_dailog_pay_onfaild).equals(ShadowToast.getTextOfLatestToast()));
        pay(R.id.wehat);
        waitFor(() -> screen.getString(R.string.ymj_wx_is_support_pay).equals(ShadowToast.getTextOfLatestToast()));
        // The goal stays at status 0 and the screen neither finishes nor starts another screen.
        assertTrue(goal(goalId).contains("\"status\":0,"));
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** WeChat answers through WXPayEntryActivity, as the WeChat SDK hands an answer to an app. */
    private void weChatAnswers(int errCode) {
        // The answer is built as the WeChat SDK's PayResp and written into a bundle, as the SDK
        // carries it between apps.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = "app data";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://pay";
        args.bundle = bundle;
        // Pausing first puts the screen in the background, as when the payment app is in front,
        // and resume afterwards lets it act on the answer.
        controller.pause();
        MMessageActV2.send(app(), args);
        // WXPayEntryActivity, built from the intent the send started, finishes at once after
        // handing the answer on.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get().isFinishing());
        controller.resume();
    }

    @Test
    public void weChatAnswerDecidesThroughThePayStatus() throws Exception {
        open("13900000714", null);
        pay(R.id.wehat);
        waitFor(() -> screen.getString(R.string.ymj_wx_is_support_pay).equals(ShadowToast.getTextOfLatestToast())); // the order is made
        // A cancelled answer shows the failure toast.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals(screen.getString(R.string.ymj_dailog_pay_onfaild), ShadowToast.getTextOfLatestToast());
        // The server marks the goal paid before the OK answer, and the success page then opens for
        // the 188 amount.
        server.markPaid(goalId);
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertSuccessPageWith("188");
    }

    @Test
    public void backAsksBeforeLeaving() {
        open("13900000715", null);
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back asks in a dialog; its negative button keeps the screen open.
        click(dialog.findViewById(R.id.negativeButton));
        assertFalse(dialog.isShowing() || screen.isFinishing());
        sheet();
        // With the sheet open, back closes the sheet and asks again; the positive button then
        // finishes the screen.
        screen.onBackPressed();
        assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        assertTrue(screen.isFinishing());
    }
}
