/*
 * Displays a book cover at a fixed size, drawing it from the cached file when present and
 * otherwise starting a background download and showing it when that finishes.
 * setImageFromBooklistItem stores the item id in coverId before any load, and setImageURIFastScale
 * only draws when its id matches coverId, so a recycled view ignores results for an earlier item.
 * The pending ImageDownloader is kept in downloadImage, cancelled on each rebind and cleared by
 * its callback. Width and height are fixed in the constructors from display density.
 */
package com.bramelia.android.common.Views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bramelia.android.R;
import com.bramelia.android.booklist.Models.BooklistListItem;
import com.bramelia.android.common.Helpers.ImageDownloader;
import com.bramelia.android.common.Helpers.SendHttpPost;

import java.io.File;

public class CoverImageView extends AppCompatImageView {

    /**
     * Flag values 0 to 3; any value other than 1, 2 or 3, including FLAG_NORMAL, takes the
     * unscaled setImageURI path.
     */
    public static int FLAG_NORMAL = 0;
    public static int FLAG_BACKGROUND = 1;
    public static int FLAG_SCALE = 2;
    public static int FLAG_SCALE_BACKGROUND = 3;
    private final Context context;
    private AsyncTask asyncTask;

    /**
     * Target cover size in pixels, filled once by setHightAndWidth and used as the Glide override
     * size.
     */
    private float width;
    private float height;

    /**
     * Id of the item this view currently shows, used to discard loads for an item the view no
     * longer holds.
     */
    private String coverId;
    /**
     * Pending cover download, or null when none is running or the last one has reported back.
     */
    private ImageDownloader downloadImage;

    public CoverImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setHightAndWidth();
    }

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setHightAndWidth();
    }

    public CoverImageView(Context context) {
        super(context);
        this.context = context;
        setHightAndWidth();
    }

    public void setImageURIFastScale(final String path, final String id) {
        if (id.equalsIgnoreCase(coverId)) {
            // Glide decodes to at most width by height pixels and fits the image centred; with
            // density 2.0 that is 340 by 480. A null id throws here, while a null coverId just
            // skips the load.
            Glide.with(context).load(path).apply(new RequestOptions().override(Math.round(width), Math.round(height)).fitCenter()).into(this);
        }
    }

    /**
     * Parameters are height then width. CENTER keeps the aspect ratio: a 100 wide by 200 high
     * bitmap into 170 by 240 scales by min(1.7, 1.2) = 1.2, giving 120 by 240.
     */
    public static Bitmap resizeBitmap(Bitmap b, float newHeight, float newWidth) {
        Matrix m = new Matrix();
        RectF src = new RectF(0, 0, b.getWidth(), b.getHeight());
        RectF dst = new RectF(0, 0, newWidth, newHeight);
        m.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);

        return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
    }


    private void setHightAndWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //fixed cover size in dp, converted to pixels
        height = 240 * dm.density;
        width = 170 * dm.density;

    }

    /**
     * Starts a fresh download only when the cover file is missing; the progress bar is optional
     * and may be null.
     */
    public void setImageFromBooklistItem(final BooklistListItem booklist_item, final ProgressBar altTextView, final int flag) {
        //cancel previous call to download image

        if (downloadImage != null)
            downloadImage.cancel(true);
        //get image path
        final File thumb = booklist_item.getCover();
        // Set before any load starts, so that every later setImageURIFastScale call, including one
        // from an earlier download's callback, is checked against this item.
        setCoverId(booklist_item.getId());
        //set default image to avoid recycling (calling incorrect existing image)
        setImageResource(R.drawable.empty);
        //check if the book has existing thumb
        if (thumb.exists()) {
            //if cover image is available set the image resource to the image view
            if (flag == CoverImageView.FLAG_BACKGROUND) {
                // Background, scale and scale-background flags all take the same sized, id-checked
                // Glide path.
                setImageURIFastScale(thumb.getAbsolutePath(), booklist_item.getId());
            } else if (flag == CoverImageView.FLAG_SCALE) {
                setImageURIFastScale(thumb.getAbsolutePath(), booklist_item.getId());
            } else if (flag == CoverImageView.FLAG_SCALE_BACKGROUND) {
                setImageURIFastScale(thumb.getAbsolutePath(), booklist_item.getId());
            } else {

                System.out.println("is gif : set image uri");
                // Loads the full file without resizing and without the coverId check.
                setImageURI(Uri.fromFile(thumb));
            }
            //remove loading screen from progress bar
            if (altTextView != null)
                altTextView.setVisibility(GONE);
            //if the cover image is not available display progress bar (indefinite and call the downloadImage method)
        } else {
            if (altTextView != null)
                altTextView.setVisibility(VISIBLE);
            // A null result is treated as success, meaning the cover file now exists at thumb's
            // path; any non-null result leaves the progress bar showing.
            SendHttpPost.AsyncResponse callback = new SendHttpPost.AsyncResponse() {
                @Override
                public void processFinish(String result, String id) {
                    // Cleared first so the next bind does not cancel a task that has already
                    // finished.
                    downloadImage = null;

                    if (result == null) {
                        if (flag == CoverImageView.FLAG_BACKGROUND) {
                            // A stale result is dropped here by the id check if the view was
                            // rebound meanwhile.
                            setImageURIFastScale(thumb.getAbsolutePath(), booklist_item.getId());
                        } else if (flag == CoverImageView.FLAG_SCALE) {
                            setImageURIFastScale(thumb.getAbsolutePath(), booklist_item.getId());
                        } else if (flag == CoverImageView.FLAG_SCALE_BACKGROUND) {
                            setImageURIFastScale(thumb.getAbsolutePath(), booklist_item.getId());
                        } else {
                            // This path has no id check, so a late result can draw over a view
                            // rebound to another item.
                            setImageURI(Uri.fromFile(thumb));
                        }
                        if (altTextView != null)
                            altTextView.setVisibility(GONE);
                    } else {
                        //no image available: keep the progress bar shown
                        if (altTextView != null) {
                            altTextView.setVisibility(VISIBLE);
                        }
                    }
                }
            };
            //download image and respond to downloadImage class when finished
            downloadImage = new ImageDownloader(getContext(), booklist_item.getId(), callback);
            try {
                // The thread pool lets several cover downloads run at once instead of one after
                // another; the small cover source is passed to the downloader.
                downloadImage.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, booklist_item.getCover_small());
            } catch (Exception e) {
                // If starting the task fails, the error is only printed and the progress bar stays
                // visible.
                e.printStackTrace();
            }
        }
    }

    public String getCoverId() {
        return coverId;
    }

    public void setCoverId(String coverId) {
        this.coverId = coverId;
    }
}
