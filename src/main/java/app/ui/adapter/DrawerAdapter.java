package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.ButtonType;
import app.briritia.briritia.app.model.DrawerHeaderMenu;
import app.briritia.briritia.app.model.DrawerMenu;
import app.briritia.briritia.app.model.gson.startup.MenuStyle;
import app.briritia.briritia.app.model.gson.startup.StartupUrls;

import ab.CompatUtils;
import app.core.AppConfigHelper;
import catalog.Category;
import ui.navdrawer.CategoryListener;
import ui.navdrawer.CategoryListener;
import f6.UrlUtils;
import views.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class DrawerAdapter extends k2.h0_2 {
    public final CategoryListener listener;
    public final ArrayList items = new ArrayList();
    public Long selectedIdentifier = null;
    public StartupUrls selectedType = null;

    public DrawerAdapter(CategoryListener categoryListener) {
        this.listener = categoryListener;
    }

    public static int getItemHeight(Context context) {
        int minItemHeight = (int) context.getResources().getDimension(R.dimen.material_drawer_item_height_min);
        if (AppConfigHelper.getMenuType() == MenuStyle.MENU_4 || AppConfigHelper.getMenuType() == MenuStyle.MENU_7 ||
                AppConfigHelper.getMenuType() == MenuStyle.MENU_8 || AppConfigHelper.getMenuType() == MenuStyle.MENU_10_DEMO ||
                AppConfigHelper.getMenuType() == MenuStyle.MENU_12) {
            minItemHeight = (int) context.getResources().getDimension(R.dimen.material_drawer_item_height_middle);
        }
        else if (AppConfigHelper.getMenuType() == MenuStyle.MENU_13) {
            minItemHeight = (int) context.getResources().getDimension(R.dimen.material_drawer_item_height_max);
        }
        return minItemHeight;
    }

    @Override
    public int a() {
        return items == null ? 0 : items.size();
    }

    // view type 0: back/close buttons, 1: menu item
    @Override
    public int c(int position) {
        if (items.get(position) instanceof DrawerHeaderMenu) {
            return 0;
        }
        else if (items.get(position) instanceof DrawerMenu) {
            return 1;
        }
        return -1;
    }

    @Override
    public k2.i1_2 k(RecyclerView viewGroup, int viewType) {
        View v;
        switch (viewType) {
            case 1:
                v = ViewUtils.inflate(viewGroup, R.layout.item_drawer, viewGroup, false);

                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = getItemHeight(v.getContext());
                v.setLayoutParams(layoutParams);

                return new DrawerItemViewHolder(this, v);
            case 0:
                v = ViewUtils.inflate(viewGroup, R.layout.item_drawer_button_back_close, viewGroup, false);

                ViewGroup.LayoutParams layoutParams2 = v.getLayoutParams();
                layoutParams2.height = getItemHeight(v.getContext());
                v.setLayoutParams(layoutParams2);

                return new SearchHeaderViewHolder(this, v);
            default:
                return null;
        }
    }

    public void setItems(List items, Long selectedIdentifier, StartupUrls selectedType) {
        this.items.clear();
        this.items.addAll(items);
        this.selectedIdentifier = selectedIdentifier;
        this.selectedType = selectedType;

        d();
    }

    @Override
    public void i(k2.i1_2 holder, int position) {
        switch (c(position)) {
            case 0:
                SearchHeaderViewHolder holder2 = (SearchHeaderViewHolder) holder;
                DrawerHeaderMenu item = (DrawerHeaderMenu) holder2.parent.items.get(position);

                holder2.backButton.setVisibility((item.getButtonType() == ButtonType.BACK ||
                        item.getButtonType() == ButtonType.BACK_AND_CLOSE) ?
                        View.VISIBLE : View.GONE);
                holder2.closeButton.setVisibility((item.getButtonType() == ButtonType.CLOSE ||
                        item.getButtonType() == ButtonType.BACK_AND_CLOSE) ?
                        View.VISIBLE : View.GONE);
                return;
            case 1:
                DrawerItemViewHolder holder3 = (DrawerItemViewHolder) holder;
                DrawerAdapter parent = holder3.adapter;
                DrawerMenu mi = (DrawerMenu) parent.items.get(position);
                Category category;

                if (mi.getType() == StartupUrls.CATEGORY
                        && (category = CompatUtils.findCategory(UrlUtils.parseLong(mi.getUrl(), -1L), com.bumptech.glide.f_2.B())) != null
                        && AppConfigHelper.getMenuType() == MenuStyle.MENU_13) {
                    holder3.container.setVisibility(View.VISIBLE);

                    ImageView imageView = holder3.imageView;
                    com.bumptech.glide.m_2 request = com.bumptech.glide.c_2.d(imageView.getContext())
                            .v(category.getImgUrlSmall());
                    q4.a_2 options = (q4.f_2) ((q4.f_2) new q4.f_2().h()).g(e4.q_2.a);
                    ArrayList transformations = new ArrayList<>();
                    switch (com.bumptech.glide.f_2.C().getCategoryPage().getImageResizing()) {
                        case FIT_CENTER:
                            transformations.add(new l4.u_2());
                            break;
                        case CENTER_CROP:
                            transformations.add(new l4.i_2());
                            break;
                        default:
                            break;
                    }
                    request.O_2((q4.f_2) options.L((c4.p_2[]) transformations.toArray(new l4.f_2[0]))).R(imageView);
                }
                else if (AppConfigHelper.getMenuType() == MenuStyle.MENU_13) {
                    holder3.container.setVisibility(View.INVISIBLE);
                }
                else {
                    holder3.container.setVisibility(View.GONE);
                }

                if (AppConfigHelper.getMenuType() == MenuStyle.MENU_1 || AppConfigHelper.getMenuType() == MenuStyle.MENU_4 ||
                        AppConfigHelper.getMenuType() == MenuStyle.MENU_5 || AppConfigHelper.getMenuType() == MenuStyle.MENU_7 ||
                        AppConfigHelper.getMenuType() == MenuStyle.MENU_8 || AppConfigHelper.getMenuType() == MenuStyle.MENU_9 ||
                        AppConfigHelper.getMenuType() == MenuStyle.MENU_10_DEMO || AppConfigHelper.getMenuType() == MenuStyle.MENU_12 ||
                        AppConfigHelper.getMenuType() == MenuStyle.MENU_13) {
                    String diff = mi.getName();
                    int rootLevel = mi.getRootLevel();
                    String diffString = new String(new char[rootLevel * 4]);
                    String diffString2 = diffString.replace('\u0000', ' ');
                    String prefix = diffString2;
                    holder3.titleView.setText(prefix + diff);
                }
                else {
                    holder3.titleView.setText(mi.getName());
                }

                if (parent.selectedType == null || !StartupUrls.equals(parent.selectedType, mi.getType())) {
                    Long l = parent.selectedIdentifier;

                    if (l == null || l.longValue() != mi.getIdentifier()) {
                        holder3.titleView.setTextColor(w0.h_2.b(holder3.titleView.getContext(), R.color.material_drawer_primary_text));
                    }
                    else {
                        holder3.titleView.setTextColor(AppConfigHelper.getHighlightColor(holder3.titleView.getContext()));
                    }
                }
                else {
                    holder3.titleView.setTextColor(AppConfigHelper.getHighlightColor(holder3.titleView.getContext()));
                }

                boolean showArrow = mi.getType() != StartupUrls.URL_BRANDS ||
                        mi.getSubMenus() != null && !mi.getSubMenus().isEmpty();

                holder3.arrowView.setVisibility(showArrow ? View.VISIBLE : View.INVISIBLE);

                holder3.a.setClickable(showArrow);

                return;
        }
    }

    @Override
    public void p(k2.i1_2 holder) {
        if (holder instanceof DrawerItemViewHolder) {
            DrawerItemViewHolder holder2 = (DrawerItemViewHolder) holder;
            com.bumptech.glide.c_2.d(holder2.imageView.getContext()).q(holder2.imageView);
        }
    }
}
