// Stand-in for the Taobao code scanner (com.taobao.ma, no public artifact): its settings.
package com.taobao.ma.common.config;

public class MaConfig {
    public String appkey;
    public String utdid;
    public boolean isDebug;
}
