package com.tellerel.sdk2.beans;

import java.util.ArrayList;
import java.util.List;

public final class BallInitBean {
    /**
     * The list is final and starts empty, so callers can iterate it without a null check. bubble
     * has no default and stays null until it is set.
     */
    public final List<Menu> menu = new ArrayList<Menu>();
    //消息气泡全部配置。
    public Bubble bubble;

    public static final class Menu {
        //菜单项唯一标识
        public String id = "";
        //菜单项显示的名称
        public String name = "";
        //菜单项图标地址
        public String icon = "";
        //跳转类型，webview webview类型，弹出内嵌Webview形式跳转。 browser 浏览器，调起系统默认浏览器形式跳转。 app 应用内按钮用于拉起app，如应用宝，pp助手等； app_splash 应用外部按钮，用于个推等地址拉起app
        public String type = "";
        //跳转目标值，可为链接或json数据
        public String type_val = "";

        /**
         * Local drawable resource id. 0 means no local icon, because Android never hands out 0 as
         * a resource id.
         */
        public int iconRes=0;
    }
    public static final class Bubble {
        //消息气泡id
        public String id;
        //消息气泡显示内容
        public String bubble_title;
        //U 控制可消息气泡隔多少时间显示一次，单位（分钟），为0表示只显示一次
        public String bubble_frequency;
        public String jump_url;
        public String content_type;
    }
}
