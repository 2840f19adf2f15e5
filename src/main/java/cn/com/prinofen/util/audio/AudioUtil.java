/*
 * Estimates an audio file's duration by stepping from offset 6 through header bytes, using bits
 * 3–6 of each to pick a skip size from packedSize and adding 20 per header read; the file is
 * closed in finally.
 */
package cn.com.prinofen.util.audio;

import java.io.IOException;
import java.io.RandomAccessFile;

public class AudioUtil {

	/**
	 * 获取amr语音的时长
	 * @throws IOException
	 */
	public static long getAmrDuration(String fName) throws IOException{
		int[] packedSize = { 12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0 };
		int count = 0;
		RandomAccessFile randomAccessFile = null;
		long duration = 0;
		try {
			long pos = 6;
			randomAccessFile = new RandomAccessFile(fName, "r");
			long length = randomAccessFile.length();
				byte[] buffer = new byte[1];
				while (true) {
					// Overrunning the file length sets -1, and 20 per header is still added to it
					// afterwards.
					if (pos > length) {
						duration = -1;
						break;
					}
					randomAccessFile.seek(pos);
					if (randomAccessFile.read(buffer, 0, 1) != 1) {
						if (length > 0) {
							duration = (length - 6) / 650;
						}
						break;
					}
					// E.g. header byte 0x3C gives index (0x3C >> 3) & 0x0f = 7, packedSize[7] =
					// 31, so pos advances 32.
					pos += packedSize[(buffer[0] >> 3) & 0x0f] + 1;
					count++;
				}
		} finally {
			if (randomAccessFile != null) {
				randomAccessFile.close();
			}
		}
		duration += count * 20;
		return duration;
	}
	
	
}
