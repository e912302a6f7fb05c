/*
 * Lists paged income rows of one type for one billing period. initData builds the adapter and asks
 * for page 1, a pull-down asks for page 1 again, and load-more asks for pageIndex. A reply moves
 * pageIndex on only when it holds a full page. Page 1 replaces the rows and later pages append to
 * them. Replies and errors that arrive after detaching are dropped. The period's JYRQ comes from
 * the billIncome set in onCreateView, and each request reads it.
 */
package com.lanrerex.kkzxysb.consult;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.google.gson.reflect.TypeToken;
import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.model.BillIncome;
import com.lanrerex.kkzxysb.model.BillIncomeDetail;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.DateUtil;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.util.StringUtils;
import com.lanrerex.photopick.base.BaseListFragment;
import com.lanrerex.photopick.base.CommonAdapter;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.photopick.base.ViewHolder;

import java.util.List;

/**
 * Income rows of one type (SRLX incomeType) for one billing period, taken from the "data"
 * argument. This one is image-text; RedPacketIncomeFragment sets the red-packet type.
 */
public class ImageTextIncomeFragment extends BaseListFragment
{
	CommonAdapter<BillIncomeDetail> consultList;
	int pageIndex = 1;
	int pageSize = 10;
	private BillIncome billIncome;
	/**
	 * Subclass constructors overwrite incomeType and emptyText. Both are read later, in loadData
	 * and initData.
	 */
	String incomeType = "TWZX";
	String emptyText = "本月无图文咨询收入";

	public ImageTextIncomeFragment()
	{
		title = "图文咨询";
	}

	/**
	 * Null or empty rows show the loading area. The rows are passed to the adapter as they are,
	 * null included.
	 */
	void updateList(boolean isAppend, List<BillIncomeDetail> rows)
	{
		if (rows == null || rows.size() == 0)
			setLoadingVisibility(View.VISIBLE);
		else
			setLoadingVisibility(View.GONE);

		if (isAppend)
			consultList.addData(rows);
		else
			consultList.replaceData(rows);
	}

	private void loadData(final int pageNo)
	{
		// No request is sent once the fragment has detached.
		if (!detached)
		{
			HttpClient.get(DoctorApi.getIncomeDetails(DoctorApp.getInstance().getDoctorInfo().getYSBH(), billIncome.getJYRQ(), incomeType, pageNo, pageSize),
					new ApiResponseCallback<List<BillIncomeDetail>>("List", new TypeToken<List<BillIncomeDetail>>() {}.getType())
					{
						@Override
						public void onEntityReceived(ResponseEntity<List<BillIncomeDetail>> result)
						{
							if (!detached)
							{
								listView.onRefreshComplete();
								if (result != null)
								{
									// Only a page of exactly pageSize rows moves pageIndex on. For
									// example, 10 rows on page 2 set it to 3. A short page leaves
									// it unchanged, so the next load-more asks for the same page
									// again.
									if (result.data != null && result.data.size() == pageSize)
									{
										pageIndex = pageNo + 1;
										firstLoad = true;
									}
									// Page 1 replaces the list and any later page appends to it.
									updateList(pageNo != 1, result.data);
								}
							}
						}

						@Override
						public void onError(String error)
						{
							if (!detached)
							{
								Logger.error("查询收入账单失败");
								listView.onRefreshComplete();
							}
						}
					});
		}
	}

	@Override
	public void initData()
	{
		super.initData();
		setEmptyText(emptyText);
		setLoadingVisibility(View.VISIBLE);
		consultList = new CommonAdapter<BillIncomeDetail>(R.layout.item_income_phone_consult)
		{
			@Override
			public void bindView(Context context, ViewHolder holder, int position, BillIncomeDetail item)
			{
				holder.findTextView(R.id.textView1).setText(StringUtils.formatDecimal(item.getJYJE()));
				holder.findTextView(R.id.textView2).setText(item.getHYXM());
				holder.findTextView(R.id.textView3).setText(DateUtil.formatRelativeTime(DateUtil.parseDateTime(item.getJYSJ()), 5));
				holder.findTextView(R.id.textView4).setText(item.getTWZXLX());
				holder.findTextView(R.id.textView5).setText(TextUtils.isEmpty(item.getJYZTSM()) ? "" : item.getJYZTSM());
			}
		};
		listView.setAdapter(consultList);
		// The first load always starts at page 1, whatever pageIndex holds.
		loadData(1);
	}

	@Override
	protected void loadData()
	{
		super.loadData();
		loadData(pageIndex);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Without a "data" argument an empty BillIncome is used, so the request carries whatever
		// JYRQ it holds.
		if (getArguments() != null && getArguments().getSerializable("data") != null)
			billIncome = (BillIncome) getArguments().getSerializable("data");
		else
			billIncome = new BillIncome();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView)
	{
		// A pull-down skips super and reloads page 1, whose reply replaces the rows.
		loadData(1);
	}
}
