/*
 * Shows an image full screen in a zoomable PhotoView. It first displays "image_url" through xUtils
 * BitmapUtils, then, depending on the user type, either downloads "big_image_url" to a file under
 * external storage or decodes a copy already saved there. All four inputs travel in the argument
 * bundle built by newInstance, so they survive fragment recreation and are read back through the
 * private getters. createView inflates the layout and creates bitmapUtils. onActivityCreated,
 * which runs after it, binds the views and picks the source. onDestroy cancels any running
 * download and removes its partial file.
 */
package com.lanrerex.kkzxysb.consult;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.enums.FreeUserType;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.photopick.widgets.CircleProgressbar;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

public class BigPhotoFragment extends FullscreenDialogFragment
{

    //===========================================
    // Fields
    //===========================================

    PhotoView photoView;

    CircleProgressbar progressBar;

    /**
     * Created lazily in createView, so a view recreated on the same instance reuses the existing
     * loader.
     */
    BitmapUtils bitmapUtils;

    /**
     * Set only by download(); it stays null when the image comes from a local file, which tells
     * onDestroy there is nothing to cancel or delete.
     */
    HttpHandler<File> downloadHandler;

    //===========================================
    // Methods
    //===========================================

    /**
     * 图片的地址
     */
    private String getImageUrl()
    {
        // Precondition: the fragment is created through newInstance, because getArguments() is
        // otherwise null here.
        return getArguments().getString("image_url");
    }

    /**
     * 用户类型
     */

    private int getUserType()
    {
        // Bundle.getInt gives 0 when the key is missing; the value is compared with
        // FreeUserType.User's code to choose the loading path.
        return getArguments().getInt("user_type");
    }

    /**
     * 大图的地址
     */

    private String getBigImageUrl()
    {
        // May be null or empty; the User branch skips the download in that case.
        return getArguments().getString("big_image_url");
    }

    /**
     * 保存到文件的名称
     */
    private String getSaveFilename()
    {
        // Joined onto the photo folder by getPhotoPath; the same name is used for saving and for
        // deleting a partial file in onDestroy.
        return getArguments().getString("save_filename");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View v = inflater.inflate(R.layout.fragment_big_photo, null);

        if (bitmapUtils == null) {
            bitmapUtils = new BitmapUtils(getActivity());
        }

        return v;
    }

    /**
     * Stores the values under exactly the keys the getters read, e.g. "big_image_url" written here
     * and read back in getBigImageUrl.
     */
    public static BigPhotoFragment newInstance(String imageUrl, int userType, String bigImageUrl, String saveFilename)
    {
        BigPhotoFragment f = new BigPhotoFragment();

        Bundle args = new Bundle();
        args.putString("image_url", imageUrl);
        args.putInt("user_type", userType);
        args.putString("big_image_url", bigImageUrl);
        args.putString("save_filename", saveFilename);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        photoView = (PhotoView) getView().findViewById(R.id.faPhotoView);
        progressBar = (CircleProgressbar) getView().findViewById(R.id.progressBar);
        // Colours are in #AARRGGBB form, and both use the same alpha, so the ring is partly
        // see-through.
        progressBar.setNormalBorderColor(Color.parseColor("#b1000000"));
        progressBar.setFinishedBorderColor(Color.parseColor("#b125ade1"));

        // Shows the smaller image first, so the screen isn't blank while the large copy is fetched
        // or decoded.
        bitmapUtils.display(photoView, getImageUrl());
        progressBar.setVisibility(View.GONE);

        String bigImageUrl = getBigImageUrl();
        String photoPath = getPhotoPath(getSaveFilename());
        // For the User type the big image is downloaded whenever a non-empty URL is given, whether
        // or not the file already exists; other types reuse a saved file.
        if (FreeUserType.User.getCode() == getUserType()) {
            if (bigImageUrl != null && !bigImageUrl.equals("")) {

                download(bigImageUrl, photoPath);
            }
        } else {
            // 如果图片已经存在则直接加载本地图片
            if (fileExists(photoPath)) {
                progressBar.setVisibility(View.GONE);
                // Replaces the small image set earlier with the bitmap decoded from the saved
                // file.
                photoView.setImageBitmap(BitmapFactory.decodeFile(photoPath));
            } else {

                download(bigImageUrl, photoPath);
            }
        }

        photoView.setOnViewTapListener(new PhotoTapListener(this));
    }

    /**
     * 下载大图片
     *
     * @param url  请求路径
     * @param path 下载到本地的路径
     */
    private void download(String url, String path)
    {
        // xUtils download with autoResume true and autoRename false, writing to path; the handler
        // is kept so onDestroy can cancel it.
        downloadHandler = new HttpUtils().download(url, path, true, false,
                new ImageLoadCallback(this));
    }

    private boolean fileExists(String photoPath)
    {
        // Only checks that the path exists, not that it holds a whole image, so it relies on
        // onDestroy's cleanup of unfinished downloads.
        return new File(photoPath).exists();
    }

    /**
     * 获取完整的图片路径
     *
     * @param saveFilename 保存到的文件名
     * @return 图片的完整路径
     */
    private String getPhotoPath(String saveFilename)
    {
        // A null saveFilename is concatenated as the text "null", giving a path that ends in
        // "null".
        String sdcard = Environment.getExternalStorageDirectory().getPath();
        return sdcard + "/KanYiSheng/Photo/" + saveFilename;
    }

    void logInfo(String message)
    {
        // Prefixes every message with a fixed tag so log lines can be traced to this screen.
        Logger.log("FreeBigPhotoFragment:" + message);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (downloadHandler != null) {
            // Read before cancel() so the check reflects how the download actually ended; a
            // finished file stays on disk for the local-file branch to reuse.
            boolean finished = downloadHandler.getState() == HttpHandler.State.SUCCESS;
            downloadHandler.cancel();
            // An unfinished file would later be taken as a complete image, so it is removed.
            if (!finished)
                new File(getPhotoPath(getSaveFilename())).delete();
        }
    }
}
