package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;

import app.briritia.briritia.ApptonizeApplication;
import app.briritia.briritia.app.model.gson.startup.CodeValuePair;
import app.briritia.briritia.app.model.gson.startup.Country;
import app.briritia.briritia.app.model.gson.startup.Region;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * The app's string and country lookups. Strings come from the app's resources, unless the
 * startup configuration's texts hold an entry whose code is the resource's name: then that text
 * is shown instead. Countries and their regions come from the startup configuration
 * (f_2.y()).
 */
public final class e_2 {

    private e_2() {}

    /** The string with the given id, through the application context. */
    public static String f(int id) {
        return n(ApptonizeApplication.instance, id);
    }

    /** The string with the given id; the startup texts can override it. */
    public static String n(Context context, int id) {
        return g(id, f_2.C().getTexts(), context.getString(id));
    }

    /**
     * The text whose code is the name of the string resource id, or the fallback when texts is
     * null or holds no such code.
     */
    public static String g(int id, List<CodeValuePair> texts, String fallback) {
        if (texts == null || texts.isEmpty()) {
            return fallback;
        }
        String name;
        try {
            name = ApptonizeApplication.instance.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return fallback;
        }
        for (CodeValuePair text : texts) {
            if (name.equals(text.getCode()) && text.getValue() != null) {
                return text.getValue();
            }
        }
        return fallback;
    }

    /** The country with the given code, or null. */
    public static Country h(String code) {
        for (Country country : countries()) {
            if (country.getCode() != null && country.getCode().equalsIgnoreCase(code)) {
                return country;
            }
        }
        return null;
    }

    /** The country with the given name; there must be one. */
    public static Country i(String name) {
        Country country = byName(name);
        if (country == null) {
            throw new NoSuchElementException("No country named " + name);
        }
        return country;
    }

    /** The name of the country with the given code, or null. */
    public static String j(String code) {
        Country country = h(code);
        return country == null ? null : country.getName();
    }

    /** The code of the region with the given name, in any country, or null. */
    public static String l(String name) {
        for (Country country : countries()) {
            if (country.hasRegions()) {
                for (Region region : country.getRegions()) {
                    if (region.getName() != null && region.getName().equalsIgnoreCase(name)) {
                        return region.getCode();
                    }
                }
            }
        }
        return null;
    }

    /** The name of the region with the given code, in any country, or null. */
    public static String m(String code) {
        for (Country country : countries()) {
            if (country.hasRegions()) {
                for (Region region : country.getRegions()) {
                    if (region.getCode() != null && region.getCode().equalsIgnoreCase(code)) {
                        return region.getName();
                    }
                }
            }
        }
        return null;
    }

    /** The country with the given name when it has regions to choose from, else null. */
    public static Country p(String name) {
        Country country = byName(name);
        return country != null && country.hasRegions() ? country : null;
    }

    private static Country byName(String name) {
        for (Country country : countries()) {
            if (country.getName() != null && country.getName().equalsIgnoreCase(name)) {
                return country;
            }
        }
        return null;
    }

    private static ArrayList<Country> countries() {
        return f_2.y();
    }
}
