// Part of the stand-in shop backend (ShopServer): a shop's purchase orders, orders and payment pages.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

/**
 * A shop's purchase orders: created and updated from the cart, priced from the products (tax per
 * rate, quantity discounts), the delivery method (free from an amount) and a discount code, then
 * given a payment method and submitted, which places the order, takes the stock and gives the
 * payment page on this server. Paying there moves the payment status. Also the web checkout page
 * of express checkout and the orders a customer sees.
 */
final class Checkout {

    static final class DeliveryMethod {
        String deliverymethodid;
        String name;
        String description;
        double deliverycosts;
        double taxrate;
        Double freefrom;
        List<String> countries;
        boolean skippaymentpage;
        JsonArray options;
    }

    static final class PaymentMethod {
        String providerid;
        String methodid;
        String name;
        String icon;
        Double maxamount;
        JsonArray options;
    }

    static final class DiscountCode {
        String code;
        String type;
        double value;
        double minimumamount;
    }

    static final class Line {
        Catalog.Product product;
        Catalog.Variant variant;
        int quantity;
        boolean gift;
    }

    /** Amounts in cents; taxes per rate. */
    static final class Totals {
        long subtotal;
        long subtotalEx;
        long discount;
        long discountEx;
        long delivery;
        long deliveryEx;
        long total;
        long totalEx;
        final Map<Double, Long> taxes = new TreeMap<>();
    }

    static final class PurchaseOrder {
        long id;
        String identifier;
        String customerId;
        JsonObject customer;
        JsonObject billing;
        JsonObject delivery;
        List<Line> lines = new ArrayList<>();
        String deliveryMethodId;
        JsonObject deliveryOptions;
        String discountCode;
        String providerId;
        String methodId;
        JsonObject paymentOptions;
        String userComments;
        /** Set when submitted: the placed order. */
        String orderId;
        String orderNumber;
        String dateAdd;
        String paymentStatus;
        String shippingStatus;
        Totals placedTotals;
    }

    private final Catalog catalog;
    private final List<DeliveryMethod> deliveryMethods;
    private final List<PaymentMethod> paymentMethods;
    private final List<DiscountCode> discountCodes;
    private final AtomicLong ids;
    private final String orderNumberPrefix;
    private long orderCount;
    final Map<Long, PurchaseOrder> orders = new LinkedHashMap<>();
    Customers customers;

    Checkout(JsonObject data, Catalog catalog, AtomicLong ids, String orderNumberPrefix) {
        this.catalog = catalog;
        this.ids = ids;
        this.orderNumberPrefix = orderNumberPrefix == null ? "" : orderNumberPrefix;
        deliveryMethods = Json.GSON.fromJson(data.get("deliverymethods"), new TypeToken<List<DeliveryMethod>>() { }.getType());
        paymentMethods = Json.GSON.fromJson(data.get("paymentmethods"), new TypeToken<List<PaymentMethod>>() { }.getType());
        discountCodes = Json.GSON.fromJson(data.get("discountcodes"), new TypeToken<List<DiscountCode>>() { }.getType());
    }

    // ------------------------------------------------------------------ pricing

    Totals totals(PurchaseOrder po) {
        if (po.placedTotals != null) {
            return po.placedTotals;
        }
        Totals t = new Totals();
        Map<Double, long[]> rates = new TreeMap<>();
        for (Line l : po.lines) {
            if (l.gift) {
                continue;
            }
            long unit = Catalog.unitPrice(l.variant, l.quantity);
            long unitEx = Json.exVat(unit, l.product.taxrate);
            long[] r = rates.computeIfAbsent(l.product.taxrate, k -> new long[2]);
            r[0] += unit * l.quantity;
            r[1] += unitEx * l.quantity;
            t.subtotal += unit * l.quantity;
            t.subtotalEx += unitEx * l.quantity;
        }
        DiscountCode d = po.discountCode == null ? null : discountCode(po.discountCode);
        if (d != null && t.subtotal > 0) {
            t.discount = "percentage".equalsIgnoreCase(d.type) ? Math.round(t.subtotal * d.value / 100) : Math.min(Json.cents(d.value), t.subtotal);
        }
        DeliveryMethod m = po.deliveryMethodId == null ? null : deliveryMethod(po.deliveryMethodId);
        if (m != null) {
            t.delivery = costs(m, t.subtotal - t.discount);
            t.deliveryEx = Json.exVat(t.delivery, m.taxrate);
        }
        // The discount is shared over the tax rates by their part of the subtotal (the last rate
        // takes what rounding leaves), each share losing that rate's VAT.
        long discountLeft = t.discount;
        int left = rates.size();
        for (Map.Entry<Double, long[]> e : rates.entrySet()) {
            long incl = e.getValue()[0];
            long ex = e.getValue()[1];
            long discIncl = --left == 0 ? discountLeft : Math.round(t.discount * (double) incl / t.subtotal);
            discountLeft -= discIncl;
            long discEx = incl == 0 ? 0 : Math.round(discIncl * (double) ex / incl);
            t.discountEx += discEx;
            t.taxes.merge(e.getKey(), (incl - discIncl) - (ex - discEx), Long::sum);
        }
        if (m != null) {
            t.taxes.merge(m.taxrate, t.delivery - t.deliveryEx, Long::sum);
        }
        t.taxes.values().removeIf(v -> v == 0);
        t.total = t.subtotal - t.discount + t.delivery;
        t.totalEx = t.subtotalEx - t.discountEx + t.deliveryEx;
        return t;
    }

    /** The method's costs for an order of the amount: nothing from its free-delivery amount on. */
    private static long costs(DeliveryMethod m, long amount) {
        return m.freefrom != null && amount >= Json.cents(m.freefrom) ? 0 : Json.cents(m.deliverycosts);
    }

    private DeliveryMethod deliveryMethod(String id) {
        for (DeliveryMethod m : deliveryMethods) {
            if (m.deliverymethodid.equalsIgnoreCase(id)) {
                return m;
            }
        }
        return null;
    }

    private DiscountCode discountCode(String code) {
        for (DiscountCode d : discountCodes) {
            if (d.code.equalsIgnoreCase(code)) {
                return d;
            }
        }
        return null;
    }

    /** The delivery methods that deliver to the order's delivery country (all without an address). */
    private List<DeliveryMethod> available(PurchaseOrder po) {
        String country = Json.str(po.delivery, "countrycode");
        return deliveryMethods.stream()
                .filter(m -> country == null || m.countries == null || m.countries.stream().anyMatch(country::equalsIgnoreCase))
                .collect(Collectors.toList());
    }

    /** The payment methods allowed for the order's total. */
    private List<PaymentMethod> allowed(PurchaseOrder po) {
        long total = totals(po).total;
        return paymentMethods.stream().filter(m -> m.maxamount == null || total <= Json.cents(m.maxamount)).collect(Collectors.toList());
    }

    // ------------------------------------------------------------------ JSON views

    private JsonObject totalsJson(PurchaseOrder po) {
        Totals t = totals(po);
        JsonObject o = new JsonObject();
        o.addProperty("purchaseorderid", po.id);
        o.addProperty("purchaseorderidentifier", po.identifier);
        o.addProperty("deliverycosts", Json.money(t.delivery));
        o.addProperty("deliverycosts_ex", Json.money(t.deliveryEx));
        o.addProperty("discountamount", Json.money(t.discount));
        o.addProperty("discountamount_ex", Json.money(t.discountEx));
        o.addProperty("subtotalamount", Json.money(t.subtotal));
        o.addProperty("subtotalamount_ex", Json.money(t.subtotalEx));
        o.addProperty("totalamount", Json.money(t.total));
        o.addProperty("totalamount_ex", Json.money(t.totalEx));
        o.add("taxamounts", taxesJson(t));
        JsonArray methods = new JsonArray();
        for (DeliveryMethod m : available(po)) {
            long costs = costs(m, t.subtotal - t.discount);
            JsonObject mj = new JsonObject();
            mj.addProperty("deliverymethodid", m.deliverymethodid);
            mj.addProperty("name", m.name);
            Json.put(mj, "description", m.description);
            mj.addProperty("deliverycosts", Json.money(costs));
            mj.addProperty("deliverycosts_ex", Json.money(Json.exVat(costs, m.taxrate)));
            boolean selected = m.deliverymethodid.equalsIgnoreCase(String.valueOf(po.deliveryMethodId));
            JsonArray options = m.options == null ? new JsonArray() : m.options.deepCopy();
            for (JsonElement e : options) {
                // The chosen method's saved answers, as the app reads them back: the options' payloads.
                Json.put(e.getAsJsonObject(), "payload", selected ? Json.str(po.deliveryOptions, Json.str(e.getAsJsonObject(), "key")) : null);
            }
            mj.add("options", options);
            mj.addProperty("selected", selected);
            methods.add(mj);
        }
        o.add("deliverymethods", methods);
        return o;
    }

    private static JsonArray taxesJson(Totals t) {
        JsonArray a = new JsonArray();
        for (Map.Entry<Double, Long> e : t.taxes.entrySet()) {
            JsonObject tax = new JsonObject();
            tax.addProperty("taxrate", e.getKey() / 100.0);
            tax.addProperty("taxamount", Json.money(e.getValue()));
            a.add(tax);
        }
        return a;
    }

    static String payUrl(PurchaseOrder po) {
        return "{base}pay/" + po.id + "?identifier=" + po.identifier;
    }

    /** The order's address as the order screens read it (Address2). */
    private static JsonObject address2(JsonObject a) {
        if (a == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        for (String f : new String[] {"companyname", "street", "housenumber", "extension", "zipcode", "city", "countrycode", "regioncode", "phone"}) {
            Json.put(o, f, Json.str(a, f));
        }
        String attention = Json.str(a, "theattentionof");
        if (attention == null && (Json.str(a, "firstname") != null || Json.str(a, "lastname") != null)) {
            attention = ((Json.str(a, "firstname") == null ? "" : Json.str(a, "firstname")) + " "
                    + (Json.str(a, "lastname") == null ? "" : Json.str(a, "lastname"))).trim();
        }
        Json.put(o, "theattentionof", attention);
        return o;
    }

    JsonObject summaryJson(PurchaseOrder po) {
        JsonObject o = new JsonObject();
        o.addProperty("id", po.orderId);
        o.addProperty("ordernumber", po.orderNumber);
        o.addProperty("date_add", po.dateAdd);
        o.addProperty("items", po.lines.stream().mapToInt(l -> l.quantity).sum());
        o.addProperty("total", Json.money(totals(po).total));
        return o;
    }

    /** A placed order with its lines, addresses, totals and statuses (Order). */
    JsonObject orderJson(PurchaseOrder po) {
        Totals t = totals(po);
        JsonObject o = new JsonObject();
        o.addProperty("id", po.orderId);
        o.addProperty("date_add", po.dateAdd);
        o.addProperty("ordernumber", po.orderNumber);
        JsonObject billing = address2(po.billing);
        if (billing != null) {
            o.add("billingaddress", billing);
        }
        JsonObject delivery = address2(po.delivery != null ? po.delivery : po.billing);
        if (delivery != null) {
            o.add("deliveryaddress", delivery);
        }
        JsonArray products = new JsonArray();
        for (Line l : po.lines) {
            long unit = l.gift ? 0 : Catalog.unitPrice(l.variant, l.quantity);
            JsonObject p = new JsonObject();
            p.addProperty("id", l.product.id);
            p.addProperty("name", l.product.name);
            Json.put(p, "brand", catalog.brandName(l.product));
            p.addProperty("img", "{base}images/p" + l.product.id + "-1.png");
            p.addProperty("img_s", "{base}images/p" + l.product.id + "-1_s.png");
            JsonObject variant = new JsonObject();
            if (l.variant.id.matches("\\d+")) {
                variant.addProperty("id", Long.parseLong(l.variant.id));
            }
            variant.addProperty("name", catalog.variantName(l.product, l.variant));
            p.add("variant", variant);
            p.addProperty("quantity", l.quantity);
            p.addProperty("price", Json.money(unit));
            p.addProperty("price_ex", Json.money(Json.exVat(unit, l.product.taxrate)));
            p.addProperty("taxrate", l.product.taxrate / 100.0);
            products.add(p);
        }
        o.add("products", products);
        o.addProperty("deliverycosts", Json.money(t.delivery));
        o.addProperty("deliverycosts_ex", Json.money(t.deliveryEx));
        o.addProperty("discountamount", Json.money(t.discount));
        o.addProperty("disctounamount_ex", Json.money(t.discountEx));
        o.addProperty("subtotalamount", Json.money(t.subtotal));
        o.addProperty("subtotalamount_ex", Json.money(t.subtotalEx));
        o.addProperty("totalamount", Json.money(t.total));
        o.addProperty("totalamount_ex", Json.money(t.totalEx));
        o.add("taxamounts", taxesJson(t));
        o.addProperty("paymentstatus", po.paymentStatus);
        Json.put(o, "paymentdetails", paymentDetails(po));
        o.addProperty("shippingstatus", po.shippingStatus);
        Json.put(o, "usercomments", po.userComments);
        if (!"paid".equals(po.paymentStatus)) {
            o.addProperty("paymenturl", payUrl(po));
        }
        return o;
    }

    /** The payment method's name with the names of the choices made, e.g. "iDEAL (Rabobank)". */
    private String paymentDetails(PurchaseOrder po) {
        PaymentMethod m = paymentMethod(po.providerId, po.methodId);
        if (m == null) {
            DeliveryMethod d = po.deliveryMethodId == null ? null : deliveryMethod(po.deliveryMethodId);
            return d != null && d.skippaymentpage ? "Pay on collection (" + d.name + ")" : null;
        }
        List<String> chosen = new ArrayList<>();
        if (m.options != null && po.paymentOptions != null) {
            for (JsonElement e : m.options) {
                JsonObject option = e.getAsJsonObject();
                String answer = Json.str(po.paymentOptions, option.get("key").getAsString());
                JsonArray values = Json.arr(option, "selectboxvalues");
                if (answer != null && values != null) {
                    for (JsonElement v : values) {
                        if (answer.equals(Json.str(v.getAsJsonObject(), "id"))) {
                            chosen.add(Json.str(v.getAsJsonObject(), "name"));
                        }
                    }
                }
            }
        }
        return chosen.isEmpty() ? m.name : m.name + " (" + String.join(", ", chosen) + ")";
    }

    private PaymentMethod paymentMethod(String providerId, String methodId) {
        for (PaymentMethod m : paymentMethods) {
            if (m.providerid.equalsIgnoreCase(String.valueOf(providerId)) && m.methodid.equalsIgnoreCase(String.valueOf(methodId))) {
                return m;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ building an order

    /**
     * Fills the order from a create or update body: the customer (logged in by ids, with addresses
     * of the account; a guest with the details and addresses inline; or none yet, for a guest's
     * express checkout, whose web checkout asks for them), the products (stock and
     * order amounts checked) and the gift. A chosen delivery method or discount code that no longer
     * applies is dropped.
     */
    private void fill(PurchaseOrder po, JsonObject b) {
        JsonObject customer = Json.obj(b, "customer");
        String customerId = Json.str(customer, "customerid");
        String identifier = Json.str(customer, "customeridentifier");
        if (customerId != null || identifier != null) {
            Customers.Customer c = customers.authenticate(customerId, identifier);
            po.customerId = c.id;
            po.customer = customers.customerJson(c);
            po.billing = copy(customers.address(c, Json.str(b, "billingaddressid"), true));
            po.delivery = copy(customers.address(c, Json.str(b, "deliveryaddressid"), false));
        } else if (customer == null && Json.obj(b, "billingaddress") == null) {
            // Express checkout of a guest: the details are filled in on the web checkout.
            po.customerId = null;
            po.customer = null;
            po.billing = null;
            po.delivery = null;
        } else {
            if (Json.str(customer, "email") == null || Json.str(customer, "lastname") == null) {
                throw ApiError.badRequest("Please log in, or fill in your name and e-mail address.");
            }
            po.customerId = null;
            po.customer = customer.deepCopy();
            po.billing = copy(Json.obj(b, "billingaddress"));
            po.delivery = copy(Json.obj(b, "deliveryaddress"));
        }
        if (po.delivery == null) {
            po.delivery = po.billing;
        }
        JsonArray items = Json.arr(b, "products");
        if (items == null || items.size() == 0) {
            throw ApiError.badRequest("Your shopping cart is empty.");
        }
        List<Line> lines = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            Long id = Json.lng(item, "id");
            Long quantity = Json.lng(item, "numberofitems");
            if (id == null || quantity == null || quantity < 1) {
                throw ApiError.badRequest("Each product needs an id and a number of items of at least 1.");
            }
            Line l = line(id, Json.str(item, "variantid"), quantity.intValue());
            checkStock(l);
            lines.add(l);
        }
        po.lines = lines;
        JsonObject gift = Json.obj(b, "gift");
        if (gift != null) {
            Catalog.Gift g = catalog.gift(orZero(Json.lng(gift, "giftid")));
            long productId = orZero(Json.lng(gift, "productid"));
            if (!g.products.contains(productId)) {
                throw ApiError.badRequest("Product " + productId + " is not one of the gifts on offer.");
            }
            long subtotal = totals(po).subtotal;
            if (subtotal < Json.cents(g.fromamount)) {
                throw ApiError.badRequest("The gift is yours from an order of " + Json.format(catalog.currency, Json.cents(g.fromamount)) + ".");
            }
            Line l = line(productId, null, 1);
            l.gift = true;
            po.lines.add(l);
        }
        po.userComments = Json.str(b, "usercomments");
        if (po.deliveryMethodId != null && available(po).stream().noneMatch(m -> m.deliverymethodid.equalsIgnoreCase(po.deliveryMethodId))) {
            po.deliveryMethodId = null;
            po.deliveryOptions = null;
        }
        if (po.discountCode != null && totals(po).subtotal < Json.cents(discountCode(po.discountCode).minimumamount)) {
            po.discountCode = null;
        }
    }

    private static long orZero(Long value) {
        return value == null ? 0 : value;
    }

    private static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    private Line line(long productId, String variantId, int quantity) {
        Line l = new Line();
        l.product = catalog.product(productId);
        l.variant = Catalog.variant(l.product, variantId);
        l.quantity = quantity;
        return l;
    }

    private void checkStock(Line l) {
        String name = l.product.variants.size() > 1 ? l.product.name + " (" + catalog.variantName(l.product, l.variant) + ")" : l.product.name;
        if (!l.variant.backorder && l.quantity > l.variant.instock) {
            throw ApiError.badRequest(l.variant.instock <= 0 ? name + " is out of stock."
                    : "Only " + l.variant.instock + " of " + name + " are in stock.");
        }
        if (l.variant.maxorderamount != null && l.quantity > l.variant.maxorderamount) {
            throw ApiError.badRequest("You can order at most " + l.variant.maxorderamount + " of " + name + ".");
        }
        if (l.variant.minorderamount != null && l.quantity < l.variant.minorderamount) {
            throw ApiError.badRequest("Order at least " + l.variant.minorderamount + " of " + name + ".");
        }
    }

    /** Every option of the method answered in the given answers (key to answer). */
    private static JsonObject checkOptions(JsonArray options, JsonObject answers, String methodName) {
        JsonObject kept = new JsonObject();
        if (options != null) {
            for (JsonElement e : options) {
                JsonObject option = e.getAsJsonObject();
                String key = option.get("key").getAsString();
                String answer = Json.str(answers, key);
                if (answer == null) {
                    String label = Json.str(option, "label");
                    throw ApiError.badRequest("Please fill in '" + (label == null ? key : label) + "' for " + methodName + ".");
                }
                kept.addProperty(key, answer);
            }
        }
        return kept;
    }

    private PurchaseOrder find(String id, String identifier) {
        PurchaseOrder po = null;
        try {
            po = id == null ? null : orders.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            // unknown below
        }
        if (po == null || identifier == null || !identifier.equals(po.identifier)) {
            throw ApiError.notFound("The purchase order " + id + " was not found.");
        }
        return po;
    }

    private PurchaseOrder find(JsonObject b) {
        return find(Json.str(b, "purchaseorderid"), Json.str(b, "purchaseorderidentifier"));
    }

    private PurchaseOrder find(Call c) {
        return find(c.param("purchaseorderid"), c.param("purchaseorderidentifier"));
    }

    private PurchaseOrder open(JsonObject b) {
        PurchaseOrder po = find(b);
        if (po.orderId != null) {
            throw ApiError.badRequest("This order has already been placed (order " + po.orderNumber + ").");
        }
        return po;
    }

    PurchaseOrder find(long id) {
        return orders.get(id);
    }

    /** Places the order: its number, date and statuses, its totals fixed, and (live) the stock taken. */
    private void place(PurchaseOrder po, String dateAdd, String paymentStatus, String shippingStatus, boolean takeStock) {
        if (takeStock) {
            for (Line l : po.lines) {
                l.variant.instock = Math.max(0, l.variant.instock - l.quantity);
            }
        }
        po.placedTotals = totals(po);
        po.orderId = String.valueOf(po.id);
        po.orderNumber = orderNumberPrefix + (10001 + orderCount++);
        po.dateAdd = dateAdd;
        po.paymentStatus = paymentStatus;
        po.shippingStatus = shippingStatus;
    }

    /** A past order of a preset customer, from the data file. */
    void importOrder(Customers.Customer c, JsonObject o) {
        PurchaseOrder po = new PurchaseOrder();
        po.id = ids.incrementAndGet();
        po.identifier = Catalog.token();
        po.customerId = c.id;
        po.customer = customers.customerJson(c);
        po.billing = copy(customers.address(c, Json.str(o, "billingaddressid"), true));
        po.delivery = copy(customers.address(c, Json.str(o, "deliveryaddressid"), false));
        for (JsonElement e : o.getAsJsonArray("products")) {
            JsonObject item = e.getAsJsonObject();
            po.lines.add(line(Json.lng(item, "id"), Json.str(item, "variantid"), Json.lng(item, "quantity").intValue()));
        }
        po.deliveryMethodId = Json.str(o, "deliverymethodid");
        po.deliveryOptions = copy(Json.obj(o, "deliveryoptions"));
        po.discountCode = Json.str(o, "discountcode");
        po.providerId = Json.str(o, "providerid");
        po.methodId = Json.str(o, "methodid");
        po.paymentOptions = copy(Json.obj(o, "paymentoptions"));
        po.userComments = Json.str(o, "usercomments");
        place(po, Json.str(o, "date_add"), Json.str(o, "paymentstatus"), Json.str(o, "shippingstatus"), false);
        orders.put(po.id, po);
    }

    /** The customer's placed orders, newest first. */
    List<PurchaseOrder> ordersOf(String customerId) {
        return orders.values().stream()
                .filter(po -> po.orderId != null && customerId.equals(po.customerId))
                .sorted(Comparator.comparing((PurchaseOrder po) -> ZonedDateTime.parse(po.dateAdd, Catalog.ISO)).reversed())
                .collect(Collectors.toList());
    }

    // ------------------------------------------------------------------ endpoints

    /** POST purchaseorder/create. */
    JsonElement create(Call c) {
        PurchaseOrder po = new PurchaseOrder();
        fill(po, c.body());
        po.id = ids.incrementAndGet();
        po.identifier = Catalog.token();
        orders.put(po.id, po);
        JsonObject o = totalsJson(po);
        o.addProperty("checkouturl", "{base}checkout/" + po.id + "?identifier=" + po.identifier);
        return o;
    }

    /** PUT purchaseorder/update. */
    JsonElement update(Call c) {
        JsonObject b = c.body();
        PurchaseOrder po = open(b);
        fill(po, b);
        return totalsJson(po);
    }

    /** PUT purchaseorder/deliverymethod: the method (with its options answered) for the order. */
    JsonElement deliveryMethod(Call c) {
        JsonObject b = c.body();
        PurchaseOrder po = open(b);
        String id = Json.str(b, "deliverymethodid");
        DeliveryMethod m = id == null ? null : available(po).stream().filter(x -> x.deliverymethodid.equalsIgnoreCase(id)).findFirst().orElse(null);
        if (m == null) {
            throw ApiError.badRequest("The delivery method " + id + " is not available for this address.");
        }
        po.deliveryOptions = checkOptions(m.options, Json.obj(b, "options"), m.name);
        po.deliveryMethodId = m.deliverymethodid;
        JsonObject o = totalsJson(po);
        o.addProperty("skippaymentpage", m.skippaymentpage);
        return o;
    }

    /** PUT purchaseorder/discountcode. */
    JsonElement discountCode(Call c) {
        JsonObject b = c.body();
        PurchaseOrder po = open(b);
        String code = Json.str(b, "discountcode");
        DiscountCode d = code == null ? null : discountCode(code);
        if (d == null) {
            throw ApiError.badRequest("The discount code " + (code == null ? "" : code) + " is not valid.");
        }
        if (totals(po).subtotal < Json.cents(d.minimumamount)) {
            throw ApiError.badRequest("The discount code " + d.code + " is valid from an order of "
                    + Json.format(catalog.currency, Json.cents(d.minimumamount)) + ".");
        }
        po.discountCode = d.code;
        return totalsJson(po);
    }

    /** PUT purchaseorder/removediscountcode. */
    JsonElement removeDiscountCode(Call c) {
        PurchaseOrder po = open(c.body());
        po.discountCode = null;
        return totalsJson(po);
    }

    /** GET purchaseorder/paymentmethods: the methods allowed for the total; the chosen one selected. */
    JsonElement paymentMethods(Call c) {
        PurchaseOrder po = find(c);
        JsonArray a = new JsonArray();
        for (PaymentMethod m : allowed(po)) {
            JsonObject o = new JsonObject();
            o.addProperty("providerid", m.providerid);
            o.addProperty("methodid", m.methodid);
            o.addProperty("name", m.name);
            Json.put(o, "icon", m.icon);
            o.add("options", m.options == null ? new JsonArray() : m.options.deepCopy());
            o.addProperty("selected", m == paymentMethod(po.providerId, po.methodId));
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("paymentmethods", a);
        return o;
    }

    /** PUT purchaseorder/paymentmethod: the method (with its options answered) for the order. */
    JsonElement paymentMethod(Call c) {
        JsonObject b = c.body();
        PurchaseOrder po = open(b);
        PaymentMethod m = paymentMethod(Json.str(b, "providerid"), Json.str(b, "methodid"));
        if (m == null || !allowed(po).contains(m)) {
            throw ApiError.badRequest("The payment method " + Json.str(b, "methodid") + " can't be used for this order.");
        }
        po.paymentOptions = checkOptions(m.options, Json.obj(b, "options"), m.name);
        po.providerId = m.providerid;
        po.methodId = m.methodid;
        JsonObject o = new JsonObject();
        o.addProperty("purchaseorderid", po.id);
        o.addProperty("providerid", m.providerid);
        o.addProperty("methodid", m.methodid);
        return o;
    }

    /**
     * PUT purchaseorder/submit: places the order and answers where it is paid. A placed order
     * answers its payment page again.
     */
    JsonElement submit(Call c) {
        PurchaseOrder po = find(c.body());
        if (po.orderId == null) {
            submit(po);
        }
        JsonObject o = new JsonObject();
        o.addProperty("paymenturl", payUrl(po));
        o.addProperty("orderid", po.orderId);
        o.addProperty("paymentamount", Json.money(totals(po).total));
        return o;
    }

    private void submit(PurchaseOrder po) {
        if (po.deliveryMethodId == null) {
            throw ApiError.badRequest("Please choose a delivery method.");
        }
        if (po.billing == null) {
            throw ApiError.badRequest("Please fill in your address.");
        }
        for (Line l : po.lines) {
            checkStock(l);
        }
        place(po, ZonedDateTime.now().withNano(0).format(Catalog.ISO), "awaiting", "notshipped", true);
    }

    /** GET purchaseorder/paymentstatus: awaiting until paid (or cancelled) on the payment page. */
    JsonElement paymentStatus(Call c) {
        PurchaseOrder po = find(c);
        JsonObject state = new JsonObject();
        state.addProperty("paymentstatus", po.paymentStatus == null ? "awaiting" : po.paymentStatus);
        JsonObject o = new JsonObject();
        o.add("paymentstatus", state);
        return o;
    }

    // ------------------------------------------------------------------ pages for the payer

    private String amount(long cents) {
        return ShopServer.esc(Json.format(catalog.currency, cents));
    }

    /** The payment page: the order and its amount, Pay and Cancel. */
    String payPage(long id, String identifier) {
        PurchaseOrder po = find(String.valueOf(id), identifier);
        if (po.orderId == null) {
            throw ApiError.badRequest("This order has not been placed yet.");
        }
        StringBuilder body = new StringBuilder("<h1>Payment</h1><p>Order ").append(ShopServer.esc(po.orderNumber))
                .append("</p><p>Amount: <b>").append(amount(totals(po).total)).append("</b></p>");
        if ("paid".equals(po.paymentStatus)) {
            return ShopServer.htmlPage("Payment", body.append("<p id=\"status\">This order has been paid. You can return to the app.</p>").toString());
        }
        if ("cancelled".equals(po.paymentStatus)) {
            body.append("<p id=\"status\">The last payment was cancelled. You can try again.</p>");
        }
        body.append("<form method=\"post\" action=\"{base}pay/").append(po.id).append("\">")
                .append("<input type=\"hidden\" name=\"identifier\" value=\"").append(ShopServer.esc(po.identifier)).append("\">");
        PaymentMethod chosen = paymentMethod(po.providerId, po.methodId);
        if (chosen != null) {
            body.append("<p>Pay with ").append(ShopServer.esc(paymentDetails(po))).append("</p>");
        } else {
            boolean first = true;
            for (PaymentMethod m : allowed(po)) {
                body.append("<p><label><input type=\"radio\" name=\"method\" value=\"").append(ShopServer.esc(m.providerid + "/" + m.methodid))
                        .append(first ? "\" checked>" : "\">").append(ShopServer.esc(m.name)).append("</label></p>");
                first = false;
            }
        }
        body.append("<p><button type=\"submit\" name=\"action\" value=\"pay\">Pay ").append(amount(totals(po).total)).append("</button> ")
                .append("<button type=\"submit\" name=\"action\" value=\"cancel\">Cancel</button></p></form>");
        return ShopServer.htmlPage("Payment", body.toString());
    }

    /** The payer's answer on the payment page: pay (the order is paid) or cancel. */
    String pay(long id, Map<String, String> form) {
        PurchaseOrder po = find(String.valueOf(id), form.get("identifier"));
        if (po.orderId == null) {
            throw ApiError.badRequest("This order has not been placed yet.");
        }
        if (!"paid".equals(po.paymentStatus)) {
            if ("cancel".equals(form.get("action"))) {
                po.paymentStatus = "cancelled";
                return ShopServer.htmlPage("Payment", "<h1>Payment cancelled</h1><p id=\"status\">The payment of order "
                        + ShopServer.esc(po.orderNumber) + " was cancelled. You can return to the app.</p>");
            }
            String method = form.get("method");
            if (paymentMethod(po.providerId, po.methodId) == null && method != null && method.contains("/")) {
                PaymentMethod m = paymentMethod(method.substring(0, method.indexOf('/')), method.substring(method.indexOf('/') + 1));
                if (m != null) {
                    po.providerId = m.providerid;
                    po.methodId = m.methodid;
                }
            }
            po.paymentStatus = "paid";
        }
        return ShopServer.htmlPage("Payment", "<h1>Thank you</h1><p id=\"status\">Order " + ShopServer.esc(po.orderNumber)
                + " has been paid (" + amount(totals(po).total) + "). You can return to the app.</p>");
    }

    /** The web checkout of express checkout: the order, a delivery method to choose, then payment. */
    String checkoutPage(long id, String identifier) {
        PurchaseOrder po = find(String.valueOf(id), identifier);
        if (po.orderId != null) {
            return ShopServer.htmlPage("Checkout", "<h1>Checkout</h1><p>This order has been placed as " + ShopServer.esc(po.orderNumber)
                    + ". <a href=\"" + ShopServer.esc(payUrl(po)) + "\">Go to the payment</a>.</p>");
        }
        Totals t = totals(po);
        StringBuilder body = new StringBuilder("<h1>Checkout</h1><table>");
        for (Line l : po.lines) {
            long unit = l.gift ? 0 : Catalog.unitPrice(l.variant, l.quantity);
            body.append("<tr><td>").append(l.quantity).append(" &times; ").append(ShopServer.esc(l.product.name));
            if (l.product.variants.size() > 1) {
                body.append(" (").append(ShopServer.esc(catalog.variantName(l.product, l.variant))).append(")");
            }
            body.append(l.gift ? " (gift)" : "").append("</td><td>").append(amount(unit * l.quantity)).append("</td></tr>");
        }
        body.append("<tr><td>Subtotal</td><td>").append(amount(t.subtotal)).append("</td></tr>");
        if (t.discount > 0) {
            body.append("<tr><td>Discount</td><td>-").append(amount(t.discount)).append("</td></tr>");
        }
        body.append("</table><form method=\"post\" action=\"{base}checkout/").append(po.id).append("\">")
                .append("<input type=\"hidden\" name=\"identifier\" value=\"").append(ShopServer.esc(po.identifier)).append("\">");
        if (po.billing == null) {
            body.append("<h2>Your details</h2>");
            for (String[] f : DETAILS) {
                body.append("<p>").append(f[1]).append(": <input name=\"").append(f[0]).append("\"></p>");
            }
        }
        body.append("<h2>Delivery</h2>");
        boolean first = true;
        for (DeliveryMethod m : available(po)) {
            body.append("<p><label><input type=\"radio\" name=\"deliverymethodid\" value=\"").append(ShopServer.esc(m.deliverymethodid))
                    .append(first ? "\" checked> " : "\"> ").append(ShopServer.esc(m.name)).append(" ")
                    .append(amount(costs(m, t.subtotal - t.discount))).append("</label></p>");
            if (m.options != null) {
                for (JsonElement e : m.options) {
                    JsonObject option = e.getAsJsonObject();
                    String label = Json.str(option, "label");
                    body.append("<p>").append(ShopServer.esc(label == null ? "" : label)).append(": <input name=\"")
                            .append(ShopServer.esc(m.deliverymethodid + "." + option.get("key").getAsString())).append("\"></p>");
                }
            }
            first = false;
        }
        body.append("<p><button type=\"submit\">Continue to payment</button></p></form>");
        return ShopServer.htmlPage("Checkout", body.toString());
    }

    /** The fields of the web checkout for a guest's details and address: name and label. */
    private static final String[][] DETAILS = {{"firstname", "First name"}, {"lastname", "Last name"}, {"email", "E-mail address"},
            {"street", "Street"}, {"housenumber", "House number"}, {"zipcode", "Postcode"}, {"city", "City"}, {"countrycode", "Country code"}};

    /** The web checkout's form: sets the delivery method, places the order; answers the payment page. */
    String checkout(long id, Map<String, String> form) {
        PurchaseOrder po = find(String.valueOf(id), form.get("identifier"));
        if (po.orderId == null && po.billing == null) {
            JsonObject address = new JsonObject();
            for (String[] f : DETAILS) {
                String value = form.get(f[0]);
                if (value == null || value.trim().isEmpty()) {
                    throw ApiError.badRequest("Please fill in '" + f[1] + "'.");
                }
                address.addProperty(f[0], value.trim());
            }
            JsonObject customer = new JsonObject();
            for (String key : new String[] {"firstname", "lastname", "email"}) {
                customer.addProperty(key, Json.str(address, key));
            }
            address.remove("email");
            po.customer = customer;
            po.billing = address;
            po.delivery = address;
        }
        if (po.orderId == null) {
            String methodId = form.get("deliverymethodid");
            DeliveryMethod m = methodId == null ? null
                    : available(po).stream().filter(x -> x.deliverymethodid.equalsIgnoreCase(methodId)).findFirst().orElse(null);
            if (m == null) {
                throw ApiError.badRequest("Please choose a delivery method.");
            }
            JsonObject answers = new JsonObject();
            form.forEach((k, v) -> {
                if (k.startsWith(m.deliverymethodid + ".")) {
                    answers.addProperty(k.substring(m.deliverymethodid.length() + 1), v);
                }
            });
            po.deliveryOptions = checkOptions(m.options, answers, m.name);
            po.deliveryMethodId = m.deliverymethodid;
            submit(po);
        }
        return payUrl(po);
    }
}
