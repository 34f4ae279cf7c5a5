/*
 * Holds one shared encoder describing three fields in order, errorCode, imageInfo and isColdCall,
 * numbered 1 to 3 through each tag object's s.
 */
package app.core;

public final class ErrorInfoEncoder implements u8.d_2 {

    public static final ErrorInfoEncoder INSTANCE = new ErrorInfoEncoder();
    public static final ErrorInfoEncoder instance = INSTANCE;

    static {
        j6.t6_2 errorCodeField = u8.c_2.a("errorCode");
        e.j_2 errorCodeTag = new e.j_2(4);
        errorCodeTag.s = 1;
        // Each later field comes from e4.m_2.t given the previous tag and field plus the next
        // name; the final pair goes to e4.m_2.v.
        j6.t6_2 imageInfoField = e4.m_2.t(errorCodeTag, errorCodeField, "imageInfo");
        e.j_2 imageInfoTag = new e.j_2(4);
        imageInfoTag.s = 2;
        j6.t6_2 isColdCallField = e4.m_2.t(imageInfoTag, imageInfoField, "isColdCall");
        e.j_2 isColdCallTag = new e.j_2(4);
        isColdCallTag.s = 3;
        e4.m_2.v(isColdCallTag, isColdCallField);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        a3.c_2.B(obj);
        u8.e_2 context = (u8.e_2) obj2;
        throw null;
    }
}
