/*
 * Stand-in server: the endpoints of each area, registered on the server.
 */
package com.bramelia.stub;

import com.google.gson.JsonArray;

public class Endpoints {

    public static void register(StubServer server) {
        // LoginHelper.settingsChecker reads index 2 of this array as the store flag
        server.route("/api/settings/", request -> {
            JsonArray reply = new JsonArray();
            reply.add(server.state.data.getAsJsonObject("settings").get("app").getAsString());
            reply.add(server.state.data.getAsJsonObject("settings").get("version").getAsString());
            reply.add(server.state.data.getAsJsonObject("settings").get("store").getAsInt());
            return StubServer.Response.text(reply.toString());
        });
        LoginEndpoints.register(server);
        LibraryEndpoints.register(server);
        DownloadEndpoints.register(server);
        PromoEndpoints.register(server);
    }
}
