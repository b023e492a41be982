/*
 * The stand-in server's books: each folder of stubs/data/books is the plain source of one EPUB (as unzipped), named
 * by the "source" of a book in seed.json. epubZip makes the file a download sends.
 *
 * The scheme (the app's BookDecrypter undoes it): each chapter file (the spine's items) is stored as a 12-byte
 * random IV followed by the file's bytes encrypted with AES/GCM/NoPadding (128-bit tag) under the 256-bit key
 * SHA-256(UTF-8 of bookKey + ":" + encryptKey), where bookKey is the download's "Book-Key" reply header and
 * encryptKey the user's encrypt_key. Every other file is plain. With no book key, nothing is encrypted.
 */
package com.bramelia.stub;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class BookFiles {

    /** The EPUB of the source ("mimetype" first and stored), its chapters encrypted when there is a book key. */
    public static byte[] epubZip(String source, String bookKey, String encryptKey) throws Exception {
        Path root = State.DATA.resolve("books").resolve(source);
        Set<Path> chapters = chapters(root);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            byte[] mimetype = Files.readAllBytes(root.resolve("mimetype"));
            ZipEntry first = new ZipEntry("mimetype");
            first.setMethod(ZipEntry.STORED);
            first.setSize(mimetype.length);
            CRC32 crc = new CRC32();
            crc.update(mimetype);
            first.setCrc(crc.getValue());
            zip.putNextEntry(first);
            zip.write(mimetype);
            zip.closeEntry();
            List<Path> files;
            try (Stream<Path> walk = Files.walk(root)) {
                files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
            }
            for (Path file : files) {
                String name = root.relativize(file).toString().replace('\\', '/');
                if (name.equals("mimetype"))
                    continue;
                byte[] data = Files.readAllBytes(file);
                if (bookKey != null && chapters.contains(file.normalize()))
                    data = encrypt(data, bookKey, encryptKey);
                zip.putNextEntry(new ZipEntry(name));
                zip.write(data);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** The spine's files: container.xml names the package document, whose spine names manifest items. */
    private static Set<Path> chapters(Path root) throws Exception {
        Element rootfile = (Element) parse(root.resolve("META-INF/container.xml")).getElementsByTagNameNS("*", "rootfile").item(0);
        Path opf = root.resolve(rootfile.getAttribute("full-path"));
        Document pkg = parse(opf);
        Map<String, String> hrefs = new HashMap<>();
        NodeList items = pkg.getElementsByTagNameNS("*", "item");
        for (int i = 0; i < items.getLength(); i++)
            hrefs.put(((Element) items.item(i)).getAttribute("id"), ((Element) items.item(i)).getAttribute("href"));
        Set<Path> chapters = new HashSet<>();
        NodeList itemrefs = pkg.getElementsByTagNameNS("*", "itemref");
        for (int i = 0; i < itemrefs.getLength(); i++)
            chapters.add(opf.getParent().resolve(hrefs.get(((Element) itemrefs.item(i)).getAttribute("idref"))).normalize());
        return chapters;
    }

    private static Document parse(Path file) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(file.toFile());
    }

    private static byte[] encrypt(byte[] plain, String bookKey, String encryptKey) throws Exception {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        byte[] key = MessageDigest.getInstance("SHA-256").digest((bookKey + ":" + encryptKey).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(plain);
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return out;
    }
}
