package com.briterel.tomandjerrycartoons;

@SuppressWarnings("all")
public final class R {
    public final static class xml {
        public static final int context_menu = 2131558400;
        public static final int data = 2131558401;
        public static final int main_menu = 2131558402;
        public static final int main_menu_full = 2131558403;
        public static final int preferences = 2131558404;
    }
    public final static class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int[] AdsAttrs = { 2130837504, 2130837505, 2130837506 };
        public static final int[] FontFamily = { 2130837508, 2130837509, 2130837510, 2130837511, 2130837512, 2130837513 };
        public static final int[] FontFamilyFont = { 2130837507, 2130837514, 2130837515 };
    }
    public final static class style {
        public static final int TextAppearance_Compat_Notification = 2131427328;
        public static final int TextAppearance_Compat_Notification_Info = 2131427329;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131427330;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131427331;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131427332;
        public static final int TextAppearance_Compat_Notification_Media = 2131427333;
        public static final int TextAppearance_Compat_Notification_Time = 2131427334;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131427335;
        public static final int TextAppearance_Compat_Notification_Title = 2131427336;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131427337;
        public static final int Theme_IAPTheme = 2131427338;
        public static final int Widget_Compat_NotificationActionContainer = 2131427339;
        public static final int Widget_Compat_NotificationActionText = 2131427340;
    }
    public final static class string {
        public static final int app_name = 2131361792;
        public static final int back = 2131361793;
        public static final int bad_link = 2131361794;
        public static final int bad_link_msg = 2131361795;
        public static final int bad_link_subj = 2131361796;
        public static final int bcategory_click = 2131361797;
        public static final int brecent_click = 2131361798;
        public static final int bsearch_click = 2131361799;
        public static final int by_year = 2131361800;
        public static final int byear_click = 2131361801;
        public static final int cancel = 2131361802;
        public static final int common_google_play_services_unknown_issue = 2131361803;
        public static final int continue_to_content = 2131361804;
        public static final int donate = 2131361805;
        public static final int donate_title = 2131361806;
        public static final int donate_txt = 2131361807;
        public static final int donate_txt2 = 2131361808;
        public static final int download = 2131361809;
        public static final int duration = 2131361810;
        public static final int email_us = 2131361811;
        public static final int err_load = 2131361812;
        public static final int err_no_browser = 2131361813;
        public static final int err_no_player = 2131361814;
        public static final int exit = 2131361815;
        public static final int found = 2131361816;
        public static final int full_ver = 2131361817;
        public static final int info = 2131361818;
        public static final int informations = 2131361819;
        public static final int infos = 2131361820;
        public static final int instructions = 2131361821;
        public static final int lby_year = 2131361822;
        public static final int loading = 2131361823;
        public static final int m_suggest = 2131361824;
        public static final int minutes = 2131361825;
        public static final int more_apps = 2131361826;
        public static final int no = 2131361827;
        public static final int o_suggest = 2131361828;
        public static final int ok = 2131361829;
        public static final int opt_dRecent = 2131361830;
        public static final int opt_tRecent = 2131361831;
        public static final int options = 2131361832;
        public static final int play = 2131361833;
        public static final int play_with = 2131361834;
        public static final int playbill = 2131361835;
        public static final int playbill_url = 2131361836;
        public static final int privacy = 2131361837;
        public static final int privacy_dont_ask_again = 2131361838;
        public static final int privacy_laccept = 2131361839;
        public static final int privacy_lexit = 2131361840;
        public static final int privacy_linfo = 2131361841;
        public static final int privacy_text = 2131361842;
        public static final int privacy_title = 2131361843;
        public static final int quit = 2131361844;
        public static final int reset = 2131361845;
        public static final int result = 2131361846;
        public static final int s1 = 2131361847;
        public static final int s2 = 2131361848;
        public static final int s3 = 2131361849;
        public static final int s4 = 2131361850;
        public static final int s5 = 2131361851;
        public static final int s6 = 2131361852;
        public static final int s7 = 2131361853;
        public static final int search = 2131361854;
        public static final int send = 2131361855;
        public static final int send_email = 2131361856;
        public static final int share = 2131361857;
        public static final int share_subj = 2131361858;
        public static final int status_bar_notification_info_overflow = 2131361859;
        public static final int suggest = 2131361860;
        public static final int total = 2131361861;
        public static final int trailer = 2131361862;
        public static final int wiki = 2131361863;
        public static final int wiki_url = 2131361864;
        public static final int year = 2131361865;
        public static final int yes = 2131361866;
    }
    public final static class layout {
        public static final int child_item = 2131296256;
        public static final int group_item = 2131296257;
        public static final int main = 2131296258;
        public static final int notification_action = 2131296259;
        public static final int notification_action_tombstone = 2131296260;
        public static final int notification_media_action = 2131296261;
        public static final int notification_media_cancel_action = 2131296262;
        public static final int notification_template_big_media = 2131296263;
        public static final int notification_template_big_media_custom = 2131296264;
        public static final int notification_template_big_media_narrow = 2131296265;
        public static final int notification_template_big_media_narrow_custom = 2131296266;
        public static final int notification_template_custom_big = 2131296267;
        public static final int notification_template_icon_group = 2131296268;
        public static final int notification_template_lines_media = 2131296269;
        public static final int notification_template_media = 2131296270;
        public static final int notification_template_media_custom = 2131296271;
        public static final int notification_template_part_chronometer = 2131296272;
        public static final int notification_template_part_time = 2131296273;
    }
    public final static class integer {
        public static final int cancel_button_image_alpha = 2131230720;
        public static final int google_play_services_version = 2131230721;
        public static final int status_bar_notification_info_maxnum = 2131230722;
    }
    public final static class id {
        public static final int MoviesList = 2131165184;
        public static final int Pentawire = 2131165185;
        public static final int action0 = 2131165186;
        public static final int action_container = 2131165187;
        public static final int action_divider = 2131165188;
        public static final int action_image = 2131165189;
        public static final int action_text = 2131165190;
        public static final int actions = 2131165191;
        public static final int ad_layout = 2131165192;
        public static final int async = 2131165193;
        public static final int blocking = 2131165194;
        public static final int buttonsBar = 2131165195;
        public static final int cancel_action = 2131165196;
        public static final int category = 2131165197;
        public static final int child_info = 2131165198;
        public static final int child_title = 2131165199;
        public static final int chronometer = 2131165200;
        public static final int cm_broken = 2131165201;
        public static final int cm_info = 2131165202;
        public static final int cm_play = 2131165203;
        public static final int cm_playbill = 2131165204;
        public static final int cm_share = 2131165205;
        public static final int cm_trailer = 2131165206;
        public static final int cm_wiki = 2131165207;
        public static final int end_padder = 2131165208;
        public static final int forever = 2131165209;
        public static final int group_info = 2131165210;
        public static final int group_title = 2131165211;
        public static final int icon = 2131165212;
        public static final int icon_group = 2131165213;
        public static final int info = 2131165214;
        public static final int italic = 2131165215;
        public static final int line1 = 2131165216;
        public static final int line3 = 2131165217;
        public static final int linearLayout1 = 2131165218;
        public static final int linearLayout2 = 2131165219;
        public static final int loader = 2131165220;
        public static final int loader_txt = 2131165221;
        public static final int media_actions = 2131165222;
        public static final int mm_exit = 2131165223;
        public static final int mm_full_ver = 2131165224;
        public static final int mm_info = 2131165225;
        public static final int mm_more_apps = 2131165226;
        public static final int mm_options = 2131165227;
        public static final int mm_privacy = 2131165228;
        public static final int mm_suggest = 2131165229;
        public static final int normal = 2131165230;
        public static final int notification_background = 2131165231;
        public static final int notification_main_column = 2131165232;
        public static final int notification_main_column_container = 2131165233;
        public static final int recent = 2131165234;
        public static final int right_icon = 2131165235;
        public static final int right_side = 2131165236;
        public static final int search = 2131165237;
        public static final int searchBar = 2131165238;
        public static final int search_text = 2131165239;
        public static final int status_bar_latest_event_content = 2131165240;
        public static final int text = 2131165241;
        public static final int text2 = 2131165242;
        public static final int time = 2131165243;
        public static final int title = 2131165244;
        public static final int totalMoviesText = 2131165245;
        public static final int year = 2131165246;
    }
    public final static class drawable {
        public static final int bg = 2131099648;
        public static final int button = 2131099649;
        public static final int field = 2131099650;
        public static final int ic_launcher = 2131099651;
        public static final int icon = 2131099652;
        public static final int invisible = 2131099653;
        public static final int notification_action_background = 2131099654;
        public static final int notification_bg = 2131099655;
        public static final int notification_bg_low = 2131099656;
        public static final int notification_bg_low_normal = 2131099657;
        public static final int notification_bg_low_pressed = 2131099658;
        public static final int notification_bg_normal = 2131099659;
        public static final int notification_bg_normal_pressed = 2131099660;
        public static final int notification_icon_background = 2131099661;
        public static final int notification_template_icon_bg = 2131099662;
        public static final int notification_template_icon_low_bg = 2131099663;
        public static final int notification_tile_bg = 2131099664;
        public static final int notify_panel_notification_icon_bg = 2131099665;
        public static final int privacy = 2131099666;
        public static final int suggest = 2131099667;
    }
    public final static class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034112;
        public static final int compat_button_inset_vertical_material = 2131034113;
        public static final int compat_button_padding_horizontal_material = 2131034114;
        public static final int compat_button_padding_vertical_material = 2131034115;
        public static final int compat_control_corner_material = 2131034116;
        public static final int notification_action_icon_size = 2131034117;
        public static final int notification_action_text_size = 2131034118;
        public static final int notification_big_circle_margin = 2131034119;
        public static final int notification_content_margin_start = 2131034120;
        public static final int notification_large_icon_height = 2131034121;
        public static final int notification_large_icon_width = 2131034122;
        public static final int notification_main_column_padding_top = 2131034123;
        public static final int notification_media_narrow_margin = 2131034124;
        public static final int notification_right_icon_size = 2131034125;
        public static final int notification_right_side_padding_top = 2131034126;
        public static final int notification_small_icon_background_padding = 2131034127;
        public static final int notification_small_icon_size_as_large = 2131034128;
        public static final int notification_subtext_size = 2131034129;
        public static final int notification_top_pad = 2131034130;
        public static final int notification_top_pad_large_text = 2131034131;
    }
    public final static class color {
        public static final int notification_action_color_filter = 2130968576;
        public static final int notification_icon_bg_color = 2130968577;
        public static final int notification_material_background_media_default_color = 2130968578;
        public static final int primary_text_default_material_dark = 2130968579;
        public static final int ripple_material_light = 2130968580;
        public static final int secondary_text_default_material_dark = 2130968581;
        public static final int secondary_text_default_material_light = 2130968582;
    }
    public final static class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;
    }
    public final static class attr {
        public static final int adSize = 2130837504;
        public static final int adSizes = 2130837505;
        public static final int adUnitId = 2130837506;
        public static final int font = 2130837507;
        public static final int fontProviderAuthority = 2130837508;
        public static final int fontProviderCerts = 2130837509;
        public static final int fontProviderFetchStrategy = 2130837510;
        public static final int fontProviderFetchTimeout = 2130837511;
        public static final int fontProviderPackage = 2130837512;
        public static final int fontProviderQuery = 2130837513;
        public static final int fontStyle = 2130837514;
        public static final int fontWeight = 2130837515;
    }
    public final static class array {
        public static final int recent_style_labels = 2130771968;
        public static final int recent_style_values = 2130771969;
    }
}
