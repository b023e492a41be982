/*
 * Displays book chapters in a WebView in one of three modes chosen by setBookType, decrypting each
 * chapter first when a book key is set. Reflowable chapters are laid out by injected CSS into
 * screen-wide columns and paged by horizontal scrolling. Fixed-layout pages are wrapped in
 * generated HTML that places one or two iframes side by side and scales them to the screen, and a
 * third mode loads the chapter file directly. setBookType must run before loadChapterFile, which
 * decrypts on a background thread and then loads on the main thread; the client installed in the
 * constructor serves resources from private files and, on page finish, injects click handling and
 * a highlighter script. The injected scripts call back through JavaScriptInterface, which reports
 * to the PagesInterface; swipes and page jumps animate scrollX and report progress as scroll
 * position over horizontal scroll range, so the outer WebViewClient and the PagesInterface must
 * both be set before a chapter loads.
 */
package com.bramelia.android.reader.Views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.view.VelocityTrackerCompat;

import com.bramelia.android.R;
import com.bramelia.android.common.Helpers.Utils;
import com.bramelia.android.reader.Helpers.BookDecrypter;
import com.bramelia.android.reader.Models.FontSettings;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The WebViewClient and the touch handling installed by the constructor stay in place for the life
 * of the view. Callers adjust behaviour through setWebViewClientManual, setPagesInterface and the
 * other setters instead of replacing the client.
 */
public class ReaderWebView extends WebView {

    /**
     * Book type values accepted by setBookType and compared throughout. Reflowable is the default
     * until setBookType changes it.
     */
    public static final int BOOKTYPE_REFLOWABLE = 0;
    public static final int BOOKTYPE_FIXED = 1;
    /**
     * This type loads its chapter file directly, like reflowable, but it gets fixed-layout
     * settings and only the link handler and highlighter injected, without the column CSS.
     */
    public static final int BOOKTYPE_FIXED_DIGIMAG = 2;
    /**
     * Read each time the selection menu is prepared; when true, the share item is hidden.
     */
    private boolean isLockdown;
    /**
     * Selection menu currently shown. It is set by startActionMode and cleared in
     * onDestroyActionMode, so a single tap or closeActionMode can finish it.
     */
    private ActionMode actionMode;

    /**
     * Obtained on the first ACTION_DOWN and cleared on later ones, so one tracker is reused across
     * gestures.
     */
    private VelocityTracker mVelocityTracker;
    /**
     * X position at ACTION_DOWN. On ACTION_UP it is compared with the lift position to choose the
     * swipe direction and measure its length.
     */
    private float downEvent;
    /**
     * Y position at ACTION_DOWN. Move events are rebuilt with this Y so that both the tracker and
     * the WebView see purely horizontal motion.
     */
    private float downEventY;
    /**
     * When non-null, chapters are decrypted before loading and every resource request is answered
     * from the app's private files.
     */
    private String bookKey;
    private String encryptKey;
    private int bookType = BOOKTYPE_REFLOWABLE;
    /**
     * Loading task of the fixed types, kept so that clearUp can cancel it; the reflowable path
     * uses an executor and does not store it.
     */
    private AsyncTask loadingAsyncTask;
    /**
     * Becomes true once a page has finished and its callbacks have run; isLoaded reports it.
     */
    private boolean loaded = false;
    /**
     * When true, the reflowable script scrolls the body as far right as possible, so the chapter
     * opens on its last column.
     */
    private boolean loadEnd;
    /**
     * Client supplied through setWebViewClientManual. The installed client forwards page events to
     * it without a null check, so it must be set before the first load.
     */
    private WebViewClient webViewClient;

    /**
     * Receiver of progress reports and script events; swipes, page jumps and the script callbacks
     * all call it without checking for null.
     */
    private PagesInterface pagesInterface;

    /**
     * Assigned only in the reflowable branch of setBookType, and read when the reflowable CSS is
     * built.
     */
    private FontSettings fontSettings;

    private boolean isRightToLeft = false; // book text direction is right to left

    public ReaderWebView(Context context) {
        this(context, null);
    }

    public ReaderWebView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Installs the one WebViewClient and the gesture detector that this view uses. Both read
     * bookType at event time, so a later setBookType changes their behaviour without reinstalling
     * them.
     */
    public ReaderWebView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                // The decision about navigation is left entirely to the outer client.
                return webViewClient.shouldOverrideUrlLoading(view, urlNewString);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                webViewClient.onPageStarted(view, url, facIcon);
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {


                // clearUp loads about:blank. Returning here keeps that reset page from getting
                // scripts injected or from marking the view as loaded.
                if (url.contains("about:blank"))
                    return;

                // Fixed types are marked loaded after a fixed half-second wait. The reflowable
                // path instead waits for its injected script to call
                // JavaScriptInterface.onPageFinished.
                if (bookType == BOOKTYPE_FIXED || bookType == BOOKTYPE_FIXED_DIGIMAG) {
                    if (bookType == BOOKTYPE_FIXED_DIGIMAG) {
                        Log.d("ReaderWebView", "onPageFinished: applying js");
                        // Clicks on a link or on a link's direct child send the href to
                        // onLinkClick, and returning false stops the default navigation. The
                        // highlighter asset is then appended, and after 500 ms the page reports
                        // itself finished through the interface.
                        loadJavaScript("document.onclick = function (e) { " +
                                "e = e ||  window.event; " +
                                "var element = e.target || e.srcElement; " +
                                "if (element.tagName != 'A') " +
                                "element=element.parentNode; " +
                                "if (element.tagName == 'A') " +
                                "{window.JSInterface.onLinkClick(element.href);} " +
                                "return false;};" +
                                "var script = document.createElement('script');" +
                                "script.type ='text/javascript';" +
                                "script.src = 'file:///android_asset/TextHighlighter.js';" +
                                "document.body.appendChild(script);" +
                                "setTimeout(function(){ window.JSInterface.onPageFinished(); }, 500);");

                    }


                    // A Handler built without a looper binds to the calling thread. WebViewClient
                    // callbacks run on the UI thread, so the delayed work also runs there.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            loaded = true;
                            webViewClient.onPageFinished(view, url);
                            invalidate();
                        }
                    }, 500);
                } else {
                    // No outer onPageFinished is sent here; for reflowable pages it comes later
                    // from the injected script's callback.
                    makeReflowable();
                }

            }

            // Builds and injects the CSS that turns the chapter into horizontal pages. Sizes are
            // taken in device pixels and divided by density so that they match the CSS pixel scale
            // set up by setInitialScale in setBookType.
            private void makeReflowable() {

                // Converts the margin dimension to CSS pixels. For example, 48 px at density 3
                // gives 16.
                float margin = getResources().getDimension(R.dimen.reader_margin) / getContext().getResources().getDisplayMetrics().density;
                float width = getMeasuredWidth() / getContext().getResources().getDisplayMetrics().density;
                // In landscape the column width is half the view, so two columns share each
                // screen. For example, a 2340 px wide view at density 3 gives 780, then 390 per
                // column.
                width = width / (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1);
                float height = getMeasuredHeight() / getContext().getResources().getDisplayMetrics().density;
                // Feeds the CSS direction property from the flag given to setBookType.
                String rtlDir = isRightToLeft ? "rtl" : "ltr";

                System.out.println("" +
                        "\n Margin              :" + margin +
                        "\n Width               :" + width +
                        "\n Hight               :" + height +
                        "\n getAlignJS          :" + fontSettings.getAlignJS() +
                        "\n getSpaceJS()        :" + fontSettings.getSpaceJS() +
                        "\n getFaceJS()         :" + fontSettings.getFaceJS() +
                        "\n getThemeFontJS()    :" + fontSettings.getThemeFontJS(getContext()) +
                        "\n getBackgroundJS     :" + fontSettings.getThemeBackgroundJS(getContext()) +
                        "\n align == justify    :" + (fontSettings.align == FontSettings.ALIGN_JUSTIFY) +
                        "");

                // Every element is capped to the column width, and images are held 10 px below the
                // page height so that they fit in one column. The html element gets the page
                // height and a column width equal to the view width with no gap, so page n starts
                // at scrollX equal to n times the measured width. The paging methods below rely on
                // this. Alignment, line spacing, font, colours and direction all come from
                // fontSettings, each marked !important so that the book's own styles lose.
                String makeReflowableJS = ("var css = 'img , image, svg  { max-height:" + (height - 10) + "px !important;}" +
                        "          * {max-width:100% !important; text-align: " + fontSettings.getAlignJS() + " !important ; line-height:" + fontSettings.getSpaceJS() + "" +
                        "                   !important;  ; font-family:" + fontSettings.getFaceJS() + " !important;" +
                        "color:" + fontSettings.getThemeFontJS(getContext()) +
                        "; direction: " + rtlDir + ";" +
                        "                  !important; background-color:" + fontSettings.getThemeBackgroundJS(getContext()) + " !important; }" +
                        // keep headings centered when the text is justified
                        (fontSettings.align == FontSettings.ALIGN_JUSTIFY ? " h1,h2,h3,h4,h5,h6 { text-align: center !important;}" : "") +

                        "          html { margin:0px !important; padding: 0px !important; height: " + height + "px;" +
                        "  width: " + width + "px;" +
                        "                    -webkit-column-gap: 0px; -webkit-column-width: " + width + "px;}" +
                        "          body { font-size:100% ; margin:0px !important; padding: 0px !important; margin-left: " + margin + "px !important;  margin-right: " + margin + "px !important; }';\n" +
                        "var style = document.createElement('style');" +
                        "style.appendChild(document.createTextNode(css));" +
                        "document.documentElement.appendChild(style);" +
                        // add click listener
                        "document.onclick = function (e) { " +
                        "  e = e ||  window.event; " +
                        "  var element = e.target || e.srcElement; " +
                        "  if (element.tagName != 'A') " +
                        "    element=element.parentNode; " +
                        "  if (element.tagName == 'A') {" +
                        "    window.JSInterface.onLinkClick(element.href); " +
                        " }" +
                        "   element=document.elementFromPoint(e.x, e.y); " +
                        " if(element.tagName=='IMG' || element.tagName=='img' ){" +
                        "    window.JSInterface.showImage(element.src); " +
                        " }" +
                        "  if(element.tagName=='image' || element.tagName=='IMAGE'){" +
                        "    window.JSInterface.showImage(element.getAttribute('xlink:href')); " +
                        " }" +
                        "  return false;};" +
                        (loadEnd ? "document.body.scrollLeft = 999999;" : "") +
                        "var script = document.createElement('script');" +
                        "script.type ='text/javascript';" +
                        "script.src = 'file:///android_asset/TextHighlighter.js';" +
                        "document.body.appendChild(script);" +
                        "setTimeout(function(){ window.JSInterface.onPageFinished(); }, 500);");

                // The injected click handler first reports links. It then checks the element under
                // the tap point and reports an image's src, or an SVG image's xlink:href, to
                // showImage. The optional scrollLeft of 999999 is clamped by the browser to the
                // last column. The highlighter asset then loads, and the 500 ms callback marks the
                // page finished.
                loadJavaScript(makeReflowableJS);
            }

            // With a book key set, every request is answered from a file in the app's private
            // files directory. Any exception, such as a missing file or a null segment, falls
            // through to normal loading.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (bookKey != null) {
                    try {
                        String last = request.getUrl().getLastPathSegment();

                        return generateNewWebResourceResponse(last);
                    } catch (Exception e) {
                    }
                }

                return super.shouldInterceptRequest(view, request);
            }

            // This older string-URL overload is left to the default handling.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            // last is the request's last path segment, already decoded
            private WebResourceResponse generateNewWebResourceResponse(String last) throws Exception {
                // The MIME type comes from substring checks on the whole name, in the order shown.
                // "cover.jpeg" becomes image/jpeg, "fig.png" image/png and "main.css" text/css,
                // while anything else, such as "ch1.xhtml", stays text/html.
                String type = "text/html";
                String encoding = "UTF-8";

                if (last.contains("jpg") || last.contains("jpeg")) {
                    type = "image/jpeg";
                } else if (last.contains("png")) {
                    type = "image/png";
                } else if (last.contains("css")) {
                    type = "text/css";
                }


                // openFileInput opens the named file in the app's private files directory. A
                // missing file throws, and the caller then falls back to default loading.
                return new WebResourceResponse(type, encoding, getContext().openFileInput(last));
            }
        });

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A single tap dismisses any open selection menu before the default tap handling
                // runs.
                if (actionMode != null)
                    actionMode.finish();

                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Returning true makes the final check in onTouchEvent skip super.onTouchEvent, so
                // the WebView never receives the double tap and does not zoom.
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                // This consumes the events of the second tap as well, so none of them reach the
                // WebView.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // For reflowable books the fling is consumed, so the WebView's own fling scroll
                // does not fight the page-snap animation. Fixed layouts keep the native fling.
                return bookType == BOOKTYPE_REFLOWABLE;
            }
        });
    }

    /**
     * Runs the script in the current page and discards the result. Like other WebView calls it
     * must be made on the UI thread.
     */
    public void loadJavaScript(String js) {
        evaluateJavascript(js, null);
    }

    /**
     * Must be called before loadChapterFile. It resets the view, stores the book keys and
     * direction, and configures the settings for the chosen type. For reflowable books it also
     * stores fontSettings, applies the text zoom and registers the interface under the name
     * "JSInterface" that the injected scripts call.
     */
    public void setBookType(int bookType, final String bookKey, String encryptKey, final FontSettings fontSettings, boolean isBookRightToLeft) {
        this.bookType = bookType;

        // The reset runs before the new keys are stored. Its about:blank load is ignored by
        // onPageFinished.
        clearUp();

        this.bookKey = bookKey;

        this.encryptKey = encryptKey;
        this.isRightToLeft = isBookRightToLeft;

        WebSettings ws = getSettings();
        ws.setDisplayZoomControls(false);
        ws.setJavaScriptEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setMediaPlaybackRequiresUserGesture(false); // enable autoplay

        setFocusableInTouchMode(true);
        setFocusable(true);
        setHapticFeedbackEnabled(true);
        setClickable(true);


        // Fixed layouts get zoom and wide-viewport overview mode. The generated page's viewport
        // width then decides the layout width, and the WebView zooms out to fit it on screen.
        boolean isFIXED = (bookType == BOOKTYPE_FIXED || bookType == BOOKTYPE_FIXED_DIGIMAG);
        if (isFIXED) {
            ws.setBuiltInZoomControls(true);
            ws.setSupportZoom(true);
            ws.setLoadWithOverviewMode(true);
            ws.setUseWideViewPort(true);
            ws.setAllowContentAccess(true);
            ws.setAllowFileAccess(true);
            // The generated spread page has a file base URL, and its script reads the documents of
            // iframes loaded from file URLs, which depends on file-URL access.
            ws.setAllowFileAccessFromFileURLs(true);
            ws.setAllowUniversalAccessFromFileURLs(false);
            ws.setMediaPlaybackRequiresUserGesture(false); // enable autoplay


        } else {
            // Reflowable pages are paged by scrolling, so zoom is turned off.
            getSettings().setBuiltInZoomControls(false);
            getSettings().setSupportZoom(false);
            getSettings().setAllowContentAccess(true);
            getSettings().setAllowFileAccess(true);
            ws.setAllowFileAccessFromFileURLs(false);
            ws.setAllowUniversalAccessFromFileURLs(false);
            // this frame is reflowable
            this.fontSettings = fontSettings;
            // The text zoom is a percentage: a size of 120 renders text at 120 percent.
            getSettings().setTextZoom(fontSettings.size);

            // The scale percentage equals density times 100. At density 2.75 the value is 275, so
            // one CSS pixel covers one density-independent pixel, which matches the sizes
            // makeReflowable computes.
            setInitialScale((int) (100 * getResources().getDisplayMetrics().density));

            // register the JS interface used by the injected scripts
            addJavascriptInterface(new JavaScriptInterface(), "JSInterface");
        }

    }

    /**
     * Stops the current load, shows a blank page and clears history, caches, focus, search matches
     * and form data. It also cancels a pending fixed-layout task; a cancelled AsyncTask does not
     * call onPostExecute, so a stale page is not loaded afterwards.
     */
    public void clearUp() {
        stopLoading();
        loadUrl("about:blank");
        clearHistory();
        clearAnimation();
        // Passing true also deletes the disk cache files, not only the in-memory cache.
        clearCache(true);
        clearDisappearingChildren();
        clearSslPreferences();
        clearFocus();
        this.clearMatches();
        this.clearFormData();
        if (loadingAsyncTask != null) loadingAsyncTask.cancel(true);
    }

    /**
     * Sends the load to the path for the current book type. secondFile is the page shown beside
     * the first in a fixed spread and may be null; the other paths ignore it.
     */
    public void loadChapterFile(File file, File secondFile, int delayTime) {

        System.out.println("Thesis ReaderWebView Load chapter file");
        if (bookType == BOOKTYPE_FIXED) {
            loadChapterFixed(file, secondFile, delayTime);
        } else if (bookType == BOOKTYPE_FIXED_DIGIMAG) {
            loadChapterFixedDigiMag(file, delayTime);
        } else
            loadChapterReflowable(file, delayTime);
    }

    /**
     * Decrypts on a background thread and posts the load to the main thread only after decryption
     * returns normally.
     */
    private void loadChapterReflowable(final File file, final int delayTime) {
        final Context context = getContext();
        // A new single-thread executor is created for each chapter, so separate loads do not queue
        // behind each other.
        ExecutorService service = Executors.newSingleThreadExecutor();
        // WebView methods must run on the UI thread, so both results are posted through a
        // main-looper handler.
        final Handler handler = new Handler(Looper.getMainLooper());
        service.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    // Without a book key the file is loaded as it is.
                    if (bookKey != null)
                        BookDecrypter.decryptHtmlFile(context, file, bookKey, encryptKey);
                } catch (final Exception e) {
                    e.printStackTrace();
                    // the chapter is not shown undecrypted: the page says why instead
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadData("Error : " + e.getMessage(), "text/html", "utf-8");
                        }
                    });
                    // Returning here skips the file load, so the error page stays on screen.
                    return;
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // This is loaded as a file URL. With a book key set, the request and every
                        // resource it pulls in pass through shouldInterceptRequest.
                        loadUrl("file:///" + file.getPath());
                    }
                });
            }
        });
        // the one task runs on, and the thread ends after it
        service.shutdown();

    }

    /// Handle Long press gesture touch
    /// Handle Swipe left and right gesture
    private GestureDetector gestureDetector;

    /**
     * For reflowable books, a single-finger drag scrolls the WebView horizontally, and on lift the
     * view snaps to a page boundary. A long enough drag moves to the adjacent page; a short one
     * returns to the page it started from.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (bookType == BOOKTYPE_REFLOWABLE) // Reflowable Only
        {
            // Multi-touch events go only to the gesture detector and never to super, so the
            // WebView gets no pinch gestures in reflowable mode.
            if (ev.getPointerCount() > 1) {
                return gestureDetector.onTouchEvent(ev);
            } else {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mVelocityTracker == null) {
                        mVelocityTracker = VelocityTracker.obtain();
                    } else {
                        mVelocityTracker.clear();
                    }
                    mVelocityTracker.addMovement(ev);
                    downEvent = ev.getX();
                    downEventY = ev.getY();
                } else if (ev.getAction() == MotionEvent.ACTION_MOVE || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                    // The rebuilt event replaces ev for the rest of the method. Both the tracker
                    // and the final super.onTouchEvent therefore see the original Y, and the drag
                    // cannot scroll vertically.
                    ev = MotionEvent.obtain(ev.getDownTime(), ev.getEventTime(), ev.getAction(), ev.getX(), downEventY, ev.getMetaState());
                    mVelocityTracker.addMovement(ev);
                    // A units value of 1 gives pixels per millisecond, the scale that
                    // generateDuration expects.
                    mVelocityTracker.computeCurrentVelocity(1);
                } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                    // The velocity comes from the last computation during the move events, since
                    // the up event is not added to the tracker.
                    final float velocity = Math.abs(VelocityTrackerCompat.getXVelocity(mVelocityTracker, (ev.getPointerId(ev.getActionIndex()))));
                    float difference = Math.abs(downEvent - ev.getX());
                    // A finger moving left drags toward later pages. Past the swipe distance the
                    // view snaps forward; otherwise swipeRight(1) snaps back with a velocity of 1,
                    // which gives the 400 ms maximum duration.
                    if (downEvent > ev.getX()) {
                        if (difference > getResources().getDimension(R.dimen.reader_swipe_dist)) {
                            swipeLeft(velocity);
                        } else
                            swipeRight(1); // back to last value
                    } else if (downEvent <= ev.getX()) {
                        if (difference > getResources().getDimension(R.dimen.reader_swipe_dist)) {
                            swipeRight(velocity);
                        } else
                            swipeLeft(1); // back to last value
                    }
                }
            }
        }


        // The up event still reaches the detector so that a fling can be consumed, and super only
        // runs when the detector does not take the event.
        return gestureDetector.onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    /**
     * Animates from the current scrollX to the next page boundary. For example, with a 1080 px
     * width and scrollX 1300, cur is 2 and the target is 2160.
     */
    private void swipeLeft(float velocity) {
        System.out.println("ReaderWebView Swipe left");

        // An exact boundary means there is no partial page to finish, so there is no animation and
        // no onPageSwiped.
        if (getScrollX() % getMeasuredWidth() == 0)
            return;

        int cur = getScrollX() / getMeasuredWidth() + 1;

        int scrollFrom = getScrollX();
        // Because cur times the width is past scrollX, this sum equals cur times the width.
        int scrollTo = getScrollX() + Math.abs(getMeasuredWidth() * cur - getScrollX());

        // The animator calls setScrollX on each frame.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "scrollX", scrollFrom, scrollTo);
        animator.setDuration(generateDuration(velocity));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                System.out.println("on Animated end II");
                // Reports the settled position as start and end fractions of the chapter.
                pagesInterface.onPageSwiped(getCurrentProgress(), getNextProgress());
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Animates back to the boundary at or below scrollX. For example, with a 1080 px width and
     * scrollX 1300, cur is 1 and the target is 1080.
     */
    private void swipeRight(float velocity) {
        System.out.println("ReaderWebView Swipe Right");
        if (getScrollX() % getMeasuredWidth() == 0)
            return;

        int cur = getScrollX() / getMeasuredWidth();

        int scrollFrom = getScrollX();
        int scrollTo = getScrollX() - Math.abs(getMeasuredWidth() * cur - getScrollX());

        ObjectAnimator animator = ObjectAnimator.ofInt(this, "scrollX", scrollFrom, scrollTo);
        animator.setDuration(generateDuration(velocity));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                System.out.println("On animation end");
                pagesInterface.onPageSwiped(getCurrentProgress(), getNextProgress());
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Returns the fraction of the chapter before the visible page. For example, scrollX 2160 over
     * a range of 10800 gives 0.2. A range of 0 yields NaN or Infinity instead of throwing.
     */
    public float getCurrentProgress() {
        System.out.println("RTL| ReaderWebView getCurrentProgress");

        return getScrollX() / (float) computeHorizontalScrollRange();
    }

    /**
     * Returns the fraction at the visible page's right edge, using the display width when the view
     * has not been measured yet. For example, (2160 + 1080) / 10800 gives 0.3.
     */
    public float getNextProgress() {
        System.out.println("RTL| getNextProgress");
        int width = getMeasuredWidth();
        if (width == 0) {
            Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            width = size.x;
        }
        return (getScrollX() + width) / (float) computeHorizontalScrollRange();
    }

    /**
     * Returns false on the last page. With a range of 10800 and a width of 1080, that is any
     * scrollX of 9720 or more. Otherwise it animates to the next boundary, even from the middle of
     * a page, and returns true.
     */
    public boolean goToNextPage(boolean animated) {
        System.out.println("RTL| goToNextPage");
        if (getScrollX() >= (computeHorizontalScrollRange() - getMeasuredWidth())) {
            return false;
        }
        int cur = getScrollX() / getMeasuredWidth() + 1;

        int scrollFrom = getScrollX();
        int scrollTo = getScrollX() + Math.abs(getMeasuredWidth() * cur - getScrollX());

        ObjectAnimator animator = ObjectAnimator.ofInt(this, "scrollX", scrollFrom, scrollTo);
        // Even with no animation the move goes through the animator, so the listener still reports
        // onPageSwiped.
        animator.setDuration(animated ? 100 : 0);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                pagesInterface.onPageSwiped(getCurrentProgress(), getNextProgress());
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

        return true;
    }

    /**
     * Returns false at scrollX 0. Otherwise it moves to the start of the page before the current
     * boundary, or to the start of the current page when scrolled partway into it.
     */
    public boolean goToPreviousPage(boolean animated) {
        System.out.println("RTL | goToPreviousPage");
        if (getScrollX() <= 0)
            return false;

        // Subtracting 1 makes an exact boundary count as the end of the earlier page. At 2160 cur
        // is 1, giving 1080; at 1300 cur is also 1, so the view returns to 1080.
        int cur = (getScrollX() - 1) / getMeasuredWidth();

        int scrollFrom = getScrollX();
        int scrollTo = getScrollX() - Math.abs(getMeasuredWidth() * cur - getScrollX());

        ObjectAnimator animator = ObjectAnimator.ofInt(this, "scrollX", scrollFrom, scrollTo);
        animator.setDuration(animated ? 100 : 0);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                pagesInterface.onPageSwiped(getCurrentProgress(), getNextProgress());
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

        return true;
    }

    /**
     * Jumps without animation to the page whose start lies at or after the fraction. For example,
     * 0.25 with 10 pages gives ceil(2.5) = 3, so scrollX becomes 3 times the width; the result is
     * reported immediately.
     */
    public void goToPage(float position) {
        System.out.println("RTL | goToPage");
        int columnToScroll = (int) Math.ceil(position * getTotalPages());
        scrollTo((columnToScroll) * getMeasuredWidth(), 0);
        pagesInterface.onPageSwiped(getCurrentProgress(), getNextProgress());
    }

    /**
     * Returns a zero-based page index rounded to the nearest page. For example, 0.2 with 10 pages
     * gives 2.
     */
    public int getCurrentPage() {
        System.out.println("RTL | getCurrentPage");
        return Math.round(getCurrentProgress() * getTotalPages());
    }

    /**
     * Applies the same rounding to a stored progress fraction, such as one that onPageSwiped
     * reported earlier.
     */
    public int getPageFromProgress(float progress) {
        System.out.println("RTL | getPageFromProgress");
        return Math.round(progress * getTotalPages());
    }

    /**
     * Decrypts one or two pages on the shared AsyncTask pool, builds a wrapper page that shows
     * them side by side, and loads it on the main thread after delayTime milliseconds.
     */
    public void loadChapterFixed(final File file, final File secondFile, final int delayTime) {


        System.out.println("Thesis ReaderWebView Load chapter Fixed");

        final Context context = getContext();


        // The task is stored so that clearUp can cancel it when the book type changes.
        loadingAsyncTask = new AsyncTask<String, Integer, String>() {
            protected String doInBackground(String[] MyParam) {
                try {


                    if (bookKey != null) {
                        BookDecrypter.decryptHtmlFile(context, file, bookKey, encryptKey);

                        if (secondFile != null)
                            BookDecrypter.decryptHtmlFile(context, secondFile, bookKey, encryptKey);

                    }

                    // File paths are written straight into the iframe sources, so each frame loads
                    // its page as a file URL of its own.
                    String webPage = generateFixedHTML(file, secondFile);

                    if (webPage != null)
                        return webPage;
                    else
                        return "error: ";
                } catch (Exception e) {
                    e.printStackTrace();

                    // The "error" prefix is how onPostExecute tells a failure from a page.
                    return "error: " + e.getMessage();
                }
            }

            protected void onPostExecute(final String result) {

                // A generated page starts with "<html", so only the failure strings match this
                // prefix.
                if (result.startsWith("error")) {
                    loadData("Error : " + result, "text/html", "utf-8");
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The parent directory serves as the base URL, which gives the wrapper
                            // page a file origin, like the iframe sources.
                            loadDataWithBaseURL("file:///" + file.getParentFile().getPath(), result, "text/html", "utf-8", null);
                        }
                    }, delayTime);
                }
            }

            // Builds a page with a black body and a container div that holds frame1 and, when a
            // second file exists, frame2. Each iframe starts at 0 by 0 and is sized by script once
            // it loads. After fitting, frame1 loads TextHighlighter.js and frame2 loads
            // TextHighlighterSpread.js. bookmark() and bookmarkSpread() return the visible text of
            // each frame.
            private String generateFixedHTML(File file1, File file2) {

                System.out.println("GenerateFixedHTML");
                // builds the fixed layout page scaled to the screen aspect ratio
                final float ratio = Utils.getAspectRatio(context);

                // Each frame's size comes from its viewport meta, for example "width=600,
                // height=800". If that is missing, the largest body or document size is used, and
                // if still 0, the screen size. Widths add up in containerWidth, and with two
                // frames the parent is only resized after the second one loads. The outer viewport
                // width is then rewritten to the spread width. resize() pads for the aspect ratio:
                // two 600 by 800 pages with ratio 1.5 give a window height of 1800, which is more
                // than 800, so 500 px is added above and below.
                return "<html style='margin:0px; padding:0px; border:0px solid yellow;'>\n" +
                        "<head> <meta name='viewport' content='width=0 , height=0 , minimum-scale=0.1' /></head>\n" +
                        "<body  bgcolor='#000000' style='margin:0px; padding:0px; border:0px solid blue; overflow:hidden;'>\n" +
                        "<div id='container' style='margin:0px; padding:0px; border:0px solid red;' >\n" +
                        "        <iframe " +
                        "onload='fitIframe1(this)' " +
                        "id='frame1' " +
                        "style='background-color: white; margin:0px; padding:0px; border:0px solid white; margin-right:-2px;' " +
                        "width='0px' height='0px' marginheight='0px' marginwidth='0px'  " +
                        "src='file:///" + file1.getPath() + "'  " +
                        "frameborder='0' scrolling='no'></iframe>\n" +


                        (
                                file2 != null
                                        ?
                                        "<iframe " +
                                                "onload='fitIframe2(this)' " +
                                                "id='frame2' " +
                                                "style='background-color: white;" +
                                                "margin:0px; padding:0px; border:0px solid white; margin-left:-2px;' " +
                                                "width='0px' height='0px' marginheight='0px' marginwidth='0px'  " +
                                                "src='file:///" + file2.getPath() + "'  " +
                                                "frameborder='0' scrolling='no'></iframe>\n"
                                        :
                                        ""
                        ) +


                        "    </div>\n" +
                        "</body>\n" +
                        "</html>\n" +
                        "<script>\n" +
                        "    var container= document.getElementById('container');\n" +
                        "    var containerWidth=0;\n" +
                        "    var containerHeight=0;\n" +
                        "    var count=0;\n" +
                        "\n" +
                        "    function refreshViewport(width) {\n" +
                        "        var viewportmeta = document.querySelector('meta[name=\"viewport\"]');\n" +
                        "        viewportmeta.content = viewportmeta.content.replace(/width=[^,]+/, 'width=' + containerWidth);\n" +
                        "    }\n" +
                        "\n" +
                        "    function getViewPort(doc) {\n" +
                        "        var x = doc.getElementsByTagName('meta');\n" +
                        "        var width=0;\n" +
                        "        var height=0;\n" +
                        "        for (var i = 0; i < x.length; i++) {\n" +
                        "            if(x[i].name=='viewport'){\n" +
                        "                var contentString= x[i].content;\n" +
                        "                contentString=contentString.replace(' ',',');\n" +
                        "                var contents=contentString.split(',');\n" +
                        "                for(var c = 0; c < contents.length; c++){\n" +
                        "                    var content= contents[c].split('=');\n" +
                        "                    var atrr= {tag:content[0], value:content[1]};\n" +
                        "                    if(atrr.tag=='width')\n" +
                        "                        try{  width=parseInt(atrr.value);  } catch (e){}\n" +
                        "                    if(atrr.tag=='height')\n" +
                        "                        try{  height=parseInt(atrr.value);  } catch (e){}\n" +
                        "                }\n" +
                        "            }\n" +
                        "        }\n" +
                        "        return {width: (isNaN(width)? 0:width) , height:(isNaN(height)? 0:height)};\n" +
                        "    }\n" +
                        "    function fitIframe(iframe) {\n" +
                        "        frameViewport=getViewPort(iframe.contentWindow.document);\n" +
                        "        var newheight=frameViewport.height;\n" +
                        "        var newwidth=frameViewport.width;\n" +
                        "        if(newheight==0||newwidth==0){\n" +
                        "            newheight=Math.max(iframe.contentWindow.document.body.scrollHeight,iframe.contentWindow.document.body.offsetHeight, frameViewport.height);\n" +
                        "            newwidth =Math.max( iframe.contentWindow.document.body.scrollWidth,\n" +
                        "                                iframe.contentWindow.document.body.offsetWidth, iframe.contentWindow.document.documentElement.clientWidth,\n" +
                        "                                iframe.contentWindow.document.documentElement.scrollWidth, iframe.contentWindow.document.documentElement.offsetWidth\n" +
                        "                                , frameViewport.width );" +
                        "        }\n" +
                        "        if(newwidth==0||newheight==0){" +
                        "           newwidth=screen.width;" +
                        "           newheight=screen.height;" +
                        "        } " +
                        "        containerWidth=containerWidth+newwidth;\n" +
                        "        containerHeight=newheight;\n" +
                        "        iframe.width= (newwidth) + 'px';\n" +
                        "        iframe.height= (newheight) + 'px';\n" +
                        "        if(document.getElementById('frame2')!=null){\n" +
                        "            count++;\n" +
                        "            if(count>1) adjustParents(containerWidth,containerHeight);\n" +
                        "        }\n" +
                        "        else\n" +
                        "            adjustParents(containerWidth,containerHeight);\n" +
                        "        iframe.contentWindow.document.onclick = function (e) {var element = e.target ; if (element.tagName != 'a') element=element.parentNode; if (element.tagName != 'a') element=element.parentNode; if (element.tagName == 'a') {window.JSInterface.onLinkClick(element.href);  return false; } return true; };\n" +
                        "        var css = 'image, img, svg { max-height:100% !important}';" +

                        "        var style = iframe.contentWindow.document.createElement('style');" +
                        "        style.appendChild(iframe.contentWindow.document.createTextNode(css));" +
                        " iframe.contentWindow.document.documentElement.appendChild(style);" +
                        "        " +
                        "}\n" +
                        "    function fitIframe1(iframe) { " +
                        "       fitIframe(iframe);" +
                        "       var script = document.createElement('script'); script.type ='text/javascript';script.src = 'file:///android_asset/TextHighlighter.js';" +
                        "       iframe.contentWindow.document.body.appendChild(script);" +
                        "     }" +
                        "    function fitIframe2(iframe) { " +
                        "       fitIframe(iframe);" +
                        "       var script = document.createElement('script'); script.type ='text/javascript';script.src = 'file:///android_asset/TextHighlighterSpread.js';" +
                        "       iframe.contentWindow.document.body.appendChild(script);" +
                        "     }" +
                        "\n" +
                        "\n" +
                        "    function adjustParents(width, height) {\n" +
                        "        container.style.width=  width + 'px';\n" +
                        "        document.body.style.width=  width + 'px';\n" +
                        "        document.documentElement.style.width=  width + 'px';\n" +
                        "        refreshViewport(containerWidth);\n" +
                        "        resize();\n" +
                        "    }\n" +
                        "\n" +
                        "    function resize() {\n" +
                        "        var windowHeight = (containerWidth)*" + ratio + ";\n" +
                        "        var padding=((Math.abs(containerHeight-windowHeight)/2));\n" +
                        "        var extraPadding= (document.body.scrollWidth-containerWidth);\n" +
                        "        if(extraPadding<0)\n" +
                        "            extraPadding=0;\n" +
                        "        else\n" +
                        "            extraPadding=extraPadding/2;\n" +
                        "        if(windowHeight>containerHeight){\n" +
                        "            // center vertically\n" +
                        "            container.style.paddingTop=padding+ 'px';\n" +
                        "            container.style.paddingBottom=padding+ 'px';\n" +
                        "            // center horizantally\n" +
                        "            container.style.paddingLeft=(extraPadding) +'px';\n" +
                        "            container.style.paddingRight=(extraPadding)+ 'px';\n" +
                        "        } else {\n" +
                        "            // fit height\n" +
                        "            padding= padding *" + 1 / ratio + ";\n" +
                        "            container.style.paddingLeft=1+(padding+extraPadding) +'px';\n" +
                        "            container.style.paddingRight=1+(padding+extraPadding) +'px';\n" +
                        "        }\n" +
                        "    }\n" +
                        "    function bookmark() {\n" +
                        "        var frame= document.getElementById('frame1');\n" +
                        "        return frame.contentWindow.document.body.innerText;\n" +
                        "    }\n" +
                        "    function bookmarkSpread() {\n" +
                        "        var frame= document.getElementById('frame2');\n" +
                        "        return frame.contentWindow.document.body.innerText;\n" +
                        "    }" +
                        "</script>";

            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Decrypts on the shared AsyncTask pool, then loads the chapter file directly after delayTime
     * milliseconds. A null result means success, and any string is an error message.
     */
    public void loadChapterFixedDigiMag(final File file, final int delayTime) {

        final Context context = getContext();

        loadingAsyncTask = new AsyncTask<String, Integer, String>() {
            protected String doInBackground(String[] MyParam) {
                try {


                    if (bookKey != null) {
                        BookDecrypter.decryptOnlyHtml(context, file, bookKey, encryptKey);
                    }

                    return null;
                } catch (Exception e) {
                    e.printStackTrace();

                    return "error: " + e.getMessage();
                }
            }

            protected void onPostExecute(String result) {

                // Only the catch branch returns a non-null result, so a string here always carries
                // the exception message.
                if (result != null) {
                    loadData("Error : " + result, "text/html", "utf-8");
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadUrl("file:///" + file.getPath());
                        }
                    }, delayTime);
                }
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns the number of full pages by integer division. For example, 10800 / 1080 gives 10,
     * and 11000 / 1080 also gives 10, because a trailing partial page is not counted.
     */
    public int getTotalPages() {
        int width = getMeasuredWidth();
        if (width == 0) {
            Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            width = size.x;
        }

        return computeHorizontalScrollRange() / (width);
    }

    /**
     * Ignores the callback the WebView passes in and starts the reader's own menu, so the default
     * selection toolbar never appears. Without a parent no menu is started and null is returned.
     */
    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        ViewParent parent = getParent();
        if (parent == null) {
            return null;
        }

        // create our callback
        actionMode = parent.startActionModeForChild(this, new ReaderWebviewCallBack());

        return actionMode;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        // The mode type is dropped, and both overloads show the same menu.
        return startActionMode(callback);
    }

    /**
     * Drives the selection menu. Its actions run script in the page, or in both frames of a fixed
     * spread, and the results come back through JavaScriptInterface.
     */
    public class ReaderWebviewCallBack implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.reader_actionmode_menu, menu);

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

            // Share is hidden when either lockdown or the resource flag is set; copy is hidden by
            // the resource flag alone.
            if (isLockdown || getResources().getBoolean(R.bool.preventCopyAndShare)) {
                menu.findItem(R.id.reader_note_menu_share).setVisible(false);
            }

            if (getResources().getBoolean(R.bool.preventCopyAndShare)) {
                menu.findItem(R.id.reader_note_menu_copy).setVisible(false);
            }

            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // highlight() is defined by the injected highlighter script. For fixed spreads it is
            // called in each frame as a separate evaluation, so a missing second frame does not
            // stop the first call.
            if (item.getItemId() == R.id.reader_note_menu_addnote) {
                if (bookType != BOOKTYPE_FIXED) {
                    loadJavaScript("highlight();");
                } else {
                    loadJavaScript("document.getElementById('frame1').contentWindow.highlight();");
                    loadJavaScript("document.getElementById('frame2').contentWindow.highlight();");
                }
                mode.finish();
                return true;
            } else if (item.getItemId() == R.id.reader_note_menu_copy) {

                // The selection returns to Java through onTextCopy, which writes the clipboard.
                if (bookType != BOOKTYPE_FIXED)
                    loadJavaScript("window.JSInterface.onTextCopy(document.getSelection().toString());");
                else {
                    loadJavaScript("window.JSInterface.onTextCopy(document.getElementById('frame1').contentWindow.document.getSelection().toString());");
                    loadJavaScript("window.JSInterface.onTextCopy(document.getElementById('frame2').contentWindow.document.getSelection().toString());");
                }


                mode.finish();
                return true;
            }
            // The selection returns through onTextShare, which opens the share sheet.
            if (item.getItemId() == R.id.reader_note_menu_share) {

                if (bookType != BOOKTYPE_FIXED)
                    loadJavaScript("window.JSInterface.onTextShare(document.getSelection().toString());");
                else {
                    loadJavaScript("window.JSInterface.onTextShare(document.getElementById('frame1').contentWindow.document.getSelection().toString());");
                    loadJavaScript("window.JSInterface.onTextShare(document.getElementById('frame2').contentWindow.document.getSelection().toString());");
                }

                mode.finish();
                return true;
            }
            // Returning false leaves any other item to the default handling.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

            // Clears the selection in the page, or in both frames of a fixed spread, when the menu
            // closes.
            if (bookType != BOOKTYPE_FIXED)
                loadJavaScript("window.getSelection().empty();");
            else
                loadJavaScript("document.getElementById('frame1').contentWindow.document.getSelection().empty();" +
                        "document.getElementById('frame2').contentWindow.document.getSelection().empty();"
                );
            // Clearing the field keeps later taps and closeActionMode from finishing a menu that
            // is already closed.
            actionMode = null;
        }
    }

    public void closeActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * Exposed to page scripts as "JSInterface". WebView calls these methods on its own background
     * thread, so most of them post to the main looper before they touch views or the
     * PagesInterface.
     */
    public class JavaScriptInterface {

        @JavascriptInterface
        public void onPageFinished() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    loaded = true;
                    webViewClient.onPageFinished(ReaderWebView.this, null);
                    // ******************* Update Currents and Next position on page has loaded ******************
                    pagesInterface.onPageLoaded(getCurrentProgress(), getNextProgress());
                    invalidate();
                }
            });
        }

        /**
         * This is forwarded on the calling background thread, not posted to the main thread.
         */
        @JavascriptInterface
        public void bookmark(final String text) {
            pagesInterface.bookmark(text);
        }

        @JavascriptInterface
        public void showImage(final String src) {

            System.out.println("Thesis | ReaderWebView | onImageClick : " + src);

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    // The value is null when an SVG image has no xlink:href attribute.
                    if (src == null)
                        return;

                    /**
                     *  Only PNG and JPEG sources open the image popup.
                     */

                    if (src.contains(".png"))
                        pagesInterface.onImageClick(src);

                    if (src.contains(".PNG"))
                        pagesInterface.onImageClick(src);

                    if (src.contains(".JPG"))
                        pagesInterface.onImageClick(src);

                    if (src.contains(".jpg"))
                        pagesInterface.onImageClick(src);

                    if (src.contains(".JPEG"))
                        pagesInterface.onImageClick(src);

                    if (src.contains(".jpeg"))
                        pagesInterface.onImageClick(src);
                }
            });
        }

        @JavascriptInterface
        public void onLinkClick(final String url) {
            System.out.println("Thesis | ReaderWebView | href : " + url);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    pagesInterface.onLinkClick(url);

                    if (url.startsWith("mailto:")) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                        getContext().startActivity(intent);
                    } else if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        getContext().startActivity(intent);
                    } else {
                        webViewClient.shouldOverrideUrlLoading(ReaderWebView.this, url);
                    }
                }
            });
        }

        @JavascriptInterface
        public void onTextCopy(final String text) {

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    // Only the first line is kept: "Line one\nLine two" copies "Line one", and an
                    // empty selection copies an empty string.
                    String first = text.split("\\n")[0];

                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(
                            Context.CLIPBOARD_SERVICE);
                    // The clip has an empty label.
                    ClipData clip = ClipData.newPlainText("", first);
                    cmb.setPrimaryClip(clip);

                    Toast.makeText(getContext(), "Text copied", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @JavascriptInterface
        public void onTextShare(final String text) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    // Only the first line is shared, as with copying.
                    String first = text.split("\\n")[0];

                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_TEXT, first);
                    i.setType("text/plain");
                    // The share intent starts only if some app can handle plain text; otherwise
                    // nothing happens.
                    if (i.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(i);
                    }
                }
            });
        }

        @JavascriptInterface
        public void onSelectHighlight(final long highlightID) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    pagesInterface.selectHighlight(highlightID);
                }
            });
        }

        @JavascriptInterface
        public void onAfterHighlight(final String text, final long highlightID, final String highlightsJSON) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    // The highlighter script supplies the new highlight's text and ID along with
                    // the full highlight list as JSON, and the listener stores them.
                    pagesInterface.storeHighlights(text, highlightID, highlightsJSON);

                }
            });
        }

        /**
         * This returns a value to the script, so it cannot post; the PagesInterface is called on
         * the background thread that WebView uses for interface calls.
         */
        @JavascriptInterface
        public String onLoadHighlightFromJSON() {
            return pagesInterface.restoreHighlightsJSON();
        }


        @JavascriptInterface
        public void onHighlightRemoved(final long highlightID, final String highlightsJsonArray) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    // The script passes the updated JSON list along with the removed ID.
                    pagesInterface.removeHighlight(highlightID, highlightsJsonArray);
                }
            });
        }

        @JavascriptInterface
        public void onHighlightChanged(final long highlightID, final String highlightsJsonArray) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    pagesInterface.changeHighlight(highlightID, highlightsJsonArray);
                }
            });
        }


    }

    /**
     * Maps swipe speed in pixels per millisecond to an animation length clamped between 50 and 400
     * ms. For example, 5 px/ms gives 200 ms, 2 px/ms gives 500, clamped to 400, and 25 px/ms gives
     * 40, raised to 50.
     */
    private int generateDuration(float velocity) {

        // A velocity of 0 gives Infinity in float division, and casting that to int gives the
        // largest int, so the clamp returns 400.
        int duration = (int) (1000 / velocity);
        if (duration > 400) duration = 400;
        if (duration < 50) duration = 50;

        return duration;
    }

    public boolean isLoaded() {
        return loaded;
    }


    /**
     * Read when the reflowable CSS is injected, so it must be set before that chapter finishes
     * loading.
     */
    public void setLoadEnd(boolean loadEnd) {
        this.loadEnd = loadEnd;
    }

    public void setLockdown(boolean lockdown) {
        isLockdown = lockdown;
    }


    public void setPagesInterface(PagesInterface pagesInterface) {
        this.pagesInterface = pagesInterface;
    }

    /**
     * Keeps the installed client in place and only changes where it forwards events. Calling
     * setWebViewClient instead would replace the installed client, along with its resource
     * interception and script injection.
     */
    public void setWebViewClientManual(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    /**
     * Callbacks to the reader screen. bookmark and restoreHighlightsJSON run on the WebView
     * interface thread; the other script events are posted to the main thread, and onPageSwiped
     * runs when an animation ends or when goToPage is called.
     */
    public interface PagesInterface {
        /**
         * Both values are fractions of the horizontal scroll range: the start of the visible page
         * and its right edge.
         */
        void onPageLoaded(float progress, float nextProgres);

        void onPageSwiped(float progress, float nextProgres);

        void bookmark(String text);

        void onImageClick(String src);

        void onLinkClick(String src);

        void storeHighlights(String text, long highlightID, String highlightsJsonArray);

        void selectHighlight(long highlightID);

        void removeHighlight(long highlightID, String highlightsJsonArray);

        void changeHighlight(long highlightID, String highlightsJsonArray);

        /**
         * Returns the stored highlights as a JSON string, which the highlighter script reads
         * synchronously.
         */
        String restoreHighlightsJSON();
    }

}
