/*
 * Stand-in server: book downloads. The download link endpoint decides from the user's entry for the book whether the
 * user may read it, and answers with a one-time link to the file (and the book's key for EPUBs in the Book-Key
 * header) or a message; the link serves the book: a PDF as is, an audio book as its chapter list, an EPUB zipped.
 */
package com.bramelia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.UUID;

public class DownloadEndpoints {

    /** Files are served on a host the app names; the last path segment is the one-time token of state "download_links". */
    static final String FILES = "/book-files/";
    static final String FILES_HOST = "https://media-downloads.example";

    public static void register(StubServer server) {
        server.route("/legacy/book/download/", request -> link(server.state, request));
        server.route(FILES, request -> file(server.state, request));
    }

    private static StubServer.Response link(State state, StubServer.Request request) {
        JsonObject user = state.userOfSession(request.param("login_key"));
        if (user == null || !state.deviceActive(request.param("login_key")))
            return StubServer.Response.text("This device is not active. Please sign in again.");
        String bookId = request.param("book_id");
        JsonObject book = state.find("books", "book_id", bookId);
        String refusal = refusal(user, bookId);
        if (book == null || refusal != null)
            return StubServer.Response.text(refusal != null ? refusal : "This book is not available.");

        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject link = new JsonObject();
        link.addProperty("token", token);
        link.addProperty("user_id", user.get("id").getAsString());
        link.addProperty("book_id", bookId);
        state.list("download_links").add(link);
        StubServer.Response response = StubServer.Response.text(FILES_HOST + FILES + token);
        response.contentType = "text/plain; charset=utf-8";
        if (isEpub(book))
            response.headers.put("Book-Key", bookKey(state, user.get("id").getAsString(), bookId));
        return response;
    }

    /** Why the user may not read the book, or null when they may: owned, on loan until a date, or by subscription. */
    private static String refusal(JsonObject user, String bookId) {
        JsonObject entry = null;
        for (JsonElement e : user.getAsJsonArray("books"))
            if (e.getAsJsonObject().get("book_id").getAsString().equals(bookId))
                entry = e.getAsJsonObject();
        if (entry == null)
            return "You do not have this book in your library.";
        if (entry.has("is_owned") && entry.get("is_owned").getAsBoolean())
            return null;
        String borrowedTo = entry.has("borrowed_to") ? entry.get("borrowed_to").getAsString() : "null";
        if (!borrowedTo.equals("null") && !borrowedTo.isEmpty())
            return LocalDate.now().isAfter(LocalDate.parse(borrowedTo)) ? "Your loan of this book ended on " + borrowedTo + "." : null;
        if (entry.has("is_subscription") && entry.get("is_subscription").getAsBoolean())
            return user.get("subscribed").getAsBoolean() ? null : "This book is for subscribers. Please subscribe to read it.";
        return "This book can only be previewed.";
    }

    private static boolean isEpub(JsonObject book) {
        String type = book.get("epub_type").getAsString();
        return !type.equals("pdf") && !type.equals("audio");
    }

    /** The key of the user's copy of the book, made on first use and kept in state "book_keys". */
    static String bookKey(State state, String userId, String bookId) {
        for (JsonElement e : state.list("book_keys")) {
            JsonObject key = e.getAsJsonObject();
            if (key.get("user_id").getAsString().equals(userId) && key.get("book_id").getAsString().equals(bookId))
                return key.get("key").getAsString();
        }
        JsonObject key = new JsonObject();
        key.addProperty("user_id", userId);
        key.addProperty("book_id", bookId);
        key.addProperty("key", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        state.list("book_keys").add(key);
        return key.get("key").getAsString();
    }

    private static StubServer.Response file(State state, StubServer.Request request) throws Exception {
        String token = request.path.substring(FILES.length());
        JsonObject link = state.find("download_links", "token", token);
        if (link == null) {
            StubServer.Response gone = StubServer.Response.text("This link has expired.");
            gone.contentType = "text/plain; charset=utf-8";
            gone.status = 404;
            return gone;
        }
        state.list("download_links").remove(link);
        JsonObject user = state.find("users", "id", link.get("user_id").getAsString());
        JsonObject book = state.find("books", "book_id", link.get("book_id").getAsString());
        String source = book.get("source").getAsString();
        Path books = State.DATA.resolve("books");
        switch (book.get("epub_type").getAsString()) {
            case "pdf":
                return StubServer.Response.bytes(Files.readAllBytes(books.resolve(source)), "application/pdf");
            case "audio":
                return StubServer.Response.text(chapterList(books.resolve(source), book.get("book_id").getAsString()));
            default:
                return StubServer.Response.bytes(BookFiles.epubZip(source, bookKey(state, user.get("id").getAsString(), book.get("book_id").getAsString()),
                        user.get("encrypt_key").getAsString()), "application/epub+zip");
        }
    }

    /** An audio book as the app reads it: {"sections":[{title, chapter_id, audio_file:{remote_path, path}}]}, from
     *  the chapter titles in the source folder's chapters.json. */
    private static String chapterList(Path folder, String bookId) throws Exception {
        JsonArray titles = JsonParser.parseString(Files.readString(folder.resolve("chapters.json"), StandardCharsets.UTF_8)).getAsJsonArray();
        JsonArray sections = new JsonArray();
        for (int i = 0; i < titles.size(); i++) {
            String path = bookId + "/" + (i + 1) + ".mp3";
            JsonObject audio = new JsonObject();
            audio.addProperty("remote_path", FILES_HOST + "/audio/" + path);
            audio.addProperty("path", path);
            JsonObject section = new JsonObject();
            section.addProperty("title", titles.get(i).getAsString());
            section.addProperty("chapter_id", String.valueOf(i + 1));
            section.add("audio_file", audio);
            sections.add(section);
        }
        JsonObject reply = new JsonObject();
        reply.add("sections", sections);
        return reply.toString();
    }
}
