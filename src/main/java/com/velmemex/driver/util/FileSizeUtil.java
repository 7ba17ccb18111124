package com.velmemex.driver.util;

import java.io.File;

public class FileSizeUtil {
    /**
     * Size of a file, or of all files under a directory, in the unit sizeType names
     * (1 B, 2 KB, 3 MB, 4 GB). A missing path counts as 0.
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long size = getSize(new File(filePath));
        switch (sizeType) {
            case 2:
                return size / 1024d;
            case 3:
                return size / (1024d * 1024);
            case 4:
                return size / (1024d * 1024 * 1024);
            default:
                return size;
        }
    }

    private static long getSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }
}
