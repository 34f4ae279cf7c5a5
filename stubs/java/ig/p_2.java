// Stands in for Retrofit's @PUT (retrofit2.http.PUT, renamed ig.p_2): a PUT request to the relative
// path in value. Read by the gg.q0_2 proxy.
package ig;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface p_2 {
    String value() default "";
}
