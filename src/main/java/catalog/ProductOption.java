/*
 * Holds one option with a string id, a name and its list of values, all filled by Gson under their
 * own field names. The option crosses components in a Parcel, with the id, the name and then the
 * values written in that order and read back in the same order.
 */
package catalog;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product option, such as colour or size, with its values.
 */
public final class ProductOption implements Parcelable, Serializable {

    private String id;
    private String name;
    /**
     * Starts empty, so an option whose JSON lacks "values" returns an empty list instead of null.
     */
    private ArrayList<OptionValue> values = new ArrayList<>();

    public ProductOption() {}

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<OptionValue> getValues() {
        return values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in ProductOption(Parcel) must match this write order.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeTypedList(this.values);
    }

    public ProductOption(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // Each entry is rebuilt by OptionValue.CREATOR, so the element type written by
        // writeTypedList must stay OptionValue.
        this.values = in.createTypedArrayList(OptionValue.CREATOR);
    }

    public static final Parcelable.Creator<ProductOption> CREATOR = new Parcelable.Creator<ProductOption>() {
        @Override
        public ProductOption createFromParcel(Parcel source) {
            return new ProductOption(source);
        }

        @Override
        public ProductOption[] newArray(int size) {
            return new ProductOption[size];
        }
    };
}
