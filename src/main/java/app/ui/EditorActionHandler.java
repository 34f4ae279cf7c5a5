/*
 * One keyboard editor-action listener shared by five fragments, where kind picks both the cast of
 * owner and the action. The kinds are 0 password reset, 1 login, 2 discount code on an order, 3
 * registration, and any other value saving a shop id. In each branch only IME_ACTION_DONE does
 * work: it first hides the keyboard via Logger2, then calls the owner's method with the stored
 * context. Every branch returns false, so the action is reported as not consumed.
 */
package app.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.checkout.Logger2;

import views.ViewUtils;

// Handles the "done" action of the keyboard in the input fields of several fragments
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int kind;
	public final Fragment owner;
    public final Context context;

    public EditorActionHandler(Fragment owner, Context context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        final Context ctx = context;
        switch (this.kind) {
            case 0:
                // owner must match kind. A mismatched pair throws ClassCastException at the cast,
                // even for actions other than done.
                ForgotPasswordFragment forgotPassword = (ForgotPasswordFragment) this.owner;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Logger2.hideKeyboard();
                    forgotPassword.attemptPasswordReset(ctx);
                }
                return false;

            case 1:
                LoginFragment login = (LoginFragment) this.owner;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Logger2.hideKeyboard();
                    login.attemptLogin(ctx);
                }
                return false;

            case 2:
                OrderDetailsFragment orderDetails = (OrderDetailsFragment) this.owner;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Logger2.hideKeyboard();
                    // Passes the order's id and identifier plus the trimmed text of
                    // discountCodeEditText. purchaseOrderData must already be set when the done
                    // action fires.
                    orderDetails.applyDiscountCode(ctx, orderDetails.purchaseOrderData.getPurchaseOrderId(), orderDetails.purchaseOrderData.getPurchaseOrderIdentifier(), ViewUtils.getTrimmedText(orderDetails.discountCodeEditText));
                }
                return false;

            case 3:
                RegisterFragment register = (RegisterFragment) this.owner;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Logger2.hideKeyboard();
                    register.validateAndRegister(ctx);
                }
                return false;

            default:
                ShopIdDialogFragment shopIdDialog = (ShopIdDialogFragment) this.owner;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Logger2.hideKeyboard();
                    // The input is trimmed here, so leading or trailing spaces never reach
                    // saveShopId.
                    shopIdDialog.saveShopId(ctx, shopIdDialog.shopIdInput.getText().toString().trim());
                }
                return false;
        }
    }
}
