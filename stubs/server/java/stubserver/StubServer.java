// Stand-in for the servers the app talks to (hotel content, its pictures and members, hotel booking,
// room control, Graph events), which can't be had here. Runs on this machine only; each Handler does
// one server's part on the data it holds. Start with `main` (port 8080, or the first argument) or
// startOnce(). The data names the servers http://localhost:8080/; replies name this server instead.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class StubServer {
    static final String DATA_BASE = "http://localhost:8080/";
    final Handler[] handlers;

    private static StubServer running;
    private final HttpServer server;

    StubServer(int port) throws IOException {
        handlers = new Handler[] {new ContentHandler(), new NotificationsHandler(),
                new TablesHandler(), new BookingHandler(), new MyStayHandler(), new RoomControlHandler(),
                new MembersHandler(), new PicturesHandler()};
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] out;
            int status;
            Object reply = null;
            try {
                Request request = new Request(exchange);
                for (Handler h : handlers) {
                    reply = h.handle(request);
                    if (reply != null) break;
                }
                status = reply == null ? 404 : request.status;
                out = reply instanceof byte[] ? (byte[]) reply : (reply == null ? "{}" : reply instanceof String ? (String) reply
                        : new Gson().toJson(reply)).replace(DATA_BASE, url()).getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                status = 500;
                out = ("{\"error\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts one server per JVM on a free port and points the app's setting "hotel.server" at it. */
    public static synchronized StubServer startOnce() throws IOException {
        if (running == null) {
            running = new StubServer(0);
            System.setProperty("hotel.server", running.url());
        }
        return running;
    }

    /** A data file of stubs/server/data, parsed. */
    public static JsonObject data(String name) {
        try {
            return new JsonParser().parse(Files.readString(Path.of("stubs/server/data", name))).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + s.url());
    }
}
