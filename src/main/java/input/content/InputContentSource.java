/*
 * Describes committed input content: its MIME description, content and link URIs, the underlying
 * platform object, and a permission request.
 */
package input.content;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentSource {
    ClipDescription getDescription();
    Object getInfo();
    Uri getContentUri();
    void requestPermission();
    Uri getLinkUri();
}
