// Stands in for the Skeleton interface of the skeleton-loading library (com.faltenreich
// skeletonlayout) under the renamed name the app uses: a placeholder that masks content while it
// loads.
package x3;

public interface CartLoader {
    /** showSkeleton(). */
    void show();

    /** showOriginal(). */
    void hide();

    /** isSkeleton(). */
    boolean isShowing();
}
