// Stands in for firebase-dynamic-links' createShortDynamicLink call (renamed tasks.ShortLinkTask),
// run on this device: the long link is the request's "dynamicLink", or is built from its
// "domainUriPrefix" and "parameters"; the short link keeps the long link's domain and adds a
// 17-character suffix derived from the long link (so one long link always gets the same short
// link), and is remembered so that opening it resolves to the long link.
package tasks;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Tasks;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import linkclient.LinkCall;
import linkclient.LinkStore;
import linkdata.LinkUri;

public final class ShortLinkTask implements LinkCall {
    private static final String ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static final int SUFFIX_LENGTH = 17;

    public final Bundle request;

    public ShortLinkTask(Bundle request) {
        this.request = request;
    }

    @Override
    public PendingTask run(LinkStore store) {
        Uri longLink = request.getParcelable("dynamicLink");
        if (longLink == null) {
            longLink = buildLongLink(request);
        }
        Uri.Builder builder = new Uri.Builder().scheme(longLink.getScheme()).encodedAuthority(longLink.getEncodedAuthority());
        String path = longLink.getPath();
        if (path != null) {
            for (String segment : path.split("/")) {
                if (!segment.isEmpty()) {
                    builder.appendPath(segment);
                }
            }
        }
        Uri shortLink = builder.appendPath(suffix(longLink.toString())).build();
        store.put(shortLink.toString(), longLink.toString());
        return new PendingTask(Tasks.forResult(new LinkUri(shortLink)));
    }

    private static Uri buildLongLink(Bundle request) {
        Uri domain = Uri.parse(request.getString("domainUriPrefix"));
        Uri.Builder builder = new Uri.Builder().scheme(domain.getScheme()).encodedAuthority(domain.getEncodedAuthority()).encodedPath(domain.getEncodedPath());
        Bundle parameters = request.getBundle("parameters");
        if (parameters != null) {
            for (String name : parameters.keySet()) {
                Object value = parameters.get(name);
                if (value != null) {
                    builder.appendQueryParameter(name, value.toString());
                }
            }
        }
        return builder.build();
    }

    private static String suffix(String longLink) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-256").digest(longLink.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        BigInteger value = new BigInteger(1, digest);
        BigInteger base = BigInteger.valueOf(ALPHABET.length());
        StringBuilder suffix = new StringBuilder();
        while (suffix.length() < SUFFIX_LENGTH) {
            BigInteger[] divided = value.divideAndRemainder(base);
            suffix.append(ALPHABET.charAt(divided[1].intValue()));
            value = divided[0];
        }
        return suffix.toString();
    }
}
