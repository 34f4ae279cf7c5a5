/*
 * Shows the child cards of one horizontal-list block. Every position gets a MediaCardViewHolder on
 * item_contentblock_14, sized by the row style, with the title and subtitle hidden when blank.
 * Each card loads either a GIF from the video URL or a still image. Both go through the request
 * options the parent row built and into a ScaledImageTarget.
 */
package app.clicks;

import app.ui.ActionCallback;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.ContentBlock;
import app.briritia.briritia.app.model.gson.startup.HomeRowType;

import com.bumptech.glide.c_2;
import com.bumptech.glide.f_2;
import com.bumptech.glide.m_2;

import imaging.ScaledImageTarget;

import com.bumptech.glide.request.RequestOptions;

import views.ViewUtils;

import java.util.ArrayList;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

public final class HorizontalCardAdapter extends BaseAdapter {

    /**
     * Row view type from the parent; it decides the card width and which image URL is used.
     */
    public final int style;
    public final ArrayList items;
    public final RequestOptions requestOptions;
    public final String dimensionRatio;
    public final Integer textColor;
    public final ActionCallback listener;

    public HorizontalCardAdapter(int style, ArrayList items, RequestOptions requestOptions, String dimensionRatio, Integer textColor, ActionCallback listener) {
        this.style = style;
        this.items = items;
        this.requestOptions = requestOptions;
        this.dimensionRatio = dimensionRatio;
        this.textColor = textColor;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull RecyclerView parent, int viewType) {
        return new MediaCardViewHolder(this, ViewUtils.inflate(parent, R.layout.item_contentblock_14, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseHolder, int position) {
        MediaCardViewHolder holder = (MediaCardViewHolder) baseHolder;

        // holder.adapter is this adapter, since onCreateViewHolder is the only place that creates
        // these holders.
        ContentBlock block = (ContentBlock) holder.adapter.items.get(position);

        // S_ROW_2 cards take f_2.c(230.0F) as their width and all other styles take f_2.c(150.0F),
        // both cast to int.
        if (style == HomeRowType.S_ROW_2.viewType())
            holder.container.getLayoutParams().width = (int) f_2.c(230.0F);
        else
            holder.container.getLayoutParams().width = (int) f_2.c(150.0F);
        holder.title.setText(block.getText1());
        holder.subtitle.setText(block.getText2());

        // Blank text, such as null or "   ", hides the view so it takes no space.
        holder.title.setVisibility(block.getText1() == null || block.getText1().trim().isEmpty() ? View.GONE : View.VISIBLE);
        holder.subtitle.setVisibility(block.getText2() == null || block.getText2().trim().isEmpty() ? View.GONE : View.VISIBLE);

        final m_2 imageRequest;

        // GIF videos are loaded as animated images, everything else as a still image
        if (block.getVideoUrl() != null && block.getVideoUrl().trim().toLowerCase().endsWith(".gif"))
            imageRequest = ((m_2) c_2.d(holder.image.getContext())
                    .p()
                    .W(block.getVideoUrl())
                    .k())
                    .O_2(holder.adapter.requestOptions);
        else
            imageRequest = ((m_2) c_2.d(holder.image.getContext())
                    .v(ContentBlockAdapter.isLargeImageRow(style) ? block.getImgUrl() : block.getImgUrlSmall())
                    .k())
                    .O_2(holder.adapter.requestOptions);

        ScaledImageTarget scaledTarget = new ScaledImageTarget(holder.image, ImageView.ScaleType.FIT_CENTER);

        imageRequest.S(scaledTarget, imageRequest);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder baseViewHolder) {
        // The cast holds because onCreateViewHolder creates nothing but MediaCardViewHolder.
        MediaCardViewHolder holder = (MediaCardViewHolder) baseViewHolder;
        c_2.d(holder.image.getContext()).q(holder.image);
    }
}
