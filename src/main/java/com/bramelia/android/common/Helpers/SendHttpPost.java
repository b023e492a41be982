/*
 * Sends form-encoded POST requests with HttpURLConnection. As an AsyncTask, execute(url) runs
 * getHttpPost on a worker thread, which stores the URL and keeps only the body from the static
 * sendHttpPost. onPostExecute then hands that body and the stored URL to the AsyncResponse on the
 * main thread. sendHttpPost can also be called directly to read one response header along with the
 * body.
 */
package com.bramelia.android.common.Helpers;

import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * POSTs a form-encoded body to the URL given to execute and hands the reply text to the callback,
 * or null when the request fails.
 */
public class SendHttpPost extends AsyncTask<String, Void, String> {

    /**
     * Receives the body, or null on failure, together with the URL the request went to.
     */
    public interface AsyncResponse {
        void processFinish(String result, String url);
    }

    /** The body of a reply and the value of the one header asked for. */
    public static class Reply {
        public String msg;
        public String header;
    }

    private final String postData;
    private final AsyncResponse delegate;
    /**
     * Written in getHttpPost on the worker thread and read in onPostExecute; AsyncTask orders the
     * two, so the callback sees the URL that was sent.
     */
    private String url;

    public SendHttpPost(String postData, AsyncResponse delegate) {
        this.postData = postData;
        this.delegate = delegate;
    }

    @Override
    protected String doInBackground(String... urls) {
        return getHttpPost(urls[0]);
    }

    @Override
    protected void onPostExecute(String result) {
        if (delegate != null)
            delegate.processFinish(result, url);
    }

    /** The same request made on the calling thread. */
    public String getHttpPost(String url) {
        this.url = url;
        Reply reply = sendHttpPost(url, postData, null);
        return reply == null ? null : reply.msg;
    }

    public static Reply sendHttpPost(String url, String data, String headerName) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // 15 s to connect and 30 s per read, so an unreachable server fails into the null path
            // instead of holding the worker thread indefinitely.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                // A null body sends an empty one rather than failing.
                out.write((data == null ? "" : data).getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Codes of 400 and up are read from the error stream, so a server's error text still
            // comes back as msg instead of null; if that stream is null, msg is the empty string.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; )
                    body.write(buffer, 0, n);
                in.close();
            }
            Reply reply = new Reply();
            reply.msg = body.toString("UTF-8");
            // The header is looked up only when a name was given; otherwise reply.header stays
            // null.
            if (headerName != null)
                reply.header = connection.getHeaderField(headerName);
            return reply;
        } catch (Exception e) {
            Log.d("SendHttpPost", "request failed: " + e);
            return null;
        } finally {
            // Runs on success and failure alike, releasing the connection after the body has been
            // read.
            if (connection != null)
                connection.disconnect();
        }
    }
}
