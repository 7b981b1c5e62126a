package com.dalvetra.ai.book.literature;

public final class R {
  private R() {}

  public static final class anim {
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

    private anim() {}
  }

  public static final class attr {
    public static final int backColor = 2130968628;
    public static final int borderRadius = 2130968643;
    public static final int borderWidth = 2130968644;
    public static final int btnTextSize = 2130968659;
    public static final int btnWidth = 2130968660;
    public static final int columnNum = 2130968730;
    public static final int fl_horizontalChildGap = 2130968807;
    public static final int fl_isDistributionWhiteSpacing = 2130968808;
    public static final int fl_verticalChildGap = 2130968809;
    public static final int max = 2130968952;
    public static final int overspread = 2130968965;
    public static final int roundColor = 2130968998;
    public static final int roundProgressColor = 2130968999;
    public static final int roundWidth = 2130969000;
    public static final int startAngle = 2130969027;
    public static final int style = 2130969037;
    public static final int textBackground = 2130969097;
    public static final int textColor = 2130969098;
    public static final int textIsDisplayable = 2130969103;
    public static final int textLineMargin = 2130969104;
    public static final int textPaddingBottom = 2130969106;
    public static final int textPaddingLeft = 2130969107;
    public static final int textPaddingRight = 2130969108;
    public static final int textPaddingTop = 2130969109;
    public static final int textSize = 2130969110;
    public static final int textWordMargin = 2130969112;
    public static final int tvTextSize = 2130969144;
    public static final int tvWidth = 2130969145;
    public static final int type = 2130969146;

    private attr() {}
  }

  public static final class color {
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
    public static final int book_bg_five = 2131099700;
    public static final int book_bg_four = 2131099701;
    public static final int book_bg_night = 2131099702;
    public static final int book_bg_one = 2131099703;
    public static final int book_bg_three = 2131099704;
    public static final int book_bg_two = 2131099705;
    public static final int bottom_tab_textcolor_normal = 2131099706;
    public static final int bottom_tab_textcolor_selected = 2131099707;
    public static final int brown = 2131099714;
    public static final int bt_bg = 2131099715;
    public static final int burlywood = 2131099716;
    public static final int cadetblue = 2131099719;
    public static final int chartreuse = 2131099724;
    public static final int chocolate = 2131099725;
    public static final int circle_progress_color_four = 2131099726;
    public static final int circle_progress_color_one = 2131099727;
    public static final int circle_progress_color_three = 2131099728;
    public static final int circle_progress_color_two = 2131099729;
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
    public static final int navpage = 2131099917;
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
    public static final int parenting_btn_thread = 2131099937;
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

    private color() {}
  }

  public static final class dimen {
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
    public static final int size_dip_320 = 2131165444;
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

    private dimen() {}
  }

  public static final class drawable {
    public static final int amount_divider = 2131230814;
    public static final int auto_code_bt = 2131230816;
    public static final int bg_amount_layout = 2131230820;
    public static final int bg_main_tab_bottom = 2131230821;
    public static final int book_setting_selector = 2131230822;
    public static final int btn_amount = 2131230823;
    public static final int btn_cancel = 2131230824;
    public static final int btn_red = 2131230833;
    public static final int btn_save = 2131230834;
    public static final int buy_btn_buy = 2131230835;
    public static final int buy_btn_cancel = 2131230836;
    public static final int cancel_btn = 2131230837;
    public static final int dot_focused = 2131230846;
    public static final int dot_normal = 2131230847;
    public static final int edit = 2131230848;
    public static final int gouwuche = 2131230865;
    public static final int ic_catalog_svg = 2131230867;
    public static final int ic_launcher_background = 2131230868;
    public static final int ic_setting_svg = 2131230877;
    public static final int ic_svg_ci = 2131230878;
    public static final int ic_svg_gu = 2131230879;
    public static final int ic_svg_kong = 2131230880;
    public static final int ic_svg_lun = 2131230881;
    public static final int ic_svg_mi = 2131230882;
    public static final int ic_svg_ming = 2131230883;
    public static final int ic_svg_shi = 2131230884;
    public static final int ic_svg_shici = 2131230885;
    public static final int ic_svg_shuo = 2131230886;
    public static final int ic_svg_xie = 2131230887;
    public static final int ic_svg_yi = 2131230888;
    public static final int item_bg = 2131230889;
    public static final int item_bg_ads = 2131230890;
    public static final int item_bg_bt = 2131230891;
    public static final int item_bg_txt = 2131230892;
    public static final int item_bt_bg_cancel = 2131230893;
    public static final int item_bt_bg_ok = 2131230894;
    public static final int item_selector_txt = 2131230895;
    public static final int mine_btn_back = 2131230897;
    public static final int mine_pic_name_inputbox_iphone = 2131230898;
    public static final int ok_btn = 2131230914;
    public static final int selector_tag = 2131230927;
    public static final int selector_tag_gray = 2131230928;
    public static final int selector_tag_red = 2131230929;
    public static final int selector_tag_txt = 2131230930;
    public static final int shelf_del = 2131230931;
    public static final int svg_back_black = 2131230940;
    public static final int svg_back_white = 2131230941;
    public static final int tab_five = 2131230942;
    public static final int tab_four = 2131230943;
    public static final int tab_left = 2131230944;
    public static final int tab_middle = 2131230945;
    public static final int tab_one = 2131230946;
    public static final int tab_right = 2131230947;
    public static final int tab_three = 2131230948;
    public static final int tab_two = 2131230949;
    public static final int tower_item_bg = 2131230952;
    public static final int tower_list_search_bg = 2131230953;
    public static final int umeng_update_button_cancel_bg_focused = 2131230954;
    public static final int umeng_update_button_cancel_bg_normal = 2131230955;
    public static final int umeng_update_button_cancel_bg_selector = 2131230956;
    public static final int umeng_update_button_cancel_bg_tap = 2131230957;
    public static final int umeng_update_button_ok_bg_focused = 2131230958;
    public static final int umeng_update_button_ok_bg_normal = 2131230959;
    public static final int umeng_update_button_ok_bg_selector = 2131230960;
    public static final int umeng_update_button_ok_bg_tap = 2131230961;
    public static final int umeng_update_dialog_bg = 2131230962;

    private drawable() {}
  }

  public static final class id {
    public static final int FILL = 2131296262;
    public static final int STROKE = 2131296270;
    public static final int about = 2131296275;
    public static final int action_back = 2131296310;
    public static final int action_more = 2131296327;
    public static final int action_right = 2131296328;
    public static final int action_search = 2131296329;
    public static final int action_title = 2131296331;
    public static final int address = 2131296337;
    public static final int addressLayout = 2131296338;
    public static final int aggrement_cancel = 2131296340;
    public static final int aggrement_ok = 2131296341;
    public static final int avatar = 2131296349;
    public static final int bannerContainer = 2131296350;
    public static final int base_fragment = 2131296352;
    public static final int bg = 2131296355;
    public static final int bt = 2131296359;
    public static final int btn1 = 2131296360;
    public static final int btn2 = 2131296361;
    public static final int btn3 = 2131296362;
    public static final int btn4 = 2131296363;
    public static final int btn5 = 2131296364;
    public static final int btnDecrease = 2131296366;
    public static final int btnIncrease = 2131296367;
    public static final int btn_cancel = 2131296369;
    public static final int btn_jubao = 2131296372;
    public static final int btn_ok = 2131296373;
    public static final int btn_reply = 2131296374;
    public static final int btn_send = 2131296375;
    public static final int btn_stop = 2131296376;
    public static final int btn_title = 2131296377;
    public static final int btn_zan = 2131296378;
    public static final int cancel = 2131296380;
    public static final int circle = 2131296394;
    public static final int code = 2131296397;
    public static final int content = 2131296404;
    public static final int count = 2131296408;
    public static final int decode = 2131296416;
    public static final int decode_failed = 2131296418;
    public static final int decode_succeeded = 2131296419;
    public static final int easylayout = 2131296431;
    public static final int edit = 2131296432;
    public static final int etAmount = 2131296441;
    public static final int exit = 2131296443;
    public static final int famous_layout = 2131296447;
    public static final int famous_more = 2131296448;
    public static final int famous_str = 2131296449;
    public static final int famous_tag = 2131296450;
    public static final int famous_title = 2131296451;
    public static final int flowLayout = 2131296457;
    public static final int gouwuche = 2131296470;
    public static final int gouwucheLayout = 2131296471;
    public static final int grade = 2131296472;
    public static final int gridview = 2131296473;
    public static final int hasBt = 2131296476;
    public static final int has_cancel = 2131296477;
    public static final int hint_action = 2131296480;
    public static final int hint_cang = 2131296481;
    public static final int hint_ping = 2131296482;
    public static final int hint_share = 2131296483;
    public static final int image = 2131296490;
    public static final int iv_loading = 2131296509;
    public static final int iv_no_data = 2131296510;
    public static final int jifen = 2131296511;
    public static final int jifenLayout = 2131296512;
    public static final int layout = 2131296515;
    public static final int layout_action = 2131296516;
    public static final int layout_dot = 2131296517;
    public static final int layout_search = 2131296518;
    public static final int layout_tab = 2131296519;
    public static final int line = 2131296522;
    public static final int line1 = 2131296523;
    public static final int listview = 2131296527;
    public static final int loading = 2131296531;
    public static final int memo = 2131296547;
    public static final int name = 2131296558;
    public static final int network = 2131296560;
    public static final int number = 2131296567;
    public static final int ok = 2131296569;
    public static final int opinion = 2131296571;
    public static final int order_num_text = 2131296576;
    public static final int phone = 2131296585;
    public static final int ping_num = 2131296587;
    public static final int poemer = 2131296588;
    public static final int progressbar = 2131296601;
    public static final int qrcode = 2131296603;
    public static final int quit = 2131296605;
    public static final int recyclerview = 2131296608;
    public static final int reply_out = 2131296609;
    public static final int reply_title = 2131296610;
    public static final int restart_preview = 2131296611;
    public static final int return_scan_result = 2131296612;
    public static final int root = 2131296618;
    public static final int round = 2131296619;
    public static final int roundImage = 2131296620;
    public static final int scrollView = 2131296636;
    public static final int search_bg = 2131296640;
    public static final int search_button = 2131296641;
    public static final int search_edit = 2131296643;
    public static final int send_btn = 2131296652;
    public static final int serviceLayout = 2131296653;
    public static final int sharefriend = 2131296655;
    public static final int shiji = 2131296656;
    public static final int tab_pager = 2131296685;
    public static final int tagLayout = 2131296686;
    public static final int time = 2131296704;
    public static final int title = 2131296706;
    public static final int tv_content = 2131296721;
    public static final int type = 2131296725;
    public static final int umeng_update_frame = 2131296726;
    public static final int update = 2131296731;
    public static final int userLayout = 2131296734;
    public static final int version = 2131296735;
    public static final int version_new = 2131296736;
    public static final int viewpager = 2131296739;
    public static final int web = 2131296741;
    public static final int webView = 2131296742;
    public static final int webViews = 2131296743;
    public static final int webViewst = 2131296744;
    public static final int webViewst_more = 2131296745;
    public static final int webview = 2131296746;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main = 2131492895;
    public static final int app_update_dialog = 2131492897;
    public static final int book_detail = 2131492898;
    public static final int book_poem_list = 2131492899;
    public static final int common_title = 2131492900;
    public static final int confirm_dialog = 2131492901;
    public static final int confirm_dialogs = 2131492902;
    public static final int famous_list = 2131492920;
    public static final int fragment_home = 2131492922;
    public static final int fragment_info = 2131492923;
    public static final int fragment_lable = 2131492924;
    public static final int fragment_main = 2131492925;
    public static final int fragment_mine = 2131492926;
    public static final int fragment_poem = 2131492927;
    public static final int fragment_poemer = 2131492928;
    public static final int fragment_tieba = 2131492929;
    public static final int item_famous = 2131492938;
    public static final int item_home_book = 2131492939;
    public static final int item_poem = 2131492940;
    public static final int item_poemer = 2131492941;
    public static final int lable_poem_list = 2131492942;
    public static final int layout_adv = 2131492943;
    public static final int layout_famous = 2131492945;
    public static final int layout_search = 2131492946;
    public static final int layout_webview = 2131492947;
    public static final int loading = 2131492948;
    public static final int login = 2131492949;
    public static final int mine_opinion = 2131492950;
    public static final int parenting_ac_comment_list = 2131492968;
    public static final int parenting_comment_layout = 2131492969;
    public static final int parenting_commentdetail = 2131492970;
    public static final int parenting_commentmore = 2131492971;
    public static final int parenting_dialog_comment = 2131492972;
    public static final int parenting_item_comment = 2131492973;
    public static final int parenting_layout_comment = 2131492974;
    public static final int poem_detail = 2131492977;
    public static final int poemer_detail = 2131492978;
    public static final int poemer_poem_list = 2131492979;
    public static final int search_layout = 2131492980;
    public static final int setting_user_agreement = 2131492984;
    public static final int user_aggrement_dialog = 2131492986;
    public static final int view_amount = 2131492987;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ads = 2131558400;
    public static final int app = 2131558401;
    public static final int autor_light = 2131558402;
    public static final int autor_normal = 2131558403;
    public static final int boy = 2131558404;
    public static final int btn_back_highlight = 2131558405;
    public static final int btn_back_normal = 2131558406;
    public static final int btn_butml = 2131558407;
    public static final int btn_fav_has = 2131558408;
    public static final int btn_fav_highlight = 2131558409;
    public static final int btn_fav_normal = 2131558410;
    public static final int btn_jj = 2131558411;
    public static final int btn_n_highlight = 2131558412;
    public static final int btn_n_normal = 2131558413;
    public static final int btn_share_highlight = 2131558414;
    public static final int btn_share_normal = 2131558415;
    public static final int btn_wzdl = 2131558416;
    public static final int btn_y_highlight = 2131558417;
    public static final int btn_y_normal = 2131558418;
    public static final int btn_yd_highlight = 2131558419;
    public static final int btn_yd_normal = 2131558420;
    public static final int btn_zan_highlight = 2131558421;
    public static final int btn_zan_normal = 2131558422;
    public static final int button_green_down = 2131558423;
    public static final int button_green_up = 2131558424;
    public static final int button_light_red_hightlight = 2131558425;
    public static final int button_light_red_normal = 2131558426;
    public static final int button_red2_highlight = 2131558427;
    public static final int button_red2_normal = 2131558428;
    public static final int button_red_down = 2131558429;
    public static final int button_red_up = 2131558430;
    public static final int buy_btn_cancel_highlight_android = 2131558431;
    public static final int buy_btn_cancel_normal_android = 2131558432;
    public static final int buy_btn_highlight_android = 2131558433;
    public static final int buy_btn_normal_android = 2131558434;
    public static final int buy_pic_title_android = 2131558435;
    public static final int buy_pic_wx_android = 2131558436;
    public static final int buy_pic_zfb_android = 2131558437;
    public static final int cancel = 2131558438;
    public static final int cancel_btn_n_highlight = 2131558439;
    public static final int cancel_btn_n_normal = 2131558440;
    public static final int cang_light = 2131558441;
    public static final int cang_normal = 2131558442;
    public static final int che_2 = 2131558443;
    public static final int che_3 = 2131558444;
    public static final int clear_normal_list = 2131558445;
    public static final int close_highlight_android = 2131558446;
    public static final int close_normal_android = 2131558447;
    public static final int cook_bg = 2131558448;
    public static final int dark_dot = 2131558449;
    public static final int def_product = 2131558450;
    public static final int default_image = 2131558451;
    public static final int dl_btn_highlight = 2131558452;
    public static final int dl_btn_normal = 2131558453;
    public static final int edit_down = 2131558454;
    public static final int edit_up = 2131558455;
    public static final int evaluate_btn_addphoto_highlight = 2131558456;
    public static final int evaluate_btn_addphoto_naomal = 2131558457;
    public static final int evaluate_btn_photo_highlight = 2131558458;
    public static final int evaluate_btn_photo_naomal = 2131558459;
    public static final int fengling_pic_icon_hot = 2131558460;
    public static final int fenling_pic_icon1_ip4 = 2131558461;
    public static final int fenling_pic_icon2_ip4 = 2131558462;
    public static final int fenling_pic_icon3_ip4 = 2131558463;
    public static final int fenling_pic_icon4_ip4 = 2131558464;
    public static final int fenling_pic_icon5_ip4 = 2131558465;
    public static final int fenling_pic_icon6_ip4 = 2131558466;
    public static final int fenling_pic_icon7_ip4 = 2131558467;
    public static final int fenling_pic_icon8_ip4 = 2131558468;
    public static final int follow = 2131558469;
    public static final int follow_cancel = 2131558470;
    public static final int fxb_pic_shurukuang = 2131558471;
    public static final int gd_quick_action_arrow_up = 2131558472;
    public static final int gd_quick_action_bar_arrow_down = 2131558473;
    public static final int gd_quick_action_bar_background = 2131558474;
    public static final int gd_quick_action_bar_bottom_frame = 2131558475;
    public static final int gd_quick_action_bar_grip_left = 2131558476;
    public static final int gd_quick_action_bar_grip_right = 2131558477;
    public static final int gd_quick_action_bar_item_normal = 2131558478;
    public static final int gd_quick_action_bar_item_pressed = 2131558479;
    public static final int gd_quick_action_bar_item_selected = 2131558480;
    public static final int gd_quick_action_grid_bg = 2131558481;
    public static final int gd_quick_action_grid_selector_focused = 2131558482;
    public static final int gd_quick_action_grid_selector_pressed = 2131558483;
    public static final int gd_quick_action_top_frame = 2131558484;
    public static final int girl = 2131558485;
    public static final int guide_four = 2131558486;
    public static final int guide_highlight = 2131558487;
    public static final int guide_normal = 2131558488;
    public static final int guide_one = 2131558489;
    public static final int guide_three = 2131558490;
    public static final int guide_two = 2131558491;
    public static final int head_seacher = 2131558492;
    public static final int head_seacher_bt = 2131558493;
    public static final int hot = 2131558494;
    public static final int hot_bg = 2131558495;
    public static final int ic_launcher = 2131558496;
    public static final int ic_launcher_round = 2131558497;
    public static final int icon = 2131558498;
    public static final int icon_go = 2131558499;
    public static final int icon_main_home_normal = 2131558500;
    public static final int icon_main_home_selected = 2131558501;
    public static final int image_none = 2131558502;
    public static final int info_icon_1 = 2131558503;
    public static final int info_icon_10 = 2131558504;
    public static final int info_icon_11 = 2131558505;
    public static final int info_icon_12 = 2131558506;
    public static final int info_icon_13 = 2131558507;
    public static final int info_icon_14 = 2131558508;
    public static final int info_icon_15 = 2131558509;
    public static final int info_icon_16 = 2131558510;
    public static final int info_icon_17 = 2131558511;
    public static final int info_icon_18 = 2131558512;
    public static final int info_icon_2 = 2131558513;
    public static final int info_icon_23 = 2131558514;
    public static final int info_icon_3 = 2131558515;
    public static final int info_icon_4 = 2131558516;
    public static final int info_icon_5 = 2131558517;
    public static final int info_icon_6 = 2131558518;
    public static final int info_icon_7 = 2131558519;
    public static final int info_icon_8 = 2131558520;
    public static final int info_icon_9 = 2131558521;
    public static final int jia = 2131558522;
    public static final int lesson_pic_line_android = 2131558523;
    public static final int location_normal = 2131558524;
    public static final int location_select = 2131558525;
    public static final int logo = 2131558526;
    public static final int lovebaby39_qinzi_mark_g = 2131558527;
    public static final int lovebaby39_qinzi_mark_r = 2131558528;
    public static final int lovebaby39_qinzi_mark_y = 2131558529;
    public static final int main_head_seacher = 2131558530;
    public static final int mark_g = 2131558531;
    public static final int mark_r = 2131558532;
    public static final int mark_y = 2131558533;
    public static final int mb_btn_message_highlight_iphone = 2131558534;
    public static final int mb_btn_message_normal_iphone = 2131558535;
    public static final int mb_pic_chatmark_iphone = 2131558536;
    public static final int mb_pic_messagenone_2x = 2131558537;
    public static final int memo_bg = 2131558538;
    public static final int menu_btn_moreclass_highlight_ip4 = 2131558539;
    public static final int menu_btn_moreclass_normal_ip4 = 2131558540;
    public static final int mine_address_bg_all = 2131558541;
    public static final int mine_address_bg_me = 2131558542;
    public static final int mine_pic_arrow = 2131558543;
    public static final int mine_pic_name_inputbox_iphone = 2131558544;
    public static final int mine_scan_tap_bg = 2131558545;
    public static final int nan = 2131558546;
    public static final int nearne_line = 2131558547;
    public static final int none = 2131558548;
    public static final int nv = 2131558549;
    public static final int ok = 2131558550;
    public static final int ok_btn_y_highlight = 2131558551;
    public static final int ok_btn_y_normal = 2131558552;
    public static final int pic_pagenumber = 2131558553;
    public static final int ping = 2131558554;
    public static final int ping_jubao_left = 2131558555;
    public static final int ping_left = 2131558556;
    public static final int ping_share = 2131558557;
    public static final int pinglun = 2131558558;
    public static final int pj_pic_statb_h = 2131558559;
    public static final int pj_pic_statb_n = 2131558560;
    public static final int project_search_bt = 2131558561;
    public static final int publish_bt = 2131558562;
    public static final int qiu = 2131558563;
    public static final int qr_code_bg = 2131558564;
    public static final int rating_empty = 2131558565;
    public static final int rating_full = 2131558566;
    public static final int reply_redwhiteline = 2131558567;
    public static final int sample_footer_error = 2131558568;
    public static final int sample_footer_loading = 2131558569;
    public static final int scan_line = 2131558570;
    public static final int search = 2131558571;
    public static final int send = 2131558572;
    public static final int setting_01 = 2131558573;
    public static final int setting_02 = 2131558574;
    public static final int setting_03 = 2131558575;
    public static final int setting_04 = 2131558576;
    public static final int setting_05 = 2131558577;
    public static final int setting_06 = 2131558578;
    public static final int setting_07 = 2131558579;
    public static final int setting_09 = 2131558580;
    public static final int setting_phone = 2131558581;
    public static final int shadow = 2131558582;
    public static final int share_qq = 2131558583;
    public static final int share_qzone = 2131558584;
    public static final int share_wechat = 2131558585;
    public static final int share_wechatmoments = 2131558586;
    public static final int shop = 2131558587;
    public static final int shop_hot = 2131558588;
    public static final int shop_local = 2131558589;
    public static final int shop_phone = 2131558590;
    public static final int shop_t = 2131558591;
    public static final int shop_time = 2131558592;
    public static final int smssdk_back_arrow = 2131558593;
    public static final int smssdk_back_arrow2 = 2131558594;
    public static final int smssdk_cl_divider = 2131558595;
    public static final int smssdk_clear_search = 2131558596;
    public static final int smssdk_cp_default_avatar = 2131558597;
    public static final int smssdk_default_avatar = 2131558598;
    public static final int smssdk_dialog_back = 2131558599;
    public static final int smssdk_dialog_bg = 2131558600;
    public static final int smssdk_input_bg_focus = 2131558601;
    public static final int smssdk_input_bg_normal = 2131558602;
    public static final int smssdk_input_bg_special_focus = 2131558603;
    public static final int smssdk_input_bg_special_normal = 2131558604;
    public static final int smssdk_search_icon = 2131558605;
    public static final int smssdk_sharesdk_icon = 2131558606;
    public static final int tab_home_light = 2131558607;
    public static final int tab_home_normal = 2131558608;
    public static final int tab_info_light = 2131558609;
    public static final int tab_info_normal = 2131558610;
    public static final int tab_mine_light = 2131558611;
    public static final int tab_mine_normal = 2131558612;
    public static final int tab_tieba_light = 2131558613;
    public static final int tab_tieba_normal = 2131558614;
    public static final int tab_viewpager_left_light = 2131558615;
    public static final int tab_viewpager_left_normal = 2131558616;
    public static final int tab_viewpager_middle_light = 2131558617;
    public static final int tab_viewpager_middle_normal = 2131558618;
    public static final int tab_viewpager_right_light = 2131558619;
    public static final int tab_viewpager_right_normal = 2131558620;
    public static final int title_left = 2131558621;
    public static final int touxiang = 2131558622;
    public static final int umeng_update_close_bg_normal = 2131558623;
    public static final int umeng_update_close_bg_tap = 2131558624;
    public static final int updater_bg = 2131558625;
    public static final int user_agreement_bg = 2131558626;
    public static final int white_dot = 2131558628;
    public static final int xlistview_arrow = 2131558629;
    public static final int zan_light = 2131558630;
    public static final int zan_light_left = 2131558631;
    public static final int zan_normal = 2131558632;
    public static final int zan_normal_left = 2131558633;
    public static final int zong_bg = 2131558634;

    private mipmap() {}
  }

  public static final class raw {
    public static final int beep = 2131623936;
    public static final int jpush = 2131623938;
    public static final int smssdk_pydb = 2131623939;

    private raw() {}
  }

  public static final class string {
    public static final int UMNotNow = 2131689472;
    public static final int UMNotNow_stop = 2131689473;
    public static final int UMUpdateNow = 2131689474;
    public static final int UMUpdateTitle = 2131689475;
    public static final int about = 2131689503;
    public static final int address = 2131689504;
    public static final int address_add = 2131689505;
    public static final int address_edit = 2131689506;
    public static final int address_manage = 2131689507;
    public static final int ads = 2131689508;
    public static final int aggrement_cancel = 2131689510;
    public static final int aggrement_ok = 2131689511;
    public static final int agreement = 2131689512;
    public static final int album = 2131689513;
    public static final int alipay = 2131689514;
    public static final int app_name = 2131689515;
    public static final int app_tip = 2131689516;
    public static final int baby_add = 2131689518;
    public static final int baby_birth = 2131689519;
    public static final int baby_edit = 2131689520;
    public static final int baby_nan = 2131689521;
    public static final int baby_nv = 2131689522;
    public static final int baby_sex = 2131689523;
    public static final int baby_switch = 2131689524;
    public static final int boo_shelf_add_success = 2131689525;
    public static final int boo_shelf_del_success = 2131689526;
    public static final int buy = 2131689528;
    public static final int buy_submit = 2131689529;
    public static final int camera_cancel = 2131689530;
    public static final int cancel = 2131689531;
    public static final int cancel_confirm = 2131689532;
    public static final int cang = 2131689533;
    public static final int circle = 2131689536;
    public static final int clear = 2131689537;
    public static final int collect = 2131689538;
    public static final int comment_all = 2131689539;
    public static final int comment_hit = 2131689540;
    public static final int comment_new = 2131689541;
    public static final int comment_reply = 2131689542;
    public static final int comment_reply_hit = 2131689543;
    public static final int confirm_msg = 2131689546;
    public static final int confirm_title = 2131689547;
    public static final int customer = 2131689549;
    public static final int date_manage = 2131689550;
    public static final int date_picker_dialog_title = 2131689551;
    public static final int date_time_done = 2131689552;
    public static final int detail = 2131689553;
    public static final int exit = 2131689554;
    public static final int famous = 2131689557;
    public static final int feedback_title = 2131689558;
    public static final int get_verification_code = 2131689559;
    public static final int get_verification_code_agin = 2131689560;
    public static final int gouwuche = 2131689561;
    public static final int help = 2131689567;
    public static final int hit_send_message = 2131689569;
    public static final int home_hot = 2131689570;
    public static final int home_mama_baobao = 2131689571;
    public static final int home_new = 2131689572;
    public static final int home_setting = 2131689573;
    public static final int home_type = 2131689574;
    public static final int image = 2131689575;
    public static final int jiameng = 2131689577;
    public static final int jifen = 2131689578;
    public static final int login = 2131689579;
    public static final int login_code_hint = 2131689580;
    public static final int login_error = 2131689581;
    public static final int login_please = 2131689582;
    public static final int login_register = 2131689583;
    public static final int login_user_hint = 2131689584;
    public static final int manage_chanjian = 2131689585;
    public static final int more = 2131689586;
    public static final int net_error = 2131689592;
    public static final int nickname = 2131689593;
    public static final int no_more_data = 2131689594;
    public static final int no_photo = 2131689595;
    public static final int nologin = 2131689596;
    public static final int none_data = 2131689597;
    public static final int ok = 2131689598;
    public static final int opinion = 2131689599;
    public static final int orderCode = 2131689600;
    public static final int orderNumber = 2131689601;
    public static final int orderState = 2131689602;
    public static final int orderTState = 2131689603;
    public static final int orderTime = 2131689604;
    public static final int order_cancel = 2131689605;
    public static final int order_detail = 2131689606;
    public static final int order_discount = 2131689607;
    public static final int order_discount_memo = 2131689608;
    public static final int order_history = 2131689609;
    public static final int order_memo = 2131689610;
    public static final int order_memo_warming = 2131689611;
    public static final int order_pay = 2131689612;
    public static final int order_post_date = 2131689613;
    public static final int order_post_method = 2131689614;
    public static final int order_product = 2131689615;
    public static final int order_record = 2131689616;
    public static final int order_reform = 2131689617;
    public static final int order_shoper = 2131689618;
    public static final int order_type = 2131689619;
    public static final int other = 2131689620;
    public static final int payTime = 2131689626;
    public static final int payWay = 2131689627;
    public static final int pay_error_param = 2131689628;
    public static final int pay_result_callback_msg = 2131689629;
    public static final int pay_result_tip = 2131689630;
    public static final int permission_dialog_message = 2131689631;
    public static final int permission_dialog_title = 2131689632;
    public static final int phone = 2131689633;
    public static final int photo = 2131689634;
    public static final int photo_get = 2131689635;
    public static final int photo_take = 2131689636;
    public static final int photo_title = 2131689637;
    public static final int poem_appreciate = 2131689646;
    public static final int poem_detail = 2131689647;
    public static final int poemer_detail = 2131689648;
    public static final int post_address = 2131689649;
    public static final int posterTime = 2131689650;
    public static final int poster_timer = 2131689651;
    public static final int preview = 2131689652;
    public static final int privacy = 2131689653;
    public static final int privacy_policy = 2131689654;
    public static final int qiandao = 2131689656;
    public static final int qrcode = 2131689657;
    public static final int recommend = 2131689658;
    public static final int save = 2131689659;
    public static final int scan_history = 2131689664;
    public static final int search_hit = 2131689667;
    public static final int search_poem = 2131689669;
    public static final int search_teamember_hit = 2131689670;
    public static final int search_title = 2131689671;
    public static final int select = 2131689672;
    public static final int send = 2131689673;
    public static final int send_success = 2131689674;
    public static final int send_tieba = 2131689675;
    public static final int service_phone = 2131689676;
    public static final int setting = 2131689677;
    public static final int sex = 2131689678;
    public static final int share = 2131689679;
    public static final int share_content = 2131689680;
    public static final int share_qq = 2131689681;
    public static final int share_qzone = 2131689682;
    public static final int share_wechat = 2131689683;
    public static final int share_wechatcoment = 2131689684;
    public static final int sharefriend = 2131689685;
    public static final int shiji_detail = 2131689686;
    public static final int shiji_enter = 2131689687;
    public static final int shop = 2131689688;
    public static final int shoper_info = 2131689689;
    public static final int shoucang = 2131689690;
    public static final int shoucang_has = 2131689691;
    public static final int submit = 2131689693;
    public static final int submit_success = 2131689694;
    public static final int tab_01 = 2131689695;
    public static final int tab_01_title = 2131689696;
    public static final int tab_02 = 2131689697;
    public static final int tab_02_title = 2131689698;
    public static final int tab_03 = 2131689699;
    public static final int tab_03_title = 2131689700;
    public static final int tab_04 = 2131689701;
    public static final int tab_04_title = 2131689702;
    public static final int tab_05 = 2131689703;
    public static final int tab_05_title = 2131689704;
    public static final int tab_title_01 = 2131689705;
    public static final int tab_title_02 = 2131689706;
    public static final int tab_title_03 = 2131689707;
    public static final int tab_title_04 = 2131689708;
    public static final int tab_title_05 = 2131689709;
    public static final int tab_title_06 = 2131689710;
    public static final int title = 2131689711;
    public static final int total = 2131689713;
    public static final int tuijian = 2131689714;
    public static final int unfinished = 2131689715;
    public static final int unit_money = 2131689716;
    public static final int update = 2131689717;
    public static final int updater_warming = 2131689718;
    public static final int upload_key = 2131689719;
    public static final int upload_title = 2131689720;
    public static final int user_address = 2131689721;
    public static final int user_agreement = 2131689722;
    public static final int user_detail_warming = 2131689723;
    public static final int user_info = 2131689724;
    public static final int user_phone = 2131689725;
    public static final int user_update_pwd_confirm_warming = 2131689726;
    public static final int user_update_pwd_new_warming = 2131689727;
    public static final int user_update_pwd_rex_warming = 2131689728;
    public static final int user_update_pwd_warming = 2131689729;
    public static final int user_username = 2131689730;
    public static final int username = 2131689731;
    public static final int version_msg = 2131689732;
    public static final int version_new = 2131689733;
    public static final int version_now = 2131689734;
    public static final int wxpay = 2131689735;
    public static final int xlistview_footer_hint_normal = 2131689736;
    public static final int xlistview_footer_hint_ready = 2131689737;
    public static final int xlistview_header_hint_loading = 2131689738;
    public static final int xlistview_header_hint_normal = 2131689739;
    public static final int xlistview_header_hint_ready = 2131689740;
    public static final int xlistview_header_last_time = 2131689741;
    public static final int zhuxiao = 2131689742;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 2131755015;
    public static final int HalfTranslucent = 2131755211;
    public static final int NavPage = 2131755212;
    public static final int editText = 2131755557;
    public static final int style_action_bar = 2131755561;
    public static final int style_dialog = 2131755562;
    public static final int style_dialog_full_screen = 2131755563;
    public static final int tower_AnimationPreview = 2131755565;
    public static final int tower_style_action_bar = 2131755566;

    private style() {}
  }

  public static final class styleable {
    public static final int[] AmountView = { 2130968659, 2130968660, 2130969144, 2130969145 };
    /**
     * {@link #AmountView_btnTextSize} attribute's value can be found in the {@link #AmountView} array.
     * @attr name com.dalvetra.ai.book.literature:btnTextSize
     */
    public static final int AmountView_btnTextSize = 0;
    /**
     * {@link #AmountView_btnWidth} attribute's value can be found in the {@link #AmountView} array.
     * @attr name com.dalvetra.ai.book.literature:btnWidth
     */
    public static final int AmountView_btnWidth = 1;
    /**
     * {@link #AmountView_tvTextSize} attribute's value can be found in the {@link #AmountView} array.
     * @attr name com.dalvetra.ai.book.literature:tvTextSize
     */
    public static final int AmountView_tvTextSize = 2;
    /**
     * {@link #AmountView_tvWidth} attribute's value can be found in the {@link #AmountView} array.
     * @attr name com.dalvetra.ai.book.literature:tvWidth
     */
    public static final int AmountView_tvWidth = 3;
    /**
     * Attributes that can be used with a BGAFlowLayout.
     * <p>Includes the following attributes:</p>
     * <table>
     *   <colgroup align="left" />
     *   <colgroup align="left" />
     *   <tr>
     *     <th>Attribute</th>
     *     <th>Description</th>
     *   </tr>
     *   <tr>
     *     <td>{@link #BGAFlowLayout_fl_horizontalChildGap com.dalvetra.ai.book.literature:fl_horizontalChildGap}</td>
     *     <td></td>
     *   </tr>
     *   <tr>
     *     <td>{@link #BGAFlowLayout_fl_isDistributionWhiteSpacing com.dalvetra.ai.book.literature:fl_isDistributionWhiteSpacing}</td>
     *     <td></td>
     *   </tr>
     *   <tr>
     *     <td>{@link #BGAFlowLayout_fl_verticalChildGap com.dalvetra.ai.book.literature:fl_verticalChildGap}</td>
     *     <td></td>
     *   </tr>
     * </table>
     * @see #BGAFlowLayout_fl_horizontalChildGap
     * @see #BGAFlowLayout_fl_isDistributionWhiteSpacing
     * @see #BGAFlowLayout_fl_verticalChildGap
     */
    public static final int[] BGAFlowLayout = { 2130968807, 2130968808, 2130968809 };
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#fl_horizontalChildGap}
     * attribute's value can be found in the {@link #BGAFlowLayout} array.
     *
     * @attr name com.dalvetra.ai.book.literature:fl_horizontalChildGap
     */
    public static final int BGAFlowLayout_fl_horizontalChildGap = 0;
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#fl_isDistributionWhiteSpacing}
     * attribute's value can be found in the {@link #BGAFlowLayout} array.
     *
     * @attr name com.dalvetra.ai.book.literature:fl_isDistributionWhiteSpacing
     */
    public static final int BGAFlowLayout_fl_isDistributionWhiteSpacing = 1;
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#fl_verticalChildGap}
     * attribute's value can be found in the {@link #BGAFlowLayout} array.
     *
     * @attr name com.dalvetra.ai.book.literature:fl_verticalChildGap
     */
    public static final int BGAFlowLayout_fl_verticalChildGap = 2;
    public static final int[] CircularProgress = { 2130968644 };
    /**
     * {@link #CircularProgress_borderWidth} attribute's value can be found in the {@link #CircularProgress} array.
     * @attr name com.dalvetra.ai.book.literature:borderWidth
     */
    public static final int CircularProgress_borderWidth = 0;
    /**
     * Attributes that can be used with a MultipleTextViewGroup.
     * <p>Includes the following attributes:</p>
     * <table>
     *   <colgroup align="left" />
     *   <colgroup align="left" />
     *   <tr>
     *     <th>Attribute</th>
     *     <th>Description</th>
     *   </tr>
     *   <tr>
     *     <td>{@link #MultipleTextViewGroup_columnNum com.dalvetra.ai.book.literature:columnNum}</td>
     *     <td></td>
     *   </tr>
     *   <tr>
     *     <td>{@link #MultipleTextViewGroup_overspread com.dalvetra.ai.book.literature:overspread}</td>
     *     <td></td>
     *   </tr>
     *   <tr>
     *     <td>{@link #MultipleTextViewGroup_textBackground com.dalvetra.ai.book.literature:textBackground}</td>
     *     <td></td>
     *   </tr>
     *   <tr>
     *     <td>{@link #MultipleTextViewGroup_textColor com.dalvetra.ai.book.literature:textColor}</td>
     *     <td></td>
     *   </tr>
     *   <tr>
     *     <td>{@link #MultipleTextViewGroup_textLineMargin com.dalvetra.ai.book.literature:textLineMargin}</td>
     *     <td></td>
     *   </tr>
     *   <tr>
     *     <td>{@link #MultipleTextViewGroup_textPaddingBottom com.dalvetra.ai.book.literature:textPaddingBottom}</td>
     *     <td></td>
     *   </tr>
     *   <tr>
     *     <td>{@link #MultipleTextViewGroup_textPaddingLeft com.dalvetra.ai.book.literature:textPaddingLeft}</td>
     *     <td></td>
     *   </tr>
     *   <tr>
     *     <td>{@link #MultipleTextViewGroup_textPaddingRight com.dalvetra.ai.book.literature:textPaddingRight}</td>
     *     <td></td>
     *   </tr>
     *   <tr>
     *     <td>{@link #MultipleTextViewGroup_textPaddingTop com.dalvetra.ai.book.literature:textPaddingTop}</td>
     *     <td></td>
     *   </tr>
     *   <tr>
     *     <td>{@link #MultipleTextViewGroup_textSize com.dalvetra.ai.book.literature:textSize}</td>
     *     <td></td>
     *   </tr>
     *   <tr>
     *     <td>{@link #MultipleTextViewGroup_textWordMargin com.dalvetra.ai.book.literature:textWordMargin}</td>
     *     <td></td>
     *   </tr>
     * </table>
     * @see #MultipleTextViewGroup_columnNum
     * @see #MultipleTextViewGroup_overspread
     * @see #MultipleTextViewGroup_textBackground
     * @see #MultipleTextViewGroup_textColor
     * @see #MultipleTextViewGroup_textLineMargin
     * @see #MultipleTextViewGroup_textPaddingBottom
     * @see #MultipleTextViewGroup_textPaddingLeft
     * @see #MultipleTextViewGroup_textPaddingRight
     * @see #MultipleTextViewGroup_textPaddingTop
     * @see #MultipleTextViewGroup_textSize
     * @see #MultipleTextViewGroup_textWordMargin
     */
    public static final int[] MultipleTextViewGroup = { 2130968730, 2130968965, 2130969097, 2130969098, 2130969104, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969112 };
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#columnNum}
     * attribute's value can be found in the {@link #MultipleTextViewGroup} array.
     *
     * @attr name com.dalvetra.ai.book.literature:columnNum
     */
    public static final int MultipleTextViewGroup_columnNum = 0;
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#overspread}
     * attribute's value can be found in the {@link #MultipleTextViewGroup} array.
     *
     * @attr name com.dalvetra.ai.book.literature:overspread
     */
    public static final int MultipleTextViewGroup_overspread = 1;
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#textBackground}
     * attribute's value can be found in the {@link #MultipleTextViewGroup} array.
     *
     * @attr name com.dalvetra.ai.book.literature:textBackground
     */
    public static final int MultipleTextViewGroup_textBackground = 2;
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#textColor}
     * attribute's value can be found in the {@link #MultipleTextViewGroup} array.
     *
     * @attr name com.dalvetra.ai.book.literature:textColor
     */
    public static final int MultipleTextViewGroup_textColor = 3;
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#textLineMargin}
     * attribute's value can be found in the {@link #MultipleTextViewGroup} array.
     *
     * @attr name com.dalvetra.ai.book.literature:textLineMargin
     */
    public static final int MultipleTextViewGroup_textLineMargin = 4;
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#textPaddingBottom}
     * attribute's value can be found in the {@link #MultipleTextViewGroup} array.
     *
     * @attr name com.dalvetra.ai.book.literature:textPaddingBottom
     */
    public static final int MultipleTextViewGroup_textPaddingBottom = 5;
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#textPaddingLeft}
     * attribute's value can be found in the {@link #MultipleTextViewGroup} array.
     *
     * @attr name com.dalvetra.ai.book.literature:textPaddingLeft
     */
    public static final int MultipleTextViewGroup_textPaddingLeft = 6;
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#textPaddingRight}
     * attribute's value can be found in the {@link #MultipleTextViewGroup} array.
     *
     * @attr name com.dalvetra.ai.book.literature:textPaddingRight
     */
    public static final int MultipleTextViewGroup_textPaddingRight = 7;
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#textPaddingTop}
     * attribute's value can be found in the {@link #MultipleTextViewGroup} array.
     *
     * @attr name com.dalvetra.ai.book.literature:textPaddingTop
     */
    public static final int MultipleTextViewGroup_textPaddingTop = 8;
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#textSize}
     * attribute's value can be found in the {@link #MultipleTextViewGroup} array.
     *
     * @attr name com.dalvetra.ai.book.literature:textSize
     */
    public static final int MultipleTextViewGroup_textSize = 9;
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#textWordMargin}
     * attribute's value can be found in the {@link #MultipleTextViewGroup} array.
     *
     * @attr name com.dalvetra.ai.book.literature:textWordMargin
     */
    public static final int MultipleTextViewGroup_textWordMargin = 10;
    /**
     * Attributes that can be used with a RoundImageView.
     * <p>Includes the following attributes:</p>
     * <table>
     *   <colgroup align="left" />
     *   <colgroup align="left" />
     *   <tr>
     *     <th>Attribute</th>
     *     <th>Description</th>
     *   </tr>
     *   <tr>
     *     <td>{@link #RoundImageView_borderRadius com.dalvetra.ai.book.literature:borderRadius}</td>
     *     <td></td>
     *   </tr>
     *   <tr>
     *     <td>{@link #RoundImageView_type com.dalvetra.ai.book.literature:type}</td>
     *     <td></td>
     *   </tr>
     * </table>
     * @see #RoundImageView_borderRadius
     * @see #RoundImageView_type
     */
    public static final int[] RoundImageView = { 2130968643, 2130969146 };
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#borderRadius}
     * attribute's value can be found in the {@link #RoundImageView} array.
     *
     * @attr name com.dalvetra.ai.book.literature:borderRadius
     */
    public static final int RoundImageView_borderRadius = 0;
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#type}
     * attribute's value can be found in the {@link #RoundImageView} array.
     *
     * @attr name com.dalvetra.ai.book.literature:type
     */
    public static final int RoundImageView_type = 1;
    /**
     * Attributes that can be used with a RoundProgressBar.
     * <p>Includes the following attributes:</p>
     * <table>
     *   <colgroup align="left" />
     *   <colgroup align="left" />
     *   <tr>
     *     <th>Attribute</th>
     *     <th>Description</th>
     *   </tr>
     *   <tr>
     *     <td>{@link #RoundProgressBar_backColor com.dalvetra.ai.book.literature:backColor}</td>
     *     <td></td>
     *   </tr>
     *   <tr>
     *     <td>{@link #RoundProgressBar_max com.dalvetra.ai.book.literature:max}</td>
     *     <td></td>
     *   </tr>
     *   <tr>
     *     <td>{@link #RoundProgressBar_roundColor com.dalvetra.ai.book.literature:roundColor}</td>
     *     <td></td>
     *   </tr>
     *   <tr>
     *     <td>{@link #RoundProgressBar_roundProgressColor com.dalvetra.ai.book.literature:roundProgressColor}</td>
     *     <td></td>
     *   </tr>
     *   <tr>
     *     <td>{@link #RoundProgressBar_roundWidth com.dalvetra.ai.book.literature:roundWidth}</td>
     *     <td></td>
     *   </tr>
     *   <tr>
     *     <td>{@link #RoundProgressBar_startAngle com.dalvetra.ai.book.literature:startAngle}</td>
     *     <td></td>
     *   </tr>
     *   <tr>
     *     <td>{@link #RoundProgressBar_style com.dalvetra.ai.book.literature:style}</td>
     *     <td></td>
     *   </tr>
     *   <tr>
     *     <td>{@link #RoundProgressBar_textColor com.dalvetra.ai.book.literature:textColor}</td>
     *     <td></td>
     *   </tr>
     *   <tr>
     *     <td>{@link #RoundProgressBar_textIsDisplayable com.dalvetra.ai.book.literature:textIsDisplayable}</td>
     *     <td></td>
     *   </tr>
     *   <tr>
     *     <td>{@link #RoundProgressBar_textSize com.dalvetra.ai.book.literature:textSize}</td>
     *     <td></td>
     *   </tr>
     * </table>
     * @see #RoundProgressBar_backColor
     * @see #RoundProgressBar_max
     * @see #RoundProgressBar_roundColor
     * @see #RoundProgressBar_roundProgressColor
     * @see #RoundProgressBar_roundWidth
     * @see #RoundProgressBar_startAngle
     * @see #RoundProgressBar_style
     * @see #RoundProgressBar_textColor
     * @see #RoundProgressBar_textIsDisplayable
     * @see #RoundProgressBar_textSize
     */
    public static final int[] RoundProgressBar = { 2130968628, 2130968952, 2130968998, 2130968999, 2130969000, 2130969027, 2130969037, 2130969098, 2130969103, 2130969110 };
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#backColor}
     * attribute's value can be found in the {@link #RoundProgressBar} array.
     *
     * @attr name com.dalvetra.ai.book.literature:backColor
     */
    public static final int RoundProgressBar_backColor = 0;
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#max}
     * attribute's value can be found in the {@link #RoundProgressBar} array.
     *
     * @attr name com.dalvetra.ai.book.literature:max
     */
    public static final int RoundProgressBar_max = 1;
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#roundColor}
     * attribute's value can be found in the {@link #RoundProgressBar} array.
     *
     * @attr name com.dalvetra.ai.book.literature:roundColor
     */
    public static final int RoundProgressBar_roundColor = 2;
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#roundProgressColor}
     * attribute's value can be found in the {@link #RoundProgressBar} array.
     *
     * @attr name com.dalvetra.ai.book.literature:roundProgressColor
     */
    public static final int RoundProgressBar_roundProgressColor = 3;
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#roundWidth}
     * attribute's value can be found in the {@link #RoundProgressBar} array.
     *
     * @attr name com.dalvetra.ai.book.literature:roundWidth
     */
    public static final int RoundProgressBar_roundWidth = 4;
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#startAngle}
     * attribute's value can be found in the {@link #RoundProgressBar} array.
     *
     * @attr name com.dalvetra.ai.book.literature:startAngle
     */
    public static final int RoundProgressBar_startAngle = 5;
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#style}
     * attribute's value can be found in the {@link #RoundProgressBar} array.
     *
     * @attr name com.dalvetra.ai.book.literature:style
     */
    public static final int RoundProgressBar_style = 6;
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#textColor}
     * attribute's value can be found in the {@link #RoundProgressBar} array.
     *
     * @attr name com.dalvetra.ai.book.literature:textColor
     */
    public static final int RoundProgressBar_textColor = 7;
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#textIsDisplayable}
     * attribute's value can be found in the {@link #RoundProgressBar} array.
     *
     * @attr name com.dalvetra.ai.book.literature:textIsDisplayable
     */
    public static final int RoundProgressBar_textIsDisplayable = 8;
    /**
     * <p>This symbol is the offset where the {@link com.dalvetra.ai.book.literature.R.attr#textSize}
     * attribute's value can be found in the {@link #RoundProgressBar} array.
     *
     * @attr name com.dalvetra.ai.book.literature:textSize
     */
    public static final int RoundProgressBar_textSize = 9;

    private styleable() {}
  }

  public static final class xml {
    public static final int gdt_file_path = 2131886080;
    public static final int provider_paths = 2131886081;

    private xml() {}
  }
}
