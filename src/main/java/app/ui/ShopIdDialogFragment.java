/*
 * Shows a dialog where a shop id is entered and activated. V prefills the input with the stored
 * demo_shop_id, and when shopIdValidationFailed is set, marks the input invalid and focuses it.
 * The flag comes from the arguments on first creation and from the saved bundle afterwards, and c0
 * writes it back under the same key. saveShopId stores the new id, wiping preferences and the
 * enterprise_db database first when it differs from the stored one, then asks the SplashFragment
 * behind host to reload startup data and calls t0.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.n_2;

import app.checkout.GuestCheckoutStore;
import app.data.ShopIdCallback;
import app.ui.adapter.ViewClickListener;
import app.briritia.briritia.R;

import fonts.FontUtils;
import fonts.FontWeight;

import shop.api.ShopConfig;

/**
 * Dialog for entering a shop id for the app preview.
 */
public class ShopIdDialogFragment extends n_2 {

    public static final int DEFAULT_FLAG = 0;

    // UI components
    public EditText shopIdInput;
    public TextView descriptionText;
    public TextView title;
    public TextView shopIdTitle;
    public Button activateButton;

    // State
    public boolean validationPending = false;
    /**
     * Set through the arguments; when true, the input opens showing the invalid shop id message.
     */
    public boolean shopIdValidationFailed;

    // Parent communication
    public ShopIdCallback host;

    @Override
    public final void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);

        // On restore, the failure flag comes back and validationPending is reset to false; on
        // first creation the arguments must exist or an IllegalArgumentException is thrown.
        if (savedInstanceState != null) {
            boolean failed = savedInstanceState.getBoolean("isShopIdValidationFailed");
            shopIdValidationFailed = failed;
            validationPending = false;
        } else {
            Bundle arguments = x;
            if (arguments == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }
            shopIdValidationFailed = arguments.getBoolean("isShopIdValidationFailed");
        }
    }

    @Override
    public final View V(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_dialog_splash_shop_id_picker, container, false);

        title = root.findViewById(R.id.title);
        shopIdTitle = root.findViewById(R.id.shop_id_title);
        shopIdInput = root.findViewById(R.id.shop_id);
        activateButton = root.findViewById(R.id.activate);
        descriptionText = root.findViewById(R.id.description);

        Context context = inflater.getContext();

        // Set text
        activateButton.setText(com.bumptech.glide.e_2.n(context, R.string.activate));
        descriptionText.setText(com.bumptech.glide.e_2.n(context, R.string.shop_id_description));
        title.setText(com.bumptech.glide.e_2.n(context, R.string.app_preview));
        shopIdTitle.setText(com.bumptech.glide.e_2.n(context, R.string.enter_shop_id));
        // Prefills the last saved id, or leaves the field empty when none is stored.
        shopIdInput.setText(GuestCheckoutStore.readString("demo_shop_id", ""));

        if (shopIdValidationFailed) {
            shopIdInput.setError(com.bumptech.glide.e_2.n(context, R.string.shop_id_invalid));
            shopIdInput.requestFocus();
        }

        // Set fonts
        title.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        shopIdTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        shopIdInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        activateButton.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        descriptionText.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // Set listeners
        shopIdInput.setOnEditorActionListener(new EditorActionHandler(this, context, 4));
        activateButton.setOnClickListener(new ViewClickListener(this, 21, context));

        return root;
    }

    @Override
    public final void c0(Bundle savedInstanceState) {
        super.c0(savedInstanceState);
        savedInstanceState.putBoolean("isShopIdValidationFailed", shopIdValidationFailed);
    }

    @Override
    public final Dialog u0(Bundle savedInstanceState) {
        BackPressExitDialog dialog = new BackPressExitDialog(this, E(), r0, 2);
        // ColorDrawable(0) is fully transparent, so the window adds no background of its own
        // behind the inflated layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    /**
     * Save the shop ID, reload the startup data and close the dialog.
     */
    public final void saveShopId(Context context, String shopId) {
        // With no host, nothing is saved and the dialog stays open.
        if (host != null) {
            String currentShopId = GuestCheckoutStore.readString("demo_shop_id", "");
            // The comparison ignores case: a stored "Shop1" and a typed "shop1" count as the same
            // shop, so the preferences and the database are kept.
            if (!currentShopId.equalsIgnoreCase(shopId)) {
                // Another shop: clear stored preferences and the local database
                synchronized (GuestCheckoutStore.class) {
                    GuestCheckoutStore.getInstance();
                    GuestCheckoutStore.getPrefs().edit().clear().apply();
                }
                context.deleteDatabase("enterprise_db");
            }

            // Saved after the clear so the new id is not wiped along with the other preferences.
            GuestCheckoutStore.saveString("demo_shop_id", shopId);
            ShopConfig.setShopId(shopId);
            ((SplashFragment) host.fragment).loadStartupData(((SplashFragment) (host.fragment)).forceReloadApp);
            t0(false, false);
        }
    }

}
