// Stands in for the ML Kit copy of firebase-encoders-proto's AtProtobuf (e.j_2): the encoders set
// the field number in s, and build() makes the real @Protobuf property from it.
package e;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class j_2 {
    // The R8 build merged several classes into this one; the constructor's int names which.
    public final int kind;
    public int s;

    public j_2(int kind) {
        this.kind = kind;
    }

    public Protobuf build() {
        return new AtProtobuf().tag(s).build();
    }
}
