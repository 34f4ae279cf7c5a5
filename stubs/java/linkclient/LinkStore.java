// The local side of the Dynamic Links stand-in: remembers each short link made on this device
// with the long link it stands for, in the app's shared preferences.
package linkclient;

import android.content.Context;
import android.content.SharedPreferences;

public final class LinkStore {
    private final SharedPreferences preferences;

    public LinkStore(Context context) {
        this.preferences = context.getSharedPreferences("com.google.firebase.dynamiclinks.local", Context.MODE_PRIVATE);
    }

    public void put(String shortLink, String longLink) {
        preferences.edit().putString(shortLink, longLink).apply();
    }

    /** The long link of a short link made here, or null. */
    public String get(String shortLink) {
        return preferences.getString(shortLink, null);
    }
}
