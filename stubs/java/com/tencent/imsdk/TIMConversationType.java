/* Stand-in for the Tencent IM SDK (in-process chat service; see README). */
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, Group
}
