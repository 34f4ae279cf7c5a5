package app.checkout;

/**
 * The like button of a product page's top bar; MenuClickListener toggles the product through it.
 */
public interface BannerConfig {
}
