/*
 * Debug helpers for camera and render output. They write a raw frame to the external storage root
 * and read it back with caching, compress camera preview data to JPEG, and read the current GL
 * framebuffer into a bitmap. Each image is passed to ARServiceControl.saveBitmap under a fixed
 * file name.
 */
package com.alibaba.ailabs.ar.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Environment;

import com.alibaba.ailabs.ar.service.ARServiceControl;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;
import java.nio.channels.FileChannel;

import javax.microedition.khronos.opengles.GL10;

public class FileUtils {
    /**
     * Filled by the first getFrame call and never reset, so frames written later by
     * createFileWithByte are not seen by getFrame.
     */
    private static byte[] frame = null;
    private final static String fileName = "yuv.frame";

    /**
     * Deletes any existing file and rewrites it in the external storage root. toByteArray reads
     * the same file from that root.
     */
    public static void createFileWithByte(byte[] bytes) {

        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bytes);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static byte[] getFrame() throws IOException {
        if (frame == null) {
            frame = FileUtils.toByteArray();
        }
        return frame;
    }

    private static byte[] toByteArray() throws IOException {
        FileChannel fc = null;
        try {
            fc = new RandomAccessFile(new File(Environment.getExternalStorageDirectory(), fileName), "r").getChannel();
            // The file is mapped read-only and copied into an array sized from fc.size(), so the
            // result holds the whole file; an empty file gives an empty array.
            MappedByteBuffer byteBuffer = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size()).load();
            System.out.println(byteBuffer.isLoaded());
            byte[] result = new byte[(int) fc.size()];
            if (byteBuffer.remaining() > 0) {
                byteBuffer.get(result, 0, byteBuffer.remaining());
            }
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (fc != null) {
                    fc.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void savePreview(byte[] data,Camera camera){
        Camera.Parameters parameters = camera.getParameters();
        int width = parameters.getPreviewSize().width;  //宽度
        int height = parameters.getPreviewSize().height;    //高度
        int format = parameters.getPreviewFormat();     //图像格式
        // YuvImage accepts only NV21 and YUY2, so a camera with another preview format makes this
        // throw. JPEG quality is fixed at 50.
        YuvImage image = new YuvImage(data, format, width, height, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();// 字节流
        image.compressToJpeg(new Rect(0, 0, width, height), 50, stream);//得到图集
        byte[] temp = stream.toByteArray();
        Bitmap map = BitmapFactory.decodeByteArray(temp, 0, temp.length);
        ARServiceControl.getInstance().saveBitmap(map,"previewData-new.jpg");
    }

    public static void savePreview(byte[] data,String name){
        if (data != null) {
            // Assumes an NV21 800x600 frame, which needs 800*600 luma bytes plus half that again
            // for chroma, 720000 bytes in all.
            YuvImage image = new YuvImage(data, ImageFormat.NV21, 800, 600, null);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();// 字节流
            image.compressToJpeg(new Rect(0, 0, 800, 600), 50, stream);//得到图集
            byte[] temp = stream.toByteArray();
            Bitmap map = BitmapFactory.decodeByteArray(temp, 0, temp.length);
            ARServiceControl.getInstance().saveBitmap(map,"previewData-"+name+".jpg");
        }
    }

    /**
     * glReadPixels reads from the GL context current on the calling thread, so this must run on
     * the thread that owns it.
     */
    public static void screenshot(GL10 gl,int w,int h){
        int screenshotSize = w * h;
        // Four bytes per RGBA pixel, so a 1080x1920 view needs 8294400 bytes.
        ByteBuffer bb = ByteBuffer.allocateDirect(screenshotSize * 4);
        bb.order(ByteOrder.nativeOrder());
        gl.glReadPixels(0, 0, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, bb);
        int pixelsBuffer[] = new int[screenshotSize];
        // On a little-endian device, RGBA bytes read as ints come out as 0xAABBGGRR. setPixels
        // expects 0xAARRGGBB, so red and blue end up swapped in the bitmap.
        bb.asIntBuffer().get(pixelsBuffer);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        // GL rows start at the bottom, so starting at the last row with a stride of -w flips the
        // image. With w=2 and h=3, bitmap row 0 takes ints 4-5, row 1 takes ints 2-3 and row 2
        // takes ints 0-1.
        bitmap.setPixels(pixelsBuffer, screenshotSize-w, -w, 0, 0, w, h);

        short sBuffer[] = new short[screenshotSize];
        ShortBuffer sb = ShortBuffer.wrap(sBuffer);
        bitmap.copyPixelsToBuffer(sb);

//Making created bitmap (from OpenGL points) compatible with Android bitmap
        for (int i = 0; i < screenshotSize; ++i) {
            short v = sBuffer[i];
            // Swaps the 5-bit fields in bits 0-4 and 11-15 and keeps the 6-bit green in bits 5-10,
            // which undoes the red/blue swap.
            sBuffer[i] = (short) (((v&0x1f) << 11) | (v&0x7e0) | ((v&0xf800) >> 11));
        }
        // copyPixelsToBuffer left the position at the end; rewinding lets copyPixelsFromBuffer
        // read from the start.
        sb.rewind();
        bitmap.copyPixelsFromBuffer(sb);
        ARServiceControl.getInstance().saveBitmap(bitmap,"screenshot-new.jpg");
    }

}
