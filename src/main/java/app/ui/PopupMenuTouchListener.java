/*
 * Touch handler that opens a popup menu anchored to a field of one of four fragments, picked by
 * type. Type 0 is the guest address gender, 1 the business customer type, 2 the guest address edit
 * gender, and any other value the personal details gender. The owner is cast to that branch's
 * fragment class, so type and owner must match or a ClassCastException follows. The chosen item
 * goes to PopupMenuItemListener, with index 0, 1 or 2, or to AccountTypeMenuListener.
 */
package app.ui;

import android.content.Context;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import app.briritia.briritia.R;

public final class PopupMenuTouchListener implements View.OnTouchListener {

    public final androidx.fragment.app.u_2 owner;
    public final Context context;
    public final int type;

    public PopupMenuTouchListener(androidx.fragment.app.u_2 owner, Context context, int type) {
        this.type = type;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (type) {
            case 0 -> {
                AddGuestAddressFragment fragment = (AddGuestAddressFragment) owner;
                // Acting only on ACTION_UP opens one menu per tap, rather than one for each down
                // or move event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    PopupMenu popupMenu = new PopupMenu(context, fragment.genderContainer);
                    // Each gender item sits behind its own emptiness check on a string resource,
                    // so the menu can end up with two, one or no items. Items use ids 1 and 2 with
                    // matching order values.
                    if (!com.bumptech.glide.e_2.f(R.string.gender_male).isEmpty())
                        popupMenu.getMenu().add(Menu.NONE, 1, 1, com.bumptech.glide.e_2.f(R.string.gender_female));
                    if (!com.bumptech.glide.e_2.f(R.string.gender_female).isEmpty())
                        popupMenu.getMenu().add(Menu.NONE, 2, 2, com.bumptech.glide.e_2.f(R.string.gender_male));

                    popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(0, fragment));

                    popupMenu.show();
                }
            }
            case 1 -> {
                BusinessDetailsFragment fragment = (BusinessDetailsFragment) owner;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    PopupMenu popupMenu = new PopupMenu(context, fragment.customerTypeContainer);
                    // The customer type menu always offers both items: id 1 personal and id 2
                    // business. The chosen item goes to AccountTypeMenuListener with the context.
                    popupMenu.getMenu().add(Menu.NONE, 1, 1, com.bumptech.glide.e_2.f(R.string.personal));
                    popupMenu.getMenu().add(Menu.NONE, 2, 2, com.bumptech.glide.e_2.f(R.string.business));

                    popupMenu.setOnMenuItemClickListener(new AccountTypeMenuListener(fragment, context));

                    popupMenu.show();
                }
            }
            case 2 -> {
                EditGuestAddressFragment fragment = (EditGuestAddressFragment) owner;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    PopupMenu popupMenu = new PopupMenu(context, fragment.genderContainer);
                    if (!com.bumptech.glide.e_2.f(R.string.gender_male).isEmpty())
                        popupMenu.getMenu().add(Menu.NONE, 1, 1, com.bumptech.glide.e_2.f(R.string.gender_female));
                    if (!com.bumptech.glide.e_2.f(R.string.gender_female).isEmpty())
                        popupMenu.getMenu().add(Menu.NONE, 2, 2, com.bumptech.glide.e_2.f(R.string.gender_male));

                    popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(1, fragment));

                    popupMenu.show();
                }
            }
            default -> {
                PersonalDetailsFragment fragment = (PersonalDetailsFragment) owner;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    PopupMenu popupMenu = new PopupMenu(context, fragment.genderContainer);
                    if (!com.bumptech.glide.e_2.f(R.string.gender_male).isEmpty())
                        popupMenu.getMenu().add(Menu.NONE, 1, 1, com.bumptech.glide.e_2.f(R.string.gender_female));
                    if (!com.bumptech.glide.e_2.f(R.string.gender_female).isEmpty())
                        popupMenu.getMenu().add(Menu.NONE, 2, 2, com.bumptech.glide.e_2.f(R.string.gender_male));

                    popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(2, fragment));

                    popupMenu.show();
                }
            }
        }
        // Every event returns true, including ones that open nothing, so the touch is consumed and
        // the view's own touch handling does not run.
        return true;
    }
}
