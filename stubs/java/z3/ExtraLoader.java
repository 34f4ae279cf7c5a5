// Stands in for the list skeleton of the skeleton-loading library under the renamed name the app
// uses: while shown, the list (a RecyclerView or a ViewPager2) gets an adapter of masked placeholder
// items instead of its own; hiding puts the original adapter back.
package z3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class ExtraLoader {
    public final RecyclerView recyclerView;
    public final ViewPager2 viewPager;
    /** The item layout of a placeholder; 0 gives a page-sized mask. */
    public final int itemLayout;
    public final int itemCount;
    public final x3.b_2 config;
    private RecyclerView.Adapter originalAdapter;
    private boolean showing;

    /** A skeleton of itemCount pages over a ViewPager2. */
    public ExtraLoader(ViewPager2 viewPager, int itemCount, x3.b_2 config) {
        this(null, viewPager, 0, itemCount, config);
    }

    protected ExtraLoader(RecyclerView recyclerView, ViewPager2 viewPager, int itemLayout, int itemCount, x3.b_2 config) {
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
        this.itemLayout = itemLayout;
        this.itemCount = itemCount;
        this.config = config;
    }

    private RecyclerView.Adapter getAdapter() {
        return recyclerView != null ? recyclerView.getAdapter() : viewPager.getAdapter();
    }

    private void setAdapter(RecyclerView.Adapter adapter) {
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        } else {
            viewPager.setAdapter(adapter);
        }
    }

    /** showSkeleton(). */
    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        originalAdapter = getAdapter();
        setAdapter(new SkeletonAdapter());
    }

    /** showOriginal(). */
    public void hide() {
        if (!showing) {
            return;
        }
        showing = false;
        setAdapter(originalAdapter);
        originalAdapter = null;
    }

    /** isSkeleton(). */
    public boolean isShowing() {
        return showing;
    }

    /** isSkeleton(), as some callers name it. */
    public boolean isShown() {
        return showing;
    }

    private final class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item;
            if (itemLayout != 0) {
                item = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
            } else {
                item = new FrameLayout(parent.getContext());
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            ViewGroup.LayoutParams params = item.getLayoutParams();
            x3.c_2 skeleton = new x3.c_2(parent.getContext(), item, null, config);
            skeleton.setLayoutParams(params);
            skeleton.show();
            return new RecyclerView.ViewHolder(skeleton) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }
    }
}
