/*
 * Shows a popup menu for the registration fragment when a touch ends. Mode 0 anchors a gender menu
 * to the fragment's gender container, and any other mode anchors a customer-type menu to its
 * customer-type container. Item clicks go to a MenuItemClickListener built with the same fragment
 * and 0 or 1, which tells it which menu fired.
 */
package app.ui;

import android.content.Context;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import app.briritia.briritia.R;

public final class MenuTouchListener implements View.OnTouchListener {
    public final RegisterFragment fragment;
    public final Context context;
    /**
     * Set at construction: 0 gives the gender menu, and every other value gives the customer-type
     * menu.
     */
    public final int mode;

    public MenuTouchListener(RegisterFragment fragment, Context context, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0:
                // Events before ACTION_UP are consumed with true, because consuming ACTION_DOWN
                // keeps Android delivering the rest of the gesture, so the menu opens once, on
                // release.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }

                PopupMenu genderMenu = new PopupMenu(context, fragment.genderContainer);

                // Each gender item is added only when its guarding string is non-empty, so this
                // menu can hold zero, one or two items, with ids 1 and 2.
                if (!com.bumptech.glide.e_2.f(R.string.gender_male).isEmpty()) {
                    genderMenu.getMenu().add(Menu.NONE, 1, 1, com.bumptech.glide.e_2.f(R.string.gender_female));
                }

                if (!com.bumptech.glide.e_2.f(R.string.gender_female).isEmpty()) {
                    genderMenu.getMenu().add(Menu.NONE, 2, 2, com.bumptech.glide.e_2.f(R.string.gender_male));
                }

                genderMenu.setOnMenuItemClickListener(new MenuItemClickListener(
                        fragment,
                        0
                ));
                genderMenu.show();
                return true;
            default:
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }

                PopupMenu customerTypeMenu = new PopupMenu(context, fragment.customerTypeContainer);
                customerTypeMenu.getMenu().add(Menu.NONE, 1, 1, com.bumptech.glide.e_2.f(R.string.personal));
                customerTypeMenu.getMenu().add(Menu.NONE, 2, 2, com.bumptech.glide.e_2.f(R.string.business));
                customerTypeMenu.setOnMenuItemClickListener(new MenuItemClickListener(
                        fragment,
                        1
                ));
                customerTypeMenu.show();
                return true;
        }
    }
}
