// Stands in for small library statics that the R8 build merged into one class (e4.m_2): k joins a
// message and a number (Kotlin string templates); t and v finish a firebase-encoders
// FieldDescriptor of the inlined ML Kit encoders with its @Protobuf tag.
package e4;

public final class m_2 {

    private m_2() {
    }

    public static String k(String message, int value) {
        return message + value;
    }

    /** Finishes field with its tag and starts the builder of the next field, nextName. */
    public static j6.t6_2 t(e.j_2 tag, j6.t6_2 field, String nextName) {
        v(tag, field);
        return u8.c_2.a(nextName);
    }

    /** Finishes the last field with its tag. */
    public static void v(e.j_2 tag, j6.t6_2 field) {
        field.withProperty(tag.build()).build();
    }
}
