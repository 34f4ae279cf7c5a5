// Stands in for Glide 4.12's DiskCacheStrategy constants as the R8 build renamed them (e4.q_2):
// a = DiskCacheStrategy.ALL, the first of them.
package e4;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class q_2 {

    public static final DiskCacheStrategy a = DiskCacheStrategy.ALL;

    private q_2() {
    }
}
