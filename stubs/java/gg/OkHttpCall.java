// Stands in for Retrofit's OkHttpCall (retrofit2.OkHttpCall; its R8 name is not visible in the code):
// one ShopApi request made with the real OkHttp client. The request is built by the service method
// from the arguments; a 2xx body goes through the response converter (Gson), any other status
// comes back as an error response with its body buffered, as Retrofit does.
package gg;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.Timeout;

import retrofit2.Callback;
import retrofit2.Response;

public final class OkHttpCall<T> implements d_2<T> {

    private final ServiceMethod<T> serviceMethod;
    private final Object[] args;
    private final okhttp3.Call.Factory callFactory;

    private volatile boolean canceled;
    private okhttp3.Call rawCall;
    private Throwable creationFailure;
    private boolean executed;

    OkHttpCall(ServiceMethod<T> serviceMethod, Object[] args, okhttp3.Call.Factory callFactory) {
        this.serviceMethod = serviceMethod;
        this.args = args;
        this.callFactory = callFactory;
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        if (callback == null) {
            throw new NullPointerException("callback == null");
        }
        okhttp3.Call call;
        Throwable failure;
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
            call = rawCall;
            failure = creationFailure;
            if (call == null && failure == null) {
                try {
                    call = rawCall = callFactory.newCall(serviceMethod.toRequest(args));
                } catch (Throwable t) {
                    failure = creationFailure = t;
                }
            }
        }
        if (failure != null) {
            callback.onFailure(this, failure);
            return;
        }
        if (canceled) {
            call.cancel();
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response rawResponse) {
                Response<T> response;
                try {
                    response = parseResponse(rawResponse);
                } catch (Throwable e) {
                    callFailure(e);
                    return;
                }
                try {
                    callback.onResponse(OkHttpCall.this, response);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                callFailure(e);
            }

            private void callFailure(Throwable e) {
                try {
                    callback.onFailure(OkHttpCall.this, e);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    @Override
    public Response<T> execute() throws IOException {
        okhttp3.Call call;
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
            call = rawCall;
            // A failure while building the request is not stored here, so each later call of
            // execute, request or timeout builds it again and throws anew; Retrofit keeps the
            // first failure and rethrows it.
            if (call == null) {
                call = rawCall = callFactory.newCall(serviceMethod.toRequest(args));
            }
        }
        if (canceled) {
            call.cancel();
        }
        return parseResponse(call.execute());
    }

    Response<T> parseResponse(okhttp3.Response rawResponse) throws IOException {
        ResponseBody rawBody = rawResponse.body();
        MediaType contentType = rawBody.contentType();
        long contentLength = rawBody.contentLength();
        // The body is read below; the response handed on keeps only its type and length.
        rawResponse = rawResponse.newBuilder()
                .body(ResponseBody.create(contentType, contentLength, new Buffer()))
                .build();
        // The stripped body handed on reads as empty here, whereas Retrofit puts in a body that
        // throws IllegalStateException when it is read.
        int code = rawResponse.code();
        if (code < 200 || code >= 300) {
            try {
                BufferedSource source = rawBody.source();
                Buffer buffer = new Buffer();
                source.readAll(buffer);
                return Response.error(ResponseBody.create(contentType, contentLength, buffer), rawResponse);
            } finally {
                rawBody.close();
            }
        }
        if (code == 204 || code == 205) {
            rawBody.close();
            return Response.success(null, rawResponse);
        }
        // The converter is given the raw body directly; Retrofit wraps it so that when a read
        // fails and the converter then throws a RuntimeException, the IOException from the read is
        // thrown instead.
        T body = serviceMethod.responseConverter.convert(rawBody);
        return Response.success(body, rawResponse);
    }

    @Override
    public synchronized boolean isExecuted() {
        return executed;
    }

    @Override
    public void cancel() {
        canceled = true;
        okhttp3.Call call;
        synchronized (this) {
            call = rawCall;
        }
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        if (canceled) {
            return true;
        }
        synchronized (this) {
            return rawCall != null && rawCall.isCanceled();
        }
    }

    @Override
    public OkHttpCall<T> clone() {
        return new OkHttpCall<>(serviceMethod, args, callFactory);
    }

    @Override
    public synchronized Request request() {
        if (rawCall == null) {
            rawCall = callFactory.newCall(serviceMethod.toRequest(args));
        }
        return rawCall.request();
    }

    @Override
    public synchronized Timeout timeout() {
        if (rawCall == null) {
            rawCall = callFactory.newCall(serviceMethod.toRequest(args));
        }
        return rawCall.timeout();
    }
}
