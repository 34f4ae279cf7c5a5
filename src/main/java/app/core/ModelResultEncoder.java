/*
 * Holds one shared encoder describing two fields, maxResults numbered 1 and modelType numbered 2,
 * set up once when the class loads.
 */
package app.core;

public final class ModelResultEncoder implements u8.d_2 {

    public static final ModelResultEncoder INSTANCE = new ModelResultEncoder();
    public static final ModelResultEncoder instance = INSTANCE;

    static {
        j6.t6_2 maxResultsField = u8.c_2.a("maxResults");
        e.j_2 maxResultsTag = new e.j_2(4);
        maxResultsTag.s = 1;
        // The modelType field is returned by e4.m_2.t from the maxResults tag and field, which
        // keeps the two linked in order.
        j6.t6_2 modelTypeField = e4.m_2.t(maxResultsTag, maxResultsField, "modelType");
        e.j_2 modelTypeTag = new e.j_2(4);
        modelTypeTag.s = 2;
        e4.m_2.v(modelTypeTag, modelTypeField);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        a3.c_2.B(obj);
        u8.e_2 context = (u8.e_2) obj2;
        throw null;
    }
}
