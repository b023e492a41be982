/*
 * Checks the two ways a book reaches the reader. A downloaded book has encrypted chapters that are
 * decrypted with the stored book key and the user's encrypt key. A side-loaded EPUB has no key and
 * is read unchanged. Both tests write their input files into the cache directory and compare the
 * output bytes with the source files under State.DATA's books folder.
 */
package com.bramelia.android.reader.Helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.net.Uri;

import com.bramelia.android.booklist.Models.BooklistListItem;
import com.bramelia.android.common.Helpers.Storage;
import com.bramelia.android.common.Helpers.Utils;
import com.bramelia.android.login.Models.User;
import com.bramelia.android.reader.Models.Book;
import com.bramelia.stub.BookFiles;
import com.bramelia.stub.State;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BookDecrypterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Only id and encryptkey are set; Gson leaves every other User field at its default.
     */
    private final User user = new Gson().fromJson("{\"id\":\"1\",\"encryptkey\":\"a1q7m0r7z6d3i4g2\"}", User.class);

    /**
     * The plain source files the test books are built from, used as the expected output.
     */
    private static byte[] source(String path) throws Exception {
        return Files.readAllBytes(State.DATA.resolve("books").resolve(path));
    }

    /**
     * try-with-resources closes the stream before the file is handed back, so its bytes are on
     * disk when read.
     */
    private File write(byte[] bytes, String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    @Test
    public void aDownloadedChapterIsDecryptedWhereTheWebViewReadsIt() throws Exception {
        State state = new State();
        // reset fills the stub state so that book 101 can be found; its record is re-parsed as an
        // org.json object for BooklistListItem.
        state.reset();
        BooklistListItem item = new BooklistListItem(context, user, new JSONObject(state.find("books", "book_id", "101").toString()));
        // what the download leaves: the server's zip unzipped at the book's place, its Book-Key kept for the user
        File zip = write(BookFiles.epubZip("river-garden", "9f8e7d6c", user.encryptkey), "101.zip");
        Utils.unzip(zip.getPath(), item.getFile().getPath());
        // The key string given to epubZip is stored here for this user and book, which is where
        // getBookKey looks for it.
        Storage.storeString(context, "9f8e7d6c", item.getId(), user.id + item.getId());

        Book book = new Book(context, item, user);
        // Index 1 is the second chapter, chapter2.xhtml, as the comparison below shows.
        File chapter = book.getChapterFile(1);
        assertFalse(new String(Files.readAllBytes(chapter.toPath())).contains("The Long Bank"));

        // The plain text is read afterwards from the app's private files, under the chapter's file
        // name.
        BookDecrypter.decryptHtmlFile(context, chapter, book.getBookKey(context, user), user.encryptkey);

        // ReaderWebView.shouldInterceptRequest answers with openFileInput(last path segment of the request)
        String last = Uri.parse("file:///" + chapter.getPath()).getLastPathSegment();
        try (InputStream in = context.openFileInput(last)) {
            assertArrayEquals(source("river-garden/OEBPS/chapter2.xhtml"), in.readAllBytes());
        }
        // another user's key does not open it
        assertThrows(Exception.class, () -> BookDecrypter.decryptOnlyHtml(context, chapter, "9f8e7d6c", "b2d4f6h8j1l3n5p7"));
    }

    @Test
    public void aSideLoadedEpubHasNoKeyAndIsReadAsItIs() throws Exception {
        // Null key arguments build the EPUB unencrypted, as a side-loaded file would be.
        File epub = write(BookFiles.epubZip("river-garden", null, null), "river-garden.epub");

        // The path constructor reads the title, author and cover from the EPUB itself.
        BooklistListItem item = new BooklistListItem(context, user, epub.getPath());

        assertEquals("The River Garden", item.getTitle());
        assertEquals("Mira Hassan", item.getAuthor());
        assertArrayEquals(source("river-garden/OEBPS/images/cover.png"), Files.readAllBytes(item.getCover().toPath()));
        Book book = new Book(context, item, user);
        // No key was stored for this book, so getBookKey returns null, and chapter index 2 gives
        // chapter3.xhtml byte for byte.
        assertNull(book.getBookKey(context, user));
        assertArrayEquals(source("river-garden/OEBPS/chapter3.xhtml"), Files.readAllBytes(book.getChapterFile(2).toPath()));
    }
}
