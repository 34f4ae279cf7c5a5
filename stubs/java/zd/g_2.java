// Stands in for a library interface that the R8 build renamed (zd.g_2) and merged into
// app/core/AppServices.java; none of its methods is called by name, so it declares none.
package zd;

public interface g_2 {
}
