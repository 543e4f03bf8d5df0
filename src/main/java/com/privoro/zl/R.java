package com.privoro.zl;

public final class R {

    public static final class xml {
        public static final int buoy_provider_paths = 2131099648;
        public static final int file_paths = 2131099649;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131034112;
        public static final int AppTheme = 2131034113;
        public static final int UnityThemeSelector = 2131034114;
        public static final int qk_game_style_loading = 2131034115;
    }

    public static final class string {
        public static final int app_name = 2130968576;
        public static final int content_description_icon = 2130968577;
        public static final int refresh = 2130968578;
        public static final int yaya_about = 2130968579;
        public static final int yaya_aboutyayawan = 2130968580;
        public static final int yaya_accountmanager = 2130968581;
        public static final int yaya_activity = 2130968582;
        public static final int yaya_bbs = 2130968583;
        public static final int yaya_bindcard = 2130968584;
        public static final int yaya_bindphone = 2130968585;
        public static final int yaya_cashname = 2130968586;
        public static final int yaya_cashnum = 2130968587;
        public static final int yaya_changebank = 2130968588;
        public static final int yaya_changepassword = 2130968589;
        public static final int yaya_changepaymethod = 2130968590;
        public static final int yaya_changeuser = 2130968591;
        public static final int yaya_choosemethod = 2130968592;
        public static final int yaya_creditnum = 2130968593;
        public static final int yaya_creditphone = 2130968594;
        public static final int yaya_currentpassword = 2130968595;
        public static final int yaya_download = 2130968596;
        public static final int yaya_email = 2130968597;
        public static final int yaya_feedback = 2130968598;
        public static final int yaya_findpassword = 2130968599;
        public static final int yaya_forgetpassword = 2130968600;
        public static final int yaya_gamebbs = 2130968601;
        public static final int yaya_gamedata = 2130968602;
        public static final int yaya_gamestrategy = 2130968603;
        public static final int yaya_getsecurity = 2130968604;
        public static final int yaya_giftendtime = 2130968605;
        public static final int yaya_giftinfo = 2130968606;
        public static final int yaya_giftinstruction = 2130968607;
        public static final int yaya_giftkey = 2130968608;
        public static final int yaya_giftstarttime = 2130968609;
        public static final int yaya_giftuserdata = 2130968610;
        public static final int yaya_goodsname = 2130968611;
        public static final int yaya_helperutil = 2130968612;
        public static final int yaya_hotline = 2130968613;
        public static final int yaya_hotlinenum = 2130968614;
        public static final int yaya_idennum = 2130968615;
        public static final int yaya_inputcardpassword = 2130968616;
        public static final int yaya_inputnum = 2130968617;
        public static final int yaya_inputpassword = 2130968618;
        public static final int yaya_inputphone = 2130968619;
        public static final int yaya_inputquestion = 2130968620;
        public static final int yaya_inputsecurity = 2130968621;
        public static final int yaya_loading = 2130968622;
        public static final int yaya_login = 2130968623;
        public static final int yaya_moneyrmb = 2130968624;
        public static final int yaya_moneyyaya = 2130968625;
        public static final int yaya_newpassword = 2130968626;
        public static final int yaya_newpasswordre = 2130968627;
        public static final int yaya_news = 2130968628;
        public static final int yaya_nobindphone = 2130968629;
        public static final int yaya_nosecurity = 2130968630;
        public static final int yaya_onekeyregister = 2130968631;
        public static final int yaya_othercardnum = 2130968632;
        public static final int yaya_othercardpassword = 2130968633;
        public static final int yaya_paylog = 2130968634;
        public static final int yaya_paymethod = 2130968635;
        public static final int yaya_paynow = 2130968636;
        public static final int yaya_paystate = 2130968637;
        public static final int yaya_phonenum = 2130968638;
        public static final int yaya_protocol = 2130968639;
        public static final int yaya_qq = 2130968640;
        public static final int yaya_recharge = 2130968641;
        public static final int yaya_rechargelog = 2130968642;
        public static final int yaya_register = 2130968643;
        public static final int yaya_register1 = 2130968644;
        public static final int yaya_register3 = 2130968645;
        public static final int yaya_registernow = 2130968646;
        public static final int yaya_residue = 2130968647;
        public static final int yaya_schedule = 2130968648;
        public static final int yaya_security = 2130968649;
        public static final int yaya_send = 2130968650;
        public static final int yaya_serviceqq = 2130968651;
        public static final int yaya_size = 2130968652;
        public static final int yaya_submitbind = 2130968653;
        public static final int yaya_submitchange = 2130968654;
        public static final int yaya_submitpay = 2130968655;
        public static final int yaya_text1 = 2130968656;
        public static final int yaya_text10 = 2130968657;
        public static final int yaya_text11 = 2130968658;
        public static final int yaya_text12 = 2130968659;
        public static final int yaya_text13 = 2130968660;
        public static final int yaya_text14 = 2130968661;
        public static final int yaya_text15 = 2130968662;
        public static final int yaya_text16 = 2130968663;
        public static final int yaya_text17 = 2130968664;
        public static final int yaya_text18 = 2130968665;
        public static final int yaya_text19 = 2130968666;
        public static final int yaya_text2 = 2130968667;
        public static final int yaya_text20 = 2130968668;
        public static final int yaya_text21 = 2130968669;
        public static final int yaya_text22 = 2130968670;
        public static final int yaya_text23 = 2130968671;
        public static final int yaya_text24 = 2130968672;
        public static final int yaya_text25 = 2130968673;
        public static final int yaya_text26 = 2130968674;
        public static final int yaya_text27 = 2130968675;
        public static final int yaya_text28 = 2130968676;
        public static final int yaya_text29 = 2130968677;
        public static final int yaya_text3 = 2130968678;
        public static final int yaya_text30 = 2130968679;
        public static final int yaya_text4 = 2130968680;
        public static final int yaya_text5 = 2130968681;
        public static final int yaya_text6 = 2130968682;
        public static final int yaya_text7 = 2130968683;
        public static final int yaya_text8 = 2130968684;
        public static final int yaya_text9 = 2130968685;
        public static final int yaya_time = 2130968686;
        public static final int yaya_tousuemail = 2130968687;
        public static final int yaya_type = 2130968688;
        public static final int yaya_userid = 2130968689;
        public static final int yaya_valperiod = 2130968690;
        public static final int yaya_web = 2130968691;
        public static final int yaya_yayabi = 2130968692;
        public static final int yaya_yayawan = 2130968693;
    }

    public static final class layout {
        public static final int qk_game_view_loading = 2130903040;
    }

    public static final class id {
        public static final int qk_img_loading = 2130837504;
    }

    public static final class drawable {
        public static final int qk_game_load01 = 2130771968;
        public static final int qk_game_load02 = 2130771969;
        public static final int qk_game_load03 = 2130771970;
        public static final int qk_game_load04 = 2130771971;
        public static final int qk_game_load05 = 2130771972;
        public static final int qk_game_load06 = 2130771973;
        public static final int qk_game_load07 = 2130771974;
        public static final int qk_game_load08 = 2130771975;
        public static final int qk_game_loadbg = 2130771976;
        public static final int qk_game_loading = 2130771977;
        public static final int sdk_icon = 2130771978;
        public static final int unity_static_splash = 2130771979;
    }
}
