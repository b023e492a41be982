/*
 * Stand-in for the app's servers (every https host the code names, mapped to 127.0.0.1 by the hosts file the build
 * writes). It keeps real state, loaded from stubs/data/seed.json, and answers from that state and the request.
 */
package com.bramelia.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    /** One request as the handlers see it. */
    public static class Request {
        public String method, host, path;
        public Map<String, String> params = new LinkedHashMap<>();
        public Map<String, String> headers = new LinkedHashMap<>();
        public byte[] body;

        public String param(String name) {
            return params.get(name);
        }
    }

    /** One reply. */
    public static class Response {
        public int status = 200;
        public String contentType = "application/json; charset=utf-8";
        public Map<String, String> headers = new LinkedHashMap<>();
        public byte[] body;

        public static Response text(String text) {
            Response r = new Response();
            r.body = text.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        public static Response bytes(byte[] bytes, String contentType) {
            Response r = new Response();
            r.body = bytes;
            r.contentType = contentType;
            return r;
        }
    }

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private static StubServer running;

    public final State state = new State();
    /** While set, every connection is dropped unanswered, as when the server can't be reached. */
    public volatile boolean offline;
    /** Every request served, in order, for the tests to read. */
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpsServer server;

    /**
     * The server of this JVM, started on 127.0.0.1:443 on first use, with the seed state. Each Robolectric sandbox (a
     * test class with its own @Config) loads this class anew: the server another sandbox started is stopped first.
     */
    public static synchronized StubServer start() throws Exception {
        if (running == null) {
            Object other = System.getProperties().get(StubServer.class.getName());
            if (other instanceof Runnable)
                ((Runnable) other).run();
            StubServer stub = new StubServer();
            stub.state.reset();
            Endpoints.register(stub);
            stub.listen();
            running = stub;
            System.getProperties().put(StubServer.class.getName(), (Runnable) StubServer::stopRunning);
        }
        return running;
    }

    private static synchronized void stopRunning() {
        if (running != null)
            running.server.stop(0);
        running = null;
    }

    /** Back to the seed state, with no requests recorded. */
    public void reset() throws IOException {
        state.reset();
        requests.clear();
        offline = false;
    }

    /** Serves the PNGs of a folder of stubs/data under /<folder>/<name>. */
    public static Handler images(String folder) {
        return r -> {
            Path image = State.DATA.resolve(folder).resolve(r.path.substring(folder.length() + 2).replaceAll("[^0-9a-z.]", ""));
            if (!Files.exists(image)) {
                Response missing = Response.text("{\"error\":\"no such image\"}");
                missing.status = 404;
                return missing;
            }
            return Response.bytes(Files.readAllBytes(image), "image/png");
        };
    }

    /** A handler for every path that starts with the prefix; the longest prefix wins. */
    public void route(String prefix, Handler handler) {
        routes.put(prefix, handler);
    }

    /** The handler routed for the prefix, for a test to wrap and put back. */
    public Handler handler(String prefix) {
        return routes.get(prefix);
    }

    private void listen() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub/keystore.p12"))) {
            store.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.ip", "127.0.0.1"), 443), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    private void serve(HttpExchange exchange) throws IOException {
        if (offline) {
            exchange.close();
            return;
        }
        Response response;
        try {
            Request request = parse(exchange);
            requests.add(request);
            Handler handler = null;
            String best = "";
            for (Map.Entry<String, Handler> route : routes.entrySet())
                if (request.path.startsWith(route.getKey()) && route.getKey().length() > best.length()) {
                    best = route.getKey();
                    handler = route.getValue();
                }
            if (handler == null) {
                response = Response.text("{\"error\":\"no such endpoint\"}");
                response.status = 404;
            } else {
                synchronized (state) {
                    response = handler.handle(request);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = Response.text("{\"error\":\"" + e + "\"}");
            response.status = 500;
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        for (Map.Entry<String, String> h : response.headers.entrySet())
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request r = new Request();
        r.method = exchange.getRequestMethod();
        r.host = exchange.getRequestHeaders().getFirst("Host");
        r.path = exchange.getRequestURI().getRawPath();
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet())
            r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(body);
        r.body = body.toByteArray();
        form(exchange.getRequestURI().getRawQuery(), r.params);
        String type = r.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/form-data"))
            multipart(new String(r.body, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), r.params);
        else if (!type.startsWith("application/json"))
            form(new String(r.body, StandardCharsets.UTF_8), r.params);
        return r;
    }

    private static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty())
            return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(String body, String boundary, Map<String, String> into) {
        for (String part : body.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head)
                continue;
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n"))
                value = value.substring(0, value.length() - 2);
            into.put(key, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }
}
