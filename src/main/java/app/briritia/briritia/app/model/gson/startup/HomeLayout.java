/*
 * Holds five raw ContentBlock lists, one per home section, and turns each into a formatted list. A
 * getHomeNFormatted call reads that section's style from AppConfigHelper and drops blocks whose
 * remote-config condition fails. It then stamps the survivors with the style and section number
 * and passes them to getHomeItemsFormatted, which pads grid rows with nulls or wraps the whole
 * list into one ContentBlockList. For two category styles, the stored list is replaced by blocks
 * built from the Category list obtained through f_2.B(). The five lists also travel through Parcel
 * and Java serialization.
 */
package app.briritia.briritia.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

import catalog.Category;
import com.bumptech.glide.f_2;
import app.core.AppConfigHelper;
import remoteconfig.RemoteConfigHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HomeLayout implements Parcelable, Serializable {

    /**
     * Raw block lists for sections one to five, each read only by its own getHomeNFormatted
     * method. Any of them may be null, which the filter treats as empty.
     */
    private ArrayList<ContentBlock> home1;
    private ArrayList<ContentBlock> home2;
    private ArrayList<ContentBlock> home3;
    private ArrayList<ContentBlock> home4;
    private ArrayList<ContentBlock> home5;


    //region FIREBASE REMOTE CONFIG
    private ArrayList<ContentBlock> filterHomeItemsByFirebaseRemoteConfig(ArrayList<ContentBlock> home) {

        // Keeps a block when its trimmed condition is null or blank, or when RemoteConfigHelper
        // evaluates the trimmed condition as true. For example, conditions null, a blank string
        // and one that evaluates false keep only the first two. A null or empty input yields an
        // empty list. The returned list is new, but it holds the same block objects as the input.
        final ArrayList<ContentBlock> filteredCollection = new ArrayList<>();
        if (home != null && !home.isEmpty()) {
            for (ContentBlock homeItem : home) {
                if ((homeItem.getFirebaseConditionValue() != null && !homeItem.getFirebaseConditionValue().trim().isEmpty() && RemoteConfigHelper.getInstance().evaluateCondition(homeItem.getFirebaseConditionValue().trim())) || (homeItem.getFirebaseConditionValue() == null || homeItem.getFirebaseConditionValue().trim().isEmpty())) {
                    filteredCollection.add(homeItem);
                }
            }
        }

        return filteredCollection;
    }
    //endregion




    private ArrayList<ContentBlock> getHomeItemsFormatted(ArrayList<ContentBlock> home, HomeRowType viewType, HomeNumber homeNumber) {

        // Every HomeRowType constant has a case. Two-, three- and four-column styles get the items
        // plus null padding, most single-row styles get the items unchanged, and the rest get one
        // ContentBlockList entry wrapping the whole list. The home argument must be non-null; both
        // call paths pass freshly built lists.
        ArrayList<ContentBlock> arrayList = new ArrayList<>();

        switch (viewType) {

            case ROW_2_1:
            case ROW_2_2:
            case ROW_2_3:
            case ROW_2_4:
            case ROW_2_5:
            case ROW_2_6:
            case ROW_2_7:
            case ROW_2_8:
            case ROW_2_9:
            case ROW_2_10:
            case ROW_2_11:
            case ROW_2_12:
            case ROW_2_13_DEMO:
            case ROW_2_14_DEMO:
            case ROW_2_15:
            case ROW_2_16: {
                arrayList.addAll(home);

                // pad an incomplete row with empty cells
                if (home.size() % 2 != 0) {
                    // Six nulls are appended whatever the remainder, equal to the ROW_2 spanSize
                    // of 6: 5 items give 11 entries, while an even count adds nothing.
                    arrayList.add(null);
                    arrayList.add(null);
                    arrayList.add(null);
                    arrayList.add(null);
                    arrayList.add(null);
                    arrayList.add(null);
                }

                break;
            }

            case ROW_3_1:
            case ROW_3_2:
            case ROW_3_3: {
                arrayList.addAll(home);

                // pad an incomplete row with empty cells
                if (home.size() % 3 != 0) {
                    // Adds four nulls per missing cell, four being the ROW_3 spanSize. For
                    // example, 7 items leave 7 % 3 = 1, so the loop runs 3 - 1 = 2 times and
                    // appends 8 nulls, giving 15 entries.
                    for (int i = 1; i <= (3 - home.size() % 3); i++) {
                        arrayList.add(null);
                        arrayList.add(null);
                        arrayList.add(null);
                        arrayList.add(null);
                    }
                }

                break;
            }

            case ROW_4_1:
            case ROW_4_2:
            case ROW_4_3: {
                arrayList.addAll(home);

                // pad an incomplete row with empty cells
                if (home.size() % 4 != 0) {
                    // Adds three nulls per missing cell, equal to the ROW_4 spanSize. For example,
                    // 5 items leave 5 % 4 = 1, so the loop runs 3 times and appends 9 nulls,
                    // giving 14 entries.
                    for (int i = 1; i <= (4 - home.size() % 4); i++) {
                        arrayList.add(null);
                        arrayList.add(null);
                        arrayList.add(null);
                    }
                }

                break;
            }

            case ROW_1_1:
            case ROW_1_3:
            case ROW_1_4:
            case ROW_1_5:
            case ROW_1_6_DUPLICATE_OF_ROW_1_5:
            case ROW_1_10_DEMO:
            case ROW_1_11_DEMO:
            case ROW_1_13:
            case ROW_1_14:
            case ROW_1_15:
            case ROW_1_16:
            case ROW_1_17: {
                // These styles take the blocks one per entry with no padding, so the result has
                // the same size as home.
                arrayList.addAll(home);
                break;
            }

            case S_ROW_1:
            case S_ROW_2:
            case ROW_1_2:
            case ROW_1_7:
            case ROW_1_12: {
                // The whole list becomes a single ContentBlockList entry carrying viewType and
                // homeNumber, so the result has exactly one element.
                ContentBlockList h = new ContentBlockList(viewType, homeNumber, home);
                arrayList.add(h);
                break;
            }

            case ROW_1_8:
            case ROW_1_9: {

                // Shuffles a copy, so the order of the stored list is untouched while each call
                // gives this result a fresh random order.
                ArrayList<ContentBlock> home7 = new ArrayList<>(home);
                Collections.shuffle(home7);

                ContentBlockList h = new ContentBlockList(viewType, homeNumber, home7);
                arrayList.add(h);

                break;
            }
        }

        return arrayList;
    }



    //region HOME
    public HomeLayout() {}
    //endregion



    private ArrayList<ContentBlock> getProductCategoriesAsHomeItems(List<Category> categories) {
        // Turns each Category into a ContentBlock. It passes the category name three times, the
        // StartupUrls.CATEGORY id, the category id as a string and both image URLs, with ROW_1_1
        // and HOME_1 as defaults. Callers then overwrite the style and number through
        // setHomeItemsViewType and setHomeItemsNumber. An empty category list gives an empty
        // result.
        ArrayList<ContentBlock> homeItems = new ArrayList<>();
        for (Category category : categories) {
            ContentBlock item = new ContentBlock(category.getName(), category.getName(), category.getName(), StartupUrls.CATEGORY.id(), String.valueOf(category.getId()), null, category.getImgUrl(), category.getImgUrlSmall(), null, HomeRowType.ROW_1_1, HomeNumber.HOME_1);
            homeItems.add(item);
        }
        return homeItems;
    }



    /**
     * Sets the style on each block in place and returns the same list, so the caller's blocks are
     * changed too. This lets every block carry the section's configured style before formatting.
     */
    private ArrayList<ContentBlock> setHomeItemsViewType(ArrayList<ContentBlock> items, HomeRowType viewType) {
        for(ContentBlock item : items) {
            item.setContentBlockStyle(viewType);
        }
        return items;
    }



    /**
     * Same in-place pattern as setHomeItemsViewType, stamping each block with the section's
     * HomeNumber.
     */
    private ArrayList<ContentBlock> setHomeItemsNumber(ArrayList<ContentBlock> items, HomeNumber homeNumber) {
        for(ContentBlock item : items) {
            item.setHomeNumber(homeNumber);
        }
        return items;
    }



    /**
     * Builds section 1. When the configured style is ROW_2_13_DEMO or ROW_2_14_DEMO and f_2.B()
     * gives a non-empty list, the categories replace this.home1 entirely. Otherwise the filtered
     * this.home1 is styled, numbered and formatted. The method never returns null.
     */
    public ArrayList<ContentBlock> getHome1Formatted() {
        ArrayList<ContentBlock> home1;

        //region CATEGORIES
        if(AppConfigHelper.getHomeStyle1() == HomeRowType.ROW_2_13_DEMO || AppConfigHelper.getHomeStyle1() == HomeRowType.ROW_2_14_DEMO) {

            f_2.B();

            // If this list is empty, control falls through to the standard path below, so a
            // category style still formats the filtered home1 blocks.
            if(!f_2.B().isEmpty()) {

                // Category blocks skip the remote-config filter; only the section style and HOME_1
                // are applied before formatting.
                final ArrayList<ContentBlock> homeItems = getProductCategoriesAsHomeItems(f_2.B());
                final ArrayList<ContentBlock> firebaseFilteredItems = setHomeItemsViewType(homeItems, AppConfigHelper.getHomeStyle1());
                home1 = getHomeItemsFormatted(setHomeItemsNumber(firebaseFilteredItems, HomeNumber.HOME_1), AppConfigHelper.getHomeStyle1(), HomeNumber.HOME_1);

                return home1;
            }
        }
        //endregion

        //region STANDARD HOME
        {

            // The filtered list holds the same block objects as this.home1, so each call rewrites
            // their style and number with the current config values.
            final ArrayList<ContentBlock> firebaseFilteredItems = filterHomeItemsByFirebaseRemoteConfig(this.home1);

            if (!firebaseFilteredItems.isEmpty()) {
                final ArrayList<ContentBlock> firebaseFilteredItemsTypeOfView = setHomeItemsViewType(firebaseFilteredItems, AppConfigHelper.getHomeStyle1());
                home1 = getHomeItemsFormatted(setHomeItemsNumber(firebaseFilteredItemsTypeOfView, HomeNumber.HOME_1), AppConfigHelper.getHomeStyle1(), HomeNumber.HOME_1);
            } else {
                // Skips formatting, so a section whose blocks are all filtered out yields an empty
                // list rather than padding or a wrapper entry.
                home1 = new ArrayList<>();
            }

            return home1;
        }
        //endregion
    }



    /**
     * Same two-path logic as getHome1Formatted, using getHomeStyle2, this.home2 and HOME_2.
     */
    public ArrayList<ContentBlock> getHome2Formatted() {
        ArrayList<ContentBlock> home2;

        //region CATEGORIES
        if(AppConfigHelper.getHomeStyle2() == HomeRowType.ROW_2_13_DEMO || AppConfigHelper.getHomeStyle2() == HomeRowType.ROW_2_14_DEMO) {

            f_2.B();

            if(!f_2.B().isEmpty()) {

                final ArrayList<ContentBlock> homeItems = getProductCategoriesAsHomeItems(f_2.B());
                final ArrayList<ContentBlock> firebaseFilteredItems = setHomeItemsViewType(homeItems, AppConfigHelper.getHomeStyle2());
                home2 = getHomeItemsFormatted(setHomeItemsNumber(firebaseFilteredItems, HomeNumber.HOME_2), AppConfigHelper.getHomeStyle2(), HomeNumber.HOME_2);

                return home2;
            }
        }
        //endregion

        //region STANDARD HOME
        {

            // Blocks failing their remote-config condition are dropped before section 2 is styled
            // and numbered.
            final ArrayList<ContentBlock> firebaseFilteredItems = filterHomeItemsByFirebaseRemoteConfig(this.home2);

            if (!firebaseFilteredItems.isEmpty()) {
                final ArrayList<ContentBlock> firebaseFilteredItemsTypeOfView = setHomeItemsViewType(firebaseFilteredItems, AppConfigHelper.getHomeStyle2());
                home2 = getHomeItemsFormatted(setHomeItemsNumber(firebaseFilteredItemsTypeOfView, HomeNumber.HOME_2), AppConfigHelper.getHomeStyle2(), HomeNumber.HOME_2);
            } else {
                home2 = new ArrayList<>();
            }

            return home2;
        }
        //endregion
    }



    /**
     * Same two-path logic as getHome1Formatted, using getHomeStyle3, this.home3 and HOME_3.
     */
    public ArrayList<ContentBlock> getHome3Formatted() {
        ArrayList<ContentBlock> home3;

        //region CATEGORIES
        if(AppConfigHelper.getHomeStyle3() == HomeRowType.ROW_2_13_DEMO || AppConfigHelper.getHomeStyle3() == HomeRowType.ROW_2_14_DEMO) {

            f_2.B();

            if(!f_2.B().isEmpty()) {

                final ArrayList<ContentBlock> homeItems = getProductCategoriesAsHomeItems(f_2.B());
                final ArrayList<ContentBlock> firebaseFilteredItems = setHomeItemsViewType(homeItems, AppConfigHelper.getHomeStyle3());
                home3 = getHomeItemsFormatted(setHomeItemsNumber(firebaseFilteredItems, HomeNumber.HOME_3), AppConfigHelper.getHomeStyle3(), HomeNumber.HOME_3);

                return home3;
            }

        }
        //endregion

        //region STANDARD HOME
        {

            // Blocks failing their remote-config condition are dropped before section 3 is styled
            // and numbered.
            final ArrayList<ContentBlock> firebaseFilteredItems = filterHomeItemsByFirebaseRemoteConfig(this.home3);

            if (!firebaseFilteredItems.isEmpty()) {
                final ArrayList<ContentBlock> firebaseFilteredItemsTypeOfView = setHomeItemsViewType(firebaseFilteredItems, AppConfigHelper.getHomeStyle3());
                home3 = getHomeItemsFormatted(setHomeItemsNumber(firebaseFilteredItemsTypeOfView, HomeNumber.HOME_3), AppConfigHelper.getHomeStyle3(), HomeNumber.HOME_3);
            } else {
                home3 = new ArrayList<>();
            }

            return home3;
        }
        //endregion
    }



    /**
     * Same two-path logic as getHome1Formatted, using getHomeStyle4, this.home4 and HOME_4.
     */
    public ArrayList<ContentBlock> getHome4Formatted() {
        ArrayList<ContentBlock> home4;

        //region CATEGORIES
        if(AppConfigHelper.getHomeStyle4() == HomeRowType.ROW_2_13_DEMO || AppConfigHelper.getHomeStyle4() == HomeRowType.ROW_2_14_DEMO) {

            f_2.B();

            if(!f_2.B().isEmpty()) {

                final ArrayList<ContentBlock> homeItems = getProductCategoriesAsHomeItems(f_2.B());
                final ArrayList<ContentBlock> firebaseFilteredItems = setHomeItemsViewType(homeItems, AppConfigHelper.getHomeStyle4());
                home4 = getHomeItemsFormatted(setHomeItemsNumber(firebaseFilteredItems, HomeNumber.HOME_4), AppConfigHelper.getHomeStyle4(), HomeNumber.HOME_4);

                return home4;
            }

        }
        //endregion

        //region STANDARD HOME
        {

            // Blocks failing their remote-config condition are dropped before section 4 is styled
            // and numbered.
            final ArrayList<ContentBlock> firebaseFilteredItems = filterHomeItemsByFirebaseRemoteConfig(this.home4);

            if (!firebaseFilteredItems.isEmpty()) {
                final ArrayList<ContentBlock> firebaseFilteredItemsTypeOfView = setHomeItemsViewType(firebaseFilteredItems, AppConfigHelper.getHomeStyle4());
                home4 = getHomeItemsFormatted(setHomeItemsNumber(firebaseFilteredItemsTypeOfView, HomeNumber.HOME_4), AppConfigHelper.getHomeStyle4(), HomeNumber.HOME_4);
            } else {
                home4 = new ArrayList<>();
            }

            return home4;
        }
        //endregion
    }



    /**
     * Same two-path logic as getHome1Formatted, using getHomeStyle5, this.home5 and HOME_5.
     */
    public ArrayList<ContentBlock> getHome5Formatted() {
        ArrayList<ContentBlock> home5;

        //region CATEGORIES
        if(AppConfigHelper.getHomeStyle5() == HomeRowType.ROW_2_13_DEMO || AppConfigHelper.getHomeStyle5() == HomeRowType.ROW_2_14_DEMO) {

            f_2.B();

            if(!f_2.B().isEmpty()) {

                final ArrayList<ContentBlock> homeItems = getProductCategoriesAsHomeItems(f_2.B());
                final ArrayList<ContentBlock> firebaseFilteredItems = setHomeItemsViewType(homeItems, AppConfigHelper.getHomeStyle5());
                home5 = getHomeItemsFormatted(setHomeItemsNumber(firebaseFilteredItems, HomeNumber.HOME_5), AppConfigHelper.getHomeStyle5(), HomeNumber.HOME_5);

                return home5;
            }

        }
        //endregion

        //region STANDARD HOME
        {

            // Blocks failing their remote-config condition are dropped before section 5 is styled
            // and numbered.
            final ArrayList<ContentBlock> firebaseFilteredItems = filterHomeItemsByFirebaseRemoteConfig(this.home5);

            if (!firebaseFilteredItems.isEmpty()) {
                final ArrayList<ContentBlock> firebaseFilteredItemsTypeOfView = setHomeItemsViewType(firebaseFilteredItems, AppConfigHelper.getHomeStyle5());
                home5 = getHomeItemsFormatted(setHomeItemsNumber(firebaseFilteredItemsTypeOfView, HomeNumber.HOME_5), AppConfigHelper.getHomeStyle5(), HomeNumber.HOME_5);
            } else {
                home5 = new ArrayList<>();
            }

            return home5;
        }
        //endregion
    }



    //region PARCELABLE

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order home1 to home5 must match the read order in the Parcel constructor. A
        // null list is written as a marker and read back as null, not as an empty list.
        dest.writeTypedList(this.home1);
        dest.writeTypedList(this.home2);
        dest.writeTypedList(this.home3);
        dest.writeTypedList(this.home4);
        dest.writeTypedList(this.home5);
    }

    public HomeLayout(Parcel in) {
        // Reads each section with ContentBlock.CREATOR in the same order writeToParcel used.
        this.home1 = in.createTypedArrayList(ContentBlock.CREATOR);
        this.home2 = in.createTypedArrayList(ContentBlock.CREATOR);
        this.home3 = in.createTypedArrayList(ContentBlock.CREATOR);
        this.home4 = in.createTypedArrayList(ContentBlock.CREATOR);
        this.home5 = in.createTypedArrayList(ContentBlock.CREATOR);
    }

    /**
     * Creator used by the Parcel framework to rebuild HomeLayout instances.
     */
    public static final Parcelable.Creator<HomeLayout> CREATOR = new HomeLayoutCreator();

    //endregion
}
