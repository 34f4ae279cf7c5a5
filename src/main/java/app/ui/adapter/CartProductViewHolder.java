/*
 * Abstract cart row holder. The constructor finds the image, name, brand and delete views, sizes
 * the image container to the cart page image ratio from f_2.C(), gives both texts the regular
 * weight and wires the delete button to ActionClickListener with code 3. bind(position) reads the
 * CartItem at that position from parent.items, loads its image through a Glide request and sets
 * the name and an optional brand. Subclasses such as GiftViewHolder2 add their own views on top of
 * this setup.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.CartItem;
import app.briritia.briritia.app.model.gson.startup.SettingsParser;

import fonts.FontUtils;
import fonts.FontWeight;
import imaging.ScaledImageTarget;
import helpers.SnackbarHelper;
import f6.UrlUtils;

public abstract class CartProductViewHolder extends recycler.BaseViewHolder {

    public static final int VIEW_TYPE = 0;
    public final ImageView img;
    public final TextView name;
    public final TextView brand;
    /**
     * The adapter whose items list bind indexes into and whose image URL lookup feeds the image
     * request.
     */
    public final CartAdapter parent;

    public CartProductViewHolder(CartAdapter parent, View v) {
        super(v);
        this.parent = parent;

        // The delete button is kept only as a local; after the constructor, only its click
        // listener refers back to this holder.
        ImageButton delete = v.findViewById(R.id.delete_icon);
        img = v.findViewById(R.id.image);
        name = v.findViewById(R.id.product_name);
        brand = v.findViewById(R.id.brand);
        ConstraintLayout cl = v.findViewById(R.id.image_container);

        // apply the configured image aspect ratio to the image container
        r0.n_2 constraintSet = new r0.n_2();
        constraintSet.c(cl);
        constraintSet.l(R.id.image, com.bumptech.glide.f_2.C().getCartPage().getImageRatioFormatted());
        constraintSet.a(cl);

        FontWeight weight = FontWeight.REGULAR;
        name.setTypeface(FontUtils.getTypeface(weight));
        brand.setTypeface(FontUtils.getTypeface(weight));

        delete.setImageResource(SnackbarHelper.getDeleteIcon());

        // listeners
        delete.setOnClickListener(new ActionClickListener(this, 3));
    }

    public void bind(int position) {
        // The cast assumes the entry at this position is a CartItem; any other entry type throws
        // ClassCastException here.
        CartItem item = (CartItem) parent.items.get(position);

        // The transition name comes from item.getImgUrl(), while the image actually loaded comes
        // from CartAdapter.getItemImageUrl(parent, position).
        img.setTransitionName(UrlUtils.toTransitionName(item.getImgUrl()));
        com.bumptech.glide.m_2 request = ((com.bumptech.glide.m_2) com.bumptech.glide.c_2.d(img.getContext())
                .v(CartAdapter.getItemImageUrl(parent, position)).k())
                .O_2((q4.f_2) ((q4.f_2) new q4.f_2().h()).g(e4.q_2.a))
                .T(new ImageLoadListener2(this, position, 2));
        // The target wraps img with a scale type converted from the cart page's image resizing
        // setting, so loaded images follow that setting.
        request.S(new ScaledImageTarget(img,
                SettingsParser.convertImageResizingToScaleType(com.bumptech.glide.f_2.C()
                        .getCartPage().getImageResizing())), request);

        name.setText(item.getName());

        // The brand shows only when the cart page enables it and the brand is non-null and not
        // blank. For example, a brand of "  " trims to empty and hides the view. The else branch
        // is needed so a recycled row does not keep a previous item's brand visible.
        if (com.bumptech.glide.f_2.C().getCartPage().isShowBrandName() && item.getBrand() != null && !item.getBrand().trim().isEmpty()) {
            brand.setText(item.getBrand());
            brand.setVisibility(View.VISIBLE);
        }
        else {
            brand.setVisibility(View.GONE);
        }
    }
}
