// Stands in for the id-distributor type that the R8 build merged into this ML Kit package
// (com.google.android.gms.internal.mlkit_vision_barcode_bundled.p2_2): FastAdapter's
// IIdDistributor, whose e(items) is checkIds (gives each item without an identifier a new one).
// The drawer's default distributor (pb.IdDistributor.DEFAULT) is one.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.List;

public interface p2_2 {
    void e(List items);
}
