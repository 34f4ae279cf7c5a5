// Stands in for the body OkHttp's RequestBody.create returns (renamed cf.l0_2): hands every call on
// to a real okhttp3.RequestBody; a non-null contentType replaces the body's own one (as Retrofit does
// for a "Content-Type" header declared on the API method).
package cf;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class l0_2 extends m0_2 {

    public final RequestBody delegate;
    public final MediaType contentType;

    public l0_2(RequestBody delegate, MediaType contentType) {
        this.delegate = delegate;
        this.contentType = contentType;
    }

    @Override
    public MediaType contentType() {
        return contentType != null ? contentType : delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        delegate.writeTo(sink);
    }
}
