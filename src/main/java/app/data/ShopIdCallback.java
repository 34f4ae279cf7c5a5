package app.data;

/**
 * What the shop id dialog reports to: kind 13 holds the splash fragment, which reloads the
 * startup data once a shop id is saved.
 */
public final class ShopIdCallback {

    public final int kind;
    public final Object fragment;

    public ShopIdCallback(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
