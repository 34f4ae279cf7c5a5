package c3;

/**
 * The host of the specifications page (SpecificationsFragment); MainActivity.
 */
public interface SpecificationsHostListener {
}
