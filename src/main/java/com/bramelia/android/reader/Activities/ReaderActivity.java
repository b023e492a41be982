/*
 * Runs the e-book reader screen. onCreate decodes the user and the book list entry from JSON
 * intent extras and builds the Book on a background thread. It then posts initializeBook to the
 * main thread, which sets the orientation, system bars, gesture detector, toolbar, seek bar and
 * pager, in that order. The pager holds one item per chapter, or per two-page spread for fixed
 * layouts, plus a final end-of-book item. Page moves from taps, swipes, the seek bar, the contents
 * list and search all go through the goToPage overloads. The page listener and updateSeekbar store
 * the reading position and report each page read to analytics and Firestore.
 */
package com.bramelia.android.reader.Activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bramelia.android.BaseApplication;
import com.bramelia.android.R;
import com.bramelia.android.booklist.Models.BooklistListItem;
import com.bramelia.android.common.Helpers.AnimateView;
import com.bramelia.android.common.Helpers.Guide;
import com.bramelia.android.common.Helpers.Storage;
import com.bramelia.android.common.Helpers.UiHider;
import com.bramelia.android.common.Helpers.Utils;
import com.bramelia.android.login.Models.User;
import com.bramelia.android.reader.Adapters.ReaderSearchAdapter;
import com.bramelia.android.reader.Fragments.DialogFragmentFont;
import com.bramelia.android.reader.Fragments.DialogFragmentToc;
import com.bramelia.android.reader.Fragments.EndOfBookFragment;
import com.bramelia.android.reader.Fragments.ReaderFragmentFixed;
import com.bramelia.android.reader.Fragments.ReaderFragmentReflowable;
import com.bramelia.android.reader.Models.Book;
import com.bramelia.android.reader.Models.NavPoint;
import com.bramelia.android.reader.Models.ReaderSearchItem;
import com.bramelia.android.reader.Models.SyntheticPage;
import com.bramelia.android.reader.Tansformer.HorizontalFlipTransformation;
import com.bramelia.android.reader.Views.ReaderViewPager;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.Timestamp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("ALL")
public class ReaderActivity extends AppCompatActivity {

	/**
	 * Intent extra keys: TAG_BOOK and TAG_USER carry JSON that onCreate decodes with Gson, and
	 * TAG_LOCKDOWN carries a boolean that defaults to false.
	 */
	public static String TAG_BOOK = "TAG_BOOK";
	public static String TAG_LOCKDOWN = "TAG_LOCKDOWN";
	public static String TAG_USER = "TAG_USER";

	private final Gson gson = new Gson();
	/**
	 * List entry the book was opened from; its id, library id, preview flag and preview limit feed
	 * analytics, the seek bar and the toolbar.
	 */
	private BooklistListItem booklist_item;
	/**
	 * user, viewPager, pagerAdapter and book are public. book stays null until the background load
	 * in onCreate finishes, so calls on it before initializeBook would throw NullPointerException.
	 */
	public User user;
	public ReaderViewPager viewPager;
	public eReaderPagerAdapter pagerAdapter;
	public Book book;
	private View loading_cover;
	private boolean isLoaddingCoverDissmissed = false;

	private SeekBar seekBar;
	private TextView seekbarPagesTextview;
	private GestureDetectorCompat mDetector;

	private ImageView loading_cover_imagview;
	/**
	 * For reflowable books, edge taps ask this first to move inside the current chapter; while it
	 * is null, edge taps do nothing in that mode.
	 */
	public PageSwipeInterface pageSwipeInterface;
	/**
	 * Reset to false on every single tap up, and set to true when an edge tap turns a page or a
	 * central double tap toggles the bars.
	 */
	public boolean touchConsumed;

	private RecyclerView recyclerView;

	private TextToSpeech mTTS;
	public boolean lockDown = false;

	/**
	 * Action of the broadcast that updateSeekbar sends after each position update; the intent is
	 * built once and reused.
	 */
	public static String PAGECHANGEDBROADCAST = "com.bramelia.android.reader.Activities.ReaderActivity.PAGECHANGEDBROADCAST";
	public Intent pageChangedIntent = new Intent(PAGECHANGEDBROADCAST);


	/**
	 * Created in setupFullscreenMode and null before it, hence the null checks in the runnables
	 * and tap handlers.
	 */
	public UiHider mSystemUiHider;
	/**
	 * Receives the page-read documents written by sendReadingDataToFirebase.
	 */
	FirebaseFirestore fireStoreDB = FirebaseFirestore.getInstance();

	private final Handler mHideHandler = new Handler();
	/**
	 * Posted by delayedHideBars to hide the system bars.
	 */
	private final Runnable mHideRunnable = new Runnable() {
		@Override
		public void run() {
			if (mSystemUiHider != null) {
				mSystemUiHider.hide();
			}
		}
	};

	private final Handler delayTimeHandler = new Handler();
	/**
	 * delayTime keeps the value given to refreshViewPager until this runs that many milliseconds
	 * later and sets it back to 0.
	 */
	private final Runnable delayTimerRunnable = new Runnable() {
		@Override
		public void run() {
			delayTime = 0;
		}
	};

    /**
     * Hidden on configuration changes and on a central double tap.
     */
    private ShowcaseView guideView;

    private final Handler lockdownHandler = new Handler();
	/**
	 * Slide duration in milliseconds for showing and hiding the top and bottom bars.
	 */
	private final int ANIMATION_DURATION = 200;
	private final Runnable lockDownRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

	/**
	 * Leaves the loading cover as it is and only schedules the system bars to hide one second
	 * later.
	 */
	public void dissmissLoadingCover() {
		delayedHideBars();
	}

	/**
	 * Sends a "Page Changed" analytics event with custom dimensions 1 = user id, 2 = book id, 3 =
	 * app name and 5 = library id. It needs user and booklist_item to be set.
	 */
	public void sendPageChangeEvent() {
		Tracker t = ((BaseApplication) getApplication()).getDefaultTracker();

		HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
				.setCategory("Reader Statistics")
				.setAction("Page Changed").setLabel(booklist_item.getId())
				.setCustomDimension(1,user.id)
				.setCustomDimension(2,booklist_item.getId())
				.setCustomDimension(3,getString(R.string.app_name))
				.setCustomDimension(5,booklist_item.getLib_id());

		t.send(builder.build());

	}

	private ViewPager.OnPageChangeListener onPageChangeListener;
	SearchView searchView;

	/**
	 * When the detector reports the event as handled, child views never receive it; otherwise
	 * normal dispatch runs.
	 */
	@Override
	public boolean dispatchTouchEvent(final MotionEvent event) {
		// The detector only exists once the book has been loaded
		return (mDetector != null && mDetector.onTouchEvent(event)) || super.dispatchTouchEvent(event);
	}

	/**
	 * Set to the searched term when a search result is picked.
	 */
	public String highlightText;

	/**
	 * Also builds onPageChangeListener, which setupViewPager attaches, so this must run before
	 * setupViewPager.
	 */
	private void setupBottomBar() {

		//region Contents
		ImageButton contents = findViewById(R.id.reader_imageButton_toc);
		contents.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				DialogFragmentToc
						.newInstance(v)
						.show(getSupportFragmentManager(), "");
			}
		});
		//endregion

		seekbarPagesTextview = findViewById(R.id.reader_textView_seekbar);
		seekBar = findViewById(R.id.reader_seekbar);

		// In fixed layout the seek bar counts chapters, and max = chapter count is the end-of-book
		// item. With 20 chapters, max is 20 and the label at progress 0 reads "1 / 21".
		if (book.isFixedLayout()) {
			int total_chapters = book.getChaptersCount();

			seekBar.setMax(total_chapters);
			seekBar.setProgress(getCurrentPage());

			int boundedProgress = seekBar.getProgress() + 1; // starts with 1
			int boundedMax = seekBar.getMax() + 1; // Add one for "End Of Book"

			String page_no_str = String.valueOf(boundedProgress);
			String total_page_str = String.valueOf(boundedMax);

			seekbarPagesTextview.setText(boundedProgress+" / "+boundedMax);

			// Reports the opening position as a page read.
			sendReadingDataToFirebase(user.id, book.getId(), page_no_str, total_page_str);

			seekBar
					.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {

							// Progress equal to the chapter count jumps without animation to the
							// end-of-book item. Other positions are halved in spread mode to get
							// the pager item, so progress 7 opens item 3.
							if (seekBar.getProgress() == book.getChaptersCount()) {
								viewPager.setCurrentItem(seekBar.getProgress(),
										false);
							} else {
								goToPage(seekBar.getProgress()
										/ (isSpread() ? 2 : 1), false);
							}
						}

						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {

						}

						// SeekBar calls this for programmatic changes too, and fromUser is not
						// checked. Each setProgress, including the one in onPageSelected,
						// therefore relabels the bar and writes a Firestore event.
						@Override
						public void onProgressChanged(SeekBar seekBar,
													  int progress, boolean fromUser) {

							int boundedProgress = seekBar.getProgress() + 1; // starts with 1
							int boundedMax = seekBar.getMax() + 1; // Add one for "End Of Book"

							String page_no_str = String.valueOf(boundedProgress);
							String total_page_str = String.valueOf(boundedMax);

							seekbarPagesTextview.setText(boundedProgress+" / "+boundedMax);


							sendReadingDataToFirebase(user.id, book.getId(), page_no_str, total_page_str);
						}
					});
		} else {
			// In reflowable mode the seek bar counts the synthetic pages of the whole book.
			int total_synthetic_page = book.getSyntheticPages().size();
			if (booklist_item.getPreviewable()) {
				// A previewable book caps the seek bar at its preview limit, or at its length when
				// that is shorter, and the contents button is hidden; parseInt throws if the limit
				// is not a number.
				seekBar.setMax(Math.min(Integer.parseInt(booklist_item
						.getPreviewlimit()), total_synthetic_page));
				contents.setVisibility(View.GONE);
			} else {
				seekBar.setMax(total_synthetic_page);
			}
			seekBar.setProgress(seekBar.getProgress());
			// This label is 0-based, unlike the 1-based labels of fixed mode and updateSeekbar.
			seekbarPagesTextview.setText(seekBar.getProgress()+" / "+seekBar.getMax());

			seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {

					// The end position opens the pager's end item. Any other position is looked up
					// in the synthetic page list for its chapter and its fraction within that
					// chapter, which goToPage(int, float) stores in goToPageInChapter.
					if (seekBar.getProgress() == book.getSyntheticPages()
							.size()) {
						viewPager.setCurrentItem(seekBar.getProgress(), true);
					} else {
						SyntheticPage page = book.getSyntheticPages().get(
								seekBar.getProgress());

						goToPage(page.currentChapter, page.currentProgress);
					}
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {

				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
											  boolean fromUser) {
					// Only drags relabel here; programmatic moves are labelled by updateSeekbar.
					if (fromUser) {
						seekbarPagesTextview.setText(progress + " / "
								+ seekBar.getMax());
					}
				}
			});
		}

		onPageChangeListener = new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {

				// In spread mode item n shows pages 2n and 2n+1, so the item is turned back into
				// its first page: item 3 becomes page 6.
				position = position * (isSpread() ? 2 : 1);

				// Only fixed layout moves the bar here; reflowable positions reach it through
				// updateSeekbar.
				if (book.isFixedLayout())
					seekBar.setProgress(position);

				book.storeLastVisitedPage(ReaderActivity.this, user.id,
						position);

				// Clears the flag that goToPage raises before a programmatic jump.
				gotopage = false;

                sendPageChangeEvent();
			}
		};

	}

	public int delayTime = 0;
	/**
	 * getItemPosition returns POSITION_NONE, so notifyDataSetChanged rebuilds every fragment. The
	 * stored page is read before that, and goToPage with smoothScroll true always moves back to
	 * it.
	 */
	public void refreshViewPager(int delayTime) {

		if (viewPager != null && viewPager.getAdapter() != null) {
			this.delayTime = delayTime;
			delayTimeHandler.removeCallbacks(delayTimerRunnable);
			delayTimeHandler.postDelayed(delayTimerRunnable, this.delayTime);

			int currentPage = getCurrentPage();

			viewPager.getAdapter().notifyDataSetChanged();
			goToPage(currentPage, true);
		}
	}

	public void refreshViewPager() {
		refreshViewPager(0);

	}

	/**
	 * isSpread depends on orientation, so the pager is rebuilt at once and delayTime stays at 800
	 * for the next 800 ms.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (guideView!=null)
			guideView.hide();

		refreshViewPager(800);
	}

	/**
	 * Pager adapter whose last item is always the end-of-book page; the others are fixed or
	 * reflowable page fragments by index.
	 */
	public class eReaderPagerAdapter extends FragmentStatePagerAdapter {
		/**
		 * Chapter count passed in by setupViewPager.
		 */
		private final int size;
		private final boolean isFixedLayout;
		/**
		 * While true, every item is a blank Fragment; goToPage(int, boolean) clears it.
		 * setupViewPager passes false.
		 */
		private boolean preventOnSetAdapter;

		eReaderPagerAdapter(FragmentManager fm, int size, boolean fixedlayout,
                            boolean preventOnSetAdapter) {
			super(fm);
			this.size = size;
			this.preventOnSetAdapter = preventOnSetAdapter;
			this.isFixedLayout = fixedlayout;
		}

		@Override
		public Fragment getItem(int pos) {

			if (preventOnSetAdapter) {

				return new Fragment();
			}
			if (pos == getCount() - 1) {

				return new EndOfBookFragment();
			}

			return isFixedLayout ? ReaderFragmentFixed
					.newViewpagerInstance(pos) : ReaderFragmentReflowable
					.newViewpagerInstance(pos);
		}

		@Override
		public int getCount() {

			int total_size = size;

			// Fixed layout in spread mode shows two chapters per item: 9 chapters give ceil(4.5) =
			// 5 items plus the end page, 6 in all. Without spreads they give 10, and reflowable
			// books also give size + 1.
			if (isFixedLayout)
				total_size = isSpread() ? (int) Math.ceil(size / 2f) : size;
			return total_size + 1;
		}

		@Override
		public int getItemPosition(Object object) {
			// Makes every notifyDataSetChanged drop and recreate all fragments rather than keep
			// existing ones.
			return POSITION_NONE;  //this kept on refreshing any pages
		}

		boolean isPreventOnSetAdapter() {
			return preventOnSetAdapter;
		}

		void clearPreventOnSetAdapter() {
			this.preventOnSetAdapter = false;
		}

	}

	/**
	 * True from a programmatic jump until the next onPageSelected.
	 */
	boolean gotopage = false;

	/**
	 * Turns the stored last page into a pager item: in spread mode page 7 gives floor(3.5) = 3.
	 */
	public int getCurrentPage() {
		int page = this.book.restoreLastVisitedPage(this, user.id);

		return isSpread() ? (int) Math.floor(page / 2f) : page;
	}

	public int getCurrentPage(int pos) {

		return isSpread() ? (int) Math.floor(pos / 2f) : pos;
	}

	/**
	 * Does nothing when pos already equals the stored item and smoothScroll is false. With
	 * smoothScroll true it also loads the stored in-chapter fraction into goToPageInChapter. The
	 * pager move itself is always animated, and afterwards the blank-item flag is cleared and all
	 * fragments are recreated.
	 */
	public void goToPage(int pos, boolean smoothScroll) {


		if (!(pos == getCurrentPage()) || smoothScroll) {
			if (smoothScroll) {
				goToPageInChapter = this.book.restoreLastVisitedPageInChapter(this,user.id);
			}

			gotopage = true;
			viewPager.setCurrentItem(pos, true);


			if (pagerAdapter != null) {
				pagerAdapter.clearPreventOnSetAdapter();
				pagerAdapter.notifyDataSetChanged();
			}

		}
	}

	/**
	 * Fraction of the chapter, 0 to 1, for the position being opened; both goToPage overloads set
	 * it.
	 */
	public float goToPageInChapter = 0;

	public void goToPage(int pos, float goToPageInChapter) {

		try {
			boolean notifydataset = true;

			int cur_pos = viewPager.getCurrentItem();

			// The adapter is refreshed only when the target is the current item or a neighbour.
			// With current 5, targets 4, 5 and 6 refresh, while 9 does not.
			if (pos != cur_pos && pos != cur_pos - 1 && pos != cur_pos + 1) {
				notifydataset = false;
			}

			this.goToPageInChapter = goToPageInChapter;

			gotopage = true;
			viewPager.setCurrentItem(pos, true);

			if (viewPager.getAdapter() != null && notifydataset)
				viewPager.getAdapter().notifyDataSetChanged();

		} catch (Exception e) {
			// Failures are recorded to Crashlytics and not rethrown.
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	public void goToPage(NavPoint toc) {
		try {
			// Finds the chapter index from the contents entry's file name and turns it into a
			// pager item; failures are only printed.
			int pos = getCurrentPage(book.getChapterPosFromContent(toc.content
					.getName()));

			goToPage(pos, false);
			viewPager.getAdapter().notifyDataSetChanged();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Only fixed-layout books that are not DigiMag can use spreads. Modes 1 and 4 spread in
	 * landscape, 2 in portrait and 3 always; any other mode never does. Orientation is read on
	 * every call, so the answer changes after rotation.
	 */
	public boolean isSpread() {
		boolean spread = false;

		if ((!book.isDigiMag())
				&& book.isFixedLayout()) {

			int mode = book.getSpread(this);
			switch (mode) {

				case 1: {
					spread = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
					break;
				}

				case 2: {
					spread = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
					break;
				}

				case 3: {
					spread = true;
					break;
				}

				case 4: {
					spread = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
					break;
				}
			}

		}

		return spread;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Light mode and the app language are applied before the layout is inflated.
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		((BaseApplication) getApplication()).applyLanguage(this);

		setContentView(R.layout.reader_activity);

		Bundle bundle = getIntent().getExtras();

		if (bundle != null) {
			FirebaseCrashlytics crash = FirebaseCrashlytics.getInstance();
			user = gson.fromJson(bundle.getString(TAG_USER),
					User.class);
			booklist_item = gson.fromJson(
					bundle.getString(TAG_BOOK),
					BooklistListItem.class);

			crash.setCustomKey("book_id",booklist_item.getId());
			lockDown = bundle.getBoolean(TAG_LOCKDOWN, false);

			// The Book is built off the main thread. The UI setup is posted back to the main
			// looper, because views may only be touched there.
			ExecutorService executor = Executors.newSingleThreadExecutor();
			Handler handler = new Handler(Looper.getMainLooper());
			executor.execute(new Runnable() {
				@Override
				public void run() {
					try {
						book = new Book(getApplicationContext(),booklist_item,user);
					} catch (Exception e) {
						// A book that cannot be built is not opened: the reader shows why and closes.
						e.printStackTrace();
						handler.post(() -> {
							Toast.makeText(ReaderActivity.this, "Error : " + e.getMessage(), Toast.LENGTH_LONG).show();
							finish();
						});
						return;
					}
					// Deletes the app's private files after the book is built and before the UI is
					// set up.
					wipeSecureStorage();
					handler.post(new Runnable() {
						@Override
						public void run() {
							initializeBook();
						}
					});
				}
			});
			// the one task runs on, and the thread ends after it
			executor.shutdown();
		} else {
			// Without extras there is no user or book to read, so the screen closes.
			Toast.makeText(this, "Error 001: Bundle is empty", Toast.LENGTH_SHORT).show();
			finish();
		}

	}

	private AsyncTask bookAsyncTask;

	private void initializeBook() {

		// Orientation 1 locks portrait and 2 locks landscape; other values leave it unchanged. On
		// API level 26 exactly, the request is left unspecified.
		if (book.getOrientation(this) == 1) {

			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
				setRequestedOrientation(
						ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			} else {
				setRequestedOrientation(
						ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}



		}else if (book.getOrientation(this) == 2) {

			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
				setRequestedOrientation(
						ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);


			} else {
				setRequestedOrientation(
						ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}

		// Order matters: the bar hider must exist before the toolbar and bars are used, and
		// setupBottomBar must build the page listener before setupViewPager attaches it.
		setupFullscreenMode();

		mDetector = new GestureDetectorCompat(this,
				new GestureListener());

		setupToolBar();
		setupBottomBar();
		setupViewPager();

		// After 800 ms, smoothScroll true forces the jump to the stored page and restores its
		// in-chapter fraction.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {

				goToPage(getCurrentPage(), true);

			}
		}, 800);

	}

	/**
	 * Deletes each file listed by fileList(), the app's internal files directory; it runs after
	 * the book is built and again in onDestroy.
	 */
	private void wipeSecureStorage() {
		String[] files = fileList();
		for (String file : files) {

			deleteFile(file);
		}
	}

	private void showGuide()
	{
		// Shown once per user, because the flag is stored as false before the guide appears.
		if (Storage.restoreBooleanTrue(this, "BOOKLIST_TAG_GUIDE_EREADER",
				user.id)) {

			FrameLayout parent = getWindow().getDecorView().findViewById(android.R.id.content);
			// An invisible 15 dp view in the centre of the screen gives the guide a target; it is
			// removed 800 ms later.
			View tempView = new View(this);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()),
					Gravity.CENTER);
			layoutParams.gravity = Gravity.CENTER;
			tempView.setLayoutParams(layoutParams);
			parent.addView(tempView);


			Storage.storeBoolean(this, false,
					"BOOKLIST_TAG_GUIDE_EREADER",
					user.id);

			guideView = Guide.showViewGuide(this, tempView, "Double tap screen to show menu", null);
			if (mSystemUiHider != null) {
				mSystemUiHider.hide();
			}

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {

					parent.removeView(tempView);
				}
			}, 800);
		}
	}

	private void setupToolBar() {

		Toolbar toolbar = findViewById(R.id.reader_toolbar);
		toolbar.inflateMenu(R.menu.reader_menu);

		toolbar.setNavigationIcon(R.drawable.ic_back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		});

		toolbar.setTitle(book.getTitle());
		toolbar.setSubtitle(book.getAuthor());

		// Text settings are hidden for fixed-layout books. For previewable books a click on them
		// falls through and returns false.
		if (book.isFixedLayout()) {
			toolbar.getMenu().findItem(R.id.reader_menu_textSettings)
					.setVisible(false);
		}

		toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

			@Override
			public boolean onMenuItemClick(MenuItem item) {
				switch (item.getItemId()) {
					case R.id.reader_menu_textSettings: {

						if (!booklist_item.getPreviewable()) {
							View presentAsActionView = findViewById(R.id.reader_menu_textSettings);
							DialogFragmentFont.newInstance(presentAsActionView).show(getSupportFragmentManager(), "");
							return true;
						}
					}
				}

				return false;
			}
		});

		// Search is visible only for fixed-layout books, but the search view is wired up in both
		// modes.
		if (!book.isFixedLayout()) {
			toolbar.getMenu().findItem(R.id.reader_menu_search).setVisible(false);
		}

		MenuItem searchItem = toolbar.getMenu().findItem(R.id.reader_menu_search);
		searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

		// Identify the search text view
		SearchView.SearchAutoComplete searchAutoComplete =
						searchView.findViewById(androidx.appcompat.R.id.search_src_text);
		if (searchAutoComplete != null)
			searchAutoComplete.setDropDownBackgroundResource(android.R.color.white);


		ReaderSearchAdapter.setupSearch(this, searchView, new ReaderSearchAdapter.OnItemClick() {

			@Override
			public void onClick(ReaderSearchItem item) {

				highlightText = item.searched;

				// The result's position is turned into a pager item and opened at the start of its
				// chapter.
				goToPage(getCurrentPage(item.pos), 0f);
			}
		});

	}

	/**
	 * current and next are fractions of the chapter, between 0 and 1, at the start and end of the
	 * visible range.
	 */
	public void updateSeekbar(float current, int chapter, float next) {
		System.out.println("Update seek bar | Current : "+current
				+ " , chapter : "+chapter
		+ " , Next : "+next);
		// accChapter is the number of pages before this chapter; if that lookup throws, it falls
		// back to the whole book's synthetic page count.
		int accChapter = 0;


			try {
				accChapter = book.getAccSyntheticPages(chapter);
			}catch(Exception e){
				accChapter = book.getSyntheticPages().size();
				e.printStackTrace();
			}

		// Stored so that goToPage with smoothScroll true can return to the same spot.
		book.storeLastVisitedPageInChapter(this,user.id,current);

		int currentPage = 0;
		int lastPageConfirm = 0;
		System.out.println("accChapter : "+accChapter+", total chapter pages : "+book.getTotalPages(chapter));

		if (book.isRightToLeft()){
			// Right-to-left books count from the far end of the chapter: with 10 pages and current =
			// 0.3, floor(10 - 3) = 7, plus the pages before this chapter.
			currentPage = (int) Math.floor(book.getTotalPages(chapter) - ((book.getTotalPages(chapter) * current)));
			currentPage = currentPage + accChapter;
			// With 10 pages and next = 0.5, this gives floor(10 - 5 - 1) = 4.
			lastPageConfirm = (int) Math.floor((book.getTotalPages(chapter) - (book.getTotalPages(chapter) * next) - 1));
			lastPageConfirm = accChapter + lastPageConfirm;
		}else{
			// Left-to-right: with 10 pages and current = 0.3, the page is floor(3) = 3 plus the pages
			// before this chapter; lastPageConfirm takes one away so the range ends on the last
			// visible page.
			currentPage = (int) Math.floor((book.getTotalPages(chapter)  * current));
			currentPage = currentPage + accChapter;
			lastPageConfirm = (int) Math.floor( book.getTotalPages(chapter)  * next);
			lastPageConfirm = lastPageConfirm + accChapter - 1;
		}

		seekBar.setProgress(currentPage);
		// The label is 1-based and shows a range only when more than one page is visible. With
		// current 3, last 4, no earlier pages and max 99, it reads "4~5 / 100".
		seekbarPagesTextview.setText((currentPage + 1) + ((lastPageConfirm > currentPage) ? "~"+(lastPageConfirm + 1): "") + " / " + (seekBar.getMax() + 1));

		String page_no_str = null;
		String total_page_str = String.valueOf(seekBar.getMax()+1);

		// One Firestore event is written per visible page; when lastPageConfirm is below
		// currentPage, none is written.
		for (int i = currentPage; i <= lastPageConfirm; i++) {
			page_no_str = String.valueOf(i+1);
			sendReadingDataToFirebase(user.id, book.getId(), page_no_str, total_page_str);

		}

		sendPageChangeEvent();
		sendBroadcast(pageChangedIntent);
	}

	/**
	 * Adds one document to the "event_page-read" collection with a client timestamp and a server
	 * timestamp. The outcome is only logged.
	 */
	private void sendReadingDataToFirebase(String user_id, String book_id, String page_no, String total_pages) {
		Log.d("ReaderActivity", "sendReadingDataToFirebase: "+getString(R.string.app_name)+" "+user_id+" "+book_id+" "+page_no+" "+total_pages);
		Map<String, Object> page_read_event = new HashMap<>();
		page_read_event.put("app", getString(R.string.app_name));
		page_read_event.put("os", "Android");
		page_read_event.put("user_id", user_id);
		page_read_event.put("book_id", book_id);
		page_read_event.put("page_no", page_no);
		page_read_event.put("total_pages", total_pages);
		page_read_event.put("event_timestamp", new Timestamp(new Date()));
		page_read_event.put("server_timestamp", FieldValue.serverTimestamp());

		fireStoreDB
				.collection("event_page-read")
				.add(page_read_event)
				.addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
					@Override
					public void onSuccess(DocumentReference documentReference) {
						Log.d("ReaderActivity", "DocumentSnapshot written with ID: " + documentReference.getId());
					}
				})
				.addOnFailureListener(new OnFailureListener() {
					@Override
					public void onFailure(@NonNull Exception e) {
						Log.d("ReaderActivity", "Error adding document", e);
					}
				});
	}

	private void setupViewPager() {

		viewPager = findViewById(R.id.reader_viewpager);
		// The adapter's size is the chapter count, and blank items are off from the start.
		this.pagerAdapter = new eReaderPagerAdapter(getSupportFragmentManager(), book
				.getChaptersCount(), book.isFixedLayout(), false);
		viewPager.setAdapter(pagerAdapter);

		// Uses the listener built by setupBottomBar, so that method must run first.
		this.viewPager.addOnPageChangeListener(onPageChangeListener);

		HorizontalFlipTransformation transformation=new HorizontalFlipTransformation();
		transformation.setEnableScale(false);
		transformation.setScaleAmountPercent(10f);
		// true reverses the drawing order while the flip transformation animates page turns.
		this.viewPager.setPageTransformer(true,transformation);
	}

	private void setupFullscreenMode() {

		mSystemUiHider = new UiHider(this,
				getWindow().getDecorView(),
				UiHider.FLAG_HIDE_NAVIGATION);
		mSystemUiHider.setup();

		final View topBar = findViewById(R.id.reader_layout_topBar),
				buttomBar = findViewById(R.id.reader_layout_bottomBar);
		final View topBarEbookPlus =findViewById(R.id.reader_layout_topBarEbookPlus);

		// Pads the bottom bar by the navigation bar height so its controls sit above it.
		if (Utils.hasNavBar(this)) {

			findViewById(R.id.reader_layout_bottomBarLayout)
							.setPadding(0, 0, 0,
							Utils.getNavBarHeight(this));
		}

		mSystemUiHider
				.setOnVisibilityChangeListener(visible -> {



					// Visible bars slide in. Hiding them also clears and collapses the search view
					// so no query stays open behind hidden bars.
					if (visible) {
						AnimateView.showSlide(topBar, AnimateView.ANIMATION_DIRECTION_TOP, ANIMATION_DURATION);
						AnimateView.showSlide(buttomBar, AnimateView.ANIMATION_DIRECTION_BOTTOM, ANIMATION_DURATION);
						AnimateView.showSlide(topBarEbookPlus, AnimateView.ANIMATION_DIRECTION_BOTTOM, ANIMATION_DURATION);
					} else {
						// Clear and collapse the search view
						if (searchView != null) {
							searchView.setQuery("", false);
							searchView.setIconified(true);
						}

						AnimateView.hideSlide(topBar, AnimateView.ANIMATION_DIRECTION_TOP, ANIMATION_DURATION, false);
						AnimateView.hideSlide(buttomBar, AnimateView.ANIMATION_DIRECTION_BOTTOM, ANIMATION_DURATION, false);
						AnimateView.hideSlide(topBarEbookPlus, AnimateView.ANIMATION_DIRECTION_TOP, ANIMATION_DURATION, false);
					}



				});
	}

	@Override
	public void onBackPressed(){
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// Deletes the app's private files again when the screen is destroyed.
		wipeSecureStorage();
		super.onDestroy();
	}

    @Override
    protected void onResume() {
        super.onResume();

		// Hides the system UI on resume only when the hideHomeButton resource is true.
		if(getResources().getBoolean(R.bool.hideHomeButton))
			Utils.hideSystemUI(getWindow().getDecorView());

        Tracker t = ((BaseApplication) getApplication()).getDefaultTracker();
        t.setScreenName("Reader");

        // Screen-view hit with the same custom dimensions as the page-change events.
        t.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(1, user.id)
                .setCustomDimension(2, booklist_item.getId())
                .setCustomDimension(3, getString(R.string.app_name))
                .setCustomDimension(5, booklist_item.getLib_id())
                .build());
    }

	/**
	 * Implemented elsewhere for reflowable pages. A false return from either method makes the tap
	 * handler move the pager to the neighbouring item.
	 */
	public interface PageSwipeInterface {
		boolean goToNextPage(boolean scroll);

		boolean goToPreviousPage(boolean scroll);
	}

	public class GestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onSingleTapUp(MotionEvent e) {

			// DigiMag books skip edge navigation entirely.
			touchConsumed = false;

			if (book.isDigiMag()) {
				return super.onSingleTapUp(e);
			}

			int widthPixels = viewPager.getWidth();
			int heightPixels = viewPager.getHeight();

			float leftRegion = getResources().getDimension(
					R.dimen.reader_sidetouch);
			float topRegion = getResources().getDimension(
					R.dimen.reader_toptouch);

			// Edge strips are reader_sidetouch wide and exclude top and bottom bands of
			// reader_toptouch. With a width of 1080 and a strip of 60, x < 60 goes back and x >
			// 1020 goes forward.
			if (e.getX() < leftRegion && e.getY() > topRegion
					&& e.getY() < heightPixels - topRegion) {
				goToPreviousPage();
				touchConsumed = true;
				// dispatchTouchEvent passes this same event on to the views afterwards, so they
				// see a cancel instead of an up.
				e.setAction(MotionEvent.ACTION_CANCEL);
			} else if (e.getX() > (widthPixels - leftRegion)
					&& e.getY() > topRegion
					&& e.getY() < heightPixels - topRegion) {

				goToNextPage();
				touchConsumed = true;
				e.setAction(MotionEvent.ACTION_CANCEL);
			}
			return super.onSingleTapUp(e);
		}

		void goToPreviousPage() {

			try {
				// Fixed layout steps the pager back one item, never below 0. Reflowable books
				// first ask pageSwipeInterface to move within the chapter.
				if (book.isFixedLayout()) {
					if (viewPager.getCurrentItem() > 0) {

						viewPager.setCurrentItem(
								viewPager.getCurrentItem() - 1, true);
					}

				} else {

					if (pageSwipeInterface != null) {

						if (!pageSwipeInterface.goToPreviousPage(true)) {

							if (viewPager.getCurrentItem() > 0) {
								viewPager.setCurrentItem(
										viewPager.getCurrentItem() - 1, true);
							}

						}
					}
				}
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(e);
			}
		}

		void goToNextPage() {
			try {
				// Forward counterpart, bounded by the adapter's last item, which is the
				// end-of-book page.
				if (book.isFixedLayout()) {
					if (viewPager.getCurrentItem() < (viewPager.getAdapter()
							.getCount() - 1)) {

						viewPager.setCurrentItem(
								viewPager.getCurrentItem() + 1, true);

					}

				} else {

					if (pageSwipeInterface != null) {

						if (!pageSwipeInterface.goToNextPage(true)) {

							if (viewPager.getCurrentItem() < (viewPager
									.getAdapter().getCount() - 1)) {

								viewPager.setCurrentItem(
										viewPager.getCurrentItem() + 1, true);

							}

						}
					}
				}
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(e);
			}
		}

		@Override
		public boolean onDoubleTap(MotionEvent event) {

			int widthPixels = viewPager.getWidth();
			int heightPixels = viewPager.getHeight();

			float leftRegion = getResources().getDimension(
					R.dimen.reader_sidetouch);
			float topRegion = getResources().getDimension(
					R.dimen.reader_toptouch);

			// Only a double tap in the central area, outside the edge strips and bands, toggles
			// the bars.
			if (event.getX() > (leftRegion)
					&& event.getX() < widthPixels - leftRegion
					&& event.getY() > topRegion
					&& event.getY() < heightPixels - topRegion) {


				doubleTap();
				touchConsumed = true;
			}

			return super.onDoubleTap(event);
		}

		void doubleTap(){
			if (mSystemUiHider != null)
				mSystemUiHider.toggle();
			if (guideView!=null)
				guideView.hide();
		}


	}

	private void delayedHideBars() {
		// Removing first means repeated calls hide the bars once, one second after the last call.
		mHideHandler.removeCallbacks(mHideRunnable);
		mHideHandler.postDelayed(mHideRunnable, 1000);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Delegates to the book with the current user.
	 */
	public String getBookKey(){
		return book.getBookKey(this,this.user);
	}
}
