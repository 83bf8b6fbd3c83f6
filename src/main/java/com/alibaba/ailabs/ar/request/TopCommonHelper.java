/*
 * Holds process-wide settings for gateway requests in one lazily created instance: key, secret,
 * environment, the selected entry with its API name and version, and the gateway and config URLs.
 * init stores the credentials and environment and picks the URL set for that environment, while
 * setTopEntry picks the API name and version. DetectRequest reads these through getInstance,
 * copying API name and version when it is constructed and reading key, secret, URL and environment
 * when it builds and sends a request.
 */
package com.alibaba.ailabs.ar.request;

import com.alibaba.ailabs.ar.utils.ArLog;

public class TopCommonHelper {
	private final static String TAG = TopCommonHelper.class.getSimpleName();
    /**
     * Only online makes DetectRequest use the default connection; any other value routes through
     * HttpClientSslHelper.
     */
    public String topEnv = "online";
    private int topEntry;
    /**
     * Entry codes accepted by setTopEntry; being final with constant initializers, they can serve
     * as case labels.
     */
    public final int fireeyeScanEntry = 0;
    public final int tmjlScanEntry = 1;
    public final int timoEntry = 2;
    public final int timoMedicineEntry = 3;
    public final int aliJKMedicineEntry = 4;
    public final int aliFireeyeAppEntry = 5;
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    protected static volatile TopCommonHelper mInstance;
    /**
     * Stays empty until init receives both key and secret; checkTopParamValid reports whether both
     * have been set.
     */
    private String topSecret = "";
    private String topKey = "";
    private String topApiName = "";
    private String topVersion = "";

    public String KEY_TOP_URL = "https://eco.taobao.com/router/rest";
    public String TARGET_AR_CONFIG_URL = "https://open-ar.example/api/theme/get/config?targetName=";
    public String TARGET_3D_CONFIG_URL = "https://open-ar.example/api/objectTheme/get/config?objectName=";

    public static TopCommonHelper getInstance() {
        if (mInstance == null) {
            synchronized (TopCommonHelper.class) {
                if (mInstance == null) {
                    mInstance = new TopCommonHelper();
                }
            }
        }
        return mInstance;
    }

    public boolean checkTopParamValid(){
        return !"".equals(topKey) && !"".equals(topSecret);
    }

    public String getTopKey() {
        return topKey;
    }

    public String getTopSecret() {
        return topSecret;
    }

    public void setTopEntry(int entry){
        // Each known code sets an API name and version; an unknown code keeps the previous pair
        // but is still stored as topEntry.
        switch(entry){
            case fireeyeScanEntry:
                this.topApiName = "alibaba.ai.ar.open.platform.detect";
                this.topVersion = "2.3";
                break;
            case tmjlScanEntry:
                this.topApiName = "alibaba.ai.ar.tmjl.app.detect";
                this.topVersion = "2.4";
                break;
            case timoEntry:
                this.topApiName = "alibaba.ai.ar.service.detect";
                this.topVersion = "2.5";
                break;
            // timoEntry, timoMedicineEntry and aliJKMedicineEntry share one API name and differ
            // only in version.
            case timoMedicineEntry:
                this.topApiName = "alibaba.ai.ar.service.detect";
                this.topVersion = "2.6";
                break;
            case aliJKMedicineEntry:
                this.topApiName = "alibaba.ai.ar.service.detect";
                this.topVersion = "2.2";
                break;
            case aliFireeyeAppEntry:
                this.topApiName = "alibaba.ai.ar.open.platform.detect";
                this.topVersion = "1.1";
                break;
            default:
                break;
        }
        this.topEntry = entry;
    }

    public int getTopEntry() {
        return topEntry;
    }

    public String getTopVersion() {return topVersion;}

    public String getApiName() { return topApiName; }

    public void init(String topKey, String topSecretKey,String topEnv) {
        // Key and secret are replaced only together; if either is null, both keep their earlier
        // values.
        if (topKey != null && topSecretKey != null) {
            this.topKey = topKey;
            this.topSecret = topSecretKey;
        }
        // A null environment keeps the current one, and the URL switch below is still applied to
        // it.
        if(topEnv!=null){
            this.topEnv = topEnv;
        }

        // An environment not listed here leaves all three URLs unchanged; test and prepare share
        // the same URL set, and daily serves its config URLs over plain http.
        switch (this.topEnv){
            case "online":
                KEY_TOP_URL = "https://eco.taobao.com/router/rest";
                TARGET_AR_CONFIG_URL = "https://open-ar.example/api/theme/get/config?targetName=";
                TARGET_3D_CONFIG_URL = "https://open-ar.example/api/objectTheme/get/config?objectName=";
                break;
            case "test":
                KEY_TOP_URL = "https://203.0.113.10/top/router/rest";
                TARGET_AR_CONFIG_URL = "https://open-ar.example/api/theme/get/config?targetName=";
                TARGET_3D_CONFIG_URL = "https://open-ar.example/api/objectTheme/get/config?objectName=";
                break;
            case "prepare":
                KEY_TOP_URL = "https://203.0.113.10/top/router/rest";
                TARGET_AR_CONFIG_URL = "https://open-ar.example/api/theme/get/config?targetName=";
                TARGET_3D_CONFIG_URL = "https://open-ar.example/api/objectTheme/get/config?objectName=";
                break;
            case "daily":
                KEY_TOP_URL = "https://gw.api.tbsandbox.com/router/rest";
                TARGET_AR_CONFIG_URL = "http://daily-ar.example/api/theme/get/config?targetName=";
                TARGET_3D_CONFIG_URL = "http://daily-ar.example/api/objectTheme/get/config?objectName=";
                break;
        }
        ArLog.d(TAG, "setTopParam: "+this.topKey+", "+this.topEnv);
        ArLog.d(TAG, "setTopParam: "+this.KEY_TOP_URL+", "+this.TARGET_AR_CONFIG_URL);
    }
}
