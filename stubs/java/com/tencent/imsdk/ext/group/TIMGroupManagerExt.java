/* Stand-in for the Tencent IM SDK (in-process chat service; see README). */
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMStandIn;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupManagerExt {

    private static final TIMGroupManagerExt INSTANCE = new TIMGroupManagerExt();

    public static TIMGroupManagerExt getInstance() {
        return INSTANCE;
    }

    public static class DeleteMemberParam {
        final String groupId;
        final List<String> members;

        public DeleteMemberParam(String groupId, List<String> members) {
            this.groupId = groupId;
            this.members = members;
        }
    }

    public static class ModifyGroupInfoParam {
        final String groupId;
        boolean silenceAll;

        public ModifyGroupInfoParam(String groupId) {
            this.groupId = groupId;
        }

        public void setSilenceAll(boolean silenceAll) {
            this.silenceAll = silenceAll;
        }
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        List<TIMGroupMemberInfo> members = TIMStandIn.groupMembers(groupId);
        if (members == null) {
            callBack.onError(10010, "group not found");
        } else {
            callBack.onSuccess(members);
        }
    }

    /**
     * Neither rights nor the group's existence are checked. Each listed id gets status 1 if it was
     * removed and 0 if not, then success follows, unlike the SDK, which fails for a missing group.
     */
    public void deleteGroupMember(DeleteMemberParam param, TIMValueCallBack<List<TIMGroupMemberResult>> callBack) {
        List<TIMGroupMemberResult> results = new ArrayList<>();
        for (String member : param.members) {
            results.add(new TIMGroupMemberResult(member, TIMStandIn.removeMember(param.groupId, member) ? 1 : 0));
        }
        callBack.onSuccess(results);
    }

    public void modifyGroupInfo(ModifyGroupInfoParam param, TIMCallBack callBack) {
        if (TIMStandIn.silenceAll(param.groupId, param.silenceAll)) {
            callBack.onSuccess();
        } else {
            callBack.onError(10010, "group not found");
        }
    }
}
