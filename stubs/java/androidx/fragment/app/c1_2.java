// Stands in for androidx.fragment.app.FragmentTransition (fragment 1.3.6) under its renamed name:
// the platform transition implementation (PLATFORM_IMPL).
package androidx.fragment.app;

public final class c1_2 {
    public static final h1_2 a = new h1_2(FragmentTransition.PLATFORM_IMPL);
}
