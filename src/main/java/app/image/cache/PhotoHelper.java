/*
 * Starts the system gallery picker, camera and crop activities for results, using request codes
 * 1204, 5020 and 2010, and recompresses a Bitmap toward a 20 KB JPEG. Capture writes to a fixed
 * content URI. getTempPicFile builds a file of the same name under the PhotoPaths directory.
 * cropImage stores its timestamped target path in the static cropOutFile before launching. Every
 * launcher casts the Context to Activity, so callers must pass an Activity.
 */
package app.image.cache;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import cn.quaveza.mms.PhotoPaths;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 拍照工具类
 **/
public final class PhotoHelper {
    private static final String TAG = PhotoHelper.class.getSimpleName();

    /**
     * 相机目录
     */
    public static String cameraDir = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";

    /**
     * 裁剪图片目标位置
     */
    public static String cropOutFile;

    /**
     * 临时图片交给相机和裁剪时的地址（由 PhotoProvider 提供）
     */
    public static final Uri TEMP_PIC_URI = Uri.parse("content://com.renverix.commhelper.photo/camera_temppic.jpg");

    /**
     * 生成裁剪以后图片名字
     */
    private static String createCropFileName() {
        Date date = new Date(System.currentTimeMillis());
        //图像命名方式：Crop_日期_时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("'Crop'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * 裁剪图片
     */
    public static void cropImage(Context context, Uri FileUri) {
        try {
            // The path is recorded in a static field, not passed in the intent, so only code that
            // reads cropOutFile after the result learns it.
            cropOutFile = cameraDir + createCropFileName();

            LogUtils.d(TAG, "启动裁剪图片============mCropOutFile=" + cropOutFile);
            LogUtils.d(TAG, "启动裁剪图片============MMSImagePath.fileStore =" + cameraDir);
            // This calls createCropFileName a second time, so the logged name can differ from
            // cropOutFile if the clock passes a second boundary in between.
            LogUtils.d(TAG, "启动裁剪图片============getCropPhotoFileName()=" + createCropFileName());
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(FileUri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 376);
            intent.putExtra("noFaceDetection", true); // no face detection
            // return-data asks the crop activity to put the 300x376 result into the result intent
            // itself.
            intent.putExtra("return-data", true);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ((Activity) context).startActivityForResult(intent, 2010);
        } catch (Exception e) {
            // Failures are only printed, including a missing crop handler or a ClassCastException
            // from a non-Activity context, so the caller gets no result and no error.
            e.printStackTrace();
        }
    }

    /**
     * 从相册中选择图片
     */
    public static void pickImage(Context context) {
        boolean isSdCardAvailable = isSdCardAvailable();
        // When storage is not mounted, isSdCardAvailable has already shown a toast, so no picker
        // starts and no result code arrives.
        if (isSdCardAvailable) {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            intent.setType("image/*");
            ((Activity) context).startActivityForResult(intent, 1204);
        }
    }

    /**
     * <b>开启拍照</b><br>
     */
    public static void capturePhoto(Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes its picture to this URI instead of returning a
        // thumbnail in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, TEMP_PIC_URI);
        ((Activity) context).startActivityForResult(intent, 5020);
    }

    /**
     * 返回的是临时图片路径
     *
     * @return File
     */
    public static File getTempPicFile(Context context) {
        return new File(PhotoPaths.getPhotoDir(context), "camera_temppic.jpg");
    }

    /**
     * 判断SD卡是否可用，如不可用则弹出吐司提示用户
     */
    public static boolean isSdCardAvailable() {
        // Only MEDIA_MOUNTED counts, so read-only or absent storage both show the toast and return
        // false.
        boolean isExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (!isExist) {
            ToastUtil2.showLong(R.string.toast_SDcardError);
            return false;
        }
        return true;
    }

    /**
     * 将Bitmap 图片压缩到20KB以内
     */
    @SuppressLint("NewApi")
    public static Bitmap compressBitmap(Bitmap bitmap) {
        int quality = 100;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        Log.e("test", "原始大小" + baos.toByteArray().length);

        // Integer division means the loop stops once the size is under 20480 bytes. For example,
        // 20479 bytes gives 19, but 20480 gives 20, which still ends the loop.
        while (baos.toByteArray().length / 1024 > 20) {

            Log.e("test", "压缩一次!");
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // quality must not go below 0
            if (quality <= 0) {
                break;
            }
        }
        Log.e("test", "压缩后大小" + baos.toByteArray().length);

        // The decoded Bitmap keeps the original pixel dimensions; only JPEG quality was lowered,
        // so its memory size is not limited to 20 KB.
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(bais, null, null);
    }
}
