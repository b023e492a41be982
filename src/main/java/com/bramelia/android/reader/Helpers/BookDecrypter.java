package com.bramelia.android.reader.Helpers;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the chapter files of a downloaded book for the reader.
 *
 * The scheme (the book server encrypts this way): each chapter file (the spine's items) of the EPUB is stored as a
 * 12-byte random IV followed by the file's bytes encrypted with AES/GCM/NoPadding (128-bit tag) under the 256-bit
 * key SHA-256(UTF-8 of bookKey + ":" + encryptKey), where bookKey is the download's "Book-Key" and encryptKey the
 * user's encrypt_key. Every other file of the book is plain. A book with no key (side-loaded) is all plain and is
 * not passed here.
 *
 * The plain text is written to the app's private files under the chapter file's name (Context.openFileOutput),
 * where ReaderWebView.shouldInterceptRequest reads it by the request's last path segment.
 */
public class BookDecrypter {

    /** Decrypts a chapter (only chapter files are encrypted, so its own file is all there is to decrypt). */
    public static void decryptHtmlFile(Context context, File file, String bookKey, String encryptKey) throws Exception {
        decryptOnlyHtml(context, file, bookKey, encryptKey);
    }

    public static void decryptOnlyHtml(Context context, File file, String bookKey, String encryptKey) throws Exception {
        byte[] data = read(file);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // SHA-256 always gives 32 bytes, so the AES key is 256 bits whatever the lengths of the
        // two keys. The ":" and UTF-8 must match how the server builds it, or every tag check
        // fails.
        byte[] key = MessageDigest.getInstance("SHA-256").digest((bookKey + ":" + encryptKey).getBytes(StandardCharsets.UTF_8));
        // The first 12 bytes of the file are the IV, with a 128-bit tag. A file shorter than 12
        // bytes throws here.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, data, 0, 12));
        // The rest is the ciphertext with the 16-byte tag at its end. A wrong key or an altered
        // file throws on the tag check, and then nothing is written.
        byte[] plain = cipher.doFinal(data, 12, data.length - 12);
        // Only the file's name is kept, so chapters are told apart by name alone. MODE_PRIVATE
        // replaces any earlier copy of the same name.
        try (OutputStream out = context.openFileOutput(file.getName(), Context.MODE_PRIVATE)) {
            out.write(plain);
        }
    }

    private static byte[] read(File file) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which the > 0 test also stops on.
            for (int n; (n = in.read(buffer)) > 0; )
                bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
