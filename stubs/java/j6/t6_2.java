// Stands in for the ML Kit copy of firebase-encoders' FieldDescriptor.Builder (j6.t6_2): a thin
// holder of the real builder, which the field-chaining helpers finish with a protobuf tag.
package j6;

import com.google.firebase.encoders.FieldDescriptor;

import java.lang.annotation.Annotation;

public final class t6_2 {
    public final FieldDescriptor.Builder builder;

    public t6_2(FieldDescriptor.Builder builder) {
        this.builder = builder;
    }

    public t6_2 withProperty(Annotation property) {
        builder.withProperty(property);
        return this;
    }

    public FieldDescriptor build() {
        return builder.build();
    }
}
