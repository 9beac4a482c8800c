/*
 * Adapts the platform AccessibilityNodeProvider callbacks onto a RunnablePause helper. Each
 * request for a virtual view id is forwarded to the helper, and raw AccessibilityNodeInfo objects
 * are wrapped in NodeInfoCompat on the way in and unwrapped on the way out. Text search answers
 * null without consulting the helper.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {
    public final RunnablePause helper;

    public AccessibilityNodeProviderAdapter(RunnablePause runnablePause) {
        this.helper = runnablePause;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo accessibilityNodeInfo, String extraDataKey, Bundle bundle) {
        // The helper only works with the compat wrapper, so the framework's node is wrapped before
        // the extra data for extraDataKey is requested.
        NodeInfoCompat nodeInfoCompat = new NodeInfoCompat(accessibilityNodeInfo);
        this.helper.addExtraData(virtualViewId, nodeInfoCompat, extraDataKey, bundle);
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfoCompat nodeInfo = this.helper.getNodeInfo(virtualViewId);
        // A null from the helper becomes null here, which the framework reads as no node for that
        // id.
        if (nodeInfo == null) {
            return null;
        }
        return nodeInfo.info;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focusType) {
        NodeInfoCompat findFocus = this.helper.findFocus(focusType);
        if (findFocus == null) {
            return null;
        }
        return findFocus.info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle bundle) {
        return this.helper.performAction(virtualViewId, action, bundle);
    }
}
