/*
 * Binds a list of ContentBlock items into TitledImageViewHolder rows. k() inflates
 * item_contentblock_5 and wraps it in a holder tied to this adapter. i() fills that holder's
 * title, subtitle and image for one position, and p() passes the holder's image view to the q
 * call. a() gives the count and treats a null list as empty. The layoutType given at construction
 * decides both whether the texts show and whether the large or small image URL is requested.
 */
package app.clicks;

import app.ui.ActionCallback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.ContentBlock;
import app.briritia.briritia.app.model.gson.startup.HomeRowType;

import com.bumptech.glide.c_2;
import com.bumptech.glide.m_2;

import java.util.ArrayList;

import k2.h0_2;
import k2.i1_2;

import imaging.ScaledImageTarget;

import com.bumptech.glide.request.RequestOptions;

import views.ViewUtils;

public final class ContentBlockAdapter2 extends h0_2 {
    /**
     * Elements are cast to ContentBlock in i(), so the list is expected to hold only ContentBlock
     * objects.
     */
    public final ArrayList items;
    public final RequestOptions imageOptions;
    public final ActionCallback listener;
    /**
     * Row view type supplied by the caller; it is compared against HomeRowType.ROW_1_12 and passed
     * to ContentBlockAdapter.isLargeImageRow.
     */
    public final int layoutType;
    public final Integer placeholder;
    public final String title;

    public ContentBlockAdapter2(
            int layoutType,
            ArrayList items,
            RequestOptions imageOptions,
            String title,
            Integer placeholder,
            ActionCallback listener) {
        this.layoutType = layoutType;
        this.items = items;
        this.title = title;
        this.imageOptions = imageOptions;
        this.placeholder = placeholder;
        this.listener = listener;
    }

    @Override
    public final int a() {
        ArrayList arrayList = this.items;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final void i(i1_2 viewHolder, int i) {
        TitledImageViewHolder titledImageViewHolder = (TitledImageViewHolder) viewHolder;
        ContentBlockAdapter2 contentBlockAdapter2 = titledImageViewHolder.adapter;
        ContentBlock contentBlock = (ContentBlock)
                contentBlockAdapter2.items.get(i);
        String text1 =
                contentBlock.getText1();
        TextView textView = titledImageViewHolder.title;
        textView.setText(text1);
        String text2 = contentBlock.getText2();
        TextView textView2 = titledImageViewHolder.subtitle;
        textView2.setText(text2);
        int viewType = HomeRowType.ROW_1_12.viewType();
        int i2 = this.layoutType;
        // For ROW_1_12 rows both text views are set to GONE (8), so only the image shows; any
        // other layout sets them back to VISIBLE (0) explicitly, because a reused holder may still
        // carry GONE from an earlier bind.
        if (i2 == viewType) {
            textView.setVisibility(8);
            textView2.setVisibility(8);
        } else {
            textView.setVisibility(0);
            textView2.setVisibility(0);
        }
        String videoUrl = contentBlock.getVideoUrl();
        RequestOptions imageRequestOptions = contentBlockAdapter2.imageOptions;
        ImageView imageView = titledImageViewHolder.image;
        // A video URL whose trimmed, lower-cased form ends in ".gif", such as " Clip.GIF ", takes
        // the second request chain built from the video URL with p(); a null or non-gif video URL
        // uses the still image URL instead.
        if (videoUrl == null
                || !contentBlock
                        .getVideoUrl()
                        .trim()
                        .toLowerCase()
                        .endsWith(".gif")) {
            // Large-image rows request getImgUrl(), all other rows getImgUrlSmall().
            m_2 load = ((m_2) c_2.d(imageView.getContext())
                    .v(ContentBlockAdapter.isLargeImageRow(i2)
                            ? contentBlock.getImgUrl()
                            : contentBlock.getImgUrlSmall())
                    .k())
                    .O_2(imageRequestOptions);
            load.S(
                    new ScaledImageTarget(
                            imageView,
                            ImageView.ScaleType.FIT_CENTER),
                    load);
            // Returning here keeps the gif chain below from also loading into the same view.
            return;
        }
        m_2 load2 = ((m_2) c_2.d(imageView.getContext())
                .p()
                .W(contentBlock.getVideoUrl())
                .k())
                .O_2(imageRequestOptions);
        load2.S(
                new ScaledImageTarget(
                        imageView,
                        ImageView.ScaleType.FIT_CENTER),
                load2);
    }

    @Override
    public final i1_2 k(RecyclerView recyclerView, int i) {
        View itemView = ViewUtils.inflate(
                recyclerView,
                R.layout.item_contentblock_5,
                recyclerView,
                false);
        // -1 is MATCH_PARENT for both width and height, replacing the params that inflation
        // produced.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new TitledImageViewHolder(this, itemView);
    }

    @Override
    public final void p(i1_2 viewHolder) {
        ImageView imageView =
                ((TitledImageViewHolder) viewHolder)
                        .image;
        c_2.d(imageView.getContext()).q(imageView);
    }
}
