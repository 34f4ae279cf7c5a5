/*
 * Shows a list of ProductImage entries as zoomable SubsamplingScaleImageView pages. Each bind
 * starts a load of the entry's image URL with no transformation or animation and all disk caching
 * allowed. The loaded bitmap reaches the view through ProductImageTarget. Taps report the holder's
 * current adapter position to an optional ImageClickListener.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import catalog.ProductImage;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import views.ViewUtils;

import listeners.ImageClickListener;

import java.util.ArrayList;

public final class ProductImageAdapter extends BaseAdapter {
    /**
     * Raw list of ProductImage entries, stored as given; null counts as zero items.
     */
    public final ArrayList imageList;
    /** Told which page was tapped; none until set. */
    public ImageClickListener itemClickListener;

    public ProductImageAdapter(ArrayList imageList) {
        super();

        this.imageList = imageList;
    }

    @Override
    public int getItemCount() {
        return (imageList == null) ? 0 : imageList.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int index) {
        ProductImageViewHolder viewHolder = (ProductImageViewHolder) holder;

        final SubsamplingScaleImageView imageView = viewHolder.productImage;
        final ProductImage productImage = (ProductImage) viewHolder.adapter.imageList.get(index);
        // No transformation or animation is applied, so the view gets the decoded bitmap as it is;
        // DiskCacheStrategy.ALL keeps both the original and the decoded data on disk.
        final RequestOptions requestOptions = new RequestOptions()
            .dontTransform()
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL);

        com.bumptech.glide.m_2 glide = com.bumptech.glide.c_2.d(imageView.getContext())
            .n()
            .W(productImage.getImgUrl())
            .O_2(requestOptions);

        glide.S(new ProductImageTarget(viewHolder, imageView), glide);

        // The position is read at tap time instead of using index, so it stays correct after items
        // move. NO_POSITION (-1) is ignored, and so is a tap while no listener is set.
        imageView.setOnClickListener(view -> {
            if (itemClickListener != null && viewHolder.getAdapterPosition() != -1) {
                itemClickListener.onImageClick(viewHolder.getAdapterPosition());
            }
        });
    }

    /**
     * Can be set or replaced at any time because each click reads the field anew; null stops the
     * reports.
     */
    public final void setOnItemClickListener(ImageClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        final View itemView = ViewUtils.inflate(parent, R.layout.item_imagesviewer_image, parent, false);
        // MATCH_PARENT in both directions makes each page fill the RecyclerView whatever params
        // the inflated layout had.
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );

        itemView.setLayoutParams(layoutParams);

        return new ProductImageViewHolder(this, itemView);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        ProductImageViewHolder viewHolder = (ProductImageViewHolder) holder;

        com.bumptech.glide.c_2.d(viewHolder.productImage.getContext())
            .q(viewHolder.productImage);
    }
}
