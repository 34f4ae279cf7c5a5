/*
 * Edits a customer's business details: a customer-type picker plus company name, VAT and
 * chamber-of-commerce fields. U loads userData from saved state or from the x bundle. V inflates
 * the views, derives the customer type from userData, shows or hides the business fields by
 * AppConfigHelper.isCorporateAccount() and prefills them, while updateCustomerType switches which
 * fields are visible. The attached flag, userData and customerType are the state carried across
 * recreation: c0 writes them and U reads them back under the same three keys.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.AppConfigHelper;
import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.usermanagement.UserData;
import fonts.FontUtils;
import fonts.FontWeight;

import com.bumptech.glide.e_2;

public class BusinessDetailsFragment extends androidx.fragment.app.u_2 {

    public static final int DEFAULT_VALUE = 0;
    /**
     * U and c0 both use these keys, so renaming one on only one side breaks restoring that value.
     */
    private static final String ARG_IS_ATTACHED = "isAttached";
    private static final String ARG_USER_DATA = "userData";
    private static final String ARG_SELECTED_CUSTOMER_TYPE = "selectedCustomerType";

    public RelativeLayout parentLayout;
    public TextView customerTypeTitle;
    public LinearLayout customerTypeContainer;
    public TextView customerTypeValue;
    public ImageButton customerTypeArrowIcon;
    public TextView companyNameTitle;
    public EditText companyName;
    public TextView vatTitle;
    public EditText vat;
    public TextView chamberOfCommerceTitle;
    public EditText chamberOfCommerce;

    /**
     * Becomes true in T and false in Y; c0 saves it and U restores it.
     */
    public boolean attached;
    public UserData userData;

    /**
     * Starts as PERSONAL until U restores a saved type or V derives BUSINESS from userData.
     */
    public CustomerType customerType = CustomerType.PERSONAL;

    @Override
    public final void T(Context context) {
        super.T(context);

        attached = true;
    }

    @Override
    public final void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);

        // With saved state, all three values come back from it and x is not read. Without it, only
        // userData is read, from x, while attached keeps the value T set and customerType keeps
        // its default.
        if (savedInstanceState != null) {
            userData = savedInstanceState.getParcelable(ARG_USER_DATA);
            attached = savedInstanceState.getBoolean(ARG_IS_ATTACHED);
            customerType = (CustomerType) savedInstanceState.getSerializable(ARG_SELECTED_CUSTOMER_TYPE);
        } else {
            Bundle bundle = this.x;

            if (bundle != null) {
                userData = bundle.getParcelable(ARG_USER_DATA);
            } else {
                // Reached only when there is neither saved state nor an x bundle.
                throw new IllegalArgumentException("getArguments() == null");
            }
        }
    }

    @Override
    public final View V(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_tab_edit_business_details, container, false);

        parentLayout = (RelativeLayout) root.findViewById(R.id.parent_layout);
        customerTypeTitle = (TextView) root.findViewById(R.id.customer_type_title);
        customerTypeContainer = (LinearLayout) root.findViewById(R.id.customer_type_container);
        customerTypeValue = (TextView) root.findViewById(R.id.customer_type_value);
        customerTypeArrowIcon = (ImageButton) root.findViewById(R.id.customer_type_arrow_icon);
        companyNameTitle = (TextView) root.findViewById(R.id.company_name_title);
        companyName = (EditText) root.findViewById(R.id.company_name);
        vatTitle = (TextView) root.findViewById(R.id.vat_title);
        vat = (EditText) root.findViewById(R.id.vat);
        chamberOfCommerceTitle = (TextView) root.findViewById(R.id.chamber_of_commerce_title);
        chamberOfCommerce = (EditText) root.findViewById(R.id.chamber_of_commerce);

        Context context = inflater.getContext();

        // Any one non-blank value among company name, VAT number and CoC number makes the type
        // BUSINESS, because trim() keeps spaces-only values from counting. For example, a company
        // name of "  ", a null VAT and CoC "123" give BUSINESS. This runs after U, so it overrides
        // a restored PERSONAL whenever such a value is present.
        if (userData != null && userData.getCustomer() != null && ((userData.getCustomer().getCompanyName() != null && !userData.getCustomer().getCompanyName().trim().isEmpty()) || (userData.getCustomer().getVatNumber() != null && !userData.getCustomer().getVatNumber().trim().isEmpty()) || (userData.getCustomer().getCocNumber() != null && !userData.getCustomer().getCocNumber().trim().isEmpty()))) {
            customerType = CustomerType.BUSINESS;
        }

        parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(context));
        customerTypeArrowIcon.setImageResource(R.drawable.icon_triangular_down);

        // Outside corporate accounts, the picker and all business fields are hidden and
        // updateCustomerType is not called, though customerType may still be BUSINESS.
        if (AppConfigHelper.isCorporateAccount()) {
            customerTypeTitle.setVisibility(View.VISIBLE);
            customerTypeContainer.setVisibility(View.VISIBLE);

            // Runs after the findViewById calls, since updateCustomerType writes to those views.
            updateCustomerType(customerType);
        } else {
            customerTypeTitle.setVisibility(View.GONE);
            customerTypeContainer.setVisibility(View.GONE);
            companyNameTitle.setVisibility(View.GONE);
            companyName.setVisibility(View.GONE);
            vatTitle.setVisibility(View.GONE);
            vat.setVisibility(View.GONE);
            chamberOfCommerceTitle.setVisibility(View.GONE);
            chamberOfCommerce.setVisibility(View.GONE);
        }

        Context viewContext = inflater.getContext();

        customerTypeTitle.setText(e_2.f(R.string.customer_type));
        // In the corporate case updateCustomerType has already set this label; otherwise this is
        // the only place it is set.
        customerTypeValue.setText(e_2.f(customerType.labelRes));
        companyNameTitle.setText(e_2.f(R.string.company_name_business));
        vatTitle.setText(e_2.f(R.string.vat));
        chamberOfCommerceTitle.setText(e_2.f(R.string.chamber_of_commerce));

        customerTypeTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        customerTypeValue.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        companyNameTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        companyName.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        vatTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        vat.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        chamberOfCommerceTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        chamberOfCommerce.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // Same touch-listener class as the guest-address gender picker, but built with 1 instead
        // of 0.
        customerTypeContainer.setOnTouchListener(new PopupMenuTouchListener(this, viewContext, 1));

        // Null values become empty text. Because V has already switched to BUSINESS when any value
        // is non-blank, a PERSONAL type here means the three fields get only empty or whitespace
        // text.
        if (userData != null && userData.getCustomer() != null) {
            companyName.setText(userData.getCustomer().getCompanyName() != null ? userData.getCustomer().getCompanyName() : "");
            vat.setText(userData.getCustomer().getVatNumber() != null ? userData.getCustomer().getVatNumber() : "");
            chamberOfCommerce.setText(userData.getCustomer().getCocNumber() != null ? userData.getCustomer().getCocNumber() : "");
        }

        return root;
    }

    @Override
    public final void Y() {
        // Marks the lifecycle callback as handled
        U = true;

        attached = false;
    }

    /**
     * Writes exactly the three values U restores, under the same keys.
     */
    @Override
    public final void c0(Bundle outState) {
        outState.putParcelable(ARG_USER_DATA, userData);
        outState.putBoolean(ARG_IS_ATTACHED, attached);
        outState.putSerializable(ARG_SELECTED_CUSTOMER_TYPE, customerType);
    }

    /**
     * Needs V to have bound the views first, or the setText and setVisibility calls fail on null
     * fields. BUSINESS shows all six business views and PERSONAL hides them, with the label
     * following the chosen type.
     */
    public final void updateCustomerType(CustomerType updatedValue) {
        customerType = updatedValue;
        customerTypeValue.setText(e_2.f(updatedValue.labelRes));
        companyNameTitle.setVisibility(updatedValue == CustomerType.BUSINESS ? View.VISIBLE : View.GONE);
        companyName.setVisibility(updatedValue == CustomerType.BUSINESS ? View.VISIBLE : View.GONE);
        vatTitle.setVisibility(updatedValue == CustomerType.BUSINESS ? View.VISIBLE : View.GONE);
        vat.setVisibility(updatedValue == CustomerType.BUSINESS ? View.VISIBLE : View.GONE);
        chamberOfCommerceTitle.setVisibility(updatedValue == CustomerType.BUSINESS ? View.VISIBLE : View.GONE);
        chamberOfCommerce.setVisibility(updatedValue == CustomerType.BUSINESS ? View.VISIBLE : View.GONE);

        // Only PERSONAL clears the text; switching back to BUSINESS shows the fields empty, since
        // userData itself is never changed here.
        if (updatedValue == CustomerType.PERSONAL) {
            companyName.getText().clear();
            vat.getText().clear();
            chamberOfCommerce.getText().clear();
        }
    }
}
