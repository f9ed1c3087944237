// Stand-in for the app's backend server (the real one can't be had): serves the endpoints of
// app/network/ApiService.kt over HTTP on 127.0.0.1, with the state kept in memory by Backend, and
// serves the stored message attachments back as media_url.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    /** Same path prefix as the URL given in app/core/ApiConfig.kt. */
    private static final String PREFIX = "/api/v1.7/";
    private static final String MEDIA = "/media/";
    private static final int DEFAULT_PORT = 8087;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService executor;
    private final Backend backend;

    private BackendServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.backend = new Backend(data, "http://127.0.0.1:" + http.getAddress().getPort() + MEDIA);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts the stand-in on 127.0.0.1 (port 0 = any free port), reading the catalogue from dataFile(). */
    public static BackendServer start(int port) {
        try {
            JsonObject data = JsonParser.parseString(Files.readString(dataFile())).getAsJsonObject();
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            BackendServer server = new BackendServer(http, data);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The catalogue: system property secondsms.backend.data, else stubs/data/backend.json under the working dir. */
    public static Path dataFile() {
        return Path.of(System.getProperty("secondsms.backend.data", "stubs/data/backend.json"));
    }

    /** Base URL for ApiConfig (system property secondsms.api.url), with the trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** A test's own call: the Play purchase with this token counts as paid (once). */
    public void markPaid(String purchaseToken) {
        synchronized (backend) {
            backend.markPaid(purchaseToken);
        }
    }

    /** A test's own call, as the carrier would make it: a text from another phone arrives at the user's number {@code to}. */
    public void receive(String from, String to, String body) {
        synchronized (backend) {
            backend.receive(from, to, body);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Backend stand-in listening at " + server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith(MEDIA) && ex.getRequestMethod().equals("GET")) {
                Backend.Media m = backend.media.get(decode(path.substring(MEDIA.length())));
                if (m == null) {
                    reply(ex, 404, Backend.failBody("No such file", 404, false));
                    return;
                }
                byte[] bytes = m.bytes();
                ex.getResponseHeaders().set("Content-Type", m.contentType());
                ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
            if (!path.startsWith(PREFIX)) {
                reply(ex, 404, Backend.failBody("No such endpoint", 404, false));
                return;
            }
            String device = ex.getRequestHeaders().getFirst("Device-Id");
            String auth = ex.getRequestHeaders().getFirst("Second-Layer-Auth");
            if (device == null || device.isBlank()) {
                reply(ex, 400, Backend.failBody("Missing Device-Id header", 400, false));
                return;
            }
            if (auth == null || auth.isBlank()) {
                reply(ex, 403, Backend.failBody("Missing Second-Layer-Auth header", 403, false));
                return;
            }
            if (backend.isBanned(device)) {
                reply(ex, 401, Backend.failBody("This device is banned", 401, false));
                return;
            }
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null)
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            Map<String, Backend.Part> parts = new HashMap<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (type != null && type.startsWith("multipart/form-data")) parts = multipart(body, type);
            Backend.Reply r;
            synchronized (backend) {
                r = backend.handle(ex.getRequestMethod(), decode(path.substring(PREFIX.length())), query, parts, device);
            }
            reply(ex, r.status(), r.body());
        } catch (RuntimeException e) {
            reply(ex, 500, Backend.failBody("Internal error: " + e, 500, false));
        }
    }

    private void reply(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static final Pattern NAME = Pattern.compile("(?i);\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    /** Minimal multipart/form-data reader: part name, filename, content type and bytes. */
    private static Map<String, Backend.Part> multipart(byte[] body, String contentType) {
        Map<String, Backend.Part> parts = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) return parts;
        byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, blank, start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String name = null, filename = null, type = "application/octet-stream";
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher n = NAME.matcher(line);
                    if (n.find()) name = n.group(1);
                    Matcher f = FILENAME.matcher(line);
                    if (f.find()) filename = f.group(1);
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            if (filename != null && type.equals("application/octet-stream")) type = sniff(content);
            if (name != null) parts.put(name, new Backend.Part(name, filename, type, content));
            pos = next;
        }
        return parts;
    }

    /** The app sends its JPEG attachments without a part Content-Type. */
    private static String sniff(byte[] b) {
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 2 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        return "application/octet-stream";
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
