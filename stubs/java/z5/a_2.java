// Stands in for play-services-basement's DynamiteModule.VersionPolicy.IVersions as the R8 build
// renamed it (z5.a_2): n = the local module version, C = the remote one.
package z5;

import android.content.Context;

public interface a_2 {
    int n(Context context, String moduleId);

    int C(Context context, String moduleId, boolean forceStaging);
}
