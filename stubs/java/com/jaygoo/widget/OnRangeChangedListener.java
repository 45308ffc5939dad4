// Stand-in for RangeSeekBar's OnRangeChangedListener (com.jaygoo.widget, not served): written from
// this app's callers (MusicActivity): onRangeChanged on each value change,
// onStartTrackingTouch when a drag starts and onStopTrackingTouch when it ends.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
