// REST backend stand-in handlers for the early-rise challenge (periods, sign-up and pay, daily sign, tasks, repair cards, red packet, server time).
package backend;

import backend.BackendServer.Fail;
import backend.Data.Join;
import backend.Data.User;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Data.fmt;
import static backend.Data.m;
import static backend.Data.money;

final class Early {
    private Early() {
    }

    static void routes(BackendServer s) {
        Data d = s.d;
        s.on("GET", "/v1/fe/now_time/", r -> m("time", fmt(d.now())));
        // The period the user is in (or signed up for next, or just finished with a red packet waiting), else the current one.
        s.on("GET", "/v1/fe/activity/", r -> {
            User u = r.user();
            int cur = d.activityAt(d.today());
            Join j = d.join(u, cur, false);
            if (j == null) j = d.join(u, cur + 1, false);
            if (j == null && d.join(u, cur - 1, false) != null && d.packet(d.join(u, cur - 1, false)) == 2) j = d.join(u, cur - 1, false);
            Map<String, Object> mine = null;
            if (j != null) {
                List<Object> signs = new ArrayList<>();
                j.signs.forEach((day, x) -> signs.add(d.earlySign(day, x)));
                mine = m("beans", d.beans(j), "multiple", String.valueOf(d.multiple(j)), "red_packet_status", d.packet(j), "signs", signs);
            }
            return m("activity", d.activityView(j == null ? cur : j.activity, u), "is_apply", j != null, "time", fmt(d.now()), "user_activity", mine);
        });
        s.on("GET", "/v1/fe/activity/apply/", r -> {
            User u = r.user();
            int cur = d.activityAt(d.today());
            List<Object> out = new ArrayList<>();
            for (int id = cur; id <= cur + 1; id++) if (d.join(u, id, false) == null) out.add(d.activityView(id, u));
            return out;
        });
        s.on("POST", "/v1/fe/activity/{id}/pay/", r -> {
            User u = r.user();
            int id = activity(d, r), cur = d.activityAt(d.today());
            if (id != cur && id != cur + 1) throw new Fail(400, "该期挑战不可报名");
            if (d.join(u, id, false) != null) throw new Fail(400, "已经报名了");
            return d.pay(u, "activity", String.valueOf(id), d.earlyFee, r.need("pay_method"), "早起挑战报名费");
        });
        s.on("GET", "/v1/fe/activity/{id}/pay_status/", r -> {
            User u = r.user();
            int id = activity(d, r);
            Map<String, Object> a = d.activityView(id, u);
            return m("is_continue", d.join(u, id, false) == null, "title", a.get("title"),
                    "describe", ((Map<?, ?>) a.get("share_info")).get("describe"), "share_url", a.get("share_url"));
        });
        s.on("POST", "/v1/fe/activity/{id}/sign/", r -> {
            Join j = joined(d, r);
            LocalDateTime now = d.now();
            if (j.activity != d.activityAt(now.toLocalDate())) throw new Fail(400, "该期挑战不在进行中");
            if (j.signs.containsKey(now.toLocalDate())) throw new Fail(400, "今天已经打过卡了");
            LocalTime t = now.toLocalTime();
            if (t.isBefore(LocalTime.parse(d.earlyFrom)) || t.isAfter(LocalTime.parse(d.earlyTo)))
                throw new Fail(400, "不在打卡时间内（" + d.earlyFrom + "-" + d.earlyTo + "）");
            j.signs.put(now.toLocalDate(), new Object[]{now, 1});
            return d.earlySign(now.toLocalDate(), j.signs.get(now.toLocalDate()));
        });
        s.on("GET", "/v1/fe/activity/statistics/", r -> {
            User u = r.user();
            LocalDateTime now = d.now();
            boolean today = !now.toLocalTime().isBefore(LocalTime.parse(d.earlyFrom));
            LocalDate day = today ? now.toLocalDate() : now.toLocalDate().minusDays(1);
            Join mine = d.join(u, d.activityAt(d.today()), false);
            List<Join> all = d.participants(mine != null ? mine.activity : d.activityAt(day));
            int ok = 0;
            for (Join j : all) if (j.signs.containsKey(day)) ok++;
            int rate = all.isEmpty() ? 0 : ok * 100 / all.size();
            return m("success_count", ok, "fail_count", all.size() - ok, "success_rate", rate,
                    "failure_rate", all.isEmpty() ? 0 : 100 - rate, "is_today", today);
        });
        s.on("GET", "/v1/fe/activity/task/", r -> {
            User u = r.user();
            String aid = r.need("activity_id");
            Join j;
            try {
                j = d.join(u, Integer.parseInt(aid), false);
            } catch (NumberFormatException e) {
                throw new Fail(404, "活动不存在");
            }
            int[] c = j == null ? new int[3] : d.tasks(j);
            return List.of(m("task_type", 2, "count", c[0], "limit", Data.INVITE_LIMIT, "description", "邀请好友注册，达标豆翻倍"),
                    m("task_type", 3, "count", c[1], "limit", Data.VIDEO_LIMIT, "description", "看完视频，达标豆翻倍"),
                    m("task_type", 4, "count", c[2], "limit", Data.ROUND_LIMIT, "description", "参加多期挑战，达标豆翻倍"));
        });
        s.on("GET", "/v1/fe/activity/{id}/repair_card/", r -> {
            Join j = joined(d, r);
            return m("total_count", Data.REPAIR_VIDEOS, "count", j.repairVideos, "number", j.repairsUsed + 1);
        });
        s.on("POST", "/v1/fe/activity/{id}/use_repair_card/", r -> {
            Join j = joined(d, r);
            LocalDate day;
            try {
                day = LocalDate.parse(r.need("sign_date"));
            } catch (DateTimeParseException e) {
                throw new Fail(400, "日期格式错误");
            }
            boolean open = day.equals(d.today()) && !d.now().toLocalTime().isAfter(LocalTime.parse(d.earlyTo));
            if (day.isBefore(d.activityStart(j.activity)) || day.isAfter(d.today()) || open || day.isAfter(d.activityEnd(j.activity)))
                throw new Fail(400, "只能补签本期已错过的日期");
            if (j.signs.containsKey(day)) throw new Fail(400, "该日期已打卡");
            if (j.repairVideos < Data.REPAIR_VIDEOS) throw new Fail(400, "补签卡进度未完成");
            j.repairVideos = 0;
            j.repairsUsed++;
            j.signs.put(day, new Object[]{d.now(), 2});
            return d.earlySign(day, j.signs.get(day));
        });
        s.on("POST", "/v1/fe/activity/{id}/open_red_packet/", r -> {
            Join j = joined(d, r);
            if (d.packet(j) != 2) throw new Fail(400, j.opened ? "红包已经领过了" : "挑战结束后才能领取红包");
            int total = 0;
            for (Join o : d.participants(j.activity)) total += d.beans(o);
            BigDecimal pot = d.pot(j.activity), amount = pot.multiply(BigDecimal.valueOf(d.beans(j))).divide(BigDecimal.valueOf(total), 2, RoundingMode.DOWN);
            j.opened = true;
            d.credit(j.user, 7, amount, "早起挑战红包", String.valueOf(j.activity));
            return m("amount", money(amount), "ticket", String.valueOf(d.beans(j)), "bonus", money(pot));
        });
    }

    private static int activity(Data d, Req r) {
        try {
            int id = Integer.parseInt(r.path.get("id"));
            if (id < 1) throw new NumberFormatException();
            return id;
        } catch (NumberFormatException e) {
            throw new Fail(404, "活动不存在");
        }
    }

    private static Join joined(Data d, Req r) {
        Join j = d.join(r.user(), activity(d, r), false);
        if (j == null) throw new Fail(400, "你还没有报名该期挑战");
        return j;
    }
}
