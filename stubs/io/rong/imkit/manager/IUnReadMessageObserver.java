// Stand-in for the RongCloud IM SDK (not served): unread count observer.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    default void onCountChanged(int count) {
    }
}
