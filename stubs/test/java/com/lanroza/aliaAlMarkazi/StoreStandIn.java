/*
 * Stand-in for the store's REST server, which can't be had here: a JDK HTTP server on 127.0.0.1
 * that serves the calls the app makes at start-up from its own data file (store-data.json, per
 * language), records installs, gives a customer token for a login it holds and refuses others,
 * serves its image files, and logs every request it gets.
 */
package com.lanroza.aliaAlMarkazi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StoreStandIn {

    private static final Pattern STORE_CALL = Pattern.compile("/rest/alia_restaurant_(\\w+)/V1/(.+)");

    private final JsonObject data;
    private final HttpServer server;
    private final List<JsonObject> installs = new CopyOnWriteArrayList<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    public StoreStandIn() throws IOException {
        try (InputStream in = StoreStandIn.class.getResourceAsStream("/store-data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to give the app as "store.url". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String line = method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        System.out.println("store: " + line);

        if (method.equals("GET") && path.startsWith("/media/")) {
            serveImage(exchange, path.substring("/media/".length()));
            return;
        }
        Matcher call = STORE_CALL.matcher(path);
        JsonObject language = call.find() ? data.getAsJsonObject("languages").getAsJsonObject(call.group(1)) : null;
        if (language == null) {
            send(exchange, 404, "{\"message\":\"No such store\"}");
            return;
        }
        String endpoint = call.group(2);
        String key = endpoint.substring(endpoint.lastIndexOf('/') + 1);
        if (method.equals("POST") && endpoint.equals("ac/installnotificationdata")) {
            JsonObject install = new JsonParser().parse(body).getAsJsonObject();
            installs.add(install);
            JsonObject reply = install.deepCopy();
            reply.addProperty("id", installs.size());
            send(exchange, 200, reply.toString());
        } else if (method.equals("POST") && endpoint.equals("integration/customer/token")) {
            customerToken(exchange, new JsonParser().parse(body).getAsJsonObject());
        } else if (method.equals("GET") && (endpoint.startsWith("ac/") || endpoint.startsWith("directory/"))
                && language.has(key)) {
            send(exchange, 200, language.get(key).toString());
        } else {
            send(exchange, 404, "{\"message\":\"No such entity\"}");
        }
    }

    private void customerToken(HttpExchange exchange, JsonObject login) throws IOException {
        for (JsonElement customer : data.getAsJsonArray("customers")) {
            if (customer.equals(login)) {
                String token = tokens.computeIfAbsent(login.get("username").getAsString(),
                        username -> UUID.randomUUID().toString().replace("-", ""));
                send(exchange, 200, new JsonPrimitive(token).toString());
                return;
            }
        }
        send(exchange, 401, "{\"message\":\"The account sign-in was incorrect.\"}");
    }

    private void serveImage(HttpExchange exchange, String name) throws IOException {
        JsonArray images = data.getAsJsonArray("images");
        if (!images.contains(new JsonPrimitive(name))) {
            send(exchange, 404, "{\"message\":\"No such image\"}");
            return;
        }
        try (InputStream in = StoreStandIn.class.getResourceAsStream("/" + name)) {
            send(exchange, 200, in.readAllBytes(), "image/png");
        }
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        send(exchange, code, json.getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
