/*
 * Stand-in for the lzy ImagePicker's ImageGridActivity. The device's gallery is a device, so this
 * activity answers at once: the newest image files of the public Pictures folder, up to the picker's
 * select limit, as ArrayList<ImageItem> under EXTRA_RESULT_ITEMS with RESULT_CODE_ITEMS; or
 * RESULT_CANCELED when there are none.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ImageGridActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<ImageItem> items = new ArrayList<>();
        for (File file : newestImages()) {
            if (items.size() >= ImagePicker.getInstance().getSelectLimit()) {
                break;
            }
            ImageItem item = new ImageItem();
            item.path = file.getAbsolutePath();
            items.add(item);
        }
        if (items.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
            setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        }
        finish();
    }

    private static List<File> newestImages() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = dir.listFiles();
        List<File> images = new ArrayList<>();
        if (files == null) {
            return images;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp"))) {
                images.add(file);
            }
        }
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return images;
    }
}
