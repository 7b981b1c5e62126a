/*
 * Converts image data into Android bitmaps and image files. It decodes base64 strings that may
 * carry a JPEG or BMP data-URI header, downsamples photos on disk, corrects their EXIF rotation
 * and crops bitmaps to a circle. compressImage chains the file helpers in order: getSmallBitmap
 * decodes a reduced copy, getRotateAngle reads the orientation tag, setRotateAngle turns the
 * pixels, and the result is written as a JPEG beside the source. All methods are static and keep
 * no state.
 */
package com.common.client.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.ExifInterface;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    public static Bitmap getImagePhoto(String response) {
        Bitmap bitmap = null;
        byte[] input;
        if (StringUtil.isVale(response)) {
            try {
                Log.i("setImagePhoto", response);
                // Restores '+' characters that form or URL encoding turns into spaces; without
                // this the decoded bytes would be wrong.
                response = response.replace(" ", "+");
                // The data-URI header is stripped only when present; otherwise the whole string is
                // treated as raw base64. A bad base64 string throws and is caught below, and
                // undecodable bytes make decodeByteArray return null, so either way the method
                // returns null rather than throwing.
                if (response.indexOf("data:image/jpeg;base64,") == -1) {
                    input = Base64.decode(response, Base64.DEFAULT);
                } else {
                    input = Base64.decode(response.substring("data:image/jpeg;base64,".length()), Base64.DEFAULT);
                }
                Log.i("setImagePhoto", "input===" + input.length);
                bitmap = BitmapFactory.decodeByteArray(input, 0, input.length);
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("setImagePhoto", "Exception==" + e.getMessage());
            }
        }
        return bitmap;
    }

    public static Bitmap getImageBMPPhoto(String response) {
        Bitmap origBitmap;
        byte[] input;
        if (StringUtil.isVale(response)) {
            try {
                Log.i("setImagePhoto", response);
                response = response.replace(" ", "+");
                // Same flow as getImagePhoto but with the BMP header. It returns null on input
                // that StringUtil.isVale rejects or on any exception.
                if (response.indexOf("data:image/bmp;base64,") == -1) {
                    input = Base64.decode(response, Base64.DEFAULT);
                } else {
                    input = Base64.decode(response.substring("data:image/bmp;base64,".length()), Base64.DEFAULT);
                }
                Log.i("setImagePhoto", "input===" + input.length);
                origBitmap = BitmapFactory.decodeByteArray(input, 0, input.length);
                if (origBitmap != null) {
                    Log.i("setImagePhoto", "bitmap ！=null");
                    return origBitmap;
                } else {
                    Log.i("setImagePhoto", "Exception==bitmap==null");
                    return BitmapFactory.decodeByteArray(input, 0, input.length);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("setImagePhoto", "Exception==" + e.getMessage());
                return null;
            }
        }
        return null;
    }

    public static String compressImage(String urlStr) {
        File file = new File(urlStr);
        String templsstr = "templs_";
        // The output goes in the same folder with the name prefixed by templs_, so /x/photo.jpg
        // becomes /x/templs_photo.jpg. An existing file of that name is overwritten.
        File paths = new File(file.getParent(), templsstr + file.getName());
        String urlReal = paths.getPath();
        Log.i("URLs", paths.getParent() + "----" + paths.getName());

        Bitmap temp = getSmallBitmap(urlStr);
        int degree = getRotateAngle(urlStr);

        //优化旋转角度
        if (degree != 0) {
            // Rotation is applied after downsampling, so it works on the smaller bitmap.
            temp = setRotateAngle(degree, temp);
        }

        try {
            if (!paths.exists()) {
                paths.getParentFile().mkdirs();
            }
            FileOutputStream out = new FileOutputStream(paths);
            // Quality 100 keeps JPEG loss low; the size reduction comes from the sampling in
            // getSmallBitmap.
            temp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            return paths.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urlReal;
    }

    public static Bitmap getSmallBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight without allocating pixels. The second
        // pass decodes with the sample size computed from them, here against a 480x800 target.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // The sample size stays 1 unless either side exceeds its target.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // The smaller of the two rounded ratios wins. For example, 1080x1920 against 480x800
            // gives width 2.25→2 and height 2.4→2, so 2; 3000x4000 gives width 6.25→6 and height
            // 5, so 5.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    public static Bitmap setRotateAngle(int angle, Bitmap temp) {
        if (temp != null) {
            Matrix m = new Matrix();
            m.postRotate(angle);
            // createBitmap with the matrix returns a new bitmap sized to the rotated bounds, so a
            // 90 or 270 degree turn swaps width and height; filtering smooths the resampled
            // pixels. A null input is returned unchanged.
            temp = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight(), m, true);
        }
        return temp;
    }

    public static Bitmap createCircleImage(Bitmap bitmap) {
        int width;
        // The shorter side becomes the circle's diameter. Because the source is drawn at 0,0, a
        // 300x200 bitmap yields a 200x200 circle cut from its left part.
        if (bitmap.getWidth() < bitmap.getHeight()) {
            width = bitmap.getWidth();
        } else {
            width = bitmap.getHeight();
        }

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Bitmap output = Bitmap.createBitmap(width,
                width, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);
        canvas.drawCircle(width / 2, width / 2, width / 2,
                paint);

        // SRC_IN keeps source pixels only where the circle drawn just before is opaque, so the
        // circle must be drawn before the bitmap.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, 0, 0, paint);

        return output;
    }

    public static int getRotateAngle(String path) {
        int angle = 0;
        try {
            ExifInterface ei = new ExifInterface(path);
            // A missing tag defaults to normal, giving 0. Only the three pure rotations map to
            // angles; mirrored orientations and an IOException while reading also give 0.
            int ori = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                default:
                    angle = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return angle;
    }
}
