/*
 * Sends the text changes of fields on several screens through one afterTextChanged, which picks a
 * branch by the kind given at construction and casts the target to the screen type that branch
 * expects. A kind paired with the wrong target throws ClassCastException on the first change. The
 * search branch keeps its state on the SearchFragment (the last input, the pending call and the
 * handler's queue), so each keystroke cancels the previous call and delayed task before it
 * schedules a new one. Hints are shown by building a fresh SearchAdapter over the loaded hints and
 * the recent searches.
 */
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;

import app.data.AppUtils;
import app.ui.CountryPickerDialog;
import app.ui.OrderDetailsFragment;
import app.ui.RegionPickerDialogFragment;
import app.ui.SearchFragment;
import app.ui.adapter.SearchAdapter;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import productpage.ProductPageFragment;

/**
 * Text watchers of several screens, chosen by kind: 1 and 3 filter the country and region
 * pickers, 2 shows the discount code's clear icon only while there is text, 4 keeps the search
 * input and asks the backend for hints (GET products/autocomplete) 300 ms after the last change,
 * 5 takes a typed product quantity.
 */
public final class d3_2 implements TextWatcher {
    public final int kind;
    public final Object target;

    public d3_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The Editable is read once as a String, and every branch works on that copy.
        String text = s.toString();
        switch (kind) {
            case 1:
                ((CountryPickerDialog) target).pickerAdapter.filter(text);
                return;
            case 2:
                ((OrderDetailsFragment) target).discountCodeClearIcon.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                return;
            case 3:
                ((RegionPickerDialogFragment) target).adapter.filter(text);
                return;
            case 4:
                onSearchInput((SearchFragment) target, text);
                return;
            // Any kind other than 1 to 4 lands here, so this branch always treats the target as a
            // ProductPageFragment.
            default: {
                // Only a whole positive number is taken; the field itself is not rewritten.
                ProductPageFragment fragment = (ProductPageFragment) target;
                int quantity;
                try {
                    quantity = Integer.parseInt(text.trim());
                } catch (NumberFormatException e) {
                    return;
                }
                // Examples: "0", "-2" and "abc" change nothing, " 4 " is trimmed to 4, and "3"
                // while selectedQuantity is already 3 returns, so updateQuantity runs only on a
                // real change.
                if (quantity < 1 || quantity == fragment.selectedQuantity) {
                    return;
                }
                fragment.selectedQuantity = quantity;
                // A variant is looked up only once every option has a selection; until then null
                // is passed.
                fragment.updateQuantity(quantity, fragment.optionsAdapter.hasAllSelections() ? fragment.optionsAdapter.findVariantByIds(fragment.optionsAdapter.selectedIds) : null, false);
                return;
            }
        }
    }

    // Empty input shows the recent searches again; other input requests hints after a pause.
    private static void onSearchInput(final SearchFragment fragment, final String text) {
        fragment.userInput = text;
        if (fragment.pendingRequest != null) {
            // Cancelling also makes the check in onResponse drop any late reply of the earlier
            // call.
            fragment.pendingRequest.cancel();
            fragment.pendingRequest = null;
        }
        // Passing null removes every pending task on this handler, including the earlier delayed
        // request, so typing "a" then "ab" within 300 ms sends only the request for "ab".
        fragment.handler.removeCallbacksAndMessages(null);
        // Whitespace-only input counts as empty: the hints are cleared, but the untrimmed text
        // still goes to the adapter.
        if (text.trim().isEmpty()) {
            fragment.loadedHints = new ArrayList();
            showHints(fragment, text);
            return;
        }
        fragment.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ApiCall call = AppUtils.createApiService(0, false).getAutocompleteProducts(text);
                // The call is stored so that the next keystroke can cancel it.
                fragment.pendingRequest = call;
                call.enqueue(new ApiCallback() {
                    @Override
                    public void onResponse(ApiCall call, ApiResponse response) {
                        // A cancelled, unsuccessful or empty reply leaves the previous hints
                        // shown; failures are ignored as well.
                        if (call.isCanceled() || !response.isSuccessful() || response.body == null) {
                            return;
                        }
                        fragment.loadedHints = (ArrayList) response.body;
                        showHints(fragment, text);
                    }

                    @Override
                    public void onFailure(ApiCall call, Throwable t) {
                    }
                });
            }
        }, 300);
    }

    private static void showHints(SearchFragment fragment, String text) {
        // Without a hints list nothing is built, though loadedHints has already been updated.
        if (fragment.hintsRecyclerView == null) {
            return;
        }
        fragment.hintsAdapter = new SearchAdapter(fragment.loadedHints, fragment.searchHistoryDatabase.getRecentSearches(), text, fragment);
        fragment.hintsAdapter.r(true);
        fragment.hintsRecyclerView.setAdapter(fragment.hintsAdapter);
    }
}
