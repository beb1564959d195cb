/*
 * Performs a blocking HTTP GET and reports the outcome through IResponseCallBack. makeRequest
 * turns the parameter map into a URL-encoded query string and opens an HttpURLConnection with
 * 3-second connect and read timeouts. On status 200 it calls onCheckSuccess with the body;
 * otherwise it calls onCheckFailed with the status or an exception message. Network I/O runs on
 * the calling thread, and Android throws NetworkOnMainThreadException if that is the main thread.
 * Once opened, the connection is disconnected in the finally block.
 */
package com.dalviro.zzcs.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtils {

        public static void makeRequest(String url, Map<String,String> params, IResponseCallBack cb){
            // For {a="1", b="x y"} the query is "a=1&b=x+y", in the map's iteration order; only
            // values are encoded, not keys.
            StringBuffer requestData = getRequestData(params, "utf-8");
            Log.i("HttpUtils", "makeRequest: " + url+"?"+requestData.toString());
            HttpURLConnection conn = null;
            try {
                // The "?" is appended even when the query string is empty.
                URL u = new URL(url+"?"+requestData.toString());
                conn = (HttpURLConnection) u.openConnection();
                conn.setConnectTimeout(3000);
                conn.setReadTimeout(3000);
                conn.setUseCaches(false);
                // 形式为：application/x-www-form-urlencoded,表单内容格式为：userName=xx&passWord=xxx
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // getResponseCode sends the request; only 200 counts as success, so other 2xx
                // codes such as 204 go to onCheckFailed.
                int code = conn.getResponseCode();
                if(code == HttpURLConnection.HTTP_OK){
                    //进行获取数据的操作
                    InputStream is = conn.getInputStream();
                    //使用字节数组流中转一下
                    String responseResult = dealResponseResult(is);
                    cb.onCheckSuccess(responseResult);
                }else{
                    cb.onCheckFailed("get Check failed:"+code);
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                cb.onCheckFailed(e.getMessage());

            } catch (IOException e) {
                e.printStackTrace();
                cb.onCheckFailed(e.getMessage());
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        /**
         * 把请求参数添加到url中，形式如：userName=xx&passWord=xxx
         * @param encode 编码 “utf-8”
         */
        private static StringBuffer getRequestData(Map<String, String> params,String encode){
            StringBuffer stringBuffer = new StringBuffer();
            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {

                    String value = entry.getValue();
                    // Null or empty values become "key=" instead of reaching URLEncoder.encode as
                    // null.
                    if(TextUtils.isEmpty(entry.getValue())){
                        value = "";
                    }
                    stringBuffer.append(entry.getKey())
                            .append("=")
                            .append(URLEncoder.encode(value, encode))
                            .append("&");
                }
                // An empty map makes this deleteCharAt(-1) throw. The catch below swallows it, as
                // it does the exception from a null map, and an empty buffer is returned.
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);//删除最后一个&
            } catch (Exception e) {
                e.printStackTrace();
            }

            return stringBuffer;
        }

        /**
         * Reads in 1024-byte chunks and closes the stream. A read error is thrown to the caller,
         * so a cut-off body is not taken as the answer. The bytes are decoded with the platform
         * default charset.
         */
        private static String dealResponseResult(InputStream inputStream) throws IOException {
            int len = 0;
            byte[] data = new byte[1024];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                while((( len = inputStream.read(data)) != -1 )) {
                    byteArrayOutputStream.write(data,0,len);
                }
            } finally {
                inputStream.close();
            }
            return new String(byteArrayOutputStream.toByteArray());
        }
}
