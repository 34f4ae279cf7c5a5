/*
 * Handles the two buttons of the drawer header: action 0 steps back one menu level, and any other
 * action closes the drawer. Both ignore a click when the holder has no adapter position, when the
 * adapter has no listener, or while the drawer is in transition.
 */
package app.ui.adapter;

import android.view.View;

import java.util.ArrayList;

import ui.navdrawer.CategoryListener;
import ui.navdrawer.NavigationDrawer;

public final class NavClickListener implements View.OnClickListener
{
    public final int action;
    public final SearchHeaderViewHolder holder;

    public NavClickListener (SearchHeaderViewHolder holder, int action)
    {
        this.action = action;

        this.holder = holder;
    }

    @Override
    public final void onClick (View view)
    {
        switch (action)
        {
            case 0:
            {
                SearchHeaderViewHolder holder = this.holder;

                if (holder.getAdapterPosition() != -1)
                {
                    CategoryListener listener = holder.parent.listener;

                    if (listener != null)
                    {
                        // Throws ClassCastException if the adapter's listener is any other kind of
                        // CategoryListener.
                        NavigationDrawer drawer = (NavigationDrawer) listener;

                        if (!drawer.inTransition)
                        {
                            // The current menu is popped first so that peek returns the parent
                            // level, which animateMenuSwap then shows; only this back path passes
                            // true.
                            drawer.menuStack.pop();

                            drawer.animateMenuSwap((ArrayList) drawer.menuStack.peek(), true);
                        }
                    }
                }

                return;
            }

            default:
            {
                SearchHeaderViewHolder holder = this.holder;

                if (holder.getAdapterPosition() != -1)
                {
                    CategoryListener listener = holder.parent.listener;

                    if (listener != null)
                    {
                        NavigationDrawer drawer = (NavigationDrawer) listener;

                        if (!drawer.inTransition)
                        {
                            drawer.closeDrawer();
                        }
                    }
                }

                return;
            }
        }
    }
}
