/* Stand-in for the Tencent IM SDK (in-process chat service; see README). */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's own bridge from the ext packages to the state that TIMManager keeps.
 */
public class TIMStandIn {

    /** The replacement server hands over the people that its data holds when it starts or resets. */
    public static void reset(Map<String, String[]> people) {
        TIMManager.getInstance().reset(people);
    }

    public static List<TIMGroupMemberInfo> groupMembers(String groupId) {
        List<String> members = TIMManager.getInstance().members(groupId);
        if (members == null) {
            return null;
        }
        List<TIMGroupMemberInfo> result = new ArrayList<>();
        for (String member : members) {
            result.add(new TIMGroupMemberInfo(member));
        }
        return result;
    }

    public static boolean removeMember(String groupId, String member) {
        List<String> members = TIMManager.getInstance().members(groupId);
        return members != null && members.remove(member);
    }

    public static boolean silenceAll(String groupId, boolean silence) {
        if (TIMManager.getInstance().members(groupId) == null) {
            return false;
        }
        TIMManager.getInstance().silenced.put(groupId, silence);
        return true;
    }

    public static void deleteConversation(TIMConversationType type, String peer) {
        TIMManager.getInstance().deleteConversation(type, peer);
    }
}
