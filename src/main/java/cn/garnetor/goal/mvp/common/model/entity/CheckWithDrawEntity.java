/*
 * Reports withdrawal status on top of BaseResponse: the bound Alipay and WeChat accounts, a phone,
 * an amount as text, and two flags, today and withdraw. All fields have plain unchecked accessors
 * and default to null or false.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

public class CheckWithDrawEntity  extends BaseResponse{

    private String ali_pay;
    /**
     * The amount is a String, so callers must parse it before doing arithmetic.
     */
    private String amount;
    private String phone;
    private boolean today;
    private String we_chat;
    private boolean withdraw;

    public String getAli_pay() {
        return ali_pay;
    }

    public String getAmount() {
        return amount;
    }

    public String getPhone() {
        return phone;
    }

    public String getWe_chat() {
        return we_chat;
    }

    public boolean isToday() {
        return today;
    }

    public boolean isWithdraw() {
        return withdraw;
    }

    public void setAli_pay(String ali_pay) {
        this.ali_pay = ali_pay;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPhone(String phone) {
        this.phone = phone;

    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public void setWe_chat(String we_chat) {
        this.we_chat = we_chat;
    }

    public void setWithdraw(boolean withdraw) {
        this.withdraw = withdraw;
    }
}
