// Stands in for androidx.recyclerview.widget.RecyclerView.ViewHolder (recyclerview 1.2.1) under its
// renamed name: the real view holder, with the renamed fields and methods the app uses.
package k2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class i1_2 extends RecyclerView.ViewHolder {
    /** itemView. */
    public final View a;

    public i1_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    /** getAdapterPosition(). */
    public final int c() {
        return getAdapterPosition();
    }
}
