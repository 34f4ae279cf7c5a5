// Stands in for Retrofit's service method (retrofit2.RequestFactory with HttpServiceMethod; their R8
// names are not visible in the code): reads the ig.* annotations of one API method (ig.f_2 GET,
// ig.o_2 POST, ig.p_2 PUT, ig.k_2 headers; on parameters ig.t_2 query, ig.u_2 query map, ig.a_2
// body), builds the real okhttp3.Request for each call and makes the call: a gg.m_2 (callbacks on
// the main thread) around a gg.OkHttpCall.
package gg;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Invocation;

public final class ServiceMethod<T> {

    private static final int QUERY = 0;
    private static final int QUERY_MAP = 1;
    private static final int BODY = 2;

    private final Retrofit retrofit;
    private final Method method;
    private final String httpMethod;
    private final String relativeUrl;
    private final Headers headers;
    private final MediaType contentType;
    private final int[] kinds;
    private final String[] names;
    final l_2<ResponseBody, T> responseConverter;

    ServiceMethod(Retrofit retrofit, Method method) {
        this.retrofit = retrofit;
        this.method = method;
        String verb = null;
        String path = null;
        Headers.Builder headerBuilder = new Headers.Builder();
        MediaType type = null;
        // Method annotations other than these four are ignored here, while Retrofit also knows
        // further verbs and the form and multipart encodings.
        for (Annotation annotation : method.getAnnotations()) {
            String annotationVerb = null;
            String annotationPath = null;
            if (annotation instanceof ig.f_2) {
                annotationVerb = "GET";
                annotationPath = ((ig.f_2) annotation).value();
            } else if (annotation instanceof ig.o_2) {
                annotationVerb = "POST";
                annotationPath = ((ig.o_2) annotation).value();
            } else if (annotation instanceof ig.p_2) {
                annotationVerb = "PUT";
                annotationPath = ((ig.p_2) annotation).value();
            } else if (annotation instanceof ig.k_2) {
                String[] headerLines = ((ig.k_2) annotation).value();
                if (headerLines.length == 0) {
                    throw error("@Headers annotation is empty.");
                }
                for (String header : headerLines) {
                    int colon = header.indexOf(':');
                    if (colon == -1 || colon == 0 || colon == header.length() - 1) {
                        throw error("@Headers value must be in the form \"Name: Value\". Found: \"" + header + "\"");
                    }
                    String name = header.substring(0, colon).trim();
                    String value = header.substring(colon + 1).trim();
                    if ("Content-Type".equalsIgnoreCase(name)) {
                        try {
                            type = MediaType.get(value);
                        } catch (IllegalArgumentException e) {
                            throw error("Malformed content type: " + value);
                        }
                    } else {
                        headerBuilder.add(name, value);
                    }
                }
            }
            if (annotationVerb != null) {
                if (verb != null) {
                    throw error("Only one HTTP method is allowed. Found: " + verb + " and " + annotationVerb + ".");
                }
                verb = annotationVerb;
                path = annotationPath;
            }
        }
        if (verb == null) {
            throw error("HTTP method annotation is required (e.g., @GET, @POST, etc.).");
        }
        this.httpMethod = verb;
        // The path is kept exactly as written, so {name} placeholders are never filled in the way
        // Retrofit fills them from @Path parameters.
        this.relativeUrl = path;
        this.headers = headerBuilder.build();
        this.contentType = type;

        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        this.kinds = new int[parameterAnnotations.length];
        this.names = new String[parameterAnnotations.length];
        boolean hasBody = false;
        for (int p = 0; p < parameterAnnotations.length; p++) {
            int kind = -1;
            // A parameter carrying several of these annotations takes the last one here; Retrofit
            // throws when it finds more than one.
            for (Annotation annotation : parameterAnnotations[p]) {
                if (annotation instanceof ig.t_2) {
                    kind = QUERY;
                    names[p] = ((ig.t_2) annotation).value();
                } else if (annotation instanceof ig.u_2) {
                    // Any Map passes this check; Retrofit also requires the map's keys to be of
                    // type String.
                    if (!Map.class.isAssignableFrom(method.getParameterTypes()[p])) {
                        throw error("@QueryMap parameter type must be Map. (parameter #" + (p + 1) + ")");
                    }
                    kind = QUERY_MAP;
                } else if (annotation instanceof ig.a_2) {
                    if (hasBody) {
                        throw error("Multiple @Body method annotations found. (parameter #" + (p + 1) + ")");
                    }
                    // Only a RequestBody is accepted; Retrofit would turn any other type into a
                    // body through the converter factories.
                    if (!RequestBody.class.isAssignableFrom(method.getParameterTypes()[p])) {
                        throw error("@Body parameter must be a RequestBody. (parameter #" + (p + 1) + ")");
                    }
                    hasBody = true;
                    kind = BODY;
                }
            }
            if (kind == -1) {
                throw error("No Retrofit annotation found. (parameter #" + (p + 1) + ")");
            }
            kinds[p] = kind;
        }
        if (hasBody && "GET".equals(verb)) {
            throw error("Non-body HTTP method cannot contain @Body.");
        }

        Type returnType = method.getGenericReturnType();
        // Only d_2<T> is accepted as return type, as there are no call adapters; Retrofit finds an
        // adapter for any return type that a registered factory supports.
        if (!(returnType instanceof ParameterizedType) || ((ParameterizedType) returnType).getRawType() != d_2.class) {
            throw error("Service methods must return " + d_2.class.getName() + "<T>.");
        }
        Type responseType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        this.responseConverter = retrofit.g(responseType, method.getAnnotations());
    }

    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException(message + "\n    for method "
                + method.getDeclaringClass().getSimpleName() + "." + method.getName());
    }

    // The call for one invocation: OkHttp makes it, and its callback runs on the callback executor.
    public d_2<T> a(Object[] args) {
        return new m_2<>(retrofit.callbackExecutor, new OkHttpCall<>(this, args, retrofit.callFactory));
    }

    Request toRequest(Object[] args) {
        HttpUrl.Builder url = retrofit.baseUrl.newBuilder(relativeUrl);
        if (url == null) {
            throw new IllegalArgumentException("Malformed URL. Base: " + retrofit.baseUrl + ", Relative: " + relativeUrl);
        }
        RequestBody body = null;
        for (int p = 0; p < kinds.length; p++) {
            // Retrofit first checks that the argument count matches the parameter count and throws
            // IllegalArgumentException otherwise; here a shorter array fails on the index instead.
            Object value = args[p];
            switch (kinds[p]) {
                case QUERY:
                    if (value != null) {
                        // A collection or array value goes in as one String.valueOf text; Retrofit
                        // adds one query parameter for each element.
                        url.addQueryParameter(names[p], String.valueOf(value));
                    }
                    break;
                case QUERY_MAP:
                    if (value == null) {
                        throw new IllegalArgumentException("Query map was null");
                    }
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                        if (entry.getKey() == null) {
                            throw new IllegalArgumentException("Query map contained null key.");
                        }
                        if (entry.getValue() == null) {
                            throw new IllegalArgumentException("Query map contained null value for key '" + entry.getKey() + "'.");
                        }
                        url.addQueryParameter(entry.getKey().toString(), entry.getValue().toString());
                    }
                    break;
                default:
                    if (value == null) {
                        throw new IllegalArgumentException("Body parameter value must not be null.");
                    }
                    body = (RequestBody) value;
                    break;
            }
        }
        Headers.Builder requestHeaders = headers.newBuilder();
        if (body != null) {
            if (contentType != null) {
                body = new cf.l0_2(body, contentType);
            }
        } else {
            if (contentType != null) {
                requestHeaders.add("Content-Type", contentType.toString());
            }
            if ("POST".equals(httpMethod) || "PUT".equals(httpMethod)) {
                body = RequestBody.create(null, new byte[0]);
            }
        }
        List<Object> arguments = new ArrayList<>(Arrays.asList(args));
        return new Request.Builder()
                .url(url.build())
                .headers(requestHeaders.build())
                .method(httpMethod, body)
                .tag(Invocation.class, Invocation.of(method, arguments))
                .build();
    }
}
