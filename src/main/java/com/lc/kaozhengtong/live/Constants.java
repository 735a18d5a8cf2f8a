package com.lc.kaozhengtong.live;

/**
 * Shared constants for the live module. The IM_CMD_* codes (0x01 to 0x0A) are compared against
 * ChatEntity.getType() in LiveChatMsgAdapter, so each must stay unique. LIVE_STATUS_ONLINE is 1
 * and LIVE_STATUS_OFFLINE is 0.
 */
public class Constants {
    public static final int NO_LOGIN_CACHE = 0x4F1;
    /**
     * The two permission request codes must differ so their results can be told apart.
     */
    public static final int LOCATION_PERMISSION_REQ_CODE = 1;
    public static final int WRITE_PERMISSION_REQ_CODE = 2;
    public final static String GROUP_ID = "group_id";
    public final static String LIVE_ID = "live_id";
    public final static String EXIT_APP = "EXIT_APP";

    //IM SDK 应用配置
    public final static int IM_SDK_APP_ID = 0; // placeholder: IM SDK app id
    /**
     * IM_SDK_APP_ID is the value IMBuilder.init hands to TUIKit.init.
     */
    public final static int IM_SDK_ACCOUNT_TYPE = 0; // placeholder: IM SDK account type

    //引用到自己的群组ID
    public static final int GROUP_ID_HAS_BE_USED_BY_YOURSELF = 10025;

    public static final int GETUSEDATA = 10010;
    public static final int GETUSEDATAERROR = 10011;

    //退出群组的用户
    public static final int THE_USER_HAS_EXIT_GROUP = 10012;

    //用户已经是群成员
    public static final int THE_USER_HAS_BEEN_GROUP_MEMBER = 10013;


    /*自定义社 IM 操作命令*/
    //IM 群组文本信息
    public static final int IM_CMD_PAILN_TEXT = 0x01;

    //IM 进入直播通知
    public static final int IM_CMD_ENTER_LIVE = 0x02;

    //IM 退出直播通知
    public static final int IM_CMD_EXIT_LIVE = 0x03;

    //IM 点赞通知
    public static final int IM_CMD_PRAISE = 0x04;

    //IM 弹幕通知
    public static final int IM_CMD_DANMAKU = 0x05;

    //IM 礼物通知
    public static final int IM_CMD_GIFT = 0x06;

    //IM 自定义消息
    public static final int IM_CMD_CUSTOM = 0x07;

    //IM 设置管理员
    public static final int IM_CMD_SET_ADMIN = 0x08;

    //IM 撤銷管理員
    public static final int IM_CMD_CANCEL_ADMIN = 0X09;

    //IM C2C 消息
    public static final int IM_CMD_C2C = 0x0A;

    //直播在线
    public static final int LIVE_STATUS_ONLINE = 1;
    //直播不在线
    public static final int LIVE_STATUS_OFFLINE = 0;
}
