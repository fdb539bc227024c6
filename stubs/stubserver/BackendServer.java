/*
 * STAND-IN for the app's backend HTTP API (the real server is not part of this project).
 * A small in-memory server for the contract in shared/gaps/network.md section 6, built on
 * okhttp3 MockWebServer + Gson. Every POST answers HTTP 200 with {"code","msg","data"};
 * the catalogue is loaded from seed.json, everything else is kept in memory.
 * Extra, stand-in-only endpoints: admin/ship, admin/refund-result, follow/add, admin/reset (back to the seed),
 * admin/version (publishes a new app version_name).
 */
package stubserver;

import com.google.gson.*;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer extends Dispatcher {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final long CODE_TTL_MS = 3 * 60 * 1000;

    final MockWebServer server = new MockWebServer();
    String base;
    JsonObject seed;
    int seq = 10000;

    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();          // access_token -> user_id
    final Map<String, Long> codes = new HashMap<>();             // phone/type -> expiry millis
    final Map<String, JsonObject> addresses = new LinkedHashMap<>();
    final Map<String, String> regionNames = new HashMap<>(), regionParent = new HashMap<>();
    final Map<String, JsonObject> cats = new LinkedHashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, LinkedHashMap<String, Integer>> carts = new HashMap<>();
    final Map<String, List<JsonObject>> favorites = new HashMap<>(), follows = new HashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> sites = new LinkedHashMap<>();
    final Map<String, JsonObject> records = new LinkedHashMap<>();  // clock-in records
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    final Map<String, byte[]> pngCache = new HashMap<>();
    final OrderApi orderApi = new OrderApi(this);

    // ---------------------------------------------------------------- lifecycle

    public static BackendServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        BackendServer b = new BackendServer();
        b.server.setDispatcher(b);
        try {
            b.server.start(InetAddress.getLoopbackAddress(), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        b.base = "http://127.0.0.1:" + b.server.getPort() + "/";
        b.load();
        return b;
    }

    public String baseUrl() { return base; }

    public void shutdown() {
        try { server.shutdown(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening at " + b.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- request plumbing

    static final class Fail extends RuntimeException {
        final int code; final Object data;
        Fail(int code, String msg, Object data) { super(msg); this.code = code; this.data = data; }
    }
    static Fail fail(String msg) { return new Fail(400, msg, null); }

    final class Req {
        JsonObject q = new JsonObject();
        Map<String, String> files = new LinkedHashMap<>();   // form field -> stored file id
        String headerToken, msg = "success";

        String s(String k) { return g(q, k); }
        int i(String k, int def) {
            try { return (int) Double.parseDouble(s(k).trim()); } catch (NumberFormatException e) { return def; }
        }
        JsonArray arr(String k) {
            JsonElement e = q.get(k);
            if (e != null && e.isJsonArray()) return e.getAsJsonArray();
            String v = str(e).trim();
            JsonArray a = new JsonArray();
            if (v.startsWith("[")) return JsonParser.parseString(v).getAsJsonArray();
            if (!v.isEmpty()) for (String x : v.split(",")) a.add(x.trim());
            return a;
        }
        JsonObject obj(String k) {
            JsonElement e = q.get(k);
            if (e != null && e.isJsonObject()) return e.getAsJsonObject();
            String v = str(e).trim();
            return v.startsWith("{") ? JsonParser.parseString(v).getAsJsonObject() : new JsonObject();
        }
        String token() { String t = s("access_token"); return t.isEmpty() && headerToken != null ? headerToken : t; }
        /** null when no token; 20003 when the token is unknown. */
        JsonObject optUser() {
            String t = token();
            if (t.isEmpty()) return null;
            JsonObject u = users.get(tokens.get(t));
            if (u == null) throw new Fail(20003, "登录已过期，请重新登录", null);
            return u;
        }
        JsonObject user() {
            JsonObject u = optUser();
            if (u == null) throw new Fail(20003, "请先登录", null);
            return u;
        }
        /** for public endpoints: the user if the token is valid, else null. */
        JsonObject quietUser() { return users.get(tokens.get(token())); }
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest r) {
        try {   // MockWebServer keeps every request; drop them so a long run does not grow
            while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) { }
        } catch (InterruptedException ignored) { }
        String path = r.getPath() == null ? "" : r.getPath();
        if (path.indexOf('?') >= 0) path = path.substring(0, path.indexOf('?'));
        path = path.replaceAll("^/+", "");
        if ("GET".equals(r.getMethod())) return get(path, r);
        JsonObject env = new JsonObject();
        try {
            Req q = parse(r);
            Object data = route(path, q);
            env.addProperty("code", 200);
            env.addProperty("msg", q.msg);
            env.add("data", tree(data));
        } catch (Fail f) {
            env.addProperty("code", f.code);
            env.addProperty("msg", f.getMessage());
            env.add("data", tree(f.data));
        } catch (RuntimeException e) {
            env.addProperty("code", 500);
            env.addProperty("msg", "服务器错误: " + e);
            env.add("data", JsonNull.INSTANCE);
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(env));
    }

    Req parse(RecordedRequest r) {
        Req q = new Req();
        q.headerToken = r.getHeader("access_token");
        String ct = r.getHeader("Content-Type") == null ? "" : r.getHeader("Content-Type");
        byte[] body = r.getBody().readByteArray();
        try {
            if (ct.startsWith("multipart/")) {
                MultipartReader mr = new MultipartReader(new Buffer().write(body), MediaType.get(ct).parameter("boundary"));
                MultipartReader.Part p;
                while ((p = mr.nextPart()) != null) {
                    String cd = p.headers().get("Content-Disposition");
                    String name = param(cd, "name"), file = param(cd, "filename");
                    byte[] b = p.body().readByteArray();
                    if (file != null) q.files.put(name, storeFile(b, p.headers().get("Content-Type")));
                    else q.q.addProperty(name, new String(b, StandardCharsets.UTF_8));
                }
            } else {
                String t = new String(body, StandardCharsets.UTF_8).trim();
                if (t.startsWith("{")) q.q = JsonParser.parseString(t).getAsJsonObject();
            }
        } catch (IOException | JsonParseException e) {
            throw fail("请求格式错误: " + e.getMessage());
        }
        return q;
    }

    static String param(String header, String name) {
        if (header == null) return null;
        Matcher m = Pattern.compile("(?:^|;)\\s*" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    String storeFile(byte[] b, String type) {
        String id = nextId() + "";
        files.put(id, b);
        fileTypes.put(id, type == null ? "application/octet-stream" : type);
        return id;
    }

    MockResponse get(String path, RecordedRequest r) {
        if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
            String id = path.substring(6);
            return new MockResponse().setHeader("Content-Type", fileTypes.get(id)).setBody(new Buffer().write(files.get(id)));
        }
        if (path.startsWith("img/")) {
            String key = r.getPath();
            byte[] png = pngCache.computeIfAbsent(key, k -> png(k, dim(r, "w"), dim(r, "h")));
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png));
        }
        return new MockResponse().setResponseCode(404).setBody("not found");
    }

    static int dim(RecordedRequest r, String k) {
        String v = r.getRequestUrl() == null ? null : r.getRequestUrl().queryParameter(k);
        try { return Math.max(1, Math.min(1024, Integer.parseInt(v))); } catch (Exception e) { return 200; }
    }

    /** A plain placeholder picture whose colour depends on its name. */
    static byte[] png(String name, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.35f, 0.9f);
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.setColor(c.darker());
        g.fillRect(0, h * 2 / 3, w, h / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- small helpers

    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static String g(JsonObject o, String k) { return str(o.get(k)); }
    static JsonElement tree(Object v) { return v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v); }
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], tree(kv[i + 1]));
        return j;
    }
    static JsonArray list(Collection<? extends JsonElement> c) { JsonArray a = new JsonArray(); c.forEach(a::add); return a; }
    static List<JsonObject> objs(JsonElement a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null && a.isJsonArray()) a.getAsJsonArray().forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }
    static Set<String> strs(JsonArray a) { Set<String> s = new HashSet<>(); a.forEach(e -> s.add(str(e))); return s; }
    /** copy without the internal "_" keys */
    static JsonObject pub(JsonObject o) {
        JsonObject c = o.deepCopy();
        for (String k : new ArrayList<>(c.keySet())) if (k.startsWith("_")) c.remove(k);
        return c;
    }
    static String money(double d) { return String.format(Locale.ROOT, "%.2f", d); }
    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }
    static int num(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsInt() : 0; }
    int nextId() { return ++seq; }
    static String img(String base, String name, int w, int h) { return base + "img/" + name + ".png?w=" + w + "&h=" + h; }

    /** CommonResult per 6.1: total/totalPage/page/maxPage = page count. Without "page" everything is one page. */
    static JsonObject page(List<JsonObject> all, Req q) {
        boolean paged = !q.s("page").isEmpty();
        int n = all.size(), size = paged ? Math.max(1, q.i("page_size", 20)) : Math.max(1, n);
        int p = paged ? Math.max(1, q.i("page", 1)) : 1;
        int pages = Math.max(1, (n + size - 1) / size);
        List<JsonObject> slice = all.subList(Math.min((p - 1) * size, n), Math.min(p * size, n));
        return o("list", list(slice), "total", pages, "totalPage", pages, "page", pages, "current", p,
                "currPage", p, "maxPage", pages, "status", p == 1 ? 1 : 0, "total_count", n);
    }

    // ---------------------------------------------------------------- seed

    void load() {
        String text;
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json not on the class path next to BackendServer");
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) { throw new UncheckedIOException(e); }
        seed = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        for (JsonObject u : objs(seed.get("users"))) {
            u.add("_password", u.remove("password"));
            users.put(g(u, "user_id"), u);
        }
        for (JsonObject r : objs(seed.get("regions"))) indexRegion(r, null);
        for (JsonObject a : objs(seed.get("addresses"))) { fillAddress(a); addresses.put(g(a, "id"), a); }
        for (JsonObject c : objs(seed.get("categories"))) indexCat(c, "0");
        for (JsonObject p : objs(seed.get("products"))) products.put(g(p, "id"), p);
        for (JsonObject s : objs(seed.get("sites"))) {
            String id = g(s, "id");
            sites.put(id, s);
            for (JsonObject r : objs(s.get("clock_ins"))) {
                r.addProperty("_site", id);
                r.add("_likes", new JsonArray());
                for (JsonObject c : objs(r.get("comments"))) c.addProperty("record_id", g(r, "id"));
                records.put(g(r, "id"), r);
            }
            orders.put(id, serviceOrder(s));
        }
    }

    /** Forgets all state and loads the seed again (tests call it to start from the seed). */
    Object reset() {
        for (Map<?, ?> m : List.of(users, tokens, codes, addresses, regionNames, regionParent, cats, products, carts,
                favorites, follows, orders, sites, records, files, fileTypes)) m.clear();
        load();
        return null;
    }

    void indexRegion(JsonObject r, String parent) {
        String id = g(r, "name_id");
        regionNames.put(id, g(r, "name"));
        if (parent != null) regionParent.put(id, parent);
        for (JsonObject c : objs(r.get("sub_list"))) indexRegion(c, id);
    }

    void indexCat(JsonObject c, String parent) {
        String id = g(c, "id");
        c.addProperty("parent_id", parent);
        if (!c.has("cate_img")) c.addProperty("cate_img", img(base, "cat" + id, 120, 120));
        cats.put(id, c);
        for (JsonObject s : objs(c.get("sub_list"))) indexCat(s, id);
    }

    void catIds(JsonObject c, Set<String> out) {
        out.add(g(c, "id"));
        for (JsonObject s : objs(c.get("sub_list"))) catIds(s, out);
    }

    JsonObject serviceOrder(JsonObject s) {
        String id = g(s, "id"), county = g(s, "country_id"), city = regionParent.getOrDefault(county, "");
        String prov = regionParent.getOrDefault(city, "");
        JsonObject owner = users.get(g(s, "owner"));
        String addr = regionNames.getOrDefault(prov, "") + regionNames.getOrDefault(city, "") + regionNames.getOrDefault(county, "");
        double amount = s.get("order_amount").getAsDouble();
        return o("id", id, "user_id", g(s, "owner"), "order_sn", "FW" + id, "main_order_id", id, "order_amount", amount,
                "goods_amount", amount, "shipping_fee", 0, "pay_code", "", "pay_name", "", "start_date", s.get("start_date"),
                "end_date", s.get("end_date"), "add_time", g(s, "start_date") + " 09:00:00", "orderGoods", new JsonArray(),
                "order_status", s.get("order_status"), "refund_status", 0, "village_name", s.get("village_name"),
                "house_no", s.get("house_no"), "room_type", s.get("room_type"), "area", s.get("area"),
                "address", addr, "receive_address", addr + g(s, "village_name") + g(s, "house_no"),
                "full_name", owner == null ? "" : g(owner, "nick_name"), "phone", owner == null ? "" : g(owner, "phone"),
                "province_id", prov, "city_id", city, "county_id", county, "country_id", county, "work_type_id", "",
                "ship_info", null, "address_info", null, "_svc", true);
    }

    // ---------------------------------------------------------------- routing

    Object route(String path, Req q) {
        return switch (path) {
            case "user/send-verify-code" -> sendCode(q);
            case "user/register" -> register(q);
            case "user/login" -> login(q);
            case "user/find-password" -> setPassword(q, false);
            case "user/edit-password" -> setPassword(q, true);
            case "user/platform-login" -> platformLogin(q);
            case "user/bind-phone" -> bindPhone(q);
            case "user/edit-nickname" -> editNickname(q);
            case "user/edit-avatar" -> editAvatar(q);
            case "user/cancellation" -> cancelAccount(q);
            case "user/center-stat" -> stats(q.user());
            case "user/real-name-auth" -> realName(q);
            case "address/list" -> addressList(q.user());
            case "address/save" -> saveAddress(q);
            case "address/delete" -> deleteAddress(q);
            case "region/open-city" -> openCities();
            case "region/list" -> seed.get("regions").deepCopy();
            case "index/advlist" -> seed.get("advlist").deepCopy();
            case "index/promotion" -> page(filter(products.values(), p -> num(p, "promo") == 1 && onSale(p), this::bean), q);
            case "index/case" -> page(brief(seed.get("cases")), q);
            case "index/experience" -> page(brief(seed.get("experiences")), q);
            case "index/case-detail" -> article(seed.get("cases"), q);
            case "index/experience-detail" -> article(seed.get("experiences"), q);
            case "index/adv-detail" -> article(seed.get("advs"), q);
            case "index/check-version" -> checkVersion(q);
            case "index/search" -> search(q);
            case "category/list", "category/sub-list" -> categories(q);
            case "goods/list" -> goodsList(q);
            case "goods/detail" -> detail(product(q.s("goods_id")), q.quietUser());
            case "goods/select-attr" -> selectAttr(q);
            case "cart/list" -> cartList(q);
            case "cart/add" -> cartAdd(q);
            case "cart/edit" -> cartEdit(q);
            case "cart/del" -> cartDel(q);
            case "cart/count" -> o("count", q.optUser() == null ? 0 : cartCount(q.optUser()));
            case "favorite/add" -> favorite(q);
            case "favorite/list" -> favoriteList(q);
            case "follow/list" -> page(follows.getOrDefault(str(q.user().get("user_id")), List.of()), q);
            case "follow/add" -> follow(q);
            case "admin/reset" -> reset();
            case "admin/version" -> { seed.getAsJsonObject("version").addProperty("version_name", q.s("version_name")); yield null; }
            default -> orderApi.route(path, q);
        };
    }

    // ---------------------------------------------------------------- users

    static String phone(Req q) {
        String p = q.s("phone").trim();
        if (!p.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return p;
    }

    JsonObject byPhone(String phone) {
        for (JsonObject u : users.values()) if (phone.equals(g(u, "phone"))) return u;
        return null;
    }

    /** The code issued for a phone is the phone's last 6 digits; it is valid only after send-verify-code. */
    static String codeFor(String phone) { return phone.substring(phone.length() - 6); }

    Object sendCode(Req q) {
        String phone = phone(q), type = q.s("type").isEmpty() ? "1" : q.s("type");
        boolean known = byPhone(phone) != null;
        if ("1".equals(type) && known) throw fail("该手机号已注册");
        if (("2".equals(type) || "3".equals(type)) && !known) throw fail("该手机号未注册");
        codes.put(phone + "/" + type, System.currentTimeMillis() + CODE_TTL_MS);
        q.msg = "已发送验证码(3分钟内有效).";
        return o("phone", phone, "type", type, "expire_in", CODE_TTL_MS / 1000);
    }

    void checkCode(Req q, String phone, String type) {
        Long exp = codes.get(phone + "/" + type);
        if (exp == null) throw fail("请先获取验证码");
        if (exp < System.currentTimeMillis()) throw fail("验证码已过期，请重新获取");
        if (!codeFor(phone).equals(q.s("verify_code").trim())) throw fail("验证码错误");
    }

    static String newPassword(Req q, boolean again) {
        String pw = q.s("password");
        if (pw.length() < 6) throw fail("密码至少6位");
        if (again && !pw.equals(q.s("password_again"))) throw fail("两次输入的密码不一致");
        return pw;
    }

    JsonObject view(JsonObject u, String token) {
        JsonObject v = pub(u);
        v.addProperty("access_token", token == null ? "" : token);
        return v;
    }

    JsonObject session(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, g(u, "user_id"));
        return view(u, t);
    }

    JsonObject newUser(String phone, String password, String nick, String avatar) {
        String id = nextId() + "";
        JsonObject u = o("user_id", id, "phone", phone, "nick_name", nick.isEmpty() ? "用户" + phone.substring(Math.max(0, phone.length() - 4)) : nick,
                "avatar", avatar.isEmpty() ? img(base, "avatar" + id, 150, 150) : avatar, "identify_status", "0", "bind_weixin", 0,
                "_password", password);
        users.put(id, u);
        return u;
    }

    Object register(Req q) {
        String phone = phone(q);
        if (byPhone(phone) != null) throw fail("该手机号已注册");
        checkCode(q, phone, "1");
        return session(newUser(phone, newPassword(q, false), "", ""));
    }

    Object login(Req q) {
        String phone = phone(q);
        JsonObject u = byPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        if ("2".equals(q.s("login_type"))) checkCode(q, phone, "2");
        else if (q.s("password").isEmpty() || !q.s("password").equals(g(u, "_password"))) throw fail("手机号或密码错误");
        q.msg = "登录成功";
        return session(u);
    }

    Object setPassword(Req q, boolean logout) {
        String phone = phone(q);
        JsonObject u = byPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        checkCode(q, phone, "3");
        u.addProperty("_password", newPassword(q, true));
        if (logout) tokens.values().removeIf(g(u, "user_id")::equals);
        q.msg = "密码修改成功";
        return view(u, null);
    }

    Object platformLogin(Req q) {
        String openid = q.s("openid");
        if (openid.isEmpty()) throw fail("缺少openid");
        for (JsonObject u : users.values())
            if (openid.equals(g(u, "_openid")) && !g(u, "phone").isEmpty()) return session(u);
        throw new Fail(20008, "请先绑定手机号", null);
    }

    Object bindPhone(Req q) {
        String phone = phone(q), openid = q.s("openid");
        if (openid.isEmpty()) throw fail("缺少openid");
        JsonObject me = q.quietUser();
        if (!(q.s("verify_code").isEmpty() && me != null && phone.equals(g(me, "phone")))) checkCode(q, phone, "4");
        JsonObject u = byPhone(phone);
        if (u == null) u = newUser(phone, "", q.s("nickname"), q.s("headimgurl"));
        for (JsonObject other : users.values()) if (openid.equals(g(other, "_openid"))) other.remove("_openid");
        u.addProperty("_openid", openid);
        u.addProperty("_unionid", q.s("unionid"));
        u.addProperty("bind_weixin", 1);
        q.msg = "绑定成功";
        return session(u);
    }

    Object editNickname(Req q) {
        JsonObject u = q.user();
        String nick = q.s("nick_name").trim();
        if (nick.isEmpty() || nick.length() > 20) throw fail("昵称长度应为1-20个字");
        u.addProperty("nick_name", nick);
        return view(u, q.token());
    }

    Object editAvatar(Req q) {
        JsonObject u = q.user();
        String id = q.files.containsKey("image") ? q.files.get("image") : q.files.values().stream().findFirst().orElse(null);
        if (id == null) throw fail("请选择头像图片");
        u.addProperty("avatar", base + "files/" + id);
        return view(u, q.token());
    }

    Object cancelAccount(Req q) {
        JsonObject u = q.user();
        String uid = g(u, "user_id");
        List<String> reasons = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (!uid.equals(g(o, "user_id"))) continue;
            int st = num(o, "order_status");
            if (!o.has("_svc") && (st == 1 || st == 2 || st == 8)) reasons.add("订单 " + g(o, "order_sn") + " 尚未完成");
            if (o.has("_svc") && (st == 10 || st == 11)) reasons.add("装修服务 " + g(o, "village_name") + " 正在进行");
        }
        if (!reasons.isEmpty()) throw new Fail(400, "账号暂不能注销", reasons);
        users.remove(uid);
        tokens.values().removeIf(uid::equals);
        addresses.values().removeIf(a -> uid.equals(g(a, "user_id")));
        carts.remove(uid); favorites.remove(uid); follows.remove(uid);
        q.msg = "账号已注销";
        return List.of();
    }

    Object realName(Req q) {
        JsonObject u = q.user();
        if (q.s("real_name").trim().isEmpty()) throw fail("请输入真实姓名");
        if (!q.s("card_no").trim().matches("\\d{15}|\\d{17}[\\dXx]")) throw fail("身份证号格式不正确");
        u.addProperty("identify_status", "1");
        q.msg = "实名认证成功";
        return view(u, q.token());
    }

    Object stats(JsonObject u) {
        String uid = g(u, "user_id");
        int[] g = new int[13], s = new int[13];
        for (JsonObject o : orders.values())
            if (uid.equals(g(o, "user_id"))) (o.has("_svc") ? s : g)[num(o, "order_status")]++;
        return o("favorite", favorites.getOrDefault(uid, List.of()).size(), "follow", follows.getOrDefault(uid, List.of()).size(),
                "order", o("waiting_payment", g[0], "waiting_shipping", g[1], "waiting_receipt", g[2], "refund", g[8], "waiting_comment", g[3]),
                "service_order", o("waiting_payment", s[0], "pending_acceptance", s[11], "being_decorated", s[10],
                        "waiting_comment", s[3], "after_sale", s[12]));
    }

    // ---------------------------------------------------------------- addresses and regions

    void fillAddress(JsonObject a) {
        String p = regionNames.getOrDefault(g(a, "province_id"), ""), c = regionNames.getOrDefault(g(a, "city_id"), ""),
                d = regionNames.getOrDefault(g(a, "county_id"), "");
        a.addProperty("province_name", p);
        a.addProperty("city_name", c);
        a.addProperty("county_name", d);
        a.addProperty("address", p + c + d);
        a.addProperty("receive_address", p + c + d + g(a, "village_name") + g(a, "house_no"));
    }

    List<JsonObject> userAddresses(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : addresses.values()) if (g(u, "user_id").equals(g(a, "user_id"))) l.add(a);
        l.sort(Comparator.comparing(a -> "1".equals(g(a, "is_default")) ? 0 : 1));
        return l;
    }

    Object addressList(JsonObject u) { return list(userAddresses(u)); }

    JsonObject address(JsonObject u, String id) {
        JsonObject a = addresses.get(id);
        if (a == null || !g(u, "user_id").equals(g(a, "user_id"))) throw fail("收货地址不存在");
        return a;
    }

    Object saveAddress(Req q) {
        JsonObject u = q.user();
        String id = q.s("address_id");
        JsonObject a = id.isEmpty() ? o("id", nextId() + "", "user_id", u.get("user_id")) : address(u, id);
        if (q.s("full_name").trim().isEmpty()) throw fail("请输入收货人姓名");
        phone(q);
        String city = q.s("city_id"), county = q.s("county_id");
        if (!regionNames.containsKey(county) || !city.equals(regionParent.get(county)) || !q.s("province_id").equals(regionParent.get(city)))
            throw fail("请选择正确的所在地区");
        if (q.s("village_name").trim().isEmpty() || q.s("house_no").trim().isEmpty()) throw fail("请填写小区和门牌号");
        for (String k : new String[]{"full_name", "phone", "province_id", "city_id", "county_id", "village_name", "house_no", "house_area"})
            a.addProperty(k, q.s(k).trim());
        boolean def = "1".equals(q.s("is_default")) || userAddresses(u).stream().allMatch(x -> x == a);
        if (def) userAddresses(u).forEach(x -> x.addProperty("is_default", "0"));
        a.addProperty("is_default", def ? "1" : "0");
        fillAddress(a);
        addresses.put(g(a, "id"), a);
        q.msg = "保存成功";
        return a;
    }

    Object deleteAddress(Req q) {
        JsonObject u = q.user(), a = address(u, q.s("address_id"));
        addresses.remove(g(a, "id"));
        List<JsonObject> rest = userAddresses(u);
        if ("1".equals(g(a, "is_default")) && !rest.isEmpty()) rest.get(0).addProperty("is_default", "1");
        q.msg = "删除成功";
        return "ok";
    }

    Object openCities() {
        JsonArray a = new JsonArray();
        for (JsonElement id : seed.getAsJsonArray("open_cities"))
            a.add(o("city_id", str(id), "city_name", regionNames.get(str(id))));
        return a;
    }

    // ---------------------------------------------------------------- index, categories, goods

    interface Test { boolean ok(JsonObject o); }
    interface Map1 { JsonObject map(JsonObject o); }
    static List<JsonObject> filter(Collection<JsonObject> c, Test t, Map1 m) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : c) if (t.ok(o)) l.add(m.map(o));
        return l;
    }

    static List<JsonObject> brief(JsonElement items) {
        return filter(objs(items), x -> true, x -> { JsonObject c = x.deepCopy(); c.remove("detail"); c.remove("content"); return c; });
    }

    static JsonObject article(JsonElement items, Req q) {
        for (JsonObject x : objs(items))
            if (g(x, "id").equals(q.s("id"))) {
                JsonObject c = x.deepCopy();
                c.addProperty("pageTitle", g(x, "title"));
                return c;
            }
        throw new Fail(404, "内容不存在", null);
    }

    Object checkVersion(Req q) {
        JsonObject v = seed.getAsJsonObject("version");
        boolean update = compareVersion(g(v, "version_name"), q.s("version")) > 0;
        String name = g(v, "version_name"), url = g(v, "download_url"), desc = g(v, "description");
        return o("is_need_update", update, "is_force_update", false, "isNeedUpdate", update, "isForceUpdate", false,
                "description", desc, "download_url", url, "downloadUrl", url, "version_name", name, "versionName", name);
    }

    static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseInt(x[i]) : 0, r = i < y.length ? parseInt(y[i]) : 0;
            if (p != r) return Integer.compare(p, r);
        }
        return 0;
    }
    static int parseInt(String s) { try { return (int) Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return 0; } }

    Object search(Req q) {
        String w = q.s("words").trim().toLowerCase(Locale.ROOT);
        return page(filter(products.values(), p -> onSale(p) && g(p, "name").toLowerCase(Locale.ROOT).contains(w), this::bean), q);
    }

    Object categories(Req q) {
        String id = q.s("cat_id");
        if (id.isEmpty() || "0".equals(id)) return seed.get("categories").deepCopy();
        JsonObject c = cats.get(id);
        if (c == null) throw fail("分类不存在");
        if ("2".equals(q.s("level"))) return list(List.of(c.deepCopy()));   // the grid: this category with its sub_list
        return c.has("sub_list") ? c.get("sub_list").deepCopy() : new JsonArray();
    }

    static boolean onSale(JsonObject p) { return !p.has("on_sale") || num(p, "on_sale") == 1; }

    JsonObject product(String id) {
        JsonObject p = products.get(id);
        if (p == null) throw new Fail(404, "商品不存在", null);
        return p;
    }

    String goodsImg(JsonObject p) { return img(base, "g" + g(p, "id"), 600, 600); }

    /** ProductBean / HomePromotion view */
    JsonObject bean(JsonObject p) {
        return o("id", p.get("id"), "goods_id", p.get("id"), "goods_sn", "SN" + g(p, "id"), "goods_spu", p.get("spu"),
                "goods_img", goodsImg(p), "goods_name", p.get("name"), "goods_number", g(p, "stock"),
                "market_price", money(p.get("market").getAsDouble()), "shop_price", money(p.get("price").getAsDouble()),
                "is_on_sale", onSale(p) ? "1" : "0", "img_width", 600, "img_height", 600);
    }

    Object goodsList(Req q) {
        Set<String> ids = new HashSet<>();
        String cat = q.s("cat_id");
        if (cat.isEmpty()) ids.addAll(cats.keySet());
        else if (cats.containsKey(cat)) catIds(cats.get(cat), ids);
        List<JsonObject> inCat = filter(products.values(), p -> onSale(p) && ids.contains(g(p, "cat")), p -> p);
        Set<String> brands = strs(q.arr("brands"));
        JsonObject attrs = q.obj("attrs");
        List<JsonObject> hit = filter(inCat, p -> {
            if (!brands.isEmpty() && !brands.contains(g(p, "brand"))) return false;
            for (String a : attrs.keySet()) {
                JsonElement want = attrs.get(a);
                Set<String> vals = want.isJsonArray() ? strs(want.getAsJsonArray()) : Set.of(str(want));
                if (!vals.isEmpty() && !vals.contains(str(p.getAsJsonObject("attrs").get(a)))) return false;
            }
            return true;
        }, p -> p);
        Comparator<JsonObject> price = Comparator.comparingDouble(p -> p.get("price").getAsDouble());
        switch (q.s("order_type")) {
            case "1" -> hit.sort(Comparator.comparingInt((JsonObject p) -> num(p, "sales")).reversed());
            case "2" -> hit.sort(price.reversed());
            case "3" -> hit.sort(price);
            default -> { }
        }
        JsonObject r = page(filter(hit, p -> true, this::bean), q);
        JsonArray searchAttr = new JsonArray();
        for (JsonObject a : objs(seed.get("attributes"))) {
            Set<String> vals = new TreeSet<>();
            for (JsonObject p : inCat) if (p.getAsJsonObject("attrs").has(g(a, "id"))) vals.add(str(p.getAsJsonObject("attrs").get(g(a, "id"))));
            if (!vals.isEmpty()) searchAttr.add(o("id", a.get("id"), "name", a.get("name"), "list", vals));
        }
        JsonArray brandList = new JsonArray();
        for (JsonObject b : objs(seed.get("brands")))
            if (inCat.stream().anyMatch(p -> g(p, "brand").equals(g(b, "id"))))
                brandList.add(o("id", b.get("id"), "brand_name", b.get("brand_name"), "isChecked", brands.contains(g(b, "id"))));
        r.add("search_attr", searchAttr);
        r.add("brand_list", brandList);
        return r;
    }

    List<JsonObject> variants(JsonObject p) {
        return filter(products.values(), x -> g(x, "spu").equals(g(p, "spu")), x -> x);
    }

    boolean isFavorite(JsonObject u, String goodsId) {
        if (u == null) return false;
        return favorites.getOrDefault(g(u, "user_id"), List.of()).stream().anyMatch(f -> goodsId.equals(g(f, "goods_id")));
    }

    JsonObject detail(JsonObject p, JsonObject u) {
        JsonObject d = bean(p);
        String id = g(p, "id");
        JsonArray gallery = new JsonArray(), desc = new JsonArray();
        for (int i = 0; i < 3; i++) gallery.add(o("goods_id", id, "goods_img", i == 0 ? goodsImg(p) : img(base, "g" + id + "_" + i, 600, 600), "img_width", 600, "img_height", 600));
        for (int i = 1; i <= 2; i++) desc.add(o("goods_id", id, "goods_img", img(base, "gd" + id + "_" + i, 750, 1000), "img_width", 750, "img_height", 1000));
        JsonArray attrList = new JsonArray();
        JsonObject mine = p.getAsJsonObject("attrs");
        for (JsonObject a : objs(seed.get("attributes"))) {
            String aid = g(a, "id");
            Set<String> vals = new LinkedHashSet<>();
            for (JsonObject v : variants(p)) if (v.getAsJsonObject("attrs").has(aid)) vals.add(str(v.getAsJsonObject("attrs").get(aid)));
            if (!vals.isEmpty()) attrList.add(o("id", aid, "attr_name", a.get("name"), "select_val", g(mine, aid), "list", vals));
        }
        List<String> vals = new ArrayList<>();
        for (String k : mine.keySet()) vals.add(g(mine, k));
        d.add("goodsGallery", gallery);
        d.add("goodsDescImg", desc);
        d.add("attr_list", attrList);
        d.addProperty("attr_id", String.join(",", mine.keySet()));
        d.addProperty("attr_value", String.join(" ", vals));
        d.addProperty("is_favorite", isFavorite(u, id) ? 1 : 0);
        return d;
    }

    Object selectAttr(Req q) {
        JsonObject p = product(q.s("goods_id")), want = q.obj("filter"), best = p;
        int bestScore = -1;
        for (JsonObject v : variants(p)) {
            int score = 0;
            for (String k : want.keySet()) if (g(want, k).equals(str(v.getAsJsonObject("attrs").get(k)))) score++;
            if (score > bestScore) { best = v; bestScore = score; }
        }
        return detail(best, q.quietUser());
    }

    // ---------------------------------------------------------------- cart, favourites, follows

    LinkedHashMap<String, Integer> cart(JsonObject u) { return carts.computeIfAbsent(g(u, "user_id"), k -> new LinkedHashMap<>()); }
    int cartCount(JsonObject u) { return cart(u).values().stream().mapToInt(Integer::intValue).sum(); }

    Object cartList(Req q) {
        List<JsonObject> l = new ArrayList<>();
        cart(q.user()).forEach((id, n) -> {
            JsonObject p = products.get(id), b = bean(p);
            b.addProperty("goods_number", n + "");
            b.addProperty("stock", num(p, "stock"));
            b.addProperty("is_on_sale", onSale(p) ? 1 : 0);
            b.addProperty("is_buy", onSale(p) && num(p, "stock") >= n ? 1 : 0);
            b.addProperty("is_checked", 1);
            l.add(b);
        });
        return page(l, q);
    }

    Object cartAdd(Req q) {
        JsonObject u = q.user(), p = product(q.s("goods_id"));
        int n = q.i("goods_number", 1);
        if (n < 1) throw fail("数量至少为1");
        if (!onSale(p)) throw fail("商品已下架");
        int total = cart(u).getOrDefault(g(p, "id"), 0) + n;
        if (total > num(p, "stock")) throw fail("库存不足");
        cart(u).put(g(p, "id"), total);
        q.msg = "已加入购物车";
        return o("count", cartCount(u));
    }

    Object cartEdit(Req q) {
        JsonObject u = q.user(), p = product(q.s("goods_id"));
        int n = q.i("goods_number", 0);
        if (!cart(u).containsKey(g(p, "id"))) throw fail("商品不在购物车中");
        if (n < 1) throw fail("数量至少为1");
        if (n > num(p, "stock")) throw fail("库存不足");
        cart(u).put(g(p, "id"), n);
        return "ok";
    }

    Object cartDel(Req q) {
        JsonObject u = q.user();
        int removed = 0;
        for (String id : strs(q.arr("goods_id"))) if (cart(u).remove(id.trim()) != null) removed++;
        if (removed == 0) throw fail("商品不在购物车中");
        q.msg = "删除成功";
        return "ok";
    }

    Object favorite(Req q) {
        JsonObject u = q.user(), p = product(q.s("object_id"));
        String uid = g(u, "user_id"), gid = g(p, "id");
        List<JsonObject> favs = favorites.computeIfAbsent(uid, k -> new ArrayList<>());
        if ("2".equals(q.s("handle"))) {
            if (!favs.removeIf(f -> gid.equals(g(f, "goods_id")))) throw fail("尚未收藏该商品");
            q.msg = "已取消收藏";
        } else {
            if (isFavorite(u, gid)) throw fail("已收藏过该商品");
            favs.add(0, o("id", nextId() + "", "user_id", uid, "goods_id", gid, "type", q.s("type").isEmpty() ? "1" : q.s("type"), "add_time", now()));
            q.msg = "收藏成功";
        }
        return "ok";
    }

    Object favoriteList(Req q) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : favorites.getOrDefault(str(q.user().get("user_id")), List.of())) {
            JsonObject b = bean(products.get(g(f, "goods_id"))), c = f.deepCopy();
            for (String k : new String[]{"goods_name", "goods_img", "is_on_sale", "shop_price", "market_price"}) c.add(k, b.get(k));
            l.add(c);
        }
        return page(l, q);
    }

    /** stand-in only: the app never adds follows, this lets tests do it */
    Object follow(Req q) {
        JsonObject u = q.user(), other = users.get(q.s("follow_user_id"));
        if (other == null || other == u) throw fail("关注对象不存在");
        List<JsonObject> l = follows.computeIfAbsent(g(u, "user_id"), k -> new ArrayList<>());
        l.removeIf(f -> g(other, "user_id").equals(g(f, "follow_user_id")));
        if (!"2".equals(q.s("handle")))
            l.add(0, o("id", nextId() + "", "user_id", u.get("user_id"), "follow_user_id", other.get("user_id"), "type", "1",
                    "add_time", now(), "follow_nick_name", other.get("nick_name"), "follow_avatar", other.get("avatar")));
        return "ok";
    }
}
