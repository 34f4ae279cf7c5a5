/*
 * Plain BaseProductCard that ProductAdapter uses for six sections, including RECOMMENDATION and
 * RECENTLY_VIEWED; its bind adds nothing.
 */
package app.productoption;

import android.view.View;

public final class RecommendationCard extends BaseProductCard {
    @Override
    public final void bind(int position) {
        super.bind(position);
    }

    protected RecommendationCard(ProductAdapter adapter, View itemView) {
        super(adapter, itemView);
    }
}
