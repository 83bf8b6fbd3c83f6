package com.lannedex.yibang.bean.http;

import java.io.Serializable;

/**
 * A downloaded file, as the download broadcasts carry it in "fileInfo".
 */
public class FileInfo implements Serializable {

    private String fileName;

    public String getFileName() {
        return fileName;
    }
}
