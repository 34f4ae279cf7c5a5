/*
 * One Comparator whose type, fixed at construction, selects among seven orderings: layout nodes,
 * byte arrays, gift offers, brand filters, two orders of Crashlytics files, and tasks.
 * LayoutNode's static block creates a type 0 instance. Each branch casts both arguments, so an
 * instance must only be used on its branch's element type.
 */
package app.layout;

import app.ui.ShoppingCartFragment;
import app.briritia.briritia.app.model.BrandFilter;
import app.briritia.briritia.app.model.Filter;

import checks.Checks;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

import tasks.Task;

public final class SortComparator implements Comparator {
  public final int type;

  public SortComparator(int type) {
    this.type = type;
  }

  @Override
  public final int compare(Object obj0, Object obj1) {
    switch (this.type) {
      case 0:
        {
          LayoutNode node0 = (LayoutNode) obj0;
          LayoutNode node1 = (LayoutNode) obj1;
          // Ascending zIndex.
          return Checks.compareInts(node0.zIndex, node1.zIndex);
        }
      case 1:
        {
          byte[] bArr = (byte[]) obj0;
          byte[] bArr1 = (byte[]) obj1;
          // A shorter array always sorts first. Arrays of equal length compare byte by byte as
          // signed values, so {1,2} against {1,5} returns -3 and a byte 0x80 (-128) ranks below
          // 0x01.
          if (bArr.length != bArr1.length) {
            return bArr.length - bArr1.length;
          }
          for (int i = 0; i < bArr.length; ++i) {
            byte b = bArr[i];
            byte b1 = bArr1[i];
            if (b != b1) {
              return b - b1;
            }
          }
          return 0;
        }
      case 2:
        {
          gifts.GiftOffer giftOffer2 = (gifts.GiftOffer) obj0;
          gifts.GiftOffer giftOffer = (gifts.GiftOffer) obj1;
          int defaultIndex = ShoppingCartFragment.DEFAULT_INDEX;
          // Ascending from amount; the difference is narrowed to int.
          return (int) (giftOffer2.getFromAmount() - giftOffer.getFromAmount());
        }
      case 3:
        {
          Filter brandFilter = (BrandFilter) obj0;
          Filter filter = (BrandFilter) obj1;
          int iCompare =
            String.CASE_INSENSITIVE_ORDER.compare(brandFilter.getName(), filter.getName());
          // Case-insensitive ties are broken case-sensitively, so "Apple" sorts before "apple"
          // because 'A' (65) is less than 'a' (97).
          if (iCompare == 0) {
            iCompare = brandFilter.getName().compareTo(filter.getName());
          }
          return iCompare;
        }
      case 4:
        // Crashlytics' report files, latest session id first (the library keeps its comparator
        // private).
        return ((File) obj1).getName().compareTo(((File) obj0).getName());
      case 5:
        // Crashlytics' event files, oldest first: "event" plus the 10-digit counter, without the
        // priority mark that may follow.
        return ((File) obj0).getName().substring(0, 15).compareTo(((File) obj1).getName().substring(0, 15));
      default:
        {
          Task task0 = (Task) obj0;
          Task task1 = (Task) obj1;
          // Done tasks come before unfinished ones. When both or neither are done, tasks order by
          // ascending meta value; for example, done against unfinished gives -1, and unfinished
          // against done gives 1.
          return task0.isDone() && !task1.isDone()
            ? -1
            : (!task1.isDone() || task0.isDone()
              ? Integer.compare(task0.getMeta().getValue(), task1.getMeta().getValue())
              : 1);
        }
    }
  }
}
