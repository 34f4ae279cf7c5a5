// Stands in for Glide 4.12's Glide as the R8 build renamed it (c_2): the app asks it for the
// request manager of a context with d(Context), Glide.with(Context). The request managers come
// from the app's request-manager factory (AppServices, registered by GeneratedAppGlideModuleImpl),
// so they are the renamed p_2.
package com.bumptech.glide;

import android.content.Context;

public final class c_2 {

    private c_2() {
    }

    public static p_2 d(Context context) {
        return (p_2) Glide.with(context);
    }
}
