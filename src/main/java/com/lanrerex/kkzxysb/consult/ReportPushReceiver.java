/*
 * Passes each broadcast's "pushMsgEx" extra, cast to PushMsgEx, to ReportReplyFragment.handlePush.
 * An intent without that extra passes null.
 */
package com.lanrerex.kkzxysb.consult;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanrerex.kkzxysb.model.PushMsgEx;

/**
 * 推送消息到达时交给处理中的报告列表
 */
class ReportPushReceiver extends BroadcastReceiver {
	final ReportReplyFragment owner;

	ReportPushReceiver(ReportReplyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		owner.handlePush((PushMsgEx) intent.getSerializableExtra("pushMsgEx"));
	}
}
