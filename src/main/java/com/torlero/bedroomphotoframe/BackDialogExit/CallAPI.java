package com.torlero.bedroomphotoframe.BackDialogExit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GET requests to the apps server. Runs on the calling thread, so callers start their own thread.
 */
public class CallAPI {

    public static final String BASE_URL = "http://api.example/admin_management/api/v1/";

    public interface ResultCallBack {
        void onSuccess(int responseCode, String strResponse);

        void onFailure(int responseCode, String strResponse);

        void onCancelled();
    }

    /**
     * A 2xx status gives onSuccess, any other status onFailure, and a request that cannot be made
     * onCancelled. The token is sent as the Authorization header only when sendToken is true.
     */
    public static void callGet(String token, String url, boolean sendToken, ResultCallBack callBack) {
        int responseCode;
        String strResponse;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(BASE_URL + url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (sendToken) {
                connection.setRequestProperty("Authorization", token);
            }
            responseCode = connection.getResponseCode();
            InputStream in = responseCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            strResponse = body.toString("UTF-8");
            connection.disconnect();
        } catch (IOException e) {
            callBack.onCancelled();
            return;
        }
        if (responseCode >= 200 && responseCode < 300) {
            callBack.onSuccess(responseCode, strResponse);
        } else {
            callBack.onFailure(responseCode, strResponse);
        }
    }
}
