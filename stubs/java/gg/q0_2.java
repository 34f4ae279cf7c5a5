// Stands in for the invocation handler of Retrofit's API proxy (Retrofit.create's handler, renamed
// gg.q0_2): Object's methods run on the handler itself; an API method gives the call its service
// method makes.
package gg;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class q0_2 implements InvocationHandler {

    private static final Object[] NO_ARGUMENTS = new Object[0];

    private final Retrofit retrofit;

    public q0_2(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        return retrofit.e(method).a(args != null ? args : NO_ARGUMENTS);
    }
}
