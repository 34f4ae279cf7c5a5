// Stands in for the Compose runtime's structuralEqualityPolicy() policy under its renamed name (the one instance a).
package q;

public final class m_2 {
    public static final m_2 a = new m_2();
}
