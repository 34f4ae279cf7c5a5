/*
 * Acts as a reusable Predicate over list items whose check is chosen by the final mode field given
 * to the constructor. Mode 1 asks whether a CartItem is a gift. Every other mode, including
 * unknown values, only checks that the item, cast to Product2, is not null. The and, negate and or
 * overrides return the interface defaults in every mode.
 */
package app.ui.adapter;

import java.util.Objects;

import app.briritia.briritia.app.model.CartItem;

import catalog.Product2;

import java.util.function.Predicate;

public final class ItemFilter implements Predicate
{
	/**
	 * Each branch is identical, so the mode never changes how predicates combine.
	 */
	public Predicate and( Predicate predicate )
	{
		switch ( this.mode )
		{
			case 0:
				return Predicate.super.and( predicate );
			case 1:
				return Predicate.super.and( predicate );
			case 2:
				return Predicate.super.and( predicate );
			default:
				return Predicate.super.and( predicate );
		}
	}

	public Predicate negate()
	{
		switch ( this.mode )
		{
			case 0:
				return Predicate.super.negate();
			case 1:
				return Predicate.super.negate();
			case 2:
				return Predicate.super.negate();
			default:
				return Predicate.super.negate();
		}
	}

	public Predicate or( Predicate predicate )
	{
		switch ( this.mode )
		{
			case 0:
				return Predicate.super.or( predicate );
			case 1:
				return Predicate.super.or( predicate );
			case 2:
				return Predicate.super.or( predicate );
			default:
				return Predicate.super.or( predicate );
		}
	}

	@Override
	public boolean test( Object item )
	{
		// The cast runs before the check, so an item of the wrong class throws ClassCastException.
		// A null item passes the cast: it yields false in the Product2 modes and a
		// NullPointerException in mode 1.
		switch ( this.mode )
		{
			case 0:
				return Objects.nonNull( ( Product2 ) item );
			case 1:
				return ( ( CartItem ) item ).isGift();
			case 2:
				return Objects.nonNull( ( Product2 ) item );
			default:
				return Objects.nonNull( ( Product2 ) item );
		}
	}

	// Selects which of the merged predicate bodies runs
	public final int mode;

	public ItemFilter( int mode ) {
		this.mode = mode;
	}
}
