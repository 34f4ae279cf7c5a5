// Stands in for a class that the R8 build merged into
// com.google.android.gms.internal.measurement.q0_2; app/layout/LayoutNode.java only creates one
// when it loads.
package com.google.android.gms.internal.measurement;

public final class q0_2 {
}
