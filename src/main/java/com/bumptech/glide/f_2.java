package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.WindowManager;

import app.briritia.briritia.app.model.gson.startup.BottomBarItem;
import app.briritia.briritia.app.model.gson.startup.BrandTitle;
import app.briritia.briritia.app.model.gson.startup.Country;
import app.briritia.briritia.app.model.gson.startup.HomeHeaders;
import app.briritia.briritia.app.model.gson.startup.HomeLayout;
import app.briritia.briritia.app.model.gson.startup.MenuItem;
import app.briritia.briritia.app.model.gson.startup.Startup;
import app.cachehelper.CacheHelper;
import app.cachehelper.FilterCache;
import app.cachehelper.FilterResult;

import catalog.Category;
import catalog.ProductFilter;
import catalog.ProductFilters;
import catalog.ProductSearchResponse;

import java.util.ArrayList;

/**
 * The startup configuration and the filter screen's state, kept in CacheHelper (memory, backed by
 * the cache database) under these keys: STARTUP_SETTINGS (the Startup answer, whose parts the
 * getters below hand out); and for the filters FILTER_VALUES (all product filters),
 * FILTERS_VALUES (the filters of a category), SEARCH_FILTERS_VALUES (the filters of a search),
 * DEF_SEARCH_FILTERS_VALUES (those of the unfiltered search), FILTER_RESULT (the chosen filters)
 * and FILTER_PRODUCT_IDS (the product ids they leave).
 * Before a startup answer was stored, the parts read as their empty defaults.
 */
public final class f_2 {

    /** Built from the filters of a category on first use, dropped with the filter state. */
    private static FilterCache filterCache;

    private f_2() {}

    /** The startup configuration's root. */
    public static Startup C() {
        Startup startup = (Startup) CacheHelper.getObject("STARTUP_SETTINGS", Startup.CREATOR, false);
        return startup == null ? new Startup() : startup;
    }

    /** The drawer menu items. */
    public static ArrayList<MenuItem> A() {
        return C().getMenu();
    }

    /** The category tree. */
    public static ArrayList<Category> B() {
        return C().getCategories();
    }

    /** The tab bar items. */
    public static ArrayList<BottomBarItem> D() {
        return C().getNavigation().getTabBarItems();
    }

    /** The brands. */
    public static ArrayList<BrandTitle> w() {
        return C().getBrands();
    }

    /** The home page layout. */
    public static HomeLayout x() {
        return C().getHome();
    }

    /** The countries, with their regions. */
    public static ArrayList<Country> y() {
        return C().getCountries();
    }

    /** The header styles and the confirmation page content. */
    public static HomeHeaders z() {
        return C().getHeaderStyles();
    }

    /** Forgets the filter state, so that the next product list starts unfiltered. */
    public static void b() {
        filterCache = null;
        CacheHelper.remove("FILTERS_VALUES");
        CacheHelper.remove("SEARCH_FILTERS_VALUES");
        CacheHelper.remove("DEF_SEARCH_FILTERS_VALUES");
        CacheHelper.remove("FILTER_RESULT");
        CacheHelper.remove("FILTER_PRODUCT_IDS");
    }

    /** Density-independent pixels to pixels. */
    public static float c(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /** The product ids and prices of the category filters, by category and filter value id. */
    public static FilterCache i() {
        if (filterCache == null) {
            filterCache = new FilterCache(o());
        }
        return filterCache;
    }

    /** The filters of the unfiltered search. */
    public static ProductSearchResponse j() {
        return (ProductSearchResponse) CacheHelper.getObject("DEF_SEARCH_FILTERS_VALUES", ProductSearchResponse.CREATOR, false);
    }

    /** The chosen filters, or null. */
    public static FilterResult l() {
        return (FilterResult) CacheHelper.getObject("FILTER_RESULT", FilterResult.CREATOR, false);
    }

    /** The product ids the chosen filters leave, or null. */
    public static long[] m() {
        return CacheHelper.getLongArray("FILTER_PRODUCT_IDS");
    }

    /** All product filters with their values. */
    public static ArrayList<ProductFilter> n() {
        return CacheHelper.getArrayList("FILTER_VALUES", ProductFilter.CREATOR, false, new ArrayList<ProductFilter>());
    }

    /** The filters of the current category. */
    public static ProductFilters o() {
        return (ProductFilters) CacheHelper.getObject("FILTERS_VALUES", ProductFilters.CREATOR, false);
    }

    /** The filters of the current search. */
    public static ProductSearchResponse p() {
        return (ProductSearchResponse) CacheHelper.getObject("SEARCH_FILTERS_VALUES", ProductSearchResponse.CREATOR, false);
    }

    /** Keeps the chosen filters. */
    public static void S(FilterResult result) {
        CacheHelper.putObject("FILTER_RESULT", result);
    }

    /** Keeps the product ids the chosen filters leave. */
    public static void T(long[] productIds) {
        CacheHelper.putLongArray("FILTER_PRODUCT_IDS", productIds);
    }

    /** The size of the default display in pixels. */
    public static Point v(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        return size;
    }

    /** Glide's ImageHeaderParserUtils.getType for a stream: the first type a parser knows. */
    public static com.bumptech.glide.load.ImageHeaderParser.ImageType E(com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool, java.io.InputStream stream, java.util.List parsers) throws java.io.IOException {
        return com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, stream, arrayPool);
    }

    /** Glide's ImageHeaderParserUtils.getType for a buffer: the first type a parser knows. */
    public static com.bumptech.glide.load.ImageHeaderParser.ImageType F(java.util.List parsers, java.nio.ByteBuffer buffer) throws java.io.IOException {
        return com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, buffer);
    }

    /** Glide's ImageHeaderParserUtils.getTypeInternal: the first type other than UNKNOWN that the reader gets from a parser. */
    public static com.bumptech.glide.load.ImageHeaderParser.ImageType G(java.util.List parsers, readers.TypeReader reader) throws java.io.IOException {
        for (Object parser : parsers) {
            com.bumptech.glide.load.ImageHeaderParser.ImageType type = reader.getType((com.bumptech.glide.load.ImageHeaderParser) parser);
            if (type != com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
    }

}
