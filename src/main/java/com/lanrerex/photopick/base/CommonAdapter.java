/*
 * Generic list adapter: it inflates one fixed layout per row, reuses convert views, and passes
 * each row's ViewHolder and item to bindView, which subclasses override. The backing list starts
 * as null, and the count, item and toString methods all treat null as empty. addData appends,
 * replaceData copies into the current list or adopts the given one, and resetData swaps the
 * reference. Each change calls notifyDataSetChanged.
 */
package com.lanrerex.photopick.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以作为多界面公用的adapter，子类只需提供数据并重写 bindView 方法。
 * 如果一定要改数据，请调用 replaceData()、addData()、resetData() 方法，不推荐直接改 data。
 * 
 * @param <T>
 */
public class CommonAdapter<T> extends BaseAdapter {

	/**
	 * May be null until the first add, replace or reset; getCount reports 0 then.
	 */
	protected List<T> data;

	private final int layoutId;

	public CommonAdapter(int layoutId) {
		super();
		this.layoutId = layoutId;
	}

	/**
	 * 如果需要自定义item，请重写该方法
	 * 
	 * @param parent
	 * @return
	 */
	public View inflateItemView(ViewGroup parent, int itemLayoutId) {
		// Stays null if there is no parent, context or inflater service.
		View view = null;
		if (parent != null) {
			Context ctx = parent.getContext();
			if (ctx != null) {
				LayoutInflater layoutInflater = (LayoutInflater) ctx
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				if (layoutInflater != null)
					view = layoutInflater.inflate(itemLayoutId, parent, false);
			}
		}
		return view;
	}

	/**
	 * 拿到list引用，并不推荐直接改变这个引用，因为data改变，view的position,data可能不一致，
	 * 如果想清空，想修改内容，请调用方法resetData(new ArrayList<T>())
	 */
	public List<T> getData() {
		return data;
	}

	/**
	 * 绑定item数据，子类重写
	 * 
	 * @param ctx
	 * @param view
	 * @param position
	 * @param data
	 */
	public void bindView(Context ctx, ViewHolder view,
			int position, T data) {

	}

	/**
	 * 添加数据。如果data为空就实例化List实现类并加入新的数据。
	 * 
	 * @param data
	 *            List<T>的数据
	 */
	public void addData(List<T> data) {
		if (null != data) {
			if (this.data == null)
				this.data = new ArrayList<T>(data.size());
			this.data.addAll(data);
			notifyDataSetChanged();
		}
	}

	/**
	 * 替换掉老数据
	 * 
	 * @param data
	 *            List<T>的数据
	 */
	public void replaceData(List<T> data) {
		if (null != data) {
			if (this.data == null)
				this.data = data;
			else if (this.data != data) {
				// Passing the list the adapter already holds skips this step, so it is not emptied
				// before being copied into itself.
				this.data.clear();
				this.data.addAll(data);
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * 重置数据
	 * 
	 * @param data
	 *            参数类型（List<T>）
	 */
	public void resetData(List<T> data) {
		// Takes the reference as is, null included; null makes the adapter report zero rows.
		this.data = data;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (this.data == null) ? 0 : this.data.size();
	}

	@Override
	public T getItem(int position) {
		// Out-of-range or negative positions give null, not an exception, so bindView may get
		// null.
		if (this.data != null && this.data.size() > position && position >= 0)
			return this.data.get(position);
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 子类只要实现bindView方法就可以了。
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = inflateItemView(parent, layoutId);
		// The holder is stored as the view's tag, so a recycled row reuses its cached child views.
		ViewHolder holder = ViewHolder.get(convertView);
		bindView(parent.getContext(), holder, position, getItem(position));
		return convertView;
	}

	@Override
	public String toString() {
		return (data == null) ? "CommonAdapter:Data Is Null" : "CommonAdapter{"
				+ "mData=" + this.data + '}';
	}

}
