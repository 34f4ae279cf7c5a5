// Stands in for Glide 4.12's LockedResource (package-private in com.bumptech.glide.load.engine) as
// the R8 build renamed it (e4.d0_2): the pool factory in AppServices makes empty ones; the app
// calls nothing else on it.
package e4;

public final class d0_2 {

    public d0_2() {
    }
}
