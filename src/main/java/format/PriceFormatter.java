package format;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.briritia.briritia.R;

import com.bumptech.glide.e_2;

import e.BaseDialog;

import app.core.AppConfigHelper;

import java.util.Locale;

/**
 * Prices and percentages in the shop's currency and the device's locale, and the app's toasts
 * and message dialogs.
 */
public final class PriceFormatter {

    private PriceFormatter() {}

    // Locale

    /** The device's locale. */
    public static Locale getLocale() {
        return Locale.getDefault();
    }

    /** Same as getLocale. */
    public static Locale locale() {
        return getLocale();
    }

    /** Same as getLocale. */
    public static Locale currentLocale() {
        return getLocale();
    }

    // Prices

    /**
     * The price with two decimals after the currency of the startup configuration (its symbol,
     * else its code), e.g. "€ 12,50" in a Dutch locale.
     */
    public static String formatPrice(double price) {
        String currency = AppConfigHelper.getCurrencyValue();
        if (currency.isEmpty()) {
            currency = AppConfigHelper.getCurrencyCode();
        }
        String amount = String.format(getLocale(), "%.2f", price);
        return currency.isEmpty() ? amount : currency + " " + amount;
    }

    /** Same as formatPrice. */
    public static String format(double price) {
        return formatPrice(price);
    }

    /** A discount as a badge text, e.g. 15.4 gives "-15%". */
    public static String formatPercentage(double percentage) {
        return String.format(getLocale(), "-%d%%", Math.round(percentage));
    }

    /** Same as formatPercentage. */
    public static String formatDiscount(double percentage) {
        return formatPercentage(percentage);
    }

    // Toasts

    /** A long toast with the text; the caller shows it. */
    public static Toast makeToast(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_LONG);
    }

    /** Same as makeToast. */
    public static Toast makeText(Context context, CharSequence text) {
        return makeToast(context, text);
    }

    /** Same as makeToast. */
    public static Toast makeMessage(Context context, CharSequence text) {
        return makeToast(context, text);
    }

    /** Same as makeToast. */
    public static Toast create(Context context, CharSequence text) {
        return makeToast(context, text);
    }

    /** Same as makeToast. */
    public static Toast createToast(Context context, CharSequence text) {
        return makeToast(context, text);
    }

    /** Same as makeToast. */
    public static Toast createMessage(Context context, CharSequence text) {
        return makeToast(context, text);
    }

    /** Same as makeToast. */
    public static Toast makeSnackbar(Context context, CharSequence text) {
        return makeToast(context, text);
    }

    // Dialogs

    /**
     * A dialog with a title (none when empty), a message and two buttons: the negative one
     * first, then the positive one. The caller shows it.
     */
    public static BaseDialog createDialog(Context context, String title, String message,
                                          String negativeText, android.content.DialogInterface.OnClickListener negativeListener,
                                          String positiveText, android.content.DialogInterface.OnClickListener positiveListener) {
        BaseDialog dialog = new BaseDialog(context);
        if (title != null && !title.isEmpty()) {
            dialog.setTitle(title);
        }
        dialog.setMessage(message);
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, negativeText, negativeListener);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveText, positiveListener);
        return dialog;
    }

    /** A dialog with the message and a close button. The caller shows it. */
    public static BaseDialog createMessageDialog(Context context, String message) {
        BaseDialog dialog = new BaseDialog(context);
        dialog.setMessage(message);
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, e_2.f(R.string.alert_dialog_close),
                (android.content.DialogInterface.OnClickListener) null);
        return dialog;
    }

    /** Same as createMessageDialog. */
    public static BaseDialog createAlertDialog(Context context, String message) {
        return createMessageDialog(context, message);
    }
}
