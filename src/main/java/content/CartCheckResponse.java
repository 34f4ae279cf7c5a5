package content;

import java.util.ArrayList;

import gifts.GiftOffer;

/**
 * The current state of the products in the cart and the gift offers.
 */
public final class CartCheckResponse {

    private ArrayList<ProductDetails> products = new ArrayList<>();
    private ArrayList<GiftOffer> gifts = new ArrayList<>();

    public CartCheckResponse() {}

    public ArrayList<ProductDetails> getProducts() {
        return products;
    }

    public ArrayList<GiftOffer> getGifts() {
        return gifts;
    }
}
