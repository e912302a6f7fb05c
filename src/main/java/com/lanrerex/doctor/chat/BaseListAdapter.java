/*
 * Generic list adapter that keeps items, a context, an inflater and one row layout, and leaves the
 * filling of each row to subclasses. getView asks CommonViewHolder for a holder built from the
 * position, the recycled view and the layout, passes that holder and the item to bindView, then
 * returns the holder's view.
 */
package com.lanrerex.doctor.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * <b>списки базовый адаптер <b>
 * 
 * @param <T>
 */
public abstract class BaseListAdapter<T> extends BaseAdapter
{
    protected List<T>         items;
    protected Context         context;
    protected LayoutInflater  inflater;
    /**
     * This one layout is used for every row, so the adapter has a single view type.
     */
    protected final int       layoutRes;

    public BaseListAdapter(Context context, List<T> items, int layoutRes)
    {
        super();
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutRes = layoutRes;
    }

    private CommonViewHolder createHolder(int position, View convertView, ViewGroup parent)
    {
        return CommonViewHolder.get(context, convertView, parent, layoutRes, position);
    }

    /**
     * Called on every getView, recycled rows included, so an implementation must set every view it
     * uses.
     */
    public abstract void bindView(CommonViewHolder holder, T item, int position);

    @Override
    public int getCount()
    {
        // items must not be null, since size() is called on it directly.
        return items.size();
    }

    @Override
    public T getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so an item's id changes when it moves in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CommonViewHolder holder = createHolder(position, convertView, parent);
        bindView(holder, getItem(position), position);
        return holder.getConvertView();
    }

}
