package views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ab.CompatUtils;

import com.bumptech.glide.e_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import gg.p0_2;

/**
 * Small view helpers used all over the app: inflating item layouts, reading form fields (always
 * trimmed), giving lists a linear layout, toasts for failed requests, and error reporting.
 */
public final class ViewUtils {

    private ViewUtils() {}

    /** Inflates the layout with the parent's context. */
    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    // Form fields

    /** The field's text without surrounding whitespace. */
    public static String getText(TextView field) {
        return field.getText().toString().trim();
    }

    /** Same as getText. */
    public static String getFieldText(TextView field) {
        return getText(field);
    }

    /** Same as getText. */
    public static String textOf(TextView field) {
        return getText(field);
    }

    /** Same as getText. */
    public static String getTrimmedText(TextView field) {
        return getText(field);
    }

    /** True when the field holds nothing but whitespace. */
    public static boolean isEmpty(TextView field) {
        return getText(field).isEmpty();
    }

    /** Same as isEmpty. */
    public static boolean isFieldEmpty(TextView field) {
        return isEmpty(field);
    }

    /** Same as isEmpty. */
    public static boolean isFieldBlank(TextView field) {
        return isEmpty(field);
    }

    /** Same as isEmpty. */
    public static boolean isBlank(TextView field) {
        return isEmpty(field);
    }

    /** Same as isEmpty. */
    public static boolean isTextEmpty(TextView field) {
        return isEmpty(field);
    }

    /** True when the field holds more than whitespace. */
    public static boolean hasText(TextView field) {
        return !isEmpty(field);
    }

    // Lists

    /** Gives the list a linear layout in the given orientation (1 = vertical). */
    public static void setLinearLayoutManager(int orientation, RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), orientation, false));
    }

    /** Same as setLinearLayoutManager. */
    public static void applyLayout(int orientation, RecyclerView list) {
        setLinearLayoutManager(orientation, list);
    }

    /** Same as setLinearLayoutManager. */
    public static void applyLayoutManager(int orientation, RecyclerView list) {
        setLinearLayoutManager(orientation, list);
    }

    /** Same as setLinearLayoutManager. */
    public static void configureList(int orientation, RecyclerView list) {
        setLinearLayoutManager(orientation, list);
    }

    /** Same as setLinearLayoutManager. */
    public static void configureRecyclerView(int orientation, RecyclerView list) {
        setLinearLayoutManager(orientation, list);
    }

    /** Same as setLinearLayoutManager. */
    public static void setLayoutManager(int orientation, RecyclerView list) {
        setLinearLayoutManager(orientation, list);
    }

    /** Same as setLinearLayoutManager. */
    public static void setLinearLayout(int orientation, RecyclerView list) {
        setLinearLayoutManager(orientation, list);
    }

    /** Same as setLinearLayoutManager. */
    public static void setOverScroll(int orientation, RecyclerView list) {
        setLinearLayoutManager(orientation, list);
    }

    /** Same as setLinearLayoutManager. */
    public static void setupGridLayout(int orientation, RecyclerView list) {
        setLinearLayoutManager(orientation, list);
    }

    /** Same as setLinearLayoutManager. */
    public static void setupLayoutManager(int orientation, RecyclerView list) {
        setLinearLayoutManager(orientation, list);
    }

    /** Same as setLinearLayoutManager. */
    public static void setupLinearLayout(int orientation, RecyclerView list) {
        setLinearLayoutManager(orientation, list);
    }

    /** Same as setLinearLayoutManager. */
    public static void setupList(int orientation, RecyclerView list) {
        setLinearLayoutManager(orientation, list);
    }

    /** Same as setLinearLayoutManager. */
    public static void setupRecyclerView(int orientation, RecyclerView list) {
        setLinearLayoutManager(orientation, list);
    }

    // Messages

    /** Shows the string as a toast. */
    public static void showToast(int messageRes, Context context) {
        Toast.makeText(context, e_2.f(messageRes), Toast.LENGTH_LONG).show();
    }

    /** Same as showToast. */
    public static void showError(int messageRes, Context context) {
        showToast(messageRes, context);
    }

    /** Same as showToast. */
    public static void showMessage(int messageRes, Context context) {
        showToast(messageRes, context);
    }

    /**
     * Shows the error messages of a failed response as a toast, joined with the separator; the
     * string is shown when the body holds none.
     */
    public static void showErrorMessage(int fallbackRes, p0_2 response, String separator, Context context) {
        String[] messages = CompatUtils.loadConfig(response, e_2.f(fallbackRes)).getErrorMessage();
        Toast.makeText(context, TextUtils.join(separator, messages), Toast.LENGTH_LONG).show();
    }

    /** The same for a response as Retrofit delivers it. */
    public static void showErrorMessage(int fallbackRes, retrofit2.Response response, String separator, Context context) {
        showErrorMessage(fallbackRes, new p0_2(response), separator, context);
    }

    /** Same as showErrorMessage. */
    public static void showResponseError(int fallbackRes, p0_2 response, String separator, Context context) {
        showErrorMessage(fallbackRes, response, separator, context);
    }

    /** Same as showErrorMessage. */
    public static void showErrorResponse(int fallbackRes, p0_2 response, String separator, Context context) {
        showErrorMessage(fallbackRes, response, separator, context);
    }

    // Errors

    /** Records the error with Crashlytics and prints the stack trace. */
    public static void reportError(Throwable recorded, Throwable printed) {
        FirebaseCrashlytics.getInstance().recordException(recorded);
        printed.printStackTrace();
    }

    /** Same as reportError. */
    public static void logError(Throwable recorded, Throwable printed) {
        reportError(recorded, printed);
    }

    /** Same as reportError. */
    public static void logThrowable(Throwable recorded, Throwable printed) {
        reportError(recorded, printed);
    }

    /** Same as reportError. */
    public static void handleError(Throwable recorded, Throwable printed) {
        reportError(recorded, printed);
    }

    /** Same as reportError. */
    public static void logException(Throwable recorded, Throwable printed) {
        reportError(recorded, printed);
    }

    /** Records the exception with Crashlytics and prints the stack trace. */
    public static void logException(Throwable throwable) {
        reportError(throwable, throwable);
    }

    /** The three parts as one string. */
    public static String concat(String first, Object second, String third) {
        return first + second + third;
    }
}
