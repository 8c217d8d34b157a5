/*
 * Converts the dp gap to pixels on each call and splits it between neighbours. Every row then has
 * a full gap at both outer edges, and the two halves meet in the centre.
 */
package com.pelrato.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing around the cells of a two-column grid. The list code names the list it decorates;
 * every such list is a two-column grid, so the spacing is the same for each.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spaceDp;

    public SpaceItemDecoration(int listCode, int spaceDp) {
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For example, 8 dp at density 2.0 gives 16 px. The left cell gets 16 left and 8 right,
        // the right cell 8 left and 16 right, so the centre gap also totals 16.
        int space = (int) (spaceDp * parent.getResources().getDisplayMetrics().density);
        int position = parent.getChildAdapterPosition(view);
        boolean leftColumn = position % 2 == 0;
        outRect.left = leftColumn ? space : space / 2;
        outRect.right = leftColumn ? space / 2 : space;
        // Only the first row (positions 0 and 1) gets a top gap. Every cell gets a bottom gap, so
        // rows are one space apart and the grid's top edge still gets its gap.
        outRect.top = position < 2 ? space : 0;
        outRect.bottom = space;
    }
}
