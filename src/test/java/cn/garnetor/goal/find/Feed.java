/*
 * Creates backend data for other users over plain HTTP, outside the app: SMS sign-in, paid goals
 * and check-ins with uploaded pictures. call is the single request path for JSON bodies, while
 * upload sends its own multipart request. Every helper except user works with a token that user
 * obtains. goal funds the phone's balance before paying, and sign uploads its pictures before
 * posting, so each request finds what it depends on. IO failures and error statuses surface as
 * IllegalStateException.
 */
package cn.garnetor.goal.find;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import backend.BackendServer;

/** Test data put straight into the backend stand-in: other users' goals and check-ins. */
final class Feed {
    private Feed() {
    }

    /** Sends one request as the user of the token and returns the answer's JSON fields. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> call(BackendServer server, String token, String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            // The token header is sent on every call, empty for the sign-in steps; a body is
            // written only when json is non-null.
            c.setRequestMethod(method);
            c.setRequestProperty("token", token);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Statuses of 400 and above are read from the error stream so the server's message can
            // go into the exception along with the path.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (c.getResponseCode() >= 400) throw new IllegalStateException(path + ": " + body);
                // Only object bodies are parsed, and anything else, including an empty body, gives
                // null; Gson turns JSON numbers in an untyped Map into Double, which id undoes.
                return body.startsWith("{") ? new Gson().fromJson(body, Map.class) : null;
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user signed in through the backend's SMS sign-in; returns the token. */
    static String user(BackendServer server, String phone) {
        // Requests a login code, then logs in with the code the server recorded for that phone and
        // returns the response's token field.
        call(server, "", "POST", "v1/fe/sms_code/", "{\"mobile_number\":\"" + phone + "\",\"sms_type\":\"login\"}");
        return (String) call(server, "", "POST", "v1/fe/login/sms/", "{\"mobile_number\":\"" + phone + "\",\"sms_code\":\""
                + server.lastSmsCode(phone) + "\"}").get("token");
    }

    /** A paid, ongoing goal of the token's user (phone); returns its id. */
    static String goal(BackendServer server, String phone, String token, String title) {
        // A 30-day goal with 2 holidays; its id may come back as a number, which id normalises.
        String goal = id(call(server, token, "POST", "v1/fe/goal/", "{\"title\":\"" + title + "\",\"days\":30,\"holidays\":2}"), "goal_id");
        // The top-up covers the 10 that the pay call below spends.
        server.topUp(phone, "10");
        call(server, token, "POST", "v1/fe/goal/" + goal + "/pay/", "{\"amount\":\"10\",\"pay_method\":\"1\"}");
        return goal;
    }

    /** A goal as above with one check-in, with pictures when given; returns {goal id, sign id}. */
    static String[] goalWithSign(BackendServer server, String phone, String token, String title, String content, int pictures) {
        String goal = goal(server, phone, token, title);
        return new String[]{goal, sign(server, token, goal, content, pictures)};
    }

    /** Today's check-in on the goal; returns its id. */
    static String sign(BackendServer server, String token, String goal, String content, int pictures) {
        StringBuilder album = new StringBuilder();
        // Builds the album array body from quoted uuids, so two uploads with uuids u1 and u2 give
        // "u1","u2", and zero pictures give an empty array.
        for (int i = 0; i < pictures; i++) album.append(i == 0 ? "\"" : ",\"").append(upload(server, token)).append('"');
        return id(call(server, token, "POST", "v1/fe/sign/", "{\"goal_id\":\"" + goal + "\",\"content\":\"" + content
                + "\",\"album\":[" + album + "]}"), "sign_id");
    }

    /** Uploads a small picture; returns its uuid. */
    private static String upload(BackendServer server, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "v1/fe/upload/").openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("token", token);
            // A fixed boundary xx frames one form part named image whose content is the three
            // bytes of "png".
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=xx");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("--xx\r\nContent-Disposition: form-data; name=\"image\"; filename=\"p.png\"\r\nContent-Type: image/png\r\n\r\n"
                        + "png\r\n--xx--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            // Unlike call, no error stream is read here; an error status makes getInputStream
            // throw IOException, which is wrapped below.
            try (InputStream in = c.getInputStream()) {
                return (String) new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class).get("uuid");
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String id(Map<String, Object> m, String key) {
        Object v = m.get(key);
        // A whole number parsed by Gson as 12.0 becomes "12"; strings pass through String.valueOf,
        // and a missing key yields "null".
        return v instanceof Double ? String.valueOf(((Double) v).longValue()) : String.valueOf(v);
    }
}
