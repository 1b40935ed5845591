package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.API;
import static stubserver.StubServer.json;
import static stubserver.StubServer.newestFirst;
import static stubserver.StubServer.number;
import static stubserver.StubServer.own;
import static stubserver.StubServer.page;
import static stubserver.StubServer.pick;
import static stubserver.StubServer.text;

/** Free-take goods, free-take orders and the friends who helped them. */
final class FreeTake {

    static void register(StubServer server) {
        server.route(API + "share-free/index", query -> {
            List<JsonObject> date = new ArrayList<>();
            for (JsonObject goods : page(server.rows("free_goods"), number(query, "page") - 1, 4)) {
                date.add(pick(goods, "goods_id", "user_num", "goods_name", "goods_thums", "old_price", "salecount"));
            }
            return json("success", true, "date", date);
        });
        server.route(API + "share-free/detail", query -> json("data", pick(server.row("free_goods", "goods_id", query.get("goods_id")),
                "goods_img", "goods_name", "old_price", "user_num", "salecount")));
        server.route(API + "share-free/add-order", query -> {
            JsonObject first = server.row("addresses", "user_id", query.get("user_id"));
            JsonObject address = first == null ? new JsonObject() : pick(first, "name", "phone", "region", "address_id");
            address.addProperty("success", first != null);
            return json("address", address, "goods", pick(server.row("free_goods", "goods_id", query.get("goods_id")),
                    "goods_thums", "goods_name", "desc"));
        });
        server.route(API + "order-free-take/order-create", query -> {
            if (own(server, query, "addresses", "address_id", "aid") == null || server.row("free_goods", "goods_id", query.get("goods_id")) == null) {
                return json("order_id", 0);
            }
            int id = server.nextId("free_orders", "order_id");
            server.table("free_orders").add(json("order_id", id, "user_id", number(query, "user_id"),
                    "goods_id", number(query, "goods_id"), "address_id", number(query, "aid"), "helpers", new ArrayList<>()));
            return json("order_id", id);
        });
        server.route(API + "order-free-take/index", query -> {
            List<JsonObject> orders = newestFirst(server.rows("free_orders", "user_id", query.get("user_id")));
            List<JsonObject> date = new ArrayList<>();
            for (JsonObject order : page(orders, number(query, "page") - 1, 10)) {
                JsonObject item = pick(goods(server, order), "goods_thums", "goods_name", "user_num");
                item.add("order_id", order.get("order_id"));
                item.addProperty("get_user_num", order.getAsJsonArray("helpers").size());
                date.add(item);
            }
            return json("success", true, "date", date);
        });
        server.route(API + "order-free-take/detail", query -> {
            JsonObject order = server.row("free_orders", "order_id", query.get("order_id"));
            JsonObject goods = goods(server, order);
            return json("date", json("salecount", goods.get("salecount"), "orderUserCount", String.valueOf(order.getAsJsonArray("helpers").size()),
                    "user_num", goods.get("user_num"), "shareUrl", "https://mall.example/share-free/help.html?order_id=" + text(order, "order_id")));
        });
        server.route(API + "order-free-take/get-user", query -> {
            List<JsonObject> date = new ArrayList<>();
            for (JsonElement helper : server.row("free_orders", "order_id", query.get("order_id")).getAsJsonArray("helpers")) {
                date.add(json("username", helper));
            }
            return json("date", date);
        });
    }

    private static JsonObject goods(StubServer server, JsonObject order) {
        return server.row("free_goods", "goods_id", text(order, "goods_id"));
    }
}
