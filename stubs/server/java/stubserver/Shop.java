package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.API;
import static stubserver.StubServer.json;
import static stubserver.StubServer.masked;
import static stubserver.StubServer.newestFirst;
import static stubserver.StubServer.number;
import static stubserver.StubServer.page;
import static stubserver.StubServer.pick;
import static stubserver.StubServer.text;

/** The home page, categories, brands, goods lists and details, goods favourites and the cart. */
final class Shop {

    private static final String[] LISTED = {"goods_id", "goods_name", "shop_id", "jdis_update_goods_thums",
            "goods_thums", "price", "old_price", "salecount"};

    static void register(StubServer server) {
        server.route(API + "index/banner", query -> json("info", server.table("banners")));
        server.route(API + "index/article", query -> json("info", server.table("articles")));
        server.route(API + "index/order", query -> recentOrders(server));
        server.route(API + "index/goods-seckill", query -> json("success", "1", "message", "获取成功", "info", seckill(server)));
        server.route(API + "index/goods-cate", query -> json("success", "1", "message", "获取成功", "info", cates(server, "0", 1)));
        server.route(API + "goods-cate/get-goods-cate", query -> json("success", "1", "message", "获取成功", "data", cates(server, "0", 3)));
        server.route(API + "goods-cate/get-goods-brand", query -> json("data", server.table("brands")));
        server.route(API + "index/goods", query -> {
            List<JsonObject> info = new ArrayList<>();
            for (JsonObject goods : page(server.rows("goods"), number(query, "page") - 1, 4)) {
                JsonObject item = pick(goods, LISTED);
                item.addProperty("url", link(goods));
                info.add(item);
            }
            return json("success", "1", "message", "获取成功", "info", info);
        });
        server.route(API + "goods/index", query -> goodsList(server, query));
        server.route(API + "goods/detail", query -> detail(server, server.row("goods", "goods_id", query.get("goods_id"))));
        server.route(API + "goods/goods-sku", query -> {
            JsonObject sku = sku(server, query.getOrDefault("skuPath", ""));
            return sku == null ? json("stock", "0", "price", "", "sku_name", "")
                    : json("stock", text(sku, "stock"), "price", sku.get("price"), "sku_name", sku.get("sku_name"));
        });
        server.route(API + "goods/favorite", query -> favorite(server, query));
        server.route(API + "shopcar/add-shopcar", query -> addToCart(server, query));
    }

    private static JsonObject recentOrders(StubServer server) {
        List<JsonObject> orders = newestFirst(server.rows("orders"));
        List<JsonObject> info = new ArrayList<>();
        for (JsonObject order : page(orders, 0, 10)) {
            JsonObject user = server.row("users", "user_id", text(order, "user_id"));
            String goodsId = text(order.getAsJsonArray("goods").get(0).getAsJsonObject(), "goods_id");
            info.add(json("name", masked(text(user, "mobile")) + " 购买了 "
                    + text(server.row("goods", "goods_id", goodsId), "goods_name")));
        }
        return json("info", info);
    }

    private static List<JsonObject> seckill(StubServer server) {
        List<JsonObject> info = new ArrayList<>();
        for (JsonObject goods : server.rows("goods")) {
            if (goods.has("seckill_end_time")) {
                JsonObject item = pick(goods, "goods_id", "goods_name", "shop_id", "seckill_img", "seckill_price", "old_price");
                long left = Long.parseLong(text(goods, "seckill_end_time")) - System.currentTimeMillis() / 1000;
                item.addProperty("surplusTime", String.valueOf(Math.max(0, left)));
                info.add(item);
            }
        }
        return info;
    }

    /** The categories under a parent, with their children down to the given number of levels. */
    private static JsonArray cates(StubServer server, String parent, int levels) {
        JsonArray cates = new JsonArray();
        for (JsonObject cate : server.rows("cates", "goods_cat_pid", parent)) {
            JsonObject item = pick(cate, "goods_cat_id", "goods_cat_name");
            if (levels > 1) {
                item.add("sonCate", cates(server, text(cate, "goods_cat_id"), levels - 1));
            } else {
                item.add("thumb", cate.get("thumb"));
            }
            cates.add(item);
        }
        return cates;
    }

    private static JsonObject goodsList(StubServer server, Map<String, String> query) {
        String cate = query.get("goods_cate_id");
        String brand = query.get("goods_brand");
        String key = query.get("search_key");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject goods : server.rows("goods")) {
            List<String> cates = new ArrayList<>();
            for (JsonElement id : goods.getAsJsonArray("cate_ids")) {
                cates.add(id.getAsString());
            }
            if ((cate == null || cates.contains(cate)) && (brand == null || brand.equals(text(goods, "goods_brand")))
                    && (key == null || text(goods, "goods_name").contains(key) || text(goods, "goods_keys").contains(key))) {
                found.add(goods);
            }
        }
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject goods : page(found, number(query, "page") - 1, 10)) {
            JsonObject item = pick(goods, LISTED);
            item.addProperty("favorite", server.rows("goods_favorites", "goods_id", text(goods, "goods_id")).size());
            data.add(item);
        }
        return json("data", data);
    }

    private static JsonObject detail(StubServer server, JsonObject goods) {
        JsonObject item = pick(goods, "goods_id", "shop_id", "jdis_update_goods_thums", "goods_img", "goods_name",
                "price", "old_price", "salecount", "goods_keys");
        return json("data", json("goods", item, "oneDeductions", goods.get("one_deductions"),
                "searchLink", link(goods) + "&token=",
                "searchImg", "http://images.example" + goods.getAsJsonArray("goods_img").get(0).getAsString(),
                "goodsStock", String.valueOf(stock(goods)),
                "attrData", goods.has("attrs") ? goods.get("attrs") : new JsonArray()));
    }

    private static String link(JsonObject goods) {
        return "https://store.example/goods/detail.html?goods_id=" + text(goods, "goods_id");
    }

    /** The stock of goods without specs, or the total over its SKUs. */
    private static int stock(JsonObject goods) {
        if (!goods.has("skus")) {
            return goods.get("stock").getAsInt();
        }
        int stock = 0;
        for (JsonElement sku : goods.getAsJsonArray("skus")) {
            stock += sku.getAsJsonObject().get("stock").getAsInt();
        }
        return stock;
    }

    /** The SKU whose path has the same value ids, in any order, or null. */
    private static JsonObject sku(StubServer server, String path) {
        for (JsonObject goods : server.rows("goods")) {
            if (goods.has("skus")) {
                for (JsonElement sku : goods.getAsJsonArray("skus")) {
                    if (ids(text(sku.getAsJsonObject(), "skuPath")).equals(ids(path))) {
                        return sku.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static List<String> ids(String path) {
        List<String> ids = new ArrayList<>(Arrays.asList(path.split("_")));
        ids.removeIf(String::isEmpty);
        Collections.sort(ids);
        return ids;
    }

    private static JsonObject favorite(StubServer server, Map<String, String> query) {
        if (server.user(query) == null) {
            return json("message", "请先登录");
        }
        for (JsonObject favorite : server.rows("goods_favorites", "user_id", query.get("user_id"))) {
            if (text(favorite, "goods_id").equals(query.get("goods_id"))) {
                return json("message", "您已经收藏过了");
            }
        }
        server.table("goods_favorites").add(json("goods_favorite_id", server.nextId("goods_favorites", "goods_favorite_id"),
                "user_id", number(query, "user_id"), "goods_id", number(query, "goods_id"),
                "create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        return json("message", "收藏成功");
    }

    private static JsonObject addToCart(StubServer server, Map<String, String> query) {
        int count = number(query, "goodsnum");
        String path = query.getOrDefault("skuPath", "");
        if (server.user(query) == null) {
            return json("message", "请先登录");
        }
        if (count < 1) {
            return json("message", "请选择数量");
        }
        JsonObject sku = sku(server, path);
        int stock = path.isEmpty() ? stock(server.row("goods", "goods_id", query.get("goods_id")))
                : sku == null ? 0 : sku.get("stock").getAsInt();
        if (stock < count) {
            return json("message", "库存不足");
        }
        server.table("carts").add(json("cart_id", server.nextId("carts", "cart_id"), "user_id", number(query, "user_id"),
                "goods_id", number(query, "goods_id"), "shop_id", number(query, "shop_id"), "goodsnum", count, "skuPath", path));
        return json("message", "加入购物车成功");
    }
}
