package com.quicksdk.apiadapter.banmayouxi;

import com.quicksdk.entity.GameRoleInfo;

/**
 * 保存游戏最近一次交来的角色信息（setGameRoleInfo 和支付时），支付时从这里读取区服和角色。
 */
public class CheckGameRoleInfo {
    private static GameRoleInfo gameRoleInfo;

    public static void setGameRoleInfo(GameRoleInfo roleInfo) {
        if (roleInfo != null) {
            gameRoleInfo = roleInfo;
        }
    }

    public static String getServerID() {
        return gameRoleInfo == null ? "" : gameRoleInfo.getServerID();
    }

    public static String getServerName() {
        return gameRoleInfo == null ? "" : gameRoleInfo.getServerName();
    }

    public static String getGameRoleID() {
        return gameRoleInfo == null ? "" : gameRoleInfo.getGameRoleID();
    }

    public static String getGameRoleName() {
        return gameRoleInfo == null ? "" : gameRoleInfo.getGameRoleName();
    }

    public static String getGameRoleLevel() {
        return gameRoleInfo == null ? "" : gameRoleInfo.getGameRoleLevel();
    }
}
