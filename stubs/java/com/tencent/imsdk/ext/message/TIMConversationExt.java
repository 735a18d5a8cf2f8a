/* Stand-in for the Tencent IM SDK (in-process chat service; see README). */
package com.tencent.imsdk.ext.message;

public class TIMConversationExt {
}
