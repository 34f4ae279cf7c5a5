package app.clicks;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.ContentBlock;
import app.briritia.briritia.app.model.gson.startup.HomeRowType;

import app.ui.adapter.ActionClickListener;

import app.core.AppConfigHelper;

import fonts.FontUtils;
import fonts.FontWeight;

/**
 * Shows a content block image with a bold title above a line drawn in the main color. The
 * constructor applies the adapter's optional text color and sends row clicks to
 * ActionClickListener with code 14. Each bind lets the parent class load the image, sets the title
 * from the second text, and centers the layout for one row type.
 */
public final class TitleLineHolder extends ProductImageHolder {

    public final ContentBlockAdapter item;
    public final TextView title;
    public final View line;

    public TitleLineHolder(ContentBlockAdapter item, View itemView) {
        super(item, itemView);
        this.item = item;
        title = itemView.findViewById(R.id.title);
        line = itemView.findViewById(R.id.line);

        // When the adapter gives no text color, the title keeps the color from its layout.
        Integer textColor = item.textColor;
        if (textColor != null) {
            title.setTextColor(textColor);
        }

        // color line
        line.setBackgroundColor(AppConfigHelper.getMainColor(line.getContext()));
        // fonts
        title.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));

        // listener
        itemView.setOnClickListener(new ActionClickListener(this, 14));
    }

    @Override
    public final void bindImage(int i, int viewType) {
        super.bindImage(i, viewType);
        ContentBlock c = (ContentBlock) item.items.get(i);

        // For ROW_2_15 the title wraps to at most two centered lines and the line is centered
        // under it. Other row types leave these settings as they are.
        if (viewType == HomeRowType.ROW_2_15.viewType()) {
            title.setMaxLines(2);
            title.setGravity(Gravity.CENTER);
            // The cast needs the line's parent to be a LinearLayout. Setting the params back makes
            // the new gravity take effect.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) line.getLayoutParams();
            params.gravity = Gravity.CENTER_HORIZONTAL;
            line.setLayoutParams(params);
        }

        title.setText(c.getText2());

    }

}
