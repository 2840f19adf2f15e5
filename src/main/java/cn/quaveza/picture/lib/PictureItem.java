package cn.quaveza.picture.lib;

/**
 * A picture of the picture library offered for an MMS.
 */
public class PictureItem {
}
