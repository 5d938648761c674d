/*
 * Static helpers for a timestamp string, for rendering a Drawable into an image file, and for
 * publishing that file to the gallery. A non-null result of drawableToFile can be passed straight
 * to savePicture.
 */
package com.zq.civil_servant.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyUtils {

    //当前时间，如 2021-06-01 12:30
    public static String getDisplayData() {
        // A fresh SimpleDateFormat on each call keeps calls from different threads independent.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }

    /**
     * 把 drawable 画成图片写入 path，写不了时返回 null
     */
    public static File drawableToFile(Drawable drawable, String path, Bitmap.CompressFormat format) {
        try {
            // Drawables with no intrinsic size report -1, so each side is clamped to at least 1 to
            // keep createBitmap from throwing.
            int width = Math.max(drawable.getIntrinsicWidth(), 1);
            int height = Math.max(drawable.getIntrinsicHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw, since a drawable paints only inside them.
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            File file = new File(path);
            FileOutputStream out = new FileOutputStream(file);
            // A false compress result or any exception, such as a missing folder, gives null
            // instead of the file.
            boolean saved = bitmap.compress(format, 100, out);
            out.close();
            return saved ? file : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 把图片加入相册并通知媒体库
     */
    public static void savePicture(Context context, File file) {
        try {
            // An insert failure is only printed, so the scan broadcast below still runs.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
