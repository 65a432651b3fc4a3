/*
 * Runs each POST on its own new thread, so several requests run at once and may answer in any
 * order; the caller sees only the Message sent to the handler, which is handled on that handler's
 * looper.
 */
package com.brisania.multisdk.http;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a form on a background thread and answers on the handler: what = 1 with the body text
 * when the server answers 200, what = -1 on a network error or any other status.
 */
public class HttpClient {

    public static void post(final String url, final RequestParams params, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    // Closing the stream ends the body before getResponseCode sends the request
                    // and waits for the status.
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(params.encode().getBytes(StandardCharsets.UTF_8));
                    }
                    // Any status other than 200, including 201 or 204, is reported as -1 with no
                    // body.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        handler.obtainMessage(-1).sendToTarget();
                        return;
                    }
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buffer = new byte[4096];
                        // Reads in 4 KB chunks until read returns -1 at the end of the stream; the
                        // whole body is held in memory.
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            body.write(buffer, 0, n);
                        }
                    }
                    // The body is decoded as UTF-8 whatever charset the server declares.
                    handler.obtainMessage(1, body.toString("UTF-8")).sendToTarget();
                } catch (IOException e) {
                    // Covers a refused connection, a timeout and a malformed URL, which is also an
                    // IOException; other exceptions end the thread without sending a message.
                    handler.obtainMessage(-1).sendToTarget();
                }
            }
        }).start();
    }
}
