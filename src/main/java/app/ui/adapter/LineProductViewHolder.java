/*
 * Shows one category in list style, with a bold title and a divider under the image tinted in the
 * main color. bind hides both, adjusts them for the configured category page layout, and starts
 * the image load with ImageLoadListener in mode 1, which shows them again once the load ends.
 */
package app.ui.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.briritia.briritia.R;
import app.core.AppConfigHelper;
import app.briritia.briritia.app.model.gson.startup.CategoryPageLayout;
import com.bumptech.glide.c_2;
import catalog.Category;
import fonts.FontUtils;
import fonts.FontWeight;

/**
 * ViewHolder for a category item with a bold title and a divider line.
 */
public final class LineProductViewHolder extends ProductCardViewHolder
{
    public final View divider;
    public final CategoryAdapter adapter8;

    public LineProductViewHolder (CategoryAdapter adapter, View itemView)
    {
        super(adapter, itemView);

        adapter8 = adapter;

        divider = itemView.findViewById(R.id.line);

        titleText.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        divider.setBackgroundColor(AppConfigHelper.getMainColor(divider.getContext()));
    }

    @Override
    public final void bind (int index)
    {
        // This bind replaces the base bind without calling it, so the ProductCardViewHolder rules
        // for margins and max lines do not apply here.
        final CategoryAdapter adapter = adapter8;
        final Category category = (Category) adapter.items.get(index);

        titleText.setVisibility(View.INVISIBLE);
        divider.setVisibility(View.INVISIBLE);

        if (AppConfigHelper.getCategoryPageLayout() == CategoryPageLayout.CATEGORYPAGE_4)
        {
            titleText.setAllCaps(true);
        }

        else if (AppConfigHelper.getCategoryPageLayout() == CategoryPageLayout.CATEGORYPAGE_7)
        {
            titleText.setMaxLines(2);
            titleText.setGravity(Gravity.CENTER);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) divider.getLayoutParams();
            // -1 is RelativeLayout.TRUE, so the divider is centered horizontally under the
            // centered two-line title.
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);

            divider.setLayoutParams(params);
        }

        ImageView imageView = this.imageView;
        // Mode 1 makes the listener treat this holder as a LineProductViewHolder.
        c_2.d(imageView.getContext()).v(category.getImgUrlSmall()).T(new ImageLoadListener(this, category, 1)).O_2(CategoryAdapter.buildImageOptions(adapter)).R(imageView);
    }
}
