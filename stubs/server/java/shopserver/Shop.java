// Part of the stand-in shop backend (ShopServer): one shop of the data file with its state.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One shop of the data file: its ids (the id and the aliases the app's country choice sends), its
 * startup configuration, and its catalogue, checkout and customers, built from the data set it
 * names. Each shop keeps its own state.
 */
final class Shop {

    final String id;
    final List<String> aliases = new ArrayList<>();
    private final JsonObject startup;
    private final JsonObject appVersion;
    final Catalog catalog;
    final Checkout checkout;
    final Customers customers;

    private Shop(JsonObject o, JsonObject dataset, AtomicLong ids) {
        id = Json.str(o, "id");
        if (Json.arr(o, "aliases") != null) {
            Json.arr(o, "aliases").forEach(a -> aliases.add(a.getAsString()));
        }
        startup = Json.obj(o, "startup");
        appVersion = Json.obj(o, "appversion");
        catalog = new Catalog(dataset, startup);
        checkout = new Checkout(dataset, catalog, ids, Json.str(o, "ordernumberprefix"));
        boolean lightspeed = "lightspeed".equalsIgnoreCase(Json.str(Json.obj(startup, "general"), "shoptype"));
        customers = new Customers(Json.arr(o, "customers"), lightspeed, checkout);
    }

    /**
     * The shops of the data file. Shops naming the same data set each get their own copy of it. A
     * shop that "extends" another is that shop (without its aliases) with its own keys laid over
     * it, objects merged key by key.
     */
    static List<Shop> loadAll(Path file, AtomicLong ids) throws IOException {
        JsonObject root;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        }
        JsonObject datasets = root.getAsJsonObject("datasets");
        Map<String, JsonObject> entries = new LinkedHashMap<>();
        for (JsonElement e : root.getAsJsonArray("shops")) {
            entries.put(Json.str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        List<Shop> shops = new ArrayList<>();
        for (JsonObject entry : entries.values()) {
            JsonObject o = resolve(entry, entries, file);
            String dataset = Json.str(o, "dataset");
            if (dataset == null || !datasets.has(dataset)) {
                throw new IOException("Shop " + Json.str(o, "id") + " names no data set of " + file);
            }
            shops.add(new Shop(o, datasets.getAsJsonObject(dataset).deepCopy(), ids));
        }
        return shops;
    }

    private static JsonObject resolve(JsonObject entry, Map<String, JsonObject> entries, Path file) throws IOException {
        String base = Json.str(entry, "extends");
        if (base == null) {
            return entry;
        }
        if (!entries.containsKey(base) || base.equals(Json.str(entry, "id"))) {
            throw new IOException("Shop " + Json.str(entry, "id") + " extends no shop of " + file + ": " + base);
        }
        JsonObject merged = resolve(entries.get(base), entries, file).deepCopy();
        merged.remove("aliases");
        merge(merged, entry);
        merged.remove("extends");
        return merged;
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement old = into.get(e.getKey());
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            } else {
                into.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    /**
     * GET startup: the configuration with the shop's category tree and brands, and the update
     * warning for the app version asked about (block below the minimum, warn below the latest).
     */
    JsonElement startup(Call c) {
        JsonObject o = startup.deepCopy();
        o.add("categories", catalog.categoriesJson());
        o.add("brands", catalog.brandsJson());
        String version = c.param("version");
        if (appVersion != null && version != null) {
            JsonObject general = Json.obj(o, "general");
            if (general == null) {
                general = new JsonObject();
                o.add("general", general);
            }
            String warning = "none";
            if (compareVersions(version, Json.str(appVersion, "minimum")) < 0) {
                warning = "block";
            } else if (compareVersions(version, Json.str(appVersion, "latest")) < 0) {
                warning = "warn";
            }
            general.addProperty("updatewarning", warning);
        }
        return o;
    }

    /** Compares dotted versions part by part as numbers ("8.9" before "8.12"); null counts as lowest. */
    static int compareVersions(String a, String b) {
        if (b == null) {
            return 1;
        }
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int cmp = Long.compare(part(x, i), part(y, i));
            if (cmp != 0) {
                return cmp;
            }
        }
        return 0;
    }

    private static long part(String[] parts, int i) {
        try {
            return i < parts.length ? Long.parseLong(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
