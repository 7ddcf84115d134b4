/*
 * Supplies an Android adapter view with a fixed list of 25 vegetable images, each row built from
 * the shared list_item22 layout with two ImageViews, title4 and lock. After getCount reports 25
 * rows, the list calls getView per position. getView reuses a cached ViewHolder when a recycled
 * view is passed in, then sets drawable c01 through c25, so position n shows the image numbered
 * n+1. Rows 0 to 5 always clear the lock. Rows 6 to 24 show a lock unless the ResourceManager
 * singleton's activity reports the vegitables pack as purchased when the row is drawn.
 */
package com.fensaria.burger.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fensaria.burger.maker.manager.ResourceManager;

public class VegitablesListAdapter extends BaseAdapter {

    /**
     * Needed only to obtain a LayoutInflater for new rows; kept for as long as the adapter lives.
     */
    private final Context mContext;

    /**
     * Just stores the context; no inflation or purchase lookup happens until a row is requested.
     */
    public VegitablesListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Hard-coded to the 25 branches in getView. A larger count would reach positions that set no
     * image, so such rows would show stale or default content.
     */
    public int getCount() {
        return 25;
    }

    /**
     * Returns the boxed position, 0 to 24, not an image or any purchase state.
     */
    public Integer getItem(int position) {
        return position;
    }

    /**
     * Ids are the positions themselves, valid only while the row order stays fixed.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Produces one row: it inflates a new view or reuses convertView, then runs the 25 exclusive
     * position tests, of which at most one applies.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // No recycled view is available, so one is inflated without attaching it to the parent,
        // which adds it itself. Both image views are found once here and cached.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item22, parent, false);
            holder = new ViewHolder();
            holder.title4 = (ImageView) convertView.findViewById(R.id.title3);
            holder.lock = (ImageView) convertView.findViewById(R.id.lock);
            // The tag carries the holder, so later binds skip findViewById. The cast below depends
            // on every reused view having been tagged here.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Example: position 3 falls through the first three tests and shows c04 with a transparent
        // lock.
        if (position == 0) {
            holder.title4.setImageResource(R.drawable.c01);
            // The lock is cleared explicitly because the reused view may come from a locked row,
            // such as position 12, and would otherwise keep its lock image.
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if( position == 1){
            holder.title4.setImageResource(R.drawable.c02);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if( position == 2){
            holder.title4.setImageResource(R.drawable.c03);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if( position == 3){
            holder.title4.setImageResource(R.drawable.c04);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if( position == 4){
            holder.title4.setImageResource(R.drawable.c05);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if( position == 5) {
            holder.title4.setImageResource(R.drawable.c06);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        // From position 6 on, items show a lock until the vegetables pack is purchased
        if( position == 6){
            holder.title4.setImageResource(R.drawable.c07);
            // The purchase state is queried on each bind, so buying the vegitables pack unlocks
            // rows as they are redrawn, while rows already visible keep their lock until then.
            // ResourceManager's activity must be set before any row past position 5 is shown.
            if(!ResMgr().activity.getPurchased(ResMgr().activity.vegitables) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
                       }
            else{
                // Making the lock transparent here removes a lock a recycled view may still carry.
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 7){
            holder.title4.setImageResource(R.drawable.c08);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.vegitables) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 8){
            holder.title4.setImageResource(R.drawable.c09);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.vegitables) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 9){
            holder.title4.setImageResource(R.drawable.c10);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.vegitables) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 10){
            holder.title4.setImageResource(R.drawable.c11);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.vegitables) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 11){
            holder.title4.setImageResource(R.drawable.c12);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.vegitables) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 12){
            holder.title4.setImageResource(R.drawable.c13);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.vegitables) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 13){
            holder.title4.setImageResource(R.drawable.c14);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.vegitables) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 14){
            holder.title4.setImageResource(R.drawable.c15);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.vegitables) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 15){
            holder.title4.setImageResource(R.drawable.c16);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.vegitables) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 16){
            holder.title4.setImageResource(R.drawable.c17);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.vegitables) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 17){
            holder.title4.setImageResource(R.drawable.c18);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.vegitables) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 18){
            holder.title4.setImageResource(R.drawable.c19);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.vegitables) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 19){
            holder.title4.setImageResource(R.drawable.c20);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.vegitables) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 20){
            holder.title4.setImageResource(R.drawable.c21);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.vegitables) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 21){
            holder.title4.setImageResource(R.drawable.c22);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.vegitables) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 22){
            holder.title4.setImageResource(R.drawable.c23);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.vegitables) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 23){
            holder.title4.setImageResource(R.drawable.c24);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.vegitables) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        // Final position: it shows c25 and follows the same lock rule. Positions above 24 match
        // nothing, which the fixed count prevents.
        if( position == 24){
            holder.title4.setImageResource(R.drawable.c25);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.vegitables) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        // The view comes back with both images set for this position, whether it was just inflated
        // or recycled.
        return convertView;
    }
    /**
     * Looks up the ResourceManager singleton on every call; each locked row calls it twice.
     */
    private ResourceManager ResMgr() {
        return ResourceManager.getInstance();
    }


    /**
     * Holds the two ImageViews of list_item22 so each inflated view is searched only once; title4
     * is the view with id title3.
     */
    class ViewHolder {
        public ImageView title4;
        public ImageView lock; }

}
