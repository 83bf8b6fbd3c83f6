/*
 * Builds the request map sent to the server. Callers start from create, createFromJson or
 * createFromObject, chain put methods into a JSON parameter object, then call buildMap or
 * buildPagedMap. buildMap wraps the parameters in an envelope that holds the stored user token,
 * encrypt flag, version, client description, timestamp and nonce. It sends params as a JSON
 * string, RSA-encrypted when encrypt is 1. Every put method catches its errors and returns the
 * same builder, so a failed put leaves that key out instead of breaking the chain.
 */
package com.lannedex.yibang.base.network.entities;

import android.os.Build;

import com.lannedex.baselib.entity.SysEnv;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.base.config.CommonConfig;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.utils.RSAUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestData {

    public static final String SERVICE_ID    = "serviceId";    //服务Id

    public static final String CLIENT_TYPE   = "clientType";    //客户端类型

    public static final String TYPE          = "type";         //类型

    public static final String ADDRESS_ID    = "addressId";    //地址Id

    public static final String USER_NAME     = "userName";     //用户名
    public static final String USER_PHONE    = "userPhone";     //用户电话

    public static final String AREA_CODE = "areaCode";     //地区编号

    /**
     * Set by every constructor, so it is non-null for every instance the factories return.
     */
    private JSONObject params;
    private int version;
    /**
     * Kept as 1 or 0 and sent as that number in the envelope.
     */
    private int encrypt;

    private RequestData(){
        params = new JSONObject();
    }

    /**
     * Invalid JSON is printed and replaced by an empty object, so the request goes out with no
     * parameters rather than failing.
     */
    private RequestData(String json, boolean isEncrypt){
        if (isEncrypt){
            this.encrypt = 1;
        }else{
            this.encrypt = 0;
        }
        try {
            params = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            params = new JSONObject();
        }
    }

    public static RequestData create(){
        return new RequestData();
    }

    public static RequestData createFromJson(String json){
        return createFromJson(json, false);
    }

    public static RequestData createFromJson(String json, boolean isEncrypt){
         return new RequestData(json, isEncrypt);
    }

    public static RequestData createFromObject(Object obj){
        return createFromObject(obj, false);
    }

    public static RequestData createFromObject(Object obj, boolean isEncrypt){
        // Serializes with Gson and parses the result back, so keys follow how that Gson instance
        // names fields.
        return createFromJson(ToolGson.getInstance().toJson(obj), isEncrypt);
    }

    public RequestData put(String key, Object value){
        try {
            // Null becomes an empty string so the key is still present in the sent parameters.
            if(value == null) value="";
            params.put(key, value);
        }catch (JSONException e){
            e.printStackTrace();
        }catch (Throwable e){

        }finally {
            // Returning from finally hands back the builder in every case, including when an error
            // escaped both catches.
            try {
                return this;
            }catch (Throwable e){
                return this;
            }
        }
    }

    public RequestData putLocation(){
        // Reads the stored coordinates as strings with empty defaults, so with no saved location
        // both are sent as empty strings.
        return putLocation(Utils.getInstance().getString("locationLongitude",""),Utils.getInstance().getString("locationLatitude", ""));
    }

    public RequestData putLocation(double locationLongitude, double locationLatitude){
        try {
            params.put("curLng", locationLongitude);
            params.put("curLat", locationLatitude);
        }catch (JSONException e){
            e.printStackTrace();
        }catch (Throwable e){

        }finally {
            try {
                return this;
            }catch (Throwable e){
                return this;
            }
        }
    }

    public RequestData putLocation(String locationLongitude, String locationLatitude){
        try {
            params.put("curLng", locationLongitude);
            params.put("curLat", locationLatitude);
        }catch (JSONException e){
            e.printStackTrace();
        }catch (Throwable e){

        }finally {
            try {
                return this;
            }catch (Throwable e){
                return this;
            }
        }
    }

    public RequestData putPage(int page){
       // Defaults the page size to 10.
       return putPage(page, 10);
    }

    public RequestData putPage(int page, int pageSize){
        try {
            // Example: putPage(0, -5) sends pageNum 1 and pageSize 10, while pageSize 0 is kept as
            // 0 because only negative sizes are replaced.
            if(page < 1) page = 1;
            if(pageSize < 0) pageSize = 10;
            params.put("pageNum", page);
            params.put("pageSize", pageSize);
        }catch (JSONException e){
            e.printStackTrace();
        }catch (Throwable e){

        }finally {
            try {
                return this;
            }catch (Throwable e){
                return this;
            }
        }
    }

    public RequestData putArray(String key, Object[] value){
        try {
            JSONArray jsonArray = new JSONArray();
            // A null array throws here; the Throwable catch swallows it and the key is not added.
            for (int i=0; i<value.length; i++){
                jsonArray.put(value[i]);
            }
            params.put(key, jsonArray);
        }catch (JSONException e){
            e.printStackTrace();
        }catch (Throwable e){

        }finally {
            try {
                return this;
            }catch (Throwable e){
                return this;
            }
        }
    }

    public RequestData putMap(String key, Map<String, Object> value){
        try {
            JSONObject object = new JSONObject();
            for (Map.Entry<String, Object> entry :
                    value.entrySet()) {
                object.put(entry.getKey(), entry.getValue());
            }
            params.put(key, object);
        }catch (JSONException e){
            e.printStackTrace();
        }catch (Throwable e){

        }finally {
            try {
                return this;
            }catch (Throwable e){
                return this;
            }
        }
    }

    /**
     * Logs the full parameters before returning the same text.
     */
    public String toJsonString(){
        ToolLog.logError(params.toString());
        return params.toString();
    }

    public RequestData setVersion(int version){
        this.version = version;
        return this;
    }

    public RequestData setEncrypt(boolean encrypt){
        // Overrides the flag chosen in createFromJson or createFromObject.
        this.encrypt = encrypt? 1 : 0;
        return this;
    }

    public Map<String, Object> buildMap(){
        JSONObject clientJson = buildClientJson();
        // Empty string when no token is stored.
        String token = Utils.getInstance().getString("userToken", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("encrypt", encrypt);
        map.put("version", version);
        map.put("client", clientJson);
        map.put("timestamp", Calendar.getInstance().getTimeInMillis());//当前时间戳
        map.put("nonce", CommonConfig.createNonce());//随机字符串
        ToolLog.logDebug(params.toString());
        // With encrypt 1 only the params string goes through RSAUtils.encryptString; the other
        // envelope entries stay plain.
        map.put("params", params==null? "{}" : (encrypt == 1? RSAUtils.encryptString(params.toString()) : params.toString()));
        // token is masked before the request map is logged
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.put("token", "***");
        // Unescaping quotes only changes the logged copy; map keeps the real token because logMap
        // is a separate HashMap.
        ToolLog.logDebug(ToolGson.getInstance().toJson(logMap).replace("\\\"", "\""));

        return map;
    }


    public Map<String, Object> buildPagedMap(int page){
        return buildPagedMap(page, 10);
    }

    public Map<String, Object> buildPageNoMap(int page){
        // Same as buildPagedMap(page), so the page size is 10.
        return buildPagedMap(page);
    }

    public RequestData putPageNum(int page){
        return putPage(page);
    }

    public Map<String, Object> buildPagedMap(int page, int pageSize){
        // putPage writes pageNum and pageSize into params, so they remain for any later buildMap
        // on this instance.
        putPage(page, pageSize);
        return buildMap();
    }

    /**
     * The return in finally yields the object even if a put failed, possibly without the later
     * keys.
     */
    public static JSONObject buildClientJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clientType", "android");
            jsonObject.put("appVersion", "3.5.5");
            jsonObject.put("clientInfo", buildClientInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            try {
                return jsonObject;
            } finally {
                return jsonObject;
            }
        }
    }

    public static JSONObject buildClientInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appVersionCode", 56);
            jsonObject.put("deviceOsSdk", SysEnv.OS_SDK);
            jsonObject.put("deviceOsVersion", SysEnv.OS_VERSION);
            jsonObject.put("deviceBrand", android.os.Build.BRAND);
            jsonObject.put("deviceModel", SysEnv.MODEL);
            // Height comes first: heightPixels 1920 and widthPixels 1080 give "1920x1080".
            jsonObject.put("deviceScreen", SysEnv.getInstance().getDisplayMetrics().heightPixels+"x"+SysEnv.getInstance().getDisplayMetrics().widthPixels);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            try {
                return jsonObject;
            } finally {
                return jsonObject;
            }
        }
    }

}
