// Stands in for Material's AnimationUtils (com.google.android.material.animation) as the R8 build
// renamed it (q6.a_2): b = lerp between two ints at a fraction, handed on to the served class.
package q6;

import com.google.android.material.animation.AnimationUtils;

public final class a_2 {

    private a_2() {
    }

    public static int b(int startValue, float fraction, int endValue) {
        return AnimationUtils.lerp(startValue, endValue, fraction);
    }
}
