/*
 * Handles one page of the spending list for BillSpendingFragment. While the fragment is attached,
 * it ends pull-to-refresh, advances the fragment's page after a full page, and calls updateList.
 * updateList replaces the rows for page 1 and appends them otherwise. Errors only log and end the
 * refresh, leaving page and rows as they were.
 */
package com.lanrerex.kkzxysb.consult;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.BillSpending;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.Logger;

import java.lang.reflect.Type;
import java.util.List;

    class SpendingListCallback extends ApiResponseCallback<List<BillSpending>> {

        /**
         * The requested page, captured at construction and independent of later changes to
         * fragment.page.
         */
        private final int page;

        final BillSpendingFragment fragment;

        SpendingListCallback(BillSpendingFragment fragment, String operationName, Type returnType,
                                   int page) {
            super(operationName, returnType);
            this.fragment = fragment;
            this.page = page;
        }

        @Override
        public void onEntityReceived(ResponseEntity<List<BillSpending>> response) {
            if (!fragment.detached) {
                fragment.listView.onRefreshComplete();
                if (response != null) {
                    // e.g. if page 1 returns 10 rows with pageSize 10, fragment.page becomes 2, so
                    // the next loadData asks for page 2.
                    if (response.data != null && response.data.size() == fragment.pageSize) {
                        fragment.page = this.page + 1;
                        fragment.firstLoad = true;
                    }
                    if (this.page == 1)
                        fragment.updateList(false,response.data);
                    else
                        fragment.updateList(true,response.data);
                }
            }
        }

        @Override
        public void onError(String error) {
            if (!fragment.detached) {
                Logger.log("查询收入账单失败");
                fragment.listView.onRefreshComplete();
            }
        }
    }
