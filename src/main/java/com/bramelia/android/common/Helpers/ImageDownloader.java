package com.bramelia.android.common.Helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a cover into the app directory under the book id (the file BooklistListItem.getCover()
 * names) and reports processFinish(null, id) when it is there, or an error text otherwise.
 */
public class ImageDownloader extends AsyncTask<String, Void, String> {

    private final Context context;
    private final String id;
    private final SendHttpPost.AsyncResponse delegate;

    public ImageDownloader(Context context, String id, SendHttpPost.AsyncResponse delegate) {
        // The application context keeps the task from holding an activity alive.
        this.context = context.getApplicationContext();
        this.id = id;
        this.delegate = delegate;
    }

    @Override
    protected String doInBackground(String... urls) {
        // Written straight to the final name, replacing any earlier cover for this id.
        File file = new File(Utils.getAppDirectory(context), id);
        try (InputStream in = new URL(urls[0]).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
            return null;
        } catch (Exception e) {
            // Drops a partly written file, so a broken cover is never left under the id.
            file.delete();
            return String.valueOf(e);
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (delegate != null)
            delegate.processFinish(result, id);
    }

    public static Bitmap getBitmapFromURL(String url) {
        try (InputStream in = new URL(url).openStream()) {
            // Null on any failure, and also when the data is not an image.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** Saves the bitmap as a PNG in the app directory under the name; a null bitmap saves nothing. */
    public static File saveImage(Context context, Bitmap bitmap, String name) {
        if (bitmap == null)
            return null;
        File file = new File(Utils.getAppDirectory(context), name);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
