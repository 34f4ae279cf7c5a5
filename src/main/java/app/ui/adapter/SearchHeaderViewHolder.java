/*
 * Sets up the drawer header row: it loads the back and close icons and attaches a NavClickListener
 * to each, with action 0 for back and 1 for close.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import app.receiver.ColorLoader;
import app.receiver.DrawableLoader;
import app.briritia.briritia.R;
import recycler.BaseViewHolder;

/**
 * ViewHolder for the drawer header with a back and a close button.
 */
public final class SearchHeaderViewHolder extends BaseViewHolder
{
    public final ImageButton backButton;
    public final ImageButton closeButton;
    public final DrawerAdapter parent;

    public SearchHeaderViewHolder (DrawerAdapter parent, View itemView)
    {
        super(itemView);

        this.parent = parent;

        backButton = (ImageButton) itemView.findViewById(R.id.back_icon);
        closeButton = (ImageButton) itemView.findViewById(R.id.close_icon);
        Context context = backButton.getContext();
        Object lock = ColorLoader.lock;
        // mutate gives each button its own drawable state, so later changes to one icon do not
        // reach other users of the same resource.
        backButton.setImageDrawable(DrawableLoader.load(context, R.drawable.icon_menu_backward).mutate());
        closeButton.setImageDrawable(DrawableLoader.load(closeButton.getContext(), R.drawable.icon_menu_close).mutate());

        backButton.setOnClickListener(new NavClickListener(this, 0));
        closeButton.setOnClickListener(new NavClickListener(this, 1));
    }
}
