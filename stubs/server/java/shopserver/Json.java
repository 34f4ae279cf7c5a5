// Part of the stand-in shop backend (ShopServer): JSON reading and writing helpers.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Locale;

/** Reading request bodies and writing answers with Gson's tree types. */
final class Json {

    static final Gson GSON = new Gson();

    private Json() {
    }

    /**
     * The text under key, trimmed; null when absent, JSON null, blank, or the number 0 (the app
     * sends 0 for an empty optional text such as companyname or middlename).
     */
    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(key);
        if (!e.isJsonPrimitive()) {
            throw ApiError.badRequest("The field " + key + " must be a text.");
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber() && p.getAsDouble() == 0) {
            return null;
        }
        String s = p.getAsString().trim();
        return s.isEmpty() ? null : s;
    }

    /** A whole number given as a number or as text; null when absent. */
    static Long lng(JsonObject o, String key) {
        String s = o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString().trim();
        if (s == null || s.isEmpty()) {
            return null;
        }
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("The field " + key + " must be a number, not '" + s + "'.");
        }
    }

    static boolean bool(JsonObject o, String key, boolean fallback) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return fallback;
        }
        JsonPrimitive p = o.getAsJsonPrimitive(key);
        return p.isBoolean() ? p.getAsBoolean() : "true".equalsIgnoreCase(p.getAsString()) || "1".equals(p.getAsString());
    }

    static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : null;
    }

    /** Adds the text unless it is null, so the app's model keeps its default. */
    static void put(JsonObject o, String key, String value) {
        if (value != null) {
            o.addProperty(key, value);
        }
    }

    /** Cents as the decimal amount the models read (e.g. 4995 gives 49.95). */
    static double money(long cents) {
        return cents / 100.0;
    }

    static long cents(double amount) {
        return Math.round(amount * 100);
    }

    /** The amount excluding VAT of an amount including it, at the rate in percent. */
    static long exVat(long inclCents, double ratePercent) {
        return Math.round(inclCents / (1 + ratePercent / 100.0));
    }

    /** An amount as shown on the pages, e.g. "€ 49.95". */
    static String format(String symbol, long cents) {
        return String.format(Locale.ROOT, "%s %.2f", symbol, cents / 100.0);
    }

    static JsonObject error(String... messages) {
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        for (String m : messages) {
            a.add(m);
        }
        o.add("errormessage", a);
        return o;
    }
}
