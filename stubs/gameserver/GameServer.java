/*
 * Stand-in for the game's servers, which the code names by hosts under .example: the Oasis login
 * check, the UC user id and order sign (the assets config's signServer and signServer2) and the
 * stats log. One HTTP server on 127.0.0.1; while it runs, http and https requests for .example
 * hosts are routed to it, and all other URLs are left to Java's own handlers. Each request is
 * logged under the tag GameServer.
 */
package gameserver;

import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class GameServer {
    private static final String TAG = "GameServer";
    private static final String PORT = "gameserver.port";
    private static final List<String> logLines = new CopyOnWriteArrayList<>();
    private static final Map<String, String> uids = new ConcurrentHashMap<>();
    private static final AtomicInteger orders = new AtomicInteger();
    private static HttpServer server;
    private static String appKey;

    /**
     * Starts the server, if it is not running, with the app key the login check signs with.
     */
    public static synchronized void start(String key) throws IOException {
        appKey = key;
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
        System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
        routeExampleHosts();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * The stats log lines received so far.
     */
    public static List<String> logLines() {
        return logLines;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        Log.i(TAG, exchange.getRequestHeaders().getFirst("Host") + path + " " + q);
        String body;
        if (path.endsWith("/CheckLogin.aspx")) {
            String sign = md5(q.get("appid") + q.get("uid") + q.get("token") + q.get("sessid") + q.get("time") + appKey);
            body = sign.equals(q.get("sign")) ? "{\"code\":0,\"msg\":\"ok\"}" : "{\"code\":2,\"msg\":\"bad sign\"}";
        } else if (path.endsWith("/write.jsp")) {
            logLines.add(q.get("log"));
            body = "ok";
        } else if (path.endsWith("/user.aspx") && q.get("uc_sid") != null && !q.get("uc_sid").isEmpty()) {
            String uid = uids.computeIfAbsent(q.get("uc_sid"), sid -> String.valueOf(100000 + uids.size() + 1));
            body = "{\"uid\":\"" + uid + "\"}";
        } else if (path.endsWith("/pay.aspx")) {
            String order = "CP" + System.currentTimeMillis() + orders.incrementAndGet();
            String sign = md5(q.get("AMOUNT") + q.get("ACCOUNT_ID") + q.get("appId") + q.get("pid") + q.get("sid") + q.get("ext_info") + order);
            body = "{\"CP_ORDER_ID\":\"" + order + "\",\"SIGN\":\"" + sign + "\"}";
        } else {
            body = "{\"code\":1,\"msg\":\"bad request\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "utf-8"));
            }
        }
        return q;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends .example hosts to this server's port; other URLs go to the handlers Java had before.
     */
    private static void routeExampleHosts() throws IOException {
        final URL http = new URL("http://127.0.0.1/");
        final URL https = new URL("https://127.0.0.1/");
        try {
            URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
                @Override
                public URLStreamHandler createURLStreamHandler(final String protocol) {
                    if (!"http".equals(protocol) && !"https".equals(protocol)) {
                        return null;
                    }
                    return new URLStreamHandler() {
                        @Override
                        protected URLConnection openConnection(URL u) throws IOException {
                            if (u.getHost().endsWith(".example")) {
                                return new URL(http, "http://127.0.0.1:" + System.getProperty(PORT) + u.getFile()).openConnection();
                            }
                            return new URL("http".equals(protocol) ? http : https, u.toExternalForm()).openConnection();
                        }
                    };
                }
            });
        } catch (Error alreadySet) {
            Log.i(TAG, "routing was installed before in this process");
        }
    }
}
