/*
 * A callback that receives a downloaded GIF as an open FileInputStream.
 */
package com.melvenia.control.download.Interface;

public interface IGetGifComplete {
	void onDownLoadGifSuccess(java.io.FileInputStream stream);
}
