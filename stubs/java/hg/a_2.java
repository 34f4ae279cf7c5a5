// Stands in for Retrofit's Gson converter factory (retrofit2.converter.gson.GsonConverterFactory,
// renamed hg.a_2; converter-gson is not in the build): a real retrofit2.Converter.Factory whose
// response converter reads the body as JSON of the wanted type with the given Gson.
package hg;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import gg.l_2;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class a_2 extends Converter.Factory {

    private final Gson gson;

    public a_2(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    @Override
    public l_2<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, retrofit2.Retrofit retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return value -> {
            JsonReader jsonReader = gson.newJsonReader(value.charStream());
            try {
                Object result = adapter.read(jsonReader);
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
                return result;
            } finally {
                value.close();
            }
        };
    }
}
