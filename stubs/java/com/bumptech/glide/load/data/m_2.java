// Stands in for Glide 4.12's InputStreamRewinder and ParcelFileDescriptorRewinder, which the R8
// build merged into one class (load.data.m_2). Made from a stream, t is the stream buffered in the
// array pool and marked so that it can be reset to its start (as InputStreamRewinder does); made
// from a file descriptor, a() rewinds it and hands it back, through the served
// ParcelFileDescriptorRewinder.
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

public final class m_2 {

    // As InputStreamRewinder: how far a reader may go before the mark is lost.
    private static final int MARK_READ_LIMIT = 5 * 1024 * 1024;

    public final RecyclableBufferedInputStream t;
    private final ParcelFileDescriptorRewinder descriptorRewinder;

    public m_2(InputStream stream, ArrayPool arrayPool) {
        this.t = new RecyclableBufferedInputStream(stream, arrayPool);
        this.t.mark(MARK_READ_LIMIT);
        this.descriptorRewinder = null;
    }

    public m_2(ParcelFileDescriptor descriptor) {
        this.t = null;
        this.descriptorRewinder = new ParcelFileDescriptorRewinder(descriptor);
    }

    public ParcelFileDescriptor a() throws IOException {
        return descriptorRewinder.rewindAndGet();
    }
}
