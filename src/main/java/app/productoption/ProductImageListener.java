/*
 * Reacts to image load results. For kind 0, both failure and success call s0 on the host fragment,
 * reached through a ProductImageViewHolder, so the fragment is told whether or not the load works.
 * Any other kind does nothing.
 */
package app.productoption;

import com.bumptech.glide.load.engine.GlideException;

import product.BaseProductFragment;

@SuppressWarnings({"UnknownNullness", "unused"})
public final class ProductImageListener implements q4.e_2 {
    public final int kind;
    public final Object target;

    public ProductImageListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(GlideException exception) {
        switch (kind) {
            // For kind 0, target must be a ProductImageViewHolder whose adapter host is a
            // BaseProductFragment, or the casts throw.
            case 0 -> ((BaseProductFragment) ((ProductImageViewHolder) target).adapter.host).getHostFragment().s0();
        }
    }

    @Override
    public final void b(Object resource, Object model, com.bumptech.glide.request.target.Target requestTarget, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        switch (kind) {
            case 0 -> ((BaseProductFragment) ((ProductImageViewHolder) target).adapter.host).getHostFragment().s0();
        }
    }
}
