package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.receiver.ColorLoader;
import app.briritia.briritia.R;
import app.briritia.briritia.app.model.FlatMenuItem;
import app.briritia.briritia.app.model.MenuItemType;
import app.briritia.briritia.app.model.gson.startup.StartupUrls;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;
import views.ViewUtils;
import ui.navdrawer.CategoryListener;
import ui.navdrawer.NavigationDrawer;

import java.util.ArrayList;
import java.util.List;

public final class DrawerMenuAdapter extends BaseAdapter {
    public final CategoryListener listener;
    public final ArrayList items;
    public Long selectedId = null;
    public StartupUrls selectedType = null;

    public DrawerMenuAdapter(NavigationDrawer listener) {
        this.listener = listener;
        items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        TitleViewHolder3 h = (TitleViewHolder3) holder;
        FlatMenuItem item = (FlatMenuItem) h.adapter.items.get(position);
        int i;
        
        if (item.getMenuType() == MenuItemType.SUBITEM) {
            h.titleView.setText(indent(h.adapter, item.getName(), 10));
        } else if (item.getMenuType() == MenuItemType.SUBCATEGORY) {
            h.titleView.setText(indent(h.adapter, item.getName(), 10));
        } else {
            h.titleView.setText(indent(h.adapter, item.getName(), 2));
        }
        // The selected entry (by type or by id) is shown greyed out
        if ((h.adapter.selectedType == null || !StartupUrls.equals(h.adapter.selectedType, item.getType())) && (h.adapter.selectedId == null || h.adapter.selectedId.longValue() != item.getIdentifier())) {
            i = ColorLoader.getColor(h.titleView.getContext(), R.color.material_drawer_primary_text);
        } else {
            i = ColorLoader.getColor(h.titleView.getContext(), R.color.color_gray);
        }
        h.titleView.setTextColor(i);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        return new TitleViewHolder3(this, ViewUtils.inflate(parent, R.layout.item_drawer_tablayout, parent, false));
    }

    // Prefixes the text with the given number of spaces
    public static String indent(DrawerMenuAdapter adapter, String text, int spaces) {
        return new String(new char[spaces]).replace('\u0000', ' ') + text;
    }

    public final void setItems(List newItems, Long selectedId, StartupUrls selectedType) {
        items.clear();
        items.addAll(newItems);
        this.selectedId = selectedId;
        this.selectedType = selectedType;
        notifyDataSetChanged();
    }
}
