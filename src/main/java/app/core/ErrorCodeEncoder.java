/*
 * Holds one shared encoder for a record with a single errorCode field; when the class loads, that
 * field's descriptor and a tag object with s set to 1 go to e4.m_2.v.
 */
package app.core;

public final class ErrorCodeEncoder implements u8.d_2 {

    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();
    public static final ErrorCodeEncoder instance = INSTANCE;

    static {
        j6.t6_2 errorCodeField = u8.c_2.a("errorCode");
        e.j_2 errorCodeTag = new e.j_2(4);
        errorCodeTag.s = 1;
        e4.m_2.v(errorCodeTag, errorCodeField);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        a3.c_2.B(obj);
        u8.e_2 context = (u8.e_2) obj2;
        throw null;
    }
}
