/*
 * Holds two string keys for the nearby and system default chat targets.
 */
package cn.com.prinofen.util;

public class PrinofenConstants {

	public static final String DEFAULT_CHATTARGET_NEARBY = "default_chattarget_nearby";

	public static final String DEFAULT_CHATTARGET_SYSTEM = "default_chattarget_system";
}
