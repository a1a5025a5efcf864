/*
 * Holds a creation time, a sign result flag and a sign date, and extends BaseResponse. Unlike most
 * entities here, its fields start as empty strings and 0 rather than null, so the getters return
 * null only after a setter has passed null.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

public class EarlySignEntity extends BaseResponse {
    /**
     * 创建时间
     */
    String created_at = "";
    /**
     * 是否打卡 0 失败 1成功
     */
    int sign_type = 0;
    /**
     * 打卡时间
     */
    String sign_date ="";

    public String getCreated_at() {
        return created_at;
    }

    public String getSign_date() {
        return sign_date;
    }

    public int getSign_type() {
        return sign_type;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setSign_date(String sign_date) {
        this.sign_date = sign_date;
    }

    public void setSign_type(int sign_type) {
        this.sign_type = sign_type;
    }
}
