/*
 * Holds one category as parsed by Gson, with JSON keys mapped by @SerializedName, and passes it
 * whole, sub-categories included, through a Parcel using a matching writeToParcel and
 * Category(Parcel) pair. Besides the no-arg constructor, three constructors build instances: from
 * a brand, from a lookbook, and as an indented copy of another category. The getters expose the
 * fields, while getDisplayType and getSortingType turn the raw strings into a non-null string and
 * a SortingType.
 */
package catalog;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

import app.briritia.briritia.app.model.gson.startup.BrandTitle;
import content.Lookbook;
import g3.CategoryDisplayType;
import shop.api.SortingType;

/**
 * A node of the category tree. Brands and lookbooks are shown in the same lists and become
 * categories through their constructors. rootLevel (the indentation in flat lists) and selected are
 * not part of the JSON.
 */
public final class Category implements Parcelable, Serializable {

    private long id;
    private String name;
    @SerializedName("img")
    private String imgUrl;
    @SerializedName("img_s")
    private String imgUrlSmall;
    private String url;
    private String content;
    @SerializedName("displaytype")
    private String displayType;
    private String sorting;
    @SerializedName("subcategories")
    private ArrayList<Category> subCategories;
    /**
     * Parsed categories start at 0 and false. rootLevel is then set only by the copy constructor
     * and the parcel, and selected only by setSelected and the parcel.
     */
    private int rootLevel;
    private boolean selected;

    public Category() {}

    /**
     * Only id, name and both image URLs are taken. url, content, sorting and subCategories stay
     * null, so getDisplayType returns "" for such a category.
     */
    public Category(BrandTitle brand) {
        this.id = brand.getId();
        this.name = brand.getTitle();
        this.imgUrl = brand.getImgUrl();
        this.imgUrlSmall = brand.getImgUrlSmall();
    }

    /**
     * Fills the same four fields as the brand constructor; everything else keeps its default.
     */
    public Category(Lookbook lookbook) {
        this.id = lookbook.getId();
        this.name = lookbook.getName();
        this.imgUrl = lookbook.getImgUrl();
        this.imgUrlSmall = lookbook.getImgUrlSmall();
    }

    /**
     * A copy of category shown at the given indentation level. The sub-categories are shared.
     */
    public Category(Category category, int rootLevel) {
        this.id = category.id;
        this.name = category.name;
        this.imgUrl = category.imgUrl;
        this.imgUrlSmall = category.imgUrlSmall;
        this.url = category.url;
        this.content = category.content;
        this.displayType = category.displayType;
        this.sorting = category.sorting;
        // The same list object is shared, so changing it through the copy also changes the
        // original's children.
        this.subCategories = category.subCategories;
        // selected is not copied, so the copy always starts unselected.
        this.rootLevel = rootLevel;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrlSmall() {
        return imgUrlSmall;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<Category> getSubCategories() {
        return subCategories;
    }

    public int getRootLevel() {
        return rootLevel;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Never null; a missing value gives "".
     */
    public String getDisplayType() {
        return displayType == null ? "" : displayType;
    }

    /**
     * The category's own sort order, or null to use the default.
     */
    public SortingType getSortingType() {
        return SortingType.from(sorting, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in Category(Parcel) must match this write order.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.imgUrl);
        dest.writeString(this.imgUrlSmall);
        dest.writeString(this.url);
        dest.writeString(this.content);
        dest.writeString(this.displayType);
        dest.writeString(this.sorting);
        // Sub-categories are written recursively; a null list is written as null and read back as
        // null by createTypedArrayList.
        dest.writeTypedList(this.subCategories);
        dest.writeInt(this.rootLevel);
        // selected travels as one byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte((byte) (this.selected ? 1 : 0));
    }

    public Category(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.imgUrl = in.readString();
        this.imgUrlSmall = in.readString();
        this.url = in.readString();
        this.content = in.readString();
        this.displayType = in.readString();
        this.sorting = in.readString();
        // Reuses CREATOR for the children, so a nested tree is rebuilt level by level in the same
        // depth-first order it was written.
        this.subCategories = in.createTypedArrayList(Category.CREATOR);
        this.rootLevel = in.readInt();
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
