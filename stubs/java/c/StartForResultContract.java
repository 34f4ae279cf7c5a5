// Stands in for androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
// (activity 1.2.4) under the name the app's build gave it: starts an Intent for a result. The
// served class is final, so this one hands each step on to an instance of it.
package c;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public class StartForResultContract extends ActivityResultContract<Intent, ActivityResult> {

    private final ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();

    @Override
    public Intent createIntent(Context context, Intent input) {
        return contract.createIntent(context, input);
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}
