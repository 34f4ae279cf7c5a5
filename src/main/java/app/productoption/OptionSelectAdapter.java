/*
 * Backs the nested list of values inside one option row. ProductOptionAdapter builds a new
 * instance on each bind from a prepared list of FilterOption items and a flag that picks text rows
 * or image rows. This adapter sets each row's colors, image tint and selection frame from the
 * item's active and selected flags. The row holders reach the items through their adapter field.
 */
package app.productoption;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.FilterOption;

import handlers.ActionHandler;

import app.core.AppConfigHelper;
import app.receiver.ColorLoader;
import app.receiver.DrawableLoader;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import vd.ColorFilterTransformation;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.request.RequestOptions;

import imaging.ScaledImageTarget;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import views.ViewUtils;

/**
 * Lists the values of one option. Every row has the same view type, chosen by useNameLayout.
 */
public final class OptionSelectAdapter extends BaseAdapter {
    public final ActionHandler listener;
    public final List<FilterOption> options;
    /**
     * Set once in the constructor: the index of the first item marked selected, or -1 when none
     * is.
     */
    public int selectedIndex;
    public final boolean useNameLayout;

    /**
     * arrayList must not be null, since its size is read here. It is stored as given, not copied.
     * The scan stops at the first selected item, so selected flags [false, true, true] give
     * selectedIndex 1.
     */
    public OptionSelectAdapter(ArrayList arrayList, boolean z, ActionHandler listener) {
        this.selectedIndex = -1;
        this.useNameLayout = z;
        this.options = arrayList;
        this.listener = listener;
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            if (((FilterOption) arrayList.get(i2)).isSelected()) {
                this.selectedIndex = i2;
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        List<FilterOption> list = this.options;
        // A null options list counts as an empty list instead of throwing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final long getItemId(int i2) {
        FilterOption filterOption = this.options.get(i2);
        // Objects.hash of a single value is 31 plus that value's hash code, so the item id follows
        // the option id. ProductOptionAdapter turns stable ids on, so two option ids whose hashes
        // collide would share an item id.
        return (long) Objects.hash(filterOption.getId());
    }

    @Override
    public final int getItemViewType(int i2) {
        return this.useNameLayout ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i2) {
        int itemViewType = getItemViewType(i2);
        if (itemViewType == 1) {
            OptionNameViewHolder optionNameViewHolder = (OptionNameViewHolder) baseViewHolder;
            OptionSelectAdapter optionSelectAdapter = optionNameViewHolder.adapter;
            FilterOption filterOption = (FilterOption) optionSelectAdapter.options.get(i2);
            optionNameViewHolder.name.setText(filterOption.getTitle());
            // Each branch sets the container background, the name background and the text color,
            // so a recycled row keeps no colors from the item it showed before.
            if (filterOption.isActive()) {
                optionNameViewHolder.container.setBackgroundColor(AppConfigHelper.getMainColor(optionNameViewHolder.container.getContext()));
                // An active, selected value gets the main color behind its name as well as its
                // container. An active, unselected value keeps the main-colored container but gets
                // a background-colored name.
                if (filterOption.isSelected()) {
                    optionNameViewHolder.name.setBackgroundColor(AppConfigHelper.getMainColor(optionNameViewHolder.name.getContext()));
                    optionNameViewHolder.name.setTextColor(-1);
                    return;
                }
                optionNameViewHolder.name.setBackgroundColor(AppConfigHelper.getBackgroundColor(optionNameViewHolder.name.getContext()));
                optionNameViewHolder.name.setTextColor(-16777216);
                return;
            }
            // An inactive value uses one fixed color constant for both the container and the text.
            optionNameViewHolder.container.setBackgroundColor(-7829368);
            optionNameViewHolder.name.setBackgroundColor(AppConfigHelper.getBackgroundColor(optionNameViewHolder.name.getContext()));
            optionNameViewHolder.name.setTextColor(-7829368);
        } else if (itemViewType == 2) {
            OptionImageViewHolder optionImageViewHolder = (OptionImageViewHolder) baseViewHolder;
            OptionSelectAdapter optionImageSelectAdapter = optionImageViewHolder.adapter;
            FilterOption filterOption = (FilterOption) optionImageSelectAdapter.options.get(i2);
            // The small image URL comes from the item's product variant. A missing variant or
            // image leaves it null.
            String imgS = (filterOption.getProductVariant() == null || filterOption.getProductVariant().getImage() == null) ? null : filterOption.getProductVariant().getImage().getImgS();
            ImageView imageView = optionImageViewHolder.image;
            com.bumptech.glide.m_2 requestBuilder = (com.bumptech.glide.m_2) com.bumptech.glide.c_2.d(imageView.getContext()).v(imgS).k();
            Context context = imageView.getContext();
            boolean z = false;
            // z marks an inactive item, which gets an extra color filter.
            if (!filterOption.isActive()) {
                z = true;
            }
            RequestOptions imageRequestOptions = (RequestOptions) ((RequestOptions) new RequestOptions().dontAnimate()).diskCacheStrategy(DiskCacheStrategy.ALL);
            ArrayList options = new ArrayList();
            // Transforms run in list order: crop to fill, round the corners, then tint with the
            // out-of-stock filter color when z is set.
            options.add(new CenterCrop());
            options.add(new RoundedCorners((int) context.getResources().getDimension(R.dimen.default_corner_radius)));
            if (z) {
                options.add(new ColorFilterTransformation(ColorLoader.getColor(context, R.color.productImgOutOfStockFilter)));
            }
            com.bumptech.glide.m_2 transformedRequest = requestBuilder.O_2((RequestOptions) imageRequestOptions.transform((Transformation[]) options.toArray(new Transformation[0])));
            transformedRequest.S(new ScaledImageTarget(imageView, ImageView.ScaleType.FIT_CENTER), transformedRequest);
            // Only an active, selected value gets the outlined frame. The drawable is mutated so
            // that changing its stroke does not alter other users of the same resource. Every
            // other row has its background cleared, which removes a frame left from an earlier
            // bind.
            if (filterOption.isActive() && filterOption.isSelected()) {
                GradientDrawable gradientDrawable = (GradientDrawable) DrawableLoader.getDrawable(optionImageViewHolder.imageContainer.getContext(), R.drawable.background_rectangle_rounded).mutate();
                gradientDrawable.setStroke((int) com.bumptech.glide.f_2.c(2.5f), AppConfigHelper.getCartButtonColor(optionImageViewHolder.imageContainer.getContext()));
                optionImageViewHolder.imageContainer.setBackground(gradientDrawable);
                return;
            }
            optionImageViewHolder.imageContainer.setBackground(null);
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i2) {
        // Type 1 builds text rows and type 2 builds image rows; any other type returns null.
        if (i2 == 1) {
            return new OptionNameViewHolder(this, ViewUtils.inflate(recyclerView, R.layout.item_product_option_2_select, recyclerView, false));
        }
        if (i2 != 2) {
            return null;
        }
        return new OptionImageViewHolder(this, ViewUtils.inflate(recyclerView, R.layout.item_product_option_3_select, recyclerView, false));
    }

    @Override
    public final void onViewRecycled(BaseViewHolder baseViewHolder) {
        // Only image rows are handled on recycle; text rows hold no image.
        if (baseViewHolder instanceof OptionImageViewHolder) {
            OptionImageViewHolder optionImageViewHolder = (OptionImageViewHolder) baseViewHolder;
            com.bumptech.glide.c_2.d(optionImageViewHolder.image.getContext()).q(optionImageViewHolder.image);
        }
    }
}
