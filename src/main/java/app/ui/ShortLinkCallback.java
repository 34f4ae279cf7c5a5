/*
 * Completion callback for creating a short share link, serving a ProductListFragment in mode 0 or
 * a BaseProductFragment in any other mode. Each branch acts only while the fragment's host or
 * activityCallbacks is non-null. It closes any open dialog and then shares either the short link
 * or, after a short toast, the long dynamic link built by shareHelper.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.briritia.briritia.R;

import com.bumptech.glide.e_2;
import completion.DynamicLinkCallback;
import tasks.PendingTask;
import product.BaseProductFragment;
import links.ShortLink;
import linkdata.LinkUri;

public final class ShortLinkCallback implements DynamicLinkCallback {
    public final int mode;
    public final Fragment fragment;
    public final Context context;
    /**
     * Builds the long fallback link used when the short link could not be created.
     */
    public final ScreenArguments shareHelper;

    public ShortLinkCallback(Fragment fragment, Context context,
                             ScreenArguments shareHelper, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.context = context;
        this.shareHelper = shareHelper;
    }

    /**
     * Called when creating the short link completes. Shares the short link on success,
     * otherwise shows an error and shares the long dynamic link instead.
     *
     * @param result The result of the operation.
     */
    @Override
    public final void onResult(PendingTask result) {
        boolean successful;
        switch (mode) {
            case 0:
                ProductListFragment outerA;
                // The cast requires that mode 0 was constructed with a ProductListFragment; any
                // other fragment makes it throw ClassCastException.
                outerA = (ProductListFragment) fragment;
                if (outerA.host != null) {
                    // The sorting dialog is dismissed only when it exists and is currently
                    // showing.
                    boolean shouldDismiss = outerA.sortingDialog != null && outerA.sortingDialog.isShowing();
                    if (shouldDismiss) {
                        outerA.sortingDialog.dismiss();
                    }

                    successful = result.isSuccessful();
                    if (successful) {
                        // The result is read as a ShortLink and then as a LinkUri to reach its uri
                        // field.
                        ShortLink shortLink = (ShortLink) result.getResult();
                        Uri shortLinkUri = ((LinkUri) shortLink).uri;
                        outerA.shareText(shortLinkUri.toString());
                    } else {
                        String message = e_2.f(R.string.error_creating_short_link);
                        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                        toast.show();
                        outerA.shareText(shareHelper.toDynamicLink().toString());
                    }
                }
                break;
            default:
                // Any mode other than 0 requires a BaseProductFragment here, and a null
                // activityCallbacks skips all work.
                BaseProductFragment outerB = (BaseProductFragment) fragment;
                Object callbacks = outerB.activityCallbacks;
                if (callbacks != null) {
                    outerB.dismissDialog();

                    successful = result.isSuccessful();
                    if (successful) {
                        ShortLink shortLink = (ShortLink) result.getResult();
                        Uri shortLinkUri = ((LinkUri) shortLink).uri;
                        // Sharing goes through the product fragment with this callback's context
                        // and the short link as text.
                        outerB.shareProduct(context, shortLinkUri.toString());
                    } else {
                        String message = e_2.f(R.string.error_creating_short_link);
                        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                        toast.show();
                        outerB.shareProduct(context, shareHelper.toDynamicLink().toString());
                    }
                }
        }
    }
}
