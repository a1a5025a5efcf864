// In-memory state of the REST backend stand-in (users, goals, check-ins, watches, money, messages, early-rise challenge) and the views built from it.
package backend;

import backend.BackendServer.Fail;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.HashSet;
import java.util.TreeMap;
import java.util.UUID;

final class Data {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The app's own web pages (detail, invite, rules) live here; share links point at them. */
    static final String H5 = "https://app.example/h5/";
    static final LocalDate EPOCH = LocalDate.of(2024, 1, 1);
    static final int REPAIR_VIDEOS = 3, VIDEO_LIMIT = 3, INVITE_LIMIT = 1, ROUND_LIMIT = 2, ATTENTION_LIMIT = 10;
    final BackendServer s;
    final Random random = new Random();
    Duration shift = Duration.ZERO;
    private int userSeq = 10000;
    private final Map<String, Integer> seqs = new HashMap<>();

    final Map<String, User> users = new LinkedHashMap<>(), byToken = new HashMap<>();
    final Map<String, Goal> goals = new LinkedHashMap<>();
    final Map<String, Sign> signs = new LinkedHashMap<>();
    final Map<String, Comment> comments = new HashMap<>();
    final Map<String, Watch> watches = new LinkedHashMap<>(); // "user/goal"
    final Set<String> reports = new HashSet<>();               // "user/sign"
    final List<Msg> msgs = new ArrayList<>();
    final List<Record> records = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Join> joins = new LinkedHashMap<>();     // "user/activity"
    final Map<String, Req.Part> media = new HashMap<>();
    final Map<String, String> links = new HashMap<>(), codes = new HashMap<>(), lastCode = new HashMap<>(), upward = new HashMap<>();
    final List<String> feedback = new ArrayList<>();
    final List<Map<String, Object>> ads = new ArrayList<>(), districts = new ArrayList<>(), articles = new ArrayList<>(), footprints = new ArrayList<>();
    Map<String, Object> version;
    String upwardPhone, smsNumber = "1069012345678", earlyFrom = "06:00:00", earlyTo = "08:00:00";
    BigDecimal earlyFee = new BigDecimal("1.00");
    int earlyDays = 7;
    boolean withdrawOpen = true;
    final User helper = new User();

    static final class User {
        String id, phone, token, nickname, avatar, birthday, introduce, district, inviteCode, inviter, pushToken, wechat, alipay;
        int gender;
        boolean push = true, quiet;
        BigDecimal balance = BigDecimal.ZERO;
        LocalDate joined, lastWithdraw;
    }

    /** status: 0 unpaid, 1 ongoing, 2 succeeded, 3 failed. */
    static final class Goal {
        String id, title, describe;
        User owner;
        int type, days, holidays, signType, status;
        LocalDate start;
        LocalTime from, to;
        BigDecimal amount = BigDecimal.ZERO;
        LocalDateTime created;
        final List<Sign> signs = new ArrayList<>();

        LocalDate end() {
            return start.plusDays(days - 1);
        }
    }

    static final class Sign {
        String id, content;
        Goal goal;
        User user;
        List<String> album;
        LocalDateTime at;
        int day;
        final Map<User, LocalDateTime> likes = new LinkedHashMap<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static final class Comment {
        String id, content;
        Sign sign;
        User user;
        Comment reply;
        LocalDateTime at;
    }

    /** A user's tie to a goal: intimacy level (from likes), watching now or not, earnings from it. */
    static final class Watch {
        User user;
        Goal goal;
        int level;
        boolean active;
        LocalDateTime at;
        BigDecimal earned = BigDecimal.ZERO;
    }

    /** type: 1 like, 2 comment, 3 watch, 4 private (from the assistant). */
    static final class Msg {
        User to, from;
        int type;
        String obj, ref, content, title, url;
        boolean read;
        LocalDateTime at;
    }

    /** Wallet record types: 1 top-up, 2 watch earnings, 3 goal deposit, 4 challenge fee, 5 deposit returned, 6 withdraw, 7 red packet. */
    static final class Record {
        User user;
        int type;
        BigDecimal amount;
        String describe, obj;
        LocalDateTime at;
    }

    static final class Order {
        String no, kind, ref;
        User user;
        BigDecimal amount;
        boolean paid;
    }

    /** A user in one early-rise period; signs map a date to {time, type 1 signed / 2 repaired}. */
    static final class Join {
        User user;
        int activity, videos, repairVideos, repairsUsed;
        boolean paid, opened;
        BigDecimal fee = BigDecimal.ZERO;
        final TreeMap<LocalDate, Object[]> signs = new TreeMap<>();
    }

    Data(BackendServer s) {
        this.s = s;
        helper.id = "1";
        helper.nickname = "官方小助手";
        helper.inviteCode = "HELPER";
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String fmt(LocalDateTime t) {
        return t == null ? null : TIME.format(t);
    }

    static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    LocalDateTime now() {
        return LocalDateTime.now().plus(shift).withNano(0);
    }

    LocalDate today() {
        return now().toLocalDate();
    }

    /** The next id of one kind of record (goal, sign, comment, msg, order, footprint). */
    String id(String kind) {
        return String.valueOf(seqs.merge(kind, 1, Integer::sum));
    }

    String code() {
        return String.format("%06d", random.nextInt(1000000));
    }

    static String md5(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users ----

    User byPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    User known(String phone) {
        User u = byPhone(phone);
        if (u == null) throw new IllegalArgumentException("no user " + phone);
        return u;
    }

    /** The user of a phone, registered at first sign-in. */
    User signIn(String phone) {
        User u = byPhone(phone);
        if (u == null) {
            u = new User();
            u.id = String.valueOf(++userSeq);
            u.phone = phone;
            u.token = UUID.randomUUID().toString().replace("-", "");
            u.nickname = "用户" + phone.substring(phone.length() - 4);
            u.inviteCode = Long.toString(Long.parseLong(u.id) * 7919, 36).toUpperCase();
            u.joined = today();
            users.put(u.id, u);
            byToken.put(u.token, u);
        }
        return u;
    }

    User userById(String id) {
        User u = users.get(id);
        if (u == null) throw new Fail(404, "用户不存在");
        return u;
    }

    boolean takeCode(String type, String phone, String code) {
        return code != null && code.equals(codes.get(type + "/" + phone)) && codes.remove(type + "/" + phone) != null;
    }

    String avatar(User u) {
        return u.avatar == null ? null : mediaUrl(u.avatar);
    }

    String mediaUrl(String uuid) {
        return s.baseUrl() + "media/" + uuid;
    }

    Map<String, Object> userBean(User u) {
        return m("user_id", u.id, "nickname", u.nickname, "avatar_url", u.avatar == null ? "" : avatar(u));
    }

    // ---- money and messages ----

    void credit(User u, int type, BigDecimal amount, String describe, String obj) {
        u.balance = u.balance.add(amount);
        Record r = new Record();
        r.user = u;
        r.type = type;
        r.amount = amount;
        r.describe = describe;
        r.obj = obj;
        r.at = now();
        records.add(r);
    }

    Msg msg(User to, User from, int type, String obj, String ref, String content) {
        if (to == from || !users.containsValue(to)) return null;
        Msg x = new Msg();
        x.to = to;
        x.from = from;
        x.type = type;
        x.obj = obj;
        x.ref = ref;
        x.content = content;
        x.at = now();
        msgs.add(x);
        return x;
    }

    void notify(User to, String title, String content, String url) {
        Msg x = msg(to, helper, 4, id("msg"), null, content);
        if (x != null) {
            x.title = title;
            x.url = url;
        }
    }

    /** Creates an order; balance (1) pays at once when it covers the amount, Alipay (2) and WeChat (3) wait for markPaid. */
    Map<String, Object> pay(User u, String kind, String ref, BigDecimal amount, String method, String title) {
        Order o = new Order();
        o.no = "D" + TIME.format(now()).replaceAll("\\D", "") + id("order");
        o.kind = kind;
        o.ref = ref;
        o.user = u;
        o.amount = amount;
        Map<String, Object> res = m("return_code", "SUCCESS", "result_code", "SUCCESS", "return_msg", "OK", "out_trade_no", o.no);
        if ("1".equals(method)) {
            if (u.balance.compareTo(amount) < 0) {
                res.put("result_code", "FAIL");
                res.put("return_msg", "余额不足");
                res.remove("out_trade_no");
                return res;
            }
            orders.put(o.no, o);
            credit(u, kind.equals("goal") ? 3 : 4, amount.negate(), title, ref);
            paid(o);
        } else if ("2".equals(method)) {
            orders.put(o.no, o);
            // The order string here holds only the trade number, amount, subject and method, with
            // no app_id, biz_content, sign_type or sign, unlike Alipay's app-pay order strings,
            // which carry these fields and a signature.
            res.put("order_string", "out_trade_no=" + o.no + "&total_amount=" + money(amount) + "&subject="
                    + URLEncoder.encode(title, StandardCharsets.UTF_8) + "&method=alipay.trade.app.pay");
        } else if ("3".equals(method)) {
            orders.put(o.no, o);
            String nonce = Long.toHexString(random.nextLong()), ts = String.valueOf(System.currentTimeMillis() / 1000);
            // The appid and mch_id here are fixed strings, and sign is an upper-case MD5 of the
            // order number, nonce and timestamp with no merchant key. WeChat Pay instead signs the
            // sorted payment fields together with the merchant key.
            res.putAll(m("appid", "wx-backend", "mch_id", "backend", "prepay_id", "wx" + o.no, "nonce_str", nonce,
                    "time_stamp", ts, "package", "Sign=WXPay", "sign", md5(o.no + nonce + ts).toUpperCase()));
        } else throw new Fail(400, "不支持的支付方式");
        return res;
    }

    void paid(Order o) {
        o.paid = true;
        if (o.kind.equals("goal")) {
            Goal g = goals.get(o.ref);
            if (g.status != 0) return;
            if (g.start.isBefore(today())) g.start = today();
            g.amount = o.amount;
            g.status = 1;
            notify(o.user, "目标发起成功", "你的目标「" + g.title + "」已发起，挑战金" + money(o.amount) + "元", shareUrl(g));
        } else {
            Join j = join(o.user, Integer.parseInt(o.ref), true);
            if (j.paid) return;
            j.paid = true;
            j.fee = o.amount;
        }
    }

    // ---- goals ----

    Goal goal(String id) {
        Goal g = goals.get(id);
        if (g == null) throw new Fail(404, "目标不存在");
        return g;
    }

    Sign sign(String id) {
        Sign x = signs.get(id);
        if (x == null) throw new Fail(404, "打卡不存在");
        return x;
    }

    Watch watch(User u, Goal g, boolean create) {
        Watch w = u == null ? null : watches.get(u.id + "/" + g.id);
        if (w == null && create) {
            w = new Watch();
            w.user = u;
            w.goal = g;
            watches.put(u.id + "/" + g.id, w);
        }
        return w;
    }

    List<Watch> watchers(Goal g) {
        List<Watch> out = new ArrayList<>();
        for (Watch w : watches.values()) if (w.goal == g && w.active) out.add(w);
        return out;
    }

    boolean signedOn(Goal g, LocalDate day) {
        for (Sign x : g.signs) if (x.at.toLocalDate().equals(day)) return true;
        return false;
    }

    /** Days without a check-in from the start up to (not including) the given day. */
    int missed(Goal g, LocalDate upTo) {
        int n = 0;
        for (LocalDate day = g.start; day.isBefore(upTo) && !day.isAfter(g.end()); day = day.plusDays(1)) if (!signedOn(g, day)) n++;
        return n;
    }

    /** Ends goals whose time is up: too many missed days fail (deposit shared by the watchers), a finished period succeeds (deposit back). */
    void settle() {
        LocalDate t = today();
        for (Goal g : goals.values()) {
            if (g.status != 1) continue;
            if (missed(g, t) > g.holidays) {
                g.status = 3;
                List<Watch> ws = watchers(g);
                int weight = 0;
                for (Watch w : ws) weight += w.level + 1;
                for (Watch w : ws) {
                    BigDecimal share = g.amount.multiply(BigDecimal.valueOf(w.level + 1)).divide(BigDecimal.valueOf(weight), 2, RoundingMode.DOWN);
                    w.earned = w.earned.add(share);
                    credit(w.user, 2, share, "围观目标「" + g.title + "」分得挑战金", g.id);
                    notify(w.user, "围观收益", "你围观的目标「" + g.title + "」挑战失败，你分得" + money(share) + "元", null);
                }
                notify(g.owner, "目标挑战失败", "你的目标「" + g.title + "」挑战失败", shareUrl(g));
            } else if (t.isAfter(g.end())) {
                g.status = 2;
                credit(g.owner, 5, g.amount, "目标「" + g.title + "」挑战成功，挑战金返还", g.id);
                notify(g.owner, "目标挑战成功", "恭喜！你的目标「" + g.title + "」挑战成功，挑战金已返还", shareUrl(g));
            }
        }
    }

    String shareUrl(Goal g) {
        return H5 + "detail.html?goal_id=" + g.id + "&code=" + g.owner.inviteCode;
    }

    /** Every goal field any goal entity reads (Gson turns numbers and numeric strings into either type). */
    Map<String, Object> goalView(Goal g, User v) {
        Watch w = watch(v, g, false);
        LocalDate t = today();
        int likes = 0, comments = 0;
        for (Sign x : g.signs) {
            likes += x.likes.size();
            comments += x.comments.size();
        }
        return m("goal_id", g.id, "title", g.title, "goal_type", g.type, "describe", g.describe, "days", g.days,
                "holidays", g.holidays, "remaining_holidays", Math.max(0, g.holidays - missed(g, t.isAfter(g.end()) ? g.end().plusDays(1) : t)),
                "signed_days", g.signs.size(), "sign_days", g.signs.size(), "start_date", g.start.toString(), "end_date", g.end().toString(),
                "sign_type", g.signType, "sign_time_start", g.from.toString(), "sign_time_end", g.to.toString(), "status", g.status,
                "is_start", !t.isBefore(g.start), "today_is_sign", signedOn(g, t), "total_amount", money(g.amount),
                "my_amount", w == null ? null : money(w.earned), "level", w == null ? 0 : w.level, "is_attention", w != null && w.active,
                "is_self", v == g.owner, "watcher_count", watchers(g).size(), "likes", likes, "comments", comments,
                "created_at", fmt(g.created), "share_url", shareUrl(g), "user", userBean(g.owner));
    }

    Map<String, Object> album(List<String> uuids) {
        List<String> urls = new ArrayList<>();
        for (String u : uuids) urls.add(mediaUrl(u));
        return m("image_list", urls, "thumbnail_list", urls, "thumbnail", urls.isEmpty() ? null : urls.get(0));
    }

    Map<String, Object> signView(Sign x, User v, boolean withGoal) {
        return m("sign_id", x.id, "content", x.content, "created_at", fmt(x.at), "day", x.day, "is_holidays", false,
                "is_like", v != null && x.likes.containsKey(v), "album", album(x.album), "likes", x.likes.size(),
                "comments", x.comments.size(), "user", userBean(x.user), "goal", withGoal ? goalView(x.goal, v) : null);
    }

    // ---- early-rise challenge: period N runs earlyDays days from EPOCH + (N-1)*earlyDays ----

    int activityAt(LocalDate day) {
        return (int) Math.floorDiv(ChronoUnit.DAYS.between(EPOCH, day), (long) earlyDays) + 1;
    }

    LocalDate activityStart(int id) {
        return EPOCH.plusDays((long) (id - 1) * earlyDays);
    }

    LocalDate activityEnd(int id) {
        return activityStart(id).plusDays(earlyDays - 1);
    }

    Join join(User u, int activity, boolean create) {
        Join j = joins.get(u.id + "/" + activity);
        if (j == null && create) {
            j = new Join();
            j.user = u;
            j.activity = activity;
            joins.put(u.id + "/" + activity, j);
        }
        return j == null || (!j.paid && !create) ? null : j;
    }

    List<Join> participants(int activity) {
        List<Join> out = new ArrayList<>();
        for (Join j : joins.values()) if (j.activity == activity && j.paid) out.add(j);
        return out;
    }

    /** Task counts: 2 friends invited during the period, 3 videos watched, 4 periods joined. */
    int[] tasks(Join j) {
        int invited = 0, rounds = 0;
        for (User u : users.values()) if (j.user.inviteCode.equals(u.inviter) && !u.joined.isBefore(activityStart(j.activity))) invited++;
        for (Join o : joins.values()) if (o.user == j.user && o.paid) rounds++;
        return new int[]{invited, j.videos, rounds};
    }

    int multiple(Join j) {
        int[] t = tasks(j);
        return 1 + (t[0] >= INVITE_LIMIT ? 1 : 0) + (t[1] >= VIDEO_LIMIT ? 1 : 0) + (t[2] >= ROUND_LIMIT ? 1 : 0);
    }

    int beans(Join j) {
        return j.signs.size() * multiple(j);
    }

    /** 1 none, 2 waiting to be opened (period over, beans earned), 3 opened. */
    int packet(Join j) {
        return j.opened ? 3 : today().isAfter(activityEnd(j.activity)) && beans(j) > 0 ? 2 : 1;
    }

    BigDecimal pot(int activity) {
        BigDecimal pot = BigDecimal.ZERO;
        for (Join j : participants(activity)) pot = pot.add(j.fee);
        return pot;
    }

    /** ActivityBean and EarlyPaySignEntity fields of one period; dates "yyyy.MM.dd" and the pot (all_amount) without trailing zeros, as the app shows them. */
    Map<String, Object> activityView(int id, User v) {
        LocalDate t = today(), start = activityStart(id), end = activityEnd(id);
        String title = "早起挑战 " + start.getMonthValue() + "." + start.getDayOfMonth() + "-" + end.getMonthValue() + "." + end.getDayOfMonth();
        return m("id", id, "title", title, "amount", money(earlyFee), "all_amount", pot(id).stripTrailingZeros().toPlainString(), "all_count", participants(id).size(),
                "start_date", start.toString().replace('-', '.'), "end_date", end.toString().replace('-', '.'), "sign_start_time", earlyFrom, "sign_end_time", earlyTo,
                "status", t.isBefore(start) ? "1" : t.isAfter(end) ? "3" : "2", "user_amount", money(v.balance),
                "share_url", H5 + "get_up_early.html?activity_id=" + id + "&invite_code=" + v.inviteCode,
                "invite_url", H5 + "invite.html?invite_code=" + v.inviteCode,
                "share_info", m("title", v.nickname + "邀请你一起早起", "describe", title + "，每天" + earlyFrom.substring(0, 5) + "-" + earlyTo.substring(0, 5) + "打卡"));
    }

    Map<String, Object> earlySign(LocalDate day, Object[] sign) {
        return m("sign_date", day.toString(), "created_at", fmt((LocalDateTime) sign[0]), "sign_type", sign[1]);
    }
}
