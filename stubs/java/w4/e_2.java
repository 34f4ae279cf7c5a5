// Stands in for Firebase transport's Transformer as the R8 build renamed it (w4.e_2): apply turns
// an event into its payload; the real interface's method has the same name.
package w4;

import com.google.android.datatransport.Transformer;

public interface e_2 extends Transformer<Object, Object> {
}
