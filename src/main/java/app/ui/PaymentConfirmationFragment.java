/*
 * Builds the confirmation screen shown after payment from two inputs: the payment order id and
 * whether payment is still processing. newInstance stores both in the arguments, and onCreate
 * reads them back from those arguments or from the saved state. onCreateView needs the host to be
 * a MainActivity that implements ConfirmationListener. It chooses which of the image, title block,
 * processing title and order details button are visible from the configured ConfirmationPage
 * layout, the processing flag and whether the customer is identified. It then sets texts, fonts
 * and step-tab colors, and wires six views to ConfirmationClickListener with codes 0 to 5.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.checkout.GuestCheckoutStore;
import app.core.AppConfigHelper;
import app.receiver.ColorLoader;
import app.receiver.DrawableLoader;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.ConfirmationPage;
import app.briritia.briritia.app.model.gson.startup.ContentJson;
import app.briritia.briritia.app.model.gson.startup.PaymentFlow;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ab.CompatUtils;

import listeners.ConfirmationListener;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import helpers.SnackbarHelper;

import fonts.FontUtils;
import fonts.FontWeight;

import com.bumptech.glide.request.RequestOptions;

import imaging.ScaledImageTarget;

public class PaymentConfirmationFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;

    /**
     * The host activity, set in onAttach and cleared in onDetach; onCreateView also casts it to
     * MainActivity.
     */
    public ConfirmationListener listener;
    public String paymentOrderId;
    /**
     * While true, the processing title replaces the image and the title block.
     */
    public boolean isPaymentProcessing;

    public ConstraintLayout parentLayout;

    public ImageButton backButton;
    public TextView toolbarTitle;
    public TextView actionTitle;

    public LinearLayout navigationContainer;
    public TextView orderNavigation;
    public TextView paymentNavigation;
    public TextView confirmationNavigation;

    public ImageView confirmationImage;
    public LinearLayout confirmationTitleContainer;
    public TextView confirmationTitle;
    public TextView confirmationSubtitle;

    public Button orderDetailsButton;

    public TextView processingOrderTitle;
    public Button continueShoppingButton;

    /**
     * These argument keys differ from the keys onSaveInstanceState writes; onCreate reads each set
     * in its own branch.
     */
    public static PaymentConfirmationFragment newInstance(String paymentOrderId, boolean isPaymentProcessing) {
        Bundle args = new Bundle();
        args.putString("payment_order_id", paymentOrderId);
        args.putBoolean("is_payment_processing", isPaymentProcessing);

        PaymentConfirmationFragment fragment = new PaymentConfirmationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast uses getActivity() rather than the context argument. A host that doesn't
            // implement ConfirmationListener fails here with a message naming the activity, after
            // Crashlytics records the original exception.
            listener = (ConfirmationListener) getActivity();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(getActivity().toString() + " must implement " + ConfirmationListener.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over arguments, so after recreation the values come from
        // the keys written in onSaveInstanceState.
        if (savedInstanceState != null) {
            paymentOrderId = savedInstanceState.getString("paymentOrderId");
            isPaymentProcessing = savedInstanceState.getBoolean("isPaymentProcessing");
        } else {
            Bundle args = getArguments();
            if (args == null) {
                // A fresh instance needs its arguments, so creating it without newInstance fails
                // here.
                throw new IllegalArgumentException("getArguments() == null");
            }
            paymentOrderId = getArguments().getString("payment_order_id");
            isPaymentProcessing = getArguments().getBoolean("is_payment_processing");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws ClassCastException if the ConfirmationListener host isn't a MainActivity.
        MainActivity mainActivity = ((MainActivity) listener);
        NavigationHelper.setupNavigation(mainActivity, false, false, 1);
        mainActivity.updateNavDrawerSelection(-1L, null);
        mainActivity.updateTabSelection(null);

        View view = inflater.inflate(R.layout.fragment_payment_confirmation, container, false);

        parentLayout = view.findViewById(R.id.parent_layout);

        backButton = view.findViewById(R.id.icon1);
        toolbarTitle = view.findViewById(R.id.toolbar_title);
        actionTitle = view.findViewById(R.id.action_title);

        navigationContainer = view.findViewById(R.id.navigation_container_parent);
        orderNavigation = view.findViewById(R.id.order_navigation);
        paymentNavigation = view.findViewById(R.id.payment_navigation);
        confirmationNavigation = view.findViewById(R.id.confirmation_navigation);

        confirmationImage = view.findViewById(R.id.confirmation_image);
        confirmationTitleContainer = view.findViewById(R.id.confirmation_title_container);
        confirmationTitle = view.findViewById(R.id.confirmation_title);
        confirmationSubtitle = view.findViewById(R.id.confirmation_subtitle);

        orderDetailsButton = view.findViewById(R.id.order_details);

        processingOrderTitle = view.findViewById(R.id.processing_order_title);
        continueShoppingButton = view.findViewById(R.id.continue_shopping);

        // context and context2 below are the same inflater context.
        final Context context = inflater.getContext();

        parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));

        backButton.setImageResource(SnackbarHelper.getIcon());

        // Hidden when the customer isn't identified, for layout 1, or while processing with any
        // layout but 3. Example: an identified customer with layout 2 while processing meets the
        // third test, so the button is hidden; the same case with layout 3 reaches the else branch
        // and shows it.
        if (!GuestCheckoutStore.isCustomerIdentified() || AppConfigHelper.getConfirmationPageLayout() == ConfirmationPage.CONFIRMATIONPAGE_1  ||  (isPaymentProcessing && AppConfigHelper.getConfirmationPageLayout() != ConfirmationPage.CONFIRMATIONPAGE_3)) {
            orderDetailsButton.setVisibility(View.GONE);
        } else {
            if (AppConfigHelper.getConfirmationPageLayout() == ConfirmationPage.CONFIRMATIONPAGE_3) {
                //LAYOUT-3 "Go to order history" button at order confirmation
                orderDetailsButton.setVisibility(View.VISIBLE);
            } else if (AppConfigHelper.getConfirmationPageLayout() == ConfirmationPage.CONFIRMATIONPAGE_2)  {
                //LAYOUT-2 order details button, only with a payment order id
                if (paymentOrderId != null && !paymentOrderId.trim().isEmpty()) {
                    orderDetailsButton.setVisibility(View.VISIBLE);
                }
            }
        }

        // While processing, neither layout branch runs, so no title text or image is loaded.
        if (isPaymentProcessing) {
            processingOrderTitle.setVisibility(View.VISIBLE);
            confirmationImage.setVisibility(View.GONE);
            confirmationTitleContainer.setVisibility(View.GONE);
        } else {
            processingOrderTitle.setVisibility(View.GONE);

            switch (AppConfigHelper.getConfirmationPageLayout()) {
                // Layout 1 has no break and shares the layout 3 code.
                case CONFIRMATIONPAGE_1:
                    //LAYOUT-1 title and subtitle from the confirmation page config
                case CONFIRMATIONPAGE_3: {
                    //LAYOUT-3 same as LAYOUT-1; its order history button is also shown while processing
                    confirmationImage.setVisibility(View.GONE);
                    confirmationTitleContainer.setVisibility(View.VISIBLE);

                    ContentJson contentJson = com.bumptech.glide.f_2.z().getConfirmationPage();
                    // With no confirmation page content, the title and subtitle keep their
                    // inflated text.
                    if (contentJson != null) {
                        confirmationTitle.setText(contentJson.getText1());
                        confirmationSubtitle.setText(contentJson.getText2());
                    }
                    break;
                }
                case CONFIRMATIONPAGE_2: {
                    //LAYOUT-2 image instead of title and subtitle
                    confirmationImage.setVisibility(View.VISIBLE);
                    confirmationTitleContainer.setVisibility(View.GONE);

                    // The button's tint and text color are set only in this branch; other layouts
                    // keep the inflated styling.
                    orderDetailsButton.setBackgroundTintList(ColorStateList.valueOf(CompatUtils.lightenColor(0.9F, AppConfigHelper.getCartButtonColor(context))));
                    orderDetailsButton.setTextColor(AppConfigHelper.getMainColor(context));

                    ContentJson contentJson = com.bumptech.glide.f_2.z().getConfirmationPage();
                    if (contentJson != null) {
                        com.bumptech.glide.m_2 imageRequest = ((com.bumptech.glide.m_2) com.bumptech.glide.c_2
                                .d(confirmationImage.getContext())
                                .v(contentJson.getImgUrl())
                                .k())
                                .O_2(new RequestOptions().fitCenter().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL));
                        // The request scales with fit-center, skips animation and caches both
                        // source and transformed images on disk, drawing into confirmationImage
                        // through a ScaledImageTarget set to FIT_CENTER.
                        imageRequest.S(new ScaledImageTarget(confirmationImage, ImageView.ScaleType.FIT_CENTER), imageRequest);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        // The step tabs appear only for the in-app payment page; a WEBVIEW payment flow or a
        // disabled in-app page hides them.
        if (AppConfigHelper.getPaymentFlow2() == PaymentFlow.WEBVIEW || !AppConfigHelper.isShowInAppPaymentPage2()) {
            navigationContainer.setVisibility(View.GONE);
        } else {
            navigationContainer.setVisibility(View.VISIBLE);
        }

        final Context context2 = inflater.getContext();

        toolbarTitle.setText(com.bumptech.glide.e_2.f(R.string.confirmation_title));
        actionTitle.setText(com.bumptech.glide.e_2.f(R.string.toolbar_close_button));

        confirmationNavigation.setText(com.bumptech.glide.e_2.f(R.string.confirmation_title));
        paymentNavigation.setText(com.bumptech.glide.e_2.f(R.string.payment_title));
        orderNavigation.setText(com.bumptech.glide.e_2.f(R.string.order_title));

        continueShoppingButton.setText(com.bumptech.glide.e_2.f(R.string.continue_shopping));
        // Layout 3 labels the button for order history, matching its visibility rule above; other
        // layouts use the order details label.
        orderDetailsButton.setText(com.bumptech.glide.e_2.f(AppConfigHelper.getConfirmationPageLayout() == ConfirmationPage.CONFIRMATIONPAGE_3 ?  R.string.go_to_orderhistory : R.string.order_details));
        processingOrderTitle.setText(com.bumptech.glide.e_2.f(R.string.processing_your_order));

        toolbarTitle.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        actionTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        orderNavigation.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        paymentNavigation.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        confirmationNavigation.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        confirmationTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        confirmationSubtitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        continueShoppingButton.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        orderDetailsButton.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        processingOrderTitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // mutate() gives each tab its own drawable state, so the tints below don't change the same
        // drawable where it is used elsewhere.
        orderNavigation.setBackground(DrawableLoader.getDrawable(context2, R.drawable.icon_navigation_start).mutate());
        paymentNavigation.setBackground(DrawableLoader.getDrawable(context2, R.drawable.icon_navigation_middle).mutate());
        confirmationNavigation.setBackground(DrawableLoader.getDrawable(context2, R.drawable.icon_navigation_end).mutate());

        orderNavigation.getBackground().mutate().setTint(ColorLoader.getColor(context2, R.color.orderDetailsNavigationTab));
        paymentNavigation.getBackground().mutate().setTint(ColorLoader.getColor(context2, R.color.orderDetailsNavigationTab));
        // Only the confirmation tab gets the main color and the accent text color, which sets it
        // apart from the other two steps.
        confirmationNavigation.getBackground().mutate().setTint(AppConfigHelper.getMainColor(context2));

        orderNavigation.setTextColor(ColorLoader.getColor(context2, R.color.orderDetailsNavigationTabText));
        paymentNavigation.setTextColor(ColorLoader.getColor(context2, R.color.orderDetailsNavigationTabText));
        confirmationNavigation.setTextColor(ColorLoader.getColor(context2, R.color.orderDetailsNavigationTabTextAccent));

        // The code from 0 to 5 is the only thing that tells apart the six listeners built here.
        backButton.setOnClickListener(new ConfirmationClickListener(this, 0));
        actionTitle.setOnClickListener(new ConfirmationClickListener(this, 1));
        confirmationImage.setOnClickListener(new ConfirmationClickListener(this, 2));
        confirmationTitleContainer.setOnClickListener(new ConfirmationClickListener(this, 3));
        orderDetailsButton.setOnClickListener(new ConfirmationClickListener(this, 4));
        continueShoppingButton.setOnClickListener(new ConfirmationClickListener(this, 5));

        return view;
    }

    @Override
    public void onStart() {
        // Adds nothing beyond the framework's onStart.
        super.onStart();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference so the detached fragment no longer holds it.
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Written under the keys that onCreate reads from saved state, not under the argument
        // keys.
        bundle.putString("paymentOrderId", paymentOrderId);
        bundle.putBoolean("isPaymentProcessing", isPaymentProcessing);
    }
}
