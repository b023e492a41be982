package com.bramelia.android.reader.Activities;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bramelia.android.databinding.ReaderViewimageBinding;

/**
 * An image of a chapter on its own, zoomable: the extra "TAG_LINK" is the image's address as the
 * page gives it (a file: URL of the book's folder; a book's images are stored plain).
 */
public class ReaderImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReaderViewimageBinding binding = ReaderViewimageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String link = getIntent().getStringExtra("TAG_LINK");
        // getPath drops the "file:" scheme and leaves the plain path that decodeFile needs; a file
        // that cannot be decoded gives a null bitmap, which leaves the view empty.
        binding.readerViewimageImageView.setImageBitmap(BitmapFactory.decodeFile(Uri.parse(link).getPath()));
    }
}
