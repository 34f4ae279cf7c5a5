/*
 * View holder for a loading row. Each of the three constructors only finds progress_bar and makes
 * it visible. The variant and tag arguments have no effect on the row.
 */
package app.ui.adapter;

import android.view.View;

import app.briritia.briritia.R;
import recycler.BaseViewHolder;
import progress.ProgressIndicator;

public final class ProgressHolder extends BaseViewHolder {
    public ProgressHolder(View container, int variant) {
        super(container);
        ProgressIndicator progressIndicator = container.findViewById(R.id.progress_bar);
        progressIndicator.setVisibility(View.VISIBLE);
    }

    public ProgressHolder(View container, Object tag) {
        super(container);
        ProgressIndicator progressIndicator = container.findViewById(R.id.progress_bar);
        progressIndicator.setVisibility(View.VISIBLE);
    }

    public ProgressHolder(View container) {
        super(container);
        ProgressIndicator progressIndicator = container.findViewById(R.id.progress_bar);
        progressIndicator.setVisibility(View.VISIBLE);
    }
}
