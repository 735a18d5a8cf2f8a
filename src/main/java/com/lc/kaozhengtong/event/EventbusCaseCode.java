package com.lc.kaozhengtong.event;

/**
 * @describe：
 * EventBus 发送指令 使用的乱值 之间不能重复
 */
public class EventbusCaseCode {

    /**
     * 乱值码
     */
    public static final class EventCode {
        //支付成功标识
        public static final int PAY_SUCCESS = 4338019;

        //支付失败标识
        public static final int PAY_FAILD = 4756553;

        //登录成功标识
        public static final int LOGIN_SUCCESS = 4756560;

        //登录失败标识
        public static final int LOGIN_FAIL = 4756561;

        //开始学习标识
        public static final int STUDY = 4756562;

        //更改用户名标识
        public static final int UPDATE_USERNAME = 1458707;
    }
}
