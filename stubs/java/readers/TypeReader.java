// Stands in for Glide 4.12's ImageHeaderParserUtils.TypeReader (private there) as the R8 build
// merged its readers (readers.TypeReader): the file-descriptor reader, which reads the image type
// from a buffered stream over the rewound descriptor and rewinds it again afterwards.
package readers;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.m_2;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class TypeReader {
    private final m_2 rewinder;
    private final ArrayPool arrayPool;

    /** kind is the R8 merge selector of the readers; 11, the only one built, is this reader. */
    public TypeReader(m_2 rewinder, int kind, ArrayPool arrayPool) {
        this.rewinder = rewinder;
        this.arrayPool = arrayPool;
    }

    public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream stream = null;
        try {
            stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.a().getFileDescriptor()), arrayPool);
            return parser.getType(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
            rewinder.a();
        }
    }
}
