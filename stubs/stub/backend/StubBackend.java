/*
 * 后端替身（stand-in）：本机回环 HTTP 服务器，替代 SDK 的线上后端服务器
 * （Kyzh SDK 接口见 KyzhApi，联运 SDK 接口见 UnionApi）。
 * 用 JDK 自带的 com.sun.net.httpserver 在 127.0.0.1 的空闲端口上启动，所有状态保存在内存中。
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubBackend {
    static final Gson GSON = new Gson();
    static final SecureRandom RANDOM = new SecureRandom();
    private static String baseUrl;

    private StubBackend() {
    }

    /**
     * 启动服务器（只启动一次），返回 "http://127.0.0.1:端口/"
     */
    public static synchronized String start() {
        if (baseUrl != null) {
            return baseUrl;
        }
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            // 各接口在这里注册：Kyzh SDK 接口、联运接口
            KyzhApi.register(server);
            UnionApi.register(server);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "stub-backend");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            System.out.println("[StubBackend] 已启动 " + baseUrl);
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("后端替身启动失败", e);
        }
    }

    static String baseUrl() {
        return baseUrl;
    }

    /** 一组接口：按请求路径和参数给出应答，null 时回 404 */
    interface Api {
        Object handle(String path, Map<String, String> params) throws Exception;
    }

    /** 解析参数，在该组接口的锁内取得应答，以 JSON 回复 */
    static void serve(HttpExchange exchange, Object lock, Api api) throws IOException {
        try {
            Map<String, String> p = params(exchange);
            Object answer;
            synchronized (lock) {
                answer = api.handle(exchange.getRequestURI().getPath(), p);
            }
            if (answer == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                json(exchange, answer);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", new byte[0]);
        }
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    static String s(String value) {
        return value == null ? "" : value;
    }

    static String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        RANDOM.nextBytes(data);
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    /**
     * 请求参数：查询串与请求体（表单或 JSON）合并
     */
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            parseJson(body, params);
        } else {
            parseForm(body, params);
        }
        return params;
    }

    /**
     * 把一层的 JSON 对象读成字符串参数（忽略 null）
     */
    static void parseJson(String text, Map<String, String> into) {
        Map<String, Object> json = GSON.fromJson(text, new TypeToken<Map<String, Object>>() {
        }.getType());
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            if (entry.getValue() != null) {
                into.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String value = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            into.put(key, value);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void json(HttpExchange exchange, Object body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
