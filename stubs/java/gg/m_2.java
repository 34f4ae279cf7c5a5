// Stands in for Retrofit's ExecutorCallbackCall (renamed gg.m_2): the call ShopApi's methods return.
// It hands the request to the delegate (gg.OkHttpCall) and runs the callback on the executor s (the
// main thread); a call cancelled before the response is delivered gets onFailure("Canceled").
package gg;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class m_2<T> implements d_2<T> {

    public final Executor s;
    private final d_2<T> delegate;

    public m_2(Executor callbackExecutor, d_2<T> delegate) {
        this.s = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        if (callback == null) {
            throw new NullPointerException("callback == null");
        }
        delegate.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, final Response<T> response) {
                s.execute(() -> {
                    if (delegate.isCanceled()) {
                        callback.onFailure(m_2.this, new IOException("Canceled"));
                    } else {
                        callback.onResponse(m_2.this, response);
                    }
                });
            }

            @Override
            public void onFailure(Call<T> call, final Throwable t) {
                s.execute(() -> callback.onFailure(m_2.this, t));
            }
        });
    }

    @Override
    public Response<T> execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public m_2<T> clone() {
        return new m_2<>(s, (d_2<T>) delegate.clone());
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }
}
