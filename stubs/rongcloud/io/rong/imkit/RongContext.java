// Stand-in for RongCloud IMKit io.rong.imkit.RongContext: the kit's context, holding the listener set on RongIM.
package io.rong.imkit;

public class RongContext {
    private static final RongContext INSTANCE = new RongContext();

    public static RongContext getInstance() {
        return INSTANCE;
    }

    public RongIM.ConversationListBehaviorListener getConversationListBehaviorListener() {
        return RongIM.getConversationListBehaviorListener();
    }
}
