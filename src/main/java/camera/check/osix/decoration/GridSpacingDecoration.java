/*
 * Gives grid items horizontal gaps split evenly by column and a top gap on every row after the
 * first.
 */
package camera.check.osix.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 宫格间距装饰器
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int topSpacing;
    private int spacing;

    public GridSpacingDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);  // 当前item位置
        int column = position % spanCount;  // 所在列

        // 按列均分水平间距
        outRect.left = column * spacing / spanCount;
        // With spanCount 3 and spacing 30, the columns get left/right offsets of 0/20, 10/10 and
        // 20/0, so each gap between neighbours sums to 30.
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        // Positions 0 to spanCount-1 form the first row and keep a zero top offset.
        if (position >= spanCount) {
            outRect.top = topSpacing; // 第一行以外的顶部spacing
        }
    }
}
