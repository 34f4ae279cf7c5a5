package c3;

/**
 * The host of the content pages (PageFragment); MainActivity.
 */
public interface PageHostListener {
}
