package com.zenvenor.mediapick;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int rl_top_bar = 2131362437;
        public static final int video_view = 2131362627;
        public static final int iv_play = 2131362203;
        public static final int iv_back = 2131362201;
        public static final int tv_duration = 2131362596;
        public static final int toolbar = 2131362576;
        public static final int iv_size = 2131362205;
        public static final int rl_preview = 2131362436;
        public static final int tv_index = 2131362597;
        public static final int tv_confirm = 2131362594;
        public static final int rl_bottom_bar = 2131362435;
        public static final int tv_preview = 2131362599;
        public static final int recycler_view = 2131362428;
        public static final int iv_select = 2131362204;
        public static final int tv_all = 2131362593;
        public static final int view_pager = 2131362631;
        public static final int tv_position = 2131362598;
        public static final int photoView = 2131362403;
        public static final int Permissiontips = 2131361804;
        public static final int iv_media = 2131362202;
        public static final int tv_title = 2131362600;
        public static final int iv_video = 2131362206;

        private id() {
        }
    }

    public static final class style {
        public static final int ThemeOverlay_GuaGua_FullscreenContainer = 2131886627;
        public static final int Theme_GuaGua = 2131886559;
        public static final int Theme_GuaGua_PopupOverlay = 2131886563;
        public static final int Widget_Theme_GuaGua_ActionBar_Fullscreen = 2131886877;
        public static final int Theme_GuaGua_AppBarOverlay = 2131886560;
        public static final int Theme_GuaGua_Fullscreen = 2131886561;
        public static final int Widget_Theme_GuaGua_ButtonBar_Fullscreen = 2131886878;
        public static final int Theme_GuaGua_NoActionBar = 2131886562;

        private style() {
        }
    }

    public static final class layout {
        public static final int media_recycle_item_media_local = 2131558494;
        public static final int media_activity_media_pick = 2131558489;
        public static final int media_pager_item_preview_image = 2131558492;
        public static final int media_pager_item_preview_video = 2131558493;
        public static final int media_activity_media_preview = 2131558490;
        public static final int media_activity_video = 2131558491;

        private layout() {
        }
    }

    public static final class drawable {
        public static final int media_bg_preview_btn_selector = 2131231196;
        public static final int media_ic_message_camera = 2131231206;
        public static final int media_ic_video_play = 2131231210;
        public static final int media_bg_recycle_item_index_btn_selected = 2131231197;
        public static final int media_bg_video_time = 2131231203;
        public static final int media_icon_back = 2131231211;
        public static final int media_ic_back = 2131231204;
        public static final int media_ic_place_holder = 2131231207;
        public static final int media_bg_recycle_item_index_btn_un_selected = 2131231199;
        public static final int media_bg_send_image_selector = 2131231202;
        public static final int media_ic_preview_btn_selected = 2131231208;
        public static final int media_bg_recycle_item_index_btn_selector = 2131231198;
        public static final int media_icon_back1 = 2131231212;
        public static final int media_bg_send_image_disable = 2131231200;
        public static final int media_ic_preview_btn_un_selected = 2131231209;
        public static final int media_bg_send_image_normal = 2131231201;
        public static final int media_ic_back1 = 2131231205;

        private drawable() {
        }
    }

    public static final class color {
        public static final int black_font = 2131099687;
        public static final int status_bar = 2131099937;
        public static final int black = 2131099682;
        public static final int black_overlay = 2131099688;
        public static final int green = 2131099794;
        public static final int media_black = 2131099840;
        public static final int red = 2131099927;
        public static final int white = 2131099951;
        public static final int right_msg_back = 2131099929;
        public static final int right_msg_color = 2131099930;
        public static final int left_msg_back = 2131099798;
        public static final int left_msg_color = 2131099799;
        public static final int black_A30 = 2131099685;
        public static final int light_red_A50 = 2131099805;
        public static final int light_blue_A200 = 2131099802;
        public static final int button_base = 2131099697;
        public static final int red_A50 = 2131099928;
        public static final int light_blue_A50 = 2131099804;
        public static final int light_blue_A400 = 2131099803;
        public static final int white_A100 = 2131099952;
        public static final int backgroundDarkTransparent = 2131099677;
        public static final int light_blue_900 = 2131099801;
        public static final int light_blue_600 = 2131099800;

        private color() {
        }

        public static final int purple_500 = 2131099924;
        public static final int teal_200 = 2131099945;
        public static final int purple_700 = 2131099925;
        public static final int teal_700 = 2131099946;
        public static final int purple_200 = 2131099923;

        public static final int colorPrimaryDark = 2131099728;
        public static final int colorPrimary = 2131099727;
        public static final int colorAccent = 2131099726;
        public static final int media_white = 2131099843;
        public static final int media_preview_un_enable = 2131099841;
        public static final int media_status_bar = 2131099842;
    }

    public static final class string {
        public static final int media_send_select_of_all_format = 2131820782;
        public static final int media_max_send_images_or_videos_format = 2131820775;
        public static final int media_preview = 2131820778;
        public static final int media_preview_select_format = 2131820779;
        public static final int media_send = 2131820780;
        public static final int media_info = 2131820774;
        public static final int app_name = 2131820575;
        public static final int media_position_format = 2131820777;
        public static final int media_cancelchoseall = 2131820768;
        public static final int media_choseall = 2131820769;
        public static final int media_duration_format_long = 2131820770;
        public static final int media_you_have_no_photos_and_videos = 2131820784;
        public static final int media_send_select_format = 2131820781;
        public static final int media_duration_format_short = 2131820771;
        public static final int media_video = 2131820783;
        public static final int media_image_and_video = 2131820773;
        public static final int media_image = 2131820772;

        private string() {
        }
    }
}
