// Stands in for OkHttp's FileSystem (okhttp3.internal.io.FileSystem, renamed ff.e_2): h is
// FileSystem.SYSTEM.
package ff;

import okhttp3.internal.io.FileSystem;

public final class e_2 {

    public static final FileSystem h = FileSystem.SYSTEM;

    private e_2() {
    }
}
