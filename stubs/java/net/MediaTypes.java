// Stands in for OkHttp's MediaType parsing under the name the code uses (net.MediaTypes): parse is
// MediaType.parse (null for a malformed value), handed on to the real okhttp3.MediaType.
package net;

import okhttp3.MediaType;

public final class MediaTypes {

    private MediaTypes() {
    }

    public static MediaType parse(String mediaType) {
        return MediaType.parse(mediaType);
    }
}
