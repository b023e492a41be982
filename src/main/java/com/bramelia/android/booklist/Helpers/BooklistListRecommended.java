/*
 * Gives the recommended booklist its own per-user cache file and remote endpoint, and reads the
 * cached response back as a JSON array. The constructor fills the inherited file and link fields,
 * and getJSONArray later parses that same file. Both methods branch on whether the app name
 * resource equals "PIDL", so the cached response is read with the key that goes with the endpoint
 * that was chosen.
 */
package com.bramelia.android.booklist.Helpers;

import android.content.Context;

import com.bramelia.android.R;
import com.bramelia.android.common.Helpers.Utils;
import com.bramelia.android.login.Models.User;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used for the recommended booklist
 */


public class BooklistListRecommended extends BooklistList {

    public BooklistListRecommended(Context context, User user, OnBooklistFetchListener onApiBooklistFetchListener) {
        super(context, user, onApiBooklistFetchListener);
        // The folder is the MD5 of the user id and the file name is the MD5 of the user id plus a
        // suffix, so each user's cached list is stored apart from every other user's.
        file = new File(Utils.getAppDirectory(context), Utils.md5Hash(user.id) + File.separator + Utils.md5Hash(user.id + "_recommendedBooklist.JSON"));
        if (context.getString(R.string.app_name).equals("PIDL")) {
            link = "https://api.ebookstore.example/index.php/tabdata_elib/shelf/pidl/bestseller";
        } else {
            link = "https://api.ebookstore.example/index.php/tabdata";
        }
    }

    @Override
    protected JSONArray getJSONArray() throws JSONException {
        // The whole cached file is parsed as an object; a missing "shelf" or "bestseller" key
        // throws JSONException to the caller.
        if (context.getString(R.string.app_name).equals("PIDL")) {
            return new JSONArray(new JSONObject(Utils.loadTextFile(file)).getJSONArray("shelf").toString());
        } else {
            return new JSONArray(new JSONObject(Utils.loadTextFile(file)).getJSONArray("bestseller").toString());
        }
    }
}
