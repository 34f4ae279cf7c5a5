// Stands in for Retrofit's Converter (retrofit2.Converter, renamed gg.l_2): h is convert, the method
// an implementation writes; as a real retrofit2.Converter, convert hands on to it.
package gg;

import java.io.IOException;

import retrofit2.Converter;

public interface l_2<F, T> extends Converter<F, T> {

    T h(F value) throws IOException;

    @Override
    default T convert(F value) throws IOException {
        return h(value);
    }
}
