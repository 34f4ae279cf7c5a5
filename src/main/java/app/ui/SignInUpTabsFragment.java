/*
 * Screen that shows sign-in and sign-up as tabs of a ViewPager2, built through newInstance with a
 * nav drawer id, the action to follow and a guest-order flag. These three values travel under
 * fixed keys. U reads them from saved state when present, otherwise from the arguments, and c0
 * writes them back under the same keys. V adapts the MainActivity chrome and builds the
 * TabPagerAdapter and TabLayoutMediator, which X later detaches and clears.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.k1_2;
import androidx.viewpager2.widget.ViewPager2;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.BottomBarMenuType;
import app.briritia.briritia.app.model.gson.startup.StartupUrls;

import app.core.AppConfigHelper;
import c3.SignInUpListener;
import com.bumptech.glide.c_2;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import ab.CompatUtils;
import fonts.FontUtils;
import fonts.FontWeight;
import app.clicks.ClickHandler;
import z.TabConfigStrategy;
import com.google.android.material.tabs.TabLayoutMediator;
import text.TextFormatter;

/**
 * Shows sign in and sign up as tabs of a ViewPager2.
 */
// 用于登录和注册的 TabsFragment
public class SignInUpTabsFragment extends androidx.fragment.app.u_2 implements LoginCallback, EmptyMarker {

    // region Constants

    public static final int DEFAULT_VALUE = 0;

    // endregion

    // region Factory

    public static SignInUpTabsFragment newInstance(long selectedNavDrawerId, AccountMenuAction actionAfter, boolean isOrderAsAGuestPossible) {

        SignInUpTabsFragment fragment = new SignInUpTabsFragment();

        Bundle args = new Bundle();
        args.putLong("selectedNavDrawerId", selectedNavDrawerId);
        // actionAfter is stored as a Serializable, so U has to cast it back to AccountMenuAction.
        args.putSerializable("actionAfter", actionAfter);
        args.putBoolean("isOrderAsAGuestPossible", isOrderAsAGuestPossible);
        // The argument Bundle is handed to o0; U later reads the same three keys back.
        fragment.o0(args);
        return fragment;
    }

    // endregion

    // region Attributes

    public ImageButton backButton;
    public RelativeLayout rootLayout;
    public FrameLayout toolbarWrapper;
    public ConstraintLayout tabContainer;
    public ImageView logoImage;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    /**
     * Bound in T, cleared in Y, and cast to MainActivity in V.
     */
    public SignInUpListener listener;

    public long navDrawerId;
    public TabLayoutMediator tabMediator;
    public AccountMenuAction actionAfter;
    public boolean guestOrderPossible;

    // endregion

    // region Override Methods

    @Override
    public final void T(Context ctx) {
        super.T(ctx);

        // Casts the result of E() to SignInUpListener. A failed cast is recorded in Crashlytics
        // and rethrown with a message naming the interface the host must implement.
        try {
            this.listener = (SignInUpListener) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);

            throw new ClassCastException(E().toString() + " must implement " + SignInUpListener.class.getSimpleName());
        }
    }

    @Override
    public final void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);
        // Saved state takes priority over the arguments, so values written by c0 win after
        // recreation. The keys must stay identical in newInstance, U and c0.
        if (savedInstanceState != null) {
            navDrawerId = savedInstanceState.getLong("selectedNavDrawerId");
            actionAfter = (AccountMenuAction) savedInstanceState.getSerializable("actionAfter");
            guestOrderPossible = savedInstanceState.getBoolean("isOrderAsAGuestPossible");
        } else {
            Bundle arguments = this.x;
            // Without saved state the arguments are required; a fragment created without
            // newInstance ends in this IllegalArgumentException.
            if (arguments == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }

            navDrawerId = arguments.getLong("selectedNavDrawerId");
            actionAfter = (AccountMenuAction) this.x.getSerializable("actionAfter");
            guestOrderPossible = this.x.getBoolean("isOrderAsAGuestPossible");
        }
    }

    @Override
    public final View V(LayoutInflater inflater, ViewGroup container) {
        // adapt UI
        MainActivity activity = (MainActivity) this.listener;
        // The drawer is locked only when actionAfter is not OPEN_HOMEPAGE and the bottom bar
        // adapter exists and has a MENU entry. For OPEN_HOMEPAGE the drawer stays unlocked and the
        // bottom bar is hidden.
        activity.setDrawerLocked(
                this.actionAfter != AccountMenuAction.OPEN_HOMEPAGE
                        && activity.bottomNavAdapter != null
                        && activity.bottomNavAdapter.hasMenuType(BottomBarMenuType.MENU)
        );
        activity.setBottomNavVisible(this.actionAfter != AccountMenuAction.OPEN_HOMEPAGE);
        activity.setDrawerTabState(1);
        activity.updateNavDrawerSelection(navDrawerId, StartupUrls.URL_ACCOUNT);
        activity.updateTabSelection(BottomBarMenuType.PROFILE);

        // inflate view
        View view = inflater.inflate(R.layout.fragment_tabs_sign_in_up, container, false);

        // cast views
        rootLayout = view.findViewById(R.id.parent_layout);
        tabContainer = view.findViewById(R.id.tab_layout_container);
        toolbarWrapper = view.findViewById(R.id.toolbar_wrapper);
        logoImage = view.findViewById(R.id.logo_image);
        backButton = view.findViewById(R.id.tab_back_icon);
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tab_layout);
        // adapt views
        Context ctx = inflater.getContext();
        rootLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(ctx));
        backButton.setImageResource(R.drawable.icon_triangular_left);

        // use type B toolbar and logo if needed
        if (AppConfigHelper.isOpeningPageTypeB()) {
            this.toolbarWrapper.setVisibility(View.VISIBLE);
            this.backButton.setVisibility(View.GONE);
        } else {
            this.toolbarWrapper.setVisibility(View.GONE);
            this.backButton.setVisibility(View.VISIBLE);
        }
        // tab layout
        tabContainer.setBackgroundColor(AppConfigHelper.getTopBarColor(ctx));
        tabLayout.setBackgroundColor(AppConfigHelper.getTopBarColor(ctx));
        // The first argument is the normal tab text color. The selected color is derived from the
        // same top bar text color by CompatUtils.darkenColor with 0.85.
        tabLayout.setTabTextColors(
                AppConfigHelper.getTopBarTextColor(ctx),
                CompatUtils.darkenColor(0.85F, AppConfigHelper.getTopBarTextColor(ctx)));
        tabLayout.setSelectedTabIndicatorColor(AppConfigHelper.getMainColor(ctx));
        // adapt Logo
        if (AppConfigHelper.isOpeningPageTypeB()) {
            // show logo with glide
            String logoUrl = AppConfigHelper.getLogoUrl();
            // The logo load chain runs only for a non-null, non-blank URL; otherwise logoImage
            // stays as inflated.
            if (logoUrl != null && !logoUrl.trim().isEmpty()) {
                c_2.d(logoImage.getContext())
                        .v(logoUrl)
                        .O_2(new q4.f_2()
                                .l()
                                .h()
                                .g(e4.q_2.a))
                        .R(logoImage);
            }
        }

        // adapt viewpager contents
        androidx.fragment.app.r0_2 fm = F();
        k1_2 lifecycleOwner = this.f0_3;
        // Throws when f0_3 is null, the case described in the message.
        if (lifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        lifecycleOwner.c();

        // The adapter gets this fragment, the manager from F() and lifecycleOwner.v. Page 0 is
        // then selected without animation, and one neighbouring page is kept alive offscreen.
        TabPagerAdapter adapter = new TabPagerAdapter(this, fm, lifecycleOwner.v, 0);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(DEFAULT_VALUE, false);
        viewPager.setOffscreenPageLimit(1);

        // attach comes after setAdapter because the mediator builds its tabs from the pager's
        // adapter.
        tabMediator = new TabLayoutMediator(tabLayout, viewPager, new TabConfigStrategy(6));
        tabMediator.attach();
        // use font
        TextFormatter.applyFont(tabLayout, FontUtils.getTypeface(FontWeight.MEDIUM));

        // add on click listeners
        backButton.setOnClickListener(new ClickHandler(17, this));

        return view;
    }

    /**
     * Reverses V's tab setup by detaching and dropping the mediator, then removing the adapter.
     * tabMediator must be non-null, so this relies on V having run.
     */
    @Override
    public final void X() {
        U = true;
        tabMediator.detach();
        tabMediator = null;
        viewPager.setAdapter(null);
    }

    @Override
    public final void Y() {
        U = true;
        this.listener = null;
    }

    /**
     * Writes the three values under the keys U reads when saved state is present.
     */
    @Override
    public final void c0(Bundle outState) {
        outState.putLong("selectedNavDrawerId", navDrawerId);
        outState.putSerializable("actionAfter", actionAfter);
        outState.putBoolean("isOrderAsAGuestPossible", guestOrderPossible);
    }

    // endregion
}
