// Stands in for OkHttp's RequestBody (okhttp3.RequestBody, renamed cf.m0_2): a real okhttp3.RequestBody
// with the renamed static factory c (RequestBody.create(String, MediaType)) and d (writeTo into a
// cf/pf buffer, as the hash interceptor reads it).
package cf;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class m0_2 extends RequestBody {

    // RequestBody.create(content, contentType): the text in the charset of the media type (UTF-8
    // when it names none).
    public static l0_2 c(String content, MediaType contentType) {
        return new l0_2(RequestBody.create(contentType, content), null);
    }

    // writeTo(sink)
    public final void d(pf.g_2 sink) throws IOException {
        writeTo(sink.a);
    }
}
