/*
 * Stand-in server: the user's library (get_library_synopsis), the bestseller shelf (tabdata), and the books' covers.
 * A user whose seed names an eLibrary gets the redirect to its page instead of a list.
 */
package com.bramelia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


public class LibraryEndpoints {

    static final String COVERS = "https://media-downloads.example/covers/";

    public static void register(StubServer server) {
        State state = server.state;

        server.route("/legacy/get_library_synopsis", r -> {
            JsonObject user = state.userOfSession(r.param("login_key"));
            if (!LoginEndpoints.API_SIGNATURE.equals(r.param("api_signature")) || user == null
                    || !state.deviceActive(r.param("login_key")) || !user.get("id").getAsString().equals(r.param("user_id")))
                return StubServer.Response.text("invalid");
            if (user.has("elib_url")) {
                JsonObject redirect = new JsonObject();
                redirect.add("url", user.get("elib_url"));
                return StubServer.Response.text(redirect.toString());
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : user.getAsJsonArray("books")) {
                JsonObject entry = e.getAsJsonObject();
                JsonObject book = listed(state.find("books", "book_id", entry.get("book_id").getAsString()));
                book.addProperty("borrowed_to", entry.get("borrowed_to").getAsString());
                book.addProperty("borrowed_from", entry.has("borrowed_from") ? entry.get("borrowed_from").getAsString() : "null");
                book.addProperty("is_owned", entry.get("is_owned").getAsBoolean());
                book.addProperty("is_subscription", entry.get("is_subscription").getAsBoolean());
                book.addProperty("subscription_package", String.valueOf(entry.get("is_subscription").getAsBoolean()));
                book.addProperty("previewable", entry.has("preview") && entry.get("preview").getAsBoolean());
                list.add(book);
            }
            return StubServer.Response.text(list.toString());
        });

        server.route("/index.php/tabdata", r -> {
            if (state.userOfSession(r.param("login_key")) == null)
                return StubServer.Response.text("invalid");
            JsonArray shelf = new JsonArray();
            for (JsonElement id : state.list("bestseller"))
                shelf.add(listed(state.find("books", "book_id", id.getAsString())));
            JsonObject reply = new JsonObject();
            reply.add("bestseller", shelf);
            return StubServer.Response.text(reply.toString());
        });

        server.route("/covers/", StubServer.images("covers"));
    }

    /** A book of the catalogue in the shape of the library list, not yet owned, borrowed or subscribed. */
    static JsonObject listed(JsonObject catalogue) {
        JsonObject book = new JsonObject();
        for (String field : new String[]{"book_id", "title", "a_name", "p_name", "isbn", "synopsis", "category_id", "epub_type", "language", "share", "previewlimit"})
            book.addProperty(field, catalogue.get(field).getAsString());
        book.addProperty("cover_img", COVERS + catalogue.get("book_id").getAsString() + ".png");
        book.addProperty("s3_cover", COVERS + catalogue.get("book_id").getAsString() + ".png");
        book.addProperty("beacon_id", "");
        book.addProperty("borrowed_from", "null");
        book.addProperty("borrowed_to", "null");
        book.addProperty("is_owned", false);
        book.addProperty("is_subscription", false);
        book.addProperty("subscription_package", "false");
        book.addProperty("previewable", false);
        return book;
    }
}
