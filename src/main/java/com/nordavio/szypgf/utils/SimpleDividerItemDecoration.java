/*
 * Draws a flat gray line below each RecyclerView row: getItemOffsets adds dividerHeight of empty
 * space under every row, and onDraw, which RecyclerView calls before it draws the rows, paints a
 * rectangle into exactly that space.
 */
package com.nordavio.szypgf.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nordavio.szypgf.R;

/**
 * Draws a line of dividerHeight px under every row, inset by padding px on both sides.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int padding;
    private final int dividerHeight;

    public SimpleDividerItemDecoration(Context context, int padding, int dividerHeight) {
        this.padding = padding;
        this.dividerHeight = dividerHeight;
        paint.setColor(context.getResources().getColor(R.color.gray_e2));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Without this extra bottom offset the line would fall inside the row's own area and could
        // be covered when the row is drawn.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // For a 1080 px wide list with no padding of its own and padding 16, the line runs from
        // x=16 to x=1064.
        int left = parent.getPaddingLeft() + padding;
        int right = parent.getWidth() - parent.getPaddingRight() - padding;
        // Only attached children are visited, so lines are drawn just for rows currently laid out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(left, child.getBottom(), right, child.getBottom() + dividerHeight, paint);
        }
    }
}
