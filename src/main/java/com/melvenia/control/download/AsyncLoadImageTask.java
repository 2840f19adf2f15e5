/*
 * Wraps an AsyncImageLoadPool that fetches images, and keeps copies of those images as files on
 * external storage. Constructors create the pool and hand it this instance. When onGetImageSuccess
 * is called with a bitmap, it writes the bitmap into the visit image directory under the URL's
 * hash code and records the URL-to-path pair in a static map that every instance shares.
 * getLocalSavePath answers from that map, or by scanning the directory, but only for URLs that the
 * pool's memory cache does not hold. Separately, the download*Finish methods stream a URL over
 * HTTP into an image, thumbnail or music directory, following up to three redirects.
 */
package com.melvenia.control.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.melvenia.control.download.Interface.IGetGifComplete;
import com.melvenia.control.download.Interface.IGetImage;
import com.melvenia.control.download.Interface.IGetImageComplete;
import com.melvenia.control.download.Interface.IOnGetImageSuccess;
import com.melvenia.control.util.PrintLog;
import com.melvenia.control.util.client.Setting;
import com.melvenia.control.util.file.FileManager;
import com.melvenia.control.util.file.FileUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;

public class AsyncLoadImageTask implements IOnGetImageSuccess
{
	static String		TAG					= "AsyncLoadImageTask";
	/**
	 * Stays -1 unless the positional constructor sets it.
	 */
	public int			hashPostion			= -1;
	public IGetImageComplete mGetImageComplete	= null;
	public IGetImage         mGetImage          = null;
	public Context           mContext;
	/**
	 * The no-argument constructor leaves this null, so a subclass must assign it before execute is
	 * called.
	 */
	protected AsyncImageLoadPool task        = null;
	// 将缓存的Drawable替换为本地路径
	protected static LinkedHashMap<String, String> localImageSavePathMap = new LinkedHashMap<String, String>(100, 0.75f, true);
	
	/**
	 * Static, so saveFile calls from all instances write one at a time.
	 */
	private static Object fileLock = new Object();
        /*
	 * 构造函数
	 */
	public AsyncLoadImageTask()
	{
		
	}
	
	public AsyncLoadImageTask(Context context, int position, IGetImageComplete getImage, IGetGifComplete gifCompleteListener)
	{
		super();
		hashPostion = position;
		mGetImageComplete = getImage;
		mContext = context;
		this.gifCompleteListener = gifCompleteListener;
		task = new AsyncImageLoadPool(position, getImage, this);
	}
	
	public AsyncLoadImageTask(Context context, IGetImage getImage)
	{
		super();
		mContext = context;
		mGetImage = getImage;
		task = new AsyncImageLoadPool(getImage, this);
	}
	
	/**
     * 提供给客户端的执行函数
     * 
     * @param url
     *            加载图片的url地址
     */
	public void execute(String url)
	{
		task.execute(url);
	}
	
	@Override
	public String getLocalSavePath(String url)
	{
		// A URL held in the pool's memory cache gets null, even when a file for it exists on disk.
		if (!isImageCached(url)) {
			// The map is checked first, so the directory scan runs only for URLs this process has
			// not saved.
			if (localImageSavePathMap.containsKey(url)) {
				return localImageSavePathMap.get(url);
			} else {
				return getImageLocalSavePath(url);
			}
		}
		return null;
	}
        
	  public String getImageLocalSavePath(String url)
	  {
	    try
	    {
	      String hashFileName = getHashFileName(url);
	      if (FileManager.visitImage != null)
	      {
	        File file = new File(FileManager.visitImage);
	        if (file.exists())
	        {
	          File[] files = file.listFiles();
	          int find = 0;
	          // Linear scan comparing bare file names with the hash name; any exception, such as
	          // listFiles returning null for a non-directory, is swallowed and yields null.
	          while ((find < files.length) && (!hashFileName.equals(files[find].getName()))) {
	            find++;
	          }
	          if (find < files.length) {
	            return FileManager.visitImage + hashFileName;
	          }
	        }
	      }
	    }
	    catch (Exception e) {}
	    return null;
	  }
	
	/**
	 * 以URL的hashCode作为本地文件名
	 */
	private static String getHashFileName(String url)
	{
		// The hash code can be negative ("-12345" is a valid name), and two URLs with equal hash
		// codes map to the same file.
		return String.valueOf(url.hashCode());
	}
          
	/**
     * Get the extension of a file.
     * 
     * @param filename
     *            The name of the file.
     * @return The extension of the file.
     */
	private static String getFileExtension(String filename)
	{
		int dotPos = filename.lastIndexOf('.');
		if (dotPos != -1)
		{
			return filename.substring(dotPos);
		}
		return "";
	}
	
	private static boolean isImageCached(String iconURL)
	{
		return AsyncImageLoadPool.isDrawableInCache(iconURL);
	}
	
	public static Bitmap getDrawableFromCache(String iconURL)
	{
		return AsyncImageLoadPool.getDrawableFromCache(iconURL);
	}
	
	@Override
	public void onGetImageSuccess(String url, Bitmap bitmap)
	{
		// Skips saving unless more than 5*1024*1024 = 5,242,880 bytes of external storage are
		// free; the bitmap then simply has no file.
		if(FileManager.getAvailableExternalMemorySize()>5*1024*1024)
		{
			try
    	    {
				String localPath = getHashFileName(url);
				// 存在内部缓存下面
				String savePath = getVisitSavePath(localPath);
				// The extension comes from the URL, not the bitmap, so it picks the compression
				// format in saveFile.
				saveFile(bitmap, savePath, getFileExtension(url));
				// Recorded only after saveFile succeeds; an IOException leaves the map unchanged.
				localImageSavePathMap.put(url, savePath);
    	    } catch (IOException e) 
    	    {
				e.printStackTrace();
	
    	    }
		}
	}
	
	/**
     * Write the image to a file.
     * 
     * @param bitmap
     *            Image to write.
     * @param path
     *            The storage path of the file.
     * @param extFileName
     *            File ext name.
     * @throws IOException
     */
	public void saveFile(Bitmap bitmap, String path, String extFileName)
			throws IOException
	{
		BufferedOutputStream outputStream = null;
		synchronized (fileLock)
		{
			try
			{
				File file = new File(path);
				outputStream = new BufferedOutputStream(
						new FileOutputStream(file));
				// Case-insensitive, so ".PNG" also writes PNG; every other extension, including ""
				// and ".png?x=1", is written as JPEG at quality 80, while PNG ignores the quality
				// value.
				if (extFileName.toLowerCase().equals(".png"))
					bitmap.compress(Bitmap.CompressFormat.PNG
							, 80
							, outputStream);
				else
					bitmap.compress(Bitmap.CompressFormat.JPEG
							, 80
							, outputStream);
				outputStream.flush();
				outputStream.close();
			} catch (Exception e)
			{
				e.printStackTrace();
				// Any failure, including a missing directory, reaches the caller as an
				// IOException; the finally block still closes the stream.
				throw new IOException(e);
			} finally
			{
				if (outputStream != null)
				{
					try
					{
						outputStream.close();
					} catch (IOException closeError)
					{
						closeError.printStackTrace();
					}
				}
			}
		}
	}
	
	public Bitmap drawableToBitmap(Drawable drawable)
	{
		// Throws ClassCastException for any Drawable that is not a BitmapDrawable.
		return ((BitmapDrawable) drawable).getBitmap();
	}
	
	private String getVisitSavePath(String hashFileName)
	{
		String path = FileManager.getVisitImagePath();
		// Adds the separator only when missing: "/sdcard/visit" and "123" give
		// "/sdcard/visit/123".
		if (!path.endsWith("/"))
			path += "/";
		return path + hashFileName;
	}
	public static String getDownloadPath(String hashName)
	{
		String path = FileManager.getDownLoadImagePath();
		if (!path.endsWith("/"))
		{
			path += "/";
		}
		return path + hashName;
	}
	
        
	 /**
	  * hashName is passed through as the URL to fetch.
	  */
	 public Boolean downloadIMGFinish(String hashName) throws Exception
	  {
	    Boolean result = Boolean.valueOf(false);
	    result = downloadToDirectory(hashName, FileManager.getDownLoadImagePath());
	    // The listener is set only by the four-argument constructor.
	    if (this.gifCompleteListener != null)
	    {
	      if (result.booleanValue())
	      {
	        File file = new File(Setting.getDownloadPath(FileManager.getDownLoadImagePath(), hashName));
	        FileInputStream stream = new FileInputStream(file);
	        // The stream is not closed here, so the listener owns it and must close it.
	        this.gifCompleteListener.onDownLoadGifSuccess(stream);
	      }
	      else
	      {
	        // A failed download still notifies the listener, with null in place of a stream.
	        this.gifCompleteListener.onDownLoadGifSuccess(null);
	      }
	    }
	    return result;
	  }
	public Boolean downloadThumbFinish(String hashName) throws Exception
	{
		Boolean result = Boolean.valueOf(false);
		result = downloadToDirectory(hashName, FileManager.getVisitImagePath());
		return result;
	}
	
	public Boolean downloadMusicFinish(String hashName) throws Exception
	{
		Boolean result = Boolean.valueOf(false);
		result = downloadToDirectory(hashName, FileManager.getMusicFolderPath());
		return result;
	}
	
	private Boolean downloadToDirectory(String hashName, String path)
	{
		Boolean downloaded = Boolean.valueOf(false);
		File dir = new File(path);
		// Creates the target directory first, so a download into a new folder can open its file.
		if (!dir.exists())
		{
			dir.mkdirs();
		}
		// When Setting.loadNetWorkStatu() returns false, nothing is fetched and the result is
		// false.
		if (Setting.loadNetWorkStatu())
		{
			// Resets the per-instance redirect budget at the start of each top-level download.
			redirectCount = 0;
			downloaded = downloadFromUrl(hashName, path);
		}
		return downloaded;
	}
	 
	int redirectCount = 0;
	 private Boolean downloadFromUrl(String downloadUrl, String path)
	  {
	    Boolean result = Boolean.valueOf(false);
	    String savePath = Setting.getDownloadPath(path, downloadUrl);
	    PrintLog.i("downloadUrl（）", "savePath:" + savePath);
	    File file = new File(savePath);
	    HttpURLConnection con = null;
	    InputStream is = null;
	    OutputStream os = null;
	    try
	    {
	      con = (HttpURLConnection)new URL(downloadUrl).openConnection();
	      if (con != null)
	      {
	        // 40,000 ms (40 s) to connect; getResponseCode below opens the connection.
	        con.setConnectTimeout(40000);
	        PrintLog.i("downloadUrl（）", "con.getResponseCode()==" + con.getResponseCode());
	        if ((con.getResponseCode() == HttpURLConnection.HTTP_MOVED_PERM) || (con.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP))
	        {
	          String location = con.getHeaderField("Location");
	          // The counter goes 1, 2, 3 on the first three redirects, so the fourth redirect
	          // makes it 4 and returns false.
	          if ((location == null) || (TextUtils.isEmpty(location)) || ++this.redirectCount > 3) {
	            return result;
	          }
	          // 跟随重定向下载，其结果作为本次返回值
	          result = downloadFromUrl(location, path);
	          // The recursive call saves under the redirect target's path, so that file is renamed
	          // to this URL's path when the two differ.
	          File redirected = new File(Setting.getDownloadPath(path, location));
	          if (result.booleanValue() && !redirected.equals(file)) {
	            result = Boolean.valueOf(redirected.renameTo(file));
	          }
	        }
	        else if ((con.getResponseCode() == HttpURLConnection.HTTP_OK) || (con.getResponseCode() == HttpURLConnection.HTTP_PARTIAL)) {
	          // getContentLength returns -1 when the server sends no length, and then neither the
	          // reuse check here nor the final length check at the end can pass.
	          long streamLength = con.getContentLength();
	          if ((file.exists()) && (file.isFile()) && (streamLength == file.length()))
	          {
	            // A file whose size already matches the server's length is reused without
	            // downloading; its modified time is refreshed.
	            file.setLastModified(System.currentTimeMillis());
	            PrintLog.i("downloadUrl（）", "已经存在下载文件，文件大小和网络文件大小一致" + streamLength + "==" + file.length());
	            result = Boolean.valueOf(true);
	          }
	          else
	          {
	            if (file.exists())
	            {
	              PrintLog.i("downloadUrl（）", "已经存在下载文件，文件大小和网络文件大小不一致" + streamLength + "==" + file.length());
	              file.delete();
	            }
	            else
	            {
	              PrintLog.i("downloadUrl（）", "不存在下载文件");
	              PrintLog.i("downloadUrl（）", "file.createNewFile()");
	              // An existing file of the wrong size is deleted; otherwise an empty file is
	              // created before the length check below.
	              file.createNewFile();
	            }
	            // When FileUtil.delSortedFiles returns false for the expected length and
	            // directory, nothing is read and the result stays false.
	            if (!FileUtil.delSortedFiles(streamLength, path))
	            {
	              PrintLog.i(TAG, "没有足够的空间下载");
	              result = Boolean.valueOf(false);
	            }
	            else
	            {
	            is = con.getInputStream();
	            byte[] buff = new byte[1024];
	            os = new FileOutputStream(savePath);
	            int len = 0;
	            int length = 0;
	            while ((len = is.read(buff)) != -1)
	            {
	              // length is an int count of bytes written, compared with the header length once
	              // the stream ends.
	              length += len;
	              os.write(buff, 0, len);
	            }
	            PrintLog.i("downloadUrl（）", "streamLength=" + streamLength);
	            PrintLog.i("downloadUrl（）", "length=" + length);
	            // A zero or mismatched length removes the file, so only a complete download
	            // returns true.
	            if ((streamLength == 0L) || (streamLength != length))
	            {
	              if (file.exists()) {
	                file.delete();
	              }
	            }
	            else {
	              result = Boolean.valueOf(true);
	            }
	            }
	          }
	        }
	      }
	    } catch (Exception e)
	    {
	      PrintLog.i("downloadUrl（）", "Exception");
	      // Any exception deletes the partial file and forces false.
	      if (file.exists()) {
	        file.delete();
	      }
	      e.printStackTrace();
	      result = false;
	    }
	    finally
	    {
	      try
	      {
	        if (os != null)
	        {
	          os.flush();
	          os.close();
	        }
	        if (is != null) {
	          is.close();
	        }
	        if (con != null) {
	          con.disconnect();
	        }
	      } catch (Exception is2) {
	        // A failure while closing also deletes the file and forces false, even after a
	        // download that completed.
	        if (file.exists()) {
	          file.delete();
	        }
	        is2.printStackTrace();
	        result = false;
	      }
	    }
	    return result;
	  }
	 private IGetGifComplete gifCompleteListener = null;
	 public String localSavePath = null;
	 public String url = null;
}
