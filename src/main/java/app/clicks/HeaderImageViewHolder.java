/*
 * Holds an image-only header row and fixes the image's aspect ratio when the holder is created,
 * using the formatted ratio from the headers settings that f_2.C() returns. The container takes
 * the configured background color, and row clicks go to an ActionClickListener with code 19.
 */
package app.clicks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.briritia.briritia.R;

import app.core.AppConfigHelper;

import app.ui.adapter.ActionClickListener;

import com.bumptech.glide.f_2;

import recycler.BaseViewHolder;

import androidx.constraintlayout.widget.ConstraintSet;

public final class HeaderImageViewHolder extends BaseViewHolder {
  public final HomeAdapter listener;
  public final View divider;
  public final ImageView headerImage;

  public HeaderImageViewHolder(HomeAdapter listener, View v) {
    super(v);
    this.listener = listener;
    LinearLayout headerContainer = (LinearLayout) v.findViewById(R.id.header_container_5);
    ConstraintLayout imageContainer = (ConstraintLayout) v.findViewById(R.id.header_image_container_5);
    headerImage = (ImageView) v.findViewById(R.id.header_image_5);
    divider = v.findViewById(R.id.header_divider_5);
    headerContainer.setBackgroundColor(AppConfigHelper.getBackgroundColor(headerContainer.getContext()));
    ConstraintSet constraintSet = new ConstraintSet();
    // clone copies the container's current constraints, so applyTo changes only the image's
    // dimension ratio and keeps every other constraint as the layout defines it.
    constraintSet.clone(imageContainer);
    constraintSet.setDimensionRatio(R.id.header_image_5, f_2.C().getHeaders().getImageRatioFormatted());
    constraintSet.applyTo(imageContainer);
    v.setOnClickListener(new ActionClickListener(this, 19));
  }

}
