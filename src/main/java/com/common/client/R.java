package com.common.client;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int anim = 2130771980;
        public static final int push_top_in = 2130771999;
        public static final int push_top_out = 2130772000;
        public static final int slide_in_from_bottom = 2130772007;
        public static final int slide_in_from_top = 2130772008;
        public static final int slide_in_left = 2130772009;
        public static final int slide_in_right = 2130772010;
        public static final int slide_in_up = 2130772011;
        public static final int slide_out_down = 2130772013;
        public static final int slide_out_left = 2130772014;
        public static final int slide_out_right = 2130772015;
        public static final int slide_out_to_bottom = 2130772016;
        public static final int slide_out_to_top = 2130772017;
    }

    public static final class attr {
        private attr() {}

        public static final int backColor = 2130968628;
        public static final int borderRadius = 2130968643;
        public static final int borderWidth = 2130968644;
        public static final int btnTextSize = 2130968659;
        public static final int btnWidth = 2130968660;
        public static final int fl_horizontalChildGap = 2130968807;
        public static final int fl_isDistributionWhiteSpacing = 2130968808;
        public static final int fl_verticalChildGap = 2130968809;
        public static final int max = 2130968952;
        public static final int roundColor = 2130968998;
        public static final int roundProgressColor = 2130968999;
        public static final int roundWidth = 2130969000;
        public static final int startAngle = 2130969027;
        public static final int style = 2130969037;
        public static final int textColor = 2130969098;
        public static final int textIsDisplayable = 2130969103;
        public static final int textSize = 2130969110;
        public static final int tvTextSize = 2130969144;
        public static final int tvWidth = 2130969145;
        public static final int type = 2130969146;
    }

    public static final class color {
        private color() {}

        public static final int actionsheet_blue = 2131099675;
        public static final int actionsheet_gray = 2131099676;
        public static final int actionsheet_red = 2131099677;
        public static final int album_item_bg = 2131099678;
        public static final int alertdialog_line = 2131099679;
        public static final int aliceblue = 2131099680;
        public static final int amount_divider = 2131099681;
        public static final int antiquewhite = 2131099684;
        public static final int aqua = 2131099685;
        public static final int aquamarine = 2131099686;
        public static final int azure = 2131099687;
        public static final int beige = 2131099692;
        public static final int bisque = 2131099694;
        public static final int black = 2131099695;
        public static final int blanchedalmond = 2131099696;
        public static final int blue = 2131099697;
        public static final int blue_size = 2131099698;
        public static final int blueviolet = 2131099699;
        public static final int bottom_tab_textcolor_normal = 2131099706;
        public static final int bottom_tab_textcolor_selected = 2131099707;
        public static final int brown = 2131099714;
        public static final int bt_bg = 2131099715;
        public static final int burlywood = 2131099716;
        public static final int cadetblue = 2131099719;
        public static final int chartreuse = 2131099724;
        public static final int chocolate = 2131099725;
        public static final int circle_progress_color_one;

        static {
            circle_progress_color_one=2131099727;
        }

        public static final int circle_progress_color_two=2131099729;
        public static final int circle_progress_color_three=2131099728;
        public static final int circle_progress_color_four=2131099726;
        public static final int colorAccent = 2131099731;
        public static final int colorPrimary = 2131099732;
        public static final int colorPrimaryDark = 2131099733;
        public static final int colorRedBg = 2131099734;
        public static final int color_accent = 2131099735;
        public static final int color_error = 2131099736;
        public static final int color_success = 2131099737;
        public static final int common_title_bg = 2131099738;
        public static final int coral = 2131099739;
        public static final int cornflowerblue = 2131099740;
        public static final int cornsilk = 2131099741;
        public static final int crimson = 2131099744;
        public static final int cyan = 2131099745;
        public static final int darkblue = 2131099746;
        public static final int darkcyan = 2131099747;
        public static final int darkgoldenrod = 2131099748;
        public static final int darkgray = 2131099749;
        public static final int darkgreen = 2131099750;
        public static final int darkgrey = 2131099751;
        public static final int darkkhaki = 2131099752;
        public static final int darkmagenta = 2131099753;
        public static final int darkolivegreen = 2131099754;
        public static final int darkorange = 2131099755;
        public static final int darkorchid = 2131099756;
        public static final int darkred = 2131099757;
        public static final int darksalmon = 2131099758;
        public static final int darkseagreen = 2131099759;
        public static final int darkslateblue = 2131099760;
        public static final int darkslategray = 2131099761;
        public static final int darkslategrey = 2131099762;
        public static final int darkturquoise = 2131099763;
        public static final int darkviolet = 2131099764;
        public static final int deeppink = 2131099765;
        public static final int deepskyblue = 2131099766;
        public static final int dialog_comment_sends = 2131099780;
        public static final int dialog_comment_title = 2131099781;
        public static final int dimgray = 2131099786;
        public static final int dimgrey = 2131099787;
        public static final int dodgerblue = 2131099788;
        public static final int edit_color_line = 2131099789;
        public static final int filter_light = 2131099793;
        public static final int firebrick = 2131099794;
        public static final int floralwhite = 2131099795;
        public static final int forestgreen = 2131099798;
        public static final int fuchsia = 2131099799;
        public static final int full_transparent = 2131099800;
        public static final int gainsboro = 2131099801;
        public static final int ghostwhite = 2131099802;
        public static final int gold = 2131099803;
        public static final int goldenrod = 2131099804;
        public static final int gray = 2131099805;
        public static final int gray03 = 2131099806;
        public static final int gray5 = 2131099807;
        public static final int gray_dividing = 2131099808;
        public static final int grayslate = 2131099809;
        public static final int graywhite = 2131099810;
        public static final int green = 2131099811;
        public static final int green_color = 2131099812;
        public static final int greenyellow = 2131099813;
        public static final int grey = 2131099814;
        public static final int half_transparent = 2131099815;
        public static final int hint_color = 2131099818;
        public static final int home_title = 2131099819;
        public static final int home_titles = 2131099820;
        public static final int honeydew = 2131099821;
        public static final int hotpink = 2131099822;
        public static final int indianred = 2131099823;
        public static final int indigo = 2131099824;
        public static final int ivory = 2131099825;
        public static final int khaki = 2131099826;
        public static final int lavender = 2131099827;
        public static final int lavenderblush = 2131099828;
        public static final int lawngreen = 2131099829;
        public static final int lemonchiffon = 2131099830;
        public static final int lemonyellow = 2131099831;
        public static final int light_gray = 2131099833;
        public static final int lightblue = 2131099834;
        public static final int lightcoral = 2131099835;
        public static final int lightcyan = 2131099836;
        public static final int lightgoldenrodyellow = 2131099837;
        public static final int lightgray = 2131099838;
        public static final int lightgreen = 2131099839;
        public static final int lightgrey = 2131099840;
        public static final int lightpink = 2131099841;
        public static final int lightsalmon = 2131099842;
        public static final int lightseagreen = 2131099843;
        public static final int lightskyblue = 2131099844;
        public static final int lightslategray = 2131099845;
        public static final int lightslategrey = 2131099846;
        public static final int lightsteelblue = 2131099847;
        public static final int lightyellow = 2131099848;
        public static final int lime = 2131099849;
        public static final int limegreen = 2131099850;
        public static final int line_bg = 2131099851;
        public static final int linen = 2131099853;
        public static final int list_bg = 2131099854;
        public static final int list_top_bg = 2131099855;
        public static final int loding_bg = 2131099856;
        public static final int main_bottom_tab_textcolor_normal = 2131099857;
        public static final int main_bottom_tab_textcolor_selected = 2131099858;
        public static final int main_list_color = 2131099859;
        public static final int main_title_color = 2131099860;
        public static final int maroon = 2131099861;
        public static final int mediumaquamarine = 2131099874;
        public static final int mediumblue = 2131099875;
        public static final int mediumorchid = 2131099876;
        public static final int mediumpurple = 2131099877;
        public static final int mediumseagreen = 2131099878;
        public static final int mediumslateblue = 2131099879;
        public static final int mediumspringgreen = 2131099880;
        public static final int mediumturquoise = 2131099881;
        public static final int mediumvioletred = 2131099882;
        public static final int midnightblue = 2131099883;
        public static final int mine_bg = 2131099884;
        public static final int mine_bg_selected = 2131099885;
        public static final int mine_dividing_line_color = 2131099886;
        public static final int mintcream = 2131099887;
        public static final int mistyrose = 2131099888;
        public static final int moccasin = 2131099889;
        public static final int navajowhite = 2131099916;
        public static final int navy = 2131099918;
        public static final int oldlace = 2131099922;
        public static final int olive = 2131099923;
        public static final int olivedrab = 2131099924;
        public static final int orange = 2131099925;
        public static final int orangered = 2131099926;
        public static final int orchid = 2131099927;
        public static final int order_background = 2131099928;
        public static final int order_ok_btn = 2131099929;
        public static final int other_color = 2131099930;
        public static final int palegoldenrod = 2131099931;
        public static final int palegreen = 2131099932;
        public static final int paleturquoise = 2131099933;
        public static final int palevioletred = 2131099934;
        public static final int papayawhip = 2131099935;
        public static final int parenting_bg_thread = 2131099936;
        public static final int peachpuff = 2131099938;
        public static final int peru = 2131099939;
        public static final int ping_name_color = 2131099947;
        public static final int pink = 2131099948;
        public static final int plum = 2131099949;
        public static final int powderblue = 2131099950;
        public static final int primary_title_text_color = 2131099959;
        public static final int progress_bg = 2131099960;
        public static final int progress_sec_building = 2131099961;
        public static final int progress_sec_finish = 2131099962;
        public static final int progress_sec_pre = 2131099963;
        public static final int progress_sec_stop = 2131099964;
        public static final int purple = 2131099965;
        public static final int red = 2131099970;
        public static final int red_selector_down = 2131099971;
        public static final int red_selector_up = 2131099972;
        public static final int reply_title_color = 2131099973;
        public static final int rosybrown = 2131099976;
        public static final int royalblue = 2131099977;
        public static final int saddlebrown = 2131099978;
        public static final int salmon = 2131099979;
        public static final int sandybrown = 2131099980;
        public static final int seaShell = 2131099982;
        public static final int seagreen = 2131099983;
        public static final int sienna = 2131099988;
        public static final int silver = 2131099989;
        public static final int skyblue = 2131099991;
        public static final int slateblue = 2131099992;
        public static final int slategray = 2131099993;
        public static final int slategrey = 2131099994;
        public static final int snow = 2131099995;
        public static final int springgreen = 2131099996;
        public static final int steelblue = 2131099997;
        public static final int tan = 2131100004;
        public static final int teal = 2131100005;
        public static final int thistle = 2131100008;
        public static final int tomato = 2131100009;
        public static final int transparent = 2131100012;
        public static final int transparent2 = 2131100013;
        public static final int turquoise = 2131100014;
        public static final int violet = 2131100015;
        public static final int wheat = 2131100016;
        public static final int white = 2131100017;
        public static final int white_selector = 2131100018;
        public static final int whitesmoke = 2131100019;
        public static final int yellow = 2131100020;
        public static final int yellow_color = 2131100021;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 2131165262;
        public static final int activity_vertical_margin = 2131165263;
        public static final int dialog_webview_height = 2131165318;
        public static final int dialog_webview_width = 2131165319;
        public static final int edit_color_height = 2131165322;
        public static final int size_dip_1 = 2131165405;
        public static final int size_dip_10 = 2131165406;
        public static final int size_dip_100 = 2131165407;
        public static final int size_dip_11 = 2131165408;
        public static final int size_dip_110 = 2131165409;
        public static final int size_dip_12 = 2131165410;
        public static final int size_dip_120 = 2131165411;
        public static final int size_dip_13 = 2131165412;
        public static final int size_dip_130 = 2131165413;
        public static final int size_dip_14 = 2131165414;
        public static final int size_dip_145 = 2131165415;
        public static final int size_dip_15 = 2131165416;
        public static final int size_dip_16 = 2131165417;
        public static final int size_dip_160 = 2131165418;
        public static final int size_dip_17 = 2131165419;
        public static final int size_dip_170 = 2131165420;
        public static final int size_dip_18 = 2131165421;
        public static final int size_dip_180 = 2131165422;
        public static final int size_dip_19 = 2131165423;
        public static final int size_dip_2 = 2131165424;
        public static final int size_dip_20 = 2131165425;
        public static final int size_dip_200 = 2131165426;
        public static final int size_dip_21 = 2131165427;
        public static final int size_dip_22 = 2131165428;
        public static final int size_dip_220 = 2131165429;
        public static final int size_dip_23 = 2131165430;
        public static final int size_dip_24 = 2131165431;
        public static final int size_dip_240 = 2131165432;
        public static final int size_dip_25 = 2131165433;
        public static final int size_dip_26 = 2131165434;
        public static final int size_dip_260 = 2131165435;
        public static final int size_dip_27 = 2131165436;
        public static final int size_dip_28 = 2131165437;
        public static final int size_dip_29 = 2131165438;
        public static final int size_dip_3 = 2131165439;
        public static final int size_dip_30 = 2131165440;
        public static final int size_dip_300 = 2131165441;
        public static final int size_dip_31 = 2131165442;
        public static final int size_dip_32 = 2131165443;
        public static final int size_dip_33 = 2131165445;
        public static final int size_dip_34 = 2131165446;
        public static final int size_dip_35 = 2131165447;
        public static final int size_dip_36 = 2131165448;
        public static final int size_dip_37 = 2131165449;
        public static final int size_dip_38 = 2131165450;
        public static final int size_dip_39 = 2131165451;
        public static final int size_dip_4 = 2131165452;
        public static final int size_dip_40 = 2131165453;
        public static final int size_dip_400 = 2131165454;
        public static final int size_dip_45 = 2131165455;
        public static final int size_dip_5 = 2131165456;
        public static final int size_dip_50 = 2131165457;
        public static final int size_dip_500 = 2131165458;
        public static final int size_dip_55 = 2131165459;
        public static final int size_dip_58 = 2131165460;
        public static final int size_dip_6 = 2131165461;
        public static final int size_dip_60 = 2131165462;
        public static final int size_dip_64 = 2131165463;
        public static final int size_dip_65 = 2131165464;
        public static final int size_dip_7 = 2131165465;
        public static final int size_dip_70 = 2131165466;
        public static final int size_dip_700 = 2131165467;
        public static final int size_dip_75 = 2131165468;
        public static final int size_dip_8 = 2131165469;
        public static final int size_dip_80 = 2131165470;
        public static final int size_dip_85 = 2131165471;
        public static final int size_dip_9 = 2131165472;
        public static final int size_dip_90 = 2131165473;
        public static final int size_dip_95 = 2131165474;
        public static final int size_dip_half = 2131165475;
        public static final int sp_1 = 2131165476;
        public static final int sp_10 = 2131165477;
        public static final int sp_11 = 2131165478;
        public static final int sp_12 = 2131165479;
        public static final int sp_13 = 2131165480;
        public static final int sp_14 = 2131165481;
        public static final int sp_15 = 2131165482;
        public static final int sp_16 = 2131165483;
        public static final int sp_17 = 2131165484;
        public static final int sp_18 = 2131165485;
        public static final int sp_19 = 2131165486;
        public static final int sp_20 = 2131165487;
        public static final int sp_21 = 2131165488;
        public static final int sp_22 = 2131165489;
        public static final int sp_23 = 2131165490;
        public static final int sp_24 = 2131165491;
        public static final int sp_25 = 2131165492;
        public static final int sp_26 = 2131165493;
        public static final int sp_27 = 2131165494;
        public static final int sp_28 = 2131165495;
        public static final int sp_29 = 2131165496;
        public static final int sp_30 = 2131165497;
        public static final int sp_31 = 2131165498;
        public static final int sp_32 = 2131165499;
        public static final int sp_33 = 2131165500;
        public static final int sp_34 = 2131165501;
        public static final int sp_35 = 2131165502;
        public static final int sp_36 = 2131165503;
        public static final int ui_10_dip = 2131165516;
    }

    public static final class id {
        private id() {}

        public static final int FILL = 2131296262;
        public static final int STROKE = 2131296270;
        public static final int bg = 2131296355;
        public static final int cancel = 2131296380;
        public static final int circle = 2131296394;
        public static final int ok = 2131296569;
        public static final int round = 2131296619;
        public static final int title = 2131296706;
    }

    public static final class layout {
        private layout() {}

        public static final int confirm_dialogs = 2131492902;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131558496;
        public static final int ic_launcher_round = 2131558497;
    }

    public static final class string {
        private string() {}

        public static final int UMNotNow = 2131689472;
        public static final int UMNotNow_stop = 2131689473;
        public static final int UMUpdateNow = 2131689474;
        public static final int UMUpdateTitle = 2131689475;
        public static final int cancel = 2131689531;
        public static final int clear = 2131689537;
        public static final int exit = 2131689554;
        public static final int get_verification_code = 2131689559;
        public static final int get_verification_code_agin = 2131689560;
        public static final int login_error = 2131689581;
        public static final int login_register = 2131689583;
        public static final int net_error = 2131689592;
        public static final int none_data = 2131689597;
        public static final int ok = 2131689598;
        public static final int permission_dialog_message = 2131689631;
        public static final int permission_dialog_title = 2131689632;
        public static final int search_teamember_hit = 2131689670;
        public static final int setting = 2131689677;
        public static final int updater_warming = 2131689718;
        public static final int user_update_pwd_confirm_warming = 2131689726;
        public static final int user_update_pwd_new_warming = 2131689727;
        public static final int user_update_pwd_rex_warming = 2131689728;
        public static final int user_update_pwd_warming = 2131689729;
    }

    public static final class style {
        private style() {}

        public static final int HalfTranslucent = 2131755211;
        public static final int editText = 2131755557;
        public static final int style_dialog = 2131755562;
        public static final int style_dialog_full_screen=2131755563;
        public static final int tower_AnimationPreview = 2131755565;
        public static final int tower_style_action_bar = 2131755566;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] AmountView = new int[]{2130968659, 2130968660, 2130969144, 2130969145};
        public static final int AmountView_btnTextSize = 0;
        public static final int AmountView_btnWidth = 1;
        public static final int AmountView_tvTextSize = 2;
        public static final int AmountView_tvWidth = 3;
        public static final int BGAFlowLayout_fl_horizontalChildGap = 0;
        public static final int BGAFlowLayout_fl_isDistributionWhiteSpacing = 1;
        public static final int BGAFlowLayout_fl_verticalChildGap = 2;
        public static final int[] BGAFlowLayout = new int[]{2130968807, 2130968808, 2130968809};
        public static final int CircularProgress_borderWidth = 0;
        public static final int[] CircularProgress = new int[]{2130968644};
        public static final int RoundImageView_borderRadius = 0;
        public static final int RoundImageView_type = 1;
        public static final int[] RoundImageView = new int[]{2130968643, 2130969146};
        public static final int RoundProgressBar_backColor = 0;
        public static final int RoundProgressBar_max = 1;
        public static final int RoundProgressBar_roundColor = 2;
        public static final int RoundProgressBar_roundProgressColor = 3;
        public static final int RoundProgressBar_roundWidth = 4;
        public static final int RoundProgressBar_startAngle = 5;
        public static final int RoundProgressBar_style = 6;
        public static final int RoundProgressBar_textColor = 7;
        public static final int RoundProgressBar_textIsDisplayable = 8;
        public static final int RoundProgressBar_textSize = 9;
        public static final int[] RoundProgressBar = new int[]{2130968628, 2130968952, 2130968998, 2130968999, 2130969000, 2130969027, 2130969037, 2130969098, 2130969103, 2130969110};
    }
}
