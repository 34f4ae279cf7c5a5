/*
 * Shows a country picker with five flag tiles, marks the chosen tile with a green circle, and
 * switchShop changes the stored shop id. V inflates the layout, binds every view into fields,
 * loads the logo, flag icons and fonts, and wires the click listeners. updateSelectedCountry is
 * the one method here that redraws the highlight from selectedCountry. The selection survives
 * recreation through onSaveInstanceState and U. switchShop wipes stored guest checkout data and a
 * local database when the shop id changes, stores the new id and asks the host's SplashFragment to
 * reload startup data.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.checkout.GuestCheckoutStore;
import app.core.AppConfigHelper;
import fonts.FontUtils;
import fonts.FontWeight;
import filters.BrandFilterHost;
import app.ui.adapter.ViewClickListener;
import app.receiver.ColorLoader;
import app.receiver.DrawableLoader;
import app.briritia.briritia.R;
import shop.api.ShopConfig;

/**
 * Views are bound only in V, so every method that touches the flag or circle fields requires V to
 * have run first.
 */
public class CountryChooserDialog extends androidx.fragment.app.n_2
{
  public static final int DEFAULT_FLAG = 0;
  public ImageView logoImage;
  public TextView chooseCountryTitle;
  public LinearLayout nlFlagContainer;
  public FrameLayout nlCheckedCircle;
  public ShapeableImageView nlFlag;
  public TextView nlFlagDescription;
  public LinearLayout deFlagContainer;
  public FrameLayout deCheckedCircle;
  public ShapeableImageView deFlag;
  public TextView deFlagDescription;
  public LinearLayout gbFlagContainer;
  public FrameLayout gbCheckedCircle;
  public ShapeableImageView gbFlag;
  public TextView gbFlagDescription;
  public LinearLayout frFlagContainer;
  public FrameLayout frCheckedCircle;
  public ShapeableImageView frFlag;
  public TextView frFlagDescription;
  public LinearLayout itFlagContainer;
  public FrameLayout itCheckedCircle;
  public ShapeableImageView itFlag;
  public TextView itFlagDescription;
  public Button submitButton;
  /**
   * switchShop casts this host's activity field to SplashFragment, and does nothing at all while
   * the host is null.
   */
  public BrandFilterHost parentHost;
  /**
   * The chosen country, or null when nothing is highlighted; saved under the key "selectedCountry"
   * and read back in U.
   */
  public CountryCode selectedCountry;
  /**
   * Set to false in the constructor and again whenever U restores saved state.
   */
  public boolean countrySelectionChanged;

  public CountryChooserDialog()
  {
    selectedCountry = null;
    countrySelectionChanged = false;
  }

  public final void loadFlagIcon(final ShapeableImageView imageView, final CountryCode country) {
    VectorDrawable drawable;
    try {
      // mutate() gives this view its own drawable state, so later changes to it do not spread to
      // other users of the same resource.
      drawable = (VectorDrawable)getResources().getDrawable(getResources().getIdentifier("@drawable/icon_flag_"
      + country.code.toLowerCase(java.util.Locale.ROOT), "drawable", G().getPackageName())).mutate();
    }
    catch (final Resources.NotFoundException ex) {
      // The missing flag is reported to Crashlytics but not rethrown, so the dialog still shows
      // with the fallback icon.
      FirebaseCrashlytics.getInstance().recordException(ex);
      ex.printStackTrace();
      final Context context = imageView.getContext();
      final Object lock = ColorLoader.lock;
      drawable = (VectorDrawable)DrawableLoader.getDrawable(context, R.drawable.icon_flag__unknown).mutate();
    }
    imageView.setImageDrawable(drawable);
  }
  
  /**
   * Stores the choice and redraws the highlight. All five circles are cleared first so at most one
   * stays green, then the circle for the ordinal is filled: 0 to 4 map to nl, de, gb, fr and it,
   * the same indexes given to the click listeners in V. Reordering CountryCode would move the
   * highlight, and a null country leaves every circle empty.
   */
  public final void updateSelectedCountry(final CountryCode n) {
    selectedCountry = n;
    nlCheckedCircle.setBackground(null);
    deCheckedCircle.setBackground(null);
    gbCheckedCircle.setBackground(null);
    frCheckedCircle.setBackground(null);
    itCheckedCircle.setBackground(null);
    final CountryCode selectedCountry2 = selectedCountry;
    if (selectedCountry2 != null) {
      // Each case returns after painting one circle; an ordinal above 4 matches no case and leaves
      // all circles cleared.
      switch (selectedCountry2.ordinal()) {
        case 4: {
          final Context context = itCheckedCircle.getContext();
          final Object lock = ColorLoader.lock;
          itCheckedCircle.setBackground(DrawableLoader.getDrawable(context, R.drawable.background_circle_green).mutate());
          return;
        }
        case 3: {
          final Context context = nlCheckedCircle.getContext();
          final Object lock = ColorLoader.lock;
          frCheckedCircle.setBackground(DrawableLoader.getDrawable(context, R.drawable.background_circle_green).mutate());
          return;
        }
        case 2: {
          final Context context = nlCheckedCircle.getContext();
          final Object lock = ColorLoader.lock;
          gbCheckedCircle.setBackground(DrawableLoader.getDrawable(context, R.drawable.background_circle_green).mutate());
          return;
        }
        case 1: {
          final Context context = nlCheckedCircle.getContext();
          final Object lock = ColorLoader.lock;
          deCheckedCircle.setBackground(DrawableLoader.getDrawable(context, R.drawable.background_circle_green).mutate());
          return;
        }
        case 0: {
          final Context context = nlCheckedCircle.getContext();
          final Object lock = ColorLoader.lock;
          nlCheckedCircle.setBackground(DrawableLoader.getDrawable(context, R.drawable.background_circle_green).mutate());
          return;
        }
      }
    }
  }
  
  @Override
  public final View V(final LayoutInflater from, final ViewGroup container) {
    // With attachToRoot false the view is returned for the caller to attach, not added to
    // container here.
    final View inflate = from.inflate(R.layout.fragment_dialog_splash_choose_country, container, false);
    logoImage = (ImageView)inflate.findViewById(R.id.logo_image);
    chooseCountryTitle = (TextView)inflate.findViewById(R.id.choose_country_title);
    nlFlagContainer = (LinearLayout)inflate.findViewById(R.id.flag_nl_container);
    nlCheckedCircle = (FrameLayout)inflate.findViewById(R.id.flag_nl_checked_circle);
    nlFlag = (ShapeableImageView)inflate.findViewById(R.id.flag_nl);
    nlFlagDescription = (TextView)inflate.findViewById(R.id.flag_nl_description);
    deFlagContainer = (LinearLayout)inflate.findViewById(R.id.flag_de_container);
    deCheckedCircle = (FrameLayout)inflate.findViewById(R.id.flag_de_checked_circle);
    deFlag = (ShapeableImageView)inflate.findViewById(R.id.flag_de);
    deFlagDescription = (TextView)inflate.findViewById(R.id.flag_de_description);
    gbFlagContainer = (LinearLayout)inflate.findViewById(R.id.flag_gb_container);
    gbCheckedCircle = (FrameLayout)inflate.findViewById(R.id.flag_gb_checked_circle);
    gbFlag = (ShapeableImageView)inflate.findViewById(R.id.flag_gb);
    gbFlagDescription = (TextView)inflate.findViewById(R.id.flag_gb_description);
    frFlagContainer = (LinearLayout)inflate.findViewById(R.id.flag_fr_container);
    frCheckedCircle = (FrameLayout)inflate.findViewById(R.id.flag_fr_checked_circle);
    frFlag = (ShapeableImageView)inflate.findViewById(R.id.flag_fr);
    frFlagDescription = (TextView)inflate.findViewById(R.id.flag_fr_description);
    itFlagContainer = (LinearLayout)inflate.findViewById(R.id.flag_it_container);
    itCheckedCircle = (FrameLayout)inflate.findViewById(R.id.flag_it_checked_circle);
    itFlag = (ShapeableImageView)inflate.findViewById(R.id.flag_it);
    itFlagDescription = (TextView)inflate.findViewById(R.id.flag_it_description);
    submitButton = (Button)inflate.findViewById(R.id.submit);
    final Context context = from.getContext();
    final String logoUrl = AppConfigHelper.getLogoUrl();
    // A null or blank logo URL skips loading. DiskCacheStrategy.ALL keeps both the original and
    // the fitted image on disk.
    if (logoUrl != null && !logoUrl.trim().isEmpty()) {
      Glide.with(logoImage.getContext()).load(logoUrl).apply(new RequestOptions().fitCenter().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)).into(logoImage);
    }
    chooseCountryTitle.setText(com.bumptech.glide.e_2.f(R.string.choose_country));
    submitButton.setText(com.bumptech.glide.e_2.f(R.string.submit));
    loadFlagIcon(nlFlag, CountryCode.NL);
    loadFlagIcon(deFlag, CountryCode.DE);
    loadFlagIcon(gbFlag, CountryCode.GB);
    loadFlagIcon(frFlag, CountryCode.FR);
    loadFlagIcon(itFlag, CountryCode.IT);
    // Must run after the findViewById calls above because it writes to the circle fields; it
    // reapplies whatever selectedCountry holds, such as a value restored in U.
    updateSelectedCountry(selectedCountry);
    // These configurations only offer NL and DE
    if (NavigationHelper.isRestrictedShop() || NavigationHelper.isRestrictedApp()) {
      // 8 is View.GONE, so the hidden tiles also take up no space.
      gbFlagContainer.setVisibility(8);
      frFlagContainer.setVisibility(8);
      itFlagContainer.setVisibility(8);
    }
    chooseCountryTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
    nlFlagDescription.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
    deFlagDescription.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
    gbFlagDescription.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
    frFlagDescription.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
    itFlagDescription.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
    submitButton.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
    // Each listener index matches the ordinal that updateSelectedCountry highlights for that tile.
    nlFlagContainer.setOnClickListener(new CountryClickListener(this, 0));
    deFlagContainer.setOnClickListener(new CountryClickListener(this, 1));
    gbFlagContainer.setOnClickListener(new CountryClickListener(this, 2));
    frFlagContainer.setOnClickListener(new CountryClickListener(this, 3));
    itFlagContainer.setOnClickListener(new CountryClickListener(this, 4));
    submitButton.setOnClickListener(new ViewClickListener(this, 20, context));
    return inflate;
  }
  
  @Override
  public final void onSaveInstanceState(final Bundle bundle) {
    super.onSaveInstanceState(bundle);
    // An enum is Serializable, so the choice is stored as is; a null selection is stored and
    // restored as null.
    bundle.putSerializable("selectedCountry", selectedCountry);
  }
  
  @Override
  public final Dialog onCreateDialog(final Bundle bundle) {
    final BackPressExitDialog backPressExitDialog = new BackPressExitDialog(this, E(), r0, 0);
    // Colour 0 is fully transparent, so only the layout's own background shows.
    backPressExitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    return backPressExitDialog;
  }
  
  @Override
  public final void U(final Bundle bundle) {
    super.U(bundle);
    // A null bundle means a fresh start and keeps the constructor defaults; otherwise the saved
    // country comes back and the changed flag resets.
    if (bundle != null) {
      selectedCountry = (CountryCode)bundle.getSerializable("selectedCountry");
      countrySelectionChanged = false;
    }
  }
  
  /**
   * The stored id defaults to "", so a first call with a non-empty id counts as a change. The
   * comparison ignores case: "Shop1" against a stored "shop1" keeps the data.
   */
  public final void switchShop(final Context context, final String s) {
    if (parentHost != null) {
      if (!GuestCheckoutStore.readString("selected_country_shop_id", "").equalsIgnoreCase(s)) {
        // Clears every GuestCheckoutStore preference under the class lock, then deletes
        // "enterprise_db".
        synchronized (GuestCheckoutStore.class) {
          GuestCheckoutStore.getInstance();
          GuestCheckoutStore.getPrefs().edit().clear().apply();
        }
        context.deleteDatabase("enterprise_db");
      }
      // Saved after the clear above; if it were written before, the clear would wipe the new id
      // too. The host then reloads startup data with its own forceReloadApp flag.
      GuestCheckoutStore.saveString("selected_country_shop_id", s);
      ShopConfig.setShopId(s);
      ((SplashFragment)parentHost.activity).loadStartupData(((SplashFragment)parentHost.activity).forceReloadApp);
      t0(false, false);
    }
  }

}
