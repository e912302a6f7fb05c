/*
 * Lets the user pick a bank from a list built from the string array resource bank_array. onCreate
 * sets the layout and title, then initViews finds the ListView, attaches BankCardItemClick and
 * fills a BankCardAdapter with the array.
 */
package com.lanrerex.doctor;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.photopick.base.CommonAdapter;

import java.util.Arrays;
import java.util.List;

/***
 * 选取银行的界面
 * 
 * 
 */
public class DoctorVersionSelectBankCardActivity extends BaseActivity {
    /* ListView界面控件 */
    private ListView bankListView;
    /* 银行适配器 */
    CommonAdapter<String> bankAdapter;

    /**
     * 初始化界面
     */
    private void initViews() {
        // findViews must come first, because the other two steps use bankListView.
        findViews();
        bindListeners();
        loadBankList();
    }

    /**
     * 查找界面控件
     */
    private void findViews() {
        bankListView = (ListView) findViewById(R.id.lv_bank);
    }

    private void bindListeners() {
        bankListView.setOnItemClickListener(new BankCardItemClick(this));
    }

    /**
     * 加载银行列表
     */
    private void loadBankList() {
        // The adapter is attached before any data arrives, and replaceData then fills it in
        // resource order.
        bankAdapter = new BankCardAdapter(
                DoctorVersionSelectBankCardActivity.this, R.layout.item_bank);
        bankListView.setAdapter(bankAdapter);
        // Arrays.asList gives a fixed-size list backed by the resource array.
        List<String> list = Arrays.asList(getResources().getStringArray(
                R.array.bank_array));
        bankAdapter.replaceData(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because it calls findViewById.
        setContentView(R.layout.activity_main_git_version_select_bank_card);
        setTitleText("选择银行");
        setTitleBarVisibility(View.GONE);
        initViews();
    }
}
