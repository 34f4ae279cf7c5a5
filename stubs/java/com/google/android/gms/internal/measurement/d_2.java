// Stands in for play-services-measurement's event record that the R8 build renamed
// (com.google.android.gms.internal.measurement.d_2): a name, a timestamp and parameters; clone()
// copies it with its own parameter map.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    public final String a;
    public final long b;
    public final Map<String, Object> c;

    public d_2(String name, long timestamp, Map<String, Object> params) {
        this.a = name;
        this.b = timestamp;
        this.c = params == null ? new HashMap<>() : new HashMap<>(params);
    }

    @Override
    public final Object clone() {
        return new d_2(a, b, c);
    }
}
