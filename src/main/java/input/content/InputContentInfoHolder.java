/*
 * Adapts an Android InputContentInfo to InputContentSource by forwarding each call to the wrapped
 * object.
 */
package input.content;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoHolder implements InputContentSource {
    public final InputContentInfo info;

    /**
     * Accepts an untyped object and casts it, so anything other than an InputContentInfo fails
     * here with a ClassCastException.
     */
    public InputContentInfoHolder(Object inner) {
        info = (InputContentInfo) inner;
    }

    public InputContentInfoHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public ClipDescription getDescription() { return info.getDescription(); }

    /**
     * Returns the wrapped InputContentInfo itself, which lets callers reach the platform object.
     */
    @Override
    public Object getInfo() { return info; }

    @Override
    public Uri getContentUri() { return info.getContentUri(); }

    @Override
    public void requestPermission() { info.requestPermission(); }

    @Override
    public Uri getLinkUri() { return info.getLinkUri(); }
}
