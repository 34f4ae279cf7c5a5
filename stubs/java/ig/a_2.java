// Stands in for Retrofit's @Body (retrofit2.http.Body, renamed ig.a_2): the parameter is sent as the
// request body. Read by the gg.q0_2 proxy.
package ig;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface a_2 {
}
