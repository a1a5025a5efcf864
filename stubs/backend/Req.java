// One request to the REST backend stand-in: path and query parameters, the body (JSON, form or multipart), the caller.
package backend;

import backend.BackendServer.Fail;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {
    private static final List<String> SIGNING = Arrays.asList("access_key", "timestamp", "sign");
    final BackendServer s;
    final Map<String, String> path, query = new HashMap<>();
    final Map<String, Object> body = new HashMap<>();
    final List<Part> files = new ArrayList<>();
    private final HttpExchange ex;

    /** An uploaded file part. */
    static final class Part {
        String name, filename, type;
        byte[] data;
    }

    Req(BackendServer s, HttpExchange ex, Map<String, String> path) throws IOException {
        this.s = s;
        this.ex = ex;
        this.path = path;
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) form(q, query);
        query.keySet().removeAll(SIGNING);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String ct = header("Content-Type") == null ? "" : header("Content-Type");
        if (ct.toLowerCase().startsWith("multipart/")) multipart(raw, ct);
        else if (ct.toLowerCase().contains("x-www-form-urlencoded")) form(new String(raw, StandardCharsets.UTF_8), body);
        else {
            String t = new String(raw, StandardCharsets.UTF_8).trim();
            if (t.startsWith("{")) {
                try {
                    body.putAll(BackendServer.GSON.<Map<String, Object>>fromJson(t, new TypeToken<Map<String, Object>>() {}.getType()));
                } catch (RuntimeException e) {
                    throw new Fail(400, "JSON parse error");
                }
            }
        }
    }

    private static void form(String text, Map<String, ? super String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] raw, String ct) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!b.find()) throw new Fail(400, "multipart boundary missing");
        for (String chunk : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
            int h = chunk.indexOf("\r\n\r\n");
            if (chunk.startsWith("--") || h < 0) continue;
            String head = chunk.substring(0, h), data = chunk.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            Part p = new Part();
            p.name = attr(head, "[;\\s]name=\"([^\"]*)\"");
            p.filename = attr(head, "filename=\"([^\"]*)\"");
            p.type = attr(head, "(?i)content-type:\\s*([^\\r\\n]+)");
            p.data = data.getBytes(StandardCharsets.ISO_8859_1);
            if (p.filename == null) body.put(p.name, new String(p.data, StandardCharsets.UTF_8));
            else files.add(p);
        }
    }

    private static String attr(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The signed-in caller, or null. */
    Data.User viewer() {
        String t = header("Authorization");
        if (t == null) t = header("token");
        if (t == null) return null;
        t = t.trim();
        return s.d.byToken.get(t.substring(t.lastIndexOf(' ') + 1));
    }

    /** The signed-in caller; 401 without a valid token. */
    Data.User user() {
        Data.User u = viewer();
        if (u == null) throw new Fail(401, "身份认证信息未提供。");
        return u;
    }

    /** A body field (or query parameter) as text; whole JSON numbers lose their ".0". */
    String str(String k) {
        Object v = body.containsKey(k) ? body.get(k) : query.get(k);
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null ? null : String.valueOf(v);
    }

    String need(String k) {
        String v = str(k);
        if (v == null || v.trim().isEmpty()) throw new Fail(400, k + "不能为空");
        return v.trim();
    }

    int num(String k, int def) {
        String v = str(k);
        try {
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail(400, k + "格式错误");
        }
    }

    BigDecimal money(String k) {
        try {
            BigDecimal v = new BigDecimal(need(k));
            if (v.signum() <= 0 || v.scale() > 2) throw new NumberFormatException();
            return v;
        } catch (NumberFormatException e) {
            throw new Fail(400, "金额格式错误");
        }
    }

    List<String> list(String k) {
        Object v = body.get(k);
        List<String> out = new ArrayList<>();
        if (v instanceof List) for (Object o : (List<?>) v) out.add(String.valueOf(o));
        else if (v != null && !String.valueOf(v).trim().isEmpty()) out.addAll(Arrays.asList(String.valueOf(v).trim().split("\\s*,\\s*")));
        return out;
    }

    /** One page of items as the paged entities carry it: count, num_pages, number, per_page, next, previous, results. */
    <T> Map<String, Object> page(List<T> all, Function<T, Object> view) {
        int size = Math.max(1, Math.min(100, qnum("page_size", 20))), n = Math.max(1, qnum("page", 1));
        int pages = Math.max(1, (all.size() + size - 1) / size);
        List<Object> res = new ArrayList<>();
        for (long i = (long) (n - 1) * size; i < Math.min(all.size(), (long) n * size); i++) res.add(view.apply(all.get((int) i)));
        return Data.m("count", all.size(), "num_pages", pages, "number", n, "per_page", size,
                "next", n < pages ? link(n + 1, size) : null, "previous", n > 1 ? link(n - 1, size) : null, "results", res);
    }

    private int qnum(String k, int def) {
        try {
            return query.containsKey(k) ? Integer.parseInt(query.get(k).trim()) : def;
        } catch (NumberFormatException e) {
            throw new Fail(400, k + "格式错误");
        }
    }

    private String link(int n, int size) {
        StringBuilder b = new StringBuilder(s.baseUrl()).append(ex.getRequestURI().getRawPath().substring(1))
                .append("?page=").append(n).append("&page_size=").append(size);
        query.forEach((k, v) -> {
            if (!k.equals("page") && !k.equals("page_size"))
                b.append('&').append(URLEncoder.encode(k, StandardCharsets.UTF_8)).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8));
        });
        return b.toString();
    }
}
