// Stands in for Retrofit's builder (retrofit2.Retrofit.Builder, renamed b3.h0_2): b(baseUrl) sets the
// base URL (it must end in "/"), u is the call factory (cf.h0_2, the OkHttp client), w the converter
// factories, c() builds the gg.Retrofit, whose callbacks run on the platform's callback executor
// (the main thread).
package b3;

import java.util.ArrayList;
import java.util.List;

import gg.Retrofit;
import gg.l0_2;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Converter;

public final class h0_2 {

    public Call.Factory u;
    public final List<Converter.Factory> w = new ArrayList<>();
    private HttpUrl baseUrl;

    public h0_2 b(String baseUrl) {
        HttpUrl url = HttpUrl.get(baseUrl);
        List<String> pathSegments = url.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }
        this.baseUrl = url;
        return this;
    }

    public Retrofit c() {
        if (baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        Call.Factory callFactory = u != null ? u : new OkHttpClient();
        return new Retrofit(callFactory, baseUrl, new ArrayList<>(w), l0_2.c.callbackExecutor(), false);
    }
}
