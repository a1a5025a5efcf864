package cn.garnetor.goal.mvp.common.model.entity;

import java.util.Map;

/**
 * The result map of an Alipay payment: its status code ("9000" is success) and result text.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
