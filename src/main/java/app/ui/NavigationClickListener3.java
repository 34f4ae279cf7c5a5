/*
 * Routes clicks from OrderDetailsFragment by classId. Ids 0 and 1 both call onBackPressed on the
 * host MainActivity. Any other value passes the conditions URL from f_2.C().getGeneral() to
 * handleCustomUrl.
 */
package app.ui;

import android.view.View;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;

public final class NavigationClickListener3 implements View.OnClickListener {
    public final int classId;
    public final OrderDetailsFragment fragment;

    public NavigationClickListener3(OrderDetailsFragment orderDetailsFragment, int i) {
        this.classId = i;
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ((MainActivity) this.fragment.hostListener).onBackPressed();
                break;
            case 1:
                ((MainActivity) this.fragment.hostListener).onBackPressed();
                break;
            default:
                MainActivity mainActivity = (MainActivity) this.fragment.hostListener;
                mainActivity.getClass();
                // When handleCustomUrl returns false, re.w_2.f is given the activity and the
                // error_url_not_found text, and show() is called on its result.
                if (!mainActivity.handleCustomUrl(com.bumptech.glide.f_2.C().getGeneral().getConditionsUrl(), null)) {
                    re.w_2.f(mainActivity, com.bumptech.glide.e_2.f(R.string.error_url_not_found)).show();
                }
                break;
        }
    }
}
