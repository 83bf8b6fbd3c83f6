// Stand-in for the HeZi ad SDK (not served): HzSDKListener, the app's hook for ad pages.
package com.hdhz.hezisdk.listener;

public abstract class HzSDKListener {
}
