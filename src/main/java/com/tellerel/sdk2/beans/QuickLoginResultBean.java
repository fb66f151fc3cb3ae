package com.tellerel.sdk2.beans;

public class QuickLoginResultBean {

  //用来换取用户信息的token
  public String token = "";
  //登录uid
  public String login_uid="";

  public String user_name="";

  /**
   * An int flag that reads as 0 until it is assigned.
   */
  public int idcard_verify=0;

}
