/*
 * Namespace of empty nested classes, one per resource kind; none of them declares any members.
 */
package com.melvenia.phone;

public final class ResourceHolder {

	public static final class StyleRes {
	}

	public static final class ArrayRes {
	}

	public static final class LayoutRes {
	}

	public static final class StringRes {
	}
}
