/*
 * Routes the results of many Retrofit calls through one Callback class, choosing the handling by
 * the integer kind given at construction. Kinds 0 to 19 each belong to one screen: the owner is
 * that fragment, and onFailure and onResponse hide its progress views, then either show the result
 * or fall back to an error toast, a load error or opening a URL. Kinds 20 and 21 pass the outcome
 * to a CompletableFuture held in context, and any other kind hands the outcome to a Callback
 * through an Executor taken from the owner. Kind, owner and context must be built as matching
 * triples, because every case casts them to the types it expects.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.adapter.CategoryAdapter;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.usermanagement.Address;
import app.briritia.briritia.app.model.gson.usermanagement.AddressResponse;
import app.briritia.briritia.app.model.gson.usermanagement.LoginResponse;
import app.briritia.briritia.app.model.gson.usermanagement.ResetPasswordResponse;

import analytics.AnalyticsLogger;
import callbacks.ActivityCallbacks;
import callbacks.CheckoutCallbackAction;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.core.AppConfigHelper;
import content.CartCheckResponse;
import content.Lookbook;
import ab.CompatUtils;
import format.PriceFormatter;
import gg.h_2;
import helpers.SnackbarHelper;
import c3.AddressHost;
import c3.CategoriesHost;
import c3.PageHostListener;
import c3.ProductsView;
import app.contract.WebViewHost;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import catalog.Category;
import catalog.Product;
import app.data.AppUtils;
import purchase.PurchaseOrder;
import product.BaseProductFragment;
import productpage.ProductCardBuilder;
import productpage.ProductPageFragment;
import productpage.ProductPageFragment3;
import productpage.ProductPageFragment4;
import productpage.ProductPageFragment5;
import productpage.ProductPageFragment6;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import wishlist.ShareUrlResponse;
import app.checkout.GuestCheckoutStore;
import app.checkout.Logger2;
import views.ViewUtils;
import web.UrlHistoryClient;

/**
 * Shared Retrofit callback; {@code kind} selects which screen or future the result is delivered to.
 */
public final class ResponseHandler implements Callback {
   /**
    * Selects the branch in both callbacks: 0 to 21 are handled inline, and any other value goes to
    * the default branch, which forwards the outcome through an executor.
    */
   public final int kind;
   /**
    * The object the result is delivered to, most often the fragment that started the request; its
    * type depends on kind, for example AddAddressFragment for 0, LoginFragment for 8 and a gg.m_2
    * for the default branch.
    */
   public final Object owner;
   /**
    * Per-kind payload whose type also depends on kind: a Context for toasts and error messages (0,
    * 1, 3, 4, 6, 7, 8, 13, 14), a String URL for the fallback pages (2, 5, 9, 10, 12, 15 to 19), a
    * Set for the cart (11), a CompletableFuture for 20 and 21, and a Callback for the default
    * branch.
    */
   public final Object context;

   /**
    * Stores the triple without checking it; a kind paired with the wrong owner or context type
    * only fails later, with a ClassCastException inside the Retrofit callback.
    */
   public ResponseHandler(Object owner, int kind, Object context) {
      this.kind = kind;
      this.owner = owner;
      this.context = context;
   }

   /**
    * Handles transport failures such as network errors or parse exceptions, where no HTTP response
    * exists. Kinds 0 to 19 do nothing if the call was canceled; otherwise they report the
    * throwable, clear the loading state and, for most kinds, show a toast built from a string
    * resource.
    */
   @Override
   public final void onFailure(Call call, Throwable throwable) {
      int kind = this.kind;
      Object context = this.context;
      Object owner = this.owner;
      // Each case casts owner and context to the types fixed for its kind, so adding a kind means
      // adding a matching case here and in onResponse.
      switch (kind) {
         case 0: {
            // A canceled call also arrives here, so without this check, cancelling a request (for
            // example when leaving a screen) would report an error and show a toast to the user.
            if (!call.isCanceled()) {
               // The same throwable is passed as both arguments, so the reported error and its
               // detail come from one exception.
               ViewUtils.reportError(throwable, throwable);
               AddAddressFragment.hideProgress((AddAddressFragment) owner);
               ViewUtils.showToast(R.string.saving_address_failed, (Context) context);
            }
            return;
         }
         case 1: {
            if (!call.isCanceled()) {
               ViewUtils.reportError(throwable, throwable);
               AddReviewFragment.hideProgressBar((AddReviewFragment) owner);
               ViewUtils.showToast(R.string.adding_review_failed, (Context) context);
            }
            return;
         }
         case 2: {
            if (!call.isCanceled()) {
               ViewUtils.reportError(throwable, throwable);
               CategoriesFragment fragment = (CategoriesFragment) owner;
               View progressBar = fragment.progressBar;
               // 8 is View.GONE. The overlay is hidden only when the bar exists and is still
               // visible, so a fragment whose views are not yet created (null progressBar) is left
               // unchanged rather than causing a NullPointerException.
               if (progressBar != null && progressBar.getVisibility() != 8) {
                  fragment.progressBarBackground.setVisibility(8);
                  fragment.progressBar.setVisibility(8);
               }
            }
            return;
         }
         case 3: {
            if (!call.isCanceled()) {
               ViewUtils.reportError(throwable, throwable);
               CategoriesFragment fragment = (CategoriesFragment) owner;
               View progressBar = fragment.progressBar;
               // Unlike kind 2, this loading state hides the bar and shows the categories recycler
               // again (0 is View.VISIBLE), so the list area comes back before the error is shown.
               if (progressBar != null && progressBar.getVisibility() != 8) {
                  fragment.progressBar.setVisibility(8);
                  fragment.categoriesRecycler.setVisibility(0);
               }
               // A null message is passed because no server response exists on failure; onResponse
               // passes a message taken from the error body instead.
               CategoriesFragment.showLoadError(fragment, (Context) context, null);
            }
            return;
         }
         case 4: {
            if (!call.isCanceled()) {
               ViewUtils.reportError(throwable, throwable);
               ChangePasswordFragment.hideProgress((ChangePasswordFragment) owner);
               ViewUtils.showToast(R.string.change_password_failed, (Context) context);
            }
            return;
         }
         case 5: {
            if (!call.isCanceled()) {
               ViewUtils.reportError(throwable, throwable);
               DescriptionFragment fragment = (DescriptionFragment) owner;
               View progressBar = fragment.progressBar;
               if (progressBar != null && progressBar.getVisibility() != 8) {
                  fragment.progressBarBackground.setVisibility(8);
                  fragment.progressBar.setVisibility(8);
               }
            }
            return;
         }
         case 6: {
            if (!call.isCanceled()) {
               ViewUtils.reportError(throwable, throwable);
               EditUserDetailsFragment.hideProgress((EditUserDetailsFragment) owner);
               ViewUtils.showToast(R.string.updating_personal_details_failed, (Context) context);
            }
            return;
         }
         case 7: {
            if (!call.isCanceled()) {
               ViewUtils.reportError(throwable, throwable);
               ForgotPasswordFragment.hideProgressBar((ForgotPasswordFragment) owner);
               ViewUtils.showToast(R.string.send_reset_failed, (Context) context);
            }
            return;
         }
         case 8: {
            if (!call.isCanceled()) {
               ViewUtils.reportError(throwable, throwable);
               LoginFragment.hideProgress((LoginFragment) owner);
               ViewUtils.showToast(R.string.auth_failed, (Context) context);
            }
            return;
         }
         case 9: {
            if (!call.isCanceled()) {
               ViewUtils.reportError(throwable, throwable);
               PageFragment fragment = (PageFragment) owner;
               View progressBar = fragment.progressBar;
               if (progressBar != null && progressBar.getVisibility() != 8) {
                  fragment.progressBarBackground.setVisibility(8);
                  fragment.progressBar.setVisibility(8);
               }
               // Even when the request fails, the page at the context URL is still opened: in the
               // in-app WebView if this config flag is set, otherwise in a custom tab on the host
               // activity.
               if (AppConfigHelper.isShowWebPagesViaWebview2()) {
                  UrlHistoryClient webViewClient = fragment.webViewClient;
                  String url = (String) context;
                  // The URL is added to the client's urls list before loading, so the client's
                  // record includes this page as well as pages reached by navigation inside the
                  // WebView.
                  webViewClient.urls.add(url);
                  fragment.webView.loadUrl(url);
               } else {
                  PageHostListener pageListener = fragment.pageListener;
                  String url = (String) context;
                  MainActivity activity = (MainActivity) pageListener;
                  AppUtils.openCustomTab(activity, url);
               }
            }
            return;
         }
         case 10: {
            if (!call.isCanceled()) {
               ViewUtils.reportError(throwable, throwable);
               ProductListFragment fragment = (ProductListFragment) owner;
               View progressBar = fragment.progressBar;
               if (progressBar != null && progressBar.getVisibility() != 8) {
                  fragment.progressDimmedBackground.setVisibility(8);
                  fragment.progressBar.setVisibility(8);
               }
            }
            return;
         }
         case 11: {
            if (!call.isCanceled()) {
               ViewUtils.reportError(throwable, throwable);
               ShoppingCartFragment fragment = (ShoppingCartFragment) owner;
               ShoppingCartFragment.applyLoadingState(fragment);
               // For this kind the context is a Set rather than a Context, and it goes straight to
               // showLoadError together with a null message.
               ShoppingCartFragment.showLoadError(fragment, (Set) context, null);
            }
            return;
         }
         case 12: {
            if (!call.isCanceled()) {
               ViewUtils.reportError(throwable, throwable);
               WebViewFragment fragment = (WebViewFragment) owner;
               fragment.webViewProgressBarDimmedBackground.setVisibility(8);
               fragment.webViewProgressBar.setVisibility(8);
               if (AppConfigHelper.isShowWebPagesViaWebview2()) {
                  UrlHistoryClient webViewClient = fragment.webViewClient;
                  String url = (String) context;
                  webViewClient.urls.add(url);
                  fragment.webView.loadUrl(url);
               } else {
                  WebViewHost callbacks = fragment.interactions;
                  String url = (String) context;
                  MainActivity activity = (MainActivity) callbacks;
                  AppUtils.openCustomTab(activity, url);
               }
            }
            return;
         }
         case 13: {
            if (!call.isCanceled()) {
               ViewUtils.reportError(throwable, throwable);
               WishlistFragment fragment = (WishlistFragment) owner;
               // The dialog is dismissed only while it is showing, so a null field or an already
               // closed dialog is skipped.
               Dialog dialog = fragment.loginLauncher;
               if (dialog != null && dialog.isShowing()) {
                  fragment.loginLauncher.dismiss();
               }
               ViewUtils.showToast(R.string.error_creating_share_link, (Context) context);
            }
            return;
         }
         case 14: {
            if (!call.isCanceled()) {
               ViewUtils.reportError(throwable, throwable);
               ((BaseProductFragment) owner).hideExpressCheckoutProgress();
               // Progress is hidden first, then the order-creation toast; the same string resource
               // is used in onResponse for an unsuccessful order response.
               ViewUtils.showToast(R.string.creating_order_failed, (Context) context);
            }
            return;
         }
         case 15: {
            if (!call.isCanceled()) {
               ViewUtils.reportError(throwable, throwable);
               ProductPageFragment3 fragment = (ProductPageFragment3) owner;
               View progressBar = fragment.progressBar;
               if (progressBar != null && progressBar.getVisibility() != 8) {
                  fragment.progressBarDimmedBackground.setVisibility(8);
                  fragment.progressBar.setVisibility(8);
               }
            }
            return;
         }
         case 16: {
            if (!call.isCanceled()) {
               ViewUtils.reportError(throwable, throwable);
               ProductPageFragment5 fragment = (ProductPageFragment5) owner;
               View progressBar = fragment.progressBar;
               if (progressBar != null && progressBar.getVisibility() != 8) {
                  fragment.progressBarDimmedBackground.setVisibility(8);
                  fragment.progressBar.setVisibility(8);
               }
            }
            return;
         }
         case 17: {
            if (!call.isCanceled()) {
               ViewUtils.reportError(throwable, throwable);
               ProductPageFragment6 fragment = (ProductPageFragment6) owner;
               View progressBar = fragment.progressBar;
               if (progressBar != null && progressBar.getVisibility() != 8) {
                  fragment.progressBarDimmedBackground.setVisibility(8);
                  fragment.progressBar.setVisibility(8);
               }
            }
            return;
         }
         case 18: {
            if (!call.isCanceled()) {
               ViewUtils.reportError(throwable, throwable);
               ProductPageFragment fragment = (ProductPageFragment) owner;
               View progressBar = fragment.progressBar;
               if (progressBar != null && progressBar.getVisibility() != 8) {
                  fragment.progressBackground.setVisibility(8);
                  fragment.progressBar.setVisibility(8);
               }
            }
            return;
         }
         case 19: {
            if (!call.isCanceled()) {
               ViewUtils.reportError(throwable, throwable);
               ProductPageFragment4 fragment = (ProductPageFragment4) owner;
               View progressBar = fragment.progressBar;
               if (progressBar != null && progressBar.getVisibility() != 8) {
                  fragment.progressBarBackground.setVisibility(8);
                  fragment.progressBar.setVisibility(8);
               }
            }
            return;
         }
         // Kinds 20 and 21 have no cancellation check, so a canceled call also passes its
         // throwable and the future to h_2.j.
         case 20:
            h_2.j((CompletableFuture) context, throwable);
            return;
         case 21:
            h_2.j((CompletableFuture) context, throwable);
            return;
         // Any kind outside 0 to 21 falls here: owner must be a gg.m_2 whose field s supplies the
         // Executor, and context must be the Callback passed with the throwable and the number 13
         // into the o_2 posted to that executor.
         default: {
            Executor executor = ((gg.m_2) owner).s;
            Callback callback = (Callback) context;
            executor.execute(new androidx.emoji2.text.o_2(this, callback, throwable, 13));
            return;
         }
      }
   }

   /**
    * Handles any HTTP response, successful or not. For kinds 0 to 19 the pattern is: skip canceled
    * calls, clear the loading state, then use the body only if the response is successful and the
    * body is non-null, and otherwise fall through to that kind's error or fallback path.
    */
   @Override
   public final void onResponse(Call call, Response response) {
      int kind = this.kind;
      Object owner = this.owner;
      Object context = this.context;
      switch (kind) {
         case 0: {
            // A canceled call is dropped before any fragment state is touched, so a screen that
            // was left does not navigate or clear fields.
            if (!call.isCanceled()) {
               response.isSuccessful();
               Logger2.flush();
               AddAddressFragment fragment = (AddAddressFragment) owner;
               AddAddressFragment.hideProgress(fragment);
               // A 2xx response with an empty body takes the same error path as a non-2xx
               // response, because both checks must pass before the body is used.
               if (response.isSuccessful()) {
                  Object body = response.body();
                  if (body != null) {
                     // The form is cleared only after a successful save with a body, so a failed
                     // save keeps everything the user typed.
                     fragment.firstName.getText().clear();
                     fragment.lastName.getText().clear();
                     fragment.companyName.getText().clear();
                     fragment.street.getText().clear();
                     fragment.houseNumber.getText().clear();
                     fragment.houseNumberExt.getText().clear();
                     fragment.postcode.getText().clear();
                     fragment.city.getText().clear();
                     fragment.region.getText().clear();
                     fragment.country.getText().clear();
                     fragment.phoneNumber.getText().clear();
                     fragment.defaultCheckbox.setChecked(false);
                     AddressHost host = fragment.host;
                     OrderAction actionAfter = fragment.actionAfter;
                     ArrayList<Address> addresses = ((AddressResponse) body).getAddresses();
                     MainActivity activity = (MainActivity) host;
                     // The next step depends on the declaration order of OrderAction: ordinal 0
                     // goes back, 1 selects drawer tab 1 and opens order details with the stored
                     // customer info and the server's address list, and any other ordinal stays on
                     // the now cleared form.
                     int ordinal = actionAfter.ordinal();
                     if (ordinal != 0) {
                        if (ordinal != 1) {
                           return;
                        }
                        activity.setDrawerTabState(1);
                        activity.openCategoryProducts(OrderDetailsFragment.newInstance(activity.orderCustomerInfo, addresses), null);
                        return;
                     }
                     activity.onBackPressed();
                     return;
                  }
               }
               // Reached for a non-2xx response or a null body; the ",\n" argument is passed with
               // the response to showErrorMessage along with the fallback string resource.
               ViewUtils.showErrorMessage(R.string.saving_address_failed, response, ",\n", (Context) context);
            }
            return;
         }
         case 1: {
            if (!call.isCanceled()) {
               response.isSuccessful();
               Logger2.flush();
               AddReviewFragment fragment = (AddReviewFragment) owner;
               AddReviewFragment.hideProgressBar(fragment);
               if (!response.isSuccessful()) {
                  ViewUtils.showErrorMessage(R.string.adding_review_failed, response, ",\n", (Context) context);
               } else {
                  // On success the form goes back to its starting state: rating 5.0 and empty name
                  // and review fields.
                  fragment.ratingBar.setRating(5.0F);
                  fragment.nameInput.getText().clear();
                  fragment.reviewInput.getText().clear();
                  Snackbar snackbar = SnackbarHelper.make(fragment.coordinatorLayout,
                        com.bumptech.glide.e_2.f(R.string.snackbar_thank_you_review), -2);
                  snackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_close), new ClickListener(fragment, 1));
                  // The snackbar is kept on the fragment as pendingRequest, so the fragment holds
                  // a reference to it after it is shown.
                  fragment.pendingRequest = snackbar;
                  snackbar.show();
               }
            }
            return;
         }
         case 2: {
            if (!call.isCanceled()) {
               response.isSuccessful();
               Logger2.flush();
               CategoriesFragment fragment = (CategoriesFragment) owner;
               View progressBar = fragment.progressBar;
               if (progressBar != null && progressBar.getVisibility() != 8) {
                  fragment.progressBarBackground.setVisibility(8);
                  fragment.progressBar.setVisibility(8);
               }
               // A product body opens a product card, with the Product stored under the
               // "loadedProduct" argument key; the ProductCardBuilder is built and passed to
               // openCategoryProducts.
               if (response.isSuccessful()) {
                  Object body = response.body();
                  if (body != null) {
                     CategoriesHost host = fragment.host;
                     Product product = (Product) body;
                     MainActivity activity = (MainActivity) host;
                     ProductCardBuilder builder = new ProductCardBuilder();
                     builder.arguments.putParcelable("loadedProduct", product);
                     activity.openCategoryProducts(builder.build(), null);
                     return;
                  }
               }
               // Without a usable product (non-2xx or null body) the context URL opens in a custom
               // tab, so the user still gets the page that was requested.
               CategoriesHost host = fragment.host;
               String url = (String) context;
               MainActivity activity = (MainActivity) host;
               AppUtils.openCustomTab(activity, url);
            }
            return;
         }
         case 3: {
            if (!call.isCanceled()) {
               response.isSuccessful();
               Logger2.flush();
               CategoriesFragment fragment = (CategoriesFragment) owner;
               View progressBar = fragment.progressBar;
               if (progressBar != null && progressBar.getVisibility() != 8) {
                  fragment.progressBar.setVisibility(8);
                  fragment.categoriesRecycler.setVisibility(0);
               }
               if (response.isSuccessful()) {
                  Object body = response.body();
                  if (body != null) {
                     CategoryAdapter adapter = fragment.adapter;
                     // Each Lookbook is wrapped in a new Category in list order; for example,
                     // three lookbooks give three categories in the same order.
                     ArrayList<Lookbook> categoryData = (ArrayList<Lookbook>) body;
                     ArrayList<Category> categories = new ArrayList<>();
                     for (Lookbook data : categoryData) {
                        categories.add(new Category(data));
                     }
                     // The adapter's list is replaced in place and then notifyDataSetChanged is
                     // called; an empty body list leaves the adapter empty and is not treated as
                     // an error.
                     ArrayList items = adapter.items;
                     items.clear();
                     items.addAll(categories);
                     adapter.notifyDataSetChanged();
                     return;
                  }
               }
               // The message shown comes from CompatUtils.loadConfig applied to the response, with
               // the generic loading-error text passed as its fallback.
               CategoriesFragment.showLoadError(fragment, (Context) context,
                     CompatUtils.loadConfig(response, com.bumptech.glide.e_2.f(R.string.error_loading_data_text)).getErrorMessage());
            }
            return;
         }
         case 4: {
            if (!call.isCanceled()) {
               response.isSuccessful();
               Logger2.flush();
               ChangePasswordFragment fragment = (ChangePasswordFragment) owner;
               ChangePasswordFragment.hideProgress(fragment);
               if (response.isSuccessful()) {
                  Object body = response.body();
                  if (body != null) {
                     AddressResponse customer = (AddressResponse) body;
                     // A 2xx body counts as success only if both customer id and identifier are
                     // present; for example, a body with an id but a null identifier shows the
                     // change-password error and keeps the inputs.
                     if (customer.getCustomerId() != null && customer.getCustomerIdentifier() != null) {
                        GuestCheckoutStore.saveString("customer_id", customer.getCustomerId());
                        GuestCheckoutStore.saveString("customer_identifier", customer.getCustomerIdentifier());
                        fragment.newPasswordInput.getText().clear();
                        fragment.confirmPasswordInput.getText().clear();
                        ((MainActivity) fragment.listener).onBackPressed();
                        return;
                     }
                  }
               }
               // Also reached when the body lacks either customer id or identifier, not only for
               // HTTP errors.
               ViewUtils.showErrorMessage(R.string.change_password_failed, response, ",\n", (Context) context);
            }
            return;
         }
         case 5: {
            if (!call.isCanceled()) {
               response.isSuccessful();
               Logger2.flush();
               DescriptionFragment fragment = (DescriptionFragment) owner;
               View progressBar = fragment.progressBar;
               if (progressBar != null && progressBar.getVisibility() != 8) {
                  fragment.progressBarBackground.setVisibility(8);
                  fragment.progressBar.setVisibility(8);
               }
               if (response.isSuccessful()) {
                  Object body = response.body();
                  if (body != null) {
                     // With no loadingHelper the result is dropped: neither the product page nor
                     // the fallback URL is opened.
                     CheckoutCallbackAction loadingHelper = fragment.loadingHelper;
                     if (loadingHelper != null) {
                        Product product = (Product) body;
                        ((MainActivity) ((BaseProductFragment) loadingHelper.fragment).activityCallbacks).openProductDetail(product);
                     }
                     return;
                  }
               }
               // The URL fallback needs the same helper; its fragment is cast to
               // BaseProductFragment to reach the activity callbacks.
               CheckoutCallbackAction loadingHelper = fragment.loadingHelper;
               if (loadingHelper != null) {
                  String url = (String) context;
                  MainActivity activity = (MainActivity) ((BaseProductFragment) loadingHelper.fragment).activityCallbacks;
                  AppUtils.openCustomTab(activity, url);
               }
            }
            return;
         }
         case 6: {
            if (!call.isCanceled()) {
               response.isSuccessful();
               Logger2.flush();
               EditUserDetailsFragment fragment = (EditUserDetailsFragment) owner;
               EditUserDetailsFragment.hideProgress(fragment);
               // Only the status is checked here; the body is never read, so a 2xx response with
               // an empty body still counts as success and goes back.
               if (!response.isSuccessful()) {
                  ViewUtils.showErrorMessage(R.string.updating_personal_details_failed, response, ",\n", (Context) context);
               } else {
                  ((MainActivity) fragment.callbacks).onBackPressed();
               }
            }
            return;
         }
         case 7: {
            if (!call.isCanceled()) {
               response.isSuccessful();
               Logger2.flush();
               ForgotPasswordFragment fragment = (ForgotPasswordFragment) owner;
               ForgotPasswordFragment.hideProgressBar(fragment);
               if (response.isSuccessful()) {
                  Object body = response.body();
                  if (body != null) {
                     // The toast text is the server's message from the reset response, not a local
                     // string resource.
                     PriceFormatter.createToast((Context) context, ((ResetPasswordResponse) body).getMessage()).show();
                     fragment.emailInput.getText().clear();
                     ((MainActivity) fragment.listener).onBackPressed();
                     return;
                  }
               }
               ViewUtils.showErrorMessage(R.string.send_reset_failed, response, ",\n", (Context) context);
            }
            return;
         }
         case 8: {
            if (!call.isCanceled()) {
               response.isSuccessful();
               Logger2.flush();
               LoginFragment fragment = (LoginFragment) owner;
               LoginFragment.hideProgress(fragment);
               if (response.isSuccessful()) {
                  Object body = response.body();
                  if (body != null) {
                     LoginResponse login = (LoginResponse) body;
                     // As in kind 4, both customer id and identifier must be non-null; otherwise
                     // the login error is shown even for a 2xx response.
                     if (login.getCustomerId() != null && login.getCustomerIdentifier() != null) {
                        AnalyticsLogger.logEvent((Context) context, "login", null);
                        GuestCheckoutStore.saveString("customer_id", login.getCustomerId());
                        GuestCheckoutStore.saveString("customer_identifier", login.getCustomerIdentifier());
                        GuestCheckoutStore.saveString("customer_name", login.getCustomer().getNameFormatted());
                        GuestCheckoutStore.saveString("customer_email", login.getCustomer().getEmail());
                        // The account values are saved first, then the guest address preferences
                        // are cleared, so the session moves from guest data to the logged-in
                        // customer.
                        GuestCheckoutStore.clearGuestAddressPrefs();
                        // Drop every cached HTTP entry so data of the previous session is not reused.
                        try {
                           File cacheDir = ApptonizeApplication.instance.getApplicationContext().getCacheDir();
                           ef.i_2 cache = new ef.i_2(cacheDir, ff.e_2.h);
                           synchronized (cache) {
                              cache.r();
                              Collection entries = cache.C.values();
                              // The values are copied into an array before the loop, so each entry
                              // is handed to c0 while the loop walks the copy, not the live
                              // collection.
                              for (ef.f_2 entry : (ef.f_2[]) entries.toArray(new ef.f_2[0])) {
                                 cache.c0(entry);
                              }
                              cache.I = false;
                           }
                        } catch (IOException e) {
                           // A failure while dropping the cache is recorded to Crashlytics and
                           // printed, and the login flow still goes on to clear the inputs and
                           // navigate.
                           FirebaseCrashlytics.getInstance().recordException(e);
                           e.printStackTrace();
                        }
                        // Removing this stored timestamp goes with the cache drop above, so the
                        // featured products data from before login is not treated as recent.
                        GuestCheckoutStore.remove("featured_products_loaded_time");
                        fragment.emailField.getText().clear();
                        fragment.passwordField.getText().clear();
                        LoginCallback loginCallback = fragment.loginCallback;
                        // Without a login callback the fields are cleared but no navigation
                        // happens, and the user stays on the login screen.
                        if (loginCallback != null) {
                           long navDrawerId = fragment.selectedNavDrawerId;
                           AccountMenuAction actionAfter = fragment.actionAfter;
                           // The callback must be a SignInUpTabsFragment whose listener is the
                           // MainActivity, and drawer tab 1 is selected before any branch runs.
                           MainActivity activity = (MainActivity) ((SignInUpTabsFragment) loginCallback).listener;
                           activity.setDrawerTabState(1);
                           // The branches depend on the declaration order of AccountMenuAction: 0
                           // opens the profile, 1 checkout, 2 opens the review form, 3 replaces
                           // the screen with a HomeFragment built with -1L. Any other value stays
                           // on the current screen with tab 1 selected. Reordering the enum
                           // changes where a user lands after login.
                           int ordinal = actionAfter.ordinal();
                           if (ordinal != 0) {
                              if (ordinal != 1) {
                                 if (ordinal != 2) {
                                    if (ordinal != 3) {
                                       return;
                                    }
                                    activity.replaceFragment(HomeFragment.newInstance(-1L));
                                    return;
                                 }
                                 activity.openCategoryProducts(AddReviewFragment.newInstance(activity.productId), null);
                                 return;
                              }
                              activity.checkLoginAndLoad();
                              return;
                           }
                           activity.openCategoryProducts(AccountFragment.newInstance(navDrawerId), null);
                        }
                        return;
                     }
                  }
               }
               // Reached for a non-2xx response, a null body, or a login body missing the customer
               // id or identifier.
               ViewUtils.showErrorMessage(R.string.auth_failed, response, ",\n", (Context) context);
            }
            return;
         }
         case 9: {
            if (!call.isCanceled()) {
               response.isSuccessful();
               Logger2.flush();
               PageFragment fragment = (PageFragment) owner;
               View progressBar = fragment.progressBar;
               if (progressBar != null && progressBar.getVisibility() != 8) {
                  fragment.progressBarBackground.setVisibility(8);
                  fragment.progressBar.setVisibility(8);
               }
               // The same product-or-page handling as kind 2, but the fallback below uses the
               // WebView setting instead of always opening a custom tab.
               if (response.isSuccessful()) {
                  Object body = response.body();
                  if (body != null) {
                     PageHostListener pageListener = fragment.pageListener;
                     Product product = (Product) body;
                     MainActivity activity = (MainActivity) pageListener;
                     ProductCardBuilder builder = new ProductCardBuilder();
                     builder.arguments.putParcelable("loadedProduct", product);
                     activity.openCategoryProducts(builder.build(), null);
                     return;
                  }
               }
               // The same WebView-or-custom-tab choice as in onFailure kind 9, so a bad response
               // and a failed request end on the same page.
               if (AppConfigHelper.isShowWebPagesViaWebview2()) {
                  UrlHistoryClient webViewClient = fragment.webViewClient;
                  String url = (String) context;
                  webViewClient.urls.add(url);
                  fragment.webView.loadUrl(url);
               } else {
                  PageHostListener pageListener = fragment.pageListener;
                  String url = (String) context;
                  MainActivity activity = (MainActivity) pageListener;
                  AppUtils.openCustomTab(activity, url);
               }
            }
            return;
         }
         case 10: {
            if (!call.isCanceled()) {
               response.isSuccessful();
               Logger2.flush();
               ProductListFragment fragment = (ProductListFragment) owner;
               View progressBar = fragment.progressBar;
               if (progressBar != null && progressBar.getVisibility() != 8) {
                  fragment.progressDimmedBackground.setVisibility(8);
                  fragment.progressBar.setVisibility(8);
               }
               // A product body opens a product card; otherwise the URL opens in a custom tab
               // through the ProductsView host cast to MainActivity.
               if (response.isSuccessful()) {
                  Object body = response.body();
                  if (body != null) {
                     ProductsView host = fragment.host;
                     Product product = (Product) body;
                     MainActivity activity = (MainActivity) host;
                     ProductCardBuilder builder = new ProductCardBuilder();
                     builder.arguments.putParcelable("loadedProduct", product);
                     activity.openCategoryProducts(builder.build(), null);
                     return;
                  }
               }
               ProductsView host = fragment.host;
               String url = (String) context;
               MainActivity activity = (MainActivity) host;
               AppUtils.openCustomTab(activity, url);
            }
            return;
         }
         case 11: {
            if (!call.isCanceled()) {
               response.isSuccessful();
               Logger2.flush();
               ShoppingCartFragment fragment = (ShoppingCartFragment) owner;
               // The loading state is applied before the body is checked, so it changes on both
               // the success and the error path.
               ShoppingCartFragment.applyLoadingState(fragment);
               if (response.isSuccessful()) {
                  Object body = response.body();
                  if (body != null) {
                     // Gifts and product variants are stored on the fragment first, and then the
                     // same fields are passed to syncCartWithLoadedData.
                     CartCheckResponse cart = (CartCheckResponse) body;
                     fragment.loadedGifts = cart.getGifts();
                     fragment.loadedProductVariants = cart.getProducts();
                     fragment.syncCartWithLoadedData(fragment.loadedProductVariants, fragment.loadedGifts);
                     return;
                  }
               }
               ShoppingCartFragment.showLoadError(fragment, (Set) context,
                     CompatUtils.loadConfig(response, com.bumptech.glide.e_2.f(R.string.error_loading_data_text)).getErrorMessage());
            }
            return;
         }
         case 12: {
            if (!call.isCanceled()) {
               response.isSuccessful();
               Logger2.flush();
               WebViewFragment fragment = (WebViewFragment) owner;
               fragment.webViewProgressBarDimmedBackground.setVisibility(8);
               fragment.webViewProgressBar.setVisibility(8);
               if (response.isSuccessful()) {
                  Object body = response.body();
                  if (body != null) {
                     WebViewHost callbacks = fragment.interactions;
                     Product product = (Product) body;
                     MainActivity activity = (MainActivity) callbacks;
                     ProductCardBuilder builder = new ProductCardBuilder();
                     builder.arguments.putParcelable("loadedProduct", product);
                     activity.openCategoryProducts(builder.build(), null);
                     return;
                  }
               }
               // The WebView-or-custom-tab choice mirrors onFailure kind 12, with the host reached
               // through the fragment's interactions field.
               if (AppConfigHelper.isShowWebPagesViaWebview2()) {
                  UrlHistoryClient webViewClient = fragment.webViewClient;
                  String url = (String) context;
                  webViewClient.urls.add(url);
                  fragment.webView.loadUrl(url);
               } else {
                  WebViewHost callbacks = fragment.interactions;
                  String url = (String) context;
                  MainActivity activity = (MainActivity) callbacks;
                  AppUtils.openCustomTab(activity, url);
               }
            }
            return;
         }
         case 13: {
            if (!call.isCanceled()) {
               response.isSuccessful();
               Logger2.flush();
               WishlistFragment fragment = (WishlistFragment) owner;
               Dialog dialog = fragment.loginLauncher;
               if (dialog != null && dialog.isShowing()) {
                  fragment.loginLauncher.dismiss();
               }
               if (response.isSuccessful()) {
                  Object body = response.body();
                  if (body != null) {
                     ShareUrlResponse shareLink = (ShareUrlResponse) body;
                     // The link must be non-null and non-blank after trimming; for example, a URL
                     // of "  " counts as missing and shows the share-link error.
                     if (shareLink.getUrl() != null && !shareLink.getUrl().trim().isEmpty()) {
                        String url = shareLink.getUrl();
                        // A plain-text SEND intent carries the URL as EXTRA_TEXT and is wrapped in
                        // a chooser titled with the share_with string, so the user picks the app
                        // to share with.
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", url);
                        intent.addFlags(268435456);
                        fragment.startActivity(Intent.createChooser(intent, com.bumptech.glide.e_2.f(R.string.share_with)));
                        return;
                     }
                  }
               }
               ViewUtils.showErrorMessage(R.string.error_creating_share_link, response, ",\n", (Context) context);
            }
            return;
         }
         case 14: {
            if (!call.isCanceled()) {
               response.isSuccessful();
               Logger2.flush();
               BaseProductFragment fragment = (BaseProductFragment) owner;
               fragment.hideExpressCheckoutProgress();
               if (response.isSuccessful()) {
                  Object body = response.body();
                  if (body != null) {
                     ActivityCallbacks activityCallbacks = fragment.activityCallbacks;
                     PurchaseOrder order = (PurchaseOrder) body;
                     // The order's total including VAT and its checkout URL are both read from the
                     // body and passed to beginCheckout.
                     double totalAmountInclVat = order.getTotalAmountInclVat();
                     String checkoutUrl = order.getCheckoutUrl();
                     ((MainActivity) activityCallbacks).beginCheckout(checkoutUrl, totalAmountInclVat);
                     return;
                  }
               }
               ViewUtils.showErrorMessage(R.string.creating_order_failed, response, ",\n", (Context) context);
            }
            return;
         }
         case 15: {
            if (!call.isCanceled()) {
               response.isSuccessful();
               Logger2.flush();
               ProductPageFragment3 fragment = (ProductPageFragment3) owner;
               View progressBar = fragment.progressBar;
               if (progressBar != null && progressBar.getVisibility() != 8) {
                  fragment.progressBarDimmedBackground.setVisibility(8);
                  fragment.progressBar.setVisibility(8);
               }
               // Kinds 15 to 19 follow the same pattern for different product page fragments,
               // which differ only in the field names of their progress backgrounds: a product
               // body opens the product detail, and anything else opens the context URL in a
               // custom tab.
               if (response.isSuccessful()) {
                  Object body = response.body();
                  if (body != null) {
                     ActivityCallbacks activityCallbacks = fragment.activityCallbacks;
                     Product product = (Product) body;
                     ((MainActivity) activityCallbacks).openProductDetail(product);
                     return;
                  }
               }
               // Unlike kinds 9 and 12, this fallback ignores the WebView setting and always opens
               // a custom tab.
               ActivityCallbacks activityCallbacks = fragment.activityCallbacks;
               String url = (String) context;
               MainActivity activity = (MainActivity) activityCallbacks;
               AppUtils.openCustomTab(activity, url);
            }
            return;
         }
         case 16: {
            if (!call.isCanceled()) {
               response.isSuccessful();
               Logger2.flush();
               ProductPageFragment5 fragment = (ProductPageFragment5) owner;
               View progressBar = fragment.progressBar;
               if (progressBar != null && progressBar.getVisibility() != 8) {
                  fragment.progressBarDimmedBackground.setVisibility(8);
                  fragment.progressBar.setVisibility(8);
               }
               // The same handling as kind 15, for ProductPageFragment5.
               if (response.isSuccessful()) {
                  Object body = response.body();
                  if (body != null) {
                     ActivityCallbacks activityCallbacks = fragment.activityCallbacks;
                     Product product = (Product) body;
                     ((MainActivity) activityCallbacks).openProductDetail(product);
                     return;
                  }
               }
               ActivityCallbacks activityCallbacks = fragment.activityCallbacks;
               String url = (String) context;
               MainActivity activity = (MainActivity) activityCallbacks;
               AppUtils.openCustomTab(activity, url);
            }
            return;
         }
         case 17: {
            if (!call.isCanceled()) {
               response.isSuccessful();
               Logger2.flush();
               ProductPageFragment6 fragment = (ProductPageFragment6) owner;
               View progressBar = fragment.progressBar;
               if (progressBar != null && progressBar.getVisibility() != 8) {
                  fragment.progressBarDimmedBackground.setVisibility(8);
                  fragment.progressBar.setVisibility(8);
               }
               // The same handling as kind 15, for ProductPageFragment6.
               if (response.isSuccessful()) {
                  Object body = response.body();
                  if (body != null) {
                     ActivityCallbacks activityCallbacks = fragment.activityCallbacks;
                     Product product = (Product) body;
                     ((MainActivity) activityCallbacks).openProductDetail(product);
                     return;
                  }
               }
               ActivityCallbacks activityCallbacks = fragment.activityCallbacks;
               String url = (String) context;
               MainActivity activity = (MainActivity) activityCallbacks;
               AppUtils.openCustomTab(activity, url);
            }
            return;
         }
         case 18: {
            if (!call.isCanceled()) {
               response.isSuccessful();
               Logger2.flush();
               ProductPageFragment fragment = (ProductPageFragment) owner;
               View progressBar = fragment.progressBar;
               if (progressBar != null && progressBar.getVisibility() != 8) {
                  fragment.progressBackground.setVisibility(8);
                  fragment.progressBar.setVisibility(8);
               }
               // The same handling as kind 15, except that the dimmed view is the field named
               // progressBackground.
               if (response.isSuccessful()) {
                  Object body = response.body();
                  if (body != null) {
                     ActivityCallbacks activityCallbacks = fragment.activityCallbacks;
                     Product product = (Product) body;
                     ((MainActivity) activityCallbacks).openProductDetail(product);
                     return;
                  }
               }
               ActivityCallbacks activityCallbacks = fragment.activityCallbacks;
               String url = (String) context;
               MainActivity activity = (MainActivity) activityCallbacks;
               AppUtils.openCustomTab(activity, url);
            }
            return;
         }
         case 19: {
            if (!call.isCanceled()) {
               response.isSuccessful();
               Logger2.flush();
               ProductPageFragment4 fragment = (ProductPageFragment4) owner;
               View progressBar = fragment.progressBar;
               if (progressBar != null && progressBar.getVisibility() != 8) {
                  fragment.progressBarBackground.setVisibility(8);
                  fragment.progressBar.setVisibility(8);
               }
               // The same handling as kind 15, with the dimmed view in the field named
               // progressBarBackground.
               if (response.isSuccessful()) {
                  Object body = response.body();
                  if (body != null) {
                     ActivityCallbacks activityCallbacks = fragment.activityCallbacks;
                     Product product = (Product) body;
                     ((MainActivity) activityCallbacks).openProductDetail(product);
                     return;
                  }
               }
               ActivityCallbacks activityCallbacks = fragment.activityCallbacks;
               String url = (String) context;
               MainActivity activity = (MainActivity) activityCallbacks;
               AppUtils.openCustomTab(activity, url);
            }
            return;
         }
         case 20:
            // A 2xx response passes its body, which may be null, to h_2.i; any other status wraps
            // the response in an HttpException passed to h_2.j.
            if (response.isSuccessful()) {
               gg.h_2.i((CompletableFuture) context, response.body());
            } else {
               gg.h_2.j((CompletableFuture) context, new HttpException(response));
            }
            return;
         case 21:
            // Unlike kind 20, no status check is done: the whole Response, whether successful or
            // not, is passed to h_2.i.
            gg.h_2.i((CompletableFuture) context, response);
            return;
         // The same forwarding as in onFailure's default branch, but with the Response and the
         // number 12 passed to o_2 instead of the throwable and 13.
         default: {
            Executor executor = ((gg.m_2) owner).s;
            Callback callback = (Callback) context;
            executor.execute(new androidx.emoji2.text.o_2(this, callback, response, 12));
            return;
         }
      }
   }
}
