package app.briritia.briritia.app.model;

/**
 * A date row between the orders of the order history.
 */
public final class OrderHistoryHeader {

    private final String headerDate;

    public OrderHistoryHeader(String headerDate) {
        this.headerDate = headerDate;
    }

    public String getHeaderDate() {
        return headerDate;
    }
}
