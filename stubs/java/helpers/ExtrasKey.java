// Stands in for CreationExtras.Key (lifecycle-viewmodel 2.5) under a renamed name; VIEW_MODEL_KEY is
// the key of the requested model's key.
package helpers;

public final class ExtrasKey {
    public static final ExtrasKey VIEW_MODEL_KEY = new ExtrasKey();
}
