/*
 * Fragment that shows a product's images full screen in a ViewPager2, with a dots indicator and a
 * close button. T casts E() to ProductImagesHost and keeps it as callback. U reads the image list
 * and start page from saved state, or else from the bundle in x. V casts callback to MainActivity,
 * sets up navigation and builds the pager. c0 writes the list and the current page back under the
 * same keys, so a recreated fragment reopens on the page last shown.
 */
package productpage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.clicks.ClickHandler;
import app.core.AppConfigHelper;
import app.ui.NavigationHelper;
import app.ui.adapter.ProductImageAdapter;
import helpers.SnackbarHelper;
import hosts.ProductImagesHost;
import listeners.ImageClickListener;

import java.util.ArrayList;

public class ProductImagesFragment extends androidx.fragment.app.u_2 {

    public ViewPager2 viewPager;
    public ProductImageAdapter imageAdapter;
    public DotsIndicator dotsIndicator;
    public ImageButton closeButton;
    public ProductImagesHost callback;
    /**
     * Filled in U from the "productImages" key, passed to the adapter in V, and written back
     * unchanged in c0.
     */
    public ArrayList productImages;
    /**
     * Read from "viewpagerPosition"; Bundle.getInt returns 0 when the key is absent, so the viewer
     * then opens on the first image.
     */
    public int initialPosition = 0;

    @Override
    public final void T(Context context) {
        super.T(context);
        // A host that does not implement ProductImagesHost is recorded in Crashlytics, then
        // rethrown with a message naming the required interface.
        try {
            callback = (ProductImagesHost) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString()
                    + " must implement " + ProductImagesHost.class.getSimpleName());
        }
    }

    @Override
    public final void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);
        Bundle args;
        // Saved state takes priority over the arguments, so after recreation the page stored by c0
        // wins over the original start position. Without either bundle, U throws
        // IllegalArgumentException.
        if (savedInstanceState != null) {
            args = savedInstanceState;
        } else {
            args = this.x;
            if (args == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }
        }
        productImages = args.getParcelableArrayList("productImages");
        initialPosition = args.getInt("viewpagerPosition");

    }

    @Override
    public final View V(LayoutInflater inflater, ViewGroup container) {
        // Requires the host to be a MainActivity; any other host throws ClassCastException here.
        // The nav drawer selection is then cleared with -1L and null, and the tab selection with
        // null.
        final MainActivity activityCallbacks = (MainActivity) callback;
        NavigationHelper.setupNavigation(activityCallbacks, false, false, 1);
        activityCallbacks.updateNavDrawerSelection(-1L, null);
        activityCallbacks.updateTabSelection(null);
        View v = inflater.inflate(R.layout.fragment_productpage_images_viewer, container, false);
        closeButton = v.findViewById(R.id.close_icon);
        viewPager = v.findViewById(R.id.view_pager);
        dotsIndicator = v.findViewById(R.id.view_pager_dots_indicator);
        Context context = inflater.getContext();
        closeButton.setImageResource(SnackbarHelper.getCloseIcon());
        dotsIndicator.setSelectedDotColor(AppConfigHelper.getAccentColor(context));
        imageAdapter = new ProductImageAdapter(productImages);
        imageAdapter.setOnItemClickListener(new ImageClickListener(3, this));
        viewPager.setAdapter(imageAdapter);
        // Passing false jumps straight to the start page without a scroll animation; an offscreen
        // limit of 1 keeps one neighbouring page on each side.
        viewPager.setCurrentItem(initialPosition, false);
        viewPager.setOffscreenPageLimit(1);
        dotsIndicator.setViewPager2(viewPager);
        // The dots are hidden when imageAdapter.a() is 1 or less, and shown otherwise.
        dotsIndicator.setVisibility(imageAdapter.a() <= 1 ? View.GONE : View.VISIBLE);
        closeButton.setOnClickListener(new ClickHandler(22, this));

        return v;
    }

    @Override
    public final void X() {
        U = true;
    }

    @Override
    public final void c0(Bundle outState) {
        // Stores the same list under the key U reads, so it round-trips through recreation.
        outState.putParcelableArrayList("productImages", productImages);
        // Writes back the page currently shown, or the opening position when there is no pager.
        outState.putInt("viewpagerPosition",
                viewPager != null ? viewPager.getCurrentItem() : initialPosition);
    }
}
