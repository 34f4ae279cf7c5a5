package callbacks;

/**
 * The host of the product pages (BaseProductFragment and its subclasses); MainActivity.
 */
public interface ActivityCallbacks {
}
