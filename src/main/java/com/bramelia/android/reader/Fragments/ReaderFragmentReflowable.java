/*
 * Shows one chapter of a reflowable book as a ViewPager page, inside a ReaderWebView themed from
 * the user's font settings. Creation reads the chapter index from the arguments, installs a
 * WebViewClient and a PagesInterface, then loads the chapter file. Callbacks from the web view
 * then report progress to the host ReaderActivity, drive the bookmark ribbon, and read or rewrite
 * the per-user highlight and bookmark lists kept by the activity's book. The fragment shares state
 * with the activity through its public fields (user, book, lockDown, goToPageInChapter, viewPager,
 * pageSwipeInterface). Only the fragment whose user-visible hint is set installs its swipe handler
 * and removes the loading cover.
 */
package com.bramelia.android.reader.Fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bramelia.android.R;
import com.bramelia.android.common.Helpers.AnimateView;
import com.bramelia.android.login.Helpers.LoginHelper;
import com.bramelia.android.reader.Activities.ReaderActivity;
import com.bramelia.android.reader.Activities.ReaderImageActivity;
import com.bramelia.android.reader.Models.Bookmark;
import com.bramelia.android.reader.Models.FontSettings;
import com.bramelia.android.reader.Models.Highlight;
import com.bramelia.android.reader.Views.ReaderWebView;

import java.util.ArrayList;

/**
 * Must be created through newViewpagerInstance, because onCreateView reads the chapter index from
 * the arguments bundle.
 */
public class ReaderFragmentReflowable extends Fragment {

    private ReaderActivity activity;
    private ReaderWebView webView;
    private View progressBar;
    private ImageView bookmark;
    private View bookmarkClick;
    private View rootView;

    //for view pager
    private int page;

    /**
     * Handed to the activity as its pageSwipeInterface when this fragment becomes the visible one,
     * so the activity's swipe commands turn screens inside this chapter's web view; the boolean
     * result comes straight from the web view.
     */
    private final ReaderActivity.PageSwipeInterface pageSwipeInterface = new ReaderActivity.PageSwipeInterface() {
        @Override
        public boolean goToNextPage(boolean keepHighlights) {
            return webView.goToNextPage(keepHighlights);
        }

        @Override
        public boolean goToPreviousPage(boolean keepHighlights) {
            return webView.goToPreviousPage(keepHighlights);
        }
    };

    /**
     * Last progress values reported by the web view, kept so setUserVisibleHint can replay them to
     * the seek bar when the user returns to this chapter; both stay 0 until the first onPageLoaded
     * or onPageSwiped.
     */
    float currentProgress = 0;
    float nextProgress = 0;

    /**
     * Stores the chapter index under FRAGMENT_TAG_NUMBER. For example, newViewpagerInstance(3)
     * loads chapter file 3, or shows an empty page if the book has three chapters or fewer.
     */
    public static ReaderFragmentReflowable newViewpagerInstance(int page) {
        ReaderFragmentReflowable f = new ReaderFragmentReflowable();
        Bundle args = new Bundle();
        args.putInt("FRAGMENT_TAG_NUMBER", page);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host to be a ReaderActivity; every later step reads the book and
        // user fields from it.
        activity = (ReaderActivity) getActivity();
        rootView = inflater.inflate(R.layout.reader_fragment_reflowable, container, false);

        // getArguments() is non-null only for fragments built through newViewpagerInstance.
        page = getArguments().getInt("FRAGMENT_TAG_NUMBER");

        setupPage(rootView);

        // Called here and again after each page finishes loading, because pager touch is enabled
        // only once the web view reports it has loaded.
        checkSwipe();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view field stays null until setupPage runs, so it is checked before its
        // resources are released.
        if (webView != null) {
            webView.clearUp();
        }
    }

    private void setupPage(View rootView) {
        System.out.println("Book is reflowable");

        webView = rootView.findViewById(R.id.reader_fragment_reflowable_webview);
        bookmark = rootView.findViewById(R.id.reader_fragment_reflowable_imageView_bookmark);
        bookmarkClick = rootView.findViewById(R.id.reader_fragment_reflowable_layout_bookmark);
        progressBar = rootView.findViewById(R.id.reader_fragment_reflowable_layout_loading);

        // A missing user id triggers kick2 with a message, but execution still continues below
        // with the same user object.
        if (activity.user.id == null) {
            LoginHelper.kick2(activity.user, getActivity(), "Problem with loginkey, kindly login again.");
        }

        // Theme colours come from font settings stored per user id. They are applied to the root,
        // the loading cover and its label, so these match the page background before the chapter
        // renders.
        FontSettings fontSettings = activity.book.getFontSettings(getActivity(), activity.user.id);

        rootView.setBackgroundColor(fontSettings.getThemeBackground(getContext()));

        progressBar.setBackgroundColor(fontSettings.getThemeBackground(getContext()));
        ((TextView) rootView.findViewById(R.id.ereader_progressbar_textView)).setTextColor(fontSettings.getThemeFont(getContext()));

        // The book key and the user's encrypt key are passed along with the book type and the
        // right-to-left flag, so the web view has what it needs to open the chapter file.
        webView.setBookType(
                ReaderWebView.BOOKTYPE_REFLOWABLE, activity.getBookKey(), activity.user.encryptkey,
                fontSettings, activity.book.isRightToLeft()
        );
        webView.setLockdown(activity.lockDown);

        // Returning true cancels navigation when the preventExternalBrowser resource is set;
        // otherwise the default handling applies.
        webView.setWebViewClientManual(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (getResources().getBoolean(R.bool.preventExternalBrowser)) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                checkSwipe();
                // Only the visible fragment honours a pending in-chapter jump or removes the
                // activity's loading cover; neighbours preloaded by the pager just hide their own
                // spinner.
                if (ReaderFragmentReflowable.this.getUserVisibleHint()) {
                    // goToPageInChapter is a one-shot request. It is reset to 0 after use, so
                    // later chapter loads start at their first screen, and the cover and spinner
                    // stay up for 1000 ms after the jump.
                    if (activity.goToPageInChapter != 0) {
                        webView.goToPage(activity.goToPageInChapter);
                        activity.goToPageInChapter = 0;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                progressBar.setVisibility(View.GONE);
                                activity.dissmissLoadingCover();
                            }
                        }, 1000);
                    } else {
                        activity.dissmissLoadingCover();
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        // loadChapters installs the pages interface before it starts loading, so the callbacks are
        // in place when the chapter arrives.
        loadChapters();
        handleBookmarks();
    }

    private void loadChapters() {
        // Every web-view callback for this chapter goes through this interface, and each one reads
        // or writes through the activity's book for the current user id.
        webView.setPagesInterface(new ReaderWebView.PagesInterface() {
            @Override
            public void onPageSwiped(float currentProgress, float nextProgress) {
                ReaderFragmentReflowable.this.currentProgress = currentProgress;
                ReaderFragmentReflowable.this.nextProgress = nextProgress;
                System.out.println("On page swiped| current : " + currentProgress + " , Page : " + page + " ,  Next : " + nextProgress);
                activity.updateSeekbar(currentProgress, page, nextProgress);
                // A swipe updates the seek bar even when this fragment is not visible; only the
                // visible one closes any open text-selection menu.
                if (ReaderFragmentReflowable.this.getUserVisibleHint()) {
                    webView.closeActionMode();
                }
                checkBookmark();
            }

            @Override
            public void onPageLoaded(float currentProgress, float nextProgress) {
                ReaderFragmentReflowable.this.currentProgress = currentProgress;
                ReaderFragmentReflowable.this.nextProgress = nextProgress;

                System.out.println("On page loaded| current : " + currentProgress + " , Page : " + page + " ,  Next : " + nextProgress);
                // On load, only the visible fragment updates the seek bar and claims
                // pageSwipeInterface, so a preloaded neighbour cannot take over swipes.
                if (ReaderFragmentReflowable.this.getUserVisibleHint()) {
                    activity.updateSeekbar(currentProgress, page, nextProgress);
                    activity.pageSwipeInterface = pageSwipeInterface;
                }
                checkBookmark();
            }

            @Override
            public void bookmark(String text) {
                Log.d("ReaderFragmentReflow", "text: " + text);
                doBookmark(page, webView.getCurrentProgress(), text, bookmark);
            }

            @Override
            public void onLinkClick(final String link) {
                this.link = link;
                Log.d("ReaderFragmentReflow", "link: " + link);
                //cancel previous
                clickHandler.removeCallbacks(linkClickRunnable);
                clickHandler.removeCallbacks(imageClickRunnable);
                clickHandler.postDelayed(linkClickRunnable, 300);
            }

            private String link;

            // Links inside the book resolve to a chapter position. If that lookup throws, an
            // absolute URI opens in an external viewer unless the book is locked down or
            // preventExternalBrowser is set; a relative link that fails only prints the trace.
            private final Runnable linkClickRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        activity.goToPage(activity.book.getChapterPosFromContent(link), false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (Uri.parse(link).isAbsolute()) {
                            if (!activity.lockDown) {
                                if (!getResources().getBoolean(R.bool.preventExternalBrowser)) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(link));
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }
            };

            // Created while onCreateView builds this interface on the main thread, so the posted
            // link runnable also runs on the UI thread.
            private final Handler clickHandler = new Handler();

            @Override
            public void onImageClick(final String src) {
                this.src = src;
                getContext().startActivity(
                        new Intent(getContext(), ReaderImageActivity.class)
                                .putExtra("TAG_LINK", src)
                );
            }

            private String src;

            private final Runnable imageClickRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!activity.touchConsumed) {
                        src = null;
                    }
                }
            };


            @Override
            public void storeHighlights(final String orgText, final long id, final String highlightsJSON) {
                System.out.println("Store highlights");
                // Runs off the UI thread; restore, edit and store hold the book's lock, as every
                // change to the stored list does, so two quick saves cannot overwrite each other.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (activity.book) {
                            ArrayList<Highlight> highlights = activity.book.restoreHighlights(activity, activity.user.id);
                            for (int i = 0; i < highlights.size(); i++) {
                                Highlight highlight = highlights.get(i);
                                if (highlight.pos == page) {
                                    highlight.JSON = highlightsJSON;
                                }
                            }
                            highlights.add(new Highlight(page, webView.getCurrentProgress(), id, orgText, highlightsJSON));
                            activity.book.storeHighlights(activity, activity.user.id, highlights);
                        }
                        // The note dialog opens on the main thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                selectHighlight(id);
                            }
                        });
                    }
                }).start();
            }

            @Override
            public String restoreHighlightsJSON() {
                ArrayList<Highlight> highlights = activity.book.restoreHighlights(activity, activity.user.id);
                for (int i = 0; i < highlights.size(); i++) {
                    Highlight highlight = highlights.get(i);
                    if (highlight.pos == page) {
                        return highlight.JSON;
                    }
                }
                return "";
            }

            @Override
            public void removeHighlight(final long id, String highlightsJSON) {
                synchronized (activity.book) {
                    ArrayList<Highlight> highlights = activity.book.restoreHighlights(activity, activity.user.id);
                    for (int i = 0; i < highlights.size(); i++) {
                        Highlight highlight = highlights.get(i);

                        if (highlight.id == id) {
                            highlights.remove(i--);
                        } else if (highlight.pos == page) {
                            highlight.JSON = highlightsJSON;
                            if (TextUtils.isEmpty(highlight.JSON) || highlight.JSON.equals("[]")) {
                                highlights.remove(i--);
                            }
                        }
                    }
                    activity.book.storeHighlights(activity, activity.user.id, highlights);
                }
            }

            @Override
            public void selectHighlight(long id) {
                ArrayList<Highlight> highlights = activity.book.restoreHighlights(activity, activity.user.id);
                for (int i = 0; i < highlights.size(); i++) {
                    Highlight highlight = highlights.get(i);
                    if (highlight.id == id) {
                        showHighlight(highlight);
                        break;
                    }
                }
            }

            @Override
            public void changeHighlight(long id, String highlightsJSON) {
                synchronized (activity.book) {
                    ArrayList<Highlight> highlights = activity.book.restoreHighlights(activity, activity.user.id);
                    for (int i = 0; i < highlights.size(); i++) {
                        Highlight highlight = highlights.get(i);
                        if (highlight.pos == page) {
                            highlight.JSON = highlightsJSON;
                        }
                    }
                    activity.book.storeHighlights(activity, activity.user.id, highlights);
                }
            }

            private void showHighlight(Highlight highlight) {
                DialogFragmentNote.newInstance(highlight, webView).show(activity.getSupportFragmentManager(), "");
            }
        });

        try {
            // A page index at or past the chapter count leaves an empty page, with the web view,
            // spinner and bookmark control hidden.
            if (page < activity.book.getChaptersCount()) {
                webView.loadChapterFile(activity.book.getChapterFile(page), null, activity.delayTime);
            } else {
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
                bookmarkClick.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure while loading the chapter is shown as the exception message in the web
            // view, and the bookmark control is hidden for that page.
            webView.loadData("Error : " + e.getMessage(), "text/html", "utf-8");
            bookmarkClick.setVisibility(View.GONE);
        }

    }

    private void handleBookmarks() {
        bookmarkClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click toggles the bookmark. If the current screen already has one, the first
                // bookmark of this chapter whose progress maps to this screen is removed and the
                // ribbon slides away. Otherwise the script below gathers the visible text, and the
                // bookmark callback adds the entry; a null result is stored under a fixed label.
                if (getIsBookmarked(page)) {
                    ArrayList<Bookmark> bookmarks = activity.book.restoreBookmarks(activity, activity.user.id);
                    for (int i = 0; i < bookmarks.size(); i++) {
                        Bookmark position = bookmarks.get(i);
                        if (position.pos == page && webView.getPageFromProgress(position.percent) == webView.getCurrentPage()) {
                            bookmarks.remove(i);
                            break;
                        }
                    }
                    activity.book.storeBookmarks(activity, activity.user.id, bookmarks);
                    AnimateView.hideSlideTopOld(activity, bookmark, 150);
                } else {
                    // collects the text visible on the current page and passes it back to bookmark()
                    webView.loadJavaScript("var getVisibleText = function(){\n    var left=0;\n    var top=0;\n    var width=window.innerWidth;\n    var height=window.innerHeight;\n\n    if(document.caretRangeFromPoint){\n        var caretRangeStart = document.caretRangeFromPoint(left, top);\n        var caretRangeEnd = document.caretRangeFromPoint(left+width-1, top+height-1);\n    } else {\n        return null;\n    }\n\n    if(caretRangeStart == null || caretRangeEnd == null) return null;\n\n    var range = document.createRange();\n    range.setStart(caretRangeStart.startContainer, caretRangeStart.startOffset);\n    range.setEnd(caretRangeEnd.endContainer, caretRangeEnd.endOffset);\n\n    return range.toString();\n};window.JSInterface.bookmark(getVisibleText());");
                }
            }
        });
    }

    /**
     * Shows the ribbon when any bookmark matches the screen now shown; INVISIBLE rather than GONE
     * keeps its space in the layout.
     */
    private void checkBookmark() {
        if (getIsBookmarked(page)) {
            bookmark.setVisibility(View.VISIBLE);
        } else {
            bookmark.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A bookmark matches when it belongs to the given chapter and its stored progress converts to
     * the same screen page the web view now shows.
     */
    public boolean getIsBookmarked(int page) {
        ArrayList<Bookmark> bookmarks = activity.book.restoreBookmarks(activity, activity.user.id);
        for (int i = 0; i < bookmarks.size(); i++) {
            Bookmark position = bookmarks.get(i);
            if (position.pos == page) {
                if (webView.getPageFromProgress(position.percent) == webView.getCurrentPage()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Loads the list, appends the entry and stores it off the UI thread, then slides the ribbon in
     * on the UI thread. Null text gets the fixed label "Bookmarked Page: ", and longer text is cut
     * to its first 60 characters, so a 200-character passage keeps characters 0 to 59.
     */
    public void doBookmark(final int pos, final float progress, final String orgText, final View mark) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                ArrayList<Bookmark> bookmarks = activity.book.restoreBookmarks(activity, activity.user.id);
                String text = orgText;
                if (null == text) {
                    bookmarks.add(new Bookmark(pos, progress, "Bookmarked Page: "));
                } else {
                    if (text.length() > 60)
                        text = text.substring(0, 60);
                    bookmarks.add(new Bookmark(pos, progress, text));
                }
                activity.book.storeBookmarks(activity, activity.user.id, bookmarks);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AnimateView.showSlideTopOld(activity, mark, 150);
                    }
                });
            }
        }).start();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        System.out.println("USER VISIBLE HINT ");
        super.setUserVisibleHint(isVisibleToUser);
        checkSwipe();
        //if user is currently on this tab
        if (isVisibleToUser && activity != null && webView != null) {
            webView.invalidate();
            activity.updateSeekbar(currentProgress, page, nextProgress);
            activity.pageSwipeInterface = pageSwipeInterface;
        }
    }

    private void checkSwipe() {
        // Only the visible fragment controls the pager, and only once it has a host activity with
        // a pager.
        if (getUserVisibleHint() == false) {
            return;
        }
        ReaderActivity activity = (ReaderActivity) getActivity();
        if (activity == null) {
            return;
        }
        if (activity.viewPager == null) {
            return;
        }
        if (webView != null) {
            // Pager touch stays disabled until the web view reports that the chapter has loaded.
            activity.viewPager.setDisableTouch(!webView.isLoaded());
        }
    }

    @JavascriptInterface
    public void onLinkClick(final String link) {
    }
}
