// Stands in for androidx.fragment.app.DialogFragment (fragment 1.3.6) under the renamed name and
// member names that the app's dialogs use. It extends the real DialogFragment and maps the real
// callbacks onto the renamed methods, like u_2 does for Fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class n_2 extends DialogFragment {
    /** mArguments, kept equal to getArguments(). */
    public Bundle x;
    /** mCalled: set by the app's overrides where the original called through to the base. */
    public boolean U;
    /** mTheme, as onCreateDialog reads it. */
    public int r0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x = getArguments();
        U(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return V(inflater, container);
    }

    @Override
    public void onResume() {
        super.onResume();
        b0();
    }

    @Override
    public void onPause() {
        super.onPause();
        a0();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        c0(outState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        r0 = getTheme();
        return u0(savedInstanceState);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        x = args;
    }

    /** onCreate(Bundle). */
    public void U(Bundle savedInstanceState) {
        U = true;
    }

    /** onCreateView(LayoutInflater, ViewGroup, Bundle) without the unused bundle. */
    public View V(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onResume(). */
    public void b0() {
        U = true;
    }

    /** onPause(). */
    public void a0() {
        U = true;
    }

    /** onSaveInstanceState(Bundle). */
    public void c0(Bundle outState) {
    }

    /** onCreateDialog(Bundle). */
    public Dialog u0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /** getActivity(). */
    public final y_2 E() {
        return (y_2) getActivity();
    }

    /** getContext(). */
    public final Context G() {
        return getContext();
    }

    /** setArguments(Bundle). */
    public final void o0(Bundle args) {
        setArguments(args);
    }

    /** dismiss(). */
    public final void x0() {
        dismiss();
    }

    /** dismissInternal(allowStateLoss, fromOnDismiss): dismiss() or dismissAllowingStateLoss(). */
    public final void t0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
