/*
 * Builds and runs a directory browser rooted at external storage. The constructor assembles the
 * whole view tree in code from asset images, and showFileDialog resets the breadcrumb bar and
 * loads the start directory. Every navigation goes through loadDirectory, which starts a
 * ScanFilesTask to list and sort entries off the UI thread. When the scan finishes, the task swaps
 * in a new adapter and can slide a bitmap snapshot of the old list out while the list slides in.
 * The animating flag, set when a scan starts and cleared by the out-animation listeners or by an
 * unanimated finish, blocks list taps and all touches in between.
 */
package com.cmsc.cmmusic.common;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class FilePickerDialog extends Dialog {
	private int screenWidth = 0;
	/**
	 * Entries of the directory being shown, with folders first. loadDirectory replaces the list,
	 * the scan thread refills it, and onPostExecute hands it to the adapter.
	 */
	List<File> files = new ArrayList(); // 目录下的所有song
	private File rootDir; // root directory
	private File initialDir; // initial directory
	/**
	 * Directory whose listing is on screen. It is set only when a scan finishes and is compared by
	 * reference in loadDirectory.
	 */
	private File currentDir = null;
	private ScanFilesTask scanTask = null;
	/**
	 * True from the start of a scan until the list has settled. While it is set, item taps are
	 * ignored and DialogContentLayout swallows touches.
	 */
	boolean animating = false;
	private boolean pending = false;
	/**
	 * Set in the constructor and cleared by showFileDialog. If it is still set when the slow-scan
	 * message fires, the handler clears it instead of showing the progress dialog.
	 */
	boolean waiting = false;
	private boolean ready = false;
	private Toast toast;
	/**
	 * Marks an empty listing. onPostExecute sets or clears it, and a forward slide sets it when it
	 * starts over an empty list.
	 */
	boolean emptyFolder = false;
	/**
	 * These extra files join the plain-file group only when showExtra is set and the scan target
	 * is the storage root.
	 */
	private ArrayList<File> extraFiles = null;
	private boolean showExtra = false;
	/**
	 * Path of external storage; it stays empty when storage was not mounted at construction.
	 */
	String sdcardPath = "";

	/**
	 * Delivers the delayed slow-scan message; FilePickerHandler reads waiting and progressDialog
	 * from this dialog.
	 */
	private Handler handler = new FilePickerHandler(this);
	private String label = null;
	/**
	 * Capture of the previous list contents used during slides; it is recycled before each new
	 * capture.
	 */
	private Bitmap snapshot;
	private ViewGroup contentView;
	private FrameLayout listContainer;
	private FrameLayout pathContainer;
	private HorizontalScrollView pathScroll;
	private Button pathButton;

	ListView fileList; // 显示小类表的那个list
	LinearLayout pathBar; // 放按钮的那个linear

	ProgressDialog progressDialog;
	private SongFileAdapter adapter;
	private TranslateAnimation slideOutToLeft;
	private TranslateAnimation slideInFromRight;
	private TranslateAnimation slideInFromLeft;
	private TranslateAnimation slideOutToRight;
	public interface FileSelectListener {
		void onBackPressed();
		void onFileSelected(String mPlyaPath);
	}

	private LinearLayout backgroundLayout;
	FileSelectListener listener;
	private DialogContentLayout contentLayout;

	public FilePickerDialog(Context context) {
		super(context);
		// The view tree is built only when storage is mounted. Otherwise contentView stays null
		// and showFileDialog falls back to a toast.
		if(StorageUtil.isExternalStorageMounted())
		{
			sdcardPath = Environment.getExternalStorageDirectory().getPath();
			Log.i("TAG", "mSdcardPath = " + sdcardPath);
			
			backgroundLayout = new LinearLayout(context);
			backgroundLayout.setBackgroundColor(Color.TRANSPARENT);

			LinearLayout root = new LinearLayout(this.getContext());
			root.setOrientation(LinearLayout.VERTICAL);
			root.setGravity(Gravity.CENTER_VERTICAL);
			LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(
					650, LayoutParams.FILL_PARENT);
			root.setLayoutParams(rootParams);

			LinearLayout titleLayout = new LinearLayout(this.getContext());
			LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, this.dpToPx(40));
			titleLayout.setGravity(Gravity.CENTER_VERTICAL);
			titleLayout.setLayoutParams(titleParams);
			titleLayout.setBackgroundDrawable(this.loadNinePatch("dialog_title_bg.9.png"));

			FrameLayout pathframe = new FrameLayout(this.getContext());
			// Ids 35, 36 and 37 tie these views to the findViewById lookups further down.
			pathframe.setId(35);
			LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			frameParams.setMargins(5, 5, 5, 5);
			pathframe.setLayoutParams(frameParams);
			titleLayout.addView(pathframe);

			LinearLayout mainLayout = new LinearLayout(this.getContext());
			mainLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			mainLayout.setLayoutParams(mainParams);
			mainLayout.setPadding(10, 10, 10, 10);
			mainLayout.setBackgroundDrawable(this.loadNinePatch("dialog_bg.9.png"));

			FrameLayout listframe = new FrameLayout(this.getContext());

			listframe.setId(36);
			LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, this.dpToPx(220));
			listParams.setMargins(20, 15, 20, 5);
			listframe.setLayoutParams(listParams);
			listframe.setBackgroundDrawable(this.loadNinePatch("dialog_table_bg.9.png"));

			LinearLayout buttonLayout = new LinearLayout(this.getContext());
			buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, 60));
			buttonLayout.setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL);

			Button finishButton = new Button(this.getContext());
			finishButton.setId(37);
			finishButton.setLayoutParams(new LinearLayout.LayoutParams(200, 50));

			StateListDrawable buttonBg = new StateListDrawable();
			Drawable normal = this.loadNinePatch("btn_bg_normal.9.png");
			Drawable selected = this.loadNinePatch("btn_bg_pressed.9.png");
			buttonBg.addState(new int[] { android.R.attr.state_pressed,
					android.R.attr.state_enabled }, selected);
			buttonBg.addState(new int[] { android.R.attr.state_pressed }, selected);
			buttonBg.addState(new int[] { android.R.attr.state_enabled }, normal);
			buttonBg.addState(new int[] {}, normal);
			finishButton.setBackgroundDrawable(buttonBg);
			finishButton.setText("关闭");
			buttonLayout.addView(finishButton);

			mainLayout.addView(listframe);
			mainLayout.addView(buttonLayout);

			root.addView(titleLayout);
			root.addView(mainLayout);

			contentView = root;

			((Button) contentView.findViewById(37)).setOnClickListener(new DismissClickListener(this));
			fileList = new ListView(context);
			fileList.setLayoutParams(new WindowManager.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));

			// A transparent cache hint lets the nine-patch background show through while the list
			// scrolls.
			fileList.setCacheColorHint(Color.TRANSPARENT);

			fileList.setDividerHeight(1);
			fileList.setChoiceMode(AbsListView.CHOICE_MODE_NONE);
			pathButton = new Button(context);
			pathButton.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT));
			pathButton.setPadding(5, 5, 5, 5);
			pathButton.setGravity(Gravity.CENTER);
			pathButton.setMinWidth(100);

			pathScroll = new HorizontalScrollView(context);
			pathScroll.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT));
			pathScroll.setPadding(5, 0, 5, 0);
			pathScroll.setHorizontalScrollBarEnabled(false);
			pathButton.setVerticalScrollBarEnabled(false);
			
			// The context must be an Activity, or this cast throws ClassCastException. Its display
			// width later sizes the dialog window in onCreate.
			Activity activity = (Activity) context; // 获取屏幕的长宽
			screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();

			pathBar = new LinearLayout(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WindowManager.LayoutParams.FILL_PARENT,55); 
			pathBar.setLayoutParams(params);

			File newHere = new File(sdcardPath);
			this.waiting = true;
			this.rootDir = new File(sdcardPath);

			this.initialDir = new File(sdcardPath);
			// Creates the start directory if it is missing, so the first scan has something to
			// list.
			if (!this.initialDir.exists())
				this.initialDir.mkdirs();

			// selectedFile starts at the storage root; each scan then replaces it with its target
			// directory.
			selectedFile = newHere;
			this.pathButton.setText(newHere.getName());
			this.pathButton.setTextColor(Color.BLACK);
			// Each slide moves 650 pixels, matching the root layout width, and lasts 300 ms.
			// In-animations keep their end position; out-animations do not.
			this.slideInFromRight = new TranslateAnimation(650, 0, 0, 0);
			this.slideOutToLeft = new TranslateAnimation(0, -650, 0, 0);
			this.slideInFromLeft = new TranslateAnimation(-650, 0, 0, 0);
			this.slideOutToRight = new TranslateAnimation(0, 650, 0, 0);

			this.slideInFromRight.setFillAfter(true);
			this.slideOutToLeft.setFillAfter(false);
			this.slideInFromLeft.setFillAfter(true);
			this.slideOutToRight.setFillAfter(false);
			this.slideInFromRight.setDuration(300);
			this.slideOutToLeft.setDuration(300);
			this.slideInFromLeft.setDuration(300);
			this.slideOutToRight.setDuration(300);
			// Only the out-animations carry listeners, so their end is what clears animating and
			// hides the snapshot.
			this.slideOutToLeft
					.setAnimationListener(new LeftSlideAnimationListener(this));
			this.slideOutToRight
					.setAnimationListener(new RightSlideAnimationListener(this));

			fileList.setOnItemClickListener(new FileItemClickListener(this));
			pathButton.setBackgroundDrawable(this.createStateDrawable("file_list_btn_default.9.png", "file_list_btn_pressed.9.png"));
			pathButton.setOnClickListener(new RootButtonClickListener(this));
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView below, or the framework throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.contentLayout = new DialogContentLayout(this.getContext());
		this.contentLayout.setOrientation(LinearLayout.VERTICAL);
		this.contentLayout.addView(this.contentView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		this.contentLayout.setLayoutParams(new ViewGroup.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		// The window is screenWidth by screenWidth and attached to the app window.
		// FLAG_NOT_TOUCH_MODAL lets touches outside it pass to the windows behind.
		WindowManager.LayoutParams frame = new WindowManager.LayoutParams(this.screenWidth,this.screenWidth, 0, 0, WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL| WindowManager.LayoutParams.FLAG_DITHER | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM| WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,WindowManager.LayoutParams.WRAP_CONTENT);
       
		this.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		// Back does not cancel the dialog by itself; DialogContentLayout.dispatchKeyEvent handles
		// that key.
		this.setCancelable(false);
		this.setContentView(this.contentLayout, frame);
	}

	public final void showFileDialog() {
		// A null contentView means the constructor ran without mounted storage, so the dialog is
		// never shown in that case.
		if(!StorageUtil.isExternalStorageMounted() || this.contentView == null)
		{
			// One toast is reused, so repeated calls update its text instead of creating new
			// toasts.
			if (toast == null) {
    			toast = Toast.makeText(this.getContext(), "SD不可用", Toast.LENGTH_SHORT);
            	toast.setGravity(Gravity.CENTER, 0, 0);
            }else {
            	toast.setText("SD不可用");
			}
           toast.show();
		}
		else
		{
			this.waiting = false;
			// Clearing currentDir keeps loadDirectory from skipping the start directory when the
			// dialog is reopened, since that File instance is still the one on screen.
			this.currentDir = null;

			// Loads without animation, so animating is cleared as soon as this scan finishes.
			this.loadDirectory(this.initialDir, false, false);
			// The list and the snapshot overlay are attached to frame 36 only once. The overlay is
			// added second so it draws above the list during slides.
			if (this.listContainer == null) {
				this.listContainer = (FrameLayout) this.contentView
						.findViewById(36);
				this.listContainer.addView(this.fileList);
			}
			if (this.snapshotView == null) {
				this.snapshotView = new ImageView(this.getContext());
				this.listContainer.addView(this.snapshotView,
						new WindowManager.LayoutParams(
								WindowManager.LayoutParams.FILL_PARENT,
								WindowManager.LayoutParams.FILL_PARENT));
			}
			if (this.pathBar == null) {
				this.pathBar = new LinearLayout(this.getContext());
				this.pathBar.setPadding(10, 0, 0, 2);
				this.pathBar
						.setLayoutParams(new LinearLayout.LayoutParams(
								LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			}
			else {
				// Reopening drops the breadcrumb buttons from the last session, leaving only the
				// root button added next.
				this.pathBar.removeAllViews();
			}
			this.pathBar.addView(this.pathButton);
			
			if (this.pathContainer == null) {
				this.pathContainer = (FrameLayout) this.contentView
						.findViewById(35);
			}
			// Both containers are emptied before re-adding, because a view that still has a parent
			// cannot be added to another.
			this.pathScroll.removeAllViews();
			this.pathContainer.removeAllViews();
			this.pathScroll.addView(this.pathBar);
			this.pathContainer.addView(this.pathScroll);
			this.show();
			if (this.listener != null) {
				FilePickerDialog.FileSelectListener listener = this.listener;
			}
		}
	}

	/**
	 * Starts a new scan of dir. backward picks the slide direction, and animate decides whether
	 * the old list is captured and slid out. The check compares by reference, so only the exact
	 * File instance already on screen is skipped.
	 */
	final void loadDirectory(File dir, boolean backward, boolean animate) {
		if (this.currentDir == dir)
			return;
		// The scan appends to files, so a list that is not empty is replaced before the task
		// starts.
		if (!this.files.isEmpty()) {
			this.files = new ArrayList<File>();
		}
		this.scanTask = null;
		// An AsyncTask can run only once, so every load builds a new task.
		this.scanTask = new ScanFilesTask();
		this.scanTask.configure(dir, backward, animate);
		this.scanTask.execute(new Void[0]);
	}

	public final void setListener(FileSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * Builds a pressed/normal background from two asset images. StateListDrawable uses the first
	 * entry whose states match, so the pressed entries must come before the enabled and empty
	 * default entries.
	 */
	final StateListDrawable createStateDrawable(String normalName, String pressedName) {
		StateListDrawable states = new StateListDrawable();
		Drawable normal = this.loadDrawable(normalName);
		Drawable selected = this.loadDrawable(pressedName);
		states.addState(new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled }, selected);
		states.addState(new int[] { android.R.attr.state_pressed }, selected);
		states.addState(new int[] { android.R.attr.state_enabled }, normal);
		states.addState(new int[] {}, normal);
		return states;
	}

	// Sorts newest first by last-modified time
	private static List<File> sortByDate(List<File> fileList) {
		File[] files = fileList.toArray(new File[0]);
		File[] fileArray = files; 
		List<File> sortFile = new ArrayList<File>();
		// Bubble sort: each pass swaps adjacent pairs that are in ascending time order, and equal
		// times keep their order. Example: times 5, 9, 7 become 9, 7, 5 in the first pass. An
		// empty or single-entry list skips both loops.
		for (int i = 0; i < fileArray.length - 1; i++) {   
			for (int j = 0; j < fileArray.length - 1 -i; j++) {
				if(fileArray[j].lastModified() < fileArray[j+1].lastModified()){
					File temp = fileArray[j] ;
					fileArray[j] = fileArray[j+1] ;
					fileArray[j+1] = temp ;
				}
			}
		}
		for(int i=0;i<fileArray.length;i++){
			sortFile.add(fileArray[i]);
		}
		return sortFile;
	}

	/**
	 * Overlay above fileList. It shows the snapshot bitmap during a slide and is hidden when the
	 * out-animation ends.
	 */
	ImageView snapshotView;
	/**
	 * Decodes an asset image at its stored size. Any failure is printed and null is returned, so
	 * the view is left without that background.
	 */
	private Drawable loadDrawable(String imgName) {
		Drawable draw = null;
		try {
			InputStream is = this.getContext().getAssets().open(imgName);
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			draw = new BitmapDrawable(bitmap);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return draw;

	}

	/**
	 * Decodes a nine-patch asset as if it were 320 dpi artwork, so BitmapFactory scales it to the
	 * device density (a 160 dpi screen gets half size). The chunk read back from the decoded
	 * bitmap gives the stretch areas, and any failure returns null.
	 */
	private Drawable loadNinePatch(String imgName) {
		Drawable draw = null;
		try {
			InputStream is = this.getContext().getAssets().open(imgName);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inDensity = 320;
			options.inTargetDensity = this.getContext().getResources().getDisplayMetrics().densityDpi;
			options.inScaled = true;
			Bitmap bitmap = BitmapFactory.decodeStream(is, new Rect(), options);
			draw = new NinePatchDrawable(bitmap,
					bitmap.getNinePatchChunk(), new Rect(), null);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return draw;
	}

	/**
	 * Rounds to the nearest pixel: 40 dp at density 1.5 gives 40 * 1.5 + 0.5 = 60.5, truncated to
	 * 60.
	 */
	private int dpToPx(float size) {
		final float scale = this.getContext().getResources()
		.getDisplayMetrics().density;
		return (int) (size * scale + 0.5f);
	}

	/**
	 * Runs one directory load. onPreExecute locks the list on the UI thread, doInBackground lists
	 * and orders entries into files, and onPostExecute swaps the adapter and starts the slide.
	 */
	private final class ScanFilesTask extends AsyncTask<Object, Integer, Object> {
		File newDir;
		boolean backward;
		boolean animate;

		public ScanFilesTask() {
			super();
		}

		public final void configure(File newDir, boolean backward, boolean animate) {
			this.newDir = newDir;
			this.backward = backward;
			this.animate = animate;
		}

		@Override
		protected final void onPreExecute() {
			super.onPreExecute();
			// Message 1 fires after 200 ms unless onPostExecute removes it first; the handler then
			// opens a progress dialog for slow scans.
			handler.sendEmptyMessageDelayed(1, 200);
			fileList.setEnabled(false);
			animating = true;
			// selectedFile now names the target directory, which doInBackground compares with the
			// storage root.
			selectedFile = this.newDir;
		}

		@Override
		protected final Object doInBackground(Object... params) {
			 // listFiles returns null for an unreadable or missing directory, which leaves files
			 // empty.
			 File[] found = this.newDir.listFiles(new VisibleFileFilter(FilePickerDialog.this));
			 if(null != found){
				for(int i = 0;i < found.length;i++){
					files.add(found[i]);
				}
			}
			// Splits entries into folders and plain files so that all folders are listed before
			// any file.
			List<File> folderlist = new ArrayList();
			List<File> filelist = new ArrayList();
			for(int i=0;i<files.size();i++){
				if(files.get(i).isDirectory())
					folderlist.add(files.get(i));
			}
			for(int i=0;i<files.size();i++){
				if(!files.get(i).isDirectory())
					filelist.add(files.get(i));
			}
			
			// Extra files join the file group only when the storage root itself is being listed.
			if(showExtra && selectedFile.getPath().equals(sdcardPath)){
				for(int i=0;i<extraFiles.size();i++){
					filelist.add(extraFiles.get(i));
				}
			}
			// Folders first, each group newest first
			folderlist = sortByDate(folderlist);
			filelist = sortByDate(filelist);
			folderlist.addAll(filelist);
			files = folderlist;
			return null;
		}

		@Override
		protected final void onProgressUpdate(Integer... progress) {
			super.onProgressUpdate(progress);
		}

		@Override
		protected final void onPostExecute(Object result) {
			Integer integert = (Integer) result;
			// Closes the progress dialog if the slow-scan message already opened it, and cancels
			// the message if it has not fired yet.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			handler.removeMessages(1);
			// At this point the list still shows the old entries, so it is drawn into a bitmap
			// shown on top. The overlay then slides out while the list, given the new adapter
			// further down in the same UI pass, slides in. Backward loads move right, forward
			// loads move left.
			if (this.animate) {
				if (fileList != null && snapshotView != null) {
					snapshotView.setVisibility(View.VISIBLE);
					// The previous capture is recycled before a new one is made, so at most one
					// snapshot bitmap is held.
					if (snapshot != null && !snapshot.isRecycled()) {
						snapshot.recycle();
						snapshot = null;
					}
					snapshot = Bitmap.createBitmap(fileList.getWidth(), fileList.getHeight(),Bitmap.Config.ARGB_8888);//creating a bitmap
					Canvas canvas = new Canvas(snapshot);//creating a canvas object from the bitmap for drawing purposes
					fileList.draw(canvas);// grabbing the content of list and rendering that on the canvas					
					snapshotView.setImageBitmap(snapshot);
					if (this.backward) {
						snapshotView.setAnimation(slideOutToRight);
						fileList.setAnimation(
								slideInFromLeft);
						slideOutToRight.start();
						slideInFromLeft.start();
					} else {
						snapshotView.setAnimation(slideOutToLeft);
						fileList.setAnimation(
								slideInFromRight);
						slideOutToLeft.start();
						slideInFromRight.start();
					}
				}
			} else
				animating = false;
			// Without animation, animating was already cleared just above, because no
			// out-animation listener will run to clear it.
			adapter = new SongFileAdapter(
					getContext(), files);
			// An unanimated load sets emptyFolder when the list is empty; an animated load clears
			// it once a listing with entries arrives.
			if (!this.animate) {

				if (files.size() == 0)
					emptyFolder = true;
			} else if ((files.size() != 0) && emptyFolder)// empty folder with
															// more files
				emptyFolder = false;
			fileList.setAdapter(adapter);
			fileList.setEnabled(true);
			// currentDir changes only here, so the same-directory check in loadDirectory applies
			// only to finished loads.
			currentDir = this.newDir;
			super.onPostExecute(integert);
		}

		@Override
		protected final void onCancelled() {			
			super.onCancelled();
		}
	}

	File selectedFile;

	/**
	 * Root of the dialog window; it blocks touches while animating is set and handles the Back key
	 * itself.
	 */
	protected final class DialogContentLayout extends LinearLayout {
		public DialogContentLayout(Context context) {
			super(context);
		}

		@Override
		public final boolean dispatchTouchEvent(MotionEvent event) {
			Log.i("TAG","dispatchTouchEvent");
			// While a scan or slide runs, every touch is consumed here so no child receives it.
			if (animating)
				return true;
			return super.dispatchTouchEvent(event);
		}

		@Override
		public final boolean onTouchEvent(MotionEvent event) {
			// Consumes touches that no child handled, so they do not pass on.
			return true;
		}

		@Override
		protected final void onDetachedFromWindow() {
			super.onDetachedFromWindow();
		}

		@Override
		protected final void onAttachedToWindow() {
			super.onAttachedToWindow();
		}

		@Override
		public final boolean dispatchKeyEvent(KeyEvent event) {
			Log.i("TAG","dispatchKeyEvent");
			// Back returns true on both down and up, so the key is consumed; only the up event
			// notifies the listener and dismisses.
			boolean preVal = true;
			int code = event.getKeyCode();
			if (code == KeyEvent.KEYCODE_BACK) {
				if (event.getAction() == KeyEvent.ACTION_UP) {
					if (listener != null)
						listener.onBackPressed();
					dismiss();
				}
			} else
				preVal = super.dispatchKeyEvent(event);
			return preVal;
		}
	}
	
}
