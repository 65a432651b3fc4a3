/*
 * Parses each URL-encoded form body, refuses any request whose app_id differs, then answers
 * sign-in, Baidu sign-in and order creation with JSON, and other paths under /sdk/ with 404. Each
 * sign-in adds a fresh token to a shared set; an order needs such a token and a sign equal to the
 * hex MD5 of the hex MD5 of appKey, underscore and token.
 */
package com.sdkplatform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the platform server (app.sdkplatform.example:9000, a game's server that is not here):
 * a JDK HttpServer on 127.0.0.1, port 0, reached through the JVM's http.proxyHost / http.proxyPort.
 * It knows one app id and key and the tokens it issued, and writes non-ASCII text as backslash-u escapes.
 */
public class PlatformServer {
    /** The type of the orders it returns: 0 pays through Baidu, anything else through the platform SDK. */
    public volatile int orderType;
    private final String appId;
    private final String appKey;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    public PlatformServer(String appId, String appKey) throws IOException {
        this.appId = appId;
        this.appKey = appKey;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sdk/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            form.put(URLDecoder.decode(field[0], "UTF-8"), field.length > 1 ? URLDecoder.decode(field[1], "UTF-8") : "");
        }
        String path = exchange.getRequestURI().getPath();
        String body;
        if (!appId.equals(form.get("app_id"))) {
            body = refuse("应用不存在");
        } else if (path.equals("/sdk/user/verify.php")) {
            body = login(form.get("userid"), form.get("username"), "");
        } else if (path.equals("/sdk/user/baidu_login.php")) {
            String uid = form.get("uid");
            body = login("bd_" + uid, "百度玩家" + uid, ",\"pass_code\":" + quote(uid.substring(0, 4)));
        } else if (path.equals("/sdk/order/create.php")) {
            body = order(form);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String login(String userid, String username, String more) {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return "{\"state\":1,\"data\":{\"token\":" + quote(token) + ",\"userid\":" + quote(userid)
                + ",\"username\":" + quote(username) + more + "}}";
    }

    private String order(Map<String, String> form) {
        String token = form.get("token");
        if (!tokens.contains(token)) {
            return refuse("token无效");
        }
        if (!md5(md5(appKey + "_" + token)).equals(form.get("sign"))) {
            return refuse("签名错误");
        }
        return "{\"state\":1,\"data\":{\"orderId\":" + quote(UUID.randomUUID().toString())
                + ",\"money\":" + Integer.parseInt(form.get("money")) + ",\"object\":" + quote(form.get("object"))
                + ",\"serverId\":" + quote(form.get("sid")) + ",\"type\":" + orderType + "}}";
    }

    private static String refuse(String message) {
        return "{\"state\":0,\"message\":" + quote(message) + "}";
    }

    private static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\' || c < 0x20 || c > 0x7e) {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x keeps leading zeros, giving 32 lowercase hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
