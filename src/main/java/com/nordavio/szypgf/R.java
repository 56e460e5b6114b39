package com.nordavio.szypgf;

public final class R {
    private R() {}
    public static final class attr {
        public static final int marqueeview_is_resetLocation=2130969238;
        public static final int marqueeview_isclickalbe_stop=2130969239;
        public static final int marqueeview_repet_type=2130969240;
        public static final int marqueeview_text_color=2130969241;
        public static final int marqueeview_text_distance=2130969242;
        public static final int marqueeview_text_size=2130969243;
        public static final int marqueeview_text_speed=2130969244;
        public static final int marqueeview_text_startlocationdistance=2130969245;
        public static final int rb_height=2130969415;
        public static final int rb_width=2130969416;

        private attr() {}
    }
    public static final class color {
        public static final int bjblue=2131099681;
        public static final int bjred=2131099682;
        public static final int black=2131099683;
        public static final int black_6=2131099684;
        public static final int colorAccent=2131099699;
        public static final int colorPrimary=2131099700;
        public static final int colorPrimaryDark=2131099701;
        public static final int colorPrimaryDarkbtn=2131099702;
        public static final int colorPrimaryDarkbtncheck=2131099703;
        public static final int colored=2131099704;
        public static final int colorredbtn=2131099705;
        public static final int colorredbtncheck=2131099706;
        public static final int dl=2131099749;
        public static final int gray_2=2131099764;
        public static final int gray_3=2131099765;
        public static final int gray_4=2131099766;
        public static final int gray_40=2131099767;
        public static final int gray_6=2131099768;
        public static final int gray_78=2131099769;
        public static final int gray_7f=2131099770;
        public static final int gray_80=2131099771;
        public static final int gray_87=2131099772;
        public static final int gray_9=2131099773;
        public static final int gray_a9=2131099774;
        public static final int gray_bg=2131099775;
        public static final int gray_c6=2131099776;
        public static final int gray_cd=2131099777;
        public static final int gray_d=2131099778;
        public static final int gray_d8=2131099779;
        public static final int gray_e2=2131099780;
        public static final int gray_e9=2131099781;
        public static final int ptab=2131100261;
        public static final int purple_200=2131100262;
        public static final int purple_500=2131100263;
        public static final int purple_700=2131100264;
        public static final int style_color=2131100272;
        public static final int style_color1=2131100273;
        public static final int style_color_h=2131100274;
        public static final int style_color_o=2131100275;
        public static final int style_setting_text=2131100276;
        public static final int style_text=2131100277;
        public static final int tab_text_color_selector=2131100284;
        public static final int teal_200=2131100285;
        public static final int teal_700=2131100286;
        public static final int texttheme=2131100290;
        public static final int theme=2131100291;
        public static final int themes=2131100292;
        public static final int tm=2131100293;
        public static final int translucent=2131100296;
        public static final int transparent=2131100297;
        public static final int white=2131100298;
        public static final int whitea=2131100299;
        public static final int whites=2131100300;

        private color() {}
    }
    public static final class drawable {
        public static final int abc_btn_switch_to_on_mtrl_00012=2131230741;
        public static final int back=2131230808;
        public static final int back_progress=2131230809;
        public static final int bg_title_bar=2131230810;
        public static final int button_blue=2131230819;
        public static final int button_def=2131230820;
        public static final int current_progress=2131230821;
        public static final int eye_bg=2131230910;
        public static final int float_set_miui_v=2131230911;
        public static final int gd=2131230912;
        public static final int ic_alarm_voice_add_btn=2131230913;
        public static final int ic_alarm_voice_reduce_btn=2131230914;
        public static final int ic_barrage_select=2131230915;
        public static final int ic_barrage_unselect=2131230916;
        public static final int ic_flashlight_flash_add_btn=2131230918;
        public static final int ic_flashlight_flash_btn=2131230919;
        public static final int ic_flashlight_flash_btn_open=2131230920;
        public static final int ic_flashlight_flash_reduce_btn=2131230921;
        public static final int ic_flashlight_normally_on_btn=2131230922;
        public static final int ic_flashlight_normally_on_btn_open=2131230923;
        public static final int ic_flashlight_power_btn=2131230924;
        public static final int ic_flashlight_power_btn_open=2131230925;
        public static final int ic_flashlight_sos_btn=2131230926;
        public static final int ic_flashlight_sos_btn_open=2131230927;
        public static final int ic_index_select=2131230928;
        public static final int ic_index_unselect=2131230929;
        public static final int ic_launcher_background=2131230931;
        public static final int ic_launcher_foreground=2131230932;
        public static final int ic_magnifying_glass_add_btn=2131230936;
        public static final int ic_magnifying_glass_reduce_btn=2131230937;
        public static final int ic_mine_right_arrow=2131230938;
        public static final int ic_mine_select=2131230939;
        public static final int ic_mine_unselect=2131230940;
        public static final int ic_more=2131230941;
        public static final int ic_multi_function_alarm=2131230946;
        public static final int ic_multi_function_compass=2131230947;
        public static final int ic_multi_function_level=2131230948;
        public static final int ic_multi_function_magnifying_glass=2131230949;
        public static final int ic_multi_function_mirror=2131230950;
        public static final int ic_multi_function_more_lights=2131230951;
        public static final int ic_multi_function_select=2131230952;
        public static final int ic_multi_function_shot_night=2131230953;
        public static final int ic_multi_function_traffic_lights=2131230954;
        public static final int ic_multi_function_unselect=2131230955;
        public static final int ic_progress_bar_bg=2131230956;
        public static final int ic_seek_bar_thumb=2131230957;
        public static final int ic_seek_bar_thumb_white=2131230958;
        public static final int ic_theone_certify_close=2131230959;
        public static final int item_bg=2131230960;
        public static final int item_more_bg=2131230961;
        public static final int item_setting_bg=2131230962;
        public static final int item_test_bg=2131230963;
        public static final int jd_foreground=2131230964;
        public static final int jyde=2131230965;
        public static final int jyse=2131230966;
        public static final int ksad_splash_vplus_close=2131230967;
        public static final int line_divider=2131230968;
        public static final int linearlayoutleft=2131230969;
        public static final int linearlayoutleftdef=2131230970;
        public static final int linearlayoutround=2131230971;
        public static final int linearlayoutroundcenter=2131230972;
        public static final int linearlayoutroundcenterdef=2131230973;
        public static final int linearlayoutroundrigth=2131230974;
        public static final int linearlayoutroundrigthdef=2131230975;
        public static final int linebj=2131230976;
        public static final int list=2131230977;
        public static final int myde=2131231007;
        public static final int myse=2131231008;
        public static final int mytx=2131231009;
        public static final int progressbar=2131231023;
        public static final int pz=2131231024;
        public static final int seekbar_progress_drawable=2131231025;
        public static final int seekbar_style=2131231026;
        public static final int seekbar_thumb=2131231027;
        public static final int select_bg=2131231028;
        public static final int select_dy=2131231029;
        public static final int select_pm=2131231030;
        public static final int select_sd=2131231031;
        public static final int select_sm=2131231032;
        public static final int select_yd=2131231033;
        public static final int select_yx=2131231034;
        public static final int selectyd=2131231035;
        public static final int syd=2131231036;
        public static final int tab_aiknowall=2131231037;
        public static final int tab_chat=2131231038;
        public static final int tab_contact_selector=2131231039;
        public static final int tab_info=2131231040;
        public static final int tab_knowall=2131231041;
        public static final int tab_record_selector=2131231042;
        public static final int tab_seach_edit=2131231043;
        public static final int tab_send_blord=2131231044;
        public static final int tab_setting_selector=2131231045;
        public static final int tab_shape=2131231046;
        public static final int tab_sign_selector=2131231047;
        public static final int tab_top_context=2131231048;
        public static final int thumb_image=2131231051;
        public static final int toast=2131231052;
        public static final int txtwj=2131231055;
        public static final int unselect_bg=2131231057;
        public static final int unselect_dy=2131231058;
        public static final int unselect_pm=2131231059;
        public static final int unselect_sd=2131231060;
        public static final int unselect_sm=2131231061;
        public static final int unselect_yd=2131231062;
        public static final int unselect_yx=2131231063;
        public static final int updata=2131231064;
        public static final int upgrade_version_btn=2131231065;
        public static final int upgrade_version_def_btn=2131231066;
        public static final int wjj=2131231096;
        public static final int wordwj=2131231097;
        public static final int wzwj=2131231098;
        public static final int yd=2131231099;
        public static final int yo=2131231100;
        public static final int ysb=2131231101;
        public static final int ysde=2131231102;
        public static final int ysse=2131231103;
        public static final int zip=2131231104;
        public static final int zt=2131231105;

        private drawable() {}
    }
    public static final class id {
        public static final int back=2131361909;
        public static final int btn_updata=2131361923;
        public static final int cancel=2131361927;
        public static final int capacity=2131361930;
        public static final int cardLinearLayout=2131361931;
        public static final int cmm=2131361954;
        public static final int container=2131361959;
        public static final int copy=2131361965;
        public static final int cover=2131361968;
        public static final int del=2131361979;
        public static final int determine=2131361987;
        public static final int dialog_loading_view=2131361989;
        public static final int dx=2131362008;
        public static final int dxt=2131362009;
        public static final int f_text=2131362071;
        public static final int fileExtension=2131362073;
        public static final int filePath=2131362074;
        public static final int filePathUrl=2131362075;
        public static final int file_image=2131362076;
        public static final int file_name=2131362077;
        public static final int file_size=2131362078;
        public static final int filename=2131362079;
        public static final int folder_name=2131362091;
        public static final int folderlist=2131362092;
        public static final int fragment_vp=2131362095;
        public static final int fz=2131362099;
        public static final int gd=2131362100;
        public static final int image=2131362121;
        public static final int image_web_view=2131362122;
        public static final int jj=2131362134;
        public static final int jq=2131362135;
        public static final int listview=2131362151;
        public static final int mc=2131362176;
        public static final int mct=2131362177;
        public static final int mr=2131362190;
        public static final int mrt=2131362191;
        public static final int nr=2131362234;
        public static final int path=2131362249;
        public static final int percentage=2131362253;
        public static final int phone=2131362254;
        public static final int photo_view=2131362255;
        public static final int progressBar=2131362261;
        public static final int progressid=2131362264;
        public static final int qd=2131362265;
        public static final int qx=2131362266;
        public static final int record_tab=2131362269;
        public static final int rename=2131362271;
        public static final int repet_continuous=2131362273;
        public static final int repet_interval=2131362274;
        public static final int repet_oncetime=2131362275;
        public static final int rq=2131362283;
        public static final int rqt=2131362284;
        public static final int settings_tab=2131362308;
        public static final int standardPlayer=2131362344;
        public static final int start=2131362345;
        public static final int switch1=2131362359;
        public static final int t_title=2131362360;
        public static final int tabs_rg=2131362362;
        public static final int title=2131362399;
        public static final int tj=2131362402;
        public static final int toast_show=2131362403;
        public static final int today_tab=2131362404;
        public static final int top=2131362406;
        public static final int tv_progress=2131362420;
        public static final int tw_viesionContext=2131362421;
        public static final int ty=2131362422;
        public static final int type=2131362423;
        public static final int update_progress=2131362428;
        public static final int webview=2131362440;
        public static final int xynr=2131362451;
        public static final int yasuo=2131362452;
        public static final int yhfk=2131362453;
        public static final int yhxy=2131362454;
        public static final int yszc=2131362455;

        private id() {}
    }
    public static final class layout {
        public static final int activity_feedback=2131558428;
        public static final int activity_main=2131558429;
        public static final int activity_new_toast=2131558430;
        public static final int activity_photo_browse=2131558431;
        public static final int activity_settings=2131558432;
        public static final int activity_start_boot=2131558433;
        public static final int activity_video_play=2131558434;
        public static final int activity_web_view=2131558435;
        public static final int del_diloag=2131558437;
        public static final int dialog_text=2131558453;
        public static final int dialog_view6=2131558454;
        public static final int directory_list_item=2131558455;
        public static final int floating_frame=2131558466;
        public static final int folder_create=2131558467;
        public static final int folder_rename=2131558468;
        public static final int fragment_aboutme=2131558469;
        public static final int fragment_dashboard=2131558470;
        public static final int fragment_home=2131558471;
        public static final int fragment_notifications=2131558472;
        public static final int qx_diloag=2131558534;
        public static final int qxhq_diloag=2131558535;
        public static final int rateofprogress_diloag=2131558536;
        public static final int start_boot_diloag=2131558542;
        public static final int suspension_diloag=2131558544;
        public static final int update_progress=2131558560;
        public static final int upgrade_version=2131558561;

        private layout() {}
    }
    public static final class menu {
        public static final int jymenu=2131623938;
        public static final int menu=2131623939;

        private menu() {}
    }
    public static final class mipmap {
        public static final int flash_splash=2131689472;
        public static final int guide_1=2131689473;
        public static final int ic_launch=2131689474;
        public static final int qd=2131689475;

        private mipmap() {}
    }
    public static final class raw {
        public static final int sos=2131820544;
        public static final int traffic_lights=2131820545;

        private raw() {}
    }
    public static final class string {
        public static final int app_name=2131886108;
        public static final int hello_blank_fragment=2131886173;

        private string() {}
    }
    public static final class style {
        public static final int Custom=2131951892;
        public static final int Custom_TabRadioButton=2131951893;
        public static final int MyEditText=2131951945;
        public static final int Theme_Flashlight=2131952155;

        private style() {}
    }
    public static final class styleable {
        public static final int[] MarqueeView=new int[]{2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245};
        public static final int MarqueeView_marqueeview_is_resetLocation=0;
        public static final int MarqueeView_marqueeview_isclickalbe_stop=1;
        public static final int MarqueeView_marqueeview_repet_type=2;
        public static final int MarqueeView_marqueeview_text_color=3;
        public static final int MarqueeView_marqueeview_text_distance=4;
        public static final int MarqueeView_marqueeview_text_size=5;
        public static final int MarqueeView_marqueeview_text_speed=6;
        public static final int MarqueeView_marqueeview_text_startlocationdistance=7;
        public static final int[] MyRadioButton=new int[]{2130969415, 2130969416};
        public static final int MyRadioButton_rb_height=0;
        public static final int MyRadioButton_rb_width=1;

        private styleable() {}
    }
    public static final class xml {
        public static final int backup_rules=2132082688;
        public static final int data_extraction_rules=2132082689;
        public static final int file_paths=2132082690;
        public static final int network_security_config=2132082691;

        private xml() {}
    }
}
