/*
 * Wraps the IM SDK for one live-room group chat: it logs in on demand, creates, joins, quits or
 * deletes the group, sends JSON-encoded text messages into it and turns incoming group messages
 * into ChatRoomListener callbacks. Joining or creating stores the room id in mRoomId and the group
 * conversation in mGroupConversation. Every send goes through that conversation and is dropped
 * while it is null. Once mRoomId is set, incoming group messages from any other room are
 * discarded. setMessageListener must run before messages can arrive, because it both stores the
 * listener and registers this object with the SDK; the callbacks of quitGroup and deleteGroup
 * clear the listener again, so it has to be set for the next room.
 */
package com.lc.kaozhengtong.live.manger;

import android.text.TextUtils;

import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.live.Constants;
import com.lc.kaozhengtong.live.bean.GiftSenderBean;
import com.lc.kaozhengtong.live.bean.SimpleUserInfo;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMGroupSystemElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class IMManager implements TIMMessageListener {
    public static final String TAG = IMManager.class.getSimpleName();

    /**
     * 聊天室管理单例
     */
    public static IMManager getInstance() {
        // Refreshes the static user id from preferences on every call, so self-message filtering
        // follows the account stored when getInstance was last called; the instance itself is
        // built once, lazily, by the holder class on first access.
        mUserId = BaseApplication.mPreferences.getUserId();
        return ChatRoomManagerHolder.instance;
    }

    private static class ChatRoomManagerHolder {
        private static IMManager instance = new IMManager();
    }

    /**
     * 回调接口
     */
    public interface ChatRoomListener {
        /**
         * errCode is 0 for a successful send, the SDK error code for a failure, and
         * Constants.THE_USER_HAS_EXIT_GROUP for an exit message either way; msg is null on failure
         * and param echoes the sent text.
         */
        void onSendMsgCallback(int errCode, TIMMessage msg, String param);
        void onGetGroupMembersList(int code, List<TIMUserProfile> list);
        /**
         * cmd is one of the Constants.IM_CMD_* values; userInfo is null for the kick command from
         * a custom text message, and giftSenderBean is non-null only for gift commands.
         */
        void onReceiveMsg(int cmd, SimpleUserInfo userInfo, String param, GiftSenderBean giftSenderBean);
        /**
         * code 0 with the room id as msg means joined or created; other codes come from the SDK,
         * or are Constants.NO_LOGIN_CACHE when login fails.
         */
        void onJoinGroupCallback(int code, String msg);
        void onGroupDelete();
        void checkSelf(boolean checkSelf);
    }

    /**
     * Static because getInstance reassigns it from preferences; each incoming sender is compared
     * with it to skip self-sent messages.
     */
    private static String mUserId;

    /**
     * Room id used to filter incoming group messages, where null means no filtering; joinGroup
     * sets it before the join request, createGroup on success, and deleteGroup's callbacks clear
     * it.
     */
    private String mRoomId;
    private ChatRoomListener mChatRoomListener;

    private TIMConversation timConversation;
    private TIMConversationExt mTIMConversationExt;
    /**
     * Target of every outgoing message; while null, sendTIMMessage drops messages without invoking
     * their callbacks.
     */
    private TIMConversation mGroupConversation;

    public void setMessageListener(ChatRoomListener roomListener) {
        this.mChatRoomListener = roomListener;
        // Registers this object for every incoming message batch, which parseIMMessage then
        // filters.
        TIMManager.getInstance().addMessageListener(this);
    }

    // ------------------------发送消息------------------------------------------------------------------

    public void sendCustomMessage(String content) {
        sendMessage(Constants.IM_CMD_CUSTOM, content);
    }

    // 发送点赞消息
    public void sendPraiseMessage() {
        sendMessage(Constants.IM_CMD_PRAISE, "点赞");
    }

    // 发送礼物消息
    public void sendGiftMessage() {
        sendMessage(Constants.IM_CMD_GIFT, "礼物");
    }

    // 发送弹幕消息
    public void sendDanmuMessage(String content) {
        sendMessage(Constants.IM_CMD_DANMAKU, content);
    }

    // 发文字消息
    public void sendTextMessage(String text) {
        sendMessage(Constants.IM_CMD_PAILN_TEXT, text);
    }

    public void sendC2CMessage(String text) {
        sendMessage(Constants.IM_CMD_C2C, text);
    }

    // 发送退出消息
    public void sendExitMessage() {
        sendMessage(Constants.IM_CMD_EXIT_LIVE, "");
    }

    /**
     * Adapts the SDK result to onSendMsgCallback, replacing the code with THE_USER_HAS_EXIT_GROUP
     * for exit messages; e.g. a failed danmaku send with SDK error i reports i, while a failed or
     * successful exit send reports THE_USER_HAS_EXIT_GROUP.
     */
    private void sendMessage(int cmd, String param) {
        sendMessage(cmd, param, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                LogUtil.e("send cmd ", "error:" + s);
                if (mChatRoomListener != null) {
                    if (cmd == Constants.IM_CMD_EXIT_LIVE) {
                        mChatRoomListener.onSendMsgCallback(Constants.THE_USER_HAS_EXIT_GROUP, null, param);
                    } else {
                        mChatRoomListener.onSendMsgCallback(i, null, param);
                    }
                }
            }

            @Override
            public void onSuccess(TIMMessage msgId) {
                if (mChatRoomListener != null) {
                    if (cmd == Constants.IM_CMD_EXIT_LIVE) {
                        mChatRoomListener.onSendMsgCallback(Constants.THE_USER_HAS_EXIT_GROUP, msgId, param);
                    } else {
                        mChatRoomListener.onSendMsgCallback(0, msgId, param);
                    }
                }
            }
        });
    }

    private void sendMessage(int cmd, String param, TIMValueCallBack<TIMMessage> msgId) {

        JSONObject info = new JSONObject();
        try {

            // Payload read back by handleNormalTextMsg, where userAction selects the command; no
            // userId, headPic or level is written, so for non-zero actions receivers read those as
            // empty strings through optString.
            info.put("userAction", cmd);
            info.put("nickName", BaseApplication.mPreferences.getUserName());
            info.put("type", "直播");
            info.put("msg", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String text = info.toString();
        if (mGroupConversation != null) {
            LogUtil.e(TAG, "send cmd : " + cmd + "|" + text + "|" + mGroupConversation.toString());
        }
        // The JSON travels as a plain text element, not a custom element, which is why the
        // receiving side looks for JSON inside text messages.
        TIMMessage msg = new TIMMessage();
        TIMTextElem textElem = new TIMTextElem();
        textElem.setText(text);
        // A non-zero result from addElement aborts the send, and the callback is never called in
        // that case.
        if (msg.addElement(textElem) != 0) {
            LogUtil.i(TAG, "addElement failed");
            return;
        } else sendTIMMessage(msg, msgId);
    }

    private void sendTIMMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> msgId) {
        // Without a joined or created group the message is silently dropped.
        if (mGroupConversation != null) {
            mGroupConversation.sendMessage(msg, msgId);
        }
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        parseIMMessage(list);
        return false;
    }

    private void parseIMMessage(List<TIMMessage> list) {
        // Logs only the first message's timestamp.
        if (list.size() > 0) LogUtil.i(TAG, "parseIMMessage readMessage " + list.get(0).timestamp());
        // Walks the batch from the last index to the first, so callbacks fire in reverse list
        // order.
        for (int dataIdx = list.size() - 1; dataIdx >= 0; dataIdx--) {
            TIMMessage data = list.get(dataIdx);
            TIMConversation conversation = data.getConversation();
            TIMConversationType type = conversation.getType();
            // One-to-one messages are skipped whole; only the remaining conversation types reach
            // the element loop.
            if (type == TIMConversationType.C2C) continue;

            for (int i = 0; i < data.getElementCount(); ++i) {
                if (data.getElement(i) != null) {
                    TIMElem elem = data.getElement(i);
                    TIMElemType elemType = elem.getType();// 获取消息类型


                    String sendUserID = data.getSender();
                    // Only the synchronously returned profile is used; both callback bodies are
                    // empty.
                    TIMUserProfile profile = data.getSenderProfile(new TIMValueCallBack<TIMUserProfile>() {
                        @Override
                        public void onError(int i, String s) {
                        }

                        @Override
                        public void onSuccess(TIMUserProfile timUserProfile) {
                        }
                    });

                    // 收到自己发送的消息不处理
                    if (sendUserID.equals(mUserId) && type != TIMConversationType.C2C) {
                        LogUtil.i(TAG, "recevie a self-msg type:" + elemType.name());
                        continue;
                    }

                    // 过滤一下掉其他房间的消息
                    if (data.getConversation() != null && data.getConversation().getPeer() != null
                            && TIMConversationType.Group == data.getConversation().getType() && mRoomId != null
                            && !mRoomId.equals(data.getConversation().getPeer())) {
                        continue;
                    }

                    // After the first custom element, the remaining elements of this message are
                    // skipped.
                    if (elemType == TIMElemType.Custom) {
                        handleCustomMsg(elem, profile);
                        break;
                    }

                    if (elemType == TIMElemType.GroupSystem) {
                        // Group dissolution notifies onGroupDelete; the switch below has no case
                        // for that subtype and falls to default.
                        if (TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE == ((TIMGroupSystemElem) elem).getSubtype()) {
                            // 群组已经被解散
                            if (mChatRoomListener != null) {
                                mChatRoomListener.onGroupDelete();
                            }
                        }

                        TIMGroupSystemElem groupSystemElem = (TIMGroupSystemElem) elem;
                        // Each kick or admin notice is forwarded only when a sender profile is
                        // available, with that profile as the user info and an empty param.
                        switch (groupSystemElem.getSubtype()) {
                            case TIM_GROUP_SYSTEM_KICK_OFF_FROM_GROUP_TYPE://踢人通知
                                if (mChatRoomListener != null && profile != null)
                                    mChatRoomListener.onReceiveMsg(Constants.IM_CMD_CUSTOM,
                                            new SimpleUserInfo(profile.getIdentifier(),
                                                    profile.getNickName(),
                                                    profile.getFaceUrl()), "", null);
                                break;
                            case TIM_GROUP_SYSTEM_GRANT_ADMIN_TYPE://设置管理员通知
                                if (mChatRoomListener != null && profile != null)
                                    mChatRoomListener.onReceiveMsg(Constants.IM_CMD_SET_ADMIN,
                                            new SimpleUserInfo(profile.getIdentifier(),
                                                    profile.getNickName(),
                                                    profile.getFaceUrl()), "", null);
                                break;
                            case TIM_GROUP_SYSTEM_CANCEL_ADMIN_TYPE://取消设置管理员通知
                                if (mChatRoomListener != null && profile != null)
                                    mChatRoomListener.onReceiveMsg(Constants.IM_CMD_CANCEL_ADMIN,
                                            new SimpleUserInfo(profile.getIdentifier(),
                                                    profile.getNickName(),
                                                    profile.getFaceUrl()), "", null);
                                break;
                            default:
                                break;
                        }

                    }

                    // Text elements carry both the JSON commands sent by sendMessage and ordinary
                    // chat text.
                    if (elemType == TIMElemType.Text) {
                        handleNormalTextMsg(elem, profile);
                    }
                }
            }

        }
    }

    // 处理自定义消息
    private void handleCustomMsg(TIMElem elem, TIMUserProfile profile) {
        // Elements of Custom type that are not TIMCustomElem instances are ignored.
        if (elem instanceof TIMCustomElem) {
            TIMCustomElem e = (TIMCustomElem) elem;
            // The bytes are decoded with the platform default charset.
            String s = new String(e.getData());
            LogUtil.i(TAG, s);

            try {
                JSONObject jsonObject = new JSONObject(s);
                String type = jsonObject.optString("type");
                // Only these two type values are acted on; any other type, or a payload that is
                // not a JSON object, produces no callback.
                if (type.equals("thumb up")) {
                    if (mChatRoomListener != null)
                        mChatRoomListener.onReceiveMsg(Constants.IM_CMD_PRAISE, new SimpleUserInfo(profile.getIdentifier(), profile.getNickName(), profile.getFaceUrl()), "", null);
                } else if (type.equals("Gift giving")) {

                    String uid = jsonObject.optString("uid");
                    String nickname = jsonObject.optString("nickname");
                    String id = jsonObject.optString("id");
                    String name = jsonObject.optString("name");
                    String money = jsonObject.optString("money");
                    String convImg = jsonObject.optString("convImg");
                    String num = jsonObject.optString("num");
                    String jiaurl = jsonObject.optString("jiaurl");
                    GiftSenderBean giftSenderBean = new GiftSenderBean();

                    if (mChatRoomListener != null)
                        mChatRoomListener.onReceiveMsg(Constants.IM_CMD_GIFT,
                                new SimpleUserInfo(profile.getIdentifier(), profile.getNickName(), profile.getFaceUrl()),
                                "", giftSenderBean);
                }


            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    // 处理群消息
    private void handleNormalTextMsg(TIMElem elem, TIMUserProfile profile) {
        // Without a listener nothing is parsed.
        if (mChatRoomListener == null) return;
        TIMTextElem textElem = (TIMTextElem) elem;
        String content = textElem.getText();

        // Text without a brace is ignored entirely; with one, JSONTokener decides whether it is a
        // command or plain chat.
        if (content.contains("{")) {
            JSONObject jsonObject;
            try {
                LogUtil.e(TAG, "custom msg  " + content);
                // 将json字符串转换成jsonObject
                JSONTokener jsonParser = new JSONTokener(content);
                // nextValue returns a JSONObject only when the text starts with a brace; for "hi
                // {x}" it returns the string "hi", the cast throws ClassCastException and the
                // catch below treats the whole text as plain chat, while malformed JSON such as
                // "{oops" throws JSONException and is only logged.
                jsonObject = (JSONObject) jsonParser.nextValue();

                // A missing or non-numeric userAction yields 0, which is treated as a chat line
                // whose sender identity comes from the IM profile rather than the JSON.
                int userAction = jsonObject.optInt("userAction");
                if (userAction == 0) {
                    String customText = jsonObject.optString("msg");
                    String level = jsonObject.optString("level");
                    String userId = profile.getIdentifier();
                    String nickName = profile.getNickName();
                    String headPic = profile.getFaceUrl();
                    if (TextUtils.isEmpty(nickName)) nickName = "";
                    // The same text is delivered three times, once per command, with the JSON
                    // level attached.
                    mChatRoomListener.onReceiveMsg(Constants.IM_CMD_PAILN_TEXT, new SimpleUserInfo(userId, nickName, headPic, level), customText, null);
                    mChatRoomListener.onReceiveMsg(Constants.IM_CMD_DANMAKU, new SimpleUserInfo(userId, nickName, headPic, level), customText, null);
                    mChatRoomListener.onReceiveMsg(Constants.IM_CMD_C2C, new SimpleUserInfo(userId, nickName, headPic, level), customText, null);
                } else {
                    // For non-zero actions the identity fields come from the JSON itself, empty
                    // when absent.
                    String userId = jsonObject.optString("userId");
                    String nickName = jsonObject.optString("nickName");
                    if (TextUtils.isEmpty(nickName)) nickName = "";
                    String headPic = jsonObject.optString("headPic");
                    String level = jsonObject.optString("level");
                    // 广播推送消息
                    if (userAction == Constants.IM_CMD_C2C) {
                        // get throws JSONException when msg is missing, ending processing with a
                        // log; a non-string msg throws ClassCastException and falls back to
                        // plain-text delivery of the raw JSON.
                        String sysMsg = (String) jsonObject.get("msg");
                        if (mChatRoomListener != null) {
                            mChatRoomListener.onReceiveMsg(Constants.IM_CMD_C2C, new SimpleUserInfo(userId, nickName, headPic, level), sysMsg, null);
                        }
                    } else {
                        switch (userAction) {
                            case Constants.IM_CMD_PAILN_TEXT://文本消息
                            case Constants.IM_CMD_DANMAKU://弹幕消息
                                String customText = (String) jsonObject.get("msg");
                                if (mChatRoomListener != null)
                                    mChatRoomListener.onReceiveMsg(userAction, new SimpleUserInfo(userId, nickName, headPic, level), customText, null);
                                break;
                            case Constants.IM_CMD_ENTER_LIVE://加入房间
                            case Constants.IM_CMD_EXIT_LIVE://退出房间
                            case Constants.IM_CMD_PRAISE://点赞
                                if (mChatRoomListener != null)
                                    mChatRoomListener.onReceiveMsg(userAction, new SimpleUserInfo(userId, nickName, headPic), "", null);
                                break;
                            case Constants.IM_CMD_GIFT:
                                String giftImage = jsonObject.optString("giftImage");
                                String giftName = jsonObject.optString("giftName");
                                String giftId = jsonObject.optString("giftId");
                                String giftMoney = jsonObject.optString("giftMoney");
                                String num = jsonObject.optString("num");
                                String jiaurl = jsonObject.optString("jiaurl");
                                GiftSenderBean giftSenderBean = new GiftSenderBean();

                                if (mChatRoomListener != null)
                                    mChatRoomListener.onReceiveMsg(userAction, new SimpleUserInfo(userId, nickName, headPic), "", giftSenderBean);
                                break;
                            case Constants.IM_CMD_CUSTOM://自定义消息
                                String customMsg = jsonObject.optString("msg");
                                // msg must itself hold a JSON object string; otherwise
                                // JSONException ends processing.
                                JSONObject ob = new JSONObject(customMsg);
                                // 这里判断是否禁言 是否踢人
                                String type = ob.optString("type");

                                String userid = ob.optString("userid");
                                // Commands addressed to another user end the method here.
                                if (userid.equals(BaseApplication.mPreferences.getUserId())) {
                                } else return;

                                if (type.equals("禁言")) {

                                } else if (type.equals("解除禁言")) {

                                } else if (type.equals("踢人")) {
                                    // Only the kick type triggers a callback, with every argument
                                    // but the command null.
                                    mChatRoomListener.onReceiveMsg(userAction, null, null, null);
                                }
                        }
                    }
                }
            } catch (ClassCastException e) {
                // Reached when the text was not a JSON object; identity comes from the sender
                // profile and the raw text is delivered as plain text, danmaku and C2C without a
                // level.
                String userId = profile.getIdentifier();
                String nickName = profile.getNickName();
                String headPic = profile.getFaceUrl();
                if (TextUtils.isEmpty(nickName)) nickName = "";
                mChatRoomListener.onReceiveMsg(Constants.IM_CMD_PAILN_TEXT, new SimpleUserInfo(userId, nickName, headPic), textElem.getText(), null);
                mChatRoomListener.onReceiveMsg(Constants.IM_CMD_DANMAKU, new SimpleUserInfo(userId, nickName, headPic), textElem.getText(), null);
                mChatRoomListener.onReceiveMsg(Constants.IM_CMD_C2C, new SimpleUserInfo(userId, nickName, headPic), textElem.getText(), null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查IM初始化状态
     */
    public void checkLoginState(IMLoginManager.LoginCallback callback) {
        IMLoginManager instance = IMLoginManager.getInstance();
        // An empty login user means not logged in: the callback is stored on IMLoginManager and
        // loginIM is started; otherwise onSuccess runs synchronously, before this method returns.
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            LogUtil.i(TAG, "当前处于未登录状态");
            // 登录
            instance.setLoginCallback(callback);
            String userId = BaseApplication.mPreferences.getUserId();
            String sig = BaseApplication.mPreferences.getUserSig();
            instance.loginIM();
        } else {
            if (callback != null) {
                callback.onSuccess();
                LogUtil.i(TAG, "当前处于登录状态");
            }
        }
    }


    // ------------------------------------------------------------------房间通讯协议

    /**
     * 创建群组
     */
    public void createGroup(String title, String id) {
        checkLoginState(new IMLoginManager.LoginCallback() {
            @Override
            public void onSuccess() {
                // Both outcomes remove the login callback stored by checkLoginState before doing
                // anything else.
                IMLoginManager.getInstance().removeLoginCallback();
                // The group is created with type "ChatRoom", the given title and the caller-chosen
                // id.
                TIMGroupManager.CreateGroupParam param = new TIMGroupManager.CreateGroupParam("ChatRoom", title);
                param.setGroupId(id);
                // 创建群组成功后，用户相当于已经成功加入群组，这时可以在回调中处理聊天逻辑
                TIMGroupManager.getInstance().createGroup(param, new TIMValueCallBack<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        LogUtil.e(TAG, "create av group failed. code: " + code + " errmsg: " + msg);
                        // If the user is already a member and a listener is set, the conversation
                        // is still opened so sends work; mRoomId keeps its earlier value in this
                        // case.
                        if (mChatRoomListener != null && code == Constants.THE_USER_HAS_BEEN_GROUP_MEMBER) {
                            mGroupConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, id);
                        }
                        if (mChatRoomListener != null) {
                            mChatRoomListener.onJoinGroupCallback(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(String roomId) {
                        LogUtil.e(TAG, "create av group succ, groupId:" + roomId);
                        // On success both the filter room id and the send target point at the new
                        // group before the listener hears code 0.
                        mRoomId = roomId;
                        mGroupConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, roomId);
                        if (mChatRoomListener != null) {
                            mChatRoomListener.onJoinGroupCallback(0, roomId);
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                IMLoginManager.getInstance().removeLoginCallback();
                if (mChatRoomListener != null) {
                    mChatRoomListener.onJoinGroupCallback(Constants.NO_LOGIN_CACHE, "no login cache, user has been kicked out");
                }
            }
        });
    }

    /**
     * 删除群组
     */
    public void deleteGroup() {
        // The exit notice is sent first, even when mRoomId is null and nothing else happens.
        sendExitMessage();
        if (mRoomId == null) {
            return;
        }
        // Removes the local conversation, then asks the server to delete the group; either outcome
        // clears mRoomId and the listener, while mGroupConversation stays set.
        TIMManagerExt.getInstance().deleteConversation(TIMConversationType.Group, mRoomId);
        TIMGroupManager.getInstance().deleteGroup(mRoomId, new TIMCallBack() {
            @Override
            public void onError(int code, String msg) {
                LogUtil.e(TAG, "delete av group failed. code: " + code + " errmsg: " + msg);

                mRoomId = null;
                mChatRoomListener = null;
            }

            @Override
            public void onSuccess() {
                LogUtil.e(TAG, "delete av group succ. groupid: " + mRoomId);

                mRoomId = null;
                mChatRoomListener = null;
            }
        });
    }


    /**
     * 登录到指定群组
     */
    public void joinGroup(String roomId) {
        checkLoginState(new IMLoginManager.LoginCallback() {
            @Override
            public void onSuccess() {
                IMLoginManager.getInstance().removeLoginCallback();
                // mRoomId is set before the join request, so the room filter already applies even
                // if the join fails.
                mRoomId = roomId;
                TIMGroupManager.getInstance().applyJoinGroup(mRoomId,
                        "", new TIMCallBack() {
                            @Override
                            public void onError(int code, String msg) {
                                LogUtil.e(TAG, "用户加入tx群组失败" + "joingroup failed, code:" + code + ",msg:" + msg);

                                // 10013 表示已经在群内
                                if (code == Constants.THE_USER_HAS_BEEN_GROUP_MEMBER) {
                                    // Already being a member still opens the conversation, so
                                    // sending works although the listener receives the error code.
                                    mGroupConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mRoomId);
                                }

                                if (mChatRoomListener != null) {
                                    mChatRoomListener.onJoinGroupCallback(code, msg);
                                } else {
                                    LogUtil.e(TAG, "mPlayerListener not init");
                                }
                            }

                            @Override
                            public void onSuccess() {
                                LogUtil.e(TAG, "用户加入tx群组成功" + "joingroup success, groupid:" + roomId);
                                // The conversation must be set before sendMessage, otherwise
                                // sendTIMMessage would drop the enter notice.
                                mGroupConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, roomId);
                                sendMessage(Constants.IM_CMD_ENTER_LIVE, "进入直播间");// 发送入群消息
                                if (mChatRoomListener != null) {
                                    mChatRoomListener.onJoinGroupCallback(0, roomId);
                                } else {
                                    LogUtil.e(TAG, "mPlayerListener not init");
                                }
                            }
                        });
            }

            @Override
            public void onFailure(int code, String msg) {
                IMLoginManager.getInstance().removeLoginCallback();
                if (mChatRoomListener != null) {
                    mChatRoomListener.onJoinGroupCallback(Constants.NO_LOGIN_CACHE, "no login cache, user has been kicked out");
                }
            }
        });
    }

    /**
     * 退出群组
     */
    public void quitGroup(String roomid) {
        // The exit notice goes out before quitting; both results clear the listener and the send
        // target but leave mRoomId.
        sendExitMessage();
        TIMGroupManager.getInstance().quitGroup(roomid, new TIMCallBack() {
            @Override
            public void onError(int code, String msg) {
                LogUtil.e(TAG, "quitGroup failed, code:" + code + ",msg:" + msg);
                mChatRoomListener = null;
                mGroupConversation = null;
            }

            @Override
            public void onSuccess() {
                LogUtil.e(TAG, "quitGroup success, groupid:" + roomid);
                mChatRoomListener = null;
                mGroupConversation = null;
            }
        });
    }

    /**
     * 清除消息回调
     */
    public void removeMsgListener() {
        mChatRoomListener = null;
        TIMManager.getInstance().removeMessageListener(this);
        // Deletes the local conversation for the current room; mRoomId itself is not cleared.
        TIMManagerExt.getInstance().deleteConversation(TIMConversationType.Group, mRoomId);
    }


    /**
     * 获取群成员列表
     */
    public void getGroupMember(String roomid) {
        List<String> groupList = new ArrayList<>();
        // Two-step lookup: member ids first, then their profiles; a failure of the first step
        // reports nothing.
        TIMGroupManagerExt.getInstance().getGroupMembers(roomid, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> list) {
                for (TIMGroupMemberInfo timGroupMemberInfo : list) {
                    groupList.add(timGroupMemberInfo.getUser());
                    if (timGroupMemberInfo.getUser().equals(BaseApplication.mPreferences.getUserId())) {

                    }
                }
                // An empty member list reports GETUSEDATAERROR with null; a failed profile lookup
                // is only logged.
                if (groupList.size() > 0) {
                    TIMFriendshipManager.getInstance().getUsersProfile(groupList, false, new TIMValueCallBack<List<TIMUserProfile>>() {
                        @Override
                        public void onError(int i, String s) {
                            LogUtil.e(TAG, "getUsersProfile null");
                        }

                        @Override
                        public void onSuccess(List<TIMUserProfile> list) {
                            if (list != null && mChatRoomListener != null) {
                                mChatRoomListener.onGetGroupMembersList(Constants.GETUSEDATA, list);
                            }
                        }
                    });
                } else {
                    // 没有群成员
                    if (mChatRoomListener != null) {
                        mChatRoomListener.onGetGroupMembersList(Constants.GETUSEDATAERROR, null);
                    }
                }
            }
        });
    }


    public void getGroupInfo(String roomid, TIMValueCallBack callBack) {
        List<String> groupList = new ArrayList<>();
        groupList.add(roomid);
    }
}
