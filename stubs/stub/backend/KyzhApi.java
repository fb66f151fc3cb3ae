/*
 * 后端替身（stand-in）：Kyzh SDK 的服务端接口，替代线上的 Kyzh 游戏 SDK 后端。
 * 账号、token、短信验证码、订单都只保存在内存中；解密客户端发来的数据并校验签名。
 *
 * 协议（与 com.tellerel.sdk2.utils.RequestUtils 一致）：
 *  - 接口地址见 com.tellerel.sdk2.http.KyzhHttpUrl：/sdkapi/<名称>，或 /sdkapi?ct=..&ac=..（init、quick_login、news_url）
 *  - data 参数为 AES/ECB/PKCS5Padding(UTF-8 JSON)，密钥 "YOUR_AES_KEY_16B"，Base64(NO_WRAP)
 *  - 登录类签名 sign = md5(各字段按顺序拼接 + 应用的登录密钥)
 *  - ct/ac 类签名 = md5(md5(按键名排序的 k=v&k=v（除 sign、空值） + 固定密钥))
 *  - 返回 {"code":1 成功 / 0 失败, "message": 提示, "data": 数据}
 *
 * 支付约定（KyzhLib.startPay 使用）：
 *  NetCon.HttpQuery().stringResult(KyzhHttpUrl.pay, RequestUtils.aesEcb(json), KyzhSpDatas.TOKEN)
 *  json = {"appid","cp_order","serverid","amount","roleid","extinfo","time",
 *          "sign": md5(cp_order + serverid + amount + roleid + KyzhSpDatas.PAY_KEY)}
 *  成功受理时 code=1，data = aesEcb({"order_no","cp_order","amount","status"})，status 1 已支付 / 0 未支付，
 *  message 为 "支付成功" 或 "订单未支付"；同一应用同一 cp_order 再次请求返回同一订单的当前状态，金额不同则拒绝。
 *  未登录、签名错误、金额错误时 code=0 并给出 message。
 *  订单只在测试自己调用 markPaid(orderNo) 后才算已支付；lastOrderNo() 返回最近创建的订单号。
 *
 * 登出：tokenToStringResult(KyzhHttpUrl.logout, token)，code=1 "登出成功"（token 仍可用于"上次登录"）。
 * 注销：stringResult(KyzhHttpUrl.logoff, aesEcb({"appid","uid","time"}), token)，删除账号及其 token，code=1 "注销成功"。
 * 测试用：lastSmsCode(phone)、markPaid(orderNo)、lastOrderNo()、addUser(name, pwd, phone, verified)、
 * addApp(appid, loginKey, payKey)。预置应用 YOUR_APP_ID / YOUR_LOGIN_KEY / YOUR_PAY_KEY，
 * 预置账号 kyzh_test / 123456（uid 10001，手机 13800138000，已实名）。
 */
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static stub.backend.StubBackend.map;
import static stub.backend.StubBackend.randomHex;
import static stub.backend.StubBackend.s;

public final class KyzhApi {
    private static final String AES_KEY = "YOUR_AES_KEY_16B";
    private static final String INIT_SECRET = "YOUR_SIGN_SECRET";
    private static final String PRE_LOGIN_SECRET = "YOUR_SIGN_KEY";
    private static final String NEWS_SECRET = "YOUR_NEWS_SIGN_KEY";
    private static final String SMS_SECRET = "YOUR_SMS_SIGN_KEY";
    private static final String PASSWORD_SECRET = "YOUR_PASSWORD_SIGN_KEY";

    private static final Map<String, App> APPS = new HashMap<>();
    private static final Map<String, User> USERS = new LinkedHashMap<>();
    private static final Map<String, User> TOKENS = new HashMap<>();
    private static final Map<String, String[]> SMS_SESSIONS = new HashMap<>();
    private static final Map<String, String> LAST_SMS = new HashMap<>();
    private static final Map<String, Order> ORDERS = new LinkedHashMap<>();
    private static int nextUid = 10001;
    private static int nextOrder = 1;
    private static String lastOrderNo;

    static {
        addApp("YOUR_APP_ID", "YOUR_LOGIN_KEY", "YOUR_PAY_KEY");
        addUser("kyzh_test", "123456", "13800138000", true);
    }

    private KyzhApi() {
    }

    static void register(HttpServer server) {
        server.createContext("/sdkapi", exchange -> StubBackend.serve(exchange, KyzhApi.class, (path, p) ->
                handle(path.startsWith("/sdkapi/") ? path.substring("/sdkapi/".length()) : p.get("ct") + "/" + p.get("ac"), p)));
        server.createContext("/sdkh5/", KyzhApi::page);
    }

    // ---------------- 测试与配置用的方法 ----------------

    /**
     * 登记一个应用及其登录密钥、支付密钥
     */
    public static synchronized void addApp(String appid, String loginKey, String payKey) {
        APPS.put(appid, new App(loginKey, payKey));
    }

    /**
     * 新建账号，返回 uid
     */
    public static synchronized String addUser(String name, String password, String phone, boolean verified) {
        User user = new User(String.valueOf(nextUid++), name, password, phone);
        user.verified = verified;
        USERS.put(user.uid, user);
        return user.uid;
    }

    /**
     * 该手机号最近收到的短信验证码
     */
    public static synchronized String lastSmsCode(String phone) {
        return LAST_SMS.get(phone);
    }

    /**
     * 把订单标记为已支付（只由测试调用）
     */
    public static synchronized void markPaid(String orderNo) {
        Order order = ORDERS.get(orderNo);
        if (order == null) {
            throw new IllegalArgumentException("订单不存在: " + orderNo);
        }
        order.paid = true;
    }

    /**
     * 联运服务器替身用：token 是否为该 uid 的有效登录会话
     */
    static synchronized boolean sessionOk(String uid, String token) {
        User user = TOKENS.get(token);
        return user != null && user.uid.equals(uid);
    }

    /**
     * 最近创建的订单号
     */
    public static synchronized String lastOrderNo() {
        return lastOrderNo;
    }

    // ---------------- 接口 ----------------

    private static Object handle(String name, Map<String, String> p) throws Exception {
        switch (name) {
            case "sdk/init":
                if (!sortedSignOk(p, INIT_SECRET)) return fail("签名错误");
                if (!APPS.containsKey(p.get("appid"))) return fail("应用不存在");
                return ok("初始化成功", map("quick_reg", 1));
            case "guest_id":
                if (!sortedSignOk(p, INIT_SECRET)) return fail("签名错误");
                if (!APPS.containsKey(p.get("appid"))) return fail("应用不存在");
                return ok("", map("xl_device_id", "g" + randomHex(8)));
            case "update":
                return map("app_name", APPS.containsKey(p.get("appid")) ? "Kyzh游戏平台" : "", "aurl_h5", "");
            case "send_sms":
                return sendSms(p);
            case "login":
            case "phone_login":
            case "register":
            case "app_login":
                return login(name, decrypt(p.get("data")));
            case "sdk/quick_login": {
                if (!sortedSignOk(p, PRE_LOGIN_SECRET)) return fail("签名错误");
                User user = TOKENS.get(p.get("token"));
                if (user == null) return fail("登录已失效，请重新登录");
                return ok("登录成功", loginData(user, p.get("token")));
            }
            case "change_password":
                return changePassword(decrypt(p.get("data")));
            case "hoverball/news_url":
                if (!sortedSignOk(p, NEWS_SECRET)) return fail("签名错误");
                return ok("", map("url", StubBackend.baseUrl() + "sdkh5/news.html"));
            case "quick_login_report":
                return ok("", null);
            case "events":
                System.out.println("[KyzhApi] 事件上报 " + p.get("event_id") + " " + p.get("ext"));
                return ok("", null);
            default:
                break;
        }
        // 以下接口需要登录 token
        User user = TOKENS.get(p.get("token"));
        switch (name) {
            case "user_center":
            case "ball":
            case "user_info":
            case "verify":
            case "push_role":
            case "pay":
            case "logout":
            case "logoff":
            case "heartbeat":
            case "ball_init":
            case "news_read":
                if (user == null) return fail("登录已失效，请重新登录");
                break;
            default:
                return null;
        }
        switch (name) {
            case "user_center":
            case "ball":
                return ok("", encrypt(map("user", map("uid", user.uid, "user_name", user.name, "head", "",
                        "phone", user.phone, "idcard_verify", user.verified ? 1 : 0))));
            case "user_info":
                return ok("", encrypt(map("uid", user.uid, "user_name", user.name)));
            case "verify":
                return verify(user, decrypt(p.get("data")));
            case "push_role":
                return pushRole(user, decrypt(p.get("data")));
            case "pay":
                return pay(user, decrypt(p.get("data")));
            case "logout":
                return ok("登出成功", "");
            case "logoff": {
                Map<String, String> d = decrypt(p.get("data"));
                if (d != null && !user.uid.equals(d.get("uid"))) return fail("账号信息不一致");
                USERS.remove(user.uid);
                TOKENS.values().removeIf(u -> u == user);
                return ok("注销成功", "");
            }
            case "heartbeat":
                return ok("", null);
            case "ball_init":
                return ok("", map("menu", new ArrayList<>(), "bubble", user.bubbleRead ? null
                        : map("id", "1", "bubble_title", "欢迎来到游戏，点击查看新消息", "bubble_frequency", "0",
                        "jump_url", "", "content_type", "text")));
            default: // news_read
                if (!"1".equals(p.get("id"))) return fail("消息不存在");
                user.bubbleRead = true;
                return ok("", null);
        }
    }

    private static Object sendSms(Map<String, String> p) throws Exception {
        String phone = p.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) return fail("手机号格式错误");
        if (!md5(phone + p.get("type") + p.get("time") + SMS_SECRET).equals(p.get("sign"))) return fail("签名错误");
        String code = String.valueOf(100000 + StubBackend.RANDOM.nextInt(900000));
        String sessionId = randomHex(16);
        SMS_SESSIONS.put(sessionId, new String[]{phone, code});
        LAST_SMS.put(phone, code);
        System.out.println("[KyzhApi] 短信验证码 手机号 " + phone + " 验证码 " + code);
        return ok("发送成功", sessionId);
    }

    /**
     * 校验并用掉一次短信验证码
     */
    private static boolean smsOk(String phone, String sessionId, String code) {
        String[] session = SMS_SESSIONS.get(sessionId);
        if (session == null || !session[0].equals(phone) || !session[1].equals(code)) return false;
        SMS_SESSIONS.remove(sessionId);
        return true;
    }

    private static Object login(String name, Map<String, String> d) throws Exception {
        if (d == null) return fail("数据解密失败");
        App app = APPS.get(d.get("appid"));
        if (app == null) return fail("应用不存在");
        String appid = d.get("appid");
        String memberId = s(d.get("member_id"));
        switch (name) {
            case "login": {
                if (!signOk(d, app, d.get("user_name"), d.get("passwd"), appid)) return fail("签名错误");
                User user = byName(d.get("user_name"));
                if (user == null || !user.password.equals(d.get("passwd"))) return fail("账号或密码错误");
                return ok("登录成功", loginData(user, null));
            }
            case "phone_login": {
                String phone = d.get("phone");
                if (!signOk(d, app, phone, d.get("sessionid"), d.get("code"), appid, memberId)) return fail("签名错误");
                if (!smsOk(phone, d.get("sessionid"), d.get("code"))) return fail("验证码错误");
                User user = byPhone(phone);
                if (user == null) {
                    user = USERS.get(addUser(phone, randomHex(8), phone, false));
                }
                return ok("登录成功", loginData(user, null));
            }
            case "register": {
                String userName = s(d.get("user_name"));
                String password = s(d.get("passwd"));
                if (!signOk(d, app, userName, password, d.get("repasswd"), appid, memberId)) return fail("签名错误");
                if (!userName.matches("[0-9A-Za-z_]{6,20}")) return fail("账号格式错误");
                if (password.length() < 6 || password.length() > 20) return fail("密码长度为6-20位");
                if (!password.equals(d.get("repasswd"))) return fail("两次输入密码不一致");
                if (byName(userName) != null) return fail("账号已存在");
                return ok("注册成功", loginData(USERS.get(addUser(userName, password, "", false)), null));
            }
            default: { // app_login：游戏盒子 App 返回的 uid
                if (!signOk(d, app, d.get("uid"), appid)) return fail("签名错误");
                User user = USERS.get(d.get("uid"));
                if (user == null) return fail("用户不存在");
                return ok("登录成功", loginData(user, null));
            }
        }
    }

    private static Object changePassword(Map<String, String> d) throws Exception {
        if (d == null) return fail("数据解密失败");
        String phone = s(d.get("phone"));
        String password = s(d.get("passwd"));
        String sign = md5(phone + password + d.get("sessionid") + d.get("code") + d.get("time") + PASSWORD_SECRET);
        if (!sign.equals(d.get("sign"))) return fail("签名错误");
        if (!smsOk(phone, d.get("sessionid"), d.get("code"))) return fail("验证码错误");
        User user = byPhone(phone);
        if (user == null) return fail("该手机号未绑定账号");
        if (password.length() < 6 || password.length() > 20) return fail("密码长度为6-20位");
        user.password = password;
        return ok("密码修改成功", "");
    }

    private static Object verify(User user, Map<String, String> d) {
        if (d == null) return fail("数据解密失败");
        if (s(d.get("name")).trim().isEmpty()) return fail("姓名不能为空");
        if (!idCardOk(s(d.get("idcard")))) return fail("身份证号码不正确");
        user.verified = true;
        return ok("认证成功", "");
    }

    private static Object pushRole(User user, Map<String, String> d) throws Exception {
        if (d == null) return fail("数据解密失败");
        App app = APPS.get(d.get("appid"));
        if (app == null) return fail("应用不存在");
        String sign = md5(user.uid + d.get("charid") + d.get("level") + d.get("power") + app.loginKey);
        if (!sign.equals(d.get("sign"))) return fail("签名错误");
        for (String key : Arrays.asList("role_name", "charid", "level", "serverid", "servername")) {
            if (s(d.get(key)).isEmpty()) return fail("角色信息不完整");
        }
        System.out.println("[KyzhApi] 角色上报 uid " + user.uid + " " + d);
        return ok("上传成功", "");
    }

    private static Object pay(User user, Map<String, String> d) throws Exception {
        if (d == null) return fail("数据解密失败");
        App app = APPS.get(d.get("appid"));
        if (app == null) return fail("应用不存在");
        String cpOrder = s(d.get("cp_order"));
        String amount = s(d.get("amount"));
        String sign = md5(cpOrder + d.get("serverid") + amount + d.get("roleid") + app.payKey);
        if (!sign.equals(d.get("sign"))) return fail("签名错误");
        if (cpOrder.isEmpty()) return fail("订单号不能为空");
        try {
            if (Double.parseDouble(amount) <= 0) return fail("金额错误");
        } catch (NumberFormatException e) {
            return fail("金额错误");
        }
        Order order = null;
        for (Order o : ORDERS.values()) {
            if (o.appid.equals(d.get("appid")) && o.cpOrder.equals(cpOrder) && o.uid.equals(user.uid)) {
                order = o;
            }
        }
        if (order != null && Double.parseDouble(order.amount) != Double.parseDouble(amount)) {
            return fail("订单金额与原订单不一致");
        }
        if (order == null) {
            order = new Order("KY" + String.format("%08d", nextOrder++), d.get("appid"), cpOrder, user.uid, amount);
            ORDERS.put(order.orderNo, order);
            lastOrderNo = order.orderNo;
            System.out.println("[KyzhApi] 创建订单 " + order.orderNo + " cp_order " + cpOrder + " 金额 " + amount);
        }
        return ok(order.paid ? "支付成功" : "订单未支付", encrypt(map("order_no", order.orderNo, "cp_order", cpOrder,
                "amount", amount, "status", order.paid ? 1 : 0)));
    }

    /**
     * 协议页面、新闻页面和可下载的文件
     */
    private static void page(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        String title;
        switch (path) {
            case "/sdkh5/download/game.apk": {
                byte[] bytes = new byte[64 * 1024];
                new java.util.Random(1).nextBytes(bytes);
                StubBackend.send(exchange, 200, "application/vnd.android.package-archive", bytes);
                return;
            }
            case "/sdkh5/yonghu.html":
                title = "用户协议";
                break;
            case "/sdkh5/yinsi.html":
                title = "隐私政策";
                break;
            case "/sdkh5/news.html":
                title = "游戏资讯";
                break;
            default:
                StubBackend.send(exchange, 404, "text/plain", new byte[0]);
                return;
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1></body></html>";
        StubBackend.send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------- 工具 ----------------

    private static Map<String, Object> loginData(User user, String token) {
        if (token == null) {
            token = randomHex(16);
            TOKENS.put(token, user);
        }
        return map("token", token, "login_uid", user.uid, "user_name", user.name, "idcard_verify", user.verified ? 1 : 0);
    }

    private static User byName(String name) {
        for (User user : USERS.values()) {
            if (user.name.equals(name)) return user;
        }
        return null;
    }

    private static User byPhone(String phone) {
        for (User user : USERS.values()) {
            if (!phone.isEmpty() && phone.equals(user.phone)) return user;
        }
        return null;
    }

    /**
     * 18 位身份证号：前 17 位数字，末位为按 GB 11643 计算的校验码
     */
    static boolean idCardOk(String id) {
        if (!id.matches("\\d{17}[0-9Xx]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static boolean signOk(Map<String, String> d, App app, String... parts) throws Exception {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(s(part));
        }
        return md5(builder + app.loginKey).equals(d.get("sign"));
    }

    private static boolean sortedSignOk(Map<String, String> p, String secret) throws Exception {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(p).entrySet()) {
            if (entry.getKey().equals("sign") || entry.getValue().isEmpty()) continue;
            if (builder.length() > 0) builder.append("&");
            builder.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return md5(md5(builder + secret)).equals(p.get("sign"));
    }

    static String md5(String text) throws Exception {
        byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    private static Map<String, String> decrypt(String data) {
        if (data == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            String json = new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
            Map<String, String> result = new HashMap<>();
            StubBackend.parseJson(json, result);
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    private static String encrypt(Object data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] bytes = cipher.doFinal(StubBackend.GSON.toJson(data).getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(bytes);
    }

    private static Map<String, Object> ok(String message, Object data) {
        return map("code", 1, "message", message, "data", data);
    }

    private static Map<String, Object> fail(String message) {
        return map("code", 0, "message", message);
    }

    private static final class App {
        final String loginKey;
        final String payKey;

        App(String loginKey, String payKey) {
            this.loginKey = loginKey;
            this.payKey = payKey;
        }
    }

    private static final class User {
        final String uid;
        final String name;
        final String phone;
        String password;
        boolean verified;
        boolean bubbleRead;

        User(String uid, String name, String password, String phone) {
            this.uid = uid;
            this.name = name;
            this.password = password;
            this.phone = phone;
        }
    }

    private static final class Order {
        final String orderNo;
        final String appid;
        final String cpOrder;
        final String uid;
        final String amount;
        boolean paid;

        Order(String orderNo, String appid, String cpOrder, String uid, String amount) {
            this.orderNo = orderNo;
            this.appid = appid;
            this.cpOrder = cpOrder;
            this.uid = uid;
            this.amount = amount;
        }
    }
}
