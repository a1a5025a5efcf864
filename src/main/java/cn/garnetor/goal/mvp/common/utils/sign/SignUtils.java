/*
 * Signs request parameters. Each signing path adds access_key and a ten-digit timestamp, sorts the
 * entries by key, joins them as key=value pairs each followed by "&", appends secret_key, and
 * stores the uppercased ResourceUtils.digest of that string under sign. buildSignedQuery signs
 * only those two fixed keys and returns a query string; buildSignedQueryFromUrl also signs the
 * URL's own query parameters; signParams adds sign to the caller's map and returns that same map.
 * toJsonBody turns a map into a JSON request body.
 */
package cn.garnetor.goal.mvp.common.utils.sign;

import android.net.Uri;

import cn.garnetor.goal.app.rx.ResourceUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SignUtils {

    public static String buildSignedQuery() {
        HashMap<String, Object> params = new HashMap<>();
        Long nowTime = System.currentTimeMillis();
        String timestamp = nowTime + "";
        // The first ten digits of the millisecond clock are the whole seconds, as long as the
        // millisecond value has thirteen digits.
        timestamp = timestamp.substring(0, 10);

        params.put("access_key", "YOUR_ACCESS_KEY");
        params.put("timestamp", timestamp);
        List<Map.Entry<String, Object>> infoIds = new ArrayList<>(params.entrySet());
        // Sorting makes the signed string independent of HashMap iteration order; the entry
        // toString of a HashMap entry gives "key=value".
        Collections.sort(infoIds, new SignedParamComparator());
        String paramStr = "";
        for (int i = 0; i < infoIds.size(); i++) {
            paramStr += infoIds.get(i).toString() + "&";
        }

        String url = paramStr + "secret_key=YOUR_SECRET_KEY";
        String sign = ResourceUtils.digest(url.toString()).toUpperCase();

        params.put("sign", sign);
        List<Map.Entry<String, Object>> infoIds2 = new ArrayList<>(params.entrySet());
        // The list is sorted again after sign is added, so sign sits in key order among the other
        // parameters in the returned query.
        Collections.sort(infoIds2, new SortedParamComparator());

        String paramStr2 = "";
        for (int i = 0; i < infoIds2.size(); i++) {
            String name = infoIds2.get(i).toString();
            // Every pair except the last is followed by "&", so the query has no trailing
            // separator.
            paramStr2 = i == infoIds2.size() - 1 ? paramStr2 + name : paramStr2 + name + "&";
        }

        return "?" + paramStr2;
    }

    public static String buildSignedQueryFromUrl(HttpUrl httpUrl) {
        HashMap<String, Object> params1 = new HashMap<>();
        params1 = extractParams(httpUrl);

        Long nowTime = System.currentTimeMillis();
        String timestamp = nowTime + "";
        timestamp = timestamp.substring(0, 10);

        // These puts overwrite any access_key or timestamp already present in the URL's query.
        params1.put("access_key", "YOUR_ACCESS_KEY");
        params1.put("timestamp", timestamp);
        List<Map.Entry<String, Object>> infoIds = new ArrayList<>(params1.entrySet());
        Collections.sort(infoIds, new UrlParamComparator());
        String paramStr = "";
        for (int i = 0; i < infoIds.size(); i++) {
            // The signature is computed over the decoded values, while the returned query below
            // carries encoded ones.
            paramStr += infoIds.get(i).toString() + "&";
        }

        String url = paramStr + "secret_key=YOUR_SECRET_KEY";
        String sign = ResourceUtils.digest(url.toString()).toUpperCase();

        params1.put("sign", sign);
        List<Map.Entry<String, Object>> infoIds2 = new ArrayList<>(params1.entrySet());
        Collections.sort(infoIds2, new UrlSignComparator());

        String paramStr2 = "";
        for (int i = 0; i < infoIds2.size(); i++) {
            // The values were decoded from the url, so they are encoded again for the query.
            String name = Uri.encode(infoIds2.get(i).getKey()) + "=" + Uri.encode(String.valueOf(infoIds2.get(i).getValue()));
            paramStr2 = i == infoIds2.size() - 1 ? paramStr2 + name : paramStr2 + name + "&";
        }

        return "?" + paramStr2;
    }

    /**
     * The caller's map is modified in place; the returned map is the same instance, now holding
     * access_key, timestamp and sign.
     */
    public static Map<String, String> signParams(HashMap<String, String> extraParams) {
        Long nowTime = System.currentTimeMillis();
        String timestamp = nowTime + "";
        timestamp = timestamp.substring(0, 10);

        extraParams.put("access_key", "YOUR_ACCESS_KEY");
        extraParams.put("timestamp", timestamp);

        List<Map.Entry<String, String>> infoIds = new ArrayList<>(extraParams.entrySet());
        Collections.sort(infoIds, new StringParamComparator());

        String paramStr = "";
        for (int i = 0; i < infoIds.size(); i++) {
            paramStr += infoIds.get(i).toString() + "&";
        }

        String url = paramStr + "secret_key=YOUR_SECRET_KEY";
        String sign = ResourceUtils.digest(url.toString()).toUpperCase();

        extraParams.put("sign", sign);
        return extraParams;
    }

    public static RequestBody toJsonBody(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        // Gson serializes the map as a JSON object, sent with the UTF-8 JSON media type.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    public static HashMap<String, Object> extractParams(HttpUrl httpUrl) {
        HashMap<String, Object> params = new HashMap<>();
        for (int i = 0; i < httpUrl.querySize(); i++) {
            // A repeated query name keeps only its last value, and a name with no value maps to
            // null, which is signed and encoded as the text null.
            params.put(httpUrl.queryParameterName(i), httpUrl.queryParameterValue(i));
        }
        return params;
    }
}
