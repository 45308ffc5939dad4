// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk.PersonalizationPrompt): written
// from this app's callers; the app only keeps it, so it has no members.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
