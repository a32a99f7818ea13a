// Stand-in for RapidView's FileUtil: deletes a file, or a folder with everything in it.
package com.tencent.rapidview.utils;

import java.io.File;

public class FileUtil {
    /** @return true when nothing is left at the path */
    public static boolean deleteFileOrDir(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
