// Stands in for Retrofit's Call (retrofit2.Call, renamed gg.d_2), the type ShopApi's methods return:
// the same call as network.ApiCall (the name the callers use), which it is, so that a call is
// stored and used under either name. The calls made are gg.m_2 around gg.OkHttpCall.
package gg;

import network.ApiCall;

public interface d_2<T> extends ApiCall<T> {
}
