/*
 * Supplies a byte array that RequestManager uses in place of a received response body whenever one
 * is set.
 */
package com.b.a.telecom.net;

public interface ByteSource {
	byte[] getBytes();
}
