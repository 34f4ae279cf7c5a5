package app.briritia.briritia.app.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The filter screens hand filters on in parcels: the chosen price range and the type survive. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilterParcelTest {

  @Test
  public void priceFilterKeepsBoundsAndChosenRangeThroughAParcel() {
    PriceFilter filter = new PriceFilter("Price", new Double[] {5.0, 120.0});
    filter.setCurrentMinValue(10.0);
    filter.setMinMaxPrice(new Double[] {1.0, 99.0});

    Parcel parcel = Parcel.obtain();
    filter.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    PriceFilter copy = PriceFilter.CREATOR.createFromParcel(parcel);

    assertEquals(FilterType.PRICE, copy.getFilterType());
    assertEquals(1.0, copy.getMinValue(), 0);
    assertEquals(99.0, copy.getMaxValue(), 0);
    assertEquals(10.0, copy.getCurrentMinValue(), 0);
    assertEquals(120.0, copy.getCurrentMaxValue(), 0);
    assertEquals(filter, copy);
  }
}
