/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server of its own (JDK
 * com.sun.net.httpserver and Gson) serving the endpoints of helper/ApiUrls with the real rules over
 * a made-up data set (stubs/stubserver/data/*.json). Replies carry the JSON fields that the
 * contract classes in model/contact read; status 0 is success. It listens on localhost.
 *
 * Accounts (data/users.json): 13800000001 / 123456 (张小明, also WeChat wx_openid_0001),
 * 13800000002 / abc123 (李晓雨), 13800000003 / 666666 (王老师, a teacher), 13800000004 / qwe456
 * (陈浩, gagged in Q&A), and 林木 with no mobile (QQ guid qq_openid_0005). No sms is sent: a code
 * is printed to stdout and users.smsCode(mobile) returns it. Q&A posts: data/qa.json. Hooks for
 * tests: users.smsCode, users.byMobile, users.checkPassword, users.signIn(mobile) (the sign-in
 * reply as JSON), users.publishVersion(version, force) (a new release), users.pushId(did),
 * qa.question(id), qa.questions().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StubServer {

    /** Answers one request; returns the reply object (serialized with Gson) or a {@link Raw}. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A reply that is not JSON: a page, an image or an upload. */
    public static final class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** Files served under files/: uploads, pages and images. */
    final Map<String, Raw> files = new ConcurrentHashMap<>();

    public final Users users;
    public final Colleges colleges;
    public final Majors majors;
    public final Papers papers;
    public final Qa qa;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        users = new Users(this);
        colleges = new Colleges(this);
        majors = new Majors(this);
        papers = new Papers(this);
        qa = new Qa(this);
        route("files/", req -> {
            Raw file = files.get(req.path.substring("files/".length()));
            return file != null ? file : new Raw("text/plain", null);
        });
    }

    /** Starts a server on the given port (0 picks a free one) with a fresh copy of the data set. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's BASE_URL for this server. */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds an endpoint; path is what follows BASE_URL, without the query ("user/signin"). */
    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Stores a file and returns the URL it is served under. */
    String putFile(String name, String type, byte[] body) {
        files.put(name, new Raw(type, body));
        return baseUrl() + "files/" + name;
    }

    static ContractReply error(int status, String info) {
        return new ContractReply(status, info);
    }

    /** Thrown by a handler to answer with a ContractBase error status. */
    static final class Failure extends Exception {
        final int status;

        Failure(int status, String info) {
            super(info);
            this.status = status;
        }
    }

    /** The reply that carries only ContractBase's fields. */
    static class ContractReply {
        int status;
        String error_info;

        ContractReply(int status, String info) {
            this.status = status;
            this.error_info = info;
        }
    }

    /** Reads a JSON file of the made-up data set (stubs/stubserver/data/). */
    static <T> T data(String name, Class<T> type) {
        InputStream in = StubServer.class.getResourceAsStream("data/" + name);
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body;
        String type;
        int code = 200;
        try {
            Req req = new Req(this, exchange);
            Handler handler = routes.get(req.path);
            if (handler == null && req.path.startsWith("files/")) {
                handler = routes.get("files/");
            }
            Object reply;
            try {
                reply = handler == null ? null : handler.handle(req);
            } catch (Failure f) {
                reply = error(f.status, f.getMessage());
            }
            if (reply instanceof Raw) {
                type = ((Raw) reply).type;
                body = ((Raw) reply).body;
            } else {
                type = "application/json; charset=utf-8";
                body = reply == null ? null : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
            if (body == null) {
                code = 404;
                type = "text/plain";
                body = ("not found: " + req.path).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            code = 500;
            type = "text/plain";
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** Runs the server alone: port from the argument or the superwish.port setting (8089). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("superwish.port", 8089);
        StubServer server = start(port);
        System.out.println("stub server at " + server.baseUrl());
    }
}
