/*
 * Changes each outgoing request according to type. Type 0 builds a SHA-256 hex digest from the
 * request's u string, t's i value, the current shop id and the body text, then attaches it along
 * with the stored customer id and the locale's language. Other types attach a Cache-Control value
 * from an i_2 whose first argument is true. In both branches the rebuilt request goes to chain.b.
 */
package shop.api;

import androidx.appcompat.widget.x_2;

import cf.a0_2;
import cf.b0_2;
import cf.i_2;
import cf.j0_2;
import cf.m0_2;
import cf.o0_2;

import app.checkout.GuestCheckoutStore;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import format.PriceFormatter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import pf.g_2;

public final class RequestHeaderInterceptor implements b0_2 {

    // 0 adds the customer, language and api hash headers; any other value forces no-cache
    public final int type;

    public RequestHeaderInterceptor(int type) {
        this.type = type;
    }

    @Override
    public final o0_2 a(hf.f_2 chain) {
        x_2 newRequest = chain.e;
        switch (type) {
            case 0: {
                String bodyContent = null;
                // Without a body, bodyContent stays null and adds an empty string to the hashed
                // text.
                if ((m0_2) newRequest.w != null) {
                    try {
                        g_2 buffer = new g_2();
                        ((m0_2) newRequest.w).d(buffer);
                        bodyContent = buffer.f0();
                    } catch (IOException ex) {
                        FirebaseCrashlytics.getInstance().recordException(ex);
                        ex.printStackTrace();
                        bodyContent = null;
                    }
                }
                StringBuilder codeSrc = new StringBuilder();
                // Declared outside the try so that, if SHA-256 is unavailable, an empty string is
                // still sent as the hash header.
                StringBuilder hexString = new StringBuilder();
                codeSrc.append((String) newRequest.u)
                        .append(((a0_2) newRequest.t).i)
                        .append(ShopConfig.getShopId())
                        .append((bodyContent == null) ? "" : bodyContent);
                // Generate Hash
                try {
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    digest.reset();
                    byte[] hash = digest.digest(codeSrc.toString().getBytes(StandardCharsets.UTF_8));
                    for (byte b : hash) {
                        // Adding 256 gives 256 to 511, always three hex digits starting with 1, so
                        // substring(1) keeps a zero-padded pair: 0x0A gives 266, "10a", "0a", and
                        // -1 gives 511, "1ff", "ff". The 32 digest bytes yield 64 characters.
                        int result = (b & 0xFF) + 256;
                        String hex = Integer.toString(result, 16);
                        hexString.append(hex.substring(1));
                    }
                } catch (NoSuchAlgorithmException ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                    ex.printStackTrace();
                }

                j0_2 modification = new j0_2(newRequest);
                String customerId = GuestCheckoutStore.readString("customer_id", null);
                // The customer header is left out when no customer_id is stored.
                if (customerId != null) {
                    modification.b("Apptonize-customerid", customerId);
                }
                modification.b("Apptonize-language", PriceFormatter.currentLocale().getLanguage());
                modification.b("Apptonize-api-hash", hexString.toString());
                modification.c((String) newRequest.u, (m0_2) newRequest.w);
                newRequest = modification.a();
                return chain.b(newRequest);
            }
            default: {
                j0_2 modification = new j0_2(newRequest);
                i_2 cacheControl = new i_2(true, false, -1, -1, false, false, false, -1, -1, false, false, false, null);
                String cacheControlString = cacheControl.toString();
                // An empty directive string sends Cache-Control to f instead of setting it with an
                // empty value through b.
                if (cacheControlString.length() == 0) {
                    modification.c.f("Cache-Control");
                } else {
                    modification.b("Cache-Control", cacheControlString);
                }
                newRequest = modification.a();
                return chain.b(newRequest);
            }
        }
    }
}
