package app.dialogs;

import app.briritia.briritia.app.model.gson.usermanagement.OrderSummary;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

import java.util.Comparator;

/**
 * Comparator over OrderSummary items. All three kinds compare identically, in ascending date-added
 * order.
 */
public final class DateAddComparator implements Comparator {
    public final int kind;
    public final DateTimeFormatter formatter;

    public DateAddComparator(DateTimeFormatter formatter, int kind) {
        this.kind = kind;
        this.formatter = formatter;
    }

    // Compares by the "date added" value; unparsable dates sort first.
    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                // These casts come before the dates are parsed. A non-OrderSummary argument
                // throws ClassCastException instead of comparing as 0.
                OrderSummary orderSummary = (OrderSummary) first;
                OrderSummary otherSummary = (OrderSummary) second;
                // A null or unparsable date is reported to Crashlytics and sorts before any parsed
                // date, so a sort still runs. Both dates are parsed again on every compare call.
                return compareDateAdd(orderSummary, otherSummary);
            }
            case 1: {
                OrderSummary orderSummary = (OrderSummary) first;
                OrderSummary otherSummary = (OrderSummary) second;
                return compareDateAdd(orderSummary, otherSummary);
            }
            default: {
                OrderSummary orderSummary = (OrderSummary) first;
                OrderSummary otherSummary = (OrderSummary) second;
                return compareDateAdd(orderSummary, otherSummary);
            }
        }
    }

    private int compareDateAdd(OrderSummary orderSummary, OrderSummary otherSummary) {
        DateTime date = parseDateAdd(orderSummary);
        DateTime otherDate = parseDateAdd(otherSummary);
        if (date == null) {
            return otherDate == null ? 0 : -1;
        }
        if (otherDate == null) {
            return 1;
        }
        return date.compareTo(otherDate);
    }

    private DateTime parseDateAdd(OrderSummary summary) {
        try {
            return this.formatter.withOffsetParsed().parseDateTime(summary.getDateAdd());
        } catch (ClassCastException | IllegalArgumentException | NullPointerException | UnsupportedOperationException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            return null;
        }
    }
}
