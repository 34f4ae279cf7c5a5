package shop.api;

import cf.b0_2;
import cf.i_2;
import cf.n0;
import cf.o0_2;
import cf.x_2;

import java.util.concurrent.TimeUnit;

import app.http.h_2;

import text.StringUtils;

public final class MaxAgeInterceptor implements b0_2 {

    // Cache lifetime of responses, in minutes
    public final int maxAge;

    public MaxAgeInterceptor(int maxAge) {
        this.maxAge = maxAge;
    }

    @Override
    public final o0_2 a(hf.f_2 chain) {
        // The downstream call runs before maxAge is checked, so the next steps only touch the
        // response.
        o0_2 response = chain.b(chain.e);
        TimeUnit timeUnit = TimeUnit.MINUTES;
        boolean greaterThanOrEqualToZero = maxAge >= 0;
        int maxAgeSeconds;
        if (greaterThanOrEqualToZero) {
            long delaySecs = timeUnit.toSeconds(maxAge);
            // toSeconds gives a long, and anything over Integer.MAX_VALUE is clamped: 5 minutes
            // becomes 300, while very large maxAge values cap at 2147483647.
            int delaySecsInt = (delaySecs > 2147483647L) ? Integer.MAX_VALUE : ((int) delaySecs);
            maxAgeSeconds = delaySecsInt;
        } else {
            // A negative maxAge throws here, after the downstream call has already completed.
            throw new IllegalArgumentException(StringUtils.format("maxAge < 0: ", maxAge).toString());
        }

        // maxAgeSeconds is the third argument; this object's toString() becomes the stored
        // Cache-Control value.
        i_2 cacheControl = new i_2(false, false, maxAgeSeconds, -1, false, false, false, -1, -1, false, false, false, null);
        n0 builder = new n0(response);
        builder.f.f("Pragma");
        String cacheControlValue = cacheControl.toString();
        x_2 headers = builder.f;
        h_2.p("Cache-Control");
        h_2.q(cacheControlValue, "Cache-Control");
        headers.f("Cache-Control");
        headers.c("Cache-Control", cacheControlValue);
        return builder.a();
    }

}
