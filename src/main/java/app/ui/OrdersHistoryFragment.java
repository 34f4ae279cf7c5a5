/*
 * Shows a customer's order history: V inflates and themes the layout, reads the stored customer
 * ids and attaches an empty OrderHistoryAdapter, and b0 passes those ids to loadOrders. loadOrders
 * either posts a no-connection snackbar with a retry action or shows the progress bar and enqueues
 * a getOrders request handled by RequestCallback. The static helpers showLoadError and
 * toggleEmptyState swap the list for errorMessage. a0 cancels the pending call and dismisses both
 * snackbars, while c0 and U save and restore the two ids. loadOrders touches views, so it needs
 * V's lookups to have run first.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.u_2;
import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import c3.OrdersHistoryCallbacks;
import c3.OrdersNavigator;

import app.data.AppUtils;
import helpers.SnackbarHelper;
import app.core.AppConfigHelper;
import network.ApiCall;
import app.checkout.GuestCheckoutStore;
import progress.ProgressIndicator;
import fonts.FontUtils;
import fonts.FontWeight;
import com.google.android.material.snackbar.Snackbar;
import views.ViewUtils;
import decoration.DividerStyle;
import decoration.SpacingDecoration;
import app.ui.adapter.OrderHistoryAdapter;
import app.clicks.ClickHandler;

import java.util.ArrayList;

/**
 * Fragment that fetches and displays the order history of a customer.
 */
public class OrdersHistoryFragment extends u_2 implements OrdersHistoryCallbacks
{
	public static final int DEFAULT_MODE = 0;

	/** Coordinator layout. */
	public CoordinatorLayout coordinatorLayout;

	/** Parent layout. */
	public RelativeLayout parentLayout;

	/** Back (previous) button. */
	public ImageButton backButton;

	/** Toolbar title. */
	public TextView toolbarTitle;

	/** Toolbar action. */
	public TextView actionTitle;

	/** Error message text view. */
	public TextView errorMessage;

	/** Progress bar. */
	public ProgressIndicator progressBar;

	/** Orders recycler view. */
	public RecyclerView ordersRecyclerView;

	/** Orders adapter. */
	public OrderHistoryAdapter ordersAdapter;

	/** No-connection and request-error snackbars. */
	public Snackbar noConnectionSnackbar, retrySnackbar;

	/** Current api call. */
	public ApiCall pendingCall;

	/** Customer's identifier. */
	public String customerId, customerIdentifier;

	/** Orders interactions listener. */
	public OrdersNavigator listener;

	@Override
	public final void T(Context context)
	{
		super.T(context);

		try
		{
			// The object returned by E() must implement OrdersNavigator; otherwise the failure is
			// recorded in Crashlytics and rethrown with a message naming the required interface.
			listener = (OrdersNavigator) E();
		}
		catch (ClassCastException exception)
		{
			FirebaseCrashlytics.getInstance().recordException(exception);
			throw new ClassCastException(E().toString() + " must implement " +
					OrdersNavigator.class.getSimpleName());
		}
	}

	@Override
	public final void U(Bundle savedInstanceState)
	{
		super.U(savedInstanceState);

		// A null bundle means no saved state, so both ids keep their current values.
		if (savedInstanceState != null)
		{
			customerId = savedInstanceState.getString("customerId");
			customerIdentifier = savedInstanceState.getString("customerIdentifier");
		}
	}

	@Override
	public final View V(LayoutInflater inflater, ViewGroup container)
	{
        /* Configure the host activity. */
		MainActivity mainActivity = (MainActivity) listener;
		NavigationHelper.setupNavigation(mainActivity, false, false, 1);
		mainActivity.updateNavDrawerSelection(-1L, null);
		mainActivity.updateTabSelection(null);

        /* Create the view. */
		View view = inflater.inflate(R.layout.fragment_orders_history, container, false);

        /* Load the stored customer details. */
		customerId = GuestCheckoutStore.readString("customer_id", null);
		// These stored values overwrite whatever U restored from the bundle, so the ids always
		// come from GuestCheckoutStore once the view is created.
		customerIdentifier = GuestCheckoutStore.readString("customer_identifier", null);

		/* Obtain references. */
		coordinatorLayout = E().findViewById(R.id.fragment_coordinator_layout);
		parentLayout = view.findViewById(R.id.parent_layout);
		backButton = view.findViewById(R.id.icon1);
		toolbarTitle = view.findViewById(R.id.toolbar_title);
		actionTitle = view.findViewById(R.id.action_title);
		errorMessage = view.findViewById(R.id.error_message);
		progressBar = view.findViewById(R.id.progress_bar);
		ordersRecyclerView = view.findViewById(R.id.orders_recyclerview);

        /* Apply theming. */
		Context context1 = inflater.getContext();
		parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context1));
		backButton.setImageResource(R.drawable.icon_triangular_left);
		Context context = inflater.getContext();

		/* Set-up title text. */
		toolbarTitle.setText(com.bumptech.glide.e_2.f(R.string.orders));
		actionTitle.setText(com.bumptech.glide.e_2.f(R.string.toolbar_next_button));
		// The action title gets its text but stays hidden on this screen.
		actionTitle.setVisibility(View.GONE);

		/* Update typefaces. */
		toolbarTitle.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
		actionTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
		errorMessage.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

		/* Initialize recycler view. */
		ordersAdapter = new OrderHistoryAdapter(new ArrayList<>(), this);
		ordersAdapter.r(true);
		ordersRecyclerView.setAdapter(ordersAdapter);
		// A null item animator turns off RecyclerView's default change animations.
		ordersRecyclerView.setItemAnimator(null);
		ViewUtils.setupRecyclerView(1, ordersRecyclerView);

		/* Add item decoration. */
		DividerStyle style = DividerStyle.DEFAULT;
		// The style's single inset is passed as both inset arguments of the spacing decoration.
		float inset = style.inset;
		ordersRecyclerView.addItemDecoration(new SpacingDecoration(context, style.divider, inset, inset));

        /* Set-up listeners. */
		backButton.setOnClickListener(new ClickHandler(15, this));

		return view;
	}

	@Override
	public final void Y()
	{
		super.U = true;
		// Drops the reference taken in T.
		listener = null;
	}

	@Override
	public final void a0()
	{
		super.U = true;
		// Each reference is null-checked because it is only assigned after loadOrders or
		// showLoadError has run.
		if (null != pendingCall)
		{
			pendingCall.cancel();
		}

		if (null != noConnectionSnackbar)
		{
			noConnectionSnackbar.dismiss();
		}

		if (null != retrySnackbar)
		{
			retrySnackbar.dismiss();
		}
	}

	@Override
	public final void b0()
	{
		super.U = true;
		// Runs a fresh request every time b0 runs, using the ids held in the fields.
		loadOrders(customerId, customerIdentifier);
	}

	@Override
	public final void c0(Bundle outState)
	{
		// These keys match the ones U reads back.
		outState.putString("customerId", customerId);
		outState.putString("customerIdentifier", customerIdentifier);
	}

	/**
	 * Loads and dynamically adapts the content contained within
	 * {@link OrdersHistoryFragment} based on a customer's identifier.
	 *
	 * @param customerId         customer's id.
	 * @param customerIdentifier customer's identifier.
	 */
	public final void loadOrders(String customerId, String customerIdentifier)
	{
		// With no network the method stops here; the retry action carries the same ids with mode
		// 0.
		if (!ApptonizeApplication.instance.isNetworkConnected())
		{
			Snackbar snackbar = SnackbarHelper.make(
					coordinatorLayout,
					com.bumptech.glide.e_2.f(R.string.snackbar_no_connection),
					-2
			);
			snackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new PairClickListener(
					this,
					customerId,
					customerIdentifier,
					0
			));
			noConnectionSnackbar = snackbar;
			snackbar.show();
			return;
		}

		// The list and error are hidden only when the progress bar exists and is not already
		// showing, so repeated calls don't toggle views again.
		if (null != progressBar && progressBar.getVisibility() != View.VISIBLE)
		{
			ordersRecyclerView.setVisibility(View.GONE);
			errorMessage.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
		}

		// Each call replaces pendingCall, so a0 cancels only the most recent request.
		pendingCall = AppUtils.createApiService(0, false)
				.getOrders(customerId, customerIdentifier);
		pendingCall.enqueue(new RequestCallback(
				this,
				customerId,
				customerIdentifier,
				2
		));
	}

	/**
	 * Shows the error state and a retry snackbar when requesting the
	 * orders fails.
	 *
	 * @param customerId         optional customer's id.
	 * @param customerIdentifier optional customer's identifier.
	 * @param serverResponse     error messages of the response, or null.
	 */
	public static void showLoadError(OrdersHistoryFragment fragment, String customerId, String customerIdentifier, String[] serverResponse)
	{
		// A null response falls back to the generic string; otherwise the messages are joined, so
		// {"A","B"} becomes "A,\nB".
		fragment.errorMessage.setText((null == serverResponse) ? com.bumptech.glide.e_2.f(R.string.orders_load_failed) :
				TextUtils.join(",\n", serverResponse));
		fragment.ordersRecyclerView.setVisibility(View.GONE);
		fragment.errorMessage.setVisibility(View.VISIBLE);

		/* Create snackbar. */
		Snackbar snackbar = SnackbarHelper.make(
				fragment.coordinatorLayout,
				com.bumptech.glide.e_2.f(R.string.snackbar_request_cannot_be_processed),
				-2
		);
		// Mode 1 separates this retry from the no-connection retry, which uses mode 0.
		snackbar.setAction(com.bumptech.glide.e_2.f(R.string.snackbar_retry), new PairClickListener(
				fragment,
				customerId,
				customerIdentifier,
				1
		));
		// Stored so a0 can dismiss it when needed.
		fragment.retrySnackbar = snackbar;
		snackbar.show();
	}

	/**
	 * Toggle the status between empty state and non-empty state.
	 *
	 * @param state if true indicates that there are no orders.
	 */
	public static void toggleEmptyState(OrdersHistoryFragment fragment, boolean state)
	{
		// False shows the list; true hides it and shows the empty-orders text in errorMessage.
		if (!state)
		{
			fragment.errorMessage.setVisibility(View.GONE);
			fragment.ordersRecyclerView.setVisibility(View.VISIBLE);
		}
		else
		{
			fragment.ordersRecyclerView.setVisibility(View.GONE);
			fragment.errorMessage.setText(com.bumptech.glide.e_2.f(R.string.empty_orders));
			fragment.errorMessage.setVisibility(View.VISIBLE);
		}
	}
}
