package com.norriria.usrcck.model;

/**
 * 替身：NorriRia 渠道 SDK 的角色数据（替代未公开发布的 com.norriria.usrcck 渠道库中的同名类）。
 * HaoWaiYouSDKPlugin 上报角色和支付时填写它；NorriRiaManager 替身保存最近一次上报。
 */
public class GameRoleData {
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String roleBalance;
    private String partyRoleId;
    private String rolePower;
    private String vipLevel;
    private String roleGender;
    private String partyName;
    private String professionId;
    private String profession;
    private String friendList;
    private String eventName;

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleBalance(String roleBalance) {
        this.roleBalance = roleBalance;
    }

    public void setPartyRoleId(String partyRoleId) {
        this.partyRoleId = partyRoleId;
    }

    public void setRolePower(String rolePower) {
        this.rolePower = rolePower;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setRoleGender(String roleGender) {
        this.roleGender = roleGender;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setFriendList(String friendList) {
        this.friendList = friendList;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
