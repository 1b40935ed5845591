package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static stubserver.StubServer.API;
import static stubserver.StubServer.json;

/** Verification codes, sign-up, log-in (with a password or a WeChat openid) and the password reset. */
final class Accounts {

    private static final Random random = new Random();

    static void register(StubServer server) {
        server.route(API + "v1/site/send-code", query -> sendCode(server, query.getOrDefault("mobile", "")));
        server.route(API + "v1/site/check-phone", query -> server.row("users", "mobile", query.get("mobile")) == null
                ? json("success", true, "message", "该手机号可以注册")
                : json("success", false, "message", "该手机号已注册"));
        server.route(API + "v1/site/check-username", query -> server.row("users", "username", query.get("username")) == null
                ? json("success", true, "message", "该用户名可以使用")
                : json("success", false, "message", "该用户名已被占用"));
        server.route(API + "v1/site/signup-by-phone", query -> signUp(server, query));
        server.route(API + "v1/site/login", query -> logIn(server, query));
        server.route(API + "site/repassword", query -> resetPassword(server, query));
    }

    /** Text messages are not sent here: the code is printed instead. */
    private static JsonObject sendCode(StubServer server, String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            return json("success", false, "message", "请输入正确的手机号");
        }
        String code = String.valueOf(1000 + random.nextInt(9000));
        server.codes.put(mobile, code);
        System.out.println("stub server: verification code for " + mobile + " is " + code);
        return json("success", true, "message", "验证码已发送");
    }

    private static boolean codeMatches(StubServer server, Map<String, String> query, String mobile) {
        String sent = server.sentCode(mobile);
        return sent != null && sent.equals(query.get("verifycode"));
    }

    private static JsonObject signUp(StubServer server, Map<String, String> query) {
        String mobile = query.getOrDefault("mobile", "");
        String username = query.getOrDefault("username", "");
        String password = query.getOrDefault("password", "");
        if (!codeMatches(server, query, mobile)) {
            return json("success", false, "message", "验证码错误");
        }
        if (server.row("users", "mobile", mobile) != null) {
            return json("success", false, "message", "该手机号已注册");
        }
        if (username.isEmpty() || server.row("users", "username", username) != null) {
            return json("success", false, "message", "该用户名已被占用");
        }
        if (password.isEmpty()) {
            return json("success", false, "message", "请填写密码");
        }
        server.table("users").add(json("user_id", server.nextId("users", "user_id"), "username", username,
                "mobile", mobile, "password", password, "openid", query.getOrDefault("openid", ""),
                "nickname", query.getOrDefault("nickname", username), "call_fee", "0.00", "call_valid_time", "0",
                "wallet", "0.00", "count_wallet", "0.00", "wait_wallet", "0.00", "is_upgrade", "0"));
        server.codes.remove(mobile);
        return json("success", true, "message", "注册成功");
    }

    private static JsonObject logIn(StubServer server, Map<String, String> query) {
        // With an openid (a WeChat sign-in), the user who signed up with it or bound it.
        String openid = query.getOrDefault("openid", "");
        if (!openid.isEmpty()) {
            JsonObject user = server.row("users", "openid", openid);
            return user == null ? json("success", false, "message", "该微信未绑定账号") : session(user);
        }
        JsonObject user = server.row("users", "mobile", query.getOrDefault("mobile", ""));
        if (user == null || !user.get("password").getAsString().equals(query.get("password"))) {
            return json("success", false, "message", "账号或密码错误");
        }
        return session(user);
    }

    private static JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString();
        user.addProperty("token", token);
        return json("success", true, "message", "登陆成功", "result", json("token", token,
                "mobile", user.get("mobile"), "user_id", user.get("user_id"), "openid", user.get("openid")));
    }

    private static JsonObject resetPassword(StubServer server, Map<String, String> query) {
        String phone = query.getOrDefault("phone", "");
        String password = query.getOrDefault("password", "");
        JsonObject user = server.row("users", "mobile", phone);
        if (user == null) {
            return json("success", false, "message", "该手机号未注册");
        }
        if (!codeMatches(server, query, phone)) {
            return json("success", false, "message", "验证码错误");
        }
        if (password.isEmpty() || !password.equals(query.get("repassword"))) {
            return json("success", false, "message", "两次输入的密码不一致");
        }
        user.addProperty("password", password);
        server.codes.remove(phone);
        return json("success", true, "message", "密码修改成功");
    }
}
