// Part of the stand-in shop backend (ShopServer): one API request as the endpoints read it.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One API request: its query parameters and its JSON body. */
final class Call {

    final String method;
    final Map<String, String> query;
    final String body;

    Call(String method, String rawQuery, String body) {
        this.method = method;
        this.query = decodeForm(rawQuery);
        this.body = body;
    }

    /** Name/value pairs of a query string or a form body, percent-decoded. */
    static Map<String, String> decodeForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                throw ApiError.badRequest("The parameter " + name + " is not properly encoded.");
            }
        }
        return map;
    }

    /** The parameter, trimmed; null when absent or blank. */
    String param(String name) {
        String v = query.get(name);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    String requireParam(String name) {
        String v = param(name);
        if (v == null) {
            throw ApiError.badRequest("The parameter " + name + " is missing.");
        }
        return v;
    }

    long longParam(String name) {
        String v = requireParam(name);
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("The parameter " + name + " must be a number, not '" + v + "'.");
        }
    }

    /** A whole number of at least 0; fallback when absent. */
    int count(String name, int fallback) {
        String v = param(name);
        if (v == null) {
            return fallback;
        }
        try {
            int n = Integer.parseInt(v);
            if (n >= 0) {
                return n;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw ApiError.badRequest("The parameter " + name + " must be a whole number of 0 or more, not '" + v + "'.");
    }

    Double decimalParam(String name) {
        String v = param(name);
        if (v == null) {
            return null;
        }
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("The parameter " + name + " must be an amount, not '" + v + "'.");
        }
    }

    /** The body as a JSON object. */
    JsonObject body() {
        try {
            JsonElement e = body == null || body.trim().isEmpty() ? null : JsonParser.parseString(body);
            if (e != null && e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (JsonSyntaxException e) {
            // refused below
        }
        throw ApiError.badRequest("The request body must be a JSON object.");
    }
}
