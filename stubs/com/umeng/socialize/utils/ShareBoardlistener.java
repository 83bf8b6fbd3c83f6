// Stand-in for the Umeng share SDK (not served): ShareBoardlistener; the callers implement the
// ProGuard name a (onclick).
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void a(SnsPlatform snsPlatform, SHARE_MEDIA media);
}
