/*
 * Configures ConsultSearchFragment for type "N", unread message what 1, and its own empty text.
 */
package com.lanrerex.kkzxysb.consult;

/**
 * 免费咨询问题列表 Fragment：已回复（MyHFWTList，ZXLB "N"），有未读消息时显示宿主第二个 Tab 的提示。
 */
public class ConsultReplyFragment extends ConsultSearchFragment {
	public ConsultReplyFragment() {
		consultType = "N";
		unreadTab = 1;
		emptyText = "您还没有回复咨询";
	}
}
