package z;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.briritia.briritia.R;

import com.bumptech.glide.e_2;

import o6.FailureListener;

/**
 * Small callbacks; kind says which. 3 the dynamic link of the launch intent could not be
 * resolved (recorded, the app carries on without it); 4 the result of an activity started for a
 * result (the launcher only starts activities that report nothing back); 5, 6 and 7 the tab
 * titles of the personal/business details, sign in/sign up and wishlist/recently purchased tabs.
 */
public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy, FailureListener,
        ActivityResultCallback<ActivityResult> {

    public final int kind;

    public TabConfigStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (kind) {
            case 5:
                tab.setText(e_2.f(position == 0 ? R.string.personal : R.string.business));
                break;
            case 6:
                tab.setText(e_2.f(position == 0 ? R.string.log_in : R.string.register));
                break;
            default:
                tab.setText(e_2.f(position == 0 ? R.string.wishlist_title : R.string.recently_purchased));
                break;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        FirebaseCrashlytics.getInstance().recordException(exception);
        exception.printStackTrace();
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
