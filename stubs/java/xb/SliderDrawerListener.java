// Stands in for the DrawerLayout listener that materialdrawer's DrawerBuilder registers, under its
// renamed name: the soft keyboard is hidden when the drawer opens.
package xb;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.drawerlayout.widget.DrawerLayout;

public final class SliderDrawerListener implements DrawerLayout.DrawerListener {
    public final DrawerBuilder builder;

    public SliderDrawerListener(DrawerBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        InputMethodManager manager = (InputMethodManager) drawerView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(drawerView.getWindowToken(), 0);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
