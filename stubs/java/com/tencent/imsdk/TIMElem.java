/* Stand-in for the Tencent IM SDK (in-process chat service; see README). */
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
