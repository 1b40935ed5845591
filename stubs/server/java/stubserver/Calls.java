package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.API;
import static stubserver.StubServer.json;
import static stubserver.StubServer.number;
import static stubserver.StubServer.text;

/** The call service (server time, tokens, calls and the call balance), the call-back line, call logs and WeChat binding. */
final class Calls {

    static void register(StubServer server) {
        for (String host : new String[] {"service-a.example/mobile/", "api-one.example/mobile/"}) {
            server.route(host + "get-time", query -> json("result", now()));
            server.route(host + "get-balance-token", query -> {
                String mobile = query.getOrDefault("mobile", "");
                JsonObject row = server.row("call_tokens", "mobile", mobile);
                if (row == null) {
                    server.table("call_tokens").add(row = json("mobile", mobile));
                }
                row.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                return json("result", text(row, "token"));
            });
        }
        for (String host : new String[] {"service-b.example/api/", "api-two.example/api/"}) {
            server.route(host + "appapi/query", query -> "balance".equals(query.get("act")) ? balance(server, query) : call(server, query));
        }
        server.route("service-a.example/site/call-back", query -> {
            JsonObject user = server.row("users", "mobile", query.get("caller"));
            if (user == null) {
                return json("res", "主叫号码未注册");
            }
            if (!hasBalance(user)) {
                return json("res", "余额不足");
            }
            if (query.getOrDefault("calle164", "").isEmpty()) {
                return json("res", "被叫号码不能为空");
            }
            JsonObject call = row(query);
            call.addProperty("time", now());
            server.table("calls").add(call);
            return json("res", "电话接通中");
        });
        server.route(API + "mobile/call-log", query -> {
            server.table("call_logs").add(row(query));
            return json("success", true);
        });
        server.route(API + "v1/site/signup-weixin", query -> {
            JsonObject user = server.user(query);
            String openid = query.getOrDefault("openid", "");
            if (user == null || openid.isEmpty()) {
                return json("success", false);
            }
            user.addProperty("openid", openid);
            return json("success", true);
        });
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static JsonObject row(Map<String, String> query) {
        JsonObject row = new JsonObject();
        query.forEach(row::addProperty);
        return row;
    }

    private static boolean hasBalance(JsonObject user) {
        return new BigDecimal(text(user, "call_fee")).signum() > 0;
    }

    /** Whether the token is the last one issued to the mobile and the time is within 5 minutes of now. */
    private static boolean tokenValid(StubServer server, Map<String, String> query) {
        JsonObject row = server.row("call_tokens", "mobile", query.get("mobile"));
        return row != null && text(row, "token").equals(query.get("token")) && Math.abs(now() - number(query, "time")) <= 300;
    }

    private static JsonObject call(StubServer server, Map<String, String> query) {
        JsonObject user = server.row("users", "mobile", query.get("mobile"));
        if (!tokenValid(server, query)) {
            return json("msg", "token无效");
        }
        if (user == null || !hasBalance(user)) {
            return json("msg", "余额不足");
        }
        if (query.getOrDefault("target_mobile", "").isEmpty()) {
            return json("msg", "被叫号码不能为空");
        }
        return json("msg", "呼叫成功，请注意接听");
    }

    private static JsonObject balance(StubServer server, Map<String, String> query) {
        JsonObject user = server.row("users", "mobile", query.get("mobile"));
        if (user == null || !tokenValid(server, query)) {
            return json("code", 1, "msg", "token无效");
        }
        String validTime = text(user, "call_valid_time");
        return json("code", 0, "msg", "ok", "data", json("balance", text(user, "call_fee"), "valid_time", validTime,
                "format_valid_time", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                        .format(Instant.ofEpochSecond(Long.parseLong(validTime)).atOffset(ZoneOffset.ofHours(8)))));
    }
}
