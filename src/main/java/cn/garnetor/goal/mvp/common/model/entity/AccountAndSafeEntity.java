/*
 * Carries account-binding details (Alipay, nickname, phone, WeChat) on top of BaseResponse. Each
 * getter returns its field as stored and each setter replaces it without validation, so unset
 * fields read as null.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

public class AccountAndSafeEntity extends BaseResponse {

    private String ali_pay;
    private String nickname;
    /**
     * Stored as a String, so leading zeros or a plus sign survive unchanged.
     */
    private String phone_number;
    private String we_chat;

    public String getAli_pay() {
        return ali_pay;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getWe_chat() {
        return we_chat;
    }

    public void setAli_pay(String ali_pay) {
        this.ali_pay = ali_pay;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setWe_chat(String we_chat) {
        this.we_chat = we_chat;
    }
}
