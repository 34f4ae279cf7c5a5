package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.CategoryPageLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.callbacks.CategoriesCallbacks;

import catalog.Category;

import app.core.AppConfigHelper;

import imaging.ScaledImageTarget;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.load.Transformation;

import views.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A shared adapter for displaying a list of categories in various layouts.
 *
 * <p>This class is responsible for:
 * <ul>
 *     <li>Managing a list of {@link Category} items.</li>
 *     <li>Creating different ViewHolders via a switch statement based on the configured category page layout.</li>
 *     <li>Binding category data (title, image) to the views in each ViewHolder.</li>
 *     <li>Holding the category callbacks it was given.</li>
 * </ul>
 */
public final class CategoryAdapter extends BaseAdapter {

    /**
     * Null entries are placeholders; a null list only yields a count of 0.
     */
    public final ArrayList<Category> items;
    public final CategoriesCallbacks itemClickListener;

    /**
     * Constructs a new CategoryAdapter.
     *
     * @param items             The list of {@link Category} items to be displayed.
     * @param clickListener       The category callbacks.
     */
    public CategoryAdapter(ArrayList<Category> items, CategoriesCallbacks clickListener) {
        super();
        this.items = items;
        this.itemClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Binds the data for a specific position to the appropriate ViewHolder.
     * This method checks the ViewHolder's type and calls its specific 'bind' method.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the item.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Placeholder rows (type 0) need no binding.
        if (getItemViewType(position) == 1) {
            // These cases must match onCreateViewHolder, or the casts below fail. The layout
            // setting must also be the same at create time and bind time.
            switch (AppConfigHelper.getCategoryPageLayout()) {
                case CATEGORYPAGE_1:
                case CATEGORYPAGE_2:
                case CATEGORYPAGE_3:
                case CATEGORYPAGE_5:
                    ((ProductCardViewHolder) holder).bind(position);
                    break;
                case CATEGORYPAGE_4:
                case CATEGORYPAGE_7:
                    ((LineProductViewHolder) holder).bind(position);
                    break;
                case CATEGORYPAGE_6:
                case CATEGORYPAGE_8:
                    MenuHeaderViewHolder holder6 = (MenuHeaderViewHolder) holder;
                    final CategoryAdapter adapter6 = holder6.adapter;
                    final Category item6 = adapter6.items.get(position);
                    // A new char array is filled with '\0', which is then replaced by spaces: four
                    // per root level. Level 2 gives 8 spaces; a negative level throws
                    // NegativeArraySizeException.
                    String indent = new String(new char[item6.getRootLevel() * 4]).replace('\0', ' ');
                    holder6.titleView.setText(indent + item6.getName());
                    // An image is shown only in CATEGORYPAGE_8 and only for non-root entries. Root
                    // entries and CATEGORYPAGE_6 hide the container.
                    if (AppConfigHelper.getCategoryPageLayout() == CategoryPageLayout.CATEGORYPAGE_8 && item6.getRootLevel() != 0) {

                        holder6.container.setVisibility(View.VISIBLE);
                        com.bumptech.glide.c_2.d(holder6.arrowView.getContext()).v(item6.getImgUrlSmall()).O_2(CategoryAdapter.buildImageOptions(adapter6)).R(holder6.arrowView);
                    } else {
                        holder6.container.setVisibility(View.GONE);
                    }
                    break;

                case CATEGORYPAGE_9:
                    TitleViewHolder2 holder9 = (TitleViewHolder2) holder;
                    final CategoryAdapter adapter9 = holder9.adapter;
                    final Category item9 = adapter9.items.get(position);

                    holder9.titleView.setText(item9.getName());
                    final ImageView imageView9 = holder9.imageView;

                    com.bumptech.glide.m_2 requestBuilder9 = ((com.bumptech.glide.m_2) com.bumptech.glide.c_2.d(imageView9.getContext())
                            .v(item9.getImgUrl())
                            .k()).O_2(CategoryAdapter.buildImageOptions(adapter9));
                    requestBuilder9.S(new ScaledImageTarget(imageView9, ImageView.ScaleType.FIT_CENTER), requestBuilder9);
                    break;
            }
        }
    }

    /**
     * Creates a new ViewHolder of a specific type based on the provided viewType.
     * This is the central point for creating the different layouts for the adapter.
     *
     * @param parent The RecyclerView into which the new View will be added after it is bound to
     *               an adapter position.
     * @param viewType The view type of the new View, used to determine which ViewHolder to create.
     * @return A new BaseViewHolder that holds a View of the given view type.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // Type 0 is a null entry, shown with the placeholder layout.
        if (viewType == 0) {
            return new PlaceholderViewHolder(ViewUtils.inflate(parent, R.layout.item_category_placeholder, parent, false));
        } else if (viewType == 1) {
            switch (AppConfigHelper.getCategoryPageLayout()) {
                case CATEGORYPAGE_1:
                case CATEGORYPAGE_2:
                case CATEGORYPAGE_3:
                case CATEGORYPAGE_5:
                    return new ProductCardViewHolder(this, ViewUtils.inflate(parent, R.layout.item_category_1, parent, false));
                case CATEGORYPAGE_4:
                case CATEGORYPAGE_7:
                    return new LineProductViewHolder(this, ViewUtils.inflate(parent, R.layout.item_category_2, parent, false));
                case CATEGORYPAGE_6:
                case CATEGORYPAGE_8:
                    return new MenuHeaderViewHolder(this, ViewUtils.inflate(parent, R.layout.item_category_3, parent, false));
                case CATEGORYPAGE_9:
                    return new TitleViewHolder2(this, ViewUtils.inflate(parent, R.layout.item_category_4, parent, false));
            }
        }
        // Reached for view types other than 0 and 1, or for a layout with no case above.
        return null;
    }

    public static RequestOptions buildImageOptions(CategoryAdapter adapter) {
        BaseRequestOptions options = ((RequestOptions) new RequestOptions()
                .dontAnimate())
                .diskCacheStrategy(DiskCacheStrategy.ALL); // Add caching strategy
        List<Transformation> transformations = new ArrayList<>();
        // Resizing modes other than CENTER_CROP and FIT_CENTER add no resize transform.
        switch (com.bumptech.glide.f_2.C().getCategoryPage().getImageResizing()) {
            case CENTER_CROP:
                transformations.add(new CenterCrop());
                break;
            case FIT_CENTER:
                transformations.add(new FitCenter());
                break;
        }

        // Line layouts also get rounded corners, added after any resize transform.
        if (AppConfigHelper.getCategoryPageLayout() == CategoryPageLayout.CATEGORYPAGE_4 || AppConfigHelper.getCategoryPageLayout() == CategoryPageLayout.CATEGORYPAGE_7) {
            transformations.add(new RoundedCorners((int) com.bumptech.glide.f_2.c(6.0F)));
        }

        // The zero-length array only supplies the element type. An empty list gives an empty
        // array.
        return (RequestOptions) options.transform(transformations.toArray(new BitmapTransformation[0]));
    }

    @Override
    public long getItemId(int position) {
        // Every placeholder reports id 0; real rows use their category id.
        if (getItemViewType(position) == 0)
            return 0;
        else {
            return items.get(position).getId();
        }
    }

    /**
     * Called when a view created by this adapter has been recycled.
     * This is an efficient place to clean up resources specific to the recycled view,
     * such as cancelling image loading requests.
     *
     * @param holder The ViewHolder for the view being recycled.
     */
    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // LineProductViewHolder rows get no cleanup here.
        if (holder instanceof ProductCardViewHolder) {
            final ProductCardViewHolder cardHolder = (ProductCardViewHolder) holder;
            // Cancel image loading requests to free up resources.
            com.bumptech.glide.c_2.d(cardHolder.imageView.getContext()).q(cardHolder.imageView);
        } else if (holder instanceof MenuHeaderViewHolder) {
            final MenuHeaderViewHolder headerHolder = (MenuHeaderViewHolder) holder;
            // Cancel image loading requests for the managed image.
            com.bumptech.glide.c_2.d(headerHolder.arrowView.getContext()).q(headerHolder.arrowView);
        } else if (holder instanceof TitleViewHolder2) {
            final TitleViewHolder2 titleHolder = (TitleViewHolder2) holder;
            com.bumptech.glide.c_2.d(titleHolder.imageView.getContext()).q(titleHolder.imageView);
        }
    }

    @Override
    public int getItemViewType(int position) {

        final int targetType2;

        // A null entry selects the placeholder type. Unlike getItemCount, this requires items to
        // be non-null.
        if (items.get(position) == null) {
            targetType2 = 0;
        } else {
            targetType2 = 1;
        }

        return targetType2;
    }
}
