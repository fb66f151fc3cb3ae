package com.tellerel.sdk2;

public final class R {
    private R() {}
    public static final class anim {
        public static final int kyzh_bottom_top = 2130771968;
        public static final int kyzh_top_bottom = 2130771969;

        private anim() {}
    }
    public static final class attr {
        public static final int bgColor = 2130837504;
        public static final int civ_border_color = 2130837505;
        public static final int civ_border_overlay = 2130837506;
        public static final int civ_border_width = 2130837507;
        public static final int civ_circle_background_color = 2130837508;
        public static final int closeVisibilty = 2130837509;
        public static final int edit = 2130837510;
        public static final int editVisibility = 2130837511;
        public static final int info = 2130837512;
        public static final int textColor = 2130837513;
        public static final int title = 2130837514;
        public static final int titleColor = 2130837515;

        private attr() {}
    }
    public static final class color {
        public static final int KyzhColorPrimary = 2130903040;
        public static final int kyzh_login_account_id_tip = 2130903042;
        public static final int kyzh_login_edit_bg = 2130903043;
        public static final int kyzh_login_edit_hint = 2130903044;
        public static final int kyzh_login_edit_text = 2130903045;
        public static final int kyzh_login_tab_text = 2130903046;
        public static final int kyzh_login_verify = 2130903047;
        public static final int kyzh_login_verify_grey = 2130903048;
        public static final int kyzhbgCc = 2130903049;
        public static final int kyzhbgF5 = 2130903050;
        public static final int kyzhloadingBgColor = 2130903051;
        public static final int kyzhlogin_normal_bg_color = 2130903052;
        public static final int kyzhlogin_normal_textcolor = 2130903053;
        public static final int kyzhtextColor = 2130903054;
        public static final int kyzhtextColor_33 = 2130903055;
        public static final int kyzhtextColor_44 = 2130903056;
        public static final int kyzhwhite = 2130903057;
        public static final int transparent = 2130903063;
        public static final int why_color_252525 = 2130903065;
        public static final int why_color_FF464646 = 2130903066;
        public static final int why_color_FFAAAAAA = 2130903067;
        public static final int why_color_FFD5D5D5 = 2130903068;
        public static final int why_color_FFF6F6F6 = 2130903069;
        public static final int why_color_FFFCB732 = 2130903070;
        public static final int why_color_FFFDC14D = 2130903071;
        public static final int why_color_FFFFD584 = 2130903072;
        public static final int why_color_FFFFFFFF = 2130903073;

        private color() {}
    }
    public static final class dimen {
        public static final int why_10_dp = 2130968576;
        public static final int why_12_dp = 2130968577;
        public static final int why_12_sp = 2130968578;
        public static final int why_14_dp = 2130968579;
        public static final int why_14_sp = 2130968580;
        public static final int why_16_dp = 2130968581;
        public static final int why_16_sp = 2130968582;
        public static final int why_1_dp = 2130968583;
        public static final int why_20_dp = 2130968584;
        public static final int why_24_dp = 2130968585;
        public static final int why_25_dp = 2130968586;
        public static final int why_300_dp = 2130968587;
        public static final int why_308_dp = 2130968588;
        public static final int why_30_dp = 2130968589;
        public static final int why_32_dp = 2130968590;
        public static final int why_36_dp = 2130968591;
        public static final int why_38_dp = 2130968592;
        public static final int why_40_dp = 2130968593;
        public static final int why_42_dp = 2130968594;
        public static final int why_5_dp = 2130968595;
        public static final int why_68_dp = 2130968596;
        public static final int why_6_dp = 2130968597;
        public static final int why_80_dp = 2130968598;
        public static final int why_8_dp = 2130968599;
        public static final int why_9_dp = 2130968600;

        private dimen() {}
    }
    public static final class drawable {
        public static final int bg_menu_item = 2131034112;
        public static final int bg_sdk_menu = 2131034113;
        public static final int ic_back = 2131034117;
        public static final int ic_charge_center = 2131034118;
        public static final int ic_logout = 2131034119;
        public static final int ic_user_center = 2131034120;
        public static final int kyzh_app_login = 2131034122;
        public static final int kyzh_bg = 2131034123;
        public static final int kyzh_bg_border_radius_8dp = 2131034124;
        public static final int kyzh_bg_dialog_exit = 2131034125;
        public static final int kyzh_bg_l_to_r = 2131034126;
        public static final int kyzh_bg_logoff_submit = 2131034127;
        public static final int kyzh_bg_pact_8dp_white = 2131034128;
        public static final int kyzh_bg_prelogin = 2131034129;
        public static final int kyzh_bg_radius_16dp = 2131034130;
        public static final int kyzh_bg_toast = 2131034131;
        public static final int kyzh_btn_pact_8dp = 2131034132;
        public static final int kyzh_btn_pact_8dp_white = 2131034133;
        public static final int kyzh_cancel_button = 2131034134;
        public static final int kyzh_dialog_guest_login_view_center_bg = 2131034135;
        public static final int kyzh_dialog_guest_login_view_top_bg = 2131034136;
        public static final int kyzh_dialog_guest_login_view_top_land = 2131034137;
        public static final int kyzh_down = 2131034138;
        public static final int kyzh_draw_msg_view = 2131034139;
        public static final int kyzh_edit_text = 2131034140;
        public static final int kyzh_edittext_bottomline = 2131034141;
        public static final int kyzh_edittext_bottomline_selector = 2131034142;
        public static final int kyzh_fanhui = 2131034143;
        public static final int kyzh_icon_changyong = 2131034144;
        public static final int kyzh_icon_empty_recover = 2131034145;
        public static final int kyzh_indicator = 2131034146;
        public static final int kyzh_line = 2131034147;
        public static final int kyzh_login_bg = 2131034148;
        public static final int kyzh_login_button = 2131034149;
        public static final int kyzh_login_button_bg_l_to_r = 2131034150;
        public static final int kyzh_login_checkbox = 2131034151;
        public static final int kyzh_login_checked = 2131034152;
        public static final int kyzh_login_delete = 2131034153;
        public static final int kyzh_login_title_bottom_bg = 2131034154;
        public static final int kyzh_login_title_left_bg = 2131034155;
        public static final int kyzh_login_title_right_bg = 2131034156;
        public static final int kyzh_login_title_top_bg = 2131034157;
        public static final int kyzh_login_unchecked = 2131034158;
        public static final int kyzh_logo = 2131034159;
        public static final int kyzh_pay_top_bg = 2131034160;
        public static final int kyzh_pay_top_line = 2131034161;
        public static final int kyzh_pj_image_float_logo = 2131034162;
        public static final int kyzh_sanjiaojiantou = 2131034163;
        public static final int kyzh_sanjiaojiantou_left = 2131034164;
        public static final int kyzh_shenfenrenzheng = 2131034165;
        public static final int kyzh_shoujidenglu = 2131034166;
        public static final int kyzh_xuanfuqiu = 2131034167;
        public static final int kyzh_youkedenglu = 2131034168;
        public static final int kyzh_zhanghaodenglu = 2131034169;
        public static final int kyzjh_img_bangdingchenggong = 2131034170;
        public static final int quick_login_logo = 2131034172;
        public static final int why_bg_ffd584_trans_fcb732 = 2131034174;
        public static final int why_black_back_icon = 2131034175;
        public static final int why_clear_input_content_icon = 2131034176;
        public static final int why_f6f6f6_r40 = 2131034177;
        public static final int why_hint_pwd_icon = 2131034178;
        public static final int why_show_pwd_icon = 2131034179;

        private drawable() {}
    }
    public static final class id {
        public static final int account_edit = 2131099648;
        public static final int account_indicator = 2131099649;
        public static final int account_login = 2131099650;
        public static final int avatar = 2131099651;
        public static final int bt1 = 2131099652;
        public static final int btAccountLogin = 2131099653;
        public static final int btAccountRegister = 2131099654;
        public static final int btGet = 2131099656;
        public static final int btLogin = 2131099657;
        public static final int btPhoneLogin = 2131099658;
        public static final int btRegister = 2131099660;
        public static final int btSubmit = 2131099661;
        public static final int cblogin = 2131099662;
        public static final int cbphone = 2131099663;
        public static final int cbregister = 2131099664;
        public static final int check_protocol = 2131099665;
        public static final int clear_account = 2131099666;
        public static final int clear_phone = 2131099667;
        public static final int close = 2131099668;
        public static final int enter_game = 2131099669;
        public static final int etAccount = 2131099670;
        public static final int etAccountPassword = 2131099671;
        public static final int etEmail = 2131099672;
        public static final int etEmailCode = 2131099673;
        public static final int etName = 2131099675;
        public static final int etNum = 2131099676;
        public static final int etPassword = 2131099677;
        public static final int etPhone = 2131099678;
        public static final int etPhoneCode = 2131099679;
        public static final int etRegister = 2131099681;
        public static final int etRegisterPassword = 2131099682;
        public static final int etRegisterPassword2 = 2131099683;
        public static final int et_input_code = 2131099688;
        public static final int et_input_id_card = 2131099690;
        public static final int et_input_id_card_number = 2131099691;
        public static final int et_input_new_password = 2131099692;
        public static final int et_input_use_phone = 2131099693;
        public static final int exit_cancel = 2131099694;
        public static final int exit_confirm = 2131099695;
        public static final int forgot_password = 2131099696;
        public static final int gap = 2131099697;
        public static final int get_verify_code = 2131099698;
        public static final int group_user_id = 2131099699;
        public static final int gvBall = 2131099700;
        public static final int ifv1 = 2131099701;
        public static final int ifv2 = 2131099702;
        public static final int image = 2131099703;
        public static final int infoAbout = 2131099704;
        public static final int infoAddress = 2131099705;
        public static final int infoEdit = 2131099706;
        public static final int infoEmail = 2131099707;
        public static final int infoInfo = 2131099708;
        public static final int infoPassword = 2131099709;
        public static final int infoPhone = 2131099710;
        public static final int infoService = 2131099711;
        public static final int infoTitle = 2131099712;
        public static final int infoVerify = 2131099713;
        public static final int iv1 = 2131099714;
        public static final int iv2 = 2131099715;
        public static final int iv3 = 2131099716;
        public static final int iv4 = 2131099717;
        public static final int iv5 = 2131099718;
        public static final int ivAccountDelete = 2131099719;
        public static final int ivAppLogin = 2131099720;
        public static final int ivClose = 2131099721;
        public static final int ivHead = 2131099722;
        public static final int ivPhoneDelete = 2131099726;
        public static final int ivRegisterDelete = 2131099728;
        public static final int ivVersion = 2131099729;
        public static final int iv_clear_card_name = 2131099730;
        public static final int iv_clear_card_number = 2131099731;
        public static final int iv_clear_code = 2131099732;
        public static final int iv_clear_new_pwd = 2131099733;
        public static final int iv_clear_phone = 2131099734;
        public static final int iv_content = 2131099735;
        public static final int iv_copy_id = 2131099736;
        public static final int iv_edit_back = 2131099737;
        public static final int iv_quick_icon = 2131099738;
        public static final int linAppLogin = 2131099739;
        public static final int linNum = 2131099740;
        public static final int lin_group = 2131099741;
        public static final int lin_icon = 2131099742;
        public static final int lin_num = 2131099743;
        public static final int ll1 = 2131099744;
        public static final int ll2 = 2131099745;
        public static final int ll_input_verify_root = 2131099746;
        public static final int login = 2131099747;
        public static final int login_pager = 2131099748;
        public static final int one_click_login = 2131099749;
        public static final int password_confirm_edit = 2131099750;
        public static final int password_edit = 2131099751;
        public static final int pb1 = 2131099752;
        public static final int pbLoading = 2131099753;
        public static final int phone_edit = 2131099754;
        public static final int phone_indicator = 2131099755;
        public static final int phone_login = 2131099756;
        public static final int protocol = 2131099757;
        public static final int quick_indicator = 2131099758;
        public static final int quick_register = 2131099759;
        public static final int rev_bind = 2131099760;
        public static final int rev_bindsucess = 2131099761;
        public static final int rev_closs = 2131099762;
        public static final int rev_l = 2131099763;
        public static final int rev_login = 2131099764;
        public static final int rev_login_success = 2131099765;
        public static final int rev_money = 2131099766;
        public static final int rev_phone = 2131099767;
        public static final int rev_regist = 2131099768;
        public static final int rl_content = 2131099769;
        public static final int rl_empty = 2131099770;
        public static final int rl_input_pwd_root = 2131099771;
        public static final int rl_input_use_id_card_number_root = 2131099772;
        public static final int rl_input_use_id_card_root = 2131099773;
        public static final int rl_input_use_phone_root = 2131099774;
        public static final int round_msg_left = 2131099775;
        public static final int round_msg_right = 2131099776;
        public static final int rvCoupon = 2131099777;
        public static final int rvGift = 2131099778;
        public static final int rvNews = 2131099779;
        public static final int rvPayHistory = 2131099780;
        public static final int show_confirm = 2131099781;
        public static final int show_or_hint_pwd = 2131099782;
        public static final int show_password = 2131099783;
        public static final int title = 2131099784;
        public static final int titleBar = 2131099785;
        public static final int titleView = 2131099786;
        public static final int tv1 = 2131099787;
        public static final int tv10 = 2131099788;
        public static final int tv11 = 2131099789;
        public static final int tv2 = 2131099790;
        public static final int tv3 = 2131099791;
        public static final int tv4 = 2131099792;
        public static final int tv5 = 2131099793;
        public static final int tv6 = 2131099794;
        public static final int tv7 = 2131099795;
        public static final int tv8 = 2131099796;
        public static final int tv9 = 2131099797;
        public static final int tvAppLogin = 2131099798;
        public static final int tvBb = 2131099799;
        public static final int tvBq = 2131099800;
        public static final int tvClose = 2131099801;
        public static final int tvContent = 2131099802;
        public static final int tvCountryNum = 2131099803;
        public static final int tvForget = 2131099804;
        public static final int tvGetCode = 2131099805;
        public static final int tvGuest = 2131099806;
        public static final int tvPassword = 2131099807;
        public static final int tvPayHistory = 2131099808;
        public static final int tvPhone = 2131099809;
        public static final int tvPhoneLogin = 2131099810;
        public static final int tvPtb = 2131099811;
        public static final int tvTime = 2131099812;
        public static final int tvTitle = 2131099813;
        public static final int tvUserName = 2131099814;
        public static final int tvVersion = 2131099815;
        public static final int tv_6 = 2131099816;
        public static final int tv_anti_title = 2131099817;
        public static final int tv_bubble = 2131099818;
        public static final int tv_get_code = 2131099819;
        public static final int tv_jump_other_login = 2131099821;
        public static final int tv_jump_quick_login = 2131099822;
        public static final int tv_left = 2131099823;
        public static final int tv_quick_login_title = 2131099824;
        public static final int tv_right = 2131099825;
        public static final int tv_tips_for_edit_pwd = 2131099826;
        public static final int tv_toast = 2131099827;
        public static final int tv_user_id = 2131099828;
        public static final int use_other_account_login = 2131099829;
        public static final int username = 2131099830;
        public static final int v1 = 2131099831;
        public static final int verify_code_edit = 2131099832;
        public static final int view_divide = 2131099833;
        public static final int webView = 2131099834;
        public static final int website = 2131099835;
        public static final int webview = 2131099836;
        public static final int weixin = 2131099837;
        public static final int why_fl_container = 2131099838;
        public static final int why_tv_commit = 2131099839;

        private id() {}
    }
    public static final class layout {
        public static final int kyzh_activity_about = 2131165185;
        public static final int kyzh_activity_ball = 2131165186;
        public static final int kyzh_activity_ball_item = 2131165187;
        public static final int kyzh_activity_bindemail = 2131165188;
        public static final int kyzh_activity_bindphone = 2131165189;
        public static final int kyzh_activity_browser = 2131165190;
        public static final int kyzh_activity_change_password = 2131165191;
        public static final int kyzh_activity_coupon = 2131165192;
        public static final int kyzh_activity_gift = 2131165193;
        public static final int kyzh_activity_login = 2131165194;
        public static final int kyzh_activity_logoff = 2131165195;
        public static final int kyzh_activity_news = 2131165196;
        public static final int kyzh_activity_newsdetail = 2131165197;
        public static final int kyzh_activity_pay = 2131165198;
        public static final int kyzh_activity_payhistory = 2131165199;
        public static final int kyzh_activity_service = 2131165201;
        public static final int kyzh_activity_unbindemail = 2131165202;
        public static final int kyzh_activity_unbindphone = 2131165203;
        public static final int kyzh_activity_user_center = 2131165204;
        public static final int kyzh_activity_usercenter_item = 2131165205;
        public static final int kyzh_activity_verify = 2131165206;
        public static final int kyzh_dialog_exit = 2131165207;
        public static final int kyzh_dialog_guest_login_view = 2131165208;
        public static final int kyzh_dialog_pact = 2131165209;
        public static final int kyzh_dialog_prelogin = 2131165210;
        public static final int kyzh_dialog_prelogin_new = 2131165211;
        public static final int kyzh_dialog_verify = 2131165212;
        public static final int kyzh_exception_view = 2131165213;
        public static final int kyzh_fragment_account_login = 2131165214;
        public static final int kyzh_fragment_phone_login = 2131165215;
        public static final int kyzh_fragment_quick_register = 2131165216;
        public static final int kyzh_info_view = 2131165217;
        public static final int kyzh_item_coupon = 2131165218;
        public static final int kyzh_item_gift = 2131165219;
        public static final int kyzh_item_news = 2131165220;
        public static final int kyzh_item_payhistory = 2131165221;
        public static final int kyzh_loading_view = 2131165222;
        public static final int kyzh_spinner_code = 2131165223;
        public static final int kyzh_titleview = 2131165224;
        public static final int kyzh_toast_custom = 2131165225;
        public static final int round_view = 2131165226;
        public static final int why_activity_main_login = 2131165227;
        public static final int why_anti_addiction = 2131165228;
        public static final int why_fragment_other_login = 2131165229;
        public static final int why_fragment_other_login_register = 2131165230;
        public static final int why_quick_login = 2131165231;
        public static final int why_user_edit_pwd = 2131165232;

        private layout() {}
    }
    public static final class mipmap {
        public static final int ic_check_box = 2131230720;
        public static final int ic_check_box_checked = 2131230721;
        public static final int ic_clear_text = 2131230722;
        public static final int ic_copy = 2131230723;
        public static final int ic_hide_password = 2131230724;
        public static final int ic_show_password = 2131230725;

        private mipmap() {}
    }
    public static final class string {
        public static final int account_login = 2131296256;
        public static final int app_name = 2131296257;
        public static final int cancel = 2131296258;
        public static final int clear_edit_text = 2131296259;
        public static final int confirm = 2131296260;
        public static final int enter_game = 2131296261;
        public static final int exit_message = 2131296262;
        public static final int exit_title = 2131296263;
        public static final int forgot_password = 2131296264;
        public static final int get_verify_code = 2131296265;
        public static final int id_generate_tip = 2131296266;
        public static final int last_login = 2131296267;
        public static final int last_use = 2131296268;
        public static final int login = 2131296269;
        public static final int login_viewpager = 2131296270;
        public static final int one_click_login = 2131296271;
        public static final int phone_login = 2131296272;
        public static final int please_confirm_password = 2131296273;
        public static final int please_input_account = 2131296274;
        public static final int please_input_password = 2131296275;
        public static final int please_input_phone = 2131296276;
        public static final int please_input_register_password = 2131296277;
        public static final int please_input_verify_code = 2131296278;
        public static final int protocol = 2131296279;
        public static final int quick_register = 2131296280;
        public static final int show_or_hide_password = 2131296281;
        public static final int use_other_account_login = 2131296282;
        public static final int why_anti_addiction_string = 2131296283;
        public static final int why_anti_addiction_tips_string = 2131296284;
        public static final int why_commit_id_card_string = 2131296285;
        public static final int why_commit_string = 2131296286;
        public static final int why_edit_pwd_string = 2131296287;
        public static final int why_edit_tips_string = 2131296288;
        public static final int why_get_verify_code = 2131296289;
        public static final int why_jump_more_other_login = 2131296290;
        public static final int why_jump_to_app_login = 2131296291;
        public static final int why_please_input_id_card_number_string = 2131296292;
        public static final int why_please_input_new_password = 2131296293;
        public static final int why_please_input_phone = 2131296294;
        public static final int why_please_input_pwd = 2131296295;
        public static final int why_please_input_real_name_string = 2131296296;
        public static final int why_please_input_verify_code = 2131296297;
        public static final int why_quick_login_string = 2131296298;
        public static final int why_retry_get_verify_code = 2131296299;

        private string() {}
    }
    public static final class style {
        public static final int KyzhAppTheme = 2131361793;
        public static final int ballActivityAnim = 2131361794;
        public static final int dialog = 2131361795;
        public static final int exitDialog = 2131361796;
        public static final int kyzhExceptionDialog = 2131361797;
        public static final int kyzhGuestLoginDialog = 2131361798;
        public static final int kyzhLoadingDialog = 2131361799;
        public static final int kyzhPactDialog = 2131361800;
        public static final int kyzhPreLoginDialog = 2131361801;
        public static final int translateActivity = 2131361802;
        public static final int usercenterActivityStyle = 2131361803;

        private style() {}
    }
    public static final class styleable {
        private styleable() {}
        public static final int[] CircleImageView = { 2130837505, 2130837506, 2130837507, 2130837508 };
        public static final int CircleImageView_civ_border_color = 0;
        public static final int CircleImageView_civ_border_overlay = 1;
        public static final int CircleImageView_civ_border_width = 2;
        public static final int CircleImageView_civ_circle_background_color = 3;
        public static final int[] InfoView = { 2130837510, 2130837511, 2130837512, 2130837513, 2130837514 };
        public static final int InfoView_edit = 0;
        public static final int InfoView_editVisibility = 1;
        public static final int InfoView_info = 2;
        public static final int InfoView_textColor = 3;
        public static final int InfoView_title = 4;
        public static final int[] TitleView = { 2130837504, 2130837509, 2130837514, 2130837515 };
        public static final int TitleView_bgColor = 0;
        public static final int TitleView_closeVisibilty = 1;
        public static final int TitleView_title = 2;
        public static final int TitleView_titleColor = 3;
    }
    public static final class xml {
        public static final int file_provider = 2131492864;

        private xml() {}
    }
}
