/*
 * Reads a whole file into a byte array, writes a byte array to a path after creating its parent
 * directory, and tests whether a path exists. Failures are logged and reported through return
 * values rather than thrown.
 */
package cn.org.bjca.client.utils;

import bjca.org.util.LoggerUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtil {

    public byte[] readFile(String file_path) {
        BufferedInputStream bins = null;
        byte[] bfile = null;
        try {
            String path = file_path;
            bins = new BufferedInputStream(new FileInputStream(path), 1024);
            // For a freshly opened file stream, available() gives the remaining file size, and the
            // file is read with a single read call. An empty file leaves bfile null, so the caller
            // gets null just as on an error.
            if (bins.available() > 0) {
                bfile = new byte[bins.available()];
                bins.read(bfile);
            }
            return bfile;

        } catch (Exception e) {
            LoggerUtil.errorlog("Exception in reading file", e);
            LoggerUtil.debuglog("Exception in reading file");
            return null;
        } finally {
            try {
                if (bins != null) {
                    bins.close();
                    bins = null;
                }
            } catch (Exception e) {
                LoggerUtil.errorlog("Exception in closed read file IO", e);
                LoggerUtil.debuglog("Exception in closed read file IO", e);
            }

        }
    }

    public int writeFile(byte[] bContent, String filePath) {
        BufferedOutputStream bouts = null;
        int result = 1;
        try {
            //如果文件路径不存在 需要创建对应的路径
            int index1 = filePath.lastIndexOf("/");
            int index2 = filePath.lastIndexOf("\\");
            if (index1 != -1) {
                String path1 = filePath.substring(0, index1);
                File dir1 = new File(path1);
                if (!dir1.exists()) {
                    dir1.mkdir();
                }
            }
            if (index2 != -1) {
                String path2 = filePath.substring(0, index2);
                File dir2 = new File(path2);
                if (!dir2.exists()) {
                    dir2.mkdir();
                }
            }

            bouts = new BufferedOutputStream(new FileOutputStream(filePath), 1024);
            bouts.write(bContent);
            // 0 means the bytes were written. result stays 1 for any exception before this point.
            result = 0;
        } catch (Exception e) {
            LoggerUtil.errorlog("Exception in writing file", e);
            LoggerUtil.debuglog("Exception in writing file");

        } finally {
            try {
                if (bouts != null) {
                    bouts.close();
                    bouts = null;
                }
            } catch (Exception ioe) {
                LoggerUtil.errorlog("Exception in closing writing file IO", ioe);
                LoggerUtil.debuglog("Exception in closing writing file IO", ioe);
            }
        }
        return result;
    }

    public boolean checkFilePath(String filePath) {
        // null gives false rather than a NullPointerException. Otherwise the result is
        // File.exists.
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        } else {
            return true;
        }
    }
}
