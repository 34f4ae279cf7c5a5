// Stands in for a lambda class that the R8 build merged from several libraries into eb.b_2, told
// apart by the first constructor argument. Kind 21 is Glide 4.12's byte-array-to-ByteBuffer
// converter (ByteArrayLoader.ByteBufferFactory's Converter; target is the factory that made it);
// kind 0 is the Firebase component that app/core/AppServices.java creates around its dependency
// (target).
package eb;

import com.bumptech.glide.load.model.ByteArrayLoader;

import java.nio.ByteBuffer;

public final class b_2 implements ByteArrayLoader.Converter<Object> {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object convert(byte[] model) {
        return ByteBuffer.wrap(model);
    }

    @Override
    public Class<Object> getDataClass() {
        return (Class) ByteBuffer.class;
    }
}
