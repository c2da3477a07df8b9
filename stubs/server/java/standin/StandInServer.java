// Stand-in server for the app's backend, for local runs and tests. One HTTP server on a loopback
// port answers for every host the app calls: the app rewrites each request to this server and
// keeps the original host in the X-Orig-Host header. Answers are computed from the in-memory
// Store, filled at start from data.json beside this code. A front listener on the public port
// hands the chat socket's websocket upgrades (GET /socket/...) to PhoenixChat and relays every
// other connection to the JDK HTTP server on an internal loopback port.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Every request is handled on daemon threads from one cached pool: the accept loop, each relayed
 * connection and each HTTP exchange. A connection's head is buffered until the blank line or 64
 * KiB. For a websocket upgrade, the bytes already read past the head are put back in front of the
 * socket's stream. Handlers run one at a time under the store's lock. A request no route matches
 * gets a 404 JSON error, and any exception gets a 500 with the exception's text. HEAD requests and
 * empty bodies are sent with no body.
 */
public final class StandInServer {
    public static final String ORIG_HOST_HEADER = "X-Orig-Host";
    private static final Pattern PHOTO_PATH = Pattern.compile("(^|.*/)(photos|cdn_photos|photosnewr)(/.*|$)");

    private final HttpServer http;
    private final ServerSocket front;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final PhoenixChat chat;
    private final ExecutorService pool;
    private final Store store;
    private final Router router = new Router();
    private final byte[] placeholder = placeholderPng();

    private StandInServer(int port, Store store) throws IOException {
        this.store = store;
        Listings listings = new Listings(store);
        GraphQL dom = new GraphQL("dom"), common = new GraphQL("common");
        router.post("/newbuilds-apollo", dom::handle);
        router.post("/api", common::handle);
        StartRoutes.register(router, store, common);
        MainPageRoutes.register(router, store, listings, dom);
        GeoRoutes.register(router, store, dom);
        ListingRoutes.register(router, store, listings, dom);
        NewbuildRoutes.register(router, store, dom);
        NotepadRoutes.register(router, store, listings);
        AuthRoutes.register(router, store, common);
        NotificationRoutes.register(router, store);
        AdvertRoutes.register(router, store, listings, dom);
        VideoRoutes.register(router, store, dom);
        ChatRoutes.register(router, store);
        chat = new PhoenixChat(store, listings);
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Starts the server on {@code port} (0 = any free port) with the data from data.json. */
    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port, new Store(loadData()));
            s.http.start();
            s.pool.execute(s::acceptLoop);
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return front.getLocalPort(); }

    /** e.g. http://127.0.0.1:8089 (the loopback address as the JVM reports it). */
    public String url() {
        String host = front.getInetAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + port();
    }

    public Store store() { return store; }

    /** Refills the store from data.json. */
    public void reset() {
        try {
            store.reset(loadData());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The router, so that a test can add a route of its own. */
    public Router router() { return router; }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
        open.forEach(StandInServer::closeQuietly);
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.url());
        new CountDownLatch(1).await();
    }

    /** data.json: classpath /standin/data.json, else the file in -Dstandin.data, else stubs/server/data.json. */
    static String loadData() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/data.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String prop = System.getProperty("standin.data");
        Path file = prop != null && !prop.isBlank() ? Path.of(prop) : Path.of("stubs", "server", "data.json");
        return Files.readString(file, StandardCharsets.UTF_8);
    }

    private void acceptLoop() {
        while (!front.isClosed()) {
            try {
                Socket c = front.accept();
                open.add(c);
                pool.execute(() -> route(c));
            } catch (IOException e) {
                if (!front.isClosed()) System.err.println("[standin] accept: " + e);
            }
        }
    }

    /** Reads the request head: a websocket upgrade goes to the chat, anything else to the HTTP server. */
    private void route(Socket c) {
        Socket back = null;
        try (c) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while (head.toString(StandardCharsets.ISO_8859_1).indexOf("\r\n\r\n") < 0 && head.size() < 65536 && (n = in.read(buf)) > 0) {
                head.write(buf, 0, n);
            }
            String text = head.toString(StandardCharsets.ISO_8859_1);
            int end = text.indexOf("\r\n\r\n");
            if (end >= 0 && WebSocket.isUpgrade(text.substring(0, end + 2))) {
                byte[] all = head.toByteArray();
                chat.serve(new WebSocket(c, text.substring(0, end + 2), new SequenceInputStream(
                        new ByteArrayInputStream(all, end + 4, all.length - end - 4), in)), text.substring(0, end));
                return;
            }
            back = new Socket(http.getAddress().getAddress(), http.getAddress().getPort());
            open.add(back);
            Socket b = back;
            OutputStream toBack = b.getOutputStream();
            toBack.write(head.toByteArray());
            pool.execute(() -> {
                try {
                    c.getInputStream().transferTo(toBack);
                    b.shutdownOutput();
                } catch (IOException ignored) {
                }
            });
            b.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException ignored) {
        } finally {
            open.remove(c);
            if (back != null) {
                open.remove(back);
                closeQuietly(back);
            }
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Router.Resp resp;
        try (ex) {
            String rawPath = ex.getRequestURI().getRawPath();
            Router.Req req = new Router.Req(ex.getRequestMethod(), ex.getRequestHeaders().getFirst(ORIG_HOST_HEADER),
                    Router.normalize(rawPath == null ? "/" : rawPath), ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders(), ex.getRequestBody().readAllBytes(), ex.getRemoteAddress().getAddress().getHostAddress());
            try {
                if (isPhoto(req)) {
                    // Every photo GET gets the same grey 320x240 PNG whatever its path, where a
                    // real image host would serve the photo stored at that path.
                    resp = new Router.Resp(200, "image/png", placeholder);
                } else {
                    synchronized (store) {
                        resp = router.dispatch(req);
                    }
                    if (resp == null) {
                        System.err.println("[standin] no route: " + req.describe());
                        resp = Router.Resp.error(404, "no route for " + req.method + " " + req.path);
                    }
                }
            } catch (Exception e) {
                System.err.println("[standin] error in " + req.describe() + ": " + e);
                resp = Router.Resp.error(500, String.valueOf(e));
            }
            ex.getResponseHeaders().set("Content-Type", resp.contentType);
            resp.headers.forEach((k, v) -> ex.getResponseHeaders().put(k, v));
            boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
            ex.sendResponseHeaders(resp.status, head || resp.body.length == 0 ? -1 : resp.body.length);
            if (!head && resp.body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(resp.body);
                }
            }
        }
    }

    /** Image GETs: a CDN or photo host, or a photos path on any host; not the chat's uploaded photos. */
    private static boolean isPhoto(Router.Req req) {
        if (!req.method.equals("GET") && !req.method.equals("HEAD") || req.path.startsWith("/downloads/image/")) return false;
        String h = req.host;
        return h.startsWith("cdn.") || h.contains("photo") || h.startsWith("img.") || PHOTO_PATH.matcher(req.path).matches();
    }

    /** One small plain placeholder image, drawn at start. */
    private static byte[] placeholderPng() {
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xB0BEC5));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
