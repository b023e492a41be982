/*
 * Fills each row of the saved-accounts drop-down from a User. The name falls back to the username.
 * The image is read from the app directory file named by the account's fbid and is shown only when
 * that file exists. A recycled convertView is bound again rather than inflated.
 */
package com.bramelia.android.login.Adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.bramelia.android.common.Helpers.Utils;
import com.bramelia.android.databinding.LoginAccountItemBinding;
import com.bramelia.android.login.Models.User;

import java.io.File;
import java.util.ArrayList;

/**
 * The saved accounts of the sign-in drop-down: the name, and the image saved for a Facebook
 * account. Filtering and the text put in the field go by User.toString(), the username.
 */
public class AccountsAdapter extends ArrayAdapter<User> {

    public AccountsAdapter(Context context, int resource, ArrayList<User> users) {
        super(context, resource, users);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row keeps its last state, so both branches below set the image's visibility.
        LoginAccountItemBinding binding = convertView == null
                ? LoginAccountItemBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : LoginAccountItemBinding.bind(convertView);
        User user = getItem(position);
        binding.loginAccountsItemName.setText(user.name == null ? user.username : user.name);
        // Without an fbid there is no file to look for, and the image is hidden.
        File image = user.fbid == null ? null : new File(Utils.getAppDirectory(getContext()), user.fbid);
        if (image != null && image.exists()) {
            binding.loginAccountsItemImageView.setImageBitmap(BitmapFactory.decodeFile(image.getPath()));
            binding.loginAccountsItemImageView.setVisibility(View.VISIBLE);
        } else {
            binding.loginAccountsItemImageView.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }
}
