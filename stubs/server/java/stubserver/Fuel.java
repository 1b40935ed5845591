package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.API;
import static stubserver.StubServer.json;
import static stubserver.StubServer.masked;
import static stubserver.StubServer.newestFirst;
import static stubserver.StubServer.number;
import static stubserver.StubServer.page;
import static stubserver.StubServer.pick;
import static stubserver.StubServer.text;

/** Fuel stations near a place, and fuel orders. */
final class Fuel {

    static void register(StubServer server) {
        server.route(API + "fuelup/get-list", query -> stations(server, query));
        server.route(API + "fuelup/get-order-all", query -> {
            List<String> data = new ArrayList<>();
            for (JsonObject order : newestFirst(server.rows("fuel_orders"))) {
                data.add(masked(text(server.row("users", "user_id", text(order, "user_id")), "mobile")) + " 在"
                        + text(server.row("stations", "gasId", text(order, "gasId")), "gasName") + "加油" + text(order, "amount") + "元");
            }
            return json("data", data);
        });
        server.route(API + "fuelup/get-order", query -> {
            List<JsonObject> result = new ArrayList<>();
            for (JsonObject order : page(newestFirst(server.rows("fuel_orders", "user_id", query.get("user_id"))), number(query, "page"), 10)) {
                JsonObject item = pick(order, "orderId", "oilNo", "amount", "orderTime");
                item.add("gasName", server.row("stations", "gasId", text(order, "gasId")).get("gasName"));
                result.add(item);
            }
            return json("success", !result.isEmpty(), "result", result);
        });
    }

    /** The stations within distanceKm that sell oilNo, nearest first, 3 a page. */
    private static JsonObject stations(StubServer server, Map<String, String> query) {
        double lat = Double.parseDouble(query.get("lat"));
        double lon = Double.parseDouble(query.get("lon"));
        String oil = query.getOrDefault("oilNo", "");
        double distanceKm = Double.parseDouble(query.get("distanceKm"));
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject station : server.rows("stations")) {
            if (station.getAsJsonObject("prices").has(oil) && distance(lat, lon, station) <= distanceKm) {
                near.add(station);
            }
        }
        near.sort(Comparator.comparingDouble(station -> distance(lat, lon, station)));
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject station : page(near, number(query, "page"), 3)) {
            JsonObject item = pick(station, "gasId", "gasName", "gasAddress");
            item.addProperty("distance", String.format(Locale.ROOT, "%.1f", distance(lat, lon, station)));
            JsonObject prices = station.getAsJsonObject("prices").getAsJsonObject(oil);
            item.add("priceYfq", prices.get("priceYfq"));
            item.add("priceGun", prices.get("priceGun"));
            result.add(item);
        }
        return json("success", !result.isEmpty(), "result", result);
    }

    /** The great-circle distance in km (haversine). */
    private static double distance(double lat, double lon, JsonObject station) {
        double stationLat = station.get("lat").getAsDouble();
        double h = Math.pow(Math.sin(Math.toRadians(stationLat - lat) / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(stationLat)) * Math.pow(Math.sin(Math.toRadians(station.get("lon").getAsDouble() - lon) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }
}
