// Stands in for androidx.collection's ArrayMap as the R8 build renamed it (p.b_2), handed on to
// the served ArrayMap.
package p;

import androidx.collection.ArrayMap;

public class b_2 extends ArrayMap<Object, Object> {
}
