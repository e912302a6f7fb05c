/*
 * Lets the user pick an album from a grid. onCreate sets the layout, builds the grid with an empty
 * adapter, starts AlbumLoadTask and then binds clicks. The task reports through AlbumListCallback,
 * which fills the adapter and stores the same list in albums. A tap (AlbumItemClickListener) opens
 * AlbumItemActivity with request code 1 and passes on maxPicCount and needCrop. A RESULT_OK from
 * that screen is forwarded unchanged as this activity's result.
 */
package com.lanrerex.custom_camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.lanrerex.doctor.R;
import com.lanrerex.custom_camera.adapter.AlbumListAdapter;
import com.lanrerex.custom_camera.titlebar.BaseActivity;
import com.lanrerex.custom_camera.model.AlbumInfo;
import com.lanrerex.custom_camera.widgets.AlbumLoadTask;

import java.util.List;

public class AlbumActivity extends BaseActivity {
	GridView gridView ;
	AlbumListAdapter adapter ;
	/**
	 * Set only by AlbumListCallback when loading finishes; AlbumItemClickListener indexes it by
	 * grid position.
	 */
	List<AlbumInfo> albums ;

	private AlbumLoadTask loader ;

	boolean needCrop = false ;

	int maxPicCount = 1;

	private void bindListeners(){
		gridView.setOnItemClickListener(new AlbumItemClickListener(this));
	}

	private void initGrid(){
		gridView = (GridView) findViewById(R.id.gridview) ;
		adapter = new AlbumListAdapter(this);
		gridView.setAdapter(adapter);

	}

	private void loadAlbums(){

		Intent intent = getIntent();

		if(intent != null){

			Bundle extras = intent.getExtras();
			if(extras != null){
				// Extras without "DATA_MAX_PIC" keep maxPicCount at its default of 1; a missing
				// crop flag reads as false.
				maxPicCount = extras.getInt("DATA_MAX_PIC", maxPicCount);
				needCrop = extras.getBoolean("DATA_NEED_CROP");
			}
		}


		loader = AlbumLoadTask.newInstance();
		loader.setContext(this);
		// The callback is attached before execute so the task has a receiver when it reports.
		loader.setCallback(new AlbumListCallback(this));
		loader.execute(false);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode ) {
		// Request code 1 is the one AlbumItemClickListener uses. A cancelled pick leaves this
		// screen open.
		case 1:

			if(Activity.RESULT_OK == resultCode ){

				setResult(Activity.RESULT_OK,data);
				finish();

			}

			break;
		default:
			break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cc_activity_albums);

		setTitle("相册选择");

		// initGrid must run before loadAlbums, because the load callback writes into adapter.
		initGrid();
		loadAlbums();

		bindListeners();
	}
}
