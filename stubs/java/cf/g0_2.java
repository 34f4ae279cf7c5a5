// Stands in for OkHttp's OkHttpClient.Builder (okhttp3.OkHttpClient.Builder, renamed cf.g0_2) with
// the fields the app sets: c application interceptors, d network interceptors, f retry on
// connection failure, k the cache, s/t/u the connect/read/write timeouts in milliseconds. cf.h0_2
// builds the real client from them. Defaults are OkHttp's.
package cf;

import java.util.ArrayList;
import java.util.List;

public final class g0_2 {

    public final List<b0_2> c = new ArrayList<>();
    public final List<b0_2> d = new ArrayList<>();
    public boolean f = true;
    public h_2 k;
    public int s = 10_000;
    public int t = 10_000;
    public int u = 10_000;
}
