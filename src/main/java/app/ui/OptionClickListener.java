/*
 * Handles clicks for a ProductListFragment, choosing its action by the mode fixed at construction.
 * Mode 0 flips the fragment's content bottom sheet between expanded (3) and collapsed (4). Mode 1
 * and every other mode cast the fragment's host to MainActivity and open a new
 * ShoppingCartFragment there.
 */
package app.ui;

import android.view.View;

import app.briritia.briritia.app.activity.MainActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class OptionClickListener implements View.OnClickListener
{
	public final int mode;
	public final ProductListFragment host;

	public OptionClickListener(ProductListFragment fragment, int mode)
	{
		this.mode = mode;
		this.host = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		int mode = this.mode;
		ProductListFragment host = this.host;
		switch (mode)
		{
			case 0:
			{
				/* Switch the bottom sheet between states 3 and 4. */
				BottomSheetBehavior behavior = BottomSheetBehavior.from(host.contentBottomSheet);
				int state = behavior.getState();
				// Any state other than 3 or 4, such as a sheet still settling, leaves the sheet
				// unchanged.
				if (state == 3)
				{
					behavior.setState(4);
				}
				else if (state == 4)
				{
					behavior.setState(3);
				}
				return;
			}
			case 1:
			{
				MainActivity activity = (MainActivity) host.host;
				activity.openCategoryProducts(new ShoppingCartFragment(), null);
				return;
			}
			// Reached by any mode besides 0 and 1, and behaves exactly like mode 1.
			default:
			{
				MainActivity activity = (MainActivity) host.host;
				activity.openCategoryProducts(new ShoppingCartFragment(), null);
				return;
			}
		}
	}
}
