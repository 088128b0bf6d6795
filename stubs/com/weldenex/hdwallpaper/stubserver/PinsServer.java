// Stand-in for the pins API (GET pidgets/boards/{username}/{board}/pins/) and the ads config server (not
// served here): boards' pins are computed from root/boards/<username>/<board>/*.png and description.txt,
// images are served at /images/<size>/<username>/<board>/<file> for any size, the ads config is root/ads.json.
package com.weldenex.hdwallpaper.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PinsServer {
    private static final Pattern PINS = Pattern.compile(".*/pidgets/boards/([^/.][^/]*)/([^/.][^/]*)/pins/?");
    private static final Pattern IMAGE = Pattern.compile("/images/[^/]+/([^/.][^/]*)/([^/.][^/]*)/([^/.][^/]*)");
    private final File root;
    private final HttpServer server;

    private PinsServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static PinsServer start(File root) throws IOException {
        return new PinsServer(root);
    }

    private String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String baseUrl() {
        return origin() + "v3/";
    }

    public String adsUrl() {
        return origin() + "ads.json";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Matcher m;
        if (path.equals("/ads.json")) {
            send(ex, 200, "application/json", Files.readAllBytes(new File(root, "ads.json").toPath()));
        } else if ((m = PINS.matcher(path)).matches()) {
            pins(ex, m.group(1), m.group(2));
        } else if ((m = IMAGE.matcher(path)).matches() && image(m).isFile()) {
            send(ex, 200, "image/png", Files.readAllBytes(image(m).toPath()));
        } else {
            error(ex, "Not found");
        }
    }

    private File image(Matcher m) {
        return new File(root, "boards/" + m.group(1) + "/" + m.group(2) + "/" + m.group(3));
    }

    private void pins(HttpExchange ex, String user, String board) throws IOException {
        File dir = new File(root, "boards/" + user + "/" + board);
        File[] images = dir.listFiles((d, n) -> n.endsWith(".png"));
        if (images == null) {
            error(ex, "Board not found");
            return;
        }
        Arrays.sort(images);
        File desc = new File(dir, "description.txt");
        String description = desc.isFile() ? new String(Files.readAllBytes(desc.toPath()), StandardCharsets.UTF_8).trim() : "";
        StringBuilder sb = new StringBuilder("{\"status\":\"success\",\"data\":{\"pins\":[");
        for (int i = 0; i < images.length; i++) {
            String name = images[i].getName();
            String url = origin() + "images/564x/" + user + "/" + board + "/" + name;
            sb.append(i > 0 ? "," : "").append("{\"id\":").append(quote(board + "-" + name.substring(0, name.length() - 4)))
                    .append(",\"images\":{\"564x\":{\"url\":").append(quote(url)).append("}}}");
        }
        sb.append("],\"board\":{\"description\":").append(quote(description)).append("}}}");
        send(ex, 200, "application/json", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }

    private static void error(HttpExchange ex, String message) throws IOException {
        send(ex, 404, "application/json", ("{\"status\":\"failure\",\"code\":404,\"message\":" + quote(message) + "}")
                .getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        PinsServer s = start(new File(args.length > 0 ? args[0] : "stubs/pins"));
        System.out.println("baseUrl " + s.baseUrl());
        System.out.println("adsUrl " + s.adsUrl());
    }
}
