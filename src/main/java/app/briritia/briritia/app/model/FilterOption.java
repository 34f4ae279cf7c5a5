package app.briritia.briritia.app.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

import catalog.ProductVariant;

/**
 * One choosable value in an option list: a product option value with the variant it leads to, or a
 * select-box value of a checkout option. active is false for a value that cannot be chosen (out of
 * stock); description is then the stock text shown after the title.
 */
public final class FilterOption implements Parcelable, Serializable {

    private String id;
    private String title;
    private String description;
    private boolean active = true;
    private boolean selected;
    private ProductVariant productVariant;

    public FilterOption(String id, String title, boolean selected) {
        this(id, title, selected, null);
    }

    public FilterOption(String id, String title, boolean selected, ProductVariant productVariant) {
        this.id = id;
        this.title = title;
        this.selected = selected;
        this.productVariant = productVariant;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isSelected() {
        return selected;
    }

    public ProductVariant getProductVariant() {
        return productVariant;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setActive(boolean active, String description) {
        this.active = active;
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in FilterOption(Parcel) must match this write order.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeByte((byte) (this.active ? 1 : 0));
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeParcelable(this.productVariant, flags);
    }

    public FilterOption(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.active = in.readByte() != 0;
        this.selected = in.readByte() != 0;
        this.productVariant = in.readParcelable(ProductVariant.class.getClassLoader());
    }

    public static final Parcelable.Creator<FilterOption> CREATOR = new Parcelable.Creator<FilterOption>() {
        @Override
        public FilterOption createFromParcel(Parcel source) {
            return new FilterOption(source);
        }

        @Override
        public FilterOption[] newArray(int size) {
            return new FilterOption[size];
        }
    };
}
