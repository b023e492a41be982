package com.bramelia.android.booklist.Services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bramelia.android.audio.Model.AudioBook;
import com.bramelia.android.audio.Network.ApiClient;
import com.bramelia.android.audio.Network.ApiInterface;
import com.bramelia.android.common.Helpers.SendHttpPost;
import com.bramelia.stub.State;
import com.bramelia.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/** The download link and file calls of BookDownloadService, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BookDownloadLinkTest {
    private static final String LINK = "https://api.bookstore.example/legacy/book/download/";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        server.reset();
    }

    private SendHttpPost.Reply link(String user, String bookId) {
        String key = user == null ? "none" : server.state.newSession(server.state.find("users", "username", user));
        return SendHttpPost.sendHttpPost(LINK, "api_signature=abcdefghijklmnopqrstuvwxyz0123456789&username=" + user
                + "&book_id=" + bookId + "&login_key=" + key, "Book-Key");
    }

    @Test
    public void readableBooksGetAOneTimeFileLinkAndOthersAMessage() throws Exception {
        assertTrue(link(null, "101").msg.contains("not active"));
        assertTrue(link("alice", "105").msg.startsWith("Your loan of this book ended"));
        assertTrue(link("bob", "104").msg.contains("subscribe"));
        assertTrue(link("bob", "102").msg.contains("do not have"));
        assertNotNull(link("alice", "101").header);

        SendHttpPost.Reply pdf = link("alice", "103");
        assertNull(pdf.header);
        HttpURLConnection file = (HttpURLConnection) new URL(pdf.msg).openConnection();
        byte[] expected = Files.readAllBytes(State.DATA.resolve("books/field-notes.pdf"));
        assertEquals(expected.length, file.getContentLength());
        try (InputStream in = file.getInputStream()) {
            assertArrayEquals(expected, in.readAllBytes());
        }
        assertEquals(404, ((HttpURLConnection) new URL(pdf.msg).openConnection()).getResponseCode());
    }

    @Test
    public void anAudioBookLinkGivesItsChapterList() throws Exception {
        String key = server.state.newSession(server.state.find("users", "username", "alice"));
        ApiClient.BASE_URL = LINK;
        String url = ApiClient.getClient().create(ApiInterface.class).downloadURL("alice", "104", key, "sig").execute().body().string();

        ApiClient.BASE_URL2 = url.substring(0, url.indexOf('/', 8));
        AudioBook book = ApiClient.getClient2().create(ApiInterface.class).getAudioBooks(url).execute().body();

        assertEquals(3, book.getSections().size());
        assertEquals("The Paper Boat", book.getSections().get(1).getTitle());
        assertEquals("2", book.getSections().get(1).getChapter_id());
        assertEquals("104/2.mp3", book.getSections().get(1).getAudio_file().getPath());
    }
}
