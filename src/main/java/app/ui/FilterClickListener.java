/*
 * Click listener that switches the preview type of a ProductListFragment. kind selects an entry of
 * AppConfigHelper.getAvailableViews2(), and that entry goes to applyPreviewType with the stored
 * context and false.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.core.AppConfigHelper;

// Applies one of the available views of the products overview on click
public final class FilterClickListener implements View.OnClickListener {
    public final int kind;
    public final ProductListFragment owner;
    public final Context context;

    public FilterClickListener(ProductListFragment owner, Context context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 to 5 use the same array index; any other kind, e.g. 6 or 9, uses index 6. The
        // array must have at least kind+1 entries, and at least 7 for the default branch, or
        // ArrayIndexOutOfBoundsException is thrown. The array is fetched again on every click.
        switch (this.kind) {
            case 0:
                this.owner.applyPreviewType(AppConfigHelper.getAvailableViews2()[0], this.context, false);
                break;
            case 1:
                this.owner.applyPreviewType(AppConfigHelper.getAvailableViews2()[1], this.context, false);
                break;
            case 2:
                this.owner.applyPreviewType(AppConfigHelper.getAvailableViews2()[2], this.context, false);
                break;
            case 3:
                this.owner.applyPreviewType(AppConfigHelper.getAvailableViews2()[3], this.context, false);
                break;
            case 4:
                this.owner.applyPreviewType(AppConfigHelper.getAvailableViews2()[4], this.context, false);
                break;
            case 5:
                this.owner.applyPreviewType(AppConfigHelper.getAvailableViews2()[5], this.context, false);
                break;
            default:
                this.owner.applyPreviewType(AppConfigHelper.getAvailableViews2()[6], this.context, false);
        }
    }
}
