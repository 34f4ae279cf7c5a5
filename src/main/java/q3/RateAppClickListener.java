package q3;

import android.content.DialogInterface;

import app.data.RateAppCallback;

/**
 * A button of the "rate the app" dialog: 0 is "no thanks", 1 is "rate us".
 */
public final class RateAppClickListener implements DialogInterface.OnClickListener {

    public final RateAppCallback callback;
    public final int which;

    public RateAppClickListener(RateAppCallback callback, int which) {
        this.callback = callback;
        this.which = which;
    }

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        callback.onAnswer(which == 1);
    }
}
