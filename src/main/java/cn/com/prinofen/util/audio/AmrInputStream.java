/*
 * Wraps the platform class android.media.AmrInputStream through reflection, forwarding read and
 * close to an instance built around the given stream. Every reflective failure is swallowed, so if
 * construction fails the fields stay null and later calls end in their catch blocks.
 */
package cn.com.prinofen.util.audio;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class AmrInputStream {

	private Object tempObj;
	
	private Class<?> tempClass;

	public AmrInputStream(InputStream in) {
		try {
			tempClass = Class.forName("android.media.AmrInputStream");
			Constructor<?> mConstructor = tempClass
					.getConstructor(new Class[] { InputStream.class });
			tempObj = mConstructor.newInstance(new Object[] { in });
		} catch (Exception ex) {
		}
	}

	public int read(byte[] bytes, int offset, int length) throws IOException {
		int intValue = -1;
		try {
			Method mStart = tempClass.getMethod("read", new Class[] {
					byte[].class, int.class, int.class });
			// Returns -1 whenever the lookup or call fails, including after a failed construction.
			intValue = (Integer) mStart.invoke(tempObj, bytes, offset, length);
		} catch (Exception e) {
		}
		return intValue;
	}

	public void close() throws IOException {
		try {
			Method mStopRecording = tempClass.getMethod("close");
			mStopRecording.invoke(tempObj);
		} catch (Exception e) {
		}

	}

}
