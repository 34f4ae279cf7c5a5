package app.briritia.briritia.app.widget.apptonize;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.RatingBar;

import app.core.AppConfigHelper;

import nc.BaseRatingBar;

/**
 * The app's rating bar: five stars in the layout's rating colour. In the review form the user
 * can set the rating (whole stars); elsewhere it only shows one.
 */
public class ApptonizeRatingBar extends BaseRatingBar {

    /** Told when the user changes the rating. */
    public interface OnRatingChangeListener {
        void onRatingChange(ApptonizeRatingBar ratingBar, float rating);
    }

    public ApptonizeRatingBar(Context context) {
        this(context, null);
    }

    public ApptonizeRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setProgressTintList(ColorStateList.valueOf(AppConfigHelper.getRatingBarStarColor(context)));
    }

    public void setOnRatingChangeListener(final OnRatingChangeListener listener) {
        setIsIndicator(listener == null);
        setStepSize(1f);
        setOnRatingBarChangeListener(listener == null ? null : new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    listener.onRatingChange(ApptonizeRatingBar.this, rating);
                }
            }
        });
    }
}
