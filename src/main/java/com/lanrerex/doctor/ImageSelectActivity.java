/*
 * Lets the user pick images from local storage, grouped by folder. onCreate finds the views,
 * creates the folder collections and starts a background scan. queryImageFolders reads JPEG and
 * PNG rows from MediaStore and builds one folder entry per parent directory. It records the
 * directory with the most images as currentDir, which showDefaultFolder then lists into the grid.
 * Tapping the bottom bar's listener leads to a folder popup whose choice arrives in
 * onFolderSelected. The header button starts compression only when the adapter reports at least
 * one selected path.
 */
package com.lanrerex.doctor;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrerex.doctor.chat.ImageSelectAdapter;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.kkzxysb.model.ImageFloder;
import com.lanrerex.kkzxysb.util.ImageLoader;
import com.lanrerex.photopick.widgets.ImageFolderPopup;
import com.lanrerex.photopick.widgets.OnFolderSelectListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * 类描述： 图片选择及显示类
 * 功能详细描述：
    <pre>1. 异步扫描本地图片文件，获取到所有本地目录中的文件
      2. 对图片文件进行筛选，分类，并根据其所在的文件夹进行分组
      3. 以图片数量最多的文件夹为默认显示</pre>
 */
public class ImageSelectActivity extends BaseActivity implements
		OnFolderSelectListener {

	/**
	 * When the scan found no folder, currentDir is still null and only a toast is shown; otherwise
	 * the largest folder is listed and labelled with maxImageCount.
	 */
	final void showDefaultFolder() {
    	if(currentDir == null) {
    		Toast.makeText(getApplicationContext(), "没有搜索到图片", Toast.LENGTH_SHORT).show();
    	} else {
	    	showFolderImages();
	    	imageCountText.setText(new StringBuilder().append(maxImageCount).append("张")
					.toString());
		    folderNameText.setText("/" + currentDir.getName());
		}
    }    
    
	final void showFolderPopup() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The popup spans the full width and 70% of the screen height, so a 1920 px tall screen
		// gives 1344 px; it is rebuilt on each call and highlights currentFolderIndex.
		folderPopup = new ImageFolderPopup(
				WindowManager.LayoutParams.MATCH_PARENT,
				(int) (dm.heightPixels * 0.7), folders, LayoutInflater.from(
						getApplicationContext()).inflate(
						R.layout.avatar_select_layout, null));
		folderPopup.setSelectedIndex(currentFolderIndex);
		folderPopup.setOnDismissListener(new ImageSelectDismissListener(this));
		folderPopup.setOnFolderSelectListener(this);
	}

	/**
	 * Given to every new adapter so that selection changes can reach the activity.
	 */
	final Handler handler8 = new ImageSelectHandler(this);	
	private List<File> currentFiles;
	private GridView gridView;
	
	ImageSelectAdapter adapter;
	RelativeLayout bottomBar;
	/**
	 * Holds the directories that already have a folder entry, so each directory yields at most one
	 * entry.
	 */
	HashSet<String> dirSet;
	private List<ImageFloder> folders;
	private TextView folderNameText;
	private int maxImageCount;
	/**
	 * Position in folders of the largest folder, used to highlight it in the popup.
	 */
	int currentFolderIndex;
	private TextView imageCountText;
	/**
	 * Set in onDestroy; queryImageFolders returns false at its next check once it is true.
	 */
	boolean cancelled = false;
	ImageFolderPopup folderPopup;
	private File currentDir;
	private int maxSelectCount = 10;
	

	/**
	 * Without mounted external storage no scan thread starts, so folders stays empty and
	 * currentDir stays null.
	 */
	private void scanImages() {
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
			return;
		}
		showLoadingDelayed(200L);
		new Thread(new ImageLoadRunnable(this)).start();
	}

	private void initViews() {
		gridView = (GridView) findViewById(R.id.grid_view);
		folderNameText = (TextView) findViewById(R.id.folder_name_text);
		imageCountText = (TextView) findViewById(R.id.image_count_text);
		bottomBar = (RelativeLayout) findViewById(R.id.bottom_bar);
	}

	private void bindListeners() {
		bottomBar.setOnClickListener(new ImagePopupClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dirSet = new HashSet<String>();
		folders = new ArrayList<ImageFloder>();
		setContentView(R.layout.activity_image_select);
		setTitleText("图片选择");
		// The label starts at zero selected out of maxSelectCount, giving (0/10).
		setButtonText("完成(0/"+maxSelectCount+")");
		initViews();
		// dirSet and folders must already exist, because the scan fills them.
		scanImages();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		// Set before the fields below are cleared so that a scan still running stops rather than
		// using them.
		cancelled = true;
		currentDir = null;
		currentFiles = null;
		folders = null;
		dirSet = null;
		adapter = null;
		gridView = null;
		folderPopup = null;
		ImageLoader.getInstance().release();
		super.onDestroy();
		System.gc();
	}

	@Override
	public void onFolderSelected(ImageFloder folder) {
		// Must be set before showFolderImages, which lists this directory.
		currentDir = new File(folder.getDir());
		showFolderImages();
		imageCountText.setText(new StringBuilder().append(folder.getCount())
				.append("张").toString());
		folderNameText.setText(folder.getName());
		folderPopup.dismiss();
	}

	public boolean queryImageFolders() {
		Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		ContentResolver mContentResolver = getContentResolver();
		if (cancelled) {
			return false;
		}
		
		// Only JPEG and PNG rows are read, in ascending order of modification date.
		Cursor mCursor = mContentResolver.query(mImageUri, null, 
				MediaStore.Images.Media.MIME_TYPE +"=? or "+
		        MediaStore.Images.Media.MIME_TYPE +"=?",
				new String[] {"image/jpeg","image/png"}, MediaStore.Images.Media.DATE_MODIFIED);
		Log.e("TAG", mCursor.getCount() + "");
		String firstImage = null;
		// Starts at -1 so that the first folder added gets index 0, matching its position in
		// folders.
		int index = -1;
		while (mCursor.moveToNext()) {
			if (cancelled) {
				mCursor.close();
				return false;
			}
			String path = mCursor.getString(mCursor
					.getColumnIndex(MediaStore.Images.Media.DATA));
			Log.e("TAG", path);
			if (firstImage == null) {
				firstImage = path;
			}
			File parentFile = new File(path).getParentFile();
			if (parentFile == null) {
				continue;
			}
			String dirPath = parentFile.getAbsolutePath();
			if (cancelled) {
				mCursor.close();
				return false;
			}
			// The first image seen in a directory creates its entry and becomes its first image
			// path; later images from that directory are skipped.
			if (dirSet.contains(dirPath)) {
				continue;
			} else {
				if (cancelled) {
					mCursor.close();
					return false;
				}
				dirSet.add(dirPath);
				ImageFloder folder = new ImageFloder();
				folder.setDir(dirPath);
				folder.setFirstImagePath(path);
				// The count comes from listing the directory with ImageNameFilter, not from the
				// cursor rows.
				String[] names = parentFile.list(new ImageNameFilter(this));
				if (names == null) {
					continue;
				}
				int picSize = names.length;
				folder.setCount(picSize);
				if (cancelled) {
					mCursor.close();
					return false;
				}
				folders.add(folder);
				index++;
				// The comparison is strict, so a tie keeps the earlier folder; counts 5, 8, 8
				// select index 1.
				if (picSize > maxImageCount) {
					maxImageCount = picSize;
					currentDir = parentFile;
					currentFolderIndex = index;
				}
			}
		}
		mCursor.close();
		return true;
	}

	public void showFolderImages() {
		// A new adapter replaces the old one on each call, so selections held by the previous
		// adapter are not carried over.
		currentFiles = Arrays.asList(currentDir
				.listFiles(new ImageFileFilter(this)));
		Collections.sort(currentFiles, new FileModifiedComparator(this));
		adapter = new ImageSelectAdapter(getApplicationContext(),
				currentFiles, R.layout.avatar_image_item);
		adapter.setSelectionHandler(handler8);
		gridView.setAdapter(adapter);
	}

	@Override
	public void onClickHeadRight(View view) {
		// size stays 0 while no adapter exists, such as before a folder has been shown.
		int size = 0;
		if(adapter!=null){
			if(adapter.getSelectedPaths()!=null){
				size = adapter.getSelectedPaths().size();
			}
		}
		if(size<=0){
			showToast("没有选择照片");
		}else{
			showLoadingDialog();
			new ImageCompressThread(this).start();
		}
	}

}
