// Stands in for Compose's FontFamily.Resolver type as the R8 build renamed it (i0.d_2), which the
// R8-merged AppServices implements; the app calls none of its members.
package i0;

public interface d_2 {
}
