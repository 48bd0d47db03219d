// Stands in for the app's backend (api.example, h5.example, m.example), which can't be had: a small
// working HTTP server on the loopback address, port 9501. It serves every EasyService call under
// /api/ (see Backend), the HTML pages and images the seeded URLs point to, and uploaded files.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class BackendServer {

    public static final int PORT = 9501;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String RUNNING = "stubserver.running";
    private static HttpServer server;
    private static final String LOTTIE_PLACEHOLDER = "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":300,\"h\":400,"
            + "\"assets\":[],\"layers\":[{\"ind\":1,\"ty\":1,\"sw\":300,\"sh\":400,\"sc\":\"#ff8a00\",\"ip\":0,\"op\":30,"
            + "\"st\":0,\"ks\":{\"o\":{\"a\":0,\"k\":100},\"p\":{\"a\":0,\"k\":[150,200,0]},\"a\":{\"a\":0,\"k\":[150,200,0]}}}]}";
    /** The running server's state (tests read it to set up what takes the app too long). */
    private static Backend state;

    private BackendServer() {
    }

    /** Runs the server until the process is killed. */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("[backend] listening on port " + PORT + " (loopback)");
        Thread.currentThread().join();
    }

    /**
     * Starts the server once per JVM; later calls do nothing, also from a copy of this class in
     * another class loader (a system property marks the running server). All its threads are daemons.
     */
    public static synchronized void start() {
        if (server != null || System.getProperty(RUNNING) != null) return;
        Backend backend = new Backend(loadSeed());
        Throwable[] failure = new Throwable[1];
        // HttpServer's dispatcher thread inherits the daemon flag of the thread that starts it.
        Thread starter = new Thread(() -> {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
                s.createContext("/", ex -> serve(backend, ex));
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend-worker");
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
                server = s;
                state = backend;
                System.setProperty(RUNNING, "true");
            } catch (Throwable t) {
                failure[0] = t;
            }
        }, "backend-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) throw new IllegalStateException("backend could not start", failure[0]);
    }

    private static JsonObject loadSeed() {
        Path seed = Path.of(System.getProperty("backend.seed", "stubs/server/seed.json"));
        try (Reader in = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            return GSON.fromJson(in, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + seed.toAbsolutePath(), e);
        }
    }

    private static void serve(Backend backend, HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                Req r = new Req(ex, path.substring(5));
                Object[] reply = backend.call(r);
                send(ex, (Integer) reply[0], "application/json; charset=utf-8",
                        GSON.toJson(reply[1]).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] upload = backend.upload(path);
            if (upload != null) {
                send(ex, 200, contentType(path), upload);
            } else if (backend.page(path) != null) {
                send(ex, 200, "text/html; charset=utf-8", backend.page(path).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", placeholder(path));
            } else if (path.startsWith("/img/") && path.endsWith(".json")) {
                // an animation URL (the home pop-up plays base info's home_image with Lottie): one solid frame
                send(ex, 200, "application/json", LOTTIE_PLACEHOLDER.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        return "image/jpeg";
    }

    /** A plain one-colour image for a seeded picture; the colour follows the file name. */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.35f, 0.85f);
        for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** One request: form fields and query parameters in one map, headers, and multipart files. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final String token;

        Req(HttpExchange ex, String path) throws IOException {
            this.method = ex.getRequestMethod();
            this.path = path;
            String t = ex.getRequestHeaders().getFirst("access_token");
            this.token = t == null ? "" : t.trim();
            parseForm(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            if (type == null) return;
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.ISO_8859_1));
            } else if (type.startsWith("multipart/form-data") && type.contains("boundary=")) {
                String b = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
                parseMultipart(body, ("--" + b.split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1));
            }
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                p.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, byte[] boundary) {
            int pos = indexOf(body, boundary, 0);
            while (pos >= 0) {
                int start = pos + boundary.length + 2; // skip CRLF after the boundary
                int next = indexOf(body, boundary, start);
                if (next < 0 || start >= body.length) break;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > next) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
                String name = attr(headers, "name");
                String fileName = attr(headers, "filename");
                if (name != null && fileName != null) {
                    files.put(name, content);
                } else if (name != null) {
                    p.put(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attr(String headers, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern
                    .compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }

        /** A field that must be there and not blank. */
        String req(String key) {
            String v = p.get(key);
            if (v == null || v.trim().isEmpty()) throw new Backend.Reject(400, "缺少参数 " + key);
            return v.trim();
        }

        String opt(String key, String fallback) {
            String v = p.get(key);
            return v == null || v.trim().isEmpty() ? fallback : v.trim();
        }

        int reqInt(String key) {
            return toInt(key, req(key));
        }

        int optInt(String key, int fallback) {
            String v = opt(key, null);
            return v == null ? fallback : toInt(key, v);
        }

        private static int toInt(String key, String v) {
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Backend.Reject(400, "参数 " + key + " 不是整数");
            }
        }
    }
}
