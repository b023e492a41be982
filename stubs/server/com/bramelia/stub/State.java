/*
 * The stand-in server's state: the seed data file (users, books, settings) as JSON, changed by the requests, and
 * the sessions and devices made by signing in.
 */
package com.bramelia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class State {

    /** The folder of the seed file and of the books' plain sources. */
    public static final Path DATA = Path.of(System.getProperty("stub.data", "stubs/data"));

    public JsonObject data;
    /** login_key to user id */
    public final Map<String, String> sessions = new HashMap<>();
    /** login_key to the device it was made on */
    public final Map<String, String> sessionDevices = new HashMap<>();

    public void reset() throws IOException {
        data = JsonParser.parseString(Files.readString(DATA.resolve("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        sessions.clear();
        sessionDevices.clear();
    }

    /** A list of the seed by its name, made empty when the seed has none. */
    public JsonArray list(String name) {
        if (!data.has(name))
            data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The first object of the list whose field has the value (compared as text), or null. */
    public JsonObject find(String list, String field, String value) {
        if (value == null)
            return null;
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && value.equalsIgnoreCase(o.get(field).getAsString()))
                return o;
        }
        return null;
    }

    /** The next free numeric id of a list. */
    public int nextId(String list, String field) {
        int max = 0;
        for (JsonElement e : list(list))
            max = Math.max(max, e.getAsJsonObject().get(field).getAsInt());
        return max + 1;
    }

    /** A new session of the user; its login_key. */
    public String newSession(JsonObject user) {
        return newSession(user, "test-device");
    }

    /** A new session of the user on the device, which becomes one of the user's active devices; its login_key. */
    public String newSession(JsonObject user, String device) {
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, user.get("id").getAsString());
        sessionDevices.put(key, device);
        JsonArray devices = devices(user);
        if (!devices.contains(new JsonPrimitive(device)))
            devices.add(device);
        return key;
    }

    /** The devices the user is signed in on and that are still active. */
    public JsonArray devices(JsonObject user) {
        if (!user.has("devices"))
            user.add("devices", new JsonArray());
        return user.getAsJsonArray("devices");
    }

    /** Whether the session's device is still one of its user's active devices. */
    public boolean deviceActive(String loginKey) {
        JsonObject user = userOfSession(loginKey);
        return user != null && devices(user).contains(new JsonPrimitive(sessionDevices.get(loginKey)));
    }

    /** The user of a login_key, or null. */
    public JsonObject userOfSession(String loginKey) {
        String id = loginKey == null ? null : sessions.get(loginKey);
        return id == null ? null : find("users", "id", id);
    }
}
