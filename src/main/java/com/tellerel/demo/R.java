package com.tellerel.demo;

/**
 * R class provides access to all resources defined in
 * your project.
 *
 * Should not be modified by hand.
 */
public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int kyzh_bottom_top = 0x7f010000;

    public static final int kyzh_top_bottom = 0x7f010001;
  }

  public static final class attr {
    private attr() {}

    public static final int bgColor = 0x7f020000;

    public static final int civ_border_color = 0x7f020001;

    public static final int civ_border_overlay = 0x7f020002;

    public static final int civ_border_width = 0x7f020003;

    public static final int civ_circle_background_color = 0x7f020004;

    public static final int closeVisibilty = 0x7f020005;

    public static final int edit = 0x7f020006;

    public static final int editVisibility = 0x7f020007;

    public static final int info = 0x7f020008;

    public static final int textColor = 0x7f020009;

    public static final int title = 0x7f02000a;

    public static final int titleColor = 0x7f02000b;
  }

  public static final class color {
    private color() {}

    public static final int KyzhColorPrimary = 0x7f030000;

    public static final int black = 0x7f030001;

    public static final int kyzh_login_account_id_tip = 0x7f030002;

    public static final int kyzh_login_edit_bg = 0x7f030003;

    public static final int kyzh_login_edit_hint = 0x7f030004;

    public static final int kyzh_login_edit_text = 0x7f030005;

    public static final int kyzh_login_tab_text = 0x7f030006;

    public static final int kyzh_login_verify = 0x7f030007;

    public static final int kyzh_login_verify_grey = 0x7f030008;

    public static final int kyzhbgCc = 0x7f030009;

    public static final int kyzhbgF5 = 0x7f03000a;

    public static final int kyzhloadingBgColor = 0x7f03000b;

    public static final int kyzhlogin_normal_bg_color = 0x7f03000c;

    public static final int kyzhlogin_normal_textcolor = 0x7f03000d;

    public static final int kyzhtextColor = 0x7f03000e;

    public static final int kyzhtextColor_33 = 0x7f03000f;

    public static final int kyzhtextColor_44 = 0x7f030010;

    public static final int kyzhwhite = 0x7f030011;

    public static final int purple_200 = 0x7f030012;

    public static final int purple_500 = 0x7f030013;

    public static final int purple_700 = 0x7f030014;

    public static final int teal_200 = 0x7f030015;

    public static final int teal_700 = 0x7f030016;

    public static final int transparent = 0x7f030017;

    public static final int white = 0x7f030018;

    public static final int why_color_252525 = 0x7f030019;

    public static final int why_color_FF464646 = 0x7f03001a;

    public static final int why_color_FFAAAAAA = 0x7f03001b;

    public static final int why_color_FFD5D5D5 = 0x7f03001c;

    public static final int why_color_FFF6F6F6 = 0x7f03001d;

    public static final int why_color_FFFCB732 = 0x7f03001e;

    public static final int why_color_FFFDC14D = 0x7f03001f;

    public static final int why_color_FFFFD584 = 0x7f030020;

    public static final int why_color_FFFFFFFF = 0x7f030021;
  }

  public static final class dimen {
    private dimen() {}

    public static final int why_10_dp = 0x7f040000;

    public static final int why_12_dp = 0x7f040001;

    public static final int why_12_sp = 0x7f040002;

    public static final int why_14_dp = 0x7f040003;

    public static final int why_14_sp = 0x7f040004;

    public static final int why_16_dp = 0x7f040005;

    public static final int why_16_sp = 0x7f040006;

    public static final int why_1_dp = 0x7f040007;

    public static final int why_20_dp = 0x7f040008;

    public static final int why_24_dp = 0x7f040009;

    public static final int why_25_dp = 0x7f04000a;

    public static final int why_300_dp = 0x7f04000b;

    public static final int why_308_dp = 0x7f04000c;

    public static final int why_30_dp = 0x7f04000d;

    public static final int why_32_dp = 0x7f04000e;

    public static final int why_36_dp = 0x7f04000f;

    public static final int why_38_dp = 0x7f040010;

    public static final int why_40_dp = 0x7f040011;

    public static final int why_42_dp = 0x7f040012;

    public static final int why_5_dp = 0x7f040013;

    public static final int why_68_dp = 0x7f040014;

    public static final int why_6_dp = 0x7f040015;

    public static final int why_80_dp = 0x7f040016;

    public static final int why_8_dp = 0x7f040017;

    public static final int why_9_dp = 0x7f040018;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_menu_item = 0x7f050000;

    public static final int bg_sdk_menu = 0x7f050001;

    public static final int chognzhi = 0x7f050002;

    public static final int dengchu = 0x7f050003;

    public static final int denglu = 0x7f050004;

    public static final int ic_back = 0x7f050005;

    public static final int ic_charge_center = 0x7f050006;

    public static final int ic_logout = 0x7f050007;

    public static final int ic_user_center = 0x7f050008;

    public static final int jiaosexinxishangchuan = 0x7f050009;

    public static final int kyzh_app_login = 0x7f05000a;

    public static final int kyzh_bg = 0x7f05000b;

    public static final int kyzh_bg_border_radius_8dp = 0x7f05000c;

    public static final int kyzh_bg_dialog_exit = 0x7f05000d;

    public static final int kyzh_bg_l_to_r = 0x7f05000e;

    public static final int kyzh_bg_logoff_submit = 0x7f05000f;

    public static final int kyzh_bg_pact_8dp_white = 0x7f050010;

    public static final int kyzh_bg_prelogin = 0x7f050011;

    public static final int kyzh_bg_radius_16dp = 0x7f050012;

    public static final int kyzh_bg_toast = 0x7f050013;

    public static final int kyzh_btn_pact_8dp = 0x7f050014;

    public static final int kyzh_btn_pact_8dp_white = 0x7f050015;

    public static final int kyzh_cancel_button = 0x7f050016;

    public static final int kyzh_dialog_guest_login_view_center_bg = 0x7f050017;

    public static final int kyzh_dialog_guest_login_view_top_bg = 0x7f050018;

    public static final int kyzh_dialog_guest_login_view_top_land = 0x7f050019;

    public static final int kyzh_down = 0x7f05001a;

    public static final int kyzh_draw_msg_view = 0x7f05001b;

    public static final int kyzh_edit_text = 0x7f05001c;

    public static final int kyzh_edittext_bottomline = 0x7f05001d;

    public static final int kyzh_edittext_bottomline_selector = 0x7f05001e;

    public static final int kyzh_fanhui = 0x7f05001f;

    public static final int kyzh_icon_changyong = 0x7f050020;

    public static final int kyzh_icon_empty_recover = 0x7f050021;

    public static final int kyzh_indicator = 0x7f050022;

    public static final int kyzh_line = 0x7f050023;

    public static final int kyzh_login_bg = 0x7f050024;

    public static final int kyzh_login_button = 0x7f050025;

    public static final int kyzh_login_button_bg_l_to_r = 0x7f050026;

    public static final int kyzh_login_checkbox = 0x7f050027;

    public static final int kyzh_login_checked = 0x7f050028;

    public static final int kyzh_login_delete = 0x7f050029;

    public static final int kyzh_login_title_bottom_bg = 0x7f05002a;

    public static final int kyzh_login_title_left_bg = 0x7f05002b;

    public static final int kyzh_login_title_right_bg = 0x7f05002c;

    public static final int kyzh_login_title_top_bg = 0x7f05002d;

    public static final int kyzh_login_unchecked = 0x7f05002e;

    public static final int kyzh_logo = 0x7f05002f;

    public static final int kyzh_pay_top_bg = 0x7f050030;

    public static final int kyzh_pay_top_line = 0x7f050031;

    public static final int kyzh_pj_image_float_logo = 0x7f050032;

    public static final int kyzh_sanjiaojiantou = 0x7f050033;

    public static final int kyzh_sanjiaojiantou_left = 0x7f050034;

    public static final int kyzh_shenfenrenzheng = 0x7f050035;

    public static final int kyzh_shoujidenglu = 0x7f050036;

    public static final int kyzh_xuanfuqiu = 0x7f050037;

    public static final int kyzh_youkedenglu = 0x7f050038;

    public static final int kyzh_zhanghaodenglu = 0x7f050039;

    public static final int kyzjh_img_bangdingchenggong = 0x7f05003a;

    public static final int logo = 0x7f05003b;

    public static final int quick_login_logo = 0x7f05003c;

    public static final int shengcheng = 0x7f05003d;

    public static final int why_bg_ffd584_trans_fcb732 = 0x7f05003e;

    public static final int why_black_back_icon = 0x7f05003f;

    public static final int why_clear_input_content_icon = 0x7f050040;

    public static final int why_f6f6f6_r40 = 0x7f050041;

    public static final int why_hint_pwd_icon = 0x7f050042;

    public static final int why_show_pwd_icon = 0x7f050043;
  }

  public static final class id {
    private id() {}

    public static final int account_edit = 0x7f060000;

    public static final int account_indicator = 0x7f060001;

    public static final int account_login = 0x7f060002;

    public static final int avatar = 0x7f060003;

    public static final int bt1 = 0x7f060004;

    public static final int btAccountLogin = 0x7f060005;

    public static final int btAccountRegister = 0x7f060006;

    public static final int btCommit = 0x7f060007;

    public static final int btGet = 0x7f060008;

    public static final int btLogin = 0x7f060009;

    public static final int btPhoneLogin = 0x7f06000a;

    public static final int btRandom = 0x7f06000b;

    public static final int btRegister = 0x7f06000c;

    public static final int btSubmit = 0x7f06000d;

    public static final int cblogin = 0x7f06000e;

    public static final int cbphone = 0x7f06000f;

    public static final int cbregister = 0x7f060010;

    public static final int check_protocol = 0x7f060011;

    public static final int clear_account = 0x7f060012;

    public static final int clear_phone = 0x7f060013;

    public static final int close = 0x7f060014;

    public static final int enter_game = 0x7f060015;

    public static final int etAccount = 0x7f060016;

    public static final int etAccountPassword = 0x7f060017;

    public static final int etEmail = 0x7f060018;

    public static final int etEmailCode = 0x7f060019;

    public static final int etLevel = 0x7f06001a;

    public static final int etName = 0x7f06001b;

    public static final int etNum = 0x7f06001c;

    public static final int etPassword = 0x7f06001d;

    public static final int etPhone = 0x7f06001e;

    public static final int etPhoneCode = 0x7f06001f;

    public static final int etPower = 0x7f060020;

    public static final int etRegister = 0x7f060021;

    public static final int etRegisterPassword = 0x7f060022;

    public static final int etRegisterPassword2 = 0x7f060023;

    public static final int etRoleId = 0x7f060024;

    public static final int etRoleName = 0x7f060025;

    public static final int etServerId = 0x7f060026;

    public static final int etServerName = 0x7f060027;

    public static final int et_input_code = 0x7f060028;

    public static final int et_input_h5 = 0x7f060029;

    public static final int et_input_id_card = 0x7f06002a;

    public static final int et_input_id_card_number = 0x7f06002b;

    public static final int et_input_new_password = 0x7f06002c;

    public static final int et_input_use_phone = 0x7f06002d;

    public static final int exit_cancel = 0x7f06002e;

    public static final int exit_confirm = 0x7f06002f;

    public static final int forgot_password = 0x7f060030;

    public static final int gap = 0x7f060031;

    public static final int get_verify_code = 0x7f060032;

    public static final int group_user_id = 0x7f060033;

    public static final int gvBall = 0x7f060034;

    public static final int ifv1 = 0x7f060035;

    public static final int ifv2 = 0x7f060036;

    public static final int image = 0x7f060037;

    public static final int infoAbout = 0x7f060038;

    public static final int infoAddress = 0x7f060039;

    public static final int infoEdit = 0x7f06003a;

    public static final int infoEmail = 0x7f06003b;

    public static final int infoInfo = 0x7f06003c;

    public static final int infoPassword = 0x7f06003d;

    public static final int infoPhone = 0x7f06003e;

    public static final int infoService = 0x7f06003f;

    public static final int infoTitle = 0x7f060040;

    public static final int infoVerify = 0x7f060041;

    public static final int iv1 = 0x7f060042;

    public static final int iv2 = 0x7f060043;

    public static final int iv3 = 0x7f060044;

    public static final int iv4 = 0x7f060045;

    public static final int iv5 = 0x7f060046;

    public static final int ivAccountDelete = 0x7f060047;

    public static final int ivAppLogin = 0x7f060048;

    public static final int ivClose = 0x7f060049;

    public static final int ivHead = 0x7f06004a;

    public static final int ivLogin = 0x7f06004b;

    public static final int ivLogout = 0x7f06004c;

    public static final int ivPay = 0x7f06004d;

    public static final int ivPhoneDelete = 0x7f06004e;

    public static final int ivPush = 0x7f06004f;

    public static final int ivRegisterDelete = 0x7f060050;

    public static final int ivVersion = 0x7f060051;

    public static final int iv_clear_card_name = 0x7f060052;

    public static final int iv_clear_card_number = 0x7f060053;

    public static final int iv_clear_code = 0x7f060054;

    public static final int iv_clear_new_pwd = 0x7f060055;

    public static final int iv_clear_phone = 0x7f060056;

    public static final int iv_content = 0x7f060057;

    public static final int iv_copy_id = 0x7f060058;

    public static final int iv_edit_back = 0x7f060059;

    public static final int iv_quick_icon = 0x7f06005a;

    public static final int linAppLogin = 0x7f06005b;

    public static final int linNum = 0x7f06005c;

    public static final int lin_group = 0x7f06005d;

    public static final int lin_icon = 0x7f06005e;

    public static final int lin_num = 0x7f06005f;

    public static final int ll1 = 0x7f060060;

    public static final int ll2 = 0x7f060061;

    public static final int ll_input_verify_root = 0x7f060062;

    public static final int login = 0x7f060063;

    public static final int login_pager = 0x7f060064;

    public static final int one_click_login = 0x7f060065;

    public static final int password_confirm_edit = 0x7f060066;

    public static final int password_edit = 0x7f060067;

    public static final int pb1 = 0x7f060068;

    public static final int pbLoading = 0x7f060069;

    public static final int phone_edit = 0x7f06006a;

    public static final int phone_indicator = 0x7f06006b;

    public static final int phone_login = 0x7f06006c;

    public static final int protocol = 0x7f06006d;

    public static final int quick_indicator = 0x7f06006e;

    public static final int quick_register = 0x7f06006f;

    public static final int rev_bind = 0x7f060070;

    public static final int rev_bindsucess = 0x7f060071;

    public static final int rev_closs = 0x7f060072;

    public static final int rev_l = 0x7f060073;

    public static final int rev_login = 0x7f060074;

    public static final int rev_login_success = 0x7f060075;

    public static final int rev_money = 0x7f060076;

    public static final int rev_phone = 0x7f060077;

    public static final int rev_regist = 0x7f060078;

    public static final int rl_content = 0x7f060079;

    public static final int rl_empty = 0x7f06007a;

    public static final int rl_input_pwd_root = 0x7f06007b;

    public static final int rl_input_use_id_card_number_root = 0x7f06007c;

    public static final int rl_input_use_id_card_root = 0x7f06007d;

    public static final int rl_input_use_phone_root = 0x7f06007e;

    public static final int round_msg_left = 0x7f06007f;

    public static final int round_msg_right = 0x7f060080;

    public static final int rvCoupon = 0x7f060081;

    public static final int rvGift = 0x7f060082;

    public static final int rvNews = 0x7f060083;

    public static final int rvPayHistory = 0x7f060084;

    public static final int show_confirm = 0x7f060085;

    public static final int show_or_hint_pwd = 0x7f060086;

    public static final int show_password = 0x7f060087;

    public static final int title = 0x7f060088;

    public static final int titleBar = 0x7f060089;

    public static final int titleView = 0x7f06008a;

    public static final int tv1 = 0x7f06008b;

    public static final int tv10 = 0x7f06008c;

    public static final int tv11 = 0x7f06008d;

    public static final int tv2 = 0x7f06008e;

    public static final int tv3 = 0x7f06008f;

    public static final int tv4 = 0x7f060090;

    public static final int tv5 = 0x7f060091;

    public static final int tv6 = 0x7f060092;

    public static final int tv7 = 0x7f060093;

    public static final int tv8 = 0x7f060094;

    public static final int tv9 = 0x7f060095;

    public static final int tvAppLogin = 0x7f060096;

    public static final int tvBb = 0x7f060097;

    public static final int tvBq = 0x7f060098;

    public static final int tvClose = 0x7f060099;

    public static final int tvContent = 0x7f06009a;

    public static final int tvCountryNum = 0x7f06009b;

    public static final int tvForget = 0x7f06009c;

    public static final int tvGetCode = 0x7f06009d;

    public static final int tvGuest = 0x7f06009e;

    public static final int tvPassword = 0x7f06009f;

    public static final int tvPayHistory = 0x7f0600a0;

    public static final int tvPhone = 0x7f0600a1;

    public static final int tvPhoneLogin = 0x7f0600a2;

    public static final int tvPtb = 0x7f0600a3;

    public static final int tvTime = 0x7f0600a4;

    public static final int tvTitle = 0x7f0600a5;

    public static final int tvUserName = 0x7f0600a6;

    public static final int tvVersion = 0x7f0600a7;

    public static final int tv_6 = 0x7f0600a8;

    public static final int tv_anti_title = 0x7f0600a9;

    public static final int tv_bubble = 0x7f0600aa;

    public static final int tv_get_code = 0x7f0600ab;

    public static final int tv_jump_h5 = 0x7f0600ac;

    public static final int tv_jump_other_login = 0x7f0600ad;

    public static final int tv_jump_quick_login = 0x7f0600ae;

    public static final int tv_left = 0x7f0600af;

    public static final int tv_quick_login_title = 0x7f0600b0;

    public static final int tv_right = 0x7f0600b1;

    public static final int tv_tips_for_edit_pwd = 0x7f0600b2;

    public static final int tv_toast = 0x7f0600b3;

    public static final int tv_user_id = 0x7f0600b4;

    public static final int use_other_account_login = 0x7f0600b5;

    public static final int username = 0x7f0600b6;

    public static final int v1 = 0x7f0600b7;

    public static final int verify_code_edit = 0x7f0600b8;

    public static final int view_divide = 0x7f0600b9;

    public static final int webView = 0x7f0600ba;

    public static final int website = 0x7f0600bb;

    public static final int webview = 0x7f0600bc;

    public static final int weixin = 0x7f0600bd;

    public static final int why_fl_container = 0x7f0600be;

    public static final int why_tv_commit = 0x7f0600bf;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main = 0x7f070000;

    public static final int kyzh_activity_about = 0x7f070001;

    public static final int kyzh_activity_ball = 0x7f070002;

    public static final int kyzh_activity_ball_item = 0x7f070003;

    public static final int kyzh_activity_bindemail = 0x7f070004;

    public static final int kyzh_activity_bindphone = 0x7f070005;

    public static final int kyzh_activity_browser = 0x7f070006;

    public static final int kyzh_activity_change_password = 0x7f070007;

    public static final int kyzh_activity_coupon = 0x7f070008;

    public static final int kyzh_activity_gift = 0x7f070009;

    public static final int kyzh_activity_login = 0x7f07000a;

    public static final int kyzh_activity_logoff = 0x7f07000b;

    public static final int kyzh_activity_news = 0x7f07000c;

    public static final int kyzh_activity_newsdetail = 0x7f07000d;

    public static final int kyzh_activity_pay = 0x7f07000e;

    public static final int kyzh_activity_payhistory = 0x7f07000f;

    public static final int kyzh_activity_post_user_info = 0x7f070010;

    public static final int kyzh_activity_service = 0x7f070011;

    public static final int kyzh_activity_unbindemail = 0x7f070012;

    public static final int kyzh_activity_unbindphone = 0x7f070013;

    public static final int kyzh_activity_user_center = 0x7f070014;

    public static final int kyzh_activity_usercenter_item = 0x7f070015;

    public static final int kyzh_activity_verify = 0x7f070016;

    public static final int kyzh_dialog_exit = 0x7f070017;

    public static final int kyzh_dialog_guest_login_view = 0x7f070018;

    public static final int kyzh_dialog_pact = 0x7f070019;

    public static final int kyzh_dialog_prelogin = 0x7f07001a;

    public static final int kyzh_dialog_prelogin_new = 0x7f07001b;

    public static final int kyzh_dialog_verify = 0x7f07001c;

    public static final int kyzh_exception_view = 0x7f07001d;

    public static final int kyzh_fragment_account_login = 0x7f07001e;

    public static final int kyzh_fragment_phone_login = 0x7f07001f;

    public static final int kyzh_fragment_quick_register = 0x7f070020;

    public static final int kyzh_info_view = 0x7f070021;

    public static final int kyzh_item_coupon = 0x7f070022;

    public static final int kyzh_item_gift = 0x7f070023;

    public static final int kyzh_item_news = 0x7f070024;

    public static final int kyzh_item_payhistory = 0x7f070025;

    public static final int kyzh_loading_view = 0x7f070026;

    public static final int kyzh_spinner_code = 0x7f070027;

    public static final int kyzh_titleview = 0x7f070028;

    public static final int kyzh_toast_custom = 0x7f070029;

    public static final int round_view = 0x7f07002a;

    public static final int why_activity_main_login = 0x7f07002b;

    public static final int why_anti_addiction = 0x7f07002c;

    public static final int why_fragment_other_login = 0x7f07002d;

    public static final int why_fragment_other_login_register = 0x7f07002e;

    public static final int why_quick_login = 0x7f07002f;

    public static final int why_user_edit_pwd = 0x7f070030;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_check_box = 0x7f080000;

    public static final int ic_check_box_checked = 0x7f080001;

    public static final int ic_clear_text = 0x7f080002;

    public static final int ic_copy = 0x7f080003;

    public static final int ic_hide_password = 0x7f080004;

    public static final int ic_show_password = 0x7f080005;
  }

  public static final class string {
    private string() {}

    public static final int account_login = 0x7f090000;

    public static final int app_name = 0x7f090001;

    public static final int cancel = 0x7f090002;

    public static final int clear_edit_text = 0x7f090003;

    public static final int confirm = 0x7f090004;

    public static final int enter_game = 0x7f090005;

    public static final int exit_message = 0x7f090006;

    public static final int exit_title = 0x7f090007;

    public static final int forgot_password = 0x7f090008;

    public static final int get_verify_code = 0x7f090009;

    public static final int id_generate_tip = 0x7f09000a;

    public static final int last_login = 0x7f09000b;

    public static final int last_use = 0x7f09000c;

    public static final int login = 0x7f09000d;

    public static final int login_viewpager = 0x7f09000e;

    public static final int one_click_login = 0x7f09000f;

    public static final int phone_login = 0x7f090010;

    public static final int please_confirm_password = 0x7f090011;

    public static final int please_input_account = 0x7f090012;

    public static final int please_input_password = 0x7f090013;

    public static final int please_input_phone = 0x7f090014;

    public static final int please_input_register_password = 0x7f090015;

    public static final int please_input_verify_code = 0x7f090016;

    public static final int protocol = 0x7f090017;

    public static final int quick_register = 0x7f090018;

    public static final int show_or_hide_password = 0x7f090019;

    public static final int use_other_account_login = 0x7f09001a;

    public static final int why_anti_addiction_string = 0x7f09001b;

    public static final int why_anti_addiction_tips_string = 0x7f09001c;

    public static final int why_commit_id_card_string = 0x7f09001d;

    public static final int why_commit_string = 0x7f09001e;

    public static final int why_edit_pwd_string = 0x7f09001f;

    public static final int why_edit_tips_string = 0x7f090020;

    public static final int why_get_verify_code = 0x7f090021;

    public static final int why_jump_more_other_login = 0x7f090022;

    public static final int why_jump_to_app_login = 0x7f090023;

    public static final int why_please_input_id_card_number_string = 0x7f090024;

    public static final int why_please_input_new_password = 0x7f090025;

    public static final int why_please_input_phone = 0x7f090026;

    public static final int why_please_input_pwd = 0x7f090027;

    public static final int why_please_input_real_name_string = 0x7f090028;

    public static final int why_please_input_verify_code = 0x7f090029;

    public static final int why_quick_login_string = 0x7f09002a;

    public static final int why_retry_get_verify_code = 0x7f09002b;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme = 0x7f0a0000;

    public static final int KyzhAppTheme = 0x7f0a0001;

    public static final int ballActivityAnim = 0x7f0a0002;

    public static final int dialog = 0x7f0a0003;

    public static final int exitDialog = 0x7f0a0004;

    public static final int kyzhExceptionDialog = 0x7f0a0005;

    public static final int kyzhGuestLoginDialog = 0x7f0a0006;

    public static final int kyzhLoadingDialog = 0x7f0a0007;

    public static final int kyzhPactDialog = 0x7f0a0008;

    public static final int kyzhPreLoginDialog = 0x7f0a0009;

    public static final int translateActivity = 0x7f0a000a;

    public static final int usercenterActivityStyle = 0x7f0a000b;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] CircleImageView = { 0x7f020001, 0x7f020002, 0x7f020003, 0x7f020004 };

    public static final int CircleImageView_civ_border_color = 0;

    public static final int CircleImageView_civ_border_overlay = 1;

    public static final int CircleImageView_civ_border_width = 2;

    public static final int CircleImageView_civ_circle_background_color = 3;

    public static final int[] InfoView = { 0x7f020006, 0x7f020007, 0x7f020008, 0x7f020009, 0x7f02000a };

    public static final int InfoView_edit = 0;

    public static final int InfoView_editVisibility = 1;

    public static final int InfoView_info = 2;

    public static final int InfoView_textColor = 3;

    public static final int InfoView_title = 4;

    public static final int[] TitleView = { 0x7f020000, 0x7f020005, 0x7f02000a, 0x7f02000b };

    public static final int TitleView_bgColor = 0;

    public static final int TitleView_closeVisibilty = 1;

    public static final int TitleView_title = 2;

    public static final int TitleView_titleColor = 3;
  }

  public static final class xml {
    private xml() {}

    public static final int file_provider = 0x7f0c0000;
  }
}
