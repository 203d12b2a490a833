package main.irelease.com.irelease;

public final class R {

    public static final class anim {
        public static int left_side_animation = 2130771997;
        public static int right_side_animation = 2130772013;

        private anim() {
        }
    }

    public static final class array {
        public static int languages = 2130903040;
        public static int settings_item = 2130903041;

        private array() {
        }
    }

    public static final class color {
        public static int actionbar_background = 2131099675;
        public static int black = 2131099682;
        public static int blue = 2131099683;
        public static int btn_background = 2131099694;
        public static int colorAccent = 2131099703;
        public static int colorGray = 2131099704;
        public static int colorGrayDark = 2131099705;
        public static int colorPrimary = 2131099706;
        public static int colorPrimaryDark = 2131099707;
        public static int divider = 2131099778;
        public static int ic_app_icon_background = 2131099785;
        public static int iconColor = 2131099786;
        public static int library_selcted_text = 2131099787;
        public static int secondaryColor = 2131100452;
        public static int seekcolor = 2131100457;
        public static int seekcolorPink = 2131100458;
        public static int transp = 2131100467;
        public static int white = 2131100468;
        public static int whiteback = 2131100469;

        private color() {
        }
    }

    public static final class drawable {
        public static int back_btn = 2131230842;
        public static int backward = 2131230843;
        public static int button_background = 2131230852;
        public static int cancelbutton = 2131230853;
        public static int canceldialog = 2131230854;
        public static int circularback = 2131230855;
        public static int clicker = 2131230856;
        public static int collsapnarrow = 2131230857;
        public static int deletelist = 2131230900;
        public static int dialog_background = 2131230906;
        public static int dislike = 2131230907;
        public static int email = 2131230908;
        public static int expandarrow = 2131230909;
        public static int forward = 2131230910;
        public static int forwardarro = 2131230911;
        public static int halfcircle = 2131230914;
        public static int halfcircle720 = 2131230915;
        public static int ic_app = 2131230916;
        public static int ic_backward = 2131230918;
        public static int ic_favorite = 2131230927;
        public static int ic_forward = 2131230928;
        public static int ic_language = 2131230930;
        public static int ic_launcher_background = 2131230931;
        public static int ic_launcher_foreground = 2131230932;
        public static int ic_library = 2131230933;
        public static int ic_lock = 2131230934;
        public static int ic_mute = 2131230942;
        public static int ic_offline_pin_black_24dp = 2131230943;
        public static int ic_translate_black_24dp = 2131230945;
        public static int ic_unfavorite = 2131230946;
        public static int ic_unmute = 2131230947;
        public static int infoaudio = 2131230948;
        public static int lotusbg = 2131230949;
        public static int multilang = 2131231017;
        public static int mute = 2131231018;
        public static int name = 2131231019;
        public static int newemail = 2131231021;
        public static int newperson = 2131231022;
        public static int pausebtn = 2131231036;
        public static int playbtn = 2131231037;
        public static int progressdot = 2131231038;
        public static int progressdotsmall = 2131231039;
        public static int repeat = 2131231040;
        public static int repeatoff = 2131231041;
        public static int repeatone = 2131231042;
        public static int rounded_dialog = 2131231043;
        public static int rounded_dialog_registration = 2131231044;
        public static int rounded_edittext = 2131231045;
        public static int rounded_edittext_icon = 2131231046;
        public static int roundimg = 2131231047;
        public static int setting = 2131231048;
        public static int srtenable = 2131231049;
        public static int strdisable = 2131231050;
        public static int thumbprogress = 2131231053;
        public static int unmute = 2131231056;
        public static int volumedown = 2131231057;
        public static int volumeup = 2131231058;

        private drawable() {
        }
    }

    public static final class id {
        public static int arabic = 2131296333;
        public static int arabicimg = 2131296334;
        public static int backward = 2131296343;
        public static int bottom_relative_layout = 2131296350;
        public static int btn_arabic = 2131296358;
        public static int btn_chinese = 2131296359;
        public static int btn_english = 2131296360;
        public static int btn_firstview = 2131296361;
        public static int btn_french = 2131296362;
        public static int btn_hindi = 2131296363;
        public static int btn_secondview = 2131296364;
        public static int btn_spanish = 2131296365;
        public static int cancel = 2131296368;
        public static int chinese = 2131296380;
        public static int chineseimg = 2131296381;
        public static int drawer = 2131296439;
        public static int drawer_rel_fav = 2131296440;
        public static int english = 2131296453;
        public static int englishimg = 2131296454;
        public static int exapndArrow = 2131296457;
        public static int expandableListView = 2131296460;
        public static int foreward = 2131296476;
        public static int french = 2131296478;
        public static int frenchimg = 2131296479;
        public static int hindi = 2131296491;
        public static int hindiimg = 2131296492;
        public static int icon_relative_layout = 2131296499;
        public static int imageview_back = 2131296504;
        public static int imgFevMp3 = 2131296505;
        public static int imgInfo = 2131296506;
        public static int imgLanguage = 2131296507;
        public static int imgLibrary = 2131296508;
        public static int imgSetting = 2131296509;
        public static int infoLayout = 2131296512;
        public static int info_dialog_btn_ok = 2131296513;
        public static int info_dialog_listview_tv_description = 2131296514;
        public static int info_dialog_listview_tv_title = 2131296515;
        public static int info_dialog_recyclerview = 2131296516;
        public static int introHeader = 2131296518;
        public static int library = 2131296531;
        public static int library_navigationView = 2131296532;
        public static int linear_email = 2131296537;
        public static int linear_name = 2131296538;
        public static int mainLayout = 2131296542;
        public static int maxDuration = 2131296567;
        public static int muteVoice = 2131296604;
        public static int myListDelete = 2131296605;
        public static int myPlaylist = 2131296606;
        public static int myPlaylistListView = 2131296607;
        public static int mylistTitle = 2131296608;
        public static int okRemoveCurrent = 2131296625;
        public static int playPause = 2131296657;
        public static int progressDuration = 2131296661;
        public static int relativeLayout = 2131296668;
        public static int relativeLayout_secondview = 2131296669;
        public static int relative_main = 2131296670;
        public static int repeat = 2131296671;
        public static int seekArcVolume = 2131296700;
        public static int seekArcmp3 = 2131296701;
        public static int selectLang = 2131296702;
        public static int setting_listview = 2131296706;
        public static int setting_navigationView = 2131296707;
        public static int setting_title = 2131296708;
        public static int spanish = 2131296722;
        public static int spanishimg = 2131296723;
        public static int srtChange = 2131296733;
        public static int srtText = 2131296734;
        public static int tutorial_arabicimg = 2131296793;
        public static int tutorial_btn_arabic = 2131296794;
        public static int tutorial_btn_chinese = 2131296795;
        public static int tutorial_btn_english = 2131296796;
        public static int tutorial_btn_french = 2131296797;
        public static int tutorial_btn_hindi = 2131296798;
        public static int tutorial_btn_spanish = 2131296799;
        public static int tutorial_chineseimg = 2131296800;
        public static int tutorial_englishimg = 2131296801;
        public static int tutorial_frenchimg = 2131296802;
        public static int tutorial_hindiimg = 2131296803;
        public static int tutorial_imageview_librarydrawer_close = 2131296804;
        public static int tutorial_imageview_librarydrawer_open = 2131296805;
        public static int tutorial_imageview_settingdrawer_close = 2131296806;
        public static int tutorial_imageview_settingdrawer_open = 2131296807;
        public static int tutorial_reg_btn_ok = 2131296808;
        public static int tutorial_reg_edt_email = 2131296809;
        public static int tutorial_reg_edt_name = 2131296810;
        public static int tutorial_reg_imageview_cancel = 2131296811;
        public static int tutorial_reg_img_email = 2131296812;
        public static int tutorial_reg_img_name = 2131296813;
        public static int tutorial_reg_txt_desc = 2131296814;
        public static int tutorial_reg_txt_title = 2131296815;
        public static int tutorial_relativeLayout_librarydrawer_close = 2131296816;
        public static int tutorial_relativeLayout_librarydrawer_open = 2131296817;
        public static int tutorial_relativeLayout_settingdrawer_close = 2131296818;
        public static int tutorial_relativeLayout_settingdrawer_open = 2131296819;
        public static int tutorial_spanishimg = 2131296820;
        public static int tv_version_name = 2131296821;
        public static int txtChild = 2131296822;
        public static int txtHeader = 2131296823;
        public static int txtMp3Name = 2131296824;
        public static int txt_actionbar_title = 2131296825;
        public static int txt_app_title = 2131296826;
        public static int txt_ar = 2131296827;
        public static int txt_dia_btn = 2131296828;
        public static int txt_dia_desc = 2131296829;
        public static int txt_dia_title = 2131296830;
        public static int txt_en = 2131296831;
        public static int txt_es = 2131296832;
        public static int txt_firstview_desc = 2131296833;
        public static int txt_firstview_title = 2131296834;
        public static int txt_fr = 2131296835;
        public static int txt_hi = 2131296836;
        public static int txt_secondview_desc = 2131296837;
        public static int txt_setting_menu = 2131296838;
        public static int txt_zh = 2131296839;
        public static int txtarabic = 2131296840;
        public static int view_header_divider = 2131296847;
        public static int view_intro_divider = 2131296848;
        public static int webView = 2131296856;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131492892;
        public static int activity_setting_menu_display = 2131492893;
        public static int demo = 2131492902;
        public static int dialog_currentsong = 2131492918;
        public static int drawermainlayout = 2131492919;
        public static int expand_child = 2131492920;
        public static int expand_header = 2131492921;
        public static int info_dialog = 2131492924;
        public static int info_dialog_listview = 2131492925;
        public static int language_popupmenu = 2131492926;
        public static int layout_arabic_library = 2131492927;
        public static int list_mylist = 2131492928;
        public static int setting_drawer_ar_menu = 2131493004;
        public static int setting_drawer_menu = 2131493005;
        public static int tutorial_dialog = 2131493007;
        public static int tutorial_first_view = 2131493008;
        public static int tutorial_librarydrawer_close_view = 2131493009;
        public static int tutorial_librarydrawer_open_view = 2131493010;
        public static int tutorial_registration = 2131493011;
        public static int tutorial_second_view = 2131493012;
        public static int tutorial_settingdrawer_close_view = 2131493013;
        public static int tutorial_settingdrawer_open_view = 2131493014;
        public static int tutorila_language = 2131493015;

        private layout() {
        }
    }

    public static final class menu {
        public static int languagechoose = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_app_icon = 2131689472;
        public static int ic_app_icon_foreground = 2131689473;
        public static int ic_app_icon_round = 2131689474;
        public static int ic_launcher = 2131689475;
        public static int ic_launcher_round = 2131689476;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int a_positive_solution = 2131820544;
        public static int a_positive_solution_intro = 2131820545;
        public static int a_positive_solution_intro_srt = 2131820546;
        public static int a_positive_solution_srt = 2131820547;
        public static int abundance = 2131820548;
        public static int abundance_intro = 2131820549;
        public static int abundance_intro_srt = 2131820550;
        public static int abundance_srt = 2131820551;
        public static int addictive_behavior = 2131820552;
        public static int addictive_behavior_intro = 2131820553;
        public static int addictive_behavior_intro_srt = 2131820554;
        public static int addictive_behavior_srt = 2131820555;
        public static int dissolve_resistance = 2131820556;
        public static int dissolve_resistance_intro = 2131820557;
        public static int dissolve_resistance_intro_srt = 2131820558;
        public static int dissolve_resistance_srt = 2131820559;
        public static int end_of_day_approval = 2131820560;
        public static int end_of_day_approval_srt = 2131820561;
        public static int end_of_day_control = 2131820562;
        public static int end_of_day_control_srt = 2131820563;
        public static int end_of_day_intro = 2131820564;
        public static int end_of_day_intro_srt = 2131820565;
        public static int end_of_day_security = 2131820566;
        public static int end_of_day_security_srt = 2131820567;
        public static int end_of_day_separation = 2131820568;
        public static int end_of_day_separation_srt = 2131820569;
        public static int fear_and_anxiety = 2131820570;
        public static int fear_and_anxiety_intro = 2131820571;
        public static int fear_and_anxiety_intro_srt = 2131820572;
        public static int fear_and_anxiety_srt = 2131820573;
        public static int financial_freedom = 2131820574;
        public static int financial_freedom_intro = 2131820575;
        public static int financial_freedom_intro_srt = 2131820576;
        public static int financial_freedom_srt = 2131820577;
        public static int goal_accomplishment = 2131820578;
        public static int goal_accomplishment_intro = 2131820579;
        public static int goal_accomplishment_intro_srt = 2131820580;
        public static int goal_accomplishment_srt = 2131820581;
        public static int have_do_and_be = 2131820582;
        public static int have_do_and_be_intro = 2131820583;
        public static int have_do_and_be_intro_srt = 2131820584;
        public static int have_do_and_be_srt = 2131820585;
        public static int intro_to_irelease_app = 2131820588;
        public static int intro_to_irelease_app_srt = 2131820589;
        public static int mutual_relationships = 2131820590;
        public static int mutual_relationships_intro = 2131820591;
        public static int mutual_relationships_intro_srt = 2131820592;
        public static int mutual_relationships_srt = 2131820593;
        public static int optimum_health = 2131820594;
        public static int optimum_health_intro = 2131820595;
        public static int optimum_health_intro_srt = 2131820596;
        public static int optimum_health_srt = 2131820597;
        public static int past_regrets = 2131820598;
        public static int past_regrets_intro = 2131820599;
        public static int past_regrets_intro_srt = 2131820600;
        public static int past_regrets_srt = 2131820601;
        public static int self_acceptance = 2131820602;
        public static int self_acceptance_intro = 2131820603;
        public static int self_acceptance_intro_srt = 2131820604;
        public static int self_acceptance_srt = 2131820605;
        public static int start_my_day = 2131820606;
        public static int start_my_day_intro = 2131820607;
        public static int start_my_day_intro_srt = 2131820608;
        public static int start_my_day_srt = 2131820609;
        public static int stress = 2131820610;
        public static int stress_intro = 2131820611;
        public static int stress_intro_srt = 2131820612;
        public static int stress_srt = 2131820613;
        public static int take_action = 2131820614;
        public static int take_action_intro = 2131820615;
        public static int take_action_intro_srt = 2131820616;
        public static int take_action_srt = 2131820617;
        public static int the_flow_of_money = 2131820618;
        public static int the_flow_of_money_intro = 2131820619;
        public static int the_flow_of_money_intro_srt = 2131820620;
        public static int the_flow_of_money_srt = 2131820621;

        private raw() {
        }
    }

    public static final class string {
        public static int analyticsHomeScreen = 2131886107;
        public static int app_name = 2131886109;
        public static int backward = 2131886111;
        public static int btnLiabrary = 2131886118;
        public static int btnPlaylist = 2131886119;
        public static int cancel = 2131886127;
        public static int close = 2131886132;
        public static int common_questions = 2131886172;
        public static int common_questions_file = 2131886173;
        public static int currentstop = 2131886176;
        public static int default_web_client_id = 2131886177;
        public static int emailNull = 2131886178;
        public static int emailValid = 2131886179;
        public static int facebook_app_id = 2131886185;
        public static int fb_login_protocol_scheme = 2131886186;
        public static int firebase_database_url = 2131886187;
        public static int flag_key = 2131886188;
        public static int forward = 2131886189;
        public static int gcm_defaultSenderId = 2131886190;
        public static int google_api_key = 2131886191;
        public static int google_app_id = 2131886192;
        public static int google_crash_reporting_api_key = 2131886193;
        public static int google_storage_bucket = 2131886194;
        public static int information = 2131886197;
        public static int instructions = 2131886198;
        public static int instructions_file = 2131886199;
        public static int lotusFlower = 2131886201;
        public static int more_information = 2131886241;
        public static int more_information_file = 2131886242;
        public static int nameOfUser = 2131886305;
        public static int ok = 2131886306;
        public static int open = 2131886307;
        public static int pleaseWait = 2131886313;
        public static int project_id = 2131886314;
        public static int shared_pref_is_arabic = 2131886319;
        public static int shared_pref_lang_code = 2131886320;
        public static int shared_pref_loggedin = 2131886321;
        public static int strBackwardTip = 2131886325;
        public static int strDashboardScreen = 2131886326;
        public static int strForwardTip = 2131886327;
        public static int strRegistrationFailedMsg = 2131886328;
        public static int strRegistrationSuccessMsg = 2131886329;
        public static int strSelectLang = 2131886330;
        public static int str_tutorial_first_view_lets_go_btn = 2131886331;
        public static int str_tutorial_first_view_listening_desc = 2131886332;
        public static int str_tutorial_first_view_next_btn = 2131886333;
        public static int str_tutorial_first_view_welcome_desc = 2131886334;
        public static int str_tutorial_first_view_welcome_title = 2131886335;
        public static int str_tutorial_reg_view_btn = 2131886336;
        public static int str_tutorial_reg_view_desc = 2131886337;
        public static int str_tutorial_reg_view_edt_email_hint = 2131886338;
        public static int str_tutorial_reg_view_edt_name_hint = 2131886339;
        public static int str_tutorial_reg_view_title = 2131886340;
        public static int str_tutorial_second_view_access_audio_desc = 2131886341;
        public static int str_tutorial_second_view_adjust_setting_desc = 2131886342;
        public static int str_tutorial_second_view_next_btn = 2131886343;
        public static int str_tutorial_second_view_swipe_left_mainmenu_desc = 2131886344;
        public static int str_tutorial_second_view_swipe_left_setting_desc = 2131886345;
        public static int str_tutorial_second_view_swipe_right_library_desc = 2131886346;
        public static int str_tutorial_second_view_swipe_right_mainmenu_desc = 2131886347;
        public static int str_tutorial_tutorial_dialog_view_btn = 2131886348;
        public static int str_tutorial_tutorial_dialog_view_desc = 2131886349;
        public static int str_tutorial_tutorial_dialog_view_title = 2131886350;
        public static int wait_for_connection = 2131886351;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131951627;
        public static int Style_TextView = 2131952034;
        public static int full_screen_dialog = 2131952761;
        public static int popupMenuStyle = 2131952762;

        private style() {
        }
    }

    private R() {
    }
}
