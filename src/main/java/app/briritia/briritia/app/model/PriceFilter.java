/*
 * A price range filter that keeps the allowed bounds (minValue, maxValue) and the currently
 * selected range (currentMinValue, currentMaxValue). Price arrays passed in or returned use index
 * 0 for the minimum and index 1 for the maximum. Null input falls back to the defaults 0 and 1.01.
 * Parceling appends the four doubles after the base Filter fields.
 */
package app.briritia.briritia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PriceFilter extends Filter {

    private double minValue;
    private double maxValue;
    private double currentMinValue;
    private double currentMaxValue;

    public static final int CELLS_COUNT = 1;

    //default min price
    public static final double MIN_DEFAULT_PRICE = 0;
    //default max price
    public static final double MAX_DEFAULT_PRICE = 1.01;
    /**
     * Takes CELLS_COUNT's value, so it is 1.0.
     */
    public static final double RESERVE_PRICE = CELLS_COUNT;

    public static final long ROOT_ID = -1002;

    public static final Parcelable.Creator<PriceFilter> CREATOR = new PriceFilterCreator();

    /**
     * Always uses the PRICE type and ROOT_ID. A non-null array must hold at least two elements and
     * no null entries, because unboxing a null Double throws NullPointerException.
     */
    public PriceFilter(String name, Double[] priceArray) {
        super(FilterType.PRICE, ROOT_ID, name);

        if (priceArray == null) {
            this.minValue = MIN_DEFAULT_PRICE;
            this.maxValue = MAX_DEFAULT_PRICE;
            this.currentMinValue = MIN_DEFAULT_PRICE;
            this.currentMaxValue = MAX_DEFAULT_PRICE;
        } else {
            this.minValue = priceArray[0];
            this.maxValue = priceArray[1];
            this.currentMinValue = priceArray[0];
            this.currentMaxValue = priceArray[1];
        }
    }

    /**
     * The full constructor, allowing any id and a selection that differs from the bounds.
     */
    public PriceFilter(long id, String name,
                       double minValue,
                       double maxValue,
                       double currentMinValue,
                       double currentMaxValue) {
        super(FilterType.PRICE, id, name);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.currentMinValue = currentMinValue;
        this.currentMaxValue = currentMaxValue;
    }

    public double getMinValue() {
        return minValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public double getCurrentMinValue() {
        return currentMinValue;
    }

    public void setCurrentMinValue(double currentMinValue) {
        this.currentMinValue = currentMinValue;
    }

    public double getCurrentMaxValue() {
        return currentMaxValue;
    }

    public void setCurrentMaxValue(double currentMaxValue) {
        this.currentMaxValue = currentMaxValue;
    }

    /**
     * Returns a new array in the same [min, max] layout that the constructor and resetPrice
     * accept, so a selection can be passed back in.
     */
    public Double[] getCurrentValue() {
        return new Double[] {this.currentMinValue, this.currentMaxValue};
    }

    /**
     * Allows to reset price filter with new values.
     * If NULL is passed - default settings are applied.
     * If non-NULL values are passed - new values are applied.
     * @param priceArray - array of prices (or NULL).
     */
    public void resetPrice(Double[] priceArray) {
        if (priceArray == null) {
            this.minValue = MIN_DEFAULT_PRICE;
            this.maxValue = MAX_DEFAULT_PRICE;
            this.currentMinValue = MIN_DEFAULT_PRICE;
            this.currentMaxValue = MAX_DEFAULT_PRICE;
        } else {
            this.minValue = priceArray[0];
            this.maxValue = priceArray[1];
            this.currentMinValue = priceArray[0];
            this.currentMaxValue = priceArray[1];
        }
    }

    /**
     * Unlike resetPrice, this updates only the bounds and leaves the current selection as it is,
     * even if it now lies outside them. Null restores the default bounds 0 and 1.01.
     */
    public void setMinMaxPrice(Double[] priceArray) {
        if (priceArray == null) {
            this.minValue = MIN_DEFAULT_PRICE;
            this.maxValue = MAX_DEFAULT_PRICE;
        } else {
            this.minValue = priceArray[0];
            this.maxValue = priceArray[1];
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.minValue);
        dest.writeDouble(this.maxValue);
        dest.writeDouble(this.currentMinValue);
        dest.writeDouble(this.currentMaxValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the base fields through super, then the four doubles in the order writeToParcel wrote
     * them.
     */
    public PriceFilter(Parcel in) {
        super(in);
        this.minValue = in.readDouble();
        this.maxValue = in.readDouble();
        this.currentMinValue = in.readDouble();
        this.currentMaxValue = in.readDouble();
    }
}
