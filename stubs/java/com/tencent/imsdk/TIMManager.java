/* Stand-in for the Tencent IM SDK (in-process chat service; see README). */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the whole chat service in memory: the logged-in user, profiles, groups with their
 * members, and the messages of every conversation, which it hands to the message listeners.
 */
public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    private String loginUser = "";
    private final Map<String, TIMUserProfile> profiles = new HashMap<>();
    private final Map<String, List<String>> groups = new HashMap<>();
    final Map<String, Boolean> silenced = new HashMap<>();
    private final Map<String, List<TIMMessage>> messages = new LinkedHashMap<>();
    private final List<TIMMessageListener> listeners = new ArrayList<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Used by the TUIKit stand-in's login. */
    public void login(String identifier) {
        loginUser = identifier;
        getProfile(identifier);
    }

    public String getLoginUser() {
        return loginUser;
    }

    /**
     * Only the signed-in name is cleared, and the callback runs before return, unlike the SDK,
     * which answers asynchronously. Profiles, groups and stored messages stay for the next login.
     */
    public void logout(TIMCallBack callBack) {
        loginUser = "";
        callBack.onSuccess();
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    public TIMUserProfile getProfile(String identifier) {
        TIMUserProfile profile = profiles.get(identifier);
        if (profile == null) {
            profile = new TIMUserProfile(identifier);
            profiles.put(identifier, profile);
        }
        return profile;
    }

    private static String key(TIMConversationType type, String a, String b) {
        if (type == TIMConversationType.Group) {
            return "Group:" + b;
        }
        return a.compareTo(b) < 0 ? "C2C:" + a + ":" + b : "C2C:" + b + ":" + a;
    }

    /** Drops every sign-in, group and message; the service then knows these people: id → nickname, avatar. */
    void reset(Map<String, String[]> people) {
        loginUser = "";
        profiles.clear();
        groups.clear();
        silenced.clear();
        messages.clear();
        for (Map.Entry<String, String[]> person : people.entrySet()) {
            TIMUserProfile profile = getProfile(person.getKey());
            profile.nickName = person.getValue()[0];
            profile.faceUrl = person.getValue()[1];
        }
    }

    void deliver(TIMMessage msg) {
        TIMConversation conversation = msg.getConversation();
        String key = key(conversation.getType(), msg.getSender(), conversation.getPeer());
        List<TIMMessage> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key, list);
        }
        list.add(msg);
        // Each listener's return value is ignored, so every listener sees each message, unlike the
        // SDK, where returning true stops the chain of listeners.
        for (TIMMessageListener listener : new ArrayList<>(listeners)) {
            listener.onNewMessages(Collections.singletonList(msg));
        }
    }

    /** The messages of the logged-in user's conversation with peer, oldest first. */
    public List<TIMMessage> getMessages(TIMConversationType type, String peer) {
        List<TIMMessage> list = messages.get(key(type, loginUser, peer));
        return list == null ? new ArrayList<TIMMessage>() : new ArrayList<>(list);
    }

    /** The logged-in user's conversations that hold messages: one conversation a peer. */
    public List<TIMConversation> getConversations() {
        List<TIMConversation> result = new ArrayList<>();
        for (Map.Entry<String, List<TIMMessage>> entry : messages.entrySet()) {
            String[] parts = entry.getKey().split(":");
            if (entry.getValue().isEmpty()) {
                continue;
            }
            if (parts[0].equals("Group")) {
                if (isMember(parts[1], loginUser)) {
                    result.add(new TIMConversation(TIMConversationType.Group, parts[1]));
                }
            } else if (parts[1].equals(loginUser) || parts[2].equals(loginUser)) {
                result.add(new TIMConversation(TIMConversationType.C2C, parts[1].equals(loginUser) ? parts[2] : parts[1]));
            }
        }
        return result;
    }

    void deleteConversation(TIMConversationType type, String peer) {
        messages.remove(key(type, loginUser, peer));
    }

    List<String> members(String groupId) {
        return groups.get(groupId);
    }

    boolean isMember(String groupId, String user) {
        List<String> members = groups.get(groupId);
        return members != null && members.contains(user);
    }

    /** While the group is muted, only its owner speaks. */
    boolean isSilenced(String groupId, String user) {
        return Boolean.TRUE.equals(silenced.get(groupId)) && !groups.get(groupId).get(0).equals(user);
    }

    void createGroup(String groupId) {
        List<String> members = new ArrayList<>();
        members.add(loginUser);
        groups.put(groupId, members);
    }

    void deleteGroup(String groupId) {
        groups.remove(groupId);
        silenced.remove(groupId);
        messages.remove(key(TIMConversationType.Group, loginUser, groupId));
    }
}
