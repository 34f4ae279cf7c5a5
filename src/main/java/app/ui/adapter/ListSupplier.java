/*
 * Supplies a new, empty collection on each get call, with its type chosen by the mode given to the
 * constructor. Modes 0 to 4 give an ArrayList, and mode 5 gives a Stack.
 */
package app.ui.adapter;

import collections.DefaultCollection;

import java.util.ArrayList;
import java.util.Stack;
import java.util.function.Supplier;

public final class ListSupplier implements Supplier
{
	@Override
	public Object get()
	{
		switch ( this.mode )
		{
			case 0:
			{
				return new ArrayList< String >();
			}
			case 1:
			{
				return new ArrayList< String >();
			}
			case 2:
			{
				return new ArrayList< String >();
			}
			case 3:
			{
				return new ArrayList< String >();
			}
			case 4:
			{
				return new ArrayList< String >();
			}
			case 5:
			{
				return new Stack< String >();
			}
			// Any mode outside 0 to 5, such as negative values, falls back to a new
			// DefaultCollection.
			default:
			{
				return new DefaultCollection();
			}
		}
	}

	// Selects which of the merged supplier bodies runs
	public final int mode;

	public ListSupplier( int mode ) {
		this.mode = mode;
	}
}
