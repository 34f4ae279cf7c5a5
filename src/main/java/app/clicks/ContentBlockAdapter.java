/*
 * Turns a list of content blocks into home-screen rows. Each block's style yields a view type,
 * onCreateViewHolder picks a layout and holder class for that type, and onBindViewHolder fills it.
 * Null list entries become a bare placeholder row. The horizontal-list types and the pager types
 * hold nested lists, so binding builds a fresh child adapter from the block's own items, sharing
 * this adapter's dimension ratio, text color and image options from createRequestOptions. Every
 * other type hands the position to its holder's bindImage, and each holder keeps a reference to
 * this adapter to reach the items and settings.
 */
package app.clicks;

import app.ui.ActionCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.adapter.PlaceholderViewHolder;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.ContentBlock;
import app.briritia.briritia.app.model.gson.startup.ContentBlockList;
import app.briritia.briritia.app.model.gson.startup.HomeRowType;
import app.briritia.briritia.app.model.gson.startup.ImageResizing;

import com.bumptech.glide.c_2;
import com.bumptech.glide.f_2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.callbacks.ItemListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;
import listeners.ImageClickListener;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import views.ViewUtils;

import java.util.ArrayList;

/**
 * The five constructor values stay fixed for the adapter's life and holders read them through the
 * reference passed in at creation, so changing any of them means building a new adapter.
 */
public final class ContentBlockAdapter extends BaseAdapter {

    /**
     * Rows in display order; the list itself may be null, which getItemCount treats as empty, and
     * single entries may be null to get a placeholder row.
     */
    public final ArrayList<ContentBlock> items;
    /**
     * Chooses the FitCenter or CenterCrop step in createRequestOptions; it must be non-null there,
     * because a switch on a null enum throws NullPointerException.
     */
    public final ImageResizing scaleType;
    /**
     * Passed unchanged into the nested adapters, where MediaCardViewHolder applies it as the
     * image's ConstraintLayout dimension ratio.
     */
    public final String dimensionRatio;
    /**
     * Optional text color handed to the nested adapters; null keeps the layout's own colors.
     */
    public final Integer textColor;
    public final ItemListener listener;

    /**
     * The list is stored as given, not copied, so later edits to it reach the rows once the
     * RecyclerView is notified.
     */
    public ContentBlockAdapter(ArrayList items, ImageResizing scaleType, String dimensionRatio, Integer textColor, ItemListener listener) {
        this.items = items;
        this.scaleType = scaleType;
        this.dimensionRatio = dimensionRatio;
        this.textColor = textColor;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry maps to view type 0, which onCreateViewHolder tests first to give the
        // placeholder layout; otherwise the type comes from the block's content block style.
        if (items.get(position) == null) return 0;
        return ((ContentBlock) items.get(position)).getContentBlockStyle().viewType();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull RecyclerView parent, int viewType) {
        // Several types share a layout and holder class, e.g. ROW_2_1, ROW_3_1 and ROW_4_1 all get
        // ClickableViewHolder on item_contentblock_3. Each branch here must match a branch in
        // onBindViewHolder, because binding casts the holder to the class chosen here.
        if (viewType == 0)
            return new PlaceholderViewHolder(ViewUtils.inflate(parent, R.layout.item_contentblock_0_placeholder, parent, false));
        else if (viewType == HomeRowType.S_ROW_1.viewType() || viewType == HomeRowType.S_ROW_2.viewType())
            return new HorizontalListViewHolder(this, ViewUtils.inflate(parent, R.layout.item_contentblock_15, parent, false));
        else if (viewType == HomeRowType.ROW_2_1.viewType() || viewType == HomeRowType.ROW_3_1.viewType() || viewType == HomeRowType.ROW_4_1.viewType())
            return new ClickableViewHolder(this, ViewUtils.inflate(parent, R.layout.item_contentblock_3, parent, false));
        else if (viewType == HomeRowType.ROW_1_2.viewType() || viewType == HomeRowType.ROW_1_7.viewType() || viewType == HomeRowType.ROW_1_8.viewType() || viewType == HomeRowType.ROW_1_9.viewType() || viewType == HomeRowType.ROW_1_12.viewType())
            return new PagerHolder(this, ViewUtils.inflate(parent, R.layout.item_contentblock_1, parent, false));
        else if (viewType == HomeRowType.ROW_1_3.viewType())
            return new TitleSubtitleViewHolder(this, ViewUtils.inflate(parent, R.layout.item_contentblock_5, parent, false));
        else if (viewType == HomeRowType.ROW_1_1.viewType() || viewType == HomeRowType.ROW_1_4.viewType() || viewType == HomeRowType.ROW_1_5.viewType() || viewType == HomeRowType.ROW_1_6_DUPLICATE_OF_ROW_1_5.viewType() || viewType == HomeRowType.ROW_1_10_DEMO.viewType() || viewType == HomeRowType.ROW_1_11_DEMO.viewType() || viewType == HomeRowType.ROW_1_17.viewType())
            return new TitleSubtitleViewHolder(this, ViewUtils.inflate(parent, R.layout.item_contentblock_6, parent, false));
        else if (viewType == HomeRowType.ROW_1_13.viewType() || viewType == HomeRowType.ROW_1_15.viewType())
            return new TitleButtonHolder(this, ViewUtils.inflate(parent, R.layout.item_contentblock_12, parent, false));
        else if (viewType == HomeRowType.ROW_1_14.viewType())
            return new TitleArrowHolder(this, ViewUtils.inflate(parent, R.layout.item_category_3, parent, false));
        else if (viewType == HomeRowType.ROW_1_16.viewType())
            return new ImageTitleViewHolder(this, ViewUtils.inflate(parent, R.layout.item_contentblock_13, parent, false));
        else if (viewType == HomeRowType.ROW_2_2.viewType())
            return new ImageTitleViewHolder(this, ViewUtils.inflate(parent, R.layout.item_contentblock_9, parent, false));
        else if (viewType == HomeRowType.ROW_2_3.viewType() || viewType == HomeRowType.ROW_2_5.viewType() || viewType == HomeRowType.ROW_2_6.viewType() || viewType == HomeRowType.ROW_2_7.viewType() || viewType == HomeRowType.ROW_2_13_DEMO.viewType())
            return new ImageTitleViewHolder(this, ViewUtils.inflate(parent, R.layout.item_contentblock_10, parent, false));
        else if (viewType == HomeRowType.ROW_2_4.viewType())
            return new ImageTitleViewHolder(this, ViewUtils.inflate(parent, R.layout.item_contentblock_11, parent, false));
        else if (viewType == HomeRowType.ROW_2_8.viewType() || viewType == HomeRowType.ROW_2_16.viewType())
            return new TitleLineViewHolder(this, ViewUtils.inflate(parent, R.layout.item_contentblock_7, parent, false));
        else if (viewType == HomeRowType.ROW_2_9.viewType())
            return new TitleViewHolder(this, ViewUtils.inflate(parent, R.layout.item_contentblock_9, parent, false));
        else if (viewType == HomeRowType.ROW_2_10.viewType() || viewType == HomeRowType.ROW_2_15.viewType())
            return new ProductImageHolder(this, ViewUtils.inflate(parent, R.layout.item_contentblock_2, parent, false));
        else if (viewType == HomeRowType.ROW_2_11.viewType())
            return new ImageTitleViewHolder(this, ViewUtils.inflate(parent, R.layout.item_contentblock_7, parent, false));
        else if (viewType == HomeRowType.ROW_2_12.viewType() || viewType == HomeRowType.ROW_2_14_DEMO.viewType())
            return new TitleViewHolder(this, ViewUtils.inflate(parent, R.layout.item_contentblock_8, parent, false));
        else if (viewType == HomeRowType.ROW_3_2.viewType() || viewType == HomeRowType.ROW_3_3.viewType() || viewType == HomeRowType.ROW_4_2.viewType() || viewType == HomeRowType.ROW_4_3.viewType())
            return new ClickableViewHolder(this, ViewUtils.inflate(parent, R.layout.item_contentblock_4, parent, false));
        else
            return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseHolder, int position) {
        // The type is looked up again from the item at this position, and it decides which holder
        // class the casts below expect.
        int viewType = getItemViewType(position);
        // Placeholder rows have nothing to bind.
        if (viewType == 0) return;

        if (viewType == HomeRowType.S_ROW_1.viewType() || viewType == HomeRowType.S_ROW_2.viewType()) {

            // Horizontal list of the block's child items
            HorizontalListViewHolder holder = (HorizontalListViewHolder) baseHolder;
            // holder.adapter is the adapter passed at creation, which is this one, so
            // adapter.items is this adapter's list.
            ContentBlockAdapter adapter = holder.adapter;
            ContentBlock block = (ContentBlock) adapter.items.get(position);
            // For these types the block must be a ContentBlockList, otherwise the cast throws
            // ClassCastException.
            ArrayList<ContentBlock> blockItems = ((ContentBlockList) block).getItems();
            block.getHomeNumber();
            // Options are rebuilt on each bind from the scale type and row type; the S_ROW types
            // never get rounded corners.
            RequestOptions requestOptions = createRequestOptions(adapter, viewType);
            String dimensionRatio = adapter.dimensionRatio;
            Integer textColor = adapter.textColor;
            // Child card clicks are routed through an ActionCallback built with code 3 and this
            // holder.
            ActionCallback callback = new ActionCallback(3, holder);
            // A new child adapter replaces the old one on every bind, so a recycled holder never
            // keeps the previous block's cards.
            HorizontalCardAdapter cardAdapter = new HorizontalCardAdapter(viewType, blockItems, requestOptions, dimensionRatio, textColor, callback);
            holder.recyclerView.setAdapter(cardAdapter);

        } else if (viewType == HomeRowType.ROW_2_1.viewType() || viewType == HomeRowType.ROW_3_1.viewType() || viewType == HomeRowType.ROW_4_1.viewType()) {

            ((ClickableViewHolder) baseHolder).bindImage(position, viewType);

        } else if (viewType == HomeRowType.ROW_1_2.viewType() || viewType == HomeRowType.ROW_1_7.viewType() || viewType == HomeRowType.ROW_1_8.viewType() || viewType == HomeRowType.ROW_1_9.viewType() || viewType == HomeRowType.ROW_1_12.viewType()) {

            // Pager of the block's child items with a dots indicator
            PagerHolder holder = (PagerHolder) baseHolder;
            ContentBlockAdapter adapter = holder.item;
            ContentBlock block = (ContentBlock) adapter.items.get(position);
            ArrayList<ContentBlock> blockItems = ((ContentBlockList) block).getItems();
            block.getHomeNumber();
            RequestOptions requestOptions = createRequestOptions(adapter, viewType);
            String dimensionRatio = adapter.dimensionRatio;
            Integer textColor = adapter.textColor;
            ActionCallback callback = new ActionCallback(4, holder);
            // Kept on the holder and read back below for the page count.
            holder.pagerAdapter = new ContentBlockAdapter2(viewType, blockItems, requestOptions, dimensionRatio, textColor, callback);
            ContentBlockAdapter2 pagerAdapter = holder.pagerAdapter;
            ViewPager2 viewPager = holder.viewPager;
            viewPager.setAdapter(pagerAdapter);
            // Jumps straight to the block's saved page without smooth scrolling, so a rebound row
            // opens on that page instead of animating from page 0.
            viewPager.setCurrentItem(((ContentBlockList) block).getSelectedItemPosition(), false);
            // Keeps one page on each side of the current page laid out ahead of time.
            viewPager.setOffscreenPageLimit(1);
            DotsIndicator dotsIndicator = holder.dotsIndicator;
            dotsIndicator.setViewPager2(viewPager);
            // The dots are hidden when the pager has zero or one page; for example, a block with a
            // single item shows no indicator.
            dotsIndicator.setVisibility(holder.pagerAdapter.getItemCount() <= 1 ? View.GONE : View.VISIBLE);

        } else if (viewType == HomeRowType.ROW_1_3.viewType() || viewType == HomeRowType.ROW_1_1.viewType() || viewType == HomeRowType.ROW_1_4.viewType() || viewType == HomeRowType.ROW_1_5.viewType() || viewType == HomeRowType.ROW_1_6_DUPLICATE_OF_ROW_1_5.viewType() || viewType == HomeRowType.ROW_1_10_DEMO.viewType() || viewType == HomeRowType.ROW_1_11_DEMO.viewType() || viewType == HomeRowType.ROW_1_17.viewType()) {

            ((TitleSubtitleViewHolder) baseHolder).bindImage(position, viewType);

        } else if (viewType == HomeRowType.ROW_1_15.viewType() || viewType == HomeRowType.ROW_1_13.viewType()) {

            ((TitleButtonHolder) baseHolder).bindImage(position, viewType);

        } else if (viewType == HomeRowType.ROW_1_14.viewType()) {

            ((TitleArrowHolder) baseHolder).bindImage(position, viewType);

        } else if (viewType == HomeRowType.ROW_1_16.viewType() || viewType == HomeRowType.ROW_2_2.viewType() || viewType == HomeRowType.ROW_2_3.viewType() || viewType == HomeRowType.ROW_2_4.viewType() || viewType == HomeRowType.ROW_2_5.viewType() || viewType == HomeRowType.ROW_2_6.viewType() || viewType == HomeRowType.ROW_2_7.viewType() || viewType == HomeRowType.ROW_2_11.viewType() || viewType == HomeRowType.ROW_2_13_DEMO.viewType()) {

            ((ImageTitleViewHolder) baseHolder).bindImage(position, viewType);

        } else if (viewType == HomeRowType.ROW_2_8.viewType() || viewType == HomeRowType.ROW_2_16.viewType()) {

            ((TitleLineViewHolder) baseHolder).bindImage(position, viewType);

        } else if (viewType == HomeRowType.ROW_2_12.viewType() || viewType == HomeRowType.ROW_2_9.viewType() || viewType == HomeRowType.ROW_2_14_DEMO.viewType()) {

            ((TitleViewHolder) baseHolder).bindImage(position, viewType);

        } else if (viewType == HomeRowType.ROW_2_10.viewType() || viewType == HomeRowType.ROW_2_15.viewType()) {

            ((ProductImageHolder) baseHolder).bindImage(position, viewType);

        } else if (viewType == HomeRowType.ROW_3_2.viewType() || viewType == HomeRowType.ROW_3_3.viewType() || viewType == HomeRowType.ROW_4_2.viewType() || viewType == HomeRowType.ROW_4_3.viewType()) {

            ((ClickableViewHolder) baseHolder).bindImage(position, viewType);
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder baseViewHolder) {
        // Only ProductImageHolder gets recycle handling here, and its image view is passed to c_2
        // using that view's own context; other holder types are left as they are.
        if (baseViewHolder instanceof ProductImageHolder) c_2.d(((ProductImageHolder) baseViewHolder).image.getContext()).q(((ProductImageHolder) baseViewHolder).image);
    }

    /**
     * True for both horizontal-list types and every ROW_1 type except ROW_1_14.
     * HorizontalCardAdapter uses it to pick the full image URL over the small one.
     */
    public static boolean isLargeImageRow(int viewType) {
        return viewType == HomeRowType.S_ROW_1.viewType() || viewType == HomeRowType.S_ROW_2.viewType() || viewType == HomeRowType.ROW_1_1.viewType() || viewType == HomeRowType.ROW_1_2.viewType() || viewType == HomeRowType.ROW_1_3.viewType() || viewType == HomeRowType.ROW_1_4.viewType() || viewType == HomeRowType.ROW_1_5.viewType() || viewType == HomeRowType.ROW_1_6_DUPLICATE_OF_ROW_1_5.viewType() || viewType == HomeRowType.ROW_1_7.viewType() || viewType == HomeRowType.ROW_1_8.viewType() || viewType == HomeRowType.ROW_1_9.viewType() || viewType == HomeRowType.ROW_1_10_DEMO.viewType() || viewType == HomeRowType.ROW_1_11_DEMO.viewType() || viewType == HomeRowType.ROW_1_12.viewType() || viewType == HomeRowType.ROW_1_13.viewType() || viewType == HomeRowType.ROW_1_15.viewType() || viewType == HomeRowType.ROW_1_16.viewType() || viewType == HomeRowType.ROW_1_17.viewType();
    }

    /**
     * Builds a new RequestOptions on each call: cache everything on disk, then an optional scaling
     * step, then rounded corners for four types. For example, CENTER_CROP with ROW_1_7 gives
     * [CenterCrop, RoundedCorners], while FIT_CENTER with ROW_2_1 gives just [FitCenter].
     */
    public static RequestOptions createRequestOptions(ContentBlockAdapter item, int viewType) {
        // DiskCacheStrategy.ALL stores both the source image and the transformed result.
        BaseRequestOptions requestOption = (RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

        ArrayList<BitmapTransformation> transformationsList = new ArrayList<>();
        switch (item.scaleType) {
            case FIT_CENTER:
                transformationsList.add(new FitCenter());
                break;
            case CENTER_CROP:
                transformationsList.add(new CenterCrop());
                break;
            // Any other scale type adds no scaling step.
            default:
                break;
        }

        // The corners are added after the scaling step, so they are cut on the scaled bitmap; the
        // radius is f_2.c(6.0F) cast to int.
        if (viewType == HomeRowType.ROW_1_7.viewType() || viewType == HomeRowType.ROW_1_9.viewType() || viewType == HomeRowType.ROW_2_10.viewType() || viewType == HomeRowType.ROW_2_15.viewType())
            transformationsList.add(new RoundedCorners((int) f_2.c(6.0F)));

        // The transformations are applied in list order, so the order built above is the order
        // they run.
        return (RequestOptions) requestOption.transform(transformationsList.toArray(new BitmapTransformation[0]));
    }
}
