/*
 * Routes each delivered Message by its fields. Messages with what 1000 go to error handling, which
 * picks a no-network page, a not-found page or onRequestFailed. All other messages reach
 * onResponse. Subclasses must implement both of those, while the remaining overrides here return
 * null or 0 or do nothing.
 */
package cn.garnetor.goal.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BaseActivity;
import cn.garnetor.goal.app.rx.ResourceUtils;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.c_2;
import me.jessyan.art.mvp.f_2;

public abstract class BaseNetWorkActivity<P extends c_2> extends BaseActivity<P> implements f_2 {

    /**
     * 处理接口错误码
     *
     * @param msg
     */
    @Override
    public void a(@NonNull Message msg) {
        // Example: what 1000 with arg1 1002 goes to the page choice below, while what 1 goes
        // straight to onResponse.
        if (msg.what == 1000) {
           handleErrorMessage(msg);
        }else{
            onResponse(msg);
        }
    }

    /**
     * 处理接口错误
     * @param msg
     */
    private void handleErrorMessage(Message msg){
        int code = msg.arg1;
        if (code == 1002) {
            // For code 1002, obj is cast to String, so the sender must put a String there; text
            // containing the ymj_code_nonet string picks the no-network page, anything else picks
            // the not-found page.
            if (((String) msg.obj).contains(ResourceUtils.getString(this, R.string.ymj_code_nonet))) {
                showNoNetworkPage();
            } else {
                showPageNotFound();
            }
        } else {
          // Any other arg1, such as 1001, is passed on with the message unchanged.
          onRequestFailed(msg);
        }
    }

    /**
     * 接口返回数据
     * @param message
     */
    public abstract void onResponse(@NonNull Message message);

    /**
     * 接口请求错误
     * @param msg
     */
    public  abstract void onRequestFailed(@NonNull Message msg);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public P createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void jb() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void O(@NonNull String message) {

    }
}
