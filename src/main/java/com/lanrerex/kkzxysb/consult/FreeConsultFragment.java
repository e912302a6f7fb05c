/*
 * Configures ConsultSearchFragment for type "Y", unread message what 2, and its own empty text.
 */
package com.lanrerex.kkzxysb.consult;

/**
 * 免费咨询问题列表 Fragment：已结束（MyHFWTList，ZXLB "Y"），有未读消息时显示宿主第三个 Tab 的提示。
 */
public class FreeConsultFragment extends ConsultSearchFragment {
	public FreeConsultFragment() {
		consultType = "Y";
		unreadTab = 2;
		emptyText = "暂无已结束的问题";
	}
}
