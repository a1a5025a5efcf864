/*
 * Carries the result of a withdrawal on top of BaseResponse as three strings: amount, creation
 * time and arrival time, with plain accessors.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

public class WithDrawResultEntity extends BaseResponse {

    /**
     * All three values stay unparsed strings, so formatting and null handling fall to the caller.
     */
    private String amount;
    private String created_at;
    private String arrive_time;

    public String getAmount() {
        return amount;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
