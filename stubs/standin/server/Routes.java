// Stand-in for the app's backend (no real server exists): the table from request path to collection and operation.
// Generic handlers (add / upd / get / del / set / page / mark) are parameterised per path; a few paths have their own.
// Item fields are the JSON names of the app's request and response classes (po/*, domain/*, *Rep, *Response).
// RSA params can't be read here: a password sign-in takes the account signed in last; an SMS sign-in, reset or
// register takes the mobile of its SMS, which the image-code check (plain params) named. Codes go to the console.
// Money never moves for the user's own payments: they stay unpaid (balance pay: 7010), save an envelope paid from the
// envelope balance and an order (coins, service, demand) paid from the wallet (refused above them; a service or demand
// order's amount reaches the seller's wallet when the buyer's final payment completes it, or back to the buyer's when the
// order is closed or refunded before); only envelopes the seed's users paid for share out to their openers (envelope
// balance), and the share plans they paid for reward their sharers (share income). A withdrawal takes from the balance
// it names (above it: -15).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Maps each request path to a handler and answers every call with a response envelope. The
 * constructor fills the table section by section, and a later registration for the same path
 * replaces the earlier one: chat() looks up the order place and pay handlers that trade()
 * registered and wraps them, so trade() must run first. Pushes hooks the table after all sections
 * are in. call() tries the path as given, then with ".do" appended; an unknown path gets code 400.
 * It builds a Ctx from the form, and for a signed-in caller that sends a non-zero curLng and
 * curLat it records that place on the account. A returned JsonElement goes through links(), which
 * makes web-view page URLs absolute on this server, while a thrown Fail becomes an envelope
 * carrying its own code, message and data.
 */
final class Routes {
    interface H { Object run(Ctx c); }

    static final class Fail extends RuntimeException {
        final int code;
        final Object data;
        Fail(int code, String msg) { this(code, msg, null); }
        Fail(int code, String msg, Object data) { super(msg); this.code = code; this.data = data; }
    }

    /** One call: the envelope's fields, params as JSON (empty when encrypted), the caller's account. */
    final class Ctx {
        final String path;
        final JsonObject p;
        final boolean encrypted;
        final JsonObject user;
        final String token;
        Ctx(String path, Map<String, String> form) {
            this.path = path;
            this.encrypted = "1".equals(form.get("encrypt"));
            this.p = encrypted ? new JsonObject() : BackendServer.parseJson(form.getOrDefault("params", "{}"));
            this.token = form.getOrDefault("token", "");
            this.user = store.userByToken(token);
        }
        String s(String k) {
            JsonElement e = p.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        int i(String k, int def) {
            try { return Integer.parseInt(s(k).replaceAll("\\.0+$", "")); } catch (NumberFormatException e) { return def; }
        }
        double d(String k) {
            try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { return 0; }
        }
        JsonObject me() {
            if (user == null) throw new Fail(-2, "登录信息失效，请重新登录");
            return user;
        }
        int meId() { return me().get("userId").getAsInt(); }
    }

    private static final Set<String> ENVELOPE = new HashSet<>(Arrays.asList(
            "pageNum", "pageSize", "curLng", "curLat", "areaLocation", "orderField", "orderType", "keyword",
            "token", "page", "groupRole", "searchType", "searchContent", "clientType", "payPassword", "payment", "appTradeType"));
    private static final String[] PAGES = {"/static/", "/share/", "/mShareTaskDetail/", "/transmit/", "/yfpaper/"};

    private final BackendServer server;
    private final Store store;
    private final Map<String, H> table = new HashMap<>();

    Routes(BackendServer server) {
        this.server = server;
        this.store = server.store;
        config(); account(); user(); demand(); service(); emergent(); trade(); content(); chat(); nest(); gift(); share();
        new Pushes(store).hook(table);
    }

    JsonObject call(String path, Map<String, String> form) {
        H h = table.get(path);
        if (h == null && !path.endsWith(".do")) h = table.get(path + ".do");
        if (h == null) return BackendServer.envelope(400, "对应的请求不存在", null);
        try {
            Ctx c = new Ctx(path, form);
            if (c.user != null && c.d("curLng") != 0 && c.d("curLat") != 0) {  // the user's last known place (nearby users)
                c.user.addProperty("userLng", c.d("curLng"));
                c.user.addProperty("userLat", c.d("curLat"));
            }
            Object data = h.run(c);
            return BackendServer.envelope(0, "", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? links((JsonElement) data) : data);
        } catch (Fail f) {
            return BackendServer.envelope(f.code, f.getMessage(), f.data);
        }
    }

    /** Links the app opens in a web view: a page path ("static/faqlists") made absolute on this server; a news item's page. */
    private JsonElement links(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(links(x));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            JsonElement v = x.getValue();
            if (x.getKey().toLowerCase().endsWith("url") && v.isJsonPrimitive() && isPage("/" + v.getAsString())) v = new JsonPrimitive(server.baseUrl() + v.getAsString());
            o.add(x.getKey(), links(v));
        }
        if (o.has("newsId") && o.has("newsUrl") && str(o, "newsUrl", "").isEmpty()) o.addProperty("newsUrl", server.baseUrl() + "static/news?newsId=" + o.get("newsId").getAsString());
        return o;
    }

    static boolean isPage(String path) {
        for (String p : PAGES) if (path.startsWith(p)) return true;
        return false;
    }

    /** The web-view pages (viewServerUrl paths): static texts from the seed, shared items from the store. */
    String html(String path, String query) {
        String title = path, body = "";
        JsonObject texts = store.seed.has("pages") ? store.seed.getAsJsonObject("pages") : new JsonObject();
        String key = path.substring(path.lastIndexOf('/') + 1);
        if (texts.has(key)) {
            title = texts.getAsJsonObject(key).get("title").getAsString();
            body = texts.getAsJsonObject(key).get("content").getAsString();
        } else if (query != null && query.contains("=")) {
            String[] kv = query.split("&")[0].split("=", 2);
            String coll = kv[0].replace("Id", "");
            JsonObject item = store.find(coll.equals("shareTask") ? "shareTask" : coll, kv[0], kv[1]);
            if (item != null) {
                title = str(item, coll + "Title", str(item, "taskName", title));
                body = esc(str(item, coll + "Desc", str(item, coll + "Content", "")));
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><div>" + body + "</div></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String str(JsonObject o, String k, String def) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : def;
    }

    // ---- table helpers ----

    private void on(H h, String... paths) {
        for (String p : paths) table.put(p, h);
    }

    private static H A(H h) {
        return c -> { c.me(); return h.run(c); };
    }

    private static H ok() {
        return c -> null;
    }

    private static H fail(int code, String msg) {
        return c -> { throw new Fail(code, msg); };
    }

    /** "k=v" pairs; v may be @me, @now, @lng, @lat, ?param, or a number / text. */
    private Object value(Ctx c, String v) {
        switch (v) {
            case "@me": return c.meId();
            case "@now": return System.currentTimeMillis();
            case "@lng": return c.d("curLng");
            case "@lat": return c.d("curLat");
            default:
                if (v.startsWith("?")) return c.s(v.substring(1));
                try { return Integer.parseInt(v); } catch (NumberFormatException e) { return v; }
        }
    }

    private void assign(Ctx c, JsonObject item, String... kv) {
        for (String s : kv) {
            int i = s.indexOf('=');
            Object v = value(c, s.substring(i + 1));
            item.add(s.substring(0, i), v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(String.valueOf(v)));
        }
    }

    private JsonObject fromParams(Ctx c) {
        JsonObject item = new JsonObject();
        for (Map.Entry<String, JsonElement> e : c.p.entrySet()) {
            if (!ENVELOPE.contains(e.getKey())) item.add(e.getKey(), e.getValue());
        }
        return item;
    }

    /** Account fields a request may not rewrite. */
    private static boolean owner(String key) {
        return key.equals("userId") || key.endsWith("UserId");
    }

    private H add(String coll, String idKey, String... kv) {
        return A(c -> {
            JsonObject item = fromParams(c);
            item.remove(idKey);
            assign(c, item, "createTime=@now", "updateTime=@now");  // the lists' 最新 order (updateTime) counts a new item from now
            assign(c, item, kv);
            return store.insert(coll, idKey, item);
        });
    }

    private JsonObject must(Ctx c, String coll, String idKey) {
        JsonObject o = store.find(coll, idKey, c.s(idKey));
        if (o == null) throw new Fail(-4, "数据不存在");
        return o;
    }

    private H upd(String coll, String idKey, String... kv) {
        return A(c -> {
            JsonObject o = must(c, coll, idKey);
            for (Map.Entry<String, JsonElement> e : fromParams(c).entrySet()) if (!owner(e.getKey())) o.add(e.getKey(), e.getValue());
            assign(c, o, "updateTime=@now");
            assign(c, o, kv);
            return o;
        });
    }

    private H get(String coll, String idKey) {
        return c -> must(c, coll, idKey);
    }

    private H del(String coll, String idKey) {
        return A(c -> { store.remove(coll, must(c, coll, idKey)); return null; });
    }

    /** Deletes a comment of coll; the item it belongs to (its field itemField, parentColl's parentKey) counts one fewer. */
    private H delComment(String coll, String itemField, String parentColl, String parentKey, String countField) {
        return c -> {
            JsonObject comment = store.find(coll, "commentId", c.s("commentId"));
            JsonObject parent = comment == null ? null : store.find(parentColl, parentKey, str(comment, itemField, ""));
            Object out = del(coll, "commentId").run(c);
            if (parent != null) bump(parent, countField, -1);
            return out;
        };
    }

    private H set(String coll, String idKey, String... kv) {
        return A(c -> { JsonObject o = must(c, coll, idKey); assign(c, o, kv); return o; });
    }

    /** A flag of the caller on one item (favorite, follow); toggled off with on=false. */
    private H mark(String coll, String key, boolean on) {
        return A(c -> {
            JsonObject found = null;
            for (JsonObject o : store.findAll(coll, key, c.s(key))) if (o.get("userId").getAsInt() == c.meId()) found = o;
            if (on && found == null) {
                JsonObject o = new JsonObject();
                o.addProperty(key, c.s(key));
                assign(c, o, "userId=@me", "createTime=@now");
                store.insert(coll, coll + "Id", o);
            } else if (!on && found != null) {
                store.remove(coll, found);
            }
            return null;
        });
    }

    /** Items of coll matching conds ("field=v", "field!=v", v as in value()) and the generic param filters. */
    private List<JsonObject> filter(Ctx c, String coll, String... conds) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> used = new HashSet<>();
        for (String s : conds) if (s.contains("=?")) used.add(s.substring(s.indexOf("=?") + 2));
        String kw = c.s("keyword").isEmpty() ? c.s("searchContent") : c.s("keyword");
        synchronized (store) {
            Set<String> fields = new HashSet<>();  // the params that name a field of the collection's items filter on it
            for (JsonObject o : store.list(coll)) fields.addAll(o.keySet());
            next:
            for (JsonObject o : store.list(coll)) {
                for (String s : conds) {
                    boolean neg = s.contains("!=");
                    int i = s.indexOf(neg ? "!=" : "=");
                    String want = String.valueOf(value(c, s.substring(i + (neg ? 2 : 1))));
                    String have = str(o, s.substring(0, i), "");
                    if (have.equals(want) == neg) continue next;
                }
                for (Map.Entry<String, JsonElement> e : c.p.entrySet()) {
                    String k = e.getKey(), v = c.s(k);
                    if (ENVELOPE.contains(k) || used.contains(k) || v.isEmpty()) continue;
                    if ((k.endsWith("Category") || k.endsWith("Id")) && v.equals("0")) continue;
                    if (k.endsWith("Min") || k.endsWith("Max")) {
                        String f = k.substring(0, k.length() - 3);
                        double have = num(o, f), lim = c.d(k);
                        if (k.endsWith("Min") ? have < lim : have > lim) continue next;
                    } else if (fields.contains(k) && (!o.has(k) || o.get(k).isJsonNull()
                            || !o.get(k).isJsonObject() && !o.get(k).isJsonArray() && !o.get(k).getAsString().equals(v))) {
                        continue next;
                    }
                }
                if (!kw.isEmpty() && !o.toString().contains(kw)) continue;
                out.add(o);
            }
        }
        String field = c.s("orderField");
        if (!field.isEmpty()) {
            String f = out.stream().anyMatch(o -> o.has(field)) ? field : "createTime";
            int sign = "ASC".equalsIgnoreCase(c.s("orderType")) ? 1 : -1;
            out.sort((a, b) -> sign * Double.compare(num(a, f), num(b, f)));
        }
        return out;
    }

    /** Metres from the caller's curLng/curLat to the item's point; -1 when either is unknown. */
    private static int distance(Ctx c, JsonObject o, String lngKey, String latKey) {
        double lng = num(o, lngKey), lat = num(o, latKey), myLng = c.d("curLng"), myLat = c.d("curLat");
        if (lng == 0 && lat == 0 || myLng == 0 && myLat == 0) return -1;
        double dLat = Math.toRadians(lat - myLat), dLng = Math.toRadians(lng - myLng);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(myLat)) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    private static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** PageData: pageRows, pageNum, pageSize, and userHeadList (the accounts the rows name). */
    private JsonObject pageOf(Ctx c, List<JsonObject> all) {
        int num = Math.max(1, c.i("pageNum", 1)), size = Math.max(1, c.i("pageSize", 10));
        JsonArray rows = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) rows.add(all.get(i));
        JsonObject page = new JsonObject();
        page.add("pageRows", rows);
        page.addProperty("pageNum", num);
        page.addProperty("pageSize", size);
        page.addProperty("totalCount", all.size());
        page.addProperty("pageCount", (all.size() + size - 1) / size);
        Set<Integer> ids = new HashSet<>();
        JsonArray heads = new JsonArray();
        for (JsonElement r : rows) {
            for (Map.Entry<String, JsonElement> e : r.getAsJsonObject().entrySet()) {
                if ((e.getKey().equals("userId") || e.getKey().endsWith("UserId")) && e.getValue().isJsonPrimitive()) {
                    try {
                        JsonObject u = store.user(e.getValue().getAsInt());
                        if (u != null && ids.add(e.getValue().getAsInt())) heads.add(u);
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        page.add("userHeadList", heads);
        return page;
    }

    private H page(String coll, String... conds) {
        return c -> pageOf(c, filter(c, coll, conds));
    }

    private H minePage(String coll, String... conds) {
        return A(page(coll, conds));
    }

    /** The map's pins: the items of coll inside the box the app sends (southwest/northeast corners; all without one), as listKey with all their heads. */
    private H pins(String coll, String listKey, String... conds) {
        return c -> {
            List<JsonObject> l = filter(c, coll, conds);
            if (c.d("northeastLng") != 0 || c.d("northeastLat") != 0) l.removeIf(o -> num(o, coll + "Lng") < c.d("southwestLng") || num(o, coll + "Lng") > c.d("northeastLng")
                    || num(o, coll + "Lat") < c.d("southwestLat") || num(o, coll + "Lat") > c.d("northeastLat"));
            c.p.addProperty("pageSize", Math.max(1, l.size()));
            return obj(listKey, filterArray(l), "userHeadList", pageOf(c, l).get("userHeadList"));
        };
    }

    private H seedList(String key) {
        return c -> store.seedArray(key);
    }

    /** A public view of an account (no secrets are kept, so it is the stored object). */
    private JsonObject head(JsonElement userId) {
        JsonObject u = userId == null || userId.isJsonNull() ? null : store.user(userId.getAsInt());
        return u == null ? new JsonObject() : u;
    }

    private JsonObject share(String path, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("content", title);
        o.addProperty("url", server.baseUrl() + path.substring(1));
        o.addProperty("icon", "");
        o.addProperty("platform", 19);  // the share board's bits: 微信 2, 朋友圈 1, 微博 16
        return o;
    }

    private JsonObject tradeInfo(JsonElement userId) {
        JsonObject t = new JsonObject();
        int uid = userId == null ? 0 : userId.getAsInt();
        t.addProperty("serviceOnSellCount", store.findAll("service", "serviceUserId", String.valueOf(uid)).stream().filter(o -> num(o, "serviceStatus") == 1).count());
        t.addProperty("tradeTotalCount", store.findAll("order", "sellerUserId", String.valueOf(uid)).stream().filter(o -> num(o, "orderStatus") == 9).count());  // done orders
        // praise: the share of the seller's evaluations with 4 stars or more, in percent
        List<JsonObject> ev = store.findAll("evaluate", "targetUserId", String.valueOf(uid));
        long good = ev.stream().filter(e -> num(e, "evaluateStar") >= 4).count();
        t.addProperty("praiseRate", ev.isEmpty() ? 0 : Math.round(100.0 * good / ev.size()));
        return t;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v == null ? JsonNull.INSTANCE : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    /** Payment stand-in: balance pay is refused here (orders pay from the wallet: walletPay); other channels get an unpaid trade for the SDK stand-ins. */
    private JsonObject unpaid(Ctx c, String what) {
        String pay = c.s("payment");
        if (pay.isEmpty() || pay.toLowerCase().contains("balance") || pay.equals("1")) throw new Fail(7010, "您的账户余额不足");
        return obj("tradeInfo", "standin-unpaid&" + what + "&payment=" + pay + "&ts=" + System.currentTimeMillis());
    }

    // ---- config, start-up ----

    private void config() {
        on(c -> {
            JsonObject d = new JsonObject(), conf = new JsonObject();
            int version = store.seed.get("dataVersion").getAsInt();
            String[][] parts = {{"areaDataList", "areas", "areaDataVersion"}, {"demandCategoryList", "demandCategories", "demandCategoryVersion"},
                    {"serviceCategoryList", "serviceCategories", "serviceCategoryVersion"}, {"emergentCategoryList", "emergentCategories", "emergentCategoryVersion"},
                    {"qrCodeUrlList", "qrCodeUrls", "qrCodeUrlVersion"}};
            for (String[] p : parts) {
                // lists go out only to a client holding an older version of them
                if (c.i(p[2], 0) < version) d.add(p[0], store.seedArray(p[1]));
                conf.addProperty(p[2], version);
            }
            if (c.i("qrCodeUrlVersion", 0) < version) d.add("qrCodeParamsList", store.seedArray("qrCodeParams"));
            conf.addProperty("htmlStart", "<html><head><meta charset=\"utf-8\"></head><body>");
            conf.addProperty("htmlEnd", "</body></html>");
            d.add("initDataConfig", conf);
            d.add("sensitiveWordsList", store.seedArray("sensitiveWords"));
            d.add("aliyunOss", obj("ossUrl", server.baseUrl(), "ossBucket", "standin"));
            return d;
        }, "/app/data/getInitData.do");
        on(c -> store.seed.get("latestVersion"), "/app/client/getLatestVersion.do");
        on(c -> store.seed.get("splash"), "/app/advert/getSplashView", "/app/advert/getSplashView.do");
        on(c -> c.user, "/app/data/userStartApp.do");
        on(A(c -> { c.me().addProperty("pushDeviceToken", c.s("deviceToken")); return null; }), "/app/push/android/refreshToken.do");
        on(A(c -> {
            // the backend registers the IM account's profile with the IM server as it hands the account out
            standin.im.ImServer.register("jpush" + c.meId(), str(c.me(), "userNickName", ""), str(c.me(), "userHeadIcon", ""));
            return obj("userName", "jpush" + c.meId(), "password", "standin", "appKey", "standin",
                    "expireTime", System.currentTimeMillis() + 86400000L);
        }), "/app/openim/getUserInfo.do");
        on(c -> obj("userId", c.s("userId"), "isOnline", store.online(c.i("userId", -1)) ? 1 : 0), "/app/openim/getUserState.do");
        on(A(c -> obj("token", "standin-" + c.meId(), "userId", c.meId())), "/app/im/rong/getToken.do");
    }

    // ---- account: register, SMS codes, sign-in, passwords ----

    private JsonObject signedIn(JsonObject u, String entry) {
        return obj("userInfo", u, "token", store.issueToken(u), "inviteCode", str(u, "inviteCode", ""), "entry", entry);
    }

    /** RSA params can't be read: a password sign-in signs in the account held last (no password is kept). */
    private JsonObject heldAccount(Ctx c) {
        JsonObject u = store.user(store.lastSignedIn);
        if (u == null) u = c.user;
        if (u == null) throw new Fail(-4, "账号或密码错误");
        return u;
    }

    private void checkSms(Ctx c) {
        String code = store.smsCodes.get(c.i("smsId", -1));
        if (code == null || !code.equals(c.s("smsCode"))) throw new Fail(-5, "验证码不正确");
        String mobile = store.smsMobiles.get(c.i("smsId", -1));
        if (mobile == null || !c.s("userMobile").isEmpty() && !c.s("userMobile").equals(mobile)) throw new Fail(-5, "验证码不正确");
    }

    /** The mobile an SMS sign-in, reset or register is for: that of its own code (the latest sent when encrypted); used once. */
    private String smsMobile(Ctx c) {
        int smsId;
        if (c.encrypted) {
            Object[] last = store.latestSms();
            if (last == null) throw new Fail(-5, "请先获取验证码");
            smsId = (Integer) last[0];
        } else {
            checkSms(c);
            smsId = c.i("smsId", -1);
        }
        String mobile = store.smsMobiles.remove(smsId);
        if (mobile == null || mobile.isEmpty()) throw new Fail(-5, "验证码不正确");
        return mobile;
    }

    private JsonObject imageCode() {
        int id = store.issueImageCode();
        return obj("imageCodeId", String.valueOf(id), "imageCodeFile", store.imageCodeFile(id));
    }

    /** platformBind is a mask: weixin 1, qq 2, sina 4. */
    private static int platformBit(String platform) {
        switch (platform) {
            case "weixin": case "wechat": return 1;
            case "qq": return 2;
            case "sina": case "weibo": return 4;
            default: return 0;
        }
    }

    private void bindPlatform(JsonObject u, String platform, String uid) {
        JsonObject other = store.find("user", "platformUid_" + platform, uid);
        if (other != null && other != u) throw new Fail(-3, "该账号已绑定其他用户");
        u.addProperty("platformUid_" + platform, uid);
        u.addProperty("platformBind", (int) num(u, "platformBind") | platformBit(platform));
    }

    /** The service and the demand each caller (token) viewed last: their similar lists leave it out (the app names only its kind). */
    private final Map<String, String> viewed = new java.util.concurrent.ConcurrentHashMap<>();

    /** The platform account of the last platform sign-in that had no mobile (its bind call is encrypted). */
    private JsonObject pendingPlatform;

    private void account() {
        on(c -> {  // encrypted (as the app sends it) the mobile can't be read: an image code is asked for, whose check names it
            String mobile = c.encrypted ? "" : c.s("userMobile");
            if (mobile.isEmpty()) throw new Fail(1070, "请输入图形验证码", imageCode());
            return obj("smsId", store.issueSms(mobile));
        }, "/app/sms/getSmsCode.do");
        on(c -> {
            String want = store.imageCodes.remove(c.i("imageCodeId", -1));
            if (want == null || !want.equalsIgnoreCase(c.s("imageCodeValue"))) throw new Fail(1071, "图形验证码不正确", imageCode());
            if (c.s("userMobile").isEmpty()) throw new Fail(-1, "请输入手机号码");
            return obj("smsId", store.issueSms(c.s("userMobile")));
        }, "/app/sms/checkImageCode.do");
        on(c -> { checkSms(c); return null; }, "/app/sms/checkSmsCode.do");
        on(c -> imageCode(), "/app/sms/getImageCode.do");
        on(c -> {
            String mobile = smsMobile(c);
            if (store.userByMobile(mobile) != null) throw new Fail(-3, "数据已存在");
            JsonObject u = store.newUser(mobile, c.s("loginDistrict"));
            u.addProperty("registerInviteCode", c.s("inviteCode"));
            if (!c.s("userPassword").isEmpty()) u.addProperty("existLoginPassword", 1);
            return signedIn(u, "register");
        }, "/app/user/security/register.do", "/app/user/security/registerUser.do");
        on(c -> {
            JsonObject u = c.encrypted ? heldAccount(c) : store.userByMobile(c.s("userMobile"));
            if (u == null) throw new Fail(-4, "账号或密码错误");
            return signedIn(u, "login");
        }, "/app/user/security/login.do");
        on(c -> {
            String mobile = smsMobile(c);
            JsonObject u = store.userByMobile(mobile);
            boolean isNew = u == null;
            if (isNew) u = store.newUser(mobile, c.s("loginDistrict"));
            return signedIn(u, isNew ? "register" : "login");
        }, "/app/user/security/smsLogin.do");
        on(c -> {
            JsonObject pf = c.encrypted ? pendingPlatform : c.p;
            if (pf == null || str(pf, "unionid", "").isEmpty()) throw new Fail(-4, "请先使用第三方账号登录");
            String mobile = smsMobile(c);
            JsonObject u = store.userByMobile(mobile);
            boolean isNew = u == null;
            if (isNew) {
                u = store.newUser(mobile, str(pf, "loginDistrict", ""));
                for (String k : new String[]{"userNickName", "userHeadIcon", "userSex"}) if (pf.has(k) && !str(pf, k, "").isEmpty()) u.add(k, pf.get(k));
            }
            bindPlatform(u, str(pf, "platform", ""), str(pf, "unionid", ""));
            if (pf == pendingPlatform) pendingPlatform = null;
            return signedIn(u, isNew ? "register" : "login");
        }, "/app/user/security/platformRegister.do");
        on(c -> {
            JsonObject u = store.find("user", "platformUid_" + c.s("platform"), c.s("unionid"));
            if (u == null) {
                pendingPlatform = c.p.deepCopy();
                throw new Fail(1551, "请绑定手机号");
            }
            return signedIn(u, "login");
        }, "/app/user/security/platformLogin.do");
        on(A(c -> { bindPlatform(c.me(), c.s("platform"), c.s("unionid")); return c.me(); }), "/app/user/security/platformBind.do");
        on(A(c -> {
            c.me().remove("platformUid_" + c.s("platform"));
            c.me().addProperty("platformBind", (int) num(c.me(), "platformBind") & ~platformBit(c.s("platform")));
            return c.me();
        }), "/app/user/security/platformUnbind.do");
        on(c -> {
            JsonObject u = c.me();
            return obj("userInfo", u, "token", c.token, "inviteCode", str(u, "inviteCode", ""), "entry", 0);
        }, "/app/user/security/checkLogin.do");
        on(c -> { store.tokens.remove(c.token); return null; },
                "/app/user/security/logout.do");
        on(c -> {
            JsonObject u = store.userByMobile(smsMobile(c));
            if (u == null) throw new Fail(-4, "该手机号未注册");
            u.addProperty("existLoginPassword", 1);
            return null;
        }, "/app/user/security/resetUserPassword.do");
        on(A(c -> { c.me().addProperty("existLoginPassword", 1); return null; }), "/app/user/security/changeUserPassword.do");
        on(c -> { (c.user != null ? c.user : heldAccount(c)).addProperty("existPayPassword", 1); return null; }, "/app/user/security/resetUserPayPassword.do");
        on(A(c -> obj("existLoginPassword", c.me().get("existLoginPassword"), "existPayPassword", c.me().get("existPayPassword"))),
                "/app/user/security/checkUserSecurity.do");
        H notCertified = c -> obj("certifyUrl", "", "bizNo", "", "passed", false, "zmxyAuthStatus", 0);
        on(notCertified, "/app/zmxy/getCertifyUrl.do", "/app/zmxy/getCertifyResult.do");
    }

    // ---- user: profile, addresses, money, auth ----

    private void user() {
        H me = A(c -> c.me());
        on(me, "/app/user/userInfo/getUserInfo.do", "/app/user/userInfo/getUserAuth.do", "/app/user/money/getUserBalance.do",
                "/app/user/money/getUserAccountInfo.do", "/app/user/auth/getUserRealAuth.do");
        on(A(c -> {
            for (Map.Entry<String, JsonElement> e : fromParams(c).entrySet()) {
                if (!owner(e.getKey()) && !e.getKey().equals("userBalance") && !e.getKey().startsWith("exist")) c.me().add(e.getKey(), e.getValue());
            }
            return c.me();
        }), "/app/user/userInfo/updateUserInfo.do", "/app/user/money/updateUserAlipay.do");
        on(A(c -> {
            for (Map.Entry<String, JsonElement> e : fromParams(c).entrySet()) c.me().add("realAuth_" + e.getKey(), e.getValue());
            c.me().addProperty("realAuthStatus", 1);
            c.me().addProperty("userRealAuthStatus", 1);
            return null;
        }), "/app/user/auth/addUserRealAuth.do");
        on(c -> {
            JsonObject u = c.s("userId").isEmpty() ? c.me() : head(c.p.get("userId"));
            List<JsonObject> ev = store.findAll("evaluate", "targetUserId", str(u, "userId", ""));
            double sum = 0;
            for (JsonObject e : ev) sum += e.has("evaluateStar") ? e.get("evaluateStar").getAsDouble() : 0;
            return obj("userHead", u, "userServiceCount", store.findAll("service", "serviceUserId", str(u, "userId", "")).stream().filter(o -> num(o, "serviceStatus") == 1).count(),  // on sale, as the list below it
                    "userEvaluateCount", ev.size(), "userEvaluateAvgStar", ev.isEmpty() ? 0 : Math.round(10 * sum / ev.size()) / 10.0);
        }, "/app/user/userInfo/getUserHome.do");
        on(c -> {
            JsonObject u = c.s("userId").isEmpty() ? c.me() : head(c.p.get("userId"));
            JsonObject o = u.deepCopy();
            o.addProperty("followStatus", c.user != null && followOf(c.meId(), str(u, "userId", "")) != null ? 1 : 0);
            o.addProperty("userFollowCount", store.findAll("follow", "targetUserId", str(u, "userId", "")).size());
            o.addProperty("giftReceiveNum", (int) num(u, "giftReceiveNum"));
            return obj("chatUserinfoRep", o, "shareOption", share("/share/chatUser", str(u, "userNickName", "")));
        }, "/app/user/userInfo/getChatUserInfo.do");  // ChatMinePagePo
        on(c -> pageOf(c, filter(c, "user")),
                "/app/user/userInfo/searchUserList.do");
        on(A(c -> { JsonArray ids = new JsonArray(); for (String id : str(c.me(), "interestServiceCategory", "").split(",")) if (!id.isEmpty()) ids.add(id); return obj("interestServiceCategory", ids); }), "/app/user/interest/getServiceCategory.do");
        on(A(c -> { c.me().addProperty("interestServiceCategory", c.s("interestServiceCategory")); return null; }),
                "/app/user/interest/updateServiceCategory.do");
        on(A(c -> {  // moneyFlowType: income (flowDirection 1), cost (any other direction, as the app reads it), empty: all
            List<JsonObject> l = filter(c, "moneyFlow", "userId=@me");
            if (!c.s("moneyFlowType").isEmpty()) l.removeIf(o -> c.s("moneyFlowType").equals("income") != (num(o, "flowDirection") == 1));
            return pageOf(c, l);
        }), "/app/user/money/getUserMoneyFlowPage.do");
        on(minePage("moneyFlow", "inviterUserId=@me"), "/app/user/money/getInviterMoneyFlowPage.do");  // referral income: flows that name the caller as inviter
        on(A(c -> obj("inviteCode", c.me().get("inviteCode"), "inviteUserCount", store.findAll("user", "registerInviteCode", str(c.me(), "inviteCode", "")).size(), "inviteTotalProfit",
                java.math.BigDecimal.valueOf(store.findAll("moneyFlow", "inviterUserId", String.valueOf(c.meId())).stream().mapToLong(o -> Math.abs(Math.round(num(o, "flowAmount") * 100))).sum(), 2),  // the referral flows the income list shows
                "shareOption", share("/transmit/app?inviteCode=" + str(c.me(), "inviteCode", ""), "邀请好友"))), "/app/user/money/getInviterInfo.do");
        on(A(c -> withdraw(c, "userBalance", "moneyFlow", 200, "flowCreateTime", "flowUpdateTime")), "/app/user/withdraw/withdrawMoney.do");
        on(A(c -> unpaid(c, "deposit=" + c.s("depositAmount"))), "/app/user/deposit/depositMoney.do");
        String a = "/app/user/address/";
        on(A(c -> obj("userAddressList", filterArray(filter(c, "address", "userId=@me")))), a + "getAddressList.do");
        on(add("address", "addressId", "userId=@me", "addressIsDefault=0"), a + "addAddress.do");
        on(upd("address", "addressId"), a + "updateAddress.do");
        on(del("address", "addressId"), a + "deleteAddress.do");
        on(get("address", "addressId"), a + "getAddressDetail.do");
        on(A(c -> {
            JsonObject target = must(c, "address", "addressId");
            for (JsonObject o : store.findAll("address", "userId", String.valueOf(c.meId()))) o.addProperty("addressIsDefault", o == target ? 1 : 0);
            return null;
        }), a + "setAddressDefault.do");
        on(A(c -> { List<JsonObject> l = filter(c, "address", "userId=@me", "addressIsDefault=1"); return l.isEmpty() ? null : l.get(0); }),
                a + "getDefaultAddress.do");
    }

    /** Takes withdrawAmount off the caller's balance field (余额不足 above it) and records it as a cost row (flowDirection 2) of flows. */
    private Object withdraw(Ctx c, String balance, String flows, int tradeType, String... timeKeys) {
        synchronized (store) {
            long cents = debit(c, balance, c.d("withdrawAmount"), -15, "余额不足");
            JsonObject row = obj("userId", c.meId(), "appTradeType", tradeType, "flowDirection", 2, "flowAmount", java.math.BigDecimal.valueOf(cents, 2));  // money in yuan with 2 decimals, as the records print it
            for (String k : timeKeys) row.addProperty(k, System.currentTimeMillis());
            store.insert(flows, "flowId", row);
            return null;
        }
    }

    /** Takes yuan off the caller's balance field, refused with code/msg above it; the amount in fen. */
    private long debit(Ctx c, String balance, double yuan, int code, String msg) {
        long have = Math.round(num(c.me(), balance) * 100), cents = Math.round(yuan * 100);
        if (cents > have) throw new Fail(code, msg);
        c.me().addProperty(balance, (have - cents) / 100.0);
        return cents;
    }

    private static JsonArray filterArray(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    // ---- demands (the trade part's DemandApi and the older APIService names) ----

    private void demand() {
        String d = "/app/demand/";
        on(add("demand", "demandId", "demandUserId=@me", "demandCreateTime=@now", "demandStatus=1", "demandAuditStatus=1",
                "demandFollowCount=0", "isFollow=0", "distance=0"), d + "addUserDemand.do");
        on(upd("demand", "demandId"), d + "updateUserDemand.do");
        on(get("demand", "demandId"), d + "getUserDemand.do");
        on(c -> {
            JsonObject o = must(c, "demand", "demandId").deepCopy();
            viewed.put("demand" + c.token, c.s("demandId"));
            o.addProperty("isFollow", c.user != null && followed("demandFollow", "demandId", c) ? 1 : 0);
            o.addProperty("demandApplyStatus", applied(c, 120, c.s("demandId")));
            return obj("demandDetail", o, "userHead", head(o.get("demandUserId")), "appUserTradeInfoRep", tradeInfo(o.get("demandUserId")),
                    "shareOption", share("/share/demand?demandId=" + c.s("demandId"), str(o, "demandTitle", "")));
        }, d + "getDemandDetail.do");
        on(c -> {  // in the city of the area sent (a district names its city): the lists' demandCity, the home's areaLocation
            String city = cityOf(c, c.s("demandCity").isEmpty() ? "areaLocation" : "demandCity");
            List<JsonObject> l = filter(c, "demand", "demandStatus=1");
            l.removeIf(o -> elsewhere(o, "demandCity", city));
            return pageOf(c, l);
        }, d + "getHallDemandPage.do", d + "searchDemandPage.do", d + "getAreaDemandPage.do",
                d + "getSuggestAreaDemandPage.do");
        on(c -> pageOf(c, similar(c, "demand", "demandCity", "demandStatus=1", "demandCategory=?demandCategory")), d + "getSimilarDemandPage.do");
        on(pins("demand", "demandList", "demandStatus=1"), d + "getDemandPinList.do");
        on(minePage("demand", "demandUserId=@me", "demandStatus!=7"), d + "getUserDemandPage.do");
        on(minePage("demand", "demandUserId=@me", "demandStatus=7"), d + "getSuspendUserDemandPage.do");
        on(set("demand", "demandId", "demandStatus=7"), d + "suspendUserDemand.do");
        on(set("demand", "demandId", "demandStatus=1"), d + "recoveryUserDemand.do");
        on(del("demand", "demandId"), d + "deleteUserDemand.do");
        on(counted("demandFollow", "demand", "demandId", "demandFollowCount", true), d + "followDemand.do");
        on(counted("demandFollow", "demand", "demandId", "demandFollowCount", false), d + "unFollowDemand.do");
        on(c -> {  // services of the demand's category, nearest first (RecommendServiceModel)
            JsonObject dm = must(c, "demand", "demandId");
            List<JsonObject> l = filter(c, "service", "serviceStatus=1", "serviceCategory=" + str(dm, "demandCategory", "-"));
            JsonArray dist = new JsonArray();
            for (JsonObject o : l) dist.add(obj("serviceId", o.get("serviceId"), "distance", distance(c, o, "serviceLng", "serviceLat")));
            return obj("serviceList", filterArray(l), "serviceDistance", dist, "userHeadList", pageOf(c, l).get("userHeadList"));
        }, "/app/suggest/getServiceForDemand.do");
    }

    /** 1 when the caller has an open application (applyStatus 1) of this trade type for the item, else 0. */
    private int applied(Ctx c, int type, String itemId) {
        if (c.user != null) for (JsonObject a : store.findAll("apply", "itemId", itemId)) {
            if (num(a, "appTradeType") == type && a.get("applyUserId").getAsInt() == c.meId() && num(a, "applyStatus") == 1) return 1;
        }
        return 0;
    }

    private boolean followed(String coll, String key, Ctx c) {
        for (JsonObject o : store.findAll(coll, key, c.s(key))) if (o.get("userId").getAsInt() == c.meId()) return true;
        return false;
    }

    private H counted(String coll, String itemColl, String key, String countKey, boolean on) {
        H m = mark(coll, key, on);
        return A(c -> {
            JsonObject item = must(c, itemColl, key);
            m.run(c);
            item.addProperty(countKey, store.findAll(coll, key, c.s(key)).size());
            return null;
        });
    }

    // ---- services, favorites ----

    private void service() {
        String s = "/app/service/";
        H add = add("service", "serviceId", "serviceUserId=@me", "userId=@me", "serviceCreateTime=@now", "serviceStatus=1",
                "serviceAudit=1", "serviceFavCount=0", "serviceOrderCount=0", "serviceViewCount=0", "serviceBuyCount=0",
                "serviceEvaluateCount=0", "serviceEvaluateStarCount=0", "serviceEvaluateStarAvg=0");
        on(A(c -> {
            JsonObject o = (JsonObject) add.run(c);
            for (String k : new String[]{"userNickName", "userHeadIcon", "userSex", "userSign"}) o.add(k, c.me().get(k));
            return scoped(o);
        }), s + "addUserService", s + "addUserService.do");
        H upd = upd("service", "serviceId");
        on(A(c -> scoped((JsonObject) upd.run(c))), s + "updateUserService", s + "updateUserService.do");
        on(get("service", "serviceId"), s + "getUserService", s + "getUserService.do");
        on(c -> {
            JsonObject o = must(c, "service", "serviceId");
            viewed.put("service" + c.token, c.s("serviceId"));
            o.addProperty("serviceViewCount", o.get("serviceViewCount").getAsInt() + 1);
            o = o.deepCopy();
            o.addProperty("isFavorite", c.user != null && followed("favorite", "serviceId", c) ? 1 : 0);
            List<String> names = new ArrayList<>();  // a face-to-face service's districts, named from the area data (the older detail shows them)
            for (String code : str(o, "serviceScopeDistrict", "").split(","))
                for (JsonObject a : toList(store.seedArray("areas"))) if (str(a, "areaCode", "").equals(code)) names.add(str(a, "areaName", ""));
            if (!names.isEmpty()) o.addProperty("serviceScopeDistrictName", String.join(",", names));
            return obj("serviceDetail", o, "userHead", head(o.get("serviceUserId")), "serviceUserHead", head(o.get("serviceUserId")),  // the older detail reads serviceUserHead
                    "userTradeInfo", tradeInfo(o.get("serviceUserId")), "shareOption", share("/share/service?serviceId=" + c.s("serviceId"), str(o, "serviceTitle", "")));
        }, s + "getServiceDetail.do");
        on(c -> {  // a top category (the home's hot categories) lists the services of its sub-categories too
            String cat = c.s("serviceCategory");
            Set<String> cats = new HashSet<>(Arrays.asList(cat));
            for (JsonObject k : toList(store.seedArray("serviceCategories"))) if (!cat.equals("0") && str(k, "parentId", "").equals(cat)) cats.add(str(k, "serviceCategoryId", ""));
            if (cats.size() > 1) c.p.remove("serviceCategory");
            String city = cityOf(c, c.s("serviceCity").isEmpty() ? "areaLocation" : "serviceCity");  // the lists' city, the home's area
            List<JsonObject> l = filter(c, "service", "serviceStatus=1");
            if (cats.size() > 1) l.removeIf(o -> !cats.contains(str(o, "serviceCategory", "")));
            l.removeIf(o -> elsewhere(o, "serviceScopeCity", city));
            return pageOf(c, l);
        }, s + "getHallServicePage.do", s + "searchServicePage.do", s + "getAreaServicePage.do",
                s + "getSuggestAreaServicePage.do", s + "getProviderServicePage.do");
        on(c -> pageOf(c, similar(c, "service", "serviceScopeCity", "serviceStatus=1")), s + "getSimilarServicePage.do");
        on(c -> { JsonObject pg = pageOf(c, filter(c, "service", "serviceUserId=?userId", "serviceStatus=1")); pg.add("userHeadList", head(c.p.get("userId"))); return pg; },
                s + "getChatUserServicePage.do");  // the rows of one user, with that user's head
        on(pins("service", "serviceList", "serviceStatus=1"), s + "getServicePinList.do");
        on(c -> { List<JsonObject> l = filter(c, "service", "serviceStatus=1"); l.removeIf(o -> distance(c, o, "serviceLng", "serviceLat") > 50000);  // 附近: within 50 km of the caller (all when a place is unknown), as the nearby lists
            return obj("serviceCount", l.size()); }, s + "getServicePinCount.do");
        on(minePage("service", "serviceUserId=@me", "serviceStatus=1"), s + "getUserServicePage.do");
        on(minePage("service", "serviceUserId=@me", "serviceStatus=2"), s + "getSuspendUserServicePage.do");
        on(set("service", "serviceId", "serviceStatus=2"), s + "suspendUserService.do", s + "suspendUserDemand.do");
        on(set("service", "serviceId", "serviceStatus=1"), s + "recoveryUserService.do", s + "recoveryUserDemand.do");
        on(del("service", "serviceId"), s + "deleteUserService.do");
        on(counted("favorite", "service", "serviceId", "serviceFavCount", true), s + "favorite/addFavorite.do");
        on(counted("favorite", "service", "serviceId", "serviceFavCount", false), s + "favorite/deleteFavorite.do");
        on(A(c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : store.findAll("favorite", "userId", String.valueOf(c.meId()))) {
                JsonObject o = store.find("service", "serviceId", f.get("serviceId").getAsString());
                if (o != null) out.add(o);
            }
            return pageOf(c, out);
        }), s + "favorite/getUserFavorite.do");
        on(seedList("serviceCategories"), s + "category/getHotServiceCategoryList.do");
        on(c -> obj("bannerList", store.seed.getAsJsonObject("banners").get("nearService"), "localServiceCategory", String.join(",",
                toList(store.seedArray("serviceCategories")).stream().map(o -> o.get("serviceCategoryId").getAsString()).toArray(String[]::new))), "/app/page/localService.do");
    }

    /** The city part of the area code the caller sent (its city or a district of it; "" for none), taken out of the exact-match params. */
    private static String cityOf(Ctx c, String field) {
        String code = c.s(field);
        c.p.remove(field);
        return code.length() >= 4 ? code.substring(0, 4) : "";
    }

    /** Whether item's area code (cityField) lies outside city; an item without one lies nowhere else. */
    private static boolean elsewhere(JsonObject item, String cityField, String city) {
        return item.has(cityField) && !str(item, cityField, "").startsWith(city);
    }

    /** The similar items of coll: not the one the caller viewed last, in the city of the caller's area code (cityField). */
    private List<JsonObject> similar(Ctx c, String coll, String cityField, String... conds) {
        String city = cityOf(c, cityField);
        List<JsonObject> l = filter(c, coll, conds);
        l.removeIf(o -> str(o, coll + "Id", "").equals(viewed.getOrDefault(coll + c.token, "-"))
                || elsewhere(o, cityField, city));
        return l;
    }

    /** ServicePo.serviceMode from the scope the app sent: 1 (SERVICE_MODE_DISTRICT) when it names districts, else 2 (no area); its first photo. */
    private static JsonObject scoped(JsonObject service) {
        service.addProperty("serviceMode", str(service, "serviceScopeDistrict", "").matches("[0-9,]+") ? 1 : 2);
        service.addProperty("serviceHeadPhoto", str(service, "servicePhoto", "").split(",")[0]);  // the image of a favorites row
        return service;
    }

    // ---- emergent posts, drafts ----

    private static final Map<String, Integer> TRADE_TYPE = new HashMap<>();
    static {
        TRADE_TYPE.put("itemService", 110);
        TRADE_TYPE.put("itemDemand", 120);
        TRADE_TYPE.put("itemEmergentService", 130);
        TRADE_TYPE.put("itemEmergentDemand", 140);
        TRADE_TYPE.put("serviceOrder", 110);
        TRADE_TYPE.put("emergentServiceOrder", 130);
        TRADE_TYPE.put("demandOrder", 120);
        TRADE_TYPE.put("emergentDemandOrder", 140);
    }

    private static int tradeType(String s) {
        Integer t = TRADE_TYPE.get(s);
        try { return t != null ? t : Integer.parseInt(s); } catch (NumberFormatException e) { return 0; }
    }

    private void emergent() {
        String e = "/app/emergent/";
        H add = add("emergent", "emergentId", "emergentUserId=@me", "emergentStatus=1", "emergentFavCount=0", "emergentOrderCount=0",
                "emergentViewCount=0", "emergentApplyCount=0", "emergentApplyStatus=0", "distance=0");
        on(A(c -> { JsonObject o = (JsonObject) add.run(c); o.addProperty("appTradeType", tradeType(c.s("appTradeType"))); return o; }),
                e + "addAppEmergent.do");
        on(A(c -> {
            JsonObject o = (JsonObject) upd("emergent", "emergentId").run(c);
            if (!c.s("appTradeType").isEmpty()) o.addProperty("appTradeType", tradeType(c.s("appTradeType")));
            return o;
        }), e + "updateAppEmergent.do");
        on(get("emergent", "emergentId"), e + "getUserEmergent.do");
        for (String kind : new String[]{"Demand", "Service"}) {
            on(c -> {
                JsonObject o = must(c, "emergent", "emergentId");
                bump(o, "emergentViewCount", 1);
                o = o.deepCopy();  // emergentApplyStatus as the caller sees it: the owner's bar acts on the item's state (1 open, 7 ended)
                o.addProperty("emergentApplyStatus", c.user != null && c.meId() == num(o, "emergentUserId") ? (int) num(o, "emergentStatus") : applied(c, 140, c.s("emergentId")));
                return obj("emergent" + kind + "Detail", o, "userHead", head(o.get("emergentUserId")), "userTradeInfo", tradeInfo(o.get("emergentUserId")));
            }, e + "getEmergent" + kind + "Detail.do");
            String type = kind.equals("Demand") ? "140" : "130";
            on(minePage("emergent", "emergentUserId=@me", "appTradeType=" + type, "emergentStatus=1"), e + "getUserEmergent" + kind + "Page.do");
            on(minePage("emergent", "emergentUserId=@me", "appTradeType=" + type, "emergentStatus=" + (type.equals("140") ? 7 : 2)), e + "getSuspendUserEmergent" + kind + "Page.do");
        }
        on(c -> {  // the map sends its place (curLng/curLat), no city: the items within 50 km of it (all when either place is unknown)
            String t = c.s("appTradeType");
            List<JsonObject> l = t.isEmpty() ? filter(c, "emergent", "emergentStatus=1")
                    : filter(c, "emergent", "emergentStatus=1", "appTradeType=" + tradeType(t));
            l.removeIf(o -> distance(c, o, "emergentLng", "emergentLat") > 50000);
            return pageOf(c, l);
        }, e + "getNearByEmergentPage.do");
        // an urgent demand (140) is ended with status 7, an urgent service with 2, as their detail screens read them
        on(A(c -> { JsonObject o = must(c, "emergent", "emergentId"); o.addProperty("emergentStatus", num(o, "appTradeType") == 140 ? 7 : 2); return o; }),
                e + "suspendUserEmergent.do");
        on(set("emergent", "emergentId", "emergentStatus=1"), e + "recoveryUserEmergent.do");
        String d = "/app/draft/";
        // DraftRequest names the kind ("itemService"); DraftPo reads its number (110-140), as do the city fields
        for (boolean isNew : new boolean[]{true, false}) {
            H h = isNew ? add("draft", "draftId", "draftUserId=@me") : upd("draft", "draftId");
            on(A(c -> {
                JsonObject o = (JsonObject) h.run(c);
                if (o.has("itemType")) o.addProperty("itemType", tradeType(c.s("itemType")));
                if (o.has("itemCity")) o.add("draftCity", o.get("itemCity"));
                if (o.has("itemDistrinct")) o.add("draftDistrict", o.get("itemDistrinct"));
                return o;
            }), d + (isNew ? "addUserDraft.do" : "updateUserDraft.do"));
        }
        on(del("draft", "draftId"), d + "deleteUserDraft.do");
        on(get("draft", "draftId"), d + "getUserDraft.do");
        on(minePage("draft", "draftUserId=@me"), d + "getUserDraftPage.do");
        on(c -> pageOf(c, toList(store.seedArray("frequentTopics"))), "/app/frequentTopic/getAppFrequentTopicList.do");
        on(add("expose", "exposeId", "userId=@me"), "/app/expose/addInfoExpose.do");
    }

    private static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    // ---- orders, applications, evaluations ----

    /** The item an order or application names: [collection, owner field, title field, price field]. */
    private static String[] itemOf(int type) {
        switch (type) {
            case 110: return new String[]{"service", "serviceId", "serviceUserId", "serviceTitle", "servicePrice", "serviceCategory"};
            case 120: return new String[]{"demand", "demandId", "demandUserId", "demandTitle", "demandReward", "demandCategory"};
            default: return new String[]{"emergent", "emergentId", "emergentUserId", "emergentTitle", "emergentPrice", "emergentCategory"};
        }
    }

    private JsonObject newOrder(Ctx c, int type, String itemId, int buyer, int seller, int num) {
        String[] k = itemOf(type);
        JsonObject item = store.find(k[0], k[1], itemId);
        if (item == null) throw new Fail(-4, "数据不存在");
        double price = item.has(k[4]) ? item.get(k[4]).getAsDouble() : 0;
        JsonObject o = obj("itemId", item.get(k[1]), "itemTitle", item.get(k[3]), "itemCategory", item.get(k[5]), "itemPrice", price,
                "orderTradeAmount", price * Math.max(1, num), "orderStatus", type == 110 ? 0 : 1,  // a service order waits for its payment (0)
                "orderPayment", 0, "orderRefundStatus", 0,
                "buyerUserId", buyer, "sellerUserId", seller, "appTradeType", type, "orderCreateTime", System.currentTimeMillis(),
                "orderExpireTime", System.currentTimeMillis() + 86400000L, "buyerMobile", str(store.user(buyer), "userMobile", ""),
                "orderDistrict", c.s("orderDistrict"));
        store.insert("order", "appOrderId", o);
        o.addProperty("appOrderNo", String.format("YB%d%06d", System.currentTimeMillis() / 1000, o.get("appOrderId").getAsInt()));
        // the same order under the names the older service and demand order screens read
        String kind = type == 110 ? "service" : type == 120 ? "demand" : null;
        if (kind != null) {
            o.add(kind + "OrderId", o.get("appOrderId"));
            o.add(kind + "OrderNo", o.get("appOrderNo"));
            o.add(kind + "Id", o.get("itemId"));
            o.add(kind + "Title", o.get("itemTitle"));
            o.add(kind + "Category", o.get("itemCategory"));
        }
        if (type == 110) {
            o.addProperty("servicePrice", price);
            o.addProperty("orderTradeNum", Math.max(1, num));
            if (c.p.has("expectServiceTime")) o.add("buyerExpectServiceTime", c.p.get("expectServiceTime"));  // the time the buyer asks for
        } else if (type == 120) {
            o.addProperty("demanderUserId", buyer);
            o.addProperty("helperUserId", seller);
            o.addProperty("orderReward", price);
        }
        return o;
    }

    /** An order paid from the wallet: what it still owes (all before it is paid) off the buyer's (refused above it) with a cost row, the order
     *  paid if unpaid (1, as the order screens read it) or at the end done (9), its amount to the seller's (helper's) wallet with an income row. */
    private Object walletPay(Ctx c, JsonObject ord, boolean end) {
        synchronized (store) {
            if (end && (num(ord, "orderStatus") < 2 || num(ord, "orderStatus") > 3)) throw new Fail(-16, "订单状态不正确");  // completed once: in or after service
            long cents = debit(c, "userBalance", ord.has("orderPayTime") ? 0 : num(ord, "orderTradeAmount"), 7010, "您的账户余额不足"), now = System.currentTimeMillis();
            if (cents > 0) store.insert("moneyFlow", "flowId", orderFlow(ord, "buyerUserId", "sellerUserId", 2, cents));
            JsonObject svc = ord.has("orderPayTime") || num(ord, "appTradeType") != 110 ? null : store.find("service", "serviceId", str(ord, "itemId", ""));
            if (svc != null) bump(svc, "serviceOrderCount", 1);  // a service counts its paid orders
            if (!ord.has("orderPayTime")) ord.addProperty("orderPayTime", now);
            if (end || num(ord, "orderStatus") == 0) ord.addProperty("orderStatus", end ? 9 : 1);  // a payment raises only an unpaid order
            if (end) {
                payOut(ord, "sellerUserId", "buyerUserId");
                ord.addProperty("orderEndTime", now);
            }
            return null;
        }
    }

    /** An order closed with kv (as set): one paid and still open gives its amount back to the buyer's wallet with an income row, a refund (160). */
    private H close(String... kv) {
        return A(c -> {
            synchronized (store) {
                JsonObject ord = must(c, "order", "appOrderId");
                if (ord.has("orderPayTime") && num(ord, "orderStatus") < 7) payOut(ord, "buyerUserId", "sellerUserId").addProperty("appTradeStatus", 160);
                assign(c, ord, kv);
                return ord;
            }
        });
    }

    /** The order's whole amount to the wallet of the user of userKey, with an income row (returned). */
    private JsonObject payOut(JsonObject ord, String userKey, String otherKey) {
        long all = Math.round(num(ord, "orderTradeAmount") * 100);
        credit(store.user(ord.get(userKey).getAsInt()), "userBalance", all / 100.0);
        return store.insert("moneyFlow", "flowId", orderFlow(ord, userKey, otherKey, 1, all));
    }

    /** A wallet row of an order (UserMoneyFlow) for the user of userKey: direction 1 income, 2 cost; paid from the balance (flowPayment 1). */
    private static JsonObject orderFlow(JsonObject ord, String userKey, String otherKey, int direction, long cents) {
        return obj("userId", ord.get(userKey), "targetUserId", ord.get(otherKey), "appTradeType", ord.get("appTradeType"), "flowDirection", direction,
                "flowPayment", 1, "flowAmount", java.math.BigDecimal.valueOf(cents, 2), "flowDesc", str(ord, "itemTitle", ""), "orderNo", ord.get("appOrderNo"),
                "flowCreateTime", System.currentTimeMillis(), "flowUpdateTime", System.currentTimeMillis());
    }

    /** The other party of the viewer's role, the one head an order detail shows (the service order screen takes the first). */
    private JsonArray otherParty(JsonObject order, String userKey) {
        JsonArray a = new JsonArray();
        a.add(head(order.get(userKey)));
        return a;
    }

    /** A service order as the older service order screen reads it: a refund asked is 0 there, none has no value; a refunded order ended with type 3. */
    private static JsonObject oldServiceOrder(JsonObject stored) {
        JsonObject o = stored.deepCopy();
        double refund = num(o, "orderRefundStatus");
        if (refund == 0) o.remove("orderRefundStatus"); else if (refund == 1) o.addProperty("orderRefundStatus", 0);
        if (refund == 4) o.addProperty("orderEndType", 3);
        return o;
    }

    /** The order tabs' orderType: inProcess 1-3, waitEvaluate 9 not rated by the caller, completed 9, refund asked. */
    private static List<JsonObject> orderTab(Ctx c, List<JsonObject> all, String rated) {
        String tab = c.s("orderType");
        all.removeIf(o -> {
            double s = num(o, "orderStatus");
            switch (tab) {
                case "inProcess": return s < 1 || s > 3;
                case "waitEvaluate": return s != 9 || num(o, rated) > 0;
                case "completed": return s != 9;
                case "refund": return num(o, "orderRefundStatus") == 0;
                default: return false;
            }
        });
        return all;
    }

    private void trade() {
        String o = "/app/order/";
        on(A(c -> {
            int type = tradeType(c.s("appTradeType"));
            String[] k = itemOf(type);
            JsonObject item = store.find(k[0], k[1], c.s("itemId"));
            if (item == null) throw new Fail(-4, "数据不存在");
            return newOrder(c, type, c.s("itemId"), c.meId(), item.get(k[2]).getAsInt(), c.i("tradeNum", 1));
        }), o + "buyerPlaceOrder.do");
        on(A(c -> { JsonObject ord = must(c, "order", "appOrderId");
            return "balance".equals(c.s("payment")) ? walletPay(c, ord, false) : unpaid(c, "appOrderId=" + c.s("appOrderId")); }), o + "buyerPayOrder.do");
        on(A(c -> walletPay(c, must(c, "order", "appOrderId"), true)), o + "buyerPayFinal.do");  // 确认完成: the pay screen's wallet, no payment named
        on(close("orderStatus=7", "orderEndTime=@now"), o + "buyerCancelOrder.do", o + "sellerRefuseOrder.do");
        on(set("order", "appOrderId", "orderRefundStatus=1"), o + "buyerApplyRefund.do");
        on(set("order", "appOrderId", "orderStatus=2"), o + "sellerBeginService.do");
        on(set("order", "appOrderId", "orderStatus=3", "orderEndTime=@now"), o + "sellerFinishService.do");
        on(close("orderRefundStatus=4", "orderStatus=7", "orderEndTime=@now"), o + "sellerAgreeRefund.do");
        on(set("order", "appOrderId", "orderRefundStatus=3"), o + "sellerRefuseRefund.do");
        on(set("order", "appOrderId", "buyerDeleted=1"), o + "buyerDeleteOrder.do");
        on(set("order", "appOrderId", "sellerDeleted=1"), o + "sellerDeleteOrder.do");
        on(A(c -> pageOf(c, orderTab(c, filter(c, "order", "buyerUserId=@me", "buyerDeleted!=1"), "buyerEvaluateId"))), o + "getBuyerOrderPage.do");
        on(A(c -> pageOf(c, orderTab(c, filter(c, "order", "sellerUserId=@me", "sellerDeleted!=1"), "sellerEvaluateId"))), o + "getSellerOrderPage.do");
        // the older per-kind orders: service orders (buyer/seller) and demand orders (demander/helper), in the same order store
        String so = "/app/service/order/";
        on(A(c -> newOrder(c, 110, c.s("serviceId"), c.meId(), must(c, "service", "serviceId").get("serviceUserId").getAsInt(), c.i("orderTradeNum", 1))),
                so + "buyerPlaceOrder.do");
        on(A(c -> { must(c, "order", "serviceOrderId"); return unpaid(c, "serviceOrderId=" + c.s("serviceOrderId")); }), so + "buyerPayOrder.do");
        on(A(c -> { must(c, "order", "serviceOrderId"); throw new Fail(-16, "订单状态不正确"); }), so + "buyerPayFinal.do");
        on(A(c -> { JsonObject so1 = oldServiceOrder(must(c, "order", "serviceOrderId")); return obj("serviceOrderDetail", so1, "userHeadList", otherParty(so1, c.path.contains("Buyer") ? "sellerUserId" : "buyerUserId")); }), so + "getBuyerOrderDetail.do", so + "getSellerOrderDetail.do");
        on(minePage("order", "buyerUserId=@me", "buyerDeleted!=1", "appTradeType=110"), so + "getBuyerOrderPage.do");
        on(minePage("order", "sellerUserId=@me", "sellerDeleted!=1", "appTradeType=110"), so + "getSellerOrderPage.do");
        on(set("order", "serviceOrderId", "orderRefundStatus=1"), so + "buyerApplyRefund.do");
        on(set("order", "serviceOrderId", "orderDelay=1"), so + "buyerDelayService.do");
        on(set("order", "serviceOrderId", "buyerDeleted=1"), so + "buyerDeleteOrder.do");
        on(set("order", "serviceOrderId", "sellerDeleted=1"), so + "sellerDeleteOrder.do");
        on(set("order", "serviceOrderId", "orderStatus=7"), so + "sellerCancelOrder.do", so + "sellerRefuseOrder.do");
        on(set("order", "serviceOrderId", "orderStatus=7", "orderRefundStatus=4"), so + "sellerAgreeRefund.do");
        on(set("order", "serviceOrderId", "orderRefundStatus=3"), so + "sellerRefuseRefund.do");
        on(set("order", "serviceOrderId", "orderStatus=2"), so + "sellerBeginService.do");
        on(set("order", "serviceOrderId", "orderStatus=3"), so + "sellerFinishService.do");
        String dor = "/app/demand/order/";
        on(A(c -> {
            JsonObject d = must(c, "demand", "demandId");
            if (d.get("demandUserId").getAsInt() == c.meId()) throw new Fail(-11, "没有权限");
            d.addProperty("helperUserId", c.meId());
            d.addProperty("demandStatus", 2);
            return newOrder(c, 120, c.s("demandId"), d.get("demandUserId").getAsInt(), c.meId(), 1);
        }), dor + "addDemandOrder.do");
        on(A(c -> { JsonObject do1 = must(c, "order", "demandOrderId"); return obj("demandOrderDetail", do1, "userHeadList", otherParty(do1, c.path.contains("Helper") ? "demanderUserId" : "helperUserId")); }), dor + "getHelperOrderDetail.do", dor + "getDemanderOrderDetail.do");
        on(minePage("order", "helperUserId=@me", "helperDeleted!=1", "appTradeType=120"), dor + "getHelperOrderPage.do");
        on(minePage("order", "demanderUserId=@me", "demanderDeleted!=1", "appTradeType=120"), dor + "getDemanderOrderPage.do");
        on(A(c -> { must(c, "order", "demandOrderId"); return unpaid(c, "demandOrderId=" + c.s("demandOrderId")); }), dor + "demanderPayOrder.do");
        on(A(c -> { must(c, "order", "demandOrderId"); throw new Fail(-16, "订单状态不正确"); }), dor + "demanderPayFinal.do");
        on(set("order", "demandOrderId", "orderRefundStatus=3"), dor + "helperRefuseRefund.do");
        on(set("order", "demandOrderId", "orderStatus=7", "orderRefundStatus=2", "orderEndType=4", "orderEndTime=@now"), dor + "helperAgreeRefund.do");
        on(set("order", "demandOrderId", "orderStatus=2"), dor + "helperStartHelp.do");
        on(set("order", "demandOrderId", "orderStatus=3", "orderEndTime=@now"), dor + "helperFinishHelp.do");
        on(set("order", "demandOrderId", "orderStatus=7", "orderEndType=3", "orderEndTime=@now"), dor + "helperCancelOrder.do");
        on(set("order", "demandOrderId", "orderStatus=7", "orderEndType=1", "orderEndTime=@now"), dor + "demanderRefuseHelp.do");
        on(set("order", "demandOrderId", "helperDeleted=1"), dor + "helperDeleteOrder.do");
        on(set("order", "demandOrderId", "demanderDeleted=1"), dor + "demanderDeleteOrder.do");
        on(set("order", "demandOrderId", "orderDelay=1"), dor + "demanderDelayHelp.do");
        on(set("order", "demandOrderId", "orderRefundStatus=1"), dor + "demanderApplyRefund.do");
        // applications: a seller/helper applies for an item; its owner agrees (an order) or refuses
        String ap = "/app/trade/apply/";
        on(A(c -> {
            int type = tradeType(c.s("appTradeType"));
            String[] k = itemOf(type);
            JsonObject item = store.find(k[0], k[1], c.s("itemId"));
            if (item == null) throw new Fail(-4, "数据不存在");
            for (JsonObject a : store.findAll("apply", "itemId", c.s("itemId"))) {
                if (a.get("applyUserId").getAsInt() == c.meId() && a.get("appTradeType").getAsInt() == type && a.get("applyStatus").getAsInt() == 1) {
                    throw new Fail(-3, "数据已存在");
                }
            }
            JsonObject a = obj("itemId", item.get(k[1]), "itemTitle", item.get(k[3]), "itemUserId", item.get(k[2]), "applyUserId", c.meId(),
                    "applyStatus", 1, "appTradeType", type, "createTime", System.currentTimeMillis(), "updateTime", System.currentTimeMillis());
            if (type >= 130) item.addProperty("emergentApplyCount", store.findAll("apply", "itemId", c.s("itemId")).size() + 1);
            return store.insert("apply", "applyTradeId", a);
        }), ap + "sellerApply.do");
        on(c -> {
            for (JsonObject a : filter(c, "apply", "applyUserId=?applyUserId")) {
                if (a.get("appTradeType").getAsInt() == tradeType(c.s("appTradeType")) && a.get("itemId").getAsString().equals(c.s("itemId"))) {
                    return obj("applyStatus", a.get("applyStatus"), "applyTradeId", a.get("applyTradeId"));
                }
            }
            return obj("applyStatus", 0);
        }, ap + "getUserApplyStatus.do");
        on(minePage("apply", "itemUserId=@me", "applyStatus=1"), ap + "getBuyerApplyPage.do");  // open applies only: the list drops a row once answered
        on(minePage("apply", "applyUserId=@me", "applyStatus=1"), ap + "getSellerApplyPage.do");  // likewise: each row can still be withdrawn
        on(A(c -> {
            JsonObject a = must(c, "apply", "applyTradeId");
            if (a.get("itemUserId").getAsInt() != c.meId() || a.get("applyStatus").getAsInt() != 1) throw new Fail(-16, "订单状态不正确");
            a.addProperty("applyStatus", 2);
            JsonObject ord = newOrder(c, a.get("appTradeType").getAsInt(), a.get("itemId").getAsString(), c.meId(), a.get("applyUserId").getAsInt(), 1);
            ord.addProperty("orderStatus", 0);  // waits for the owner's payment, as a service order
            return ord;
        }), ap + "buyerAgreeApply.do");
        on(set("apply", "applyTradeId", "applyStatus=3", "updateTime=@now"), ap + "buyerRefuseApply.do");
        on(set("apply", "applyTradeId", "applyStatus=9", "updateTime=@now"), ap + "sellerCancelApply.do");
        String ev = "/app/evaluate/";
        on(A(c -> {
            JsonObject ord = must(c, "order", "appOrderId");
            boolean buyer = ord.get("buyerUserId").getAsInt() == c.meId();
            JsonObject e = fromParams(c);
            assign(c, e, "userId=@me", "evaluateUserId=@me", "createTime=@now", "evaluateCreateTime=@now");
            e.add("targetUserId", ord.get(buyer ? "sellerUserId" : "buyerUserId"));
            e.add("itemId", ord.get("itemId"));
            JsonObject svc = buyer && ord.get("appTradeType").getAsInt() == 110 ? store.find("service", "serviceId", str(ord, "itemId", "")) : null;
            if (svc != null) {  // a buyer's review of the service: its count, star total and average (one decimal)
                e.add("serviceId", ord.get("itemId"));
                bump(svc, "serviceEvaluateCount", 1);
                bump(svc, "serviceEvaluateStarCount", (int) num(e, "evaluateStar"));
                svc.addProperty("serviceEvaluateStarAvg", Math.round(10.0 * num(svc, "serviceEvaluateStarCount") / num(svc, "serviceEvaluateCount")) / 10.0);
            }
            store.insert("evaluate", "evaluateId", e);
            ord.add(buyer ? "buyerEvaluateId" : "sellerEvaluateId", e.get("evaluateId"));
            return null;
        }), ev + "evaluateAppOrder.do");
        on(add("evaluate", "evaluateId", "userId=@me"), ev + "evaluateServiceOrder.do", ev + "evaluateDemandOrder.do");
        on(page("evaluate", "serviceId=?serviceId"), ev + "getServiceEvaluatePage.do");
        on(page("evaluate", "targetUserId=?userId"), ev + "getUserEvaluatePage.do");
    }

    // ---- home, news, banners, static texts, topics ----

    private void content() {
        on(c -> {
            JsonObject b = store.seed.getAsJsonObject("banners");
            String city = cityOf(c, "areaLocation");  // the counts are of the city of the area sent
            return obj("banner", obj("homeTop", b.get("hot"), "homeMid", b.get("service"), "homeHead", b.get("demand")), "activity", store.seedArray("activities"),
                    "applet", store.seedArray("applets"), "eastdayCategory", store.seedArray("eastdayCategories"),
                    "totalDemanderCount", String.valueOf(store.list("demand").stream().filter(o -> !elsewhere(o, "demandCity", city)).map(o -> str(o, "demandUserId", "")).distinct().count()),
                    "totalProviderCount", String.valueOf(store.list("service").stream().filter(o -> !elsewhere(o, "serviceScopeCity", city)).map(o -> str(o, "serviceUserId", "")).distinct().count()),
                    "hotServiceCategory", "", "hotDemandCategory", "");
        }, "/app/page/home.do");
        on(c -> store.seed.getAsJsonObject("banners"), "/app/banner/getAreaBanner.do");
        on(c -> {
            JsonObject pages = store.seed.getAsJsonObject("pages");
            JsonObject p = pages.has(c.s("pageKey")) ? pages.getAsJsonObject(c.s("pageKey")) : null;
            if (p == null) throw new Fail(-4, "数据不存在");
            return obj("pageKey", c.s("pageKey"), "pageContent", p.get("content"), "pageType", 0);
        }, "/app/page/static.do");
        on(page("news"), "/app/news/getTopNewsPage.do", "/app/news/getAppTopNewsList.do", "/app/eastday/getNewsPage.do");
        on(c -> {  // "换一批": the local news (not the app's own original news) come round again after the last page
            List<JsonObject> all = filter(c, "news", "newsOweType!=choiceTopNews");
            int size = Math.max(1, c.i("pageSize", 10)), pages = Math.max(1, (all.size() + size - 1) / size);
            c.p.addProperty("pageNum", (Math.max(1, c.i("pageNum", 1)) - 1) % pages + 1);
            return pageOf(c, all);
        }, "/app/news/getLocalNewsPage.do");
        on(get("news", "newsId"), "/app/news/getTopNewsInfo.do", "/app/news/getLocalNewsDetail.do");
        on(c -> {  // the home screen's news: its request carries the user (home.do goes without the token)
            if (c.user != null && todays("homeVisit", c.meId()).isEmpty()) {  // the envelope task "逛逛首页"
                store.insert("homeVisit", "visitId", obj("userId", c.meId(), "createTime", System.currentTimeMillis()));
            }
            JsonObject pg = pageOf(c, filter(c, "news"));
            JsonArray top = new JsonArray(), zaker = new JsonArray();  // the original (choice) news and the Zaker news, by newsOweType
            for (JsonObject n : store.list("news")) {
                JsonArray to = str(n, "newsOweType", "").equals("choiceTopNews") ? top : zaker;
                if (to.size() < 3) to.add(n);
            }
            pg.add("choiceTopNews", top);
            pg.add("zakerTopNews", zaker);
            return pg;
        }, "/app/news/getHomeNewsList.do");
        on(seedList("newsCategories"), "/app/news/getZakerCatoryList.do");
        on(ok(), "/app/eastday/readNews.do");
        on(c -> { for (JsonObject a : toList(store.seedArray("activities"))) if (str(a, "activityId", "").equals(c.s("activityId"))) return obj("url", a.get("activityUrl"));
            throw new Fail(-4, "数据不存在"); }, "/app/activity/getActivityUrl.do");
        on(c -> { for (JsonObject a : toList(store.seedArray("applets"))) if (str(a, "appletId", "").equals(c.s("appletId"))) return obj("url", a.get("appletUrl"));
            throw new Fail(-4, "数据不存在"); }, "/app/applet/getAppletUrl.do");
        on(c -> obj("hdUrl", server.baseUrl() + "static/duiba"), "/app/duiba/hd/getUrl.do");
        String t = "/app/topic/";
        on(page("topic"), t + "getTopicPage.do");
        on(c -> { JsonObject o = must(c, "topic", "topicId"); bump(o, "pageView", 1); return o; }, t + "getTopicInfo.do");
        on(page("topicComment"), t + "getTopicCommentPage.do");
        on(page("topicReply"), t + "getCommentReplyPage.do");
        on(A(c -> {
            JsonObject top = must(c, "topic", "topicId");
            bump(top, "commentCount", 1);
            return add("topicComment", "commentId", "userId=@me", "replyCount=0").run(c);
        }), t + "addComment.do");
        on(A(c -> { bump(must(c, "topicComment", "commentId"), "replyCount", 1); return add("topicReply", "replyId", "userId=@me").run(c); }),
                t + "replyComment.do");
        on(delComment("topicComment", "topicId", "topic", "topicId", "commentCount"), t + "deleteComment.do");
        on(del("topicReply", "replyId"), t + "deleteTopicCommentReply.do");
        on(A(c -> { bump(must(c, "topic", "topicId"), "upvote", 1); return null; }), t + "upvoteTopic.do");
        on(A(c -> { bump(must(c, "topic", "topicId"), "downvoteCount", 1); return null; }), t + "downvoteTopic.do");
    }

    private static void bump(JsonObject o, String k, int by) {
        o.addProperty(k, (o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0) + by);
    }

    // ---- chat topics, comments, follows, chat gifts ----

    /** Takes n coins off the caller's giftBalance (refused with code/msg below 1 or above it) to another's (null: withdrawn), a gift record row for each side. */
    private Object coins(Ctx c, int code, String msg, int n, JsonObject to) {
        synchronized (store) {
            if (n < 1 || n > num(c.me(), "giftBalance")) throw new Fail(code, msg);
            bump(c.me(), "giftBalance", -n);
            int item = c.i("giftType", c.i("giftId", 0));
            store.insert("chatGiftRecord", "recordId", obj("userId", c.meId(), "targetUserId", to == null ? null : to.get("userId"), "itemId", item,
                    "recordNum", n, "recordDirection", 2, "createTime", System.currentTimeMillis()));
            if (to == null) return null;
            bump(to, "giftBalance", n);
            bump(to, "giftReceiveNum", n);
            store.insert("chatGiftRecord", "recordId", obj("userId", to.get("userId"), "targetUserId", c.meId(), "itemId", item,
                    "recordNum", n, "recordDirection", 1, "createTime", System.currentTimeMillis()));
            return null;
        }
    }

    private JsonObject followOf(int userId, String target) {
        for (JsonObject f : store.findAll("follow", "targetUserId", target)) if (f.get("userId").getAsInt() == userId) return f;
        return null;
    }

    /** A topic as the caller sees it: isUpvote is whether the caller upvoted it. */
    private JsonObject asSeen(Ctx c, JsonObject topic) {
        return upvotedSeen(c, topic, "chatUpvote", "chatId");
    }

    /** A copy of item with isUpvote: whether the caller is among its upvotes (rows of upvotes naming it by key). */
    private JsonObject upvotedSeen(Ctx c, JsonObject item, String upvotes, String key) {
        JsonObject o = item.deepCopy();
        boolean up = false;
        if (c.user != null) for (JsonObject u : store.findAll(upvotes, key, str(item, key, ""))) up |= u.get("userId").getAsInt() == c.meId();
        o.addProperty("isUpvote", up ? 1 : 0);
        return o;
    }

    private JsonObject chatPage(Ctx c, List<JsonObject> rows) {
        List<JsonObject> seen = new ArrayList<>();
        for (JsonObject r : rows) seen.add(r.has("chatUpvoteNum") ? asSeen(c, r) : r);
        rows = seen;
        JsonObject pg = pageOf(c, rows);
        pg.add("userFollowInfo", followInfo(c, rows));
        pg.add("shareOption", share("/share/chat", "话题"));  // the feeds' 转发: the app appends "?chatId="
        return pg;
    }

    /** ChatUserFollowPo per author of the rows: whether the caller follows them. */
    private JsonArray followInfo(Ctx c, List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonObject r : rows) {
            String uid = str(r, "chatUserId", str(r, "userId", ""));
            if (uid.isEmpty() || !seen.add(uid)) continue;
            boolean f = c.user != null && followOf(c.meId(), uid) != null;
            a.add(obj("targetUserId", Integer.valueOf(uid), "followStatus", f ? 1 : 0, "followUserId", Integer.valueOf(uid)));
        }
        return a;
    }

    private void chat() {
        String t = "/app/chat/topic/";
        on(add("chatTopic", "chatId", "chatUserId=@me", "chatContent=?chatTopicContent", "chatPhoto=?chatTopicPhoto", "chatCreateTime=@now",
                "chatStatus=1", "chatAuditStatus=1", "chatReprintNum=0", "chatCommentNum=0", "chatUpvoteNum=0", "chatGiftNum=0",
                "isReprintChat=0", "isUpvote=0", "isHot=0"), t + "addUserChatTopic.do");
        on(upd("chatTopic", "chatId", "chatContent=?chatTopicContent", "chatPhoto=?chatTopicPhoto", "chatUpdateTime=@now"), t + "updateUserChatTopic.do");
        on(upd("chatTopic", "chatId", "chatUpdateTime=@now"), t + "updateReprintChatTopic.do");
        on(get("chatTopic", "chatId"), t + "getUserChatTopic.do");
        on(del("chatTopic", "chatId"), t + "deleteUserChatTopic.do");
        on(A(c -> {
            JsonObject src = must(c, "chatTopic", "chatId");
            bump(src, "chatReprintNum", 1);
            JsonObject o = obj("targetTopicId", src.get("chatId"), "targetUserId", src.get("chatUserId"), "chatReprintDesc", c.s("chatReprintDesc"),
                    "chatContent", src.get("chatContent"), "chatPhoto", src.get("chatPhoto"), "chatUserId", c.meId(), "isReprintChat", 1,
                    "chatStatus", 1, "chatAuditStatus", 1, "chatReprintNum", 0, "chatCommentNum", 0, "chatUpvoteNum", 0, "chatGiftNum", 0,
                    "chatCreateTime", System.currentTimeMillis());
            return store.insert("chatTopic", "chatId", o);
        }), t + "reprintUserChatTopic.do");
        on(A(c -> { JsonObject o = must(c, "chatTopic", "chatId"); bump(o, "chatUpvoteNum", 1);
                store.insert("chatUpvote", "upvoteId", obj("chatId", o.get("chatId"), "userId", c.meId())); return null; }),
                t + "upvoteUserChatTopic.do");
        on(c -> {
            JsonObject o = must(c, "chatTopic", "chatId");
            return obj("chatTopicDetail", asSeen(c, o), "userFollowInfo", followInfo(c, Arrays.asList(o)), "userHeadList", filterArray(o.has("targetUserId")  // a reprint names its source's author too
                    ? Arrays.asList(head(o.get("chatUserId")), head(o.get("targetUserId"))) : Arrays.asList(head(o.get("chatUserId")))),
                    "shareOption", share("/share/chat?chatId=" + c.s("chatId"), "话题"));
        }, t + "getChatTopicDetail.do");
        on(c -> chatPage(c, filter(c, "chatTopic")), t + "getCommonChatTopicList.do");
        on(c -> {  // by heat: upvotes and comments
            List<JsonObject> rows = filter(c, "chatTopic");
            rows.sort((x, y) -> Double.compare(num(y, "chatUpvoteNum") + num(y, "chatCommentNum"), num(x, "chatUpvoteNum") + num(x, "chatCommentNum")));
            return chatPage(c, rows);
        }, t + "getHotChatTopicList.do");
        on(c -> chatPage(c, filter(c, "chatTopic", "chatUserId=?userId")), t + "getUserChatTopicList.do");
        on(c -> {  // searchType: user, hot (most upvoted first), havePhoto, latest
            String type = c.s("searchType");
            List<JsonObject> users = filter(c, "user");  // users by nickname (not their mobile or other fields)
            users.removeIf(u -> !str(u, "userNickName", "").contains(c.s("searchContent")));
            if ("user".equals(type) || "2".equals(type)) return chatPage(c, users);
            List<JsonObject> rows = filter(c, "chatTopic");
            if ("havePhoto".equals(type)) rows.removeIf(o -> str(o, "chatPhoto", "").isEmpty());
            if ("hot".equals(type)) rows.sort((x, y) -> Double.compare(num(y, "chatUpvoteNum") + num(y, "chatCommentNum"), num(x, "chatUpvoteNum") + num(x, "chatCommentNum")));
            return chatPage(c, rows);
        }, t + "getSearchContentList.do");
        on(A(c -> {
            Set<String> ids = new HashSet<>();
            for (JsonObject f : store.findAll("follow", "userId", String.valueOf(c.meId()))) ids.add(f.get("targetUserId").getAsString());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : store.list("chatTopic")) if (ids.contains(str(o, "chatUserId", ""))) out.add(o);
            return chatPage(c, out);
        }), t + "getFollowChatTopicList.do");
        on(c -> pageOf(c, toList(store.seedArray("hotSearch"))), t + "getHotList.do");
        String cm = "/app/chat/comment/";
        H addComment = add("chatComment", "commentId", "userId=@me", "upvoteCount=0", "replyCount=0");
        on(A(c -> {
            JsonObject topic = store.find("chatTopic", "chatId", c.s("topicId"));
            if (topic == null) throw new Fail(-4, "数据不存在");
            bump(topic, "chatCommentNum", 1);
            return addComment.run(c);
        }), cm + "addTopicComment.do");
        on(c -> {  // each comment with its replies (replyList), the heads of all their authors
            List<JsonObject> rows = new ArrayList<>();
            Set<Integer> ids = new HashSet<>();
            for (JsonObject o : filter(c, "chatComment")) {
                JsonObject r = upvotedSeen(c, o, "commentUpvote", "commentId");
                JsonArray replies = new JsonArray();
                for (JsonObject x : store.findAll("chatReply", "commentId", str(o, "commentId", ""))) {
                    replies.add(x);
                    for (String k : new String[]{"userId", "targetUserId"}) if (x.has(k)) ids.add(x.get(k).getAsInt());
                }
                r.add("replyList", replies);
                rows.add(r);
            }
            JsonObject pg = chatPage(c, rows);
            JsonArray heads = pg.getAsJsonArray("userHeadList");
            for (JsonElement h : heads) ids.remove(h.getAsJsonObject().get("userId").getAsInt());
            for (Integer id : ids) if (store.user(id) != null) heads.add(store.user(id));
            return pg;
        }, cm + "getChatCommentPage.do");
        on(c -> { JsonObject o = must(c, "chatComment", "commentId"); return obj("commentDetail", upvotedSeen(c, o, "commentUpvote", "commentId"), "userHead", head(o.get("userId"))); }, cm + "getCommentDetail.do");
        on(c -> chatPage(c, filter(c, "chatReply")), cm + "getCommentReplyPage.do");
        on(A(c -> {  // commentReplyId: the reply answered (0: the comment itself); targetUserId: its author
            JsonObject to = store.find("chatReply", "replyId", c.s("commentReplyId")), comment = must(c, "chatComment", "commentId");
            bump(comment, "replyCount", 1);
            JsonObject r = (JsonObject) add("chatReply", "replyId", "userId=@me").run(c);
            r.add("targetUserId", (to != null ? to : comment).get("userId"));
            return r;
        }), cm + "replyComment.do");
        on(delComment("chatComment", "topicId", "chatTopic", "chatId", "chatCommentNum"), cm + "deleteTopicComment.do");
        on(A(c -> {
            JsonObject o = store.find("chatComment", "commentId", c.s("topicCommentId"));
            if (o == null) throw new Fail(-4, "数据不存在");
            bump(o, "upvoteCount", 1);
            store.insert("commentUpvote", "upvoteId", obj("commentId", o.get("commentId"), "userId", c.meId()));
            return null;
        }), cm + "upvoteUserComment.do");
        String f = "/app/chat/follow/";
        on(A(c -> {
            if (String.valueOf(c.meId()).equals(c.s("targetUserId"))) throw new Fail(-14, "不能对自己关注");
            if (store.user(c.i("targetUserId", -1)) == null) throw new Fail(-4, "数据不存在");
            if (followOf(c.meId(), c.s("targetUserId")) == null) {
                store.insert("follow", "followId", obj("userId", c.meId(), "targetUserId", c.i("targetUserId", 0), "createTime", System.currentTimeMillis()));
            }
            return null;
        }), f + "followUser.do");
        on(A(c -> { JsonObject o = followOf(c.meId(), c.s("targetUserId")); if (o != null) store.remove("follow", o); return null; }),
                f + "cancleFollowUser.do");
        on(A(c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : store.findAll("follow", "userId", String.valueOf(c.meId()))) out.add(head(o.get("targetUserId")));
            return chatPage(c, out);
        }), f + "getChatUserFollowPage.do");  // whom I follow
        on(A(c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : store.findAll("follow", "targetUserId", String.valueOf(c.meId()))) out.add(head(o.get("userId")));
            return chatPage(c, out);
        }), f + "getChatFollowUserPage.do");  // my fans
        on(A(c -> {
            JsonObject o = c.me().deepCopy();
            o.addProperty("userFollowNum", store.findAll("follow", "userId", String.valueOf(c.meId())).size());
            o.addProperty("followUserNum", store.findAll("follow", "targetUserId", String.valueOf(c.meId())).size());
            return o;
        }), f + "getUserFollowData.do");
        on(c -> { List<JsonObject> out = new ArrayList<>();  // who upvoted the topic
            for (JsonObject u : store.findAll("chatUpvote", "chatId", c.s("topicId"))) out.add(head(u.get("userId")));
            return chatPage(c, out); }, f + "getChatItemFeelPage.do");
        String g = "/app/chat/gift/";
        on(c -> store.seedArray("chatGifts").get(0), g + "getChatGiftList.do");
        on(A(c -> obj("giftReceiveNum", (int) num(c.me(), "giftReceiveNum"), "giftBalance", (int) num(c.me(), "giftBalance"))), g + "getUserChatGiftInfo.do");
        on(minePage("chatGiftRecord", "userId=@me"), g + "getUserChatGiftRecord.do");
        on(A(c -> {  // rewardNum coins to the topic's author, counted on the topic
            JsonObject to = store.user(c.i("receiveUserId", -1)), topic = store.find("chatTopic", "chatId", c.s("chatTopicId"));
            if (to == null) throw new Fail(-4, "数据不存在");
            coins(c, 7010, "您的账户余额不足", c.i("rewardNum", 0), to);
            if (topic != null) bump(topic, "chatGiftNum", c.i("rewardNum", 0));
            return null;
        }), g + "rewardChatGift.do");
        on(A(c -> coins(c, -15, "余额不足", c.i("withdrawNum", 0), null)), g + "withdrawChatGift.do");
        // coin purchases: an unpaid order for a chat gift (itemId = giftType); other kinds go to the order handler
        H place = table.get("/app/order/buyerPlaceOrder.do");
        on(A(c -> {
            if (!"chatGiftOrder".equals(c.s("appTradeType"))) return place.run(c);
            JsonObject gift = null;
            for (JsonElement e : store.seedArray("chatGifts")) if (str(e.getAsJsonObject(), "giftType", "").equals(c.s("itemId"))) gift = e.getAsJsonObject();
            if (gift == null) throw new Fail(-4, "数据不存在");
            return store.insert("order", "appOrderId", obj("itemId", gift.get("giftType"), "itemTitle", gift.get("giftName"), "itemPrice", gift.get("giftPrice"),
                    "orderTradeAmount", gift.get("giftPrice").getAsDouble() * Math.max(1, c.i("tradeNum", 1)), "orderStatus", 1, "orderPayment", 0,
                    "buyerUserId", c.meId(), "appTradeType", tradeType(c.s("appTradeType")), "orderCreateTime", System.currentTimeMillis(),
                    "chatGiftNum", Math.max(1, c.i("tradeNum", 1))));
        }), "/app/order/buyerPlaceOrder.do");
        // a coin order paid from the wallet: refused above the wallet balance, else paid and its coins the buyer's
        H payOrder = table.get("/app/order/buyerPayOrder.do");
        on(A(c -> {
            JsonObject order = store.find("order", "appOrderId", c.s("appOrderId"));
            if (order == null || !order.has("chatGiftNum") || !"balance".equals(c.s("payment"))) return payOrder.run(c);
            synchronized (store) {
                long cents = debit(c, "userBalance", num(order, "orderTradeAmount"), 7010, "您的账户余额不足");
                order.addProperty("orderStatus", 9);
                order.addProperty("orderPayTime", System.currentTimeMillis());
                int n = (int) num(order, "chatGiftNum");
                bump(c.me(), "giftBalance", n);
                store.insert("chatGiftRecord", "recordId", obj("userId", c.meId(), "itemId", order.get("itemId"), "recordNum", n, "recordDirection", 1,
                        "createTime", System.currentTimeMillis()));
                store.insert("moneyFlow", "flowId", obj("userId", c.meId(), "flowDirection", 2, "flowAmount", java.math.BigDecimal.valueOf(cents, 2),
                        "flowDesc", "购买" + str(order, "itemTitle", ""), "flowCreateTime", System.currentTimeMillis(), "flowUpdateTime", System.currentTimeMillis()));
                return null;
            }
        }), "/app/order/buyerPayOrder.do");
    }

    // ---- nests: groups, members, topics, replies ----

    private JsonObject member(String groupId, int userId) {
        for (JsonObject m : store.findAll("nestMember", "groupId", groupId)) if (m.get("userId").getAsInt() == userId) return m;
        return null;
    }

    private JsonObject join(JsonObject group, int userId, int role) {
        String gid = group.get("groupId").getAsString();
        JsonObject m = member(gid, userId);
        if (m != null) return m;
        JsonObject u = store.user(userId);
        m = obj("groupId", group.get("groupId"), "userId", userId, "groupRole", role, "userNickName", str(u, "userNickName", ""),
                "userHeadIcon", str(u, "userHeadIcon", ""), "signCount", 0, "userActivity", 0, "createTime", System.currentTimeMillis());
        store.insert("nestMember", "userEntryId", m);
        group.addProperty("memberTotal", store.findAll("nestMember", "groupId", gid).size());
        return m;
    }

    private JsonObject pendingJoin(JsonObject group, int userId, String type, int by) {
        if (member(group.get("groupId").getAsString(), userId) != null) throw new Fail(-3, "已是圈子成员");
        for (JsonObject j : store.findAll("nestJoin", "groupId", group.get("groupId").getAsString())) {
            if (j.get("userId").getAsInt() == userId && num(j, "joinStatus") == 1 && type.equals(str(j, "joinType", ""))) return j;
        }
        JsonObject u = store.user(userId);
        return store.insert("nestJoin", "userEntryId", obj("groupId", group.get("groupId"), "userId", userId, "joinType", type, "fromUserId", by,
                "joinStatus", 1, "userNickName", str(u, "userNickName", ""), "userHeadIcon", str(u, "userHeadIcon", ""), "createTime", System.currentTimeMillis()));
    }

    private void nest() {
        String g = "/app/nest/group/";
        on(A(c -> {
            JsonObject grp = fromParams(c);
            assign(c, grp, "districtCode=?areaCode", "ownerUserId=@me", "groupStatus=1", "auditStatus=1", "groupPopularity=0", "groupContentTotal=0", "memberTotal=0",
                    "createTime=@now");
            store.insert("nestGroup", "groupId", grp);
            join(grp, c.meId(), 1);
            return grp;
        }), g + "applyCreateGroup.do");
        on(upd("nestGroup", "groupId", "districtCode=?areaCode"), g + "applyModifyGroup.do");
        // an application (by the user) or an invitation (by a member) waits in nestJoin until the owner, or the invited user, agrees
        on(A(c -> pendingJoin(must(c, "nestGroup", "groupId"), c.meId(), "applyJoinGroup", c.meId())), g + "applyJoinGroup.do");
        on(A(c -> {
            if (store.user(c.i("userId", -1)) == null) throw new Fail(-4, "数据不存在");
            JsonObject grp = must(c, "nestGroup", "groupId");
            if (member(c.s("groupId"), c.meId()) == null) throw new Fail(-11, "没有权限");
            return pendingJoin(grp, c.i("userId", 0), "inviteJoinGroup", c.meId());
        }), g + "inviteJoinGroup.do");
        on(A(c -> {
            JsonObject j = must(c, "nestJoin", "userEntryId");
            JsonObject grp = store.find("nestGroup", "groupId", j.get("groupId").getAsString());
            boolean apply = "applyJoinGroup".equals(str(j, "joinType", ""));
            int may = apply ? grp.get("ownerUserId").getAsInt() : j.get("userId").getAsInt();
            if (may != c.meId()) throw new Fail(-11, "没有权限");
            j.addProperty("joinStatus", 2);
            join(grp, j.get("userId").getAsInt(), 3);
            return grp;
        }), g + "agreeJoinGroup.do");
        on(c -> {
            JsonObject grp = must(c, "nestGroup", "groupId").deepCopy();
            grp.add("userHead", head(grp.get("ownerUserId")));
            grp.add("memberInfo", c.user == null ? JsonNull.INSTANCE : member(c.s("groupId"), c.meId()));
            grp.add("shareOption", share("/share/nest?groupId=" + c.s("groupId"), str(grp, "groupName", "")));
            return grp;
        }, g + "getGroupInfo.do");
        on(A(c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : store.findAll("nestMember", "userId", String.valueOf(c.meId()))) {
                if (!c.s("groupRole").isEmpty() && !c.s("groupRole").equals("0") && !c.s("groupRole").equals("1".equals(str(m, "groupRole", "")) ? "owner" : "member")) continue;
                JsonObject grp = store.find("nestGroup", "groupId", m.get("groupId").getAsString());
                if (grp != null) out.add(grp);
            }
            return pageOf(c, out);
        }), g + "getUserGroupPage.do");
        on(c -> { String name = c.s("attrId"); for (JsonObject a : toList(store.seedArray("nestAttrs"))) if (str(a, "attrId", "").equals(c.s("attrId"))) name = str(a, "attrName", ""); List<JsonObject> l = new ArrayList<>(); for (JsonObject o : store.list("nestGroup")) if (Arrays.asList(str(o, "groupAttr", "").split(",")).contains(name) || str(o, "groupAttr", "").equals(c.s("attrId"))) l.add(o); return pageOf(c, l); }, g + "getAttrGroupPage.do");
        on(c -> {
            JsonObject pg = pageOf(c, filter(c, "nestGroup"));
            JsonArray topics = new JsonArray();
            for (JsonObject t : store.list("nestTopic")) if (topics.size() < 5) topics.add(t);
            pg.add("nestTopicList", topics);
            for (JsonElement t : topics) {  // the topics' authors too, whom the cards name
                JsonObject u = store.user(t.getAsJsonObject().get("userId").getAsInt());
                if (u != null) pg.getAsJsonArray("userHeadList").add(u);
            }
            return pg;
        }, g + "getHomeNestGroupList.do");
        on(A(c -> { JsonObject own = null; JsonArray mem = new JsonArray(); for (JsonObject m : store.findAll("nestMember", "userId", String.valueOf(c.meId()))) { JsonObject grp = store.find("nestGroup", "groupId", m.get("groupId").getAsString()); if (grp == null) continue; if (own == null && "1".equals(str(m, "groupRole", ""))) own = grp; else mem.add(grp); } return obj("ownGroup", own, "memeberGroupList", mem); }), g + "getUserGroupData.do");
        on(c -> pageOf(c, toList(store.seedArray("nestAttrs"))), "/app/nest/attr/getHostAttrPage.do");
        on(c -> {  // 活跃排行: the members the app ranks by the activity it shows (userActivity), most active first
            List<JsonObject> l = filter(c, "nestMember");
            l.sort((a, b) -> Double.compare(num(b, "userActivity"), num(a, "userActivity")));
            return pageOf(c, l);
        }, "/app/nest/user/getGroupUserPage.do");
        on(c -> {  // users whose last known place (userLng/userLat) is near the caller's curLng/curLat, nearest first
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : store.list("user")) {
                int d = distance(c, u, "userLng", "userLat");
                if (d < 0 || d > 50000 || c.user != null && u.get("userId").getAsInt() == c.meId()) continue;
                JsonObject o = u.deepCopy();
                o.addProperty("inGroup", member(c.s("groupId"), o.get("userId").getAsInt()) == null ? 0 : 1);
                o.addProperty("distance", d);
                l.add(o);
            }
            l.sort((a, b) -> a.get("distance").getAsInt() - b.get("distance").getAsInt());
            return pageOf(c, l);
        }, "/app/nest/user/getNearByUserPage.do");
        on(A(c -> {
            JsonObject m = member(c.s("groupId"), c.meId());
            if (m == null) throw new Fail(-11, "没有权限");
            bump(m, "signCount", 1); bump(m, "userActivity", 1); assign(c, m, "lastSignDay=@now");
            return null;
        }), "/app/nest/user/sign.do");
        on(c -> {  // the services and demands members posted into a nest (all nests for the choice list), newest first
            List<JsonObject> l = new ArrayList<>();
            for (int type : new int[]{110, 120}) {
                String[] k = itemOf(type);
                String coll = k[0], content = type == 110 ? "serviceContent" : "demandDesc";
                for (JsonObject o : store.list(coll)) {
                    JsonObject grp = store.find("nestGroup", "groupId", str(o, "groupId", ""));
                    if (grp == null || !(c.s("groupId").isEmpty() || c.s("groupId").equals(str(o, "groupId", "")))) continue;
                    l.add(0, obj("itemId", o.get(k[1]), "itemType", type, "itemCategory", o.get(k[5]), "itemPrice", o.get(k[4]),
                            "itemTitle", o.get(k[3]), "itemContent", o.get(content), "itemPhoto", o.get(coll + "Photo"), "userId", o.get(k[2]),
                            "groupId", grp.get("groupId"), "groupName", grp.get("groupName"), "groupIcon", grp.get("groupIcon"),
                            "groupPopularity", grp.get("groupPopularity"), "distance", 0));
                }
            }
            return pageOf(c, l);
        }, "/app/nest/item/getGroupItemPage.do", "/app/nest/item/getChoiceItemPage.do");
        String t = "/app/nest/topic/";
        on(A(c -> {
            JsonObject grp = must(c, "nestGroup", "groupId");
            JsonObject topic = fromParams(c);
            assign(c, topic, "userId=@me", "likeCount=0", "unlikeCount=0", "hotPriority=0", "replyCount=0", "topicStatus=1", "auditStatus=1",
                    "userLike=0", "createTime=@now");
            if (topic.has("topicContent")) topic.add("content", topic.remove("topicContent"));
            topic.add("groupName", grp.get("groupName"));
            topic.add("groupIcon", grp.get("groupIcon"));
            topic.add("groupPopularity", grp.get("groupPopularity"));
            bump(grp, "groupContentTotal", 1);
            return store.insert("nestTopic", "topicId", topic);
        }), t + "addTopic.do");
        on(voted("topicId", page("nestTopic")), t + "getGroupTopicPage.do", t + "getChoiceTopicPage.do");
        on(voted("topicId", c -> {
            JsonObject o = must(c, "nestTopic", "topicId").deepCopy();
            o.add("userHead", head(o.get("userId")));
            return o;
        }), t + "getTopicInfo.do");
        on(A(c -> { feel(must(c, "nestTopic", "topicId"), "topicId", c); return null; }), t + "feelTopic.do");
        on(A(c -> { feel(must(c, "nestReply", "replyId"), "replyId", c); return null; }), t + "feelReply.do");
        on(A(c -> {
            bump(must(c, "nestTopic", "topicId"), "replyCount", 1);
            return add("nestReply", "replyId", "userId=@me", "likeCount=0", "unlikeCount=0", "hotPriority=0", "userLike=0").run(c);
        }), t + "addReply.do");
        on(voted("replyId", page("nestReply")), t + "getReplyPage.do");
        on(voted("replyId", c -> {
            List<JsonObject> l = filter(c, "nestReply");
            l.sort((a, b) -> b.get("likeCount").getAsInt() - a.get("likeCount").getAsInt());
            return pageOf(c, l);
        }), t + "getHotReplyPage.do");
    }

    /** Votes by voter: key + id + ":" + userId -> userLike (1 like, 2 unlike). */
    private final Map<String, Integer> votes = new HashMap<>();

    private void feel(JsonObject o, String key, Ctx c) {
        int like = c.i("userLike", 0);
        bump(o, like == 1 ? "likeCount" : "unlikeCount", 1);
        votes.put(key + o.get(key).getAsString() + ":" + c.meId(), like);
    }

    /** Answers userLike as the caller's own vote on each topic or reply (0 when none). */
    private H voted(String key, H h) {
        return c -> {
            JsonObject o = ((JsonObject) h.run(c)).deepCopy();
            JsonArray rows = o.has("pageRows") ? o.getAsJsonArray("pageRows") : new JsonArray();
            if (!o.has("pageRows")) rows.add(o);
            for (JsonElement e : rows) {
                Integer v = c.user == null ? null : votes.get(key + e.getAsJsonObject().get(key).getAsString() + ":" + c.user.get("userId").getAsString());
                e.getAsJsonObject().addProperty("userLike", v == null ? 0 : v);
            }
            return o;
        };
    }

    // ---- red envelopes (gifts): the user's own stay unpaid; paid ones (the seed's) are found, opened and shared out ----

    private static boolean today(JsonObject o) {
        return java.time.LocalDate.now().equals(java.time.Instant.ofEpochMilli((long) num(o, "createTime"))
                .atZone(java.time.ZoneId.systemDefault()).toLocalDate());
    }

    /** The caller's rows of coll made today. */
    private List<JsonObject> todays(String coll, int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.findAll(coll, "userId", String.valueOf(userId))) if (today(o)) out.add(o);
        return out;
    }

    /** GiftUserInfo: the envelope balance, today's openings against the day's chances (base + claimed task rewards), today's withdrawals. */
    private JsonObject hxUser(JsonObject u) {
        int id = u.get("userId").getAsInt(), limit = store.seed.get("giftDayLimit").getAsInt(), opened = todays("giftRecord", id).size();
        double amount = 0;
        for (JsonObject r : todays("giftRecord", id)) amount += num(r, "giftAmount");
        for (JsonObject t : todays("giftTaskClaim", id)) limit += (int) num(t, "taskValue");
        return obj("userId", id, "userHxBalance", num(u, "userHxBalance"), "hxTotalIncome", num(u, "hxTotalIncome"), "userHeadIcon", u.get("userHeadIcon"),
                "userNickName", u.get("userNickName"), "dayGiftLimit", limit, "dayGiftNum", opened, "daySurpChance", Math.max(0, limit - opened),
                "dayGiftAmount", amount, "dayWithdrawLimit", 1, "dayWithdrawNum", todays("hxMoneyFlow", id).stream().filter(o -> num(o, "appTradeType") == 165).count());
    }

    /** The envelope tasks as the user stands today: 0 to do, 1 done (reward claimable), 2 claimed. */
    private List<JsonObject> giftTasks(Ctx c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : toList(store.seedArray("giftTasks"))) {
            JsonObject o = t.deepCopy();
            if (t.has("taskUrl")) o.addProperty("taskUrl", str(t, "taskUrl", "").replace("url=static/", "url=" + server.baseUrl() + "static/"));  // a share link's page, on this server
            boolean done = false, claimed = false;
            if (c.user != null) {
                done = !todays(str(t, "taskDoneBy", ""), c.meId()).isEmpty();
                for (JsonObject k : todays("giftTaskClaim", c.meId())) claimed |= str(k, "taskId", "").equals(str(t, "taskId", ""));
            }
            o.addProperty("taskCompleteStatus", claimed ? 2 : done ? 1 : 0);
            o.addProperty("taskDone", done ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    /** An answer that also says whether this call just completed an envelope task (redGiftTaskStatus 1). */
    private JsonObject withTask(Ctx c, String doneBy, String idKey, JsonObject row) {
        boolean first = todays(doneBy, c.meId()).isEmpty();
        row.addProperty("userId", c.meId());
        row.addProperty("createTime", System.currentTimeMillis());
        JsonObject o = store.insert(doneBy, idKey, row).deepCopy();
        o.addProperty("redGiftTaskStatus", first ? 1 : 0);
        return o;
    }

    /** Opens a paid envelope: a random share of what is left (all of it for the last one), credited to the opener. */
    private JsonObject open(Ctx c, JsonObject gift) {
        synchronized (store) {
            if (num(gift, "giftStatus") != 1) throw new Fail(-9, "已失效");
            for (JsonObject r : store.findAll("giftRecord", "giftId", gift.get("giftId").getAsString())) {
                if (r.get("userId").getAsInt() == c.meId()) throw new Fail(4106, "您已领取过该红包");
            }
            if (num(gift, "giftSurpNum") < 1) throw new Fail(4106, "红包已被领完");
            if (hxUser(c.me()).get("daySurpChance").getAsInt() < 1) throw new Fail(4121, "今日领取次数已用完");
            int left = (int) num(gift, "giftSurpNum");
            long cents = Math.round(num(gift, "giftSurpAmount") * 100);
            long share = left == 1 ? cents : Math.max(1, Math.min(cents - (left - 1), (long) (Math.random() * 2 * cents / left)));
            double amount = share / 100.0;
            gift.addProperty("giftSurpNum", left - 1);
            gift.addProperty("giftSurpAmount", (cents - share) / 100.0);
            if (left == 1) gift.addProperty("giftStatus", 2);
            bump(gift, "giftViewCount", 1);  // the opener sees it: the answer carries its detail
            JsonObject me = c.me();
            me.addProperty("userHxBalance", Math.round((num(me, "userHxBalance") + amount) * 100) / 100.0);
            me.addProperty("hxTotalIncome", Math.round((num(me, "hxTotalIncome") + amount) * 100) / 100.0);
            store.insert("giftRecord", "giftRecordId", obj("giftId", gift.get("giftId"), "giftUserId", gift.get("userId"), "openUserId", c.meId(),
                    "userId", c.meId(), "giftAmount", amount, "giftContent", gift.get("giftContent"), "giftPhoto", gift.get("giftPhoto"),
                    "giftStatus", gift.get("giftStatus"), "createTime", System.currentTimeMillis()));
            store.insert("hxMoneyFlow", "flowId", obj("userId", c.meId(), "appTradeType", 162, "flowDirection", 1, "flowAmount", java.math.BigDecimal.valueOf(share, 2),
                    "createTime", System.currentTimeMillis()));
            return obj("giftAmount", amount, "giftUserHead", head(gift.get("userId")), "giftDetail", gift,
                    "shareOption", share("/share/gift?giftId=" + gift.get("giftId").getAsString(), str(gift, "giftContent", "")));
        }
    }

    private void gift() {
        String g = "/app/hx/gift/", u = "/app/hx/user/";
        on(A(c -> {
            JsonObject gift = fromParams(c);
            gift.remove("payPassword");
            assign(c, gift, "giftUserId=@me", "userId=@me", "giftStatus=0", "giftDesNum=?giftNum", "giftSurpNum=?giftNum",
                    "giftDesAmount=?giftAmount", "giftSurpAmount=?giftAmount", "giftLng=@lng", "giftLat=@lat", "createTime=@now");
            if (!"balance".equals(c.s("payment"))) {
                store.insert("gift", "giftId", gift);
                return unpaid(c, "giftId=" + gift.get("giftId").getAsString());
            }
            synchronized (store) {  // the envelope balance (the pay screen's one balance) pays it: refused above it, else a 发红包 row and the envelope goes out
                long cents = debit(c, "userHxBalance", c.d("giftAmount"), 7010, "您的账户余额不足");
                gift.addProperty("giftStatus", 1);
                store.insert("gift", "giftId", gift);
                store.insert("hxMoneyFlow", "flowId", obj("userId", c.meId(), "appTradeType", 161, "flowDirection", 2, "flowAmount",
                        java.math.BigDecimal.valueOf(cents, 2), "createTime", System.currentTimeMillis()));
                return null;
            }
        }), g + "payGift.do");
        on(c -> {  // the paid envelopes still to open near the caller (within 50 km), else in the district's city, else all
            String city = cityOf(c, "giftDistrict");  // the district decides by the rule below, not as an exact match
            List<JsonObject> l = filter(c, "gift", "giftStatus=1");
            l.removeIf(o -> num(o, "giftSurpNum") < 1 || (distance(c, o, "giftLng", "giftLat") >= 0 ? distance(c, o, "giftLng", "giftLat") > 50000
                    : !city.isEmpty() && !str(o, "giftDistrict", "").startsWith(city)));
            return obj("giftList", filterArray(l), "userHeadList", pageOf(c, l).get("userHeadList"));
        }, g + "getAreaGiftList.do");
        on(get("gift", "giftId"), g + "getGiftInfo.do");
        on(c -> {
            JsonObject gift = must(c, "gift", "giftId");
            bump(gift, "giftViewCount", 1);  // a view of the envelope (its detail)
            JsonElement mine = new JsonPrimitive(0);  // what the caller opened of it (0: nothing)
            if (c.user != null) for (JsonObject r : store.findAll("giftRecord", "giftId", c.s("giftId"))) if (r.get("userId").getAsInt() == c.meId()) mine = r.get("giftAmount");
            return obj("giftAmount", mine, "giftUserHead", head(gift.get("giftUserId")), "giftDetail", gift,
                    "shareOption", share("/share/gift?giftId=" + c.s("giftId"), str(gift, "giftContent", "")));
        }, g + "getOpenGiftInfo.do");
        on(A(c -> open(c, must(c, "gift", "giftId"))), g + "openGift.do");
        on(page("giftRecord"), g + "getGiftRecordPage.do");
        on(A(c -> {  // the envelopes I opened, as GiftRecordAdapter reads them: userId the sender, the envelope's view count
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : filter(c, "giftRecord", "userId=@me")) {
                JsonObject o = r.deepCopy();
                o.add("userId", r.get("giftUserId"));
                o.addProperty("giftViewCount", (int) num(store.find("gift", "giftId", str(r, "giftId", "")), "giftViewCount"));
                rows.add(o);
            }
            return pageOf(c, rows);
        }), g + "getUserOpenGiftPage.do");
        on(minePage("gift", "giftUserId=@me"), g + "getUserPayGiftPage.do");
        on(c -> {  // the latest openings, with the openers' names
            JsonArray a = new JsonArray();
            for (JsonObject r : store.list("giftRecord")) {
                if (a.size() < 20) a.add(obj("nickName", str(head(r.get("userId")), "userNickName", ""), "giftAmount", r.get("giftAmount")));
            }
            return obj("giftRecordScrollList", a);
        }, g + "getGiftRecordScrollList.do");
        on(page("giftComment"), g + "getGiftCommentPage.do");
        on(page("giftReply"), g + "getCommentReplyPage.do");
        on(A(c -> {
            JsonObject row = fromParams(c);
            row.addProperty("replyCount", 0);
            JsonObject gift = store.find("gift", "giftId", c.s("giftId"));
            if (gift != null) bump(gift, "giftCommentCount", 1);
            return withTask(c, "giftComment", "commentId", row);
        }), g + "addComment.do");
        on(A(c -> {
            JsonObject comment = must(c, "giftComment", "commentId");
            bump(comment, "replyCount", 1);
            JsonObject reply = (JsonObject) add("giftReply", "replyId", "userId=@me").run(c);
            // the comment page previews its first two replies (replayList)
            if (!comment.has("replayList")) comment.add("replayList", new JsonArray());
            if (comment.getAsJsonArray("replayList").size() < 2) comment.getAsJsonArray("replayList").add(reply);
            return reply;
        }), g + "replyComment.do");
        on(delComment("giftComment", "giftId", "gift", "giftId", "giftCommentCount"), g + "deleteComment.do");
        on(c -> {  // the comment counts one reply fewer and no longer previews it
            JsonObject reply = store.find("giftReply", "replyId", c.s("replyId"));
            JsonObject comment = reply == null ? null : store.find("giftComment", "commentId", str(reply, "commentId", ""));
            Object out = del("giftReply", "replyId").run(c);
            if (comment != null) bump(comment, "replyCount", -1);
            if (comment != null && comment.has("replayList")) comment.getAsJsonArray("replayList").remove(reply);
            return out;
        }, g + "deleteTopicCommentReply.do");
        on(A(c -> hxUser(c.me())), u + "getHxUserInfo.do");
        on(c -> obj("userTaskList", filterArray(giftTasks(c))), u + "getTaskList.do");
        on(A(c -> {
            for (JsonObject t : giftTasks(c)) {
                if (!str(t, "taskId", "").equals(c.s("taskId"))) continue;
                if (num(t, "taskCompleteStatus") == 2) throw new Fail(-3, "奖励已领取");
                if (num(t, "taskCompleteStatus") == 0) throw new Fail(-16, "任务未完成");
                return store.insert("giftTaskClaim", "claimId", obj("userId", c.meId(), "taskId", t.get("taskId"), "taskValue", t.get("taskValue"),
                        "createTime", System.currentTimeMillis()));
            }
            throw new Fail(-4, "数据不存在");
        }), u + "taskReward.do");
        on(A(c -> withdraw(c, "userHxBalance", "hxMoneyFlow", 165, "createTime")), u + "withdrawMoney.do");
        on(minePage("hxMoneyFlow", "userId=@me"), u + "getHxUserMoneyRecordPage.do");
        on(A(c -> {  // a share from the envelope pages (an envelope's, or the 分享红包 task's own link) does the 分享红包 task
            JsonObject gift = "redGift".equals(c.s("shareTarget")) ? store.find("gift", "giftId", c.s("targetId")) : null;
            if (gift != null) bump(gift, "giftShareCount", 1);
            return withTask(c, "giftShare", "shareRecordId", fromParams(c));
        }), u + "shareComplete.do");
        on(A(c -> obj("giftBonusList", filterArray(filter(c, "giftBonus", "userId=@me", "bonusStatus=0")))), "/app/hx/bonus/getBonusList.do");
    }

    // ---- shares (plans, tasks), wishes ----

    /** Adds yuan to the money field k, kept to 2 decimals. */
    private static void credit(JsonObject o, String k, double yuan) {
        o.addProperty(k, yuan(num(o, k) + yuan));
    }

    /** Money to the fen, as the app shows it (1.00, not 1.0). */
    private static java.math.BigDecimal yuan(double v) {
        return java.math.BigDecimal.valueOf(Math.round(v * 100), 2);
    }

    /** Takes yuan off the caller's share income (余额不足 above it) and puts toWallet in the wallet, an income row of its flows. */
    private Object fromShareIncome(Ctx c, double yuan, double toWallet, String desc) {
        synchronized (store) {
            if (Math.round(yuan * 100) > Math.round(num(c.me(), "shareBalance") * 100)) throw new Fail(-15, "余额不足");
            credit(c.me(), "shareBalance", -yuan);
            credit(c.me(), "userBalance", toWallet);
            store.insert("moneyFlow", "flowId", obj("userId", c.meId(), "flowDirection", 1, "flowAmount", java.math.BigDecimal.valueOf(Math.round(toWallet * 100), 2),
                    "flowDesc", desc, "flowCreateTime", System.currentTimeMillis(), "flowUpdateTime", System.currentTimeMillis()));
            return null;
        }
    }

    private void share() {
        String p = "/app/share/plan/", t = "/app/share/task/", w = "/app/share/wish/";
        on(A(c -> {  // the plan shows the promoted service (planGoodsId) as the plan list reads it
            JsonObject plan = (JsonObject) add("sharePlan", "sharePlanId", "userId=@me", "planStatus=0", "shareCount=0").run(c);
            JsonObject s = store.find("service", "serviceId", c.s("planGoodsId"));
            for (String f : new String[]{"Title", "Price", "Unit", "HeadPhoto"}) if (s != null && s.has("service" + f)) plan.add("planGoods" + f.replace("Head", ""), s.get("service" + f));
            return plan;
        }), p + "placeShareOrder.do");
        on(A(c -> { must(c, "sharePlan", "sharePlanId"); return unpaid(c, "sharePlanId=" + c.s("sharePlanId")); }), p + "payShareOrder.do");
        on(c -> {  // the paid plans of the city sent (a plan of no city is everywhere); keyword as in filter
            String city = cityOf(c, "shareCity");  // 价格 bounds the per-share reward (the row's ￥); 份数最多 / 价格最高 / 最新发布 sort, highest first
            for (String b : new String[]{"Min", "Max"}) if (c.p.has("sharePrice" + b)) c.p.add("planPerReward" + b, c.p.remove("sharePrice" + b));
            List<JsonObject> l = filter(c, "sharePlan", "planStatus=1");
            l.removeIf(o -> elsewhere(o, "planCity", city));
            String by = c.i("shareNumberDesc", 0) == 1 ? "planTotalNum" : c.i("sharePriceDesc", 0) == 1 ? "planPerReward" : c.i("createTimeDesc", 0) == 1 ? "createTime" : null;
            if (by != null) l.sort((x, y) -> Double.compare(num(y, by), num(x, by)));
            return pageOf(c, l);
        }, p + "getHallSharePlanList.do");
        on(minePage("sharePlan", "userId=@me"), p + "getUserSharePlanList.do");
        on(del("sharePlan", "sharePlanId"), p + "deleteSharePlan.do");
        on(c -> {  // the plan's shares, as ShareTodayModel reads them: today's, all, today's reward
            List<JsonObject> all = filter(c, "shareRecord", "planId=?sharePlanId");
            return obj("sharePlanId", c.s("sharePlanId"), "shareNum", all.stream().filter(Routes::today).count(),
                    "shareNumTotal", all.size(), "shareReward", yuan(all.stream().filter(Routes::today).mapToDouble(o -> num(o, "shareReward")).sum()));  // to the fen: the screen cuts, 0.1 + 0.7 is 0.7999..
        }, p + "getShareStatToday.do");
        on(page("shareRecord", "planId=?sharePlanId"), p + "getShareRecordPage.do");
        on(A(c -> {
            JsonObject task = must(c, "sharePlan", "sharePlanId").deepCopy();
            task.add("planId", task.remove("sharePlanId"));
            assign(c, task, "userId=@me", "taskName=?taskName", "taskPageView=0", "taskStatus=1", "taskTradeNum=0", "taskReward=0",
                    "taskRebate=0", "createTime=@now");
            return store.insert("shareTask", "shareTaskId", task);
        }), t + "addShareTask.do");
        on(minePage("shareTask", "userId=@me"), t + "getShareTaskList.do");
        on(c -> {
            JsonObject o = must(c, "shareTask", "shareTaskId").deepCopy();
            o.add("shareOption", share("/mShareTaskDetail/service?shareTaskId=" + c.s("shareTaskId"), str(o, "taskName", "")));
            return o;
        }, t + "getShareTaskDetail.do");
        on(del("shareTask", "shareTaskId"), t + "deleteShareTask.do");
        on(c -> {  // the task's first share to a platform (taskPlace bit) earns the plan's per-share reward: the task's, the plan's paid, the sharer's share income
            JsonObject task = store.find("shareTask", "shareTaskId", c.s("shareTaskId"));
            int place = c.i("sharePlace", 0);
            double reward = task != null && ((int) num(task, "taskPlace") & place) == 0 ? num(task, "planPerReward") : 0;
            JsonObject rec = fromParams(c);  // a ShareRecord: its plan, task, sharer, time and reward
            rec.add("taskId", rec.remove("shareTaskId"));
            if (task != null) {
                rec.add("planId", task.get("planId"));
                bump(task, "taskShareNum", 1);
                task.addProperty("taskPlace", (int) num(task, "taskPlace") | place);
                credit(task, "taskReward", reward);
                JsonObject plan = store.find("sharePlan", "sharePlanId", str(task, "planId", ""));
                if (plan != null) credit(plan, "planPaidReward", reward);
            }
            assign(c, rec, "createTime=@now");
            rec.addProperty("shareReward", reward);
            if (c.user != null) {
                assign(c, rec, "userId=@me");
                credit(c.user, "shareBalance", reward);
                credit(c.user, "shareIncome", reward);
            }
            store.insert("shareRecord", "shareRecordId", rec);
            return null;
        }, t + "shareOnce.do");
        on(c -> obj("wishCategoryList", store.seedArray("wishCategories")), w + "getWishCategoryList.do");
        on(add("wish", "userWishId", "userId=@me", "wishStatus=1", "wishReward=0", "wishCreateTime=@now"), w + "addWish.do");
        on(minePage("wish", "userId=@me"), w + "getUserWishPage.do", w + "getUserWishHistory.do");
        on(A(c -> { List<JsonObject> l = filter(c, "wish", "userId=@me", "wishStatus=1"); return l.isEmpty() ? null : l.get(0); }),
                w + "getUserUnmetWish.do");
        on(A(c -> {  // the wish's amount, less its reward, from share income; the whole amount to the wallet
            JsonObject wish = store.find("wish", "userWishId", c.s("shareWishId"));
            if (wish == null || num(wish, "userId") != c.meId() || num(wish, "wishStatus") != 1) throw new Fail(-4, "数据不存在");
            fromShareIncome(c, num(wish, "wishAmount") - num(wish, "wishReward"), num(wish, "wishAmount"), "心愿达成");
            wish.addProperty("wishStatus", 2);
            return null;
        }), w + "completeWithCash.do");
        on(A(c -> fromShareIncome(c, c.d("shareMoneyAmount"), c.d("shareMoneyAmount"), "分享收益提现")), "/app/share/user/money/cashShareMoney.do");
        on(A(c -> {  // the wish figures follow the user's wishes: completed ones, the day of the first
            List<JsonObject> wishes = filter(c, "wish", "userId=@me");
            Long first = null;
            for (JsonObject o : wishes) first = first == null ? (long) num(o, "wishCreateTime") : Math.min(first, (long) num(o, "wishCreateTime"));
            return obj("userId", c.meId(), "shareBalance", yuan(num(c.me(), "shareBalance")), "totalIncome", yuan(num(c.me(), "shareIncome")), "completeWishTotal", wishes.stream().filter(o -> num(o, "wishStatus") != 1).count(),
                    "sharelevel", 1, "dayIncomeLimit", 0, "firstWishDay", first);
        }), "/app/share/user/money/getUserShareMoney.do");
    }
}
