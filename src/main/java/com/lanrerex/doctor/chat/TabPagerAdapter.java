/*
 * Backs a pager with a fixed list of BaseFragment pages and uses each fragment's getTitle as its
 * tab label. The list is held by reference, so its order is the page order.
 */
package com.lanrerex.doctor.chat;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lanrerex.photopick.base.BaseFragment;

import java.util.ArrayList;

/**
 * Tab页显示Adapter
 * 
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<BaseFragment> fragments;

    public TabPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // 用于tab显示
        return fragments.get(position).getTitle();
    }

    /**
     * Both overloads are empty, so FragmentPagerAdapter's default of detaching a page's fragment
     * never runs, and fragments stay attached after their page leaves.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
    }
}
