/*
 * Maps TextDiy, the item of DIYTextResult, to a class with no fields.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TextDiy")
public class TextDiy {
}
