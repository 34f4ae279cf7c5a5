/*
 * Shows a form for reviewing one product: a star rating, a name and review text, with a send
 * button and a back button. The product id arrives through the argument bundle built by
 * newInstance. The rating and customer fields survive recreation through the bundle written in c0
 * and read back in U. V inflates and styles the form, reads the customer id and identifier from
 * GuestCheckoutStore, and hands this fragment to the listener objects on the rating bar and both
 * buttons. a0 cancels the request held in pendingCall and dismisses both snackbars, and
 * hideProgressBar restores the send button once a request ends.
 */
package app.ui;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.u_2;

import c3.AddReviewHost;
import app.checkout.GuestCheckoutStore;
import app.core.AppConfigHelper;
import fonts.FontUtils;
import fonts.FontWeight;
import network.ApiCall;
import app.ui.adapter.ViewClickListener;
import progress.ProgressIndicator;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.widget.apptonize.ApptonizeRatingBar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.android.material.snackbar.Snackbar;

public class AddReviewFragment extends u_2 {

   public AddReviewHost mCallback;
   public RelativeLayout parentLayout;
   public ImageButton backButton;
   public TextView toolbarTitle;
   public TextView actionTitle;
   public TextView nameTitle;
   public TextView scoreTitle;
   public ApptonizeRatingBar ratingBar;
   public EditText nameInput;
   public TextView reviewTitle;
   public EditText reviewInput;
   public Button sendButton;
   public ProgressIndicator progressBar;

   /**
    * pendingRequest, pendingCall and activeRequest may each still be null when a0 runs, so a0
    * checks each one before cancelling or dismissing it.
    */
   public Snackbar pendingRequest;
   public ApiCall pendingCall;
   public Snackbar activeRequest;
   public CoordinatorLayout coordinatorLayout;

   public static final int DEFAULT_VALUE = 0;
   public long productId;
   public String customerId;
   public String customerIdentifier;
   /**
    * A new review starts at five stars; U replaces this value only when it restores saved state,
    * and V copies it into the rating bar.
    */
   public float rating = 5.0f;

   /**
    * The "productId" key must match the one U reads from bundle x when there is no saved state;
    * Bundle.getLong returns 0 for a missing key, so a mismatched key would quietly give product 0.
    */
   public static AddReviewFragment newInstance(long productId) {
      AddReviewFragment fragment = new AddReviewFragment();
      Bundle args = new Bundle();
      args.putLong("productId", productId);
      fragment.o0(args);

      return fragment;
   }

   @Override
   public final void T(Context context) {
      super.T(context);
      try {
         // V also casts mCallback to MainActivity, so the object returned by E() must be a
         // MainActivity as well as an AddReviewHost.
         mCallback = (AddReviewHost) E();
      }
      catch (ClassCastException e) {
         FirebaseCrashlytics.getInstance().recordException(e);

         // Recording first sends the original cast failure to Crashlytics; the new exception then
         // names the interface that the object from E() lacks.
         throw new ClassCastException(E().toString() + " must implement " +
               AddReviewHost.class.getSimpleName());
      }
   }

   @Override
   public final void U(Bundle savedInstanceState) {
      super.U(savedInstanceState);

      // Saved state takes precedence over the arguments; Bundle.getFloat returns 0 for a missing
      // key, so a bundle without "ratingBarValue" would show zero stars, not five.
      if (savedInstanceState != null) {
         productId = savedInstanceState.getLong("productId");
         rating = savedInstanceState.getFloat("ratingBarValue");
         customerId = savedInstanceState.getString("customerId");
         customerIdentifier = savedInstanceState.getString("customerIdentifier");
      }
      else {
         BaseBundle bundle = x;
         // Without arguments there is no product id, so creation stops here instead of going on
         // with productId 0.
         if (bundle == null) {
            throw new IllegalArgumentException("getArguments() == null");
         }
         else {
            productId = bundle.getLong("productId");
         }
      }
   }

   @Override
   public final View V(LayoutInflater inflater, ViewGroup container) {
      // These three casts throw ClassCastException unless the host is a MainActivity, and
      // NullPointerException if Y has already cleared mCallback.
      NavigationHelper.setupNavigation((MainActivity) mCallback, false, false, 1);
      ((MainActivity) mCallback).updateNavDrawerSelection(-1L, null);
      ((MainActivity) mCallback).updateTabSelection(null);
      View view = inflater.inflate(R.layout.fragment_add_review, container, false);

      // Read on every view creation, so these values replace any customer fields U restored from
      // saved state; null is passed as the fallback.
      customerId = GuestCheckoutStore.readString("customer_id", null);
      customerIdentifier =
            GuestCheckoutStore.readString("customer_identifier", null);

      // Looked up through E() instead of the inflated view, so the id has to exist outside this
      // fragment's own layout, or the field is null.
      coordinatorLayout = E().findViewById(R.id.fragment_coordinator_layout);
      parentLayout = view.findViewById(R.id.parent_layout);
      backButton = view.findViewById(R.id.icon1);
      toolbarTitle = view.findViewById(R.id.toolbar_title);
      actionTitle = view.findViewById(R.id.action_title);
      scoreTitle = view.findViewById(R.id.score_title);
      ratingBar = view.findViewById(R.id.rating_bar);
      nameTitle = view.findViewById(R.id.name_title);
      nameInput = view.findViewById(R.id.name);
      reviewTitle = view.findViewById(R.id.review_title);
      reviewInput = view.findViewById(R.id.review);
      sendButton = view.findViewById(R.id.send_review);
      progressBar = view.findViewById(R.id.progress_bar);

      parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(inflater.getContext()));

      backButton.setImageResource(R.drawable.icon_triangular_left);

      toolbarTitle.setText(com.bumptech.glide.e_2.f(
            R.string.add_review));

      actionTitle.setText(com.bumptech.glide.e_2.f(
            R.string.toolbar_next_button));

      nameTitle.setText(com.bumptech.glide.e_2.f(
            R.string.name));

      reviewTitle.setText(com.bumptech.glide.e_2.f(
            R.string.write_a_review));

      scoreTitle.setText(com.bumptech.glide.e_2.f(
            R.string.rating));

      sendButton.setText(com.bumptech.glide.e_2.f(
            R.string.send_review));

      // The action title still gets its text above, but it stays hidden on this screen.
      actionTitle.setVisibility(View.GONE);
      toolbarTitle.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
      scoreTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
      nameTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
      nameInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
      reviewTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
      reviewInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
      sendButton.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

      ratingBar.setRating(rating);

      ratingBar.setOnRatingChangeListener(new ActionCallback(5, this));
      backButton.setOnClickListener(new ClickListener(this, 0));
      sendButton.setOnClickListener(new ViewClickListener(this, 7, inflater.getContext()));

      return view;
   }

   @Override
   public final void Y() {
      // After mCallback is cleared, the casts in V throw NullPointerException until T assigns it
      // again.
      U = true;
      mCallback = null;
   }

   @Override
   public final void a0() {
      U = true;
      if (pendingCall != null) {
         pendingCall.cancel();
      }
      if (pendingRequest != null) {
         pendingRequest.dismiss();
      }
      if (activeRequest != null) {
         activeRequest.dismiss();
      }
   }

   @Override
   public final void c0(Bundle outState) {
      // The keys must match the ones U reads; the rating saved is the field itself, so it holds
      // whatever was last assigned to rating, not a value read back from ratingBar.
      outState.putLong("productId", productId);
      outState.putFloat("ratingBarValue", rating);
      outState.putString("customerId", customerId);
      outState.putString("customerIdentifier", customerIdentifier);
   }

   /**
    * Acts only when the bar exists and is not already GONE, so repeated calls do nothing more:
    * after one response, a second call finds GONE and leaves the button unchanged.
    */
   public static void hideProgressBar(AddReviewFragment fragment) {
      if (fragment.progressBar != null && fragment.progressBar.getVisibility() != View.GONE) {
         fragment.progressBar.setVisibility(View.GONE);
         fragment.sendButton.setText(com.bumptech.glide.e_2.f(R.string.send_review));
         fragment.sendButton.setClickable(true);
      }
   }
}
