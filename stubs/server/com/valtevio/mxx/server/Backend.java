package com.valtevio.mxx.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valtevio.mxx.limitart.client.constant.ContentTypes;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.login.msg.ResNoticeReLoginServer2ClientMessage;
import com.valtevio.mxx.limitart.user.msg.ResNormalHandlerResultMessage;
import com.valtevio.mxx.limitart.util.FastJSONUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend: an in-memory HTTP server on this machine's loopback, at the port
 * of the app's own config (assets/config/appclientconfig.properties). It speaks the app's protocol
 * with the app's own message classes: a request's ReqXxxMessage reads its params, the answer is a
 * ResXxxMessage written as ["code","base64 of its JSON"]. The areas (Accounts, ...) register
 * their endpoints and keep their data in memory.
 */
public class Backend {
    /** An endpoint's answer to one request. */
    public interface Handler<T extends UrlMessage<String>> {
        UrlMessage<Integer> answer(Call call, T request) throws Exception;
    }

    /** One request: its params, uploaded files and the account its token names. */
    public static class Call {
        public final ConstraintMap params;
        public final Map<String, byte[]> files;
        public final Accounts.Account account;

        public Call(ConstraintMap params, Map<String, byte[]> files, Accounts.Account account) {
            this.params = params;
            this.files = files;
            this.account = account;
        }
    }

    private static HttpServer server;
    private static volatile Backend instance;

    private final String url;
    private final Map<String, Route<?>> routes = new HashMap<>();
    public final Accounts accounts = new Accounts(this);
    public final Pictures pictures = new Pictures(this);
    public final Bodies bodies = new Bodies(this);
    public final Articles articles = new Articles(this);
    public final Topics topics = new Topics(this);
    public final ArticleActions articleActions = new ArticleActions(this);
    public final TopicEndpoints topicEndpoints = new TopicEndpoints(this);
    public final People people = new People(this);
    public final Settings settings = new Settings(this);
    public final Versions versions = new Versions(this);
    public final Ads ads = new Ads(this);
    public final Discover discover = new Discover(this);
    public final Notices notices = new Notices(this);

    private static class Route<T extends UrlMessage<String>> {
        final Class<T> request;
        final boolean loggedIn;
        final Handler<T> handler;

        Route(Class<T> request, boolean loggedIn, Handler<T> handler) {
            this.request = request;
            this.loggedIn = loggedIn;
            this.handler = handler;
        }
    }

    /** The one server of this process, started on first use; each call gives it empty data. */
    public static synchronized Backend fresh() {
        try {
            String url = configuredUrl();
            if (server == null) {
                URI uri = URI.create(url);
                server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
                server.setExecutor(Executors.newFixedThreadPool(4));
                server.createContext("/", exchange -> get().serve(exchange));
                server.start();
            }
            instance = new Backend(url);
            return instance;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized Backend get() {
        return instance != null ? instance : fresh();
    }

    /** The server address the app is configured with. */
    static String configuredUrl() throws IOException {
        Properties config = new Properties();
        try (InputStream in = new FileInputStream("src/main/assets/config/appclientconfig.properties")) {
            config.load(in);
        }
        return config.getProperty("appServerUrl-In");
    }

    private Backend(String url) {
        this.url = url;
        accounts.register();
        pictures.register();
        bodies.register();
        articles.register();
        topics.register();
        articleActions.register();
        topicEndpoints.register();
        people.register();
        settings.register();
        versions.register();
        ads.register();
        discover.register();
        notices.register();
    }

    public String url() {
        return url;
    }

    /** Registers an endpoint at the request class's own URL; open to every caller. */
    public <T extends UrlMessage<String>> void on(Class<T> request, Handler<T> handler) {
        routes.put(urlOf(request), new Route<>(request, false, handler));
    }

    /** Registers an endpoint that needs a token the server knows; others are asked to log in again. */
    public <T extends UrlMessage<String>> void onLoggedIn(Class<T> request, Handler<T> handler) {
        routes.put(urlOf(request), new Route<>(request, true, handler));
    }

    private static String urlOf(Class<? extends UrlMessage<String>> request) {
        try {
            return request.newInstance().getUrl();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static ResNormalHandlerResultMessage ok() {
        return new ResNormalHandlerResultMessage();
    }

    /** A success the app shows as a toast: content is a MessageFormat pattern for params. */
    public static ResNormalHandlerResultMessage ok(String content, String... params) {
        ResNormalHandlerResultMessage msg = new ResNormalHandlerResultMessage();
        msg.setContent(content);
        if (params.length > 0) {
            msg.setParams(FastJSONUtil.toJSON(params));
        }
        return msg;
    }

    /** A refusal the app shows as a toast. */
    public static ResNormalHandlerResultMessage refuse(String content, String... params) {
        ResNormalHandlerResultMessage msg = ok(content, params);
        msg.setHandleResult(1);
        return msg;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            // One request a connection: a kept-alive one can be closed under the app's next request.
            exchange.getResponseHeaders().set("Connection", "close");
            String path = exchange.getRequestURI().getPath();
            if (pictures.serveFile(exchange, path) || versions.serveFile(exchange, path)) {
                return;
            }
            Route<?> route = routes.get(path);
            if (route == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            ConstraintMap params = new ConstraintMap();
            Map<String, byte[]> files = new HashMap<>();
            readQuery(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                readMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, files);
            } else {
                readQuery(new String(body, StandardCharsets.UTF_8), params);
            }
            reply(exchange, answer(route, params, files));
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private <T extends UrlMessage<String>> UrlMessage<Integer> answer(Route<T> route, ConstraintMap params,
            Map<String, byte[]> files) throws Exception {
        Accounts.Account account = accounts.byToken(params.getString("0"));
        if (route.loggedIn && account == null) {
            return new ResNoticeReLoginServer2ClientMessage();
        }
        T request = route.request.newInstance();
        request.readMessage(params);
        synchronized (this) {
            return route.handler.answer(new Call(params, files, account), request);
        }
    }

    private static void reply(HttpExchange exchange, UrlMessage<Integer> msg) throws Exception {
        ConstraintMap map = new ConstraintMap();
        msg.writeMessage(map);
        String base64 = Base64.getEncoder().encodeToString(map.toJSON().getBytes(StandardCharsets.UTF_8));
        byte[] out = FastJSONUtil.toJSON(new String[]{String.valueOf(msg.getUrl()), base64})
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", ContentTypes.text_plain.getValue());
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void readQuery(String query, ConstraintMap params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.putString(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /**
     * Reads the app's multipart body: a text part per param, a part named "hank" per file whose
     * filename is the file's key; the closing boundary may lack its trailing "--".
     */
    private static void readMultipart(byte[] body, String boundary, ConstraintMap params,
            Map<String, byte[]> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (next < 0 || partStart >= body.length) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                files.put(filename, content);
            } else if (name != null) {
                params.putString(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next + 2;
        }
    }

    private static String attribute(String headers, String key) {
        String marker = "; " + key + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) {
            marker = " " + key + "=\"";
            at = headers.indexOf(marker);
        }
        if (at < 0) {
            return null;
        }
        int from = at + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
