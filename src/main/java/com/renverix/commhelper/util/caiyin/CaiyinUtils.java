/*
 * Defines 25 distinct int type codes, valued 1 to 25 with no gaps, and one helper that turns a
 * type string into one of the three delete codes for the user's own video, photo or text.
 */
package com.renverix.commhelper.util.caiyin;

/**
 * 彩印的辅助类
 *
 */
public class CaiyinUtils {

	public static final int TYPE_CAIYIN_CATAGORY_PHOTO = 1;

	public static final int TYPE_CAIYIN_CATAGORY_PHOTO_INFO = 2;

	public static final int TYPE_CAIYIN_MY_PHOTO = 3;

	public static final int TYPE_CAIYIN_MY_VIDEO = 4;

	public static final int TYPE_CAIYIN_DELETE_MY_PHOTO = 5;

	public static final int TYPE_CAIYIN_DELETE_MY_VIDEO = 6;

	public static final int TYPE_CAIYIN_CATAGORY_VIDEO = 7;

	public static final int TYPE_CAIYIN_CATAGORY_VIDEO_INFO = 8;

	public static final int TYPE_CAIYIN_COLLECT_LIST = 9;

	public static final int TYPE_CAIYIN_DELETE_COLLECT_VIDEO_PHOTO = 10;

	public static final int TYPE_CAIYIN_DELETE_COLLECT_TEXT = 11;

	public static final int TYPE_CAIYIN_DELETE_MY_TEXT = 12;

	public static final int TYPE_CAIYIN_DELETE_DIY_PHOTO = 13;

	public static final int TYPE_CAIYIN_DELETE_DIY_TEXT = 14;

	public static final int TYPE_CAIYIN_DIY_PHOTO = 15;

	public static final int TYPE_CAIYIN_DIY_TEXT = 16;

	public static final int TYPE_CAIYIN_SET_PHOTO_VIDEO = 17;

	public static final int TYPE_CAIYIN_SET_TEXT = 18;

	public static final int TYPE_CAIYIN_SET_TEXT_BOX = 19;
	
	public static final int  TYPE_CAIYIN_COLLECT_PHOTO = 20;
	
	public static final int  TYPE_CAIYIN_COLLECT_VIDEO = 21;
	
	public static final int  TYPE_CAIYIN_LOGIN = 22;
	
	public static final int  TYPE_CAIYIN_BUY_PHOTO_VIDEO =23;
	
	public static final int  TYPE_CAIYIN_USE_NOW_LIST = 24;
	
	public static final int  TYPE_CAIYIN_SHOW_SELF_CY = 25;

	/**
	 * Tests are substring checks in a fixed order, and "3" is checked before "0" or "1". So "30"
	 * gives TYPE_CAIYIN_DELETE_MY_VIDEO, "10" gives TYPE_CAIYIN_DELETE_MY_PHOTO, and any string
	 * holding none of these digits gives TYPE_CAIYIN_DELETE_MY_TEXT. A null type throws
	 * NullPointerException from contains.
	 */
	public static int getCaiyinType(String type) {
		if (type.contains("3")) {
			return TYPE_CAIYIN_DELETE_MY_VIDEO;
		} else if (type.contains("0") || type.contains("1")) {
			return TYPE_CAIYIN_DELETE_MY_PHOTO;
		} else {
			return TYPE_CAIYIN_DELETE_MY_TEXT;
		}
	}
}
