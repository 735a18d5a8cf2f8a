/* Stand-in for the Tencent IM SDK (in-process chat service; see README). */
package com.tencent.imsdk.ext.group;

public class TIMGroupMemberResult {
    private final String user;
    private final long result;

    TIMGroupMemberResult(String user, long result) {
        this.user = user;
        this.result = result;
    }

    public String getUser() {
        return user;
    }

    /** 1 when the member was removed, 0 when it was not a member. */
    public long getResult() {
        return result;
    }
}
