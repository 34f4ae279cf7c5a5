// Stands in for androidx.fragment.app.Fragment (fragment 1.3.6) under the renamed name and member
// names that the app's fragments use. It extends the real Fragment: the real lifecycle callbacks
// call the renamed methods that the app overrides, and the renamed fields and accessors read the
// real state.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.SharedElementCallback;

import java.util.ArrayList;

public class u_2 extends Fragment {
    /** mArguments: the arguments bundle, kept equal to getArguments(). */
    public Bundle x;
    /** mCalled: set by the app's overrides where the original called through to the base. */
    public boolean U;
    /** mParentFragment, read in T (onAttach). */
    public Fragment M;
    /** mState while the subclass constructor runs (INITIALIZING). */
    public int s = -1;
    /** Registrations queued before the fragment is attached; run at onAttach. */
    public final ArrayList<r_2> k0 = new ArrayList<>();
    /** mViewLifecycleOwner: set while the fragment has a view. */
    public k1_2 f0_3;

    // ---- lifecycle: real callbacks handed on to the renamed methods ----

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        x = getArguments();
        M = getParentFragment();
        for (r_2 registration : k0) {
            registration.a();
        }
        k0.clear();
        T(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x = getArguments();
        U(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f0_3 = new k1_2(getViewLifecycleOwner());
        return V(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        f0(savedInstanceState);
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
    public void onDestroyView() {
        super.onDestroyView();
        X();
        f0_3 = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Y();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        x = args;
    }

    /** onAttach(Context). */
    public void T(Context context) {
        U = true;
    }

    /** onCreate(Bundle). */
    public void U(Bundle savedInstanceState) {
        U = true;
    }

    /** onCreateView(LayoutInflater, ViewGroup, Bundle) without the unused bundle. */
    public View V(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onViewCreated(View, Bundle) without the unused view. */
    public void f0(Bundle savedInstanceState) {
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

    /** onDestroyView(). */
    public void X() {
        U = true;
    }

    /** onDetach(). */
    public void Y() {
        U = true;
    }

    // ---- renamed accessors ----

    /** getActivity(). */
    public final y_2 E() {
        return (y_2) getActivity();
    }

    /**
     * getChildFragmentManager(): the pages of the app's pagers (sign in/up, wishlist, user details)
     * and its picker dialogs are children; a page finds its pager by getParentFragment().
     */
    public final r0_2 F() {
        return new r0_2(getChildFragmentManager());
    }

    /** getContext(). */
    public final Context G() {
        return getContext();
    }

    /** getResources(). */
    public final Resources L() {
        return getResources();
    }

    /** getString(int). */
    public final String O(int resId) {
        return getString(resId);
    }

    /** isAdded(). */
    public final boolean R() {
        return isAdded();
    }

    /** postponeEnterTransition(). */
    public final void j0() {
        postponeEnterTransition();
    }

    /** setArguments(Bundle). */
    public final void o0(Bundle args) {
        setArguments(args);
    }

    /** setExitSharedElementCallback(SharedElementCallback). */
    public final void p0(SharedElementCallback callback) {
        setExitSharedElementCallback(callback);
    }

    /** setExitTransition(Object). */
    public final void q0(Object transition) {
        setExitTransition(transition);
    }

    /** startActivity(Intent). */
    public final void r0(Intent intent) {
        startActivity(intent);
    }

    /** startPostponedEnterTransition(). */
    public final void s0() {
        startPostponedEnterTransition();
    }
}
