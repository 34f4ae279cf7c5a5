/*
 * Callback that casts the Object given to b to a String, copies it to the system clipboard as
 * plain text with an empty label, and then shows a short toast. The context comes from
 * owner.owner.host.E() of the TapGestureListener. Kind 0 shows the fiid_copied message, and any
 * other kind shows the fcm_copied message.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import app.briritia.briritia.R;

public final class ClipboardCopyCallback implements o6.e_2 {
    public final TapGestureListener owner;
    public final int kind;

    public ClipboardCopyCallback(TapGestureListener tapGestureListener, int i) {
        this.kind = i;
        this.owner = tapGestureListener;
    }

    @Override
    public final void b(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Context context = this.owner.owner.host.E();
                // With no context, the copy is skipped, but the toast line below still runs.
                if (context != null) {
                    // "clipboard" is the value of Context.CLIPBOARD_SERVICE. Both the manager and
                    // the clip are null-checked, so a missing service leaves the clipboard
                    // unchanged without an exception.
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
                    ClipData newPlainText = ClipData.newPlainText("", str);
                    if (newPlainText != null && clipboardManager != null) {
                        clipboardManager.setPrimaryClip(newPlainText);
                    }
                }
                Toast.makeText(this.owner.owner.host.E(), R.string.fiid_copied, 0).show();
                return;
            default:
                String str2 = (String) obj;
                Context context2 = this.owner.owner.host.E();
                if (context2 != null) {
                    ClipboardManager clipboardManager2 = (ClipboardManager) context2.getSystemService("clipboard");
                    ClipData newPlainText2 = ClipData.newPlainText("", str2);
                    if (newPlainText2 != null && clipboardManager2 != null) {
                        clipboardManager2.setPrimaryClip(newPlainText2);
                    }
                }
                Toast.makeText(this.owner.owner.host.E(), R.string.fcm_copied, 0).show();
                return;
        }
    }
}
