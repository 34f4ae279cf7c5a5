// Stands in for com.mikepenz.materialdrawer.DrawerBuilder (materialdrawer) under its renamed name.
// The app builds the drawer itself from these settings (its build step is inlined in the app), so
// this holds the settings and the views and adapters that step creates, with the library's
// defaults.
package xb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.materialize.view.ScrimInsetsRelativeLayout;

import java.util.ArrayList;

public class DrawerBuilder {
    /** Set once build has run; a builder may be built only once. */
    public boolean used;
    public Activity activity;
    public ViewGroup rootView;
    public DrawerLayout drawerLayout;
    public ScrimInsetsRelativeLayout sliderLayout;
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;
    public RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
    /** A view shown in the slider instead of the item list. */
    public View customView;
    /** -1 picks the material drawer width. */
    public int drawerWidth = -1;
    public Integer drawerGravity = 8388611;
    public Boolean displayBelowStatusBar;
    public boolean translucentStatusBar = true;
    public int sliderBackgroundColorRes = -1;
    public int sliderBackgroundDrawableRes = -1;
    public ArrayList stickyDrawerItems = new ArrayList();
    public View stickyHeaderView;
    public View stickyFooterView;
    public boolean stickyFooterShadow = true;
    public View stickyFooterShadowView;
    /** The listener called when an item is clicked. */
    public Object itemClickListener;
    public final qb.ItemAdapter itemAdapter = new qb.ItemAdapter();
    public final pb.FastAdapter adapter = new pb.FastAdapter(itemAdapter);
}
