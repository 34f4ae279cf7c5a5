/*
 * Keeps each store in its own table, made in onCreate, and on a version change drops all six
 * tables and recreates them, so stored data is lost. Cart rows have no primary key. They are found
 * by the LINE condition over product id, variant id, the comma-joined option ids and the gift
 * flag. lineValues, which writes these columns, and lineArgs, which builds the lookup arguments,
 * must encode them identically, or finds, updates and deletes miss the rows the inserts wrote.
 * Reads turn rows back into CartItem and Product2 objects by column name.
 */
package app.checkout;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import app.briritia.briritia.app.model.CartItem;

import catalog.Product;
import catalog.Product2;
import catalog.ProductImage;
import catalog.ProductVariant;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import content.ProductDetails;

import catalog.ProductFilterValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local database "enterprise_db": the shopping cart (gift lines included), the
 * wishlist, the recently viewed products, the search history, the view counts of products,
 * categories and brands, and the key-value rows of CacheHelper. Every call opens the database,
 * does its work under the helper's lock and closes it again, as the callers that write to the
 * tables themselves do. Lists come newest first.
 */
public class BadgeCounter extends SQLiteOpenHelper {

    /**
     * onCreate runs only when the database file is first made. Renaming one of these constants
     * without raising the version passed to the constructor makes queries address a table that an
     * installed database does not have.
     */
    private static final String CART = "products_shoppingcart_table";
    private static final String WISHLIST = "products_wishlist_table";
    private static final String RECENTLY_VIEWED = "products_recently_viewed_table";
    private static final String SEARCH_HISTORY = "recent_search_history_table";
    private static final String VIEWS_COUNT = "views_count_table";
    private static final String CACHE = "cache_table";

    /** A cart line is found by product, variant and selected option ids, as the callers' own updates do. */
    private static final String LINE = "product_id = ? AND product_selected_variant_id = ? AND product_selected_options_ids = ? AND product_is_gift = ?";

    /**
     * Version 1 is passed to SQLiteOpenHelper; raising it makes onUpgrade run on existing
     * installs.
     */
    public BadgeCounter(Context context) {
        super(context, "enterprise_db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The cart table has no primary key, so inserting a line that already exists adds a second
        // row instead of replacing the first. date_time_ms is the column the cart lists are
        // ordered by.
        db.execSQL("CREATE TABLE " + CART + " ("
                + "date_time_ms INTEGER, product_id INTEGER, product_name TEXT, product_brand TEXT, product_category TEXT, "
                + "product_price REAL, product_price_ex REAL, product_original_price REAL, product_original_price_ex REAL, "
                + "product_image_url TEXT, product_image_url_small TEXT, product_tax_rate REAL, "
                + "product_selected_variant_image_url TEXT, product_selected_variant_id TEXT, "
                + "product_selected_options_ids TEXT, product_selected_options_values TEXT, product_quantity INTEGER, "
                + "product_is_gift INTEGER, product_gift_id INTEGER, product_gift_from_amount REAL)");
        // Wishlist and recently viewed rows are keyed by product id, so each product appears at
        // most once in each of these tables.
        db.execSQL("CREATE TABLE " + WISHLIST + " (product_id INTEGER PRIMARY KEY, date_time_ms INTEGER)");
        db.execSQL("CREATE TABLE " + RECENTLY_VIEWED + " ("
                + "date_time_ms INTEGER, product_id INTEGER PRIMARY KEY, product_name TEXT, product_brand TEXT, product_category TEXT, "
                + "product_label_name TEXT, product_label_color TEXT, product_price REAL, product_price_ex REAL, "
                + "product_original_price REAL, product_original_price_ex REAL, product_image_url TEXT, product_image_url_small TEXT)");
        db.execSQL("CREATE TABLE " + SEARCH_HISTORY + " (search_input TEXT, date_time_ms INTEGER)");
        // A row is unique per id and type, so the same number can be counted separately as a
        // product, a category and a brand.
        db.execSQL("CREATE TABLE " + VIEWS_COUNT + " (item_id INTEGER, item_type INTEGER, views_count INTEGER, PRIMARY KEY (item_id, item_type))");
        // Cache values are raw bytes stored under a unique text key.
        db.execSQL("CREATE TABLE " + CACHE + " (cache_key TEXT PRIMARY KEY, cache_value BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every table is dropped, so an upgrade empties the cart, wishlist, history, view counts
        // and cache rather than migrating them.
        for (String table : new String[]{CART, WISHLIST, RECENTLY_VIEWED, SEARCH_HISTORY, VIEWS_COUNT, CACHE}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        // Reusing onCreate makes the rebuilt schema identical to that of a new install.
        onCreate(db);
    }

    // COUNTS (the wishlist and cart badges)

    public synchronized int getWishlistCount() {
        SQLiteDatabase db = getReadableDatabase();
        // queryNumEntries returns the row count as a long; it is narrowed to int for the badge.
        int count = (int) DatabaseUtils.queryNumEntries(db, WISHLIST);
        db.close();
        return count;
    }

    /** Cart lines, gift lines not counted. */
    public synchronized int getCartCount() {
        SQLiteDatabase db = getReadableDatabase();
        // The argument is the text "0" while product_is_gift holds the integer 0 or 1. SQLite
        // converts the text to the column's integer affinity before comparing, so the match works;
        // the gift arguments in the other methods rely on the same conversion.
        int count = (int) DatabaseUtils.queryNumEntries(db, CART, "product_is_gift = ?", new String[]{"0"});
        db.close();
        return count;
    }

    // WISHLIST

    public synchronized boolean isInWishlist(long productId) {
        SQLiteDatabase db = getReadableDatabase();
        // Counts rows instead of loading them; because product_id is the key, the count is 0 or 1.
        boolean found = DatabaseUtils.queryNumEntries(db, WISHLIST, "product_id = ?", new String[]{String.valueOf(productId)}) > 0;
        db.close();
        return found;
    }

    /**
     * Both product types reduce to their id. Only the id and a time are stored, so the wishlist
     * keeps no names or prices.
     */
    public void addToWishlist(Product product) {
        addToWishlist(product.getId());
    }

    public void addToWishlist(Product2 product) {
        addToWishlist(product.getId());
    }

    /** Adding a product that is already there only refreshes its time. */
    private synchronized void addToWishlist(long productId) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("product_id", productId);
        values.put("date_time_ms", System.currentTimeMillis());
        // CONFLICT_REPLACE deletes the existing row with this product id and inserts the new one.
        // A product added again therefore moves to the top of getWishlistIds.
        db.insertWithOnConflict(WISHLIST, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    public synchronized void removeFromWishlist(long productId) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(WISHLIST, "product_id = ?", new String[]{String.valueOf(productId)});
        db.close();
    }

    /**
     * Returns only ids, ordered by the time of each product's last add; the table holds no product
     * data.
     */
    public synchronized ArrayList<Long> getWishlistIds() {
        ArrayList<Long> ids = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(WISHLIST, new String[]{"product_id"}, null, null, null, null, "date_time_ms DESC");
        while (cursor.moveToNext()) {
            ids.add(cursor.getLong(0));
        }
        cursor.close();
        db.close();
        return ids;
    }

    public synchronized void clearWishlist() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(WISHLIST, null, null);
        db.close();
    }

    // The product page listeners name the wishlist their favorites.

    public boolean isFavorite(long productId) {
        return isInWishlist(productId);
    }

    /**
     * The favourite methods read and write the same wishlist table, so isFavorite, the favourites
     * count and the wishlist badge always agree.
     */
    public void addFavorite(Product product) {
        addToWishlist(product.getId());
    }

    public void removeFavorite(long productId) {
        removeFromWishlist(productId);
    }

    public int getFavoritesCount() {
        return getWishlistCount();
    }

    // SHOPPING CART

    public synchronized CartItem findCartItem(long productId, String variantId, List<?> optionIds) {
        SQLiteDatabase db = getReadableDatabase();
        // Only non-gift lines match. lineArgs turns a null variant id or null option list into "",
        // exactly as lineValues stored them, so a line added without a variant is found with
        // either null or "". Option order matters: ["40", "12"] does not find a line stored with
        // ["12", "40"].
        Cursor cursor = db.query(CART, null, LINE, lineArgs(productId, variantId, optionIds, false), null, null, null);
        CartItem item = cursor.moveToFirst() ? readCartItem(cursor) : null;
        cursor.close();
        db.close();
        return item;
    }

    /** The first cart line of the product, whatever its variant or options. */
    public synchronized CartItem findItemById(long productId) {
        SQLiteDatabase db = getReadableDatabase();
        // Sorting newest first makes this return the most recently added or refreshed line of the
        // product.
        Cursor cursor = db.query(CART, null, "product_id = ? AND product_is_gift = ?",
                new String[]{String.valueOf(productId), "0"}, null, null, "date_time_ms DESC");
        CartItem item = cursor.moveToFirst() ? readCartItem(cursor) : null;
        cursor.close();
        db.close();
        return item;
    }

    /** Cart lines without the gift lines. */
    public synchronized ArrayList<CartItem> getCartItems() {
        return readCartItems("0");
    }

    public synchronized ArrayList<CartItem> getGiftItems() {
        return readCartItems("1");
    }

    /**
     * A product page line: prices and the variant image come from the selected variant when the
     * product has one with this id, else from the product.
     */
    public synchronized void addToCart(Product product, String variantId, List<?> optionIds, List<?> optionValues, double taxRate, int quantity) {
        ProductVariant variant = findVariant(product.getVariants(), variantId);
        String imgUrl = "";
        String imgUrlSmall = "";
        if (product.getImages() != null && !product.getImages().isEmpty()) {
            // Only the first image of the product is kept for the line, and the cast requires
            // getImages to hold ProductImage objects.
            ProductImage image = (ProductImage) product.getImages().get(0);
            imgUrl = image.getImgUrl();
            imgUrlSmall = image.getImgUrlSmall();
        }
        // The stored category is whatever getRandomProductCategory returns; when it returns null,
        // the column stays null.
        ProductFilterValue category = product.getRandomProductCategory();
        // lineValues fills the time, product id, variant id, joined option ids and gift flag 0,
        // which are the columns LINE later matches on.
        ContentValues values = lineValues(product.getId(), variantId, optionIds, false);
        values.put("product_name", product.getName());
        values.put("product_brand", product.getBrand());
        values.put("product_category", category == null ? null : category.getName());
        if (variant != null) {
            putPrices(values, variant.getPriceInclVat(), variant.getPriceExclVat(), variant.getOriginalPriceInclVat(), variant.getOriginalPriceExclVat());
        } else {
            putPrices(values, product.getPriceInclVat(), product.getPriceExclVat(), product.getOriginalPriceInclVat(), product.getOriginalPriceExclVat());
        }
        values.put("product_image_url", imgUrl);
        values.put("product_image_url_small", imgUrlSmall);
        // The line's picture is the variant's small image when the variant has one, otherwise the
        // product's small image, which is "" when the product has no images.
        values.put("product_selected_variant_image_url", variant != null && variant.getImage() != null ? variant.getImage().getImgS() : imgUrlSmall);
        values.put("product_selected_options_values", joinValues(optionValues));
        values.put("product_tax_rate", taxRate);
        values.put("product_quantity", quantity);
        // Adds a new row without looking for an existing line with the same key.
        insertLine(values);
    }

    /** A list product with options: prices and images come from the loaded product details. */
    public synchronized void addVariant(Product2 product, ProductDetails details, String variantId, List<?> optionIds, List<?> optionValues, double taxRate, int quantity) {
        // Variants are looked up in the loaded details rather than on the list product. No
        // category is written, so product_category stays null for this line.
        ProductVariant variant = findVariant(details.getVariants(), variantId);
        ContentValues values = lineValues(product.getId(), variantId, optionIds, false);
        values.put("product_name", product.getName());
        values.put("product_brand", product.getBrand());
        if (variant != null) {
            putPrices(values, variant.getPriceInclVat(), variant.getPriceExclVat(), variant.getOriginalPriceInclVat(), variant.getOriginalPriceExclVat());
        } else {
            putPrices(values, product.getPriceInclVat(), product.getPriceExclVat(), product.getOriginalPriceInclVat(), product.getOriginalPriceExclVat());
        }
        values.put("product_image_url", details.getImgUrl());
        values.put("product_image_url_small", details.getImgUrlSmall());
        values.put("product_selected_variant_image_url", variant != null && variant.getImage() != null ? variant.getImage().getImgS() : details.getImgUrlSmall());
        values.put("product_selected_options_values", joinValues(optionValues));
        values.put("product_tax_rate", taxRate);
        values.put("product_quantity", quantity);
        insertLine(values);
    }

    /**
     * A list product without options: no variant, no options. Its tax rate is not known here and
     * stays 0 (CartItem derives it from the prices).
     */
    public synchronized void addProduct(int quantity, Product2 product) {
        // The empty variant id and empty option list are stored as "" and "", so findCartItem
        // finds this line when called with null or "" and with null or an empty list.
        ContentValues values = lineValues(product.getId(), "", new ArrayList<>(), false);
        values.put("product_name", product.getName());
        values.put("product_brand", product.getBrand());
        putPrices(values, product.getPriceInclVat(), product.getPriceExclVat(), product.getOriginalPriceInclVat(), product.getOriginalPriceExclVat());
        values.put("product_image_url", product.getImgUrl());
        values.put("product_image_url_small", product.getImgUrlSmall());
        values.put("product_selected_variant_image_url", product.getImgUrlSmall());
        values.put("product_selected_options_values", joinValues(new ArrayList<>()));
        values.put("product_tax_rate", 0.0);
        values.put("product_quantity", quantity);
        insertLine(values);
    }

    /** Stores a whole cart item as it is, a gift line when the item is a gift. */
    public synchronized void addItem(CartItem item) {
        // This is the only insert here whose gift flag, gift id and gift amount come from the
        // item, so it is the only way a gift line gets written. The stored tax rate is
        // getTaxRateManually.
        ContentValues values = lineValues(item.getId(), item.getSelectedVariantId(), item.getSelectedOptionsIds(), item.isGift());
        values.put("product_name", item.getName());
        values.put("product_brand", item.getBrand());
        values.put("product_category", item.getCategoryName());
        putPrices(values, item.getPriceInclVat(), item.getPriceExclVat(), item.getOriginalPriceInclVat(), item.getOriginalPriceExclVat());
        values.put("product_image_url", item.getImgUrl());
        values.put("product_image_url_small", item.getImgUrlSmall());
        values.put("product_selected_variant_image_url", item.getSelectedVariantImgUrl());
        values.put("product_selected_options_values", joinValues(item.getSelectedOptionsValues()));
        values.put("product_tax_rate", item.getTaxRateManually());
        values.put("product_quantity", item.getQuantity());
        values.put("product_gift_id", item.getGiftId());
        values.put("product_gift_from_amount", item.getGiftFromAmount());
        insertLine(values);
    }

    /** With refreshDate the line also counts as the newest one. */
    public synchronized void updateQuantity(long productId, String variantId, List<?> optionIds, int quantity, boolean refreshDate) {
        ContentValues values = new ContentValues();
        values.put("product_quantity", quantity);
        if (refreshDate) {
            values.put("date_time_ms", System.currentTimeMillis());
        }
        // updateLine matches non-gift lines only, so gift quantities cannot be changed through
        // this method. When no row matches, nothing changes and no error is raised.
        updateLine(productId, variantId, optionIds, values);
    }

    public synchronized void updatePrices(long productId, String variantId, List<?> optionIds, double price, double priceEx, double originalPrice, double originalPriceEx) {
        ContentValues values = new ContentValues();
        putPrices(values, price, priceEx, originalPrice, originalPriceEx);
        updateLine(productId, variantId, optionIds, values);
    }

    public synchronized void updateImages(long productId, String variantId, List<?> optionIds, String imgUrl, String imgUrlSmall, String selectedVariantImgUrl) {
        ContentValues values = new ContentValues();
        values.put("product_image_url", imgUrl);
        values.put("product_image_url_small", imgUrlSmall);
        values.put("product_selected_variant_image_url", selectedVariantImgUrl);
        updateLine(productId, variantId, optionIds, values);
    }

    /**
     * The line is found by its old option ids and then stored under the new ones, so later calls
     * must pass newOptionIds to reach it.
     */
    public synchronized void updateOptions(long productId, String variantId, List<?> optionIds, List<?> newOptionIds, List<?> optionValues) {
        ContentValues values = new ContentValues();
        values.put("product_selected_options_ids", joinOptionIds(newOptionIds));
        values.put("product_selected_options_values", joinValues(optionValues));
        updateLine(productId, variantId, optionIds, values);
    }

    /** Moves a line to another variant and option selection, with the given quantity. */
    public synchronized void updateVariant(long productId, String variantId, String newVariantId, List<?> optionIds, List<?> newOptionIds, List<?> newOptionValues, int quantity, boolean refreshDate) {
        ContentValues values = new ContentValues();
        // A null new variant id is stored as "", the same form lineArgs produces for a null id in
        // the next lookup.
        values.put("product_selected_variant_id", newVariantId == null ? "" : newVariantId);
        values.put("product_selected_options_ids", joinOptionIds(newOptionIds));
        values.put("product_selected_options_values", joinValues(newOptionValues));
        values.put("product_quantity", quantity);
        if (refreshDate) {
            values.put("date_time_ms", System.currentTimeMillis());
        }
        updateLine(productId, variantId, optionIds, values);
    }

    /**
     * With exactLine only this variant and option selection goes, otherwise every cart line of the
     * product (a product the shop no longer has). Gift lines stay.
     */
    public synchronized void removeCartItem(CartItem item, boolean exactLine) {
        SQLiteDatabase db = getWritableDatabase();
        if (exactLine) {
            db.delete(CART, LINE, lineArgs(item.getId(), item.getSelectedVariantId(), item.getSelectedOptionsIds(), false));
        } else {
            db.delete(CART, "product_id = ? AND product_is_gift = ?", new String[]{String.valueOf(item.getId()), "0"});
        }
        db.close();
    }

    public synchronized void removeGiftItem(CartItem item) {
        SQLiteDatabase db = getWritableDatabase();
        // Matches with the gift flag 1, so a normal line with the same product, variant and
        // options is left in place.
        db.delete(CART, LINE, lineArgs(item.getId(), item.getSelectedVariantId(), item.getSelectedOptionsIds(), true));
        db.close();
    }

    public synchronized void clearGiftItems() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(CART, "product_is_gift = ?", new String[]{"1"});
        db.close();
    }

    /** The form in which the selected option ids are stored, e.g. ["12", "40"] gives "12,40". */
    public static String joinOptionIds(List<?> optionIds) {
        // Null and an empty list both give "", so they key the same line. Each element goes
        // through String.valueOf, so Long 12 and "12" join alike. Order is kept: ["40", "12"]
        // gives "40,12", which does not match "12,40".
        if (optionIds == null) {
            return "";
        }
        ArrayList<String> ids = new ArrayList<>();
        for (Object id : optionIds) {
            ids.add(String.valueOf(id));
        }
        return TextUtils.join(",", ids);
    }

    // RECENTLY VIEWED (written by BaseProductFragment.trackProductView)

    public synchronized boolean isRecentlyViewed(long productId) {
        SQLiteDatabase db = getReadableDatabase();
        boolean found = DatabaseUtils.queryNumEntries(db, RECENTLY_VIEWED, "product_id = ?", new String[]{String.valueOf(productId)}) > 0;
        db.close();
        return found;
    }

    public synchronized int getRecentlyViewedCount() {
        SQLiteDatabase db = getReadableDatabase();
        int count = (int) DatabaseUtils.queryNumEntries(db, RECENTLY_VIEWED);
        db.close();
        return count;
    }

    public synchronized ArrayList<Product2> getRecentlyViewedProducts() {
        ArrayList<Product2> products = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(RECENTLY_VIEWED, null, null, null, null, null, "date_time_ms DESC");
        while (cursor.moveToNext()) {
            // Each Product2 is built only from the stored columns, in the constructor's order: id,
            // name, brand, label name and colour, four prices, then the two image URLs.
            products.add(new Product2(
                    cursor.getLong(cursor.getColumnIndexOrThrow("product_id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("product_name")),
                    cursor.getString(cursor.getColumnIndexOrThrow("product_brand")),
                    cursor.getString(cursor.getColumnIndexOrThrow("product_label_name")),
                    cursor.getString(cursor.getColumnIndexOrThrow("product_label_color")),
                    cursor.getDouble(cursor.getColumnIndexOrThrow("product_price")),
                    cursor.getDouble(cursor.getColumnIndexOrThrow("product_price_ex")),
                    cursor.getDouble(cursor.getColumnIndexOrThrow("product_original_price")),
                    cursor.getDouble(cursor.getColumnIndexOrThrow("product_original_price_ex")),
                    cursor.getString(cursor.getColumnIndexOrThrow("product_image_url")),
                    cursor.getString(cursor.getColumnIndexOrThrow("product_image_url_small"))));
        }
        cursor.close();
        db.close();
        return products;
    }

    /** The ids of the recently viewed products, in the order of getRecentlyViewedProducts. */
    public synchronized long[] getRecentlyViewedDetails() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(RECENTLY_VIEWED, new String[]{"product_id"}, null, null, null, null, "date_time_ms DESC");
        // The array is sized from the cursor's row count before reading, so it holds exactly one
        // id per row.
        long[] ids = new long[cursor.getCount()];
        for (int i = 0; cursor.moveToNext(); i++) {
            ids[i] = cursor.getLong(0);
        }
        cursor.close();
        db.close();
        return ids;
    }

    // VIEW COUNTS

    /** Counts one view of a product (type 1), category (type 2) or brand (type 3). */
    public synchronized void trackView(long id, int type) {
        SQLiteDatabase db = getWritableDatabase();
        // Tries to raise the count first and inserts a row with count 1 only when no row was
        // updated. For example, the first view of brand 7 inserts (7, 3, 1), and the second view
        // raises the count to 2.
        SQLiteStatement update = db.compileStatement("UPDATE " + VIEWS_COUNT + " SET views_count = views_count + 1 WHERE item_id = ? AND item_type = ?");
        update.bindLong(1, id);
        update.bindLong(2, type);
        if (update.executeUpdateDelete() == 0) {
            ContentValues values = new ContentValues();
            values.put("item_id", id);
            values.put("item_type", type);
            values.put("views_count", 1);
            db.insert(VIEWS_COUNT, null, values);
        }
        update.close();
        db.close();
    }

    /** The viewed brands, most viewed first. */
    public synchronized ArrayList<Long> getBrandIds() {
        ArrayList<Long> ids = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Only type 3 rows are read here; the product and category counts are kept but not
        // returned by any method here.
        Cursor cursor = db.query(VIEWS_COUNT, new String[]{"item_id"}, "item_type = ?", new String[]{"3"}, null, null, "views_count DESC");
        while (cursor.moveToNext()) {
            ids.add(cursor.getLong(0));
        }
        cursor.close();
        db.close();
        return ids;
    }

    // SEARCH HISTORY (written by SearchFragment.performSearch)

    public synchronized ArrayList<String> getRecentSearches() {
        ArrayList<String> searches = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(SEARCH_HISTORY, new String[]{"search_input"}, null, null, null, null, "date_time_ms DESC");
        while (cursor.moveToNext()) {
            searches.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return searches;
    }

    public synchronized boolean containsSearch(String searchInput) {
        SQLiteDatabase db = getReadableDatabase();
        // Compares the exact text with SQLite's default binary collation, so searches that differ
        // in letter case or surrounding spaces count as different.
        boolean found = DatabaseUtils.queryNumEntries(db, SEARCH_HISTORY, "search_input = ?", new String[]{searchInput}) > 0;
        db.close();
        return found;
    }

    // CACHE (CacheHelper's stored tier; CacheHelper deletes rows itself)

    public synchronized void putBytes(String key, byte[] data) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("cache_key", key);
        values.put("cache_value", data);
        // CONFLICT_REPLACE replaces the row of a key that is already present, so each key holds
        // one value.
        db.insertWithOnConflict(CACHE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    /** Null when nothing is stored under the key. */
    public synchronized byte[] getBytes(String key) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(CACHE, new String[]{"cache_value"}, "cache_key = ?", new String[]{key}, null, null, null);
        byte[] data = cursor.moveToFirst() ? cursor.getBlob(0) : null;
        cursor.close();
        db.close();
        return data;
    }

    // STORED ID LISTS

    /**
     * Reads a JSON list of ids such as "[12,40]" (the deleted recently purchased products). A
     * missing or unreadable value gives null.
     */
    public static ArrayList<Long> parseIdList(String json) {
        // Null text gives null without parsing. Gson's JsonSyntaxException for malformed text
        // extends JsonParseException, so it is caught too, and text that is not a JSON list of
        // numbers also gives null. For example, "[12,40]" gives [12, 40].
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, new TypeToken<ArrayList<Long>>() {}.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    // HELPERS

    private static ProductVariant findVariant(List<ProductVariant> variants, String variantId) {
        // Calls equals on variantId, so a variant whose id is null never matches, and the first
        // variant with a matching id wins.
        if (variants != null && variantId != null) {
            for (ProductVariant variant : variants) {
                if (variantId.equals(variant.getId())) {
                    return variant;
                }
            }
        }
        return null;
    }

    /**
     * The four values line up with the four placeholders of LINE and use the same encoding as
     * lineValues. For example, product 5 with a null variant, options [12, 40] and no gift gives
     * {"5", "", "12,40", "0"}.
     */
    private static String[] lineArgs(long productId, String variantId, List<?> optionIds, boolean gift) {
        return new String[]{String.valueOf(productId), variantId == null ? "" : variantId, joinOptionIds(optionIds), gift ? "1" : "0"};
    }

    private static ContentValues lineValues(long productId, String variantId, List<?> optionIds, boolean gift) {
        ContentValues values = new ContentValues();
        // The insert time is what orders cart lines newest first in the reading methods.
        values.put("date_time_ms", System.currentTimeMillis());
        values.put("product_id", productId);
        values.put("product_selected_variant_id", variantId == null ? "" : variantId);
        values.put("product_selected_options_ids", joinOptionIds(optionIds));
        values.put("product_is_gift", gift ? 1 : 0);
        return values;
    }

    private static void putPrices(ContentValues values, double price, double priceEx, double originalPrice, double originalPriceEx) {
        values.put("product_price", price);
        values.put("product_price_ex", priceEx);
        values.put("product_original_price", originalPrice);
        values.put("product_original_price_ex", originalPriceEx);
    }

    /** Option value titles may hold commas, so they are kept as a JSON list. */
    private static String joinValues(List<?> optionValues) {
        // Null gives "[]" and each value becomes text first. For example, ["Red", "S, M"] is
        // stored as a JSON list whose second entry keeps its comma.
        ArrayList<String> values = new ArrayList<>();
        if (optionValues != null) {
            for (Object value : optionValues) {
                values.add(String.valueOf(value));
            }
        }
        return new Gson().toJson(values);
    }

    private static ArrayList<String> splitValues(String json) {
        // Null text or a JSON null gives an empty list, so a CartItem always receives a list.
        // Unlike parseIdList, this method catches no parse exception.
        ArrayList<String> values = json == null ? null : new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
        return values == null ? new ArrayList<>() : values;
    }

    private static ArrayList<String> splitOptionIds(String joined) {
        ArrayList<String> ids = new ArrayList<>();
        if (joined != null && !joined.isEmpty()) {
            // Reverses joinOptionIds for the stored text: "" gives an empty list and "12,40" gives
            // ["12", "40"]. The ids always come back as strings, whatever type was joined.
            for (String id : joined.split(",")) {
                ids.add(id);
            }
        }
        return ids;
    }

    private void insertLine(ContentValues values) {
        SQLiteDatabase db = getWritableDatabase();
        // Called only from synchronized methods, so the insert runs under the same lock as its
        // caller.
        db.insert(CART, null, values);
        db.close();
    }

    /** Updates the non-gift cart line of this product, variant and option selection. */
    private void updateLine(long productId, String variantId, List<?> optionIds, ContentValues values) {
        // The fixed false flag excludes gift lines, so every update method here changes normal
        // lines only. It is called only from synchronized methods.
        SQLiteDatabase db = getWritableDatabase();
        db.update(CART, values, LINE, lineArgs(productId, variantId, optionIds, false));
        db.close();
    }

    private ArrayList<CartItem> readCartItems(String gift) {
        ArrayList<CartItem> items = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // gift is the text "0" or "1", matched against product_is_gift; the results are ordered
        // newest first.
        Cursor cursor = db.query(CART, null, "product_is_gift = ?", new String[]{gift}, null, null, "date_time_ms DESC");
        while (cursor.moveToNext()) {
            items.add(readCartItem(cursor));
        }
        cursor.close();
        db.close();
        return items;
    }

    private static CartItem readCartItem(Cursor cursor) {
        // Columns are read by name, so their order in CREATE TABLE does not matter, but renaming a
        // column makes getColumnIndexOrThrow throw.
        CartItem item = new CartItem(
                cursor.getLong(cursor.getColumnIndexOrThrow("product_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("product_name")),
                cursor.getString(cursor.getColumnIndexOrThrow("product_brand")),
                cursor.getDouble(cursor.getColumnIndexOrThrow("product_price")),
                cursor.getDouble(cursor.getColumnIndexOrThrow("product_price_ex")),
                cursor.getDouble(cursor.getColumnIndexOrThrow("product_original_price")),
                cursor.getDouble(cursor.getColumnIndexOrThrow("product_original_price_ex")),
                cursor.getString(cursor.getColumnIndexOrThrow("product_image_url")),
                cursor.getString(cursor.getColumnIndexOrThrow("product_image_url_small")),
                cursor.getDouble(cursor.getColumnIndexOrThrow("product_tax_rate")),
                cursor.getString(cursor.getColumnIndexOrThrow("product_category")),
                cursor.getString(cursor.getColumnIndexOrThrow("product_selected_variant_image_url")),
                cursor.getString(cursor.getColumnIndexOrThrow("product_selected_variant_id")),
                splitOptionIds(cursor.getString(cursor.getColumnIndexOrThrow("product_selected_options_ids"))),
                splitValues(cursor.getString(cursor.getColumnIndexOrThrow("product_selected_options_values"))),
                cursor.getInt(cursor.getColumnIndexOrThrow("product_quantity")));
        // The gift fields are set only on gift rows; for normal rows CartItem keeps whatever its
        // constructor gives them.
        if (cursor.getInt(cursor.getColumnIndexOrThrow("product_is_gift")) != 0) {
            item.setGift(true);
            item.setGiftId(cursor.getLong(cursor.getColumnIndexOrThrow("product_gift_id")));
            item.setGiftFromAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("product_gift_from_amount")));
        }
        return item;
    }
}
