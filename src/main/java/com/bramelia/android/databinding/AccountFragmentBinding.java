package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding for the `account_fragment.xml` layout file.
 */
public final class AccountFragmentBinding implements ViewBinding {
    /** The root view. */
    private final ScrollView rootView;

    /** The view for the `login_newuser_edittext_email` id. */
    public final TextInputEditText loginNewuserEdittextEmail;

    /** The view for the `login_newuser_edittext_password` id. */
    public final TextInputEditText loginNewuserEdittextPassword;

    /** The view for the `login_newuser_edittext_password_confirm` id. */
    public final TextInputEditText loginNewuserEdittextPasswordConfirm;

    /** The view for the `register_confirm_password_textinputlayout` id. */
    public final TextInputLayout registerConfirmPasswordTextinputlayout;

    /** The view for the `register_email_textinputlayout` id. */
    public final TextInputLayout registerEmailTextinputlayout;

    /** The view for the `register_password_textinputlayout` id. */
    public final TextInputLayout registerPasswordTextinputlayout;

    /**
     * Private constructor for the view binding.
     * Do not call directly, instead call {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     *
     * @param rootView        The root view.
     * @param loginNewuserEdittextEmail The view for the `login_newuser_edittext_email` id.
     * @param loginNewuserEdittextPassword The view for the `login_newuser_edittext_password` id.
     * @param loginNewuserEdittextPasswordConfirm The view for the `login_newuser_edittext_password_confirm` id.
     * @param registerConfirmPasswordTextinputlayout The view for the `register_confirm_password_textinputlayout` id.
     * @param registerEmailTextinputlayout The view for the `register_email_textinputlayout` id.
     * @param registerPasswordTextinputlayout The view for the `register_password_textinputlayout` id.
     */
    private AccountFragmentBinding(
            ScrollView rootView,
            TextInputEditText loginNewuserEdittextEmail,
            TextInputEditText loginNewuserEdittextPassword,
            TextInputEditText loginNewuserEdittextPasswordConfirm,
            TextInputLayout registerConfirmPasswordTextinputlayout,
            TextInputLayout registerEmailTextinputlayout,
            TextInputLayout registerPasswordTextinputlayout) {
        // Fields are assigned once here and never change, so every view reference stays the one
        // found when bind ran.
        this.rootView = rootView;
        this.loginNewuserEdittextEmail = loginNewuserEdittextEmail;
        this.loginNewuserEdittextPassword = loginNewuserEdittextPassword;
        this.loginNewuserEdittextPasswordConfirm = loginNewuserEdittextPasswordConfirm;
        this.registerConfirmPasswordTextinputlayout = registerConfirmPasswordTextinputlayout;
        this.registerEmailTextinputlayout = registerEmailTextinputlayout;
        this.registerPasswordTextinputlayout = registerPasswordTextinputlayout;
    }

    /**
     * Returns the same root passed to bind, typed as ScrollView so callers need no cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of the `account_fragment.xml` layout file.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views
     *                 in the layout.
     *
     *                 @return The binding for the new instance.
     */
    @NonNull
    public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no LayoutParams from a container; the caller must attach it
        // and supply them.
        return inflate(inflater, /* parent= */ null, /* attachToParent= */ false);
    }

    /**
     * Inflates a new instance of the `account_fragment.xml` layout file.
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
    public static AccountFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned root is the
        // layout's own top view and not the parent; the parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.account_fragment, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null, since the
            // null case is not checked.
            parent.addView(root);
        }
        // Any required view missing from the layout makes this call throw instead of returning a
        // partial binding.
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
    public static AccountFragmentBinding bind(@NonNull View rootView) {
        // loginNewuserEdittextEmail
        int id = R.id.login_newuser_edittext_email;
        // Each lookup reassigns id before searching, so when a lookup fails, id still holds that
        // view's id for the error message below.
        final TextInputEditText loginNewuserEdittextEmail = ViewBindings.findChildViewById(rootView, id);
        if (loginNewuserEdittextEmail != null) {
            // loginNewuserEdittextPassword
            id = R.id.login_newuser_edittext_password;
            final TextInputEditText loginNewuserEdittextPassword = ViewBindings.findChildViewById(rootView, id);
            if (loginNewuserEdittextPassword != null) {
                // loginNewuserEdittextPasswordConfirm
                id = R.id.login_newuser_edittext_password_confirm;
                final TextInputEditText loginNewuserEdittextPasswordConfirm =
                        ViewBindings.findChildViewById(rootView, id);
                if (loginNewuserEdittextPasswordConfirm != null) {
                    // registerConfirmPasswordTextinputlayout
                    id = R.id.register_confirm_password_textinputlayout;
                    final TextInputLayout registerConfirmPasswordTextinputlayout =
                            ViewBindings.findChildViewById(rootView, id);
                    if (registerConfirmPasswordTextinputlayout != null) {
                        // registerEmailTextinputlayout
                        id = R.id.register_email_textinputlayout;
                        final TextInputLayout registerEmailTextinputlayout =
                                ViewBindings.findChildViewById(rootView, id);
                        if (registerEmailTextinputlayout != null) {
                            // registerPasswordTextinputlayout
                            id = R.id.register_password_textinputlayout;
                            final TextInputLayout registerPasswordTextinputlayout =
                                    ViewBindings.findChildViewById(rootView, id);
                            // Reached only when all six views were found; the checks run in a
                            // fixed order, so the first missing one is the one reported.
                            if (registerPasswordTextinputlayout != null) {
                                // The view binding was successful.
                                return new AccountFragmentBinding(
                                        (ScrollView) rootView,
                                        loginNewuserEdittextEmail,
                                        loginNewuserEdittextPassword,
                                        loginNewuserEdittextPasswordConfirm,
                                        registerConfirmPasswordTextinputlayout,
                                        registerEmailTextinputlayout,
                                        registerPasswordTextinputlayout);
                            }
                        }
                    }
                }
            }
        }
        // The view binding failed because one or more of the views are null.
        String missingId = rootView.getResources().getResourceName(id);
        // Message names the first missing view by its resource name. The ScrollView cast above
        // instead throws ClassCastException if the root is of another type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
