package com.valtevio.mxx;

public final class R {
    public static final class attr {
        public static final int boderColor=0x7f010000;
        public static final int boderSize=0x7f010001;
        public static final int criAngle=0x7f010002;
        public static final int height=0x7f010004;
        public static final int width=0x7f010003;
        public static final int clickInterval=0x7f010005;
        public static final int shape_drawable=0x7f010006;
        public static final int shape_Radius=0x7f010007;
        public static final int sharp_background=0x7f010008;
        public static final int dounghulayout_color=0x7f010009;
        public static final int dounghulayout_alpha=0x7f01000a;
        public static final int myImageView_drawable=0x7f01000b;
        public static final int myImageView_Radius=0x7f01000c;
        public static final int myImageView_background=0x7f01000d;
        public static final int myImageView_dashWidth=0x7f01000e;
        public static final int myImageView_dashHeight=0x7f01000f;
    }
    public static final class anim {
        public static final int dialog_b_t=0x7f040000;
        public static final int dialog_enter=0x7f040001;
        public static final int dialog_exit=0x7f040002;
        public static final int dialog_t_b=0x7f040003;
        public static final int push_left_in=0x7f040004;
        public static final int reverse_anim=0x7f040005;
        public static final int rotate_load=0x7f040006;
        public static final int rotating=0x7f040007;
    }
    public static final class color {
        public static final int appfs=0x7f070006;
        public static final int black=0x7f070004;
        public static final int black_30=0x7f070005;
        public static final int boder_1=0x7f07000d;
        public static final int boder_2=0x7f07000e;
        public static final int bule=0x7f07000f;
        public static final int gay_10=0x7f070008;
        public static final int gay_20=0x7f070009;
        public static final int gay_40=0x7f07000a;
        public static final int gay_50=0x7f07000b;
        public static final int green_10=0x7f07000c;
        public static final int pink=0x7f070007;
        public static final int translucent_100=0x7f070000;
        public static final int white=0x7f070001;
        public static final int white_10=0x7f070002;
        public static final int white_20=0x7f070003;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
    }
    public static final class drawable {
        public static final int a=0x7f020000;
        public static final int ad1=0x7f020001;
        public static final int ad2=0x7f020002;
        public static final int ad3=0x7f020003;
        public static final int add_opinion=0x7f020004;
        public static final int add_pic=0x7f020005;
        public static final int angel_appfs=0x7f020006;
        public static final int angel_gay_boder=0x7f020007;
        public static final int angel_no_rboder=0x7f020008;
        public static final int back=0x7f020009;
        public static final int body_result=0x7f02000a;
        public static final int body_result_gred=0x7f02000b;
        public static final int brand_gred=0x7f02000c;
        public static final int brand_red=0x7f02000d;
        public static final int button_click_after_pink=0x7f02000e;
        public static final int button_click_before_pink_border=0x7f02000f;
        public static final int button_click_pink_border=0x7f020010;
        public static final int color_gred=0x7f020011;
        public static final int color_red=0x7f020012;
        public static final int dialogbutton=0x7f020013;
        public static final int dotted_line=0x7f020014;
        public static final int dynamics_all=0x7f020015;
        public static final int dynamics_my=0x7f020016;
        public static final int edtback=0x7f020017;
        public static final int gbody=0x7f020018;
        public static final int hot_grey=0x7f020019;
        public static final int hot_red=0x7f02001a;
        public static final int ic_launcher=0x7f02001b;
        public static final int icon_activity_close=0x7f02001c;
        public static final int icon_activity_public=0x7f02001d;
        public static final int icon_activity_top=0x7f02001e;
        public static final int icon_add4=0x7f02001f;
        public static final int icon_advise=0x7f020020;
        public static final int icon_article_main=0x7f020021;
        public static final int icon_back_top=0x7f020022;
        public static final int icon_baixi=0x7f020023;
        public static final int icon_biaoqian_logn=0x7f020024;
        public static final int icon_body=0x7f020025;
        public static final int icon_body_arm=0x7f020026;
        public static final int icon_body_belly=0x7f020027;
        public static final int icon_body_chest=0x7f020028;
        public static final int icon_body_contrast=0x7f020029;
        public static final int icon_body_crus=0x7f02002a;
        public static final int icon_body_neck=0x7f02002b;
        public static final int icon_body_pp=0x7f02002c;
        public static final int icon_body_shoulder=0x7f02002d;
        public static final int icon_body_skin=0x7f02002e;
        public static final int icon_body_thigh=0x7f02002f;
        public static final int icon_body_waist=0x7f020030;
        public static final int icon_caomei=0x7f020031;
        public static final int icon_chuanda=0x7f020032;
        public static final int icon_chuanda_lihgt=0x7f020033;
        public static final int icon_cmt_dai=0x7f020034;
        public static final int icon_cmt_ku=0x7f020035;
        public static final int icon_cmt_lm=0x7f020036;
        public static final int icon_cmt_nu=0x7f020037;
        public static final int icon_cmt_zan=0x7f020038;
        public static final int icon_comment=0x7f020039;
        public static final int icon_default=0x7f02003a;
        public static final int icon_detzan=0x7f02003b;
        public static final int icon_detzan_lihgt=0x7f02003c;
        public static final int icon_dian=0x7f02003d;
        public static final int icon_dongtai=0x7f02003e;
        public static final int icon_dongtai_lihgt=0x7f02003f;
        public static final int icon_dongtai_round=0x7f020040;
        public static final int icon_dui=0x7f020041;
        public static final int icon_eyes=0x7f020042;
        public static final int icon_faxian=0x7f020043;
        public static final int icon_faxian_lihgt=0x7f020044;
        public static final int icon_fenxiang=0x7f020045;
        public static final int icon_guan=0x7f020046;
        public static final int icon_hongrun=0x7f020047;
        public static final int icon_jia=0x7f020048;
        public static final int icon_jiantou=0x7f020049;
        public static final int icon_juxing=0x7f02004a;
        public static final int icon_kai=0x7f02004b;
        public static final int icon_lizi=0x7f02004c;
        public static final int icon_login_red=0x7f02004d;
        public static final int icon_login_white=0x7f02004e;
        public static final int icon_logo=0x7f02004f;
        public static final int icon_miao=0x7f020050;
        public static final int icon_mulu=0x7f020051;
        public static final int icon_muzhi=0x7f020052;
        public static final int icon_muzhi_light=0x7f020053;
        public static final int icon_no_collction=0x7f020054;
        public static final int icon_no_content=0x7f020055;
        public static final int icon_noconned_topic=0x7f020056;
        public static final int icon_notice=0x7f020057;
        public static final int icon_notice_collction=0x7f020058;
        public static final int icon_notice_conmment=0x7f020059;
        public static final int icon_notice_connced=0x7f02005a;
        public static final int icon_noticed_like=0x7f02005b;
        public static final int icon_pengyouquan=0x7f02005c;
        public static final int icon_photo_add=0x7f02005d;
        public static final int icon_pianhuang=0x7f02005e;
        public static final int icon_pingguo=0x7f02005f;
        public static final int icon_pinglun=0x7f020060;
        public static final int icon_pk_out=0x7f020061;
        public static final int icon_pk_value=0x7f020062;
        public static final int icon_point=0x7f020063;
        public static final int icon_point_pre=0x7f020064;
        public static final int icon_public_topic=0x7f020065;
        public static final int icon_public_type_gred=0x7f020066;
        public static final int icon_public_type_red=0x7f020067;
        public static final int icon_px_out=0x7f020068;
        public static final int icon_qq=0x7f020069;
        public static final int icon_recommed_onselect=0x7f02006a;
        public static final int icon_recommed_select=0x7f02006b;
        public static final int icon_red_round=0x7f02006c;
        public static final int icon_ren=0x7f02006d;
        public static final int icon_ren_gay=0x7f02006e;
        public static final int icon_ren_red=0x7f02006f;
        public static final int icon_run=0x7f020070;
        public static final int icon_shalou=0x7f020071;
        public static final int icon_shangyibu=0x7f020072;
        public static final int icon_shezhi=0x7f020073;
        public static final int icon_shoucang=0x7f020074;
        public static final int icon_shoucang_linght=0x7f020075;
        public static final int icon_shoucang_r=0x7f020076;
        public static final int icon_sis_click=0x7f020077;
        public static final int icon_sousuo=0x7f020078;
        public static final int icon_sousuo_reg=0x7f020079;
        public static final int icon_system_article=0x7f02007a;
        public static final int icon_system_info=0x7f02007b;
        public static final int icon_system_link=0x7f02007c;
        public static final int icon_update_hottopic=0x7f02007d;
        public static final int icon_update_topic=0x7f02007e;
        public static final int icon_use_center_top=0x7f02007f;
        public static final int icon_user_body=0x7f020080;
        public static final int icon_weibo=0x7f020081;
        public static final int icon_weixin=0x7f020082;
        public static final int icon_wo=0x7f020083;
        public static final int icon_wo_lihgt=0x7f020084;
        public static final int icon_xia=0x7f020085;
        public static final int icon_xiangji=0x7f020086;
        public static final int icon_xiaoguanzhu=0x7f020087;
        public static final int icon_xiaoguanzhu_light=0x7f020088;
        public static final int icon_xiaolian=0x7f020089;
        public static final int icon_xiaomai=0x7f02008a;
        public static final int icon_xinxi=0x7f02008b;
        public static final int icon_xuanze=0x7f02008c;
        public static final int icon_youjiantou=0x7f02008d;
        public static final int icon_zan=0x7f02008e;
        public static final int icon_zan_lihgt=0x7f02008f;
        public static final int icon_zhishi=0x7f020090;
        public static final int icon_zuojiantou=0x7f020091;
        public static final int load_failed=0x7f020092;
        public static final int load_succeed=0x7f020093;
        public static final int loading=0x7f020094;
        public static final int loading_outer=0x7f020095;
        public static final int logo_welcome=0x7f020096;
        public static final int mxx_logn=0x7f020097;
        public static final int my_dynamics=0x7f020098;
        public static final int new_collocation=0x7f020099;
        public static final int new_grey=0x7f02009a;
        public static final int new_red=0x7f02009b;
        public static final int pop_element_gred=0x7f02009c;
        public static final int pop_element_red=0x7f02009d;
        public static final int pop_grey=0x7f02009e;
        public static final int pop_reg=0x7f02009f;
        public static final int pull_icon_big=0x7f0200a0;
        public static final int pullup_icon_big=0x7f0200a1;
        public static final int push=0x7f0200a2;
        public static final int rbody=0x7f0200a3;
        public static final int refresh_failed=0x7f0200a4;
        public static final int refresh_succeed=0x7f0200a5;
        public static final int refreshing=0x7f0200a6;
        public static final int shape_head_out=0x7f0200a7;
        public static final int shape_head_outthree=0x7f0200a8;
        public static final int shape_head_outtwo=0x7f0200a9;
        public static final int share_dash=0x7f0200aa;
        public static final int share_search=0x7f0200ab;
        public static final int sharp=0x7f0200ac;
        public static final int sharp_all_progressbar=0x7f0200ad;
        public static final int sharp_appfs=0x7f0200ae;
        public static final int sharp_appfs_background=0x7f0200af;
        public static final int sharp_appfs_dimmsbackground=0x7f0200b0;
        public static final int sharp_appfs_dimmsnobackground=0x7f0200b1;
        public static final int sharp_appfs_nobackground=0x7f0200b2;
        public static final int sharp_black_baclkground=0x7f0200b3;
        public static final int sharp_blue_background=0x7f0200b4;
        public static final int sharp_dialog=0x7f0200b5;
        public static final int sharp_gar_background=0x7f0200b6;
        public static final int sharp_gay_background=0x7f0200b7;
        public static final int sharp_gay_nobackground=0x7f0200b8;
        public static final int sharp_new_system=0x7f0200b9;
        public static final int sharp_progressbar=0x7f0200ba;
        public static final int sharp_progressbar_back=0x7f0200bb;
        public static final int sharp_round_appfs_background=0x7f0200bc;
        public static final int sharp_search_ac=0x7f0200bd;
        public static final int sharp_search_user=0x7f0200be;
        public static final int sharp_show_art=0x7f0200bf;
        public static final int sharp_toast=0x7f0200c0;
        public static final int sharp_white_baclkground=0x7f0200c1;
        public static final int sharp_white_nobackground=0x7f0200c2;
        public static final int sharp_xappfs_background=0x7f0200c3;
        public static final int single_gred=0x7f0200c4;
        public static final int single_red=0x7f0200c5;
        public static final int square_appfs_nobackground=0x7f0200c6;
        public static final int square_gay_nobackground=0x7f0200c7;
        public static final int system_notice=0x7f0200c8;
        public static final int system_set=0x7f0200c9;
        public static final int user_body=0x7f0200ca;
        public static final int user_collcotion=0x7f0200cb;
        public static final int user_colltion=0x7f0200cc;
        public static final int user_info=0x7f0200cd;
        public static final int web_progress=0x7f0200ce;
    }
    public static final class id {
        public static final int acticonContent=0x7f0c00ef;
        public static final int action=0x7f0c00ee;
        public static final int action_settings=0x7f0c01d0;
        public static final int action_sure=0x7f0c0067;
        public static final int activityLinear=0x7f0c0044;
        public static final int adapter_linear=0x7f0c009c;
        public static final int addImage=0x7f0c002c;
        public static final int addPhoto=0x7f0c01ad;
        public static final int addTag=0x7f0c007a;
        public static final int add_topic=0x7f0c01bb;
        public static final int adv_pager=0x7f0c00c1;
        public static final int advise=0x7f0c0005;
        public static final int advlin=0x7f0c00bf;
        public static final int aimage=0x7f0c00e9;
        public static final int album_name=0x7f0c00c4;
        public static final int alipayred_password=0x7f0c0099;
        public static final int all_TextView=0x7f0c01a1;
        public static final int all_dynamics=0x7f0c00f0;
        public static final int all_top_linearLayout=0x7f0c014f;
        public static final int allimage=0x7f0c0004;
        public static final int alltop=0x7f0c017a;
        public static final int allview=0x7f0c009f;
        public static final int app_bottom=0x7f0c013c;
        public static final int around=0x7f0c00d6;
        public static final int articleContent=0x7f0c000c;
        public static final int articleHeight=0x7f0c00c7;
        public static final int articleImageView=0x7f0c00ec;
        public static final int article_imageView=0x7f0c0172;
        public static final int article_like_num=0x7f0c00c9;
        public static final int article_pic=0x7f0c00ab;
        public static final int article_report=0x7f0c0020;
        public static final int articlecontent=0x7f0c0014;
        public static final int articleimage=0x7f0c000e;
        public static final int articleimage1=0x7f0c00c6;
        public static final int articleimage2=0x7f0c01a6;
        public static final int articleimage3=0x7f0c01a7;
        public static final int attr=0x7f0c00d9;
        public static final int attrClick=0x7f0c009e;
        public static final int attrValue=0x7f0c00db;
        public static final int attrVlaue=0x7f0c0177;
        public static final int back=0x7f0c0065;
        public static final int backRelative=0x7f0c004a;
        public static final int back_top=0x7f0c01b5;
        public static final int background=0x7f0c004b;
        public static final int bimage=0x7f0c00ea;
        public static final int blumimage=0x7f0c0174;
        public static final int body=0x7f0c00dd;
        public static final int bodyAttr=0x7f0c00da;
        public static final int bodyTest=0x7f0c0093;
        public static final int body_background=0x7f0c0037;
        public static final int body_border=0x7f0c00d3;
        public static final int body_center_selected=0x7f0c00d4;
        public static final int body_center_viewPager=0x7f0c0036;
        public static final int body_delte=0x7f0c0136;
        public static final int body_esc=0x7f0c0094;
        public static final int body_icon=0x7f0c00d1;
        public static final int body_next=0x7f0c0095;
        public static final int body_select=0x7f0c0135;
        public static final int body_textVIew=0x7f0c0134;
        public static final int body_topimage=0x7f0c0133;
        public static final int body_value=0x7f0c0039;
        public static final int body_xin=0x7f0c003a;
        public static final int bodyinput_linearLayout=0x7f0c01cb;
        public static final int bottom_linear=0x7f0c002a;
        public static final int bottomfour=0x7f0c0147;
        public static final int bottomone=0x7f0c013d;
        public static final int bottomthree=0x7f0c0140;
        public static final int bottomtwo=0x7f0c0144;
        public static final int brand=0x7f0c0032;
        public static final int button=0x7f0c0164;
        public static final int cancel=0x7f0c000a;
        public static final int cancelButton=0x7f0c00e7;
        public static final int cancle=0x7f0c00af;
        public static final int cdEditText=0x7f0c00cf;
        public static final int cd_image=0x7f0c0141;
        public static final int cd_text=0x7f0c0142;
        public static final int cdlinear=0x7f0c00ce;
        public static final int changePassword=0x7f0c019c;
        public static final int clicklike=0x7f0c01aa;
        public static final int close=0x7f0c009b;
        public static final int close_activity=0x7f0c0046;
        public static final int cmt_select_imageView=0x7f0c00a8;
        public static final int collectionClick=0x7f0c0057;
        public static final int collectionContent=0x7f0c0058;
        public static final int collectionnum=0x7f0c001f;
        public static final int color=0x7f0c0031;
        public static final int commentActicon=0x7f0c00a5;
        public static final int commentComment=0x7f0c00a2;
        public static final int commentEditText=0x7f0c002d;
        public static final int commentImageView=0x7f0c00a3;
        public static final int commentLikeAction=0x7f0c00a6;
        public static final int commentNikename=0x7f0c00a1;
        public static final int commentTime=0x7f0c00a4;
        public static final int comment_domn=0x7f0c0070;
        public static final int comment_pic_lin=0x7f0c00a7;
        public static final int comment_top=0x7f0c006f;
        public static final int commentarticle=0x7f0c0027;
        public static final int commentsend=0x7f0c002e;
        public static final int commertimage_lin=0x7f0c002b;
        public static final int commtentnum=0x7f0c001d;
        public static final int complete=0x7f0c0034;
        public static final int concernCount=0x7f0c0052;
        public static final int concern_my=0x7f0c004f;
        public static final int concernedCount=0x7f0c0050;
        public static final int concerned_num=0x7f0c01c9;
        public static final int connced=0x7f0c01ba;
        public static final int connced_linear=0x7f0c01bd;
        public static final int connced_topic=0x7f0c01bc;
        public static final int connred_linear=0x7f0c019e;
        public static final int connred_num=0x7f0c0192;
        public static final int content=0x7f0c0018;
        public static final int content_linear=0x7f0c0017;
        public static final int content_num=0x7f0c01ca;
        public static final int cope_possword=0x7f0c009a;
        public static final int correctView=0x7f0c00d2;
        public static final int countDown=0x7f0c01cf;
        public static final int create_isme=0x7f0c01c4;
        public static final int customButton=0x7f0c00e6;
        public static final int describe=0x7f0c00dc;
        public static final int details_topic=0x7f0c01b6;
        public static final int down=0x7f0c0003;
        public static final int dwon=0x7f0c01a4;
        public static final int dynamic_image=0x7f0c0145;
        public static final int dynamic_text=0x7f0c0146;
        public static final int dynamics_lin=0x7f0c00eb;
        public static final int ecs=0x7f0c01a3;
        public static final int esc_activity=0x7f0c0151;
        public static final int exp_commentarticle=0x7f0c0022;
        public static final int exp_myTextView=0x7f0c0024;
        public static final int exp_toAllcomment=0x7f0c0023;
        public static final int find_article=0x7f0c00fc;
        public static final int find_image=0x7f0c013e;
        public static final int find_lin=0x7f0c00fb;
        public static final int find_text=0x7f0c013f;
        public static final int findtop_left=0x7f0c014a;
        public static final int findtop_right=0x7f0c014b;
        public static final int focusButton=0x7f0c0011;
        public static final int forgetPassword=0x7f0c003f;
        public static final int fromAlbumButton=0x7f0c00e4;
        public static final int fromCameraButton=0x7f0c00e5;
        public static final int getui_big_bigtext_defaultView=0x7f0c0123;
        public static final int getui_big_bigview_defaultView=0x7f0c0122;
        public static final int getui_big_defaultView=0x7f0c011a;
        public static final int getui_big_default_Content=0x7f0c0119;
        public static final int getui_big_imageView_headsup=0x7f0c0117;
        public static final int getui_big_imageView_headsup2=0x7f0c0112;
        public static final int getui_big_notification=0x7f0c011e;
        public static final int getui_big_notification_content=0x7f0c0121;
        public static final int getui_big_notification_date=0x7f0c011c;
        public static final int getui_big_notification_icon=0x7f0c011b;
        public static final int getui_big_notification_icon2=0x7f0c011d;
        public static final int getui_big_notification_title=0x7f0c011f;
        public static final int getui_big_notification_title_center=0x7f0c0120;
        public static final int getui_big_text_headsup=0x7f0c0118;
        public static final int getui_bigview_banner=0x7f0c010f;
        public static final int getui_bigview_expanded=0x7f0c010e;
        public static final int getui_headsup_banner=0x7f0c0111;
        public static final int getui_icon_headsup=0x7f0c0113;
        public static final int getui_message_headsup=0x7f0c0116;
        public static final int getui_notification_L=0x7f0c012c;
        public static final int getui_notification_L_context=0x7f0c0131;
        public static final int getui_notification_L_icon=0x7f0c0125;
        public static final int getui_notification_L_line1=0x7f0c0129;
        public static final int getui_notification_L_line2=0x7f0c012d;
        public static final int getui_notification_L_line3=0x7f0c0130;
        public static final int getui_notification_L_right_icon=0x7f0c0132;
        public static final int getui_notification_L_time=0x7f0c012f;
        public static final int getui_notification__style2_title=0x7f0c0108;
        public static final int getui_notification_bg=0x7f0c0100;
        public static final int getui_notification_date=0x7f0c0102;
        public static final int getui_notification_download_L=0x7f0c0126;
        public static final int getui_notification_download_content=0x7f0c010c;
        public static final int getui_notification_download_content_L=0x7f0c012a;
        public static final int getui_notification_download_info_L=0x7f0c012b;
        public static final int getui_notification_download_progressBar_L=0x7f0c0128;
        public static final int getui_notification_download_progressbar=0x7f0c010d;
        public static final int getui_notification_download_title_L=0x7f0c0127;
        public static final int getui_notification_headsup=0x7f0c0110;
        public static final int getui_notification_icon=0x7f0c0101;
        public static final int getui_notification_icon2=0x7f0c0103;
        public static final int getui_notification_l_layout=0x7f0c0124;
        public static final int getui_notification_style1=0x7f0c0104;
        public static final int getui_notification_style1_content=0x7f0c0106;
        public static final int getui_notification_style1_title=0x7f0c0105;
        public static final int getui_notification_style2=0x7f0c0107;
        public static final int getui_notification_style3=0x7f0c0109;
        public static final int getui_notification_style3_content=0x7f0c010a;
        public static final int getui_notification_style4=0x7f0c010b;
        public static final int getui_notification_title_L=0x7f0c012e;
        public static final int getui_root_view=0x7f0c00ff;
        public static final int getui_time_headsup=0x7f0c0115;
        public static final int getui_title_headsup=0x7f0c0114;
        public static final int go_login=0x7f0c016e;
        public static final int go_out=0x7f0c00de;
        public static final int goto_login=0x7f0c0062;
        public static final int goto_reg=0x7f0c0069;
        public static final int gridView=0x7f0c0035;
        public static final int gridView_linearLayout=0x7f0c00c3;
        public static final int head_image=0x7f0c018c;
        public static final int head_view=0x7f0c0180;
        public static final int headimage=0x7f0c000f;
        public static final int heandImageView=0x7f0c00a0;
        public static final int height=0x7f0c00d7;
        public static final int height_left=0x7f0c008d;
        public static final int height_rgiht=0x7f0c008f;
        public static final int height_scroView=0x7f0c008e;
        public static final int hint_text=0x7f0c0138;
        public static final int hotTop=0x7f0c00b8;
        public static final int hotTopic=0x7f0c00f7;
        public static final int hot_Linear=0x7f0c00b6;
        public static final int hot_image=0x7f0c00b7;
        public static final int hot_linear=0x7f0c01bf;
        public static final int image=0x7f0c0038;
        public static final int imageRel=0x7f0c0173;
        public static final int imageView=0x7f0c0097;
        public static final int imageinfo=0x7f0c0002;
        public static final int isme=0x7f0c0060;
        public static final int latestTop=0x7f0c00bb;
        public static final int latest_image=0x7f0c00ba;
        public static final int latest_linear=0x7f0c00b9;
        public static final int left=0x7f0c0150;
        public static final int likeCount=0x7f0c0053;
        public static final int like_linear=0x7f0c00c8;
        public static final int likearticle=0x7f0c01ab;
        public static final int likenum=0x7f0c001c;
        public static final int lin=0x7f0c0196;
        public static final int lin_back=0x7f0c0178;
        public static final int linear=0x7f0c00a9;
        public static final int linearLayout1=0x7f0c01b4;
        public static final int linnear_layout=0x7f0c0137;
        public static final int listView=0x7f0c000b;
        public static final int list_Textview=0x7f0c00fd;
        public static final int load_more_layout=0x7f0c00f4;
        public static final int loading_icon=0x7f0c015f;
        public static final int loadmore_view=0x7f0c015d;
        public static final int loadstate_iv=0x7f0c0161;
        public static final int loadstate_tv=0x7f0c0160;
        public static final int logOut=0x7f0c0078;
        public static final int logbackGround=0x7f0c003d;
        public static final int login=0x7f0c0162;
        public static final int login_QQ=0x7f0c0041;
        public static final int login_WB=0x7f0c0042;
        public static final int login_WX=0x7f0c0040;
        public static final int login_name=0x7f0c014c;
        public static final int logname=0x7f0c003e;
        public static final int mainViewPager=0x7f0c0043;
        public static final int main_lin=0x7f0c016b;
        public static final int main_listview=0x7f0c016c;
        public static final int matchPoint=0x7f0c0015;
        public static final int mian_down=0x7f0c016d;
        public static final int more_connced=0x7f0c01be;
        public static final int myGridView=0x7f0c018b;
        public static final int myView=0x7f0c0179;
        public static final int my_concern=0x7f0c0051;
        public static final int my_conncet=0x7f0c00f2;
        public static final int my_dynamics=0x7f0c00f1;
        public static final int my_headImage=0x7f0c00e0;
        public static final int my_image=0x7f0c0148;
        public static final int my_text=0x7f0c0149;
        public static final int newName=0x7f0c0076;
        public static final int new_article=0x7f0c01b0;
        public static final int new_selected=0x7f0c01b1;
        public static final int newpassword=0x7f0c019b;
        public static final int nextTextView=0x7f0c00d8;
        public static final int nikeName=0x7f0c0010;
        public static final int nikename=0x7f0c0187;
        public static final int no_content=0x7f0c005c;
        public static final int no_content_imageView=0x7f0c015c;
        public static final int no_find_linear=0x7f0c015b;
        public static final int notice=0x7f0c0169;
        public static final int notice_dynamics=0x7f0c0167;
        public static final int notice_dynamics_lin=0x7f0c0168;
        public static final int notice_lin=0x7f0c016a;
        public static final int numTotal=0x7f0c0064;
        public static final int oldpassword=0x7f0c019a;
        public static final int opencamera=0x7f0c0143;
        public static final int other_concern=0x7f0c004d;
        public static final int other_headImage=0x7f0c00e1;
        public static final int other_top=0x7f0c005d;
        public static final int password=0x7f0c0061;
        public static final int pengyouquan_select=0x7f0c007c;
        public static final int phone=0x7f0c019d;
        public static final int pic_adapter=0x7f0c00c5;
        public static final int pk_count=0x7f0c0016;
        public static final int point_det=0x7f0c016f;
        public static final int point_edit=0x7f0c0170;
        public static final int point_relative=0x7f0c0171;
        public static final int pop=0x7f0c002f;
        public static final int pop_article=0x7f0c01b2;
        public static final int pop_image=0x7f0c00bd;
        public static final int pop_linear=0x7f0c00bc;
        public static final int pop_selected=0x7f0c01b3;
        public static final int popularTop=0x7f0c00be;
        public static final int price=0x7f0c0033;
        public static final int progressBar1=0x7f0c008b;
        public static final int progress_linear=0x7f0c00e2;
        public static final int publicClick=0x7f0c0054;
        public static final int publicContent=0x7f0c0056;
        public static final int public_topic=0x7f0c01ae;
        public static final int publicnum=0x7f0c0055;
        public static final int publictime=0x7f0c0021;
        public static final int publictoAllcomment=0x7f0c0028;
        public static final int pullToRefreshLayout=0x7f0c00f5;
        public static final int pull_icon=0x7f0c0181;
        public static final int pull_to_arrow_image=0x7f0c017d;
        public static final int pull_to_refresh_icon=0x7f0c013a;
        public static final int pull_to_refresh_progress=0x7f0c017c;
        public static final int pull_to_refresh_text=0x7f0c017e;
        public static final int pull_to_refresh_updated_at=0x7f0c017f;
        public static final int pullup_icon=0x7f0c015e;
        public static final int push_adapter=0x7f0c0077;
        public static final int push_attr=0x7f0c0197;
        public static final int push_icon=0x7f0c0198;
        public static final int px_value=0x7f0c00df;
        public static final int qq_select=0x7f0c0080;
        public static final int r_text=0x7f0c003b;
        public static final int ralative=0x7f0c00c0;
        public static final int rank=0x7f0c0176;
        public static final int rankLinear=0x7f0c0175;
        public static final int recommen_linear=0x7f0c017b;
        public static final int recommendFocusNum=0x7f0c00b4;
        public static final int recommendName=0x7f0c00b3;
        public static final int recommendTag=0x7f0c00f8;
        public static final int recommend_linear=0x7f0c00fa;
        public static final int recommendfocusButton=0x7f0c00b5;
        public static final int recommendimageView=0x7f0c00b2;
        public static final int red_top=0x7f0c00ae;
        public static final int refresh_progressbar=0x7f0c013b;
        public static final int refresh_time=0x7f0c0139;
        public static final int refreshing_icon=0x7f0c0182;
        public static final int reg_password=0x7f0c0068;
        public static final int reg_userinfo=0x7f0c014d;
        public static final int relaTive=0x7f0c0012;
        public static final int relative=0x7f0c0026;
        public static final int relative_articlepoint=0x7f0c009d;
        public static final int right=0x7f0c0155;
        public static final int safe_linearLayout=0x7f0c01cc;
        public static final int scrollView=0x7f0c0000;
        public static final int scrollView_linear=0x7f0c0185;
        public static final int scrollView_linearLayout=0x7f0c0186;
        public static final int search__code=0x7f0c0007;
        public static final int search_arcle=0x7f0c0047;
        public static final int search_article=0x7f0c006a;
        public static final int search_article_lin=0x7f0c006b;
        public static final int search_content=0x7f0c0009;
        public static final int search_image=0x7f0c0008;
        public static final int search_lin=0x7f0c0006;
        public static final int search_topic=0x7f0c006d;
        public static final int search_topic_lin=0x7f0c006e;
        public static final int search_user=0x7f0c0048;
        public static final int search_user_lin=0x7f0c006c;
        public static final int select=0x7f0c00ca;
        public static final int selectLinear=0x7f0c00d0;
        public static final int selectPublic_type=0x7f0c000d;
        public static final int selected_topic=0x7f0c01af;
        public static final int send_to=0x7f0c014e;
        public static final int sendcode=0x7f0c0166;
        public static final int sharp_pengyouquan=0x7f0c007b;
        public static final int sharp_qq=0x7f0c007f;
        public static final int sharp_wb=0x7f0c0081;
        public static final int sharp_wx=0x7f0c007d;
        public static final int sharpnum=0x7f0c001e;
        public static final int signature=0x7f0c0188;
        public static final int similararticle=0x7f0c0025;
        public static final int singel_article=0x7f0c01a5;
        public static final int single=0x7f0c0030;
        public static final int sisLin=0x7f0c00aa;
        public static final int sisValue=0x7f0c0190;
        public static final int sis_username=0x7f0c018d;
        public static final int sis_value=0x7f0c018e;
        public static final int sismilarUserLin=0x7f0c00f6;
        public static final int sismilar_linear=0x7f0c018f;
        public static final int sismilar_value=0x7f0c00ad;
        public static final int spinView=0x7f0c00e8;
        public static final int standValue=0x7f0c00d5;
        public static final int state_iv=0x7f0c0184;
        public static final int state_tv=0x7f0c0183;
        public static final int style_total=0x7f0c0189;
        public static final int styles=0x7f0c018a;
        public static final int sure=0x7f0c003c;
        public static final int surepassword=0x7f0c0163;
        public static final int sysnotice_linear=0x7f0c0193;
        public static final int system_icon=0x7f0c0195;
        public static final int systemnew=0x7f0c0075;
        public static final int tagLinear=0x7f0c00f9;
        public static final int tagValue=0x7f0c0079;
        public static final int tag_adapter_padding=0x7f0c019f;
        public static final int tag_image=0x7f0c001a;
        public static final int tag_lin=0x7f0c0019;
        public static final int tag_linear=0x7f0c001b;
        public static final int tag_textView=0x7f0c01a0;
        public static final int telphone=0x7f0c0199;
        public static final int textView=0x7f0c0098;
        public static final int time=0x7f0c0191;
        public static final int title=0x7f0c00cb;
        public static final int titleTextView=0x7f0c00e3;
        public static final int toAllcomment=0x7f0c0029;
        public static final int toast_info=0x7f0c00b0;
        public static final int top=0x7f0c0194;
        public static final int topClick=0x7f0c0059;
        public static final int topContent=0x7f0c005b;
        public static final int topHeadImageView=0x7f0c005e;
        public static final int top_center=0x7f0c0153;
        public static final int top_center_linear=0x7f0c0152;
        public static final int top_info=0x7f0c00b1;
        public static final int top_lin=0x7f0c0084;
        public static final int top_name=0x7f0c005f;
        public static final int top_num=0x7f0c00f3;
        public static final int top_right_lin=0x7f0c0154;
        public static final int top_scrollView=0x7f0c0083;
        public static final int topbar_center=0x7f0c0157;
        public static final int topbar_left=0x7f0c0156;
        public static final int topbar_rgiht=0x7f0c0158;
        public static final int topicName=0x7f0c01a8;
        public static final int topic_Intro=0x7f0c0085;
        public static final int topic_concern_num=0x7f0c01c6;
        public static final int topic_connced=0x7f0c01b7;
        public static final int topic_connced_num=0x7f0c01c2;
        public static final int topic_content=0x7f0c01b8;
        public static final int topic_content_num=0x7f0c01c1;
        public static final int topic_create_user=0x7f0c01b9;
        public static final int topic_image=0x7f0c0086;
        public static final int topic_introduce=0x7f0c01ac;
        public static final int topic_name=0x7f0c0045;
        public static final int topic_new=0x7f0c01c3;
        public static final int topic_out=0x7f0c01c5;
        public static final int topic_pic=0x7f0c01c8;
        public static final int topic_right=0x7f0c01c7;
        public static final int topnum=0x7f0c005a;
        public static final int tyle_linearLayout=0x7f0c0066;
        public static final int updateVersion=0x7f0c0074;
        public static final int update_hotTopic=0x7f0c01c0;
        public static final int update_topic=0x7f0c0088;
        public static final int update_topic_image=0x7f0c0087;
        public static final int userInfo=0x7f0c00fe;
        public static final int userName=0x7f0c004c;
        public static final int userSigned=0x7f0c004e;
        public static final int user_attr=0x7f0c0159;
        public static final int user_det_all=0x7f0c0089;
        public static final int user_info_lin=0x7f0c008a;
        public static final int user_lin=0x7f0c015a;
        public static final int user_name=0x7f0c00ac;
        public static final int userinfo_top=0x7f0c0049;
        public static final int username=0x7f0c00ed;
        public static final int vccode=0x7f0c0165;
        public static final int verIntroduce=0x7f0c0073;
        public static final int verSionLin=0x7f0c0071;
        public static final int verSionName=0x7f0c0072;
        public static final int verSion_describe=0x7f0c01cd;
        public static final int versionTextView=0x7f0c01a2;
        public static final int viewCount=0x7f0c01a9;
        public static final int viewGround=0x7f0c0013;
        public static final int viewGroup=0x7f0c00c2;
        public static final int viewPager=0x7f0c0063;
        public static final int viewpager=0x7f0c0001;
        public static final int wb_select=0x7f0c0082;
        public static final int wdEditText=0x7f0c00cd;
        public static final int wdlinear=0x7f0c00cc;
        public static final int webview1=0x7f0c008c;
        public static final int weixin_select=0x7f0c007e;
        public static final int welcomeImage=0x7f0c01ce;
        public static final int width_left=0x7f0c0090;
        public static final int width_right=0x7f0c0092;
        public static final int width_scroView=0x7f0c0091;
        public static final int wx_lin=0x7f0c0096;
    }
    public static final class layout {
        public static final int actitivy_article_imageinfo=0x7f030000;
        public static final int activity_advise=0x7f030001;
        public static final int activity_article_attrvalue=0x7f030002;
        public static final int activity_article_content=0x7f030003;
        public static final int activity_article_details=0x7f030004;
        public static final int activity_article_selectattr=0x7f030005;
        public static final int activity_article_selectimage=0x7f030006;
        public static final int activity_body=0x7f030007;
        public static final int activity_body_result=0x7f030008;
        public static final int activity_comment_all=0x7f030009;
        public static final int activity_log=0x7f03000a;
        public static final int activity_main=0x7f03000b;
        public static final int activity_main_search=0x7f03000c;
        public static final int activity_other_info=0x7f03000d;
        public static final int activity_password=0x7f03000e;
        public static final int activity_pic_all=0x7f03000f;
        public static final int activity_public_selecttype=0x7f030010;
        public static final int activity_recommed=0x7f030011;
        public static final int activity_reg=0x7f030012;
        public static final int activity_search=0x7f030013;
        public static final int activity_shot_comment=0x7f030014;
        public static final int activity_system=0x7f030015;
        public static final int activity_tag_select=0x7f030016;
        public static final int activity_top_all=0x7f030017;
        public static final int activity_topic_update=0x7f030018;
        public static final int activity_usercentre_info=0x7f030019;
        public static final int activity_web=0x7f03001a;
        public static final int activity_wh=0x7f03001b;
        public static final int activity_wx=0x7f03001c;
        public static final int adapter_adav=0x7f03001d;
        public static final int adapter_alipayred=0x7f03001e;
        public static final int adapter_all=0x7f03001f;
        public static final int adapter_article=0x7f030020;
        public static final int adapter_articledet_image=0x7f030021;
        public static final int adapter_attr_textview=0x7f030022;
        public static final int adapter_conmmentcontent=0x7f030023;
        public static final int adapter_exp_comment=0x7f030024;
        public static final int adapter_image_textview=0x7f030025;
        public static final int adapter_recommed_action=0x7f030026;
        public static final int adapter_red_top=0x7f030027;
        public static final int adapter_report=0x7f030028;
        public static final int adapter_sismilaruser=0x7f030029;
        public static final int adapter_textview=0x7f03002a;
        public static final int adapter_toast=0x7f03002b;
        public static final int adapter_top_single=0x7f03002c;
        public static final int adapter_topic_top=0x7f03002d;
        public static final int album_dapter=0x7f03002e;
        public static final int article_pic_adapter=0x7f03002f;
        public static final int article_pic_select=0x7f030030;
        public static final int body_add_adapter=0x7f030031;
        public static final int body_center=0x7f030032;
        public static final int body_result_textview=0x7f030033;
        public static final int bodytest_adapter=0x7f030034;
        public static final int dialog_all_style=0x7f030035;
        public static final int dialog_body_pk=0x7f030036;
        public static final int dialog_choose_dialog=0x7f030037;
        public static final int dialog_circle_head=0x7f030038;
        public static final int dialog_load=0x7f030039;
        public static final int dynamics_adapter=0x7f03003a;
        public static final int dynamics_adapter_action=0x7f03003b;
        public static final int dynamics_adapter_article=0x7f03003c;
        public static final int dynamics_top_dialog=0x7f03003d;
        public static final int find_topic_rank=0x7f03003e;
        public static final int footer_layout=0x7f03003f;
        public static final int fragment_find=0x7f030040;
        public static final int fragment_find_top=0x7f030041;
        public static final int fragment_listview_content=0x7f030042;
        public static final int fragment_userinfo=0x7f030043;
        public static final int getui_notification=0x7f030044;
        public static final int gridview_body_adpter=0x7f030045;
        public static final int header_layout=0x7f030046;
        public static final int layout_bottom=0x7f030047;
        public static final int layout_find_top=0x7f030048;
        public static final int layout_reg_phone=0x7f030049;
        public static final int layout_reg_userinfo=0x7f03004a;
        public static final int layout_reg_verification=0x7f03004b;
        public static final int layout_top=0x7f03004c;
        public static final int layout_top_bar=0x7f03004d;
        public static final int lin_right_left=0x7f03004e;
        public static final int line_adapter=0x7f03004f;
        public static final int listview_adapter=0x7f030050;
        public static final int listview_top_adapter=0x7f030051;
        public static final int load_more=0x7f030052;
        public static final int login_dialog_password=0x7f030053;
        public static final int login_dialog_regpassword=0x7f030054;
        public static final int login_dialog_vccode=0x7f030055;
        public static final int main_dynamics_fragment=0x7f030056;
        public static final int main_fragment=0x7f030057;
        public static final int no_login=0x7f030058;
        public static final int old_listview_adapter=0x7f030059;
        public static final int point_det_creat=0x7f03005a;
        public static final int ponit_adapter=0x7f03005b;
        public static final int post_adapter_ablum=0x7f03005c;
        public static final int progress_bar=0x7f03005d;
        public static final int public_articler_selecttopic=0x7f03005e;
        public static final int pull_to_refresh_header=0x7f03005f;
        public static final int refresh_head=0x7f030060;
        public static final int scrollview_adapter=0x7f030061;
        public static final int scrollview_top_adapter=0x7f030062;
        public static final int search_adapter_user=0x7f030063;
        public static final int search_tag_activity=0x7f030064;
        public static final int sharp_adpter=0x7f030065;
        public static final int sis_user=0x7f030066;
        public static final int sismilar_adapter_user=0x7f030067;
        public static final int sysnotice_adapter=0x7f030068;
        public static final int system_adapter=0x7f030069;
        public static final int system_dialog_bindtel=0x7f03006a;
        public static final int system_dialog_changepassword=0x7f03006b;
        public static final int system_givebackpassword=0x7f03006c;
        public static final int tag_adapter_textview=0x7f03006d;
        public static final int tag_rank_adapter=0x7f03006e;
        public static final int textview_top_adapter=0x7f03006f;
        public static final int toast_vision_down=0x7f030070;
        public static final int top_adapter_article=0x7f030071;
        public static final int top_adapter_gridview=0x7f030072;
        public static final int top_gridview=0x7f030073;
        public static final int topic_adapter_article=0x7f030074;
        public static final int topic_create=0x7f030075;
        public static final int topic_details=0x7f030076;
        public static final int topic_details_adapter=0x7f030077;
        public static final int topic_homepage=0x7f030078;
        public static final int topic_homepage_content=0x7f030079;
        public static final int topic_otheruser=0x7f03007a;
        public static final int topic_out=0x7f03007b;
        public static final int topic_public_searchtopic=0x7f03007c;
        public static final int topic_search_adapter=0x7f03007d;
        public static final int topic_sreach=0x7f03007e;
        public static final int user_activity_bodyinput=0x7f03007f;
        public static final int user_adapter_safe=0x7f030080;
        public static final int version_updatedescribe=0x7f030081;
        public static final int welcome=0x7f030082;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class raw {
        public static final int keep=0x7f060000;
    }
    public static final class string {
        public static final int action_settings=0x7f090001;
        public static final int allPush=0x7f090021;
        public static final int app_name=0x7f090000;
        public static final int bottom_four=0x7f09000d;
        public static final int bottom_one=0x7f09000a;
        public static final int bottom_three=0x7f09000c;
        public static final int bottom_two=0x7f09000b;
        public static final int cancel=0x7f090002;
        public static final int changePassword=0x7f09001f;
        public static final int click_pk=0x7f090027;
        public static final int collectionCount=0x7f09001c;
        public static final int collocation_value=0x7f090026;
        public static final int commentPush=0x7f090022;
        public static final int concernCount=0x7f090019;
        public static final int concernedCount=0x7f090018;
        public static final int contDescription=0x7f09000e;
        public static final int head=0x7f09002a;
        public static final int likeCount=0x7f09001a;
        public static final int likePush=0x7f090023;
        public static final int load_fail=0x7f090034;
        public static final int load_mode_label=0x7f090009;
        public static final int load_succeed=0x7f090033;
        public static final int loading=0x7f090032;
        public static final int messagePush=0x7f090024;
        public static final int pk_introduce=0x7f090028;
        public static final int publicCount=0x7f09001b;
        public static final int pull_to_refresh=0x7f09002b;
        public static final int pull_to_refresh_load_label=0x7f090008;
        public static final int pull_to_refresh_pull_label=0x7f090004;
        public static final int pull_to_refresh_refreshing_label=0x7f090006;
        public static final int pull_to_refresh_release_label=0x7f090005;
        public static final int pull_to_refresh_tap_label=0x7f090003;
        public static final int pull_to_refresh_update_time_label=0x7f090007;
        public static final int pullup_to_load=0x7f090030;
        public static final int pushSet=0x7f090020;
        public static final int refresh_fail=0x7f09002f;
        public static final int refresh_succeed=0x7f09002e;
        public static final int refreshing=0x7f09002d;
        public static final int release_to_load=0x7f090031;
        public static final int release_to_refresh=0x7f09002c;
        public static final int report=0x7f090025;
        public static final int select_tag=0x7f090029;
        public static final int topicCount=0x7f09001d;
        public static final int updateVersion=0x7f09001e;
        public static final int usercentre=0x7f09000f;
        public static final int usercentre_Collection=0x7f090016;
        public static final int usercentre_Name=0x7f090010;
        public static final int usercentre_Num=0x7f090012;
        public static final int usercentre_Signed=0x7f090011;
        public static final int usercentre_concernCount=0x7f090014;
        public static final int usercentre_concernedCount=0x7f090013;
        public static final int usercentre_likeCount=0x7f090015;
        public static final int usercentre_logOut=0x7f090017;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        public static final int CustomDialog=0x7f0a0002;
        public static final int MainActivity=0x7f0a0003;
        public static final int article_attr=0x7f0a0006;
        public static final int dialog_aniamtion=0x7f0a0004;
        public static final int dynamics_dialog=0x7f0a0007;
        public static final int load_dialog=0x7f0a0008;
        public static final int login_dialog=0x7f0a0005;
    }
    public static final class styleable {
        /** Attributes that can be used with a CriImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CriImageView_boderColor com.valtevio.mxx:boderColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CriImageView_boderSize com.valtevio.mxx:boderSize}</code></td><td></td></tr>
           <tr><td><code>{@link #CriImageView_criAngle com.valtevio.mxx:criAngle}</code></td><td></td></tr>
           </table>
           @see #CriImageView_boderColor
           @see #CriImageView_boderSize
           @see #CriImageView_criAngle
         */
        public static final int[] CriImageView = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /** Attributes that can be used with a DoughnuLayout.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #DoughnuLayout_dounghulayout_alpha com.valtevio.mxx:dounghulayout_alpha}</code></td><td></td></tr>
           <tr><td><code>{@link #DoughnuLayout_dounghulayout_color com.valtevio.mxx:dounghulayout_color}</code></td><td></td></tr>
           </table>
           @see #DoughnuLayout_dounghulayout_alpha
           @see #DoughnuLayout_dounghulayout_color
         */
        public static final int[] DoughnuLayout = {
            0x7f010009, 0x7f01000a
        };
        /** Attributes that can be used with a IntervalButton.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #IntervalButton_clickInterval com.valtevio.mxx:clickInterval}</code></td><td></td></tr>
           </table>
           @see #IntervalButton_clickInterval
         */
        public static final int[] IntervalButton = {
            0x7f010005
        };
        /** Attributes that can be used with a MyImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MyImageView_myImageView_Radius com.valtevio.mxx:myImageView_Radius}</code></td><td></td></tr>
           <tr><td><code>{@link #MyImageView_myImageView_background com.valtevio.mxx:myImageView_background}</code></td><td></td></tr>
           <tr><td><code>{@link #MyImageView_myImageView_dashHeight com.valtevio.mxx:myImageView_dashHeight}</code></td><td></td></tr>
           <tr><td><code>{@link #MyImageView_myImageView_dashWidth com.valtevio.mxx:myImageView_dashWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #MyImageView_myImageView_drawable com.valtevio.mxx:myImageView_drawable}</code></td><td></td></tr>
           </table>
           @see #MyImageView_myImageView_Radius
           @see #MyImageView_myImageView_background
           @see #MyImageView_myImageView_dashHeight
           @see #MyImageView_myImageView_dashWidth
           @see #MyImageView_myImageView_drawable
         */
        public static final int[] MyImageView = {
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f
        };
        /** Attributes that can be used with a MyScroview.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MyScroview_height com.valtevio.mxx:height}</code></td><td></td></tr>
           <tr><td><code>{@link #MyScroview_width com.valtevio.mxx:width}</code></td><td></td></tr>
           </table>
           @see #MyScroview_height
           @see #MyScroview_width
         */
        public static final int[] MyScroview = {
            0x7f010003, 0x7f010004
        };
        /** Attributes that can be used with a MyTextView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MyTextView_shape_Radius com.valtevio.mxx:shape_Radius}</code></td><td></td></tr>
           <tr><td><code>{@link #MyTextView_shape_drawable com.valtevio.mxx:shape_drawable}</code></td><td></td></tr>
           <tr><td><code>{@link #MyTextView_sharp_background com.valtevio.mxx:sharp_background}</code></td><td></td></tr>
           </table>
           @see #MyTextView_shape_Radius
           @see #MyTextView_shape_drawable
           @see #MyTextView_sharp_background
         */
        public static final int[] MyTextView = {
            0x7f010006, 0x7f010007, 0x7f010008
        };
        /**
          <p>This symbol is the offset where the {@link com.valtevio.mxx.R.attr#boderColor}
          attribute's value can be found in the {@link #CriImageView} array.
          @attr name com.valtevio.mxx:boderColor
        */
        public static final int CriImageView_boderColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.valtevio.mxx.R.attr#boderSize}
          attribute's value can be found in the {@link #CriImageView} array.
          @attr name com.valtevio.mxx:boderSize
        */
        public static final int CriImageView_boderSize = 1;
        /**
          <p>This symbol is the offset where the {@link com.valtevio.mxx.R.attr#criAngle}
          attribute's value can be found in the {@link #CriImageView} array.
          @attr name com.valtevio.mxx:criAngle
        */
        public static final int CriImageView_criAngle = 2;
        /**
          <p>This symbol is the offset where the {@link com.valtevio.mxx.R.attr#dounghulayout_alpha}
          attribute's value can be found in the {@link #DoughnuLayout} array.
          @attr name com.valtevio.mxx:dounghulayout_alpha
        */
        public static final int DoughnuLayout_dounghulayout_alpha = 1;
        /**
          <p>This symbol is the offset where the {@link com.valtevio.mxx.R.attr#dounghulayout_color}
          attribute's value can be found in the {@link #DoughnuLayout} array.
          @attr name com.valtevio.mxx:dounghulayout_color
        */
        public static final int DoughnuLayout_dounghulayout_color = 0;
        /**
          <p>This symbol is the offset where the {@link com.valtevio.mxx.R.attr#clickInterval}
          attribute's value can be found in the {@link #IntervalButton} array.
          @attr name com.valtevio.mxx:clickInterval
        */
        public static final int IntervalButton_clickInterval = 0;
        /**
          <p>This symbol is the offset where the {@link com.valtevio.mxx.R.attr#myImageView_Radius}
          attribute's value can be found in the {@link #MyImageView} array.
          @attr name com.valtevio.mxx:myImageView_Radius
        */
        public static final int MyImageView_myImageView_Radius = 1;
        /**
          <p>This symbol is the offset where the {@link com.valtevio.mxx.R.attr#myImageView_background}
          attribute's value can be found in the {@link #MyImageView} array.
          @attr name com.valtevio.mxx:myImageView_background
        */
        public static final int MyImageView_myImageView_background = 2;
        /**
          <p>This symbol is the offset where the {@link com.valtevio.mxx.R.attr#myImageView_dashHeight}
          attribute's value can be found in the {@link #MyImageView} array.
          @attr name com.valtevio.mxx:myImageView_dashHeight
        */
        public static final int MyImageView_myImageView_dashHeight = 4;
        /**
          <p>This symbol is the offset where the {@link com.valtevio.mxx.R.attr#myImageView_dashWidth}
          attribute's value can be found in the {@link #MyImageView} array.
          @attr name com.valtevio.mxx:myImageView_dashWidth
        */
        public static final int MyImageView_myImageView_dashWidth = 3;
        /**
          <p>This symbol is the offset where the {@link com.valtevio.mxx.R.attr#myImageView_drawable}
          attribute's value can be found in the {@link #MyImageView} array.
          @attr name com.valtevio.mxx:myImageView_drawable
        */
        public static final int MyImageView_myImageView_drawable = 0;
        /**
          <p>This symbol is the offset where the {@link com.valtevio.mxx.R.attr#height}
          attribute's value can be found in the {@link #MyScroview} array.
          @attr name com.valtevio.mxx:height
        */
        public static final int MyScroview_height = 1;
        /**
          <p>This symbol is the offset where the {@link com.valtevio.mxx.R.attr#width}
          attribute's value can be found in the {@link #MyScroview} array.
          @attr name com.valtevio.mxx:width
        */
        public static final int MyScroview_width = 0;
        /**
          <p>This symbol is the offset where the {@link com.valtevio.mxx.R.attr#shape_Radius}
          attribute's value can be found in the {@link #MyTextView} array.
          @attr name com.valtevio.mxx:shape_Radius
        */
        public static final int MyTextView_shape_Radius = 1;
        /**
          <p>This symbol is the offset where the {@link com.valtevio.mxx.R.attr#shape_drawable}
          attribute's value can be found in the {@link #MyTextView} array.
          @attr name com.valtevio.mxx:shape_drawable
        */
        public static final int MyTextView_shape_drawable = 0;
        /**
          <p>This symbol is the offset where the {@link com.valtevio.mxx.R.attr#sharp_background}
          attribute's value can be found in the {@link #MyTextView} array.
          @attr name com.valtevio.mxx:sharp_background
        */
        public static final int MyTextView_sharp_background = 2;
    }
    public static final class xml {
        public static final int provider_paths=0x7f050000;
    }
}
