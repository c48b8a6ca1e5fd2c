// Stand-in for the Pangle (ByteDance CSJ) ad SDK (not served by any registry; no ad is ever served):
// the personalised-ads entry of a dislike dialog.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
