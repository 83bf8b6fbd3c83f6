package com.lannedex.yibang.base;

import com.lannedex.yibang.base.app.OSSUpload;

/**
 * Upload entry of the older screens: hands the file to OSSUpload and reports through UploadCallback.
 */
public class ImageUploader {

    public interface UploadCallback {
        void onImageUploaded(String name, String localUrl, String url);

        void onImageUploadFailed(String name, String localUrl, String error);
    }

    public static class Initializer {
        public static void init() {
            // Called only to create the manager before the first upload; start does the same
            // through init.
            OSSUpload.OSSUploadManager.getInstance();
        }

        public static void start() {
            init();
        }
    }

    public static void upload(String name, String localUrl, String uploadFile, final UploadCallback callback) {
        OSSUpload.OSSUploadManager.getInstance().upload(name, localUrl, uploadFile, new OSSUpload.OnFileUploadListener() {
            @Override
            public void onUploadSuccess(String objectKey, String localFile, String accessUrl) {
                // With a null callback the upload still runs, and its result is dropped.
                if (callback != null) {
                    callback.onImageUploaded(objectKey, localFile, accessUrl);
                }
            }

            @Override
            public void onUploadFailure(String objectKey, String localFile, String accessUrl) {
                if (callback != null) {
                    // The manager's third argument is not passed on; the error handed to the
                    // callback is always the fixed "上传失败" text.
                    callback.onImageUploadFailed(objectKey, localFile, "上传失败");
                }
            }
        });
    }
}
