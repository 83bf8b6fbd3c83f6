/*
 * Plain holder for one recognised target's tracking output, with toString giving a flat debug
 * line.
 */
package com.alibaba.ailabs.ar.result.track;

/**
 * 识别和跟踪结果
 * 可做为跟踪引擎算法接口返回数据
 */
public class TrackResult {
    /**
     * 识别目标名称
     */
    public String targetName;

    /**
     * 识别目标的跟踪状态
     */
    public int active;

    /**
     * 识别目标姿态
     */
    public float[] pose;

    /**
     * 识别目标角点
     */
    public float[] cornors;

    public int width;

    public int height;

    public float track_scale;

    public float[] H;

    @Override
    public String toString() {
        // Builds e.g. "target:a,active:1,pose:0.5,1.0,"; the pose and cornors sections appear only
        // when non-null, and each value is followed by a comma, so the line ends with one.
        String result = "target:" + targetName + ",active:" + active + ",";
        if (pose != null) {
            result += "pose:";
            for (int i = 0; i < pose.length; i++) {
                result += (pose[i] + ",");
            }
        }
        if (cornors != null) {
            result += "cornors:";
            for (int i = 0; i < cornors.length; i++) {
                result += (cornors[i] + ",");
            }
        }
        return result;
    }
}
