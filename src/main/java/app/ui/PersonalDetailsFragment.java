/*
 * Builds an edit form for a customer's personal details: gender, first, middle and last name,
 * phone, mobile phone and email. State comes from a saved-instance Bundle when one exists,
 * otherwise from the fragment arguments; both use the keys userData and focusRequiredPhoneFields,
 * and c0 writes the same keys back so the two paths stay in step. V inflates the layout, shows or
 * hides fields by the AppConfigHelper settings, styles titles and inputs, and fills the inputs
 * from the customer in userData. When asked, it also marks empty required phone fields with an
 * error and focuses one of them. isAttached is set true in T, set false in Y, and carried across
 * saved state.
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

import androidx.fragment.app.u_2;

import app.core.AppConfigHelper;
import app.layout.OptionIndexes;
import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.startup.LoyaltyType;
import app.briritia.briritia.app.model.gson.usermanagement.UserData;
import fonts.FontUtils;
import fonts.FontWeight;
import views.ViewUtils;

public class PersonalDetailsFragment extends u_2
{

   public static final int DEFAULT_VISIBILITY = 0;
   public TextView genderTitle;
   public LinearLayout genderContainer;
   public TextView genderValue;
   public ImageButton genderArrowIcon;
   public TextView firstNameTitle;
   public EditText firstNameInput;
   public TextView middleNameTitle;
   public EditText middleNameInput;
   public TextView lastNameTitle;
   public EditText lastNameInput;
   public TextView phoneNumberTitle;
   public EditText phoneNumberInput;
   public TextView mobilePhoneTitle;
   public EditText mobilePhoneInput;
   public TextView emailTitle;
   public EditText emailInput;
   public RelativeLayout parentLayout;
   /**
    * Source of the customer shown in the form; when it or its customer is null, V leaves every
    * input empty.
    */
   public UserData userData;
   /**
    * When true, V flags empty required phone inputs with an error and moves focus to one of them
    * after filling the form.
    */
   public boolean shouldFocusPhoneFields;
   /**
    * Set true by T and false by Y, and also written to and read back from the saved Bundle.
    */
   public boolean isAttached;

   @Override
   public final void
   T(
       Context context
   )
   {
      super.T(context);

      isAttached = true;
   }

   @Override
   public final void
   U(
       Bundle savedInstanceState
   )
   {
      super.U(savedInstanceState);

      // A non-null Bundle means state was saved earlier, so it takes priority over the arguments;
      // isAttached is restored only on this path.
      if (savedInstanceState != null)
      {
         this.userData = savedInstanceState.getParcelable("userData");
         this.shouldFocusPhoneFields = savedInstanceState.getBoolean("focusRequiredPhoneFields");
         this.isAttached = savedInstanceState.getBoolean("isAttached");
      }
      // Otherwise, read the fragment arguments
      else
      {
         // x holds the arguments Bundle here, and the method refuses to continue without it by
         // throwing IllegalArgumentException.
         final Bundle arguments = x;
         if (arguments == null)
         {
            throw new IllegalArgumentException("getArguments() == null");
         }

         userData = arguments.getParcelable("userData");
         shouldFocusPhoneFields = x.getBoolean("focusRequiredPhoneFields");
      }
   }

   @Override
   public final View
   V(
       LayoutInflater inflater,
       ViewGroup container
   )
   {
      // attachToRoot is false, so container only supplies layout parameters and the returned view
      // is not added to it here.
      View view = inflater.inflate(R.layout.fragment_tab_edit_personal_details, container, false);

      parentLayout = view.findViewById(R.id.parent_layout);

      genderTitle = view.findViewById(R.id.gender_title);
      genderContainer = view.findViewById(R.id.gender_container);
      genderValue = view.findViewById(R.id.gender_value);
      genderArrowIcon = view.findViewById(R.id.gender_arrow_icon);

      firstNameTitle = view.findViewById(R.id.first_name_title);
      firstNameInput = view.findViewById(R.id.first_name);

      middleNameTitle = view.findViewById(R.id.middle_name_title);
      middleNameInput = view.findViewById(R.id.middle_name);

      lastNameTitle = view.findViewById(R.id.last_name_title);
      lastNameInput = view.findViewById(R.id.last_name);

      phoneNumberTitle = view.findViewById(R.id.phone_number_title);
      phoneNumberInput = view.findViewById(R.id.phone_number);

      mobilePhoneTitle = view.findViewById(R.id.mobile_phone_number_title);
      mobilePhoneInput = view.findViewById(R.id.mobile_phone_number);

      emailTitle = view.findViewById(R.id.email_title);
      emailInput = view.findViewById(R.id.email);

      Context applicationContext = inflater.getContext();

      parentLayout.setBackgroundColor(AppConfigHelper.getBackgroundColor(applicationContext));
      genderArrowIcon.setImageResource(R.drawable.icon_triangular_down);

      // Visibility follows config: gender only when required, middle name hidden for SHOPIFY
      // shops, and each phone field only when that number is required; a title and its input
      // always get the same state.
      genderTitle.setVisibility(AppConfigHelper.isGenderRequired() ? View.VISIBLE : View.GONE);
      genderContainer.setVisibility(AppConfigHelper.isGenderRequired() ? View.VISIBLE : View.GONE);
      middleNameTitle.setVisibility(AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY ? View.GONE : View.VISIBLE);
      middleNameInput.setVisibility(AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY ? View.GONE : View.VISIBLE);
      phoneNumberTitle.setVisibility(AppConfigHelper.isPhoneNumberRequired() ? View.VISIBLE : View.GONE);
      phoneNumberInput.setVisibility(AppConfigHelper.isPhoneNumberRequired() ? View.VISIBLE : View.GONE);
      mobilePhoneTitle.setVisibility(AppConfigHelper.isMobilePhoneNumberRequired() ? View.VISIBLE : View.GONE);
      mobilePhoneInput.setVisibility(AppConfigHelper.isMobilePhoneNumberRequired() ? View.VISIBLE : View.GONE);

      // The phone hint is set only for a LIGHTSPEED shop whose phone number format is
      // LIGHTSPEED_LOYALTY; in every other case the hint is set to an empty string.
      this.phoneNumberInput.setHint(
          AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED
              && AppConfigHelper.getPhoneNumberFormat() == LoyaltyType.LIGHTSPEED_LOYALTY
              ? com.bumptech.glide.e_2.f(R.string.phonenumber_textinfield) : "");

      Context context = inflater.getContext();

      firstNameTitle.setText(com.bumptech.glide.e_2.f(R.string.first_name));
      middleNameTitle.setText(com.bumptech.glide.e_2.f(R.string.middle_name_optional));
      lastNameTitle.setText(com.bumptech.glide.e_2.f(R.string.last_name));
      phoneNumberTitle.setText(com.bumptech.glide.e_2.f(R.string.phone_number));
      mobilePhoneTitle.setText(com.bumptech.glide.e_2.f(R.string.mobile_phone_number));
      emailTitle.setText(com.bumptech.glide.e_2.f(R.string.email_address));
      genderTitle.setText(com.bumptech.glide.e_2.f(R.string.gender));

      // Titles use the semi-bold face, and values and inputs use the regular face.
      genderTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
      genderValue.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
      firstNameTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
      firstNameInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
      middleNameTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
      middleNameInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
      lastNameTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
      lastNameInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
      phoneNumberTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
      phoneNumberInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
      mobilePhoneTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
      mobilePhoneInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
      emailTitle.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
      emailInput.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

      // Touches on the gender row go to a PopupMenuTouchListener built with this fragment, the
      // inflater's context and mode 3.
      genderContainer.setOnTouchListener(new PopupMenuTouchListener(this, context, 3));

      // Without a customer there is nothing to prefill, so the view is returned with empty inputs
      // and with no focus handling.
      if (userData == null || userData.getCustomer() == null)
      {
         return view;
      }

      String genderName = userData.getCustomer().getGender();
      String genderText = null;

      // Walks the ids from OptionIndexes.values(2) and takes the first whose genderKey matches the
      // stored gender, ignoring case; if none matches, genderText stays null and that null is
      // passed to setText.
      for (int genderId : OptionIndexes.values(2))
      {
         if (NavigationHelper.genderKey(genderId).equalsIgnoreCase(genderName))
         {
            genderText = com.bumptech.glide.e_2.f(NavigationHelper.genderTitleRes(genderId));
            break;
         }
      }

      genderValue.setText(genderText);

      firstNameInput.setText(userData.getCustomer().getFirstName());
      // Only the middle name maps null to an empty string; the other fields are passed to setText
      // as returned.
      middleNameInput.setText(userData.getCustomer().getMiddleName() != null ? userData.getCustomer().getMiddleName() : "");
      lastNameInput.setText(userData.getCustomer().getLastName());
      phoneNumberInput.setText(userData.getCustomer().getPhoneNumber());
      mobilePhoneInput.setText(userData.getCustomer().getMobilePhoneNumber());
      emailInput.setText(userData.getCustomer().getEmail());

      // Mobile is checked before landline, so when both are required and empty both get an error,
      // but focusableView ends on phoneNumberInput and that field gets focus.
      if (shouldFocusPhoneFields)
      {
         View focusableView = null;

         if (AppConfigHelper.isMobilePhoneNumberRequired() && ViewUtils.isEmpty(mobilePhoneInput))
         {
            focusableView = mobilePhoneInput;
            mobilePhoneInput.setError(com.bumptech.glide.e_2.f(R.string.error_field_required));
         }

         if (AppConfigHelper.isPhoneNumberRequired() && ViewUtils.isEmpty(phoneNumberInput))
         {
            focusableView = phoneNumberInput;
            phoneNumberInput.setError(com.bumptech.glide.e_2.f(R.string.error_field_required));
         }

         if (focusableView != null)
         {
            focusableView.requestFocus();
         }
      }

      return view;
   }

   @Override
   public final void Y()
   {
      // Sets the inherited U flag, then clears isAttached.
      U = true;

      isAttached = false;
   }

   @Override
   public final void
   c0(
       Bundle outState
   )
   {
      // Uses the same keys that U reads, so a recreated instance gets back userData, the focus
      // flag and isAttached.
      outState.putParcelable("userData", userData);
      outState.putBoolean("focusRequiredPhoneFields", shouldFocusPhoneFields);
      outState.putBoolean("isAttached", isAttached);
   }
}
