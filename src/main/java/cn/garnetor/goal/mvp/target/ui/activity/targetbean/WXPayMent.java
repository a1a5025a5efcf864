/*
 * Holds a payment order's answer, with JSON keys matching the field names. It carries the result
 * codes and message, the values a WeChat pay request needs (app id, merchant id, prepay id, nonce,
 * timestamp, package, sign) and the Alipay order string. It offers getters only.
 */
package cn.garnetor.goal.mvp.target.ui.activity.targetbean;

import cn.garnetor.goal.app.common.model.entity.BaseResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 支付下单结果: the order's result codes, the fields of a WeChat pay request, or the Alipay order string.
 */
public class WXPayMent extends BaseResponse {

    private String return_code;
    private String result_code;
    private String return_msg;
    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonce_str;
    private String time_stamp;
    /**
     * "package" is a Java keyword, so Gson maps that JSON key onto packageX through this
     * annotation.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;
    private String order_string;

    public String getReturn_code() {
        return return_code;
    }

    public String getResult_code() {
        return result_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }

    public String getOrder_string() {
        return order_string;
    }
}
