// Stands in for a Firebase component interface that the R8 build renamed (eb.a_2): the
// dependency that app/core/AppServices.java's component factory asks its container for.
package eb;

public interface a_2 {
}
