/*
 * Shows one fixed-layout page, or a two-page spread, of the book held by the hosting
 * ReaderActivity in a ReaderWebView, and keeps that page's bookmarks and highlights in the book's
 * per-user storage. newViewpagerInstance stores the pager index in the arguments. onCreateView
 * then reaches loadUp, which turns the index into a chapter number, and setupPage configures the
 * web view, loads the chapter files and wires the bookmark toggles. Page script calls back through
 * two JavaScript bridges, one for the left or only page and one for the right page of a spread.
 * Each change restores the stored list from the book, edits it and stores it again.
 */
package com.bramelia.android.reader.Fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.bramelia.android.R;
import com.bramelia.android.common.Helpers.AnimateView;
import com.bramelia.android.reader.Activities.ReaderActivity;
import com.bramelia.android.reader.Activities.ReaderPopupWebActivity;
import com.bramelia.android.reader.BTDI.TestWebView;
import com.bramelia.android.reader.Models.Bookmark;
import com.bramelia.android.reader.Models.Highlight;
import com.bramelia.android.reader.Views.ReaderWebView;

import java.io.File;
import java.util.ArrayList;

/**
 * The host activity must be a ReaderActivity: onCreateView casts it, and every later step reads
 * the book, user, spread mode and lockdown flag from it.
 */
public class ReaderFragmentFixed extends Fragment {

    private View rootView;
    private ReaderWebView webView;
    /**
     * Chapter index of the left or only page shown. It is the pager index, or twice the pager
     * index when the activity shows spreads, so pager position 3 in spread mode shows chapters 6
     * and 7.
     */
    private int page;
    private ReaderActivity activity;
    /**
     * bookmark and bookmarkClick belong to the chapter at page; the Spread pair below belongs to
     * page+1 and is only shown in spread mode.
     */
    private ImageView bookmark;
    private View bookmarkClick;
    private ImageView bookmarkSpread;
    private View bookmarkClickSpread;
    private View progressBar;
    String subTocFile;

    /**
     * The pager index goes into the arguments under FRAGMENT_TAG_NUMBER, where loadUp reads it
     * back; arguments survive the framework recreating the fragment, which constructor parameters
     * would not.
     */
    public static ReaderFragmentFixed newViewpagerInstance(int page){
        ReaderFragmentFixed myFragment = new ReaderFragmentFixed();

        Bundle args = new Bundle();
        args.putInt("FRAGMENT_TAG_NUMBER",page);
        myFragment.setArguments(args);

        return myFragment;
    }

   @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

       // Cached before loadUp runs, because setupPage and every callback dereference activity; a
       // host that isn't a ReaderActivity fails here with a ClassCastException.
       activity = (ReaderActivity) getActivity();
        // Forces the light theme app-wide each time a page view is created.
        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO);
        rootView = inflater.inflate(R.layout.reader_fragment_fixed, container, false);
        loadUp(rootView);
       return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the web view release what it holds when the pager drops this page's view; the null
        // check covers a view destroyed before setupPage assigned the field.
        cleanUp();
    }

    private void cleanUp() {
        if(webView!=null){
            webView.clearUp();
        }
    }

    private void loadUp(View view) {
        page = getArguments().getInt("FRAGMENT_TAG_NUMBER");
        // Spread mode doubles the index so each pager position covers two chapters, e.g. pager
        // index 2 gives page 4 on the left and 5 on the right.
        if(activity.isSpread()) page = getArguments().getInt("FRAGMENT_TAG_NUMBER")*2;
        setupPage(view);
    }

    private void setupPage(View view) {
       webView = view.findViewById(R.id.reader_fragment_fixed_webview);

       bookmark = rootView.findViewById(R.id.reader_fragment_fixed_imageView_bookmark);
        bookmarkSpread = rootView.findViewById(R.id.reader_fragment_fixed_imageView_bookmarkLeft);
        bookmarkClick = rootView.findViewById(R.id.reader_fragment_fixed_layout_bookmark);
        bookmarkClickSpread = rootView.findViewById(R.id.reader_fragment_fixed_layout_bookmarkLeft);
        progressBar = rootView.findViewById(R.id.reader_fragment_fixed_layout_loading);
        // Configures the web view as a digital magazine or a plain fixed-layout book, passing the
        // book key, the user's encrypt key and the reading direction before any chapter is loaded.
        webView.setBookType(activity.book.isDigiMag()?ReaderWebView.BOOKTYPE_FIXED_DIGIMAG:ReaderWebView.BOOKTYPE_FIXED,activity.getBookKey(),activity.user.encryptkey,null,activity.book.isRightToLeft());
        webView.setLockdown(activity.lockDown);

        // Two bridges are registered under separate names so the page script can address the left
        // page as JSInterface and the right page of a spread as JSInterfaceSpread; both forward to
        // the same handlers with page or page+1.
        webView.addJavascriptInterface(new JavaScriptInterface(), "JSInterface");
        webView.addJavascriptInterface(new JavaScriptInterfaceSpread(),"JSInterfaceSpread");

        webView.setWebViewClientManual(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Digital magazines open links whose file name contains -esen in a popup activity
                // with no transition animation; plain books send vimeo links to the same popup.
                // Returning true keeps the web view from navigating, and other URLs fall through
                // to the default handling.
                if(activity.book.isDigiMag() && new File(url).getName().contains("-esen")) {
                    Intent intent1 = new Intent(getActivity(), ReaderPopupWebActivity.class)
                            .putExtra("TAG_LINK", url);
                    startActivity(intent1);
                    getActivity().overridePendingTransition(0, 0);
                    return true;
                } else if(!activity.book.isDigiMag() && url.contains("vimeo")) {
                    Intent intent1 = new Intent(getActivity(), ReaderPopupWebActivity.class)
                            .putExtra("TAG_LINK", url);
                    startActivity(intent1);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A pending search term on the activity is marked once with findAll and then
                // cleared, so only the first page to finish loading after a search shows it.
                if(activity.highlightText!=null){
                    view.findAll(activity.highlightText);
                    activity.highlightText=null;
                }
                // Hides the loading overlay after each page load, posted through the activity to
                // the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        });
        // Loading comes after the book type and client are set, so the first page load already
        // goes through onPageFinished.
        loadChapters();

        handleBookmarks();
    }

    private void loadChapters() {

        try {
            // A page at or past the chapter count, such as a pager position beyond the end, hides
            // the web view, the loader and the bookmark toggle instead of loading anything.
            if(page<activity.book.getChaptersCount()){
                File chapter = null;
                // For plain books in spread mode the next chapter is loaded beside page as the
                // right-hand page when it exists. With 5 chapters, page 4 gets null because 5 is
                // not below 5; digital magazines always pass null.
                if(!activity.book.isDigiMag() && activity.isSpread()){
                    if(page+1<activity.book.getChaptersCount()) chapter = activity.book.getChapterFile(page+1);
                }
                webView.loadChapterFile(activity.book.getChapterFile(page),
                        chapter,activity.delayTime);
            } else {
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
                bookmarkClick.setVisibility(View.GONE);
            }
        } catch (Exception e){
            // Any failure while resolving or loading the chapter files is shown as error text
            // inside the page, and the bookmark toggle is hidden.
            webView.loadData("Error : "+e.getMessage(), "text/html", "utf-8");
            bookmarkClick.setVisibility(View.GONE);
        }
    }

    private void handleBookmarks() {
        // The icon starts visible or invisible from stored state; INVISIBLE keeps its space so the
        // slide animations have a place to run.
        if(getIsBookmarked(page)){
            bookmark.setVisibility(View.VISIBLE);
        } else {
            bookmark.setVisibility(View.INVISIBLE);
        }
        bookmarkClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle decides from stored state at click time: a bookmarked page loses its
                // first bookmark with that pos and the icon slides out, otherwise the page script
                // is asked for a label and the bookmark is added later in
                // JavaScriptInterface.bookmark.
                if(getIsBookmarked(page)){
                    ArrayList<Bookmark> bookmarks = activity.book.restoreBookmarks(activity, activity.user.id);
                    for(int i=0; i<bookmarks.size(); i++){
                        if(bookmarks.get(i).pos==page) {
                            // Only the first match is removed, so if two bookmarks share this pos
                            // the page still reads as bookmarked afterwards.
                            bookmarks.remove(i);
                            break;
                        }
                    }
                    activity.book.storeBookmarks(activity,activity.user.id,bookmarks);
                    AnimateView.hideSlideTopOld(activity,bookmark,150);
                } else {
                    // Digital magazines use the whole body text as the bookmark label; other books
                    // use the result of the page script's bookmark() function.
                    if(activity.book.isDigiMag()){
                        webView.loadJavaScript("window.JSInterface.bookmark(document.body.innerText);");
                    } else {
                        webView.loadJavaScript("window.JSInterface.bookmark(bookmark());");
                    }
                }
            }
        });

        // In spread mode the left toggle is pinned to the start edge and a second toggle handles
        // page+1 the same way, through the script's bookmarkSpread() and the bridge method of that
        // name.
        if(activity.isSpread()) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bookmarkClick.getLayoutParams();
             layoutParams.gravity = Gravity.START | Gravity.LEFT;
            bookmarkClick.setLayoutParams(layoutParams);
            // Past the last chapter there is no right-hand page to bookmark.
            bookmarkClickSpread.setVisibility(page + 1 < activity.book.getChaptersCount() ? View.VISIBLE : View.GONE);
            if(getIsBookmarked(page+1)){
                bookmarkSpread.setVisibility(View.VISIBLE);
            } else {
                bookmarkSpread.setVisibility(View.INVISIBLE);
            }
            bookmarkClickSpread.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getIsBookmarked(page+1)){
                        ArrayList<Bookmark> bookmarks = activity.book.restoreBookmarks(activity, activity.user.id);
                        for(int i=0; i<bookmarks.size(); i++){
                            if(bookmarks.get(i).pos==page+1) {
                                bookmarks.remove(i);
                                break;
                            }
                        }
                        activity.book.storeBookmarks(activity,activity.user.id,bookmarks);
                        AnimateView.hideSlideTopOld(activity,bookmarkSpread,150);
                    } else {
                        webView.loadJavaScript("window.JSInterface.bookmarkSpread(bookmarkSpread());");
                    }
                }
            });
        } else {
            // Without spreads the right-hand toggle is hidden entirely.
            bookmarkClickSpread.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the list from storage on every call and scans it linearly, returning true if any
     * bookmark has that pos; the click handlers call it again before each toggle.
     */
    public boolean getIsBookmarked(int pos){
        ArrayList<Bookmark> bookmarks = activity.book.restoreBookmarks(activity, activity.user.id);
        for(int i=0; i<bookmarks.size(); i++){
            if(bookmarks.get(i).pos==pos) return true;
        }
        return false;
    }

    /**
     * Runs on a background thread because restoring and storing the list touches storage. Every
     * existing highlight on the same page gets its JSON replaced with data, since the page script
     * sends the full highlight set for the page each time; the new entry is then appended with the
     * same data. The stored list is read and written under the book's lock, as every change to it is.
     */
    public void storeHighlights(final String text, final long id, final String data, final int page){
        // save page number, text and JSON data
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (activity.book) {
                    ArrayList<Highlight> highlights = activity.book.restoreHighlights(activity, activity.user.id);
                    for (int i = 0; i < highlights.size(); i++) {
                        Highlight highlight = highlights.get(i);
                        if (highlight.pos == page) {
                            highlight.JSON = data;
                        }
                    }
                    // Each highlight records the page, the web view's progress at that moment, the
                    // script's id, the selected text and the page's full JSON. Example: page 4
                    // holds A and B; adding C leaves A, B and C all carrying the new data.
                    highlights.add(new Highlight(page, webView.getCurrentProgress(), id, text, data));
                    activity.book.storeHighlights(activity, activity.user.id, highlights);
                }
                // Opens the note dialog for the highlight just created, on the main thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        selectHighlight(id);
                    }
                });
            }
        }).start();
    }

    /**
     * Returns the JSON of the first stored highlight on that page, which matches the rest there
     * because every store or change rewrites them together; an empty string means the page has
     * none. The page script receives it through onLoadHighlightFromJSON.
     */
    public String restoreHighlightsJSON(final int page){
        ArrayList<Highlight> highlights = activity.book.restoreHighlights(activity, activity.user.id);
        for(int i=0; i<highlights.size(); i++){
            Highlight highlight = highlights.get(i);
            if(highlight.pos==page){
                return highlight.JSON;
            }
        }
        return "";
    }
    /**
     * Drops the highlight with the given id and gives every other highlight on that page the new
     * JSON, dropping those too when it is empty or "[]". Each i-- keeps the scan from skipping the
     * element that shifts into slot i. Example: X (id 1, page 3) and Y (id 2, page 3), removing id
     * 1 with "[]", removes X, then Y gets "[]" and is removed.
     */
    public void removeHighlight(long id, String data, int page){
        synchronized (activity.book) {
            ArrayList<Highlight> highlights = activity.book.restoreHighlights(activity, activity.user.id);
            for(int i=0; i<highlights.size(); i++){
                Highlight highlight = highlights.get(i);
                if(highlight.id == id){
                    highlights.remove(i);
                    i--;
                } else if(highlight.pos == page){
                    // update data
                    highlight.JSON=data;
                    if(TextUtils.isEmpty(highlight.JSON) || highlight.JSON.equals("[]")) {
                        highlights.remove(i);
                        i--;
                    }
                }
            }
            activity.book.storeHighlights(activity, activity.user.id, highlights);
        }
    }

    /**
     * Opens the note dialog for the first highlight with that id; an unknown id does nothing.
     */
    public void selectHighlight(long id){
        ArrayList<Highlight> highlights = activity.book.restoreHighlights(activity, activity.user.id);
        for(int i=0; i<highlights.size(); i++){
            Highlight highlight = highlights.get(i);
            if(highlight.id == id){
                showHighlight(highlight);
                break;
            }
        }
    }

    /**
     * Rewrites the JSON of every highlight on the page while leaving their ids, texts and count
     * unchanged, so the shared JSON stays in step with what the script reports.
     */
    public void changeHighlight(long id, String data, int page){
        synchronized (activity.book) {
            ArrayList<Highlight> highlights = activity.book.restoreHighlights(activity, activity.user.id);
            for(int i=0; i<highlights.size(); i++){
                Highlight highlight = highlights.get(i);
                if(highlight.pos == page){
                    // update data
                    highlight.JSON=data;
                }
            }
            activity.book.storeHighlights(activity, activity.user.id, highlights);
        }
    }

    private void showHighlight(Highlight highlight) {
        // The dialog receives both the highlight and this page's web view, and is shown with an
        // empty tag.
        DialogFragmentNote.newInstance(highlight, webView).show(activity.getSupportFragmentManager(), "");
    }

    public class JavaScriptInterface{
        @JavascriptInterface
        public void showImage(final String url){

        }
        @JavascriptInterface
        public void bookmark(final String text){
            doBookmark(page, text, bookmark);
        }
        @JavascriptInterface
        public void bookmarkSpread(final String text){
            doBookmark(page+1, text, bookmarkSpread);
        }
        /**
         * Stores a bookmark for pos on a new thread, labelled with text when it has a non-space
         * character and is longer than three characters, otherwise "Page n" with n one-based: pos
         * 6 with text "ab" becomes "Page 7". The icon then slides in on the UI thread.
         */
        private void doBookmark(final int pos, final String text, final View view){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ArrayList<Bookmark> bookmarks = activity.book.restoreBookmarks(activity, activity.user.id);
                    if((!text.replace(" ","").isEmpty()) && text.length()>3) {
                        bookmarks.add(new Bookmark(pos, text));
                    } else {
                        bookmarks.add(new Bookmark(pos, "Page "+(pos+1)));
                    }
                    activity.book.storeBookmarks(activity, activity.user.id,bookmarks);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AnimateView.showSlideTopOld(activity,view,150);
                        }
                    });
                }
            }).start();
        }
        /**
         * Handles links reported by the page script; the work runs on the UI thread because it
         * starts activities and changes the pager.
         */
        @JavascriptInterface
        public void onLinkClick(final String url){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // For digital magazine links whose file name contains -esen, certain words in
                    // the URL combined with one specific app name open TestWebView with a fixed
                    // media address and an event name; any other such link opens in the popup. The
                    // method returns without trying chapter lookup.
                    if (activity.book.isDigiMag() && new File(url).getName().contains("-esen")) {
                        Log.i(":FragmentFixedTTT", "Url: "+url);
                        // The checks run in order on substrings of the whole URL, so the first
                        // word found decides which media opens.
                        if (url.contains("solar") && activity.getResources().getString(R.string.app_name).equals(("RBT Tahun 5 SK"))){
                            Intent intent = new Intent(getActivity(), TestWebView.class);
                            intent.putExtra("url","https://media-downloads.example/stu_media/btdixm/ms23-solar.mp4");
                            intent.putExtra("event","light");
                            startActivity(intent);
                        } else if (url.contains("wind") && activity.getResources().getString(R.string.app_name).equals(("RBT Tahun 5 SK"))){
                            Intent intent = new Intent(getActivity(), TestWebView.class);
                            intent.putExtra("url","https://media-downloads.example/stu_media/btdixm/ms23-wind.mp4");
                            intent.putExtra("event","wind");
                            startActivity(intent);
                        } else if (url.contains("wave") && activity.getResources().getString(R.string.app_name).equals(("RBT Tahun 5 SK"))){
                            Intent intent = new Intent(getActivity(), TestWebView.class);
                            intent.putExtra("url","https://media-downloads.example/stu_media/btdixm/ms23-wave.mp4");
                            intent.putExtra("event","shake");
                            startActivity(intent);
                        } else if (url.contains("ar") && activity.getResources().getString(R.string.app_name).equals(("RBT Tahun 5 SK"))){
                            Intent intent = new Intent(getActivity(), TestWebView.class);
                            intent.putExtra("url","https://media-downloads.example/stu_media/demo003/ar_android.iframe/index.html");
                            intent.putExtra("event","ar");
                            startActivity(intent);
                        } else if (url.contains("vr") && activity.getResources().getString(R.string.app_name).equals(("RBT Tahun 5 SK"))){
                            Intent intent = new Intent(getActivity(), TestWebView.class);
                            intent.putExtra("url","https://media-downloads.example/stu_media/demo003/vr.mp4");
                            intent.putExtra("event","vr");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), ReaderPopupWebActivity.class).putExtra("TAG_LINK", url);
                            Log.v("FragmentFixed", url);
                            startActivity(intent);
                        }

                        return;
                    }
                    int chapter = 0;
                    try {
                        // Other URLs resolve to a chapter and the pager jumps there, halving in
                        // spread mode: chapter 7 goes to pager position 3.
                        chapter = activity.book.getChapterPosFromContent(url);
                        activity.goToPage(chapter/(activity.isSpread()?2:1),true);
                    } catch (Exception e){
                        Log.v("FragmentFixed", e.getMessage());
                        Uri uri = Uri.parse(url);

                        if(url.contains("vimeo")) {
                            Log.v("FragmentFixed", url);
                            getContext().startActivity(new Intent(getContext(), ReaderPopupWebActivity.class)
                                    .putExtra("TAG_LINK", url));
                        }

                        else if(uri.isAbsolute() && !activity.lockDown){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        }
                    }


                }
            });
        }
        @JavascriptInterface
        public void onTextCopy(final String text){
            // Only the first line of the selection is copied: the text is split on newlines and
            // item 0 goes to the clipboard with an empty label.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    String[] items = text.split("\\n");
                    String text = items[0];
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("", text);
                    clipboard.setPrimaryClip(clip);
                }
            });
            Toast.makeText(getContext(),"text copied",Toast.LENGTH_SHORT).show();
        }
        @JavascriptInterface
        public void onTextShare(final String text){
            // Shares the first line of the selection as plain text through ACTION_SEND, and only
            // when some app can receive it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    String[] items = text.split("\\n");
                    String text = items[0];
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                    sendIntent.setType("text/plain");
                    // Verify that the intent will resolve to an activity
                    if (sendIntent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(sendIntent);
                    }
                }
            });
        }

        @JavascriptInterface
        public void onSelectHighlight(final long id){
            // show dialog for the selected highlight
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    selectHighlight(id);
                }
            });
        }
        @JavascriptInterface
        public void onAfterHighlight(final String text, final long id, final String data){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    storeHighlights(text, id, data, page);
                }
            });
        }

        /**
         * Answered synchronously: the script gets the return value directly, so storage is read on
         * the bridge thread without posting.
         */
        @JavascriptInterface
        public String onLoadHighlightFromJSON(){
            return restoreHighlightsJSON(page);
        }

        /**
         * Removal runs on the main thread but under the same lock on the book as storeHighlights'
         * worker, so the two never interleave their restore and store.
         */
        @JavascriptInterface
        public void onHighlightRemoved(final long id, final String data){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    removeHighlight(id, data, page);
                }
            });
        }

        /**
         * Sends the page's updated JSON after a highlight is edited; changeHighlight applies it to
         * every highlight on this page.
         */
        @JavascriptInterface
        public void onHighlightChanged(final long id, final String data){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    changeHighlight(id, data, page);
                }
            });
        }

    }

    /**
     * Bridge for the right-hand page of a spread: the same highlight handlers as
     * JavaScriptInterface, each working on page+1, without bookmark, link or text handlers.
     */
    public class JavaScriptInterfaceSpread{

        @JavascriptInterface
        public void onSelectHighlight(final long id){
            // show dialog for the selected highlight
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    selectHighlight(id);
                }
            });
        }
        @JavascriptInterface
        public void onAfterHighlight(final String text, final long id, final String data){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // page+1 ties highlights made on the right half to the right-hand chapter, so
                    // they load back only on that page.
                    storeHighlights(text, id, data, page+1);
                }
            });
        }

        @JavascriptInterface
        public String onLoadHighlightFromJSON(){
            // Returns the right-hand page's shared JSON, or an empty string when it has no
            // highlights.
            return restoreHighlightsJSON(page+1);
        }

        @JavascriptInterface
        public void onHighlightRemoved(final long id, final String data){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    removeHighlight(id, data,  page+1);
                }
            });
        }

        @JavascriptInterface
        public void onHighlightChanged(final long id, final String data){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    changeHighlight(id, data,  page+1);
                }
            });
        }

    }

}
