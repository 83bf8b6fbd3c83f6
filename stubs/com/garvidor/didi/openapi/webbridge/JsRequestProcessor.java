// Stand-in for the DiDi open SDK's JsRequestProcessor (not served). A bridge call arrives as
// didi:<method>?callbackId=..&params=..; no DiDi service exists here, so each call is answered with
// an error object for its callback.
package com.garvidor.didi.openapi.webbridge;

import android.net.Uri;

import com.garvidor.didi.openapi.DiDiWebActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class JsRequestProcessor {
    public static String process(String url, DiDiWebActivity activity) {
        Uri uri = Uri.parse(url);
        String method = uri.getHost() != null ? uri.getHost() : uri.getSchemeSpecificPart();
        JSONObject answer = new JSONObject();
        try {
            answer.put("callbackId", uri.isHierarchical() ? uri.getQueryParameter("callbackId") : null);
            answer.put("errno", 1);
            answer.put("errmsg", "unsupported: " + method);
        } catch (JSONException e) {
            return "";
        }
        return answer.toString();
    }
}
