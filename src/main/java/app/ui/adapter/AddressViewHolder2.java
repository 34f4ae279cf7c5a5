/*
 * Holds the views of one address row for CheckoutOptionAdapter in its address mode. The
 * constructor looks up each child view once, sets the fixed texts and typefaces, and wires two
 * clicks to AddressClickListener, told apart by the int it is given. The adapter's
 * onBindViewHolder later fills the per-address fields, and it reads the bound Address through this
 * holder's adapter reference.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.briritia.briritia.R;

import com.bumptech.glide.e_2;

import fonts.FontUtils;
import fonts.FontWeight;

import recycler.BaseViewHolder;

public final class AddressViewHolder2 extends BaseViewHolder {
    public final CheckBox defaultCheckBox;
    public final LinearLayout defaultContainer;
    public final TextView addressTypeTitle;
    public final TextView companyName;
    public final TextView fullName;
    public final TextView addressLine1;
    public final TextView addressLine2;
    public final TextView country;
    public final TextView phone;

    /**
     * The owning adapter; onBindViewHolder takes the Address at the bound position from this
     * adapter's items list.
     */
    public final CheckoutOptionAdapter adapter;

    public AddressViewHolder2(final CheckoutOptionAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        addressTypeTitle = itemView.findViewById(R.id.address_type_title);
        // Kept local because, once its text, typeface and listener are set here, nothing else
        // needs to reach it.
        final TextView editTitle = itemView.findViewById(R.id.edit_title);
        companyName = itemView.findViewById(R.id.company_name);
        fullName = itemView.findViewById(R.id.full_name);
        addressLine1 = itemView.findViewById(R.id.address_line_1);
        addressLine2 = itemView.findViewById(R.id.address_line_2);
        country = itemView.findViewById(R.id.country);
        phone = itemView.findViewById(R.id.phone_number);
        defaultContainer = itemView.findViewById(R.id.default_type_container);
        defaultCheckBox = itemView.findViewById(R.id.default_checkbox);

        editTitle.setText(e_2.f(R.string.edit));
        defaultCheckBox.setText(e_2.f(R.string.default_address_checkbox_profile));

        addressTypeTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        editTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));

        companyName.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        fullName.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        addressLine1.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        addressLine2.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        country.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        phone.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        defaultCheckBox.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // One listener class serves both views, each given this holder and a distinct int: 0 for
        // the edit title, 1 for the default checkbox.
        editTitle.setOnClickListener(new AddressClickListener(this, 0));
        defaultCheckBox.setOnClickListener(new AddressClickListener(this, 1));
    }
}
