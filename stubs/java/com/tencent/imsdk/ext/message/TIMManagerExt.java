/* Stand-in for the Tencent IM SDK (in-process chat service; see README). */
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMStandIn;

public class TIMManagerExt {

    private static final TIMManagerExt INSTANCE = new TIMManagerExt();

    public static TIMManagerExt getInstance() {
        return INSTANCE;
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        TIMStandIn.deleteConversation(type, peer);
        return true;
    }
}
