/*
 * Checks Storage's key-value store on the Robolectric application. Values written under a user id
 * are read back only under that id, a null id gives a store of its own, and clearStorage empties
 * only the named user's store. Reads of keys never written give each restore method's default.
 * Lists and objects are rebuilt from the TypeToken or class passed to the read.
 */
package com.bramelia.android.common.Helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachUserHasItsOwnStoreAndClearingOneLeavesTheOthers() {
        Storage.storeInt(context, 3, "BOOKLIST_TAG_SORT", "u1");
        Storage.storeInt(context, 7, "BOOKLIST_TAG_SORT", "u2");
        Storage.storeString(context, "shared", "BOOKLIST_TAG_SORT", null);

        // Only u1 is cleared; u2's int and the store under null must survive.
        Storage.clearStorage(context, "u1");

        // A cleared value reads as 0, the same as an int that was never set.
        assertEquals(0, Storage.restoreInt(context, "BOOKLIST_TAG_SORT", "u1"));
        assertEquals(7, Storage.restoreInt(context, "BOOKLIST_TAG_SORT", "u2"));
        assertEquals("shared", Storage.restoreString(context, "BOOKLIST_TAG_SORT", null));
    }

    @Test
    public void unsetValuesGiveTheirDefaults() {
        assertEquals(0, Storage.restoreInt(context, "none", "u1"));
        assertFalse(Storage.restoreBoolean(context, "none", "u1"));
        // restoreBooleanTrue defaults to true where restoreBoolean defaults to false.
        assertTrue(Storage.restoreBooleanTrue(context, "none", "u1"));
        assertNull(Storage.restoreString(context, "none", null));
        assertNull(Storage.restoreArrayList(context, new TypeToken<ArrayList<String>>() {}, "none", "u1"));
        // Reply here is the empty nested class below, not SendHttpPost.Reply; it only gives a type
        // for a key that was never stored.
        assertNull(Storage.restoreObject(context, Reply.class, "none"));
    }

    @Test
    public void listsAndObjectsComeBackAsStored() {
        Storage.storeArrayList(context, new ArrayList<>(Arrays.asList("a", "b")), "tabs", "u1");
        SendHttpPost.Reply reply = new SendHttpPost.Reply();
        reply.msg = "body";
        Storage.storeObject(context, reply, "reply");

        assertEquals(Arrays.asList("a", "b"), Storage.restoreArrayList(context, new TypeToken<ArrayList<String>>() {}, "tabs", "u1"));
        // The same key read under u2 gives null, since the list was stored for u1 only.
        assertNull(Storage.restoreArrayList(context, new TypeToken<ArrayList<String>>() {}, "tabs", "u2"));
        assertEquals("body", Storage.restoreObject(context, SendHttpPost.Reply.class, "reply").msg);
    }

    /**
     * Exists only as a target type for reading an object that was never stored.
     */
    private static class Reply {
    }
}
