// Stands in for a renamed holder that carries Glide's UnitTranscoder (glide 4.12.0): the transcoder
// that returns its resource unchanged.
package androidx.lifecycle;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public final class q0_2 {
    public static final ResourceTranscoder y = UnitTranscoder.get();
}
