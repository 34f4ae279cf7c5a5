package app.checkout;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.ContentJson;
import app.briritia.briritia.app.model.gson.startup.HeaderStyle;
import app.layout.NodeHolder;

import fonts.FontLevel;
import fonts.FontUtils;
import fonts.FontWeight;

/**
 * Builds the page header of an overview or product page into its container, the way the home
 * page shows its header: NodeHolder type 2 holds the container (primary), the header style
 * (secondary), the page (target), the HeaderClickListener (owner) and the content (extra).
 * A tap on the header hands the content to the listener.
 */
public final class NodeAttacher {

    public final View view;

    public NodeAttacher(NodeHolder holder) {
        ViewGroup container = (ViewGroup) holder.primary;
        HeaderStyle style = (HeaderStyle) holder.secondary;
        ContentJson content = (ContentJson) holder.extra;
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        if (style == HeaderStyle.HEADER_IMAGE_1) {
            view = inflater.inflate(R.layout.item_header5, container, false);
            bindImage((ImageView) view.findViewById(R.id.header_image_5), content == null ? null : content.getImgUrl());
            HeaderStyleHelper.setDividerVisibility(view.findViewById(R.id.header_divider_5), HeaderStyleHelper.hasDivider(style));
        } else if (style == HeaderStyle.HEADER_32) {
            view = inflater.inflate(R.layout.item_header2, container, false);
            boolean shown = bindImage((ImageView) view.findViewById(R.id.header_image_2), content == null ? null : content.getImgUrlSmall());
            view.findViewById(R.id.placeholder_2).setVisibility(shown ? View.VISIBLE : View.GONE);
            TextView title = view.findViewById(R.id.header_title_2);
            title.setText(content == null ? "" : content.getText1());
            title.setTextSize(0, HeaderStyleHelper.getTitleTextSize(style, title.getContext()));
            title.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
            HeaderStyleHelper.setDividerVisibility(view.findViewById(R.id.header_divider_2), HeaderStyleHelper.hasDivider(style));
        } else if (style == HeaderStyle.HEADER_33) {
            view = inflater.inflate(R.layout.item_header3, container, false);
            TextView title = view.findViewById(R.id.header_title_3);
            TextView subtitle = view.findViewById(R.id.header_subtitle_3);
            bindText(title, content == null ? null : content.getText1());
            bindText(subtitle, content == null ? null : content.getText2());
            title.setTextSize(0, HeaderStyleHelper.getTitleTextSize(style, title.getContext()));
            subtitle.setTextSize(0, HeaderStyleHelper.getSubtitleTextSize(style, subtitle.getContext()));
            title.setTypeface(FontUtils.getLeveledTypeface(FontWeight.REGULAR, FontLevel.SECOND));
            subtitle.setTypeface(FontUtils.getLeveledTypeface(FontWeight.REGULAR, FontLevel.THIRD));
            HeaderStyleHelper.setDividerVisibility(view.findViewById(R.id.header_divider_3), HeaderStyleHelper.hasDivider(style));
        } else if (style == HeaderStyle.HEADER_35) {
            view = inflater.inflate(R.layout.item_header4, container, false);
            TextView title = view.findViewById(R.id.header_title_4);
            title.setText(content == null ? "" : content.getText1());
            title.setTextSize(0, HeaderStyleHelper.getTitleTextSize(style, title.getContext()));
            title.setTypeface(FontUtils.getTypeface(FontWeight.LIGHT));
            HeaderStyleHelper.setDividerVisibility(view.findViewById(R.id.header_divider_4), HeaderStyleHelper.hasDivider(style));
        } else {
            // The left, centre and plain styles share one layout.
            view = inflater.inflate(R.layout.item_header1, container, false);
            ImageView image = view.findViewById(R.id.header_image_1);
            View placeholder = view.findViewById(R.id.placeholder_1);
            boolean shown = bindImage(image, content == null ? null : content.getImgUrlSmall());
            placeholder.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                int size = (int) com.bumptech.glide.f_2.c(style == HeaderStyle.HEADER_1 ? 24.0F : 45.0F);
                image.getLayoutParams().width = size;
                image.getLayoutParams().height = size;
                placeholder.getLayoutParams().width = size;
                placeholder.getLayoutParams().height = size;
            }
            LinearLayout titleContainer = view.findViewById(R.id.header_title_container_1);
            TextView title = view.findViewById(R.id.header_title_1);
            TextView subtitle = view.findViewById(R.id.header_subtitle_1);
            boolean left = style == HeaderStyle.HEADER_LEFT_1 || style == HeaderStyle.HEADER_LEFT_2
                    || style == HeaderStyle.HEADER_LEFT_3;
            if (titleContainer != null) {
                titleContainer.setGravity(left ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.CENTER);
                title.setGravity(left ? Gravity.START : Gravity.CENTER);
                subtitle.setGravity(left ? Gravity.START : Gravity.CENTER);
            }
            bindText(title, content == null ? null : content.getText1());
            bindText(subtitle, content == null ? null : content.getText2());
            title.setTextSize(0, HeaderStyleHelper.getTitleTextSize(style, title.getContext()));
            subtitle.setTextSize(0, HeaderStyleHelper.getSubtitleTextSize(style, subtitle.getContext()));
            title.setTypeface(FontUtils.getLeveledTypeface(
                    HeaderStyleHelper.isBoldTitle(style) ? FontWeight.SEMI_BOLD : FontWeight.REGULAR, FontLevel.SECOND));
            subtitle.setTypeface(FontUtils.getLeveledTypeface(FontWeight.REGULAR, FontLevel.THIRD));
            HeaderStyleHelper.setDividerVisibility(view.findViewById(R.id.header_divider_1), HeaderStyleHelper.hasDivider(style));
        }
        final HeaderClickListener listener = (HeaderClickListener) holder.owner;
        if (listener != null && content != null) {
            view.setOnClickListener(v -> listener.onHeaderClick(content));
        }
        container.addView(view);
        container.setVisibility(View.VISIBLE);
    }

    /** A null or blank text hides its view. */
    private static void bindText(TextView view, String text) {
        if (text != null && !text.trim().isEmpty()) {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /** Loads the image, or hides the view when the address is missing or blank; true when shown. */
    private static boolean bindImage(ImageView image, String url) {
        if (url == null || url.trim().isEmpty()) {
            image.setVisibility(View.GONE);
            return false;
        }
        image.setVisibility(View.VISIBLE);
        com.bumptech.glide.c_2.d(image.getContext()).v(url).R(image);
        return true;
    }
}
