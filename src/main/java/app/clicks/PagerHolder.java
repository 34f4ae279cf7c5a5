/*
 * Sets up a ViewPager2 row once, when the holder is created. The pager's shape comes from the
 * adapter's dimension ratio, the dots indicator takes the app's main color, and a page-change
 * callback is registered that holds both this holder and the adapter. pagerAdapter is not assigned
 * in this code.
 */
package app.clicks;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.briritia.briritia.R;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import recycler.BaseViewHolder;

import androidx.core.graphics.ColorUtils;

import androidx.constraintlayout.widget.ConstraintSet;

import app.core.AppConfigHelper;

import app.clicks.PagerPageChangeCallback;

public final class PagerHolder extends BaseViewHolder {

    public ContentBlockAdapter2 pagerAdapter;
    public final ContentBlockAdapter item;
    public final ViewPager2 viewPager;
    public final DotsIndicator dotsIndicator;

    public PagerHolder(ContentBlockAdapter item, View itemView) {
        super(itemView);
        this.item = item;
        ConstraintLayout container = itemView.findViewById(R.id.view_pager_container);
        viewPager = itemView.findViewById(R.id.view_pager);
        dotsIndicator = itemView.findViewById(R.id.view_pager_dots_indicator);
        // Cloning the container's constraints first keeps everything else the layout defines, so
        // only the pager's ratio changes when applyTo writes the set back.
        ConstraintSet builder = new ConstraintSet();
        builder.clone(container);
        builder.setDimensionRatio(R.id.view_pager, item.dimensionRatio);
        builder.applyTo(container);

        int mainColor = AppConfigHelper.getMainColor(dotsIndicator.getContext());
        dotsIndicator.setSelectedDotColor(mainColor);
        // Unselected dots use the main color at alpha 127 of 255, about half opacity, so the
        // selected dot stands out.
        int dotsColor = ColorUtils.setAlphaComponent(mainColor, 127);
        dotsIndicator.setDotsColor(dotsColor);

        PagerPageChangeCallback cb = new PagerPageChangeCallback(this, item);
        viewPager.registerOnPageChangeCallback(cb);

    }

}
