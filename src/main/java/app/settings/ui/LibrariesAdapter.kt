/*
 * Backs an expandable list in which each BiometryStatus becomes one group showing its title, with
 * one child showing its description. Group and child views are inflated only when the list passes
 * no view to reuse, and are then filled by casting the item text to String. Ids are plain
 * positions and are reported as unstable.
 */
package app.settings.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.biometry.BiometryStatus
import no.ixmevex.mobile.mimebex.R

class LibrariesAdapter(
    private val inflater: LayoutInflater,
    private val items: List<BiometryStatus>
) : BaseExpandableListAdapter() {

    // === Overridden Methods ===

    override fun getChild(groupPosition: Int, childPosition: Int) = items[groupPosition].description as Any

    /**
     * Each group has a single child, so this id is the position passed in, normally 0.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ) = (convertView ?: inflater.inflate(R.layout.list_item_library_status, parent, false)).apply {
        // getChild returns the status description, so the child text comes straight from the same
        // list item as its group.
        this.findViewById<TextView>(R.id.text).text = getChild(groupPosition, childPosition) as String
    }

    /**
     * Every group, including one with an empty description, shows exactly one child row.
     */
    override fun getChildrenCount(groupPosition: Int) = 1

    override fun getGroup(groupPosition: Int) = items[groupPosition].title as Any

    override fun getGroupCount() = items.size

    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ) = (convertView ?: inflater.inflate(R.layout.list_item_library_group, parent, false)).apply {
        (this as AppCompatTextView).text = getGroup(groupPosition) as String
        // The arrow goes on the right edge, pointing down while the group is open and right while
        // it is closed. The zeros leave the other three edges without a drawable.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isExpanded) R.drawable.ic_down else R.drawable.ic_right, 0)
    }

    override fun hasStableIds() = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true
}
