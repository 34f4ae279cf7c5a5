// Stands in for androidx.recyclerview.widget.RecyclerView.ViewHolder (recyclerview 1.2.1) under the
// second name the app gives it. It is the same view holder as k2.i1_2, which it extends, so holders
// of both names go into either adapter base.
package recycler;

import android.view.View;

public abstract class BaseViewHolder extends k2.i1_2 {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
