// Stand-in for RangeSeekBar's thumb (com.jaygoo.widget.SeekBar, not served): written from this
// app's callers (MusicActivity): setIndicatorText(text) sets the indicator text drawn above the
// thumb and getProgress() is the thumb's current value.
package com.jaygoo.widget;

public class SeekBar {

    private final RangeSeekBar owner;
    private String indicatorText;

    SeekBar(RangeSeekBar owner) {
        this.owner = owner;
    }

    /**
     * Sets the indicator text.
     */
    public void setIndicatorText(String text) {
        indicatorText = text;
        owner.invalidate();
    }

    /**
     * The current value, between the bar's min and max.
     */
    public float getProgress() {
        return owner.getValue();
    }

    String getIndicatorText() {
        return indicatorText;
    }
}
