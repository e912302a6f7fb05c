/*
 * Loads pages of older chat history into the top of the message list when the user pulls down;
 * pulling up does nothing. The page index and the loadEnabled flag live on the activity, so they
 * carry over from one pull to the next.
 */
package com.lanrerex.doctor;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanrerex.kkzxysb.api.ImDao;
import com.lanrerex.kkzxysb.model.IMMessage;

import java.util.List;

class ChatPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final DoctorVersionDocChatActivity activity;

    ChatPullRefreshListener(DoctorVersionDocChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    // Loads the next page of older messages from the local database
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.loadEnabled) {
            // The index moves forward before the query and is not moved back if the query throws.
            activity.pageIndex += 1;
            try {
                List<IMMessage> list = ImDao.getInstance().findMessages(activity.session, activity.pageIndex, 10);
                if (list != null && list.size() != 0) {
                    // A page with fewer than 10 rows means the history is used up, so later pulls
                    // only show the toast. A full page leaves loading enabled.
                    if (list.size() < 10) activity.loadEnabled = false;
                    activity.messages.addAll(0, list);
                    activity.adapter.notifyDataSetChanged();
                    // Selecting index list.size() keeps the former top message in view after older
                    // rows are inserted above it; e.g. inserting 10 rows moves the old first row
                    // to index 10. A single inserted row is not repositioned.
                    if (list.size() > 1) activity.lvMessages.getRefreshableView().setSelection(list.size());
                } else {
                    activity.loadEnabled = false;
                    activity.showToast("没有更多记录");
                }
            } catch (com.lidroid.xutils.exception.DbException dbException) {
                dbException.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The refresh indicator is completed on every path, including after a caught
            // exception.
            refreshView.onRefreshComplete();
        } else {
            refreshView.onRefreshComplete();
            activity.showToast("没有更多记录");
        }
    }
}
