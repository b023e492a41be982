/*
 * Holds one book's metadata and can build it in three ways: from explicit values, from a server
 * JSON object, or from a local file path. The JSON constructor treats only book_id and title as
 * required and fills in defaults for every other key. The path constructor copies or unpacks the
 * file into per-user app storage and marks the item as local. Type checks such as isPDF and
 * isLocal compare fixed strings that these constructors set. Equality compares ids only, so list
 * operations such as remove match an item by its id.
 */
package com.bramelia.android.booklist.Models;

import android.content.Context;
import android.util.Log;

import com.bramelia.android.audio.Model.Sections;
import com.bramelia.android.common.Helpers.Storage;
import com.bramelia.android.common.Helpers.Utils;
import com.bramelia.android.login.Models.User;
import com.bramelia.android.reader.Models.Book;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * This class holds the metadata Properties of a book in a booklist
 */
public class BooklistListItem implements Serializable {
    /**
     * Compared case-insensitively by equals and used to build the storage paths and the book-key
     * lookup.
     */
    private final String id;
    private final String title;
    private String author;
    private String publisher;
    private String isbn;
    private String synopsis;
    private String cover_big;
    private String category_id;
    private String beacon_id;
    private String borrowed_from;
    private String borrowed_to;
    private String cover_small;
    private String epub_type;
    private String language;
    private List<Sections> sections;
    /**
     * "Y" (any case) makes isShareable true; both the JSON and the path constructors fall back to
     * "N".
     */
    private String shareable;
    private boolean is_subscription;
    private boolean is_owned;
    /**
     * Set only from the JSON key lib_id; it stays null for side-loaded books and when the key is
     * missing.
     */
    private String lib_id;
    private boolean previewable;
    /**
     * Local book file location
     * File Cover location
     * subscription package
     */
    private String file;
    /**
     * Stored as a path string; getCover wraps it in a new File on each call.
     */
    private String cover;
    private String subscription_package;
    private String previewlimit;

    /**
     * @param id
     * @param title
     * @param author
     * @param publisher
     * @param isbn
     * @param synopsis
     * @param cover_big
     * @param cover_small
     * @param category_id
     * @param beacon_id
     * @param borrowed_from
     * @param borrowed_to
     * @param epub_type
     * @param language
     * @param shareable
     * @param file
     * @param cover
     * @param is_subscription
     * @param is_owned
     * @param previewable
     * @param subscription_package
     * @param previewlimit
     */
    public BooklistListItem(String id, String title, String author, String publisher, String isbn, String synopsis, String cover_big, String cover_small, String category_id, String beacon_id, String borrowed_from, String borrowed_to, String epub_type, String language, String shareable, String file, String cover, boolean is_subscription, boolean is_owned, boolean previewable, String subscription_package, String previewlimit) {
        // Copies each argument as given, with no defaults; lib_id and the audio sections are left
        // null.
        this.id = id;
        this.title = title;
        this.author = author;
        this.publisher = publisher;
        this.isbn = isbn;
        this.synopsis = synopsis;
        this.cover_big = cover_big;
        setCover_small(cover_small);
        this.category_id = category_id;
        this.beacon_id = beacon_id;
        this.borrowed_from = borrowed_from;
        this.borrowed_to = borrowed_to;
        setEpub_type(epub_type);
        setLanguage(language);
        this.shareable = shareable;
        this.file = file;
        this.cover = cover;
        this.is_subscription = is_subscription;
        this.is_owned = is_owned;
        this.subscription_package = subscription_package;
        this.previewable = previewable;
        this.previewlimit = previewlimit;
    }

    /**
     * Booklist item parsed from a JSON object
     *
     * @param context
     * @param user
     * @param jobj
     * @throws Exception
     */
    public BooklistListItem(Context context, User user, JSONObject jobj) throws Exception {

        // These two reads have no fallback, so a missing book_id or title throws out of the
        // constructor, while every later key falls back to a default.
        id = jobj.getString("book_id");
        title = jobj.getString("title");
        try {
            author = jobj.getString("a_name");
        } catch (Exception e) {
            author = "";
        }
        try {
            publisher = jobj.getString("p_name");
        } catch (Exception e) {
            publisher = "";
        }
        try {
            isbn = jobj.getString("isbn");
        } catch (Exception e) {
            isbn = "";
        }
        try {
            synopsis = jobj.getString("synopsis");
        } catch (Exception e) {
            synopsis = "";
        }
        try {
            cover_big = jobj.getString("cover_img");
        } catch (Exception e) {
            cover_big = "";
        }
        try {
            is_subscription = jobj.getBoolean("is_subscription");
        } catch (Exception e) {
            is_subscription = false;
        }
        try {
            is_owned = jobj.getBoolean("is_owned");
        } catch (Exception e) {
            is_owned = false;
        }


        try {
            setCover_small(jobj.getString("s3_cover"));
        } catch (Exception e) {
            setCover_small("");
        }
        try {
            category_id = jobj.getString("category_id");
        } catch (Exception e) {
            category_id = "";
        }
        try {
            beacon_id = jobj.getString("beacon_id");
        } catch (Exception e) {
            beacon_id = "";
        }
        try {
            borrowed_from = jobj.getString("borrowed_from");
        } catch (Exception e) {
            borrowed_from = "";
        }
        try {
            borrowed_to = jobj.getString("borrowed_to");
        } catch (Exception e) {
            borrowed_to = "";
        }
        try {
            setEpub_type(jobj.getString("epub_type"));
        } catch (Exception e) {
            setEpub_type("");
        }
        try {
            setLanguage(jobj.getString("language"));
        } catch (Exception e) {
            setLanguage("");
        }
        try {
            shareable = jobj.getString("share");
        } catch (Exception e) {
            shareable = "N";
        }
        // With no lib_id key the field is left null, not set to an empty string.
        try {
            lib_id = jobj.getString("lib_id");
        } catch (Exception e) {
        }
        try {
            // The path is appDir/MD5(user id)/MD5(book id), the same layout the path constructor
            // uses. The path is only computed here; nothing is created on disk.
            file = String.valueOf(new File(Utils.getAppDirectory(context).getAbsolutePath() + File.separator + Utils.md5Hash(user.id), Utils.md5Hash(getId())));
        } catch (Exception e) {

        }
        try {
            // The cover path sits directly in the app directory under the raw id, with no hashing
            // and no per-user folder.
            cover = String.valueOf(new File(Utils.getAppDirectory(context), getId()));
        } catch (Exception e) {

        }

        // These four keys are read as one group, so if any one is missing all four are reset. This
        // also overwrites is_owned read earlier: JSON with "is_owned": true but no "previewlimit"
        // ends with is_owned false and subscription_package "false".
        try {
            subscription_package = jobj.getString("subscription_package");
            previewable = jobj.getBoolean("previewable");
            is_owned = jobj.getBoolean("is_owned");
            previewlimit = jobj.getString("previewlimit");
        } catch (Exception e) {
            subscription_package = "false";
            is_owned = false;
            previewable = false;
            previewlimit = "false";
        }

    }

    /**
     * Builds a side-loaded item from a file path and picks the handling by its extension. A path
     * with no dot gives lastIndexOf -1, and substring(-1) then throws
     * StringIndexOutOfBoundsException.
     */
    public BooklistListItem(Context context, User user, String bookpath_) throws Exception {

        String extension = bookpath_.substring(bookpath_.lastIndexOf("."));
        File file_ = new File(bookpath_);
        Log.d("BooklistListItem: cont", bookpath_);
        // Adding the current time to the hash means the same file side-loaded twice gets two
        // different ids, so both copies are kept as separate items.
        id = Utils.md5Hash(file_.getName() + System.currentTimeMillis());
        file = String.valueOf(new File(Utils.getAppDirectory(context).getAbsolutePath() + File.separator + Utils.md5Hash(user.id), Utils.md5Hash(getId())));
        cover = String.valueOf(new File(Utils.getAppDirectory(context), getId()));
        if (extension.equalsIgnoreCase(".pdf")) {
            Utils.copyFile(file_, getFile());

            // Opening and closing an output stream leaves an empty cover file, because a PDF gets
            // no extracted cover image.
            OutputStream output = new FileOutputStream(getCover());
            output.flush();
            output.close();

            // The title is the file name with its extension removed and dashes or underscores
            // turned into spaces, for example "my_book-1.PDF" becomes "my book 1".
            title = file_.getName().substring(0, file_.getName().length() - extension.length()).replace("-", " ").replace("_", " ");
            author = "";
            publisher = "";
            isbn = "";
            synopsis = "";
            cover_big = "";
            setCover_small("");
            // "siteload" is the value isLocal checks, which marks the item as side-loaded.
            category_id = "siteload";
            shareable = "N";
            beacon_id = "";
            // The borrow dates become the literal string "null", not a null reference.
            borrowed_from = "null";
            borrowed_to = "null";
            is_subscription = true;
            is_owned = true;
            setEpub_type("pdf");
            subscription_package = "true";
            previewable = true;
            previewlimit = "12";

        } else if (extension.equalsIgnoreCase(".json")) {
            System.out.println("THIS IS AN AUDIO");
            Utils.copyFile(file_, getFile());
            title = file_.getName();
            author = "";
            publisher = "";
            isbn = "";
            synopsis = "";
            cover_big = "";
            setCover_small("");
            category_id = "siteload";
            shareable = "N";
            beacon_id = "";
            borrowed_from = "null";
            borrowed_to = "null";
            is_subscription = true;
            is_owned = true;
            setEpub_type("audio");
            setAudioBookSection(null);
            subscription_package = "true";
            previewable = true;
            previewlimit = "12";


        } else if (extension.equalsIgnoreCase(".epub")) {

            System.out.println("THIS IS AN EPUB");

            // The EPUB is unzipped into the book's file path, so for EPUBs getFile points to a
            // directory. Book then reads its metadata and cover from that directory.
            Utils.unzip(bookpath_, getFile().getAbsolutePath());

            Book foundBook = new Book(context, getFile().getAbsolutePath(), user, null);

            Utils.copyFile(foundBook.getCover(), getCover());

            title = foundBook.getTitle();
            author = foundBook.getAuthor();
            publisher = foundBook.getPublisher();
            isbn = foundBook.getIsbn();
            synopsis = "";
            cover_big = "";
            setCover_small("");
            category_id = "siteload";
            shareable = "N";
            beacon_id = "";
            borrowed_from = "null";
            borrowed_to = "null";
            is_subscription = true;
            is_owned = true;
            setEpub_type("epub");
            subscription_package = "true";
            previewable = true;
            previewlimit = "12";

        } else
            throw new Exception("Not supported book format");
    }

    /**
     * get File Type Pdf Digimag Audiobook
     *
     * @return
     */
    public boolean isPDF() {
        // The type checks compare epub_type ignoring case; the JSON and path constructors never
        // leave it null, since they fall back to "" or set a fixed type.
        return getEpub_type().equalsIgnoreCase("pdf");
    }

    public boolean isAudio() {
        return getEpub_type().equalsIgnoreCase("audio");
    }
    public boolean isDigiMag() {
        return getEpub_type().equalsIgnoreCase("digimag");
    }

    /**
     * Whether the book was side-loaded from local storage
     *
     * @return
     */
    public boolean isLocal() {
        // The match is case-sensitive, unlike the type checks.
        return getCategory_id().equals("siteload");
    }

    public boolean isShareable() {
        return this.shareable.equalsIgnoreCase("Y");
    }

    @Override
    public String toString() {
        return getTitle();
    }

    @Override
    public boolean equals(Object object) {
        // Two items are equal when their ids match ignoring case, whatever their other fields are.
        if (object instanceof BooklistListItem) {
            return ((BooklistListItem) object).getId().equalsIgnoreCase(getId());
        }
        // For any other type this falls back to Object's identity comparison, which is false for a
        // non-item.
        return super.equals(object);
    }

    /**
     * @param cover
     */
    public void setCover(File cover) {
        this.cover = String.valueOf(cover);
    }

    /**
     * Get the stored book key
     *
     * @param context
     * @param user
     * @return
     */
    public String getBookKey(Context context, User user) {
        // Asks Storage.restoreString for a string, passing the book id and the user id joined with
        // the book id.
        return Storage.restoreString(context, getId(), user.id + getId());
    }

    /**
     * For EPUB side-loads this is the unpacked directory; for PDF and audio it is the copied file.
     */
    public File getFile() {
        return new File(file);

    }

    public File getCover() {
        return new File(cover);
    }

    public List<Sections> getAudioBookSection() {
        return sections;
    }

    public String getAuthor() {
        return author;
    }

    public String getBeacon_id() {
        return beacon_id;
    }

    public String getBorrowed_from() {
        return borrowed_from;
    }

    public String getBorrowed_to() {
        return borrowed_to;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCover_big() {
        return cover_big;
    }

    public String getCover_small() {
        return cover_small;
    }

    public String getEpub_type() {
        return epub_type;
    }

    public String getId() {
        return id;
    }

    public boolean getIs_subscription() {
        return is_subscription;
    }

    public String getIsbn() {
        return isbn;
    }

    public String getLanguage() {
        return language;
    }

    public String getLib_id() {
        return lib_id;
    }

    public boolean getPreviewable() {
        return previewable;
    }

    public String getPreviewlimit() {
        return previewlimit;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getSubscription_package() {
        return subscription_package;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getTitle() {
        return title;
    }

    public boolean get_isOwned() {
        return is_owned;
    }

    /**
     * Returns the same field as getIs_subscription.
     */
    public boolean get_isSubscription() {
        return is_subscription;
    }

    public void setAudioBookSection(List<Sections> group) {
        sections = group;
    }

    public void setCover_small(String cover_small) {
        this.cover_small = cover_small;
    }

    public void setEpub_type(String epub_type) {
        this.epub_type = epub_type;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
