package com.lanrerex.doctor.chat;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.enums.InfoType;
import com.lanrerex.kkzxysb.enums.MsgType;
import com.lanrerex.kkzxysb.model.IMSession;
import com.lanrerex.kkzxysb.model.ReportInfo;
import com.lanrerex.kkzxysb.util.DateUtil;
import com.lanrerex.kkzxysb.util.ExpressionUtil;
import com.lanrerex.photopick.widgets.RoundImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Chat session list, kept sorted newest first by getDateTime through SessionComparator.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SessionAdapter extends BaseAdapter
{
	BitmapDisplayConfig bitmapUtils = new BitmapDisplayConfig();
	private Comparator<IMSession> comparator = new SessionComparator(this);
	BitmapUtils imageLoader;
	private ReportInfo reportInfo;
	private List<IMSession> sessions;
	private Context context;

	public SessionAdapter(Context context)
	{
		this.context = context;
		// The mutators lock this list so add, sort and notify happen as one step.
		this.sessions = Collections.synchronizedList(new ArrayList<IMSession>());
		imageLoader = new BitmapUtils(context);
		bitmapUtils.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.photo_default));
		bitmapUtils.setLoadingDrawable(context.getResources().getDrawable(R.drawable.photo_default));
	}

	public IMSession getSessionAt(int index)
	{
		return sessions.get(index);
	}

	public List<IMSession> getSessions()
	{
		return sessions;
	}

	/**
	 * Add a new session and re-sort the list
	 *
	 * @param session
	 *            the new session itself
	 */
	public void addSession(IMSession session)
	{
		synchronized(sessions)
		{
			// Each add re-sorts the whole list.
			sessions.add(session);
			try
			{
				// A failed sort is only printed; the list keeps its current order and is still
				// refreshed.
				Collections.sort(sessions, comparator);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * Does not refresh the list; the new report title appears the next time a ReportRead row is
	 * bound.
	 */
	public void setReportInfo(ReportInfo report)
	{
		this.reportInfo = report;
	}

	/**
	 * Replace all previous session
	 *
	 * @param ss
	 *            the list of new session
	 */
	public void setSessions(final List<IMSession> ss)
	{
		// ss must be non-null; it replaces every current session.
		synchronized(sessions)
		{
			sessions.clear();
			sessions.addAll(ss);
			try
			{
				Collections.sort(sessions, comparator);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * Re-sorts the current sessions in place and refreshes the list.
	 */
	public void refresh()
	{
		synchronized(sessions)
		{
			try
			{
				Collections.sort(sessions, comparator);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount()
	{
		return sessions.size();
	}

	@Override
	public Object getItem(int position)
	{
		return getSessionAt(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		SessionViewHolder holder = null;
		if(convertView == null)
		{
			holder = new SessionViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_chat_session, parent, false);

			holder.avatar = (RoundImageView) convertView.findViewById(R.id.avatar);
			holder.nameText = (TextView) convertView.findViewById(R.id.nameTextView);
			holder.contentText = (TextView) convertView.findViewById(R.id.contentTextView);
			holder.timeText = (TextView) convertView.findViewById(R.id.timeTextView);
			holder.unreadBadge = (TextView) convertView.findViewById(R.id.badgeTextView);
			holder.dot = convertView.findViewById(R.id.dot_view);

			convertView.setTag(holder);
		}
		else
		{
			holder = (SessionViewHolder) convertView.getTag();
		}

		IMSession session = sessions.get(position);

		// infoType picks the row layout; msgType is only used for Im rows.
		InfoType infoType = InfoType.fromCode(session.getInfoType());
		MsgType msgType = MsgType.fromCode(session.getMsgType());

		switch(infoType)
		{
			// Im rows show the unread count as a badge and hide the dot.
			case Im:
			{
				holder.nameText.setText(session.getName());
				imageLoader.display(holder.avatar, session.getHeadImage(), bitmapUtils);
				holder.timeText.setText(DateUtil.formatRelativeTime(session.getDateTime(), 1));
				holder.dot.setVisibility(View.GONE);
				if(session.getUnreadCount() == 0)
				{
					holder.unreadBadge.setVisibility(View.GONE);
				}
				else
				{
					holder.unreadBadge.setText(session.getUnreadCount() + "");
					holder.unreadBadge.setVisibility(View.VISIBLE);
				}

				switch(msgType)
				{
					case Text:
					{
						// Expression codes are stripped so the preview shows plain text.
						String content = ExpressionUtil.stripExpressionCodes(session.getText());
						holder.contentText.setText(content);
					}
					break;

					case Image:
					{
						holder.contentText.setText("[图片]");
					}
					break;
					// Other message types leave contentText as it was.
					default:
						break;
				}
			}
			break;

			// Report and News rows only hide the badge; the other views are left as they were.
			case Report:
			{
				holder.unreadBadge.setVisibility(View.GONE);
			}
			break;

			case News:
			{
				holder.unreadBadge.setVisibility(View.GONE);
			}
			break;

			// Free rows use a fixed icon and show unread state as a dot instead of the badge.
			case Free:
			{
				holder.nameText.setText(session.getName());
				holder.avatar.setImageResource(R.drawable.icon_fhpw);
				holder.timeText.setText(DateUtil.formatRelativeTime(session.getDateTime(), 1));
				holder.dot.setVisibility(View.VISIBLE);
				holder.unreadBadge.setVisibility(View.GONE);
				if(session.getUnreadCount() == 0)
				{
					holder.dot.setVisibility(View.GONE);
				}
				else
				{
					holder.dot.setVisibility(View.VISIBLE);
				}
				holder.contentText.setText(session.getText());
			}
			break;

			// Like Free, with a fixed icon, plus content built from reportInfo or a fixed fallback
			// text when none is set.
			case ReportRead:
			{
				holder.nameText.setText(session.getName());
				holder.avatar.setImageResource(R.drawable.icon_bgjd);
				holder.timeText.setText(DateUtil.formatRelativeTime(session.getDateTime(), 1));
				holder.dot.setVisibility(View.VISIBLE);
				holder.unreadBadge.setVisibility(View.GONE);
				if(session.getUnreadCount() == 0)
				{
					holder.dot.setVisibility(View.GONE);
				}
				else
				{
					holder.dot.setVisibility(View.VISIBLE);
				}
				if(reportInfo == null)
				{
					holder.contentText.setText("暂无新报告");
				}
				else
				{
					holder.contentText.setText(buildReportTitle(reportInfo));
				}
			}
			break;

			default:
				holder.unreadBadge.setVisibility(View.GONE);
				break;
		}

		return convertView;
	}

	/**
	 * Example: empty SQRXM and ZXFL use ZXRXM and the fixed default report class.
	 */
	private String buildReportTitle(ReportInfo reportInfo)
	{
		String patientName = reportInfo.getSQRXM();
		if(TextUtils.isEmpty(patientName))
			patientName = reportInfo.getZXRXM();

		String reportClass = reportInfo.getZXFL();
		if(TextUtils.isEmpty(reportClass))
			reportClass = "体检报告";

		return patientName + "请求医生专业解读" + reportClass;
	}
}
