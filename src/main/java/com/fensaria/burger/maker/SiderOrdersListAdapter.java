/*
 * Feeds an Android adapter view a fixed list of 25 side-order images, each row built from the
 * list_item22 layout holding two ImageViews, title4 and lock. The list calls getCount to learn
 * there are 25 rows, then getView for each position it shows. getView reuses the ViewHolder cached
 * in a recycled view's tag and picks drawable b01 through b25 by position, so position n shows the
 * image numbered n+1. Rows 0 to 5 never show a lock. Rows 6 to 24 ask the ResourceManager
 * singleton's activity, each time they are drawn, whether the sideorders pack is purchased.
 */
package com.fensaria.burger.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fensaria.burger.maker.manager.ResourceManager;

public class SiderOrdersListAdapter extends BaseAdapter {

    /**
     * Used only to get a LayoutInflater when a row has to be inflated, and held for the adapter's
     * whole lifetime.
     */
    private final Context mContext;

    /**
     * Only stores the context; nothing is inflated or queried until the list asks for a row.
     */
    public SiderOrdersListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Fixed at 25 to match the 25 position branches in getView. Raising it without adding branches
     * would leave the new rows showing whatever images their recycled view or the layout already
     * had.
     */
    public int getCount() {
        return 25;
    }

    /**
     * The item is the position itself, boxed, so callers get 0 to 24 rather than any image or
     * purchase data.
     */
    public Integer getItem(int position) {
        return position;
    }

    /**
     * Ids equal positions, so they stay meaningful only while the 25-row order is fixed.
     */
    public long getItemId(int position) {
        return position;
    }
    /**
     * Binds one row by inflating or reusing a view, then testing every position case in turn. The
     * tests are exclusive equality checks, so at most one matches, but all 25 are evaluated for
     * each row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means no recycled row is available. The layout is inflated with
        // attachToRoot false so the parent attaches it, and both ImageViews are looked up once and
        // cached.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item22, parent, false);
            holder = new ViewHolder();
            holder.title4 = (ImageView) convertView.findViewById(R.id.title3);
            holder.lock = (ImageView) convertView.findViewById(R.id.lock);
            // Keeping the holder in the tag lets later reuses skip findViewById. The cast in the
            // else branch relies on every view passed back here having been created by this
            // branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Example: position 0 shows b01 with no lock; the number in the drawable name is always
        // the position plus one.
        if( position == 0){
            holder.title4.setImageResource(R.drawable.b01);
            // Clearing the lock matters because a recycled view may come from a locked row such as
            // position 10. Without this line it would keep that lock image.
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if( position == 1){
            holder.title4.setImageResource(R.drawable.b02);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if( position == 2){
            holder.title4.setImageResource(R.drawable.b03);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if( position == 3){
            holder.title4.setImageResource(R.drawable.b04);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if( position == 4){
            holder.title4.setImageResource(R.drawable.b05);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if( position == 5) {
            holder.title4.setImageResource(R.drawable.b06);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        // From position 6 on, items show a lock until the side orders pack is purchased
        if( position == 6){
            holder.title4.setImageResource(R.drawable.b07);
            // Purchase status is read fresh on every bind. Rows drawn after the pack is bought
            // show no lock, while rows already on screen keep their lock until they are redrawn.
            // ResourceManager's activity must already be set when any row past position 5 is
            // drawn.
            if(!ResMgr().activity.getPurchased(ResMgr().activity.sideorders) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                // The transparent image here likewise wipes a lock left over on a recycled view.
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 7){
            holder.title4.setImageResource(R.drawable.b08);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.sideorders) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 8){
            holder.title4.setImageResource(R.drawable.b09);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.sideorders) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 9){
            holder.title4.setImageResource(R.drawable.b10);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.sideorders) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 10){
            holder.title4.setImageResource(R.drawable.b11);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.sideorders) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 11){
            holder.title4.setImageResource(R.drawable.b12);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.sideorders) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 12){
            holder.title4.setImageResource(R.drawable.b13);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.sideorders) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 13){
            holder.title4.setImageResource(R.drawable.b14);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.sideorders) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 14){
            holder.title4.setImageResource(R.drawable.b15);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.sideorders) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 15){
            holder.title4.setImageResource(R.drawable.b16);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.sideorders) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 16){
            holder.title4.setImageResource(R.drawable.b17);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.sideorders) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 17){
            holder.title4.setImageResource(R.drawable.b18);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.sideorders) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 18){
            holder.title4.setImageResource(R.drawable.b19);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.sideorders) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 19){
            holder.title4.setImageResource(R.drawable.b20);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.sideorders) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 20){
            holder.title4.setImageResource(R.drawable.b21);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.sideorders) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 21){
            holder.title4.setImageResource(R.drawable.b22);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.sideorders) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 22){
            holder.title4.setImageResource(R.drawable.b23);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.sideorders) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        if( position == 23){
            holder.title4.setImageResource(R.drawable.b24);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.sideorders) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        // Last valid position: it shows b25, with a lock unless the pack is bought. No branch
        // handles larger positions, which getCount rules out.
        if( position == 24){
            holder.title4.setImageResource(R.drawable.b25);
            if(!ResMgr().activity.getPurchased(ResMgr().activity.sideorders) ) {
                holder.lock.setImageResource(R.drawable.vg_privacy);
            }
            else{
                holder.lock.setImageResource(android.R.color.transparent); }
        }
        // Returns the same view, newly inflated or recycled, with both images set for this
        // position.
        return convertView;
    }
    /**
     * Fetches the ResourceManager singleton on every call instead of caching it, so each
     * locked-row branch looks it up twice.
     */
    private ResourceManager ResMgr() {
        return ResourceManager.getInstance();
    }


    /**
     * Caches the two ImageViews from list_item22 so they are found only once per inflated view;
     * title4 is bound to the view with id title3.
     */
    class ViewHolder {
        public ImageView title4;
        public ImageView lock; }

}
