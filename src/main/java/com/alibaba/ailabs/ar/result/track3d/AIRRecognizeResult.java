package com.alibaba.ailabs.ar.result.track3d;

/**
 * 3D object recognition result, filled by the native AR service (getAIRRecognizeResult) and handed
 * back to the detector as its start position.
 */
public class AIRRecognizeResult {
}
