package com.bramelia.android.reader.Models;

import android.content.Context;
import android.net.Uri;

import com.bramelia.android.booklist.Models.BooklistListItem;
import com.bramelia.android.common.Helpers.Storage;
import com.bramelia.android.login.Models.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * An EPUB book as the reader shows it, read from its unzipped folder (BooklistListItem.getFile()):
 * META-INF/container.xml names the package document; its metadata gives the title, author, publisher, isbn, cover
 * and the rendition properties (fixed layout, spread, orientation), its spine the chapters and the page direction,
 * and the NCX the spine names (or else the nav document) the table of contents. The package document and the table
 * of contents are plain; chapter files may be encrypted (BookDecrypter), so nothing here reads a chapter's text.
 *
 * Synthetic pages: the reflowable seek bar counts the pages of the whole book before any chapter is laid out, so a
 * chapter counts one page for every PAGE_BYTES bytes of its file (at least one), and the k-th of its n pages starts
 * at k/n of the chapter.
 *
 * The last page, the place in it, bookmarks and highlights are kept in Storage in the user's scope under keys
 * naming the book; font settings in the user's scope, one for all books.
 */
public class Book {

    /**
     * A 2,500-byte chapter counts ceil(2500/1024) = 3 pages, starting at 0, 1/3 and 2/3 of it. An
     * empty or missing file still counts 1.
     */
    public static final int PAGE_BYTES = 1024;

    /**
     * The namespaces must match exactly, because the lookups below are namespace-aware: DC for the
     * metadata, OPF for the EPUB 2 scheme attribute, OPS for the nav's epub:type.
     */
    private static final String DC = "http://purl.org/dc/elements/1.1/";
    private static final String OPF = "http://www.idpf.org/2007/opf";
    private static final String OPS = "http://www.idpf.org/2007/ops";

    private final BooklistListItem booklistItem;
    private String identifier = "";
    private final String title;
    private final String author;
    private final String publisher;
    private String isbn = "";
    private File cover;
    /**
     * This and the two below stay null when the book gives no rendition property; getSpread and
     * getOrientation fall back then.
     */
    private String layout;
    private String spread;
    private String orientation;
    private final boolean rightToLeft;
    private final ArrayList<File> chapters = new ArrayList<>();
    private final ArrayList<NavPoint> navPoints = new ArrayList<>();
    private final ArrayList<SyntheticPage> syntheticPages = new ArrayList<>();
    private final int[] chapterPages;
    /**
     * pagesBefore[i] is the index in syntheticPages of chapter i's first page.
     */
    private final int[] pagesBefore;

    public Book(Context context, BooklistListItem booklistItem, User user) throws Exception {
        this(context, booklistItem.getFile().getAbsolutePath(), user, booklistItem);
    }

    /**
     * @param booklistItem null when only the EPUB's own data is wanted (a side-loaded book being added)
     */
    public Book(Context context, String folder, User user, BooklistListItem booklistItem) throws Exception {
        this.booklistItem = booklistItem;

        // Only the first rootfile is used. A container without one throws here, and so does the
        // whole book.
        Element rootfile = (Element) parse(new File(folder, "META-INF/container.xml"))
                .getElementsByTagNameNS("*", "rootfile").item(0);
        // full-path is relative to the book's folder. Every href inside the package is relative to
        // the package document's folder instead.
        File opf = new File(folder, rootfile.getAttribute("full-path"));
        File opfFolder = opf.getParentFile();
        Document pkg = parse(opf);

        // Missing elements give "", so title, author and publisher are never null.
        title = text(pkg.getElementsByTagNameNS(DC, "title").item(0));
        author = text(pkg.getElementsByTagNameNS(DC, "creator").item(0));
        publisher = text(pkg.getElementsByTagNameNS(DC, "publisher").item(0));
        String uniqueId = pkg.getDocumentElement().getAttribute("unique-identifier");
        NodeList identifiers = pkg.getElementsByTagNameNS(DC, "identifier");
        for (int i = 0; i < identifiers.getLength(); i++) {
            Element e = (Element) identifiers.item(i);
            String value = text(e);
            // The identifier named by unique-identifier replaces the first one. Without a match
            // the first stays. Of several ISBNs, the last one read wins.
            if (i == 0 || e.getAttribute("id").equals(uniqueId))
                identifier = value;
            // an ISBN is marked by its scheme (EPUB 2) or written as a urn:isbn: (EPUB 3)
            if (value.startsWith("urn:isbn:"))
                isbn = value.substring("urn:isbn:".length());
            else if (e.getAttributeNS(OPF, "scheme").equalsIgnoreCase("ISBN"))
                isbn = value;
        }

        String coverId = null;
        // "*" catches both EPUB 3 meta (property) and EPUB 2 meta (name/content). A meta with a
        // rendition property is never read as the cover.
        NodeList metas = pkg.getElementsByTagNameNS("*", "meta");
        for (int i = 0; i < metas.getLength(); i++) {
            Element meta = (Element) metas.item(i);
            String property = meta.getAttribute("property");
            if (property.equals("rendition:layout"))
                layout = text(meta);
            else if (property.equals("rendition:spread"))
                spread = text(meta);
            else if (property.equals("rendition:orientation"))
                orientation = text(meta);
            else if (meta.getAttribute("name").equals("cover"))
                coverId = meta.getAttribute("content");
        }

        Map<String, Element> manifest = new HashMap<>();
        Element nav = null;
        NodeList items = pkg.getElementsByTagNameNS("*", "item");
        for (int i = 0; i < items.getLength(); i++) {
            Element item = (Element) items.item(i);
            manifest.put(item.getAttribute("id"), item);
            // Padding with spaces makes the checks match whole space-separated tokens only.
            String properties = " " + item.getAttribute("properties") + " ";
            // The cover is either the EPUB 3 cover-image item or the item the EPUB 2 cover meta
            // names. The last match wins.
            if (properties.contains(" cover-image ") || item.getAttribute("id").equals(coverId))
                cover = resolve(opfFolder, item.getAttribute("href"));
            if (properties.contains(" nav "))
                nav = item;
        }

        // A package without a spine throws here.
        Element spine = (Element) pkg.getElementsByTagNameNS("*", "spine").item(0);
        // Only an exact "rtl" turns pages right to left; "ltr", "default" or nothing mean left to
        // right.
        rightToLeft = spine.getAttribute("page-progression-direction").equals("rtl");
        NodeList itemrefs = spine.getElementsByTagNameNS("*", "itemref");
        for (int i = 0; i < itemrefs.getLength(); i++)
            chapters.add(resolve(opfFolder, manifest.get(((Element) itemrefs.item(i)).getAttribute("idref")).getAttribute("href")));

        // The EPUB 2 NCX is preferred when the spine names one; otherwise the EPUB 3 nav document
        // is used. With neither, the table of contents stays empty.
        Element ncx = manifest.get(spine.getAttribute("toc"));
        if (ncx != null) {
            File file = resolve(opfFolder, ncx.getAttribute("href"));
            // NCX links are resolved against the NCX's own folder, not the package's.
            readNcx((Element) parse(file).getElementsByTagNameNS("*", "navMap").item(0), file.getParentFile(), navPoints);
        } else if (nav != null) {
            File file = resolve(opfFolder, nav.getAttribute("href"));
            NodeList navs = parse(file).getElementsByTagNameNS("*", "nav");
            for (int i = 0; i < navs.getLength(); i++) {
                Element e = (Element) navs.item(i);
                // Only the first nav whose epub:type has the toc token is read; landmarks and page
                // lists are passed over.
                if ((" " + e.getAttributeNS(OPS, "type") + " ").contains(" toc ")) {
                    readNavList(child(e, "ol"), file.getParentFile(), navPoints);
                    break;
                }
            }
        }

        chapterPages = new int[chapters.size()];
        pagesBefore = new int[chapters.size()];
        for (int i = 0; i < chapters.size(); i++) {
            // For an encrypted chapter this is the stored file's length, which includes the
            // 12-byte IV and the 16-byte tag.
            chapterPages[i] = Math.max(1, (int) Math.ceil(chapters.get(i).length() / (double) PAGE_BYTES));
            // This is taken before the chapter's own pages are added, so the first chapter gets 0.
            pagesBefore[i] = syntheticPages.size();
            for (int k = 0; k < chapterPages[i]; k++)
                syntheticPages.add(new SyntheticPage(i, k / (float) chapterPages[i]));
        }
    }

    private static Document parse(File file) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without namespace awareness getElementsByTagNameNS finds nothing and getLocalName
        // returns null.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(file);
    }

    private static String text(Node node) {
        // Runs of whitespace, line breaks included, collapse to one space; "  A\n  Tale " gives "A
        // Tale".
        return node == null ? "" : node.getTextContent().replaceAll("\\s+", " ").trim();
    }

    /** The first child element of that local name, or null. */
    private static Element child(Element parent, String name) {
        // Only direct children are searched, not deeper descendants.
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && name.equals(n.getLocalName()))
                return (Element) n;
        return null;
    }

    /** The file a link of a file in that folder points to, without the place in it. */
    private static File resolve(File folder, String href) {
        int hash = href.indexOf('#');
        // toURI ends an existing folder with "/", so "../" and percent escapes resolve inside it.
        // For example, folder OEBPS with "Text/ch1.xhtml#p3" gives OEBPS/Text/ch1.xhtml.
        return new File(folder.toURI().resolve(hash < 0 ? href : href.substring(0, hash)));
    }

    private static void readNcx(Element parent, File folder, ArrayList<NavPoint> into) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && "navPoint".equals(n.getLocalName())) {
                Element e = (Element) n;
                // A navPoint without navLabel, text or content throws here.
                NavPoint point = new NavPoint(text(child(child(e, "navLabel"), "text")),
                        resolve(folder, child(e, "content").getAttribute("src")));
                // Nested navPoints become this entry's children, in document order.
                readNcx(e, folder, point.children);
                into.add(point);
            }
        }
    }

    private static void readNavList(Element ol, File folder, ArrayList<NavPoint> into) {
        for (Node n = ol.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && "li".equals(n.getLocalName())) {
                Element a = child((Element) n, "a");
                // An li with only a span is a heading: it is labelled from the span and gets no
                // file.
                Element label = a != null ? a : child((Element) n, "span");
                NavPoint point = new NavPoint(text(label), a == null ? null : resolve(folder, a.getAttribute("href")));
                Element sub = child((Element) n, "ol");
                if (sub != null)
                    readNavList(sub, folder, point.children);
                into.add(point);
            }
        }
    }

    public String getId() {
        // The storage keys below depend on this id. A library book uses its list id, a side-loaded
        // one its package identifier ("" when it has none).
        return booklistItem != null ? booklistItem.getId() : identifier;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getIsbn() {
        return isbn;
    }

    /** The cover image file, or null when the book names none. */
    public File getCover() {
        return cover;
    }

    public boolean isDigiMag() {
        return booklistItem != null && booklistItem.isDigiMag();
    }

    /** Pre-paginated (rendition:layout), as every DigiMag is. */
    public boolean isFixedLayout() {
        return "pre-paginated".equals(layout) || isDigiMag();
    }

    public boolean isRightToLeft() {
        return rightToLeft;
    }

    /**
     * rendition:spread as ReaderActivity.isSpread reads it: 0 none, 1 landscape, 2 portrait, 3 both, 4 auto (the
     * default when the book says nothing).
     */
    public int getSpread(Context context) {
        if ("none".equals(spread))
            return 0;
        if ("landscape".equals(spread))
            return 1;
        if ("portrait".equals(spread))
            return 2;
        if ("both".equals(spread))
            return 3;
        return 4;
    }

    /** rendition:orientation: 1 portrait, 2 landscape, 0 either. */
    public int getOrientation(Context context) {
        if ("portrait".equals(orientation))
            return 1;
        if ("landscape".equals(orientation))
            return 2;
        return 0;
    }

    public int getChaptersCount() {
        return chapters.size();
    }

    public File getChapterFile(int index) {
        return chapters.get(index);
    }

    /**
     * The chapter a link points to: a chapter's file name, or a URL of a chapter file (file:, with or without a
     * place in it). Throws when the link is no chapter of this book, which callers take as an outside link.
     */
    public int getChapterPosFromContent(String content) throws Exception {
        String name = content;
        // Links with any scheme other than file:, such as http:, are never chapters.
        if (!name.contains("://") || name.startsWith("file:")) {
            int end = name.indexOf('#');
            if (end >= 0)
                name = name.substring(0, end);
            name = Uri.decode(name.substring(name.lastIndexOf('/') + 1));
            for (int i = 0; i < chapters.size(); i++)
                if (chapters.get(i).getName().equals(name))
                    return i;
        }
        throw new Exception("Not a chapter of this book: " + content);
    }

    /** The table of contents. */
    public ArrayList<NavPoint> getNavPoints() {
        return navPoints;
    }

    /** Every synthetic page of the book in order. */
    public ArrayList<SyntheticPage> getSyntheticPages() {
        return syntheticPages;
    }

    /** The synthetic pages before the chapter; throws for an index that is no chapter. */
    public int getAccSyntheticPages(int chapter) {
        return pagesBefore[chapter];
    }

    /** The synthetic pages of the chapter. */
    public int getTotalPages(int chapter) {
        return chapterPages[chapter];
    }

    private String key(String name) {
        // For example, "READER_BOOKMARKS_" followed by the id, so each book keeps its own entries
        // under the same user.
        return name + "_" + getId();
    }

    /** The page (fixed layout) or chapter (reflowable) last shown. */
    public void storeLastVisitedPage(Context context, String userId, int page) {
        Storage.storeInt(context, page, key("READER_LAST_PAGE"), userId);
    }

    public int restoreLastVisitedPage(Context context, String userId) {
        return Storage.restoreInt(context, key("READER_LAST_PAGE"), userId);
    }

    /** Where in the last chapter the reader was, as a fraction of it. */
    public void storeLastVisitedPageInChapter(Context context, String userId, float progress) {
        // The progress is stored as text and read back with Float.parseFloat.
        Storage.storeString(context, String.valueOf(progress), key("READER_LAST_PAGE_IN_CHAPTER"), userId);
    }

    public float restoreLastVisitedPageInChapter(Context context, String userId) {
        String progress = Storage.restoreString(context, key("READER_LAST_PAGE_IN_CHAPTER"), userId);
        // With nothing stored, the chapter opens at its start.
        return progress == null ? 0f : Float.parseFloat(progress);
    }

    public void storeBookmarks(Context context, String userId, ArrayList<Bookmark> bookmarks) {
        Storage.storeArrayList(context, bookmarks, key("READER_BOOKMARKS"), userId);
    }

    /** The user's bookmarks of this book; empty when none. */
    public ArrayList<Bookmark> restoreBookmarks(Context context, String userId) {
        ArrayList<Bookmark> bookmarks = Storage.restoreArrayList(context, new TypeToken<ArrayList<Bookmark>>() {
        }, key("READER_BOOKMARKS"), userId);
        return bookmarks == null ? new ArrayList<Bookmark>() : bookmarks;
    }

    public void storeHighlights(Context context, String userId, ArrayList<Highlight> highlights) {
        Storage.storeArrayList(context, highlights, key("READER_HIGHLIGHTS"), userId);
    }

    /** The user's highlights of this book; empty when none. */
    public ArrayList<Highlight> restoreHighlights(Context context, String userId) {
        ArrayList<Highlight> highlights = Storage.restoreArrayList(context, new TypeToken<ArrayList<Highlight>>() {
        }, key("READER_HIGHLIGHTS"), userId);
        return highlights == null ? new ArrayList<Highlight>() : highlights;
    }

    /** The user's font settings (the same for every book); the defaults when none were stored. */
    public FontSettings getFontSettings(Context context, String userId) {
        String json = Storage.restoreString(context, "READER_FONT_SETTINGS", userId);
        // The defaults are 100% size, start alignment, 150% line height, serif and the white
        // theme.
        return json == null ? new FontSettings() : new Gson().fromJson(json, FontSettings.class);
    }

    public void storeFontSettings(Context context, String userId, FontSettings fontSettings) {
        Storage.storeString(context, new Gson().toJson(fontSettings), "READER_FONT_SETTINGS", userId);
    }

    /** The book's key of the download (none for a side-loaded book: its chapters are plain). */
    public String getBookKey(Context context, User user) {
        return booklistItem == null ? null : booklistItem.getBookKey(context, user);
    }
}
