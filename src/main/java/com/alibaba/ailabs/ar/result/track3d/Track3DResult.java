package com.alibaba.ailabs.ar.result.track3d;

/**
 * 3D tracking result, filled by the native AR service (get3DTrackResult) and carried in Frame.
 */
public class Track3DResult {
}
