/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.renverix.commhelper.bean.integralhall;

public class ProductHistoryInfo {

}
