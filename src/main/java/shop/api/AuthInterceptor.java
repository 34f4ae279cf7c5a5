/*
 * Attaches the constructor's token under the name Authorization. A j0_2 copy of the incoming
 * request receives that header and the request's own u and w values, and the rebuilt request goes
 * to chain.b, whose response is returned.
 */
package shop.api;

import androidx.appcompat.widget.x_2;

import cf.b0_2;
import cf.j0_2;
import cf.m0_2;
import cf.o0_2;

public final class AuthInterceptor implements b0_2 {

    public final String token;

    public AuthInterceptor(String token) {
        this.token = token;
    }

    @Override
    public final o0_2 a(hf.f_2 chain) {
        x_2 newRequest = chain.e;
        j0_2 modification = new j0_2(newRequest);
        modification.b("Authorization", this.token);
        modification.c((String) newRequest.u, (m0_2) newRequest.w);
        newRequest = modification.a();
        return chain.b(newRequest);
    }

}
