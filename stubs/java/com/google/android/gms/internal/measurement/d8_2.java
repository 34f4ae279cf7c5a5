// Stands in for a play-services-measurement flag group interface that the R8 build renamed
// (com.google.android.gms.internal.measurement.d8_2); a8_2's supplier hands out an instance.
package com.google.android.gms.internal.measurement;

public interface d8_2 {
}
