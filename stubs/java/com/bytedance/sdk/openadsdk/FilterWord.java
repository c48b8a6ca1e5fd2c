// Stand-in for the Pangle (ByteDance CSJ) ad SDK (not served by any registry; no ad is ever served):
// one "not interested" reason; no ad brings any.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private String name;

    public String getName() {
        return name;
    }
}
