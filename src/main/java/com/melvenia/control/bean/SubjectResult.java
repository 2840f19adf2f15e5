/*
 * SubjectResult element alias, on a class with no fields.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SubjectResult")
public class SubjectResult {
}
