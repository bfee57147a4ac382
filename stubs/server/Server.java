/*
 * Stand-in for the app's backend (AppApi's URLs, /index.php/api/<Area>/<action>), which can't be
 * had. It answers as the app expects: the request's fields come as a query or form, the encrypted
 * ones in dbd_data ({"key": b64(rsa(aesKey)), "data": b64(aes(json))}, sent with this server's
 * public key), and every reply is {"key": b64(rsa-private(aesKey)), "data": b64(aes(json))} where
 * json is {code, msg, data}. State lives in memory, seeded from data.json (one section per area,
 * "${server}" standing for this server's address); images are plain squares served under
 * /img/<rrggbb>.png, and the files of multipart requests, once a handler keeps them, under
 * /upload/. Endpoints are registered area by area in register().
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class Server {
    private static final String API = "/index.php/api/";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static Server running;

    /**
     * One endpoint. What it returns is the reply's data, under code 200; a Failure it throws
     * becomes the reply's code and msg.
     */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /**
     * A refusal: the reply's code (400 or more) and msg.
     */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * A reply that is a web page (for a URL the app opens in its WebView), sent as HTML as it is.
     */
    public static class Page {
        final String html;

        public Page(String html) {
            this.html = html;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final KeyPair keys;
    private final String seed;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private JsonObject state;

    /**
     * The areas' endpoints. Each area adds its line here.
     */
    private void register() {
        StartUp.register(this);
        Detail.register(this);
        Video.register(this);
        News.register(this);
        Make.register(this);
        Gk.register(this);
        Me.register(this);
        Account.register(this);
    }

    private Server(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        try (InputStream in = Server.class.getResourceAsStream("data.json")) {
            seed = text(in).replace("${server}", address());
        }
        reset();
        http.start();
    }

    /**
     * Starts the stand-in on port (0: a free one), or returns the one already running in this JVM.
     */
    public static synchronized Server start(int port) {
        if (running == null) {
            try {
                running = new Server(port);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return running;
    }

    /**
     * Starts the stand-in (on the port given, else a free one) and prints the two settings that
     * point the app at it, as Java properties.
     */
    public static void main(String[] args) throws IOException {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Properties settings = new Properties();
        settings.setProperty("kitapp.server", server.address());
        settings.setProperty("kitapp.publicKey", server.publicKeyPem());
        settings.store(System.out, "kitapp server stand-in");
    }

    /**
     * Points the app in this JVM at the stand-in: sets kitapp.server and kitapp.publicKey. It must
     * run before AppApi and HttpParamsEncode initialise.
     */
    public void setSystemProperties() {
        System.setProperty("kitapp.server", address());
        System.setProperty("kitapp.publicKey", publicKeyPem());
    }

    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String publicKeyPem() {
        return "-----BEGIN PUBLIC KEY-----\n"
                + Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(keys.getPublic().getEncoded())
                + "\n-----END PUBLIC KEY-----\n";
    }

    /**
     * Back to the seed: state, endpoints, logins and SMS codes.
     */
    public synchronized void reset() {
        state = gson.fromJson(seed, JsonObject.class);
        handlers.clear();
        tokens.clear();
        smsCodes.clear();
        uploads.clear();
        register();
    }

    /**
     * An area's state, as seeded from its section of data.json; handlers change it in place.
     */
    public synchronized JsonObject section(String area) {
        return state.getAsJsonObject(area);
    }

    /**
     * Serves path (as in AppApi after /index.php/api/, any case) with handler, in place of any
     * handler it had.
     */
    public synchronized void on(String path, Handler handler) {
        handlers.put(path.toLowerCase(), handler);
    }

    /**
     * Logs userId in: returns a new hs_token, which Call.user() accepts until reset, with a
     * token_data, as a login reply's data.
     */
    public synchronized JsonObject login(String userId) {
        JsonObject data = new JsonObject();
        String token = randomText(32);
        tokens.put(token, userId);
        data.addProperty("hs_token", token);
        data.addProperty("token_data", randomText(32));
        return data;
    }

    /**
     * Ends the login of hs_token.
     */
    public synchronized void logout(String token) {
        tokens.remove(token);
    }

    synchronized String userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    /**
     * "Sends" a 4-digit code to phone: logs it, keeps it under a new sessionid and returns that.
     */
    public synchronized String sendSms(String phone) {
        String sessionid = randomText(16);
        String code = String.format("%04d", RANDOM.nextInt(10000));
        smsCodes.put(sessionid, new String[]{phone, code});
        System.out.println("[server] SMS to " + phone + ": " + code + " (sessionid " + sessionid + ")");
        return sessionid;
    }

    /**
     * The phone that sessionid's code went to, when code is that code; else a 400 Failure.
     */
    public synchronized String checkSms(String sessionid, String code) {
        String[] sent = sessionid == null ? null : smsCodes.get(sessionid);
        if (sent == null || !sent[1].equals(code)) {
            throw new Failure(400, "验证码错误");
        }
        return sent[0];
    }

    /**
     * The last code sent to phone, or null.
     */
    public synchronized String smsCode(String phone) {
        String code = null;
        for (String[] sent : smsCodes.values()) {
            code = sent[0].equals(phone) ? sent[1] : code;
        }
        return code;
    }

    /**
     * Keeps an uploaded file and returns the address it is served at, /upload/<n><extension>.
     */
    public synchronized String keep(String fileName, byte[] bytes) {
        String name = (uploads.size() + 1) + fileName.substring(Math.max(0, fileName.lastIndexOf('.')));
        uploads.put(name, bytes);
        return address() + "/upload/" + name;
    }

    /**
     * The bytes of the upload kept at address (as keep returned it), or null.
     */
    public synchronized byte[] uploaded(String address) {
        return uploads.get(address.substring(address.lastIndexOf('/') + 1));
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", image(path.substring(5)));
                return;
            }
            if (path.startsWith("/upload/") && uploaded(path) != null) {
                send(exchange, 200, URLConnection.guessContentTypeFromName(path), uploaded(path));
                return;
            }
            if (path.startsWith("/download/")) {
                // The update's package (URL_HAS_NEW_VERSION's url): a placeholder naming the version.
                send(exchange, 200, "application/vnd.android.package-archive",
                        ("kitapp " + section("StartUp").get("version")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = path.startsWith(API) ? path.substring(API.length()) : path.substring(1);
            Handler handler;
            synchronized (this) {
                handler = handlers.get(name.toLowerCase());
            }
            if (handler == null) {
                send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> fields = form(exchange.getRequestURI().getRawQuery());
            List<Map.Entry<String, byte[]>> files = new ArrayList<>();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            try (InputStream in = exchange.getRequestBody()) {
                if (type != null && type.startsWith("multipart/form-data")) {
                    multipart(in, type.substring(type.indexOf("boundary=") + 9), fields, files);
                } else {
                    fields.putAll(form(text(in)));
                }
            }
            if (fields.containsKey("dbd_data")) {
                for (Map.Entry<String, JsonElement> field : open(fields.get("dbd_data")).entrySet()) {
                    fields.put(field.getKey(), field.getValue().isJsonPrimitive()
                            ? field.getValue().getAsString() : field.getValue().toString());
                }
            }
            JsonObject reply = new JsonObject();
            try {
                Object data;
                synchronized (this) {
                    data = handler.handle(new Call(this, fields, files, exchange.getRequestHeaders()));
                }
                if (data instanceof Page) {
                    send(exchange, 200, "text/html; charset=utf-8", ((Page) data).html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                reply.addProperty("code", 200);
                reply.addProperty("msg", "成功");
                reply.add("data", gson.toJsonTree(data));
            } catch (Failure failure) {
                reply.addProperty("code", failure.code);
                reply.addProperty("msg", failure.getMessage());
            }
            System.out.println("[server] " + name + " " + fields.keySet() + " -> " + reply.get("code"));
            send(exchange, 200, "application/json; charset=utf-8", seal(reply.toString()));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static String text(InputStream in) {
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    private static Map<String, String> form(String text) throws UnsupportedEncodingException {
        Map<String, String> fields = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                fields.put(URLDecoder.decode(name, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    /**
     * A multipart/form-data body: plain parts go to fields, file parts to files (file name and
     * bytes), in their order.
     */
    private static void multipart(InputStream in, String boundary, Map<String, String> fields,
                                  List<Map.Entry<String, byte[]>> files) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        // ISO-8859-1 maps each byte to one char and back, so the files' bytes stay as sent.
        String body = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int start = part.indexOf("\r\n\r\n");
            if (start < 0 || !part.endsWith("\r\n")) {
                continue;
            }
            String head = part.substring(0, start);
            byte[] value = part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                files.add(new AbstractMap.SimpleEntry<>(file.group(1), value));
            } else if (name.find()) {
                fields.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * dbd_data's fields: the AES key comes RSA-encrypted with the public key.
     */
    private JsonObject open(String dbdData) throws Exception {
        JsonObject sealed = gson.fromJson(dbdData, JsonObject.class);
        byte[] aesKey = cipher("RSA/ECB/PKCS1Padding", Cipher.DECRYPT_MODE, keys.getPrivate(),
                Base64.getDecoder().decode(sealed.get("key").getAsString()));
        byte[] json = cipher("AES/ECB/PKCS5Padding", Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"),
                Base64.getDecoder().decode(sealed.get("data").getAsString()));
        return gson.fromJson(new String(json, StandardCharsets.UTF_8), JsonObject.class);
    }

    /**
     * A reply as the app opens it: a new AES key, RSA-encrypted with the private key.
     */
    private byte[] seal(String json) throws Exception {
        byte[] aesKey = randomText(16).getBytes(StandardCharsets.UTF_8);
        JsonObject sealed = new JsonObject();
        sealed.addProperty("key", Base64.getEncoder().encodeToString(
                cipher("RSA/ECB/PKCS1Padding", Cipher.ENCRYPT_MODE, keys.getPrivate(), aesKey)));
        sealed.addProperty("data", Base64.getEncoder().encodeToString(cipher("AES/ECB/PKCS5Padding",
                Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), json.getBytes(StandardCharsets.UTF_8))));
        return sealed.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] cipher(String transformation, int mode, Key key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(mode, key);
        return cipher.doFinal(data);
    }

    /**
     * A 96 px square in the colour the name gives as rrggbb, grey for any other name.
     */
    private static byte[] image(String name) throws IOException {
        String hex = name.replace(".png", "");
        int rgb = hex.matches("[0-9a-fA-F]{6}") ? Integer.parseInt(hex, 16) : 0x9e9e9e;
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static String randomText(int length) {
        String chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return text.toString();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
