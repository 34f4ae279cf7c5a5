/*
 * Glide request listener that switches visibility between the splash fragment's image view and its
 * progress bar. Both callbacks return false, so Glide still hands the drawable or the failure on
 * to the request's target.
 */
package loaders;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import app.ui.SplashFragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Follows the loading of the splash image (kind 1): once it is there the loading indicator gives
 * way to it; when it fails the indicator stays.
 */
public final class SplashImageListener implements RequestListener<Drawable> {

    public final int kind;
    public final SplashFragment fragment;

    public SplashImageListener(int kind, SplashFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Without a progress bar the image is left as it is, so the screen is never left with
        // neither view showing.
        if (fragment.progressBar != null) {
            fragment.splashImage.setVisibility(View.GONE);
            fragment.progressBar.setVisibility(View.VISIBLE);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
        // Unlike the failure path, the image becomes visible even when the fragment has no
        // progress bar.
        fragment.splashImage.setVisibility(View.VISIBLE);
        // Returning true would stop the target from receiving the drawable, and the splash image
        // would stay empty.
        return false;
    }
}
