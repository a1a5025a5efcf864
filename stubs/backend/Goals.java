// REST backend stand-in handlers for goals, check-ins ("signs"), likes, comments, reports, watches, the feed, short links and footprints.
package backend;

import backend.BackendServer.Fail;
import backend.Data.Comment;
import backend.Data.Goal;
import backend.Data.Sign;
import backend.Data.User;
import backend.Data.Watch;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.ok;
import static backend.Data.fmt;
import static backend.Data.m;
import static backend.Data.money;

final class Goals {
    private Goals() {
    }

    static void routes(BackendServer s) {
        Data d = s.d;

        // ---- goals ----
        s.on("POST", "/v1/fe/goal/", r -> {
            User u = r.user();
            Goal g = new Goal();
            g.owner = u;
            g.title = r.need("title");
            if (g.title.length() > 32) throw new Fail(400, "标题不能超过32个字");
            g.type = r.num("goal_type", 100);
            g.describe = r.str("describe");
            g.days = r.num("days", 0);
            g.holidays = r.num("holidays", 0);
            if (g.days < 1 || g.days > 365) throw new Fail(400, "挑战天数应在1到365天之间");
            if (g.holidays < 0 || g.holidays >= g.days) throw new Fail(400, "休息天数不正确");
            g.signType = r.num("sign_type", 1);
            try {
                g.start = r.str("first_sign_time") == null ? d.today() : LocalDate.parse(r.str("first_sign_time"));
                g.from = LocalTime.parse(r.str("sign_time_start") == null ? "00:00" : r.str("sign_time_start"));
                g.to = LocalTime.parse(r.str("sign_time_end") == null ? "23:59" : r.str("sign_time_end"));
            } catch (DateTimeParseException e) {
                throw new Fail(400, "日期或时间格式错误");
            }
            if (g.start.isBefore(d.today())) throw new Fail(400, "首次打卡日期不能早于今天");
            if (!g.from.isBefore(g.to)) throw new Fail(400, "打卡开始时间应早于结束时间");
            g.id = d.id("goal");
            g.created = d.now();
            d.goals.put(g.id, g);
            return m("goal_id", g.id);
        });
        s.on("POST", "/v1/fe/goal/{goal_id}/pay/", r -> {
            User u = r.user();
            Goal g = d.goal(r.path.get("goal_id"));
            if (g.owner != u) throw new Fail(403, "只能为自己的目标支付");
            if (g.status != 0) throw new Fail(400, "目标已支付");
            return d.pay(u, "goal", g.id, r.money("amount"), r.need("pay_method"), "目标挑战金");
        });
        s.on("GET", "/v1/fe/goal/{goal_id}/goal_pay_status/", r -> {
            Goal g = d.goal(r.path.get("goal_id"));
            return m("is_continue", g.status == 0, "title", g.title, "describe", g.describe, "share_url", d.shareUrl(g));
        });
        s.on("GET", "/v1/fe/goal/{goal_id}/", r -> d.goalView(d.goal(r.path.get("goal_id")), r.viewer()));
        s.on("GET", "/v1/fe/goal/{goal_id}/signs/", r -> {
            Goal g = d.goal(r.path.get("goal_id"));
            User v = r.viewer();
            return r.page(newestFirst(g.signs), x -> d.signView(x, v, false));
        });
        s.on("GET", "/v1/fe/goal/{goal_id}/watchers/", r -> {
            List<Watch> ws = d.watchers(d.goal(r.path.get("goal_id")));
            ws.sort(Comparator.comparingInt((Watch w) -> -w.level).thenComparing(w -> w.at));
            return r.page(ws, w -> m("user_id", w.user.id, "user_name", w.user.nickname, "avatar", d.avatar(w.user), "level", w.level));
        });
        s.on("GET", "/v1/fe/user_goals/{user_id}/goals/", r -> {
            User owner = d.userById(r.path.get("user_id")), v = r.viewer();
            List<Object> out = new ArrayList<>();
            for (Goal g : d.goals.values()) if (g.owner == owner && g.status != 0) out.add(0, d.goalView(g, v));
            return out;
        });

        // ---- check-ins ----
        s.on("POST", "/v1/fe/sign/", r -> {
            User u = r.user();
            Goal g = d.goal(r.need("goal_id"));
            LocalDateTime now = d.now();
            if (g.owner != u) throw new Fail(403, "只能为自己的目标打卡");
            if (g.status != 1) throw new Fail(400, g.status == 0 ? "目标尚未支付" : "目标已结束");
            if (now.toLocalDate().isBefore(g.start)) throw new Fail(400, "目标尚未开始");
            if (d.signedOn(g, now.toLocalDate())) throw new Fail(400, "今天已经打过卡了");
            LocalTime t = now.toLocalTime();
            if (t.isBefore(g.from) || t.isAfter(g.to.withSecond(59))) throw new Fail(400, "不在打卡时间内（" + g.from + "-" + g.to + "）");
            List<String> album = r.list("album");
            for (String a : album) if (!d.media.containsKey(a)) throw new Fail(400, "图片不存在，请重新上传");
            String content = r.str("content") == null ? "" : r.str("content").trim();
            if (content.isEmpty() && album.isEmpty()) throw new Fail(400, "请填写打卡内容或上传图片");
            Sign x = new Sign();
            x.id = d.id("sign");
            x.goal = g;
            x.user = u;
            x.content = content;
            x.album = album;
            x.at = now;
            x.day = (int) ChronoUnit.DAYS.between(g.start, now.toLocalDate()) + 1;
            g.signs.add(x);
            d.signs.put(x.id, x);
            return m("msg", "打卡成功", "sign_id", x.id, "day", x.day);
        });
        s.on("GET", "/v1/fe/sign/recommend/", r -> {
            User v = r.viewer();
            List<Sign> list = new ArrayList<>();
            for (Sign x : d.signs.values())
                if (x.goal.status != 0 && (v == null || !d.reports.contains(v.id + "/" + x.id))) list.add(0, x);
            return r.page(list, x -> d.signView(x, v, true));
        });
        s.on("GET", "/v1/fe/sign/{sign_id}/", r -> d.signView(d.sign(r.path.get("sign_id")), r.viewer(), true));
        s.on("GET", "/v1/fe/sign/{sign_id}/comments/", r -> r.page(newestFirst(d.sign(r.path.get("sign_id")).comments),
                c -> m("comment_id", c.id, "content", c.content, "created_at", fmt(c.at),
                        "reply_nick_name", c.reply == null ? null : c.reply.user.nickname, "user", d.userBean(c.user))));
        s.on("GET", "/v1/fe/sign/{sign_id}/likes/", r -> {
            List<Map.Entry<User, LocalDateTime>> likes = newestFirst(new ArrayList<>(d.sign(r.path.get("sign_id")).likes.entrySet()));
            return r.page(likes, e -> m("user", d.userBean(e.getKey()), "created_at", fmt(e.getValue())));
        });
        s.on("POST", "/v1/fe/like/", r -> {
            User u = r.user();
            Sign x = d.sign(r.need("sign_id"));
            if (x.likes.containsKey(u)) throw new Fail(400, "已经赞过了");
            x.likes.put(u, d.now());
            int level = 0;
            if (x.goal.owner != u) {
                d.watch(u, x.goal, true).level++;
                level = 1;
            }
            d.msg(x.user, u, 1, x.id + "-" + u.id, x.id, x.content.isEmpty() ? "[图片]" : x.content);
            return m("level", level);
        });
        s.on("POST", "/v1/fe/comment/", r -> {
            User u = r.user();
            Sign x = d.sign(r.need("sign_id"));
            String text = r.need("content");
            if (text.length() > 200) throw new Fail(400, "评论不能超过200个字");
            Comment c = new Comment();
            if (r.str("reply_comment_id") != null && !r.str("reply_comment_id").isEmpty()) {
                c.reply = d.comments.get(r.str("reply_comment_id"));
                if (c.reply == null || c.reply.sign != x) throw new Fail(400, "回复的评论不存在");
            }
            c.id = d.id("comment");
            c.sign = x;
            c.user = u;
            c.content = text;
            c.at = d.now();
            x.comments.add(c);
            d.comments.put(c.id, c);
            d.msg(x.user, u, 2, c.id, x.id, text);
            if (c.reply != null && c.reply.user != x.user) d.msg(c.reply.user, u, 2, c.id, x.id, text);
            return m("comment_id", c.id, "content", text, "created_at", fmt(c.at), "user", d.userBean(u));
        });
        s.on("POST", "/v1/fe/report/", r -> {
            User u = r.user();
            Sign x = d.sign(r.need("sign_id"));
            d.reports.add(u.id + "/" + x.id);
            return ok("举报成功");
        });

        // ---- watching ("attention") ----
        s.on("POST", "/v1/fe/attention/", r -> {
            User u = r.user();
            Goal g = d.goal(r.need("goal_id"));
            if (g.owner == u) throw new Fail(400, "不能围观自己的目标");
            if (g.status != 1) throw new Fail(400, "目标不在进行中");
            Watch w = d.watch(u, g, true);
            if (w.active) throw new Fail(400, "已经在围观了");
            if (watching(d, u, true).size() >= Data.ATTENTION_LIMIT) throw new Fail(400, "最多同时围观" + Data.ATTENTION_LIMIT + "个目标");
            w.active = true;
            w.at = d.now();
            d.msg(g.owner, u, 3, g.id, g.id, g.title);
            return ok("围观成功");
        });
        s.on("DELETE", "/v1/fe/attention/{goal_id}/", r -> {
            Watch w = d.watch(r.user(), d.goal(r.path.get("goal_id")), false);
            if (w == null || !w.active) throw new Fail(400, "没有围观该目标");
            w.active = false;
            return ok("已取消围观");
        });
        s.on("GET", "/v1/fe/attention/current/", r -> r.page(watching(d, r.user(), true), w -> watchView(d, w)));
        s.on("GET", "/v1/fe/attention/history/", r -> r.page(watching(d, r.user(), false), w -> watchView(d, w)));
        s.on("GET", "/v1/fe/attention/overview/", r -> {
            User u = r.user();
            BigDecimal total = BigDecimal.ZERO;
            for (Watch w : d.watches.values()) if (w.user == u) total = total.add(w.earned);
            return m("attention_limit", Data.ATTENTION_LIMIT, "ongoing_num", watching(d, u, true).size(),
                    "history_num", watching(d, u, false).size(), "total_amount", money(total));
        });

        // ---- feed header, links, articles, footprints ----
        s.on("GET", "/v1/fe/home/", r -> {
            User v = r.viewer();
            List<Object> focus = new ArrayList<>(), mine = new ArrayList<>();
            int id = d.activityAt(d.today());
            focus.add(m("type", 4, "title", "早起挑战", "value", String.valueOf(id), "image", null));
            List<Sign> pics = new ArrayList<>();
            for (Sign x : d.signs.values()) if (!x.album.isEmpty() && x.goal.status != 0) pics.add(x);
            pics.sort(Comparator.comparingInt((Sign x) -> -x.likes.size()).thenComparing(x -> x.at, Comparator.reverseOrder()));
            for (Sign x : pics.subList(0, Math.min(3, pics.size())))
                focus.add(m("type", 3, "title", x.content, "value", x.id, "image", d.mediaUrl(x.album.get(0))));
            Goal top = null;
            for (Goal g : d.goals.values())
                if (g.status == 1 && d.watchers(g).size() > (top == null ? 0 : d.watchers(top).size())) top = g;
            if (top != null) focus.add(m("type", 2, "title", top.title, "value", top.id, "image", null));
            if (!d.articles.isEmpty()) {
                Map<String, Object> a = d.articles.get(0);
                focus.add(m("type", 1, "title", a.get("article_title"), "value", Data.H5 + "article.html?id=" + a.get("id"), "image", a.get("first_image")));
            }
            if (v != null)
                for (Goal g : d.goals.values())
                    if (g.owner == v && g.status == 1 && !d.today().isBefore(g.start) && !d.signedOn(g, d.today()))
                        mine.add(m("goal_id", g.id, "title", g.title, "describe", g.describe, "days", g.days, "sign_days", g.signs.size()));
            return m("focus", focus, "goals", mine);
        });
        s.on("POST", "/v1/fe/short_link/", r -> {
            String link = r.need("link"), code = Long.toString(d.links.size() + 1000L, 36);
            d.links.put(code, link);
            return m("short_link", s.baseUrl() + "s/" + code);
        });
        s.on("GET", "/s/{code}", r -> {
            String link = d.links.get(r.path.get("code"));
            if (link == null) throw new Fail(404, "Not found.");
            return new BackendServer.Raw(302, "text/plain", new byte[0], link);
        });
        s.on("GET", "/v1/fe/article/", r -> r.page(d.articles, a -> a));
        s.on("GET", "/v1/fe/footprints", r -> {
            String uid = r.user().id;
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> f : d.footprints) if (uid.equals(f.get("user_id"))) mine.add(0, f);
            return r.page(mine, f -> f);
        });
        BackendServer.Handler footprint = r -> {
            User u = r.user();
            if (r.body.isEmpty()) throw new Fail(400, "内容不能为空");
            Map<String, Object> f = m("id", d.id("footprint"), "user_id", u.id, "created_at", fmt(d.now()));
            r.body.forEach(f::putIfAbsent);
            d.footprints.add(f);
            return f;
        };
        s.on("POST", "/v1/fe/footprints", footprint);
        s.on("POST", "/v1/fe/footprints/", footprint);
        s.on("DELETE", "/v1/fe/footprints/delete/", r -> {
            String uid = r.user().id;
            List<String> ids = r.list("ids");
            if (r.str("id") != null) ids.add(r.str("id"));
            if (!d.footprints.removeIf(f -> uid.equals(f.get("user_id")) && ids.contains(String.valueOf(f.get("id")))))
                throw new Fail(404, "足迹不存在");
            return ok("删除成功");
        });
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }

    /** Watches now (active, goal ongoing) or past (ended or unwatched), newest first. */
    private static List<Watch> watching(Data d, User u, boolean current) {
        List<Watch> out = new ArrayList<>();
        for (Watch w : d.watches.values())
            if (w.user == u && w.at != null && (w.active && w.goal.status == 1) == current) out.add(0, w);
        return out;
    }

    private static Map<String, Object> watchView(Data d, Watch w) {
        Map<String, Object> v = d.goalView(w.goal, w.user);
        List<Sign> signs = w.goal.signs;
        v.put("created_at", fmt(w.at));
        v.put("divide_amount", money(w.earned));
        v.put("sign", signs.isEmpty() ? null : d.signView(signs.get(signs.size() - 1), w.user, false));
        return v;
    }
}
