// Stands in for the Compose runtime's referentialEqualityPolicy() policy under its renamed name (the one instance a).
package q;

public final class i_2 {
    public static final i_2 a = new i_2();
}
