package com.android.xg.sdk;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int Magnification = 2130968576;
        public static int banner_default_image = 2130968700;
        public static int banner_layout = 2130968701;
        public static int delay_time = 2130969263;
        public static int double_click_to_restore = 2130969289;
        public static int double_click_zoom = 2130969290;
        public static int icon = 2130969504;
        public static int iconSize = 2130969511;
        public static int indicator_drawable_selected = 2130969543;
        public static int indicator_drawable_unselected = 2130969544;
        public static int indicator_height = 2130969545;
        public static int indicator_margin = 2130969546;
        public static int indicator_width = 2130969547;
        public static int isZoom = 2130969558;
        public static int is_auto_play = 2130969559;
        public static int max_zoom = 2130969816;
        public static int min_zoom = 2130969837;
        public static int name = 2130969912;
        public static int nameColor = 2130969913;
        public static int namePaddingTop = 2130969914;
        public static int nameSize = 2130969915;
        public static int scroll_time = 2130970288;
        public static int title_background = 2130970737;
        public static int title_height = 2130970740;
        public static int title_textcolor = 2130970741;
        public static int title_textsize = 2130970742;
        public static int widthToHeight = 2130970923;

        private attr() {
        }
    }

    public static final class color {
        public static int color_background_ptz = 2131099798;
        public static int color_check_box_checked = 2131099815;
        public static int color_check_box_selected = 2131099816;
        public static int color_ebs_pin = 2131099858;
        public static int color_ebs_select_item = 2131099859;
        public static int color_elab_icon_device_type = 2131099862;
        public static int color_floating_voice_bg = 2131099866;
        public static int color_floating_voice_text_color = 2131099867;
        public static int color_gradient = 2131099882;
        public static int color_menu_background = 2131099981;
        public static int color_menu_color_normal = 2131099982;
        public static int color_menu_color_selected = 2131099983;
        public static int color_time_axis_container = 2131100051;
        public static int color_video_background = 2131100058;
        public static int color_video_stroke_background = 2131100059;
        public static int color_water_mark = 2131100061;
        public static int playback_timebar_color = 2131100892;
        public static int playback_timebar_pushpin_color = 2131100893;
        public static int transparent_ebs = 2131100947;
        public static int transparent_ebs_loading = 2131100948;
        public static int transparent_ebs_widget_image_view = 2131100949;

        private color() {
        }
    }

    public static final class dimen {
        public static int hk_margin = 2131165851;
        public static int item_menu_large = 2131165853;
        public static int item_menu_large_height = 2131165854;
        public static int item_menu_large_width = 2131165855;
        public static int ptz_height = 2131166498;
        public static int ptz_margin = 2131166499;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int alert_bg = 2131230923;
        public static int bg_video_item_not_selected = 2131230950;
        public static int bg_video_item_replace = 2131230951;
        public static int bg_video_item_selected = 2131230952;
        public static int ic_auto_gray = 2131231337;
        public static int ic_auto_green = 2131231338;
        public static int ic_cycle_balck = 2131231354;
        public static int ic_cycle_gray = 2131231355;
        public static int ic_ebs_arrow_down = 2131231367;
        public static int ic_ebs_arrow_left = 2131231368;
        public static int ic_ebs_arrow_right = 2131231369;
        public static int ic_ebs_arrow_up = 2131231370;
        public static int ic_mute_off = 2131231420;
        public static int ic_mute_on = 2131231421;
        public static int ic_no_video = 2131231423;
        public static int ic_pause_black = 2131231426;
        public static int ic_play_black = 2131231432;
        public static int icon_admin_search = 2131231466;
        public static int icon_async_play_back = 2131231468;
        public static int icon_clarity_24dp = 2131231480;
        public static int icon_compare_delete = 2131231482;
        public static int icon_date_dp24 = 2131231487;
        public static int icon_device_add = 2131231491;
        public static int icon_device_async_play_back_dp24 = 2131231492;
        public static int icon_device_capture_normal = 2131231493;
        public static int icon_device_capture_selected = 2131231494;
        public static int icon_device_clarity_old_normal = 2131231495;
        public static int icon_device_clarity_old_pressed = 2131231496;
        public static int icon_device_close_normal = 2131231497;
        public static int icon_device_close_selected = 2131231498;
        public static int icon_device_compare_normal = 2131231499;
        public static int icon_device_compare_selected = 2131231500;
        public static int icon_device_create_meeting_normal = 2131231501;
        public static int icon_device_mark_normal = 2131231503;
        public static int icon_device_mark_selected = 2131231504;
        public static int icon_device_pause_normal_dp24 = 2131231505;
        public static int icon_device_picture_compare_normal = 2131231506;
        public static int icon_device_picture_compare_selected = 2131231507;
        public static int icon_device_play_back_normal = 2131231508;
        public static int icon_device_play_back_normal_2 = 2131231509;
        public static int icon_device_play_back_selected = 2131231510;
        public static int icon_device_play_dp24 = 2131231511;
        public static int icon_device_play_fast_normal_dp24 = 2131231512;
        public static int icon_device_play_fast_selectd_dp24 = 2131231513;
        public static int icon_device_play_normal_dp24 = 2131231514;
        public static int icon_device_play_selected_dp24 = 2131231515;
        public static int icon_device_play_slow_normal_dp24 = 2131231516;
        public static int icon_device_play_slow_selected_dp24 = 2131231517;
        public static int icon_device_ptz_normal = 2131231518;
        public static int icon_device_ptz_selected = 2131231519;
        public static int icon_device_record_normal = 2131231520;
        public static int icon_device_record_screen_normal = 2131231521;
        public static int icon_device_record_screen_selected = 2131231522;
        public static int icon_device_record_selected = 2131231523;
        public static int icon_device_resolution_dp24 = 2131231524;
        public static int icon_device_select_time_normal_dp24 = 2131231525;
        public static int icon_device_select_time_selectedl_dp24 = 2131231526;
        public static int icon_device_shortcut = 2131231527;
        public static int icon_device_sync_play_back_normal_dp24 = 2131231528;
        public static int icon_device_time_axis_normal_dp24 = 2131231529;
        public static int icon_device_time_axis_selected_dp24 = 2131231530;
        public static int icon_device_trtc_voice_normal = 2131231531;
        public static int icon_device_trtc_voice_selected = 2131231532;
        public static int icon_device_type_dp24 = 2131231533;
        public static int icon_device_type_dp24_2 = 2131231534;
        public static int icon_device_voice_normal = 2131231537;
        public static int icon_device_window_type_switch_normal = 2131231538;
        public static int icon_device_window_type_switch_pressed = 2131231539;
        public static int icon_device_zoom_out_normal = 2131231540;
        public static int icon_device_zoom_out_selected = 2131231541;
        public static int icon_ebs_add_thumb_tack = 2131231549;
        public static int icon_ebs_background = 2131231550;
        public static int icon_ebs_change_background = 2131231551;
        public static int icon_ebs_open_material = 2131231555;
        public static int icon_ebs_open_patient = 2131231556;
        public static int icon_ebs_patient_exit = 2131231557;
        public static int icon_ebs_patient_save = 2131231558;
        public static int icon_ebs_select_device = 2131231559;
        public static int icon_ebs_share = 2131231560;
        public static int icon_ebs_shink_down = 2131231561;
        public static int icon_ebs_shink_right = 2131231562;
        public static int icon_ebs_shink_up = 2131231563;
        public static int icon_ebs_thumb_tack_edit = 2131231564;
        public static int icon_gray_thumb = 2131231588;
        public static int icon_gray_track = 2131231589;
        public static int icon_green_thumb = 2131231590;
        public static int icon_green_track = 2131231591;
        public static int icon_main_screen_four_24dp = 2131231625;
        public static int icon_main_screen_six_24dp = 2131231626;
        public static int icon_next = 2131231682;
        public static int icon_pause_normal = 2131231684;
        public static int icon_play_fast = 2131231686;
        public static int icon_play_normal = 2131231687;
        public static int icon_play_normal_speed_dp24 = 2131231688;
        public static int icon_play_slow = 2131231689;
        public static int icon_preview = 2131231690;
        public static int icon_ptz_down_24dp = 2131231691;
        public static int icon_ptz_left_24dp = 2131231692;
        public static int icon_ptz_reset_24dp = 2131231693;
        public static int icon_ptz_right_24dp = 2131231694;
        public static int icon_ptz_up_24dp = 2131231695;
        public static int icon_ptz_zoom_in_24dp = 2131231696;
        public static int icon_ptz_zoom_out_24dp = 2131231697;
        public static int icon_screen_for_dp24 = 2131231705;
        public static int icon_screen_six_dp24 = 2131231706;
        public static int icon_sync_play_back = 2131231711;
        public static int icon_time_bar_center_line = 2131231713;
        public static int icon_video_add_dp24 = 2131231715;
        public static int icon_video_loading = 2131231716;
        public static int icon_voice_talk = 2131231717;
        public static int icon_voice_talk_bg = 2131231718;
        public static int icon_voice_talk_call = 2131231719;
        public static int img = 2131231722;
        public static int img_1 = 2131231723;
        public static int selector_auto = 2131231884;
        public static int selector_bg_ebs_item = 2131231885;
        public static int selector_bg_video_item2 = 2131231887;
        public static int selector_check_box_thumb = 2131231891;
        public static int selector_check_box_track = 2131231892;
        public static int selector_cycle_on_off = 2131231893;
        public static int selector_device_capture = 2131231894;
        public static int selector_device_clarity_old = 2131231895;
        public static int selector_device_close = 2131231896;
        public static int selector_device_compare_delete = 2131231897;
        public static int selector_device_mark = 2131231898;
        public static int selector_device_next = 2131231899;
        public static int selector_device_pause = 2131231900;
        public static int selector_device_picture_compare = 2131231901;
        public static int selector_device_play = 2131231902;
        public static int selector_device_play_fast = 2131231903;
        public static int selector_device_play_normal_speed = 2131231904;
        public static int selector_device_play_slow = 2131231905;
        public static int selector_device_pre = 2131231906;
        public static int selector_device_ptz = 2131231907;
        public static int selector_device_record = 2131231908;
        public static int selector_device_select_time = 2131231909;
        public static int selector_device_shortcut = 2131231910;
        public static int selector_device_time_axis_switch = 2131231911;
        public static int selector_device_trtc_voice = 2131231912;
        public static int selector_device_voice = 2131231914;
        public static int selector_device_window_switch = 2131231915;
        public static int selector_device_window_type_switch = 2131231916;
        public static int selector_device_zoom = 2131231917;
        public static int selector_item_ebs_background = 2131231920;
        public static int selector_main_screen_fore_six = 2131231921;
        public static int selector_mute_on_off_black = 2131231932;
        public static int selector_paly_or_pause_black = 2131231939;
        public static int selector_play_and_pause = 2131231940;
        public static int selector_play_back_mode = 2131231941;
        public static int selector_screen_four_six = 2131231943;
        public static int shape_circle_ebs = 2131231957;
        public static int shape_circle_green = 2131231958;
        public static int shape_circle_light_blue = 2131231959;
        public static int shape_circle_white = 2131231960;
        public static int shape_gray_radius = 2131231969;
        public static int shape_round_voice_bg = 2131231980;
        public static int shape_video_background = 2131231987;
        public static int shape_white_radius = 2131231988;
        public static int sound_volume_01 = 2131231989;
        public static int sound_volume_02 = 2131231990;
        public static int sound_volume_03 = 2131231991;
        public static int sound_volume_04 = 2131231992;
        public static int sound_volume_05 = 2131231993;
        public static int sound_volume_06 = 2131231994;
        public static int sound_volume_07 = 2131231995;
        public static int sound_volume_default_bk = 2131231996;

        private drawable() {
        }
    }

    public static final class id {
        public static int bannerContainer = 2131361996;
        public static int bannerDefaultImage = 2131361997;
        public static int bannerTitle = 2131361998;
        public static int bannerType = 2131361999;
        public static int bannerViewPager = 2131362000;
        public static int btn_clear_img = 2131362032;
        public static int btn_clear_txt = 2131362033;
        public static int btn_info = 2131362037;
        public static int btn_neg = 2131362038;
        public static int btn_pos = 2131362040;
        public static int cb = 2131362076;
        public static int chronometer_timer = 2131362113;
        public static int circleIndicator = 2131362115;
        public static int cl_web_view_parent = 2131362123;
        public static int fl_parent_loading = 2131362417;
        public static int guideline = 2131362476;
        public static int hikvision_banner = 2131362489;
        public static int hikvision_loading = 2131362490;
        public static int hikvision_parent_framelayout = 2131362491;
        public static int hikvision_textureview = 2131362492;
        public static int hk_banner = 2131362493;
        public static int hk_banner_7 = 2131362494;
        public static int hk_textureview_1 = 2131362495;
        public static int hk_textureview_2 = 2131362496;
        public static int hk_textureview_3 = 2131362497;
        public static int hk_textureview_4 = 2131362498;
        public static int hk_textureview_5 = 2131362499;
        public static int hk_textureview_6 = 2131362500;
        public static int hk_textureview_8 = 2131362501;
        public static int ic_no_video = 2131362514;
        public static int image_view = 2131362537;
        public static int img_down = 2131362539;
        public static int img_left = 2131362542;
        public static int img_line = 2131362543;
        public static int img_restore = 2131362544;
        public static int img_right = 2131362545;
        public static int img_up = 2131362546;
        public static int img_zoom_in = 2131362547;
        public static int img_zoom_out = 2131362548;
        public static int indicatorInside = 2131362567;
        public static int item_parent = 2131362600;
        public static int item_parent_material = 2131362601;
        public static int item_parent_thumb_tack = 2131362602;
        public static int iv_auto = 2131362613;
        public static int iv_cycle_on_or_off = 2131362622;
        public static int iv_device_mark = 2131362624;
        public static int iv_dicom = 2131362627;
        public static int iv_hikvision_icon = 2131362648;
        public static int iv_icon = 2131362651;
        public static int iv_item_edit_material = 2131362657;
        public static int iv_item_edit_thumb_tack = 2131362658;
        public static int iv_left = 2131362662;
        public static int iv_mode = 2131362673;
        public static int iv_mute_on_or_off = 2131362677;
        public static int iv_next = 2131362680;
        public static int iv_play_fast = 2131362682;
        public static int iv_play_normal_speed = 2131362684;
        public static int iv_play_or_pause = 2131362685;
        public static int iv_play_slow = 2131362686;
        public static int iv_pre = 2131362689;
        public static int iv_preview = 2131362690;
        public static int iv_right = 2131362692;
        public static int iv_select_time = 2131362694;
        public static int iv_voice_talk = 2131362706;
        public static int land_rl_left = 2131362716;
        public static int land_rl_right = 2131362717;
        public static int land_rv_left = 2131362718;
        public static int land_rv_right = 2131362719;
        public static int liv_hikvision_loading = 2131362746;
        public static int ll = 2131362747;
        public static int ll_alert = 2131362753;
        public static int ll_background = 2131362755;
        public static int ll_ebs_action_panel_add_thumb_tack = 2131362766;
        public static int ll_ebs_action_panel_change_background = 2131362767;
        public static int ll_ebs_action_panel_open_material = 2131362768;
        public static int ll_ebs_action_panel_open_patient = 2131362769;
        public static int ll_ebs_action_panel_patient_exit = 2131362770;
        public static int ll_ebs_action_panel_save_patient = 2131362771;
        public static int ll_ebs_action_panel_select_device = 2131362772;
        public static int ll_ebs_action_panel_share_patient = 2131362773;
        public static int ll_ebs_action_panel_shrink = 2131362774;
        public static int ll_ebs_action_time_axis_panel_shrink = 2131362775;
        public static int ll_tab_layout = 2131362801;
        public static int loading = 2131362810;
        public static int loading_av = 2131362811;
        public static int main_rv = 2131362823;
        public static int manager_constraint_parent = 2131362824;
        public static int numIndicator = 2131362998;
        public static int numIndicatorInside = 2131362999;
        public static int parent = 2131363050;
        public static int parent_dialog = 2131363054;
        public static int player_view = 2131363090;
        public static int ptz_view = 2131363115;
        public static int rl = 2131363195;
        public static int rl_console = 2131363199;
        public static int rl_texture_container = 2131363210;
        public static int rl_voice_parent = 2131363213;
        public static int rl_voice_parent2 = 2131363214;
        public static int rv_material = 2131363231;
        public static int rv_thumb_tack = 2131363237;
        public static int seek_bar = 2131363274;
        public static int sound_volume_bk = 2131363322;
        public static int sound_volume_img = 2131363323;
        public static int swipe_menu_layout_material = 2131363458;
        public static int swipe_menu_layout_thumb_tack = 2131363459;
        public static int tab_layout = 2131363466;
        public static int time_axis = 2131363523;
        public static int time_axis_container = 2131363524;
        public static int time_axis_view = 2131363525;
        public static int titleView = 2131363534;
        public static int tv_extra = 2131363630;
        public static int tv_hikvision_load_info = 2131363638;
        public static int tv_hikvision_speed = 2131363639;
        public static int tv_hikvision_type = 2131363640;
        public static int tv_index = 2131363643;
        public static int tv_item_delete_material = 2131363652;
        public static int tv_item_delete_thumb_tack = 2131363653;
        public static int tv_item_edit_material = 2131363656;
        public static int tv_item_edit_thumb_tack = 2131363657;
        public static int tv_loading = 2131363667;
        public static int tv_material_name = 2131363675;
        public static int tv_material_type = 2131363676;
        public static int tv_mode = 2131363693;
        public static int tv_name = 2131363696;
        public static int tv_now_date = 2131363704;
        public static int tv_now_time = 2131363705;
        public static int tv_status = 2131363738;
        public static int tv_thumb_tack_description = 2131363740;
        public static int tv_thumb_tack_time = 2131363741;
        public static int tv_thumb_tack_title = 2131363742;
        public static int tv_title = 2131363745;
        public static int view_must = 2131363809;
        public static int webview = 2131363839;

        private id() {
        }
    }

    public static final class layout {
        public static int banner = 2131558467;
        public static int dialog_fullscreen = 2131558567;
        public static int dialog_simple = 2131558597;
        public static int item_ebs_material = 2131558737;
        public static int item_ebs_thumb_tack = 2131558738;
        public static int item_elab_menu = 2131558739;
        public static int layout_dicom = 2131558781;
        public static int layout_ebs_action_panel = 2131558786;
        public static int layout_ebs_action_thumbtack_material = 2131558787;
        public static int layout_ebs_hikvision_video = 2131558788;
        public static int layout_ebs_time_axis_container = 2131558789;
        public static int layout_elab6_manager = 2131558790;
        public static int layout_elab6_menu_manager = 2131558791;
        public static int layout_elab7_manager = 2131558792;
        public static int layout_elab7_menu_manager = 2131558793;
        public static int layout_exo_video_view = 2131558801;
        public static int layout_hikvision_video_loading = 2131558808;
        public static int layout_hikvision_videoview = 2131558809;
        public static int layout_imageview = 2131558813;
        public static int layout_loading = 2131558814;
        public static int layout_ptz = 2131558825;
        public static int layout_timeaxis_container222 = 2131558836;
        public static int layout_timeaxis_container6 = 2131558837;
        public static int layout_timeaxis_container7 = 2131558838;
        public static int layout_voice_talk = 2131558844;
        public static int layout_voice_talk2 = 2131558845;
        public static int layout_webview = 2131558846;
        public static int sound_volume_dialog = 2131558970;
        public static int view_text_image = 2131559016;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int zzz_beilv_active = 2131755020;
        public static int zzz_beilv_inactive = 2131755021;
        public static int zzz_call_active = 2131755022;
        public static int zzz_call_inactive = 2131755023;
        public static int zzz_capture_active = 2131755024;
        public static int zzz_capture_inactive = 2131755025;
        public static int zzz_chat_active = 2131755026;
        public static int zzz_chat_inactive = 2131755027;
        public static int zzz_choose_sign_active = 2131755028;
        public static int zzz_choose_sign_inactive = 2131755029;
        public static int zzz_choose_time_active = 2131755030;
        public static int zzz_choose_time_inactive = 2131755031;
        public static int zzz_clarity_active = 2131755032;
        public static int zzz_clarity_inactive = 2131755033;
        public static int zzz_close_active = 2131755034;
        public static int zzz_close_inactive = 2131755035;
        public static int zzz_delete_active = 2131755036;
        public static int zzz_delete_inactive = 2131755037;
        public static int zzz_expand_active = 2131755038;
        public static int zzz_expand_inactive = 2131755039;
        public static int zzz_full_screen_active = 2131755040;
        public static int zzz_full_screen_inactive = 2131755041;
        public static int zzz_mark_active = 2131755042;
        public static int zzz_mark_inactive = 2131755043;
        public static int zzz_mark_send_compare_active = 2131755044;
        public static int zzz_mark_send_compare_inactive = 2131755045;
        public static int zzz_next_active = 2131755046;
        public static int zzz_next_inactive = 2131755047;
        public static int zzz_pip_active = 2131755048;
        public static int zzz_pip_inactive = 2131755049;
        public static int zzz_play_active = 2131755050;
        public static int zzz_play_inactive = 2131755051;
        public static int zzz_play_pause_active = 2131755052;
        public static int zzz_play_pause_inactive = 2131755053;
        public static int zzz_pre_active = 2131755054;
        public static int zzz_pre_inactive = 2131755055;
        public static int zzz_ptz_active = 2131755056;
        public static int zzz_ptz_inactive = 2131755057;
        public static int zzz_record_active = 2131755058;
        public static int zzz_record_inactive = 2131755059;
        public static int zzz_seek_next_active = 2131755060;
        public static int zzz_seek_next_inactive = 2131755061;
        public static int zzz_seek_pre_active = 2131755062;
        public static int zzz_seek_pre_inactive = 2131755063;
        public static int zzz_send_compare_active = 2131755064;
        public static int zzz_send_compare_inactive = 2131755065;
        public static int zzz_slow_active = 2131755066;
        public static int zzz_slow_inactive = 2131755067;
        public static int zzz_tab_active = 2131755068;
        public static int zzz_tab_inactive = 2131755069;
        public static int zzz_talk_active = 2131755070;
        public static int zzz_talk_inactive = 2131755071;
        public static int zzz_time_axis_active = 2131755072;
        public static int zzz_time_axis_inactive = 2131755073;
        public static int zzz_video_save_active = 2131755074;
        public static int zzz_video_save_inactive = 2131755075;

        private mipmap() {
        }
    }

    public static final class string {
        public static int compare_mode_has_no_data = 2132017750;
        public static int compare_mode_has_only_one_data = 2132017751;
        public static int elab_date = 2132017817;
        public static int elab_date_day = 2132017818;
        public static int elab_date_hour = 2132017819;
        public static int elab_date_min = 2132017820;
        public static int elab_date_month = 2132017821;
        public static int elab_date_sec = 2132017822;
        public static int elab_date_year = 2132017823;
        public static int elab_hik_device_select_cather_room_please = 2132017912;
        public static int elab_hk_capture_compare_failure = 2132017913;
        public static int elab_hk_clarity_hd = 2132017914;
        public static int elab_hk_clarity_smooth = 2132017915;
        public static int elab_hk_dialog_cancel = 2132017916;
        public static int elab_hk_dialog_close_voice_title = 2132017917;
        public static int elab_hk_dialog_kick_out_room = 2132017918;
        public static int elab_hk_dialog_open_voice_error = 2132017919;
        public static int elab_hk_dialog_room_dissolve = 2132017920;
        public static int elab_hk_dialog_sure = 2132017921;
        public static int elab_hk_dialog_switch_voice = 2132017922;
        public static int elab_hk_picture_compare_failure = 2132017923;
        public static int elab_hk_save_to_system = 2132017924;
        public static int elab_hk_send_to_campare_screen = 2132017925;
        public static int elab_hk_signal_closeing = 2132017926;
        public static int elab_hk_signal_loading = 2132017927;
        public static int elab_hk_signal_open_error = 2132017928;
        public static int elab_hk_signal_pausing = 2132017929;
        public static int elab_hk_signal_recovery = 2132017930;
        public static int elab_hk_signal_updating = 2132017931;
        public static int elab_hk_video_compare_failure = 2132017932;
        public static int elab_hk_video_duration_min_3 = 2132017933;
        public static int elab_hk_zero_resource = 2132017934;
        public static int elab_menu_capture = 2132018048;
        public static int elab_menu_clarity = 2132018049;
        public static int elab_menu_clarity_hd_smooth = 2132018050;
        public static int elab_menu_close = 2132018051;
        public static int elab_menu_close_compare = 2132018052;
        public static int elab_menu_close_playback = 2132018053;
        public static int elab_menu_compare = 2132018054;
        public static int elab_menu_create_meeting = 2132018055;
        public static int elab_menu_delete = 2132018056;
        public static int elab_menu_mark = 2132018057;
        public static int elab_menu_next = 2132018058;
        public static int elab_menu_pause = 2132018059;
        public static int elab_menu_picture_compare = 2132018060;
        public static int elab_menu_play = 2132018061;
        public static int elab_menu_play_normal = 2132018062;
        public static int elab_menu_play_pause = 2132018063;
        public static int elab_menu_playback = 2132018064;
        public static int elab_menu_playback_async = 2132018065;
        public static int elab_menu_playback_sync = 2132018066;
        public static int elab_menu_pre = 2132018067;
        public static int elab_menu_ptz = 2132018068;
        public static int elab_menu_quick_play = 2132018069;
        public static int elab_menu_record_screen = 2132018070;
        public static int elab_menu_screen_four = 2132018071;
        public static int elab_menu_screen_six = 2132018072;
        public static int elab_menu_select_device = 2132018073;
        public static int elab_menu_select_time = 2132018074;
        public static int elab_menu_shortcut = 2132018075;
        public static int elab_menu_slow_play = 2132018076;
        public static int elab_menu_switch_type = 2132018077;
        public static int elab_menu_time_axis = 2132018078;
        public static int elab_menu_trtc_voice = 2132018079;
        public static int elab_menu_video_compare = 2132018080;
        public static int elab_menu_voice = 2132018081;
        public static int elab_menu_window_switch = 2132018082;
        public static int elab_menu_zoom = 2132018083;
        public static int elab_no_playback_resources = 2132018084;
        public static int elab_player_status_compare_screen = 2132018097;
        public static int elab_player_status_playback_screen = 2132018098;
        public static int elab_player_status_real_screen = 2132018099;
        public static int elab_screen_mode_holographic_mode = 2132018115;
        public static int elab_screen_mode_real_mode = 2132018116;
        public static int elab_select_playback_resources = 2132018117;
        public static int elab_this_function_disable = 2132018129;
        public static int elab_wait_please = 2132018141;
        public static int elab_wait_please_for_video_campare = 2132018142;
        public static int no_permission_video_source = 2132018467;
        public static int no_video_source = 2132018470;
        public static int please_close_electronic_zoom = 2132018501;
        public static int please_get_compare_data_first = 2132018502;
        public static int you_have_not_data_in_compare = 2132019086;
        public static int you_have_not_select_single = 2132019087;
        public static int you_have_not_support_ptz = 2132019088;
        public static int you_have_not_support_voice = 2132019089;

        private string() {
        }
    }

    public static final class styleable {
        public static int HBanner_banner_default_image = 0;
        public static int HBanner_banner_layout = 1;
        public static int HBanner_delay_time = 2;
        public static int HBanner_indicator_drawable_selected = 3;
        public static int HBanner_indicator_drawable_unselected = 4;
        public static int HBanner_indicator_height = 5;
        public static int HBanner_indicator_margin = 6;
        public static int HBanner_indicator_width = 7;
        public static int HBanner_is_auto_play = 8;
        public static int HBanner_scroll_time = 9;
        public static int HBanner_title_background = 10;
        public static int HBanner_title_height = 11;
        public static int HBanner_title_textcolor = 12;
        public static int HBanner_title_textsize = 13;
        public static int ScaleLayout_widthToHeight = 0;
        public static int TextImageView_icon = 0;
        public static int TextImageView_iconSize = 1;
        public static int TextImageView_name = 2;
        public static int TextImageView_nameColor = 3;
        public static int TextImageView_namePaddingTop = 4;
        public static int TextImageView_nameSize = 5;
        public static int ZoomLayout_Magnification = 0;
        public static int ZoomLayout_double_click_to_restore = 1;
        public static int ZoomLayout_double_click_zoom = 2;
        public static int ZoomLayout_isZoom = 3;
        public static int ZoomLayout_max_zoom = 4;
        public static int ZoomLayout_min_zoom = 5;
        public static int[] HBanner = {
                2130968700,
                2130968701,
                2130969263,
                2130969543,
                2130969544,
                2130969545,
                2130969546,
                2130969547,
                2130969559,
                2130970288,
                2130970737,
                2130970740,
                2130970741,
                2130970742
        };
        public static int[] ScaleLayout = {
                2130970923
        };
        public static int[] TextImageView = {
                2130969504,
                2130969511,
                2130969912,
                2130969913,
                2130969914,
                2130969915
        };
        public static int[] ZoomLayout = {
                2130968576,
                2130969289,
                2130969290,
                2130969558,
                2130969816,
                2130969837
        };

        private styleable() {
        }
    }
}
