/*
 * A text view that calls an optional OnReadyCallback after each layout pass, once the superclass
 * has placed the text. The listener can then read values, such as the line count, that exist only
 * after layout.
 */
package app.briritia.briritia.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import p3.OnReadyCallback;

/**
 * A text view that tells a listener once it has been laid out, when its line count is known.
 */
public class LayoutedTextView extends AppCompatTextView {

    private OnReadyCallback onLayoutListener;

    public LayoutedTextView(Context context) {
        super(context);
    }

    public LayoutedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLayoutListener(OnReadyCallback listener) {
        this.onLayoutListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The callback runs on every layout, not only the first; when no listener is set, nothing
        // is called.
        if (onLayoutListener != null) {
            onLayoutListener.onReady();
        }
    }
}
