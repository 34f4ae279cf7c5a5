/*
 * Shows one category as an image with its name, and serves as the base of LineProductViewHolder.
 * The constructor fixes the image's aspect ratio and the title font, and sets a ClickDispatcher on
 * the whole item. bind takes the Category at the position from the adapter's items and applies
 * tweaks for the page layout. It then hides the title and starts the image load with
 * ImageLoadListener in mode 0, which shows the title again after success or failure.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.briritia.briritia.R;
import app.core.AppConfigHelper;
import app.dialogs.ClickDispatcher;
import app.briritia.briritia.app.model.gson.startup.CategoryPageLayout;
import com.bumptech.glide.c_2;
import catalog.Category;
import recycler.BaseViewHolder;
import fonts.FontUtils;
import fonts.FontWeight;
import androidx.constraintlayout.widget.ConstraintSet;

/**
 * ViewHolder for a category item with an image and a title.
 */
public class ProductCardViewHolder extends BaseViewHolder
{
    public static final int CARD_VIEW_TYPE;

    public final RelativeLayout parentLayout;
    public final ImageView imageView;
    public final TextView titleText;
    public final CategoryAdapter adapter;


    static
    {
        CARD_VIEW_TYPE = 0;
    }

    public ProductCardViewHolder (CategoryAdapter adapter, View itemView)
    {
        super(itemView);

        this.adapter = adapter;

        parentLayout = (RelativeLayout) itemView.findViewById(R.id.parent_layout);

        ConstraintLayout constraintLayout = itemView.findViewById(R.id.image_container);
        ConstraintSet set= new ConstraintSet();

        // clone copies the container's existing constraints, so applyTo changes only the image's
        // dimension ratio, which is read from AppConfigHelper.
        set.clone(constraintLayout);

        set.setDimensionRatio(R.id.image, AppConfigHelper.getCategoryImageRatioFormatted());

        set.applyTo(constraintLayout);

        imageView = (ImageView) itemView.findViewById(R.id.image);
        titleText = (TextView) itemView.findViewById(R.id.title);

        this.titleText.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        itemView.setOnClickListener(new ClickDispatcher(1, this));
    }

    public void bind (int position)
    {
        final CategoryAdapter adapter = this.adapter;
        final Category category = (Category) adapter.items.get(position);

        // Neither branch resets what the other sets; both depend only on the configured page
        // layout, not on the item.
        if (AppConfigHelper.getCategoryPageLayout() == CategoryPageLayout.CATEGORYPAGE_2)
        {
            titleText.setMaxLines(2);
        }

        else if (AppConfigHelper.getCategoryPageLayout() == CategoryPageLayout.CATEGORYPAGE_3 || AppConfigHelper.getCategoryPageLayout() == CategoryPageLayout.CATEGORYPAGE_5)
        {
            RelativeLayout parentLayout = this.parentLayout;
            ViewGroup.MarginLayoutParams parentParams = (ViewGroup.MarginLayoutParams) parentLayout.getLayoutParams();

            // All four margins get the value f_2.c returns for 8.0.
            parentParams.setMargins((int) com.bumptech.glide.f_2.c(8.0F), (int) com.bumptech.glide.f_2.c(8.0F), (int) com.bumptech.glide.f_2.c(8.0F), (int) com.bumptech.glide.f_2.c(8.0F));

            parentLayout.setLayoutParams(parentParams);
        }

        // 4 is View.INVISIBLE, so the title keeps its space but stays hidden until
        // ImageLoadListener places it and shows it.
        titleText.setVisibility(4);

        ImageView imageView = this.imageView;
        c_2.d(imageView.getContext()).v(category.getImgUrlSmall()).T(new ImageLoadListener(this, category, 0)).O_2(CategoryAdapter.buildImageOptions(adapter)).R(imageView);
    }
}
