// Stand-in for the media service: an HTTP server on loopback answering from a folder of media files.
package mediaservice;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * GET /links?url=LINK reads the post id (the digits after "status/") and answers a JSON list with
 * the post's media items (one for its videos, one for its GIFs), or [] for an unknown post, an
 * empty link or a folder without variants; no url parameter answers 400. The folder ROOT/ID holds
 * one file per variant (video/* or .gif; name QUALITY_RESOLUTION.EXT), and the item's fields:
 * name.txt, text.txt, thumbnail.*, profile.*.
 * GET /media/ID/FILE serves a file with its length and type.
 */
public final class MediaService {
    private static final Pattern POST_ID = Pattern.compile("status(?:es)?/(\\d+)");
    private final File root;
    private final HttpServer server;

    public MediaService(File root, int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/links", this::links);
        server.createContext("/media/", this::media);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Usage: MediaService FOLDER [PORT]; prints the base URL to point mediaservice.url at. */
    public static void main(String[] args) throws IOException {
        MediaService service = new MediaService(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(service.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void links(HttpExchange exchange) throws IOException {
        String link = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("url=")) link = URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
        }
        if (link == null) {
            send(exchange, 400, "application/json", "{\"error\":\"missing url\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<Map<String, Object>> media = new ArrayList<>();
        Matcher matcher = POST_ID.matcher(link);
        File post = matcher.find() ? new File(root, matcher.group(1)) : null;
        for (boolean gif : new boolean[]{false, true}) {
            if (post == null || !post.isDirectory()) break;
            Map<String, Object> item = item(post, url() + "/media/" + post.getName() + "/", gif);
            if (!((List<?>) item.get("variants")).isEmpty()) media.add(item);
        }
        send(exchange, 200, "application/json", new Gson().toJson(media).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> item(File post, String base, boolean gif) throws IOException {
        Map<String, Object> item = new LinkedHashMap<>();
        List<Map<String, Object>> variants = new ArrayList<>();
        item.put("thumbnail", "");
        item.put("profileImage", "");
        File[] files = post.listFiles();
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            String type = type(name);
            String url = base + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
            if (name.startsWith("thumbnail.")) {
                item.put("thumbnail", url);
            } else if (name.startsWith("profile.")) {
                item.put("profileImage", url);
            } else if (gif ? type.equals("image/gif") : type.startsWith("video/")) {
                String stem = name.substring(0, name.lastIndexOf('.'));
                int cut = stem.indexOf('_');
                Map<String, Object> variant = new LinkedHashMap<>();
                variant.put("url", url);
                variant.put("contentType", type);
                variant.put("size", file.length());
                variant.put("quality", cut < 0 ? stem : stem.substring(0, cut));
                variant.put("resolution", cut < 0 ? "" : stem.substring(cut + 1));
                variants.add(variant);
            }
        }
        item.put("mediaType", gif ? "animated_gif" : "video");
        item.put("fullText", text(new File(post, "text.txt")));
        item.put("name", text(new File(post, "name.txt")));
        item.put("variants", variants);
        return item;
    }

    private void media(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring("/media/".length()).split("/");
        File file = parts.length == 2 ? new File(new File(root, parts[0]), parts[1]) : null;
        if (file == null || !file.isFile() || !file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type(file.getName()));
        exchange.sendResponseHeaders(200, file.length() == 0 ? -1 : file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private static String type(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "mp4": case "m4v": return "video/mp4";
            case "webm": return "video/webm";
            case "gif": return "image/gif";
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "txt": return "text/plain";
            default: return "application/octet-stream";
        }
    }

    private static String text(File file) throws IOException {
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim() : "";
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
