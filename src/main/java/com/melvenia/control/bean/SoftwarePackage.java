/*
 * Names the SoftwarePackage element for a class without fields.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SoftwarePackage")
public class SoftwarePackage {
}
