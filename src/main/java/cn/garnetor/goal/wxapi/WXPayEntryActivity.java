/*
 * onCreate passes the launching intent to the shared WeChat API, which dispatches it to onReq or
 * onResp, and then the activity finishes without showing anything. Only pay commands are kept:
 * each becomes a state code in a static field that extData selects.
 */
package cn.garnetor.goal.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import cn.garnetor.goal.app.MyApplication;
import cn.garnetor.goal.mvp.promotion.early.ui.fragment.EarlyPayFragment;
import cn.garnetor.goal.mvp.target.ui.activity.SetMoneyActivity;

/**
 * 微信支付回调: WeChat hands the PayResp here. The paying screen reads it in onResume: 1 paid, 2 failed,
 * 3 cancelled. The early-rise fee is told apart by the extData EarlyPayFragment sends.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.wxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        // Example: ERR_OK gives 1, ERR_USER_CANCEL gives 3, and any other code, such as a general
        // error, gives 2.
        int state = resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? 3 : 2;
        // "app early".equals tolerates a null extData, which, like any other value, sends the
        // state to SetMoneyActivity.payResult.
        if ("app early".equals(((PayResp) resp).extData)) {
            EarlyPayFragment.payResultState = state;
        } else {
            SetMoneyActivity.payResult = state;
        }
    }
}
