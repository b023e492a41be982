/*
 * Wraps the app's private SharedPreferences, where each scope maps to its own file: "storage" for
 * null and "storage_" plus the scope otherwise. Every typed store or restore opens that file
 * through preferences(), and writes use apply(), so they reach memory at once and disk in the
 * background. Objects and lists become Gson JSON strings and go through the string methods.
 * storeObject, restoreObject and the three single-purpose store methods always use the shared
 * store.
 */
package com.bramelia.android.common.Helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Values kept in the app's private SharedPreferences. The scope argument names a separate store
 * (a user id); null is the store shared by every user. Objects and lists are kept as Gson JSON.
 */
public class Storage {

    /**
     * The file is looked up again on each call; scope "42" gives "storage_42", so work on one
     * scope never touches another's file.
     */
    private static SharedPreferences preferences(Context context, String scope) {
        return context.getSharedPreferences(scope == null ? "storage" : "storage_" + scope, Context.MODE_PRIVATE);
    }

    public static void storeString(Context context, String value, String key, String scope) {
        preferences(context, scope).edit().putString(key, value).apply();
    }

    public static String restoreString(Context context, String key, String scope) {
        // Null for a key never stored, which restoreObject and restoreArrayList check to return
        // null instead of parsing.
        return preferences(context, scope).getString(key, null);
    }

    public static void storeInt(Context context, int value, String key, String scope) {
        preferences(context, scope).edit().putInt(key, value).apply();
    }

    public static int restoreInt(Context context, String key, String scope) {
        // A missing key reads as 0, the same as a stored 0.
        return preferences(context, scope).getInt(key, 0);
    }

    public static void storeBoolean(Context context, boolean value, String key, String scope) {
        preferences(context, scope).edit().putBoolean(key, value).apply();
    }

    public static boolean restoreBoolean(Context context, String key, String scope) {
        return preferences(context, scope).getBoolean(key, false);
    }

    public static boolean restoreBooleanTrue(Context context, String key, String scope) {
        // Same as restoreBoolean except that a missing key reads as true.
        return preferences(context, scope).getBoolean(key, true);
    }

    public static void storeObject(Context context, Object value, String key) {
        storeString(context, new Gson().toJson(value), key, null);
    }

    public static <T> T restoreObject(Context context, Class<T> type, String key) {
        String json = restoreString(context, key, null);
        // The class must match the JSON that storeObject saved under the same key.
        return json == null ? null : new Gson().fromJson(json, type);
    }

    public static void storeArrayList(Context context, ArrayList<?> list, String key, String scope) {
        storeString(context, new Gson().toJson(list), key, scope);
    }

    public static <T> ArrayList<T> restoreArrayList(Context context, TypeToken<ArrayList<T>> type, String key, String scope) {
        String json = restoreString(context, key, scope);
        // The TypeToken carries the element type that erasure drops, so Gson builds T elements
        // instead of generic maps.
        return json == null ? null : new Gson().fromJson(json, type.getType());
    }

    public static void clearStorageItem(Context context, String key, String scope) {
        preferences(context, scope).edit().remove(key).apply();
    }

    public static void clearStorage(Context context, String scope) {
        // Removes every key of this scope's file only; with a null scope that includes shared
        // values such as the install id Utils keeps.
        preferences(context, scope).edit().clear().apply();
    }

    /**
     * These three always write to the shared store, not a user's.
     */
    public static void store_methodLogin(Context context, int value, String key) {
        storeInt(context, value, key, null);
    }

    public static void store_isStore(Context context, int value, String key) {
        storeInt(context, value, key, null);
    }

    public static void storeSubscribe(Context context, String value, String key) {
        storeString(context, value, key, null);
    }
}
