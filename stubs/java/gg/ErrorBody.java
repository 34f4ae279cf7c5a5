// Stands in for OkHttp's ResponseBody as Retrofit hands over an error body (the R8 name is not
// visible in the code): a real okhttp3.ResponseBody handing on to the buffered error body; i() is
// string().
package gg;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class ErrorBody extends ResponseBody {

    private final ResponseBody delegate;

    public ErrorBody(ResponseBody delegate) {
        this.delegate = delegate;
    }

    public String i() throws IOException {
        return string();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        return delegate.source();
    }

    @Override
    public void close() {
        delegate.close();
    }
}
