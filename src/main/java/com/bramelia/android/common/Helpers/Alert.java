package com.bramelia.android.common.Helpers;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.bramelia.android.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class Alert {

    /** A progress dialog with the message; the caller shows and dismisses it. */
    public static ProgressDialog Dialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // Back and outside taps do not close it, so the caller must dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }

    public static void alert(Context context, String title, String message) {
        getAlertDialog(context, title, message).show();
    }

    /** A dialog with the title, the message and an OK button, not yet shown. */
    public static AlertDialog.Builder getAlertDialog(Context context, String title, String message) {
        // A null listener makes OK simply close the dialog.
        return basicDialog(context, R.style.AlertDialogCustoms, title, message)
                .setPositiveButton(context.getString(R.string.common_ok), null);
    }

    /** A dialog in the given style; a null title or message is left out. */
    public static AlertDialog.Builder basicDialog(Context context, int style, String title, String message) {
        // MaterialAlertDialogBuilder extends AlertDialog.Builder, so callers can chain it as one.
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context, style);
        if (title != null)
            builder.setTitle(title);
        if (message != null)
            builder.setMessage(message);
        return builder;
    }
}
