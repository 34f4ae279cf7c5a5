// Stands in for Compose's PlatformFontLoader type as the R8 build renamed it (i0.a_2); the app
// only passes one on.
package i0;

public interface a_2 {
}
