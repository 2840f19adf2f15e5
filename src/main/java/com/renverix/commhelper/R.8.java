package com.renverix.commhelper;

public final class R {
	
	
	
	public static final class string{
		
		public static final int low_memory=2131296940;
		
	    public static final int menu_mail=2131297357;
	    public static final int menu_mail2=2131297358;
	    public static final int menu_sms=2131297355;
	    public static final int menu_super_msg=2131297405;
	    public static final int menu_system_msg=2131297359;
	    public static final int menu_system_msgnew=2131297704;
		
	
		public static final int mailbox_login_fail=2131297296;
		public static final int no_login=2131297302;
		public static final int mailbox_restart=2131297295;
		public static final int purchaseonline=2131297181;
		public static final int present=2131296784;
		public static final int msg_applysucceetitle=2131297697;
		public static final int msg_ordered_hint=2131297692;
		public static final int mailbox_download_content=2131297300;
		public static final int mailbox_about_info=2131297299;
		public static final int order=2131296781;
		public static final int multiNumCancel=2131297419;
		public static final int migu_Ring_Price=2131297383;
		public static final int price=2131296752;
		public static final int multiNumBtnSelectOther=2131297433;
		public static final int proDialog_QueryUserCombo=2131297443;
		public static final int proDialog_QueryTwoCityList=2131297442;
		public static final int multiNumTv_Canceling=2131297420;
		public static final int multiNumTv_Cancel=2131297421;
		public static final int multiNumToast_openFail=2131297423;
		public static final int multiNumToast_openSuccess=2131297422;
		public static final int multiNumToast_cancelFail=2131297425;
		public static final int multiNumToast_cancelSuccess=2131297424;
		public static final int mailbox_title=2131297298;
	    public static final int msgClassifyHint=2131297446;
	    public static final int msgDeleteCntHint=2131297447;
	   
	    public static final int orderedtitle=2131297675;
	    public static final int msg_loading_GroupContactMsg =2131297545;
	    public static final int msg_loading_Groupcontact =2131297543;
	    public static final int msg_loading_contact_version =2131297544;
	    public static final int msg_loading_group_version =2131297542;
	    public static final int not_enable_echannel =2131297712;
	    public static final int msg_applysucceecontent=2131297698;
	   
	    public static final int mobileforestrycs = 2131297652;

	    public static final int mms = 2131297074;
	    
	    public static final int menu_prinofen = 2131297356;
	    
	    public static final int msg_group_empty=2131297636;
	    
	    public static final int msg_daibaninfo=2131297693;
	    public static final int msg_getNewVer=2131296814;
        public static final int msg_creating_caiyingcontent=2131297626;
        public static final int msg_update=2131296807;
        public static final int msg_opening_mailSmsAlert=2131296819;
        public static final int msg_loading=2131296816;
        
	    public static final int msg_loading_MemberProduct=2131297684;
	    public static final int msg_memberstatus=2131297696;
        public static final int modify = 2131297152;
        public static final int msg_loading_group_ringtone_setting_lists=2131297678;
        public static final int msg_loading_ringbannerLists=2131297677;
        public static final int msg_loading_billhistoryquery=2131297681;
        public static final int msg_loading_usersuminfo=2131296825;
        
        public static final int msg_loading_prudenAcceptance=2131296821;
        public static final int msg_loading_order_userRemind=2131296823;
        public static final int msg_loading_userRemindInfo=2131296822;
        public static final int msg_loading_bestProduct=2131296818;
        public static final int msg_loading_userProduct =2131296820;
        public static final int msg_loading_userProduct_month =2131296824;
        public static final int msg_loading_GroupWorkTime=2131297617;
        public static final int msg_loading_GroupCounter=2131297616;
        public static final int msg_loading_GroupPlacardPush=2131297614;
        public static final int msg_loading_GroupProduct=2131297613;
        public static final int msg_loading_GroupMsg=2131297612;
        public static final int msg_loading_groupworktimeSetting_state=2131297611;
        public static final int msg_loading_groupWeekSetting_state=2131297610;
        public static final int msg_loading_telephoneGroup_state=2131297609;
        public static final int manager_list = 2131297608;
        
        public static final int msg_hint_content = 2131297072;
        
        public static final int model = 2131296657;
        public static final int no_backups= 2131297275;
        public static final int msg_delte_msg=2131297367;
        public static final int msg_delte_title=2131297366;
        public static final int msg_chat_num=2131297046;
        public static final int msg_conversation_num=2131297042;
        public static final int msg_adds= 2131296905;
        public static final int msg_add= 2131296904;
        public static final int msg_del= 2131296903;
        public static final int msg_copy= 2131296907;
        public static final int msg_send= 2131296906;
        public static final int msg_call=2131296902;
        public static final int login2GetLottorChange=2131297477;
        public static final int msg_cancel_all =2131297036;
        public static final int msg_select_all =2131297035;
        public static final int pic_toBig= 2131297361;
        public static final int multiCallNumOpen=2131296449;
        public static final int multi_title_about = 2131297089;
        public static final int multi_title_name = 2131297088;
        
        public static final int order_add_playrings =2131296760;
        public static final int present_ringtone = 2131296768;
        public static final int not_new = 2131297253;
        public static final int no_sdcard = 2131297281;
        
        public static final int not_support_message =2131297142;
        public static final int present_object =2131296775;
        public static final int order_ringtone =2131296762;
        public static final int msg_search_ringtone =2131296639;
        public static final int msg_searching =2131296640;
        public static final int photo_album =2131297150;
        public static final int photograph =2131297151;
        public static final int nointegralhistory=2131297577;
        public static final int nobuyhistory =2131297578;
        public static final int not_open = 2131297100;
        public static final int multi_mumber_read=2131297192;
        
        public static final int many = 2131297570;
        public static final int me = 2131296976;
        public static final int login_Annotation=2131297197;
        public static final int net_AppNull = 2131296796;
        public static final int net_CheckNetTitle=2131296786;
        public static final int net_ClearAppList =2131296793;
        public static final int net_HomeIsRun =2131296801;
        public static final int net_SendSms=2131296790;
        public static final int net_SendSmsAddress=2131296791;
        public static final int net_SendSmsMsg=2131296792;
        public static final int net_SendSmsTitle=2131296787;
        public static final int net_SmsEtHint=2131296794;
        public static final int net_Sms_BtnAutoCheck=2131296795;
        public static final int net_Sms_CheckNetFail=2131296798;
      
        public static final int net_Sms_CheckNetSuccess=2131296797;
        public static final int net_SmsMsg=2131296789;
        public static final int net_QuotaTitle=2131296745;
        public static final int mergr_contacts =2131297240;
        public static final int merge_search =2131297241;
        public static final int merge_ok =2131297242;
        public static final int merge_diy =2131297243;
        public static final int merge_diy_title=2131297244;
        public static final int merge_nothing=2131297245;
        public static final int merge_loading=2131297246;
        public static final int merge_emyty =2131297247;
        public static final int merge_success=2131297248;
        public static final int merge_service_contact =2131297267;
        public static final int merge_local_contact = 2131297269;
        public static final int merge_service_contact_info= 2131297272;
        public static final int merge_local_contact_info= 2131297274;
        public static final int merge_contact_data =2131297280;
        public static final int mobile_number=2131296625;
        
    
        public static final int mobile_services_pw= 2131296624;
        public static final int newCreateSms = 2131296409;
        public static final int no_alert= 2131296804;
        public static final int pleaseInputTrents= 2131296529;
        public static final int night = 2131296653;
        public static final int pleaseSureInput=2131296528;
        public static final int login = 2131296527;
        public static final int more_ring_runs=2131296772;
        public static final int mes_check_open_ringtone =2131296841;
        
        public static final int open_state= 2131296447;
        public static final int order_set_ring=2131296759;
        public static final int order_cover_playring=2131296761;
        public static final int opne_ringbus_success =2131296844;
        public static final int msg_user_have_ringtone = 2131296848;
        public static final int no_multi= 2131296389;
		public static final int msg_play_exp=2131296850;
		public static final int order_ringtone_success =2131296763;
        public static final int msg_const_isnull=2131296826;
		public static final int model_change_fail =2131296860;
        public static final int please_get_from_service= 2131296863;
        public static final int msg_downloading= 2131296810;
        public static final int pro_appList= 2131296742;
        public static final int noyw=2131297587;
        public static final int net_out_flow = 2131296412;
        public static final int net_surplus_flow= 2131296413;
       
        public static final int present_ringing= 2131296770;
        public static final int present_ringing_order=2131296774;
        public static final int only_play_this_musice=2131296773;
        
        public static final int mes_order_ringtone = 2131296839;
        public static final int mes_send_ringtone=2131297139;
        
        
        public static final int msg_smart_delete= 2131297048;
        public static final int msg_delete_fail = 2131297040;
        
        public static final int msg_daibanmemberseqno= 2131297694;
        
        public static final int msg_query_roduct_detail = 2131297634;
        
        public static final int msg_queryroductinfos=2131297633;
        
        public static final int pull_to_refresh_pull_label = 2131296256;

        public static final int pull_to_refresh_refreshing_label = 2131296258;

        public static final int pull_to_refresh_release_label = 2131296257;

        public static final int pull_to_refresh_from_bottom_pull_label = 2131296259;

        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131296261;

        public static final int pull_to_refresh_from_bottom_release_label = 2131296260;
        
        public static final int msg_sort_delete=2131297047;
    	public static final int msg_loadError =2131297627;
    	public static final int msg_getting_GroupHisPlacard =2131297615;
    	public static final int msg_loading_caiyingcontentsetting=2131297632;
    	public static final int msg_loading_groupcaiying=2131297622;
    	public static final int msg_loading_groupcaiyingsetting=2131297619;
    	public static final int msg_loading_groupcaiyingcontentsetting=2131297620;
    	public static final int pro_delay_groupcenter=2131297644;
    	public static final int pro_load_companycontact = 2131297638;
    	public static final int pro_open_groupcentertitle= 2131297637;
    	public static final int pro_refuse_groupcenter= 2131297643;
    	
    	public static final int pro_delay = 2131297642;
    	public static final int pro_load = 2131297641;
    	public static final int pro_load_title = 2131297639;
    	public static final int pro_notice_error = 2131297713;
    	public static final int pro_notice_note = 2131297714;
    	public static final int pro_notice_notemessage = 2131297715;
    	public static final int pro_notice_notecencle = 2131297716;
    	public static final int pro_notice_emptynote = 2131297717;
    	public static final int no_net = 2131296709;

        public static final int lottorIsNotFj=2131297472;
        public static final int lottorIsNotLogin=2131297473;
        public static final int mailbox_package_size=2131297301;
        public static final int mailbox_show_detail=2131297304;
        public static final int meeting=2131296655;
        public static final int mes_del_ringtone=2131296838;
        public static final int mes_open_ringtone=2131296840;
        public static final int message_download_failed_title=2131296981;
        public static final int message_failed_body=2131296983;
        public static final int message_queued=2131296941;
        public static final int message_send_fail=2131297137;
        public static final int message_send_failed_title=2131296982;
        public static final int message_send_read_report=2131296978;
        public static final int message_size_label=2131296918;
        public static final int mms_forward_alert=2131297003;
        public static final int mms_net_exception=2131297130;
        public static final int mms_null_title=2131296993;
        public static final int mms_redownload=2131297004;
        public static final int mms_report_content=2131297009;
        public static final int mms_sending=2131297000;
        public static final int mms_talk_cancel_collect=2131296931;
        public static final int mms_talk_collect=2131296930;
        public static final int mms_talk_delete=2131296932;
        public static final int mms_talk_report=2131296933;
        public static final int mms_talk_resend=2131296934;
        public static final int mms_talk_send=2131296929;
        public static final int model_change_success=2131296854;
        public static final int more=2131296354;
        public static final int msg_139SmsAlert_Fail=2131297382;
        public static final int msg_139SmsAlert_Success=2131297381;
        public static final int msg_ai_delete_alert=2131297039;
        public static final int msg_applytitle=2131297699;
        public static final int msg_auto_reply=2131297033;
        public static final int msg_batch_delete=2131297044;
        public static final int msg_batch_operate=2131297034;
        public static final int msg_chat_alert=2131297045;
        public static final int msg_confirm_del=2131297073;
        public static final int msg_conversation_alert=2131297043;
        public static final int msg_delete_alert=2131297037;
        public static final int msg_delete_alert_with_count=2131297038;
        public static final int msg_delete_collect_tip=2131297049;
        public static final int msg_delete_success=2131297041;
        public static final int msg_deleting_caiyingcontent=2131297623;
        public static final int msg_dial=2131297070;
        public static final int msg_download_sf=2131296813;
        public static final int msg_feed_fail=2131296828;
        public static final int msg_feed_ok=2131296827;
        public static final int msg_getadcToken=2131297695;
        public static final int msg_loading_GroupProductMember=2131297621;
        public static final int msg_loading_groupWeekSettingMsg_state=2131297618;
        public static final int msg_loading_groupcaiyinglist=2131297635;
        public static final int msg_loading_groupcaiyingmember=2131297630;
        public static final int msg_loading_groupcaiyingplaytimes=2131297625;
        public static final int msg_loading_groupwaitingmsg=2131297631;
        public static final int msg_loading_personcount=2131297680;
        public static final int msg_loading_querygrouplogo=2131297682;
        public static final int msg_loading_querygrouplogoup=2131297683;
        public static final int msg_loading_settinggroupcaiying=2131297624;
        public static final int msg_noCurrentCaiyin=2131297628;
        public static final int msg_nosearch=2131296638;
        public static final int msg_order_hint=2131297657;
        public static final int msg_reply=2131297071;
        public static final int msg_reworking_caiyingcontent=2131297629;
        public static final int msg_song_isplaying=2131296756;
        public static final int msg_warn=2131296815;
        public static final int mulit_number_dialog_title=2131297005;
        public static final int mulit_number_prefix=2131297006;
        public static final int multiNumBtnNowOpen=2131297434;
        public static final int multiNumBtnOpenAndSelect=2131297435;
        public static final int multiNumBtnOpenNewMultiNum=2131297436;
        public static final int multiNumTvBusinessDetails=2131297438;
        public static final int multiNumTvBusinessIntroduce=2131297440;
        public static final int multiNumTvBusinessPrice=2131297439;
        public static final int multiNumTvOpenAttention=2131297437;
        public static final int multi_number_call95096=2131297350;
        public static final int multi_number_charge1=2131297347;
        public static final int multi_number_charge2=2131297349;
        public static final int multi_number_charge_market=2131297348;
        public static final int multi_number_synopsis=2131297346;
        public static final int multi_number_userhint1=2131297351;
        public static final int multi_number_userhint2=2131297352;
        public static final int multi_number_userhint3=2131297353;
        public static final int multi_number_userhint4=2131297354;
        public static final int my_cy=2131296513;
        public static final int my_ringbox=2131296779;
        public static final int my_switches=2131297709;
        public static final int netAlertSmspopuTitle=2131297379;
        public static final int netAlertTitle=2131297378;
        public static final int netBestBase4G=2131297400;
        public static final int netBestMonthSetting=2131297415;
        public static final int netBestProductsTag=2131297399;
        public static final int netBestProductsTag2G_3G=2131297402;
        public static final int netBestProductsTag4G=2131297401;
        public static final int netBestProductsTagWlanPublic=2131297403;
        public static final int netBestProductsTagWlanSchool=2131297404;
        public static final int netBossDaySetting=2131297413;
        public static final int netBossWeekSetting=2131297414;
        public static final int newbanner=2131296600;
        public static final int nextmouth=2131297568;
        public static final int no=2131296971;
        public static final int no_account=2131296862;
        public static final int no_change=2131296864;
        public static final int no_query_scene_by_id=2131296851;
        public static final int no_subject_view=2131296919;
        public static final int no_title=2131296917;
        public static final int no_update=2131296706;
        public static final int normal=2131296652;
        public static final int notification_failed_multiple=2131296979;
        public static final int notification_failed_multiple_title=2131296980;
        public static final int notification_multiple=2131296974;
        public static final int notification_multiple_title=2131296973;
        public static final int now_prinofen_end=2131297326;
        public static final int oldbanner=2131296601;
        public static final int outdoor=2131296654;
        public static final int outdoorapk=2131297654;
        public static final int outintegral=2131297575;
        public static final int package_detail=2131297155;
        public static final int page_number=2131296920;
        public static final int placard_info=2131297702;
        public static final int pleaseSelNum=2131296403;
        public static final int please_input_number=2131296998;
        public static final int please_login=2131297711;
        public static final int please_real_version=2131297362;
        public static final int please_remove_not_mob_number=2131296999;
        public static final int please_select_music_box=2131296832;
        public static final int pref_messages_to_save=2131296965;
        public static final int pref_mms_settings_title=2131296944;
        public static final int pref_notification_settings_title=2131296943;
        public static final int pref_sms_settings_title=2131296945;
        public static final int pref_sms_storage_title=2131296946;
        public static final int pref_summary_auto_delete=2131296951;
        public static final int pref_summary_delete_limit=2131296952;
        public static final int pref_summary_manage_sim_messages=2131296947;
        public static final int pref_summary_mms_auto_retrieval=2131296967;
        public static final int pref_summary_mms_delivery_reports=2131296948;
        public static final int pref_summary_mms_read_reports=2131296949;
        public static final int pref_summary_mms_retrieval_during_roaming=2131296969;
        public static final int pref_summary_notification_enabled=2131296961;
        public static final int pref_summary_notification_vibrate=2131296963;
        public static final int pref_summary_sms_delivery_reports=2131296950;
        public static final int pref_title_auto_delete=2131296957;
        public static final int pref_title_manage_sim_messages=2131296953;
        public static final int pref_title_mms_auto_retrieval=2131296966;
        public static final int pref_title_mms_delete=2131296959;
        public static final int pref_title_mms_delivery_reports=2131296954;
        public static final int pref_title_mms_read_reports=2131296955;
        public static final int pref_title_mms_retrieval_during_roaming=2131296968;
        public static final int pref_title_notification_enabled=2131296960;
        public static final int pref_title_notification_ringtone=2131296964;
        public static final int pref_title_notification_vibrate=2131296962;
        public static final int pref_title_sms_delete=2131296958;
        public static final int pref_title_sms_delivery_reports=2131296956;
        public static final int preferencehall=2131297550;
        public static final int preriew_title=2131296588;
        public static final int present_ringtone_send=2131296769;
        public static final int price1=2131296755;
        public static final int printBox=2131296352;
        public static final int printBusinessExpenses=2131296530;
        public static final int printContent=2131296585;
        public static final int printing=2131296351;
        public static final int proDialog_FastLogin=2131297183;
        public static final int proDialog_multiCanceling=2131297432;
        public static final int proDialog_multiOpening=2131297431;
        public static final int proDialog_multiRequestMultiList=2131297441;
        public static final int pro_ColorPrintBest=2131297201;
        public static final int pro_ColorPrintList=2131297200;
        public static final int pro_ColorPrintType=2131297199;
        public static final int pro_CorpAddress=2131297520;
        public static final int pro_CorpAddress_company=2131297531;
        public static final int pro_CorpAddress_company01=2131297532;
        public static final int pro_CorpAddress_currentcontactisnew=2131297524;
        public static final int pro_CorpAddress_currentgroupisnew=2131297523;
        public static final int pro_CorpAddress_dataempty=2131297527;
        public static final int pro_CorpAddress_dataempty2=2131297528;
        public static final int pro_CorpAddress_deny=2131297519;
        public static final int pro_CorpAddress_deparment=2131297533;
        public static final int pro_CorpAddress_deparment01=2131297534;
        public static final int pro_CorpAddress_done=2131297518;
        public static final int pro_CorpAddress_isload=2131297522;
        public static final int pro_CorpAddress_loaderror=2131297525;
        public static final int pro_CorpAddress_longnum=2131297530;
        public static final int pro_CorpAddress_nodata=2131297526;
        public static final int pro_CorpAddress_refresh=2131297517;
        public static final int pro_CorpAddress_refresh_title=2131297515;
        public static final int pro_CorpAddress_selectGroup=2131297516;
        public static final int pro_CorpAddress_sortnum=2131297529;
        public static final int pro_CorpAddress_title=2131297521;
        public static final int pro_LoadingWeb=2131297206;
        public static final int pro_LoginRequest=2131297205;
        public static final int pro_OrderNetProduct=2131297203;
        public static final int pro_OrderOpenColorPrint=2131297204;
        public static final int pro_QueryClubUsert=2131297202;
        public static final int pro_WaitingMsg=2131297689;
        public static final int pro_base_loading=2131296817;
        public static final int pro_caiyin_noeccode=2131297540;
        public static final int pro_caiyin_noplayCount=2131297541;
        public static final int pro_caiyin_permission_deny=2131297536;
        public static final int pro_caiyin_permission_loaderror=2131297535;
        public static final int pro_caiyin_retrundataerror=2131297538;
        public static final int pro_caiyin_timeerror=2131297537;
        public static final int pro_caiyin_usePeroidSuccess=2131297539;
        public static final int pro_clearAppListNet=2131296743;
        public static final int pro_getntegralhalldetailRequest=2131297576;
        public static final int pro_open_groupcenter=2131297640;
        public static final int provider=2131296777;
    }
    

  

}
