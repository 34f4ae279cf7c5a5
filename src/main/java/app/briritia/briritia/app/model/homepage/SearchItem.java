/*
 * A home page row that adds a search style to its HomeItem base. When parcelled, the style is
 * written after the base fields.
 */
package app.briritia.briritia.app.model.homepage;

import android.os.Parcel;

import app.briritia.briritia.app.model.gson.startup.SearchSection;

/**
 * The search bar row of the home page, with its style.
 */
public final class SearchItem extends HomeItem {

    private SearchSection searchType;

    public SearchItem(HomeItemType itemType, SearchSection searchType) {
        super(itemType);
        this.searchType = searchType;
    }

    public SearchSection getSearchType() {
        return searchType;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        super.writeToParcel(out, i);
        // The enum is written as its ordinal, with -1 for null; the third constant, for example,
        // is written as 2. SearchSection's constant order must therefore be the same when the
        // parcel is read.
        out.writeInt(searchType == null ? -1 : searchType.ordinal());
    }

    public static final Creator<SearchItem> CREATOR = new BaseItemCreator();

    public SearchItem(Parcel in) {
        super(in);
        int tmpSearchType = in.readInt();
        searchType = tmpSearchType == -1 ? null : SearchSection.values()[tmpSearchType];
    }
}
