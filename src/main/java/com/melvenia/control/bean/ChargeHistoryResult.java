/*
 * Gives the ChargeHistoryResult element name to this class, which has no fields.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ChargeHistoryResult")
public class ChargeHistoryResult {
}
