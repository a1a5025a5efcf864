package cn.garnetor.goal.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.garnetor.goal.app.MyApplication;
import cn.garnetor.goal.mvp.mine.ui.activity.AccountAndSafeActivity;
import cn.garnetor.goal.mvp.mine.ui.activity.MyWalletActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's answer to a sign-in request. The code goes to the screen that asked, told by the state
 * it sent: the wallet's withdraw binding or the account binding; that screen sends it on resume.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        MyApplication.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            if ("wechat_cn.garnetor.goal_withdraw".equals(auth.state)) {
                MyWalletActivity.pendingCode = auth.code;
            } else if ("wechat_com.example.app_auth".equals(auth.state)) {
                AccountAndSafeActivity.authCode = auth.code;
            }
        }
        finish();
    }
}
