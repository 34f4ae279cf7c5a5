// Stands in for a renamed holder class of the emoji2 library whose fields the app fills and reads
// as plain values (a flag and four objects).
package androidx.emoji2.text;

public final class x_2 {
    public boolean a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
}
