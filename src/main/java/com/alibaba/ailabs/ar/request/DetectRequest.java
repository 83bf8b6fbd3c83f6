/*
 * Builds and sends a signed multipart POST to the gateway configured in TopCommonHelper, carrying
 * text parameters plus one image. doPost first calls GenerateQuery, which refills the shared
 * params map with fixed fields, a fresh timestamp, device info and an HMAC signature from
 * signTopRequest. doPostWithFile then opens a connection through getConnection and streams each
 * param as a text part, followed by img_data as a file part. WriteOut writes the same body to a
 * caller-supplied stream without opening a connection or refreshing params. Key, secret, API name,
 * version, URL and environment all come from the TopCommonHelper singleton.
 */
package com.alibaba.ailabs.ar.request;

import com.alibaba.ailabs.ar.utils.ArLog;
import com.alibaba.ailabs.ar.utils.HttpClientSslHelper;
import com.alibaba.ailabs.ar.utils.WebUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;

public class DetectRequest implements ArHttpRequest{
    public static String TAG = "DetectRequest";
    /**
     * Text fields that are sent and signed; GenerateQuery clears and rebuilds them, so values put
     * here directly are discarded on the next send.
     */
    public Map<String, String> params = new HashMap<String, String>();
    
    /**
     * Used verbatim as the tel value in device_info; setting it to null sends an empty JSON object
     * instead.
     */
    public String phoneNum			= "phone_number";
    /**
     * This and version are copied from the singleton when the instance is created, so setTopEntry
     * must have run beforehand; later entry changes do not reach an existing request.
     */
    public String method			= TopCommonHelper.getInstance().getApiName();
    public String sign_method		= "hmac";
    public String format			= "json";
    public String v					= "2.0";
    public String version           = TopCommonHelper.getInstance().getTopVersion();
    public Integer num				= 1;
    /**
     * Raw image bytes written unencoded as the file part after the params; they are not in params
     * and so are not covered by the signature. They must be non-null before sending, since
     * OutputStream.write of a null array throws NullPointerException.
     */
    public byte[] img_data;
    public String sign;
    public Float threshold			= 0.5f;
    public Integer topK				= 1;
    public Boolean simplify;
    public String cached_targets;

    @Override
    public String GetUrl(){
        return TopCommonHelper.getInstance().KEY_TOP_URL;
    }
    /*
    * 获取 top 请求参数
    */
    public void GenerateQuery() {
        try{
            // Clearing first drops the previous sign and timestamp, so the new signature is
            // computed only over this call's fields.
            params.clear();
            params.put("method", method);
            params.put("v", v);
            params.put("app_key", TopCommonHelper.getInstance().getTopKey());
            params.put("timestamp", WebUtils.formatDateTime(new Date(System.currentTimeMillis())));
            params.put("format", format);
            params.put("sign_method", sign_method);
            params.put("partner_id", "top-sdk-java-20161228");
            params.put("num", num.toString());
            params.put("version", version);
            if(phoneNum != null){
                String  device_info = "{\"tel\":\""+ phoneNum + "\"}";
                params.put("device_info", device_info);
            }else{
                params.put("device_info", "{}");
            }
            // cached_targets is sent only when non-empty, and only then is it part of the signed
            // string.
            if(cached_targets != null && cached_targets.length() > 0) {
                params.put("cached_targets", cached_targets);
            }
            // sign is added last so that it is not part of its own input.
            params.put("sign", signTopRequest(params, TopCommonHelper.getInstance().getTopSecret()));
            ArLog.d(TAG, "sign="+params.get("sign"));
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private static HttpsURLConnection getConnection(URL url, String method, String ctype, Map<String, String> headerMap) throws IOException {
        HttpsURLConnection conn = null;
        // Only the online environment uses the default connection; every other value goes through
        // HttpClientSslHelper. The cast requires an https URL.
        if ("online".equalsIgnoreCase(TopCommonHelper.getInstance().topEnv)) {
            conn = (HttpsURLConnection) url.openConnection();
        } else {
            conn = HttpClientSslHelper.getHttpsURLConnection(url, method);
        }
        conn.setRequestMethod(method);
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setRequestProperty("Host", url.getHost());
        conn.setRequestProperty("Accept", "text/xml,text/javascript");
        conn.setRequestProperty("User-Agent", "top-sdk-java");
        conn.setRequestProperty("Content-Type", ctype);

        // Extra headers are applied after the defaults, so a caller entry with the same name
        // replaces the default value.
        if (headerMap != null) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        return conn;
    }


    @Override
    public String doPost() throws IOException {
        // Regenerates params on every call, so each request carries a current timestamp and a
        // matching signature.
        GenerateQuery();

        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Accept-Encoding", "gzip");
        // Connect and read timeouts are both 5000 ms.
        return doPostWithFile(this.GetUrl(), params, "UTF-8", 5000, 5000, headerMap);
    }

    public String doPostWithFile(String url, Map<String, String> params, String charset, int connectTimeout,
                                         int readTimeout, Map<String, String> headerMap) throws IOException {

        HttpsURLConnection conn = null;
        OutputStream output = null;

        // The boundary must not occur inside any part; nanoTime gives a digit string that differs
        // between calls.
        String boundary = "" + System.nanoTime(); // just generate some unique value.

        try {
            String ctype = "multipart/form-data;charset=" + charset + ";boundary=" + boundary;
            URL u = new URL(url);

            conn = getConnection(u, "POST", ctype, headerMap);
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            output = conn.getOutputStream();

            // Each part is preceded by CRLF, two dashes and the boundary; the CRLF before the
            // first boundary forms an empty preamble.
            byte[] entryBoundaryBytes = ("\r\n--" + boundary + "\r\n").getBytes(charset);
            for (Map.Entry<String, String> param : params.entrySet()) {
                byte[] textBytes = getTextEntry(param.getKey(), param.getValue(), charset);
                output.write(entryBoundaryBytes);
                output.write(textBytes);
            }

            byte[] fileBytes = getFileEntry("img_data", "image.jpg", "application/octet-stream", charset);
            output.write(entryBoundaryBytes);
            output.write(fileBytes);
            // The image bytes follow the part header directly, with no encoding.
            output.write(img_data);


            // The closing delimiter adds two dashes after the boundary and ends the body.
            byte[] endBoundaryBytes = ("\r\n--" + boundary + "--\r\n").getBytes(charset);
            output.write(endBoundaryBytes);

            ArLog.d(TAG, "doPostWithFile: "+this.method+", "+TopCommonHelper.getInstance().getTopKey());
            ArLog.d(TAG, "doPostWithFile: "+this.params);

            // The finally block closes the output and disconnects only after the response string
            // has been read.
            return WebUtils.getResponseAsString(conn);

        } finally {
            if (output != null) {
                output.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Requires params to be filled already, by GenerateQuery or an earlier doPost, because it does
     * not refresh them.
     */
    public void WriteOut(java.io.OutputStream output, String charset) throws IOException {
        String boundary = "" + System.nanoTime(); // just generate some unique value.
        String ctype = "multipart/form-data;charset=" + charset + ";boundary=" + boundary;

        byte[] entryBoundaryBytes = ("\r\n--" + boundary + "\r\n").getBytes(charset);
        for (Map.Entry<String, String> param : params.entrySet()) {
            byte[] textBytes = getTextEntry(param.getKey(), param.getValue(), charset);
            output.write(entryBoundaryBytes);
            output.write(textBytes);
        }

        byte[] fileBytes = getFileEntry("img_data", "1.jpg", "application/octet-stream", charset);
        output.write(entryBoundaryBytes);
        output.write(fileBytes);
        output.write(img_data);


        byte[] endBoundaryBytes = ("\r\n--" + boundary + "--\r\n").getBytes(charset);
        output.write(endBoundaryBytes);
    }

    /**
     * 获取文本字段的二进制表示。
     *
     * @param name
     *            字段名称。
     * @param value
     *            字段纯文本值。
     * @param charset
     *            用的文字编码。
     * @return 二进制表示。
     * @throws java.io.IOException 如果在编码时出错。
     */
    protected static byte[] getTextEntry(String name, String value, String charset) throws IOException {
        StringBuilder entry = new StringBuilder();

        entry.append("Content-Disposition:form-data;name=\"");
        entry.append(name);
        entry.append("\"\r\nContent-Type:text/plain\r\n\r\n");
        entry.append(value);

        // Example: name v and value 2.0 yield Content-Disposition:form-data;name="v", CRLF,
        // Content-Type:text/plain, two CRLFs, then 2.0.
        return entry.toString().getBytes(charset);
    }

    /**
     * 获取文件字段及非文件内容的二进制表示（主要是http协议部分）。
     *
     * @param name
     *            字段名称。
     * @param filename
     *            文件名。
     * @param contentType
     *            文件内容类型。
     * @param charset
     *            用的文字编码。
     * @return 部分http协议的二进制表示。
     * @throws java.io.IOException 如果在编码时出错。
     */
    private static byte[] getFileEntry(String name, String filename, String contentType, String charset)
            throws IOException {
        StringBuilder entry = new StringBuilder();

        entry.append("Content-Disposition:form-data;name=\"");
        entry.append(name);
        entry.append("\";filename=\"");
        entry.append(filename);
        entry.append("\"\r\nContent-Type:");
        entry.append(contentType);
        entry.append("\r\n\r\n");

        // Returns only the part header; the caller writes the file bytes right after it.
        return entry.toString().getBytes(charset);
    }

    public static String signTopRequest(Map<String, String> params, String secret) throws IOException {
        // 第一步：把参数名排序
        String[] keys = params.keySet().toArray(new String[0]);
        // Sorting fixes the concatenation order regardless of HashMap iteration order.
        Arrays.sort(keys);

        // 第二步：把所有参数名和参数值串在一起
        StringBuilder query = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            // Pairs with an empty key or value, as judged by WebUtils.areNotEmpty, are left out.
            // Example: {v=2.0, format=json} sorts to format, v and yields formatjsonv2.0.
            if (WebUtils.areNotEmpty(key, value)) {
                query.append(key).append(value);
            }
        }
        ArLog.d(TAG, "query = "+query);

        //使用HMAC 方式 进行签名
        return byte2hex(encryptHMAC(query.toString(), secret));
    }

    public static byte[] encryptHMAC(String data, String secret) throws IOException {
        byte[] bytes = null;
        try {
            SecretKey secretKey = new SecretKeySpec(secret.getBytes("UTF-8"),
                    "HmacMD5");
            Mac mac = Mac.getInstance(secretKey.getAlgorithm());
            mac.init(secretKey);
            // HmacMD5 yields 16 bytes, which byte2hex turns into 32 hex characters.
            bytes = mac.doFinal(data.getBytes("UTF-8"));
        } catch (GeneralSecurityException gse) {
            // Algorithm and key errors are rethrown as IOException so callers handle a single
            // exception type.
            throw new IOException(gse.toString());
        }
        return bytes;
    }

    public static String byte2hex(byte[] bytes) {
        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF reads the byte as unsigned: -1 becomes 255, giving ff.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            // Pads single digits so every byte gives two characters: 10 gives a, written as 0A.
            if (hex.length() == 1) {
                sign.append("0");
            }
            sign.append(hex.toUpperCase(Locale.ROOT));
        }
        return sign.toString();
    }
}
