package gg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.widget.x_2;

import cf.a0_2;
import cf.b0_2;
import cf.i_2;
import cf.j0_2;
import cf.l0_2;
import cf.m0_2;
import cf.n0;
import cf.o0_2;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import ig.a_2;
import ig.f_2;
import ig.k_2;
import ig.o_2;
import ig.p_2;
import ig.t_2;
import ig.u_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The stand-ins for OkHttp and Retrofit (stubs/java: cf, df, hf, pf, ra, ef, ff, gg, b3, hg, ig,
 * net, http, network) against a local HTTP server: an API interface annotated like shop/api/ShopApi
 * is built the way app/data/AppUtils.kt createApiService builds it, with interceptors written like
 * the app's (shop/api: a fixed header, a header read off method, URL and body, and the max-age
 * network interceptor with the disk cache). The requests carry the method, path, query, body and
 * headers, the JSON comes back as the model class, and every kind of callback (gg.g_2,
 * network.ApiCallback, a plain retrofit2.Callback) runs on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE, application = Application.class)
public class ShopApiStandInTest {

    public static class Item {
        public long id;
        public String name;
        public List<String> tags;
    }

    public interface TestApi {
        @f_2("product")
        @k_2("Accept: application/json")
        d_2<Item> getProductById(@t_2("id") long id);

        @f_2("usermanagement/account")
        @k_2("Accept: application/json")
        d_2<Item> getAccount(@t_2("customerid") String customerId, @t_2("customeridentifier") String customerIdentifier);

        @f_2("products/search")
        @k_2("Accept: application/json")
        d_2<ArrayList<Item>> searchProducts(@u_2 Map<String, String> map);

        @k_2({"Accept: application/json", "Content-Type: application/json"})
        @o_2("usermanagement/login")
        d_2<Item> login(@a_2 m0_2 body);

        @k_2({"Accept: application/json", "Content-Type: application/json"})
        @p_2("purchaseorder/submit")
        d_2<Void> submit(@a_2 m0_2 body);
    }

    /** Like shop/api/AuthInterceptor. */
    static final class AuthHeader implements b0_2 {
        @Override
        public o0_2 a(hf.f_2 chain) {
            x_2 request = chain.e;
            j0_2 modification = new j0_2(request);
            modification.b("Authorization", "Basic c2hvcDo=");
            modification.c((String) request.u, (m0_2) request.w);
            return chain.b(modification.a());
        }
    }

    /** Like shop/api/RequestHeaderInterceptor(0): a header made of method, URL and body. */
    static final class SourceHeader implements b0_2 {
        @Override
        public o0_2 a(hf.f_2 chain) {
            x_2 request = chain.e;
            String bodyContent = null;
            if ((m0_2) request.w != null) {
                try {
                    pf.g_2 buffer = new pf.g_2();
                    ((m0_2) request.w).d(buffer);
                    bodyContent = buffer.f0();
                } catch (IOException ex) {
                    bodyContent = null;
                }
            }
            String source = (String) request.u + ((a0_2) request.t).i + "shop" + (bodyContent == null ? "" : bodyContent);
            j0_2 modification = new j0_2(request);
            modification.b("X-Source", source);
            modification.c((String) request.u, (m0_2) request.w);
            return chain.b(modification.a());
        }
    }

    /** Like shop/api/MaxAgeInterceptor: the response may be cached for maxAge minutes. */
    static final class MaxAge implements b0_2 {
        final int maxAge;

        MaxAge(int maxAge) {
            this.maxAge = maxAge;
        }

        @Override
        public o0_2 a(hf.f_2 chain) {
            o0_2 response = chain.b(chain.e);
            int seconds = (int) TimeUnit.MINUTES.toSeconds(maxAge);
            i_2 cacheControl = new i_2(false, false, seconds, -1, false, false, false, -1, -1, false, false, false, null);
            n0 builder = new n0(response);
            builder.f.f("Pragma");
            String value = cacheControl.toString();
            app.http.h_2.p("Cache-Control");
            app.http.h_2.q(value, "Cache-Control");
            builder.f.f("Cache-Control");
            builder.f.c("Cache-Control", value);
            return builder.a();
        }
    }

    static final class Seen {
        String method;
        String uri;
        String body;
        Map<String, List<String>> headers;
    }

    HttpServer server;
    final List<Seen> seen = new CopyOnWriteArrayList<>();
    File cacheDir;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Seen s = new Seen();
            s.method = exchange.getRequestMethod();
            s.uri = exchange.getRequestURI().toString();
            s.headers = new LinkedHashMap<>(exchange.getRequestHeaders());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            s.body = body.toString(StandardCharsets.UTF_8);
            seen.add(s);
            String path = exchange.getRequestURI().getPath();
            int code = 200;
            String answer;
            if (path.endsWith("/product")) {
                answer = "{\"id\": 42, \"name\": \"Chair\", \"tags\": [\"a\", \"b\"]}";
            } else if (path.endsWith("/products/search")) {
                answer = "[{\"id\": 1, \"name\": \"x\"}, {\"id\": 2, \"name\": \"y\"}]";
            } else if (path.endsWith("/login")) {
                code = 401;
                answer = "{\"errorMessage\": [\"wrong password\"]}";
            } else if (path.endsWith("/submit")) {
                answer = "";
            } else {
                answer = "{\"id\": 7, \"name\": \"Account\"}";
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        });
        server.start();
        cacheDir = Files.createTempDirectory("httpcache").toFile();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/1.7/";
    }

    /** The way app/data/AppUtils.kt createApiService builds the API. */
    @SuppressWarnings("unchecked")
    TestApi api(int cacheMinutes) {
        cf.g0_2 builder = new cf.g0_2();
        builder.f = true;
        builder.s = df.b_2.b(TimeUnit.SECONDS);
        builder.t = df.b_2.b(TimeUnit.SECONDS);
        builder.u = df.b_2.b(TimeUnit.SECONDS);
        if (cacheMinutes > 0) {
            builder.d.add(new MaxAge(cacheMinutes));
            builder.k = new cf.h_2(cacheDir);
        }
        builder.c.add(new AuthHeader());
        builder.c.add(new SourceHeader());
        b3.h0_2 retrofitBuilder = new b3.h0_2();
        retrofitBuilder.b(baseUrl());
        retrofitBuilder.u = new cf.h0_2(builder);
        ((List) retrofitBuilder.w).add(new hg.a_2(new Gson()));
        Retrofit retrofit = retrofitBuilder.c();
        return (TestApi) Proxy.newProxyInstance(TestApi.class.getClassLoader(), new Class<?>[] {TestApi.class}, new q0_2(retrofit));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            if (System.currentTimeMillis() > end) {
                fail("no callback");
            }
        }
    }

    @Test
    public void getWithQueryComesBackAsTheModelOnTheMainThread() throws Exception {
        final Object[] got = new Object[3];
        ApiCall call = api(0).getProductById(42L);
        call.c(new g_2() {
            @Override
            public void c(d_2 c, p0_2 r) {
                got[0] = r;
                got[1] = Looper.myLooper() == Looper.getMainLooper();
                got[2] = c.K();
            }

            @Override
            public void a(d_2 c, Throwable t) {
                got[0] = t;
            }
        });
        waitFor(() -> got[0] != null);
        p0_2 response = (p0_2) got[0];
        assertTrue(response.a());
        Item item = (Item) response.b;
        assertEquals(42, item.id);
        assertEquals("Chair", item.name);
        assertEquals(2, item.tags.size());
        assertEquals(Boolean.TRUE, got[1]);
        assertEquals(Boolean.FALSE, got[2]);
        Seen s = seen.get(0);
        assertEquals("GET", s.method);
        assertEquals("/api/1.7/product?id=42", s.uri);
        assertEquals("Basic c2hvcDo=", s.headers.get("Authorization").get(0));
        assertEquals("application/json", s.headers.get("Accept").get(0));
        assertEquals("GET" + baseUrl() + "product?id=42shop", s.headers.get("X-source").get(0));
    }

    @Test
    public void postSendsTheBodyAsJsonAndAnErrorComesBackWithItsBody() throws Exception {
        final Object[] got = new Object[2];
        l0_2 body = http.RequestBodies.create("{\"email\":\"a@b.c\",\"password\":\"x\"}", net.MediaTypes.parse("application/json; charset=utf-8"));
        api(0).login(body).enqueue(new ApiCallback() {
            @Override
            public void onResponse(ApiCall c, ApiResponse r) {
                got[0] = r;
                got[1] = Looper.myLooper() == Looper.getMainLooper();
            }

            @Override
            public void onFailure(ApiCall c, Throwable t) {
                got[0] = t;
            }
        });
        waitFor(() -> got[0] != null);
        ApiResponse response = (ApiResponse) got[0];
        assertFalse(response.isSuccessful());
        assertNull(response.body);
        assertEquals("{\"errorMessage\": [\"wrong password\"]}", response.c.i());
        assertEquals(Boolean.TRUE, got[1]);
        Seen s = seen.get(0);
        assertEquals("POST", s.method);
        assertEquals("/api/1.7/usermanagement/login", s.uri);
        assertEquals("{\"email\":\"a@b.c\",\"password\":\"x\"}", s.body);
        assertEquals("application/json", s.headers.get("Content-type").get(0));
        assertTrue(s.headers.get("X-source").get(0).endsWith("shop{\"email\":\"a@b.c\",\"password\":\"x\"}"));

        // An error body read with the response converter, as ab/CompatUtils.loadConfig reads it.
        b3.h0_2 retrofitBuilder = new b3.h0_2();
        retrofitBuilder.b(baseUrl());
        ((List) retrofitBuilder.w).add(new hg.a_2(new Gson()));
        l_2 converter = retrofitBuilder.c().g(Map.class, new Annotation[0]);
        Object parsed = converter.h(new p0_2(retrofit2.Response.error(401, okhttp3.ResponseBody.create(null, "{\"errorMessage\": [\"wrong password\"]}"))).c);
        assertEquals(Collections.singletonList("wrong password"), ((Map) parsed).get("errorMessage"));
    }

    @Test
    public void queryMapPutAndVoidAndAPlainRetrofitCallback() throws Exception {
        final Object[] got = new Object[3];
        Map<String, String> query = new LinkedHashMap<>();
        query.put("input", "red chair");
        query.put("offset", "0");
        api(0).searchProducts(query).enqueue(new retrofit2.Callback() {
            @Override
            public void onResponse(retrofit2.Call c, retrofit2.Response r) {
                got[0] = r;
                got[1] = c instanceof d_2;
            }

            @Override
            public void onFailure(retrofit2.Call c, Throwable t) {
                got[0] = t;
            }
        });
        waitFor(() -> got[0] != null);
        ArrayList<Item> items = (ArrayList<Item>) ((retrofit2.Response) got[0]).body();
        assertEquals(2, items.size());
        assertEquals("y", items.get(1).name);
        assertEquals(Boolean.TRUE, got[1]);
        assertEquals("/api/1.7/products/search?input=red%20chair&offset=0", seen.get(0).uri);

        l0_2 body = m0_2.c("{\"purchaseorderid\":\"1\"}", ra.x0_2.j("application/json; charset=utf-8"));
        api(0).submit(body).c(new ApiCallback() {
            @Override
            public void onResponse(ApiCall c, ApiResponse r) {
                got[2] = r;
            }

            @Override
            public void onFailure(ApiCall c, Throwable t) {
                got[2] = t;
            }
        });
        waitFor(() -> got[2] != null);
        assertTrue(((ApiResponse) got[2]).isSuccessful());
        assertNull(((ApiResponse) got[2]).body);
        assertEquals("PUT", seen.get(1).method);
        assertEquals("{\"purchaseorderid\":\"1\"}", seen.get(1).body);
    }

    @Test
    public void maxAgeLetsTheSecondCallComeFromTheDiskCacheUntilItIsEmptied() throws Exception {
        final Object[] got = new Object[3];
        api(10).getAccount("c1", "id1").c(new g_2() {
            @Override
            public void c(d_2 c, p0_2 r) {
                got[0] = r;
            }

            @Override
            public void a(d_2 c, Throwable t) {
                got[0] = t;
            }
        });
        waitFor(() -> got[0] != null);
        p0_2 first = (p0_2) got[0];
        assertEquals(7, ((Item) first.b).id);
        assertEquals("max-age=600", first.response.headers().get("Cache-Control"));
        assertEquals("/api/1.7/usermanagement/account?customerid=c1&customeridentifier=id1", seen.get(0).uri);

        api(10).getAccount("c1", "id1").c(new g_2() {
            @Override
            public void c(d_2 c, p0_2 r) {
                got[1] = r;
            }

            @Override
            public void a(d_2 c, Throwable t) {
                got[1] = t;
            }
        });
        waitFor(() -> got[1] != null);
        assertEquals(7, ((Item) ((p0_2) got[1]).b).id);
        assertEquals(1, seen.size());
        assertNotNull(((p0_2) got[1]).response.raw().cacheResponse());

        // Emptied the way app/ui/ResponseHandler drops the HTTP cache at login.
        ef.i_2 cache = new ef.i_2(cacheDir, ff.e_2.h);
        synchronized (cache) {
            cache.r();
            assertEquals(1, cache.C.size());
            for (ef.f_2 entry : cache.C.values().toArray(new ef.f_2[0])) {
                cache.c0(entry);
            }
            cache.I = false;
        }
        api(10).getAccount("c1", "id1").c(new g_2() {
            @Override
            public void c(d_2 c, p0_2 r) {
                got[2] = r;
            }

            @Override
            public void a(d_2 c, Throwable t) {
                got[2] = t;
            }
        });
        waitFor(() -> got[2] != null);
        assertEquals(2, seen.size());
    }

    @Test
    public void aCancelledCallFailsOnTheMainThread() throws Exception {
        final Object[] got = new Object[3];
        ApiCall call = api(0).getProductById(1L);
        call.cancel();
        call.enqueue(new ApiCallback() {
            @Override
            public void onResponse(ApiCall c, ApiResponse r) {
                got[0] = r;
            }

            @Override
            public void onFailure(ApiCall c, Throwable t) {
                got[0] = t;
                got[1] = c.isCanceled();
                got[2] = Looper.myLooper() == Looper.getMainLooper();
            }
        });
        waitFor(() -> got[0] != null);
        assertTrue(got[0] instanceof IOException);
        assertEquals(Boolean.TRUE, got[1]);
        assertEquals(Boolean.TRUE, got[2]);
    }
}
