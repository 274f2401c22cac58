/*
 * Sends one JSON body as a UTF-8 POST on its own thread and returns the response text to an
 * HttpReponse callback through a Handler. run opens the connection, writes the body, and reads the
 * reply only on HTTP 200. It always posts a message, so the callback fires once per run with
 * either the body or an empty string. The handler is created with the object, so it binds to the
 * Looper of the thread that constructs the request, and the callback runs on that thread.
 */
package com.example.taodousdk.http;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.example.taodousdk.utils.LogUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class HttpRequest extends Thread {
    HttpReponse httpReponse;
    String      url         = "";
    @SuppressLint("HandlerLeak")
    Handler     handler     = new ResponseHandler(this);
    JSONObject  jsonObject;

    public HttpRequest(String url, JSONObject jsonObject, HttpReponse httpReponse) {
        this.url = url;
        this.jsonObject = jsonObject;
        this.httpReponse = httpReponse;
    }


    /**
     * Lines are joined with no separator, so newlines in the body are dropped. If reading fails
     * partway, returnStr is never assigned and an empty string comes back.
     */
    private String reponse(InputStream inputStream) {
        String returnStr = "";
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            StringBuilder  stringBuilder = new StringBuilder();
            String         s             = "";
            while ((s = reader.readLine()) != null) {
                Log.i("TDLog", "linestr---->" + s);
                stringBuilder.append(s);

            }
            returnStr = stringBuilder.toString().trim();

        } catch (Exception e) {
            LogUtils.ex(e);
        }
        return returnStr;
    }

    /**
     * The JSON text is encoded to UTF-8 and decoded again with the platform default charset; the
     * result is the request body. A null jsonObject throws here, and run catches that, leaving the
     * result empty.
     */
    private String requestParam(JSONObject jsonObject) {
        String params  = jsonObject.toString();
        String request = "";
        try {
            request = new String(params.getBytes("UTF-8"));
        } catch (Exception e) {
            LogUtils.ex(e);

        }
        return request;
    }

    @Override
    public void run() {
        super.run();
        HttpURLConnection connection = null;
        String            result     = "";
        try {
            LogUtils.e("TDLog", "url = " + url);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            // Read timeout is 10 s and connect timeout 5 s; hitting either lands in the catch and
            // yields an empty result.
            connection.setReadTimeout(10 * 1000);
            connection.setConnectTimeout(5 * 1000);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            OutputStream outputStream       = connection.getOutputStream();
            BufferedWriter bufferedWriter   = new BufferedWriter(
                    new OutputStreamWriter(outputStream, "UTF-8"));
            String         param            = requestParam(jsonObject);
            LogUtils.i("TDLog", "param = " + param);

            bufferedWriter.append(param);
            bufferedWriter.flush();
            bufferedWriter.close();
            outputStream.close();
            // Any status other than 200 leaves result as "", the same outcome as a thrown
            // exception, so the callback cannot tell the two apart.
            int responseCode = connection.getResponseCode();
            LogUtils.i("TDLog", "responseCode = " + responseCode);
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                result = reponse(inputStream);
            }

        } catch (Exception e) {
            // a failed request leaves the result empty
            LogUtils.ex(e);
        } finally {

            if (connection != null) {
                connection.disconnect();
            }

        }
        LogUtils.e("TDLog", "result = " + result);
        // This runs after the try and finally, so a message is posted even on failure. It is
        // delivered on the handler's thread, not this worker thread.
        Message message = handler.obtainMessage();
        message.obj = result;
        message.sendToTarget();
    }

    public interface HttpReponse {
        void reponse(String string);
    }
}
