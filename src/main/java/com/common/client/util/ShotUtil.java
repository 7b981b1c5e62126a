/*
 * Turns a view's drawing cache into a JPEG under DCIM/ezhucloud on external storage, named by the
 * current millisecond time. viewShot grabs the bitmap and hands it to saveToSD, which builds the
 * path and prepares the folder and file, then calls compressAndGenImage to encode and write the
 * bytes on the same thread before the listener hears of it. getSavePath only computes such a path,
 * and the two-argument compressAndGenImage writes at a fixed quality and passes errors to the
 * caller.
 */
package com.common.client.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.common.client.impl.OnClickLisetener;
import com.common.client.model.BaseBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Activity 或某个view截图保存到本地
 * <p>
 */
public class ShotUtil {

    /**
     * Filled with System.currentTimeMillis(), so two saves in the same millisecond share a name
     * and the later one overwrites the earlier.
     */
    public final static String IMAGE_FILE_NAME_TEMPLATE = "Image_%s.jpg";
    public final static String IMAGE_FILE_PATH_TEMPLATE = "%s/%s";

    /**
     * A null view or a null drawing cache returns silently, and the listener is not called.
     * A maxSizeKb of 0 means a single pass at quality 100.
     */
    public static void viewShot(Context context, View mView, OnClickLisetener<BaseBean> onClickLisetener) {

        if (mView == null) {
            return;
        }
        Log.i("screenshot","viewShot");
        //把view转化为bitmap
        mView.setDrawingCacheEnabled(true);

        // The cached bitmap can be null, for example when the view has zero width or height.
        Bitmap bitmap = mView.getDrawingCache();
        if (bitmap == null) {
            return;
        }
        // The returned path is dropped here, so the listener is the only sign that the file was
        // written.
        saveToSD(bitmap, 0, onClickLisetener);
    }

    public static String getSavePath() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.i("screenshot","getExternalStorageState");
            // 1.生成本地图片文件名
            String fileName = String.format(IMAGE_FILE_NAME_TEMPLATE, System.currentTimeMillis());
            // 2.获取下载目录，若没有就新建一个
            String dirPath = getSaveDir();
            File dirFile = new File(dirPath);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            // 3.拼接本地图片文件路径
            String filePath = String.format(IMAGE_FILE_PATH_TEMPLATE, dirPath, fileName);
            // Only the folder is created; no file exists at this path yet.
            return filePath;
        }
        // Without mounted external storage the result is an empty string and no folder is made.
        return "";
    }

    /**
     * 保存到本地 ,并且返回文件路径
     *
     * @param bitmap
     */
    public static String saveToSD(Bitmap bitmap, int maxSizeKb, OnClickLisetener<BaseBean> onClickLisetener) {
        if (bitmap == null) {
            return "";
        }
        Log.i("screenshot","saveToSD");
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            long time = System.currentTimeMillis();
            // 1.生成本地图片文件名
            String fileName = String.format(IMAGE_FILE_NAME_TEMPLATE, time);
            // 2.获取下载目录
            String dirPath = getSaveDir();
            // mkdirs does nothing when the folder already exists, and its result is not checked.
            new File(dirPath).mkdirs();
            // 3.新建本地图片文件
            String filePath = String.format(IMAGE_FILE_PATH_TEMPLATE, dirPath, fileName);
            Log.i("screenshot","filePath=="+filePath);
            File file = new File(filePath);
            if (!file.exists()) {
                try {
                    // A failure here is only printed; the FileOutputStream opened later creates
                    // the file itself if it is still missing.
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The write finishes before the path is returned, and the path is returned even when
            // an IOException was swallowed inside.
            compressAndGenImage(bitmap, filePath, maxSizeKb, onClickLisetener);

            return filePath;
        }
        return "";
    }

    /**
     * 压缩图片
     *
     * @param image
     * @param outPath
     * @param maxSizeKb
     */
    public static void compressAndGenImage(Bitmap image, String outPath, int maxSizeKb, OnClickLisetener<BaseBean> onClickLisetener) {
        // Quality starts at 100 and drops by 10 until the output fits maxSizeKb. For example, 350 KB
        // at quality 100 with a cap of 200 tries 90, then 80, and so on.
        Log.i("screenshot", "compressAndGenImage");
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();

            int quality = 100;
            // Store the bitmap into output stream(no compress)
            image.compress(Bitmap.CompressFormat.JPEG, quality, os);
            // Compress by loop
            if (maxSizeKb != 0) {
                // Sizes count whole kilobytes by integer division: 204,799 bytes counts as 199 KB
                // and passes a 199 KB cap.
                while (os.toByteArray().length / 1024 > maxSizeKb) {
                    // Clean up os
                    os.reset();
                    // interval 10
                    quality -= 10;
                    image.compress(Bitmap.CompressFormat.JPEG, quality, os);
                }
            }

            // Generate compressed image file
            try (FileOutputStream fos = new FileOutputStream(outPath)) {
                fos.write(os.toByteArray());
                fos.flush();
            }
            Log.i("screenshot", "flush");
            // The listener runs only after a successful write; after an IOException it is skipped.
            if (onClickLisetener != null) {
                onClickLisetener.onClicked(1, 1, null, false);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes once at quality 70 with no size cap or listener, and lets an IOException reach the
     * caller.
     */
    public static void compressAndGenImage(Bitmap image, String outPath) throws IOException {
        Log.i("screenshot", "outPath==" + outPath);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // 质量压缩方法，这里质量为70，把压缩后的数据存放到os中
        image.compress(Bitmap.CompressFormat.JPEG, 70, os);
        // Generate compressed image file
        try (FileOutputStream fos = new FileOutputStream(outPath)) {
            fos.write(os.toByteArray());
            fos.flush();
        }
        Log.i("screenshot", "flush==" + outPath);
    }

    /**
     * 获取下载目录
     *
     * @return
     */
    public static String getSaveDir() {
        // Joins the external storage root, DCIM and ezhucloud with the platform separator; the
        // folder is not created here.
        String dir = new StringBuffer().append(Environment.getExternalStorageDirectory())
                .append(File.separator).append("DCIM").append(File.separator).append("ezhucloud").toString();
        return dir;
    }

}
