package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.shobhitpuri.custombuttons.GoogleSignInButton;

/**
 * A view binding for the `activity_login.xml` layout file.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /** The root view. */
    private final LinearLayout rootView;

    /** The view for the `help_cs` id. */
    public final Button helpCs;

    /** The view for the `ll_cs` id. */
    public final LinearLayout llCs;

    /** The view for the `login_button_accounts` id. */
    public final ImageButton loginButtonAccounts;

    /** The view for the `login_button_facebook` id. */
    public final LoginButton loginButtonFacebook;

    /** The view for the `login_button_google` id. */
    public final GoogleSignInButton loginButtonGoogle;

    /** The view for the `login_button_newuser` id. */
    public final Button loginButtonNewuser;

    /** The view for the `login_button_signin` id. */
    public final Button loginButtonSignin;

    /** The view for the `login_edittext_password` id. */
    public final TextInputEditText loginEdittextPassword;

    /** The view for the `login_edittext_password_ly` id. */
    public final TextInputLayout loginEdittextPasswordLy;

    /** The view for the `login_edittext_username` id. */
    public final AppCompatAutoCompleteTextView loginEdittextUsername;

    /** The view for the `login_edittext_username_ly` id. */
    public final TextInputLayout loginEdittextUsernameLy;

    /** The view for the `login_textview_forgot_password` id. */
    public final TextView loginTextviewForgotPassword;

    /** The view for the `login_textview_or` id. */
    public final TextView loginTextviewOr;

    /**
     * Private constructor for the view binding.
     * Do not call directly, instead call {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     *
     * @param rootView        The root view.
     * @param helpCs The view for the `help_cs` id.
     * @param llCs The view for the `ll_cs` id.
     * @param loginButtonAccounts The view for the `login_button_accounts` id.
     * @param loginButtonFacebook The view for the `login_button_facebook` id.
     * @param loginButtonGoogle The view for the `login_button_google` id.
     * @param loginButtonNewuser The view for the `login_button_newuser` id.
     * @param loginButtonSignin The view for the `login_button_signin` id.
     * @param loginEdittextPassword The view for the `login_edittext_password` id.
     * @param loginEdittextPasswordLy The view for the `login_edittext_password_ly` id.
     * @param loginEdittextUsername The view for the `login_edittext_username` id.
     * @param loginEdittextUsernameLy The view for the `login_edittext_username_ly` id.
     * @param loginTextviewForgotPassword The view for the `login_textview_forgot_password` id.
     * @param loginTextviewOr The view for the `login_textview_or` id.
     */
    private ActivityLoginBinding(
            LinearLayout rootView,
            Button helpCs,
            LinearLayout llCs,
            ImageButton loginButtonAccounts,
            LoginButton loginButtonFacebook,
            GoogleSignInButton loginButtonGoogle,
            Button loginButtonNewuser,
            Button loginButtonSignin,
            TextInputEditText loginEdittextPassword,
            TextInputLayout loginEdittextPasswordLy,
            AppCompatAutoCompleteTextView loginEdittextUsername,
            TextInputLayout loginEdittextUsernameLy,
            TextView loginTextviewForgotPassword,
            TextView loginTextviewOr) {
        // All thirteen references are set once here and never change.
        this.rootView = rootView;
        this.helpCs = helpCs;
        this.llCs = llCs;
        this.loginButtonAccounts = loginButtonAccounts;
        this.loginButtonFacebook = loginButtonFacebook;
        this.loginButtonGoogle = loginButtonGoogle;
        this.loginButtonNewuser = loginButtonNewuser;
        this.loginButtonSignin = loginButtonSignin;
        this.loginEdittextPassword = loginEdittextPassword;
        this.loginEdittextPasswordLy = loginEdittextPasswordLy;
        this.loginEdittextUsername = loginEdittextUsername;
        this.loginEdittextUsernameLy = loginEdittextUsernameLy;
        this.loginTextviewForgotPassword = loginTextviewForgotPassword;
        this.loginTextviewOr = loginTextviewOr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root given to bind, typed as LinearLayout.
        return rootView;
    }

    /**
     * Inflates a new instance of the `activity_login.xml` layout file.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views
     *                 in the layout.
     *
     *                 @return The binding for the new instance.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, attaching and layout parameters are left to the caller.
        return inflate(inflater, /* parent= */ null, /* attachToParent= */ false);
    }

    /**
     * Inflates a new instance of the `activity_login.xml` layout file.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views
     *                 in the layout.
     * @param parent The optional parent to which the new layout is attached to through
     *               LayoutParams. If the value is non-null and attachToParent is
     *               true, the new layout will be attached to this ViewGroup.
     * @param attachToParent Whether the new shuold be attached to the parent argument.
     *
     *                       @return The binding for the new instance.
     */
    @NonNull
    public static ActivityLoginBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so the returned view is the layout root; attaching happens
        // separately.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the provided View object to the layout file.
     * Throws a NullPointerException if the layout file does not contain the expected views.
     *
     * @param rootView The root view of the layout file.
     *
     *                 @throws NullPointerException If one of the views is null.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // helpCs
        int id = R.id.help_cs;
        // Thirteen views are checked in the fixed order below; id is reassigned before each lookup
        // so a failure names that view.
        final Button helpCs = ViewBindings.findChildViewById(rootView, id);
        if (helpCs != null) {
            // llCs
            id = R.id.ll_cs;
            final LinearLayout llCs = ViewBindings.findChildViewById(rootView, id);
            if (llCs != null) {
                // loginButtonAccounts
                id = R.id.login_button_accounts;
                final ImageButton loginButtonAccounts = ViewBindings.findChildViewById(rootView, id);
                if (loginButtonAccounts != null) {
                    // loginButtonFacebook
                    id = R.id.login_button_facebook;
                    // The Facebook and Google button lookups are typed to their library classes; a
                    // view of another type under that id fails at the assignment instead of
                    // returning null.
                    final LoginButton loginButtonFacebook = ViewBindings.findChildViewById(rootView, id);
                    if (loginButtonFacebook != null) {
                        // loginButtonGoogle
                        id = R.id.login_button_google;
                        final GoogleSignInButton loginButtonGoogle = ViewBindings.findChildViewById(rootView, id);
                        if (loginButtonGoogle != null) {
                            // loginButtonNewuser
                            id = R.id.login_button_newuser;
                            final Button loginButtonNewuser = ViewBindings.findChildViewById(rootView, id);
                            if (loginButtonNewuser != null) {
                                // loginButtonSignin
                                id = R.id.login_button_signin;
                                final Button loginButtonSignin = ViewBindings.findChildViewById(rootView, id);
                                if (loginButtonSignin != null) {
                                    // loginEdittextPassword
                                    id = R.id.login_edittext_password;
                                    final TextInputEditText loginEdittextPassword =
                                            ViewBindings.findChildViewById(rootView, id);
                                    if (loginEdittextPassword != null) {
                                        // loginEdittextPasswordLy
                                        id = R.id.login_edittext_password_ly;
                                        // Both the text field and its wrapping layout are
                                        // required, each under its own id, so removing either from
                                        // the layout breaks binding.
                                        final TextInputLayout loginEdittextPasswordLy =
                                                ViewBindings.findChildViewById(rootView, id);
                                        if (loginEdittextPasswordLy != null) {
                                            // loginEdittextUsername
                                            id = R.id.login_edittext_username;
                                            final AppCompatAutoCompleteTextView loginEdittextUsername =
                                                    ViewBindings.findChildViewById(rootView, id);
                                            if (loginEdittextUsername != null) {
                                                // loginEdittextUsernameLy
                                                id = R.id.login_edittext_username_ly;
                                                final TextInputLayout loginEdittextUsernameLy =
                                                        ViewBindings.findChildViewById(rootView, id);
                                                if (loginEdittextUsernameLy != null) {
                                                    // loginTextviewForgotPassword
                                                    id = R.id.login_textview_forgot_password;
                                                    final TextView loginTextviewForgotPassword =
                                                            ViewBindings.findChildViewById(rootView, id);
                                                    if (loginTextviewForgotPassword != null) {
                                                        // loginTextviewOr
                                                        id = R.id.login_textview_or;
                                                        final TextView loginTextviewOr =
                                                                ViewBindings.findChildViewById(rootView, id);
                                                        // Only when every one of the thirteen views is found
                                                        // is the binding built.
                                                        if (loginTextviewOr != null) {
                                                            // The view binding was successful.
                                                            return new ActivityLoginBinding(
                                                                    (LinearLayout) rootView,
                                                                    helpCs,
                                                                    llCs,
                                                                    loginButtonAccounts,
                                                                    loginButtonFacebook,
                                                                    loginButtonGoogle,
                                                                    loginButtonNewuser,
                                                                    loginButtonSignin,
                                                                    loginEdittextPassword,
                                                                    loginEdittextPasswordLy,
                                                                    loginEdittextUsername,
                                                                    loginEdittextUsernameLy,
                                                                    loginTextviewForgotPassword,
                                                                    loginTextviewOr);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The view binding failed because one or more of the views are null.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports just the first missing view in check order, even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
