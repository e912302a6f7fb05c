package com.lanrerex.doctor;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.m;
import com.lanrerex.kkzxysb.api.ImDao;
import com.lanrerex.kkzxysb.model.IMMessage;

import java.util.List;

class ChatPullRefreshListener implements m<ListView> {
    final DoctorVersionDocChatActivity activity;

    ChatPullRefreshListener(DoctorVersionDocChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(e<ListView> refreshView) {
    }

    // Loads the next page of older messages from the local database
    @Override
    public void a(e<ListView> refreshView) {
        if (activity.loadEnabled) {
            activity.pageIndex += 1;
            try {
                List<IMMessage> list = ImDao.getInstance().findMessages(activity.session, activity.pageIndex, 10);
                if (list != null && list.size() != 0) {
                    if (list.size() < 10) activity.loadEnabled = false;
                    activity.messages.addAll(0, list);
                    activity.messageAdapter.notifyDataSetChanged();
                    if (list.size() > 1) ((ListView) activity.messageListView.getRefreshableView()).setSelection(list.size());
                } else {
                    activity.loadEnabled = false;
                    activity.showToast("没有更多记录");
                }
            } catch (com.lidroid.xutils.exception.DbException dbException) {
                dbException.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            refreshView.k();
        } else {
            refreshView.k();
            activity.showToast("没有更多记录");
        }
    }
}
