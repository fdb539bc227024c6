/*
 * Holds a fixed table of named int constants and nothing else: no methods, no mutable state, and
 * no call order to respect. Each value is one greater than the one before it, running from
 * 2131296256 to 2131297896, and the names are in plain character-code order, so 1641 names map
 * one-to-one onto a gap-free block of numbers. Each field is a static final int set from a
 * literal, which makes it a compile-time constant. Any class that reads one gets the number copied
 * into its own compiled code, and it can use these names as switch case labels.
 */
package com.sydenex.owner;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside. Its fields are reached only through the class name, for example
 * R$id.btnOk. Since no two fields share a value, any of these numbers maps back to exactly one
 * name in this table.
 */
public final class R$id {
  /**
   * The table opens with the all-uppercase names because the order is by raw character code, and
   * every uppercase letter sorts before every lowercase one. That puts ALT at 2131296256, the
   * lowest value, and the names from BOTTOM_END to TOP_START get the next values. The lowercase
   * run starts only after them.
   */
  public static final int ALT = 2131296256;
  
  public static final int BOTTOM_END = 2131296257;
  
  public static final int BOTTOM_START = 2131296258;
  
  /**
   * The names BOTTOM_START, BaseQuickAdapter_databinding_support and CTRL show that the comparison
   * is by character, not by word. The pair BO comes before Ba because O (79) is below a (97), and
   * Ba comes before CT because B is below C. That gives BOTTOM_START 2131296258, the
   * BaseQuickAdapter names 2131296259 through 2131296262, and CTRL 2131296263.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296259;
  
  public static final int BaseQuickAdapter_dragging_support = 2131296260;
  
  public static final int BaseQuickAdapter_swiping_support = 2131296261;
  
  public static final int BaseQuickAdapter_viewholder_support = 2131296262;
  
  public static final int CTRL = 2131296263;
  
  /**
   * Java names are case-sensitive, so CoordinatorLayout here and coordinatorLayout further down
   * are two separate fields with two separate values, 2131296264 and 2131296460. Code must use the
   * exact spelling it means, because swapping one for the other compiles cleanly and yields a
   * different number.
   */
  public static final int CoordinatorLayout = 2131296264;
  
  public static final int FUNCTION = 2131296265;
  
  public static final int META = 2131296266;
  
  public static final int NO_DEBUG = 2131296267;
  
  public static final int SHIFT = 2131296268;
  
  public static final int SHOW_ALL = 2131296269;
  
  public static final int SHOW_PATH = 2131296270;
  
  public static final int SHOW_PROGRESS = 2131296271;
  
  public static final int SYM = 2131296272;
  
  public static final int TOP_END = 2131296273;
  
  public static final int TOP_START = 2131296274;
  
  /**
   * The all-lowercase names begin here, one past TOP_START (2131296274). From this point the
   * values keep climbing by one in alphabetical order through every prefix, such as action_, btn,
   * et, iv, tv and ysf_.
   */
  public static final int accelerate = 2131296275;
  
  public static final int accessibility_action_clickable_span = 2131296276;
  
  /**
   * The numbered suffixes sort as text, not as numbers. After accessibility_custom_action_0
   * (2131296277) and _1 (2131296278) come _10 through _19, then _2 at 2131296289, then _20 through
   * _29, then _3 at 2131296300. So the suffix number cannot be turned into the value by adding an
   * offset, and each name must be looked up directly.
   */
  public static final int accessibility_custom_action_0 = 2131296277;
  
  public static final int accessibility_custom_action_1 = 2131296278;
  
  public static final int accessibility_custom_action_10 = 2131296279;
  
  public static final int accessibility_custom_action_11 = 2131296280;
  
  public static final int accessibility_custom_action_12 = 2131296281;
  
  public static final int accessibility_custom_action_13 = 2131296282;
  
  public static final int accessibility_custom_action_14 = 2131296283;
  
  public static final int accessibility_custom_action_15 = 2131296284;
  
  public static final int accessibility_custom_action_16 = 2131296285;
  
  public static final int accessibility_custom_action_17 = 2131296286;
  
  public static final int accessibility_custom_action_18 = 2131296287;
  
  public static final int accessibility_custom_action_19 = 2131296288;
  
  public static final int accessibility_custom_action_2 = 2131296289;
  
  public static final int accessibility_custom_action_20 = 2131296290;
  
  public static final int accessibility_custom_action_21 = 2131296291;
  
  public static final int accessibility_custom_action_22 = 2131296292;
  
  public static final int accessibility_custom_action_23 = 2131296293;
  
  public static final int accessibility_custom_action_24 = 2131296294;
  
  public static final int accessibility_custom_action_25 = 2131296295;
  
  public static final int accessibility_custom_action_26 = 2131296296;
  
  public static final int accessibility_custom_action_27 = 2131296297;
  
  public static final int accessibility_custom_action_28 = 2131296298;
  
  public static final int accessibility_custom_action_29 = 2131296299;
  
  public static final int accessibility_custom_action_3 = 2131296300;
  
  public static final int accessibility_custom_action_30 = 2131296301;
  
  public static final int accessibility_custom_action_31 = 2131296302;
  
  public static final int accessibility_custom_action_4 = 2131296303;
  
  public static final int accessibility_custom_action_5 = 2131296304;
  
  public static final int accessibility_custom_action_6 = 2131296305;
  
  public static final int accessibility_custom_action_7 = 2131296306;
  
  public static final int accessibility_custom_action_8 = 2131296307;
  
  public static final int accessibility_custom_action_9 = 2131296308;
  
  /**
   * A new name has to go at its sorted position to keep the order. Doing so raises the value of
   * every name after it by one, since the values run without gaps. Because these are compile-time
   * constants copied into the classes that read them, any of those classes compiled against the
   * older numbers keeps the older numbers until it is rebuilt, and could then point at the
   * neighbouring name.
   */
  public static final int action0 = 2131296309;
  
  public static final int action_add_address = 2131296310;
  
  public static final int action_bar = 2131296311;
  
  public static final int action_bar_activity_content = 2131296312;
  
  public static final int action_bar_container = 2131296313;
  
  public static final int action_bar_right_clickable_text = 2131296314;
  
  public static final int action_bar_root = 2131296315;
  
  public static final int action_bar_spinner = 2131296316;
  
  public static final int action_bar_subtitle = 2131296317;
  
  public static final int action_bar_title = 2131296318;
  
  public static final int action_city = 2131296319;
  
  public static final int action_clean = 2131296320;
  
  public static final int action_container = 2131296321;
  
  public static final int action_context_bar = 2131296322;
  
  public static final int action_divider = 2131296323;
  
  public static final int action_home = 2131296324;
  
  public static final int action_image = 2131296325;
  
  public static final int action_list_trigger_button = 2131296326;
  
  public static final int action_menu_divider = 2131296327;
  
  public static final int action_menu_presenter = 2131296328;
  
  public static final int action_message = 2131296329;
  
  public static final int action_mode_bar = 2131296330;
  
  public static final int action_mode_bar_stub = 2131296331;
  
  public static final int action_mode_close_button = 2131296332;
  
  public static final int action_overflow = 2131296333;
  
  public static final int action_save = 2131296334;
  
  public static final int action_share = 2131296335;
  
  public static final int action_text = 2131296336;
  
  public static final int actions = 2131296337;
  
  public static final int actionsLayout = 2131296338;
  
  public static final int actions_page_indicator = 2131296339;
  
  public static final int activity_chooser_view_content = 2131296340;
  
  /**
   * Short general words such as add, all, always, auto, back and bottom share the same numbering
   * with the screen-specific names around them. Each is a separate constant with its own value;
   * none is an alias for another.
   */
  public static final int add = 2131296341;
  
  public static final int alertTitle = 2131296342;
  
  public static final int alignBounds = 2131296343;
  
  public static final int alignMargins = 2131296344;
  
  public static final int aligned = 2131296345;
  
  public static final int all = 2131296346;
  
  public static final int always = 2131296347;
  
  public static final int animateToEnd = 2131296348;
  
  public static final int animateToStart = 2131296349;
  
  public static final int appBarLayout = 2131296350;
  
  public static final int app_bar_layout = 2131296351;
  
  public static final int asConfigured = 2131296352;
  
  public static final int asvPhotos = 2131296353;
  
  public static final int async = 2131296354;
  
  public static final int audioRecord = 2131296355;
  
  public static final int authV2 = 2131296356;
  
  public static final int auto = 2131296357;
  
  public static final int autoComplete = 2131296358;
  
  public static final int autoCompleteToEnd = 2131296359;
  
  public static final int autoCompleteToStart = 2131296360;
  
  public static final int autoScrollViewPager = 2131296361;
  
  public static final int back = 2131296362;
  
  public static final int barrier = 2131296363;
  
  public static final int baseline = 2131296364;
  
  public static final int beginOnFirstDraw = 2131296365;
  
  public static final int beginning = 2131296366;
  
  public static final int blocking = 2131296367;
  
  public static final int bottom = 2131296368;
  
  public static final int bottomLine = 2131296369;
  
  public static final int bottom_divider_line = 2131296370;
  
  public static final int bottom_line = 2131296371;
  
  public static final int bounce = 2131296372;
  
  public static final int btnApply = 2131296373;
  
  public static final int btnCancel = 2131296374;
  
  public static final int btnCancelRefund = 2131296375;
  
  public static final int btnCheck = 2131296376;
  
  public static final int btnCheckOut = 2131296377;
  
  public static final int btnConfig = 2131296378;
  
  public static final int btnDelete = 2131296379;
  
  public static final int btnDeleteAll = 2131296380;
  
  public static final int btnDesign = 2131296381;
  
  public static final int btnLogin = 2131296382;
  
  public static final int btnOk = 2131296383;
  
  public static final int btnPayNow = 2131296384;
  
  public static final int btnPayOrder = 2131296385;
  
  public static final int btnPublish = 2131296386;
  
  public static final int btnRegister = 2131296387;
  
  public static final int btnSubmit = 2131296388;
  
  public static final int btnToHome = 2131296389;
  
  public static final int btnToOrderDetail = 2131296390;
  
  public static final int btn_cancel = 2131296391;
  
  public static final int btn_commit = 2131296392;
  
  public static final int btn_load_fail_reload = 2131296393;
  
  public static final int btn_retry = 2131296394;
  
  public static final int buttonAudioMessage = 2131296395;
  
  public static final int buttonPanel = 2131296396;
  
  public static final int buttonSend = 2131296397;
  
  public static final int buttonTextMessage = 2131296398;
  
  public static final int cache_measures = 2131296399;
  
  public static final int cameraView = 2131296400;
  
  public static final int cancel_action = 2131296401;
  
  public static final int cancel_button = 2131296402;
  
  public static final int capture_layout = 2131296403;
  
  public static final int cbAccountCancellation = 2131296404;
  
  public static final int cbAllChecked = 2131296405;
  
  public static final int cbPaymentAliPay = 2131296406;
  
  public static final int cbPaymentWeixin = 2131296407;
  
  public static final int cbSelected = 2131296408;
  
  public static final int cbUserAgreement = 2131296409;
  
  public static final int cb_original = 2131296410;
  
  public static final int center = 2131296411;
  
  public static final int centerCrop = 2131296412;
  
  public static final int centerInside = 2131296413;
  
  public static final int center_horizontal = 2131296414;
  
  public static final int center_vertical = 2131296415;
  
  public static final int cfl_after_sale_status = 2131296416;
  
  public static final int chain = 2131296417;
  
  public static final int chains = 2131296418;
  
  public static final int check = 2131296419;
  
  public static final int checkbox = 2131296420;
  
  public static final int checked = 2131296421;
  
  public static final int chip = 2131296422;
  
  public static final int chip1 = 2131296423;
  
  public static final int chip2 = 2131296424;
  
  public static final int chip3 = 2131296425;
  
  public static final int chip_group = 2131296426;
  
  public static final int chronometer = 2131296427;
  
  public static final int circleCrop = 2131296428;
  
  public static final int circleIndicator = 2131296429;
  
  public static final int clAddressInfo = 2131296430;
  
  public static final int clBindingPhone = 2131296431;
  
  public static final int clBindingWeixin = 2131296432;
  
  public static final int clBottomView = 2131296433;
  
  public static final int clContent = 2131296434;
  
  public static final int clNickName = 2131296435;
  
  public static final int clOrderLayout = 2131296436;
  
  public static final int clOrderStatus = 2131296437;
  
  public static final int clPhoneNumber = 2131296438;
  
  public static final int clRealNameAuthentication = 2131296439;
  
  public static final int clScrollBanner = 2131296440;
  
  public static final int clServiceOrderLayout = 2131296441;
  
  public static final int clToolbar = 2131296442;
  
  public static final int clTopView = 2131296443;
  
  public static final int clear_text = 2131296444;
  
  public static final int clip_horizontal = 2131296445;
  
  public static final int clip_vertical = 2131296446;
  
  public static final int collapseActionView = 2131296447;
  
  public static final int column = 2131296448;
  
  public static final int column_reverse = 2131296449;
  
  public static final int compatible = 2131296450;
  
  public static final int confirm_button = 2131296451;
  
  public static final int container = 2131296452;
  
  public static final int content = 2131296453;
  
  public static final int contentPanel = 2131296454;
  
  public static final int content_container = 2131296455;
  
  public static final int control_download_btn = 2131296456;
  
  public static final int controls_shadow = 2131296457;
  
  public static final int controls_wrapper = 2131296458;
  
  public static final int coordinator = 2131296459;
  
  /**
   * This is the lowercase twin of CoordinatorLayout, 196 positions later at 2131296460. The field
   * just before it, coordinator, differs again at 2131296459. The three names are easy to confuse
   * but have three different values.
   */
  public static final int coordinatorLayout = 2131296460;
  
  public static final int cos = 2131296461;
  
  public static final int csl_filter = 2131296462;
  
  public static final int csl_root = 2131296463;
  
  public static final int csl_search = 2131296464;
  
  public static final int ctilLoginPassword = 2131296465;
  
  public static final int ctilLoginVerificationCode = 2131296466;
  
  public static final int ctilRegisterPassword = 2131296467;
  
  public static final int ctilRegisterVerificationCode = 2131296468;
  
  public static final int ctilVerificationCodee = 2131296469;
  
  public static final int ctvBrand = 2131296470;
  
  public static final int ctvComprehensive = 2131296471;
  
  public static final int ctvSpecification = 2131296472;
  
  public static final int custom = 2131296473;
  
  public static final int customPanel = 2131296474;
  
  public static final int cut = 2131296475;
  
  public static final int cvBottom = 2131296476;
  
  public static final int date_picker_actions = 2131296477;
  
  public static final int day = 2131296478;
  
  public static final int dcv_message_list_fragment_robot_evaluator = 2131296479;
  
  public static final int decelerate = 2131296480;
  
  public static final int decelerateAndComplete = 2131296481;
  
  public static final int decor_content_parent = 2131296482;
  
  public static final int default_activity_button = 2131296483;
  
  public static final int deltaRelative = 2131296484;
  
  public static final int dependency_ordering = 2131296485;
  
  public static final int design_bottom_sheet = 2131296486;
  
  public static final int design_menu_item_action_area = 2131296487;
  
  public static final int design_menu_item_action_area_stub = 2131296488;
  
  public static final int design_menu_item_text = 2131296489;
  
  public static final int design_navigation_view = 2131296490;
  
  public static final int dialog_button = 2131296491;
  
  public static final int dimensions = 2131296492;
  
  public static final int direct = 2131296493;
  
  public static final int disableHome = 2131296494;
  
  public static final int disablePostScroll = 2131296495;
  
  public static final int disableScroll = 2131296496;
  
  public static final int downloadProgressBackground = 2131296497;
  
  public static final int downloadProgressForeground = 2131296498;
  
  public static final int downloadProgressText = 2131296499;
  
  public static final int dragDown = 2131296500;
  
  public static final int dragEnd = 2131296501;
  
  public static final int dragLeft = 2131296502;
  
  public static final int dragRight = 2131296503;
  
  public static final int dragStart = 2131296504;
  
  public static final int dragUp = 2131296505;
  
  public static final int dropdown_menu = 2131296506;
  
  public static final int easeIn = 2131296507;
  
  public static final int easeInOut = 2131296508;
  
  public static final int easeOut = 2131296509;
  
  public static final int editTextMessage = 2131296510;
  
  public static final int edit_query = 2131296511;
  
  public static final int edit_text = 2131296512;
  
  public static final int emoj_tab_view = 2131296513;
  
  public static final int emoj_tab_view_container = 2131296514;
  
  public static final int emojiLayout = 2131296515;
  
  public static final int emoji_button = 2131296516;
  
  public static final int emoticon_picker_view = 2131296517;
  
  public static final int emotion_icon_pager = 2131296518;
  
  public static final int empty = 2131296519;
  
  public static final int empty_view = 2131296520;
  
  public static final int end = 2131296521;
  
  public static final int end_padder = 2131296522;
  
  public static final int enterAlways = 2131296523;
  
  public static final int enterAlwaysCollapsed = 2131296524;
  
  public static final int error = 2131296525;
  
  public static final int etBudgetAmount = 2131296526;
  
  public static final int etBuildingNo = 2131296527;
  
  public static final int etHousingArea = 2131296528;
  
  public static final int etLocation = 2131296529;
  
  public static final int etLoginPassword = 2131296530;
  
  public static final int etLoginPhone = 2131296531;
  
  public static final int etLoginVerificationCode = 2131296532;
  
  public static final int etNewPassword = 2131296533;
  
  public static final int etPhoneNumber = 2131296534;
  
  public static final int etProblemDescription = 2131296535;
  
  public static final int etRefundReason = 2131296536;
  
  public static final int etRegisterPassword = 2131296537;
  
  public static final int etRegisterPhone = 2131296538;
  
  public static final int etRegisterVerificationCode = 2131296539;
  
  public static final int etSearch = 2131296540;
  
  public static final int etUserName = 2131296541;
  
  public static final int etUserPhone = 2131296542;
  
  public static final int etVerificationCode = 2131296543;
  
  public static final int etVillageName = 2131296544;
  
  public static final int etWriteReview = 2131296545;
  
  public static final int et_comment = 2131296546;
  
  public static final int et_number_center = 2131296547;
  
  public static final int exitUntilCollapsed = 2131296548;
  
  public static final int expand_activities_button = 2131296549;
  
  public static final int expanded_menu = 2131296550;
  
  public static final int fade = 2131296551;
  
  public static final int fill = 2131296552;
  
  public static final int fillCenter = 2131296553;
  
  public static final int fillEnd = 2131296554;
  
  public static final int fillStart = 2131296555;
  
  public static final int fill_horizontal = 2131296556;
  
  public static final int fill_vertical = 2131296557;
  
  public static final int filled = 2131296558;
  
  public static final int first_image = 2131296559;
  
  public static final int fitCenter = 2131296560;
  
  public static final int fitEnd = 2131296561;
  
  public static final int fitStart = 2131296562;
  
  public static final int fitToContents = 2131296563;
  
  public static final int fixed = 2131296564;
  
  public static final int flBrand = 2131296565;
  
  public static final int flCartView = 2131296566;
  
  public static final int flComprehensive = 2131296567;
  
  public static final int flContactInformation = 2131296568;
  
  public static final int flImages = 2131296569;
  
  public static final int flLoginPassword = 2131296570;
  
  public static final int flNavOneKeyDecoration = 2131296571;
  
  public static final int flOneKeyRenovation = 2131296572;
  
  public static final int flPriceSort = 2131296573;
  
  public static final int flSpecification = 2131296574;
  
  public static final int flUploadCertificate = 2131296575;
  
  public static final int fl_conent = 2131296576;
  
  public static final int fl_frame_content = 2131296577;
  
  public static final int fl_frame_title = 2131296578;
  
  public static final int fl_more = 2131296579;
  
  public static final int fl_photo_capture_parent = 2131296580;
  
  public static final int fl_root_view = 2131296581;
  
  public static final int fl_search = 2131296582;
  
  public static final int flex_end = 2131296583;
  
  public static final int flex_start = 2131296584;
  
  public static final int flip = 2131296585;
  
  public static final int floating = 2131296586;
  
  public static final int folder_list = 2131296587;
  
  public static final int forever = 2131296588;
  
  public static final int fragment_container_view_tag = 2131296589;
  
  public static final int front = 2131296590;
  
  public static final int ghost_view = 2131296591;
  
  public static final int ghost_view_holder = 2131296592;
  
  public static final int glide_custom_view_target_tag = 2131296593;
  
  public static final int gone = 2131296594;
  
  public static final int graph = 2131296595;
  
  public static final int graph_wrap = 2131296596;
  
  public static final int group_divider = 2131296597;
  
  public static final int grouping = 2131296598;
  
  public static final int groups = 2131296599;
  
  public static final int guide_line_bottom = 2131296600;
  
  public static final int guide_line_check = 2131296601;
  
  public static final int guide_line_end = 2131296602;
  
  public static final int guide_line_right = 2131296603;
  
  public static final int guide_line_start = 2131296604;
  
  public static final int guide_line_top = 2131296605;
  
  public static final int h5pay = 2131296606;
  
  public static final int hideable = 2131296607;
  
  public static final int home = 2131296608;
  
  public static final int homeAsUp = 2131296609;
  
  public static final int honorRequest = 2131296610;
  
  public static final int horizontal = 2131296611;
  
  public static final int hour = 2131296612;
  
  public static final int house_no = 2131296613;
  
  public static final int hsl_guarantee = 2131296614;
  
  public static final int hsl_teams = 2131296615;
  
  public static final int ib_delete = 2131296616;
  
  public static final int icon = 2131296617;
  
  public static final int icon_group = 2131296618;
  
  /**
   * The prefix id_ carries no special meaning in the ordering. id_recycler sorts between
   * icon_group and ifRoom by character code, like any other name, and so takes 2131296619.
   */
  public static final int id_recycler = 2131296619;
  
  public static final int ifRoom = 2131296620;
  
  public static final int ignore = 2131296621;
  
  public static final int ignoreRequest = 2131296622;
  
  public static final int ilCityIndexAbleLayout = 2131296623;
  
  public static final int image = 2131296624;
  
  public static final int imageView = 2131296625;
  
  public static final int imageViewPreview = 2131296626;
  
  public static final int image_flash = 2131296627;
  
  public static final int image_preview = 2131296628;
  
  public static final int image_switch = 2131296629;
  
  public static final int image_view = 2131296630;
  
  public static final int image_view_crop = 2131296631;
  
  public static final int image_view_logo = 2131296632;
  
  public static final int image_view_state_aspect_ratio = 2131296633;
  
  public static final int image_view_state_rotate = 2131296634;
  
  public static final int image_view_state_scale = 2131296635;
  
  public static final int imgEmoji = 2131296636;
  
  public static final int info = 2131296637;
  
  public static final int inputDisabled = 2131296638;
  
  public static final int inputEnabled = 2131296639;
  
  public static final int invisible = 2131296640;
  
  public static final int italic = 2131296641;
  
  public static final int item_touch_helper_previous_elevation = 2131296642;
  
  public static final int ivAddImage = 2131296643;
  
  public static final int ivAddressIcon = 2131296644;
  
  public static final int ivArrow = 2131296645;
  
  public static final int ivArrowRight = 2131296646;
  
  public static final int ivAvatar = 2131296647;
  
  public static final int ivCartView = 2131296648;
  
  public static final int ivClean = 2131296649;
  
  public static final int ivCleanHistory = 2131296650;
  
  public static final int ivClose = 2131296651;
  
  public static final int ivDelete = 2131296652;
  
  public static final int ivEditAddress = 2131296653;
  
  public static final int ivEmptyImage = 2131296654;
  
  public static final int ivIcon = 2131296655;
  
  public static final int ivImage = 2131296656;
  
  public static final int ivNavClose = 2131296657;
  
  public static final int ivOrderPic = 2131296658;
  
  public static final int ivOrderStatus = 2131296659;
  
  public static final int ivPayStatus = 2131296660;
  
  public static final int ivPaymentAliPay = 2131296661;
  
  public static final int ivPaymentWeixin = 2131296662;
  
  public static final int ivPicture = 2131296663;
  
  public static final int ivPlay = 2131296664;
  
  public static final int ivProductImage = 2131296665;
  
  public static final int ivRight = 2131296666;
  
  public static final int ivSettings = 2131296667;
  
  public static final int ivShipDot = 2131296668;
  
  public static final int ivShipIcon = 2131296669;
  
  public static final int ivStoreIcon = 2131296670;
  
  public static final int ivTiangle = 2131296671;
  
  public static final int ivVersionImage = 2131296672;
  
  public static final int ivWarning = 2131296673;
  
  public static final int ivWeixin = 2131296674;
  
  public static final int iv_auto_complete = 2131296675;
  
  public static final int iv_avatar = 2131296676;
  
  public static final int iv_back = 2131296677;
  
  public static final int iv_bg = 2131296678;
  
  public static final int iv_close = 2131296679;
  
  public static final int iv_del = 2131296680;
  
  public static final int iv_dot = 2131296681;
  
  public static final int iv_empty = 2131296682;
  
  public static final int iv_history = 2131296683;
  
  public static final int iv_image = 2131296684;
  
  public static final int iv_logo = 2131296685;
  
  public static final int iv_message_item_rich_pic = 2131296686;
  
  public static final int iv_number_left = 2131296687;
  
  public static final int iv_number_right = 2131296688;
  
  public static final int iv_order_pic = 2131296689;
  
  public static final int iv_photo = 2131296690;
  
  public static final int iv_pic = 2131296691;
  
  public static final int iv_play = 2131296692;
  
  public static final int iv_product_image = 2131296693;
  
  public static final int iv_selected = 2131296694;
  
  public static final int iv_stop_download = 2131296695;
  
  public static final int iv_video = 2131296696;
  
  public static final int iv_ysf_message_product_template = 2131296697;
  
  public static final int jumpToEnd = 2131296698;
  
  public static final int jumpToStart = 2131296699;
  
  public static final int labeled = 2131296700;
  
  public static final int largeLabel = 2131296701;
  
  public static final int layout = 2131296702;
  
  public static final int layoutDownload = 2131296703;
  
  public static final int layout_aspect_ratio = 2131296704;
  
  public static final int layout_bottom = 2131296705;
  
  public static final int layout_failure = 2131296706;
  
  public static final int layout_left = 2131296707;
  
  public static final int layout_loading = 2131296708;
  
  public static final int layout_nothing = 2131296709;
  
  public static final int layout_right = 2131296710;
  
  public static final int layout_rotate_wheel = 2131296711;
  
  public static final int layout_scale_wheel = 2131296712;
  
  public static final int layout_scr_bottom = 2131296713;
  
  public static final int layout_top = 2131296714;
  
  public static final int lblVideoFileInfo = 2131296715;
  
  public static final int lblVideoTimes = 2131296716;
  
  public static final int left = 2131296717;
  
  public static final int leftTop = 2131296718;
  
  public static final int left_back = 2131296719;
  
  public static final int line = 2131296720;
  
  public static final int line1 = 2131296721;
  
  public static final int line3 = 2131296722;
  
  public static final int linear = 2131296723;
  
  public static final int listMode = 2131296724;
  
  public static final int list_item = 2131296725;
  
  public static final int llBottomButton = 2131296726;
  
  public static final int llBottomLine = 2131296727;
  
  public static final int llBottomView = 2131296728;
  
  public static final int llCertificates = 2131296729;
  
  public static final int llChangeAvatar = 2131296730;
  
  public static final int llClearCache = 2131296731;
  
  public static final int llDesignImage = 2131296732;
  
  public static final int llDesignImages = 2131296733;
  
  public static final int llDivider = 2131296734;
  
  public static final int llFavorites = 2131296735;
  
  public static final int llFavoritesAndFollow = 2131296736;
  
  public static final int llFollowers = 2131296737;
  
  public static final int llMessageContent = 2131296738;
  
  public static final int llNickName = 2131296739;
  
  public static final int llOperationBtn = 2131296740;
  
  public static final int llPayment = 2131296741;
  
  public static final int llProjectImage = 2131296742;
  
  public static final int llRightMenu = 2131296743;
  
  public static final int llShareWechatFriend = 2131296744;
  
  public static final int llShareWechatMoments = 2131296745;
  
  public static final int llShipInfo = 2131296746;
  
  public static final int llShowChannels = 2131296747;
  
  public static final int llTopView = 2131296748;
  
  public static final int llUserAgreement = 2131296749;
  
  public static final int ll_banner_list = 2131296750;
  
  public static final int ll_bottom = 2131296751;
  
  public static final int ll_content = 2131296752;
  
  public static final int ll_emoji_layout_bottom_parent = 2131296753;
  
  public static final int ll_guarantee = 2131296754;
  
  public static final int ll_load_empty_parent = 2131296755;
  
  public static final int ll_load_fail_parent = 2131296756;
  
  public static final int ll_message_fragment_ad = 2131296757;
  
  public static final int ll_message_item_detail_parent = 2131296758;
  
  public static final int ll_nim_message_item_text_parent = 2131296759;
  
  public static final int ll_order_bottom = 2131296760;
  
  public static final int ll_root = 2131296761;
  
  public static final int ll_teams = 2131296762;
  
  public static final int ll_ysf_message_product_top_parent = 2131296763;
  
  public static final int load_more_load_complete_view = 2131296764;
  
  public static final int load_more_load_end_view = 2131296765;
  
  public static final int load_more_load_fail_view = 2131296766;
  
  public static final int load_more_loading_view = 2131296767;
  
  public static final int loading = 2131296768;
  
  public static final int loadingStateFrameLayout = 2131296769;
  
  public static final int loadingStateProgressBar = 2131296770;
  
  public static final int loading_layout = 2131296771;
  
  public static final int loading_progress = 2131296772;
  
  public static final int loading_text = 2131296773;
  
  public static final int locale = 2131296774;
  
  public static final int longImg = 2131296775;
  
  public static final int mail_view_content_layout = 2131296776;
  
  public static final int masked = 2131296777;
  
  public static final int media_actions = 2131296778;
  
  public static final int menuMultiStateView = 2131296779;
  
  public static final int menu_crop = 2131296780;
  
  public static final int menu_loader = 2131296781;
  
  public static final int message = 2131296782;
  
  public static final int messageActivityBottomLayout = 2131296783;
  
  public static final int messageActivityLayout = 2131296784;
  
  public static final int messageListView = 2131296785;
  
  public static final int message_activity_background = 2131296786;
  
  public static final int message_activity_list_view_container = 2131296787;
  
  public static final int message_fragment_container = 2131296788;
  
  public static final int message_item_audio_container = 2131296789;
  
  public static final int message_item_audio_duration = 2131296790;
  
  public static final int message_item_audio_playing_animation = 2131296791;
  
  public static final int message_item_audio_unread_indicator = 2131296792;
  
  public static final int message_item_file_icon_image = 2131296793;
  
  public static final int message_item_file_name_label = 2131296794;
  
  public static final int message_item_file_status_label = 2131296795;
  
  public static final int message_item_rich_gif = 2131296796;
  
  public static final int message_item_thumb_cover = 2131296797;
  
  public static final int message_item_thumb_progress_bar = 2131296798;
  
  public static final int message_item_thumb_progress_cover = 2131296799;
  
  public static final int message_item_thumb_progress_text = 2131296800;
  
  public static final int message_item_thumb_thumbnail = 2131296801;
  
  public static final int message_item_unsupport_container = 2131296802;
  
  public static final int message_item_unsupport_desc = 2131296803;
  
  public static final int message_item_unsupport_image = 2131296804;
  
  public static final int message_item_unsupport_title = 2131296805;
  
  public static final int message_item_video_play = 2131296806;
  
  public static final int message_tips_label = 2131296807;
  
  public static final int middle = 2131296808;
  
  public static final int min = 2131296809;
  
  public static final int mini = 2131296810;
  
  public static final int mixed = 2131296811;
  
  public static final int month = 2131296812;
  
  public static final int month_grid = 2131296813;
  
  public static final int month_navigation_bar = 2131296814;
  
  public static final int month_navigation_fragment_toggle = 2131296815;
  
  public static final int month_navigation_next = 2131296816;
  
  public static final int month_navigation_previous = 2131296817;
  
  public static final int month_title = 2131296818;
  
  public static final int motion_base = 2131296819;
  
  public static final int msl_empty_view = 2131296820;
  
  public static final int msl_empty_view_tv = 2131296821;
  
  public static final int mtrl_calendar_day_selector_frame = 2131296822;
  
  public static final int mtrl_calendar_days_of_week = 2131296823;
  
  public static final int mtrl_calendar_frame = 2131296824;
  
  public static final int mtrl_calendar_main_pane = 2131296825;
  
  public static final int mtrl_calendar_months = 2131296826;
  
  public static final int mtrl_calendar_selection_frame = 2131296827;
  
  public static final int mtrl_calendar_text_input_frame = 2131296828;
  
  public static final int mtrl_calendar_year_selector_frame = 2131296829;
  
  public static final int mtrl_card_checked_layer_id = 2131296830;
  
  public static final int mtrl_child_content_container = 2131296831;
  
  public static final int mtrl_internal_children_alpha_tag = 2131296832;
  
  public static final int mtrl_motion_snapshot_view = 2131296833;
  
  public static final int mtrl_picker_fullscreen = 2131296834;
  
  public static final int mtrl_picker_header = 2131296835;
  
  public static final int mtrl_picker_header_selection_text = 2131296836;
  
  public static final int mtrl_picker_header_title_and_selection = 2131296837;
  
  public static final int mtrl_picker_header_toggle = 2131296838;
  
  public static final int mtrl_picker_text_input_date = 2131296839;
  
  public static final int mtrl_picker_text_input_range_end = 2131296840;
  
  public static final int mtrl_picker_text_input_range_start = 2131296841;
  
  public static final int mtrl_picker_title_text = 2131296842;
  
  public static final int multiStateView = 2131296843;
  
  public static final int multi_state_view = 2131296844;
  
  public static final int multiply = 2131296845;
  
  public static final int musicSeekBar = 2131296846;
  
  public static final int navigation_header_container = 2131296847;
  
  public static final int never = 2131296848;
  
  public static final int new_message_tip_layout = 2131296849;
  
  public static final int new_message_tip_text_view = 2131296850;
  
  public static final int nim_message_emoticon_container = 2131296851;
  
  public static final int nim_message_item_text_body = 2131296852;
  
  public static final int noNetwork = 2131296853;
  
  public static final int noScroll = 2131296854;
  
  public static final int none = 2131296855;
  
  public static final int normal = 2131296856;
  
  public static final int notification_background = 2131296857;
  
  public static final int notification_main_column = 2131296858;
  
  public static final int notification_main_column_container = 2131296859;
  
  public static final int nowrap = 2131296860;
  
  public static final int numberSelectView = 2131296861;
  
  public static final int off = 2131296862;
  
  public static final int on = 2131296863;
  
  public static final int one = 2131296864;
  
  public static final int options1 = 2131296865;
  
  public static final int options2 = 2131296866;
  
  public static final int options3 = 2131296867;
  
  public static final int optionspicker = 2131296868;
  
  public static final int outline = 2131296869;
  
  public static final int outmost_container = 2131296870;
  
  public static final int packed = 2131296871;
  
  public static final int parallax = 2131296872;
  
  public static final int parent = 2131296873;
  
  public static final int parentPanel = 2131296874;
  
  public static final int parentRelative = 2131296875;
  
  public static final int parent_matrix = 2131296876;
  
  public static final int password_toggle = 2131296877;
  
  public static final int path = 2131296878;
  
  public static final int pathRelative = 2131296879;
  
  public static final int payV2 = 2131296880;
  
  public static final int peekHeight = 2131296881;
  
  public static final int percent = 2131296882;
  
  public static final int performance = 2131296883;
  
  public static final int pic = 2131296884;
  
  public static final int picker_album_fragment = 2131296885;
  
  public static final int picker_bottombar = 2131296886;
  
  public static final int picker_bottombar_preview = 2131296887;
  
  public static final int picker_bottombar_select = 2131296888;
  
  public static final int picker_image_folder_listView = 2131296889;
  
  public static final int picker_image_folder_loading = 2131296890;
  
  public static final int picker_image_folder_loading_empty = 2131296891;
  
  public static final int picker_image_folder_loading_tips = 2131296892;
  
  public static final int picker_image_preview_operator_bar = 2131296893;
  
  public static final int picker_image_preview_orignal_image = 2131296894;
  
  public static final int picker_image_preview_orignal_image_tip = 2131296895;
  
  public static final int picker_image_preview_photos_select = 2131296896;
  
  public static final int picker_image_preview_root = 2131296897;
  
  public static final int picker_image_preview_send = 2131296898;
  
  public static final int picker_image_preview_viewpager = 2131296899;
  
  public static final int picker_images_gridview = 2131296900;
  
  public static final int picker_photo_grid_item_img = 2131296901;
  
  public static final int picker_photo_grid_item_select = 2131296902;
  
  public static final int picker_photo_grid_item_select_hotpot = 2131296903;
  
  public static final int picker_photofolder_cover = 2131296904;
  
  public static final int picker_photofolder_info = 2131296905;
  
  public static final int picker_photofolder_num = 2131296906;
  
  public static final int picker_photos_fragment = 2131296907;
  
  public static final int pictureLeftBack = 2131296908;
  
  public static final int picture_id_preview = 2131296909;
  
  public static final int picture_recycler = 2131296910;
  
  public static final int picture_right = 2131296911;
  
  public static final int picture_title = 2131296912;
  
  public static final int picture_tv_cancel = 2131296913;
  
  public static final int picture_tv_ok = 2131296914;
  
  public static final int picture_tv_photo = 2131296915;
  
  public static final int picture_tv_video = 2131296916;
  
  public static final int pin = 2131296917;
  
  public static final int play_audio_mode_tips_bar = 2131296918;
  
  public static final int play_audio_mode_tips_indicator = 2131296919;
  
  public static final int play_audio_mode_tips_label = 2131296920;
  
  public static final int position = 2131296921;
  
  public static final int postLayout = 2131296922;
  
  public static final int preview_image = 2131296923;
  
  public static final int preview_pager = 2131296924;
  
  public static final int progressBar = 2131296925;
  
  public static final int progress_circular = 2131296926;
  
  public static final int progress_horizontal = 2131296927;
  
  public static final int qsGoodsNumber = 2131296928;
  
  public static final int qsNumber = 2131296929;
  
  public static final int rHardcover = 2131296930;
  
  public static final int radio = 2131296931;
  
  public static final int ratio = 2131296932;
  
  public static final int rbAnonymous = 2131296933;
  
  public static final int rbChecked = 2131296934;
  
  public static final int rbDesignScore = 2131296935;
  
  public static final int rbLuxury = 2131296936;
  
  public static final int rbRenovationType = 2131296937;
  
  public static final int rbSimpleRental = 2131296938;
  
  public static final int record_btn = 2131296939;
  
  public static final int record_times = 2131296940;
  
  public static final int recording_id = 2131296941;
  
  public static final int rectangles = 2131296942;
  
  /**
   * recyclerView (2131296943) and recycler_view (2131296944) sit next to each other because V (86)
   * sorts before _ (95). They are separate constants, so code that looks up one of them will not
   * match the other.
   */
  public static final int recyclerView = 2131296943;
  
  public static final int recycler_view = 2131296944;
  
  /**
   * recycler_view_item_id follows recycler_view at 2131296945, since a name that extends another
   * sorts right after it. The same rule puts recycler_view directly after recyclerView's shorter
   * common stem.
   */
  public static final int recycler_view_item_id = 2131296945;
  
  public static final int refresh_loading_indicator = 2131296946;
  
  public static final int reverseSawtooth = 2131296947;
  
  public static final int rgBottom = 2131296948;
  
  public static final int right = 2131296949;
  
  public static final int rightBottom = 2131296950;
  
  public static final int rightCenter = 2131296951;
  
  public static final int rightTop = 2131296952;
  
  public static final int right_icon = 2131296953;
  
  public static final int right_side = 2131296954;
  
  public static final int rlAlbum = 2131296955;
  
  public static final int rlSeekBar = 2131296956;
  
  public static final int rlSur = 2131296957;
  
  public static final int rl_content = 2131296958;
  
  public static final int root = 2131296959;
  
  public static final int rootView = 2131296960;
  
  public static final int rootViewBg = 2131296961;
  
  public static final int root_container_id = 2131296962;
  
  public static final int rotate_scroll_wheel = 2131296963;
  
  public static final int rounded = 2131296964;
  
  public static final int row = 2131296965;
  
  public static final int row_index_key = 2131296966;
  
  public static final int row_reverse = 2131296967;
  
  public static final int rvAttributeValues = 2131296968;
  
  public static final int rvAttributes = 2131296969;
  
  public static final int rvBanners = 2131296970;
  
  public static final int rvDesignTag = 2131296971;
  
  public static final int rvHistory = 2131296972;
  
  public static final int rvHotCity = 2131296973;
  
  public static final int rvItemList = 2131296974;
  
  public static final int rvOrderProducts = 2131296975;
  
  public static final int rvProducts = 2131296976;
  
  public static final int rvSearchTips = 2131296977;
  
  public static final int rv_comment = 2131296978;
  
  public static final int rv_gallery = 2131296979;
  
  public static final int rv_pic = 2131296980;
  
  public static final int rv_topbar = 2131296981;
  
  public static final int save_non_transition_alpha = 2131296982;
  
  public static final int save_overlay_view = 2131296983;
  
  public static final int sawtooth = 2131296984;
  
  public static final int scale = 2131296985;
  
  public static final int scale_scroll_wheel = 2131296986;
  
  public static final int screen = 2131296987;
  
  public static final int screen_lock_layout = 2131296988;
  
  public static final int scroll = 2131296989;
  
  public static final int scrollIndicatorDown = 2131296990;
  
  public static final int scrollIndicatorUp = 2131296991;
  
  public static final int scrollView = 2131296992;
  
  public static final int scroll_view = 2131296993;
  
  public static final int scrollable = 2131296994;
  
  public static final int search_badge = 2131296995;
  
  public static final int search_bar = 2131296996;
  
  public static final int search_button = 2131296997;
  
  public static final int search_close_btn = 2131296998;
  
  public static final int search_edit_frame = 2131296999;
  
  public static final int search_go_btn = 2131297000;
  
  public static final int search_mag_icon = 2131297001;
  
  public static final int search_plate = 2131297002;
  
  public static final int search_src_text = 2131297003;
  
  public static final int search_voice_btn = 2131297004;
  
  public static final int second = 2131297005;
  
  public static final int select_bar_layout = 2131297006;
  
  public static final int select_dialog_listview = 2131297007;
  
  public static final int selected = 2131297008;
  
  public static final int send_message_button = 2131297009;
  
  public static final int shortcut = 2131297010;
  
  public static final int showCustom = 2131297011;
  
  public static final int showHome = 2131297012;
  
  public static final int showTitle = 2131297013;
  
  public static final int sin = 2131297014;
  
  public static final int skipCollapsed = 2131297015;
  
  public static final int slide = 2131297016;
  
  public static final int slope_view_pager = 2131297017;
  
  public static final int smallLabel = 2131297018;
  
  public static final int snackbar_action = 2131297019;
  
  public static final int snackbar_text = 2131297020;
  
  public static final int snap = 2131297021;
  
  public static final int snapMargins = 2131297022;
  
  public static final int space_around = 2131297023;
  
  public static final int space_between = 2131297024;
  
  public static final int space_evenly = 2131297025;
  
  public static final int spacer = 2131297026;
  
  public static final int spline = 2131297027;
  
  public static final int split_action_bar = 2131297028;
  
  public static final int spread = 2131297029;
  
  public static final int spread_inside = 2131297030;
  
  public static final int square = 2131297031;
  
  public static final int src_atop = 2131297032;
  
  public static final int src_in = 2131297033;
  
  public static final int src_over = 2131297034;
  
  public static final int standard = 2131297035;
  
  public static final int start = 2131297036;
  
  public static final int startHorizontal = 2131297037;
  
  public static final int startVertical = 2131297038;
  
  public static final int state_aspect_ratio = 2131297039;
  
  public static final int state_rotate = 2131297040;
  
  public static final int state_scale = 2131297041;
  
  public static final int staticLayout = 2131297042;
  
  public static final int staticPostLayout = 2131297043;
  
  public static final int status_bar_latest_event_content = 2131297044;
  
  public static final int sticker_desc_label = 2131297045;
  
  public static final int sticker_thumb_image = 2131297046;
  
  public static final int stop = 2131297047;
  
  public static final int stretch = 2131297048;
  
  public static final int submenuarrow = 2131297049;
  
  public static final int submit_area = 2131297050;
  
  public static final int swipeRefreshLayout = 2131297051;
  
  public static final int swipe_menu_layout = 2131297052;
  
  public static final int swipe_refresh_layout = 2131297053;
  
  public static final int switchDefaultAddress = 2131297054;
  
  public static final int switchLayout = 2131297055;
  
  public static final int switch_cameras = 2131297056;
  
  public static final int tabLayout = 2131297057;
  
  public static final int tabMode = 2131297058;
  
  public static final int tab_layout = 2131297059;
  
  public static final int tag_accessibility_actions = 2131297060;
  
  public static final int tag_accessibility_clickable_spans = 2131297061;
  
  public static final int tag_accessibility_heading = 2131297062;
  
  public static final int tag_accessibility_pane_title = 2131297063;
  
  public static final int tag_multi_state_view = 2131297064;
  
  public static final int tag_screen_reader_focusable = 2131297065;
  
  public static final int tag_transition_group = 2131297066;
  
  public static final int tag_unhandled_key_event_manager = 2131297067;
  
  public static final int tag_unhandled_key_listeners = 2131297068;
  
  public static final int test_checkbox_android_button_tint = 2131297069;
  
  public static final int test_checkbox_app_button_tint = 2131297070;
  
  public static final int test_radiobutton_android_button_tint = 2131297071;
  
  public static final int test_radiobutton_app_button_tint = 2131297072;
  
  public static final int text = 2131297073;
  
  public static final int text2 = 2131297074;
  
  public static final int textEnd = 2131297075;
  
  public static final int textMessageLayout = 2131297076;
  
  public static final int textSpacerNoButtons = 2131297077;
  
  public static final int textSpacerNoTitle = 2131297078;
  
  public static final int textStart = 2131297079;
  
  public static final int textView = 2131297080;
  
  public static final int text_input_end_icon = 2131297081;
  
  public static final int text_input_start_icon = 2131297082;
  
  public static final int text_view_crop = 2131297083;
  
  public static final int text_view_rotate = 2131297084;
  
  public static final int text_view_scale = 2131297085;
  
  public static final int textinput_counter = 2131297086;
  
  public static final int textinput_error = 2131297087;
  
  public static final int textinput_helper_text = 2131297088;
  
  public static final int textinput_placeholder = 2131297089;
  
  public static final int textinput_prefix_text = 2131297090;
  
  public static final int textinput_suffix_text = 2131297091;
  
  public static final int three = 2131297092;
  
  public static final int tilLoginEmail = 2131297093;
  
  public static final int tilNewPassword = 2131297094;
  
  public static final int tilRegisterPhone = 2131297095;
  
  public static final int tilUserPhone = 2131297096;
  
  public static final int time = 2131297097;
  
  public static final int timepicker = 2131297098;
  
  public static final int title = 2131297099;
  
  public static final int titleBar = 2131297100;
  
  public static final int titleDividerNoCustom = 2131297101;
  
  public static final int title_template = 2131297102;
  
  public static final int toggle = 2131297103;
  
  public static final int toolbar = 2131297104;
  
  public static final int toolbar_title = 2131297105;
  
  public static final int top = 2131297106;
  
  public static final int topPanel = 2131297107;
  
  public static final int top_bar = 2131297108;
  
  public static final int top_divider_line = 2131297109;
  
  public static final int top_line = 2131297110;
  
  public static final int top_line1 = 2131297111;
  
  public static final int touch_iv = 2131297112;
  
  public static final int touch_outside = 2131297113;
  
  public static final int transitionToEnd = 2131297114;
  
  public static final int transitionToStart = 2131297115;
  
  public static final int transition_current_scene = 2131297116;
  
  public static final int transition_layout_save = 2131297117;
  
  public static final int transition_position = 2131297118;
  
  public static final int transition_scene_layoutid_cache = 2131297119;
  
  public static final int transition_transform = 2131297120;
  
  public static final int triangle = 2131297121;
  
  public static final int tvAbout51 = 2131297122;
  
  public static final int tvAccountCancellation = 2131297123;
  
  public static final int tvAddAddress = 2131297124;
  
  public static final int tvAddToCart = 2131297125;
  
  public static final int tvAddressInfo = 2131297126;
  
  public static final int tvAddressLabel = 2131297127;
  
  public static final int tvAfterSaleStatus = 2131297128;
  
  public static final int tvAllOrderLabel = 2131297129;
  
  public static final int tvAllServiceOrderLabel = 2131297130;
  
  public static final int tvAreaUnit = 2131297131;
  
  public static final int tvAttributeName = 2131297132;
  
  public static final int tvAttributeValue = 2131297133;
  
  public static final int tvBindingPhone = 2131297134;
  
  public static final int tvBindingWeixin = 2131297135;
  
  public static final int tvBrandsValue = 2131297136;
  
  public static final int tvBudgetLabel = 2131297137;
  
  public static final int tvBudgetUnit = 2131297138;
  
  public static final int tvBuildingNo = 2131297139;
  
  public static final int tvBuyNow = 2131297140;
  
  public static final int tvBuyYourself = 2131297141;
  
  public static final int tvCacheSize = 2131297142;
  
  public static final int tvCamera = 2131297143;
  
  public static final int tvCancel = 2131297144;
  
  public static final int tvCancelRefund = 2131297145;
  
  public static final int tvCartEdit = 2131297146;
  
  public static final int tvCartView = 2131297147;
  
  public static final int tvChangeAvatar = 2131297148;
  
  public static final int tvChangePassword = 2131297149;
  
  public static final int tvCheck = 2131297150;
  
  public static final int tvClearCache = 2131297151;
  
  public static final int tvClose = 2131297152;
  
  public static final int tvConfirm = 2131297153;
  
  public static final int tvConfirmReceipt = 2131297154;
  
  public static final int tvConform = 2131297155;
  
  public static final int tvConsignee = 2131297156;
  
  public static final int tvConsigneeLabel = 2131297157;
  
  public static final int tvContact = 2131297158;
  
  public static final int tvContactInformation = 2131297159;
  
  public static final int tvContent = 2131297160;
  
  public static final int tvCustomerService = 2131297161;
  
  public static final int tvDateTime = 2131297162;
  
  public static final int tvDefaultAddress = 2131297163;
  
  public static final int tvDeliveryTime = 2131297164;
  
  public static final int tvDeliveryTimeLabel = 2131297165;
  
  public static final int tvDesc = 2131297166;
  
  public static final int tvDesignOrderLabel = 2131297167;
  
  public static final int tvDesignOrderNumber = 2131297168;
  
  public static final int tvDesignPrice = 2131297169;
  
  public static final int tvDesignReviewLabel = 2131297170;
  
  public static final int tvDesignReviewNumber = 2131297171;
  
  public static final int tvDesignScore = 2131297172;
  
  public static final int tvDesignTitle = 2131297173;
  
  public static final int tvDone = 2131297174;
  
  public static final int tvErrorContent = 2131297175;
  
  public static final int tvFavorites = 2131297176;
  
  public static final int tvFavoritesCount = 2131297177;
  
  public static final int tvFollower = 2131297178;
  
  public static final int tvFollowers = 2131297179;
  
  public static final int tvFollowersCount = 2131297180;
  
  public static final int tvForgetPassword = 2131297181;
  
  public static final int tvFreeShipTips = 2131297182;
  
  public static final int tvGoodsInvalid = 2131297183;
  
  public static final int tvGraphicContent = 2131297184;
  
  public static final int tvGraphicTitle = 2131297185;
  
  public static final int tvHaveDesign = 2131297186;
  
  public static final int tvHelpAndFeedback = 2131297187;
  
  public static final int tvHistoryLabel = 2131297188;
  
  public static final int tvHousingArea = 2131297189;
  
  public static final int tvKitchenAndBathroom = 2131297190;
  
  public static final int tvLocation = 2131297191;
  
  public static final int tvLogOut = 2131297192;
  
  public static final int tvLogin = 2131297193;
  
  public static final int tvMessage = 2131297194;
  
  public static final int tvMessageContent = 2131297195;
  
  public static final int tvMessageCount = 2131297196;
  
  public static final int tvMessageTime = 2131297197;
  
  public static final int tvMessageTitle = 2131297198;
  
  public static final int tvMyLoveHome = 2131297199;
  
  public static final int tvMyOrderLabel = 2131297200;
  
  public static final int tvMyServiceOrderLabel = 2131297201;
  
  public static final int tvName = 2131297202;
  
  public static final int tvNavAccount = 2131297203;
  
  public static final int tvNavHome = 2131297204;
  
  public static final int tvNavMarket = 2131297205;
  
  public static final int tvNavMessages = 2131297206;
  
  public static final int tvNeedDesign = 2131297207;
  
  public static final int tvNewHouse = 2131297208;
  
  public static final int tvNickName = 2131297209;
  
  public static final int tvNotice = 2131297210;
  
  public static final int tvOldHouse = 2131297211;
  
  public static final int tvOneKey = 2131297212;
  
  public static final int tvOnlineService = 2131297213;
  
  public static final int tvOrderCreateTime = 2131297214;
  
  public static final int tvOrderCreateTimeLabel = 2131297215;
  
  public static final int tvOrderInfoLabel = 2131297216;
  
  public static final int tvOrderNo = 2131297217;
  
  public static final int tvOrderNum = 2131297218;
  
  public static final int tvOrderOperator = 2131297219;
  
  public static final int tvOrderPrice = 2131297220;
  
  public static final int tvOrderServiceIng = 2131297221;
  
  public static final int tvOrderSn = 2131297222;
  
  public static final int tvOrderSnLabel = 2131297223;
  
  public static final int tvOrderStatus = 2131297224;
  
  public static final int tvOrderTime = 2131297225;
  
  public static final int tvOrderTimeLabel = 2131297226;
  
  public static final int tvOrderTitle = 2131297227;
  
  public static final int tvOrderTotal = 2131297228;
  
  public static final int tvOrderTotalAmount = 2131297229;
  
  public static final int tvOtherRenovation = 2131297230;
  
  public static final int tvPageIndicator = 2131297231;
  
  public static final int tvPaintRenewal = 2131297232;
  
  public static final int tvPayOrder = 2131297233;
  
  public static final int tvPayStatus = 2131297234;
  
  public static final int tvPaymentLabel = 2131297235;
  
  public static final int tvPaymentName = 2131297236;
  
  public static final int tvPaymentNameAliPay = 2131297237;
  
  public static final int tvPhoneNumber = 2131297238;
  
  public static final int tvPhoneNumberLabel = 2131297239;
  
  public static final int tvPhoto = 2131297240;
  
  public static final int tvPoint = 2131297241;
  
  public static final int tvPointLabel = 2131297242;
  
  public static final int tvPriceSort = 2131297243;
  
  public static final int tvPrivacyPolicy = 2131297244;
  
  public static final int tvProblemDescription = 2131297245;
  
  public static final int tvProductAmount = 2131297246;
  
  public static final int tvProductAmountLabel = 2131297247;
  
  public static final int tvProductAttr = 2131297248;
  
  public static final int tvProductNumber = 2131297249;
  
  public static final int tvProductPriceLabel = 2131297250;
  
  public static final int tvProductTitle = 2131297251;
  
  public static final int tvProjectTitle = 2131297252;
  
  public static final int tvQuantityLabel = 2131297253;
  
  public static final int tvRealNameAuthentication = 2131297254;
  
  public static final int tvRecommendDecoration = 2131297255;
  
  public static final int tvReference = 2131297256;
  
  public static final int tvRefundAfterSales = 2131297257;
  
  public static final int tvRefundAmount = 2131297258;
  
  public static final int tvRefundAmountLabel = 2131297259;
  
  public static final int tvRefundFailure = 2131297260;
  
  public static final int tvRefundNumber = 2131297261;
  
  public static final int tvRefundNumberLabel = 2131297262;
  
  public static final int tvRefundReason = 2131297263;
  
  public static final int tvRefundReasonLabel = 2131297264;
  
  public static final int tvRegister = 2131297265;
  
  public static final int tvReset = 2131297266;
  
  public static final int tvResidential = 2131297267;
  
  public static final int tvRole = 2131297268;
  
  public static final int tvSaveAddress = 2131297269;
  
  public static final int tvScatteredRenovation = 2131297270;
  
  public static final int tvSearch = 2131297271;
  
  public static final int tvSecurityCardTitle = 2131297272;
  
  public static final int tvSelAttribute = 2131297273;
  
  public static final int tvServiceOrderAcceptance = 2131297274;
  
  public static final int tvServiceOrderFinished = 2131297275;
  
  public static final int tvServiceOrderReview = 2131297276;
  
  public static final int tvServiceOrderWaitingForPayment = 2131297277;
  
  public static final int tvShareTitle = 2131297278;
  
  public static final int tvShipAmount = 2131297279;
  
  public static final int tvShipAmountLabel = 2131297280;
  
  public static final int tvShipInfo = 2131297281;
  
  public static final int tvShipInfoTime = 2131297282;
  
  public static final int tvShipTips = 2131297283;
  
  public static final int tvShippingName = 2131297284;
  
  public static final int tvShippingNameLabel = 2131297285;
  
  public static final int tvShippingNo = 2131297286;
  
  public static final int tvShippingStatus = 2131297287;
  
  public static final int tvShopPrice = 2131297288;
  
  public static final int tvShowErrorMsg = 2131297289;
  
  public static final int tvStartGroup = 2131297290;
  
  public static final int tvStatus = 2131297291;
  
  public static final int tvStatusContent = 2131297292;
  
  public static final int tvStoreDesc = 2131297293;
  
  public static final int tvStoreName = 2131297294;
  
  public static final int tvSubTitle = 2131297295;
  
  public static final int tvSubmitTile = 2131297296;
  
  public static final int tvSubmitTileLabel = 2131297297;
  
  public static final int tvSwitchNetwork = 2131297298;
  
  public static final int tvTelephoneService = 2131297299;
  
  public static final int tvTipsContent = 2131297300;
  
  public static final int tvTipsLabel = 2131297301;
  
  public static final int tvTitle = 2131297302;
  
  public static final int tvToast = 2131297303;
  
  public static final int tvTotalPrice = 2131297304;
  
  public static final int tvTotalPriceLabel = 2131297305;
  
  public static final int tvUpdateVersion = 2131297306;
  
  public static final int tvUploadCertificate = 2131297307;
  
  public static final int tvUploadDesignChart = 2131297308;
  
  public static final int tvUserAgreement = 2131297309;
  
  public static final int tvUserName = 2131297310;
  
  public static final int tvVerifyCodeLogin = 2131297311;
  
  public static final int tvVersionDescription = 2131297312;
  
  public static final int tvWaitingForDeliveryOrder = 2131297313;
  
  public static final int tvWaitingForEvaluationOrder = 2131297314;
  
  public static final int tvWaitingForPaymentOrder = 2131297315;
  
  public static final int tvWaitingForShipmentOrder = 2131297316;
  
  /**
   * tv_PlayPause comes after tvWaitingForShipmentOrder (2131297316) and before tv_address
   * (2131297320). The underscore (95) sorts above uppercase W (87), and the uppercase P, Q and S
   * of tv_PlayPause, tv_Quit and tv_Stop sort below lowercase a. So the three capitalised tv_
   * names take 2131297317 through 2131297319 ahead of the lowercase tv_ names.
   */
  public static final int tv_PlayPause = 2131297317;
  
  public static final int tv_Quit = 2131297318;
  
  public static final int tv_Stop = 2131297319;
  
  public static final int tv_address = 2131297320;
  
  public static final int tv_address_country = 2131297321;
  
  public static final int tv_after_sales = 2131297322;
  
  public static final int tv_amount = 2131297323;
  
  public static final int tv_amount_des = 2131297324;
  
  public static final int tv_area = 2131297325;
  
  public static final int tv_attr = 2131297326;
  
  public static final int tv_cancel_order = 2131297327;
  
  public static final int tv_cancel_refund = 2131297328;
  
  public static final int tv_category_name = 2131297329;
  
  public static final int tv_clear_all = 2131297330;
  
  public static final int tv_comment = 2131297331;
  
  public static final int tv_confirm = 2131297332;
  
  public static final int tv_confirm_receive = 2131297333;
  
  public static final int tv_content = 2131297334;
  
  public static final int tv_content_des = 2131297335;
  
  public static final int tv_cost = 2131297336;
  
  public static final int tv_custom_service = 2131297337;
  
  public static final int tv_date = 2131297338;
  
  public static final int tv_delete_order = 2131297339;
  
  public static final int tv_desc = 2131297340;
  
  public static final int tv_duration = 2131297341;
  
  public static final int tv_empty = 2131297342;
  
  public static final int tv_expand = 2131297343;
  
  public static final int tv_file_name = 2131297344;
  
  public static final int tv_file_size = 2131297345;
  
  public static final int tv_folder_name = 2131297346;
  
  public static final int tv_gif = 2131297347;
  
  public static final int tv_goods_amount = 2131297348;
  
  public static final int tv_goods_attribute = 2131297349;
  
  public static final int tv_goods_number = 2131297350;
  
  public static final int tv_group_number = 2131297351;
  
  public static final int tv_indicator = 2131297352;
  
  public static final int tv_isGif = 2131297353;
  
  public static final int tv_item = 2131297354;
  
  public static final int tv_keyword = 2131297355;
  
  public static final int tv_leave_msg_field_item_name = 2131297356;
  
  public static final int tv_like = 2131297357;
  
  public static final int tv_live = 2131297358;
  
  public static final int tv_load_and_fail_message = 2131297359;
  
  public static final int tv_long_chart = 2131297360;
  
  public static final int tv_media_num = 2131297361;
  
  public static final int tv_message_item_read_status = 2131297362;
  
  public static final int tv_more = 2131297363;
  
  public static final int tv_musicStatus = 2131297364;
  
  public static final int tv_musicTime = 2131297365;
  
  public static final int tv_musicTotal = 2131297366;
  
  public static final int tv_name = 2131297367;
  
  public static final int tv_nim_message_item_thumb_button = 2131297368;
  
  public static final int tv_nim_message_item_url_button = 2131297369;
  
  public static final int tv_nim_message_item_url_line = 2131297370;
  
  public static final int tv_no_date_tips = 2131297371;
  
  public static final int tv_num = 2131297372;
  
  public static final int tv_occupation = 2131297373;
  
  public static final int tv_order_acceptance = 2131297374;
  
  public static final int tv_order_amount = 2131297375;
  
  public static final int tv_order_guarantee = 2131297376;
  
  public static final int tv_order_live = 2131297377;
  
  public static final int tv_order_num_label = 2131297378;
  
  public static final int tv_order_number = 2131297379;
  
  public static final int tv_order_review = 2131297380;
  
  public static final int tv_order_status = 2131297381;
  
  public static final int tv_pay_order = 2131297382;
  
  public static final int tv_period = 2131297383;
  
  public static final int tv_period_des = 2131297384;
  
  public static final int tv_product_num = 2131297385;
  
  public static final int tv_product_title = 2131297386;
  
  public static final int tv_prompt = 2131297387;
  
  public static final int tv_reply = 2131297388;
  
  public static final int tv_reset = 2131297389;
  
  public static final int tv_reviewed_order = 2131297390;
  
  public static final int tv_room_type = 2131297391;
  
  public static final int tv_search = 2131297392;
  
  public static final int tv_see_ship = 2131297393;
  
  public static final int tv_select_city = 2131297394;
  
  public static final int tv_selected = 2131297395;
  
  public static final int tv_service_number = 2131297396;
  
  public static final int tv_service_number_label = 2131297397;
  
  public static final int tv_service_status = 2131297398;
  
  public static final int tv_shop_price = 2131297399;
  
  public static final int tv_sign = 2131297400;
  
  public static final int tv_sign_content = 2131297401;
  
  public static final int tv_size = 2131297402;
  
  public static final int tv_status = 2131297403;
  
  public static final int tv_style = 2131297404;
  
  public static final int tv_tips = 2131297405;
  
  public static final int tv_title = 2131297406;
  
  public static final int tv_toolbar_title = 2131297407;
  
  public static final int tv_total_price = 2131297408;
  
  public static final int tv_unit_type = 2131297409;
  
  public static final int tv_ysf_item_message_duration = 2131297410;
  
  public static final int tv_ysf_item_message_goods_reselect = 2131297411;
  
  public static final int tv_ysf_item_message_size = 2131297412;
  
  public static final int tv_ysf_message_product_reselect = 2131297413;
  
  public static final int tv_ysf_message_product_send = 2131297414;
  
  /**
   * two sits between tv_ysf_message_product_send and ucrop because the ordering runs over the
   * whole name. Single words and long prefixed names therefore interleave wherever their
   * characters fall.
   */
  public static final int two = 2131297415;
  
  public static final int ucrop = 2131297416;
  
  public static final int ucrop_frame = 2131297417;
  
  public static final int ucrop_photobox = 2131297418;
  
  public static final int unchecked = 2131297419;
  
  public static final int underline = 2131297420;
  
  public static final int uniform = 2131297421;
  
  public static final int unlabeled = 2131297422;
  
  public static final int up = 2131297423;
  
  public static final int useLogo = 2131297424;
  
  public static final int vLine = 2131297425;
  
  public static final int vLine1 = 2131297426;
  
  public static final int vLine2 = 2131297427;
  
  public static final int vLine3 = 2131297428;
  
  public static final int vLine4 = 2131297429;
  
  public static final int vLine5 = 2131297430;
  
  public static final int vLine6 = 2131297431;
  
  public static final int vLine7 = 2131297432;
  
  public static final int vLine8 = 2131297433;
  
  public static final int vStatusBottomLine = 2131297434;
  
  public static final int vStatusDot = 2131297435;
  
  public static final int vStatusTopLine = 2131297436;
  
  public static final int v_line = 2131297437;
  
  public static final int v_line1 = 2131297438;
  
  public static final int v_transfer_divider = 2131297439;
  
  public static final int vertical = 2131297440;
  
  public static final int verticalTabLayout = 2131297441;
  
  public static final int verticalViewPager = 2131297442;
  
  public static final int video = 2131297443;
  
  public static final int videoIcon = 2131297444;
  
  public static final int videoView = 2131297445;
  
  public static final int video_line = 2131297446;
  
  public static final int video_play_preview = 2131297447;
  
  public static final int video_view = 2131297448;
  
  public static final int viewBorder = 2131297449;
  
  public static final int viewClickMask = 2131297450;
  
  public static final int viewPager = 2131297451;
  
  public static final int view_count_tag = 2131297452;
  
  public static final int view_index_tag = 2131297453;
  
  public static final int view_offset_helper = 2131297454;
  
  public static final int view_overlay = 2131297455;
  
  public static final int view_pager = 2131297456;
  
  public static final int view_pager_id = 2131297457;
  
  public static final int view_tag = 2131297458;
  
  public static final int view_ysf_message_item_activity_line = 2131297459;
  
  public static final int view_ysf_message_item_reselect_line = 2131297460;
  
  public static final int view_ysf_message_item_send_line = 2131297461;
  
  public static final int visible = 2131297462;
  
  public static final int visible_removing_fragment_view_tag = 2131297463;
  
  public static final int watch_picture_activity_layout = 2131297464;
  
  public static final int webView = 2131297465;
  
  public static final int withText = 2131297466;
  
  public static final int withinBounds = 2131297467;
  
  public static final int wrap = 2131297468;
  
  public static final int wrap_content = 2131297469;
  
  public static final int wrap_reverse = 2131297470;
  
  public static final int wrapper_controls = 2131297471;
  
  public static final int wrapper_reset_rotate = 2131297472;
  
  public static final int wrapper_rotate_by_angle = 2131297473;
  
  public static final int wrapper_states = 2131297474;
  
  public static final int year = 2131297475;
  
  public static final int ysf_action_menu_container = 2131297476;
  
  public static final int ysf_action_menu_icon = 2131297477;
  
  public static final int ysf_action_menu_title = 2131297478;
  
  public static final int ysf_album_cover = 2131297479;
  
  public static final int ysf_album_media_count = 2131297480;
  
  public static final int ysf_album_name = 2131297481;
  
  public static final int ysf_amplitude_indicator = 2131297482;
  
  public static final int ysf_audio_amplitude_panel = 2131297483;
  
  public static final int ysf_audio_record_end_tip = 2131297484;
  
  public static final int ysf_audio_recording_animation_view = 2131297485;
  
  public static final int ysf_audio_recording_panel = 2131297486;
  
  public static final int ysf_bot_footer_layout = 2131297487;
  
  public static final int ysf_bot_footer_text = 2131297488;
  
  public static final int ysf_bot_list_close = 2131297489;
  
  public static final int ysf_bot_list_placeholder = 2131297490;
  
  public static final int ysf_bot_list_title = 2131297491;
  
  public static final int ysf_bottom_toolbar = 2131297492;
  
  public static final int ysf_btn_activity_action = 2131297493;
  
  public static final int ysf_btn_addbook = 2131297494;
  
  public static final int ysf_btn_evaluator_bubble_cancel = 2131297495;
  
  public static final int ysf_btn_evaluator_bubble_submit = 2131297496;
  
  public static final int ysf_btn_leave_msg_field_ok = 2131297497;
  
  public static final int ysf_btn_msg_event_base = 2131297498;
  
  public static final int ysf_btn_msl_fail_reload = 2131297499;
  
  public static final int ysf_btn_msl_no_network_reload = 2131297500;
  
  public static final int ysf_btn_robot_answer_ok = 2131297501;
  
  public static final int ysf_btn_submit = 2131297502;
  
  public static final int ysf_btn_work_sheet_field_ok = 2131297503;
  
  public static final int ysf_btn_work_sheet_urge = 2131297504;
  
  public static final int ysf_button_apply = 2131297505;
  
  public static final int ysf_button_back = 2131297506;
  
  public static final int ysf_button_preview = 2131297507;
  
  public static final int ysf_cancel_recording_text_view = 2131297508;
  
  public static final int ysf_card_detail_container = 2131297509;
  
  public static final int ysf_card_detail_divider = 2131297510;
  
  public static final int ysf_card_detail_group = 2131297511;
  
  public static final int ysf_card_detail_item = 2131297512;
  
  public static final int ysf_card_detail_placeholder = 2131297513;
  
  public static final int ysf_card_detail_space = 2131297514;
  
  public static final int ysf_card_image = 2131297515;
  
  public static final int ysf_card_popup_progress = 2131297516;
  
  public static final int ysf_cb_choose = 2131297517;
  
  public static final int ysf_check_view = 2131297518;
  
  public static final int ysf_clickable_item_text = 2131297519;
  
  public static final int ysf_clickable_list_container = 2131297520;
  
  public static final int ysf_clickable_list_content = 2131297521;
  
  public static final int ysf_clickable_list_footer = 2131297522;
  
  public static final int ysf_clickable_list_footer_divider = 2131297523;
  
  public static final int ysf_clickable_list_footer_text = 2131297524;
  
  public static final int ysf_clickable_list_header = 2131297525;
  
  public static final int ysf_clickable_list_header_divider = 2131297526;
  
  public static final int ysf_clickable_list_header_text = 2131297527;
  
  public static final int ysf_container = 2131297528;
  
  public static final int ysf_dialog_btn_left = 2131297529;
  
  public static final int ysf_dialog_btn_right = 2131297530;
  
  public static final int ysf_dialog_category_close = 2131297531;
  
  public static final int ysf_dialog_category_item_container = 2131297532;
  
  public static final int ysf_dialog_category_item_divider = 2131297533;
  
  public static final int ysf_dialog_category_item_name = 2131297534;
  
  public static final int ysf_dialog_category_title = 2131297535;
  
  public static final int ysf_dialog_category_title_layout = 2131297536;
  
  public static final int ysf_dialog_content = 2131297537;
  
  public static final int ysf_dialog_input_close = 2131297538;
  
  public static final int ysf_dialog_input_edit = 2131297539;
  
  public static final int ysf_dialog_input_submit = 2131297540;
  
  public static final int ysf_divider_evaluation_event_line = 2131297541;
  
  public static final int ysf_empty_view = 2131297542;
  
  public static final int ysf_empty_view_content = 2131297543;
  
  public static final int ysf_et_leave_msg_item_content = 2131297544;
  
  public static final int ysf_et_leave_msg_message = 2131297545;
  
  public static final int ysf_et_work_sheet_item_content = 2131297546;
  
  public static final int ysf_et_work_sheet_item_multiline = 2131297547;
  
  public static final int ysf_evaluation_bubble_et_remark = 2131297548;
  
  public static final int ysf_evaluation_bubble_radio_group = 2131297549;
  
  public static final int ysf_evaluation_bubble_remark_close = 2131297550;
  
  public static final int ysf_evaluation_bubble_remark_submit = 2131297551;
  
  public static final int ysf_evaluation_bubble_tag_layout = 2131297552;
  
  public static final int ysf_evaluation_dialog_close = 2131297553;
  
  public static final int ysf_evaluation_dialog_et_remark = 2131297554;
  
  public static final int ysf_evaluation_dialog_radio_group = 2131297555;
  
  public static final int ysf_evaluation_tag_layout = 2131297556;
  
  public static final int ysf_file_pick_layout_path = 2131297557;
  
  public static final int ysf_file_pick_tv_path = 2131297558;
  
  public static final int ysf_fl_Photo = 2131297559;
  
  public static final int ysf_fl_announcement_parent = 2131297560;
  
  public static final int ysf_fl_check_robot_answer_tag = 2131297561;
  
  public static final int ysf_fl_edit_and_emoji_parent = 2131297562;
  
  public static final int ysf_gif = 2131297563;
  
  public static final int ysf_goods_content = 2131297564;
  
  public static final int ysf_gv_annex_list = 2131297565;
  
  public static final int ysf_gv_work_sheet_annex_list = 2131297566;
  
  public static final int ysf_hint = 2131297567;
  
  public static final int ysf_holder_bubble_list_line = 2131297568;
  
  public static final int ysf_holder_bubble_node_line = 2131297569;
  
  public static final int ysf_holder_bubble_node_title_line = 2131297570;
  
  public static final int ysf_holder_card_container = 2131297571;
  
  public static final int ysf_holder_card_divider = 2131297572;
  
  public static final int ysf_holder_card_layout = 2131297573;
  
  public static final int ysf_holder_product_item_content = 2131297574;
  
  public static final int ysf_holder_product_list_line = 2131297575;
  
  public static final int ysf_hs_quick_scroller = 2131297576;
  
  public static final int ysf_hsl_recommend = 2131297577;
  
  public static final int ysf_im_dialog_product_list_line = 2131297578;
  
  public static final int ysf_image_preview_image = 2131297579;
  
  public static final int ysf_image_preview_progress = 2131297580;
  
  public static final int ysf_image_preview_view_pager = 2131297581;
  
  public static final int ysf_image_view = 2131297582;
  
  public static final int ysf_item_bot_product_info_parent = 2131297583;
  
  public static final int ysf_iv_Photo = 2131297584;
  
  public static final int ysf_iv_activity_img = 2131297585;
  
  public static final int ysf_iv_bot_product_detail_img = 2131297586;
  
  public static final int ysf_iv_capture_cancel = 2131297587;
  
  public static final int ysf_iv_capture_send = 2131297588;
  
  public static final int ysf_iv_capture_video_finish = 2131297589;
  
  public static final int ysf_iv_close_announcement = 2131297590;
  
  public static final int ysf_iv_delete = 2131297591;
  
  public static final int ysf_iv_dialog_product_list_close = 2131297592;
  
  public static final int ysf_iv_file_icon = 2131297593;
  
  public static final int ysf_iv_goods_img = 2131297594;
  
  public static final int ysf_iv_high_light_view = 2131297595;
  
  public static final int ysf_iv_item_bot_product_shop_img = 2131297596;
  
  public static final int ysf_iv_item_recommend_empty = 2131297597;
  
  public static final int ysf_iv_item_recommend_img = 2131297598;
  
  public static final int ysf_iv_item_work_sheet_list_urge = 2131297599;
  
  public static final int ysf_iv_leave_msg_info_arrow = 2131297600;
  
  public static final int ysf_iv_leave_msg_video_tag = 2131297601;
  
  public static final int ysf_iv_logistic_icon = 2131297602;
  
  public static final int ysf_iv_media_selection = 2131297603;
  
  public static final int ysf_iv_refresh_loading_anim = 2131297604;
  
  public static final int ysf_iv_refund_state_icon = 2131297605;
  
  public static final int ysf_iv_title_bar_avatar = 2131297606;
  
  public static final int ysf_iv_title_bar_right_btn = 2131297607;
  
  public static final int ysf_iv_type = 2131297608;
  
  public static final int ysf_iv_video_progress_btn = 2131297609;
  
  public static final int ysf_iv_video_select = 2131297610;
  
  public static final int ysf_iv_watch_pic_and_video_start = 2131297611;
  
  public static final int ysf_iv_watch_video_finish = 2131297612;
  
  public static final int ysf_iv_work_sheet_info_arrow = 2131297613;
  
  public static final int ysf_layout_info = 2131297614;
  
  public static final int ysf_layout_item_root = 2131297615;
  
  public static final int ysf_leave_message_close = 2131297616;
  
  public static final int ysf_leave_message_done = 2131297617;
  
  public static final int ysf_leave_message_success_close = 2131297618;
  
  public static final int ysf_leave_message_text = 2131297619;
  
  public static final int ysf_ll_action_list_action_container = 2131297620;
  
  public static final int ysf_ll_bot_product_shop_parent = 2131297621;
  
  public static final int ysf_ll_btn_parent = 2131297622;
  
  public static final int ysf_ll_check_robot_answer_parent = 2131297623;
  
  public static final int ysf_ll_dialog_product_list_content = 2131297624;
  
  public static final int ysf_ll_dialog_product_list_tab_parent = 2131297625;
  
  public static final int ysf_ll_evaluation_bubble_remark_parent = 2131297626;
  
  public static final int ysf_ll_evaluation_dialog_remark_parent = 2131297627;
  
  public static final int ysf_ll_evaluator_bubble_solve_parent = 2131297628;
  
  public static final int ysf_ll_evaluator_dialog_solve_parent = 2131297629;
  
  public static final int ysf_ll_holder_bubble_list_parent = 2131297630;
  
  public static final int ysf_ll_holder_bubble_node_parent = 2131297631;
  
  public static final int ysf_ll_leave_msg_field_parent = 2131297632;
  
  public static final int ysf_ll_leave_msg_item_parent = 2131297633;
  
  public static final int ysf_ll_message_item_body_parent = 2131297634;
  
  public static final int ysf_ll_message_item_quick_container = 2131297635;
  
  public static final int ysf_ll_mix_reply_question_container = 2131297636;
  
  public static final int ysf_ll_msg_event_base_btn_parent = 2131297637;
  
  public static final int ysf_ll_order_detail_order_container = 2131297638;
  
  public static final int ysf_ll_order_detail_order_item_container = 2131297639;
  
  public static final int ysf_ll_product_price_and_count_parent = 2131297640;
  
  public static final int ysf_ll_recommend_parent = 2131297641;
  
  public static final int ysf_ll_refund_item_container = 2131297642;
  
  public static final int ysf_ll_vh_leave_msg_parent = 2131297643;
  
  public static final int ysf_ll_work_sheet_annex_item_parent = 2131297644;
  
  public static final int ysf_ll_work_sheet_annex_parent = 2131297645;
  
  public static final int ysf_ll_work_sheet_custom_field_parent = 2131297646;
  
  public static final int ysf_ll_work_sheet_field_btn_parent = 2131297647;
  
  public static final int ysf_ll_work_sheet_field_parent = 2131297648;
  
  public static final int ysf_ll_work_sheet_item_parent = 2131297649;
  
  public static final int ysf_ll_work_sheet_record_parent = 2131297650;
  
  public static final int ysf_ll_work_sheet_state = 2131297651;
  
  public static final int ysf_ll_work_sheet_submit_success_parent = 2131297652;
  
  public static final int ysf_ll_work_sheet_title_parent = 2131297653;
  
  public static final int ysf_ll_work_sheet_work_item_multiline_parent = 2131297654;
  
  public static final int ysf_logistic_line = 2131297655;
  
  public static final int ysf_logistic_more_layout = 2131297656;
  
  public static final int ysf_logistic_more_text = 2131297657;
  
  public static final int ysf_logistic_transport_info = 2131297658;
  
  public static final int ysf_lv_bot_list = 2131297659;
  
  public static final int ysf_lv_leave_msg_field_select = 2131297660;
  
  public static final int ysf_lv_pick_file_list = 2131297661;
  
  public static final int ysf_lv_work_sheet_field_select = 2131297662;
  
  public static final int ysf_media_thumbnail = 2131297663;
  
  public static final int ysf_message_form_expand = 2131297664;
  
  public static final int ysf_message_form_item_error = 2131297665;
  
  public static final int ysf_message_form_item_image_delete = 2131297666;
  
  public static final int ysf_message_form_item_image_layout = 2131297667;
  
  public static final int ysf_message_form_item_image_name = 2131297668;
  
  public static final int ysf_message_form_item_image_select = 2131297669;
  
  public static final int ysf_message_form_item_image_size = 2131297670;
  
  public static final int ysf_message_form_item_input_edit = 2131297671;
  
  public static final int ysf_message_form_item_label = 2131297672;
  
  public static final int ysf_message_form_item_required = 2131297673;
  
  public static final int ysf_message_form_item_text_value = 2131297674;
  
  public static final int ysf_message_form_request_container = 2131297675;
  
  public static final int ysf_message_form_title = 2131297676;
  
  public static final int ysf_message_form_window_close = 2131297677;
  
  public static final int ysf_message_form_window_item_container = 2131297678;
  
  public static final int ysf_message_form_window_placeholder = 2131297679;
  
  public static final int ysf_message_form_window_submit = 2131297680;
  
  public static final int ysf_message_form_window_title = 2131297681;
  
  public static final int ysf_message_item_alert = 2131297682;
  
  public static final int ysf_message_item_body = 2131297683;
  
  public static final int ysf_message_item_content = 2131297684;
  
  public static final int ysf_message_item_nickname = 2131297685;
  
  public static final int ysf_message_item_notification_label = 2131297686;
  
  public static final int ysf_message_item_portrait_left = 2131297687;
  
  public static final int ysf_message_item_portrait_right = 2131297688;
  
  public static final int ysf_message_item_progress = 2131297689;
  
  public static final int ysf_message_item_separator_text = 2131297690;
  
  public static final int ysf_message_item_time = 2131297691;
  
  public static final int ysf_message_item_trash_icon = 2131297692;
  
  public static final int ysf_message_item_trash_tips = 2131297693;
  
  public static final int ysf_message_mix_container = 2131297694;
  
  public static final int ysf_message_quick_entry_container = 2131297695;
  
  public static final int ysf_msl_leave_msg_parent = 2131297696;
  
  public static final int ysf_msl_work_sheet_parent = 2131297697;
  
  public static final int ysf_order_list_header_divider = 2131297698;
  
  public static final int ysf_order_list_order_header_content = 2131297699;
  
  public static final int ysf_order_status_action_container = 2131297700;
  
  public static final int ysf_original = 2131297701;
  
  public static final int ysf_originalLayout = 2131297702;
  
  public static final int ysf_pager = 2131297703;
  
  public static final int ysf_pb_msl_default_loading = 2131297704;
  
  public static final int ysf_pb_video_progress_bar = 2131297705;
  
  public static final int ysf_pl_work_sheet_list = 2131297706;
  
  public static final int ysf_play_audio_mode_tip_close = 2131297707;
  
  public static final int ysf_plv_bot_product_list_body = 2131297708;
  
  public static final int ysf_product_content = 2131297709;
  
  public static final int ysf_product_description = 2131297710;
  
  public static final int ysf_product_image = 2131297711;
  
  public static final int ysf_product_note = 2131297712;
  
  public static final int ysf_product_order_status = 2131297713;
  
  public static final int ysf_product_price = 2131297714;
  
  public static final int ysf_product_sku = 2131297715;
  
  public static final int ysf_product_tags = 2131297716;
  
  public static final int ysf_product_title = 2131297717;
  
  public static final int ysf_progress_btn = 2131297718;
  
  public static final int ysf_progress_dialog_message = 2131297719;
  
  public static final int ysf_progress_dialog_progress = 2131297720;
  
  public static final int ysf_ptl_bot_product_list_parent = 2131297721;
  
  public static final int ysf_ptl_work_sheet_list_parent = 2131297722;
  
  public static final int ysf_ptr_footer = 2131297723;
  
  public static final int ysf_ptr_footer_loading_icon = 2131297724;
  
  public static final int ysf_ptr_footer_pull_icon = 2131297725;
  
  public static final int ysf_ptr_footer_state_hint = 2131297726;
  
  public static final int ysf_ptr_header = 2131297727;
  
  public static final int ysf_ptr_header_pull_icon = 2131297728;
  
  public static final int ysf_ptr_header_refreshing_icon = 2131297729;
  
  public static final int ysf_ptr_header_state_hint = 2131297730;
  
  public static final int ysf_ptr_layout_bot_list = 2131297731;
  
  public static final int ysf_quick_entry_icon = 2131297732;
  
  public static final int ysf_quick_entry_text = 2131297733;
  
  public static final int ysf_quick_reply_list_view = 2131297734;
  
  public static final int ysf_recording_cancel_indicator = 2131297735;
  
  public static final int ysf_recording_count_down_label = 2131297736;
  
  public static final int ysf_recording_view_mic = 2131297737;
  
  public static final int ysf_rl_evaluator_bubble_btn_parent = 2131297738;
  
  public static final int ysf_rl_item_work_sheet_input = 2131297739;
  
  public static final int ysf_robot_evaluate_layout = 2131297740;
  
  public static final int ysf_robot_evaluate_useful = 2131297741;
  
  public static final int ysf_robot_evaluate_useful_text = 2131297742;
  
  public static final int ysf_robot_evaluate_useless = 2131297743;
  
  public static final int ysf_robot_evaluate_useless_text = 2131297744;
  
  public static final int ysf_robot_evaluation_content = 2131297745;
  
  public static final int ysf_selected_album = 2131297746;
  
  public static final int ysf_session_list_entrance = 2131297747;
  
  public static final int ysf_size = 2131297748;
  
  public static final int ysf_sl_evaluator_dialog_parent = 2131297749;
  
  public static final int ysf_sl_work_sheet_list_parent = 2131297750;
  
  public static final int ysf_tag_text = 2131297751;
  
  public static final int ysf_title_bar = 2131297752;
  
  public static final int ysf_title_bar_actions_layout = 2131297753;
  
  public static final int ysf_title_bar_back_area = 2131297754;
  
  public static final int ysf_title_bar_back_view = 2131297755;
  
  public static final int ysf_title_bar_title = 2131297756;
  
  public static final int ysf_toolbar = 2131297757;
  
  public static final int ysf_top_toolbar = 2131297758;
  
  public static final int ysf_translate_cancel_button = 2131297759;
  
  public static final int ysf_translated_text = 2131297760;
  
  public static final int ysf_tv_action_list_label = 2131297761;
  
  public static final int ysf_tv_activity_label = 2131297762;
  
  public static final int ysf_tv_announcement_text = 2131297763;
  
  public static final int ysf_tv_bot_list_title = 2131297764;
  
  public static final int ysf_tv_bot_product_detail_info = 2131297765;
  
  public static final int ysf_tv_bot_product_detail_money = 2131297766;
  
  public static final int ysf_tv_bot_product_detail_sku = 2131297767;
  
  public static final int ysf_tv_bot_product_detail_status = 2131297768;
  
  public static final int ysf_tv_bot_product_detail_title = 2131297769;
  
  public static final int ysf_tv_bot_product_list_empty = 2131297770;
  
  public static final int ysf_tv_detail = 2131297771;
  
  public static final int ysf_tv_dialog_bot_product_detail_cancel = 2131297772;
  
  public static final int ysf_tv_dialog_bot_product_detail_done = 2131297773;
  
  public static final int ysf_tv_dialog_message = 2131297774;
  
  public static final int ysf_tv_dialog_product_list_empty = 2131297775;
  
  public static final int ysf_tv_dialog_product_list_tab1 = 2131297776;
  
  public static final int ysf_tv_dialog_product_list_tab2 = 2131297777;
  
  public static final int ysf_tv_dialog_product_list_tab3 = 2131297778;
  
  public static final int ysf_tv_dialog_product_list_tab4 = 2131297779;
  
  public static final int ysf_tv_dialog_product_list_title = 2131297780;
  
  public static final int ysf_tv_dialog_title = 2131297781;
  
  public static final int ysf_tv_evaluator_bubble_remark_word_count = 2131297782;
  
  public static final int ysf_tv_evaluator_bubble_select_score = 2131297783;
  
  public static final int ysf_tv_evaluator_bubble_solve = 2131297784;
  
  public static final int ysf_tv_evaluator_bubble_unsolve = 2131297785;
  
  public static final int ysf_tv_evaluator_remark_word_count = 2131297786;
  
  public static final int ysf_tv_evaluator_remark_word_count_bubble = 2131297787;
  
  public static final int ysf_tv_evaluator_select_score = 2131297788;
  
  public static final int ysf_tv_evaluator_solve = 2131297789;
  
  public static final int ysf_tv_evaluator_unsolve = 2131297790;
  
  public static final int ysf_tv_faq_list_item = 2131297791;
  
  public static final int ysf_tv_file_pick_back = 2131297792;
  
  public static final int ysf_tv_goods_count = 2131297793;
  
  public static final int ysf_tv_goods_name = 2131297794;
  
  public static final int ysf_tv_goods_price = 2131297795;
  
  public static final int ysf_tv_goods_sku = 2131297796;
  
  public static final int ysf_tv_goods_state = 2131297797;
  
  public static final int ysf_tv_holder_bubble_list_empty = 2131297798;
  
  public static final int ysf_tv_holder_bubble_list_more = 2131297799;
  
  public static final int ysf_tv_holder_bubble_list_title = 2131297800;
  
  public static final int ysf_tv_holder_bubble_node_desc = 2131297801;
  
  public static final int ysf_tv_holder_bubble_node_more = 2131297802;
  
  public static final int ysf_tv_holder_bubble_node_title = 2131297803;
  
  public static final int ysf_tv_holder_drawer_list = 2131297804;
  
  public static final int ysf_tv_holder_product_item_reselect = 2131297805;
  
  public static final int ysf_tv_holder_video_shadow = 2131297806;
  
  public static final int ysf_tv_item_bot_product_shop_name = 2131297807;
  
  public static final int ysf_tv_item_bot_product_sub_title = 2131297808;
  
  public static final int ysf_tv_item_node_desc = 2131297809;
  
  public static final int ysf_tv_item_node_icon = 2131297810;
  
  public static final int ysf_tv_item_node_line = 2131297811;
  
  public static final int ysf_tv_item_node_title = 2131297812;
  
  public static final int ysf_tv_item_recommend_attr1 = 2131297813;
  
  public static final int ysf_tv_item_recommend_attr2 = 2131297814;
  
  public static final int ysf_tv_item_recommend_title = 2131297815;
  
  public static final int ysf_tv_item_vh_leave_msg_msg_value = 2131297816;
  
  public static final int ysf_tv_item_work_sheet_label = 2131297817;
  
  public static final int ysf_tv_leave_msg_field_close = 2131297818;
  
  public static final int ysf_tv_leave_msg_field_title = 2131297819;
  
  public static final int ysf_tv_leave_msg_hint = 2131297820;
  
  public static final int ysf_tv_leave_msg_info_label = 2131297821;
  
  public static final int ysf_tv_leave_msg_info_value = 2131297822;
  
  public static final int ysf_tv_leave_msg_local_label = 2131297823;
  
  public static final int ysf_tv_logistic_label = 2131297824;
  
  public static final int ysf_tv_logistic_title = 2131297825;
  
  public static final int ysf_tv_logistic_transport_message = 2131297826;
  
  public static final int ysf_tv_logistic_transport_time = 2131297827;
  
  public static final int ysf_tv_mix_reply_label = 2131297828;
  
  public static final int ysf_tv_msg_event_base_title = 2131297829;
  
  public static final int ysf_tv_msg_item_withdrawal_text = 2131297830;
  
  public static final int ysf_tv_msl_default_loading = 2131297831;
  
  public static final int ysf_tv_msl_error_info = 2131297832;
  
  public static final int ysf_tv_msl_network_error = 2131297833;
  
  public static final int ysf_tv_name = 2131297834;
  
  public static final int ysf_tv_network_error_pic = 2131297835;
  
  public static final int ysf_tv_order_detail_address = 2131297836;
  
  public static final int ysf_tv_order_detail_label = 2131297837;
  
  public static final int ysf_tv_order_detail_order = 2131297838;
  
  public static final int ysf_tv_order_detail_person = 2131297839;
  
  public static final int ysf_tv_order_detail_status = 2131297840;
  
  public static final int ysf_tv_order_shop_name = 2131297841;
  
  public static final int ysf_tv_order_state = 2131297842;
  
  public static final int ysf_tv_order_status_label = 2131297843;
  
  public static final int ysf_tv_popup_video_save = 2131297844;
  
  public static final int ysf_tv_popup_video_voice = 2131297845;
  
  public static final int ysf_tv_product_activity = 2131297846;
  
  public static final int ysf_tv_product_count = 2131297847;
  
  public static final int ysf_tv_product_number = 2131297848;
  
  public static final int ysf_tv_product_pay_money = 2131297849;
  
  public static final int ysf_tv_product_tags_text = 2131297850;
  
  public static final int ysf_tv_product_time = 2131297851;
  
  public static final int ysf_tv_radio_btn_title = 2131297852;
  
  public static final int ysf_tv_refund_label = 2131297853;
  
  public static final int ysf_tv_refund_state = 2131297854;
  
  public static final int ysf_tv_title_bar_right_btn = 2131297855;
  
  public static final int ysf_tv_video_progress_second = 2131297856;
  
  public static final int ysf_tv_watch_video_save = 2131297857;
  
  public static final int ysf_tv_watch_video_save_cancel = 2131297858;
  
  public static final int ysf_tv_work_sheet_annex = 2131297859;
  
  public static final int ysf_tv_work_sheet_annex_empty = 2131297860;
  
  public static final int ysf_tv_work_sheet_annex_label = 2131297861;
  
  public static final int ysf_tv_work_sheet_creator = 2131297862;
  
  public static final int ysf_tv_work_sheet_detail_custom_field = 2131297863;
  
  public static final int ysf_tv_work_sheet_detail_custom_field_tag = 2131297864;
  
  public static final int ysf_tv_work_sheet_detail_id = 2131297865;
  
  public static final int ysf_tv_work_sheet_detail_id_tag = 2131297866;
  
  public static final int ysf_tv_work_sheet_detail_record_operator = 2131297867;
  
  public static final int ysf_tv_work_sheet_detail_record_people = 2131297868;
  
  public static final int ysf_tv_work_sheet_detail_record_time = 2131297869;
  
  public static final int ysf_tv_work_sheet_detail_type = 2131297870;
  
  public static final int ysf_tv_work_sheet_detail_type_tag = 2131297871;
  
  public static final int ysf_tv_work_sheet_field_close = 2131297872;
  
  public static final int ysf_tv_work_sheet_field_title = 2131297873;
  
  public static final int ysf_tv_work_sheet_item_multiline_count = 2131297874;
  
  public static final int ysf_tv_work_sheet_list_empty = 2131297875;
  
  public static final int ysf_tv_work_sheet_list_total = 2131297876;
  
  public static final int ysf_tv_work_sheet_state = 2131297877;
  
  public static final int ysf_tv_work_sheet_submit_success_label = 2131297878;
  
  public static final int ysf_tv_work_sheet_time = 2131297879;
  
  public static final int ysf_tv_work_sheet_tip = 2131297880;
  
  public static final int ysf_tv_work_sheet_title = 2131297881;
  
  public static final int ysf_v_order_list_goods_divider = 2131297882;
  
  public static final int ysf_vh_leave_msg_local_parent = 2131297883;
  
  public static final int ysf_vh_work_sheet_submit_success_item_parent = 2131297884;
  
  public static final int ysf_video_duration = 2131297885;
  
  public static final int ysf_video_play_button = 2131297886;
  
  public static final int ysf_view_evaluator_shadow = 2131297887;
  
  public static final int ysf_view_product_order_line = 2131297888;
  
  public static final int ysf_vp_dialog_product_list = 2131297889;
  
  public static final int ysf_vp_watch_img = 2131297890;
  
  public static final int ysf_watch_pic_and_video_imageView = 2131297891;
  
  public static final int ysf_watch_picture_view_pager = 2131297892;
  
  public static final int ysf_watch_video_download_parent = 2131297893;
  
  public static final int ysf_work_sheet_close = 2131297894;
  
  public static final int ysf_work_sheet_done = 2131297895;
  
  /**
   * zero_corner_chip holds the largest value, 2131297896, exactly 1640 above ALT, which matches
   * 1641 fields with no gaps. That is still well below Integer.MAX_VALUE (2147483647), so adding
   * more names and continuing the count cannot overflow an int.
   */
  public static final int zero_corner_chip = 2131297896;
  
  /**
   * The private, empty constructor stops code outside this class from creating an instance, so the
   * class serves only as a holder of static constants. The class is also final, so no subclass can
   * supply a constructor of its own.
   */
  private R$id() {}
}
