package app.checkout;

/**
 * The share button of a top bar: builds a short link to the page (product list or product) and
 * shares it.
 */
public interface ShortLinkListener {

    void createShortLink();
}
