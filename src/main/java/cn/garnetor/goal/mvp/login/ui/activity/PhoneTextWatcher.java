/*
 * Text watcher on LoginActivity's phone field: it warns when the trimmed input is longer than
 * phoneLength, sets the get-code button background once the input reaches phoneLength, and after
 * each edit deletes characters beyond phoneLength ending at the cursor. beforeTextChanged keeps
 * the CharSequence it receives in phoneText, whose length afterTextChanged compares with
 * phoneLength.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;

class PhoneTextWatcher implements TextWatcher {

    LoginActivity loginActivity = null;

    /**
     * 重写手机号edit文本监听
     */
    PhoneTextWatcher(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }
    //编辑框的内容发生改变之前的回调方法
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        loginActivity.phoneText = s;
    }
    //编辑框的内容正在发生改变时的回调方法 >>用户正在输入
    @Override
    public void onTextChanged(CharSequence s, int start/*起始位置*/, int before, int count/*增加的数量*/) {
        // Only lengths strictly above phoneLength warn; exactly phoneLength is accepted silently.
        if(s.toString().trim().length() > loginActivity.phoneLength){
            loginActivity.showMessage(ResourceUtils.getString(loginActivity.mContext,R.string.ymj_verty_phone_num));
        }
        // The test is >=, so a full-length number already switches the get-code button to
        // select_btn_bottom, and any shorter input restores corner_5_cacaca.
        if(s.toString().trim().length() >= loginActivity.phoneLength && loginActivity.mLogin_getcode != null){
            loginActivity.mLogin_getcode.setBackground(ResourceUtils.getDrawable(loginActivity.mContext,R.drawable.select_btn_bottom));
        } else {
            if(loginActivity.mLogin_getcode != null) {
                loginActivity.mLogin_getcode.setBackground(ResourceUtils.getDrawable(loginActivity.mContext, R.drawable.corner_5_cacaca));
            }
        }
    }

    //编辑框的内容改变以后调用
    @Override
    public void afterTextChanged(Editable s) {
        //获取光标的位置
        loginActivity.phoneStart = loginActivity.mPhone.getSelectionStart();
        //获取光标结束的位置
        loginActivity.phoneEnd = loginActivity.mPhone.getSelectionEnd();
        // Example: phoneLength 11, phoneText length 12 and cursor end 12 give s.delete(11, 12),
        // dropping the last typed digit.
        if (loginActivity.phoneText.length() > loginActivity.phoneLength) {
            //光标结束位置
            int editEnd = loginActivity.phoneEnd;
            //删除掉字符串
            s.delete(editEnd - (loginActivity.phoneText.length() - loginActivity.phoneLength), editEnd);
        }
    }
}
