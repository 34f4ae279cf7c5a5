/*
 * Holds a short form of an order (id, order number, date, item count and total), decoded by Gson
 * and passed through a Parcel.
 */
package app.briritia.briritia.app.model.gson.usermanagement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderSummary implements Parcelable, Serializable
{
    private String id;

    @SerializedName("ordernumber")
    private String orderNumber;

    @SerializedName("date_add")
    private String dateAdd;

    private int items;

    private double total;

    public static final Creator<OrderSummary> CREATOR = new OrderSummaryCreator();


    /**
     * Leaves every field at its default: null strings, 0 items and a 0.0 total.
     */
    public OrderSummary() {}


    public String getDateAdd()
    {
        return this.dateAdd;
    }


    public String getId()
    {
        return this.id;
    }


    public int getItems()
    {
        return this.items;
    }


    public String getOrderNumber()
    {
        return this.orderNumber;
    }


    public double getTotal()
    {
        return this.total;
    }


    /**
     * Writes id, order number, date, item count and total; the Parcel constructor reads them back
     * in the same order, so both must change together.
     */
    @Override public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(this.id);
        out.writeString(this.orderNumber);
        out.writeString(this.dateAdd);
        out.writeInt(this.items);
        out.writeDouble(this.total);
    }


    @Override public int describeContents()
    {
        return 0;
    }


    public OrderSummary(Parcel in)
    {
        this.id = in.readString();
        this.orderNumber = in.readString();
        this.dateAdd = in.readString();
        this.items = in.readInt();
        this.total = in.readDouble();
    }
}
