/*
 * Supplies a four-row list of sauce bottles: each row shows one bottle image and an empty lock
 * slot, and reuses recycled rows through a view holder kept in the row's tag.
 */
package com.fensaria.burger.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Backs the first-row list of the four sauce bottles, positions 0 to 3, which Game.mList2 turns
 * into the bottle frames 0, 3, 6 and 9. None of them is locked.
 */
public class ButtonsListAdapter extends BaseAdapter {

	/**
	 * The row count comes from this array's length, and each position picks the drawable at that
	 * index, so adding a bottle means adding it here.
	 */
	private static final int[] BOTTLES = { R.drawable.d01, R.drawable.d02, R.drawable.d03, R.drawable.d04 };

	private final Context mContext;

	public ButtonsListAdapter(Context context) {
		super();
		mContext = context;
	}

	@Override
	public int getCount() {
		return BOTTLES.length;
	}

	@Override
	public Integer getItem(int position) {
		// The item is the position itself; callers map it to a bottle.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		public ImageView lock;
		public ImageView title3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a fresh row is inflated and looked up; a recycled row brings its holder back from
		// the tag, so findViewById runs once per row view.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item22, parent, false);
			holder = new ViewHolder();
			holder.title3 = (ImageView) convertView.findViewById(R.id.title3);
			holder.lock = (ImageView) convertView.findViewById(R.id.lock);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.title3.setImageResource(BOTTLES[position]);
		// The lock is set to transparent on every bind, so a reused row never shows a lock.
		holder.lock.setImageResource(android.R.color.transparent);
		return convertView;
	}
}
