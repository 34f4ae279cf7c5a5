package app.briritia.briritia.app.widget.apptonize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text input that reports the keyboard's done button and then gives up its focus, so that a
 * focus listener stores the text as well.
 */
public class ApptonizeEdittextFocus extends AppCompatEditText {

    /** Told when the done button of the keyboard is pressed. */
    public interface OnDoneButtonListener {
        void onDoneButton();
    }

    public ApptonizeEdittextFocus(Context context) {
        super(context);
    }

    public ApptonizeEdittextFocus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDoneButtonListener(final OnDoneButtonListener listener) {
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    listener.onDoneButton();
                    clearFocus();
                    return true;
                }
                return false;
            }
        });
    }
}
