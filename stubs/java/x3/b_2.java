// Stands in for SkeletonConfig of the skeleton-loading library under its renamed name: how the
// masks look.
package x3;

public class b_2 {
    /** Colour of the masks. */
    public int maskColor;
    /** Corner radius of each mask, in pixels. */
    public float maskCornerRadius;
    /** Whether a lighter band sweeps across the masks. */
    public boolean showShimmer;
    /** Colour of that band. */
    public int shimmerColor;
    /** Time of one sweep, in milliseconds. */
    public long shimmerDurationInMillis;

    public b_2(int maskColor, float maskCornerRadius, boolean showShimmer, int shimmerColor, long shimmerDurationInMillis) {
        this.maskColor = maskColor;
        this.maskCornerRadius = maskCornerRadius;
        this.showShimmer = showShimmer;
        this.shimmerColor = shimmerColor;
        this.shimmerDurationInMillis = shimmerDurationInMillis;
    }
}
