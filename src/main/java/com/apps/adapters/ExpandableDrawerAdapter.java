/*
 * Backs a side drawer list with expandable groups. Group titles come from a list, and each title
 * is a key into a map of child label lists. A child is found by taking the group's title and then
 * indexing into that title's list. A title that is null or missing from the map gives a group with
 * no children. Ids are plain positions, and they are reported as stable.
 */
package com.apps.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.futbolmxnew.R;

import java.util.HashMap;
import java.util.List;

public class ExpandableDrawerAdapter extends BaseExpandableListAdapter 
{

	public final Context _context;
	public List<String> tempchild;
	public List<String> _groupTitles;
	public HashMap<String, List<String>> _childrenByTitle;

	public ExpandableDrawerAdapter(Context context,List<String> groupTitles, HashMap<String, List<String>> childrenByTitle) 
	{
		this._context = context;
		this._groupTitles = groupTitles;
		this._childrenByTitle = childrenByTitle;
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// This throws if the title has no entry in the map. getChildrenCount returns 0 for such
		// groups, so the list does not ask for their children.
		return this._childrenByTitle.get(this._groupTitles.get(groupPosition)).get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView,ViewGroup parent)
	{
		// The base class returns 1 from getChildTypeCount, so this branch runs unless an override
		// returns 0. In that case the convertView passed in is returned unchanged.
		if(getChildTypeCount()!=0)
		{
			final String childText = (String) getChild(groupPosition, childPosition);
			if (convertView == null)
			{
				LayoutInflater infalceInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// The view is inflated with no parent, so the layout's root layout params are not
				// applied.
				convertView = infalceInflater.inflate(R.layout.left_menu_child_screen, null);
			}

			TextView textView=(TextView) convertView.findViewById(R.id.lblListItem);
			textView.setText(childText);
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) 
	{
		int i=0;
		String key=	this._groupTitles.get(groupPosition);
		if(key!=null)
		{
			// A null title, or a title missing from the map, counts as 0 children. For example, a
			// title with a three-item list reports 3.
			if(key!=null &&this._childrenByTitle.containsKey(key))
			{
				i=this._childrenByTitle.get(key).size();	
			}
			else
			{
				i=0;
			}
		}
		else
		{
			i=0;
		}
		return i;
	}

	@Override
	public Object getGroup(int groupPosition) 
	{
		return this._groupTitles.get(groupPosition);
	}

	@Override
	public int getGroupCount() 
	{
		return this._groupTitles.size();
	}

	@Override
	public long getGroupId(int groupPosition) 
	{
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) 
	{

		final String headerTitle = (String) getGroup(groupPosition);
		GroupViewHolder holder;
		if (convertView == null) 
		{
			LayoutInflater infalceInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The holder is stored in the tag on creation, so recycled group rows skip
			// findViewById.
			convertView = infalceInflater.inflate(R.layout.left_menu_group_screen, null);
			holder = new GroupViewHolder();
			holder.textview_group = (TextView) convertView.findViewById(R.id.textview_group_item);
			convertView.setTag(holder);

		} 
		else
		{
			holder = (GroupViewHolder) convertView.getTag();
		}
		// Bold is applied on every bind because a recycled row may carry any earlier styling.
		holder.textview_group.setTypeface(null,Typeface.BOLD);
		holder.textview_group.setText(headerTitle);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// Adds a 10 pixel left inset on every group row (as padding: the list drops margins).
		convertView.setPadding(10, 0, 0, 0);

		// Each group row is given full width and wrap-content height, replacing any params it had.
		convertView.setLayoutParams(params);
		return convertView;
	}
	static class GroupViewHolder 
	{
		TextView textview_group;
	}
	@Override
	public boolean hasStableIds() 
	{
		// The ids are positions, so they stay stable only while the group and child lists do not
		// change order.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) 
	{
		return true;
	}
}
