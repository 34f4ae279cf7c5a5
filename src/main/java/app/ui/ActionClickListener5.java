/*
 * Click listener that captures a context, three strings and a flag at construction and, on each
 * tap, passes them unchanged to AccountFragment.savePhoneAndNewsletter, so the values saved are
 * those given when the listener was built, not values read at click time.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class ActionClickListener5 implements View.OnClickListener {
    public final AccountFragment owner;
    public final Context context;
    public final String title;
    public final String value;
    public final String tag;
    public final boolean enabled;

    public ActionClickListener5(AccountFragment profileFragment, Context context, String str, String str2, String str3, boolean z) {
        this.owner = profileFragment;
        this.context = context;
        this.title = str;
        this.value = str2;
        this.tag = str3;
        this.enabled = z;
    }

    @Override
    public final void onClick(View view) {
        int i = AccountFragment.DEFAULT_INDEX;
        this.owner.savePhoneAndNewsletter(this.context, this.title, this.value, this.tag, this.enabled);
    }
}
