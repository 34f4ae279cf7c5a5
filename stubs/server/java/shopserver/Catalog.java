// Part of the stand-in shop backend (ShopServer): a shop's catalogue and the catalogue endpoints' answers.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.security.SecureRandom;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

/**
 * A shop's catalogue from its data set: categories, brands, products with variants, filters,
 * featured groups, lookbooks, pages and reviews; and the answers of the catalogue endpoints
 * (listing, search, filters, product, variants, cart check, reviews, wishlist share links).
 */
final class Catalog {

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT);
    private static final DateTimeFormatter REVIEW_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class Category {
        long id;
        String name;
        String displaytype;
        String sorting;
        String content;
        List<Category> subcategories = new ArrayList<>();
        transient Category parent;
        transient String path;
    }

    static final class Brand {
        long id;
        String title;
        Boolean visibility;
    }

    static final class QuantityDiscount {
        int quantity;
        double price;
    }

    static final class Variant {
        String id;
        String name;
        String ean;
        List<String> optionids = new ArrayList<>();
        int instock;
        boolean backorder;
        boolean isdefault;
        double price;
        double originalprice;
        Integer minorderamount;
        Integer maxorderamount;
        String image;
        List<QuantityDiscount> quantitydiscounts;
    }

    static final class Product {
        long id;
        String name;
        long brandid;
        List<Long> categories = new ArrayList<>();
        String created;
        long views;
        double taxrate;
        int images = 1;
        String labelname;
        String labelcolor;
        String shortdescription;
        String description;
        JsonArray specifications;
        List<Long> filtervalueids;
        JsonArray options;
        List<Variant> variants = new ArrayList<>();
        JsonObject extradata;
        JsonObject deliverytimeframe;
        List<Long> related;
    }

    static final class Lookbook {
        long id;
        String name;
        List<Long> products = new ArrayList<>();
    }

    static final class Review {
        long id;
        long productid;
        String author;
        String content;
        double stars;
        String datetime;
    }

    static final class Gift {
        long id;
        double fromamount;
        List<Long> products = new ArrayList<>();
    }

    final List<Category> roots;
    final Map<Long, Category> categories = new HashMap<>();
    final Map<Long, Brand> brands = new LinkedHashMap<>();
    final List<Product> products;
    final Map<Long, Product> productsById = new HashMap<>();
    final JsonArray filters;
    final JsonArray featured;
    final List<Lookbook> lookbooks;
    final Map<Long, JsonObject> pages = new LinkedHashMap<>();
    final List<Review> reviews;
    final List<Gift> gifts;
    final JsonObject deliveryTimeFrame;
    /** Wishlist share links: token to product ids. */
    final Map<String, List<Long>> shares = new HashMap<>();

    final String websiteUrl;
    final String currency;
    final String recommendations;

    Catalog(JsonObject data, JsonObject startup) {
        roots = Json.GSON.fromJson(data.get("categories"), new TypeToken<List<Category>>() { }.getType());
        index(roots, null, "");
        List<Brand> brandList = Json.GSON.fromJson(data.get("brands"), new TypeToken<List<Brand>>() { }.getType());
        for (Brand b : brandList) {
            brands.put(b.id, b);
        }
        products = Json.GSON.fromJson(data.get("products"), new TypeToken<List<Product>>() { }.getType());
        for (Product p : products) {
            productsById.put(p.id, p);
        }
        filters = data.getAsJsonArray("filters");
        lookbooks = Json.GSON.fromJson(data.get("lookbooks"), new TypeToken<List<Lookbook>>() { }.getType());
        for (JsonElement e : data.getAsJsonArray("pages")) {
            pages.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        reviews = Json.GSON.fromJson(data.get("reviews"), new TypeToken<List<Review>>() { }.getType());
        for (int i = 0; i < reviews.size(); i++) {
            reviews.get(i).id = i + 1;
        }
        gifts = Json.GSON.fromJson(data.get("gifts"), new TypeToken<List<Gift>>() { }.getType());
        deliveryTimeFrame = Json.obj(data, "deliverytimeframe");
        featured = resolveTimes(data.getAsJsonArray("featuredproducts"));

        JsonObject general = Json.obj(startup, "general");
        String site = Json.str(general, "websiteurl");
        websiteUrl = site == null ? "{base}" : site.endsWith("/") ? site : site + "/";
        String symbol = Json.str(Json.obj(general, "currency"), "value");
        currency = symbol == null ? "€" : symbol;
        String mode = Json.str(Json.obj(startup, "productpage"), "recommendations");
        recommendations = mode == null ? "related_products" : mode.toLowerCase(Locale.ROOT);
    }

    private void index(List<Category> list, Category parent, String path) {
        for (Category c : list) {
            c.parent = parent;
            c.path = path + slug(c.name) + "/";
            categories.put(c.id, c);
            index(c.subcategories, c, c.path);
        }
    }

    /** Featured groups whose datetimeto is given relative to now ("+30h", "-24h") get a date. */
    private static JsonArray resolveTimes(JsonArray groups) {
        JsonArray out = groups.deepCopy();
        ZonedDateTime now = ZonedDateTime.now().withNano(0);
        for (JsonElement e : out) {
            JsonObject g = e.getAsJsonObject();
            String to = Json.str(g, "datetimeto");
            if (to != null && (to.startsWith("+") || to.startsWith("-")) && to.endsWith("h")) {
                long hours = Long.parseLong(to.substring(0, to.length() - 1).replace("+", ""));
                g.addProperty("datetimeto", now.plusHours(hours).format(ISO));
            }
        }
        return out;
    }

    static String slug(String name) {
        return name.toLowerCase(Locale.ROOT).replace("&", "and").replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    static String token() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ lookups

    Product product(long id) {
        Product p = productsById.get(id);
        if (p == null) {
            throw ApiError.notFound("The product with id " + id + " was not found.");
        }
        return p;
    }

    Category category(long id) {
        Category c = categories.get(id);
        if (c == null) {
            throw ApiError.notFound("The category with id " + id + " was not found.");
        }
        return c;
    }

    Brand brand(long id) {
        Brand b = brands.get(id);
        if (b == null) {
            throw ApiError.notFound("The brand with id " + id + " was not found.");
        }
        return b;
    }

    Gift gift(long id) {
        for (Gift g : gifts) {
            if (g.id == id) {
                return g;
            }
        }
        throw ApiError.badRequest("The gift with id " + id + " is not offered.");
    }

    static Variant defaultVariant(Product p) {
        for (Variant v : p.variants) {
            if (v.isdefault) {
                return v;
            }
        }
        return p.variants.get(0);
    }

    /** The variant with the id; the default variant when the id is null. */
    static Variant variant(Product p, String variantId) {
        if (variantId == null) {
            return defaultVariant(p);
        }
        for (Variant v : p.variants) {
            if (v.id.equals(variantId)) {
                return v;
            }
        }
        throw ApiError.badRequest("The product '" + p.name + "' has no variant with id " + variantId + ".");
    }

    String brandName(Product p) {
        Brand b = brands.get(p.brandid);
        return b == null ? null : b.title;
    }

    String variantName(Product p, Variant v) {
        if (v.name != null) {
            return v.name;
        }
        List<String> names = new ArrayList<>();
        if (p.options != null) {
            for (JsonElement o : p.options) {
                for (JsonElement value : o.getAsJsonObject().getAsJsonArray("values")) {
                    String id = value.getAsJsonObject().get("id").getAsString();
                    if (v.optionids.contains(id)) {
                        names.add(value.getAsJsonObject().get("name").getAsString());
                    }
                }
            }
        }
        return names.isEmpty() ? p.name : String.join(", ", names);
    }

    /** The price per piece for the quantity, quantity discounts applied, in cents incl. VAT. */
    static long unitPrice(Variant v, int quantity) {
        double price = v.price;
        if (v.quantitydiscounts != null) {
            for (QuantityDiscount d : v.quantitydiscounts) {
                if (quantity >= d.quantity && d.price < price) {
                    price = d.price;
                }
            }
        }
        return Json.cents(price);
    }

    /** Whether the product is in the category or one of its sub-categories. */
    boolean inCategory(Product p, Category c) {
        for (long id : p.categories) {
            for (Category k = categories.get(id); k != null; k = k.parent) {
                if (k.id == c.id) {
                    return true;
                }
            }
        }
        return false;
    }

    private double averageRating(Product p) {
        List<Review> list = reviewsOf(p.id);
        return list.isEmpty() ? 0 : Math.round(list.stream().mapToDouble(r -> r.stars).average().orElse(0) * 10) / 10.0;
    }

    private List<Review> reviewsOf(long productId) {
        return reviews.stream().filter(r -> r.productid == productId).collect(Collectors.toList());
    }

    private static String image(String name, String suffix) {
        return "{base}images/" + name + suffix + ".png";
    }

    // ------------------------------------------------------------------ JSON views

    private void addPrices(JsonObject o, Product p) {
        Variant v = defaultVariant(p);
        long price = Json.cents(v.price);
        long original = Json.cents(v.originalprice);
        o.addProperty("price", Json.money(price));
        o.addProperty("price_ex", Json.money(Json.exVat(price, p.taxrate)));
        o.addProperty("originalprice", Json.money(original > price ? original : 0));
        o.addProperty("originalprice_ex", Json.money(original > price ? Json.exVat(original, p.taxrate) : 0));
        o.addProperty("manyprices", p.variants.stream().mapToDouble(x -> x.price).distinct().count() > 1);
    }

    private void addHead(JsonObject o, Product p) {
        o.addProperty("id", p.id);
        o.addProperty("name", p.name);
        String brand = brandName(p);
        Json.put(o, "brand", brand);
        o.addProperty("brandid", p.brandid);
        o.addProperty("fulltitle", brand == null ? p.name : brand + " " + p.name);
        o.addProperty("img", image("p" + p.id + "-1", ""));
        o.addProperty("img_s", image("p" + p.id + "-1", "_s"));
        addPrices(o, p);
        o.addProperty("averagerating", averageRating(p));
        Json.put(o, "labelname", p.labelname);
        Json.put(o, "labelcolor", p.labelcolor);
        if (p.extradata != null) {
            o.add("extradata", p.extradata.deepCopy());
        }
    }

    /** A product as the lists show it (Product2). */
    JsonObject listJson(Product p) {
        JsonObject o = new JsonObject();
        addHead(o, p);
        o.addProperty("numberofratings", reviewsOf(p.id).size());
        JsonObject stock = new JsonObject();
        stock.addProperty("totalstock", p.variants.stream().mapToInt(v -> Math.max(0, v.instock)).sum());
        stock.addProperty("backorder", p.variants.stream().anyMatch(v -> v.backorder));
        o.add("variants", stock);
        return o;
    }

    JsonArray listJson(List<Product> list) {
        JsonArray a = new JsonArray();
        for (Product p : list) {
            a.add(listJson(p));
        }
        return a;
    }

    JsonObject variantJson(Product p, Variant v) {
        JsonObject o = new JsonObject();
        o.addProperty("id", v.id);
        o.addProperty("name", variantName(p, v));
        Json.put(o, "ean", v.ean);
        JsonArray ids = new JsonArray();
        v.optionids.forEach(ids::add);
        o.add("optionids", ids);
        o.addProperty("instock", v.instock);
        o.addProperty("backorder", v.backorder);
        o.addProperty("isdefault", v == defaultVariant(p));
        long price = Json.cents(v.price);
        long original = Json.cents(v.originalprice);
        o.addProperty("price", Json.money(price));
        o.addProperty("price_ex", Json.money(Json.exVat(price, p.taxrate)));
        o.addProperty("originalprice", Json.money(original > price ? original : 0));
        o.addProperty("originalprice_ex", Json.money(original > price ? Json.exVat(original, p.taxrate) : 0));
        o.addProperty("taxrate", p.taxrate / 100.0);
        o.addProperty("minorderamount", v.minorderamount == null ? 1 : v.minorderamount);
        if (v.maxorderamount != null) {
            o.addProperty("maxorderamount", v.maxorderamount);
        }
        if (v.image != null) {
            JsonObject img = new JsonObject();
            img.addProperty("img", image(v.image, ""));
            img.addProperty("img_s", image(v.image, "_s"));
            img.addProperty("img_t", image(v.image, "_t"));
            o.add("image", img);
        }
        if (v.quantitydiscounts != null) {
            JsonArray discounts = new JsonArray();
            for (QuantityDiscount d : v.quantitydiscounts) {
                long each = Json.cents(d.price);
                long eachEx = Json.exVat(each, p.taxrate);
                JsonObject q = new JsonObject();
                q.addProperty("quantity", d.quantity);
                q.addProperty("price", Json.money(each));
                q.addProperty("price_ex", Json.money(eachEx));
                q.addProperty("originalprice", Json.money(price));
                q.addProperty("originalprice_ex", Json.money(Json.exVat(price, p.taxrate)));
                q.addProperty("description", "From " + d.quantity + " pieces: " + Json.format(currency, each) + " each");
                q.addProperty("description_ex", "From " + d.quantity + " pieces: " + Json.format(currency, eachEx) + " each");
                discounts.add(q);
            }
            o.add("quantitydiscounts", discounts);
        }
        return o;
    }

    private JsonArray variantsJson(Product p) {
        JsonArray a = new JsonArray();
        for (Variant v : p.variants) {
            a.add(variantJson(p, v));
        }
        return a;
    }

    private JsonArray productCategoriesJson(Product p) {
        JsonArray a = new JsonArray();
        for (long id : p.categories) {
            Category c = categories.get(id);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            Json.put(o, "name", c == null ? null : c.name);
            a.add(o);
        }
        return a;
    }

    private JsonArray ids(List<Long> list) {
        JsonArray a = new JsonArray();
        if (list != null) {
            list.forEach(a::add);
        }
        return a;
    }

    String url(Product p) {
        return websiteUrl + slug(p.name) + ".html";
    }

    /** A product with everything the product page reads (Product). */
    JsonObject fullJson(Product p) {
        JsonObject o = new JsonObject();
        addHead(o, p);
        o.addProperty("url", url(p));
        o.addProperty("numberofreviews", reviewsOf(p.id).size());
        JsonArray images = new JsonArray();
        for (int i = 1; i <= Math.max(1, p.images); i++) {
            JsonObject img = new JsonObject();
            img.addProperty("img", image("p" + p.id + "-" + i, ""));
            img.addProperty("img_s", image("p" + p.id + "-" + i, "_s"));
            images.add(img);
        }
        o.add("images", images);
        o.add("options", p.options == null ? new JsonArray() : p.options.deepCopy());
        o.add("variants", variantsJson(p));
        o.add("specifications", p.specifications == null ? new JsonArray() : p.specifications.deepCopy());
        o.add("recommendations", listJson(recommendations(p)));
        o.add("productcategories", productCategoriesJson(p));
        JsonObject timeFrame = p.deliverytimeframe != null ? p.deliverytimeframe : deliveryTimeFrame;
        if (timeFrame != null) {
            o.add("deliverytimeframe", timeFrame.deepCopy());
        }
        JsonArray descriptions = new JsonArray();
        if (p.description != null) {
            descriptions.add(p.description);
        }
        o.add("descriptions", descriptions);
        Json.put(o, "shortdescription", p.shortdescription);
        o.add("filtervalueids", ids(p.filtervalueids));
        return o;
    }

    /** Other products to show on the product page, as productpage.recommendations asks. */
    private List<Product> recommendations(Product p) {
        List<Product> list = new ArrayList<>();
        if ("none".equals(recommendations)) {
            return list;
        }
        if ("same_brand".equals(recommendations)) {
            for (Product q : products) {
                if (q != p && q.brandid == p.brandid) {
                    list.add(q);
                }
            }
        } else {
            if (p.related != null) {
                for (long id : p.related) {
                    if (productsById.containsKey(id)) {
                        list.add(productsById.get(id));
                    }
                }
            }
            for (Product q : products) {
                if (q != p && !list.contains(q) && q.categories.stream().anyMatch(p.categories::contains)) {
                    list.add(q);
                }
            }
        }
        return list.size() > 8 ? list.subList(0, 8) : list;
    }

    /** What the cart, the quick add and the gifts read: options and variants (ProductDetails). */
    JsonObject detailsJson(Product p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("img", image("p" + p.id + "-1", ""));
        o.addProperty("img_s", image("p" + p.id + "-1", "_s"));
        o.add("options", p.options == null ? new JsonArray() : p.options.deepCopy());
        o.add("variants", variantsJson(p));
        return o;
    }

    private JsonObject categoryJson(Category c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        o.addProperty("img", image("c" + c.id, ""));
        o.addProperty("img_s", image("c" + c.id, "_s"));
        o.addProperty("url", websiteUrl + c.path);
        Json.put(o, "content", c.content);
        Json.put(o, "displaytype", c.displaytype);
        Json.put(o, "sorting", c.sorting);
        JsonArray subs = new JsonArray();
        for (Category s : c.subcategories) {
            subs.add(categoryJson(s));
        }
        o.add("subcategories", subs);
        return o;
    }

    /** The category tree of the startup configuration. */
    JsonArray categoriesJson() {
        JsonArray a = new JsonArray();
        for (Category c : roots) {
            a.add(categoryJson(c));
        }
        return a;
    }

    JsonArray brandsJson() {
        JsonArray a = new JsonArray();
        for (Brand b : brands.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", b.id);
            o.addProperty("title", b.title);
            o.addProperty("img", image("brand-" + b.id, ""));
            o.addProperty("img_s", image("brand-" + b.id, "_s"));
            o.addProperty("visibility", b.visibility == null || b.visibility);
            a.add(o);
        }
        return a;
    }

    // ------------------------------------------------------------------ listing and search

    /** Sorted as asked: newest first, most viewed first, or (null) in the shop's own order. */
    private static List<Product> sort(List<Product> list, String sorting) {
        List<Product> sorted = new ArrayList<>(list);
        if (sorting == null) {
            return sorted;
        }
        switch (sorting.toLowerCase(Locale.ROOT)) {
            case "newest":
                sorted.sort(Comparator.comparing((Product p) -> p.created).reversed().thenComparing(p -> -p.id));
                return sorted;
            case "mostviewed":
                sorted.sort(Comparator.comparingLong((Product p) -> -p.views));
                return sorted;
            default:
                throw ApiError.badRequest("Unknown sorting '" + sorting + "'; use newest or mostviewed.");
        }
    }

    private static <T> List<T> page(List<T> list, int offset, int quantity) {
        int from = Math.min(offset, list.size());
        int to = (int) Math.min((long) from + quantity, list.size());
        return list.subList(from, to);
    }

    /**
     * The search answer over the matching products: one page of them, their count, and the brands,
     * categories (with their parents) and price range they span, which the filter screen offers.
     */
    private JsonObject searchResponse(List<Product> matches, Call c, String sorting) {
        JsonObject o = new JsonObject();
        o.add("products", listJson(page(sort(matches, sorting), c.count("offset", 0), c.count("quantity", Integer.MAX_VALUE))));
        o.addProperty("numberofproducts", matches.size());
        Set<Long> brandIds = new TreeSet<>();
        Set<Long> categoryIds = new LinkedHashSet<>();
        double min = Double.MAX_VALUE;
        double max = 0;
        for (Product p : matches) {
            brandIds.add(p.brandid);
            for (long id : p.categories) {
                for (Category k = categories.get(id); k != null; k = k.parent) {
                    categoryIds.add(k.id);
                }
            }
            double price = defaultVariant(p).price;
            min = Math.min(min, price);
            max = Math.max(max, price);
        }
        o.add("brands", idObjects(brandIds));
        o.add("productcategories", idObjects(categoryIds));
        o.addProperty("minprice", matches.isEmpty() ? 0 : min);
        o.addProperty("maxprice", max);
        return o;
    }

    private static JsonArray idObjects(Set<Long> ids) {
        JsonArray a = new JsonArray();
        for (long id : ids) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            a.add(o);
        }
        return a;
    }

    /** GET products: a category's or a brand's products. */
    JsonElement products(Call c) {
        String sorting = c.param("sorting");
        if (c.param("categoryid") != null) {
            Category cat = category(c.longParam("categoryid"));
            List<Product> list = products.stream().filter(p -> inCategory(p, cat)).collect(Collectors.toList());
            JsonObject o = searchResponse(list, c, sorting != null ? sorting : cat.sorting);
            o.addProperty("categoryname", cat.name);
            return o;
        }
        if (c.param("brandid") != null) {
            Brand b = brand(c.longParam("brandid"));
            List<Product> list = products.stream().filter(p -> p.brandid == b.id).collect(Collectors.toList());
            JsonObject o = searchResponse(list, c, sorting);
            o.addProperty("brandname", b.title);
            return o;
        }
        throw ApiError.badRequest("Give a categoryid or a brandid.");
    }

    /** GET products/search: free text (also an EAN), narrowed by category, brand and price. */
    JsonElement search(Call c) {
        String input = c.param("input");
        Category cat = c.param("categoryid") == null ? null : category(c.longParam("categoryid"));
        Long brandId = c.param("brandid") == null ? null : brand(c.longParam("brandid")).id;
        Double from = c.decimalParam("pricefrom");
        Double to = c.decimalParam("priceto");
        List<Product> matches = new ArrayList<>();
        for (Product p : products) {
            double price = defaultVariant(p).price;
            if ((input == null || matchesText(p, input))
                    && (cat == null || inCategory(p, cat))
                    && (brandId == null || p.brandid == brandId)
                    && (from == null || price >= from - 0.005)
                    && (to == null || price <= to + 0.005)) {
                matches.add(p);
            }
        }
        return searchResponse(matches, c, c.param("sorting"));
    }

    private boolean matchesText(Product p, String input) {
        for (Variant v : p.variants) {
            if (input.equals(v.ean)) {
                return true;
            }
        }
        StringBuilder text = new StringBuilder(p.name).append(" ").append(brandName(p) == null ? "" : brandName(p)).append(" ");
        for (long id : p.categories) {
            for (Category k = categories.get(id); k != null; k = k.parent) {
                text.append(k.name).append(' ');
            }
        }
        text.append(p.shortdescription);
        String hay = text.toString().toLowerCase(Locale.ROOT);
        for (String word : input.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!hay.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** POST products/productbyids: the products of the ids in their order (unknown ids left out). */
    JsonElement productsByIds(Call c) {
        JsonObject b = c.body();
        JsonArray idArray = Json.arr(b, "ids");
        if (idArray == null) {
            throw ApiError.badRequest("The field ids is missing.");
        }
        Long categoryId = Json.lng(b, "categoryid");
        Category cat = categoryId == null ? null : category(categoryId);
        List<Product> list = new ArrayList<>();
        for (JsonElement e : idArray) {
            Product p;
            try {
                p = productsById.get(e.getAsLong());
            } catch (RuntimeException ex) {
                throw ApiError.badRequest("'" + e + "' is not a product id.");
            }
            if (p != null && !list.contains(p) && (cat == null || inCategory(p, cat))) {
                list.add(p);
            }
        }
        list = sort(list, Json.str(b, "sorting"));
        Long offset = Json.lng(b, "offset");
        Long quantity = Json.lng(b, "quantity");
        if ((offset != null && offset < 0) || (quantity != null && quantity < 0)) {
            throw ApiError.badRequest("offset and quantity must be 0 or more.");
        }
        return listJson(page(list, offset == null ? 0 : offset.intValue(), quantity == null ? Integer.MAX_VALUE : quantity.intValue()));
    }

    /** GET products/autocomplete: product, brand and category names holding the input. */
    JsonElement autocomplete(Call c) {
        String input = c.requireParam("input").toLowerCase(Locale.ROOT);
        List<String> names = new ArrayList<>();
        products.forEach(p -> names.add(p.name));
        brands.values().stream().filter(b -> b.visibility == null || b.visibility).forEach(b -> names.add(b.title));
        categories.values().forEach(k -> names.add(k.name));
        List<String> hits = names.stream().distinct().filter(n -> n.toLowerCase(Locale.ROOT).contains(input))
                .sorted(Comparator.comparing((String n) -> !n.toLowerCase(Locale.ROOT).startsWith(input)).thenComparing(n -> n))
                .limit(10).collect(Collectors.toList());
        JsonArray a = new JsonArray();
        hits.forEach(a::add);
        return a;
    }

    /**
     * GET products/filters: the category with its sub-categories and what the filter screen
     * matches locally for each of its products (price, categories, filter values).
     */
    JsonElement filters(Call c) {
        long id = c.longParam("categoryid");
        List<Category> tree = new ArrayList<>();
        List<Product> list;
        if (id <= 0) {
            tree.addAll(roots);
            list = products;
        } else {
            Category cat = category(id);
            tree.add(cat);
            list = products.stream().filter(p -> inCategory(p, cat)).collect(Collectors.toList());
        }
        JsonObject o = new JsonObject();
        JsonArray cats = new JsonArray();
        tree.forEach(k -> cats.add(categoryJson(k)));
        o.add("categories", cats);
        JsonArray items = new JsonArray();
        for (Product p : list) {
            JsonObject item = new JsonObject();
            item.addProperty("id", p.id);
            item.addProperty("name", p.name);
            item.addProperty("brandid", p.brandid);
            addPrices(item, p);
            item.add("productcategories", productCategoriesJson(p));
            item.add("filtervalueids", ids(p.filtervalueids));
            items.add(item);
        }
        o.add("products", items);
        o.addProperty("numberofproducts", list.size());
        return o;
    }

    JsonElement filterValues() {
        return filters.deepCopy();
    }

    /** GET product by id, by the product's web address or by the EAN of one of its variants. */
    JsonElement product(Call c) {
        Product p;
        if (c.param("id") != null) {
            p = product(c.longParam("id"));
        } else if (c.param("ean") != null) {
            p = byEan(c.param("ean"));
        } else if (c.param("producturl") != null) {
            p = byUrl(c.param("producturl"));
        } else {
            throw ApiError.badRequest("Give an id, an ean or a producturl.");
        }
        p.views++;
        return fullJson(p);
    }

    private Product byEan(String ean) {
        for (Product p : products) {
            for (Variant v : p.variants) {
                if (ean.equals(v.ean)) {
                    return p;
                }
            }
        }
        throw ApiError.notFound("No product has the EAN " + ean + ".");
    }

    /** The product whose page the address is: on the shop's site, or any site by its last part. */
    private Product byUrl(String address) {
        String clean = address.replaceAll("[?#].*$", "").toLowerCase(Locale.ROOT);
        String last = clean.replaceAll("/+$", "");
        last = last.substring(last.lastIndexOf('/') + 1).replaceAll("\\.html?$", "");
        for (Product p : products) {
            if (url(p).toLowerCase(Locale.ROOT).equals(clean) || slug(p.name).equals(last)) {
                return p;
            }
        }
        throw ApiError.notFound("No product has the address " + address + ".");
    }

    /** GET product/variants: options and variants of the product (ids may be comma-separated). */
    JsonElement variants(Call c) {
        JsonArray a = new JsonArray();
        for (long id : idList(c.requireParam("id"))) {
            a.add(detailsJson(product(id)));
        }
        return a;
    }

    private static List<Long> idList(String text) {
        List<Long> list = new ArrayList<>();
        for (String part : text.split(",")) {
            if (!part.trim().isEmpty()) {
                try {
                    list.add(Long.parseLong(part.trim()));
                } catch (NumberFormatException e) {
                    throw ApiError.badRequest("'" + part.trim() + "' is not a product id.");
                }
            }
        }
        return list;
    }

    /**
     * GET shoppingcart/check: current options, variants, prices and stock of the products in the
     * cart (a product no longer sold is left out), and the gifts on offer.
     */
    JsonElement cartCheck(Call c) {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        for (long id : idList(c.requireParam("id"))) {
            Product p = productsById.get(id);
            if (p != null) {
                list.add(detailsJson(p));
            }
        }
        o.add("products", list);
        JsonArray giftArray = new JsonArray();
        for (Gift g : gifts) {
            JsonObject offer = new JsonObject();
            offer.addProperty("id", g.id);
            offer.addProperty("fromamount", g.fromamount);
            JsonArray items = new JsonArray();
            for (long id : g.products) {
                Product p = productsById.get(id);
                if (p != null) {
                    items.add(giftJson(p));
                }
            }
            offer.add("products", items);
            giftArray.add(offer);
        }
        o.add("gifts", giftArray);
        return o;
    }

    /** A gift: the product at price 0, its normal price as the original price. */
    private JsonObject giftJson(Product p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("name", p.name);
        Json.put(o, "brand", brandName(p));
        o.addProperty("img", image("p" + p.id + "-1", ""));
        o.addProperty("img_s", image("p" + p.id + "-1", "_s"));
        long normal = Json.cents(defaultVariant(p).price);
        o.addProperty("price", 0.0);
        o.addProperty("price_ex", 0.0);
        o.addProperty("originalprice", Json.money(normal));
        o.addProperty("originalprice_ex", Json.money(Json.exVat(normal, p.taxrate)));
        o.addProperty("taxrate", p.taxrate / 100.0);
        o.add("options", p.options == null ? new JsonArray() : p.options.deepCopy());
        JsonArray variants = new JsonArray();
        for (Variant v : p.variants) {
            JsonObject vj = variantJson(p, v);
            vj.addProperty("originalprice", vj.get("price").getAsDouble());
            vj.addProperty("originalprice_ex", vj.get("price_ex").getAsDouble());
            vj.addProperty("price", 0.0);
            vj.addProperty("price_ex", 0.0);
            variants.add(vj);
        }
        o.add("variants", variants);
        return o;
    }

    // ------------------------------------------------------------------ featured, lookbooks, pages

    /** GET featuredproducts: the groups with their products (picked, or from their categories). */
    JsonElement featured() {
        JsonArray out = new JsonArray();
        for (JsonElement e : featured) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            List<Product> list = new ArrayList<>();
            if ("productcategories".equalsIgnoreCase(Json.str(g, "productselection"))) {
                for (JsonElement id : g.getAsJsonArray("productcategories")) {
                    Category cat = categories.get(id.getAsLong());
                    for (Product p : sort(products, "newest")) {
                        if (cat != null && inCategory(p, cat) && !list.contains(p)) {
                            list.add(p);
                        }
                    }
                }
            } else if (Json.arr(g, "products") != null) {
                for (JsonElement id : g.getAsJsonArray("products")) {
                    if (productsById.containsKey(id.getAsLong())) {
                        list.add(productsById.get(id.getAsLong()));
                    }
                }
            }
            g.add("products", listJson(list.size() > 10 ? list.subList(0, 10) : list));
            out.add(g);
        }
        return out;
    }

    private JsonObject lookbookJson(Lookbook l) {
        JsonObject o = new JsonObject();
        o.addProperty("id", l.id);
        o.addProperty("name", l.name);
        o.addProperty("img", image("lookbook-" + l.id, ""));
        o.addProperty("img_s", image("lookbook-" + l.id, "_s"));
        return o;
    }

    JsonElement lookbooks() {
        JsonArray a = new JsonArray();
        lookbooks.forEach(l -> a.add(lookbookJson(l)));
        return a;
    }

    JsonElement lookbook(Call c) {
        long id = c.longParam("id");
        for (Lookbook l : lookbooks) {
            if (l.id == id) {
                JsonObject o = lookbookJson(l);
                List<Product> list = l.products.stream().filter(productsById::containsKey).map(productsById::get).collect(Collectors.toList());
                o.add("products", listJson(list));
                return o;
            }
        }
        throw ApiError.notFound("The lookbook with id " + id + " was not found.");
    }

    JsonElement page(Call c) {
        long id = c.longParam("id");
        JsonObject page = pages.get(id);
        if (page == null) {
            throw ApiError.notFound("The page with id " + id + " was not found.");
        }
        return page.deepCopy();
    }

    // ------------------------------------------------------------------ reviews and wishlists

    /** GET product/reviews: newest first. */
    JsonElement reviews(Call c) {
        Product p = product(c.longParam("productid"));
        List<Review> list = reviewsOf(p.id);
        list.sort(Comparator.comparing((Review r) -> r.datetime).reversed());
        JsonArray a = new JsonArray();
        for (Review r : list) {
            JsonObject o = new JsonObject();
            o.addProperty("id", r.id);
            o.addProperty("author", r.author);
            o.addProperty("content", r.content);
            o.addProperty("stars", r.stars);
            o.addProperty("datetime", r.datetime);
            a.add(o);
        }
        return a;
    }

    /** POST reviews/create: a logged-in customer's review; it counts in the product's rating. */
    JsonElement createReview(Call c, Customers customers) {
        JsonObject b = c.body();
        customers.authenticate(Json.str(b, "customerid"), Json.str(b, "customeridentifier"));
        Long productId = Json.lng(b, "productid");
        if (productId == null) {
            throw ApiError.badRequest("The field productid is missing.");
        }
        Product p = product(productId);
        Long score = Json.lng(b, "score");
        if (score == null || score < 1 || score > 5) {
            throw ApiError.badRequest("Give a score from 1 to 5 stars.");
        }
        String author = Json.str(b, "author");
        String content = Json.str(b, "content");
        if (author == null || content == null) {
            throw ApiError.badRequest("Please fill in your name and your review.");
        }
        Review r = new Review();
        r.id = reviews.size() + 1;
        r.productid = p.id;
        r.author = author;
        r.content = content;
        r.stars = score;
        r.datetime = ZonedDateTime.now().format(REVIEW_TIME);
        reviews.add(r);
        return new JsonObject();
    }

    /** POST wishlist/shareurl: stores the products and answers the address of a page showing them. */
    JsonElement share(Call c) {
        JsonArray items = Json.arr(c.body(), "products");
        if (items == null || items.size() == 0) {
            throw ApiError.badRequest("The wishlist to share is empty.");
        }
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : items) {
            Long id = Json.lng(e.getAsJsonObject(), "id");
            if (id != null) {
                ids.add(product(id).id);
            }
        }
        String token = token();
        shares.put(token, ids);
        JsonObject o = new JsonObject();
        o.addProperty("url", "{base}wishlist/" + token);
        return o;
    }

    /** The page of a shared wishlist. */
    String wishlistPage(String token) {
        List<Long> ids = shares.get(token);
        if (ids == null) {
            throw ApiError.notFound("This wishlist link is unknown.");
        }
        StringBuilder body = new StringBuilder("<h1>A wishlist</h1><ul class=\"products\">");
        for (long id : ids) {
            Product p = productsById.get(id);
            if (p != null) {
                body.append("<li><img src=\"").append(image("p" + p.id + "-1", "_s")).append("\" width=\"80\" height=\"80\" alt=\"\"> ")
                        .append("<a href=\"").append(ShopServer.esc(url(p))).append("\">").append(ShopServer.esc(p.name)).append("</a> ")
                        .append(ShopServer.esc(Json.format(currency, Json.cents(defaultVariant(p).price)))).append("</li>");
            }
        }
        return ShopServer.htmlPage("Wishlist", body.append("</ul>").toString());
    }
}
