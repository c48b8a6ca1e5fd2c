// Stand-in for the Pangle (ByteDance CSJ) ad SDK (not served by any registry; no ad is ever served):
// the reasons an ad offers for "not interested".
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {
    List<FilterWord> getFilterWords();
}
