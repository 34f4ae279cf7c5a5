// Stands in for OkHttp's Interceptor (okhttp3.Interceptor, renamed cf.b0_2): the app's interceptors
// implement a(chain); as a real okhttp3.Interceptor, intercept hands the real chain to a() through
// hf.f_2 and returns the real response.
package cf;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface b0_2 extends Interceptor {

    o0_2 a(hf.f_2 chain);

    @Override
    default Response intercept(Interceptor.Chain chain) throws IOException {
        return a(new hf.f_2(chain)).raw;
    }
}
