/*
 * Forwards lifecycle events to GiftQuickSendView, calling its onActivityDestroy when the owner is
 * destroyed and ignoring every other event.
 */
package com.pelviza.live.blinddate.page.live.component.seriesview;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class GiftQuickSendView_LifecycleAdapter implements GeneratedAdapter {
  public final GiftQuickSendView mReceiver;

  public GiftQuickSendView_LifecycleAdapter(GiftQuickSendView receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Calls made for the catch-all event are skipped; only the specific ON_DESTROY call reaches
    // the receiver.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // With a logger present, the call runs only if the logger approves it.
      if (!hasLogger || logger.approveCall("onActivityDestroy", 1)) {
        mReceiver.onActivityDestroy();
      }
      return;
    }
  }
}
