package com.tellerel.sdk2.beans;

import java.util.List;

/**
 * 本地保存的账号列表（SPUtils.KYZH_MEMBER）
 */
public class MemberUserBean {
    private List<MemberUser> memberUserBeans;

    public List<MemberUser> getMemberUserBeans() {
        return memberUserBeans;
    }

    public void setMemberUserBeans(List<MemberUser> memberUserBeans) {
        this.memberUserBeans = memberUserBeans;
    }

    public static class MemberUser {
        private String name;
        private String password;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
