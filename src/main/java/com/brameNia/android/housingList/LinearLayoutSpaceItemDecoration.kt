/*
 * Pads each RecyclerView item by spacing on the left, right and bottom. Only the first item also
 * gets top spacing, so gaps between items are never doubled.
 */
package com.brameNia.android.housingList

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

class LinearLayoutSpaceItemDecoration(var spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
        if (outRect != null && parent != null) {
            val index = parent.getChildAdapterPosition(view)

            outRect.left = spacing
            outRect.right = spacing
            outRect.bottom = spacing

            // index < 1 also matches NO_POSITION (-1), so an item without an adapter position gets
            // top spacing too.
            if (index < 1) {
                outRect.top = spacing
            }
        }
    }
}
