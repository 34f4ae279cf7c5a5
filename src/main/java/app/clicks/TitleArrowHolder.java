/*
 * Shows a product image with a title and an arrow. The constructor sets the title font and sends
 * row clicks to ActionClickListener with code 15. Each bind lets the parent class load the image,
 * then sets the title from the entry's second text.
 */
package app.clicks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.ContentBlock;

import app.ui.adapter.ActionClickListener;

import fonts.FontUtils;
import fonts.FontWeight;

public final class TitleArrowHolder extends ProductImageHolder {

    public final ContentBlockAdapter item;
    public final TextView title;

    public TitleArrowHolder(ContentBlockAdapter item, View itemView) {
        super(item, itemView);
        this.item = item;
        title = itemView.findViewById(R.id.title);
        ImageView arrow = itemView.findViewById(R.id.arrow);

        // fonts
        title.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // listener
        itemView.setOnClickListener(new ActionClickListener(this, 15));

    }

    @Override
    public final void bindImage(int i, int viewType) {
        // The parent binds the image first; position i must be valid in item.items, which is read
        // again for the title.
        super.bindImage(i, viewType);
        ContentBlock c = (ContentBlock) item.items.get(i);
        title.setText(c.getText2());
    }

}
