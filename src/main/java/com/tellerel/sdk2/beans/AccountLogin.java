package com.tellerel.sdk2.beans;

/**
 * 登录接口返回的账号数据（token、login_uid、user_name、idcard_verify），与一键登录返回的数据相同
 */
public class AccountLogin extends QuickLoginResultBean {
}
