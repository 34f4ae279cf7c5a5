// Stands in for BaseDrawerItem's view holder (materialdrawer) under its renamed name.
package zb;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DrawerItemViewHolder extends RecyclerView.ViewHolder {
    public final View view;

    public DrawerItemViewHolder(View view) {
        super(view);
        this.view = view;
    }
}
