/* TEMPORARY SCAFFOLD on branch integration only, so the app compiles before the reader helpers land their real class.
 * Whoever writes the real class: delete this file (and scaffold/ when empty). Never merged into main. */
package com.bramelia.android.reader.Fragments;
public class EndOfBookFragment extends androidx.fragment.app.Fragment {}
