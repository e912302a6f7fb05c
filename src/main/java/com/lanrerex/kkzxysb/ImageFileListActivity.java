/*
 * Lists the device's image folders and returns the images picked in a folder to its own caller.
 * initView starts LoadFileListTask on the list view, and ItemClickCallback handles taps. A result
 * for request code 1 with result code 2 is forwarded to the caller, and the activity then
 * finishes.
 */
package com.lanrerex.kkzxysb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrerex.kkzxysb.adapter.FileListAdapter;
import com.lanrerex.kkzxysb.base.BaseActivity;
import com.lanrerex.kkzxysb.util.ImageLoader;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.model.FileAttribute;
import com.lanrerex.kkzxysb.model.FileTraversal;

import java.util.ArrayList;
import java.util.List;

public class ImageFileListActivity extends BaseActivity
{
     ListView listView;
    List<FileAttribute> fileAttributes = new ArrayList<FileAttribute>();
    private ArrayList<String> selectedPaths = new ArrayList<String>();
    FileListAdapter fileListAdapter;
    Context activityContext;
    ImageLoader imageLoader;
    List<FileTraversal> fileList;
    
	private void initView()
	{
		this.imageLoader = new ImageLoader(activityContext);
		listView = (ListView) findViewById(R.id.listView);
		// The list is filled asynchronously, so fileList and the adapter may still be unset right
		// after onCreate.
		new LoadFileListTask(this).execute();
	}

	AdapterView.OnItemClickListener itemClickListener = new ItemClickCallback(
			this);

	void log(String msg)
	{
		Logger.log(getClass().getSimpleName() + ":" + msg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		log("onActivityResult " + requestCode + " " + resultCode);
		switch (requestCode)
		{
		case 1:
			final int OK = -1;
			// Any other result code, such as a cancel, leaves this list open.
			if (resultCode == 2)
			{
				// data is used unchecked, so a result code of 2 must come with an intent.
				this.selectedPaths = data.getStringArrayListExtra("data");
				if (selectedPaths != null)
				{
					selectedPaths.size();
				}
					// -1 is the value of Activity.RESULT_OK. The chooser's intent, with its "data"
					// path list, is passed on unchanged.
					setResult(OK, data);
					finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_media_list);
		this.activityContext=this;
		setHeadTitle("图片选择");
		initView();
	}
}
