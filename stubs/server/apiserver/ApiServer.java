// Replacement API server: stands in for the app's backend, which can't be had. JDK HttpServer + Gson,
// state in memory (State), seeded from stubs/seed.json. Run alone: java apiserver.ApiServer [port].
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class ApiServer {
    /** -Dapiserver.trace=true logs every call and answer to out. */
    static final boolean TRACE = Boolean.getBoolean("apiserver.trace");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final State state;
    public final PrintStream out;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private HttpServer http;

    private ApiServer(PrintStream out) {
        this.out = out;
        this.state = new State(this);
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free one), logging SMS and unknown paths to out. */
    public static ApiServer start(int port, PrintStream out) throws IOException {
        ApiServer s = new ApiServer(out);
        AuthApi.register(s);
        TripApi.register(s);
        LrApi.register(s);
        EwbApi.register(s);
        ArrivalApi.register(s);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "apiserver");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a POST path as the Retrofit service names it, e.g. "/api/v2/tls_login/send_otp/". */
    public void post(String path, Handler h) {
        if (handlers.putIfAbsent(norm(path), h) != null) out.println("WARNING " + path + " is registered twice: the first stays");
    }

    private static String norm(String p) {
        if (!p.startsWith("/")) p = "/" + p;
        return p.endsWith("/") ? p : p + "/";
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/images/")) {
                byte[] img = state.images.get(path.substring(8));
                if (img == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String n = path.toLowerCase();
                    send(ex, 200, n.endsWith(".png") ? "image/png" : "image/jpeg", img);
                }
                return;
            }
            Handler h = handlers.get(norm(path));
            if (h == null) {
                out.println("404 " + ex.getRequestMethod() + " " + path);
                JsonObject o = Api.fail("Unknown path " + path);
                send(ex, 404, "application/json", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer;
            try {
                Req r = new Req(this, ex);
                if (TRACE) out.println("POST " + path + " " + r.fieldsText());
                answer = h.handle(r);
            } catch (Api.Failure f) {
                answer = Api.fail(f.errors);
            } catch (Exception e) {
                e.printStackTrace(out);
                answer = Api.fail(String.valueOf(e));
            }
            String json = GSON.toJson(answer);
            if (TRACE) out.println("  -> " + json);
            send(ex, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, System.out);
        System.out.println("API server at " + s.baseUrl());
    }
}
