/*
 * Lists image-text service prices. onCreate sets the layout, starts with an empty priceDetails
 * list, finds the ListView, and runs PriceLoadTask. refreshPriceList shows the loading view while
 * the list is empty and hides it otherwise. It creates PriceListAdapter on its first call and only
 * notifies that adapter after that.
 */
package com.lanrerex.doctor;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.kkzxysb.model.ConsultPriceDetail;

import java.util.ArrayList;
import java.util.List;

public class DoctorVersionMakingImageTextServicePriceActivity extends
		BaseActivity {

	// 价格列表
	private ListView priceListView;

	List<ConsultPriceDetail> priceDetails; // 服务价格明细

	private PriceListAdapter priceAdapter; // 价格列表适配器

	final void refreshPriceList() {
		if (priceDetails != null && priceDetails.size() > 0) {
			setLoadingVisibility(View.GONE);
		} else {
			setLoadingVisibility(View.VISIBLE);
		}

		if (priceAdapter == null) {
			priceAdapter = new PriceListAdapter(this);
			priceListView.setAdapter(priceAdapter);
		} else {
			priceAdapter.notifyDataSetChanged();
		}
	}

	public void initViews() {
		setTitleText("服务价格");
		setEmptyText("暂无数据");
		setTitleBarVisibility(View.GONE);
		setBottomBarVisibility(View.VISIBLE);
		priceListView = (ListView) findViewById(R.id.price_list);
	}

	public void doNothing() {
	}

	public void loadData() {
		new PriceLoadTask(this).execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_version_make_image_text_service_price_layout);
		// priceDetails starts empty rather than null, so refreshPriceList shows the loading view
		// until entries arrive.
		priceDetails = new ArrayList<ConsultPriceDetail>();
		initViews();
		doNothing();
		loadData();
	}

	@Override
	public void onClickHeadLeft(View v) {
		// Makes the header's left button focusable and moves focus onto it before the base class
		// handles the click.
		v.setFocusable(true);
		v.setFocusableInTouchMode(true);
		v.requestFocus();
		super.onClickHeadLeft(v);
	}
}
