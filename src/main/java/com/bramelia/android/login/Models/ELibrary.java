package com.bramelia.android.login.Models;

/**
 * A library the user belongs to, as the login reply lists it under "lib".
 */
public class ELibrary {
    public String lib_id;
    public String name;
    public String url;

    /**
     * Keeps the values as given; none is checked or required.
     */
    public ELibrary(String lib_id, String name, String url) {
        this.lib_id = lib_id;
        this.name = name;
        this.url = url;
    }
}
