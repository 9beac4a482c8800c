/*
 * Callback told when a sender key is turned on or off.
 */
package unnamed;

public interface StateListener {
    void onStateChanged(SenderKey senderKey, boolean enabled);
}
