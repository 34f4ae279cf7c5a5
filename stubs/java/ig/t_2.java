// Stands in for Retrofit's @Query (retrofit2.http.Query, renamed ig.t_2): the parameter is sent as
// the query parameter named value; a null argument is left out. Read by the gg.q0_2 proxy.
package ig;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface t_2 {
    String value();
}
