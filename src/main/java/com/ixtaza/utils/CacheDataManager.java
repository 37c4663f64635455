/*
 * Measures and deletes the app's internal cache directory, and also its external cache directory
 * when external storage reports mounted. getCacheSize adds up file lengths recursively through
 * getDirSize and returns the total bytes as a plain decimal string. clearCache walks the same two
 * directories through deleteDir.
 */
package com.ixtaza.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 功能：缓存管理工具类
 */
public class CacheDataManager {

  /**
   * No unit or grouping is added, so 2048 becomes "2048".
   */
  public static String formatLong(long size) {
    return "" + size;
  }

  /**
   * 获取缓存大小
   */
  public static String getCacheSize(Context context) throws Exception {
    // 内部缓存目录与外部缓存目录
    long cacheSize = getDirSize(context.getCacheDir());
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      cacheSize += getDirSize(context.getExternalCacheDir());
    }
    return formatLong(cacheSize);
  }

  /**
   * 清除缓存
   */
  public static void clearCache(Context context) {
    deleteDir(context.getCacheDir());
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      deleteDir(context.getExternalCacheDir());
    }
  }

  /**
   * 递归删除文件夹
   */
  public static boolean deleteDir(File dir) {
    if (dir != null && dir.isDirectory()) {
      // Children are deleted depth-first so each directory is empty before its own delete, and the
      // first failure stops the walk and returns false.
      for (String child : dir.list()) {
        if (!deleteDir(new File(dir, child))) {
          return false;
        }
      }
    }
    // A plain file skips the loop and is deleted directly, and a null argument returns false.
    return dir != null && dir.delete();
  }

  /**
   * 获取目录大小 递归获取多级目录
   */
  public static long getDirSize(File dir) throws Exception {
    long size = 0;
    try {
      File currentFiles[] = dir.listFiles();
      for (int i = 0; i < currentFiles.length; i++) {
        if (currentFiles[i].isDirectory()) {
          size += getDirSize(currentFiles[i]);
        } else {
          size += currentFiles[i].length();
        }
      }

    } catch (Exception err) {
      // Any error, including listFiles on a null directory, is printed here, and the size counted
      // so far is returned instead of throwing.
      err.printStackTrace();
    }
    return size;
  }

}
