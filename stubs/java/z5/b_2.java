// Stands in for play-services-basement's DynamiteModule.VersionPolicy as the R8 build renamed it
// (z5.b_2, selectModule as i).
package z5;

import android.content.Context;

public interface b_2 {
    g4.h_2 i(Context context, String moduleId, a_2 versions);
}
