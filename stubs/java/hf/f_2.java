// Stands in for OkHttp's interceptor chain (okhttp3.internal.http.RealInterceptorChain, renamed
// hf.f_2) around the real okhttp3.Interceptor.Chain: e is the request as the app's interceptors read
// it (androidx.appcompat.widget.x_2); b(request) is proceed(request). As in OkHttp (Kotlin), b
// declares no checked exception: an IOException from the real chain is rethrown as it is, so the
// call fails with it.
package hf;

import androidx.appcompat.widget.x_2;

import cf.a0_2;
import cf.l0_2;
import cf.m0_2;
import cf.o0_2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class f_2 {

    public final x_2 e;
    private final Interceptor.Chain chain;

    public f_2(Interceptor.Chain chain) {
        this.chain = chain;
        Request request = chain.request();
        RequestBody body = request.body();
        m0_2 appBody = (body == null || body instanceof m0_2) ? (m0_2) body : new l0_2(body, null);
        this.e = new x_2(new a0_2(request.url()), request.method(), request.headers(), appBody, request);
    }

    public o0_2 b(x_2 request) {
        Request.Builder real = (request.x instanceof Request) ? ((Request) request.x).newBuilder() : new Request.Builder();
        real.url(((a0_2) request.t).url);
        real.headers((okhttp3.Headers) request.v);
        real.method((String) request.u, (m0_2) request.w);
        try {
            return new o0_2(chain.proceed(real.build()));
        } catch (IOException e) {
            throw f_2.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable t) throws E {
        throw (E) t;
    }
}
