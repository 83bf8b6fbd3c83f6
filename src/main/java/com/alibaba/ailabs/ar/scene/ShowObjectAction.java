package com.alibaba.ailabs.ar.scene;

/**
 * Touch action of a show object: type 11 = go to scene "to", 12 = open url "to" (ShowObject.parseObjectAction).
 */
public class ShowObjectAction {
    public int type;
    public String to = "";
}
