/*
 * Maps the Buddies element to a class that declares no fields.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Buddies")
public class Buddies {
}
