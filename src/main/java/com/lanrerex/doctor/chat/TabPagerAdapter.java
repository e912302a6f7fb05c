package com.lanrerex.doctor.chat;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.v;
import android.view.View;
import android.view.ViewGroup;

import com.lanrerex.photopick.base.BaseFragment;

import java.util.ArrayList;

/**
 * Tab页显示Adapter
 * 
 */
public class TabPagerAdapter extends v {
    private ArrayList<BaseFragment> fragments;

    public TabPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }

    @Override
    public CharSequence c(int position) {
        // 用于tab显示
        return fragments.get(position).getTitle();
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
    }

    @Override
    public void a(View container, int position, Object object) {
    }
}
