/*
 * Contract for fetching an untyped value by a key and an integer index.
 */
package com.renverix.commhelper.components;

public abstract interface IndexedLookup {
	public abstract Object lookup(Object key, int index);
}
