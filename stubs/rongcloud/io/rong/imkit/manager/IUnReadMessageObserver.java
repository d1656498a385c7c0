// Stand-in for RongCloud IMKit 4.x io.rong.imkit.manager.IUnReadMessageObserver.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
