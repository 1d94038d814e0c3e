// Stand-in for the app maker's apps server (api.example), which can't be reached from here.
// Answers GET /admin_management/api/v1/pmb_splash/{appId}/{place} from apps.tsv and serves the
// icons that it names. Start it from the project root: java stubs/server/appsserver/AppsServer.java
package appsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class AppsServer {

    private static final String API = "/admin_management/api/v1/pmb_splash/";

    /** dir holds apps.tsv (app id, place, app_name, app_link, app_icon; tab-separated) and icons/. */
    public static HttpServer start(Path dir, int port) throws IOException {
        List<String[]> apps = new ArrayList<>();
        for (String line : Files.readAllLines(dir.resolve("apps.tsv"))) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                apps.add(line.split("\t"));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(API, exchange -> {
            String[] key = exchange.getRequestURI().getPath().substring(API.length()).split("/");
            List<String> entries = new ArrayList<>();
            for (String[] app : apps) {
                if (key.length == 2 && app[0].equals(key[0]) && app[1].equals(key[1])) {
                    entries.add("{\"app_name\":" + quote(app[2]) + ",\"app_link\":" + quote(app[3])
                            + ",\"app_icon\":" + quote(app[4]) + "}");
                }
            }
            send(exchange, 200, "application/json", ("{\"data\":[" + String.join(",", entries) + "]}")
                    .getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/icons/", exchange -> {
            Path icon = dir.resolve("icons").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
            if (Files.isRegularFile(icon)) {
                send(exchange, 200, "image/png", Files.readAllBytes(icon));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Paths.get(args.length > 0 ? args[0] : "stubs/server"), 80);
        System.out.println("apps server listening on 127.0.0.1:80");
    }
}
