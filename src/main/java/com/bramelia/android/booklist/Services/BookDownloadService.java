/*
 * Downloads books one at a time in the background and reports progress through a notification and
 * through a status stored per user and book. Each start is handled in two steps. First,
 * onStartCommand, on the main thread, marks the book as downloading and posts a placeholder
 * notification. Then the queued intent reaches onHandleIntent on the worker thread, which asks the
 * server for a link and a key, streams the file to disk, unpacks it when needed and, for audio
 * books, fetches the chapter list into the local repository. The static stop flag, currentDownload
 * and stopDownload let cancelDownload reach both the running download and books still waiting, and
 * success or fail set the final status and send a broadcast.
 */
package com.bramelia.android.booklist.Services;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.text.Html;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.bramelia.android.R;
import com.bramelia.android.audio.Model.AudioBook;
import com.bramelia.android.audio.Model.AudioBooks;
import com.bramelia.android.audio.Model.Sections;
import com.bramelia.android.audio.Network.ApiClient;
import com.bramelia.android.audio.Network.ApiInterface;
import com.bramelia.android.audio.Repository.AudioBooksRepository;
import com.bramelia.android.booklist.Activties.BooklistActivity;
import com.bramelia.android.booklist.Models.BooklistListItem;
import com.bramelia.android.common.Views.CoverImageView;
import com.bramelia.android.common.Helpers.SendHttpPost;
import com.bramelia.android.common.Helpers.Storage;
import com.bramelia.android.common.Helpers.Utils;
import com.bramelia.android.login.Activities.LoginActivity;
import com.bramelia.android.login.Helpers.LoginHelper;
import com.bramelia.android.login.Models.User;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookDownloadService extends IntentService {
    /**
     * Broadcast action sent by publishResults after each status change; the intent carries no
     * extras, so receivers read the state back through restoreStatus.
     */
    public static final String NOTIFICATION = "com.bramelia.android.Book_Download_Service";
    private static final String TAG = "BookDownloadService";
    public static final String TAG_BOOK = "TAG_BOOK";
    public static final String TAG_DONE = "TAG_DONE";
    public static final String TAG_FILEPATH = "TAG_FILEPATH";
    /**
     * Id of the book the worker is handling now; cancelDownload compares against it from other
     * threads, hence volatile.
     */
    private static volatile String currentDownload;
    public static final String API_GETBOOKC = "book/download/";

    /**
     * Ids of books accepted by onStartCommand and not yet finished; success removes an id, and a
     * book cancelled while still queued is removed in onHandleIntent.
     */
    private final ArrayList<String> book_ids = new ArrayList<>();

    private User user;

    /**
     * Time of the last progress notification; it starts at service creation, so the first progress
     * update comes at least three seconds after that.
     */
    private long lastTime = System.currentTimeMillis();

    //notification variables
    private static final String CHANNEL_ID = "com.bramelia.android";
    /**
     * Alternative channel names picked by createNotificationChannel from the app name; the channel
     * id itself stays CHANNEL_ID.
     */
    private static final String CHANNEL_ID_BUKOO = "com.xentralmethods.bukoo";
    private static final String CHANNEL_ID_PNM = "com.bramelia.PNMreader";
    private static final String CHANNEL_ID_PENANG = "com.xentralmethods.penangelib";
    /**
     * Notification builder for the current book, rebuilt for each book and reused by
     * updateProgress while the copy loop runs.
     */
    private NotificationCompat.Builder mBuilder;
    private NotificationManagerCompat notificationManager;

    //book info variables
    private BooklistListItem booklist_item;
    /**
     * Path of the current book, set from the item and again in DownloadFromUrl; fail deletes
     * whatever is at this path.
     */
    private File bookFile;

    //Local Storage Status
    public static final int STATUS_IDLE = 0;
    /**
     * Values kept by storeStatus: idle, downloading, and downloaded.
     */
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_DOWNLOADED = 2;

    //section book from API
    private BooklistActivity activity;
    int num;
    private String firstPartURL, lastPartURL;

    public String audiobookurl;
    static AudioBooksRepository audioBooksRepository;
    boolean success;
    /**
     * Ids of books cancelled before the worker reached them; checked and cleared in
     * onHandleIntent, and synchronized because cancelDownload can run on any thread.
     */
    private static final List<String> stopDownload = Collections.synchronizedList(new ArrayList<>());
    /**
     * Cancel flag for the running download, read in the copy loop and in requestLink, set by
     * cancelDownload and onDestroy, and reset for each intent.
     */
    private static volatile boolean stop = false;
    /**
     * Set by success or fail; onDestroy raises stop only when neither has run.
     */
    private boolean done = false;

    public BookDownloadService() {
        super("Book_Download_Service");
    }

    /**
     * Runs on the main thread for every start, before the intent is queued, so each requested book
     * is registered and shown as downloading at once even while another book is still being
     * fetched.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            final Gson gson = new Gson();
            // Both extras are JSON; a missing or bad extra throws, the exception is only printed,
            // and the intent is still handed to the superclass and queued.
            user = gson.fromJson(intent.getExtras().getString(LoginHelper.USER_KEY), User.class);
            BooklistListItem item = gson.fromJson(intent.getExtras().getString(TAG_BOOK), BooklistListItem.class);
            Log.d(TAG, intent.getExtras().getString(TAG_BOOK));

            book_ids.add(item.getId());

            //initialize PRDownloader
            PRDownloader.initialize(getApplicationContext());
            // database disabled: downloads are not resumed after the application is killed
            PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                    .setDatabaseEnabled(false)
                    .build();
            PRDownloader.initialize(getApplicationContext(), config);

            //Initialise audio book repository
            audioBooksRepository  = new AudioBooksRepository(getApplication(), user.username,
             item.getId(),user.loginkey,"abcdefghijklmnopqrstuvwxyz0123456789");

            // The status is stored and broadcast here, so the UI shows a queued book as
            // downloading before the worker reaches it.
            storeStatus(this, BookDownloadService.STATUS_DOWNLOADING, user.id, item.getId());
            publishResults();

            NotificationCompat.Builder builder = setupNotification(item);
            notificationManager = NotificationManagerCompat.from(BookDownloadService.this);
            createNotificationChannel();

            // The book id parsed as an integer is the notification id; the same id is later used
            // to update, cancel and replace this notification, so ids must be numeric.
            notificationManager.notify(Integer.parseInt(item.getId()), builder.build());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The superclass queues the intent for onHandleIntent on the worker thread.
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // Per-intent state is reset because one service instance handles queued books in turn;
            // a stop left over from a cancelled book would otherwise end the next one at once.
            stop = false;
            done = false;
            num = 0;

            Gson gson = new Gson();
            booklist_item = gson.fromJson(intent.getExtras().getString(TAG_BOOK), BooklistListItem.class);
            currentDownload = booklist_item.getId();
            bookFile = booklist_item.getFile();

            // A book cancelled while waiting is skipped: its id leaves the cancel list and
            // book_ids, its status returns to idle and the placeholder notification is removed.
            if (!stopDownload.contains(booklist_item.getId())) {
                mBuilder = setupNotification(booklist_item);
                notificationManager.notify(Integer.parseInt(booklist_item.getId()), mBuilder.build());

                requestLink();
            } else {
                stop = true;
                stopDownload.remove(booklist_item.getId());

                //first remove the book_id to registered list, because after this no progress will be done, no files should be saved
                book_ids.remove(booklist_item.getId());
                storeStatus(this, BookDownloadService.STATUS_IDLE, user.id, booklist_item.getId());
                notificationManager.cancel(Integer.parseInt(booklist_item.getId()));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets stop for the book in progress, which ends its copy loop after the current chunk; any
     * other id is remembered and skipped when its turn comes. A null book_id throws on equals.
     */
    public static void cancelDownload(final String book_id) {
        if (book_id.equals(currentDownload)) {
            Log.e("TAG", "cancelDownload starts");
            stop = true;
        } else {
            //this will be the next item to download
            stopDownload.add(book_id);
        }
    }

    /**
     * Payload written as JSON into the launch intent, holding the book and the command; book click
     * is the only command defined.
     */
    public static class BookNofitication {
        public static final int COMMAND_BOOKCLICK = 0;
        public BooklistListItem booklist_item;
        public int command;

        public BookNofitication(BooklistListItem booklist_item, int command) {
            this.booklist_item = booklist_item;
            this.command = command;
        }
    }

    /**
     * The request code is the book id with the command appended as text and then parsed: id 57
     * with command 0 gives "570", so each book gets its own PendingIntent.
     */
    private PendingIntent bookClickPendingIntent(BooklistListItem booklist_item, int command) {
        Intent notificationIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationIntent.putExtra(TAG_BOOK, new Gson().toJson(new BookNofitication(booklist_item, command)));
        notificationIntent.putExtra("flags", "book click");

        // From Android 12 a PendingIntent must declare its mutability, so it is immutable there;
        // older versions use FLAG_UPDATE_CURRENT so a repeated request code refreshes the extras.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            return PendingIntent.getActivity(
                this,
                Integer.parseInt(booklist_item.getId() + command),
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE
            );
        } else {
            return PendingIntent.getActivity(
                this,
                Integer.parseInt(booklist_item.getId() + command),
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            );
        }
    }

    private void createNotificationChannel() {
        String channelName = CHANNEL_ID;
        if (getString(R.string.app_name).equals("bukoo")) {
            channelName = CHANNEL_ID_BUKOO;
        } else if (getString(R.string.app_name).equals("PNM e-Reader")) {
            channelName = CHANNEL_ID_PNM;
        } else if (getString(R.string.app_name).equals("Penang ELIB")) {
            channelName = CHANNEL_ID_PENANG;
        }

        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The channel id is always CHANNEL_ID, matching the one setupNotification uses; only
            // the displayed name depends on the app name.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, importance);
            channel.setDescription("channelDesc");

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // The channel is created once; an existing channel keeps its settings.
            if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Uses the repository set by the latest onStartCommand, so it needs the service to have
     * started at least once.
     */
    public static void deletelocalAudioBook(String bookid){
        audioBooksRepository.delete(bookid);
    }

    /**
     * Status is kept per book and user through Storage, so each account on the device has its own
     * state for the same book.
     */
    public static void storeStatus(Context context, int status, String user_id, String book_id) {
        Storage.storeInt(context, status, book_id, user_id);
    }

    public static int restoreStatus(Context context, String user_id, String book_id) {
        return Storage.restoreInt(context, book_id, user_id);
    }

    /**
     * Uses the cached cover saved under the book id in the app directory when it exists, otherwise
     * the default cover resource.
     */
    private NotificationCompat.Builder setupNotification(BooklistListItem booklist_item) {
        //notification
        File f = new File(Utils.getAppDirectory(this), booklist_item.getId());
        Bitmap bitmap;
        if (f.exists()) {
            bitmap = BitmapFactory.decodeFile(f.getPath());
        } else {
            bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.booklist_bookcover);
        }
        // Scaled to the large icon dimension minus 10 on each side.
        Bitmap largeIcon = CoverImageView.resizeBitmap(bitmap, this.getResources().getDimension(R.dimen.booklist_notificationicon_large) - 10, this.getResources().getDimension(R.dimen.booklist_notificationicon_large) - 10);

        // Starts as an indeterminate, ongoing, non-dismissable progress notification; success and
        // fail rebuild from this base and change the end state.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setLargeIcon(largeIcon)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(booklist_item.getTitle())
                .setContentText(getString(R.string.common_downloading))
                .setProgress(0, 0, true)
                .setOngoing(true)
                .setAutoCancel(false);
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);

        mBuilder.setContentIntent(bookClickPendingIntent(booklist_item, BookNofitication.COMMAND_BOOKCLICK));
        return mBuilder;
    }
    /**
     * Runs on the worker thread and blocks on the POST. A reply body becomes the download link and
     * the header value becomes the book key. If stop was set while waiting, the book fails with
     * the reply as its message instead of being fetched.
     */
    private void requestLink() {
        final String api_signature = "abcdefghijklmnopqrstuvwxyz0123456789";

        Uri.Builder builder = new Uri.Builder()
                .appendQueryParameter("api_signature", api_signature)
                .appendQueryParameter("username", user.username)
                .appendQueryParameter("book_id", booklist_item.getId())
                .appendQueryParameter("login_key", user.loginkey);
        // getEncodedQuery gives the URL-encoded "name=value&..." form that is sent as the POST
        // body.
        String data = builder.build().getEncodedQuery();
        String response = null;

        Log.d(TAG, "requestLinkz: book_id=" + booklist_item.getId());
        SendHttpPost.Reply reply = SendHttpPost.sendHttpPost("https://api.bookstore.example/legacy/" + API_GETBOOKC, data, "Book-Key");
        String bookKey = null;
        // Each field is read in its own try block, so a fault reading one still lets the other be
        // used.
        if (reply!=null){
            try{
                Log.d(TAG, "requestLink: body "+ reply.msg);
                response = reply.msg;
            }catch (Exception e){
                e.printStackTrace();
                Log.d(TAG, "requestLink: exception " + e.getLocalizedMessage());
            }
            try{
                Log.d(TAG, "requestLink: header received " + (reply.header != null));
                bookKey = reply.header;
            }catch (Exception e){
                e.printStackTrace();
                Log.d(TAG, "requestLink: exception " + e.getLocalizedMessage());
            }

        }

        if (response != null) {
            //stop check is used to handle when network is poor, and zombie threads are left
            if (!stop) {
                DownloadBook(response, bookKey);
            } else {
                fail(response);
            }
        } else {
            // The book fails here, before the worker moves on to the next one. Toast needs a
            // thread with a Looper, so the sign-out and its message are posted to the main one.
            fail(getString(R.string.common_error_msg));
            Handler handler = new Handler(Looper.getMainLooper());

            handler.post(new Runnable() {
                public void run() {
                    deactivateAlerts();
                    Toast.makeText(getApplicationContext(),
                            "Response Error (NULL-390): Please Deactivate And Re-login Again", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * A reply that is not a URL is taken as a server message: it becomes the failure text, and one
     * containing "not active" or "full" also signs the user out. A false download result means no
     * space or a stop; any exception fails the book and shows the link in a toast on the main
     * thread.
     */
    private void DownloadBook(final String link, String bookKey) {
        URL url;
        try {
            url = new URL(link);
            Log.d(TAG, "url link: "+ url);
        } catch (Exception e) {
            e.printStackTrace();
            fail(link);
            if (link.contains("not active") || link.contains("full")) {
                deactivateAlerts();
            }

            return;
        }

        try {
            // Html.fromHtml turns HTML entities in the link back into characters, for example
            // "&amp;" into "&", before the URL is opened.
            if (!DownloadFromUrl(new URL(Html.fromHtml(url.toString()).toString()), booklist_item.getFile(), bookKey)) {
                fail(link);

                return;
            }

            success();
        } catch (Exception ex) {
            fail(ex.getMessage());
            ex.printStackTrace();
            Handler handler = new Handler(Looper.getMainLooper());

            handler.post(new Runnable() {
                public void run() {
                    Toast.makeText(getApplicationContext(),
                            "Response: (" + link + "), contact our support.", Toast.LENGTH_LONG).show();
                    Log.d(TAG, "Response:  " + link);

                }
            });
        }
    }

    /**
     * Removes the saved user, clears the user id in analytics and crash reports, signs out of
     * Firebase auth and opens the login screen in a new task. It shows a Toast, so it needs a
     * thread with a Looper.
     */
    private void deactivateAlerts() {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        User.deleteUser(getApplicationContext(), user);
        FirebaseAnalytics.getInstance(getApplicationContext()).setUserId(null);
        crashlytics.setUserId(null);
        FirebaseAuth.getInstance().signOut();

        Intent main = new Intent(getApplicationContext(), LoginActivity.class);
        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(main);
        Toast.makeText(getApplicationContext(),
                "Session expired, you are logged out. Please login again.", Toast.LENGTH_LONG).show();
    }

    /**
     * Asks the download endpoint again, through Retrofit, for the audio book's chapter list URL.
     * The callback is asynchronous, so DownloadFromUrl returns before any chapters are saved, and
     * the status lookup only feeds the log.
     */
    public void getAudioBookList(String username, String book_id,
    String login_key, String api_signature, File book_file_path
    ) throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        int status = restoreStatus(this, user.id, book_id);
        Log.i("Status of book : ", String.valueOf(status));
        // ApiClient.BASE_URL is static and shared, so it is set before getClient builds the
        // client.
        ApiClient.BASE_URL = "https://api.bookstore.example/legacy/" + API_GETBOOKC;
        final ApiInterface audioAPI = ApiClient.getClient().create(ApiInterface.class);

        Call<ResponseBody> call = audioAPI.downloadURL(username, book_id,
        login_key,api_signature);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Log.e(TAG, "log: -----------------------------");
                    Log.d(TAG, "onResponse: " + response.body());
                    // a refused request has no body, and no chapter list to fetch
                    if (response.isSuccessful())
                        getSections(response.body().string(), book_id);
                } catch (IOException | NoSuchAlgorithmException | KeyStoreException |
                    KeyManagementException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, final Throwable t) {
                Log.d("TAG", "onFailure 1: No Internet Connection!");
                Log.d("TAG", t.getLocalizedMessage());
            }
        });
    }

    private void getSections(String url, String book_id) throws NoSuchAlgorithmException,
            KeyStoreException,
            KeyManagementException {
        firstPartURL = getFirstSegmentURL(url);
        lastPartURL = getLastSegmentURL(url);
        ApiClient.BASE_URL2 = firstPartURL;
        final ApiInterface audioAPI  = ApiClient.getClient2().create(ApiInterface.class);
        Call<AudioBook> call = audioAPI.getAudioBooks(url);

        call.enqueue(new Callback<AudioBook>() {
            @Override
            public void onResponse(Call<AudioBook> call, Response<AudioBook> response) {

                Log.d(TAG, (String.valueOf(restoreStatus(getApplicationContext(),
                        user.id, booklist_item.getId()))));

                if (response.isSuccessful()) {
                    List<AudioBooks> audioBooks = new ArrayList<>();
                    List<Sections> sections = response.body().getSections();
                    int size = response.body().getSections().size();
                    Log.d(TAG, "onResponse: size of Json Array Sections -" + size);

                    try {
                        // Sections are inserted only when hasNoChapters allows it for this book. The
                        // whole list is inserted in one batch after the loop.
                        if (audioBooksRepository.hasNoChapters(book_id)) {
                            for (int i = 0; i < size; i++) {
                                // Each section becomes one row holding the book id, title, remote
                                // and local audio paths and chapter id, with the remaining fields
                                // set to 0, null or 0L; rows keep the API order.
                                audioBooks.add(i, new AudioBooks(
                                book_id,
                                sections.get(i).getTitle(),
                                sections.get(i).getAudio_file().getRemote_path(),
                                sections.get(i).getAudio_file().getPath(), 0, 0,
                                null, 0L, sections.get(i).getChapter_id()
                                ));
                                Log.d("TAG", "Finished retrieving all data from api and inserted in database");
                                Log.d(TAG, "onResponse: Title -" +
                                sections.get(i).getTitle());
                                Log.d(TAG, "onResponse: RemotePath -"
                                        + sections.get(i).getAudio_file().getRemote_path());
                                Log.d(TAG, "onResponse: Path -"
                                        + sections.get(i).getAudio_file().getPath());
                                Log.d(TAG, "onResponse: Final -" + response.isSuccessful());
                            }
                            audioBooksRepository.insertAll(audioBooks);
                        }
                    }  catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                    }

                } else if (response.code() == 401) {
                    Log.e(TAG, "onResponse ERROR 401 ");

                } else {
                    Log.e(TAG, "onResponse OTHER RESPONSE ERROR: "
                    + response.errorBody().toString());
                    Log.e(TAG, "onResponse OTHER RESPONSE ERROR: " + response.raw().message());
                }
            }
            @Override
            public void onFailure(Call<AudioBook> call, Throwable t) {

                Log.d(TAG, "onFailure 2: No Internet Connection!");
            }
        });
    }

    /**
     * Keeps the scheme and authority only, including any port.
     */
    public String getFirstSegmentURL(String url){
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getAuthority();
    }
    /**
     * Path only, without query or fragment.
     */
    public String getLastSegmentURL(String url){
        Uri uri = Uri.parse(url);
        return uri.getPath();
    }

    /**
     * folder is the book's target path. mkdirs creates the parent folders, and the path itself is
     * then cleared, so any earlier copy is gone and only the parents remain for the new file.
     */
    private boolean DownloadFromUrl(URL url, File folder, String bookKey) throws Exception {
        bookFile = folder;
        folder.mkdirs();

        try {
            Utils.deleteDirectory(bookFile);

            bookFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The connection is opened before the space check so the content length can be compared
        // with free space.
        URLConnection conexion = url.openConnection();
        conexion.connect();
        // this will be useful to display download percentage
        // might be -1: server did not report the length
        int lenghtOfFile = conexion.getContentLength();
        // getAvailbleSize returns block size times the available blocks of external storage. A
        // reported length of -1 never fails this check.
        long size = getAvailbleSize();
        // Example: 500 MB free and a 700 MB file stops here, removes the path and reports false to
        // DownloadBook.
        if (size < lenghtOfFile) {
            bookFile.delete();

            Handler handler = new Handler(Looper.getMainLooper());

            handler.post(new Runnable() {
                public void run() {
                    Toast.makeText(getApplicationContext(),
                            "Not enough space", Toast.LENGTH_LONG).show();
                }
            });
            return false;
        } else {
            // download the file
            InputStream input = new BufferedInputStream(conexion.getInputStream(), 8192);

            // Output stream
            OutputStream output = new FileOutputStream(bookFile);

            try {
                byte data[] = new byte[8192];

                long total = 0;
                int count = 0;

                // Writes the previous chunk before reading the next: the first pass writes zero
                // bytes, and the read that returns -1 ends the loop without a write. A stop takes
                // effect between chunks.
                while ((!stop) && (count != -1)) {
                    output.write(data, 0, count);
                    count = input.read(data, 0, 8192);
                    total += count;
                    // The first value works out to kilobytes received: with a length of 2,048,000
                    // bytes and 1,024,000 received, total*2000/2,048,000 = 1000 of a maximum of
                    // 2000. A length of -1 gives 0 for both.
                    updateProgress((int) (total * (lenghtOfFile / 1024) / lenghtOfFile), lenghtOfFile / 1024);
                }

                // incomplete downloads (stop = true) just return false
                if (stop) {
                    return false;
                }

                // flushing output
                output.flush();
            } finally {
                // closing streams, also when the download stops or fails
                output.close();
                input.close();
            }
            // Books that are not audio are treated as zip archives and unpacked in place, except
            // PDFs that came without a key, which stay as downloaded. Extraction goes to the path
            // plus "temp", then a rename replaces the archive.
            if (!booklist_item.isAudio() && !(booklist_item.isPDF() && bookKey == null)){
                File zipFile = Utils.unzip(bookFile.getAbsolutePath(), bookFile.getAbsolutePath() + "temp");
                bookFile.delete();
                zipFile.renameTo(bookFile);
                Log.d(TAG, "DownloadFromUrl: extract " + bookFile);
            }


            // The key, possibly null, is saved under the book id and the user id joined with the
            // book id.
            Storage.storeString(this, bookKey, booklist_item.getId(), ( user.id+booklist_item.getId() ) );
            // For audio books the chapter list is requested asynchronously, and true is returned
            // without waiting for it.
            if (booklist_item.isAudio()) {
                Log.i("DownloadFromUrl","getAudioBookList");
                getAudioBookList(user.username,  booklist_item.getId(),
                user.loginkey, "abcdefghijklmnopqrstuvwxyz0123456789" ,booklist_item.getFile());
            }
            return true;
        }
    }

    /**
     * Free bytes on primary external storage, as block size times the blocks available to the app.
     */
    private long getAvailbleSize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());

        return stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
    }

    /**
     * Runs on the worker thread after a full download: drops the first matching id in book_ids
     * (case-insensitive), marks the book downloaded, turns the notification into a dismissable
     * ready notice and broadcasts.
     */
    public void success() {
        Log.i(TAG, "success: started...");
        done = true;
        //once download done, no need to check for stop anymore
        for (int i = 0; i < book_ids.size(); i++) {
            if (book_ids.get(i).equalsIgnoreCase(booklist_item.getId())) {
                book_ids.remove(i);
                break;
            }
        }

        storeStatus(this, BookDownloadService.STATUS_DOWNLOADED, user.id, booklist_item.getId());

        mBuilder = setupNotification(booklist_item);
        mBuilder.setContentText(getString(R.string.booklist_download_ready))
                .setSmallIcon(R.drawable.ic_download_done_statusbar)
                .setProgress(0, 0, false)
                .setOngoing(false)
                .setAutoCancel(true);

        // Cancelling first removes the ongoing progress notification, then the finished one is
        // posted under the same id.
        notificationManager.cancel(Integer.parseInt(booklist_item.getId()));
        notificationManager.notify(Integer.parseInt(booklist_item.getId()), mBuilder.build());

        publishResults();
    }

    /**
     * Marks the book idle, shows msg in an error notification unless stop is set, deletes whatever
     * was written at the book path and broadcasts; the id is left in book_ids.
     */
    private void fail(String msg) {
        done = true;
        //once stop, no need to check for stop anymore

        storeStatus(this, BookDownloadService.STATUS_IDLE, user.id, booklist_item.getId());

        mBuilder = setupNotification(booklist_item);
        mBuilder.setContentText(msg)
                .setSubText(getString(R.string.booklist_download_unable))
                .setSmallIcon(android.R.drawable.stat_notify_error)
                .setProgress(0, 0, false)
                .setOngoing(false)
                .setAutoCancel(true);

        notificationManager.cancel(Integer.parseInt(booklist_item.getId()));
        if (!stop) {
            notificationManager.notify(Integer.parseInt(booklist_item.getId()), mBuilder.build());
        }

        try {
            bookFile.delete();
            Utils.deleteDirectory(bookFile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        publishResults();
    }

    /**
     * Resets every id still in book_ids to idle and cancels its notification, then broadcasts
     * once.
     */
    private void failAll() {
        done = true;
        //once stop, no need to check for stop anymore

        //reset all the book_ids on fail
        for (int i = 0; i < book_ids.size(); i++) {
            storeStatus(this, BookDownloadService.STATUS_IDLE, user.id, book_ids.get(i));
            notificationManager.cancel(Integer.parseInt(book_ids.get(i)));

            try {
                bookFile.delete();
                Utils.deleteDirectory(bookFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        publishResults();
    }

    /**
     * Limited to one update every three seconds so the copy loop does not flood the notification
     * manager. setProgress takes the maximum first, so kb is the bar's maximum and percent its
     * position.
     */
    private void updateProgress(int percent, int kb) {
        if ((System.currentTimeMillis() - lastTime) > 3000) {
            mBuilder.setProgress(kb, percent, false);
            notificationManager.notify(Integer.parseInt(booklist_item.getId()), mBuilder.build());
            lastTime = System.currentTimeMillis();
        }
    }

    private void publishResults() {
        Intent intent = new Intent(NOTIFICATION);
        this.sendBroadcast(intent);
    }

    /**
     * If the service is destroyed before success or fail, raising the static stop makes a copy
     * loop that is still running end after its current chunk.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (!done) {
            stop = true;
        }
    }
}
