package wishlist;

/**
 * The link that shares a wishlist.
 */
public final class ShareUrlResponse {

    private String url;

    public ShareUrlResponse() {}

    public String getUrl() {
        return url;
    }
}
