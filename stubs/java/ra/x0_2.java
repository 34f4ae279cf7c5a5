// Stands in for OkHttp's MediaType companion (renamed ra.x0_2): j is MediaType.get(String), handed on
// to the real okhttp3.MediaType.
package ra;

import okhttp3.MediaType;

public final class x0_2 {

    private x0_2() {
    }

    public static MediaType j(String mediaType) {
        return MediaType.get(mediaType);
    }
}
