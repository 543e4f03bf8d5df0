package com.bellevio.zc;

public final class R {
    public static final class xml {
        public static final int buoy_provider_paths=0x7f060000;
        public static final int file_paths=0x7f060001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
        public static final int UnityThemeSelector=0x7f050002;
        public static final int qk_game_style_loading=0x7f050003;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int content_description_icon=0x7f040001;
        public static final int refresh=0x7f040002;
        public static final int yaya_about=0x7f040003;
        public static final int yaya_aboutyayawan=0x7f040004;
        public static final int yaya_accountmanager=0x7f040005;
        public static final int yaya_activity=0x7f040006;
        public static final int yaya_bbs=0x7f040007;
        public static final int yaya_bindcard=0x7f040008;
        public static final int yaya_bindphone=0x7f040009;
        public static final int yaya_cashname=0x7f04000a;
        public static final int yaya_cashnum=0x7f04000b;
        public static final int yaya_changebank=0x7f04000c;
        public static final int yaya_changepassword=0x7f04000d;
        public static final int yaya_changepaymethod=0x7f04000e;
        public static final int yaya_changeuser=0x7f04000f;
        public static final int yaya_choosemethod=0x7f040010;
        public static final int yaya_creditnum=0x7f040011;
        public static final int yaya_creditphone=0x7f040012;
        public static final int yaya_currentpassword=0x7f040013;
        public static final int yaya_download=0x7f040014;
        public static final int yaya_email=0x7f040015;
        public static final int yaya_feedback=0x7f040016;
        public static final int yaya_findpassword=0x7f040017;
        public static final int yaya_forgetpassword=0x7f040018;
        public static final int yaya_gamebbs=0x7f040019;
        public static final int yaya_gamedata=0x7f04001a;
        public static final int yaya_gamestrategy=0x7f04001b;
        public static final int yaya_getsecurity=0x7f04001c;
        public static final int yaya_giftendtime=0x7f04001d;
        public static final int yaya_giftinfo=0x7f04001e;
        public static final int yaya_giftinstruction=0x7f04001f;
        public static final int yaya_giftkey=0x7f040020;
        public static final int yaya_giftstarttime=0x7f040021;
        public static final int yaya_giftuserdata=0x7f040022;
        public static final int yaya_goodsname=0x7f040023;
        public static final int yaya_helperutil=0x7f040024;
        public static final int yaya_hotline=0x7f040025;
        public static final int yaya_hotlinenum=0x7f040026;
        public static final int yaya_idennum=0x7f040027;
        public static final int yaya_inputcardpassword=0x7f040028;
        public static final int yaya_inputnum=0x7f040029;
        public static final int yaya_inputpassword=0x7f04002a;
        public static final int yaya_inputphone=0x7f04002b;
        public static final int yaya_inputquestion=0x7f04002c;
        public static final int yaya_inputsecurity=0x7f04002d;
        public static final int yaya_loading=0x7f04002e;
        public static final int yaya_login=0x7f04002f;
        public static final int yaya_moneyrmb=0x7f040030;
        public static final int yaya_moneyyaya=0x7f040031;
        public static final int yaya_newpassword=0x7f040032;
        public static final int yaya_newpasswordre=0x7f040033;
        public static final int yaya_news=0x7f040034;
        public static final int yaya_nobindphone=0x7f040035;
        public static final int yaya_nosecurity=0x7f040036;
        public static final int yaya_onekeyregister=0x7f040037;
        public static final int yaya_othercardnum=0x7f040038;
        public static final int yaya_othercardpassword=0x7f040039;
        public static final int yaya_paylog=0x7f04003a;
        public static final int yaya_paymethod=0x7f04003b;
        public static final int yaya_paynow=0x7f04003c;
        public static final int yaya_paystate=0x7f04003d;
        public static final int yaya_phonenum=0x7f04003e;
        public static final int yaya_protocol=0x7f04003f;
        public static final int yaya_qq=0x7f040040;
        public static final int yaya_recharge=0x7f040041;
        public static final int yaya_rechargelog=0x7f040042;
        public static final int yaya_register=0x7f040043;
        public static final int yaya_register1=0x7f040044;
        public static final int yaya_register3=0x7f040045;
        public static final int yaya_registernow=0x7f040046;
        public static final int yaya_residue=0x7f040047;
        public static final int yaya_schedule=0x7f040048;
        public static final int yaya_security=0x7f040049;
        public static final int yaya_send=0x7f04004a;
        public static final int yaya_serviceqq=0x7f04004b;
        public static final int yaya_size=0x7f04004c;
        public static final int yaya_submitbind=0x7f04004d;
        public static final int yaya_submitchange=0x7f04004e;
        public static final int yaya_submitpay=0x7f04004f;
        public static final int yaya_text1=0x7f040050;
        public static final int yaya_text10=0x7f040051;
        public static final int yaya_text11=0x7f040052;
        public static final int yaya_text12=0x7f040053;
        public static final int yaya_text13=0x7f040054;
        public static final int yaya_text14=0x7f040055;
        public static final int yaya_text15=0x7f040056;
        public static final int yaya_text16=0x7f040057;
        public static final int yaya_text17=0x7f040058;
        public static final int yaya_text18=0x7f040059;
        public static final int yaya_text19=0x7f04005a;
        public static final int yaya_text2=0x7f04005b;
        public static final int yaya_text20=0x7f04005c;
        public static final int yaya_text21=0x7f04005d;
        public static final int yaya_text22=0x7f04005e;
        public static final int yaya_text23=0x7f04005f;
        public static final int yaya_text24=0x7f040060;
        public static final int yaya_text25=0x7f040061;
        public static final int yaya_text26=0x7f040062;
        public static final int yaya_text27=0x7f040063;
        public static final int yaya_text28=0x7f040064;
        public static final int yaya_text29=0x7f040065;
        public static final int yaya_text3=0x7f040066;
        public static final int yaya_text30=0x7f040067;
        public static final int yaya_text4=0x7f040068;
        public static final int yaya_text5=0x7f040069;
        public static final int yaya_text6=0x7f04006a;
        public static final int yaya_text7=0x7f04006b;
        public static final int yaya_text8=0x7f04006c;
        public static final int yaya_text9=0x7f04006d;
        public static final int yaya_time=0x7f04006e;
        public static final int yaya_tousuemail=0x7f04006f;
        public static final int yaya_type=0x7f040070;
        public static final int yaya_userid=0x7f040071;
        public static final int yaya_valperiod=0x7f040072;
        public static final int yaya_web=0x7f040073;
        public static final int yaya_yayabi=0x7f040074;
        public static final int yaya_yayawan=0x7f040075;
    }
    public static final class layout {
        public static final int qk_game_view_loading=0x7f030000;
    }
    public static final class id {
        public static final int qk_img_loading=0x7f020000;
    }
    public static final class drawable {
        public static final int qk_game_load01=0x7f010000;
        public static final int qk_game_load02=0x7f010001;
        public static final int qk_game_load03=0x7f010002;
        public static final int qk_game_load04=0x7f010003;
        public static final int qk_game_load05=0x7f010004;
        public static final int qk_game_load06=0x7f010005;
        public static final int qk_game_load07=0x7f010006;
        public static final int qk_game_load08=0x7f010007;
        public static final int qk_game_loadbg=0x7f010008;
        public static final int qk_game_loading=0x7f010009;
        public static final int sdk_icon=0x7f01000a;
        public static final int unity_static_splash=0x7f01000b;
    }
}
