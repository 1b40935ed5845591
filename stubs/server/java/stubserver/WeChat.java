package stubserver;

import static stubserver.StubServer.json;

/**
 * Stand-in for WeChat's OAuth API (api.weixin.qq.com), a sign-in service that cannot be had here.
 * A code names its WeChat user: the code C gives the openid "wx-C" and a token for it, and the user
 * info of that token and openid is a made-up nickname and head image.
 */
final class WeChat {

    static void register(StubServer server) {
        server.route("api.weixin.qq.com/sns/oauth2/access_token", query -> {
            String code = query.getOrDefault("code", "");
            return code.isEmpty() ? json("errcode", 40029, "errmsg", "invalid code")
                    : json("access_token", "token-wx-" + code, "openid", "wx-" + code);
        });
        server.route("api.weixin.qq.com/sns/userinfo", query -> {
            String openid = query.getOrDefault("openid", "");
            if (openid.isEmpty() || !query.getOrDefault("access_token", "").equals("token-" + openid)) {
                return json("errcode", 40001, "errmsg", "invalid credential");
            }
            return json("openid", openid, "nickname", "微信用户" + openid.substring(3),
                    "headimgurl", "http://images.example/wx/" + openid + ".png");
        });
    }
}
