package vk.vimal.browser;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int answer_correct = 2130771980;
        public static final int rotate_clockwise = 2130772015;

        private anim() {
        }
    }

    public static final class animator {
        public static final int scale = 2130837542;

        private animator() {
        }
    }

    public static final class attr {
        public static final int buttonColorActive = 2130903186;
        public static final int buttonColorInActive = 2130903187;
        public static final int cardCardView = 2130903201;
        public static final int colorAppBarSurface = 2130903292;
        public static final int colorBackgroundSurface = 2130903294;
        public static final int gnt_template_type = 2130903581;
        public static final int iconBackground = 2130903608;
        public static final int tabTextColor = 2130904180;
        public static final int textColorBlack = 2130904231;
        public static final int textColorFourth = 2130904232;
        public static final int textColorHint = 2130904233;
        public static final int textColorPrimary = 2130904234;
        public static final int textColorSecondary = 2130904236;
        public static final int textColorThird = 2130904237;

        private attr() {
        }
    }

    public static final class color {
        public static final int color_accent = 2131034163;
        public static final int color_background = 2131034164;
        public static final int color_blue = 2131034165;
        public static final int color_button_active = 2131034166;
        public static final int color_button_inactive = 2131034167;
        public static final int color_card = 2131034168;
        public static final int color_cyan = 2131034169;
        public static final int color_feedback_background = 2131034170;
        public static final int color_green = 2131034171;
        public static final int color_icon = 2131034172;
        public static final int color_lime = 2131034173;
        public static final int color_list_aptitude = 2131034174;
        public static final int color_list_art = 2131034175;
        public static final int color_list_computer = 2131034176;
        public static final int color_list_economy = 2131034177;
        public static final int color_list_english = 2131034178;
        public static final int color_list_geography = 2131034179;
        public static final int color_list_hindi = 2131034180;
        public static final int color_list_history = 2131034181;
        public static final int color_list_maths = 2131034182;
        public static final int color_list_politics = 2131034183;
        public static final int color_list_random = 2131034184;
        public static final int color_list_science = 2131034185;
        public static final int color_list_sports = 2131034186;
        public static final int color_magenta = 2131034187;
        public static final int color_main_background = 2131034188;
        public static final int color_nav_active = 2131034189;
        public static final int color_nav_inactive = 2131034190;
        public static final int color_orange = 2131034191;
        public static final int color_pink = 2131034192;
        public static final int color_placeholder = 2131034193;
        public static final int color_primary = 2131034194;
        public static final int color_purple = 2131034195;
        public static final int color_red = 2131034196;
        public static final int color_surface = 2131034197;
        public static final int color_teal = 2131034198;
        public static final int color_white = 2131034199;
        public static final int color_yellow = 2131034200;
        public static final int nav_icon_color = 2131034883;
        public static final int text_fourth = 2131034906;
        public static final int text_primary = 2131034907;
        public static final int text_secondary = 2131034908;
        public static final int text_third = 2131034909;
        public static final int transparent = 2131034912;

        private color() {
        }
    }

    public static final class dimen {
        public static final int card_elevation = 2131099732;
        public static final int dp_0 = 2131100178;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_ad_exit = 2131165307;
        public static final int bg_bottom_seet = 2131165308;
        public static final int bg_bottom_sheet = 2131165309;
        public static final int bg_button_active = 2131165310;
        public static final int bg_card_main = 2131165311;
        public static final int bg_card_view = 2131165312;
        public static final int bg_dialog = 2131165313;
        public static final int bg_dialog_active = 2131165314;
        public static final int bg_dialog_inactive = 2131165315;
        public static final int bg_feedback_button_hint = 2131165316;
        public static final int bg_grid_up_down = 2131165317;
        public static final int bg_grid_up_down_white = 2131165318;
        public static final int bg_menu = 2131165319;
        public static final int bg_oval_surface = 2131165320;
        public static final int bg_progress = 2131165321;
        public static final int bg_progress_scale = 2131165322;
        public static final int bg_progress_webview = 2131165323;
        public static final int bg_quzi_card_view = 2131165324;
        public static final int bg_rc_home_bottom = 2131165325;
        public static final int bg_ripple_effect = 2131165326;
        public static final int bg_round_white = 2131165327;
        public static final int bg_shimmer_round_cut = 2131165328;
        public static final int bg_snackbar = 2131165329;
        public static final int bg_splash_line = 2131165330;
        public static final int custom_checkbox = 2131165358;
        public static final int gnt_outline_corners_shape = 2131165364;
        public static final int gnt_outline_shape_medium = 2131165365;
        public static final int gnt_outline_shape_small = 2131165366;
        public static final int gradient_blue = 2131165369;
        public static final int gradient_green = 2131165370;
        public static final int gradient_pink = 2131165371;
        public static final int gradient_red = 2131165372;
        public static final int ic_about_white = 2131165373;
        public static final int ic_arrow_right = 2131165375;
        public static final int ic_article_close_one = 2131165376;
        public static final int ic_article_font_size = 2131165377;
        public static final int ic_article_text_size = 2131165378;
        public static final int ic_bitmap_plan_bg = 2131165379;
        public static final int ic_close_9 = 2131165388;
        public static final int ic_feedback_round = 2131165389;
        public static final int ic_home_back = 2131165390;
        public static final int ic_home_ins_banner = 2131165391;
        public static final int ic_home_line = 2131165392;
        public static final int ic_list_favorite_active = 2131165394;
        public static final int ic_list_favorite_unactive = 2131165395;
        public static final int ic_lock = 2131165396;
        public static final int ic_nav_delete = 2131165404;
        public static final int ic_nav_favorite = 2131165405;
        public static final int ic_nav_favorite_active = 2131165406;
        public static final int ic_nav_favorite_inactive = 2131165407;
        public static final int ic_nav_home = 2131165408;
        public static final int ic_nav_home_active = 2131165409;
        public static final int ic_nav_home_inactive = 2131165410;
        public static final int ic_nav_notification = 2131165411;
        public static final int ic_nav_settings = 2131165412;
        public static final int ic_nav_settings_active = 2131165413;
        public static final int ic_nav_settings_inactive = 2131165414;
        public static final int ic_nav_topic = 2131165415;
        public static final int ic_nav_topic_active = 2131165416;
        public static final int ic_nav_topic_inactive = 2131165417;
        public static final int ic_que_eye = 2131165418;
        public static final int ic_quiz_hint = 2131165419;
        public static final int ic_quiz_hint_big = 2131165420;
        public static final int ic_search = 2131165421;
        public static final int ic_search_clear = 2131165423;
        public static final int ic_selected_no_state = 2131165424;
        public static final int ic_selected_white_blue_bg = 2131165425;
        public static final int ic_setting_dark = 2131165426;
        public static final int ic_setting_feedback = 2131165427;
        public static final int ic_setting_follow = 2131165428;
        public static final int ic_setting_language = 2131165429;
        public static final int ic_setting_notification = 2131165430;
        public static final int ic_setting_privacy = 2131165431;
        public static final int ic_setting_rateus = 2131165432;
        public static final int ic_setting_reminder = 2131165433;
        public static final int ic_setting_score = 2131165434;
        public static final int ic_setting_shareapp = 2131165435;
        public static final int ic_setting_translate = 2131165436;
        public static final int icon_data_empty = 2131165437;
        public static final int icon_data_error = 2131165438;
        public static final int icon_data_favorite = 2131165439;
        public static final int icon_data_net = 2131165440;
        public static final int icon_data_search = 2131165441;
        public static final int icon_plan_card_bg = 2131165442;
        public static final int icon_pro_highlight = 2131165443;
        public static final int icon_setting_follow_icon = 2131165446;
        public static final int icon_share_app = 2131165447;
        public static final int icon_share_img_medal_pic = 2131165448;
        public static final int icon_splash = 2131165449;
        public static final int icon_splash_computer = 2131165450;
        public static final int icon_splash_learn = 2131165451;
        public static final int icon_vector_crown = 2131165452;
        public static final int img_poster_boy = 2131165453;
        public static final int option_correct = 2131165526;
        public static final int option_normal = 2131165527;
        public static final int option_wrong = 2131165528;
        public static final int poster_girl_one = 2131165529;
        public static final int quiz_aptitude = 2131165530;
        public static final int quiz_art = 2131165531;
        public static final int quiz_computer = 2131165532;
        public static final int quiz_economy = 2131165533;
        public static final int quiz_english = 2131165534;
        public static final int quiz_geography = 2131165535;
        public static final int quiz_hindi = 2131165536;
        public static final int quiz_history = 2131165537;
        public static final int quiz_maths = 2131165538;
        public static final int quiz_politics = 2131165539;
        public static final int quiz_random = 2131165540;
        public static final int quiz_science = 2131165541;
        public static final int quiz_sports = 2131165542;
        public static final int ripple_cycle_black = 2131165543;
        public static final int ripple_round_transparent = 2131165544;
        public static final int shape_ins_home_bg = 2131165545;

        private drawable() {
        }
    }

    public static final class font {
        public static final int rubik_medium = 2131230720;
        public static final int rubik_regular = 2131230721;
        public static final int rubik_semibold = 2131230722;

        private font() {
        }
    }

    public static final class id {
        public static final int a1 = 2131296282;
        public static final int a2 = 2131296283;
        public static final int a3 = 2131296284;
        public static final int ad_banner = 2131296341;
        public static final int ad_notification_view = 2131296342;
        public static final int ad_template = 2131296343;
        public static final int animationView = 2131296355;
        public static final int animation_view = 2131296356;
        public static final int appbar = 2131296359;
        public static final int article_list = 2131296361;
        public static final int b1 = 2131296369;
        public static final int b2 = 2131296370;
        public static final int b3 = 2131296371;
        public static final int background = 2131296372;
        public static final int banner_item_close = 2131296373;
        public static final int banner_item_des = 2131296374;
        public static final int banner_item_icon = 2131296375;
        public static final int banner_item_title = 2131296376;
        public static final int body = 2131296383;
        public static final int bt_exit = 2131296395;
        public static final int btn_option1 = 2131296399;
        public static final int btn_option2 = 2131296400;
        public static final int btn_option3 = 2131296401;
        public static final int btn_option4 = 2131296402;
        public static final int bv_navigation = 2131296404;
        public static final int c1 = 2131296405;
        public static final int c2 = 2131296406;
        public static final int c3 = 2131296407;
        public static final int card1 = 2131296411;
        public static final int card2 = 2131296412;
        public static final int cardView = 2131296413;
        public static final int cb_check = 2131296415;
        public static final int cl_go_instagram = 2131296428;
        public static final int click_here_text_view = 2131296430;
        public static final int constraintLayout = 2131296439;
        public static final int constraintLayouts = 2131296440;
        public static final int content = 2131296442;
        public static final int cpi_progress = 2131296449;
        public static final int cpi_progress_total = 2131296450;
        public static final int cta = 2131296452;
        public static final int cv_card = 2131296457;
        public static final int cv_cardImage = 2131296458;
        public static final int dateformat_tv = 2131296461;
        public static final int day_night = 2131296462;
        public static final int details_color = 2131296474;
        public static final int details_content = 2131296475;
        public static final int details_feedback = 2131296476;
        public static final int details_scrollview = 2131296477;
        public static final int et_edit_text = 2131296509;
        public static final int et_search = 2131296510;
        public static final int explore_category_more = 2131296514;
        public static final int explore_item = 2131296515;
        public static final int explore_quiz_more = 2131296516;
        public static final int headline = 2131296545;
        public static final int icon = 2131296551;
        public static final int image_workout = 2131296558;
        public static final int img_apple_list = 2131296559;
        public static final int item_name = 2131296567;
        public static final int iv_about = 2131296569;
        public static final int iv_animation = 2131296570;
        public static final int iv_back = 2131296571;
        public static final int iv_clear = 2131296572;
        public static final int iv_close = 2131296573;
        public static final int iv_favorite = 2131296574;
        public static final int iv_image = 2131296575;
        public static final int iv_image2 = 2131296576;
        public static final int iv_lock = 2131296577;
        public static final int iv_notification = 2131296578;
        public static final int iv_poster = 2131296579;
        public static final int iv_search = 2131296580;
        public static final int iv_update = 2131296581;
        public static final int language_tv = 2131296585;
        public static final int language_tv_des = 2131296586;
        public static final int layout_one = 2131296588;
        public static final int layout_shimmer_home = 2131296589;
        public static final int layout_shimmer_list = 2131296590;
        public static final int layout_shimmer_notification = 2131296591;
        public static final int layout_two = 2131296592;
        public static final int ll_data_empty = 2131296603;
        public static final int ll_data_error = 2131296604;
        public static final int ll_data_search = 2131296605;
        public static final int ll_feedback_layout = 2131296606;
        public static final int ll_instagram = 2131296607;
        public static final int ll_layout = 2131296608;
        public static final int ll_no_favorite = 2131296609;
        public static final int ll_no_internet = 2131296610;
        public static final int ll_no_progress = 2131296611;
        public static final int ll_recycler = 2131296612;
        public static final int lv_animation_view = 2131296616;
        public static final int lyt_header = 2131296617;
        public static final int lyt_quiz = 2131296618;
        public static final int media_view = 2131296645;
        public static final int media_views = 2131296646;
        public static final int middle = 2131296648;
        public static final int mobile_navigation = 2131296650;
        public static final int native_ad_view = 2131296682;
        public static final int nav_delete = 2131296684;
        public static final int nav_font = 2131296685;
        public static final int nav_host_fragment_activity_main = 2131296686;
        public static final int navigation_exercises = 2131296694;
        public static final int navigation_home = 2131296696;
        public static final int navigation_settings = 2131296697;
        public static final int navigation_tips = 2131296698;
        public static final int notification_icon = 2131296708;
        public static final int nv_nested = 2131296711;
        public static final int pb_progress = 2131296727;
        public static final int primary = 2131296734;
        public static final int progress = 2131296735;
        public static final int progress_right_guide = 2131296738;
        public static final int rating_bar = 2131296741;
        public static final int recycler_view = 2131296744;
        public static final int reminder_tv = 2131296745;
        public static final int reminder_tv_des = 2131296746;
        public static final int rl_progress = 2131296756;
        public static final int row_two = 2131296759;
        public static final int rv_recycler = 2131296761;
        public static final int rv_recycler_category = 2131296762;
        public static final int rv_recycler_quiz = 2131296763;
        public static final int sb_slider = 2131296767;
        public static final int scale = 2131296768;
        public static final int secondary = 2131296799;
        public static final int setting_dateformat_layout = 2131296803;
        public static final int setting_feedback_layout = 2131296804;
        public static final int setting_follow_icon = 2131296805;
        public static final int setting_follow_icon_list = 2131296806;
        public static final int setting_follow_layout = 2131296807;
        public static final int setting_language_layout = 2131296808;
        public static final int setting_notification_layout = 2131296809;
        public static final int setting_privacy_layout = 2131296810;
        public static final int setting_rateus_layout = 2131296811;
        public static final int setting_reminder_layout = 2131296812;
        public static final int setting_scores_layout = 2131296813;
        public static final int setting_share_layout = 2131296814;
        public static final int setting_translate_layout = 2131296815;
        public static final int setting_version = 2131296816;
        public static final int setting_version_layout = 2131296817;
        public static final int sl_refresh = 2131296827;
        public static final int title_right_guide = 2131296893;
        public static final int toolbar = 2131296896;
        public static final int top_of_top = 2131296899;
        public static final int tts_icon = 2131296910;
        public static final int tvResultMsg = 2131296911;
        public static final int tv_cancel = 2131296912;
        public static final int tv_congratulations = 2131296913;
        public static final int tv_count_view = 2131296914;
        public static final int tv_date = 2131296915;
        public static final int tv_day_left = 2131296916;
        public static final int tv_description = 2131296917;
        public static final int tv_error = 2131296918;
        public static final int tv_go = 2131296919;
        public static final int tv_hint = 2131296920;
        public static final int tv_home = 2131296921;
        public static final int tv_language = 2131296922;
        public static final int tv_progress = 2131296923;
        public static final int tv_retry_error = 2131296924;
        public static final int tv_retry_internet = 2131296925;
        public static final int tv_score = 2131296926;
        public static final int tv_select = 2131296927;
        public static final int tv_share = 2131296928;
        public static final int tv_skip = 2131296929;
        public static final int tv_snack = 2131296930;
        public static final int tv_subtitle = 2131296931;
        public static final int tv_text = 2131296932;
        public static final int tv_time = 2131296933;
        public static final int tv_time_dl = 2131296934;
        public static final int tv_time_show = 2131296935;
        public static final int tv_title = 2131296936;
        public static final int tv_total = 2131296937;
        public static final int tv_total_qus = 2131296938;
        public static final int txt_category = 2131296939;
        public static final int txt_date = 2131296940;
        public static final int txt_dialog_message = 2131296941;
        public static final int txt_percent = 2131296942;
        public static final int txt_question = 2131296943;
        public static final int txt_score = 2131296944;
        public static final int txt_toolbar = 2131296945;
        public static final int view_background_list = 2131296952;
        public static final int view_background_poster = 2131296953;
        public static final int view_down = 2131296954;
        public static final int view_tint = 2131296956;
        public static final int view_up = 2131296962;
        public static final int vw_color = 2131296965;
        public static final int wrong = 2131296974;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131492892;
        public static final int activity_quiz_result = 2131492893;
        public static final int activity_quiz_view = 2131492894;
        public static final int activity_recyclerview = 2131492895;
        public static final int activity_search = 2131492896;
        public static final int activity_splash = 2131492897;
        public static final int activity_webview = 2131492898;
        public static final int bottom_sheet_ads = 2131492900;
        public static final int bottom_sheet_font = 2131492901;
        public static final int dialog_delete = 2131492920;
        public static final int dialog_enter_question = 2131492921;
        public static final int dialog_game_exit = 2131492922;
        public static final int dialog_hint = 2131492923;
        public static final int dialog_language = 2131492924;
        public static final int fragment_category = 2131492925;
        public static final int fragment_recyclerview = 2131492926;
        public static final int fragment_settings = 2131492927;
        public static final int include_no_item = 2131492928;
        public static final int item_article_list = 2131492929;
        public static final int item_category_list = 2131492930;
        public static final int item_home_list = 2131492931;
        public static final int item_language_list = 2131492932;
        public static final int item_notification_list = 2131492933;
        public static final int item_quiz_list = 2131492934;
        public static final int item_score_list = 2131492935;
        public static final int item_tips_list = 2131492936;
        public static final int layout_banner_ins_home = 2131492937;
        public static final int layout_feedback = 2131492938;
        public static final int layout_shimmer_home = 2131492939;
        public static final int layout_shimmer_list = 2131492940;
        public static final int layout_shimmer_tips = 2131492941;
        public static final int layout_snackbar = 2131492942;
        public static final int native_medium_ads = 2131492995;
        public static final int native_small_ads = 2131492996;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_nav_menu = 2131623936;
        public static final int menu_delete = 2131623937;
        public static final int menu_font = 2131623938;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_background = 2131689473;
        public static final int ic_launcher_foreground = 2131689474;
        public static final int ic_launcher_round = 2131689475;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131755008;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int fail = 2131886080;
        public static final int winner = 2131886082;

        private raw() {
        }
    }

    public static final class string {
        public static final int _0_0 = 2131951616;
        public static final int _100_day_left = 2131951617;
        public static final int _12_50 = 2131951618;
        public static final int _30 = 2131951619;
        public static final int _65 = 2131951620;
        public static final int ad = 2131951648;
        public static final int ads_banner = 2131951649;
        public static final int ads_interstitial = 2131951650;
        public static final int ads_native = 2131951651;
        public static final int ads_open = 2131951652;
        public static final int app_name = 2131951654;
        public static final int back = 2131951656;
        public static final int cancel = 2131951670;
        public static final int click_here = 2131951675;
        public static final int close = 2131951676;
        public static final int congratulations = 2131951695;
        public static final int correct = 2131951697;
        public static final int courses = 2131951698;
        public static final int dialog_error_invalid_range = 2131951700;
        public static final int dialog_five_star_title = 2131951701;
        public static final int dialog_twenty_five = 2131951702;
        public static final int english_sentence = 2131951703;
        public static final int explore_bottom_hint = 2131951706;
        public static final int favorites = 2131951713;
        public static final int feedback_article = 2131951714;
        public static final int follow_home_banner_des = 2131951715;
        public static final int follow_home_banner_title = 2131951716;
        public static final int follow_join_community = 2131951717;
        public static final int global_more = 2131951718;
        public static final int hint_search = 2131951720;
        public static final int home = 2131951721;
        public static final int language = 2131951724;
        public static final int language_name = 2131951725;
        public static final int list_add_favorites = 2131951726;
        public static final int list_remove_favorites = 2131951727;
        public static final int nav_delete = 2131951832;
        public static final int nav_font = 2131951833;
        public static final int no_favorites_yet = 2131951834;
        public static final int no_internet_connection = 2131951835;
        public static final int no_result_found = 2131951836;
        public static final int no_search_found = 2131951837;
        public static final int notification = 2131951838;
        public static final int percent = 2131951854;
        public static final int quiz_dialog_cancel = 2131951855;
        public static final int quiz_dialog_delete_subtitle = 2131951856;
        public static final int quiz_dialog_delete_title = 2131951857;
        public static final int quiz_dialog_enter_number = 2131951858;
        public static final int quiz_dialog_exit_title = 2131951859;
        public static final int quiz_dialog_ok = 2131951860;
        public static final int quiz_dialog_start = 2131951861;
        public static final int quiz_list_aptitude = 2131951862;
        public static final int quiz_list_art = 2131951863;
        public static final int quiz_list_computer = 2131951864;
        public static final int quiz_list_economy = 2131951865;
        public static final int quiz_list_english = 2131951866;
        public static final int quiz_list_geography = 2131951867;
        public static final int quiz_list_hindi = 2131951868;
        public static final int quiz_list_history = 2131951869;
        public static final int quiz_list_maths = 2131951870;
        public static final int quiz_list_politics = 2131951871;
        public static final int quiz_list_random = 2131951872;
        public static final int quiz_list_science = 2131951873;
        public static final int quiz_list_sports = 2131951874;
        public static final int quiz_live_test = 2131951875;
        public static final int quiz_result = 2131951876;
        public static final int quiz_use_hint = 2131951877;
        public static final int quiz_wrong = 2131951878;
        public static final int quizzes = 2131951879;
        public static final int rate_tips = 2131951880;
        public static final int result_fail = 2131951881;
        public static final int result_win = 2131951882;
        public static final int retry = 2131951883;
        public static final int roboto_light = 2131951884;
        public static final int roboto_medium = 2131951885;
        public static final int roboto_regular = 2131951886;
        public static final int score = 2131951894;
        public static final int search_menu_title = 2131951895;
        public static final int select = 2131951899;
        public static final int select_5_star_rating = 2131951900;
        public static final int send_mail = 2131951901;
        public static final int setting_about = 2131951902;
        public static final int setting_dark_night = 2131951903;
        public static final int setting_feedback = 2131951904;
        public static final int setting_general = 2131951905;
        public static final int setting_language_title = 2131951906;
        public static final int setting_notification = 2131951907;
        public static final int setting_privacy_policy = 2131951908;
        public static final int setting_rate_us = 2131951909;
        public static final int setting_reminder = 2131951910;
        public static final int setting_reminder_des = 2131951911;
        public static final int setting_scores = 2131951912;
        public static final int setting_share_app = 2131951913;
        public static final int setting_translate = 2131951914;
        public static final int setting_version_suffix = 2131951915;
        public static final int settings = 2131951916;
        public static final int share = 2131951917;
        public static final int skip_question = 2131951920;
        public static final int strShareContent = 2131951922;
        public static final int strShareTitle = 2131951923;
        public static final int subject_email = 2131951924;
        public static final int subject_email_help_us = 2131951925;
        public static final int submits = 2131951926;
        public static final int tap_again_to_exit = 2131951927;
        public static final int text_size = 2131951928;
        public static final int time_00_23 = 2131951929;
        public static final int time_challenge_msg = 2131951930;
        public static final int time_n_00_23 = 2131951931;
        public static final int tips = 2131951932;
        public static final int total_question = 2131951933;
        public static final int zero = 2131951935;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_Splash = 2132017161;
        public static final int Base_Theme_Apps = 2132017240;
        public static final int BottomSheetModal = 2132017435;
        public static final int CardViewStyle_Light = 2132017439;
        public static final int CustomDialog = 2132017440;
        public static final int Platform_Theme_Apps = 2132017467;
        public static final int Platform_V21_Theme_Apps = 2132017473;
        public static final int Platform_V23_Theme_Apps = 2132017474;
        public static final int Platform_V27_Theme_Apps = 2132017477;
        public static final int Platform_V29_Theme_Apps = 2132017478;
        public static final int QuizAnswer = 2132017480;
        public static final int RatingBar = 2132017481;
        public static final int ShapeAppearance_App_SmallComponent = 2132017499;
        public static final int ShapeAppearance_MaterialFiles_MediumComponent = 2132017540;
        public static final int ThemeOverlay_AppTheme_BottomNavigationView = 2132017796;
        public static final int ThemeOverlay_AppTheme_BottomSheetDialog = 2132017797;
        public static final int ThemeOverlay_MaterialFiles_ActionBar = 2132017900;
        public static final int ThemeOverlay_MaterialFiles_ActionBarPopup = 2132017901;
        public static final int Theme_Apps = 2132017702;
        public static final int Theme_MainActivity = 2132017710;
        public static final int Theme_Quiz = 2132017785;
        public static final int Theme_WebViewsActivity = 2132017786;
        public static final int Widget_App_Button = 2132017902;
        public static final int Widget_App_PopupMenu = 2132017903;
        public static final int Widget_MaterialFiles_CardView = 2132018277;
        public static final int Widget_MaterialFiles_ListView_DropDown = 2132018278;
        public static final int circleImageView = 2132018280;
        public static final int navTextViewAppearanceActive = 2132018282;
        public static final int navTextViewAppearanceInactive = 2132018283;

        private style() {
        }
    }

    public static final class styleable {
        public static final int TemplateView_gnt_template_type = 0;
        public static final int[] TemplateView = {R.attr.gnt_template_type};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int network_config = 2132148225;

        private xml() {
        }
    }
}
