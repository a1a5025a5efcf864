// Stands in for the app's REST backend: a plain JDK HTTP server answering the Retrofit endpoints under /v1/, state in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The server. A 2xx body is the entity JSON itself (what Retrofit hands to Gson for Response&lt;T&gt;);
 * a refusal is a 4xx with {"msg","detail"}, which ErrorMessageUtil reads. The caller is the user
 * whose token came in the Authorization header (any "Token "/"Bearer " prefix dropped) or a
 * "token" header. Every answer is computed from the state the requests built; the public methods
 * below are the test hooks and the server settings.
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    final Data d = new Data(this);
    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Object[]> routes = new ArrayList<>(); // {method, path segments, handler}

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refusal: status plus the text the app shows. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** A non-JSON answer: stored media or a redirect. */
    static final class Raw {
        final int status;
        final String type, location;
        final byte[] body;

        Raw(int status, String type, byte[] body, String location) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.location = location;
        }
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        Accounts.routes(this);
        Goals.routes(this);
        Early.routes(this);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    // ---- test hooks and server settings ----

    /** The last SMS code issued to this phone (sign-in, withdraw or account closing), or null. */
    public String lastSmsCode(String phone) {
        synchronized (d) {
            return d.lastCode.get(phone);
        }
    }

    /** The number of the newest payment order (also in order_string / prepay_id), or null. */
    public String lastOrderNo() {
        synchronized (d) {
            String no = null;
            for (String k : d.orders.keySet()) no = k;
            return no;
        }
    }

    /** Marks an Alipay/WeChat order paid: by its number, or the newest unpaid order of a goal id. */
    public void markPaid(String orderNoOrGoalId) {
        synchronized (d) {
            Data.Order hit = d.orders.get(orderNoOrGoalId);
            for (Data.Order o : d.orders.values())
                if (hit == null && !o.paid && o.kind.equals("goal") && o.ref.equals(orderNoOrGoalId)) hit = o;
            if (hit == null) throw new IllegalArgumentException("no order " + orderNoOrGoalId);
            if (!hit.paid) d.paid(hit);
        }
    }

    /** Adds money to a user's balance (a top-up record). */
    public void topUp(String phone, String amount) {
        synchronized (d) {
            d.credit(d.known(phone), 1, new BigDecimal(amount), "充值", null);
        }
    }

    /** The user id of a phone that has signed in, or null. */
    public String userId(String phone) {
        synchronized (d) {
            Data.User u = d.byPhone(phone);
            return u == null ? null : u.id;
        }
    }

    /** The push token POST v1/fe/push_token/ last saved for the phone's user, or null. */
    public String pushToken(String phone) {
        synchronized (d) {
            Data.User u = d.byPhone(phone);
            return u == null ? null : u.pushToken;
        }
    }

    /** The version GET v1/fe/version/ reports; unset, it reports the caller's own version. */
    public void setVersion(String version, boolean force, String description, String downloadUrl) {
        synchronized (d) {
            d.version = Data.m("version", version, "is_force_upgrade", force, "description", description,
                    "download_url", downloadUrl);
        }
    }

    /** Sets the ad switch of one type (1 splash, 2 feed) for GET v1/fe/ad/. */
    public void setAd(int type, boolean on, int feedCount) {
        synchronized (d) {
            d.ads.removeIf(a -> a.get("type").equals(type));
            d.ads.add(Data.m("type", type, "value", on, "feed_count", feedCount));
        }
    }

    /** Opens or closes withdrawals for now: GET account/check's "today" and POST account/withdraw follow it. */
    public void setWithdrawOpen(boolean open) {
        synchronized (d) {
            d.withdrawOpen = open;
        }
    }

    /** A private message (type 4) to a user from an operator account, registered by its phone on first use. */
    public void sendPrivate(String fromPhone, String toPhone, String title, String content, String url) {
        synchronized (d) {
            Data.Msg x = d.msg(d.known(toPhone), d.signIn(fromPhone), 4, d.id("msg"), null, content);
            x.title = title;
            x.url = url;
        }
    }

    /** Adds a province with its cities to GET /v1/fe/district/ (codes: province 11.., city 1101..). */
    public void addDistrict(String province, String... cities) {
        synchronized (d) {
            int p = 11 + d.districts.size();
            List<Object> children = new ArrayList<>();
            for (int i = 0; i < cities.length; i++) children.add(Data.m("code", String.valueOf(p * 100 + i + 1), "name", cities[i]));
            d.districts.add(Data.m("code", String.valueOf(p), "name", province, "children", children));
        }
    }

    /** Early-rise challenge rules: fee, daily sign window ("HH:mm:ss"), period length in days. */
    public void setEarly(String fee, String signStart, String signEnd, int days) {
        synchronized (d) {
            d.earlyFee = new BigDecimal(fee);
            d.earlyFrom = signStart;
            d.earlyTo = signEnd;
            d.earlyDays = days;
        }
    }

    /** A rewarded video the user finished: toward a repair card, or the double-bean task. */
    public void videoWatched(String phone, boolean repairCard) {
        synchronized (d) {
            Data.Join j = d.join(d.known(phone), d.activityAt(d.today()), false);
            if (j == null) throw new IllegalArgumentException(phone + " is not in the current challenge");
            if (repairCard) j.repairVideos = Math.min(Data.REPAIR_VIDEOS, j.repairVideos + 1);
            else j.videos = Math.min(Data.VIDEO_LIMIT, j.videos + 1);
        }
    }

    /** Moves the server clock (goal days, sign windows, challenge periods). */
    public void shiftClock(Duration by) {
        synchronized (d) {
            d.shift = d.shift.plus(by);
        }
    }

    /** Feedback texts received, as "userId: content". */
    public List<String> feedback() {
        synchronized (d) {
            return new ArrayList<>(d.feedback);
        }
    }

    /** Adds an article to GET /v1/fe/article/. */
    public void addArticle(String title, String digest, String... images) {
        synchronized (d) {
            d.articles.add(0, Data.m("id", d.articles.size() + 1, "article_title", title, "digest", digest,
                    "first_image", images.length > 0 ? images[0] : null, "article_imgs", List.of(images),
                    "view_count", 0, "created_at", Data.fmt(d.now())));
        }
    }

    // ---- routing ----

    void on(String method, String path, Handler h) {
        routes.add(new Object[]{method, path.split("/", -1), h});
    }

    private static Map<String, String> match(String[] pattern, String[] segs) {
        if (pattern.length != segs.length) return null;
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < segs.length; i++) {
            if (pattern[i].startsWith("{")) {
                if (segs[i].isEmpty()) return null;
                p.put(pattern[i].substring(1, pattern[i].length() - 1), URLDecoder.decode(segs[i], StandardCharsets.UTF_8));
            } else if (!pattern[i].equals(segs[i])) return null;
        }
        return p;
    }

    private volatile HttpExchange last;
    private final AtomicInteger busy = new AtomicInteger();

    /** The last request served: its URI (with the signing query) and headers. */
    public java.net.URI lastUri() {
        return last.getRequestURI();
    }

    public String lastHeader(String name) {
        return last.getRequestHeaders().getFirst(name);
    }

    /** The number of requests being answered now. */
    public int busy() {
        return busy.get();
    }

    private void serve(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            answer(ex);
        } finally {
            busy.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        last = ex;
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String[] segs = ex.getRequestURI().getRawPath().split("/", -1);
            Handler h = null;
            Map<String, String> params = null;
            boolean known = false;
            for (Object[] rt : routes) {
                Map<String, String> p = match((String[]) rt[1], segs);
                if (p == null) continue;
                known = true;
                if (rt[0].equals(ex.getRequestMethod())) {
                    h = (Handler) rt[2];
                    params = p;
                    break;
                }
            }
            if (h == null) throw new Fail(known ? 405 : 404, known ? "Method not allowed." : "Not found.");
            Req r = new Req(this, ex, params);
            Object res;
            synchronized (d) {
                d.settle();
                res = h.handle(r);
            }
            if (res instanceof Raw) {
                Raw raw = (Raw) res;
                status = raw.status;
                type = raw.type;
                out = raw.body;
                if (raw.location != null) ex.getResponseHeaders().set("Location", raw.location);
            } else out = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
        } catch (Fail f) {
            status = f.status;
            out = GSON.toJson(Data.m("msg", f.getMessage(), "detail", f.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(Data.m("detail", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    static Map<String, Object> ok(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msg", msg);
        return m;
    }
}
