/*
 * Wraps an InputConnection so committed rich content is first offered to an ActionCallback. The
 * content goes on to the wrapped connection only when the callback returns false.
 */
package input.content;

import app.ui.ActionCallback;
import filters.BrandFilterHost;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final ActionCallback handler;

    public ContentCommitConnection( InputConnection target, ActionCallback cb) {
        // Passing false makes the wrapper immutable, so setTarget cannot replace the target later.
        super(target, false);
        handler = cb;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        BrandFilterHost source = null;
        // A wrapper is built only for non-null content on API 25 and above, where InputContentInfo
        // exists. Otherwise the callback receives null.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            source = new BrandFilterHost(7, new InputContentInfoHolder(inputContentInfo));
        }

        if (handler.onCommitContent(source, flags, opts)) {
            return true;
        } else {
            return super.commitContent(inputContentInfo, flags, opts);
        }
    }
}
