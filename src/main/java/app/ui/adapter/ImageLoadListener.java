/*
 * Repositions and reveals a category title after an image request ends; the holders' bind methods
 * hide the title first, and these callbacks show it again. a, which receives a GlideException,
 * lays the title over the image area. b, which receives the loaded resource, calls bindText to
 * place the title below image_container. Each path removes the rules the other path adds, because
 * the same LayoutParams stay on a recycled title view and the rules would otherwise pile up.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import app.briritia.briritia.R;
import app.core.AppConfigHelper;
import app.briritia.briritia.app.model.gson.startup.CategoryPageLayout;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import catalog.Category;

import q4.e_2;

/**
 * Places and shows the category title once the image has loaded or failed to load.
 * Mode 0 is for a ProductCardViewHolder, any other mode for a LineProductViewHolder.
 */
public final class ImageLoadListener implements e_2
{
    /**
     * Any value other than 0 makes every method cast holder to LineProductViewHolder, which throws
     * ClassCastException for a plain card holder.
     */
    public final int mode;
    public final ProductCardViewHolder holder;
    /**
     * The category whose name fills the title in every outcome.
     */
    public final Category item;

    public ImageLoadListener (ProductCardViewHolder holder, Category imgUrlSmall, int mode)
    {
        this.mode = mode;

        this.holder = holder;
        item = imgUrlSmall;
    }

    @Override
    public final void a (GlideException glideException)
    {
        switch (mode)
        {
            // Without an image, the title drops its top margin and its BELOW rule and is centered
            // in the parent, so the name fills the card instead of sitting under an empty image
            // area.
            case 0:
            {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.titleText.getLayoutParams();
                params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin);
                params.removeRule(RelativeLayout.BELOW);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                holder.titleText.setLayoutParams(params);
                holder.titleText.setText(item.getName());
                holder.titleText.setVisibility(View.VISIBLE);

                return;
            }

            default:
            {
                // On failure the divider is hidden and the title is stretched between the top and
                // bottom of image_container, with centered text.
                LineProductViewHolder holder2 = (LineProductViewHolder) holder;
                holder2.divider.setVisibility(View.GONE);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder2.titleText.getLayoutParams();
                params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin);
                params.removeRule(RelativeLayout.BELOW);
                params.addRule(RelativeLayout.ALIGN_TOP, R.id.image_container);
                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image_container);
                holder2.titleText.setLayoutParams(params);
                holder2.titleText.setGravity(Gravity.CENTER);
                holder2.titleText.setText(item.getName());
                holder2.titleText.setVisibility(View.VISIBLE);

                return;
            }
        }
    }

    @Override
    public final void b (Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource)
    {
        switch (mode)
        {
            // Both cases do the same work; bindText itself branches on mode.
            case 0:
            {
                Drawable drawable = (Drawable) resource;
                bindText();
                return;
            }

            default:
            {
                Drawable drawable = (Drawable) resource;
                bindText();
                return;
            }
        }
    }

    public final boolean bindText ()
    {
        switch (mode)
        {
            case 0:
            {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.titleText.getLayoutParams();
                // In card mode the top gap is the value f_2.c returns for 8.0; the list mode uses
                // the activity_vertical_margin dimension instead.
                params.setMargins(params.leftMargin, (int) f_2.c(8.0F), params.rightMargin, params.bottomMargin);

                // CENTER_IN_PARENT must go before BELOW is added, or a title left from an earlier
                // failed load would keep both rules.
                params.removeRule(RelativeLayout.CENTER_IN_PARENT);
                params.addRule(RelativeLayout.BELOW, R.id.image_container);

                holder.titleText.setLayoutParams(params);
                holder.titleText.setText(item.getName());
                holder.titleText.setVisibility(View.VISIBLE);

                return false;
            }

            default:
            {
                LineProductViewHolder holder2 = (LineProductViewHolder) holder;
                View itemView = holder2.titleText;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder2.titleText.getLayoutParams();

                params.setMargins(params.leftMargin, (int) itemView.getContext().getResources().getDimension(R.dimen.activity_vertical_margin), params.rightMargin, params.bottomMargin);

                // Both alignment rules from the failure path are cleared so that BELOW alone sets
                // the title's vertical position.
                params.removeRule(RelativeLayout.ALIGN_TOP);
                params.removeRule(RelativeLayout.ALIGN_BOTTOM);
                params.addRule(RelativeLayout.BELOW, R.id.image_container);

                holder2.titleText.setLayoutParams(params);

                // Only the CATEGORYPAGE_7 layout centers the text; every other layout aligns it to
                // the start.
                if (AppConfigHelper.getCategoryPageLayout() == CategoryPageLayout.CATEGORYPAGE_7)
                {
                    holder2.titleText.setGravity(Gravity.CENTER);
                }

                else
                {
                    holder2.titleText.setGravity(Gravity.START);
                }

                holder2.titleText.setText(item.getName());
                holder2.titleText.setVisibility(View.VISIBLE);
                // The divider is shown again here because an earlier failed load on this recycled
                // holder may have set it to GONE.
                holder2.divider.setVisibility(View.VISIBLE);

                return false;
            }
        }
    }
}
