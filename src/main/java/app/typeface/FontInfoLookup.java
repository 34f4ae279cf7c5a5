/*
 * Declares two per-object callbacks: a hash value and a validity check.
 */
package app.typeface;

public interface FontInfoLookup {
    int hashOf(Object obj);

    boolean isValid(Object obj);
}
