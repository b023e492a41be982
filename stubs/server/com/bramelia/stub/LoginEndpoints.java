/*
 * Stand-in server: sign-in, registration, password recovery, session and device checks, and the Firebase custom
 * token. Users who register or sign in through Facebook or Google are added to the state.
 */
package com.bramelia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

public class LoginEndpoints {

    static final String API_SIGNATURE = "abcdefghijklmnopqrstuvwxyz0123456789";

    public static void register(StubServer server) {
        State state = server.state;

        server.route("/legacy/login", r -> {
            if (!API_SIGNATURE.equals(r.param("api_signature")))
                return message("Invalid API signature");
            JsonObject user = state.find("users", "username", r.param("username"));
            if (user == null || !user.get("password").getAsString().equals(r.param("password")))
                return message("Invalid Username or Password");
            return signIn(state, user, r.param("device_id"));
        });

        server.route("/legacy/verifyFblogin", r -> {
            if (!API_SIGNATURE.equals(r.param("api_signature")))
                return message("Invalid API signature");
            JsonObject user = state.find("users", "fbid", r.param("user_fbid"));
            if (user == null)
                user = account(state, r.param("user_email"), r.param("user_fullname"));
            user.addProperty("fbid", r.param("user_fbid"));
            return signIn(state, user, r.param("device_id"));
        });

        // the ID token's payload (a JWT's middle part) names the Google account
        server.route("/legacy/google_api_verify_token", r -> {
            // The token is only Base64url-decoded here. Google signs its ID tokens and gives each
            // one an audience and an expiry, and this stub checks none of them. Any string with a
            // dot whose second part decodes to JSON holding sub, email and name signs in.
            JsonObject payload;
            try {
                payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(r.param("token_id").split("\\.")[1]),
                        StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                return message("Invalid token");
            }
            JsonObject user = state.find("users", "google_sub", payload.get("sub").getAsString());
            if (user == null)
                user = account(state, payload.get("email").getAsString(), payload.get("name").getAsString());
            user.addProperty("google_sub", payload.get("sub").getAsString());
            return signIn(state, user, r.param("device_id"));
        });

        server.route("/legacy/logincheck", r -> {
            if (!API_SIGNATURE.equals(r.param("api_signature")) || !state.deviceActive(r.param("login_key")))
                return message("Login key not valid");
            return StubServer.Response.text("{\"status\":\"valid\"}");
        });

        server.route("/legacy/premium_status", r -> {
            JsonObject user = state.userOfSession(r.param("login_key"));
            if (user == null || !state.deviceActive(r.param("login_key")))
                return message("Your device is not active");
            JsonObject reply = new JsonObject();
            reply.add("is_premium", user.get("is_premium"));
            reply.add("premium_age", user.get("premium_age"));
            return StubServer.Response.text(reply.toString());
        });

        // deactivates the device of the session: every session made on it stops working
        server.route("/index.php/api/logout", r -> {
            JsonObject user = state.userOfSession(r.param("login_key"));
            if (user == null)
                return message("Login key not valid");
            state.devices(user).remove(new JsonPrimitive(state.sessionDevices.get(r.param("login_key"))));
            return StubServer.Response.text("{\"status\":\"success\"}");
        });

        server.route("/index.php/auth/api_register", r -> {
            if (!API_SIGNATURE.equals(r.param("api_signature")))
                return StubServer.Response.text("{\"error\":\"Invalid API signature\"}");
            if (state.find("users", "username", r.param("username")) != null || state.find("users", "email", r.param("email")) != null)
                return StubServer.Response.text("{\"error\":\"This email is already registered\"}");
            JsonObject user = account(state, r.param("email"), r.param("fullname"));
            user.addProperty("password", r.param("password"));
            user.addProperty("contact_no", r.param("contact_no"));
            return StubServer.Response.text("{\"success\":\"Registration complete. You can now sign in.\"}");
        });

        // the app shows its error dialog when the reply contains "errors"
        server.route("/index.php/auth/api_forgot_password", r -> {
            JsonObject user = state.find("users", "username", r.param("login"));
            if (user == null)
                user = state.find("users", "email", r.param("login"));
            JsonObject reply = new JsonObject();
            if (user == null) {
                reply.addProperty("status", "Error");
                reply.addProperty("message", "No account goes by " + r.param("login"));
                JsonObject errors = new JsonObject();
                errors.addProperty("login", "unknown");
                reply.add("errors", errors);
            } else {
                user.addProperty("reset_requested", true);
                reply.addProperty("status", "Success");
                reply.addProperty("message", "A link to reset your password was sent to " + user.get("email").getAsString());
            }
            return StubServer.Response.text(reply.toString());
        });

        // a custom token for Firebase sign-in: a JWT whose payload names the user in "uid"
        server.route("/api/firebase/token", r -> {
            JsonObject user = state.userOfSession(r.param("login_key"));
            JsonObject reply = new JsonObject();
            if (user == null || !API_SIGNATURE.equals(r.param("api_signature"))) {
                reply.addProperty("token", "");
            } else {
                Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
                // A Firebase custom token is an RS256-signed JWT whose payload also carries iss,
                // sub, aud, iat and exp. The token made here has alg none, an empty signature part
                // after the last dot, and a payload holding only uid.
                String header = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
                String body = b64.encodeToString(("{\"uid\":\"" + user.get("id").getAsString() + "\"}").getBytes(StandardCharsets.UTF_8));
                reply.addProperty("token", header + "." + body + ".");
            }
            return StubServer.Response.text(reply.toString());
        });
    }

    /** The user of that email, or a new one made from it. */
    private static JsonObject account(State state, String email, String fullname) {
        JsonObject user = state.find("users", "email", email);
        if (user != null)
            return user;
        user = new JsonObject();
        user.addProperty("id", String.valueOf(state.nextId("users", "id")));
        user.addProperty("username", email);
        user.addProperty("password", UUID.randomUUID().toString());
        user.addProperty("fullname", fullname);
        user.addProperty("email", email);
        user.addProperty("contact_no", "");
        user.addProperty("encrypt_key", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        user.addProperty("subscribed", false);
        user.addProperty("is_premium", false);
        user.addProperty("premium_age", 0);
        user.addProperty("max_devices", 2);
        user.add("lib", new JsonArray());
        user.add("books", new JsonArray());
        state.list("users").add(user);
        return user;
    }

    /** A session on the device, refused when the device is new and the user's devices are all taken. */
    private static StubServer.Response signIn(State state, JsonObject user, String device) {
        JsonArray devices = state.devices(user);
        if (!devices.contains(new JsonPrimitive(device)) && devices.size() >= user.get("max_devices").getAsInt())
            return message("This account is active on too many devices. Please deactivate one of them first.");
        JsonObject reply = new JsonObject();
        for (String field : new String[]{"id", "username", "fullname", "email", "contact_no", "encrypt_key", "premium_age", "lib"})
            reply.add(field, user.get(field));
        reply.addProperty("login_key", state.newSession(user, device));
        reply.addProperty("subscribed", String.valueOf(user.get("subscribed").getAsBoolean()));
        reply.addProperty("is_premium", String.valueOf(user.get("is_premium").getAsBoolean()));
        return StubServer.Response.text(reply.toString());
    }

    static StubServer.Response message(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", text);
        return StubServer.Response.text(reply.toString());
    }
}
