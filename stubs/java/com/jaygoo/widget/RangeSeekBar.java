// Stand-in for RangeSeekBar (com.jaygoo.widget.RangeSeekBar, not served): written from this app's
// callers (MusicActivity and its layout). A single-thumb slider between min and max: a line, a
// circle thumb and the indicator text above it; dragging reports onRangeChanged with isFromUser
// true between onStartTrackingTouch and onStopTrackingTouch, and setProgress(value) reports it
// with isFromUser false.
// The range comes from the layout attributes rsb_min and rsb_max (0 and 100 when not given).
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws and drives a single thumb only, while the real widget also has a right thumb for range
 * mode and styles itself from many more rsb_ attributes (steps, tick marks, colours, thumb
 * drawables), all ignored here.
 */
public class RangeSeekBar extends View {

    private static final int ACCENT = 0xFF4F8EF7;

    private float min = 0f;
    private float max = 100f;
    private float value = 0f;

    private final SeekBar leftSeekBar = new SeekBar(this);
    private OnRangeChangedListener listener;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                // Attributes are matched by bare name in any namespace, whereas the real widget
                // reads them through its declared styleable.
                if ("rsb_min".equals(name)) {
                    min = attrs.getAttributeFloatValue(i, min);
                } else if ("rsb_max".equals(name)) {
                    max = attrs.getAttributeFloatValue(i, max);
                }
            }
        }
        value = min;
        linePaint.setStrokeWidth(3 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(ACCENT);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public void setProgress(float progress) {
        setValue(progress, false);
    }

    float getValue() {
        return value;
    }

    private void setValue(float newValue, boolean fromUser) {
        value = Math.max(min, Math.min(max, newValue));
        if (listener != null) {
            // Both values are the single thumb's value; the real widget passes the left and right
            // thumbs' values separately in range mode.
            listener.onRangeChanged(this, value, value, fromUser);
        }
        invalidate();
    }

    private float thumbRadius() {
        return 10 * density;
    }

    private float lineStart() {
        return getPaddingLeft() + thumbRadius();
    }

    private float lineEnd() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float textHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (getPaddingTop() + getPaddingBottom() + textHeight() + 6 * density
                + 2 * thumbRadius() + 2 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() - getPaddingBottom() - thumbRadius() - density;
        float start = lineStart();
        float end = lineEnd();
        float fraction = max > min ? (value - min) / (max - min) : 0f;
        float cx = start + (end - start) * fraction;

        linePaint.setColor(Color.LTGRAY);
        canvas.drawLine(start, cy, end, cy, linePaint);
        linePaint.setColor(ACCENT);
        canvas.drawLine(start, cy, cx, cy, linePaint);
        canvas.drawCircle(cx, cy, thumbRadius(), thumbPaint);

        String text = leftSeekBar.getIndicatorText();
        if (text == null) {
            text = String.valueOf((int) value);
        }
        float baseline = cy - thumbRadius() - 6 * density - textPaint.getFontMetrics().descent;
        canvas.drawText(text, cx, baseline, textPaint);
    }

    private float valueAt(float x) {
        float start = lineStart();
        float end = lineEnd();
        if (end <= start) {
            return min;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - start) / (end - start)));
        return min + (max - min) * fraction;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                setValue(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setValue(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    setValue(valueAt(event.getX()), true);
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
