// REST backend stand-in handlers for sign-in, profile, uploads, settings, wallet and messages.
package backend;

import backend.BackendServer.Fail;
import backend.Data.Msg;
import backend.Data.Record;
import backend.Data.User;

import java.math.BigDecimal;
import java.net.URLConnection;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.ok;
import static backend.Data.fmt;
import static backend.Data.m;
import static backend.Data.money;

final class Accounts {
    private Accounts() {
    }

    static void routes(BackendServer s) {
        Data d = s.d;
        s.on("GET", "/v1/fe/ad/", r -> d.ads);
        s.on("GET", "/v1/fe/version/", r -> d.version != null ? d.version
                : m("version", r.str("version") == null ? "" : r.str("version"), "is_force_upgrade", false, "description", "", "download_url", null));
        s.on("GET", "/v1/fe/district/", r -> d.districts);
        s.on("GET", "/media/{uuid}", r -> {
            Req.Part p = d.media.get(r.path.get("uuid"));
            if (p == null) throw new Fail(404, "Not found.");
            String type = p.type != null && p.type.startsWith("image/") ? p.type : URLConnection.guessContentTypeFromName(p.filename);
            return new BackendServer.Raw(200, type == null ? "application/octet-stream" : type, p.data, null);
        });

        // ---- sign-in ----
        s.on("POST", "/v1/fe/sms_code/", r -> {
            String phone = r.need("mobile_number"), type = r.str("sms_type") == null ? "login" : r.str("sms_type");
            if (!phone.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
            if (!type.equals("login")) {
                if (!type.equals("withdraw") && !type.equals("account_close")) throw new Fail(400, "sms_type不正确");
                if (!phone.equals(r.user().phone)) throw new Fail(400, "手机号与当前账号不一致");
            } else d.upwardPhone = phone;
            String code = d.code();
            d.codes.put(type + "/" + phone, code);
            d.lastCode.put(phone, code);
            return ok("验证码已发送");
        });
        s.on("POST", "/v1/fe/login/sms/", r -> {
            String phone = r.need("mobile_number");
            if (!d.takeCode("login", phone, r.need("sms_code"))) throw new Fail(400, "验证码错误");
            return login(d.signIn(phone));
        });
        // Upward SMS: the code is issued for the phone that last asked for a sign-in code, and counts as received once issued.
        s.on("GET", "/v1/fe/sms_code/", r -> {
            if (d.upwardPhone == null) throw new Fail(400, "请先输入手机号获取验证码");
            String code = d.code();
            d.upward.put(code, d.upwardPhone);
            d.lastCode.put(d.upwardPhone, code);
            return m("phone", d.smsNumber, "content", "DL" + code, "code", code);
        });
        s.on("POST", "/v1/fe/login/upward_sms/", r -> {
            String phone = d.upward.remove(r.need("code"));
            if (phone == null) throw new Fail(400, "尚未收到短信，请稍候");
            return login(d.signIn(phone));
        });
        s.on("POST", "/v1/fe/login/one_key/", r -> {
            String token = r.need("sdk_token");
            if (!token.matches("onekey:1\\d{10}")) throw new Fail(400, "一键登录失败，请使用验证码登录");
            // The stub checks only that the SDK token has the form onekey: followed by an 11-digit
            // number starting with 1, and reads the phone from the token's own text after that
            // prefix. It asks no carrier service to resolve the token.
            return login(d.signIn(token.substring(7)));
        });
        s.on("POST", "/v1/fe/push_token/", r -> {
            r.user().pushToken = r.need("push_token");
            return ok("ok");
        });

        // ---- profile ----
        s.on("GET", "/v1/fe/user_info/", r -> mine(d, r.user()));
        s.on("GET", "/v1/fe/user_info/{user_id}/", r -> mine(d, d.userById(r.path.get("user_id"))));
        s.on("POST", "/v1/fe/user_info/", r -> {
            User u = r.user();
            if (r.str("nickname") != null) {
                String n = r.need("nickname");
                if (n.length() > 14) throw new Fail(400, "昵称不能超过14个字");
                u.nickname = n;
            }
            if (r.str("avatar") != null) {
                if (!d.media.containsKey(r.str("avatar"))) throw new Fail(400, "头像不存在，请重新上传");
                u.avatar = r.str("avatar");
            }
            if (r.str("gender") != null) {
                int g = r.num("gender", 0);
                if (g != 1 && g != 2) throw new Fail(400, "性别不正确");
                u.gender = g;
            }
            if (r.str("birthday") != null) {
                try {
                    if (LocalDate.parse(r.str("birthday")).isAfter(d.today())) throw new Fail(400, "生日不能晚于今天");
                } catch (java.time.format.DateTimeParseException e) {
                    throw new Fail(400, "生日格式错误");
                }
                u.birthday = r.str("birthday");
            }
            if (r.str("introduce") != null) {
                if (r.str("introduce").length() > 30) throw new Fail(400, "简介不能超过30个字");
                u.introduce = r.str("introduce");
            }
            if (r.str("district") != null) {
                if (district(d, r.str("district")) == null) throw new Fail(400, "地区不存在");
                u.district = r.str("district");
            }
            if (r.str("invite_code") != null && !r.str("invite_code").equals(u.inviter)) {
                String code = r.need("invite_code");
                if (u.inviter != null) throw new Fail(400, "已填写过邀请码");
                boolean found = false;
                for (User o : d.users.values()) found |= o != u && code.equalsIgnoreCase(o.inviteCode);
                if (!found) throw new Fail(400, "邀请码不存在");
                u.inviter = code.toUpperCase();
            }
            if (r.str("is_enable_push") != null) u.push = Boolean.parseBoolean(r.str("is_enable_push"));
            if (r.str("is_not_disturb") != null) u.quiet = Boolean.parseBoolean(r.str("is_not_disturb"));
            return ok("修改成功");
        });
        BackendServer.Handler upload = r -> {
            Req.Part p = r.files.isEmpty() ? null : r.files.get(0);
            if (p == null || p.data.length == 0) throw new Fail(400, "请选择要上传的图片");
            String uuid = UUID.randomUUID().toString().replace("-", "");
            d.media.put(uuid, p);
            return m("uuid", uuid, "name", r.str("name") != null ? r.str("name") : p.filename, "url", d.mediaUrl(uuid));
        };
        s.on("POST", "/v1/fe/upload/", r -> {
            r.user();
            return upload.handle(r);
        });
        s.on("POST", "/v1/upload/", r -> {
            r.user();
            return upload.handle(r);
        });
        s.on("POST", "/v1/fe/feedback/", r -> {
            User u = r.user();
            String content = r.str("content") == null ? "" : r.str("content").trim();
            List<String> album = r.list("album");
            if (content.isEmpty() && album.isEmpty()) throw new Fail(400, "请填写反馈内容");
            d.feedback.add(u.id + ": " + content + (album.isEmpty() ? "" : " " + album));
            return ok("反馈成功");
        });
        s.on("GET", "/v1/fe/invite/red_packet/overview/", r -> {
            User u = r.user();
            int n = 0;
            for (User o : d.users.values()) if (u.inviteCode.equals(o.inviter)) n++;
            return m("count", n);
        });

        // ---- wallet ----
        s.on("GET", "/v1/fe/account/", r -> m("amount", money(r.user().balance)));
        s.on("GET", "/v1/fe/account/record/", r -> records(d, r, 0));
        s.on("GET", "/v1/fe/account/divide_record/", r -> records(d, r, 2));
        s.on("GET", "/v1/fe/account/safety/", r -> {
            User u = r.user();
            return m("nickname", u.nickname, "phone_number", u.phone, "we_chat", u.wechat, "ali_pay", u.alipay);
        });
        s.on("GET", "/v1/fe/account/check/", r -> {
            User u = r.user();
            return m("amount", money(u.balance), "withdraw", !d.today().equals(u.lastWithdraw),
                    "today", d.withdrawOpen, "phone", u.phone, "we_chat", u.wechat, "ali_pay", u.alipay);
        });
        s.on("POST", "/v1/fe/account/check_code/", r -> {
            User u = r.user();
            boolean ret = r.need("sms_code").equals(d.codes.get("withdraw/" + u.phone));
            return m("ret", ret, "share_info", m("url", Data.H5 + "welfare.html?invite_code=" + u.inviteCode,
                    "title", u.nickname + "在目标挑战中赚到了钱", "description", "立个目标，坚持打卡，围观也能赚钱", "icon", d.avatar(u)));
        });
        s.on("POST", "/v1/fe/account/withdraw/", r -> {
            User u = r.user();
            BigDecimal amount = r.money("amount");
            String method = r.need("pay_method");
            if (!d.withdrawOpen) throw new Fail(400, "今日暂不可提现");
            if (!method.equals("1") && !method.equals("2")) throw new Fail(400, "不支持的提现方式");
            if ((method.equals("1") ? u.alipay : u.wechat) == null) throw new Fail(400, method.equals("1") ? "请先绑定支付宝" : "请先绑定微信");
            if (amount.compareTo(new BigDecimal(method.equals("1") ? "0.1" : "1")) < 0) throw new Fail(400, "提现金额过低");
            if (amount.compareTo(u.balance) > 0) throw new Fail(400, "余额不足");
            if (d.today().equals(u.lastWithdraw)) throw new Fail(400, "每天只能提现一次");
            if (!d.takeCode("withdraw", u.phone, r.need("sms_code"))) throw new Fail(400, "验证码错误");
            u.lastWithdraw = d.today();
            // In this stub a withdrawal only debits the in-memory balance through a record and a
            // notice; no money is moved. The reported arrive_time is just the server clock plus
            // two hours.
            d.credit(u, 6, amount.negate(), method.equals("1") ? "提现到支付宝" : "提现到微信", null);
            d.notify(u, "提现申请成功", "你的" + money(amount) + "元提现申请已受理", null);
            return m("amount", money(amount), "created_at", fmt(d.now()), "arrive_time", fmt(d.now().plusHours(2)));
        });
        s.on("POST", "/v1/fe/account/bind_wx/", r -> {
            User u = r.user();
            // The stub asks no WeChat service about the code. The bound name is the fixed prefix
            // plus the code's last four characters (see tail), so code abc12345 binds as the
            // prefix followed by 2345.
            u.wechat = "微信用户" + tail(r.need("code"));
            return m("nickname", u.wechat);
        });
        s.on("GET", "/v1/fe/account/bind_alipay/", r -> m("auth_info", "apiname=com.alipay.account.auth&app_name=mc&biz_type=openservice"
                + "&method=alipay.open.auth.sdk.code.get&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + r.user().id + "&auth_type=AUTHACCOUNT"));
        s.on("POST", "/v1/fe/account/bind_alipay/", r -> {
            User u = r.user();
            // As with WeChat, the stub makes no call to Alipay. The account name is the prefix
            // plus the code's last four characters, or the whole code when it has four or fewer.
            u.alipay = "支付宝用户" + tail(r.need("code"));
            return m("nickname", u.alipay);
        });
        s.on("POST", "/v1/fe/account/close/", r -> {
            User u = r.user();
            if (!d.takeCode("account_close", u.phone, r.need("sms_code"))) throw new Fail(400, "验证码错误");
            d.users.remove(u.id);
            d.byToken.remove(u.token);
            return ok("账号已注销");
        });

        // ---- messages: 1 like, 2 comment, 3 watch, 4 private ----
        s.on("GET", "/v1/fe/message/", r -> {
            User u = r.user();
            int type = r.num("message_type", 1);
            List<Msg> list = new ArrayList<>();
            for (Msg x : d.msgs) if (x.to == u && x.type == type) list.add(0, x);
            return r.page(list, x -> m("created_at", fmt(x.at), "message_type", x.type, "object_id", x.obj,
                    "detail_info", m("id", x.ref, "content", x.content), "sender", d.userBean(x.from)));
        });
        s.on("GET", "/v1/fe/message/unread_status/", r -> {
            User u = r.user();
            boolean unread = false;
            for (Msg x : d.msgs) unread |= x.to == u && !x.read;
            return m("unread_status", unread);
        });
        s.on("POST", "/v1/fe/message/read/", r -> {
            User u = r.user();
            int type = r.num("message_type", 0);
            String sender = r.str("sender");
            for (Msg x : d.msgs)
                if (x.to == u && (type == 0 || x.type == type) && (sender == null || sender.equals(x.from.id))) x.read = true;
            return ok("ok");
        });
        s.on("GET", "/v1/fe/message/overview/", r -> {
            User u = r.user();
            Map<String, Object> out = new LinkedHashMap<>();
            String[] names = {"like", "comment", "watch"};
            for (int t = 1; t <= 3; t++) {
                int n = 0;
                List<String> avatars = new ArrayList<>();
                for (int i = d.msgs.size() - 1; i >= 0; i--) {
                    Msg x = d.msgs.get(i);
                    if (x.to != u || x.type != t || x.read) continue;
                    n++;
                    String a = d.avatar(x.from);
                    if (a != null && avatars.size() < 3 && !avatars.contains(a)) avatars.add(a);
                }
                out.put(names[t - 1] + "_num", n);
                out.put(names[t - 1] + "_top_avatar", avatars);
            }
            return out;
        });
        s.on("GET", "/v1/fe/message/private_msg/", r -> {
            User u = r.user();
            Map<User, List<Msg>> bySender = new LinkedHashMap<>();
            for (int i = d.msgs.size() - 1; i >= 0; i--) {
                Msg x = d.msgs.get(i);
                if (x.to == u && x.type == 4) bySender.computeIfAbsent(x.from, k -> new ArrayList<>()).add(x);
            }
            return r.page(new ArrayList<>(bySender.values()), l -> {
                boolean read = true;
                for (Msg x : l) read &= x.read;
                return m("created_at", fmt(l.get(0).at), "read_status", read, "detail_info", privateInfo(l.get(0)), "sender", d.userBean(l.get(0).from));
            });
        });
        s.on("GET", "/v1/fe/message/private_msg_detail/", r -> {
            User u = r.user();
            String sender = r.need("sender_id");
            List<Msg> list = new ArrayList<>();
            for (Msg x : d.msgs) if (x.to == u && x.type == 4 && sender.equals(x.from.id)) list.add(0, x);
            return r.page(list, x -> m("created_at", fmt(x.at), "message_type", 4, "object_id", x.obj,
                    "detail_info", privateInfo(x), "sender", d.userBean(x.from)));
        });
    }

    private static Map<String, Object> login(User u) {
        return m("token", u.token, "user_id", u.id);
    }

    private static String tail(String code) {
        return code.length() > 4 ? code.substring(code.length() - 4) : code;
    }

    private static Map<String, Object> privateInfo(Msg x) {
        return m("title", x.title, "content", x.content, "subtitle", x.content, "url", x.url);
    }

    /** The district name of a province or city code, or null. */
    private static String district(Data d, String code) {
        for (Map<String, Object> p : d.districts) {
            if (code.equals(p.get("code"))) return (String) p.get("name");
            for (Object c : (List<?>) p.get("children"))
                if (code.equals(((Map<?, ?>) c).get("code"))) return p.get("name") + " " + ((Map<?, ?>) c).get("name");
        }
        return null;
    }

    private static Map<String, Object> mine(Data d, User u) {
        int age = 0;
        if (u.birthday != null) age = Period.between(LocalDate.parse(u.birthday), d.today()).getYears();
        return m("user_id", u.id, "nickname", u.nickname, "avatar_url", d.avatar(u), "gender", u.gender, "birthday", u.birthday,
                "age", age, "district", u.district == null ? null : district(d, u.district), "district_id", u.district,
                "introduce", u.introduce, "invite_code", u.inviteCode, "inviter", u.inviter, "is_enable_push", u.push,
                "is_not_disturb", u.quiet, "share_info", m("title", u.nickname + "邀请你一起立目标", "description",
                        "填写邀请码" + u.inviteCode + "，一起坚持打卡", "icon", d.avatar(u)));
    }

    private static Object records(Data d, Req r, int type) {
        User u = r.user();
        List<Record> list = new ArrayList<>();
        for (Record x : d.records) if (x.user == u && (type == 0 || x.type == type)) list.add(x);
        Collections.reverse(list);
        return r.page(list, x -> m("record_type", x.type, "amount", money(x.amount), "describe", x.describe,
                "object_id", x.obj, "created_at", fmt(x.at)));
    }
}
