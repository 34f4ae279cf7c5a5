/*
 * Computes the gaps between the items of a RecyclerView and, when the colour is not 0, paints
 * them. getItemOffsets picks its rule from the layout manager: grid columns and rows, a horizontal
 * linear list, or any other manager treated as a vertical list. onDraw calls getItemOffsets again
 * for each visible child and fills the strips it returns, so the painted gaps match the spacing.
 * The public flags are read on every call, so a change shows at the next layout or draw.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DecorationCallback;
import app.filter.FilterHost;

import callback.CallbackHolder;

import filters.BrandFilterHost;

/**
 * Gaps between the items of a list or grid, optionally painted in a line colour (0 leaves them
 * transparent, so the list's background shows through). In a grid the gaps go between columns and
 * rows (and around the outside with includeEdges); in a linear list between items, plus above
 * the first item with showTopDivider and below the last with showBottomDivider.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    /** References to the list's owner, kept with the decoration by the code that adds it. */
    public BrandFilterHost listener;
    public DecorationCallback spanCallback;
    public FilterHost filterHost;
    public CallbackHolder callbackHolder;
    /**
     * In a grid, this adds the horizontal gap at the outer left and right, and the vertical gap
     * above the first row and below every row. In a horizontal list, it adds the gap before the
     * first item and after the last.
     */
    public boolean includeEdges;
    public boolean showTopDivider;
    public boolean showBottomDivider;

    private final int color;
    private final int horizontal;
    private final int vertical;
    private final Paint paint = new Paint();

    public SpacingDecoration(Context context, int color, float horizontal, float vertical) {
        this.color = color;
        // Rect offsets are ints, so the sizes are rounded to whole pixels once.
        this.horizontal = Math.round(horizontal);
        this.vertical = Math.round(vertical);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            int spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int column = lookup.getSpanIndex(position, spanCount);
            int row = lookup.getSpanGroupIndex(position, spanCount);
            if (includeEdges) {
                // Each column takes a share of the gaps so that all columns end up equally wide.
                // With horizontal 8 and 2 columns, column 0 gets left 8 and right 4, and column 1
                // gets left 4 and right 8, so the outer edges and the middle gap are all 8.
                outRect.left = horizontal - column * horizontal / spanCount;
                outRect.right = (column + 1) * horizontal / spanCount;
                outRect.top = row == 0 ? vertical : 0;
                outRect.bottom = vertical;
            } else {
                // Without edges, the same sharing leaves the outer sides empty. With 8 and 2
                // columns, column 0 gets right 4 and column 1 gets left 4, and only rows after the
                // first get a top gap.
                outRect.left = column * horizontal / spanCount;
                outRect.right = horizontal - (column + 1) * horizontal / spanCount;
                outRect.top = row > 0 ? vertical : 0;
            }
        } else if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.left = position > 0 || includeEdges ? horizontal : 0;
            outRect.right = position == count - 1 && includeEdges ? horizontal : 0;
        } else {
            // A vertical list puts each gap above an item, so the first item gets a top gap only
            // with showTopDivider, and the last item gets a gap below only with showBottomDivider.
            outRect.top = position > 0 || showTopDivider ? vertical : 0;
            outRect.bottom = position == count - 1 && showBottomDivider ? vertical : 0;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (color == 0) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            if (offsets.top > 0) {
                canvas.drawRect(left, top - offsets.top, right, top, paint);
            }
            if (offsets.bottom > 0) {
                canvas.drawRect(left, bottom, right, bottom + offsets.bottom, paint);
            }
            if (offsets.left > 0) {
                canvas.drawRect(left - offsets.left, top, left, bottom, paint);
            }
            if (offsets.right > 0) {
                canvas.drawRect(right, top, right + offsets.right, bottom, paint);
            }
        }
    }
}
