package com.example.guagua;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int fullscreenBackgroundColor = 0x7f0401da;
        public static final int fullscreenTextColor = 0x7f0401db;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 0x7f060022;
        public static final int black_A05 = 0x7f060023;
        public static final int black_A10 = 0x7f060024;
        public static final int black_A50 = 0x7f060026;
        public static final int black_font = 0x7f060027;
        public static final int black_overlay = 0x7f060028;
        public static final int blue = 0x7f060029;
        public static final int button_base = 0x7f060031;
        public static final int colorAccent = 0x7f06004e;
        public static final int colorPrimary = 0x7f06004f;
        public static final int colorPrimaryDark = 0x7f060050;
        public static final int green = 0x7f060092;
        public static final int king = 0x7f060095;
        public static final int left_msg_back = 0x7f060096;
        public static final int left_msg_color = 0x7f060097;
        public static final int light_blue_600 = 0x7f060098;
        public static final int light_blue_900 = 0x7f060099;
        public static final int light_blue_A200 = 0x7f06009a;
        public static final int light_blue_A400 = 0x7f06009b;
        public static final int light_blue_A50 = 0x7f06009c;
        public static final int light_red_A50 = 0x7f06009d;
        public static final int purple_200 = 0x7f060113;
        public static final int purple_500 = 0x7f060114;
        public static final int purple_700 = 0x7f060115;
        public static final int red = 0x7f060117;
        public static final int red_A50 = 0x7f060118;
        public static final int right_msg_back = 0x7f060119;
        public static final int right_msg_color = 0x7f06011a;
        public static final int status_bar = 0x7f060121;
        public static final int teal_200 = 0x7f060129;
        public static final int teal_700 = 0x7f06012a;
        public static final int white = 0x7f06012f;
        public static final int white_A100 = 0x7f060130;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f070052;
        public static final int activity_vertical_margin = 0x7f070053;
        public static final int fab_margin = 0x7f0700da;
        public static final int text_margin = 0x7f0701fd;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int agree_style = 0x7f080055;
        public static final int back_style = 0x7f080058;
        public static final int base = 0x7f080059;
        public static final int button_style = 0x7f080062;
        public static final int chosebase = 0x7f08009b;
        public static final int compressor = 0x7f0800af;
        public static final int counttime_round_style = 0x7f0800b0;
        public static final int disagree_style = 0x7f0800b6;
        public static final int home = 0x7f080109;
        public static final int icon = 0x7f0801c5;
        public static final int icon48_wx = 0x7f0801c6;
        public static final int icon48_zfb = 0x7f0801c7;
        public static final int link_style = 0x7f0801c8;
        public static final int msg = 0x7f08020a;
        public static final int msg_left_style = 0x7f08020b;
        public static final int personal = 0x7f080223;
        public static final int seekbar_style = 0x7f08024d;
        public static final int seekbar_thumb = 0x7f08024e;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ChatScrollView = 0x7f0a0004;
        public static final int ChatScrollViewLayout = 0x7f0a0005;
        public static final int ChatTopBar = 0x7f0a0006;
        public static final int FragmentView = 0x7f0a0008;
        public static final int ImgTopBar = 0x7f0a0009;
        public static final int Recharge0 = 0x7f0a000d;
        public static final int Recharge1 = 0x7f0a000e;
        public static final int Recharge2 = 0x7f0a000f;
        public static final int Recharge3 = 0x7f0a0010;
        public static final int Recharge4 = 0x7f0a0011;
        public static final int Recharge5 = 0x7f0a0012;
        public static final int Rechargetex0 = 0x7f0a0013;
        public static final int Rechargetex1 = 0x7f0a0014;
        public static final int Rechargetex2 = 0x7f0a0015;
        public static final int Rechargetex3 = 0x7f0a0016;
        public static final int Rechargetex4 = 0x7f0a0017;
        public static final int Rechargetex5 = 0x7f0a0018;
        public static final int VideoTopBar = 0x7f0a0020;
        public static final int activity_play = 0x7f0a005a;
        public static final int after = 0x7f0a0068;
        public static final int applinklist = 0x7f0a0075;
        public static final int applinklscroll = 0x7f0a0076;
        public static final int before = 0x7f0a0086;
        public static final int chat_back = 0x7f0a00ba;
        public static final int chat_left_auto_Scrol = 0x7f0a00bb;
        public static final int chat_username = 0x7f0a00bc;
        public static final int chatview = 0x7f0a00bd;
        public static final int check = 0x7f0a00be;
        public static final int constraintLayout = 0x7f0a00d0;
        public static final int container_home = 0x7f0a00d4;
        public static final int counttime = 0x7f0a00dd;
        public static final int cz = 0x7f0a00e3;
        public static final int cztips = 0x7f0a00e4;
        public static final int czwx = 0x7f0a00e5;
        public static final int czzfb = 0x7f0a00e6;
        public static final int exit = 0x7f0a0116;
        public static final int expiration_time = 0x7f0a014c;
        public static final int fragment_home = 0x7f0a015c;
        public static final int help = 0x7f0a016b;
        public static final int history_item = 0x7f0a016d;
        public static final int home_bar = 0x7f0a0170;
        public static final int home_img_layout = 0x7f0a0171;
        public static final int home_line = 0x7f0a0172;
        public static final int home_video_layout = 0x7f0a0173;
        public static final int image_back = 0x7f0a017e;
        public static final int image_item = 0x7f0a017f;
        public static final int image_menu = 0x7f0a0180;
        public static final int image_menu_cover = 0x7f0a0181;
        public static final int image_menu_save = 0x7f0a0182;
        public static final int image_title = 0x7f0a0183;
        public static final int imageback = 0x7f0a0184;
        public static final int img_info = 0x7f0a0186;
        public static final int img_info_after = 0x7f0a0187;
        public static final int img_info_before = 0x7f0a0188;
        public static final int img_list = 0x7f0a0189;
        public static final int imgsize = 0x7f0a018a;
        public static final int imgtime = 0x7f0a018b;
        public static final int infoLayout = 0x7f0a018f;
        public static final int item_img_new = 0x7f0a0194;
        public static final int item_img_old = 0x7f0a0195;
        public static final int item_size_new = 0x7f0a0196;
        public static final int item_size_old = 0x7f0a0197;
        public static final int kegu0 = 0x7f0a01a2;
        public static final int kegu1 = 0x7f0a01a3;
        public static final int left_auto_msg0 = 0x7f0a01aa;
        public static final int left_auto_msg1 = 0x7f0a01ab;
        public static final int left_auto_msg10 = 0x7f0a01ac;
        public static final int left_auto_msg11 = 0x7f0a01ad;
        public static final int left_auto_msg12 = 0x7f0a01ae;
        public static final int left_auto_msg13 = 0x7f0a01af;
        public static final int left_auto_msg14 = 0x7f0a01b0;
        public static final int left_auto_msg2 = 0x7f0a01b1;
        public static final int left_auto_msg3 = 0x7f0a01b2;
        public static final int left_auto_msg4 = 0x7f0a01b3;
        public static final int left_auto_msg5 = 0x7f0a01b4;
        public static final int left_auto_msg6 = 0x7f0a01b5;
        public static final int left_auto_msg7 = 0x7f0a01b6;
        public static final int left_auto_msg8 = 0x7f0a01b7;
        public static final int left_auto_msg9 = 0x7f0a01b8;
        public static final int line = 0x7f0a01bb;
        public static final int listLayout = 0x7f0a01bf;
        public static final int login = 0x7f0a01c8;
        public static final int menu_item_home = 0x7f0a01e1;
        public static final int menu_item_msg = 0x7f0a01e2;
        public static final int menu_item_personal = 0x7f0a01e3;
        public static final int nav_view = 0x7f0a023b;
        public static final int overimageinfo = 0x7f0a0251;
        public static final int overimagesize = 0x7f0a0252;
        public static final int password = 0x7f0a025a;
        public static final int persion_title = 0x7f0a0260;
        public static final int personal_back = 0x7f0a0261;
        public static final int personal_bar = 0x7f0a0262;
        public static final int privacypolicy = 0x7f0a0269;
        public static final int progressBar = 0x7f0a026b;
        public static final int radiobad = 0x7f0a026f;
        public static final int radiogood = 0x7f0a0270;
        public static final int radionomal = 0x7f0a0271;
        public static final int recharge = 0x7f0a0273;
        public static final int rechargeLayout = 0x7f0a0274;
        public static final int rechargeRadio = 0x7f0a0275;
        public static final int rechargeline1 = 0x7f0a0276;
        public static final int rechargeline2 = 0x7f0a0277;
        public static final int rechargeline3 = 0x7f0a0278;
        public static final int rechargeline4 = 0x7f0a0279;
        public static final int rechargetip = 0x7f0a027a;
        public static final int remiand_times = 0x7f0a027d;
        public static final int sample = 0x7f0a0289;
        public static final int samplelayout = 0x7f0a028a;
        public static final int seekBarbitrate = 0x7f0a029f;
        public static final int seekBarframe = 0x7f0a02a0;
        public static final int splashdrawer_layout = 0x7f0a02ba;
        public static final int textView = 0x7f0a02f2;
        public static final int textView10 = 0x7f0a02f3;
        public static final int textView16 = 0x7f0a02f4;
        public static final int textView2 = 0x7f0a02f5;
        public static final int textView3 = 0x7f0a02f6;
        public static final int textView5 = 0x7f0a02f7;
        public static final int textView6 = 0x7f0a02f8;
        public static final int textView7 = 0x7f0a02f9;
        public static final int textView8 = 0x7f0a02fa;
        public static final int textbitrate = 0x7f0a02ff;
        public static final int textfarme = 0x7f0a0300;
        public static final int tip = 0x7f0a030a;
        public static final int useragreement = 0x7f0a032e;
        public static final int username = 0x7f0a032f;
        public static final int video_back = 0x7f0a0331;
        public static final int video_compressor = 0x7f0a0332;
        public static final int video_compressor_count = 0x7f0a0333;
        public static final int video_comtressor_text = 0x7f0a0334;
        public static final int video_item = 0x7f0a0336;
        public static final int video_list = 0x7f0a0337;
        public static final int video_menu = 0x7f0a0338;
        public static final int video_menu_cover = 0x7f0a0339;
        public static final int video_menu_save = 0x7f0a033a;
        public static final int video_new = 0x7f0a033b;
        public static final int video_new_size = 0x7f0a033c;
        public static final int video_old = 0x7f0a033d;
        public static final int video_old_size = 0x7f0a033e;
        public static final int video_original_count = 0x7f0a033f;
        public static final int video_original_text = 0x7f0a0340;
        public static final int video_player = 0x7f0a0341;
        public static final int video_title = 0x7f0a0342;
        public static final int videosize = 0x7f0a0344;
        public static final int videotime = 0x7f0a0345;
        public static final int wx = 0x7f0a0359;
        public static final int wxtips = 0x7f0a035a;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_home = 0x7f0d001c;
        public static final int activity_login = 0x7f0d001d;
        public static final int activity_main = 0x7f0d001e;
        public static final int activity_play = 0x7f0d001f;
        public static final int activity_wx_entry = 0x7f0d0020;
        public static final int activity_wxpay_entry = 0x7f0d0021;
        public static final int chat_left_auto_item = 0x7f0d0029;
        public static final int fragment_chat = 0x7f0d0044;
        public static final int fragment_home = 0x7f0d0045;
        public static final int fragment_image = 0x7f0d0046;
        public static final int fragment_personal = 0x7f0d0047;
        public static final int fragment_video = 0x7f0d0048;
        public static final int image_item = 0x7f0d0049;
        public static final int imageoverlayview = 0x7f0d004a;
        public static final int video_item = 0x7f0d00ae;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_nav_menu = 0x7f0e0000;
        public static final int image_menu = 0x7f0e0001;
        public static final int video_menu = 0x7f0e0002;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_round = 0x7f0f0001;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int ChatSend = 0x7f110000;
        public static final int agreement = 0x7f11001c;
        public static final int agreementhtml = 0x7f11001d;
        public static final int app_name = 0x7f11001f;
        public static final int automsg0 = 0x7f110022;
        public static final int automsg1 = 0x7f110023;
        public static final int automsg10 = 0x7f110024;
        public static final int automsg11 = 0x7f110025;
        public static final int automsg12 = 0x7f110026;
        public static final int automsg13 = 0x7f110027;
        public static final int automsg14 = 0x7f110028;
        public static final int automsg2 = 0x7f110029;
        public static final int automsg3 = 0x7f11002a;
        public static final int automsg4 = 0x7f11002b;
        public static final int automsg5 = 0x7f11002c;
        public static final int automsg6 = 0x7f11002d;
        public static final int automsg7 = 0x7f11002e;
        public static final int automsg8 = 0x7f11002f;
        public static final int automsg9 = 0x7f110030;
        public static final int expiration_time = 0x7f1100b5;
        public static final int history_textbar = 0x7f1100ba;
        public static final int home_bar_title = 0x7f1100bb;
        public static final int image_textbar = 0x7f1100be;
        public static final int image_texttip = 0x7f1100bf;
        public static final int imgtips = 0x7f1100c0;
        public static final int kefu = 0x7f1100c3;
        public static final int mainactivity_counttime = 0x7f1100c5;
        public static final int privacy = 0x7f110134;
        public static final int privacyhtml = 0x7f110135;
        public static final int privacytips = 0x7f110136;
        public static final int remain_times = 0x7f110137;
        public static final int tips = 0x7f11013a;
        public static final int title_home = 0x7f11013e;
        public static final int title_msg = 0x7f11013f;
        public static final int title_personal = 0x7f110140;
        public static final int title_save = 0x7f110141;
        public static final int version = 0x7f110142;
        public static final int video_textbar = 0x7f110143;
        public static final int videotips = 0x7f110144;

        private string() {
        }
    }

    public static final class style {
        public static final int ThemeOverlay_GuaGua_FullscreenContainer = 0x7f120223;
        public static final int Theme_GuaGua = 0x7f1201df;
        public static final int Theme_GuaGua_AppBarOverlay = 0x7f1201e0;
        public static final int Theme_GuaGua_Fullscreen = 0x7f1201e1;
        public static final int Theme_GuaGua_NoActionBar = 0x7f1201e2;
        public static final int Theme_GuaGua_PopupOverlay = 0x7f1201e3;
        public static final int Widget_Theme_GuaGua_ActionBar_Fullscreen = 0x7f12031d;
        public static final int Widget_Theme_GuaGua_ButtonBar_Fullscreen = 0x7f12031e;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FullscreenAttrs = {
            0x7f0401da,
            0x7f0401db
        };
        public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static final int FullscreenAttrs_fullscreenTextColor = 1;

        private styleable() {
        }
    }
}
