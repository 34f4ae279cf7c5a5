package c3;

/**
 * The host of the category pages (CategoriesFragment); MainActivity.
 */
public interface CategoriesHost {
}
