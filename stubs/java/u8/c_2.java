// Stands in for firebase-encoders' FieldDescriptor.builder(name) as the R8 build renamed it
// (u8.c_2.a); hands on to the real FieldDescriptor.
package u8;

import com.google.firebase.encoders.FieldDescriptor;

public final class c_2 {

    private c_2() {
    }

    public static j6.t6_2 a(String name) {
        return new j6.t6_2(FieldDescriptor.builder(name));
    }
}
