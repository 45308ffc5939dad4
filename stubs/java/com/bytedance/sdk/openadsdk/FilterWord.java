// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk.FilterWord): written from this
// app's callers; one dislike reason, possibly with sub-options.
package com.bytedance.sdk.openadsdk;

import java.util.ArrayList;
import java.util.List;

public class FilterWord {
    private final String name;
    private final List<FilterWord> options = new ArrayList<>();

    FilterWord(String name, FilterWord... options) {
        this.name = name;
        for (FilterWord option : options) {
            this.options.add(option);
        }
    }

    public String getName() {
        return name;
    }

    public boolean hasSecondOptions() {
        return !options.isEmpty();
    }

    public List<FilterWord> getOptions() {
        return options;
    }
}
