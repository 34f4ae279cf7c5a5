/*
 * Finds the views of one gift row, sets the title font and initial button text, and gives the
 * choose button a tint that depends on its enabled state. It wires GiftClickListener twice: action
 * 0 on the button and action 1 on the whole row, and GiftAdapter binds the row's data later.
 */
package app.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.AppConfigHelper;
import app.briritia.briritia.R;
import fonts.FontUtils;
import fonts.FontWeight;
import recycler.BaseViewHolder;

public final class GiftViewHolder extends BaseViewHolder {
    public final GiftAdapter adapter;
    public final Button chooseButton;
    public final ImageView image;
    public final TextView title;

    public GiftViewHolder(GiftAdapter giftAdapter, View view) {
        super(view);
        this.adapter = giftAdapter;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.gift_parent_view);
        ConstraintLayout imageContainer = (ConstraintLayout) view.findViewById(R.id.image_container);
        this.image = (ImageView) view.findViewById(R.id.image);
        this.title = (TextView) view.findViewById(R.id.title);
        Button button = (Button) view.findViewById(R.id.choose_gift);
        this.chooseButton = button;
        button.setText(com.bumptech.glide.e_2.f(R.string.choose));
        this.title.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        // Action 1 is used for the row container's listener below.
        int i = 1;
        // 16842910 is android.R.attr.state_enabled, and the negative value matches its absence.
        // ColorStateList takes the first matching set, so an enabled button gets the main color
        // and a disabled one gets light grey.
        int[][] states = new int[][]{new int[]{16842910}, new int[]{-16842910}};
        int[] colors = new int[2];
        colors[0] = AppConfigHelper.getMainColor(this.chooseButton.getContext());
        colors[1] = Color.parseColor("#E0E0E0");
        this.chooseButton.setBackgroundTintList(new ColorStateList(states, colors));
        this.chooseButton.setOnClickListener(new GiftClickListener(this, 0));
        linearLayout.setOnClickListener(new GiftClickListener(this, i));
    }
}
