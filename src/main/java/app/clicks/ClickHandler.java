/*
 * Routes clicks from the app's screens, product lists and text fields through one listener. Each
 * instance holds an integer kind fixed at construction and a target object, and onClick casts the
 * target to the type that kind expects and acts on it. Many kinds navigate back or forward through
 * MainActivity, reached by casting a listener field of the target fragment. List-row kinds first
 * check the holder's adapter position, then read shared adapter state such as selected options or
 * items. A kind paired with the wrong target type fails with a ClassCastException at click time,
 * so the number and the object must be chosen together.
 */
package app.clicks;

import app.ui.ChangePasswordFragment;
import app.ui.CategoriesFragment;
import app.ui.DescriptionFragment;
import app.ui.EditUserDetailsFragment;
import app.ui.ForgotPasswordFragment;
import app.ui.GiftsFragment;
import app.ui.HomeFragment;
import app.ui.NavigationHelper;
import app.ui.OrdersHistoryFragment;
import app.ui.ShoppingCartFragment;
import app.ui.SignInUpTabsFragment;
import app.ui.SpecificationsFragment;
import app.ui.SpinnerItemsDialog;
import app.ui.SplashFragment;
import app.ui.SplashPasswordFragment;
import app.ui.WebViewFragment;

import app.productoption.BaseProductCard;
import app.productoption.OptionImageViewHolder;
import app.productoption.OptionNameViewHolder;
import app.productoption.OptionSelectAdapter;
import app.productoption.ProductAdapter;
import app.productoption.ProductImageAdapter;
import app.productoption.ProductImageViewHolder;
import app.productoption.ProductOptionAdapter;
import app.productoption.VariantViewHolder;

import product.BaseProductFragment;
import productpage.ProductImagesFragment;

import app.data.AppUtils;

import app.checkout.CheckoutFragment;
import app.checkout.GuestCheckoutStore;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.FilterOption;

import callbacks.CheckoutCallbackAction;

import app.cachehelper.CacheHelper;

import catalog.OptionValue;
import catalog.Product2;
import catalog.ProductOption;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import e3.WishlistListener;

import c3.CartHost;

import shop.api.ShopConfig;

import textfield.ClearTextHandler;
import textfield.EndIconHandler;
import textfield.PasswordToggleHandler;

import views.ViewUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shared click listener: {@code kind} selects the action, {@code target} is the object it acts on.
 */
public final class ClickHandler implements View.OnClickListener {
   public final Object target;
   /**
    * Read only in onClick: 0 to 26 each select a case, and any other value, including negatives,
    * falls to the default password-visibility toggle.
    */
   public final int kind;
   public ClickHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }
   @Override
   public final void onClick(View view) {
      switch (kind) {
         case 0: {
            SearchBarHolder holder = (SearchBarHolder) target;
            // A position of -1 means the holder is not bound to an adapter row, so the click is
            // dropped. Kinds 0 to 2 share this guard and differ only in the holder type they cast;
            // each ends in openSearch on the HomeFragment held as the adapter's section callback.
            if(holder.getAdapterPosition() != -1) {
               HomeFragment homeFragment = (HomeFragment) holder.adapter.sectionCallback;
               homeFragment.openSearch();
            }
            break;
         }
         case 1: {
            SearchBarViewHolder holder = (SearchBarViewHolder) target;
            if(holder.getAdapterPosition() != -1) {
               HomeFragment homeFragment = (HomeFragment) holder.adapter.sectionCallback;
               homeFragment.openSearch();
            }
            break;
         }
         case 2: {
            SearchLineViewHolder holder = (SearchLineViewHolder) target;
            if(holder.getAdapterPosition() != -1) {
               HomeFragment homeFragment = (HomeFragment) holder.adapter.sectionCallback;
               homeFragment.openSearch();
            }
            break;
         }
         case 3: {
            VariantViewHolder holder = (VariantViewHolder) target;
            if(holder.getAdapterPosition() != -1) {
               ProductOptionAdapter mainAdapter = holder.adapter;
               // Resolves this row's option and which of its values is already chosen by matching
               // the option against the adapter's selectedIds; selectedOptionId stays null when
               // none match.
               ProductOption option = mainAdapter.visibleOptions.get(holder.getAdapterPosition());
               final String selectedOptionId;
               OptionValue selectedValue = AppUtils.findMatchingValue(option, mainAdapter.selectedIds);
               if (selectedValue != null) {
                  selectedOptionId = selectedValue.getId();
               } else {
                  selectedOptionId = null;
               }
               ProductOption activeOption = mainAdapter.visibleOptions.get(holder.getAdapterPosition());
               ArrayList latestSelectedOption = mainAdapter.selectedOptions;
               ArrayList optionItems = AppUtils.buildOptionItems(activeOption, selectedOptionId, latestSelectedOption);
               if (!optionItems.isEmpty()) {
                  // Option states are computed without the option currently being edited
                  ArrayList selectedIdsSnapshot = new ArrayList<>(mainAdapter.selectedIds);
                  // Example: selectedIds [a, b], with b belonging to this option, gives a snapshot
                  // of [a], so each item's state is judged only against variants matching a. With
                  // no current value, remove(null) leaves the snapshot unchanged unless it holds a
                  // null.
                  selectedIdsSnapshot.remove(selectedOptionId);
                  AppUtils.updateOptionStatesFiltered(selectedIdsSnapshot, optionItems, mainAdapter.selectedOptions, AppUtils.findVariantsWithOptions(mainAdapter.selectedOptions, selectedIdsSnapshot), mainAdapter.mode);
                  final SpinnerItemsDialog dialog = SpinnerItemsDialog.newInstance(optionItems, mainAdapter.visibleOptions.get(holder.getAdapterPosition()).getName(), true);
                  // The dialog's listener is a CacheHelper holding this holder, the previous value
                  // id, the dialog and the number 13. The dialog is then passed to a transaction
                  // begun on the adapter's host, tagged with SpinnerItemsDialog's simple name.
                  dialog.listener = new CacheHelper(holder, selectedOptionId, dialog, 13);
                  androidx.fragment.app.r0_2 fm = mainAdapter.host;
                  androidx.fragment.app.a_2 transaction = NavigationHelper.beginTransaction(fm, fm);
                  transaction.f(0, dialog, SpinnerItemsDialog.class.getSimpleName(), 1);
                  transaction.e(true);
               }
            }
            break;
         }
         case 4: {
            OptionNameViewHolder holder = (OptionNameViewHolder) target;
            if(holder.getAdapterPosition() != -1) {
               OptionSelectAdapter optionSelectAdapter = holder.adapter;
               FilterOption option = optionSelectAdapter.options.get(holder.getAdapterPosition());
               if(option.isActive()) {
                  // Selection is single-choice and held in selectedIndex, with -1 for none.
                  // Example: with selectedIndex 2, clicking row 5 clears row 2, sets row 5 and
                  // calls the listener with (id, false). Clicking row 5 again clears it, stores -1
                  // and calls the listener with (id, true). Inactive options ignore clicks
                  // entirely.
                  int previousPosition = optionSelectAdapter.selectedIndex;
                  optionSelectAdapter.selectedIndex = holder.getAdapterPosition();
                  if(previousPosition != -1) {
                     optionSelectAdapter.options.get(previousPosition).setSelected(false);
                     optionSelectAdapter.notifyItemChanged(previousPosition);
                  }
                  // Clicking the selected option again clears the selection
                  if(previousPosition != optionSelectAdapter.selectedIndex) {
                     optionSelectAdapter.options.get(optionSelectAdapter.selectedIndex).setSelected(true);
                     optionSelectAdapter.notifyItemChanged(optionSelectAdapter.selectedIndex);
                  } else {
                     optionSelectAdapter.selectedIndex = -1;
                  }
                  optionSelectAdapter.listener.onOptionSelected(option.getId(), optionSelectAdapter.selectedIndex == -1);
               }
            }
            break;
         }
         case 5: {
            OptionImageViewHolder holder = (OptionImageViewHolder) target;
            if(holder.getAdapterPosition() != -1) {
               OptionSelectAdapter optionSelectAdapter = holder.adapter;
               FilterOption option = optionSelectAdapter.options.get(holder.getAdapterPosition());
               if(option.isActive()) {
                  // Same single-choice toggle as kind 4, for rows that show the option as an
                  // image.
                  int previousPosition = optionSelectAdapter.selectedIndex;
                  optionSelectAdapter.selectedIndex = holder.getAdapterPosition();
                  if(previousPosition != -1) {
                     optionSelectAdapter.options.get(previousPosition).setSelected(false);
                     optionSelectAdapter.notifyItemChanged(previousPosition);
                  }
                  if(previousPosition != optionSelectAdapter.selectedIndex) {
                     optionSelectAdapter.options.get(optionSelectAdapter.selectedIndex).setSelected(true);
                     optionSelectAdapter.notifyItemChanged(optionSelectAdapter.selectedIndex);
                  } else {
                     optionSelectAdapter.selectedIndex = -1;
                  }
                  optionSelectAdapter.listener.onOptionSelected(option.getId(), optionSelectAdapter.selectedIndex == -1);
               }
            }
            break;
         }
         case 6: {
            ProductImageViewHolder holder = (ProductImageViewHolder) target;
            if(holder.getAdapterPosition() != -1) {
               ProductImageAdapter imageAdapter = holder.adapter;
               WishlistListener listener = imageAdapter.host;
               int position = holder.getAdapterPosition();
               BaseProductFragment productFragment = (BaseProductFragment) listener;
               // Nothing opens while the product fragment's product is still null. Otherwise the
               // adapter's full image list and the tapped index go into the bundle under
               // productImages and viewpagerPosition, and the new fragment is handed to
               // MainActivity.openCategoryProducts.
               if(productFragment.product != null) {
                  MainActivity mainActivity = (MainActivity) productFragment.activityCallbacks;
                  ProductImagesFragment fragment = new ProductImagesFragment();
                  Bundle bundle = new Bundle();
                  bundle.putParcelableArrayList("productImages", imageAdapter.items);
                  bundle.putInt("viewpagerPosition", position);
                  fragment.o0(bundle);
                  mainActivity.openCategoryProducts(fragment, null);
               }
            }
            break;
         }
         case 7: {
            BaseProductCard baseProductCard = (BaseProductCard) target;
            if(baseProductCard.getAdapterPosition() != -1) {
               {
                  ProductAdapter productAdapter = baseProductCard.adapter;
                  // The row's product is looked up by adapter position and passed to the adapter's
                  // favorites listener, and then only that row is rebound.
                  Product2 product = (Product2) productAdapter.items.get(baseProductCard.getAdapterPosition());
                  productAdapter.favorites.onWishlistClick(product);
                  productAdapter.notifyItemChanged(baseProductCard.getAdapterPosition());
               }
            }
            break;
         }
         case 8: {
            CategoriesFragment categoriesFragment = (CategoriesFragment) target;
            BottomSheetBehavior behavior = BottomSheetBehavior.from(categoriesFragment.bottomSheetContent);
            // Only the two settled states flip; a click while the sheet is dragging, settling,
            // hidden or half-expanded leaves it as is.
            int state = behavior.getState();
            if(state == BottomSheetBehavior.STATE_EXPANDED) {
               behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else if(state == BottomSheetBehavior.STATE_COLLAPSED) {
               behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            break;
         }
         case 9: {
            ChangePasswordFragment passwordFragment = (ChangePasswordFragment) target;
            // The back-style kinds (9, 11, 12, 13, 15, 17, 18, 21 and 22) all cast the fragment's
            // host listener to MainActivity and call onBackPressed. They therefore fail if that
            // fragment's listener is any other type.
            MainActivity activity = (MainActivity) passwordFragment.listener;
            activity.onBackPressed();
            break;
         }
         case 10: {
            DescriptionFragment descriptionFragment = (DescriptionFragment) target;
            // The close action goes through the fragment's loadingHelper, whose context is cast
            // back to DescriptionFragment and dismissed; with no helper the click does nothing.
            CheckoutCallbackAction loadingHelper = descriptionFragment.loadingHelper;
            if(loadingHelper != null) {
               ((DescriptionFragment) loadingHelper.context).dismiss();
            }
            break;
         }
         case 11: {
            EditUserDetailsFragment detailsFragment = (EditUserDetailsFragment) target;
            MainActivity activity = (MainActivity) detailsFragment.callbacks;
            activity.onBackPressed();
            break;
         }
         case 12: {
            ForgotPasswordFragment passwordFragment = (ForgotPasswordFragment) target;
            MainActivity activity = (MainActivity) passwordFragment.listener;
            activity.onBackPressed();
            break;
         }
         case 13: {
            GiftsFragment giftsFragment = (GiftsFragment) target;
            MainActivity activity = (MainActivity) giftsFragment.listener;
            activity.onBackPressed();
            break;
         }
         case 14: {
            HomeFragment homeFragment = (HomeFragment) target;
            MainActivity mainActivity = (MainActivity) homeFragment.activityListener;
            // Goes through the home fragment's activity listener, which must be MainActivity, to
            // swap in a new SplashFragment built with the arguments false and true.
            mainActivity.replaceFragment(SplashFragment.newInstance(false, true));
            break;
         }
         case 15: {
            OrdersHistoryFragment historyFragment = (OrdersHistoryFragment) target;
            MainActivity activity = (MainActivity) historyFragment.listener;
            activity.onBackPressed();
            break;
         }
         case 16: {
            ShoppingCartFragment cartFragment = (ShoppingCartFragment) target;
            CartHost listener = cartFragment.cartHost;
            // The cart's total price and its gifts not yet in the cart go into a bundle under
            // price and gifts. The gifts screen is then opened through
            // MainActivity.openCategoryProducts with null as the second argument.
            double price = cartFragment.totalPrice;
            ArrayList mGiftsOutsideCart = cartFragment.giftsOutsideCart;
            MainActivity mainActivity = (MainActivity) listener;
            GiftsFragment giftsFragment = new GiftsFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("gifts", mGiftsOutsideCart);
            bundle.putDouble("price", price);
            giftsFragment.o0(bundle);
            mainActivity.openCategoryProducts(giftsFragment, null);
            break;
         }
         case 17: {
            SignInUpTabsFragment tabsFragment = (SignInUpTabsFragment) target;
            MainActivity activity = (MainActivity) tabsFragment.listener;
            activity.onBackPressed();
            break;
         }
         case 18: {
            SpecificationsFragment fragment = (SpecificationsFragment) target;
            MainActivity activity = (MainActivity) fragment.specificationsListener;
            activity.onBackPressed();
            break;
         }
         case 19: {
            SpinnerItemsDialog spinnerItemsDialog = (SpinnerItemsDialog) target;
            // A dialog whose listener was never set ignores the click; kind 3 sets that listener
            // to a CacheHelper.
            if(spinnerItemsDialog.listener != null) {
               spinnerItemsDialog.listener.runPayloadUpdate();
            }
            break;
         }
         case 20: {
            SplashPasswordFragment splashPasswordFragment = (SplashPasswordFragment) target;
            // The field text is read before the exitCallback check; with no exitCallback, nothing
            // else happens.
            String password = ViewUtils.textOf(splashPasswordFragment.passwordField);
            if(splashPasswordFragment.exitCallback != null) {
               splashPasswordFragment.passwordField.setError(null);
               boolean cancel = false;
               View focusView = null;
               // The entered text must equal the shop id, ignoring case. The empty check runs
               // second, so an empty field ends up showing the required-field error instead of the
               // invalid-password one, and both cases focus the field.
               if (!password.equalsIgnoreCase(ShopConfig.getShopId())) {
                  splashPasswordFragment.passwordField.setError(com.bumptech.glide.e_2.f(R.string.password_invalid));
                  focusView = splashPasswordFragment.passwordField;
                  cancel = true;
               }

               if (TextUtils.isEmpty(splashPasswordFragment.passwordField.getText().toString())) {
                  splashPasswordFragment.passwordField.setError(com.bumptech.glide.e_2.f(R.string.error_field_required));
                  focusView = splashPasswordFragment.passwordField;
                  cancel = true;
               }

               if (cancel) {
                  focusView.requestFocus();
               } else {
                  // On success, access is recorded under app_access_granted and the keyboard is
                  // hidden using the field's window token. Next, the SplashFragment held by
                  // exitCallback runs checkStartupComplete, and only then is this fragment's t0
                  // called.
                  GuestCheckoutStore.saveBoolean("app_access_granted");
                  InputMethodManager imm = (InputMethodManager) splashPasswordFragment.E().getSystemService(Context.INPUT_METHOD_SERVICE);
                  imm.hideSoftInputFromWindow(splashPasswordFragment.passwordField.getWindowToken(), 0);
                  SplashFragment splashFragment = (SplashFragment) splashPasswordFragment.exitCallback.fragment;
                  splashFragment.checkStartupComplete();
                  splashPasswordFragment.t0(false, false);
               }
            }
            break;
         }
         case 21: {
            WebViewFragment fragment = (WebViewFragment) target;
            MainActivity activity = (MainActivity) fragment.interactions;
            activity.onBackPressed();
            break;
         }
         case 22: {
            ProductImagesFragment imagesFragment = (ProductImagesFragment) target;
            MainActivity activity = (MainActivity) imagesFragment.callback;
            activity.onBackPressed();
            break;
         }
         case 23: {
            CheckoutFragment checkout5Fragment = (CheckoutFragment) target;
            // Passes the fragment's own item to its listener's onItemClicked.
            checkout5Fragment.listener.onItemClicked(checkout5Fragment.item);
            break;
         }
         case 24: {
            com.google.android.material.datepicker.l_2 datePickerDialog = (com.google.android.material.datepicker.l_2) target;
            datePickerDialog.x0();
            // Not expected to return
            throw null;
         }
         case 25: {
            ClearTextHandler textInputLayout = (ClearTextHandler) target;
            EditText editText = textInputLayout.editText;
            // With no EditText attached nothing happens. Otherwise the existing Editable is
            // emptied in place rather than replaced, and refreshIcon runs after the text change.
            if (editText != null) {
               Editable text = editText.getText();
               if (text != null) {
                  text.clear();
               }
               textInputLayout.refreshIcon();
            }
            break;
         }
         case 26: {
            EndIconHandler textInputLayout = (EndIconHandler) target;
            // All behaviour for this kind lives in EndIconHandler.onIconClicked.
            textInputLayout.onIconClicked();
         } break;
         default: {
            // Toggles between showing and hiding the password, keeping the cursor position
            PasswordToggleHandler textInputLayout = (PasswordToggleHandler) target;
            TextView editText = textInputLayout.editText;
            if (editText != null) {
               // getSelectionEnd gives -1 when there is no selection, and the later check skips
               // restoring in that case.
               int selection = editText.getSelectionEnd();
               if (textInputLayout.editText != null
                       && (textInputLayout.editText.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                  // A null transformation shows plain text. Any other current state, including a
                  // null transformation, is replaced by password masking.
                  textInputLayout.editText.setTransformationMethod(null);
               } else {
                  textInputLayout.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
               }

               if (selection >= 0) {
                  textInputLayout.editText.setSelection(selection);
               }

               textInputLayout.refreshIcon();
            }
            break;
         }
      }
   }
}
