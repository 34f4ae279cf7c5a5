// Stands in for play-services-base's Api.ApiOptions as the R8 build renamed it (options.Options):
// DEFAULT is the no-options value.
package options;

public final class Options {
    public static final Options DEFAULT = new Options();

    private Options() {
    }
}
