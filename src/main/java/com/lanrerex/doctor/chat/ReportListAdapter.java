/*
 * Shows report requests as rows with an avatar, patient name, organization, applicant, category
 * and relative date. The reports live in a synchronized list owned by the adapter. setReports
 * replaces its contents and appendReports adds to it, each under the list's lock and followed by a
 * redraw notice. getView reuses rows through a holder stored as the row's tag and fills every
 * field on each bind.
 */
package com.lanrerex.doctor.chat;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.model.ReportInfo;
import com.lanrerex.kkzxysb.util.DateUtil;
import com.lanrerex.photopick.widgets.RoundImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ReportListAdapter extends BaseAdapter {

	BitmapUtils bitmapUtils;

	BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();

	private Context context;
	
	/**
	 * Created once in the constructor and never reassigned, so the lock in setReports and
	 * appendReports always guards the same object.
	 */
	private List<ReportInfo> reports;
	
	private Comparator<ReportInfo> comparator = new ReportDateComparator(this);

	public ReportListAdapter(Context context) {
		super();
		this.context = context;
		reports = Collections.synchronizedList(new ArrayList<ReportInfo>());
		bitmapUtils = new BitmapUtils(context);

		// 默认头像图片
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(
				R.drawable.touxiang));
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(
				R.drawable.touxiang));
	}
	
	public ReportInfo getReport(int position) {
		return reports.get(position);
	}
	
	public List<ReportInfo> getReports() {
		return reports;
	}
	
	public void setReports(List<ReportInfo> reports) {
		// Entries are added into the adapter's own list, so later changes to the caller's list do
		// not show up. A null or empty argument leaves the adapter empty.
		synchronized (this.reports) {
			this.reports.clear();
			if (reports != null && reports.size() > 0) {
				this.reports.addAll(reports);
			}
			this.notifyDataSetChanged();
		}
	}
	
	public void appendReports(List<ReportInfo> reports) {
		synchronized (this.reports) {
			this.reports.addAll(reports);
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return reports.size();
	}

	@Override
	public Object getItem(int position) {
		return getReport(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ReportViewHolder holder;
		if (convertView == null) {
			holder = new ReportViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.quick_report_item, parent,false);
			holder.avatarView = (RoundImageView) convertView.findViewById(R.id.iv_report);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_report_patient_name);
			holder.orgView = (TextView) convertView.findViewById(R.id.tv_quick_report_organization);
			holder.applicantView = (TextView) convertView.findViewById(R.id.quick_report_applicant_tv);
			holder.categoryView = (TextView) convertView.findViewById(R.id.quick_report_catagory_tv);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_report_date);
			holder.extraView = (TextView) convertView.findViewById(R.id.tv_consult_extra);
			convertView.setTag(holder);
		} else {
			holder = (ReportViewHolder) convertView.getTag();
		}
		final ReportInfo info = reports.get(position);
		// String.valueOf turns a null name into the text "null". The result then goes through
		// Html.fromHtml, so markup in the name is rendered rather than shown as text.
		StringBuilder builder = new StringBuilder(String.valueOf(info.getZXRXM())).append(" ");
		holder.nameView.setText(Html.fromHtml(builder.toString()));
		holder.orgView.setText(info.getTJJGMC());
		String reportUrl = info.getZXRTX();
		bitmapUtils.display(holder.avatarView, reportUrl, displayConfig);
		final String dateStr;
		// An empty time, or one that parses to zero or less, gives a blank date, so a recycled row
		// never keeps an old one.
		if(TextUtils.isEmpty(info.getSQSJ()) || DateUtil.parseDateTime(info.getSQSJ()) <= 0){
			dateStr = "";
		}else{
			dateStr = DateUtil.formatRelativeTime(DateUtil.parseDateTime(info.getSQSJ()), 1);
		}
		holder.dateView.setText(dateStr);
		holder.applicantView.setText(info.getSQRXM());
		String reportType = info.getZXFL();
		String noTitle = "体检报告";
		// A blank category falls back to a fixed default label.
		holder.categoryView.setText(TextUtils.isEmpty(reportType) ? noTitle : info.getZXFL());

		// The extra field is hidden on every row, including recycled ones.
		holder.extraView.setVisibility(View.GONE);
		return convertView;
	}
	
}
