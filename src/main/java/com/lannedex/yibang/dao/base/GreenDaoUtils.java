/*
 * Context wrapper that moves database files from the app's private directory to a folder under the
 * path returned by FileUtils.getStoragePath. getDatabasePath builds
 * <storage>/database/yibang/<name>, creating both directory levels and an empty file when missing.
 * Both openOrCreateDatabase overrides open whatever file that method returns. For the name
 * yibang.db the result is <storage>/database/yibang/yibang.db.
 */
package com.lannedex.yibang.dao.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.lannedex.yibang.utils.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * 指定数据库所在位置
 */
public class GreenDaoUtils extends ContextWrapper {

    private Context context;
    private String dirName = "yibang";

    public GreenDaoUtils(Context base) {
        super(base);
        context = base;
    }


    @Override
    public File getDatabasePath(String name) {
        File file = null;
        String sdPath = FileUtils.getStoragePath(this, null) + File.separator + "database" + File.separator;
        if (TextUtils.isEmpty(sdPath)) {
            Log.e("SD卡管理：", "SD卡不存在，请加载SD卡");
        } else {
            //创建目录
            File dir = new File(sdPath);
            if (!dir.exists()) {
                boolean mkFls = dir.mkdirs();// 创建数据库文件夹
            }
            sdPath = dir.getPath() + File.separator + dirName;
            String dbFilepath = sdPath + File.separator + name;
            //创建目录
            File dbDir = new File(sdPath);
            if (!dbDir.exists()) {
                boolean mkFls = dbDir.mkdirs();// 创建数据库文件夹
            }
            // The file counts as ready if it already exists or if createNewFile succeeds.
            boolean isFileCreateSuccess = false;
            //数据库文件是否创建成功
            file = new File(dbFilepath);
            if (!file.exists()) {
                try {
                    isFileCreateSuccess = file.createNewFile();//创建文件
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                isFileCreateSuccess = true;
            }

            if (isFileCreateSuccess) {
            } else {
                // If the file could not be created, this falls back to the wrapped context's
                // default database path.
                file = super.getDatabasePath(name);
            }

        }
        return file;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // The mode flags are ignored, and the database is opened directly at the redirected path.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // The errorHandler is not passed on, so SQLite's default corruption handling applies.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }
}
