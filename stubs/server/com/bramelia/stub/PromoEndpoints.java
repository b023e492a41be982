/*
 * Stand-in server: the promotions of the Subscription tab (promo_image: the seed's promos, each with the address of
 * its image) and the images themselves, plain placeholders under stubs/data/promos.
 */
package com.bramelia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


public class PromoEndpoints {

    static final String IMAGES = "https://media-downloads.example/promos/";

    public static void register(StubServer server) {
        State state = server.state;

        server.route("/legacy/promo_image", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : state.list("promos")) {
                JsonObject promo = new JsonObject();
                promo.addProperty("url", IMAGES + e.getAsJsonObject().get("image").getAsString());
                list.add(promo);
            }
            JsonObject reply = new JsonObject();
            reply.add("promo_list", list);
            return StubServer.Response.text(reply.toString());
        });

        server.route("/promos/", StubServer.images("promos"));
    }
}
