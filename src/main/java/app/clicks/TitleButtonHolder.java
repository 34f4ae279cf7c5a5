/*
 * Shows a content block image with a bold title and an optional button. The constructor applies
 * the adapter's text color and the configured button tint, then wires clicks on the button and on
 * the whole row to ItemClickListener. On each bind, the parent class loads the image, the title's
 * horizontal bias is adjusted by row type, and the two texts are filled in.
 */
package app.clicks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.ContentBlock;
import app.briritia.briritia.app.model.gson.startup.HomeRowType;

import androidx.constraintlayout.widget.ConstraintSet;

import fonts.FontUtils;
import fonts.FontWeight;

public final class TitleButtonHolder extends ProductImageHolder {

    public final ContentBlockAdapter item;
    public final TextView title;
    public final Button button;

    public TitleButtonHolder(ContentBlockAdapter item, View itemView) {
        super(item, itemView);
        this.item = item;
        title = itemView.findViewById(R.id.title);
        button = itemView.findViewById(R.id.button);

        // A null textColor leaves the layout's own colors in place for both title and button.
        Integer textColor = item.textColor;
        if (textColor != null) {
            title.setTextColor(textColor);
            button.setTextColor(textColor);
        }

        // style
        Context c = button.getContext();
        button.setBackgroundTintList(ColorStateList.valueOf(com.bumptech.glide.f_2.C().getLayout().getHome1ButtonBackgroundColorInt(c)));

        // fonts
        title.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        button.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // listener
        button.setOnClickListener(new ItemClickListener(this, 0));
        itemView.setOnClickListener(new ItemClickListener(this, 1));

    }

    @Override
    public final void bindImage(int i, int viewType) {
        super.bindImage(i, viewType);
        ContentBlock c = (ContentBlock) item.items.get(i);

        // Bias moves the title along its horizontal constraints. For example, 0.5 centers it for
        // ROW_1_13 and 0.7 puts it 70% of the way across for ROW_1_15. Other row types keep
        // whatever bias the cloned constraints already hold.
        ConstraintSet builder = new ConstraintSet();
        builder.clone(imageContainer);
        if (viewType == HomeRowType.ROW_1_13.viewType()) {
            builder.getConstraint(R.id.title).layout.horizontalBias = 0.5f;
        } else if (viewType == HomeRowType.ROW_1_15.viewType()) {
            builder.getConstraint(R.id.title).layout.horizontalBias = 0.7f;
        }
        builder.applyTo(imageContainer);

        title.setText(c.getText1());

        // The button shows only when text2 has visible characters; null, "" or "  " hide it with
        // GONE, so it takes no space.
        button.setVisibility(c.getText2() != null && !c.getText2().trim().isEmpty() ? View.VISIBLE : View.GONE);
        button.setText(c.getText2());

    }

}
