package com.velmemex.driver.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSizeUtil {

    /**
     * Writes a JPEG copy of the image at srcPath, at the given quality, to the app's cache dir
     * under fileName and returns its path. The source file is left as it is. A source that cannot
     * be read as an image throws FileNotFoundException, and the caller then keeps the source path.
     */
    public static String compressNoteImage(Context context, String srcPath, String fileName, int quality)
            throws FileNotFoundException {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            throw new FileNotFoundException(srcPath);
        }
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        File outFile = new File(dir, fileName);
        FileOutputStream out = new FileOutputStream(outFile);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            bitmap.recycle();
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return outFile.getPath();
    }
}
