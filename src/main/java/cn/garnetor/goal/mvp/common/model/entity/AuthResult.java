/*
 * Parses the map an Alipay authorization returns. resultStatus is copied as is, and the result
 * text is split on '&' into key=value pairs, of which only result_code and auth_code are kept. A
 * null map or an empty result leaves the remaining fields null.
 */
package cn.garnetor.goal.mvp.common.model.entity;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果: the status of the raw answer, and result_code / auth_code read from its
 * "key=value&..." result text (quotes around values dropped when removeBrackets).
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> raw, boolean removeBrackets) {
        if (raw == null) return;
        resultStatus = raw.get("resultStatus");
        String result = raw.get("result");
        if (TextUtils.isEmpty(result)) return;
        for (String pair : result.split("&")) {
            // Splits at the first '=' only, so a value may itself contain '='; pairs without any
            // '=' are skipped.
            int i = pair.indexOf('=');
            if (i < 0) continue;
            String value = pair.substring(i + 1);
            // The length check leaves a value that is a single quote mark unchanged; "\"200\""
            // becomes 200.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            String key = pair.substring(0, i);
            if (key.equals("result_code")) resultCode = value;
            else if (key.equals("auth_code")) authCode = value;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
