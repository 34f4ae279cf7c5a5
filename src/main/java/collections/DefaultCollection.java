package collections;

import java.util.ArrayList;

/**
 * The list a ListSupplier of another mode makes: an empty, growable list.
 */
public final class DefaultCollection extends ArrayList<Object> {
}
