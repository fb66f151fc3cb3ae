/*
 * 联运服务器替身（stand-in）：替代联运 SDK（com.elbeto.sdk）的线上联运服务器。
 * 挂在 StubBackend 上：/union/token_verify 验证渠道登录并发联运 token（Wan94 渠道 94 查 KyzhApi 的
 * 登录会话，HaoWaiYou 渠道 95 校验 NorriRia 游客 uid 的形式，调试渠道 10000 校验由设备号生成的调试 uid）；
 * /union/order 为已登录用户下单，返回渠道支付要用的 serverPayData；同一用户同一游戏订单再次支付时返回同一联运订单，
 * 金额不同则拒绝。
 * 请求签名用应用的 app key 校验，状态只保存在内存中。
 */
package stub.backend;

import com.sun.net.httpserver.HttpServer;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import static stub.backend.StubBackend.map;
import static stub.backend.StubBackend.randomHex;
import static stub.backend.StubBackend.s;

final class UnionApi {
    //appid -> app key（与 AndroidManifest 的 jz_appid / jz_appkey 一致）
    private static final Map<String, String> APPS = new HashMap<>();
    //联运 token -> 联运用户 id
    private static final Map<String, String> TOKENS = new HashMap<>();
    //联运用户 id + 游戏订单号 -> 联运订单的 serverPayData
    private static final Map<String, Map<String, Object>> ORDERS = new HashMap<>();
    private static int nextOrder = 1;

    static {
        APPS.put("10001", "YOUR_UNION_APP_KEY");
    }

    private UnionApi() {
    }

    static void register(HttpServer server) {
        server.createContext("/union/", exchange -> StubBackend.serve(exchange, UnionApi.class, (path, p) ->
                handle(path.substring("/union/".length()), p)));
    }

    private static Object handle(String name, Map<String, String> p) throws Exception {
        String appKey = APPS.get(p.get("appid"));
        if (appKey == null) return fail("应用不存在");
        if (!sign(p, appKey).equals(p.get("sign"))) return fail("签名错误");
        switch (name) {
            case "token_verify":
                return tokenVerify(p);
            case "order":
                return order(p, appKey);
            default:
                return null;
        }
    }

    private static Object tokenVerify(Map<String, String> p) throws Exception {
        String sdkId = s(p.get("sdk_id"));
        String uid = s(p.get("uid"));
        if (uid.isEmpty()) return fail("uid不能为空");
        if ("94".equals(sdkId)) {
            if (!KyzhApi.sessionOk(uid, s(p.get("sessionid")))) return fail("渠道登录已失效，请重新登录");
        } else if ("10000".equals(sdkId)) {
            if (!uid.equals("debug_" + KyzhApi.md5(s(p.get("device_id"))).substring(0, 16))) return fail("调试账号无效");
        } else if ("95".equals(sdkId)) {
            //HaoWaiYou（NorriRia 渠道替身）只给游客 uid：nr 加设备号
            if (!uid.matches("nr[0-9A-Za-z]{8,}")) return fail("渠道账号无效");
        } else {
            return fail("不支持的渠道");
        }
        String userId = sdkId + "_" + uid;
        String token = randomHex(16);
        TOKENS.put(token, userId);
        System.out.println("[UnionApi] 登录验证通过 " + userId);
        return ok("验证成功", map("user_id", userId, "user_name", uid, "token", token));
    }

    private static Object order(Map<String, String> p, String appKey) throws Exception {
        String userId = TOKENS.get(s(p.get("token")));
        if (userId == null || !userId.equals(p.get("user_id"))) return fail("登录已失效，请重新登录");
        int price;
        try {
            price = Integer.parseInt(s(p.get("price")));
        } catch (NumberFormatException e) {
            price = 0;
        }
        if (price <= 0) return fail("金额错误");
        String cpOrderId = s(p.get("cp_order_id"));
        String orderKey = userId + "/" + cpOrderId;
        Map<String, Object> order = ORDERS.get(orderKey);
        if (order != null) {
            if (!order.get("amount").equals(String.valueOf(price))) return fail("订单金额与原订单不一致");
            return ok("下单成功", order);
        }
        String orderNo = "JZ" + String.format("%08d", nextOrder++);
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        System.out.println("[UnionApi] 下单 " + orderNo + " cp订单 " + cpOrderId + " 金额 " + price);
        order = map("amount", String.valueOf(price), "cporderid", orderNo, "extinfo", s(p.get("ext")),
                "cporder", orderNo, "timestamp", time, "sign", KyzhApi.md5(orderNo + price + time + appKey), "count", "1");
        if (!cpOrderId.isEmpty()) ORDERS.put(orderKey, order);
        return ok("下单成功", order);
    }

    /**
     * 与客户端 CoreManager.sign 相同：按 key 排序的非空参数 k=v&k=v 加 app key 取 md5
     */
    private static String sign(Map<String, String> p, String appKey) throws Exception {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(p).entrySet()) {
            if (entry.getKey().equals("sign") || entry.getValue().isEmpty()) continue;
            if (builder.length() > 0) builder.append("&");
            builder.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return KyzhApi.md5(builder + appKey);
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return map("code", 0, "msg", msg, "data", data);
    }

    private static Map<String, Object> fail(String msg) {
        return map("code", 1, "msg", msg);
    }

}
