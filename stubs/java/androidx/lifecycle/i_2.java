// Stands in for androidx.lifecycle.HasDefaultViewModelProviderFactory under its renamed name.
package androidx.lifecycle;

public interface i_2 {
    /** getDefaultViewModelProviderFactory(). */
    s0_2 l();
}
