/*
 * Holds the text views and checked icon of one address card in an ItemAdapter list, and sets their
 * fonts and click handling once, at construction. The fields are public, and this class writes no
 * address text into them. Taps on the edit label and on the whole card both go to ClickListener,
 * told apart by the codes 0 and 1.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.briritia.briritia.R;

import recycler.BaseViewHolder;

import fonts.FontUtils;
import fonts.FontWeight;

public final class AddressViewHolder extends BaseViewHolder {
    public final ItemAdapter adapter1;
    public final TextView addressTypeTitle;
    public final TextView companyName;
    public final TextView fullName;
    public final TextView addressLine1;
    public final TextView addressLine2;
    public final TextView country;
    public final TextView phoneNumber;
    public final ImageButton checkedIcon;

    public AddressViewHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter1 = adapter;
        this.addressTypeTitle = (TextView) view.findViewById(R.id.address_type_title);
        // The edit label is kept only as a local. After its text, font and listener are set here,
        // nothing else reaches it through this holder.
        TextView editTitle = (TextView) view.findViewById(R.id.edit_title);
        this.companyName = (TextView) view.findViewById(R.id.company_name);
        this.fullName = (TextView) view.findViewById(R.id.full_name);
        this.addressLine1 = (TextView) view.findViewById(R.id.address_line_1);
        this.addressLine2 = (TextView) view.findViewById(R.id.address_line_2);
        this.country = (TextView) view.findViewById(R.id.country);
        this.phoneNumber = (TextView) view.findViewById(R.id.phone_number);
        this.checkedIcon = (ImageButton) view.findViewById(R.id.checked_icon);
        editTitle.setText(com.bumptech.glide.e_2.f(R.string.edit));
        // Headings use the semi-bold face, while each address detail field below uses the regular
        // face.
        FontWeight fontWeight = FontWeight.SEMI_BOLD;
        this.addressTypeTitle.setTypeface(FontUtils.getTypeface(fontWeight));
        editTitle.setTypeface(FontUtils.getTypeface(fontWeight));
        FontWeight fontWeight2 = FontWeight.REGULAR;
        this.companyName.setTypeface(FontUtils.getTypeface(fontWeight2));
        this.fullName.setTypeface(FontUtils.getTypeface(fontWeight2));
        this.addressLine1.setTypeface(FontUtils.getTypeface(fontWeight2));
        this.addressLine2.setTypeface(FontUtils.getTypeface(fontWeight2));
        this.country.setTypeface(FontUtils.getTypeface(fontWeight2));
        this.phoneNumber.setTypeface(FontUtils.getTypeface(fontWeight2));
        editTitle.setOnClickListener(new ClickListener(this, 0));
        view.setOnClickListener(new ClickListener(this, 1));
    }
}
