/*
 * Shows a phone consult list that is filled only locally. onCreateView makes an empty item list.
 * initData sets up the image loader and adapter, adds five items that carry no row data and hands
 * them to the adapter. loadData does nothing, and refresh and item clicks only defer to the base
 * class, so no fetched data reaches this list.
 */
package com.lanrerex.kkzxysb.consult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lanrerex.doctor.R;
import com.lanrerex.photopick.base.BaseListFragment;
import com.lanrerex.photopick.base.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone consult list. initData adds five PhoneConsultRecordItem rows, and refresh and load-more load
 * nothing.
 */
public class PhoneConsultRecordsFragment extends BaseListFragment
{

    //===========================================
    // Fields
    //===========================================

    private CommonAdapter<PhoneConsultRecordItem> adapter;

    /**
     * Filled by initData and given to the adapter as its data.
     */
    private List<PhoneConsultRecordItem> items;

    /**
     * Created in initImageLoader, which initData calls before it builds the adapter.
     */
    BitmapUtils bitmapUtils;

    /**
     * Shared display config, filled in by initImageLoader.
     */
    BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();

    //===========================================
    // Methods
    //===========================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Created with the view so initData can add rows to it.
        items = new ArrayList<>();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Needs an attached activity, since getActivity() supplies both the context and the resources,
     * so it is called from initData.
     */
    private void initImageLoader()
    {
        // Both settings on displayConfig receive the same photo drawable.
        bitmapUtils = new BitmapUtils(getActivity());
        displayConfig.setLoadFailedDrawable(getActivity().getResources().getDrawable(R.drawable.photo));
        displayConfig.setLoadingDrawable(getActivity().getResources().getDrawable(R.drawable.photo));
    }

    @Override
    public void findViews()
    {
        super.findViews();
    }

    @Override
    public void setupListView()
    {
        super.setupListView();
        setEmptyText("暂无咨询记录");
    }

    @Override
    public void initData()
    {
        super.initData();
        initImageLoader();
        adapter = new PhoneConsultAdapter(this, R.layout.row_phone_consult);
        listView.setAdapter(adapter);
        // Five identical items, so the list always shows five rows.
        items.add(new PhoneConsultRecordItem(this));
        items.add(new PhoneConsultRecordItem(this));
        items.add(new PhoneConsultRecordItem(this));
        items.add(new PhoneConsultRecordItem(this));
        items.add(new PhoneConsultRecordItem(this));
        // With five items present, this hides the loading area and fills the adapter.
        updateList();
    }

    private void updateList()
    {
        // An empty list shows the loading area instead of rows.
        if (items == null || items.size() == 0) {
            setLoadingVisibility(View.VISIBLE);
        } else {
            setLoadingVisibility(View.GONE);
        }

        // The adapter gets the items list itself, not a copy made here.
        adapter.resetData(items);
    }

    /**
     * Load-more does nothing and does not call super, so the list never grows past the five items.
     */
    @Override
    protected void loadData()
    {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        // Refresh only defers to the base class, and the five items stay as they are.
        super.onPullDownToRefresh(refreshView);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        super.onItemClick(parent, view, position, id);
    }

    @Override
    public String getTitle()
    {
        return "电话咨询";
    }
}
