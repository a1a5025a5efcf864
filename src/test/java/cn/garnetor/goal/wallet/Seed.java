package cn.garnetor.goal.wallet;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Builds backend state for a test: what other users (or the user elsewhere in the app) did before. */
final class Seed {
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** POSTs the pairs as JSON with the user's token; the answer must be a success. */
    static Map<?, ?> post(String base, String token, String path, Object... kv) {
        Map<String, Object> body = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) body.put((String) kv[i], kv[i + 1]);
        return call(new Request.Builder().url(base + path).header("token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(body))).build());
    }

    private static Map<?, ?> call(Request request) {
        try (Response response = HTTP.newCall(request).execute()) {
            String text = response.body().string();
            if (!response.isSuccessful()) throw new AssertionError(request.url() + ": " + text);
            return new Gson().fromJson(text, Map.class);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** GETs a path with the user's token; the answer must be a success. */
    static Map<?, ?> get(String base, String token, String path) {
        return call(new Request.Builder().url(base + path).header("token", token).build());
    }

    /** A started one-day goal paid from the balance; returns its id. */
    static String goal(String base, String token, String title, String amount) {
        String id = (String) post(base, token, "v1/fe/goal/", "title", title, "days", 1, "holidays", 0).get("goal_id");
        post(base, token, "v1/fe/goal/" + id + "/pay/", "amount", amount, "pay_method", "1");
        return id;
    }
}
