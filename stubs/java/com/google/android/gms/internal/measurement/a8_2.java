// Stands in for a play-services-measurement flag-group supplier that the R8 build renamed
// (com.google.android.gms.internal.measurement.a8_2): t is the shared supplier, get() the group.
package com.google.android.gms.internal.measurement;

public final class a8_2 {
    public static final a8_2 t = new a8_2();

    private final d8_2 group = new c8_2();

    public d8_2 get() {
        return group;
    }
}
