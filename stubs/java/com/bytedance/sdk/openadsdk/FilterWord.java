// Stand-in for the Pangle (ByteDance CSJ) ad SDK (not served by any registry; no ad is ever served):
// one "not interested" reason.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String id;
    private final String name;

    public FilterWord(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
