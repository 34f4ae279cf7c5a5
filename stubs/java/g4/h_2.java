// Stands in for play-services-basement's DynamiteModule.VersionPolicy.SelectionResult as the R8
// build renamed it (g4.h_2): a = local version, b = remote version, c = selection (-1 local,
// 1 remote, 0 none).
package g4;

public final class h_2 {
    public int a;
    public int b;
    public int c;
}
