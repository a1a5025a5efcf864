/*
 * Text watcher on LoginActivity's password field: it sets the login button background from both
 * input lengths and deletes characters past the activity's passwordMinLength. beforeTextChanged
 * keeps the CharSequence it receives in codeText, and afterTextChanged compares that length with
 * passwordMinLength and cuts the overflow ending at the cursor.
 */
package cn.garnetor.goal.mvp.login.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;

class PasswordTextWatcher implements TextWatcher {
    LoginActivity loginActivity = null;

    PasswordTextWatcher(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    //编辑框的内容发生改变之前的回调方法
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        loginActivity.codeText = s;
    }

    //编辑框的内容正在发生改变时的回调方法 >>用户正在输入
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // select_btn_bottom is used only when the trimmed password has at least 6 characters, the
        // phone field has at least phoneLength characters and mLogin exists; otherwise
        // corner_5_cacaca. Example: 5 password characters keep the grey background whatever the
        // phone length.
        if (s.toString().trim().length() >= 6 && loginActivity.mPhone.getEditableText().toString().length() >= loginActivity.phoneLength && loginActivity.mLogin != null) {
            loginActivity.mLogin.setBackground(ResourceUtils.getDrawable(loginActivity.mContext, R.drawable.select_btn_bottom));
        } else {
            if (loginActivity.mLogin != null)
                loginActivity.mLogin.setBackground(ResourceUtils.getDrawable(loginActivity.mContext, R.drawable.corner_5_cacaca));
        }
    }

    //编辑框的内容改变以后调用
    @Override
    public void afterTextChanged(Editable s) {
        //获取光标的位置
        loginActivity.codeStart = loginActivity.mPwd.getSelectionStart();
        //获取光标结束的位置
        loginActivity.codeEnd = loginActivity.mPwd.getSelectionEnd();
        // Example: passwordMinLength 8, codeText length 10 and cursor end 10 give s.delete(8, 10),
        // removing the two characters before the cursor.
        if (loginActivity.codeText.length() > loginActivity.passwordMinLength) {
            // A cursor near the start can make the start index negative; delete then throws, the
            // exception is printed, and the text stays as it was.
            try {
                //光标结束位置
                int editEnd = loginActivity.codeEnd;
                //删除掉字符串
                s.delete(editEnd - (loginActivity.codeText.length() - loginActivity.passwordMinLength), editEnd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
