/*
 * Shrinks an image file to fit within 612 by 816 pixels by power-of-two subsampling and writes it
 * as JPEG into an images folder in the app cache.
 */
package com.obdevio.app.utils.imageuplod;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Compressor {

    private static final int MAX_WIDTH = 612;
    private static final int MAX_HEIGHT = 816;

    private final Context context;

    private Compressor(Context context) {
        this.context = context;
    }

    public static Compressor getDefault(Context context) {
        return new Compressor(context);
    }

    // Writes a smaller JPEG copy into the cache; returns the original file if that fails.
    public File compressToFile(File file) {
        if (!file.isFile()) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        // Doubles the sample size until both scaled sides fit; e.g. 2448x3264 goes 1, 2, 4 and
        // stops at 612x816.
        while (options.outWidth / options.inSampleSize > MAX_WIDTH || options.outHeight / options.inSampleSize > MAX_HEIGHT) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // Null when the file is not a decodable image, in which case the input is returned.
        if (bitmap == null) {
            return file;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Keeps the base name and forces .jpg, so photo.png becomes images/photo.jpg; files
        // sharing a base name overwrite the same output.
        File out = new File(new File(context.getCacheDir(), "images"), (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
        } catch (IOException e) {
            return file;
        }
        return out;
    }
}
