// Stand-in for the app store's backend server (the one base URL behind the app's Retrofit
// AppStoreService and WelfareService): a local HTTP server on 127.0.0.1 that answers every
// endpoint from catalog.json, keeps what users send (comments, likes, marks, bookings, gifts,
// reports) in memory, and serves generated PNG images for the icons and pictures it hands out.
// On the same port it answers the account server (Account/, AccountApi), COS storage and its
// signing server (cos/, CosApi) and the report server (report/: SpReportManager's reports are kept).
// APK downloads are served over https, as the app fetches them (it turns http download URLs into
// https ones): a second port speaks TLS with a certificate made at start (by the JDK's keytool)
// for 127.0.0.1, and the JVM the server runs in is told to trust it (javax.net.ssl.trustStore).
package com.tencent.southpole.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import jce.southpole.SyncAppInfo;

public final class StoreServer {

    /** One endpoint: computes the payload ("data") of the reply from the call. */
    interface Route {
        Object answer(Call call);
    }

    /** A non-zero "ret" in the reply body, which the app turns into an ApiErrorResponse. */
    static final class Refusal extends RuntimeException {
        final int ret;

        Refusal(int ret, String message) {
            super(message);
            this.ret = ret;
        }
    }

    /** One request: the envelope head, the request object and who sent it. */
    final class Call {
        final String path;
        final JsonObject head;
        final JsonElement body;

        Call(String path, JsonObject head, JsonElement body) {
            this.path = path;
            this.head = head;
            this.body = body;
        }

        <T> T body(Class<T> type) {
            T value = (body == null || body.isJsonNull()) ? null : gson.fromJson(body, type);
            if (value != null) {
                return value;
            }
            try {
                return type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        String headString(String key) {
            JsonElement e = head == null ? null : head.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        /** The device: its IMEI, else its Android id. */
        String device() {
            String imei = headString("imei");
            if (!imei.isEmpty()) {
                return imei;
            }
            String androidId = headString("androidId");
            return androidId.isEmpty() ? "device" : androidId;
        }

        /** The signed-in account, else the device (guests keep their state per device). */
        String user() {
            String userId = headString("userId");
            return userId.isEmpty() ? "device:" + device() : "user:" + userId;
        }
    }

    private static final Pattern IMAGE = Pattern.compile("/img/([A-Za-z0-9._-]+)_(\\d{1,4})x(\\d{1,4})\\.png");
    private static final Pattern APK = Pattern.compile("/apk/([A-Za-z0-9._-]+)-(\\d+)\\.apk");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");
    private static final Pattern CLIP = Pattern.compile("/clip/([A-Za-z0-9._-]+)_(\\d{1,3})s\\.wav");
    /** Samples a second of a clip. */
    private static final int CLIP_RATE = 8000;
    private static final Pattern RESOURCE = Pattern.compile("/res/([A-Za-z0-9._-]+)/([A-Za-z0-9._-]+)\\.bin");

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Catalog catalog;
    final Views views;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    /** The account server's endpoints (Account/...), answered on the same port. */
    final AccountApi accounts = new AccountApi(this);
    /** COS storage and its signing server (cos/...), answered on the same port. */
    private final CosApi cos = new CosApi(this);

    // state kept across calls
    private final Map<String, Set<String>> bookings = new HashMap<>();
    private final Map<String, Map<String, SyncAppInfo>> installed = new HashMap<>();
    private final Map<String, String> deviceOfUser = new HashMap<>();
    /** Everything the report endpoints received, in arrival order: path and request body. */
    final List<String[]> reports = new CopyOnWriteArrayList<>();

    private HttpServer http;
    private HttpsServer https;
    private String baseUrl = "http://127.0.0.1/";
    private String downloadUrl = "https://127.0.0.1/";

    public StoreServer() {
        catalog = Catalog.load(gson);
        views = new Views(this);
        new StoreApi(this).register();
        new WelfareApi(this).register();
        new AdApi(this).register();
    }

    /** Starts on an ephemeral port of 127.0.0.1 and returns the base URL "http://127.0.0.1:<port>/". */
    public String start() {
        return start(0);
    }

    public synchronized String start(int port) {
        if (http != null) {
            return baseUrl;
        }
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot open port " + port + " on 127.0.0.1", e);
        }
        http.createContext("/", this::handle);
        http.createContext("/Account/", accounts::handle);
        http.createContext("/cos/", cos::handle);
        http.createContext("/report/", this::keepSpReport);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        try {
            https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        } catch (Exception e) {
            throw new IllegalStateException("cannot open the https port on 127.0.0.1", e);
        }
        https.createContext("/", this::handle);
        https.start();
        downloadUrl = "https://127.0.0.1:" + https.getAddress().getPort() + "/";
        return baseUrl;
    }

    /** A key and self-signed certificate for 127.0.0.1, made for this run and trusted by this JVM. */
    private static SSLContext tls() throws Exception {
        File store = File.createTempFile("store-server", ".p12");
        store.delete();
        store.deleteOnExit();
        String password = Long.toHexString(new SecureRandom().nextLong());
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool",
                "-genkeypair", "-alias", "server", "-keyalg", "EC", "-groupname", "secp256r1",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=IP:127.0.0.1", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", password, "-keypass", password)
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", password);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return context;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (https != null) {
            https.stop(0);
            https = null;
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Base of the APK download URLs (the https port). */
    String downloadUrl() {
        return downloadUrl;
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** URL of a generated picture: a flat colour chosen by the seed, of the given size. */
    String image(String seed, int width, int height) {
        return baseUrl + "img/" + seed + "_" + width + "x" + height + ".png";
    }

    /** URL of a video's clip (served by GET, see clip). */
    String clipUrl(Catalog.Video video) {
        return baseUrl + "clip/" + video.clip + "_" + video.seconds + "s.wav";
    }

    /** The size in bytes of a clip of the given length: the WAV header and one byte a sample. */
    static int clipSize(int seconds) {
        return 44 + CLIP_RATE * seconds;
    }

    /**
     * A clip of the given length, which the system media player plays: a WAV file (8 kHz, 8-bit
     * mono) holding a tone whose pitch the name chooses; it has no picture.
     */
    static byte[] clip(String name, int seconds) {
        int samples = CLIP_RATE * seconds;
        ByteBuffer wav = ByteBuffer.allocate(clipSize(seconds)).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(CLIP_RATE).putInt(CLIP_RATE).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        double hz = 220 + Math.floorMod(name.hashCode(), 440);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) (128 + 32 * Math.sin(2 * Math.PI * hz * i / CLIP_RATE)));
        }
        return wav.array();
    }

    /** The store releases a game that was open for booking, as on its launch day. */
    public void release(String pkg) {
        catalog.app(pkg).booking.released = true;
    }

    Set<String> bookingsOf(String user) {
        return bookings.computeIfAbsent(user, k -> new LinkedHashSet<>());
    }

    /** Apps reported installed (syncApp) on the device the user last called from. */
    Map<String, SyncAppInfo> installedOn(String user) {
        String device = deviceOfUser.get(user);
        return installedOnDevice(device == null ? "" : device);
    }

    Map<String, SyncAppInfo> installedOnDevice(String device) {
        return installed.computeIfAbsent(device, k -> new LinkedHashMap<>());
    }

    /** How many devices reported the app installed (syncApp). */
    int devicesWith(String pkg) {
        int n = 0;
        for (Map<String, SyncAppInfo> apps : installed.values()) {
            n += apps.containsKey(pkg) ? 1 : 0;
        }
        return n;
    }

    /** URL of a game resource pack (served by GET, see resourceBytes). */
    String resourceUrl(Catalog.App app, Catalog.Resource res) {
        return baseUrl + "res/" + app.pkg + "/" + res.name + ".bin";
    }

    /** The content of a game resource pack: size bytes drawn from a generator seeded by its name. */
    byte[] resourceBytes(Catalog.App app, Catalog.Resource res) {
        byte[] bytes = new byte[Math.max(0, res.size)];
        new java.util.Random((app.pkg + "/" + res.name + "/" + res.version).hashCode()).nextBytes(bytes);
        return bytes;
    }

    void keepReport(Call call) {
        reports.add(new String[]{call.path, call.body == null ? "null" : call.body.toString()});
    }

    /** The bodies (a GET's: its query) of the reports received at the path, in arrival order. */
    public List<String> received(String path) {
        List<String> bodies = new ArrayList<>();
        for (String[] report : reports) {
            if (report[0].equals(path)) {
                bodies.add(report[1]);
            }
        }
        return bodies;
    }

    /** The report server (SpReportManager): a GET of report/<path>?<params> is kept, answered ret 0. */
    private void keepSpReport(HttpExchange exchange) throws IOException {
        reports.add(new String[]{exchange.getRequestURI().getPath().substring("/report/".length()),
                String.valueOf(exchange.getRequestURI().getRawQuery())});
        send(exchange, 200, "application/json; charset=utf-8", "{\"ret\":0,\"errmsg\":\"\"}".getBytes(StandardCharsets.UTF_8));
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod())) {
                Matcher m = IMAGE.matcher(path);
                if (m.matches()) {
                    send(exchange, 200, "image/png", png(m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))));
                    return;
                }
                Matcher c = CLIP.matcher(path);
                if (c.matches()) {
                    send(exchange, 200, "audio/wav", clip(c.group(1), Integer.parseInt(c.group(2))));
                    return;
                }
                Matcher a = APK.matcher(path);
                Catalog.App apk = a.matches() ? catalog.app(a.group(1)) : null;
                if (apk != null && String.valueOf(apk.versionCode).equals(a.group(2))) {
                    sendApk(exchange, apk);
                    return;
                }
                Matcher r = RESOURCE.matcher(path);
                Catalog.App app = r.matches() ? catalog.app(r.group(1)) : null;
                if (app != null) {
                    for (Catalog.Resource res : app.resources) {
                        if (res.name.equals(r.group(2))) {
                            send(exchange, 200, "application/octet-stream", resourceBytes(app, res));
                            return;
                        }
                    }
                }
            }
            Route route = "POST".equals(exchange.getRequestMethod()) ? routes.get(path.substring(1)) : null;
            if (route == null) {
                send(exchange, 404, "text/plain; charset=utf-8", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject envelope = readEnvelope(exchange.getRequestBody());
            JsonObject head = envelope.has("head") && envelope.get("head").isJsonObject() ? envelope.getAsJsonObject("head") : new JsonObject();
            Call call = new Call(path.substring(1), head, envelope.get("body"));
            deviceOfUser.put(call.user(), call.device());
            int ret = 0;
            String errorMsg = "";
            JsonElement data;
            try {
                data = gson.toJsonTree(route.answer(call));
            } catch (Refusal r) {
                ret = r.ret;
                errorMsg = r.getMessage();
                data = JsonNull.INSTANCE;
            }
            send(exchange, 200, "application/json; charset=utf-8", reply(ret, errorMsg, data).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject readEnvelope(InputStream in) {
        JsonElement e = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private String reply(int ret, String errorMsg, JsonElement data) {
        JsonObject head = new JsonObject();
        head.addProperty("ret", 0);
        head.addProperty("version", "");
        head.addProperty("cmd", "");
        head.addProperty("timeStamp", 0);
        head.addProperty("errorMsg", "");
        head.addProperty("seq", 0);
        JsonObject body = new JsonObject();
        body.addProperty("ret", ret);
        body.addProperty("errorMsg", errorMsg == null ? "" : errorMsg);
        body.add("data", data);
        JsonObject reply = new JsonObject();
        reply.add("head", head);
        reply.add("body", body);
        return gson.toJson(reply);
    }

    static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The reply as JSON (the account, COS and signing servers' answers). */
    void sendJson(HttpExchange exchange, int code, Object reply) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The APK of a catalog app: size bytes drawn from a generator seeded by its package and version.
     * A "Range: bytes=N-" request (a resumed download) gets 206 with the bytes from N on.
     */
    private static void sendApk(HttpExchange exchange, Catalog.App app) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        long size = Math.max(0, app.size);
        long from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches()) {
            from = Long.parseLong(m.group(1));
            if (from >= size) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + size);
                exchange.sendResponseHeaders(416, -1);
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (size - 1) + "/" + size);
            exchange.sendResponseHeaders(206, size - from);
        } else {
            exchange.sendResponseHeaders(200, size == 0 ? -1 : size);
        }
        java.util.Random random = new java.util.Random((app.pkg + "/" + app.versionCode).hashCode());
        byte[] chunk = new byte[64 * 1024];
        try (OutputStream out = exchange.getResponseBody()) {
            for (long at = 0; at < size; at += chunk.length) {
                random.nextBytes(chunk);
                int end = (int) Math.min(chunk.length, size - at);
                int start = (int) Math.max(0, Math.min(end, from - at));
                out.write(chunk, start, end - start);
            }
        }
    }

    private synchronized byte[] png(String seed, int width, int height) throws IOException {
        String key = seed + "_" + width + "x" + height;
        byte[] cached = images.get(key);
        if (cached != null) {
            return cached;
        }
        int w = Math.max(1, Math.min(width, 1080));
        int h = Math.max(1, Math.min(height, 1920));
        int hash = seed.hashCode();
        Color color = Color.getHSBColor((hash & 0xffff) / 65535f, 0.55f, 0.85f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.setColor(color.brighter());
        g.fillOval(w / 4, h / 4, w / 2, h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        byte[] bytes = out.toByteArray();
        images.put(key, bytes);
        return bytes;
    }
}
