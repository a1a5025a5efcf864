package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

/**
 * 上行短信登录: the number to text, the text to send and the code that verifies it afterwards.
 */
public class LoginVerCodeEntity extends BaseResponse {

    private String phone;
    private String content;
    private String code;

    public String getPhone() {
        return phone;
    }

    public String getContent() {
        return content;
    }

    public String getCode() {
        return code;
    }
}
