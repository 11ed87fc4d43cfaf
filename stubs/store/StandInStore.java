// A stand-in store: a small local HTTP server (JDK only) that answers the app's store
// details-page requests from a catalogue file of "package=version" lines.
package store;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInStore {

    private static final String DETAILS_PATH = "/store/apps/details";

    private final File catalogue;
    private HttpServer server;
    private int port = -1;

    public StandInStore(File catalogue) {
        this.catalogue = catalogue;
    }

    /** Starts serving on 127.0.0.1; port 0 picks any free port. Returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(DETAILS_PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        this.port = server.getAddress().getPort();
        return this.port;
    }

    /** The address to which the app appends a package name. */
    public String detailsAddress() {
        // The address is plain HTTP on the loopback port, unlike the public store, which serves
        // its details pages over HTTPS from its own host.
        return "http://127.0.0.1:" + port + DETAILS_PATH + "?id=";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        if (!"GET".equalsIgnoreCase(exchange.getRequestMethod())
                || !DETAILS_PATH.equals(exchange.getRequestURI().getPath())) {
            send(exchange, 404, "text/plain; charset=utf-8", "Not found\n");
            return;
        }
        String id = queryParameter(exchange.getRequestURI().getRawQuery(), "id");
        Map<String, String> apps;
        try {
            apps = readCatalogue();
        } catch (IOException e) {
            send(exchange, 500, "text/plain; charset=utf-8", "Cannot read the catalogue: " + e + "\n");
            return;
        }
        String version = id == null ? null : apps.get(id);
        if (version == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "Not found\n");
            return;
        }
        String name = escape(id);
        // The page holds only a title, a heading and the softwareVersion div, unlike the public
        // store's details page, which carries far more markup around the version.
        String page = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + name
                + "</title></head>\n<body>\n<h1>" + name + "</h1>\n"
                + "<div itemprop=\"softwareVersion\"> " + escape(version) + " </div>\n"
                + "</body></html>\n";
        send(exchange, 200, "text/html; charset=utf-8", page);
    }

    /** Re-read on each request so that an edit of the file shows at once. */
    private Map<String, String> readCatalogue() throws IOException {
        Map<String, String> apps = new LinkedHashMap<String, String>();
        List<String> lines = Files.readAllLines(catalogue.toPath(), StandardCharsets.UTF_8);
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            int eq = line.indexOf('=');
            if (eq > 0) {
                apps.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        return apps;
    }

    private static String queryParameter(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (name.equals(key)) {
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                return URLDecoder.decode(value, StandardCharsets.UTF_8).trim();
            }
        }
        return null;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** Usage: StandInStore CATALOGUE [PORT]; the port defaults to 8765. */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: StandInStore CATALOGUE [PORT]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        StandInStore store = new StandInStore(new File(args[0]));
        store.start(port);
        System.out.println(store.detailsAddress());
    }
}
