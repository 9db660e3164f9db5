package com.obtatec.cloudpos.data;

import android.view.KeyEvent;

/**
 * 系统相关配置需要设置的系统常量类
 */
public class SystemConstant {

    /**
     * 系统休眠,系统唤醒使用类型，包括MSR，IC，按键
     */
    public static class WakeUpSrcKey {
        /**
         * IC卡触发休眠从唤醒的宏定义
         */
        public static final int SYSTEM_WAKEUP_IC = 0x01;
        /**
         * 磁卡触发休眠从唤醒的宏定义
         */
        public static final int SYSTEM_WAKEUP_MSR = 0x02;
        /**
         * 放置任意键从触发休眠从唤醒的宏定义
         */
        public static final int SYSTEM_WAKEUP_KEY_DIGIT = 0x04;
        /**
         * UP键触发休眠从唤醒的宏定义
         */
        public static final int SYSTEM_WAKEUP_KEY_UP = 0x40;
        /**
         * DOWN键触发休眠从唤醒的宏定义
         */
        public static final int SYSTEM_WAKEUP_KEY_DOWN = 0x80;
        /**
         * RETURN键触发休眠从唤醒的宏定义
         */
        public static final int SYSTEM_WAKEUP_KEY_CANCEL = 0x100;
        /**
         * CLEAR键触发休眠从唤醒的宏定义
         */
        public static final int SYSTEM_WAKEUP_KEY_CLEAR = 0x200;
        /**
         * ENTER键触发休眠从唤醒的宏定义
         */
        public static final int SYSTEM_WAKEUP_KEY_ENTER = 0x400;
        /**
         * 放所有键触发休眠从唤醒的宏定义
         */
        public static final int SYSTEM_WAKEUP_KEY_ALL_KEY = 0x7c4;
    }

    /**
     * 系统导航按键
     */

    public static class NavigationButton {
        /**
         * 菜单键
         */
        public final static int MENU_BUTTON = KeyEvent.KEYCODE_MENU;
        /**
         * 主界面键
         */
        public final static int HOME_BUTTON = KeyEvent.KEYCODE_HOME;
        /**
         * 返回键
         */
        public final static int BACK_BUTTON = KeyEvent.KEYCODE_BACK;
    }

    /**
     * Day Dream mode
     * 用于设置屏幕保护
     */
    public static class DayDreamMode {
        /**
         * 坞站
         */
        public static final int DOCK = 0;
        /**
         * 休眠
         */
        public static final int SLEEP = 1;
        /**
         * 充电时
         */
        public static final int WHILE_CHARGING = 2;
        /**
         * 从不
         */
        public static final int NEVER = 3;
        /**
         * 始终
         */
        public static final int ALWAYS = 4;
    }

    /**系统屏幕设置锁屏模式*/
    public static class ScreenLockType {
        /**
         * 无
         */
        public static final int NONE = 0;
        /**
         * 滑动
         */
        public static final int SWIPE = 1;
        /**
         * 图案
         */
        public static final int PATTERN = 2;
        /**
         * 个人识别码(PIN)
         */
        public static final int PIN = 3;
        /**
         * 密码
         */
        public static final int PASSWORD = 4;
    }

    /**
     * 值说明：
     * 1--绑定，2--usb绑定，3--wifi热点，4--设置wifi热点，5--蓝牙共享
     */
    public static class TetheringOption {
        /**
         * 绑定
         */
        public static final byte TETHER = 1;
        /**
         * usb绑定
         */
        public static final byte USB = 2;
        /**
         * wifi热点
         */
        public static final byte WIFI = 3;
        /**
         * 设置wifi热点
         */
        public static final byte SET_WIFI = 4;
        /**
         * 蓝牙共享
         */
        public static final byte BLUETOOTH = 5;

    }

    /**
     * 系统下拉菜单快捷设置按钮
     */
    public static class SystemConfigurationMenu {
        /**
         * 位置
         */
        public static final int LOCATION = 0x1;
        /**
         * 飞行模式
         */
        public static final int AIRPORT = 0x2;
        /**
         * 位置飞行模式
         */
        public static final int LOCATION_AND_AIRPORT = 0x3;
        /**
         * wifi
         */
        public static final int WIFI = 0x4;
        /**
         * 蓝牙
         */
        public static final int BLUETOOTH = 0x5;
        /**
         * 设置
         */
        public static final int SETTINGS = 0x6;
        /**
         * 便携式网络(移动网络)
         */
        public static final int MOBILE_DATA = 0x7;
        /**
         * 热点
         */
        public static final int HOTSPOT = 0x8;
        /**
         * cast
         */
        public static final int CAST = 0x9;
        /**
         * 手电筒
         */
        public static final int FLASHLIGHT = 0xa;
        /**
         * 夜光灯
         */
        public static final int NIGHT_LIGHT = 0xb;
        /**
         * 勿扰
         */
        public static final int DO_NOT_DISTURB = 0xc;
        /**
         * 数据节省器
         */
        public static final int DATA_SAVER = 0xd;
        /**
         * 媒体声音调节
         */
        public static final int MEDIA_VOLUME_BAR = 0xe;
        /**
         * 通知
         */
        public static final int NOTIFICATIONS = 0x13;
        /**
         * 通知设置
         */
        public static final int SETTINGS_NOTIFICATIONS = 0x14;
        /**
         * 静默
         */
        public static final int SILENT = 0x15;
        /**
         * 管理
         */
        public static final int MANAGE = 0x16;

    }


}
