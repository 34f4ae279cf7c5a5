// Stands in for InputContentInfoCompat.InputContentInfoCompatImpl (androidx.core) under a renamed
// name.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoImpl {
    Uri getContentUri();

    ClipDescription getDescription();

    Object getInfo();

    void requestPermission();

    Uri getLinkUri();
}
