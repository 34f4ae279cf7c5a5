// Stands in for Retrofit's @QueryMap (retrofit2.http.QueryMap, renamed ig.u_2): each entry of the
// map parameter is sent as a query parameter. Read by the gg.q0_2 proxy.
package ig;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface u_2 {
}
