/*
 * Carries three string values, amount, bonus and ticket, on top of BaseResponse, with plain
 * accessors and no parsing.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

public class RedPageEntity extends BaseResponse{

    /**
     * Amounts stay strings, so any arithmetic needs the caller to parse them and handle null or
     * malformed text.
     */
    private String amount;
    private String bonus;
    private String ticket;

    public String getAmount() {
        return amount;
    }

    public String getBonus() {
        return bonus;
    }

    public String getTicket() {
        return ticket;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
