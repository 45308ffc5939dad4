// Stand-in for RangeSeekBar's OnRangeChangedListener (com.jaygoo.widget, not served): written from
// this app's callers (MusicActivity): onRangeChanged on each value change, a(...) when a drag
// starts (onStartTrackingTouch) and b(...) when it ends (onStopTrackingTouch).
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void a(RangeSeekBar view, boolean isLeft);

    void b(RangeSeekBar view, boolean isLeft);
}
