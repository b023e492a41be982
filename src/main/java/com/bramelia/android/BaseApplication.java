/*
 * Starts Firebase, the Facebook SDK and a settings check when the process starts, and holds
 * helpers the screens share: a lazily built analytics tracker and the language choice.
 * chooseLanguage stores the picked code and recreates the activity. An activity that wants the
 * choice must call applyLanguage in onCreate, before it inflates its layout.
 */
package com.bramelia.android;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;

import com.bramelia.android.booklist.Activties.BooklistActivity;
import com.bramelia.android.common.Helpers.Storage;
import com.bramelia.android.common.Values.Constants;
import com.bramelia.android.login.Helpers.LoginHelper;
import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;

import java.util.Locale;

public class BaseApplication extends Application {

    /** The screen a signed-in user is handed to. */
    public Class<? extends Activity> mainClass = BooklistActivity.class;

    /**
     * Built on first use by getDefaultTracker, then reused for the life of the process.
     */
    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        FacebookSdk.sdkInitialize(this);
        LoginHelper.settingsChecker(this);
    }

    /**
     * synchronized so two threads asking at once cannot each build a tracker; the id comes from
     * the ga_trackingId string resource.
     */
    public synchronized Tracker getDefaultTracker() {
        if (tracker == null)
            tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_trackingId));
        return tracker;
    }

    /** Applies the language the user chose (English when none was chosen) to the activity's resources. */
    public void applyLanguage(Activity activity) {
        String language = Storage.restoreString(this, Constants.LANGUAGE_TAG, null);
        Locale locale = new Locale(language == null ? Constants.LANGUAGE_ENGLISH : language);
        // Also changes the process-wide default, so formatting that ignores this activity's
        // resources follows the same language.
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Lets the user pick English or Malay, keeps the choice and shows the activity again in it. */
    public void chooseLanguage(final Activity activity) {
        // Codes are in the same order as the labels below, so the tapped index which picks the
        // matching code.
        final String[] languages = {Constants.LANGUAGE_ENGLISH, Constants.LANGUAGE_MALAY};
        new AlertDialog.Builder(activity, R.style.AlertDialogCustoms)
                .setTitle(R.string.language_title)
                .setItems(new String[]{getString(R.string.language_english), getString(R.string.language_malay)}, (dialog, which) -> {
                    Storage.storeString(this, languages[which], Constants.LANGUAGE_TAG, null);
                    // recreate reruns onCreate, where applyLanguage reads the stored code back.
                    activity.recreate();
                })
                .show();
    }
}
