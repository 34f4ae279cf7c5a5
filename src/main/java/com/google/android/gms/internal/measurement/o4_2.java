package com.google.android.gms.internal.measurement;

/**
 * R8-merged lambda class of the app, which the renaming put in this package. kind says which
 * lambda an instance is; u and t are what it captured. Kind 10 (SplashFragment's font request:
 * u = the fragment, t = the font level) and the two-argument form (a layout node's children:
 * t = the vector, u = the observer of its changes) only carry their values.
 */
public final class o4_2 {
    public final int kind;
    public final Object u;
    public final Object t;

    public o4_2(Object u, Object t, int kind) {
        this.kind = kind;
        this.u = u;
        this.t = t;
    }

    public o4_2(Object t, Object u) {
        this.kind = -1;
        this.t = t;
        this.u = u;
    }
}
