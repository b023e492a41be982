/* TEMPORARY SCAFFOLD on branch integration only, so the app compiles before the reader helpers land their real class.
 * Whoever writes the real class: delete this file (and scaffold/ when empty). Never merged into main. */
package com.bramelia.android.reader.Adapters;
public class ReaderSearchAdapter { public interface OnItemClick { void onClick(com.bramelia.android.reader.Models.ReaderSearchItem item); }
public static void setupSearch(android.app.Activity a, androidx.appcompat.widget.SearchView s, OnItemClick c) {} }
