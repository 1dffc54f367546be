// Stand-in for yanzhenjie loading's LoadingView (inflated by recyclerview-swipe's load-more footer): three still dots.
package com.yanzhenjie.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LoadingView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] mColors = {0xFF777777, 0xFF777777, 0xFF777777};
    private final float mDot;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDot = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void setCircleColors(int color1, int color2, int color3) {
        mColors[0] = color1;
        mColors[1] = color2;
        mColors[2] = color3;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (mDot * 5), widthMeasureSpec),
                resolveSize((int) mDot, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mColors.length; i++) {
            mPaint.setColor(mColors[i]);
            // No animation runs here: each dot is drawn once at x = mDot*(2i+0.5), for example at
            // 4, 20 and 36 px when mDot is 8.
            canvas.drawCircle(mDot * (2 * i + 0.5f), mDot / 2, mDot / 2, mPaint);
        }
    }
}
