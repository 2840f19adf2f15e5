/*
 * Empty marker interface that declares no methods.
 */
package com.melvenia.phone.callback;

public interface Marker {

}
