/*
 * STAND-IN for the order / service-site part of the app's backend API (the real server is not
 * part of this project). Used by BackendServer: goods orders from the cart or quick buy with
 * their status changes, refunds, reviews, and the decoration sites (service orders) with
 * clock-ins, likes, comments, drawings and costs. All state is BackendServer's in-memory state.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.*;

import static stubserver.BackendServer.*;
import stubserver.BackendServer.Req;

final class OrderApi {
    final BackendServer s;

    OrderApi(BackendServer s) { this.s = s; }

    static final Map<Integer, String> STATUS = Map.ofEntries(Map.entry(0, "待付款"), Map.entry(1, "待发货"), Map.entry(2, "待收货"),
            Map.entry(3, "已完成"), Map.entry(4, "已评价"), Map.entry(5, "已退款"), Map.entry(6, "已取消"), Map.entry(7, "支付失败"),
            Map.entry(8, "退款中"), Map.entry(9, "退款失败"), Map.entry(10, "施工中"), Map.entry(11, "待验收"), Map.entry(12, "质保中"));

    Object route(String path, Req q) {
        return switch (path) {
            case "order/list" -> orderList(q, false);
            case "order/service-list" -> orderList(q, true);
            case "order/detail" -> pub(order(q));
            case "order/confirm" -> confirm(q);
            case "order/create" -> create(q);
            case "order/topay" -> toPay(q);
            case "order/pay-done" -> payDone(q);
            case "order/cancel" -> cancel(q);
            case "order/delete" -> delete(q);
            case "order/confirm-receive" -> change(q, order(q), false, Set.of(1, 2), 3, "已确认收货");
            case "order/service-order-status-change" -> change(q, order(q), true, Set.of(11), 3, "已确认验收");
            case "admin/ship" -> ship(q);
            case "order/refund-reason" -> reasons();
            case "order/refund" -> refund(q);
            case "order/cancel-refund" -> cancelRefund(q, order(q));
            case "order/refund-detail" -> refundDetail(order(q));
            case "admin/refund-result" -> refundResult(q, order(q));
            case "order/write-review" -> review(q, order(q));
            case "order/get-my-home" -> myHome(q);
            case "order/get-site-live" -> siteLive(q);
            case "order/get-site-filter" -> siteFilter();
            case "order/get-common-order" -> commonOrder(site(q));
            case "order/get-site-detail" -> siteDetail(site(q));
            case "order/get-clock-in-list" -> clockIns(q, site(q));
            case "clock-in-records/user-like" -> like(q);
            case "clock-in-records/user-comment" -> comment(q);
            case "order/get-comment" -> page(objs(record(q).get("comments")), q);
            case "order/get-order-spend" -> spend(site(q));
            case "order/get-drawing-design" -> drawings(site(q), "design");
            case "order/get-drawing-construction" -> drawings(site(q), "construction");
            case "order/get-drawing-warranty" -> drawings(site(q), "warranty");
            default -> throw new Fail(404, "接口不存在: " + path, null);
        };
    }

    // ---------------------------------------------------------------- goods orders

    JsonObject order(Req q) {
        JsonObject u = q.user(), o = s.orders.get(q.s("order_id"));
        if (o == null || !g(u, "user_id").equals(g(o, "user_id"))) throw new Fail(404, "订单不存在", null);
        return o;
    }

    static int status(JsonObject o) { return num(o, "order_status"); }

    Object orderList(Req q, boolean svc) {
        String uid = str(q.user().get("user_id")), want = q.s("order_status");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : s.orders.values()) {
            if (!uid.equals(g(o, "user_id")) || o.has("_svc") != svc) continue;
            int st = status(o);
            boolean hit = want.isEmpty() || "-1".equals(want) || String.valueOf(st).equals(want)
                    || (!svc && "5".equals(want) && (st == 8 || st == 9));
            if (hit) l.add(0, pub(o));
        }
        return page(l, q);
    }

    /** order lines from "goods" (or the whole cart when no goods are sent and it is not a quick buy) */
    List<JsonObject> lines(Req q, JsonObject u) {
        JsonArray goods = q.arr("goods");
        if (goods.size() == 0 && !"1".equals(q.s("is_quick_buy")))
            s.cart(u).forEach((id, n) -> goods.add(o("goods_id", id, "goods_number", n)));
        if (goods.size() == 0) throw fail("请选择要购买的商品");
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : goods) {
            JsonObject g = e.isJsonObject() ? e.getAsJsonObject() : JsonParser.parseString(str(e)).getAsJsonObject();
            JsonObject p = s.product(g(g, "goods_id"));
            int n = parseInt(g(g, "goods_number"));
            if (n < 1) throw fail("购买数量至少为1");
            if (!onSale(p)) throw fail(g(p, "name") + " 已下架");
            if (n > num(p, "stock")) throw fail(g(p, "name") + " 库存不足");
            JsonObject d = s.detail(p, null);
            l.add(o("goods_id", p.get("id"), "goods_name", p.get("name"), "goods_number", n + "", "shop_price", p.get("price").getAsDouble(),
                    "market_price", money(p.get("market").getAsDouble()), "goods_img", d.get("goods_img"), "img_width", 600, "img_height", 600,
                    "attr_value", d.get("attr_value"), "order_id", ""));
        }
        return l;
    }

    static double amount(List<JsonObject> lines) {
        double a = 0;
        for (JsonObject l : lines) a += l.get("shop_price").getAsDouble() * parseInt(g(l, "goods_number"));
        return Math.round(a * 100) / 100.0;
    }
    static double shipping(double goods) { return goods >= 99 ? 0 : 10; }

    Object confirm(Req q) {
        JsonObject u = q.user();
        List<JsonObject> l = lines(q, u);
        double g = amount(l);
        List<JsonObject> addr = s.userAddresses(u);
        return o("goods_amount", g, "shipping_fee", shipping(g), "order_amount", g + shipping(g),
                "address_info", addr.isEmpty() ? null : addr.get(0), "goods_list", list(l));
    }

    Object create(Req q) {
        JsonObject u = q.user();
        List<JsonObject> l = lines(q, u);
        if (q.s("address_id").isEmpty()) throw fail("请选择收货地址");
        JsonObject a = s.address(u, q.s("address_id"));
        String pay = payCode(q);
        String id = s.nextId() + "";
        double g = amount(l);
        for (JsonObject line : l) {
            line.addProperty("order_id", id);
            JsonObject p = s.products.get(g(line, "goods_id"));
            int n = parseInt(g(line, "goods_number"));
            p.addProperty("stock", num(p, "stock") - n);
            p.addProperty("sales", num(p, "sales") + n);
            if (!"1".equals(q.s("is_quick_buy"))) s.cart(u).remove(g(p, "id"));
        }
        JsonObject o = o("id", id, "user_id", u.get("user_id"), "order_sn", "SO" + System.currentTimeMillis() / 1000 + id, "main_order_id", id,
                "order_amount", g + shipping(g), "goods_amount", g, "shipping_fee", shipping(g), "pay_code", pay, "pay_name", payName(pay),
                "start_date", "", "end_date", "", "add_time", now(), "orderGoods", list(l), "order_status", 0, "refund_status", 0,
                "village_name", a.get("village_name"), "house_no", a.get("house_no"), "address", a.get("address"),
                "receive_address", a.get("receive_address"), "phone", a.get("phone"), "full_name", a.get("full_name"),
                "room_type", "", "area", a.get("house_area"), "work_type_id", "", "province_id", a.get("province_id"),
                "city_id", a.get("city_id"), "county_id", a.get("county_id"), "country_id", a.get("county_id"),
                "address_info", a.deepCopy(), "ship_info", null);
        s.orders.put(id, o);
        JsonObject r = payParams(o, pay);
        r.addProperty("order_id", id);
        r.addProperty("order_sn", g(o, "order_sn"));
        q.msg = "下单成功";
        return r;
    }

    static String payCode(Req q) {
        String pay = q.s("pay_code").isEmpty() ? "alipay" : q.s("pay_code");
        if (!pay.equals("alipay") && !pay.equals("weixinpay")) throw fail("不支持的支付方式");
        return pay;
    }
    static String payName(String code) { return "weixinpay".equals(code) ? "微信支付" : "支付宝"; }

    /** Payment SDK parameters; they only look right, a real payment cannot complete against a stand-in. */
    static JsonObject payParams(JsonObject o, String pay) {
        String sn = g(o, "order_sn"), amount = money(o.get("order_amount").getAsDouble());
        String sign = Integer.toHexString((sn + amount + pay).hashCode());
        if ("weixinpay".equals(pay))
            return o("appid", "wx_stub_app", "partnerid", "stub_partner", "prepayid", "prepay_" + sn, "package", "Sign=WXPay",
                    "noncestr", UUID.randomUUID().toString().substring(0, 8), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", sign);
        return o("orderStr", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + sn + "&total_amount=" + amount + "&sign=" + sign);
    }

    Object toPay(Req q) {
        JsonObject o = order(q);
        if (status(o) != 0 && status(o) != 7) throw fail("订单当前状态不能支付");
        String pay = payCode(q);
        o.addProperty("pay_code", pay);
        o.addProperty("pay_name", payName(pay));
        return payParams(o, pay);
    }

    Object payDone(Req q) {
        JsonObject o = order(q);
        boolean svc = o.has("_svc");
        if (status(o) == 0 || status(o) == 7) {
            o.addProperty("order_status", svc ? 10 : 1);
            o.addProperty("_pay_time", now());
        } else if (!o.has("_pay_time")) throw fail("订单当前状态不能支付");
        q.msg = "支付成功";
        return o("full_name", g(o, "full_name"), "phone", g(o, "phone"), "add_time", g(o, "_pay_time"),
                "receive_address", g(o, "receive_address"));
    }

    static Object change(Req q, JsonObject o, boolean svc, Set<Integer> from, int to, String msg) {
        if (o.has("_svc") != svc || !from.contains(status(o))) throw fail("订单当前状态为" + STATUS.get(status(o)) + "，不能操作");
        o.addProperty("order_status", to);
        q.msg = msg;
        return "ok";
    }

    Object cancel(Req q) {
        JsonObject o = order(q);
        change(q, o, o.has("_svc"), Set.of(0), 6, "订单已取消");
        for (JsonObject l : objs(o.get("orderGoods"))) {
            JsonObject p = s.products.get(g(l, "goods_id"));
            p.addProperty("stock", num(p, "stock") + parseInt(g(l, "goods_number")));
        }
        return "ok";
    }

    Object delete(Req q) {
        JsonObject o = order(q);
        if (o.has("_svc") || !Set.of(3, 4, 5, 6, 7).contains(status(o))) throw fail("该订单不能删除");
        s.orders.remove(g(o, "id"));
        q.msg = "订单已删除";
        return "ok";
    }

    /** stand-in only: the shop ships a paid order (1 → 2) */
    Object ship(Req q) {
        JsonObject o = order(q);
        change(q, o, false, Set.of(1), 2, "已发货");
        List<JsonObject> g = objs(o.get("orderGoods"));
        o.add("ship_info", o("ship_name", "顺丰速运", "goods_img", g.isEmpty() ? "" : str(g.get(0).get("goods_img")),
                "ship_no", "SF" + g(o, "order_sn"), "ship_time", now()));
        return "ok";
    }

    Object reasons() {
        JsonArray a = new JsonArray();
        int i = 1;
        for (JsonElement r : s.seed.getAsJsonArray("refund_reasons")) a.add(o("reason_id", String.valueOf(i++), "reason_val", str(r)));
        return a;
    }

    Object refund(Req q) {
        JsonObject o = order(q);
        if (o.has("_svc") || !Set.of(1, 2, 3, 4).contains(status(o))) throw fail("该订单不能申请退款");
        JsonArray rs = s.seed.getAsJsonArray("refund_reasons");
        int rid = parseInt(q.s("reason_id"));
        if (rid < 1 || rid > rs.size()) throw fail("请选择退款原因");
        JsonArray pics = new JsonArray();
        q.files.values().forEach(id -> pics.add(s.base + "files/" + id));
        String amount = money(o.get("order_amount").getAsDouble());
        o.add("_refund", o("desc", q.s("desc"), "order_sn", o.get("order_sn"), "refund_amount", amount, "refund_status", "1",
                "reason_id", rid + "", "reason_val", str(rs.get(rid - 1)), "add_time", String.valueOf(System.currentTimeMillis() / 1000),
                "username", q.s("username"), "phone", q.s("phone"), "pics", pics));
        o.addProperty("_pre_status", status(o));
        o.addProperty("order_status", 8);
        o.addProperty("refund_status", 1);
        q.msg = "退款申请已提交";
        return "ok";
    }

    static Object cancelRefund(Req q, JsonObject o) {
        if (status(o) != 8 || !o.has("_refund")) throw fail("没有可撤销的退款申请");
        o.add("order_status", o.remove("_pre_status"));
        o.remove("_refund");
        o.addProperty("refund_status", 0);
        q.msg = "已撤销退款申请";
        return "ok";
    }

    /** stand-in only: the shop decides a refund, result "2" = refunded, "3" = rejected */
    static Object refundResult(Req q, JsonObject o) {
        String r = q.s("result");
        if (status(o) != 8 || !(r.equals("2") || r.equals("3"))) throw fail("没有待处理的退款申请");
        o.addProperty("order_status", r.equals("2") ? 5 : 9);
        o.addProperty("refund_status", parseInt(r));
        o.getAsJsonObject("_refund").addProperty("refund_status", r);
        return "ok";
    }

    static Object refundDetail(JsonObject o) {
        if (!o.has("_refund")) throw new Fail(404, "没有退款记录", null);
        JsonObject r = o.getAsJsonObject("_refund");
        return o("id", o.get("id"), "user_id", o.get("user_id"), "order_sn", o.get("order_sn"),
                "shipping_fee", money(o.get("shipping_fee").getAsDouble()), "goods_amount", money(o.get("goods_amount").getAsDouble()),
                "add_time", o.get("add_time"), "pay_name", o.get("pay_name"), "order_amount", money(o.get("order_amount").getAsDouble()),
                "order_status", g(o, "order_status"), "refund_amount", r.get("refund_amount"), "refund_status", r.get("refund_status"),
                "orderGoods", o.get("orderGoods"), "refund_info", r);
    }

    static Object review(Req q, JsonObject o) {
        if (q.s("content").trim().isEmpty()) throw fail("请填写评价内容");
        change(q, o, o.has("_svc"), Set.of(3), 4, "评价成功");
        o.add("_review", o("content", q.s("content").trim(), "anonymous", "true".equals(q.s("sync_content")), "add_time", now()));
        return "ok";
    }

    // ---------------------------------------------------------------- sites (service orders)

    JsonObject site(Req q) {
        JsonObject site = s.sites.get(q.s("order_id"));
        if (site == null) throw new Fail(404, "工地不存在", null);
        return site;
    }

    int siteStatus(JsonObject site) {
        JsonObject o = s.orders.get(g(site, "id"));
        return o == null ? num(site, "order_status") : status(o);
    }

    String bg(JsonObject site) { return img(s.base, "site" + g(site, "id"), 690, 400); }

    Object myHome(Req q) {
        String uid = str(q.user().get("user_id"));
        boolean finished = "1".equals(q.s("is_finish"));
        JsonArray a = new JsonArray();
        for (JsonObject site : s.sites.values()) {
            JsonObject o = s.orders.get(g(site, "id"));
            if (o == null || !uid.equals(g(o, "user_id"))) continue;
            if (Set.of(3, 4, 12).contains(status(o)) == finished)
                a.add(o("id", site.get("id"), "background_img", bg(site), "village_name", site.get("village_name"), "house_no", site.get("house_no")));
        }
        return a;
    }

    String areaId(JsonObject site) {
        double area = site.get("area").getAsDouble();
        for (JsonObject r : objs(s.seed.getAsJsonObject("site_filter").get("area")))
            if (area >= r.get("min").getAsDouble() && area < r.get("max").getAsDouble()) return g(r, "area_id");
        return "";
    }

    Object siteLive(Req q) {
        String village = q.s("village_name").trim();
        Set<String> counties = strs(q.arr("country_id")), areas = strs(q.arr("area")), styles = strs(q.arr("design_style")), rooms = strs(q.arr("room"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject site : s.sites.values()) {
            if (!village.isEmpty() && !g(site, "village_name").contains(village)) continue;
            if (!counties.isEmpty() && !counties.contains(g(site, "country_id"))) continue;
            if (!areas.isEmpty() && !areas.contains(areaId(site))) continue;
            if (!styles.isEmpty() && !styles.contains(g(site, "style_id"))) continue;
            if (!rooms.isEmpty() && !rooms.contains(g(site, "bedroom_id"))) continue;
            l.add(o("id", site.get("id"), "background_img", bg(site), "village_name", site.get("village_name"), "room_type", site.get("room_type"),
                    "area", site.get("area"), "style_name", site.get("style_name"), "order_amount", money(site.get("order_amount").getAsDouble()),
                    "design_style", site.get("style_id")));
        }
        return page(l, q);
    }

    Object siteFilter() {
        JsonObject f = s.seed.getAsJsonObject("site_filter").deepCopy();
        for (JsonElement a : f.getAsJsonArray("area")) { a.getAsJsonObject().remove("min"); a.getAsJsonObject().remove("max"); }
        Set<String> seen = new LinkedHashSet<>();
        s.sites.values().forEach(x -> seen.add(g(x, "country_id")));
        JsonArray c = new JsonArray();
        for (String id : seen) c.add(o("country_id", id, "country_name", s.regionNames.getOrDefault(id, id)));
        f.add("countries", c);
        return f;
    }

    Object commonOrder(JsonObject site) {
        String county = g(site, "country_id");
        return o("id", site.get("id"), "area", site.get("area"), "design_style", site.get("style_name"),
                "order_amount", money(site.get("order_amount").getAsDouble()), "status_msg", STATUS.get(siteStatus(site)),
                "city_name", s.regionNames.getOrDefault(s.regionParent.get(county), ""), "country_name", s.regionNames.getOrDefault(county, ""),
                "village_name", site.get("village_name"), "room_type", site.get("room_type"), "background_img", bg(site));
    }

    JsonElement defaults(JsonObject site, String key) {
        return site.has(key) ? site.get(key) : s.seed.getAsJsonObject("site_defaults").get(key);
    }

    /** before (1) = the site picture, during (2) = clock-in pictures, after (3) once the work is finished */
    Object siteDetail(JsonObject site) {
        String id = g(site, "id");
        JsonArray imgs = new JsonArray();
        imgs.add(o("img", img(s.base, "site" + id + "_before", 600, 400), "title", "施工前", "img_name", "before", "order_id", id, "type", 1));
        for (JsonObject r : objs(site.get("clock_ins")))
            for (JsonElement i : r.getAsJsonArray("images"))
                imgs.add(o("img", i, "title", g(r, "content"), "img_name", g(r, "clock_in_date"), "order_id", id, "type", 2));
        if (Set.of(3, 4, 12).contains(siteStatus(site)))
            imgs.add(o("img", img(s.base, "site" + id + "_after", 600, 400), "title", "竣工", "img_name", "after", "order_id", id, "type", 3));
        return o("images", imgs, "teams", defaults(site, "teams").deepCopy());
    }

    static JsonObject recordView(JsonObject r, JsonObject u) {
        JsonObject v = pub(r);
        JsonArray likes = r.getAsJsonArray("_likes");
        v.addProperty("order_id", g(r, "_site"));
        v.addProperty("like_num", num(r, "like_num") + likes.size());
        v.addProperty("is_like", u != null && strs(likes).contains(g(u, "user_id")) ? 1 : 0);
        v.addProperty("comment_num", r.getAsJsonArray("comments").size());
        return v;
    }

    Object clockIns(Req q, JsonObject site) {
        JsonObject u = q.quietUser();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : objs(site.get("clock_ins"))) l.add(0, recordView(s.records.get(g(r, "id")), u));
        return page(l, q);
    }

    JsonObject record(Req q) {
        JsonObject r = s.records.get(q.s("record_id"));
        if (r == null) throw new Fail(404, "打卡记录不存在", null);
        return r;
    }

    Object like(Req q) {
        JsonObject u = q.user(), r = record(q);
        JsonArray likes = r.getAsJsonArray("_likes");
        Set<String> set = strs(likes);
        String uid = g(u, "user_id");
        if ("0".equals(q.s("type"))) {
            if (!set.remove(uid)) throw fail("尚未点赞");
        } else if (!set.add(uid)) throw fail("已经点过赞了");
        JsonArray n = new JsonArray();
        set.forEach(n::add);
        r.add("_likes", n);
        JsonObject v = recordView(r, u);
        return o("like_num", v.get("like_num"), "is_like", v.get("is_like"));
    }

    Object comment(Req q) {
        JsonObject u = q.user(), r = record(q);
        String text = q.s("content").trim();
        if (text.isEmpty()) throw fail("请输入评论内容");
        r.getAsJsonArray("comments").add(o("record_id", r.get("id"), "name", u.get("nick_name"), "worker_type", "业主", "add_time", now(),
                "user_id", u.get("user_id"), "content", text, "avatar", u.get("avatar")));
        q.msg = "评论成功";
        return o("comment_num", r.getAsJsonArray("comments").size());
    }

    Object spend(JsonObject site) {
        JsonArray out = new JsonArray();
        for (JsonObject c : objs(defaults(site, "costs"))) {
            double total = 0;
            JsonArray types = new JsonArray();
            for (JsonObject w : objs(c.get("worker_types"))) {
                JsonArray ps = new JsonArray();
                for (JsonObject line : objs(w.get("products"))) {
                    JsonObject p = s.product(g(line, "goods_id"));
                    int n = parseInt(g(line, "goods_number"));
                    total += p.get("price").getAsDouble() * n;
                    ps.add(o("goods_id", p.get("id"), "goods_number", n + "", "shop_price", money(p.get("price").getAsDouble()),
                            "goods_name", p.get("name"), "goods_img", img(s.base, "g" + g(p, "id"), 600, 600), "goods_sn", "SN" + g(p, "id")));
                }
                types.add(o("work_type_name", w.get("work_type_name"), "products", ps));
            }
            out.add(o("title", c.get("title"), "total_amount", money(total), "worker_types", types));
        }
        return out;
    }

    Object drawings(JsonObject site, String kind) {
        return defaults(site, "drawings").getAsJsonObject().get(kind).deepCopy();
    }
}
