// Part of the stand-in shop backend (ShopServer): a shop's customer accounts and their endpoints.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A shop's customer accounts: register, log in, reset the password, read and change the account
 * and its addresses, ask for removal, and the customer's own orders (placed purchase orders, kept
 * by Checkout). An account is named by its customerid with the customeridentifier handed out at
 * log-in, which a new password replaces.
 */
final class Customers {

    /** The customer fields the account keeps and answers. */
    private static final String[] FIELDS = {"gender", "firstname", "middlename", "lastname", "email", "phonenumber",
            "mobilephonenumber", "companyname", "vatnumber", "cocnumber", "idnumber"};
    private static final String[] ADDRESS_TEXTS = {"id", "companyname", "theattentionof", "firstname", "lastname", "street",
            "housenumber", "extension", "zipcode", "city", "countrycode", "regioncode", "phone"};

    static final class Customer {
        String id;
        String identifier;
        String password;
        final Map<String, String> fields = new LinkedHashMap<>();
        boolean newsletter;
        List<JsonObject> addresses = new ArrayList<>();
        int addressCount;

        String get(String name) {
            return fields.get(name);
        }

        String nameFormatted() {
            StringBuilder sb = new StringBuilder();
            for (String part : new String[] {get("firstname"), get("middlename"), get("lastname")}) {
                if (part != null) {
                    sb.append(sb.length() > 0 ? " " : "").append(part);
                }
            }
            return sb.toString();
        }
    }

    private final Map<String, Customer> byId = new LinkedHashMap<>();
    private final boolean lightspeed;
    private final Checkout checkout;
    private long lastId;

    /** The preset accounts of the shop, with their past orders placed through checkout. */
    Customers(JsonArray presets, boolean lightspeed, Checkout checkout) {
        this.lightspeed = lightspeed;
        this.checkout = checkout;
        checkout.customers = this;
        for (JsonElement e : presets) {
            JsonObject o = e.getAsJsonObject();
            Customer c = new Customer();
            c.id = Json.str(o, "id");
            c.identifier = Catalog.token();
            c.password = Json.str(o, "password");
            for (String f : FIELDS) {
                c.fields.put(f, Json.str(o, f));
            }
            c.newsletter = Json.bool(o, "newsletter", false);
            c.addresses = addresses(c, Json.arr(o, "addresses"));
            byId.put(c.id, c);
            lastId = Math.max(lastId, parseId(c.id));
            JsonArray orders = Json.arr(o, "orders");
            if (orders != null) {
                for (JsonElement order : orders) {
                    checkout.importOrder(c, order.getAsJsonObject());
                }
            }
        }
    }

    private static long parseId(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The account of the ids; refused when either is missing or they do not match. */
    Customer authenticate(String customerId, String identifier) {
        Customer c = customerId == null ? null : byId.get(customerId);
        if (c == null || identifier == null || !identifier.equals(c.identifier)) {
            throw ApiError.unauthorized("You are not logged in (any more). Please log in again.");
        }
        return c;
    }

    private Customer authenticate(JsonObject o) {
        return authenticate(Json.str(o, "customerid"), Json.str(o, "customeridentifier"));
    }

    private Customer authenticate(Call c) {
        return authenticate(c.param("customerid"), c.param("customeridentifier"));
    }

    private Customer byEmail(String email) {
        for (Customer c : byId.values()) {
            if (email.equalsIgnoreCase(c.get("email"))) {
                return c;
            }
        }
        return null;
    }

    /**
     * The address of the account with the id, or the one flagged for the use (billing/delivery),
     * or the default one; null when the account has none.
     */
    JsonObject address(Customer c, String id, boolean billing) {
        if (c.addresses.isEmpty()) {
            return null;
        }
        for (JsonObject a : c.addresses) {
            if (id != null && id.equals(Json.str(a, "id"))) {
                return a;
            }
        }
        for (JsonObject a : c.addresses) {
            if (Json.bool(a, billing ? "isbillingaddress" : "isdeliveryaddress", false)) {
                return a;
            }
        }
        if (id != null) {
            throw ApiError.badRequest("The address " + id + " is not one of your addresses.");
        }
        for (JsonObject a : c.addresses) {
            if (Json.bool(a, "isdefault", false)) {
                return a;
            }
        }
        return c.addresses.get(0);
    }

    // ------------------------------------------------------------------ JSON views

    JsonObject customerJson(Customer c) {
        JsonObject o = new JsonObject();
        for (String f : FIELDS) {
            Json.put(o, f, c.get(f));
        }
        o.addProperty("nameformatted", c.nameFormatted());
        return o;
    }

    private JsonArray addressesJson(Customer c) {
        JsonArray a = new JsonArray();
        c.addresses.forEach(x -> a.add(x.deepCopy()));
        return a;
    }

    private JsonObject ids(Customer c) {
        JsonObject o = new JsonObject();
        o.addProperty("customerid", c.id);
        o.addProperty("customeridentifier", c.identifier);
        return o;
    }

    /**
     * The addresses as the account keeps them: the known fields, an id for a new one, one default
     * address on Shopify, and for Lightspeed the billing/delivery flags its fixed ids stand for.
     */
    private List<JsonObject> addresses(Customer c, JsonArray list) {
        List<JsonObject> out = new ArrayList<>();
        if (list == null) {
            return out;
        }
        List<String> given = new ArrayList<>();
        for (JsonElement e : list) {
            given.add(Json.str(e.getAsJsonObject(), "id"));
        }
        for (JsonElement e : list) {
            JsonObject in = e.getAsJsonObject();
            JsonObject a = new JsonObject();
            for (String f : ADDRESS_TEXTS) {
                Json.put(a, f, Json.str(in, f));
            }
            if (Json.str(a, "street") == null || Json.str(a, "housenumber") == null || Json.str(a, "zipcode") == null
                    || Json.str(a, "city") == null || Json.str(a, "countrycode") == null) {
                throw ApiError.badRequest("An address needs a street, house number, zip code, city and country.");
            }
            while (Json.str(a, "id") == null || (given.contains(Json.str(a, "id")) && Json.str(in, "id") == null)) {
                a.addProperty("id", "a" + c.id + "-" + (++c.addressCount));
            }
            String id = Json.str(a, "id");
            if (lightspeed) {
                a.addProperty("isbillingaddress", Json.bool(in, "isbillingaddress", "billingaddress".equals(id)));
                a.addProperty("isdeliveryaddress", Json.bool(in, "isdeliveryaddress", "deliveryaddress".equals(id)));
                if (Json.str(a, "theattentionof") == null) {
                    a.addProperty("theattentionof", c.nameFormatted());
                }
            } else {
                a.addProperty("isdefault", Json.bool(in, "isdefault", false));
            }
            out.add(a);
        }
        if (!lightspeed && !out.isEmpty() && out.stream().noneMatch(a -> a.get("isdefault").getAsBoolean())) {
            out.get(0).addProperty("isdefault", true);
        }
        return out;
    }

    // ------------------------------------------------------------------ endpoints

    /** POST usermanagement/login: checks the password. */
    JsonElement login(Call call) {
        JsonObject b = call.body();
        String email = Json.str(b, "email");
        String password = Json.str(b, "password");
        if (email == null || password == null) {
            throw ApiError.badRequest("Please fill in your e-mail address and password.");
        }
        Customer c = byEmail(email);
        if (c == null || !password.equals(c.password)) {
            throw ApiError.unauthorized("The e-mail address or password is incorrect.");
        }
        JsonObject o = ids(c);
        o.add("customer", customerJson(c));
        return o;
    }

    /** POST usermanagement/register: a new account, logged in at once. */
    JsonElement register(Call call) {
        JsonObject b = call.body();
        Customer c = new Customer();
        for (String f : FIELDS) {
            c.fields.put(f, Json.str(b, f));
        }
        String email = c.get("email");
        if (c.get("firstname") == null || c.get("lastname") == null || email == null) {
            throw ApiError.badRequest("Please fill in your first name, last name and e-mail address.");
        }
        checkEmail(email, null);
        c.password = checkPassword(Json.str(b, "password"));
        c.id = String.valueOf(++lastId);
        c.identifier = Catalog.token();
        byId.put(c.id, c);
        return ids(c);
    }

    private void checkEmail(String email, Customer self) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw ApiError.badRequest("'" + email + "' is not a valid e-mail address.");
        }
        Customer other = byEmail(email);
        if (other != null && other != self) {
            throw ApiError.badRequest("There already is an account with the e-mail address " + email + ".");
        }
    }

    private static String checkPassword(String password) {
        if (password == null || password.length() < 6) {
            throw ApiError.badRequest("The password must have at least 6 characters.");
        }
        return password;
    }

    /** POST usermanagement/resetpassword: for a known e-mail address the reset mail goes out. */
    JsonElement resetPassword(Call call) {
        String email = Json.str(call.body(), "email");
        if (email == null) {
            throw ApiError.badRequest("Please fill in your e-mail address.");
        }
        Customer c = byEmail(email);
        if (c == null) {
            throw ApiError.notFound("There is no account with the e-mail address " + email + ".");
        }
        JsonObject o = new JsonObject();
        o.addProperty("message", "We have sent an e-mail to " + c.get("email") + " with a link to choose a new password.");
        return o;
    }

    /** GET usermanagement/account. */
    JsonElement account(Call call) {
        return accountJson(authenticate(call));
    }

    /** The account with the e-mail address as GET usermanagement/account answers it; null when there is none. */
    JsonObject accountOf(String email) {
        Customer c = byEmail(email);
        return c == null ? null : accountJson(c);
    }

    private JsonObject accountJson(Customer c) {
        JsonObject o = ids(c);
        o.addProperty("newsletter", c.newsletter);
        o.add("customer", customerJson(c));
        o.add("addresses", addressesJson(c));
        return o;
    }

    /**
     * PUT usermanagement/account: changes the fields the body holds (details, phone and
     * newsletter, the whole address list, or the password, which gives a new identifier).
     */
    JsonElement updateAccount(Call call) {
        JsonObject b = call.body();
        Customer c = authenticate(b);
        for (String f : FIELDS) {
            if (b.has(f)) {
                String value = Json.str(b, f);
                if (value == null && (f.equals("firstname") || f.equals("lastname") || f.equals("email"))) {
                    throw ApiError.badRequest("Your first name, last name and e-mail address can't be empty.");
                }
                if (f.equals("email")) {
                    checkEmail(value, c);
                }
            }
        }
        List<JsonObject> newAddresses = b.has("addresses") ? addresses(c, Json.arr(b, "addresses")) : null;
        String newPassword = b.has("password") ? checkPassword(Json.str(b, "password")) : null;
        for (String f : FIELDS) {
            if (b.has(f)) {
                c.fields.put(f, Json.str(b, f));
            }
        }
        if (b.has("newsletter")) {
            c.newsletter = Json.bool(b, "newsletter", c.newsletter);
        }
        if (newAddresses != null) {
            c.addresses = newAddresses;
        }
        if (newPassword != null) {
            c.password = newPassword;
            c.identifier = Catalog.token();
        }
        JsonObject o = ids(c);
        o.add("addresses", addressesJson(c));
        return o;
    }

    /** GET usermanagement/removalrequest: the account is removed; its ids no longer work. */
    JsonElement removal(Call call) {
        byId.remove(authenticate(call).id);
        return new JsonObject();
    }

    /** GET usermanagement/orders: the customer's orders, newest first. */
    JsonElement orders(Call call) {
        Customer c = authenticate(call);
        JsonArray a = new JsonArray();
        for (Checkout.PurchaseOrder po : checkout.ordersOf(c.id)) {
            a.add(checkout.summaryJson(po));
        }
        return a;
    }

    /** GET usermanagement/order: one of the customer's orders. */
    JsonElement order(Call call) {
        Customer c = authenticate(call);
        String id = call.requireParam("id");
        for (Checkout.PurchaseOrder po : checkout.ordersOf(c.id)) {
            if (po.orderId.equals(id)) {
                return checkout.orderJson(po);
            }
        }
        throw ApiError.notFound("You have no order with id " + id + ".");
    }
}
