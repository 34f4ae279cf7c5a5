/*
 * Builds a password prompt shown as a dialog. The view-building method inflates the layout, loads
 * an optional logo with Glide, sets texts and fonts, and wires the submit button to a ClickHandler
 * with this fragment. The dialog-creation method wraps it in a BackPressExitDialog with a
 * transparent window.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.briritia.briritia.R;

import callback.CallbackHolder;
import app.clicks.ClickHandler;
import app.core.AppConfigHelper;
import fonts.FontUtils;
import fonts.FontWeight;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.e_2;

public class SplashPasswordFragment extends androidx.fragment.app.n_2 {

    public ImageView logoImage;
    public TextView titleText;
    public EditText passwordField;
    public Button submitButton;
    public TextView descriptionText;

    /**
     * Reset to false whenever saved state is present, so an acceptance never carries over a
     * recreation.
     */
    public boolean passwordAccepted = false;

    public CallbackHolder exitCallback;

    @Override
    public final void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);

        if (savedInstanceState != null) {
            passwordAccepted = false;
        }
    }

    @Override
    public final View V(LayoutInflater inflater, final ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_dialog_splash_password, container, false);

        logoImage = view.findViewById(R.id.logo_image);
        titleText = view.findViewById(R.id.enter_password_title);
        passwordField = view.findViewById(R.id.password);
        submitButton = view.findViewById(R.id.submit);
        descriptionText = view.findViewById(R.id.description);

        inflater.getContext();
        // Setup logo image
        String logoUrl = AppConfigHelper.getLogoUrl();
        // A null or blank logo URL skips loading, leaving the ImageView as the layout defines it.
        if (!(logoUrl == null || logoUrl.trim().isEmpty())) {
            // The logo is scaled to fit inside the view, shown without a fade, and both the
            // original and the resized image are kept in Glide's disk cache.
            RequestOptions options = new RequestOptions().fitCenter().dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(logoImage.getContext())
                    .load(logoUrl)
                    .apply(options)
                    .into(logoImage);
        }

        // Set dynamic content
        titleText.setText(e_2.f(R.string.enter_password));
        passwordField.setHint(e_2.f(R.string.password));
        submitButton.setText(e_2.f(R.string.submit));
        descriptionText.setText(e_2.f(R.string.app_access_guide));

        // Set typefaces
        titleText.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        passwordField.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        submitButton.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        descriptionText.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // Add listeners
        submitButton.setOnClickListener(new ClickHandler(20,this));

        return view;
    }

    @Override
    public final void c0(Bundle outState) {
        super.c0(outState);
    }


    @Override
    public final Dialog u0(Bundle savedInstanceState) {
        // The window background is made transparent so the window adds nothing behind the inflated
        // layout.
        Dialog dialog = new BackPressExitDialog(this, E(), r0, 1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
