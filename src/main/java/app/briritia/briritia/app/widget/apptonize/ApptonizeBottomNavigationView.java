package app.briritia.briritia.app.widget.apptonize;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.core.AppConfigHelper;

import u6.BottomNavBase;

/**
 * The app's bottom bar: the tab bar colour of the layout, icons and labels in the main colour
 * when checked and in the inactive icon colour otherwise, labels always shown.
 */
public class ApptonizeBottomNavigationView extends BottomNavBase {

    public ApptonizeBottomNavigationView(Context context) {
        super(context);
    }

    public ApptonizeBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyStyle(Context context) {
        setBackgroundColor(AppConfigHelper.getTabBarColor(context));
        int[][] states = {{android.R.attr.state_checked}, {}};
        int[] colors = {AppConfigHelper.getMainColor(context), AppConfigHelper.getRegularIconsColor(context)};
        ColorStateList tint = new ColorStateList(states, colors);
        setItemIconTintList(tint);
        setItemTextColor(tint);
        setLabelVisibilityMode(BottomNavigationView.LABEL_VISIBILITY_LABELED);
    }
}
