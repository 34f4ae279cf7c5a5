// Stands in for androidx.emoji2.text.EmojiCompat.InitCallback under its renamed name.
package androidx.emoji2.text;

public abstract class k_2 {
    /** onInitialized(). */
    public void a() {
    }

    /** onFailed(). */
    public void b() {
    }
}
