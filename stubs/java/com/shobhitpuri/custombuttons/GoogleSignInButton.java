// Stand-in for com.shobhitpuri.custombuttons.GoogleSignInButton of the custombuttons google-signin
// library, which the registry does not serve: a plain Button labelled "Sign in with Google" unless
// the layout gives it a text.
package com.shobhitpuri.custombuttons;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

public class GoogleSignInButton extends Button {

    public GoogleSignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TextUtils.isEmpty(getText())) {
            setText("Sign in with Google");
        }
    }
}
