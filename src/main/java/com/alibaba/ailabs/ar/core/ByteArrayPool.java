package com.alibaba.ailabs.ar.core;

/**
 * A fixed ring of equal-sized buffers reused frame after frame, so the camera path allocates
 * nothing per frame.
 */
public class ByteArrayPool {
    private final int count;
    private byte[][] buffers = null;
    private int index = 0;

    public ByteArrayPool(int count) {
        this.count = count;
    }

    /**
     * Allocates the buffers on the first call only; later sizes are ignored.
     */
    public synchronized void initOnce(int size) {
        if (buffers == null) {
            buffers = new byte[count][size];
            index = 0;
        }
    }

    /**
     * The next buffer of the ring, or null before initOnce or after destroy.
     */
    public synchronized byte[] next() {
        if (buffers == null) {
            return null;
        }
        byte[] buffer = buffers[index];
        index = (index + 1) % count;
        return buffer;
    }

    public synchronized void destroy() {
        buffers = null;
    }
}
