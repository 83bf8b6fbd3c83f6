/*
 * Runs a camera-frame pipeline with one worker thread. prepare copies each NV21 preview frame into
 * a pooled buffer and wakes the thread executing run. run crops and optionally downsamples the
 * frame, posts it to the tracking service and the QR decoder, collects the service's 2D, 3D and
 * recognition results, and queues a Frame for getFrame. Both queues are trimmed so stale frames
 * give way to the newest. lock guards the pools and the wait/notify hand-off, and an interrupt
 * ends run through clear, which destroys the pools.
 */
package com.alibaba.ailabs.ar.core;

import com.alibaba.ailabs.ar.activity.ArApplication;
import com.alibaba.ailabs.ar.result.track.TrackResult;
import com.alibaba.ailabs.ar.result.track3d.AIRRecognizeResult;
import com.alibaba.ailabs.ar.result.track3d.Track3DResult;
import com.alibaba.ailabs.ar.service.ARServiceControl;
import com.alibaba.ailabs.ar.utils.ArLog;
import com.alibaba.ailabs.ar.utils.FPSUtil;
import com.taobao.tbarmagic.nativeWrapper.DetectedObject;

import java.util.concurrent.ConcurrentLinkedQueue;

public class TrackRunnable implements Runnable {

    private static final String TAG = TrackRunnable.class.getSimpleName();
    /**
     * Shared service singleton that receives every cropped frame and supplies all tracking and
     * recognition results.
     */
    private ARServiceControl serviceControl = ARServiceControl
        .getInstance();
    /**
     * Raw frames copied in by prepare, waiting for the worker thread.
     */
    private ConcurrentLinkedQueue<byte[]> inputQueue = new ConcurrentLinkedQueue();
    /**
     * Finished frames waiting for getFrame.
     */
    private ConcurrentLinkedQueue<Frame> outputQueue = new ConcurrentLinkedQueue();
    /**
     * Running count of input frames discarded by prepare; it is only logged.
     */
    private int dropFrame = 0;
    /**
     * Passed to postTask with each frame and recomputed after it, so the detection outcome of one
     * frame decides the flag sent with the next frame.
     */
    private boolean enableARTracking = true;
    //线程同步锁
    private Object lock = null;
    /**
     * Set by pause. While true, run neither posts frames nor runs detection, but it still emits
     * Frames carrying whatever results the service returns.
     */
    private boolean stopTracking = false;

    /**
     * Enables AIR detection, which runs only when the service has no 2D track result.
     */
    public boolean switch3D = true;
    /**
     * When true, every cropped frame is also posted to the QR code decoder.
     */
    public boolean switchQRC = true;
    /**
     * When true, the service's Chladni result is forwarded to ChladniCode on every frame.
     */
    public boolean switchChladniCode = false;

    private int cropX = 0;
    private int cropY = 0;
    private int cropWidth = 0;
    private int cropHeight = 0;
    /**
     * Sampling step for downsampling; 1 or less keeps the crop at full resolution.
     */
    private int deflateRatio = 1;
    private int cameraWidth = 0;
    private int cameraHeight = 0;
    /**
     * Allocated lazily on the first crop and sized from the crop parameters in effect at that
     * moment.
     */
    private byte[] cropFrame = null;
    private byte[] cropDefalteFrame = null;

    //final crop and deflate data
    private byte[] finalFrame = null;

    /**
     * Two buffers per pool, sized by the first frame that reaches prepare.
     */
    private ByteArrayPool inputPool = new ByteArrayPool(2);
    private ByteArrayPool outputPool = new ByteArrayPool(2);

    public TrackRunnable() {
        lock = new Object();
    }

    /**
     * Must be set before the first frame is cropped, because the crop buffers are sized only once.
     */
    public void setCropParam(int x,int y,int width,int height,int deflateRatio,int cameraWidth,int cameraHeight) {
        this.cropX = x;
        this.cropY = y;
        this.cropWidth = width;
        this.cropHeight = height;
        this.deflateRatio = deflateRatio;
        this.cameraWidth = cameraWidth;
        this.cameraHeight = cameraHeight;
        ArLog.i(TAG, "setCropParam: " + cropX + ", " + cropY + ", " + cropWidth + ", " + cropHeight + ", "
                + deflateRatio + ", " + cameraWidth + ", " + cameraHeight);
    }

    /**
     * When more than one frame is already waiting, the worker is behind, so all pending frames are
     * discarded and only the newest one is queued.
     */
    public void prepare(byte[] frame) {
        if(inputQueue.size() > 1) {
            ArLog.d(TAG, "run: drop frame " + dropFrame + ", " + inputQueue.size() + ", " + outputQueue.size());
            dropFrame += inputQueue.size();
            inputQueue.clear();
        }
        synchronized(lock) {
            // Pools are null after clear, so these checks stop prepare from enqueueing once the
            // worker has ended.
            if(outputPool != null) {
               outputPool.initOnce(frame.length);
            }
            if (inputPool != null) {
                inputPool.initOnce(frame.length);
                byte[] data = inputPool.next();
                if (data != null) {
                    // The frame is copied so the queue holds pool buffers rather than the caller's
                    // array.
                    System.arraycopy(frame, 0, data, 0, frame.length);
                    inputQueue.add(data);
                }
            }
            // notify runs under the same lock that run holds while it re-checks the queue, so a
            // wake-up cannot slip in between that check and the wait.
            lock.notify();
        }
    }

    /**
     * Returns false only when a crop parameter is negative, and nothing is posted in that case.
     * Otherwise finalFrame holds the cropped frame, downsampled if it is enabled.
     */
    public boolean cropTrackFrame(byte[] src) {
        boolean result = false;
        ArLog.d(TAG, "cropTrackFrame: " + cropX + ", " + cropY + ", " + cropWidth + ", " + cropHeight);
        if(cropX >= 0 && cropY >= 0 && cropWidth >= 0 && cropHeight >= 0) {
            //crop
            if(cropFrame == null) {
                // Example: a 640x480 crop takes 640*480*3/2 = 460800 bytes; with deflateRatio 2
                // the downsampled buffer takes 460800/4 = 115200 bytes.
                cropFrame = new byte[cropHeight * cropWidth * 3/2];
                if(deflateRatio > 1 && cropDefalteFrame == null) {
                    cropDefalteFrame = new byte[cropHeight * cropWidth * 3/2 / (deflateRatio * deflateRatio)];
                    finalFrame = cropDefalteFrame;
                }else {
                    finalFrame = cropFrame;
                }
            }
            // Writes into cropFrame.
            cutYuvNV21(src, cropX, cropY, cropWidth, cropHeight, cameraWidth, cameraHeight);
            //deflate
            if(cropDefalteFrame != null) {
               ArLog.d(TAG, "cropTrackFrame: deflate");
               deflateNV21(cropWidth, cropHeight, deflateRatio);
            }
            result = true;
        }
        return result;
    }

    /**
     * Copies a dstWidth x dstHeight window at (left, top) out of a srcWidth x srcHeight NV21 frame
     * into cropFrame, Y rows first and then the interleaved VU rows.
     */
    private void cutYuvNV21(byte[] originDataNV21, int left, int top, int dstWidth, int dstHeight, int srcWidth, int srcHeight) {
        //Y分量 crop，像素Y值的内存排列：从左到右，从上到下，每个Index一个像素
        int indexCropFrmae = 0;
        for (int j = top; j < top + dstHeight; j++) {
            System.arraycopy(originDataNV21, j * srcWidth + left, cropFrame, indexCropFrmae++ * dstWidth, dstWidth);
        }
        //UV分量
        indexCropFrmae = 0;
        // The VU plane has one row for every two pixel rows, and each row is srcWidth bytes of V/U
        // pairs. Example: top 100 and height 480 copy VU rows 50 to 289, starting at offset
        // srcWidth*srcHeight + left + j*srcWidth.
        for (int j = top / 2; j < (top + dstHeight) / 2; j++) {
            System.arraycopy(originDataNV21, srcWidth * srcHeight + left + j * srcWidth, cropFrame,
                    dstWidth * dstHeight + indexCropFrmae++ * dstWidth, dstWidth);
        }
    }

    /**
     * Downsamples cropFrame into cropDefalteFrame by keeping every deflate-th pixel in both
     * directions, with no averaging.
     */
    private boolean deflateNV21(int width, int height, int deflate) {
        boolean result = false;
        if(cropFrame != null && cropDefalteFrame != null) {
            int newValuePtr = 0;
            for (int y = 0; y < height; y = y + deflate) {
                for (int x = 0; x < width; x = x + deflate) {
                    cropDefalteFrame[newValuePtr++] = cropFrame[y * width + x];
                }
            }
            // Expected output size. Example: 640x480 with deflate 2 gives 320*240*3/2 = 115200
            // bytes, of which the Y samples fill the first 76800.
            int length = width / deflate * height / deflate * 3 / 2;
            for (int y = 0; y < height / 2; y = y + deflate) {
                // x advances by 2*deflate so each V/U pair stays together. The length check stops
                // writing once the output buffer is full.
                for (int x = 0; x < width; x = x + deflate * 2) {
                    if (newValuePtr < length) {
                        cropDefalteFrame[newValuePtr++] = cropFrame[width * height + y * width + x];
                        cropDefalteFrame[newValuePtr++] = cropFrame[width * height + y * width + x + 1];
                    }
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * Returns null when no processed frame is waiting.
     */
    public Frame getFrame() {
        return outputQueue.poll();
    }

    public void pause() {
        stopTracking = true;
    }

    public void resume() {
        stopTracking = false;
    }

    @Override
    public void run() {
        try {
            // Loops until an interrupt raises InterruptedException, either from wait or from the
            // check below.
            while (true) {
                byte[] inputFrame = inputQueue.poll();
                if (inputFrame == null) {
                    synchronized(lock) {
                        // The check is repeated under the lock because prepare adds and notifies
                        // while holding it, so a frame that arrives after the poll above is not
                        // missed. After waking, the loop returns to poll.
                        if (inputQueue.isEmpty()) {
                            lock.wait();
                        }
                    }
                }else {
                    if (Thread.interrupted()) {
                        throw new InterruptedException();
                    }
                    //copy data
                    byte[] frame = outputPool.next();
                    System.arraycopy(inputFrame, 0 , frame, 0, inputFrame.length);
                    if(!stopTracking) {
                        serviceControl.setTrackFrameParam();
                        if (cropTrackFrame(frame)) {
                            // enableARTracking here is the value decided on the previous frame.
                            serviceControl.postTask(finalFrame, enableARTracking);
                            if (switchQRC) {
                                QuickResponseCode.getInstance().postTask(finalFrame);
                            }
                        }
                    }
                    // The service's camera width and height become the dimensions stored in the
                    // Frame.
                    int deflateRatio = serviceControl.getCameraWidth();
                    int deflateHeight = serviceControl.getCameraHeight();
                    TrackResult[] trackResult = serviceControl.getTrackResult();
                    Track3DResult[] recognizeResult = serviceControl.get3DTrackResult();
                    AIRRecognizeResult[] airRecognizeResult = serviceControl.getAIRRecognizeResult();
                    if (switchChladniCode) {
                        ChladniCode.getInstance().postTask(serviceControl.getChladniResult());
                    }
                    DetectedObject detectedObject = null;
                    if (!stopTracking) {
                        // Recognition runs only when 2D tracking has no target and a cropped frame
                        // exists.
                        if (switch3D && trackResult == null) { //如果第三方跟踪没有目标，才进行识别
                            if (finalFrame != null) {
                                detectedObject = serviceControl.detectAirService(finalFrame);
                                // With no object detected, any pending AIR recognition result and
                                // its frame are handed to setAIRDetectObject and then cleared, so
                                // each result is applied once.
                                if (detectedObject == null) { //没有检测到目标
                                    AIRRecognizeResult[]rs = serviceControl.getAIRRecognizeResult();
                                    byte[] frameData = serviceControl.getAIRRecognizeFrame();
                                    if (rs != null && rs.length != 0 && frameData != null) {
                                        serviceControl.setAIRDetectObject(rs[0], frameData);
                                        serviceControl.clearAIRRecognizeResults();
                                    }
                                    enableARTracking = true;
                                }else {
                                    enableARTracking = false;
                                }
                            }else {
                                enableARTracking = true;
                            }
                        } else {
                            enableARTracking = true;
                        }
                    } else {
                        enableARTracking = true;
                    }
                    Frame outputFrame = new Frame();
                    outputFrame.setFrameData(frame, deflateRatio, deflateHeight, trackResult, recognizeResult, detectedObject,airRecognizeResult);
                    ArLog.d(TAG, "track runnable run: " + switch3D + ", " + deflateRatio + ", " + deflateHeight + ", " + trackResult + "," + detectedObject);

                    //drop frame
                    if (outputQueue.size() > 1) {
                        ArLog.d(TAG, "run: output drop");
                        outputQueue.clear();
                    }
                    outputQueue.add(outputFrame);
                    if(ArApplication.fpsEnable) {
                        FPSUtil.getInstance().cameraFpsWithAlgorithmProfile();
                    }
                }
            }
        } catch (InterruptedException e) {
            // After this, the pools are gone and prepare stops queueing frames.
            clear();
        } finally {
            ArLog.d("Tracking thread " + Thread.currentThread().getId() + " interrupted");
            // Resets the thread's interrupted flag.
            Thread.interrupted();
        }
    }

    /**
     * Empties both queues and destroys both pools under the lock. Nothing here recreates them, so
     * prepare stays a no-op afterwards.
     */
    public void clear() {
        inputQueue.clear();
        outputQueue.clear();
        synchronized(lock) {
            if (inputPool != null) {
                inputPool.destroy();
                inputPool = null;
            }
            if(outputPool != null) {
                outputPool.destroy();
                outputPool = null;
            }
        }
        ArLog.d(TAG, "clear: ok");
    }

    /**
     * Drops queued frames but keeps the pools, so the pipeline can continue.
     */
    public void clearBufferQueue() {
        inputQueue.clear();
        outputQueue.clear();
    }

}
