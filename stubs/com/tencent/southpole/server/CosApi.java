// Stand-in for the COS storage the app uploads pictures to, and for the app's COS signing server,
// served under /cos/ by the store's server replacement. GET /cos/get_multi_sign?bucket=B answers
// {"sign": S} with a new sign for the bucket (CosHelper.getMultiSign); PUT /cos/files/<appId>/<B>/<path>
// with that sign as Authorization keeps the body (an object already at the path is kept when the
// header x-cos-insert-only is 1) and answers {"code": 0, "source_url": U}, where a GET of U gives
// the bytes back; a sign the server did not give for B is refused (code -1, as is an insert onto a
// kept object, code -2). Signs and objects are kept in memory.
package com.tencent.southpole.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class CosApi {

    private static final String FILES = "/cos/files/";

    private final StoreServer server;
    /** The signs given, with the bucket each is for. */
    private final Map<String, String> signs = new HashMap<>();
    /** The kept objects by path below /cos/files/ (appId/bucket/path). */
    private final Map<String, byte[]> objects = new HashMap<>();

    CosApi(StoreServer server) {
        this.server = server;
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if ("GET".equals(method) && "/cos/get_multi_sign".equals(path)) {
            String query = exchange.getRequestURI().getQuery();
            String bucket = query != null && query.startsWith("bucket=") ? query.substring("bucket=".length()) : "";
            String sign = UUID.randomUUID().toString();
            signs.put(sign, bucket);
            JsonObject reply = new JsonObject();
            reply.addProperty("sign", sign);
            server.sendJson(exchange, 200, reply);
        } else if ("GET".equals(method) && path.startsWith(FILES) && objects.containsKey(path.substring(FILES.length()))) {
            StoreServer.send(exchange, 200, "application/octet-stream", objects.get(path.substring(FILES.length())));
        } else if ("PUT".equals(method) && path.startsWith(FILES)) {
            put(exchange, path.substring(FILES.length()));
        } else {
            StoreServer.send(exchange, 404, "text/plain; charset=utf-8", ("no such object: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void put(HttpExchange exchange, String key) throws IOException {
        String[] parts = key.split("/", 3);
        String bucket = parts.length == 3 ? parts[1] : null;
        String sign = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject reply = new JsonObject();
        if (bucket == null || sign == null || !bucket.equals(signs.get(sign))) {
            reply.addProperty("code", -1);
            reply.addProperty("message", "the sign is not one given for bucket " + bucket);
            server.sendJson(exchange, 403, reply);
        } else if ("1".equals(exchange.getRequestHeaders().getFirst("x-cos-insert-only")) && objects.containsKey(key)) {
            reply.addProperty("code", -2);
            reply.addProperty("message", "an object is already kept at " + key);
            server.sendJson(exchange, 409, reply);
        } else {
            objects.put(key, exchange.getRequestBody().readAllBytes());
            reply.addProperty("code", 0);
            reply.addProperty("message", "");
            reply.addProperty("source_url", server.baseUrl() + FILES.substring(1) + key);
            server.sendJson(exchange, 200, reply);
        }
    }
}
