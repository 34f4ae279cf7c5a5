/*
 * Serves two unrelated dialogs, chosen by the type code, and casts owner and data to what each
 * case expects. Type 0 is the splash screen's link dialog: it opens the Uri in data, then finishes
 * the activity. Any other type takes a DatePicker as data, turns the picked date into a yyyy-MM-dd
 * string, stores it as the payload of the CheckoutOption held by the ActionHandler, and reports
 * that option to the payment method adapter as toggled on.
 */
package app.ui;

import android.content.DialogInterface;
import android.net.Uri;
import android.widget.DatePicker;

import app.ui.adapter.CheckoutMethodAdapter;
import app.ui.adapter.PaymentMethodHolder;
import app.briritia.briritia.app.activity.MainActivity;
import com.google.android.gms.internal.measurement.o4_2;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.MutableDateTime;
import org.joda.time.base.BaseDateTime;
import handlers.ActionHandler;
import checkout.CheckoutOption;
import app.data.AppUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object data;

    public DialogClickListener(Object owner, int type, Object data) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                SplashFragment splashFragment = (SplashFragment) owner;
                Uri uri = (Uri) data;
                MainActivity mainActivity = (MainActivity) splashFragment.startupCallback;
                AppUtils.openUrl(mainActivity, uri.toString());
                // finishAffinity closes this activity together with the activities below it in its
                // task, so the app is closed once the link has been handed off.
                mainActivity.finishAffinity();
                return;
            }
            default: {
                ActionHandler actionHandler = (ActionHandler) owner;
                DatePicker picker = (DatePicker) data;
                int year = picker.getYear();
                int month = picker.getMonth();
                int dayOfMonth = picker.getDayOfMonth();
                o4_2 factory = (o4_2) actionHandler.target;
                CheckoutOption option = (CheckoutOption) actionHandler.argument;
                // An adapter position of -1 means the row is no longer bound, so the picked date
                // is dropped instead of being written to an option whose row is gone.
                if (((PaymentMethodHolder) factory.u).getAdapterPosition() != -1) {
                    DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd");
                    // Starts from the current instant and replaces year, month and day in turn; a
                    // new instance is made only when a set changes the millis, and the time of day
                    // is never printed.
                    BaseDateTime dateTime = new MutableDateTime();
                    long withYear = dateTime.getChronology().year().set(dateTime.getMillis(), year);
                    if (withYear != dateTime.getMillis()) {
                        dateTime = new MutableDateTime(withYear, dateTime.getChronology());
                    }
                    // DatePicker months are zero-based
                    long withMonth = dateTime.getChronology().monthOfYear().set(dateTime.getMillis(), month + 1);
                    if (withMonth != dateTime.getMillis()) {
                        dateTime = new MutableDateTime(withMonth, dateTime.getChronology());
                    }
                    // The day is set last because setting the month clamps an out-of-range day;
                    // for example, starting on day 31 and picking month index 1 first yields
                    // February's last day, which the picked day then replaces.
                    long withDay = dateTime.getChronology().dayOfMonth().set(dateTime.getMillis(), dayOfMonth);
                    String dateString = format.print(withDay != dateTime.getMillis() ? new MutableDateTime(withDay, dateTime.getChronology()) : dateTime);
                    option.setPayload(dateString);
                    PaymentMethodHolder paymentMethodHolder = (PaymentMethodHolder) factory.u;
                    CheckoutMethodAdapter.onPaymentOptionToggled(paymentMethodHolder.listener, option, paymentMethodHolder.getAdapterPosition(), true);
                }
                return;
            }
        }
    }
}
