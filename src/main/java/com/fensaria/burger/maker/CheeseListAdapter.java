/*
 * Supplies a fixed list of ten cheese rows for an Android list view, each showing one of ten
 * drawables plus a lock image view. A row is inflated once, and its views are cached in a
 * ViewHolder stored as the view's tag for reuse. Rows 0–5 always get a transparent lock, while
 * rows 6–9 show a lock image unless the shared ResourceManager's activity reports the cheeses item
 * as purchased.
 */
package com.fensaria.burger.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fensaria.burger.maker.manager.ResourceManager;

public class CheeseListAdapter extends BaseAdapter 
{
	/**
	 * Used only to obtain a LayoutInflater when no recycled row is available.
	 */
	private final Context mContext;
    public CheeseListAdapter(Context context) 
    {
        super();
        mContext = context;
    }
    
	@Override
	public int getCount() 
	{
		// The count must stay in step with the position branches in getView, since a row without a
		// branch keeps whatever images its recycled view last held.
		return 10;
	}

	@Override
	public Integer getItem(int position) 
	{
        // The item is simply the position, boxed as an Integer.
        return position;
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

    /**
     * Holds the two image views so recycled rows skip findViewById.
     */
    class ViewHolder {
        public ImageView lock;
        public ImageView title3;
    }
    
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
        ViewHolder holder;
        // A null convertView means nothing can be recycled, so the row is inflated and tagged;
        // otherwise the holder comes back from the tag.
        if (convertView == null) 
        {
             convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item22, parent, false);
             holder = new ViewHolder();
             holder.title3 = (ImageView) convertView.findViewById(R.id.title3);
             holder.lock = (ImageView) convertView.findViewById(R.id.lock);

             convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        // Each branch sets both images, because a recycled row may still carry a lock: for
        // example, a view from row 8 reused for row 2 would otherwise keep its lock.
        if(position == 0)
        {
	        holder.title3.setImageResource(R.drawable.a01);
	        holder.lock.setImageResource(android.R.color.transparent);
        }
        if(position == 1)
        {
	        holder.title3.setImageResource(R.drawable.a02);
	        holder.lock.setImageResource(android.R.color.transparent);
        }
        if(position == 2)
        {
	        holder.title3.setImageResource(R.drawable.a03);
	        holder.lock.setImageResource(android.R.color.transparent);
        }
        if(position == 3)
        {
	        holder.title3.setImageResource(R.drawable.a04);
	        holder.lock.setImageResource(android.R.color.transparent);
        }
        if(position == 4)
        {
	        holder.title3.setImageResource(R.drawable.a05);
	        holder.lock.setImageResource(android.R.color.transparent);
        }
        if(position == 5)
        {
	        holder.title3.setImageResource(R.drawable.a06);
	        holder.lock.setImageResource(android.R.color.transparent);
        }
        if(position == 6)
        {
	        holder.title3.setImageResource(R.drawable.a07);
	        // Purchase state is read only here, at bind time, so a change shows only once rows are
	        // bound again.
	        if(!ResMgr().activity.getPurchased(ResMgr().activity.cheeses))
	        {
	        	holder.lock.setImageResource(R.drawable.vg_privacy);
	        }
	        else
	        {
	        	holder.lock.setImageResource(android.R.color.transparent);
	        }
        }
        if(position == 7)
        {
	        holder.title3.setImageResource(R.drawable.a08);
	        if(!ResMgr().activity.getPurchased(ResMgr().activity.cheeses))
	        {
	        	holder.lock.setImageResource(R.drawable.vg_privacy);
	        }
	        else
	        {
	        	holder.lock.setImageResource(android.R.color.transparent);
	        }
        }
        if(position == 8)
        {
	        holder.title3.setImageResource(R.drawable.a09);
	        if(!ResMgr().activity.getPurchased(ResMgr().activity.cheeses))
	        {
	        	holder.lock.setImageResource(R.drawable.vg_privacy);
	        }
	        else
	        {
	        	holder.lock.setImageResource(android.R.color.transparent);
	        }
        }
        if(position == 9)
        {
	        holder.title3.setImageResource(R.drawable.a10);
	        if(!ResMgr().activity.getPurchased(ResMgr().activity.cheeses))
	        {
	        	holder.lock.setImageResource(R.drawable.vg_privacy);
	        }
	        else
	        {
	        	holder.lock.setImageResource(android.R.color.transparent);
	        }
        }
        
		return convertView;
	}
	/**
	 * Shortcut to the singleton; its activity field must be non-null whenever rows 6–9 are bound.
	 */
	private ResourceManager ResMgr() { return ResourceManager.getInstance(); }
}
