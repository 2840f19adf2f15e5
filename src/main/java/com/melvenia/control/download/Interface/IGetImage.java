/*
 * Declares no methods, so any class can implement it.
 */
package com.melvenia.control.download.Interface;

public interface IGetImage {

}
