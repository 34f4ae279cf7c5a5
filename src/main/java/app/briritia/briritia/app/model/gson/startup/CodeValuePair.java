/*
 * Holds a code string and a value string that can travel through an Android Parcel or Java
 * serialization. The fields have getters but no setters, and the no-argument constructor leaves
 * both null.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public final class CodeValuePair implements Parcelable, Serializable {

    public CodeValuePair() {}

    private String code;
    private String value;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Code is written before value, and the Parcel constructor reads them in that same order;
        // changing one order without the other swaps the fields. Null strings survive the round
        // trip.
        dest.writeString(this.code);
        dest.writeString(this.value);
    }

    public CodeValuePair(Parcel in) {
        this.code = in.readString();
        this.value = in.readString();
    }

    /**
     * Parcel entry point; CodeValuePairCreator builds each instance through the Parcel constructor
     * above.
     */
    public static final Parcelable.Creator<CodeValuePair> CREATOR = new CodeValuePairCreator();
}
