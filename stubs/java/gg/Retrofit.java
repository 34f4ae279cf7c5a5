// Stands in for Retrofit (retrofit2.Retrofit; its R8 name is not visible in the code), as b3.h0_2
// builds it: s is validateEagerly, e(method) the (cached) service method of an API method, g(type,
// annotations) the response body converter: Void and ResponseBody built in, as in Retrofit, then the
// converter factories (hg.a_2, Gson).
package gg;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import okio.Buffer;

import retrofit2.Converter;

public final class Retrofit {

    public final boolean s;
    final okhttp3.Call.Factory callFactory;
    final HttpUrl baseUrl;
    final Executor callbackExecutor;
    private final List<Converter.Factory> converterFactories;
    private final Map<Method, ServiceMethod<?>> serviceMethodCache = new ConcurrentHashMap<>();

    public Retrofit(okhttp3.Call.Factory callFactory, HttpUrl baseUrl, List<Converter.Factory> converterFactories,
            Executor callbackExecutor, boolean validateEagerly) {
        this.callFactory = callFactory;
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callbackExecutor = callbackExecutor;
        this.s = validateEagerly;
    }

    public ServiceMethod<?> e(Method method) {
        ServiceMethod<?> result = serviceMethodCache.get(method);
        if (result != null) {
            return result;
        }
        synchronized (serviceMethodCache) {
            result = serviceMethodCache.get(method);
            if (result == null) {
                result = new ServiceMethod<>(this, method);
                serviceMethodCache.put(method, result);
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public <T> l_2<ResponseBody, T> g(Type type, Annotation[] annotations) {
        if (type == Void.class) {
            return value -> {
                value.close();
                return null;
            };
        }
        // A ResponseBody is always read fully into memory here; Retrofit streams it instead when
        // the method carries @Streaming.
        if (type == ResponseBody.class) {
            return value -> {
                try {
                    Buffer buffer = new Buffer();
                    value.source().readAll(buffer);
                    return (T) ResponseBody.create(value.contentType(), value.contentLength(), buffer);
                } finally {
                    value.close();
                }
            };
        }
        for (Converter.Factory factory : converterFactories) {
            // The factory gets null as its third argument, where Retrofit passes itself.
            Converter<ResponseBody, ?> converter = factory.responseBodyConverter(type, annotations, null);
            if (converter instanceof l_2) {
                return (l_2<ResponseBody, T>) converter;
            }
            if (converter != null) {
                Converter<ResponseBody, T> found = (Converter<ResponseBody, T>) converter;
                return found::convert;
            }
        }
        // Retrofit's message also lists the factories it tried.
        throw new IllegalArgumentException("Could not locate ResponseBody converter for " + type + ".");
    }
}
