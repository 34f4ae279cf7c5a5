// Stands in for Glide 4.12's FactoryPools.Factory as the R8 build renamed it (v4.a_2): c makes a
// new pooled object; the default create() hands the pool's call on to it.
package v4;

import com.bumptech.glide.util.pool.FactoryPools;

public interface a_2 extends FactoryPools.Factory<Object> {

    Object c();

    @Override
    default Object create() {
        return c();
    }
}
