// Stands in for the Compose runtime's neverEqualPolicy() policy under its renamed name (the one instance a).
package q;

public final class f_2 {
    public static final f_2 a = new f_2();
}
