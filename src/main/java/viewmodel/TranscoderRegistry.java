/*
 * Keeps an ordered list of registered entries and answers lookups against it: findEncoder treats
 * them as encoder entries keyed by data class, and getTranscoder and getTranscodeTypes treat them
 * as transcoder entries converting fromClass to toClass. The lookups lock on the registry
 * instance, and the two single lookups return the first fitting entry, so registration order
 * decides ties.
 */
package viewmodel;

import androidx.lifecycle.q0_2;

import encoders.EncoderEntry;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import transcoding.TranscoderEntry;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscoderRegistry {
    /**
     * findEncoder casts every entry it visits to EncoderEntry and the transcoder methods cast to
     * TranscoderEntry, so one registry's list must hold only the kind its callers ask for.
     */
    public final ArrayList entries;

    public TranscoderRegistry() {
        this.entries = new ArrayList<>();
    }

    public synchronized Encoder findEncoder(Class dataClass) {
        Iterator iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            EncoderEntry encoderEntry = (EncoderEntry) iterator.next();
            // Supertypes match too: an entry for Object answers any data class, so an earlier
            // broad entry hides later narrower ones.
            if (encoderEntry.dataClass.isAssignableFrom(dataClass)) {
                return encoderEntry.encoder;
            }
        }
        // Null when no entry fits, unlike getTranscoder, which throws.
        return null;
    }

    public synchronized ResourceTranscoder getTranscoder(Class resourceClass, Class transcodeClass) {
        // No conversion needed when the resource already is of the requested type.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return q0_2.y;
        }
        Iterator iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            TranscoderEntry transcoderEntry = (TranscoderEntry) iterator.next();
            // E.g. an entry from Bitmap to BitmapDrawable answers a request from Bitmap to
            // Drawable, because Drawable is assignable from BitmapDrawable.
            if (transcoderEntry.fromClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(transcoderEntry.toClass)) {
                return transcoderEntry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass + " to " + transcodeClass);
    }

    public synchronized ArrayList getTranscodeTypes(Class resourceClass, Class transcodeClass) {
        ArrayList<Class> arrayList;
        arrayList = new ArrayList<>();
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            arrayList.add(transcodeClass);
        } else {
            Iterator iterator = this.entries.iterator();
            while (iterator.hasNext()) {
                TranscoderEntry transcoderEntry = (TranscoderEntry) iterator.next();
                // Each target class appears once, in registration order; an empty list means no
                // path and raises no exception.
                if (transcoderEntry.fromClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(transcoderEntry.toClass) && !arrayList.contains(transcoderEntry.toClass)) {
                    arrayList.add(transcoderEntry.toClass);
                }
            }
        }
        return arrayList;
    }

    public TranscoderRegistry(int kind) {
        // Both branches start with an empty list, so kind makes no difference to the result.
        if (kind != 1) {
            this.entries = new ArrayList<>();
            return;
        }
        this.entries = new ArrayList<>();
    }
}
