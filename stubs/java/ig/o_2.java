// Stands in for Retrofit's @POST (retrofit2.http.POST, renamed ig.o_2): a POST request to the
// relative path in value. Read by the gg.q0_2 proxy.
package ig;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface o_2 {
    String value() default "";
}
