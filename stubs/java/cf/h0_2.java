// Stands in for OkHttp's OkHttpClient (okhttp3.OkHttpClient, renamed cf.h0_2): built from a cf.g0_2,
// it holds the real okhttp3.OkHttpClient configured the same way and makes its calls.
package cf;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class h0_2 implements Call.Factory {

    public final OkHttpClient client;

    public h0_2(g0_2 builder) {
        OkHttpClient.Builder real = new OkHttpClient.Builder();
        for (b0_2 interceptor : builder.c) {
            real.addInterceptor(interceptor);
        }
        for (b0_2 interceptor : builder.d) {
            real.addNetworkInterceptor(interceptor);
        }
        real.retryOnConnectionFailure(builder.f);
        if (builder.k != null) {
            real.cache(builder.k.cache);
        }
        real.connectTimeout(builder.s, TimeUnit.MILLISECONDS);
        real.readTimeout(builder.t, TimeUnit.MILLISECONDS);
        real.writeTimeout(builder.u, TimeUnit.MILLISECONDS);
        this.client = real.build();
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }
}
