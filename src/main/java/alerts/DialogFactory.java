package alerts;

import android.content.Context;
import android.content.DialogInterface;

import e.BaseDialog;

/**
 * The splash screen's dialogs: a title, a message and two or three buttons. The caller shows
 * them.
 */
public final class DialogFactory {

    private DialogFactory() {}

    /** The buttons are the negative one (first) and the positive one (second). */
    public static BaseDialog createTwoButtonDialog(Context context, String title, String message,
                                                   String firstText, DialogInterface.OnClickListener firstListener,
                                                   String secondText, DialogInterface.OnClickListener secondListener) {
        BaseDialog dialog = new BaseDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, firstText, firstListener);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, secondText, secondListener);
        return dialog;
    }

    /** The buttons are the neutral one (first), the negative one and the positive one (last). */
    public static BaseDialog createThreeButtonDialog(Context context, String title, String message,
                                                     String firstText, DialogInterface.OnClickListener firstListener,
                                                     String secondText, DialogInterface.OnClickListener secondListener,
                                                     String thirdText, DialogInterface.OnClickListener thirdListener) {
        BaseDialog dialog = createTwoButtonDialog(context, title, message, secondText, secondListener, thirdText, thirdListener);
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, firstText, firstListener);
        return dialog;
    }
}
