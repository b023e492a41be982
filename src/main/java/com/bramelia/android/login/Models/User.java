/*
 * Represents a saved account and persists it through Storage under three kinds of keys. The full
 * user object is stored under its id, a shared list of all saved accounts under
 * LOGIN_TAG_ACCOUNTS, and the last signed-in username under LOGIN_TAG_SIGNEDIN. storeUser writes
 * the object and then updates the list. restoreUser relies on that list to map a username to the
 * id that keys the object. clearUser and deleteUser remove both, and deleteUser also deletes the
 * account's folder in the app directory.
 */
package com.bramelia.android.login.Models;

import android.content.Context;
import android.util.Log;

import com.bramelia.android.common.Helpers.Storage;
import com.bramelia.android.common.Helpers.Utils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;

/**
 * User Models
 */
public class User
{
    public String id;
    public String username;
    public String password;
    public String contact;
    public String email;
    public String encryptkey;
    public String loginkey;
    public String name;
    public String fbid;
    /**
     * These defaults remain when the shorter constructor is used, leaving the account
     * unsubscribed, not premium and with premium_age 0.
     */
    public boolean subscribed = false;
    public boolean is_premium = false;

    public int premium_age = 0;


    public ArrayList<ELibrary> eLibrariesArrayList;

    /**
     * The password argument comes before username, so callers must pass them in that order.
     */
    public User(String id, String password, String username, String contact, String email, String encryptkey, String loginkey, String name, String Fbid,
                ArrayList<ELibrary> eLibraryArrayList, boolean subscribed, boolean is_premium, int premium_age)
    {
        this.id = id;
        this.password = password;
        this.username = username;
        this.contact = contact;
        this.email = email;
        this.encryptkey = encryptkey;
        this.loginkey = loginkey;
        this.name = name;
        this.fbid = Fbid;
        this.eLibrariesArrayList = eLibraryArrayList;
        this.subscribed = subscribed;
        this.is_premium = is_premium;
        this.premium_age = premium_age;
    }

    public User(String id, String password, String username, String contact, String email, String encryptkey, String loginkey, String name, String Fbid,
                ArrayList<ELibrary> eLibraryArrayList)
    {
        this.id = id;
        this.password = password;
        this.username = username;
        this.contact = contact;
        this.email = email;
        this.encryptkey = encryptkey;
        this.loginkey = loginkey;
        this.name = name;
        this.fbid = Fbid;
        this.eLibrariesArrayList = eLibraryArrayList;
    }

    /**
     * store user credential
     */
    public void storeUser(Context context)
    {
        // The object is keyed by id, so id must be set. The account list is then updated so that
        // restoreUser can find this id from the username.
        Storage.storeObject(context, this, this.id);
        storeAccountArray(context);
    }

    /**
     * get saved user credential by username
     */
    public static User restoreUser(Context context, String username)
    {
        // users are stored under their id, which the saved accounts give for the username
        for (User user : restoreAccountArray(context))
            if (username.equals(user.username))
                return Storage.restoreObject(context, User.class, user.id);
        // Reached when no saved account has exactly this username; the comparison is
        // case-sensitive and needs a non-null username.
        return null;
    }

    /**
     * remove specific user credential by user id
     */
    public static void clearUser(Context context, String userId)
    {
        // Ids are compared ignoring case, the same way storeAccountArray matches them.
        ArrayList<User> users = restoreAccountArray(context);
        for (int i = 0; i < users.size(); i++)
            if (users.get(i).id.equalsIgnoreCase(userId)) users.remove(i);
        // The object stored under the id is cleared, and the list without the entry is written
        // back.
        Storage.clearStorageItem(context, userId, null);
        Storage.storeArrayList(context, users, "LOGIN_TAG_ACCOUNTS", null);
    }

    /**
     * iterate all saved user credentials, if the id matches, update the saved password.
     * if none match, save current user credential, this is useful for multiple account sign in
     */
    private void storeAccountArray(Context context)
    {
        ArrayList<User> users = restoreAccountArray(context);
        for (User account : users)
        {
            // Saved accounts with a null id are passed over. Only the password of a matching entry
            // is replaced, so its other listed fields keep their earlier values, while the full
            // object under the id already holds the new ones.
            if (account.id != null && this.id.equalsIgnoreCase(account.id))
            {
                account.setPassword(password); //update user password
                Storage.storeArrayList(context, users, "LOGIN_TAG_ACCOUNTS", null);
                return;
            }
            Log.d("User", "id null: ");
        }
        // Reached with no match, including when the list is empty, so calling storeUser again for
        // the same id updates the entry rather than adding a second one.
        users.add(this);
        Storage.storeArrayList(context, users, "LOGIN_TAG_ACCOUNTS", null);
    }

    /**
     * restore all saved user credential
     */
    public static ArrayList<User> restoreAccountArray(Context context)
    {
        ArrayList<User> users =
                Storage.restoreArrayList(context, new TypeToken<ArrayList<User>>() {
                }, "LOGIN_TAG_ACCOUNTS", null);
        // Never returns null: with nothing stored, callers get a new empty list that they can add
        // to and store.
        return users == null ? new ArrayList<User>() : users;
    }

    /**
     * store record of user who sign in successfully
     */
    public static void storeLastLoggedin(Context context, String signedInUsername)
    {
        // Only the username is kept, which is the value restoreUser takes to find the saved
        // account.
        Storage.storeString(context, signedInUsername, "LOGIN_TAG_SIGNEDIN", null);
    }

    /**
     * restore the username who sign in successfully
     */
    public static String restoreLastLoggedin(Context context)
    {
        return Storage.restoreString(context, "LOGIN_TAG_SIGNEDIN", null);
    }

    /**
     * clear the username who sign in successfully
     */
    public static void clearLastLoggedin(Context context)
    {
        Storage.clearStorageItem(context, "LOGIN_TAG_SIGNEDIN", null);
    }

    /**
     * delete user from list
     */
    public static void deleteUser(Context context, final User user)
    {
        // The account's folder inside the app directory is named by Utils.md5Hash of its id, and
        // it is removed before the stored records.
        File myDir = new File(Utils.getAppDirectory(context).getPath() + File.separator + Utils.md5Hash(user.id));
        Utils.deleteDirectory(myDir);
        clearUser(context, user.id);
        Storage.clearStorage(context, user.id);
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    @Override
    public String toString() {
        // The text form is just the username, or null when it was never set.
        return username;
    }
}
