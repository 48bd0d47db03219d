// Stands in for the app's backend: the in-memory state and every call of the app's EasyService
// (http/api/EasyService.kt), seeded from stubs/server/seed.json. Replies use the envelope
// {code, message, data} that http/model/HttpData reads; code 200 is success. A call that needs a
// user and has no valid access_token header gets code 1001 with a top-level errorCode 1001.
// WeChat Pay is not rebuilt: calls that lead to it return pay parameters, and nothing here marks an
// order paid. Two operator calls that the app never makes stand in for the shop's back office:
// POST /api/admin/ship (order_id[, kuaidi_id]) and POST /api/admin/aftersale (order_id, status
// 2|5|6[, refuse_reason]).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Backend {

    /** A refused call: its code (not 200) and the reason shown to the user. */
    static final class Reject extends RuntimeException {
        final int code;

        Reject(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        Object call(BackendServer.Req r, User u);
    }

    private record Route(String method, boolean needsUser, Handler handler) {
    }

    static final class User {
        int id;
        String tel, nickname, avatar_url = "", wx_openid = "", cid = "", invite_code;
        Integer inviterId;
        int silver, gold, userLevel = 1;
        long created, lastTaskAt, logSeenAt;
    }

    static final class Address {
        String id, name, phone, province, city, area, detail_address;
        int is_default;
        transient int userId;
    }

    static final class Log {
        int id, userId, taskId, reward, beanType, status; // beanType 1 gold, 2 silver; status 1 pending, 2 paid
        String title;
        long at;
        boolean run; // one executed task
    }

    static final class Order {
        int id, userId, orderType, type, status, prevStatus, goodsId, num, unitBean, beans, freight;
        int kuaidiId, isAfterSale;
        String sn, skuIds = "", skuName = "", title, thumb, money = "0.00", nickname = "", tel = "", imei = "";
        String changeCode = "", agentNumber = "", logisticsNumber = "";
        Map<String, Object> address, unsubscribe;
        long created, updated, payTime;
        final List<Map<String, Object>> track = new ArrayList<>();
        Aftersale aftersale;
    }

    static final class Aftersale {
        int id, type, reasonId, status, kuaidiId;
        String sn, reason, desc, refuseReason = "", returnNumber = "";
        List<String> images;
        long created, updated;
    }

    static final class Withdrawal {
        int id, userId, beans, status = 1;
        String sn, money;
        long created, updated;
    }

    static final class Invite {
        int id, userId, inviteeId, isJh;
        Integer bean;
        long at;
    }

    static final class Notice {
        int id, userId, type, cate;
        String title, content;
        long at;
    }

    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter SN = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final String API = "http://api.example:9501/api/";
    private static final String FILES = "http://m.example:9501";

    private final JsonObject seed;
    private final JsonObject rules;
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, long[]> smsSent = new HashMap<>();       // phone -> {code, sentAt}
    private final Map<String, Long> smsVerified = new HashMap<>();     // phone -> verifiedAt
    private final List<Address> addresses = new ArrayList<>();
    private final List<Log> logs = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private final List<Invite> invites = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private final Map<Integer, Set<Integer>> noticesRead = new HashMap<>();
    private final Map<Integer, Set<Integer>> noticesHidden = new HashMap<>();
    private final Map<Integer, LinkedHashSet<Long>> favourites = new HashMap<>();
    private final Map<Integer, Map<Long, int[]>> watched = new HashMap<>(); // user -> playlet -> {episodes, progress}
    private final Map<String, Integer> stock = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Map<String, Object>> payRecords = new ArrayList<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private final List<Map<String, Object>> agentApplications = new ArrayList<>();
    private final Set<String> popupClosed = new HashSet<>();
    private int nextId = 1;

    Backend(JsonObject seed) {
        this.seed = seed;
        this.rules = seed.getAsJsonObject("task_rules");
        for (JsonElement g : seed.getAsJsonArray("goods")) {
            for (JsonElement s : g.getAsJsonObject().getAsJsonArray("skus")) {
                JsonObject sku = s.getAsJsonObject();
                stock.put(stockKey(i(g, "id"), str(sku, "sku_ids")), i(sku, "stock"));
            }
        }
        for (JsonElement n : seed.getAsJsonArray("notices")) {
            Notice notice = new Notice();
            notice.id = i(n, "id");
            notice.type = i(n, "type");
            notice.cate = i(n, "cate");
            notice.title = str(n, "title");
            notice.content = str(n, "content");
            notice.at = LocalDateTime.parse(str(n, "created_at"), TIME).atZone(ZONE).toInstant().toEpochMilli();
            notices.add(notice);
            nextId = Math.max(nextId, notice.id + 1);
        }
        routes();
    }

    // ---------------------------------------------------------------- dispatch

    /** Runs one API call; returns {HTTP status, reply body}. */
    Object[] call(BackendServer.Req r) {
        Route route = routes.get(r.path);
        if (route == null) return new Object[]{404, envelope(404, "接口不存在: " + r.path, null)};
        if (!route.method.equals(r.method)) {
            return new Object[]{405, envelope(405, "请求方式应为 " + route.method, null)};
        }
        synchronized (this) {
            try {
                expireUnpaidOrders();
                Integer uid = tokens.get(r.token);
                User u = uid == null ? null : users.get(uid);
                if (route.needsUser && u == null) {
                    throw new Reject(1001, r.token.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
                }
                return new Object[]{200, envelope(200, "success", route.handler.call(r, u))};
            } catch (Reject e) {
                Map<String, Object> body = envelope(e.code, e.getMessage(), null);
                if (e.code == 1001) body.put("errorCode", 1001);
                return new Object[]{200, body};
            }
        }
    }

    synchronized byte[] upload(String path) {
        return uploads.get(path);
    }

    /** A seeded page as a whole HTML document, or null. */
    String page(String path) {
        JsonObject pages = seed.getAsJsonObject("pages");
        if (!pages.has(path)) return null;
        JsonObject p = pages.getAsJsonObject(path);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + str(p, "title") + "</title></head><body><h2>"
                + str(p, "title") + "</h2>" + str(p, "body") + "</body></html>";
    }

    private static Map<String, Object> envelope(int code, String message, Object data) {
        return m("code", code, "message", message, "data", data);
    }

    private void on(String method, String path, boolean needsUser, Handler h) {
        routes.put(path, new Route(method, needsUser, h));
    }

    // ---------------------------------------------------------------- the calls

    private void routes() {
        // ---- start, account, login
        on("POST", "mm/baseInfo", false, (r, u) -> seed.get("base_info"));
        on("POST", "mm/bannerList", false, (r, u) -> {
            List<JsonElement> list = new ArrayList<>();
            seed.getAsJsonArray("banners").forEach(list::add);
            list.sort(Comparator.comparingInt(b -> i(b, "sort")));
            return m("code", 200, "message", "success", "data", list);
        });
        on("POST", "mm/isTk", false, (r, u) -> m("is_tk",
                i(seed, "popup_enabled") == 1 && !popupClosed.contains(r.req("IMEI") + "|" + today()) ? 1 : 0));
        on("POST", "mm/bulletRecord", false, (r, u) -> {
            popupClosed.add(r.req("IMEI") + "|" + today());
            return m("IMEI", r.req("IMEI"), "date", today().toString());
        });
        on("POST", "mm/getCsjPrice", false, (r, u) -> {
            BigDecimal ecpm = decimal("estimate_money", r.req("estimate_money"));
            String perView = ecpm.divide(BigDecimal.valueOf(1000), 4, RoundingMode.HALF_UP).toPlainString();
            return m("estimate_money", perView);
        });
        on("POST", "mm/getAppVersion", false, (r, u) -> {
            JsonObject v = seed.getAsJsonObject("app_version");
            if (compareVersions(str(v, "version_number"), r.req("version_number")) <= 0) {
                throw new Reject(201, "已是最新版本");
            }
            return v;
        });
        on("POST", "mm/telcode", false, (r, u) -> {
            String phone = phone(r.req("phone"));
            long[] sent = smsSent.get(phone);
            if (sent != null && now() - sent[1] < 60_000) {
                throw new Reject(429, "验证码发送过于频繁，请 " + (60 - (now() - sent[1]) / 1000) + " 秒后再试");
            }
            long code = random.nextInt(1_000_000);
            smsSent.put(phone, new long[]{code, now()});
            // No text message goes out: the code only reaches the server's standard output, though
            // the reply says it was sent.
            System.out.printf("[backend] SMS code for %s: %06d%n", phone, code);
            return "验证码已发送";
        });
        on("POST", "mm/checkCode", false, (r, u) -> {
            String phone = phone(r.req("phone"));
            checkSms(phone, r.req("code"));
            smsVerified.put(phone, now());
            return "验证成功";
        });
        on("POST", "mm/login", false, (r, u) -> {
            String phone = phone(r.req("phone"));
            int type = r.optInt("type", 1);
            String openid = type == 2 ? r.req("wx_openid") : "";
            if (r.p.containsKey("code")) checkSms(phone, r.req("code"));
            else useVerified(phone);
            User user = users.values().stream().filter(x -> x.tel.equals(phone)).findFirst().orElse(null);
            if (!openid.isEmpty()) {
                User other = byOpenid(openid);
                if (other != null && other != user) throw new Reject(400, "该微信已绑定其他手机号");
            }
            if (user == null) user = newUser(phone);
            if (!openid.isEmpty()) user.wx_openid = openid;
            return loginInfo(user, newToken(user));
        });
        on("POST", "mm/wxCheck", false, (r, u) -> {
            User user = byOpenid(r.req("wx_openid"));
            return user == null ? m("tel", "", "access_token", "", "is_bind", 0) : loginInfo(user, newToken(user));
        });
        on("POST", "mm/bindCid", true, (r, u) -> {
            u.cid = r.req("cid");
            return m("cid", u.cid);
        });
        on("POST", "mm/loginOut", true, (r, u) -> {
            tokens.remove(r.token);
            return m("user_id", u.id);
        });
        on("POST", "mm/logout", true, (r, u) -> { // deletes the account
            users.remove(u.id);
            tokens.values().removeIf(id -> id == u.id);
            addresses.removeIf(a -> a.userId == u.id);
            favourites.remove(u.id);
            watched.remove(u.id);
            return m("user_id", u.id);
        });
        on("POST", "mm/liftWx", true, (r, u) -> {
            if (u.wx_openid.isEmpty()) throw new Reject(400, "当前账号未绑定微信");
            u.wx_openid = "";
            return m("wx_openid", "");
        });
        on("POST", "mm/userInfo", true, (r, u) -> userView(u));
        on("POST", "mm/updateUser", true, (r, u) -> {
            String nickname = r.opt("nickname", ""), avatar = r.opt("avatar_url", "");
            String tel = r.opt("tel", ""), openid = r.opt("wx_openid", "");
            if (nickname.isEmpty() && avatar.isEmpty() && tel.isEmpty() && openid.isEmpty()) {
                throw new Reject(400, "没有要修改的内容");
            }
            if (nickname.length() > 20) throw new Reject(400, "昵称不能超过 20 个字");
            if (!tel.isEmpty()) {
                phone(tel);
                if (tel.equals(u.tel)) throw new Reject(400, "新手机号不能与当前手机号相同");
                if (users.values().stream().anyMatch(x -> x.tel.equals(tel))) throw new Reject(400, "该手机号已被使用");
                useVerified(tel);
            }
            if (!openid.isEmpty()) {
                User other = byOpenid(openid);
                if (other != null && other != u) throw new Reject(400, "该微信已绑定其他账号");
            }
            if (!nickname.isEmpty()) u.nickname = nickname;
            if (!avatar.isEmpty()) u.avatar_url = avatar;
            if (!tel.isEmpty()) u.tel = tel;
            if (!openid.isEmpty()) u.wx_openid = openid;
            return userView(u);
        });

        // ---- invitations and agents
        on("POST", "mm/inviteCode", true, (r, u) -> m(
                "userInfo", m("id", String.valueOf(u.id), "nickname", u.nickname, "invite_code", u.invite_code,
                        "avatar_url", u.avatar_url),
                "invite_url", str(seed.getAsJsonObject("invite"), "invite_url") + "?code=" + u.invite_code,
                "invite_bean", String.valueOf(inviteBean()),
                "qr_code", FILES + "/img/qr_" + u.invite_code + ".png"));
        on("POST", "mm/bindInvite", true, (r, u) -> {
            if (u.inviterId != null) throw new Reject(400, "已绑定过邀请人");
            String code = r.req("invite_code");
            User inviter = users.values().stream().filter(x -> x.invite_code.equalsIgnoreCase(code)).findFirst()
                    .orElseThrow(() -> new Reject(400, "邀请码不存在"));
            if (inviter == u) throw new Reject(400, "不能填写自己的邀请码");
            u.inviterId = inviter.id;
            Invite inv = new Invite();
            inv.id = nextId++;
            inv.userId = inviter.id;
            inv.inviteeId = u.id;
            inv.at = now();
            invites.add(inv);
            notify(inviter, "好友接受了邀请", u.nickname + " 填写了你的邀请码，好友开通会员后你将获得 " + inviteBean() + " 金豆。");
            return m("inviter", inviter.nickname, "is_bind", 1);
        });
        on("POST", "mm/inviteLog", true, (r, u) -> {
            List<Invite> mine = myInvites(u, x -> true);
            Map<String, Object> list = page(mine.stream().map(this::inviteLogItem).collect(Collectors.toList()),
                    r.optInt("page", 1), r.optInt("limit", 10), r.path);
            return m("list", list, "invite_num", String.valueOf(mine.size()),
                    "jihuo_num", String.valueOf(mine.stream().filter(x -> x.isJh == 1).count()),
                    "get_bean", String.valueOf(mine.stream().filter(x -> x.bean != null).mapToInt(x -> x.bean).sum()));
        });
        on("POST", "mm/getInviteList", true, (r, u) -> {
            int type = r.reqInt("type");
            List<Invite> list = myInvites(u, x -> type == 1 ? x.isJh == 1 && x.bean != null
                    : type == 2 ? x.isJh == 1 && x.bean == null : x.isJh == 0);
            return page(list.stream().map(x -> {
                User f = users.get(x.inviteeId);
                return m("id", x.id, "user_id", x.userId, "invite_user_id", x.inviteeId,
                        "invite_bean", x.bean == null ? "" : String.valueOf(x.bean), "invite_time", fmt(x.at),
                        "is_jh", x.isJh, "user", f == null ? null : m("id", String.valueOf(f.id), "nickname", f.nickname,
                                "avatar_url", f.avatar_url, "tel", maskTel(f.tel)));
            }).collect(Collectors.toList()), r.optInt("page", 1), r.optInt("limit", 10), r.path);
        });
        on("POST", "mm/getInviteDetail", true, (r, u) -> {
            List<Invite> mine = myInvites(u, x -> true);
            return m("successBean", mine.stream().filter(x -> x.bean != null).mapToInt(x -> x.bean).sum(),
                    "frozenBean", (int) mine.stream().filter(x -> x.isJh == 1 && x.bean == null).count() * inviteBean(),
                    "jihuo_num", (int) mine.stream().filter(x -> x.isJh == 1).count(),
                    "dj_num", (int) mine.stream().filter(x -> x.isJh == 1 && x.bean == null).count(),
                    "no_kt_num", (int) mine.stream().filter(x -> x.isJh == 0).count());
        });
        on("POST", "mm/getAgentInfo", false, (r, u) -> {
            JsonObject a = agent(r.req("agent_number"));
            return m("id", i(a, "id"), "nickname", str(a, "nickname"), "number", i(a, "number"));
        });
        on("POST", "mm/applyAgent", true, (r, u) -> {
            Map<String, Object> app = m("id", nextId++, "user_id", u.id, "status", 0, "created_at", fmt(now()));
            for (String k : List.of("company_name", "city", "name", "phone", "reason", "introduce", "performance_target")) {
                app.put(k, r.req(k));
            }
            phone((String) app.get("phone"));
            if (agentApplications.stream().anyMatch(a -> a.get("user_id").equals(u.id))) {
                throw new Reject(400, "您已提交过申请，请耐心等待审核");
            }
            agentApplications.add(app);
            return m("id", app.get("id"), "status", 0);
        });

        // ---- addresses
        on("POST", "mm/createAddress", true, (r, u) -> {
            String id = r.opt("id", "");
            Address a = id.isEmpty() ? new Address() : address(u, id);
            a.name = r.req("name");
            a.phone = phone(r.req("phone"));
            a.province = r.req("province");
            a.city = r.req("city");
            a.area = r.req("area");
            a.detail_address = r.req("detail_address");
            int def = r.optInt("is_default", 0);
            if (id.isEmpty()) {
                a.id = String.valueOf(nextId++);
                a.userId = u.id;
                if (myAddresses(u).isEmpty()) def = 1;
                addresses.add(a);
            }
            if (def == 1) myAddresses(u).forEach(x -> x.is_default = 0);
            a.is_default = def == 1 ? 1 : a.is_default;
            return m("id", a.id);
        });
        on("POST", "mm/deleteAddress", true, (r, u) -> {
            Address a = address(u, r.req("id"));
            addresses.remove(a);
            List<Address> rest = myAddresses(u);
            if (a.is_default == 1 && !rest.isEmpty()) rest.get(0).is_default = 1;
            return m("id", a.id);
        });
        on("POST", "mm/fetchAddressList", true, (r, u) -> {
            List<Address> list = myAddresses(u);
            list.sort(Comparator.comparingInt((Address a) -> -a.is_default).thenComparing(a -> -Integer.parseInt(a.id)));
            return page(list, r.optInt("page", 1), r.optInt("limit", 10), r.path);
        });

        // ---- goods and exchange orders
        on("POST", "mm/getGoods", false, (r, u) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement g : seed.getAsJsonArray("goods")) {
                list.add(m("id", i(g, "id"), "goods_title", str(g, "goods_title"), "goods_thumb", str(g, "goods_thumb"),
                        "goods_images", g.getAsJsonObject().get("goods_images"), "goods_desc", str(g, "goods_desc"),
                        "goods_bean", i(g, "goods_bean"), "virtual_sales", str(g, "virtual_sales")));
            }
            return page(list, r.optInt("page", 1), r.optInt("limit", 10), r.path);
        });
        on("POST", "mm/getGoodsDetail", false, (r, u) -> {
            JsonObject g = goods(r.reqInt("id"));
            List<Map<String, Object>> spus = new ArrayList<>();
            for (JsonElement s : g.getAsJsonArray("spus")) {
                List<Map<String, Object>> skus = new ArrayList<>();
                for (JsonElement k : s.getAsJsonObject().getAsJsonArray("sku")) {
                    skus.add(m("id", i(k, "id"), "attr_id", i(s, "id"), "goods_id", i(g, "id"), "value", str(k, "value")));
                }
                spus.add(m("id", i(s, "id"), "attr_name", str(s, "attr_name"), "created_at", str(s, "created_at"),
                        "goods_id", i(g, "id"), "sku", skus));
            }
            Map<String, Object> d = goodsBase(g);
            d.put("goods_images", g.get("goods_images"));
            d.put("goods_spu", spus);
            return d;
        });
        on("POST", "mm/getSkuMoney", false, (r, u) -> {
            JsonObject g = goods(r.reqInt("goods_id"));
            JsonObject sku = sku(g, r.req("sku_ids"));
            return m("stock", stock.get(stockKey(i(g, "id"), str(sku, "sku_ids"))), "goods_bean", i(sku, "goods_bean"),
                    "sku_image", str(sku, "image"));
        });
        on("POST", "mm/preOrder", true, (r, u) -> {
            JsonObject g = goods(r.reqInt("goods_id"));
            String skuIds = r.opt("sku_ids", "");
            JsonObject sku = sku(g, skuIds);
            int num = quantity(r.req("num"));
            checkStock(g, sku, num);
            Map<String, Object> d = goodsBase(g);
            d.put("goods_images", String.join(",", strings(g.getAsJsonArray("goods_images"))));
            d.put("goods_bean", i(sku, "goods_bean"));
            d.put("sku", skuName(g, skuIds));
            d.put("all_goods_bean", i(sku, "goods_bean") * num + i(g, "freight"));
            d.put("yf", i(g, "freight"));
            d.put("default_address", myAddresses(u).stream().filter(a -> a.is_default == 1).findFirst().orElse(null));
            return d;
        });
        on("POST", "mm/createOrder", true, (r, u) -> {
            JsonObject g = goods(toInt("goods_id", r.req("goods_id")));
            String skuIds = r.opt("sku_ids", "");
            JsonObject sku = sku(g, skuIds);
            int num = quantity(r.req("num"));
            Address a = address(u, r.req("address_id"));
            int total = i(sku, "goods_bean") * num + i(g, "freight");
            if (toInt("all_goods_beans", r.req("all_goods_beans")) != total) {
                throw new Reject(400, "商品价格已变化，请重新下单（应付 " + total + " 银豆）");
            }
            checkStock(g, sku, num);
            if (u.silver < total) throw new Reject(402, "银豆不足，还差 " + (total - u.silver) + " 银豆，快去做任务吧");
            u.silver -= total;
            String key = stockKey(i(g, "id"), str(sku, "sku_ids"));
            stock.put(key, stock.get(key) - num);
            Order o = newOrder(u, 2, 1, 2);
            o.goodsId = i(g, "id");
            o.skuIds = norm(skuIds);
            o.skuName = skuName(g, skuIds);
            o.title = str(g, "goods_title");
            o.thumb = str(sku, "image").isEmpty() ? str(g, "goods_thumb") : str(sku, "image");
            o.num = num;
            o.unitBean = i(sku, "goods_bean");
            o.freight = i(g, "freight");
            o.beans = total;
            o.address = addressView(a);
            o.nickname = a.name;
            o.tel = a.phone;
            o.payTime = o.created;
            track(o, "已下单", "订单已提交，扣除 " + total + " 银豆，等待商家发货");
            notify(u, "兑换成功", "订单 " + o.sn + " 已提交，等待商家发货。");
            return orderGoods(o);
        });
        on("POST", "mm/getOrderList", true, (r, u) -> {
            int status = r.optInt("status", 0);
            String type = r.opt("order_type", "");
            List<Map<String, Object>> list = myOrders(u, o -> (status == 0 || o.status == status)
                    && (type.isEmpty() || String.valueOf(o.orderType).equals(type)))
                    .stream().map(this::orderInfo).collect(Collectors.toList());
            return page(list, r.optInt("page", 1), r.optInt("limit", 10), r.path);
        });
        on("POST", "mm/getOrderInfo", true, (r, u) -> orderDetail(order(u, r.reqInt("order_id"))));
        on("POST", "mm/cancleOrder", true, (r, u) -> {
            Order o = order(u, r.reqInt("order_id"));
            if (o.status != 1 && o.status != 2) throw new Reject(400, "当前订单状态不能取消");
            o.status = 6;
            refund(u, o, "订单已取消");
            return m("order_id", o.id, "status", o.status);
        });
        on("POST", "mm/confirmReceipt", true, (r, u) -> {
            Order o = order(u, r.reqInt("order_id"));
            if (o.status != 3) throw new Reject(400, "订单尚未发货，不能确认收货");
            o.status = 5;
            o.updated = now();
            track(o, "已签收", "您已确认收货，交易完成");
            return m("order_id", o.id, "status", o.status);
        });
        on("GET", "common/Kuaidi/list", false, (r, u) -> {
            String no = r.req("express_no");
            for (Order o : orders) {
                if (no.equals(o.logisticsNumber)) {
                    List<Map<String, Object>> list = new ArrayList<>(o.track);
                    java.util.Collections.reverse(list);
                    return m("name", courierName(o.kuaidiId), "express_no", no, "list", list);
                }
                if (o.aftersale != null && no.equals(o.aftersale.returnNumber)) {
                    return m("name", courierName(o.aftersale.kuaidiId), "express_no", no, "list", List.of(
                            m("time", fmt(o.aftersale.updated), "status", "已寄出", "context", "买家已寄回商品，等待平台签收")));
                }
            }
            throw new Reject(404, "未查询到该单号的物流信息");
        });
        on("POST", "mm/kuaidiList", false, (r, u) -> seed.get("couriers"));

        // ---- after-sales
        on("POST", "mm/aftersaleReason", false, (r, u) -> seed.get("aftersale_reasons"));
        on("POST", "mm/aftersaleOrder", true, (r, u) -> {
            Order o = order(u, toInt("order_id", r.req("order_id")));
            boolean reapply = o.status == 4 && o.aftersale != null && o.aftersale.status == 6;
            if (o.status != 3 && o.status != 5 && !reapply) throw new Reject(400, "当前订单状态不能申请售后");
            int reasonId = toInt("reason_id", r.req("reason_id"));
            JsonElement reason = find(seed.getAsJsonArray("aftersale_reasons"), reasonId);
            int type = toInt("type", r.req("type"));
            if (type != 1 && type != 2) throw new Reject(400, "售后类型只能是 1（退款）或 2（换货）");
            Aftersale a = new Aftersale();
            a.id = nextId++;
            a.sn = "SH" + LocalDateTime.now().format(SN) + a.id;
            a.type = type;
            a.reasonId = reasonId;
            a.reason = str(reason, "aftersale_reason");
            a.desc = r.opt("aftersale_desc", "");
            a.images = Arrays.stream(r.opt("aftersale_images", "").split(",")).map(String::trim)
                    .filter(s -> !s.isEmpty()).collect(Collectors.toList());
            if (a.images.size() > 9) throw new Reject(400, "最多上传 9 张图片");
            a.status = 1;
            a.created = a.updated = now();
            if (!reapply) o.prevStatus = o.status;
            o.status = 4;
            o.isAfterSale = 1;
            o.aftersale = a;
            o.updated = now();
            notify(u, "售后申请已提交", "订单 " + o.sn + " 的售后申请已提交，等待平台审核。");
            return List.of(m("code", 200, "msg", "售后申请已提交", "data", m("aftersale_id", a.id)));
        });
        on("POST", "mm/getAftersaleInfo", true, (r, u) -> {
            Order o = order(u, r.reqInt("order_id"));
            if (o.aftersale == null) throw new Reject(404, "该订单没有售后记录");
            return aftersaleView(o);
        });
        on("POST", "mm/revokeAftersale", true, (r, u) -> {
            Order o = order(u, r.reqInt("order_id"));
            if (o.aftersale == null || o.aftersale.status != 1) throw new Reject(400, "只有待审核的售后申请可以撤销");
            o.aftersale.status = 7;
            o.aftersale.updated = now();
            o.status = o.prevStatus;
            o.isAfterSale = 0;
            return m("code", 200, "msg", "售后申请已撤销");
        });
        on("POST", "mm/sendBack", true, (r, u) -> {
            Order o = order(u, toInt("order_id", r.req("order_id")));
            if (o.aftersale == null || o.aftersale.status != 2) throw new Reject(400, "当前售后状态不需要寄回商品");
            int kuaidi = toInt("kuaidi_id", r.req("kuaidi_id"));
            find(seed.getAsJsonArray("couriers"), kuaidi);
            o.aftersale.kuaidiId = kuaidi;
            o.aftersale.returnNumber = r.req("refund_logistics_number");
            o.aftersale.status = 3;
            o.aftersale.updated = now();
            return m("order_id", o.id, "aftersale_status", 3);
        });
        on("POST", "admin/ship", false, (r, u) -> {
            Order o = anyOrder(r.reqInt("order_id"));
            if (o.status != 2) throw new Reject(400, "只有待发货的订单可以发货");
            o.kuaidiId = r.optInt("kuaidi_id", i(seed.getAsJsonArray("couriers").get(0), "id"));
            find(seed.getAsJsonArray("couriers"), o.kuaidiId);
            o.logisticsNumber = "YT" + (100000000L + random.nextInt(900000000));
            o.status = 3;
            o.updated = now();
            track(o, "已发货", courierName(o.kuaidiId) + " 已揽收，运单号 " + o.logisticsNumber);
            notify(users.get(o.userId), "订单已发货", "订单 " + o.sn + " 已发货，运单号 " + o.logisticsNumber + "。");
            return orderInfo(o);
        });
        on("POST", "admin/aftersale", false, (r, u) -> {
            Order o = anyOrder(r.reqInt("order_id"));
            Aftersale a = o.aftersale;
            int to = r.reqInt("status");
            int from = a == null ? 0 : a.status;
            if (!(from == 1 && (to == 2 || to == 6) || from == 3 && to == 5)) {
                throw new Reject(400, "售后状态不能从 " + from + " 变为 " + to);
            }
            if (to == 6) a.refuseReason = r.req("refuse_reason");
            a.status = to;
            a.updated = now();
            User owner = users.get(o.userId);
            if (to == 5 && a.type == 1) {
                o.status = 6;
                refund(owner, o, "售后退款完成");
            } else if (to == 5) {
                o.status = 5;
            }
            if (owner != null) notify(owner, "售后进度更新", "订单 " + o.sn + "：" + aftersaleText(a.status));
            return aftersaleView(o);
        });

        // ---- VIP
        on("POST", "mm/vipSet", false, (r, u) -> {
            JsonObject vip = seed.getAsJsonObject("vip");
            return m("set", vip.get("set"), "vipGoods", vip.get("vipGoods"), "privacy", str(vip, "privacy"),
                    "cancleTime", i(vip, "cancleTime"), "default_address",
                    u == null ? null : myAddresses(u).stream().filter(a -> a.is_default == 1).findFirst().orElse(null));
        });
        on("POST", "mm/fetchVipCenter", true, (r, u) -> {
            JsonObject vip = seed.getAsJsonObject("vip");
            return m("is_vip", u.userLevel == 2 ? 1 : 0, "expire_time", "", "vip_level", u.userLevel == 2 ? 1 : 0,
                    "vip_name", u.userLevel == 2 ? str(vip, "vip_name") : "", "vip_benefits", vip.get("vip_benefits"));
        });
        on("POST", "mm/userReceive", true, (r, u) -> {
            JsonObject vipGoods = seed.getAsJsonObject("vip").getAsJsonObject("vipGoods");
            if (toInt("goods_id", r.req("goods_id")) != i(vipGoods, "id")) throw new Reject(404, "会员商品不存在");
            int type = r.reqInt("type");
            if (type != 1 && type != 2) throw new Reject(400, "领取方式只能是 1（线上）或 2（线下）");
            Order o;
            if (type == 1) {
                Address a = address(u, r.req("address_id"));
                o = newOrder(u, 1, 1, 1);
                o.address = addressView(a);
                o.nickname = a.name;
                o.tel = a.phone;
            } else {
                JsonObject agent = agent(r.req("agent_number"));
                o = newOrder(u, 1, 2, 1);
                o.nickname = r.req("nickname");
                o.tel = phone(r.req("tel"));
                o.changeCode = r.req("change_code");
                o.agentNumber = String.valueOf(i(agent, "number"));
                o.address = m("id", "", "name", o.nickname, "phone", o.tel, "province", "", "city", "", "area", "",
                        "detail_address", r.req("zt_address"), "is_default", 0);
            }
            o.imei = r.opt("imei", "");
            o.goodsId = i(vipGoods, "id");
            o.title = str(vipGoods, "goods_title");
            o.thumb = str(vipGoods, "goods_thumb");
            o.num = 1;
            o.money = money(vipGoods.get("goods_price").getAsBigDecimal());
            track(o, "已下单", type == 1 ? "会员订单已创建，等待支付" : "线下自提订单已创建，请到代理处完成支付并提货");
            return m("order_id", String.valueOf(o.id), "pay_info", type == 1 ? payParams(u, o) : null);
        });
        on("POST", "mm/listPay", true, (r, u) -> {
            Order o = order(u, toInt("order_id", r.req("order_id")));
            if (o.status != 1) throw new Reject(400, o.status == 6 ? "订单已取消" : "该订单无需支付");
            if (o.type == 2) throw new Reject(400, "线下自提订单请到代理处支付");
            return payParams(u, o);
        });
        on("POST", "mm/unsubscribe", true, (r, u) -> {
            Order o = order(u, r.reqInt("order_id"));
            if (o.orderType != 1) throw new Reject(400, "只有会员订单可以退订");
            int days = i(seed.getAsJsonObject("vip"), "unsubscribe_days");
            if (o.isAfterSale != 0 || (o.status != 1 && o.status != 2)) throw new Reject(400, "当前订单状态不能退订");
            if (now() - o.created > days * 86_400_000L) throw new Reject(400, "已超过 " + days + " 天，不能退订");
            o.status = 6;
            o.updated = now();
            if (r.p.containsKey("reason_id")) o.unsubscribe = m("reason_id", r.reqInt("reason_id"),
                    "aftersale_desc", r.opt("aftersale_desc", ""), "aftersale_images", r.opt("aftersale_images", ""));
            track(o, "已退订", "会员订单已退订");
            return m("order_id", o.id, "status", o.status);
        });
        on("POST", "mm/fetchVipOrders", true, (r, u) -> page(myOrders(u, o -> o.orderType == 1).stream()
                .map(this::vipOrderView).collect(Collectors.toList()), r.optInt("curpage", 1), r.optInt("perpage", 10), r.path));
        on("POST", "PayRecord/getPayList", true, (r, u) -> {
            List<Map<String, Object>> mine = payRecords.stream().filter(p -> p.get("user_id").equals(u.id))
                    .sorted(Comparator.comparingLong(p -> -(Long) p.get("create_time"))).collect(Collectors.toList());
            Map<String, Object> pg = page(mine, r.optInt("curpage", 1), r.optInt("perpage", 10), r.path);
            int cur = (Integer) pg.get("current_page");
            return m("count", mine.size(), "list", pg.get("data"),
                    "next_page", cur < (Integer) pg.get("last_page") ? cur + 1 : 0, "timestamp", now() / 1000);
        });

        // ---- beans, withdrawals
        on("POST", "mm/getMyBean", true, (r, u) -> {
            LocalDate yesterday = today().minusDays(1);
            return m("my_bean", String.valueOf(u.silver),
                    "yesterday_income", myLogs(u, l -> l.status == 2 && l.beanType == 2 && day(l.at).equals(yesterday))
                            .stream().mapToInt(l -> l.reward).sum(),
                    "is_new", myLogs(u, l -> l.at > u.logSeenAt).isEmpty() ? 0 : 1);
        });
        on("POST", "mm/withdrawInfo", true, (r, u) -> {
            JsonObject w = seed.getAsJsonObject("withdraw");
            return m("user_bean", u.gold, "freeze_golden_bean", withdrawals.stream()
                            .filter(x -> x.userId == u.id && x.status == 1).mapToInt(x -> x.beans).sum(),
                    "msg", str(w, "msg"), "common_problem", str(w, "common_problem"),
                    "withdraw_content", str(w, "withdraw_content"), "golden_bean_money", w.get("golden_bean_money"));
        });
        on("POST", "mm/withdraw", true, (r, u) -> withdraw(u, toInt("bean_num", r.req("bean_num"))));
        on("POST", "mm/applyWithdraw", true, (r, u) -> {
            BigDecimal amount = decimal("amount", r.req("amount"));
            BigDecimal beans = amount.divide(rate(), 6, RoundingMode.HALF_UP);
            if (beans.stripTrailingZeros().scale() > 0) throw new Reject(400, "提现金额须为 " + rate() + " 元的整数倍");
            return withdraw(u, beans.intValueExact());
        });
        on("POST", "mm/withdrawList", true, (r, u) -> page(myWithdrawals(u).stream().map(x -> m(
                        "bean_num", x.beans, "created_at", fmt(x.created), "id", x.id, "money", x.money, "order_sn", x.sn,
                        "status", x.status, "status_text", withdrawText(x.status), "updated_at", fmt(x.updated),
                        "user_id", x.userId, "bill_info", x.status == 2 ? billInfo(x) : null)).collect(Collectors.toList()),
                r.optInt("page", 1), r.optInt("limit", 10), r.path));
        on("POST", "mm/fetchWithdraws", true, (r, u) -> page(myWithdrawals(u).stream().map(x -> m(
                        "id", x.id, "user_id", x.userId, "amount", x.money, "status", x.status,
                        "remark", withdrawText(x.status), "created_at", fmt(x.created), "updated_at", fmt(x.updated)))
                .collect(Collectors.toList()), r.optInt("curpage", 1), r.optInt("perpage", 10), r.path));

        // ---- tasks
        on("POST", "mm/checkTask", true, (r, u) -> {
            long wait = taskWait(u);
            int done = doneOn(u, today());
            int code = wait > 0 ? 2 : done >= daily() ? 3 : 1;
            String message = code == 2 ? "任务冷却中，请 " + wait + " 秒后再试"
                    : code == 3 ? "今日任务已全部完成，继续观看将不再获得奖励" : "可以开始任务";
            return m("date", today().toString(), "code", code, "jg", String.valueOf(i(rules, "interval_seconds")),
                    "message", message, "djs", (int) wait);
        });
        on("POST", "mm/executeTask", true, (r, u) -> {
            long wait = taskWait(u);
            if (wait > 0) throw new Reject(400, "任务冷却中，请 " + wait + " 秒后再试");
            u.lastTaskAt = now();
            int done = doneOn(u, today());
            if (done >= daily()) return m("gold", 0, "task_status", 1);
            Log run = addLog(u, 0, str(rules, "task_title"), 2, i(rules, "silver_per_task"), 2);
            run.run = true;
            int gold = 0;
            if (done + 1 == daily()) {
                int completeDays = completedDays(u);
                for (JsonElement t : rules.getAsJsonArray("tasks")) {
                    boolean auto = t.getAsJsonObject().get("auto").getAsBoolean();
                    if ("daily".equals(str(t, "kind"))) {
                        addLog(u, i(t, "id"), str(t, "title"), 1, i(t, "gold"), auto ? 2 : 1);
                        if (auto) gold += i(t, "gold");
                    } else if ("qf".equals(str(t, "kind")) && completeDays == i(t, "days")) {
                        addLog(u, i(t, "id"), str(t, "title"), 1, i(t, "gold"), auto ? 2 : 1);
                        if (auto) gold += i(t, "gold");
                    }
                }
            }
            return m("gold", gold, "task_status", done + 1 >= daily() ? 1 : 0);
        });
        on("POST", "mm/receiveTaskReward", true, (r, u) -> {
            JsonElement t = find(rules.getAsJsonArray("tasks"), r.reqInt("task_id"));
            Log pending = myLogs(u, l -> l.taskId == i(t, "id") && l.status == 1).stream().findFirst().orElse(null);
            if (pending == null) {
                throw new Reject(400, t.getAsJsonObject().get("auto").getAsBoolean()
                        ? "该任务奖励完成后自动发放" : "任务尚未完成，暂无可领取的奖励");
            }
            credit(u, pending);
            return m("task_id", pending.taskId, "reward_beans", pending.reward, "golden_bean", u.gold);
        });
        on("POST", "mm/taskLog", true, (r, u) -> {
            int kind = toInt("status", r.opt("type", r.opt("status", "0")));
            String year = r.opt("year", ""), month = r.opt("month", "");
            List<Map<String, Object>> list = myLogs(u, l -> (kind == 0 || l.beanType == kind)
                    && (year.isEmpty() || month.isEmpty() || day(l.at).getYear() == toInt("year", year)
                    && day(l.at).getMonthValue() == toInt("month", month)))
                    .stream().map(l -> m("task_title", l.title, "updated_at", fmt(l.at), "reward_beans", l.reward,
                            "task_type", l.beanType, "status", l.status)).collect(Collectors.toList());
            u.logSeenAt = now();
            Map<String, Object> pg = page(list, r.optInt("page", 1), r.optInt("limit", 10), r.path);
            return m("data", pg.get("data"), "current_page", pg.get("current_page"), "total", pg.get("total"));
        });
        on("POST", "mm/taskDate", true, (r, u) -> {
            String[] ym = r.req("month").split("-");
            if (ym.length < 2) throw new Reject(400, "月份格式应为 yyyy-M");
            int year = toInt("month", ym[0]), month = toInt("month", ym[1]);
            Map<LocalDate, Integer> reward = new java.util.TreeMap<>();
            for (Log l : myLogs(u, l -> day(l.at).getYear() == year && day(l.at).getMonthValue() == month)) {
                reward.merge(day(l.at), l.status == 2 ? l.reward : 0, Integer::sum);
            }
            return reward.entrySet().stream().map(e -> m("date", e.getKey().toString(),
                    "status", doneOn(u, e.getKey()) >= daily() ? 1 : 0, "reward", e.getValue())).collect(Collectors.toList());
        });
        on("POST", "mm/userTask", true, (r, u) -> m("task_all_num", daily(), "incomplete_num", doneOn(u, today()),
                "invite_bean", String.valueOf(inviteBean())));
        on("POST", "mm/todayTask", true, (r, u) -> {
            int done = Math.min(doneOn(u, today()), daily());
            return m("today_task_all_num", daily(), "today_completed_num", done, "today_no_task_num", daily() - done,
                    "task_desc", str(rules, "task_desc"), "reward_beans", dailyGold(), "progress", percent(done, daily()),
                    "is_lins", false);
        });
        on("POST", "mm/fetchHomeTask", true, (r, u) -> m("task_count", daily(), "complete_count",
                Math.min(doneOn(u, today()), daily()), "total_reward", paidSum(u, l -> true),
                "today_reward", paidSum(u, l -> day(l.at).equals(today()))));
        on("POST", "mm/myTask", true, (r, u) -> myTask(u));
        on("POST", "mm/fetchTasks", true, (r, u) -> myTask(u));
        on("POST", "mm/qfTask", true, (r, u) -> {
            int all = qfDays(), done = Math.min(completedDays(u), all);
            return m("qf_task_all_num", all, "qf_completed_num", done, "qf_no_task_num", all - done,
                    "progress", percent(done, all), "accumulate_num", myLogs(u, l -> l.run).size(),
                    "beans_num", paidSum(u, l -> l.beanType == 1), "days", days(u));
        });

        // ---- dramas
        on("POST", "mm/playletTypeList", false, (r, u) -> seed.get("categories"));
        on("GET", "mm/getLocalPlayletList", false, (r, u) -> {
            int cat = r.optInt("category_id", 0);
            String kw = r.opt("keyword", "").toLowerCase();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement p : seed.getAsJsonArray("playlets")) {
                if (cat != 0 && i(p, "category_id") != cat && parentCategory(i(p, "category_id")) != cat) continue;
                if (!kw.isEmpty() && !(str(p, "title") + " " + str(p, "desc")).toLowerCase().contains(kw)) continue;
                long sid = p.getAsJsonObject().get("shortplay_id").getAsLong();
                int[] w = u == null ? null : watched.getOrDefault(u.id, Map.of()).get(sid);
                list.add(m("id", i(p, "id"), "shortplay_id", sid, "title", str(p, "title"), "desc", str(p, "desc"),
                        "cover_image", str(p, "cover_image"), "category_id", i(p, "category_id"),
                        "category_name", categoryName(i(p, "category_id")), "total", i(p, "total"), "status", i(p, "status"),
                        "episodes", w == null ? 1 : w[0], "progress", w == null ? 0 : w[1],
                        "is_collect", u != null && favourites.getOrDefault(u.id, new LinkedHashSet<>()).contains(sid) ? 1 : 0));
            }
            Map<String, Object> pg = page(list, r.optInt("page", 1), r.optInt("limit", 10), r.path);
            return m("current_page", pg.get("current_page"), "data", pg.get("data"), "total", pg.get("total"));
        });
        on("POST", "mm/getHotKeyword", false, (r, u) -> {
            List<JsonElement> list = new ArrayList<>();
            seed.getAsJsonArray("playlets").forEach(list::add);
            list.sort(Comparator.comparingLong(p -> -popularity(p.getAsJsonObject().get("shortplay_id").getAsLong())));
            List<Map<String, Object>> hot = new ArrayList<>();
            for (int k = 0; k < Math.min(8, list.size()); k++) {
                hot.add(m("id", k + 1, "shortplay_id", i(list.get(k), "shortplay_id"), "title", str(list.get(k), "title")));
            }
            return hot;
        });
        on("POST", "mm/progress", true, (r, u) -> {
            long sid = toInt("playlet_id", r.req("playlet_id"));
            JsonElement p = playlet(sid);
            int ep = toInt("episodes", r.req("episodes")), progress = toInt("progress", r.req("progress"));
            if (ep < 1 || ep > i(p, "total")) throw new Reject(400, "集数超出范围 1-" + i(p, "total"));
            if (progress < 0) throw new Reject(400, "进度不能为负数");
            watched.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).put(sid, new int[]{ep, progress});
            return m("playlet_id", sid, "episodes", ep, "progress", progress);
        });
        on("POST", "mm/playletCollect", true, (r, u) -> {
            long sid = toInt("shortplay_id", r.req("shortplay_id"));
            playlet(sid);
            LinkedHashSet<Long> fav = favourites.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
            boolean collected = !fav.remove(sid) && fav.add(sid);
            return m("shortplay_id", sid, "is_collect", collected ? 1 : 0);
        });
        on("POST", "mm/fetchUserCollections", true, (r, u) -> {
            List<Long> ids = new ArrayList<>(favourites.getOrDefault(u.id, new LinkedHashSet<>()));
            java.util.Collections.reverse(ids);
            List<Map<String, Object>> list = new ArrayList<>();
            for (long sid : ids) {
                JsonElement p = playlet(sid);
                int[] w = watched.getOrDefault(u.id, Map.of()).get(sid);
                list.add(m("playlet_id", sid, "is_collect", 1, "episodes", w == null ? 1 : w[0],
                        "progress", w == null ? 0 : w[1], "playlet", m("shortplay_id", sid, "title", str(p, "title"),
                                "desc", str(p, "desc"), "cover_image", str(p, "cover_image"), "total", i(p, "total"))));
            }
            Map<String, Object> pg = page(list, r.optInt("curpage", 1), r.optInt("perpage", 10), r.path);
            return m("current_page", pg.get("current_page"), "data", pg.get("data"), "total", pg.get("total"));
        });

        // ---- notices, feedback, uploads
        on("GET", "agent/notice/list", true, (r, u) -> {
            List<Map<String, Object>> list = visibleNotices(u).stream().map(n -> noticeView(u, n))
                    .collect(Collectors.toList());
            return m("current_page", 1, "data", list, "total", list.size(), "per_page", Math.max(list.size(), 10));
        });
        on("GET", "agent/notice/detail", true, (r, u) -> {
            int id = r.reqInt("id");
            Notice n = visibleNotices(u).stream().filter(x -> x.id == id).findFirst()
                    .orElseThrow(() -> new Reject(404, "消息不存在"));
            noticesRead.computeIfAbsent(u.id, k -> new HashSet<>()).add(n.id);
            return noticeView(u, n);
        });
        on("GET", "agent/notice/count", true, (r, u) -> m("count", (int) visibleNotices(u).stream()
                .filter(n -> !noticesRead.getOrDefault(u.id, Set.of()).contains(n.id)).count()));
        on("POST", "agent/notice/clean", true, (r, u) -> {
            List<Notice> list = visibleNotices(u);
            list.forEach(n -> noticesHidden.computeIfAbsent(u.id, k -> new HashSet<>()).add(n.id));
            return m("cleaned", list.size());
        });
        on("POST", "mm/message/clear", true, (r, u) -> {
            List<Notice> list = visibleNotices(u);
            list.forEach(n -> noticesRead.computeIfAbsent(u.id, k -> new HashSet<>()).add(n.id));
            return m("read", list.size());
        });
        on("POST", "mm/feedback", true, (r, u) -> {
            String content = r.req("content");
            if (content.length() > 500) throw new Reject(400, "反馈内容不能超过 500 字");
            Map<String, Object> f = m("id", nextId++, "user_id", u.id, "content", content,
                    "images", r.opt("images", ""), "created_at", fmt(now()));
            feedbacks.add(f);
            return m("id", f.get("id"));
        });
        on("POST", "agent/Upload/image", true, (r, u) -> {
            if (r.files.isEmpty()) throw new Reject(400, "缺少上传文件");
            String field = r.files.keySet().iterator().next();
            byte[] data = r.files.get(field);
            if (data.length == 0) throw new Reject(400, "上传文件为空");
            if (data.length > 10 * 1024 * 1024) throw new Reject(413, "图片不能超过 10MB");
            String ext = imageExt(data);
            if (ext == null) throw new Reject(415, "只能上传 jpg、png、gif 或 webp 图片");
            String path = "/uploads/u" + u.id + "_" + (nextId++) + "." + ext;
            uploads.put(path, data);
            return m("url", path, "fall_url", FILES + path);
        });
    }

    // ---------------------------------------------------------------- users, sms, tokens

    private User newUser(String phone) {
        User u = new User();
        u.id = nextId++;
        u.tel = phone;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        u.created = now();
        do {
            u.invite_code = hex(3).toUpperCase();
        } while (users.values().stream().anyMatch(x -> x != u && u.invite_code.equals(x.invite_code)));
        users.put(u.id, u);
        return u;
    }

    private String newToken(User u) {
        String token = hex(16);
        tokens.put(token, u.id);
        return token;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private Map<String, Object> loginInfo(User u, String token) {
        return m("tel", u.tel, "access_token", token, "is_bind", u.inviterId == null ? 0 : 1);
    }

    private User byOpenid(String openid) {
        return users.values().stream().filter(x -> x.wx_openid.equals(openid)).findFirst().orElse(null);
    }

    private void checkSms(String phone, String code) {
        long[] sent = smsSent.get(phone);
        if (sent == null) throw new Reject(400, "请先获取验证码");
        if (now() - sent[1] > 5 * 60_000) throw new Reject(400, "验证码已过期，请重新获取");
        if (!String.format("%06d", sent[0]).equals(code)) throw new Reject(400, "验证码错误");
        smsSent.remove(phone);
    }

    /** Uses up a checkCode confirmation of this phone made in the last ten minutes. */
    private void useVerified(String phone) {
        Long at = smsVerified.remove(phone);
        if (at == null || now() - at > 10 * 60_000) throw new Reject(400, "请先验证手机号");
    }

    private Map<String, Object> userView(User u) {
        JsonObject links = seed.getAsJsonObject("user_links");
        return m("id", String.valueOf(u.id), "nickname", u.nickname, "tel", u.tel, "user_level", u.userLevel,
                "avatar_url", u.avatar_url, "silver_beans", String.valueOf(u.silver), "golden_bean", u.gold,
                "created_at", fmt(u.created), "wx_openid", u.wx_openid, "days", days(u),
                "info", m("asset_desc", str(links, "asset_desc"), "vip_qy", str(links, "vip_qy")));
    }

    private int days(User u) {
        return (int) ChronoUnit.DAYS.between(day(u.created), today()) + 1;
    }

    // ---------------------------------------------------------------- tasks

    private int daily() {
        return i(rules, "daily_count");
    }

    private int dailyGold() {
        for (JsonElement t : rules.getAsJsonArray("tasks")) if ("daily".equals(str(t, "kind"))) return i(t, "gold");
        return 0;
    }

    private int qfDays() {
        for (JsonElement t : rules.getAsJsonArray("tasks")) if ("qf".equals(str(t, "kind"))) return i(t, "days");
        return 0;
    }

    private long taskWait(User u) {
        long left = u.lastTaskAt + i(rules, "interval_seconds") * 1000L - now();
        return u.lastTaskAt == 0 || left <= 0 ? 0 : (left + 999) / 1000;
    }

    private int doneOn(User u, LocalDate d) {
        return myLogs(u, l -> l.run && day(l.at).equals(d)).size();
    }

    /** Days on which the user finished the whole daily quota. */
    private int completedDays(User u) {
        Map<LocalDate, Long> perDay = myLogs(u, l -> l.run).stream()
                .collect(Collectors.groupingBy(l -> day(l.at), Collectors.counting()));
        return (int) perDay.values().stream().filter(n -> n >= daily()).count();
    }

    private Log addLog(User u, int taskId, String title, int beanType, int reward, int status) {
        Log l = new Log();
        l.id = nextId++;
        l.userId = u.id;
        l.taskId = taskId;
        l.title = title;
        l.beanType = beanType;
        l.reward = reward;
        l.at = now();
        logs.add(l);
        if (status == 2) credit(u, l);
        else l.status = status;
        return l;
    }

    private void credit(User u, Log l) {
        l.status = 2;
        if (l.beanType == 1) u.gold += l.reward;
        else u.silver += l.reward;
    }

    private List<Log> myLogs(User u, Predicate<Log> filter) {
        return newestFirst(logs, l -> l.userId == u.id && filter.test(l));
    }

    private int paidSum(User u, Predicate<Log> filter) {
        return myLogs(u, l -> l.status == 2 && filter.test(l)).stream().mapToInt(l -> l.reward).sum();
    }

    private Map<String, Object> myTask(User u) {
        int done = Math.min(doneOn(u, today()), daily());
        int all = qfDays(), qfDone = Math.min(completedDays(u), all);
        List<Invite> mine = myInvites(u, x -> true);
        return m("task_all_num", daily(), "completed_num", done, "no_task_num", daily() - done,
                "today_progress", percent(done, daily()), "qf_task_all_num", all, "qf_completed_num", qfDone,
                "qf_no_task_num", all - qfDone, "progress", percent(qfDone, all), "golden_bean", u.gold,
                "silver_beans", u.silver, "inviteInfo", m("invite_bean", inviteBean(), "invite_sum", mine.size(),
                        "invite_user", mine.stream().map(x -> users.get(x.inviteeId)).filter(Objects::nonNull)
                                .map(Backend::avatar).collect(Collectors.toList())),
                "invite_bean", mine.stream().filter(x -> x.bean != null).mapToInt(x -> x.bean).sum(),
                "privacy", rules.get("privacy"),
                "reward_beans", paidSum(u, l -> l.beanType == 2 && day(l.at).equals(today())));
    }

    // ---------------------------------------------------------------- invites, notices

    private int inviteBean() {
        return i(seed.getAsJsonObject("invite"), "invite_bean");
    }

    private List<Invite> myInvites(User u, Predicate<Invite> filter) {
        return newestFirst(invites, x -> x.userId == u.id && filter.test(x));
    }

    /** The user's avatar, or for one who has set none a default that this server draws. */
    private static String avatar(User u) {
        return u.avatar_url.isEmpty() ? FILES + "/img/avatar_" + u.id + ".png" : u.avatar_url;
    }

    private Map<String, Object> inviteLogItem(Invite x) {
        User f = users.get(x.inviteeId);
        return m("id", x.id, "user_id", x.userId, "invite_user_id", x.inviteeId, "invite_bean", x.bean,
                "invite_time", fmt(x.at), "is_jh", x.isJh, "user", m("id", String.valueOf(x.inviteeId),
                        "nickname", f == null ? "已注销用户" : f.nickname, "avatar_url", f == null ? "" : f.avatar_url));
    }

    private void notify(User u, String title, String content) {
        Notice n = new Notice();
        n.id = nextId++;
        n.userId = u.id;
        n.type = 2;
        n.cate = 2;
        n.title = title;
        n.content = content;
        n.at = now();
        notices.add(n);
    }

    private List<Notice> visibleNotices(User u) {
        Set<Integer> hidden = noticesHidden.getOrDefault(u.id, Set.of());
        return notices.stream().filter(n -> (n.userId == 0 || n.userId == u.id) && !hidden.contains(n.id))
                .sorted(Comparator.comparingLong((Notice n) -> -n.at)).collect(Collectors.toList());
    }

    private Map<String, Object> noticeView(User u, Notice n) {
        return m("id", n.id, "user_id", n.userId, "type", n.type, "title", n.title, "content", n.content, "cate", n.cate,
                "status", noticesRead.getOrDefault(u.id, Set.of()).contains(n.id) ? 1 : 0, "created_at", fmt(n.at),
                "updated_at", fmt(n.at), "time", fmt(n.at).substring(5, 16));
    }

    // ---------------------------------------------------------------- addresses, goods

    private List<Address> myAddresses(User u) {
        return addresses.stream().filter(a -> a.userId == u.id).collect(Collectors.toList());
    }

    private Address address(User u, String id) {
        return myAddresses(u).stream().filter(a -> a.id.equals(id)).findFirst()
                .orElseThrow(() -> new Reject(404, "收货地址不存在"));
    }

    private static Map<String, Object> addressView(Address a) {
        return m("id", a.id, "name", a.name, "phone", a.phone, "province", a.province, "city", a.city, "area", a.area,
                "detail_address", a.detail_address, "is_default", a.is_default);
    }

    private JsonObject goods(int id) {
        return find(seed.getAsJsonArray("goods"), id).getAsJsonObject();
    }

    private static Map<String, Object> goodsBase(JsonObject g) {
        Map<String, Object> d = m("id", i(g, "id"));
        for (String k : List.of("goods_title", "goods_thumb", "goods_profile", "goods_desc", "goods_bean", "goods_price",
                "created_at", "updated_at", "type", "is_assert", "virtual_sales")) {
            d.put(k, g.get(k));
        }
        return d;
    }

    private static JsonObject sku(JsonObject g, String skuIds) {
        for (JsonElement s : g.getAsJsonArray("skus")) {
            if (norm(str(s, "sku_ids")).equals(norm(skuIds))) return s.getAsJsonObject();
        }
        throw new Reject(404, g.getAsJsonArray("spus").isEmpty() ? "该商品没有规格" : "请选择完整的商品规格");
    }

    private void checkStock(JsonObject g, JsonObject sku, int num) {
        int left = stock.get(stockKey(i(g, "id"), str(sku, "sku_ids")));
        if (left < num) throw new Reject(400, left == 0 ? "该规格已售罄" : "库存不足，仅剩 " + left + " 件");
    }

    private static String skuName(JsonObject g, String skuIds) {
        Set<String> ids = new HashSet<>(Arrays.asList(norm(skuIds).split(",")));
        List<String> names = new ArrayList<>();
        for (JsonElement s : g.getAsJsonArray("spus")) {
            for (JsonElement k : s.getAsJsonObject().getAsJsonArray("sku")) {
                if (ids.contains(String.valueOf(i(k, "id")))) names.add(str(k, "value"));
            }
        }
        return String.join(" ", names);
    }

    private static String stockKey(int goodsId, String skuIds) {
        return goodsId + "|" + norm(skuIds);
    }

    private static String norm(String skuIds) {
        return Arrays.stream(skuIds.split(",")).map(String::trim).filter(s -> !s.isEmpty())
                .sorted(Comparator.comparingLong(s -> toInt("sku_ids", s))).collect(Collectors.joining(","));
    }

    private static int quantity(String v) {
        int n = toInt("num", v);
        if (n < 1 || n > 99) throw new Reject(400, "购买数量须在 1 到 99 之间");
        return n;
    }

    // ---------------------------------------------------------------- orders

    private Order newOrder(User u, int orderType, int type, int status) {
        Order o = new Order();
        o.id = nextId++;
        o.userId = u.id;
        o.orderType = orderType;
        o.type = type;
        o.status = status;
        o.created = o.updated = now();
        o.sn = "FS" + LocalDateTime.now().format(SN) + String.format("%04d", o.id % 10000);
        orders.add(o);
        return o;
    }

    private List<Order> myOrders(User u, Predicate<Order> filter) {
        return newestFirst(orders, o -> o.userId == u.id && filter.test(o));
    }

    private Order order(User u, int id) {
        return myOrders(u, o -> o.id == id).stream().findFirst().orElseThrow(() -> new Reject(404, "订单不存在"));
    }

    private Order anyOrder(int id) {
        return orders.stream().filter(o -> o.id == id).findFirst().orElseThrow(() -> new Reject(404, "订单不存在"));
    }

    private void track(Order o, String status, String context) {
        o.track.add(m("time", fmt(now()), "status", status, "context", context));
    }

    /** Gives back the beans and the stock of a cancelled or refunded exchange order. */
    private void refund(User u, Order o, String why) {
        o.updated = now();
        track(o, why, o.beans > 0 ? "已退回 " + o.beans + " 银豆" : why);
        if (o.beans <= 0) return;
        if (u != null) u.silver += o.beans;
        stock.merge(stockKey(o.goodsId, o.skuIds), o.num, Integer::sum);
    }

    /** Online VIP orders left unpaid past the payment limit (cancleTime minutes) are cancelled. */
    private void expireUnpaidOrders() {
        long limit = i(seed.getAsJsonObject("vip"), "cancleTime") * 60_000L;
        for (Order o : orders) {
            if (o.status == 1 && o.type == 1 && now() - o.created > limit) {
                o.status = 6;
                o.updated = now();
                track(o, "已取消", "超时未支付，订单已自动取消");
            }
        }
    }

    private Map<String, Object> payParams(User u, Order o) {
        JsonObject pay = seed.getAsJsonObject("pay");
        String nonce = hex(16);
        // The prepay id is made up here instead of being issued by WeChat Pay's order call, so
        // WeChat Pay knows nothing of it.
        String prepay = "wx" + LocalDateTime.now().format(SN) + hex(8);
        String ts = String.valueOf(now() / 1000);
        String plain = "appid=" + str(pay, "app_id") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + str(pay, "partner_id") + "&prepayid=" + prepay + "&timestamp=" + ts + "&key=" + str(pay, "key");
        payRecords.add(m("user_id", u.id, "create_time", now() / 1000, "id", prepay, "pay_amount", o.money,
                "pay_type", "wechat", "product_name", o.title, "status", "0"));
        return m("prepayId", prepay, "appId", str(pay, "app_id"), "partnerId", str(pay, "partner_id"),
                "packageValue", "Sign=WXPay", "nonceStr", nonce, "timeStamp", ts, "sign", md5(plain).toUpperCase());
    }

    private Map<String, Object> orderGoods(Order o) {
        return m("id", o.id, "order_id", o.id, "goods_id", o.goodsId, "goods_sku_bean", o.unitBean,
                "goods_title", o.title, "goods_cover", o.thumb, "goods_thumb", o.thumb, "goods_sku_name", o.skuName,
                "goods_num", o.num, "num", o.num, "goods_price", o.money, "total_price", o.orderType == 1 ? o.money
                        : String.valueOf(o.beans), "created_at", fmt(o.created), "updated_at", fmt(o.updated),
                "after_sale_id", o.aftersale == null ? 0 : o.aftersale.id,
                "after_sale_status", o.aftersale == null ? 0 : o.aftersale.status);
    }

    private Map<String, Object> orderInfo(Order o) {
        return m("id", o.id, "aftersale", o.aftersale == null ? null : m("id", o.aftersale.id,
                        "aftersale_sn", o.aftersale.sn, "type", o.aftersale.type, "status", o.aftersale.status),
                "order_sn", o.sn, "user_id", o.userId, "address_id", o.address == null ? "" : o.address.get("id"),
                "created_at", fmt(o.created), "status", o.status, "type", o.type, "is_after_sale", o.isAfterSale,
                "money", o.money, "beans", o.beans, "nickname", o.nickname, "tel", o.tel, "imei", o.imei,
                "change_code", o.changeCode, "agent_number", o.agentNumber, "reward", "0", "updated_at", fmt(o.updated),
                "goods_id", o.goodsId, "reason", o.aftersale == null ? "" : o.aftersale.reason,
                "order_type", o.orderType, "freight", String.valueOf(o.freight), "num", o.num,
                "logistics_number", o.logisticsNumber, "kuaidi_id", String.valueOf(o.kuaidiId), "goods", orderGoods(o));
    }

    private Map<String, Object> orderDetail(Order o) {
        Map<String, Object> d = orderInfo(o);
        JsonObject agent = o.agentNumber.isEmpty() ? null : agent(o.agentNumber);
        Map<String, Object> address = o.address == null ? m("id", "", "name", "", "phone", "", "province", "",
                "city", "", "area", "", "detail_address", "", "is_default", 0) : o.address;
        d.put("address_id", o.address == null || "".equals(o.address.get("id")) ? 0 : toInt("id", (String) o.address.get("id")));
        d.put("kuaidi_id", o.kuaidiId);
        d.put("order_status", o.status);
        d.put("after_sale_status", o.aftersale == null ? 0 : o.aftersale.status);
        d.put("pay_time", o.payTime == 0 ? "" : fmt(o.payTime));
        d.put("pay_type", o.orderType == 1 ? 1 : 0);
        d.put("order_amount", o.orderType == 1 ? o.money : String.valueOf(o.beans));
        d.put("total_amount", o.orderType == 1 ? o.money : String.valueOf(o.beans));
        d.put("address_info", address);
        d.put("address", address);
        d.put("kuaidi", o.kuaidiId == 0 ? List.of() : List.of(m("id", o.kuaidiId, "name", courierName(o.kuaidiId))));
        d.put("agent", agent == null ? m("id", "", "tel", "", "nickname", "")
                : m("id", String.valueOf(i(agent, "id")), "tel", str(agent, "tel"), "nickname", str(agent, "nickname")));
        return d;
    }

    private Map<String, Object> vipOrderView(Order o) {
        Map<String, Object> g = orderGoods(o);
        return m("id", o.id, "order_sn", o.sn, "user_id", o.userId, "order_status", o.status,
                "after_sale_status", g.get("after_sale_status"), "pay_time", o.payTime == 0 ? "" : fmt(o.payTime),
                "pay_type", 1, "created_at", fmt(o.created), "updated_at", fmt(o.updated), "order_amount", o.money,
                "total_amount", o.money, "order_detail", List.of(m("id", o.id, "order_id", o.id, "goods_id", o.goodsId,
                        "goods_name", o.title, "goods_cover", o.thumb, "goods_num", o.num, "goods_price", o.money,
                        "total_price", o.money, "created_at", fmt(o.created), "updated_at", fmt(o.updated),
                        "after_sale_id", g.get("after_sale_id"), "after_sale_status", g.get("after_sale_status"))));
    }

    private Map<String, Object> aftersaleView(Order o) {
        Aftersale a = o.aftersale;
        Map<String, Object> goods = m("goods_id", o.goodsId, "goods_price", new BigDecimal(o.money).intValue(),
                "goods_sku_bean", o.unitBean, "goods_name", o.title, "goods_image", o.thumb, "spec_value", o.skuName,
                "goods_title", o.title, "goods_sku_name", o.skuName, "num", o.num, "goods_thumb", o.thumb);
        return m("id", a.id, "order_id", o.id, "order_sn", o.sn, "aftersale_sn", a.sn, "user_id", o.userId,
                "type", a.type, "reason_id", a.reasonId, "reason", a.reason, "refund", a.type == 1 ? "退款" : "换货",
                "status", a.status, "remark", "", "images", String.join(",", a.images), "aftersale_desc", a.desc,
                "refund_money", o.orderType == 1 ? o.money : String.valueOf(o.beans), "desc", aftersaleText(a.status),
                "refund_logistics_number", a.returnNumber, "aftersale_images", a.images,
                "express_name", a.kuaidiId == 0 ? "" : courierName(a.kuaidiId), "express_no", a.returnNumber,
                "express_phone", "", "express_images", "", "refuse_reason", a.refuseReason,
                "created_at", fmt(a.created), "updated_at", fmt(a.updated), "goods_info", goods, "goods", goods,
                "platform_info", seed.get("platform_info"), "order_info", orderInfo(o),
                "order", m("status", o.status, "order_sn", o.sn, "created_at", fmt(o.created)),
                "kuaidi", m("id", a.kuaidiId, "name", a.kuaidiId == 0 ? "" : courierName(a.kuaidiId)));
    }

    private static String aftersaleText(int status) {
        return switch (status) {
            case 1 -> "售后申请已提交，等待平台审核";
            case 2 -> "平台已同意，请寄回商品并填写快递单号";
            case 3 -> "商品已寄回，等待平台签收";
            case 5 -> "售后已完成";
            case 6 -> "平台已拒绝本次售后申请";
            case 7 -> "售后申请已撤销";
            default -> "";
        };
    }

    private String courierName(int id) {
        return str(find(seed.getAsJsonArray("couriers"), id), "name");
    }

    private JsonObject agent(String number) {
        for (JsonElement a : seed.getAsJsonArray("agents")) {
            if (String.valueOf(i(a, "number")).equals(number.trim())) return a.getAsJsonObject();
        }
        throw new Reject(404, "代理商不存在");
    }

    // ---------------------------------------------------------------- withdrawals

    private BigDecimal rate() {
        return seed.getAsJsonObject("withdraw").get("golden_bean_money").getAsBigDecimal();
    }

    private Map<String, Object> withdraw(User u, int beans) {
        int min = i(seed.getAsJsonObject("withdraw"), "min_beans");
        if (u.wx_openid.isEmpty()) throw new Reject(201, "请先绑定微信");
        if (beans < min) throw new Reject(400, "最低提现 " + min + " 金豆");
        if (beans > u.gold) throw new Reject(402, "金豆不足，当前可提现 " + u.gold + " 金豆");
        u.gold -= beans;
        Withdrawal w = new Withdrawal();
        w.id = nextId++;
        w.userId = u.id;
        w.beans = beans;
        w.money = money(rate().multiply(BigDecimal.valueOf(beans)));
        w.sn = "TX" + LocalDateTime.now().format(SN) + w.id;
        w.created = w.updated = now();
        withdrawals.add(w);
        notify(u, "提现申请已提交", "提现 " + beans + " 金豆（" + w.money + " 元）已提交，等待审核。");
        return m("msg", "提现申请已提交，等待审核", "order_sn", w.sn);
    }

    /**
     * What WeChat opens for a withdrawal awaiting the user's confirmation (status 2): WeChat Pay's
     * merchant transfer, whose package WeChat Pay would issue; it is not rebuilt, so the package is
     * the withdrawal's number signed with the pay key.
     */
    private Map<String, Object> billInfo(Withdrawal w) {
        JsonObject pay = seed.getAsJsonObject("pay");
        return m("businessType", "requestMerchantTransfer", "query", "mchId=" + str(pay, "partner_id") + "&appId="
                + str(pay, "app_id") + "&package=" + md5(w.sn + "&key=" + str(pay, "key")));
    }

    private List<Withdrawal> myWithdrawals(User u) {
        return newestFirst(withdrawals, x -> x.userId == u.id);
    }

    private static String withdrawText(int status) {
        return status == 1 ? "待审核" : status == 2 ? "待确认收款" : "打款成功";
    }

    // ---------------------------------------------------------------- dramas

    private JsonElement playlet(long shortplayId) {
        for (JsonElement p : seed.getAsJsonArray("playlets")) {
            if (p.getAsJsonObject().get("shortplay_id").getAsLong() == shortplayId) return p;
        }
        throw new Reject(404, "短剧不存在");
    }

    private int parentCategory(int id) {
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            for (JsonElement ch : c.getAsJsonObject().getAsJsonArray("children")) if (i(ch, "id") == id) return i(c, "id");
        }
        return 0;
    }

    private String categoryName(int id) {
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            if (i(c, "id") == id) return str(c, "name");
            for (JsonElement ch : c.getAsJsonObject().getAsJsonArray("children")) if (i(ch, "id") == id) return str(ch, "name");
        }
        return "";
    }

    /** Favourites count three, saved watch points one. */
    private long popularity(long shortplayId) {
        return 3L * favourites.values().stream().filter(s -> s.contains(shortplayId)).count()
                + watched.values().stream().filter(w -> w.containsKey(shortplayId)).count();
    }

    // ---------------------------------------------------------------- small helpers

    /** One page of a list, with the paging fields the app's list beans carry. */
    private static Map<String, Object> page(List<?> all, int page, int limit, String path) {
        page = Math.max(1, page);
        limit = limit <= 0 ? 10 : Math.min(limit, 100);
        int total = all.size(), last = Math.max(1, (total + limit - 1) / limit);
        int from = Math.min(total, (page - 1) * limit), to = Math.min(total, from + limit);
        String url = API + path + "?page=";
        return m("current_page", page, "data", new ArrayList<>(all.subList(from, to)), "first_page_url", url + 1,
                "from", from < to ? from + 1 : 0, "last_page", last, "last_page_url", url + last,
                "next_page_url", page < last ? url + (page + 1) : null, "path", API + path, "per_page", limit,
                "prev_page_url", page > 1 ? url + (page - 1) : null, "to", from < to ? to : 0, "total", total);
    }

    /** The matching items of a list kept in creation order, newest first. */
    private static <T> List<T> newestFirst(List<T> all, Predicate<T> filter) {
        List<T> list = all.stream().filter(filter).collect(Collectors.toList());
        java.util.Collections.reverse(list);
        return list;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) map.put((String) kv[k], kv[k + 1]);
        return map;
    }

    private static JsonElement find(JsonArray array, int id) {
        for (JsonElement e : array) if (i(e, "id") == id) return e;
        throw new Reject(404, "记录不存在: " + id);
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static int i(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    private static List<String> strings(JsonArray a) {
        List<String> list = new ArrayList<>();
        a.forEach(e -> list.add(e.getAsString()));
        return list;
    }

    private static int toInt(String key, String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Reject(400, "参数 " + key + " 不是整数");
        }
    }

    private static BigDecimal decimal(String key, String v) {
        try {
            BigDecimal d = new BigDecimal(v.trim());
            if (d.signum() < 0) throw new Reject(400, "参数 " + key + " 不能为负数");
            return d;
        } catch (NumberFormatException e) {
            throw new Reject(400, "参数 " + key + " 不是数字");
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String phone(String v) {
        if (!v.matches("1[3-9]\\d{9}")) throw new Reject(400, "请输入正确的手机号");
        return v;
    }

    private static String maskTel(String tel) {
        return tel.length() == 11 ? tel.substring(0, 3) + "****" + tel.substring(7) : tel;
    }

    private static int percent(int part, int all) {
        return all <= 0 ? 0 : part * 100 / all;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? leadingInt(x[k]) : 0, q = k < y.length ? leadingInt(y[k]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int leadingInt(String s) {
        String digits = s.replaceAll("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static String imageExt(byte[] d) {
        if (d.length > 3 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) return "jpg";
        if (d.length > 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "png";
        if (d.length > 6 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return "gif";
        if (d.length > 12 && d[0] == 'R' && d[1] == 'I' && d[8] == 'W' && d[9] == 'E') return "webp";
        return null;
    }

    private static String md5(String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    private static LocalDate day(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZONE).toLocalDate();
    }

    private static String fmt(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZONE).format(TIME);
    }
}
