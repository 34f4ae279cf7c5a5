// Stands in for a play-services-measurement flag group that the R8 build renamed
// (com.google.android.gms.internal.measurement.c8_2): t and a are its two long flags. Without
// Google Play services there is no flag service to override them, so each answers its default.
package com.google.android.gms.internal.measurement;

public final class c8_2 implements d8_2 {
    public static final Flag t = new Flag(0L);
    public static final Flag a = new Flag(0L);

    /** One flag and the value it answers. */
    public static final class Flag {
        public final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Object a() {
            return defaultValue;
        }
    }
}
