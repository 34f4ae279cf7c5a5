// Stands in for Glide 4.12's EncoderRegistry.Entry (private in Glide): an encoder for one data
// class.
package encoders;

import com.bumptech.glide.load.Encoder;

public final class EncoderEntry {

    public final Class dataClass;
    public final Encoder encoder;

    public EncoderEntry(Class dataClass, Encoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
