package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.API;
import static stubserver.StubServer.json;
import static stubserver.StubServer.newestFirst;
import static stubserver.StubServer.number;
import static stubserver.StubServer.own;
import static stubserver.StubServer.page;
import static stubserver.StubServer.pick;
import static stubserver.StubServer.text;

/** The user centre: orders, addresses, favourites, messages, profile, password, version and recharge cards. */
final class Me {

    static void register(StubServer server) {
        server.route(API + "user/index", query -> {
            JsonObject user = server.user(query);
            return json("data", json("callFee", text(user, "call_fee"), "countWallet", text(user, "count_wallet"),
                    "waitWallet", text(user, "wait_wallet"), "wallet", text(user, "wallet"),
                    "is_upgrade", text(user, "is_upgrade"), "nickname", text(user, "nickname")));
        });
        server.route(API + "user/order", query -> orders(server, query));
        server.route(API + "user/order-cancel", query -> {
            JsonObject order = own(server, query, "orders", "order_id", "order_id");
            return json("message", order != null && text(order, "status").equals("0")
                    && server.table("orders").remove(order) ? "取消成功" : "取消失败");
        });
        server.route(API + "user/confirm-received", query -> {
            JsonObject order = own(server, query, "orders", "order_id", "order_id");
            if (order == null || !text(order, "status").equals("2")) {
                return json("message", "操作失败");
            }
            order.addProperty("status", 3);
            return json("message", "操作成功");
        });
        server.route(API + "user/order-refund", query -> {
            JsonObject order = server.row("orders", "order_id", query.get("order_id"));
            String remarks = query.getOrDefault("refund_remarks", "");
            if (remarks.isEmpty()) {
                return json("message", "请填写退款原因");
            }
            if (order == null || !text(order, "status").matches("[123]")) {
                return json("message", "该订单不能退款");
            }
            order.addProperty("status", 4);
            order.addProperty("refund_remarks", remarks);
            return json("message", "退款申请已提交");
        });
        server.route(API + "user/address-list", query -> {
            List<JsonObject> data = new ArrayList<>();
            for (JsonObject address : server.rows("addresses", "user_id", query.get("user_id"))) {
                data.add(pick(address, "address_id", "name", "phone", "region"));
            }
            return json("data", data);
        });
        server.route(API + "user/address-delete", query -> json("message",
                delete(server, query, "addresses", "address_id", "aid") ? "删除成功" : "删除失败"));
        server.route(API + "favorite/goods-favorite", query -> {
            List<JsonObject> data = new ArrayList<>();
            for (JsonObject favorite : page(server.rows("goods_favorites", "user_id", query.get("user_id")), number(query, "page"), 10)) {
                JsonObject item = pick(favorite, "goods_favorite_id", "goods_id", "user_id", "create_time");
                item.add("goods", pick(server.row("goods", "goods_id", text(favorite, "goods_id")), "goods_id", "goods_name",
                        "goods_thums", "price", "old_price", "shop_id", "jdis_update_goods_thums"));
                data.add(item);
            }
            return json("success", true, "data", data);
        });
        server.route(API + "favorite/goods-favorite-delete", query -> json("message",
                delete(server, query, "goods_favorites", "goods_favorite_id", "goods_favorite_id") ? "取消收藏成功" : "取消收藏失败"));
        server.route(API + "favorite/shops-favorite", query -> {
            List<JsonObject> data = new ArrayList<>();
            for (JsonObject favorite : page(server.rows("shops_favorites", "user_id", query.get("user_id")), number(query, "page"), 10)) {
                data.add(json("shops_favorite_id", favorite.get("shops_favorite_id"),
                        "shops", pick(server.row("shops", "shop_id", text(favorite, "shop_id")), "img", "name")));
            }
            return json("data", data);
        });
        server.route(API + "favorite/shops-favorite-delete", query -> json("message",
                delete(server, query, "shops_favorites", "shops_favorite_id", "shops_favorite_id") ? "取消收藏成功" : "取消收藏失败"));
        server.route(API + "message/index", query -> {
            List<JsonObject> data = new ArrayList<>();
            for (JsonObject message : server.rows("messages", "user_id", query.get("user_id"))) {
                data.add(pick(message, "title", "content", "create_time"));
            }
            return json("data", data);
        });
        server.route(API + "user/user-info", query -> {
            String nickname = query.getOrDefault("nickname", "");
            if (nickname.isEmpty()) {
                return json("message", "昵称不能为空");
            }
            server.user(query).addProperty("nickname", nickname);
            return json("message", "修改成功");
        });
        server.route(API + "user/repassword", query -> {
            JsonObject user = server.user(query);
            String password = query.getOrDefault("password", "");
            if (user == null || !text(user, "password").equals(query.get("old_password"))) {
                return json("message", "原密码错误");
            }
            if (password.isEmpty() || !password.equals(query.get("repassword"))) {
                return json("message", "两次输入的密码不一致");
            }
            user.addProperty("password", password);
            return json("message", "操作成功");
        });
        server.route(API + "site/up-version", query -> json("version", server.data.get("version")));
        server.route(API + "user/recharge", query -> {
            JsonObject user = server.user(query);
            for (JsonObject card : server.rows("cards", "card_number", query.get("cardName"))) {
                if (user != null && !card.get("used").getAsBoolean() && text(card, "card_password").equals(query.get("cardPwd"))) {
                    user.addProperty("call_fee", new BigDecimal(text(user, "call_fee"))
                            .add(new BigDecimal(text(card, "value"))).setScale(2).toPlainString());
                    card.addProperty("used", true);
                    return json("success", true, "message", "充值成功");
                }
            }
            return json("success", false, "message", "卡号或密码错误");
        });
    }

    /** The user's orders, newest first, all of them or those in the given status. */
    private static JsonObject orders(StubServer server, Map<String, String> query) {
        List<JsonObject> orders = newestFirst(server.rows("orders", "user_id", query.get("user_id")));
        List<JsonObject> message = new ArrayList<>();
        for (JsonObject order : orders) {
            if (query.containsKey("status") && !text(order, "status").equals(query.get("status"))) {
                continue;
            }
            List<JsonObject> lines = new ArrayList<>();
            for (JsonElement element : order.getAsJsonArray("goods")) {
                JsonObject line = element.getAsJsonObject();
                JsonObject item = pick(server.row("goods", "goods_id", text(line, "goods_id")), "goods_id", "goods_name", "goods_thums");
                item.add("order_id", order.get("order_id"));
                item.add("price", line.get("price"));
                item.add("num", line.get("num"));
                lines.add(item);
            }
            JsonObject shop = server.row("shops", "shop_id", text(order, "shop_id"));
            message.add(json("order_id", order.get("order_id"), "shop_id", order.get("shop_id"), "status", order.get("status"),
                    "shops", pick(shop, "img", "name"), "orderGoods", lines));
        }
        return json("message", message);
    }

    private static boolean delete(StubServer server, Map<String, String> query, String table, String field, String parameter) {
        JsonObject row = own(server, query, table, field, parameter);
        return row != null && server.table(table).remove(row);
    }
}
