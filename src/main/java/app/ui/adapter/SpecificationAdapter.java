/*
 * Lists name and value specification pairs, one row per list entry, and shows no rows when the
 * list is null. Each row gets a SpecificationViewHolder inflated from item_specification, and
 * binding writes the entry's name and value into it.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import catalog.Specification;
import views.ViewUtils;
import app.briritia.briritia.R;

import java.util.Objects;

import java.util.ArrayList;

public final class SpecificationAdapter extends k2.h0_2 {

    public final ArrayList items;

    public SpecificationAdapter(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final int a() {
        ArrayList arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final long b(int i10) {
        ArrayList arrayList = this.items;
        // Hashes the name and the value together, so two entries with the same name but different
        // values get different results, and identical pairs collide.
        return (long) Objects.hash(new Object[]{((Specification) arrayList.get(i10)).getName(), ((Specification) arrayList.get(i10)).getValue()});
    }

    @Override
    public final void i(k2.i1_2 baseViewHolder, int i10) {
        SpecificationViewHolder specificationViewHolder = (SpecificationViewHolder) baseViewHolder;
        // Reads the entry through the holder's adapter, which is this adapter because k() passes
        // this to every holder it creates.
        Specification specification = (Specification) specificationViewHolder.adapter.items.get(i10);
        specificationViewHolder.nameTitle.setText(specification.getName());
        specificationViewHolder.valueTitle.setText(specification.getValue());
    }

    @Override
    public final k2.i1_2 k(RecyclerView recyclerView, int i10) {
        return new SpecificationViewHolder(this, ViewUtils.inflate(recyclerView, R.layout.item_specification, recyclerView, false));
    }
}
