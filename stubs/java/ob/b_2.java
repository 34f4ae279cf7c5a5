// Stands in for a library interface that the R8 build renamed (ob.b_2) and merged into
// app/core/AppServices.java; none of its methods is called by name, so it declares none.
package ob;

public interface b_2 {
}
