/*
 * Child count and child names depend on each group's getStatus(): a status of 0 makes the group
 * show no children. Group views are recycled through a ProductGroupHolder and given a fixed
 * height, while child views are inflated fresh on each call. The group arrow icon follows
 * getChildrenCount and the expanded state.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivovo.tjrenyi.R;

import java.util.ArrayList;

/**
 * Two-level adapter. Groups are ProductItem objects and children are NoticeItem objects from each
 * group's getPics(). Group rows have a fixed height and use two view types by position parity.
 */
public class ProductExpandableAdapter extends BaseExpandableListAdapter {
    private final String TAG=ProductExpandableAdapter.class.getSimpleName();
    /**
     * Codes returned by getGroupType; they must stay in the range 0 to getGroupTypeCount() minus
     * 1.
     */
    private final int typeEven=0;
    private final int typeOdd=1;
    private ArrayList groups;
    private LayoutInflater inflater;

    /**
     * Height in pixels applied to every group row through AbsListView.LayoutParams when the row is
     * first inflated.
     */
    private int groupHeight; // expandable group view height

    /**
     * 构造函数
     */
    public ProductExpandableAdapter(Context context, ArrayList groups1, int groupHeight) {
        super();
        groups = groups1;
        this.groupHeight = groupHeight;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the getStatus() of child childid in group groupid; neither index is range checked.
     */
    public int getChildKey(int groupid, int childid) {
        return ((NoticeItem)(((ProductItem) (groups.get(groupid))).getPics().get(childid))).getStatus();
    }
    public String getGroupTitle(int groupid) {
        return ((ProductItem) (groups.get(groupid))).getPicUrl();
    }
    public int getGroupKey(int groupid) {
        return ((ProductItem) (groups.get(groupid))).getCount();
    }
    /**
     * Returns null and logs when the group's status is 0; otherwise returns the indexed child's
     * title.
     */
    public String getChildName(int groupid, int childid) {
        String result=null;
        if(((ProductItem) (groups.get(groupid))).getStatus()!=0){
            result=((NoticeItem)(((ProductItem) (groups.get(groupid))).getPics().get(childid))).getTitle();
        }else{
            DebugLog.logVerbose(TAG, "getChildName==null");
        }
        return result;
    }
    /**
     * Returns the group's getStatus(), not the size of its children list; getChildrenCount uses
     * the list size instead.
     */
    public int getChildSize(int groupid) {
        return ((ProductItem) (groups.get(groupid))).getStatus();
    }

    @Override
    public Object getChild(int groupid, int childid) {
        Object result=null;
        // Follows the same rule as getChildName: null when getStatus() is 0.
        if(((ProductItem) (groups.get(groupid))).getStatus()!=0){
            result=((ProductItem) (groups.get(groupid))).getPics().get(childid);
        }else{
            DebugLog.logVerbose(TAG, "getChild==null");
        }
        return result;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are the child positions, consistent with hasStableIds() returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.product_fragment_expandablelistview_child,
                null);

        TextView textView=(TextView)convertView.findViewById(R.id.product_fragment_expandablelistview_child_textview);
        textView.setText(getChildName(groupPosition, childPosition));

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int result=0;
        // The count is 0 whenever getStatus() is 0, even if the children list has entries.
        // Otherwise it is the list's size.
        if(((ProductItem) (groups.get(groupPosition))).getStatus()==0){
            result=0;
        }else {
            result=((ProductItem) (groups.get(groupPosition))).getPics().size();
        }
        return result;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null groups list fails here; the constructor stores whatever it is given.
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupType(int groupPosition) {
        int result;
        // Example: position 3 gives 3 % 2 = 1, so typeOdd; position 4 gives typeEven.
        if (groupPosition % 2 == 0) {
            result=typeEven;
        } else {
            result=typeOdd;
        }
        return result;
    }

    @Override
    public int getGroupTypeCount() {
        return 2;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ProductGroupHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.product_fragment_expandablelistview_group, null);

            // Set only when the view is first inflated, since recycled views already carry these
            // params; every group row is MATCH_PARENT wide and groupHeight tall.
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, this.groupHeight));
            holder = new ProductGroupHolder(this);
            holder.title = (TextView) convertView
                    .findViewById(R.id.product_fragment_expandablelistview_item_title);
            holder.arrow = (ImageView) convertView
                    .findViewById(R.id.product_fragment_expandablelistview_open_flag);

            convertView.setTag(holder);
        } else {
            holder = (ProductGroupHolder) convertView.getTag();
        }
        // The title is refreshed on every call, whether the view is new or recycled.
        holder.title.setText(getGroupTitle(groupPosition));

        // Arrow rule: a group with children shows the up arrow when expanded and the down arrow
        // when collapsed; a group with no children, including any status-0 group, shows the right
        // arrow.
        int childrenCount = getChildrenCount(groupPosition);
        if (childrenCount > 0) {

            if (isExpanded) {
                holder.arrow
                        .setImageResource(R.drawable.firstclass_arrow_up);
            } else {
                holder.arrow
                        .setImageResource(R.drawable.firstclass_arrow_down);
            }
        } else {
            holder.arrow.setImageResource(R.drawable.firstclass_arrow_right);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Returns false because the ids are plain positions that change when groups is modified.
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }
}
