// Stands in for the shop backend the app talks to (shop/api/ShopApi.java, the 37 endpoints under
// <base>/api/1.7/), which can't be had: a JDK HTTP server on this machine's loopback serving them
// from stubs/server/shop-data.json, with the state (customers, orders, purchase orders, reviews,
// wishlist links) kept in memory; plus the pages a browser opens (payment, web checkout, shared
// wishlist) and placeholder images.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiFunction;
import java.util.function.Predicate;

/**
 * The server: routes the API calls to the shop that the Authorization header names, after
 * checking that header (Basic, the shop id as user) and the Apptonize-api-hash header
 * (hex SHA-256 of method + full URL + shop id + body), as the app's interceptors send them.
 * Refusals answer {"errormessage": [...]} with a 4xx status.
 *
 * Start: {@code java -cp <classes>:<gson jar> shopserver.ShopServer [port [data file]]}; in tests
 * {@code new ShopServer().start(0)} gives the base URL to set as the system property shop.baseUrl.
 */
public final class ShopServer {

    static final String API = "/api/1.7/";

    private final Path dataFile;
    private final Map<String, BiFunction<Shop, Call, JsonElement>> routes = new LinkedHashMap<>();
    private final Map<String, Shop> shopsById = new HashMap<>();
    private List<Shop> shops;
    private HttpServer server;
    private ExecutorService executor;
    private final AtomicInteger busy = new AtomicInteger();
    private volatile long lastAnswered = System.nanoTime();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    /** A server over the data file named by the system property shop.data, else stubs/server/shop-data.json. */
    public ShopServer() {
        this(Paths.get(System.getProperty("shop.data", "stubs/server/shop-data.json")));
    }

    public ShopServer(Path dataFile) {
        this.dataFile = dataFile;
        route("GET startup", Shop::startup);
        route("GET featuredproducts", (s, c) -> s.catalog.featured());
        route("GET products", (s, c) -> s.catalog.products(c));
        route("GET products/search", (s, c) -> s.catalog.search(c));
        route("POST products/productbyids", (s, c) -> s.catalog.productsByIds(c));
        route("GET products/autocomplete", (s, c) -> s.catalog.autocomplete(c));
        route("GET products/filters", (s, c) -> s.catalog.filters(c));
        route("GET productfiltervalues", (s, c) -> s.catalog.filterValues());
        route("GET product", (s, c) -> s.catalog.product(c));
        route("GET product/variants", (s, c) -> s.catalog.variants(c));
        route("GET product/reviews", (s, c) -> s.catalog.reviews(c));
        route("POST reviews/create", (s, c) -> s.catalog.createReview(c, s.customers));
        route("GET lookbooks", (s, c) -> s.catalog.lookbooks());
        route("GET lookbook", (s, c) -> s.catalog.lookbook(c));
        route("GET pages", (s, c) -> s.catalog.page(c));
        route("GET shoppingcart/check", (s, c) -> s.catalog.cartCheck(c));
        route("POST wishlist/shareurl", (s, c) -> s.catalog.share(c));
        route("POST usermanagement/login", (s, c) -> s.customers.login(c));
        route("POST usermanagement/register", (s, c) -> s.customers.register(c));
        route("POST usermanagement/resetpassword", (s, c) -> s.customers.resetPassword(c));
        route("GET usermanagement/account", (s, c) -> s.customers.account(c));
        route("PUT usermanagement/account", (s, c) -> s.customers.updateAccount(c));
        route("GET usermanagement/removalrequest", (s, c) -> s.customers.removal(c));
        route("GET usermanagement/orders", (s, c) -> s.customers.orders(c));
        route("GET usermanagement/order", (s, c) -> s.customers.order(c));
        route("POST purchaseorder/create", (s, c) -> s.checkout.create(c));
        route("PUT purchaseorder/update", (s, c) -> s.checkout.update(c));
        route("PUT purchaseorder/deliverymethod", (s, c) -> s.checkout.deliveryMethod(c));
        route("PUT purchaseorder/discountcode", (s, c) -> s.checkout.discountCode(c));
        route("PUT purchaseorder/removediscountcode", (s, c) -> s.checkout.removeDiscountCode(c));
        route("GET purchaseorder/paymentmethods", (s, c) -> s.checkout.paymentMethods(c));
        route("PUT purchaseorder/paymentmethod", (s, c) -> s.checkout.paymentMethod(c));
        route("PUT purchaseorder/submit", (s, c) -> s.checkout.submit(c));
        route("GET purchaseorder/paymentstatus", (s, c) -> s.checkout.paymentStatus(c));
    }

    private void route(String key, BiFunction<Shop, Call, JsonElement> handler) {
        routes.put(key, handler);
    }

    /**
     * Reads the data file (fresh state) and listens on 127.0.0.1 at the port (0: a free one).
     * Answers the base URL, e.g. "http://127.0.0.1:8080/".
     */
    public synchronized String start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("The shop server is already running on port " + getPort());
        }
        shops = Shop.loadAll(dataFile, new AtomicLong(700000));
        shopsById.clear();
        for (Shop s : shops) {
            shopsById.put(s.id.toLowerCase(Locale.ROOT), s);
            s.aliases.forEach(a -> shopsById.put(a.toLowerCase(Locale.ROOT), s));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return getBaseUrl();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public synchronized int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The ids the shops answer to (ids and aliases). */
    public List<String> getShopIds() {
        List<String> ids = new ArrayList<>();
        for (Shop s : shops) {
            ids.add(s.id);
            ids.addAll(s.aliases);
        }
        return ids;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ShopServer server = args.length > 1 ? new ShopServer(Paths.get(args[1])) : new ShopServer();
        String base = server.start(port);
        System.out.println("Shop backend stand-in listening on " + base + " (API " + base + API.substring(1) + ")");
        System.out.println("Shop ids: " + String.join(", ", server.getShopIds()));
        System.out.println("Start the app with -Dshop.baseUrl=" + base);
    }

    // ------------------------------------------------------------------ requests

    private void handle(HttpExchange ex) throws IOException {
        String base = "http://" + host(ex) + "/";
        busy.incrementAndGet();
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith(API)) {
                api(ex, path.substring(API.length()), base);
            } else if (path.startsWith("/images/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", Placeholders.png(path.substring(8, path.length() - 4)));
            } else if (path.matches("/(pay|checkout)/\\d+") || path.startsWith("/wishlist/")) {
                page(ex, path, base);
            } else {
                sendText(ex, 404, "text/plain; charset=utf-8", "Not found: " + path, base);
            }
        } catch (ApiError e) {
            if (ex.getRequestURI().getRawPath().startsWith(API)) {
                sendText(ex, e.status, "application/json; charset=utf-8", Json.GSON.toJson(Json.error(e.messages)), base);
            } else {
                sendText(ex, e.status, "text/html; charset=utf-8", htmlPage("Error", "<h1>Sorry</h1><p>" + esc(e.getMessage()) + "</p>"), base);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendText(ex, 500, "application/json; charset=utf-8", Json.GSON.toJson(Json.error("Internal error: " + e)), base);
        } finally {
            ex.close();
            lastAnswered = System.nanoTime();
            busy.decrementAndGet();
        }
    }

    /** The API requests answered so far, oldest first: "METHOD endpoint[?query] [body]". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /**
     * The account of the customer with the e-mail address in the shop with the id (or alias), as
     * GET usermanagement/account answers it (ids, newsletter, customer, addresses); null when the
     * shop has no such account.
     */
    public JsonObject account(String shopId, String email) {
        Shop shop = shopsById.get(shopId.toLowerCase(Locale.ROOT));
        synchronized (shop) {
            return shop.customers.accountOf(email);
        }
    }

    /** True while a request is being answered or was answered less than the given time ago. */
    public boolean isBusy(long quietMillis) {
        return busy.get() > 0 || System.nanoTime() - lastAnswered < quietMillis * 1_000_000L;
    }

    private String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host != null ? host : "127.0.0.1:" + getPort();
    }

    private void api(HttpExchange ex, String endpoint, String base) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String query = ex.getRequestURI().getRawQuery();
        requests.add(method + " " + endpoint + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body));
        BiFunction<Shop, Call, JsonElement> handler = routes.get(method + " " + endpoint);
        if (handler == null) {
            boolean known = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + endpoint));
            throw new ApiError(known ? 405 : 404, (known ? "Method " + method + " is not allowed for " : "Unknown endpoint ") + endpoint);
        }
        String shopId = shopId(ex);
        Shop shop = shopsById.get(shopId.toLowerCase(Locale.ROOT));
        if (shop == null) {
            throw ApiError.unauthorized("Unknown shop id '" + shopId + "'.");
        }
        String url = "http://" + host(ex) + ex.getRequestURI().toString();
        String expected = sha256(ex.getRequestMethod() + url + shopId + body);
        String hash = ex.getRequestHeaders().getFirst("Apptonize-api-hash");
        if (hash == null || !hash.trim().equalsIgnoreCase(expected)) {
            throw new ApiError(403, "The request signature (Apptonize-api-hash) is " + (hash == null ? "missing." : "wrong."));
        }
        JsonElement result;
        Call call = new Call(method, ex.getRequestURI().getRawQuery(), body);
        synchronized (shop) {
            result = handler.apply(shop, call);
        }
        sendText(ex, 200, "application/json; charset=utf-8", Json.GSON.toJson(result), base);
    }

    /** The user of the Basic Authorization header: the shop id (the password part is empty). */
    private static String shopId(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Basic ", 0, 6)) {
            throw ApiError.unauthorized("The shop id is missing (Authorization: Basic).");
        }
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw ApiError.unauthorized("The Authorization header is not valid Basic authorization.");
        }
        int colon = decoded.indexOf(':');
        return colon < 0 ? decoded : decoded.substring(0, colon);
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The pages a browser opens: /pay/ID, /checkout/ID (GET shows, POST acts), /wishlist/TOKEN. */
    private void page(HttpExchange ex, String path, String base) throws IOException {
        boolean post = "POST".equalsIgnoreCase(ex.getRequestMethod());
        Map<String, String> form = Call.decodeForm(post ? new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                : ex.getRequestURI().getRawQuery());
        String html;
        if (path.startsWith("/wishlist/")) {
            String token = path.substring("/wishlist/".length());
            Shop shop = findShop(s -> s.catalog.shares.containsKey(token), "This wishlist link is unknown.");
            synchronized (shop) {
                html = shop.catalog.wishlistPage(token);
            }
        } else {
            long id = Long.parseLong(path.substring(path.lastIndexOf('/') + 1));
            Shop shop = findShop(s -> s.checkout.find(id) != null, "This order is unknown.");
            synchronized (shop) {
                if (path.startsWith("/pay/")) {
                    html = post ? shop.checkout.pay(id, form) : shop.checkout.payPage(id, form.get("identifier"));
                } else if (post) {
                    ex.getResponseHeaders().set("Location", shop.checkout.checkout(id, form).replace("{base}", base));
                    sendText(ex, 303, "text/plain; charset=utf-8", "", base);
                    return;
                } else {
                    html = shop.checkout.checkoutPage(id, form.get("identifier"));
                }
            }
        }
        sendText(ex, 200, "text/html; charset=utf-8", html, base);
    }

    private Shop findShop(Predicate<Shop> test, String notFound) {
        for (Shop s : shops) {
            synchronized (s) {
                if (test.test(s)) {
                    return s;
                }
            }
        }
        throw ApiError.notFound(notFound);
    }

    /** Sends the text with {base} (in the data's image and page links) replaced by this server's address. */
    private static void sendText(HttpExchange ex, int status, String type, String text, String base) throws IOException {
        send(ex, status, type, text.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String htmlPage(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:24px}button{padding:10px 20px;margin:4px}"
                + "td{padding:4px 12px 4px 0}</style></head><body>" + body + "</body></html>";
    }
}
