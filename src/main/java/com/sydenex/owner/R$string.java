/*
 * Maps each named text resource to an int identifier that Android text lookups such as
 * Context.getString(int) or Resources.getText(int) accept, so callers ask for text by field name
 * and never by a literal number. Every value shares the upper 16 bits 0x7f11 and differs only in
 * its low 16 bits. Those low bits rise from 0x0000 to 0x027d in the byte-wise order of the field
 * names. The class holds no mutable state and cannot be instantiated, so the static fields are the
 * only thing callers touch, and they can be read in any order.
 */
package com.sydenex.owner;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated, so every use is a static field read. Each field is a static final int with a
 * constant initializer, which makes it a compile-time constant. The Java compiler copies such
 * values straight into the classes that use them, so a caller compiled against an older copy of
 * this class keeps the older number until the caller itself is recompiled.
 */
public final class R$string {
  /**
   * Lowest value in the class: 0x7f110000 is 2131820544 in decimal, and its low 16 bits are 0.
   * Subtracting 0x7f110000 from any field gives its position in the sequence. This helps when a
   * log or debugger prints the id in decimal: 2131820544 plus the position gives the number to
   * search for.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;

  /**
   * The values follow the byte-wise order of the names. Here "home" sorts before "up" because 'h'
   * comes before 'u', so the previous field gets 0x0000 and this one gets 0x0001.
   */
  public static final int abc_action_bar_up_description = 0x7f110001;

  public static final int abc_action_menu_overflow_description = 0x7f110002;

  public static final int abc_action_mode_done = 0x7f110003;

  public static final int abc_activity_chooser_view_see_all = 0x7f110004;

  /**
   * An underscore (0x5F) sorts before any lowercase letter. That is why
   * abc_activity_chooser_view_see_all, whose name continues with '_', gets 0x0004, while this
   * name, which continues with 'c' (0x63) at the same position, gets 0x0005.
   */
  public static final int abc_activitychooserview_choose_application = 0x7f110005;

  public static final int abc_capital_off = 0x7f110006;

  public static final int abc_capital_on = 0x7f110007;

  public static final int abc_menu_alt_shortcut_label = 0x7f110008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

  public static final int abc_menu_function_shortcut_label = 0x7f11000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

  public static final int abc_menu_space_shortcut_label = 0x7f11000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f110010;

  public static final int abc_prepend_shortcut_label = 0x7f110011;

  public static final int abc_search_hint = 0x7f110012;

  public static final int abc_searchview_description_clear = 0x7f110013;

  public static final int abc_searchview_description_query = 0x7f110014;

  public static final int abc_searchview_description_search = 0x7f110015;

  public static final int abc_searchview_description_submit = 0x7f110016;

  public static final int abc_searchview_description_voice = 0x7f110017;

  public static final int abc_shareactionprovider_share_with = 0x7f110018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

  public static final int abc_toolbar_collapse_description = 0x7f11001a;

  /**
   * Value 0x1b is 27, so exactly the 27 abc_ fields, 0x00 through 0x1a, come before it. That
   * follows because "abc" sorts before "alipay" ('b' is lower than 'l').
   */
  public static final int alipay_sdk_version_is = 0x7f11001b;

  public static final int androidx_camera_default_config_provider = 0x7f11001c;

  /**
   * 0x7f11001d is 2131820573 in decimal, that is 2131820544 + 29.
   */
  public static final int app_name = 0x7f11001d;

  public static final int appbar_scrolling_view_behavior = 0x7f11001e;

  public static final int auth_failed = 0x7f11001f;

  public static final int auth_success = 0x7f110020;

  public static final int auth_with_alipay = 0x7f110021;

  public static final int bottom_sheet_behavior = 0x7f110022;

  public static final int brvah_load_complete = 0x7f110023;

  public static final int brvah_load_end = 0x7f110024;

  public static final int brvah_load_failed = 0x7f110025;

  public static final int brvah_loading = 0x7f110026;

  public static final int cache_clean_success = 0x7f110027;

  public static final int character_counter_content_description = 0x7f110028;

  public static final int character_counter_overflowed_content_description = 0x7f110029;

  public static final int character_counter_pattern = 0x7f11002a;

  public static final int check_sdk_version = 0x7f11002b;

  public static final int chip_text = 0x7f11002c;

  public static final int clear_text_end_icon_content_description = 0x7f11002d;

  public static final int confirm = 0x7f11002e;

  public static final int demo_info_text = 0x7f11002f;

  public static final int dialog_cancel = 0x7f110030;

  public static final int dialog_yes = 0x7f110031;

  public static final int down_load_precessing = 0x7f110032;

  /**
   * A name that is a prefix of other names comes first. error gets 0x33, and every error_… field
   * follows it at 0x34 through 0x39 and beyond, because the shorter string runs out before any
   * differing character.
   */
  public static final int error = 0x7f110033;

  /**
   * Even this long name is only a key. The int carries nothing of the text it stands for, and the
   * text is found only by passing the value to a resource lookup.
   */
  public static final int error_auth_missing_partner_appid_rsa_private_target_id = 0x7f110034;

  public static final int error_code_cancel = 0x7f110035;

  public static final int error_code_deny = 0x7f110036;

  public static final int error_code_success = 0x7f110037;

  public static final int error_code_unknown = 0x7f110038;

  public static final int error_code_unsupported = 0x7f110039;

  public static final int error_icon_content_description = 0x7f11003a;

  public static final int error_missing_appid_rsa_private = 0x7f11003b;

  public static final int error_missing_global_partner_seller_rsa_private = 0x7f11003c;

  public static final int error_missing_h5_pay_url = 0x7f11003d;

  public static final int error_missing_hk_partner_seller_rsa_private = 0x7f11003e;

  public static final int exposed_dropdown_menu_content_description = 0x7f11003f;

  public static final int fab_transformation_scrim_behavior = 0x7f110040;

  public static final int fab_transformation_sheet_behavior = 0x7f110041;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f110042;

  public static final int icon_content_description = 0x7f110043;

  public static final int item_view_role_description = 0x7f110044;

  /**
   * material_slider_… fields (0x45, 0x46) sort ahead of the mtrl_… fields that follow because 'a'
   * is lower than 't' at the second character.
   */
  public static final int material_slider_range_end = 0x7f110045;

  public static final int material_slider_range_start = 0x7f110046;

  /**
   * The mtrl_ fields run without a break from 0x47 to 0x69, which is 0x69 − 0x47 + 1 = 35
   * consecutive values.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f110047;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110048;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110049;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f11004a;

  public static final int mtrl_picker_a11y_next_month = 0x7f11004b;

  public static final int mtrl_picker_a11y_prev_month = 0x7f11004c;

  public static final int mtrl_picker_announce_current_selection = 0x7f11004d;

  public static final int mtrl_picker_cancel = 0x7f11004e;

  public static final int mtrl_picker_confirm = 0x7f11004f;

  public static final int mtrl_picker_date_header_selected = 0x7f110050;

  public static final int mtrl_picker_date_header_title = 0x7f110051;

  public static final int mtrl_picker_date_header_unselected = 0x7f110052;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f110053;

  public static final int mtrl_picker_invalid_format = 0x7f110054;

  public static final int mtrl_picker_invalid_format_example = 0x7f110055;

  public static final int mtrl_picker_invalid_format_use = 0x7f110056;

  public static final int mtrl_picker_invalid_range = 0x7f110057;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f110058;

  public static final int mtrl_picker_out_of_range = 0x7f110059;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f11005a;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f11005b;

  public static final int mtrl_picker_range_header_selected = 0x7f11005c;

  public static final int mtrl_picker_range_header_title = 0x7f11005d;

  public static final int mtrl_picker_range_header_unselected = 0x7f11005e;

  public static final int mtrl_picker_save = 0x7f11005f;

  public static final int mtrl_picker_text_input_date_hint = 0x7f110060;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110061;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110062;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f110063;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f110064;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f110065;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110066;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110067;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110068;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110069;

  /**
   * Every field here is a constant expression with a value distinct from all others in the class.
   * Any of them can therefore serve as a case label in a switch, and two of them in one switch
   * never collide as duplicate labels.
   */
  public static final int no_call_phone_permission = 0x7f11006a;

  public static final int no_data_found = 0x7f11006b;

  public static final int order_address_country = 0x7f11006c;

  public static final int order_price = 0x7f11006d;

  public static final int password_toggle_content_description = 0x7f11006e;

  /**
   * Fields from here to path_password_strike_through (0x6f–0x72) are ordinary int ids like the
   * rest. The class declares nothing else about them and treats them no differently.
   */
  public static final int path_password_eye = 0x7f11006f;

  public static final int path_password_eye_mask_strike_through = 0x7f110070;

  public static final int path_password_eye_mask_visible = 0x7f110071;

  public static final int path_password_strike_through = 0x7f110072;

  public static final int pay_cross_border = 0x7f110073;

  public static final int pay_failed = 0x7f110074;

  public static final int pay_result = 0x7f110075;

  public static final int pay_success = 0x7f110076;

  public static final int pay_with_alipay = 0x7f110077;

  public static final int pay_with_alipay_hk = 0x7f110078;

  public static final int payment_inst_cn = 0x7f110079;

  public static final int payment_inst_hk = 0x7f11007a;

  /**
   * pickerview_ sorts before picture_ because 'k' is lower than 't' at the fifth character. The
   * eight pickerview_ fields take 0x7b through 0x82.
   */
  public static final int pickerview_cancel = 0x7f11007b;

  public static final int pickerview_day = 0x7f11007c;

  public static final int pickerview_hours = 0x7f11007d;

  public static final int pickerview_minutes = 0x7f11007e;

  public static final int pickerview_month = 0x7f11007f;

  public static final int pickerview_seconds = 0x7f110080;

  public static final int pickerview_submit = 0x7f110081;

  public static final int pickerview_year = 0x7f110082;

  /**
   * The picture_ fields run from 0x83 to 0xbf, which is 0xbf − 0x83 + 1 = 61 values with no gap.
   */
  public static final int picture_all_audio = 0x7f110083;

  public static final int picture_audio = 0x7f110084;

  public static final int picture_audio_empty = 0x7f110085;

  public static final int picture_audio_error = 0x7f110086;

  public static final int picture_camera = 0x7f110087;

  public static final int picture_camera_roll = 0x7f110088;

  /**
   * picture_camera (0x87), picture_camera_roll (0x88) and this field (0x89) show the prefix rule
   * repeated at each level. Each shorter name sits directly before the longer names that extend
   * it.
   */
  public static final int picture_camera_roll_num = 0x7f110089;

  public static final int picture_cancel = 0x7f11008a;

  public static final int picture_choose_limit_seconds = 0x7f11008b;

  public static final int picture_choose_max_seconds = 0x7f11008c;

  public static final int picture_choose_min_seconds = 0x7f11008d;

  public static final int picture_completed = 0x7f11008e;

  public static final int picture_confirm = 0x7f11008f;

  public static final int picture_data_exception = 0x7f110090;

  public static final int picture_data_null = 0x7f110091;

  public static final int picture_done = 0x7f110092;

  public static final int picture_done_front_num = 0x7f110093;

  public static final int picture_empty = 0x7f110094;

  public static final int picture_empty_audio_title = 0x7f110095;

  public static final int picture_empty_title = 0x7f110096;

  public static final int picture_error = 0x7f110097;

  public static final int picture_gif_tag = 0x7f110098;

  public static final int picture_go_setting = 0x7f110099;

  public static final int picture_jurisdiction = 0x7f11009a;

  public static final int picture_know = 0x7f11009b;

  public static final int picture_long_chart = 0x7f11009c;

  public static final int picture_message_audio_max_num = 0x7f11009d;

  public static final int picture_message_max_num = 0x7f11009e;

  public static final int picture_message_video_max_num = 0x7f11009f;

  public static final int picture_min_img_num = 0x7f1100a0;

  public static final int picture_min_video_num = 0x7f1100a1;

  public static final int picture_not_crop_data = 0x7f1100a2;

  public static final int picture_original_image = 0x7f1100a3;

  public static final int picture_pause_audio = 0x7f1100a4;

  public static final int picture_photo_camera = 0x7f1100a5;

  public static final int picture_photo_pictures = 0x7f1100a6;

  public static final int picture_photo_recording = 0x7f1100a7;

  public static final int picture_photograph = 0x7f1100a8;

  public static final int picture_play_audio = 0x7f1100a9;

  public static final int picture_please = 0x7f1100aa;

  public static final int picture_please_select = 0x7f1100ab;

  public static final int picture_preview = 0x7f1100ac;

  public static final int picture_preview_image_num = 0x7f1100ad;

  public static final int picture_preview_num = 0x7f1100ae;

  public static final int picture_prompt = 0x7f1100af;

  public static final int picture_prompt_content = 0x7f1100b0;

  public static final int picture_quit_audio = 0x7f1100b1;

  public static final int picture_record_video = 0x7f1100b2;

  public static final int picture_recording_time_is_short = 0x7f1100b3;

  public static final int picture_rule = 0x7f1100b4;

  public static final int picture_save_error = 0x7f1100b5;

  public static final int picture_save_success = 0x7f1100b6;

  public static final int picture_select = 0x7f1100b7;

  public static final int picture_send = 0x7f1100b8;

  public static final int picture_send_num = 0x7f1100b9;

  public static final int picture_stop_audio = 0x7f1100ba;

  public static final int picture_take_picture = 0x7f1100bb;

  public static final int picture_tape = 0x7f1100bc;

  public static final int picture_video_error = 0x7f1100bd;

  public static final int picture_video_toast = 0x7f1100be;

  public static final int picture_warning = 0x7f1100bf;

  /**
   * 0x7f1100c0 has low bits 0xc0, which is 192, so its decimal form is 2131820544 + 192 =
   * 2131820736.
   */
  public static final int request_failed = 0x7f1100c0;

  public static final int search_menu_title = 0x7f1100c1;

  public static final int service_phone = 0x7f1100c2;

  public static final int status_bar_notification_info_overflow = 0x7f1100c3;

  /**
   * The text_ fields span 0xc4 to 0xdf, which is 28 values. text_all (0xc4) precedes
   * text_all_orders (0xc5) by the prefix rule.
   */
  public static final int text_all = 0x7f1100c4;

  public static final int text_all_orders = 0x7f1100c5;

  public static final int text_choose_application = 0x7f1100c6;

  public static final int text_favorite = 0x7f1100c7;

  public static final int text_follow = 0x7f1100c8;

  public static final int text_login = 0x7f1100c9;

  public static final int text_my_order = 0x7f1100ca;

  public static final int text_my_service_order = 0x7f1100cb;

  public static final int text_network_require = 0x7f1100cc;

  public static final int text_order_amount = 0x7f1100cd;

  public static final int text_payment_alipay = 0x7f1100ce;

  /**
   * Names are used exactly as spelled. A reference must match this spelling character for
   * character, or it names no field and does not compile.
   */
  public static final int text_payment_wechart_pay = 0x7f1100cf;

  public static final int text_privacy_agreement = 0x7f1100d0;

  public static final int text_refund_after_sales_order_amount = 0x7f1100d1;

  public static final int text_retry = 0x7f1100d2;

  public static final int text_service_order_acceptance = 0x7f1100d3;

  public static final int text_service_order_btn_acceptance = 0x7f1100d4;

  public static final int text_service_order_btn_guarantee = 0x7f1100d5;

  public static final int text_service_order_btn_pay = 0x7f1100d6;

  public static final int text_service_order_btn_review = 0x7f1100d7;

  public static final int text_service_order_btn_sign = 0x7f1100d8;

  public static final int text_service_order_finished = 0x7f1100d9;

  public static final int text_service_order_no = 0x7f1100da;

  public static final int text_service_order_service_ing = 0x7f1100db;

  public static final int text_service_order_total = 0x7f1100dc;

  public static final int text_service_order_waiting_for_payment = 0x7f1100dd;

  public static final int text_service_order_waiting_for_review = 0x7f1100de;

  public static final int text_upload_id_claim = 0x7f1100df;

  public static final int tip_layout_no_network = 0x7f1100e0;

  public static final int tip_sign_out = 0x7f1100e1;

  /**
   * The nine ucrop_ fields take 0xe2 through 0xea.
   */
  public static final int ucrop_crop = 0x7f1100e2;

  public static final int ucrop_error_input_data_is_absent = 0x7f1100e3;

  public static final int ucrop_gif_tag = 0x7f1100e4;

  public static final int ucrop_label_edit_photo = 0x7f1100e5;

  public static final int ucrop_label_original = 0x7f1100e6;

  public static final int ucrop_menu_crop = 0x7f1100e7;

  public static final int ucrop_mutate_exception_hint = 0x7f1100e8;

  public static final int ucrop_rotate = 0x7f1100e9;

  public static final int ucrop_scale = 0x7f1100ea;

  /**
   * web_to_native (0xeb) is the last field before the ysf_ fields because 'w' is lower than 'y'.
   */
  public static final int web_to_native = 0x7f1100eb;

  /**
   * The ysf_ fields start here at 0xec (236) and end at 0x27d (637). That span covers 637 − 236 +
   * 1 = 402 values but holds 401 fields, because one value inside it is not assigned to any field.
   */
  public static final int ysf_abandon_edit = 0x7f1100ec;

  public static final int ysf_activity_file_download = 0x7f1100ed;

  public static final int ysf_activity_leave_message_detail = 0x7f1100ee;

  public static final int ysf_afternoon_str = 0x7f1100ef;

  public static final int ysf_again_evaluation = 0x7f1100f0;

  public static final int ysf_again_select = 0x7f1100f1;

  public static final int ysf_album_activity_label = 0x7f1100f2;

  public static final int ysf_album_name_all = 0x7f1100f3;

  public static final int ysf_already_cancel = 0x7f1100f4;

  public static final int ysf_already_evaluation = 0x7f1100f5;

  public static final int ysf_already_evaluation_str = 0x7f1100f6;

  public static final int ysf_already_input_info = 0x7f1100f7;

  public static final int ysf_already_quit_advisory = 0x7f1100f8;

  public static final int ysf_already_quit_session = 0x7f1100f9;

  public static final int ysf_already_reminders = 0x7f1100fa;

  public static final int ysf_annex_str = 0x7f1100fb;

  public static final int ysf_app_name = 0x7f1100fc;

  public static final int ysf_audio_current_mode_is_earphone = 0x7f1100fd;

  public static final int ysf_audio_current_mode_is_speaker = 0x7f1100fe;

  public static final int ysf_audio_is_playing_by_earphone = 0x7f1100ff;

  public static final int ysf_audio_play_by_earphone = 0x7f110100;

  public static final int ysf_audio_play_by_speaker = 0x7f110101;

  public static final int ysf_audio_record_alert = 0x7f110102;

  public static final int ysf_audio_record_cancel_tip = 0x7f110103;

  public static final int ysf_audio_record_move_up_to_cancel = 0x7f110104;

  public static final int ysf_audio_record_sdcard_not_exist_error = 0x7f110105;

  public static final int ysf_audio_record_time_is_up_tips = 0x7f110106;

  public static final int ysf_audio_record_touch_to_record = 0x7f110107;

  public static final int ysf_audio_record_up_to_complete = 0x7f110108;

  public static final int ysf_audio_switch_to_speaker = 0x7f110109;

  public static final int ysf_audio_translate = 0x7f11010a;

  public static final int ysf_audio_translate_failed = 0x7f11010b;

  public static final int ysf_audio_translate_to_text_failed = 0x7f11010c;

  public static final int ysf_audio_under_translating = 0x7f11010d;

  /**
   * Ordering is purely by characters, not by meaning. ysf_before_yesterday_str lands at 0x10e
   * among the "b" names, far from ysf_yesterday_str at the end of the class.
   */
  public static final int ysf_before_yesterday_str = 0x7f11010e;

  public static final int ysf_bot_form_can_not_empty = 0x7f11010f;

  public static final int ysf_bot_form_disabled = 0x7f110110;

  public static final int ysf_bot_form_input = 0x7f110111;

  public static final int ysf_bot_form_upload_image = 0x7f110112;

  public static final int ysf_bot_form_upload_image_failed = 0x7f110113;

  public static final int ysf_bot_form_uploading_image = 0x7f110114;

  public static final int ysf_bot_load_more_disabled = 0x7f110115;

  public static final int ysf_bot_order_list_title = 0x7f110116;

  public static final int ysf_bot_send_product_fail = 0x7f110117;

  public static final int ysf_button_apply = 0x7f110118;

  public static final int ysf_button_apply_default = 0x7f110119;

  public static final int ysf_button_back = 0x7f11011a;

  public static final int ysf_button_ok = 0x7f11011b;

  public static final int ysf_button_original = 0x7f11011c;

  public static final int ysf_button_preview = 0x7f11011d;

  public static final int ysf_button_sure = 0x7f11011e;

  public static final int ysf_button_sure_default = 0x7f11011f;

  public static final int ysf_call_str = 0x7f110120;

  public static final int ysf_cancel = 0x7f110121;

  public static final int ysf_cancel_in_queue = 0x7f110122;

  public static final int ysf_capture_video_size_in_kb = 0x7f110123;

  public static final int ysf_capture_video_size_in_mb = 0x7f110124;

  public static final int ysf_change_batch = 0x7f110125;

  public static final int ysf_choose_video = 0x7f110126;

  public static final int ysf_close = 0x7f110127;

  public static final int ysf_close_session_fail = 0x7f110128;

  public static final int ysf_confirm_send = 0x7f110129;

  public static final int ysf_confirm_send_file = 0x7f11012a;

  public static final int ysf_connect_vedio_device_fail = 0x7f11012b;

  public static final int ysf_copy_file_exception = 0x7f11012c;

  public static final int ysf_copy_has_blank = 0x7f11012d;

  public static final int ysf_copy_phone_error_str = 0x7f11012e;

  public static final int ysf_copy_phone_str = 0x7f11012f;

  public static final int ysf_copy_phone_success_str = 0x7f110130;

  public static final int ysf_corp_emoji_list_empty = 0x7f110131;

  public static final int ysf_create_text_message_fail = 0x7f110132;

  public static final int ysf_current_state_cannot_get_worksheet_list = 0x7f110133;

  public static final int ysf_custom_evaluation_page = 0x7f110134;

  public static final int ysf_custom_field = 0x7f110135;

  public static final int ysf_data_empty = 0x7f110136;

  public static final int ysf_delete_has_blank = 0x7f110137;

  public static final int ysf_dialog_close_session = 0x7f110138;

  public static final int ysf_dialog_message_queue = 0x7f110139;

  public static final int ysf_dialog_quit_queue = 0x7f11013a;

  public static final int ysf_done = 0x7f11013b;

  public static final int ysf_download_for_other_app = 0x7f11013c;

  public static final int ysf_download_progress_description = 0x7f11013d;

  public static final int ysf_download_tips_message = 0x7f11013e;

  public static final int ysf_download_tips_sure = 0x7f11013f;

  public static final int ysf_download_tips_title = 0x7f110140;

  public static final int ysf_download_video = 0x7f110141;

  public static final int ysf_download_video_fail = 0x7f110142;

  public static final int ysf_downloaded = 0x7f110143;

  public static final int ysf_early_morning_str = 0x7f110144;

  public static final int ysf_empty_text = 0x7f110145;

  public static final int ysf_enter_store = 0x7f110146;

  public static final int ysf_error_file_type = 0x7f110147;

  public static final int ysf_error_gif = 0x7f110148;

  public static final int ysf_error_no_video_activity = 0x7f110149;

  public static final int ysf_error_over_count = 0x7f11014a;

  public static final int ysf_error_over_count_default = 0x7f11014b;

  public static final int ysf_error_over_original_count = 0x7f11014c;

  public static final int ysf_error_over_original_size = 0x7f11014d;

  public static final int ysf_error_over_quality = 0x7f11014e;

  public static final int ysf_error_type_conflict = 0x7f11014f;

  public static final int ysf_error_under_quality = 0x7f110150;

  public static final int ysf_evaluation = 0x7f110151;

  public static final int ysf_evaluation_btn_submit = 0x7f110152;

  public static final int ysf_evaluation_btn_submitting = 0x7f110153;

  public static final int ysf_evaluation_bubble_btn_submit = 0x7f110154;

  public static final int ysf_evaluation_bubble_remark_tips = 0x7f110155;

  public static final int ysf_evaluation_common = 0x7f110156;

  public static final int ysf_evaluation_complete = 0x7f110157;

  public static final int ysf_evaluation_dialog_et_hint_remark = 0x7f110158;

  public static final int ysf_evaluation_dialog_message = 0x7f110159;

  public static final int ysf_evaluation_dialog_message_multi = 0x7f11015a;

  public static final int ysf_evaluation_dissatisfied = 0x7f11015b;

  public static final int ysf_evaluation_empty_label = 0x7f11015c;

  public static final int ysf_evaluation_empty_remark = 0x7f11015d;

  public static final int ysf_evaluation_error = 0x7f11015e;

  public static final int ysf_evaluation_message_item_btn = 0x7f11015f;

  public static final int ysf_evaluation_message_item_text = 0x7f110160;

  public static final int ysf_evaluation_modify = 0x7f110161;

  public static final int ysf_evaluation_msg_result_tip = 0x7f110162;

  public static final int ysf_evaluation_much_dissatisfied = 0x7f110163;

  public static final int ysf_evaluation_much_satisfied = 0x7f110164;

  public static final int ysf_evaluation_remark_done = 0x7f110165;

  public static final int ysf_evaluation_resolve_status_label = 0x7f110166;

  public static final int ysf_evaluation_resolved = 0x7f110167;

  public static final int ysf_evaluation_result_default_prefix = 0x7f110168;

  public static final int ysf_evaluation_result_suffix = 0x7f110169;

  public static final int ysf_evaluation_satisfied = 0x7f11016a;

  public static final int ysf_evaluation_success = 0x7f11016b;

  public static final int ysf_evaluation_time_out = 0x7f11016c;

  /**
   * ysf_evaluation_time_out (0x16c) and this field (0x16d) differ only by an underscore. They are
   * two separate ids, so a caller must use the exact name it means. The underscored one sorts
   * first since '_' (0x5F) is lower than 'o'.
   */
  public static final int ysf_evaluation_timeout = 0x7f11016d;

  public static final int ysf_evaluation_tips = 0x7f11016e;

  public static final int ysf_evaluation_unresolve = 0x7f11016f;

  public static final int ysf_exceed_limit_str = 0x7f110170;

  /**
   * Uppercase letters sort before lowercase ones. The ysf_file_ names with a capital after the
   * prefix, ysf_file_Cancel through ysf_file_UpOneLevel, take 0x171 through 0x17c, and
   * ysf_file_download follows at 0x17d because 'U' (0x55) is lower than 'd' (0x64).
   */
  public static final int ysf_file_Cancel = 0x7f110171;

  public static final int ysf_file_ChooseTip = 0x7f110172;

  public static final int ysf_file_Detail = 0x7f110173;

  public static final int ysf_file_FileSize = 0x7f110174;

  public static final int ysf_file_LItem = 0x7f110175;

  public static final int ysf_file_NotFoundBooks = 0x7f110176;

  public static final int ysf_file_NotFoundPath = 0x7f110177;

  public static final int ysf_file_OK = 0x7f110178;

  public static final int ysf_file_OutSize = 0x7f110179;

  public static final int ysf_file_SelectAll = 0x7f11017a;

  public static final int ysf_file_Selected = 0x7f11017b;

  public static final int ysf_file_UpOneLevel = 0x7f11017c;

  /**
   * First lowercase ysf_file_ name, directly after the capitalised run ends at 0x17c.
   */
  public static final int ysf_file_download = 0x7f11017d;

  public static final int ysf_file_download_fail = 0x7f11017e;

  public static final int ysf_file_download_file_size = 0x7f11017f;

  public static final int ysf_file_download_progress = 0x7f110180;

  public static final int ysf_file_invalid = 0x7f110181;

  public static final int ysf_file_limit_str = 0x7f110182;

  public static final int ysf_file_open = 0x7f110183;

  public static final int ysf_file_open_fail = 0x7f110184;

  public static final int ysf_file_open_tips = 0x7f110185;

  public static final int ysf_file_out_limit = 0x7f110186;

  public static final int ysf_file_out_of_date = 0x7f110187;

  public static final int ysf_file_str = 0x7f110188;

  public static final int ysf_first_download_video = 0x7f110189;

  public static final int ysf_form_is_expired = 0x7f11018a;

  public static final int ysf_friday_str = 0x7f11018b;

  public static final int ysf_get_work_sheet_fail_data = 0x7f11018c;

  public static final int ysf_get_worksheet_info_fail = 0x7f11018d;

  public static final int ysf_get_worksheet_list_fail = 0x7f11018e;

  public static final int ysf_go_call_error = 0x7f11018f;

  public static final int ysf_group_status_toast = 0x7f110190;

  public static final int ysf_i_want_to_remind = 0x7f110191;

  public static final int ysf_im_choose_video = 0x7f110192;

  public static final int ysf_im_choose_video_file_size_too_large = 0x7f110193;

  public static final int ysf_image_download_failed = 0x7f110194;

  public static final int ysf_image_out_of_memory = 0x7f110195;

  public static final int ysf_image_retake = 0x7f110196;

  public static final int ysf_image_show_error = 0x7f110197;

  public static final int ysf_immediately_evaluation = 0x7f110198;

  public static final int ysf_in_download_str = 0x7f110199;

  public static final int ysf_info_already_submit = 0x7f11019a;

  public static final int ysf_input_info_str = 0x7f11019b;

  public static final int ysf_input_panel_photo = 0x7f11019c;

  public static final int ysf_input_panel_take = 0x7f11019d;

  public static final int ysf_input_question_label = 0x7f11019e;

  public static final int ysf_input_work_sheet = 0x7f11019f;

  public static final int ysf_inputing_title = 0x7f1101a0;

  public static final int ysf_is_send_video = 0x7f1101a1;

  public static final int ysf_know_str = 0x7f1101a2;

  public static final int ysf_last_message_history = 0x7f1101a3;

  public static final int ysf_leave_activity_label = 0x7f1101a4;

  public static final int ysf_leave_custom_field_commit_success = 0x7f1101a5;

  public static final int ysf_leave_menu_activity_label = 0x7f1101a6;

  public static final int ysf_leave_message = 0x7f1101a7;

  public static final int ysf_leave_message_out_time = 0x7f1101a8;

  public static final int ysf_leave_message_require_label = 0x7f1101a9;

  public static final int ysf_leave_msg_annex_toast = 0x7f1101aa;

  public static final int ysf_leave_msg_custom_field_abort_commit_confirm = 0x7f1101ab;

  public static final int ysf_leave_msg_delete_prompt = 0x7f1101ac;

  public static final int ysf_leave_msg_empty = 0x7f1101ad;

  public static final int ysf_leave_msg_input_hint = 0x7f1101ae;

  public static final int ysf_leave_msg_menu_item_all = 0x7f1101af;

  public static final int ysf_leave_msg_menu_required_tips = 0x7f1101b0;

  public static final int ysf_leave_msg_my_leave_msg = 0x7f1101b1;

  public static final int ysf_leave_msg_null_tip = 0x7f1101b2;

  public static final int ysf_leave_msg_process_hint = 0x7f1101b3;

  public static final int ysf_leave_msg_success_str = 0x7f1101b4;

  public static final int ysf_leave_msg_sure = 0x7f1101b5;

  public static final int ysf_leave_msg_title = 0x7f1101b6;

  public static final int ysf_line_up_for_me = 0x7f1101b7;

  /**
   * ysf_loading (0x1b8) and ysf_loading_str (0x1b9) are distinct ids. Looking up one never yields
   * the other's text.
   */
  public static final int ysf_loading = 0x7f1101b8;

  public static final int ysf_loading_str = 0x7f1101b9;

  public static final int ysf_login_nim_sdk = 0x7f1101ba;

  public static final int ysf_look_video = 0x7f1101bb;

  public static final int ysf_look_video_fail = 0x7f1101bc;

  public static final int ysf_look_video_fail_try_again = 0x7f1101bd;

  public static final int ysf_matiss_activity_label = 0x7f1101be;

  public static final int ysf_media_exception = 0x7f1101bf;

  public static final int ysf_menu_close_session = 0x7f1101c0;

  public static final int ysf_menu_request_staff = 0x7f1101c1;

  public static final int ysf_menu_request_vip_staff = 0x7f1101c2;

  public static final int ysf_menu_shop_name = 0x7f1101c3;

  public static final int ysf_message_expired_and_input_message_use_service = 0x7f1101c4;

  public static final int ysf_message_new_message_tips = 0x7f1101c5;

  public static final int ysf_message_read = 0x7f1101c6;

  public static final int ysf_message_robot_evaluation_guide = 0x7f1101c7;

  public static final int ysf_message_robot_evaluation_hint = 0x7f1101c8;

  public static final int ysf_message_text_yidun_tips = 0x7f1101c9;

  public static final int ysf_message_unread = 0x7f1101ca;

  public static final int ysf_monday_str = 0x7f1101cb;

  public static final int ysf_morning_str = 0x7f1101cc;

  public static final int ysf_msg_file_downloaded = 0x7f1101cd;

  public static final int ysf_msg_file_expired = 0x7f1101ce;

  public static final int ysf_msg_file_not_downloaded = 0x7f1101cf;

  public static final int ysf_msg_notify_audio = 0x7f1101d0;

  public static final int ysf_msg_notify_custom_default = 0x7f1101d1;

  public static final int ysf_msg_notify_custom_send = 0x7f1101d2;

  public static final int ysf_msg_notify_default_title = 0x7f1101d3;

  public static final int ysf_msg_notify_file = 0x7f1101d4;

  public static final int ysf_msg_notify_hide = 0x7f1101d5;

  public static final int ysf_msg_notify_image = 0x7f1101d6;

  public static final int ysf_msg_notify_location = 0x7f1101d7;

  public static final int ysf_msg_notify_multi_person = 0x7f1101d8;

  public static final int ysf_msg_notify_notification = 0x7f1101d9;

  public static final int ysf_msg_notify_ticker_text = 0x7f1101da;

  public static final int ysf_msg_notify_tip = 0x7f1101db;

  public static final int ysf_msg_notify_video = 0x7f1101dc;

  public static final int ysf_msg_quit_queue_failed = 0x7f1101dd;

  public static final int ysf_msg_quit_session_failed = 0x7f1101de;

  public static final int ysf_msg_quit_session_tips = 0x7f1101df;

  public static final int ysf_mute_label = 0x7f1101e0;

  public static final int ysf_my_worksheet_submit_success = 0x7f1101e1;

  public static final int ysf_network_broken = 0x7f1101e2;

  public static final int ysf_network_cannot_use = 0x7f1101e3;

  public static final int ysf_network_error = 0x7f1101e4;

  public static final int ysf_network_unable = 0x7f1101e5;

  public static final int ysf_new_message = 0x7f1101e6;

  public static final int ysf_next_consultation = 0x7f1101e7;

  public static final int ysf_night_str = 0x7f1101e8;

  /**
   * 0x7f1101e9 has low bits 0x1e9 = 489, giving 2131820544 + 489 = 2131821033 in decimal.
   */
  public static final int ysf_no = 0x7f1101e9;

  public static final int ysf_no_permission_audio_error = 0x7f1101ea;

  public static final int ysf_no_permission_camera = 0x7f1101eb;

  public static final int ysf_no_permission_file = 0x7f1101ec;

  public static final int ysf_no_permission_photo = 0x7f1101ed;

  public static final int ysf_no_permission_save_image = 0x7f1101ee;

  public static final int ysf_no_permission_save_video = 0x7f1101ef;

  public static final int ysf_no_permission_send_audio = 0x7f1101f0;

  public static final int ysf_no_permission_video = 0x7f1101f1;

  public static final int ysf_no_staff = 0x7f1101f2;

  public static final int ysf_no_staff_disabled = 0x7f1101f3;

  public static final int ysf_no_submit_record = 0x7f1101f4;

  public static final int ysf_ok = 0x7f1101f5;

  public static final int ysf_ok_check = 0x7f1101f6;

  public static final int ysf_order_id = 0x7f1101f7;

  public static final int ysf_order_time = 0x7f1101f8;

  public static final int ysf_photo_grid_capture = 0x7f1101f9;

  public static final int ysf_pick_file_activity_label = 0x7f1101fa;

  public static final int ysf_pick_video_record = 0x7f1101fb;

  public static final int ysf_picker_image_album_empty = 0x7f1101fc;

  public static final int ysf_picker_image_album_loading = 0x7f1101fd;

  public static final int ysf_picker_image_choose_from_photo_album = 0x7f1101fe;

  public static final int ysf_picker_image_error = 0x7f1101ff;

  public static final int ysf_picker_image_exceed_max_image_select = 0x7f110200;

  public static final int ysf_picker_image_folder = 0x7f110201;

  public static final int ysf_picker_image_folder_info = 0x7f110202;

  public static final int ysf_picker_image_preview = 0x7f110203;

  public static final int ysf_picker_image_preview_original = 0x7f110204;

  public static final int ysf_picker_image_preview_original_select = 0x7f110205;

  public static final int ysf_picker_image_sdcard_not_enough_error = 0x7f110206;

  public static final int ysf_picker_image_send_select = 0x7f110207;

  public static final int ysf_picker_video_from_photo_album = 0x7f110208;

  public static final int ysf_picture_label = 0x7f110209;

  public static final int ysf_picture_save_fail = 0x7f11020a;

  public static final int ysf_picture_save_to = 0x7f11020b;

  public static final int ysf_please_choose_str = 0x7f11020c;

  public static final int ysf_please_clink_btn_input_info = 0x7f11020d;

  public static final int ysf_please_input_str = 0x7f11020e;

  public static final int ysf_please_tell_us_reason = 0x7f11020f;

  /**
   * The eleven ysf_ptr_ fields occupy 0x210 through 0x21a contiguously.
   */
  public static final int ysf_ptr_load_completed = 0x7f110210;

  public static final int ysf_ptr_load_failed = 0x7f110211;

  public static final int ysf_ptr_load_succeed = 0x7f110212;

  public static final int ysf_ptr_loading = 0x7f110213;

  public static final int ysf_ptr_pull_to_load = 0x7f110214;

  public static final int ysf_ptr_pull_to_refresh = 0x7f110215;

  public static final int ysf_ptr_refresh_failed = 0x7f110216;

  public static final int ysf_ptr_refresh_succeed = 0x7f110217;

  public static final int ysf_ptr_refreshing = 0x7f110218;

  public static final int ysf_ptr_release_to_load = 0x7f110219;

  public static final int ysf_ptr_release_to_refresh = 0x7f11021a;

  public static final int ysf_queue_ing_and_end_again_request = 0x7f11021b;

  public static final int ysf_re_download_message = 0x7f11021c;

  public static final int ysf_re_send_has_blank = 0x7f11021d;

  public static final int ysf_re_send_message = 0x7f11021e;

  public static final int ysf_refresh_str = 0x7f11021f;

  public static final int ysf_reload_data = 0x7f110220;

  public static final int ysf_remind_fail = 0x7f110221;

  public static final int ysf_remind_success = 0x7f110222;

  public static final int ysf_reminders_ing_str = 0x7f110223;

  public static final int ysf_request_fail_str = 0x7f110224;

  public static final int ysf_requesting_staff = 0x7f110225;

  public static final int ysf_require_field = 0x7f110226;

  public static final int ysf_retry_connect = 0x7f110227;

  public static final int ysf_robot_answer_useful = 0x7f110228;

  public static final int ysf_robot_answer_useless = 0x7f110229;

  public static final int ysf_robot_cannot_submit_form = 0x7f11022a;

  public static final int ysf_robot_evaluate_disable = 0x7f11022b;

  public static final int ysf_robot_message_str = 0x7f11022c;

  public static final int ysf_robot_msg_invalid = 0x7f11022d;

  public static final int ysf_robot_recent_content = 0x7f11022e;

  public static final int ysf_robot_reply = 0x7f11022f;

  public static final int ysf_saturday_str = 0x7f110230;

  public static final int ysf_save_str = 0x7f110231;

  public static final int ysf_save_to_device = 0x7f110232;

  public static final int ysf_see_complete_info = 0x7f110233;

  public static final int ysf_see_more = 0x7f110234;

  public static final int ysf_select_again_timeout = 0x7f110235;

  public static final int ysf_select_file_str = 0x7f110236;

  public static final int ysf_select_question_is_resolve = 0x7f110237;

  public static final int ysf_selected_preview_activity_label = 0x7f110238;

  /**
   * ysf_send (0x239) comes before ysf_send_card_error (0x23a) and the other ysf_send_… names by
   * the prefix rule, then ysf_send_string and ysf_send_video_info follow in character order.
   */
  public static final int ysf_send = 0x7f110239;

  public static final int ysf_send_card_error = 0x7f11023a;

  public static final int ysf_send_card_robot = 0x7f11023b;

  public static final int ysf_send_fail_str = 0x7f11023c;

  public static final int ysf_send_link = 0x7f11023d;

  public static final int ysf_send_message_disallow_as_requesting = 0x7f11023e;

  public static final int ysf_send_string = 0x7f11023f;

  public static final int ysf_send_video_info = 0x7f110240;

  public static final int ysf_service_in_queue = 0x7f110241;

  public static final int ysf_service_in_queue_hide_length = 0x7f110242;

  public static final int ysf_service_product_invalid = 0x7f110243;

  public static final int ysf_service_quit_queue = 0x7f110244;

  public static final int ysf_service_source_title_notification = 0x7f110245;

  public static final int ysf_service_title_default = 0x7f110246;

  public static final int ysf_session_already_end = 0x7f110247;

  public static final int ysf_session_already_quit = 0x7f110248;

  public static final int ysf_session_close_cannot_evaluation = 0x7f110249;

  public static final int ysf_session_ing_and_end_again_request = 0x7f11024a;

  public static final int ysf_some_error_happened = 0x7f11024b;

  public static final int ysf_staff_assigned = 0x7f11024c;

  public static final int ysf_staff_assigned_with_group = 0x7f11024d;

  public static final int ysf_staff_name_group = 0x7f11024e;

  public static final int ysf_staff_withdrawal_str = 0x7f11024f;

  public static final int ysf_start_camera_to_record_failed = 0x7f110250;

  public static final int ysf_start_file_select_fail = 0x7f110251;

  /**
   * The value after this one, 0x7f110253, belongs to no field in this class; the next field,
   * ysf_submit_ing_str, is 0x7f110254. Code must not reach an id by adding 1 to another id, nor
   * loop over a numeric range expecting every value to name one of these fields.
   */
  public static final int ysf_state_cannot_evaluation = 0x7f110252;

  /**
   * Value 0x254 is 596, yet this is only the field at zero-based position 595, because 0x253 is
   * skipped. From here to the end of the class, every field's value is one more than its position.
   */
  public static final int ysf_submit_ing_str = 0x7f110254;

  public static final int ysf_sunday_str = 0x7f110255;

  public static final int ysf_system_message_name = 0x7f110256;

  public static final int ysf_thanks_feedback = 0x7f110257;

  public static final int ysf_thursday_str = 0x7f110258;

  public static final int ysf_today_str = 0x7f110259;

  public static final int ysf_transfer_staff_error = 0x7f11025a;

  public static final int ysf_tuesday_str = 0x7f11025b;

  public static final int ysf_unknown_desc = 0x7f11025c;

  public static final int ysf_unknown_title = 0x7f11025d;

  public static final int ysf_unselect_str = 0x7f11025e;

  public static final int ysf_user_work_sheet_activity_label = 0x7f11025f;

  public static final int ysf_video_exception = 0x7f110260;

  public static final int ysf_video_play = 0x7f110261;

  public static final int ysf_video_record = 0x7f110262;

  public static final int ysf_video_record_begin = 0x7f110263;

  public static final int ysf_video_record_short = 0x7f110264;

  public static final int ysf_video_record_symbol = 0x7f110265;

  public static final int ysf_video_save_fail = 0x7f110266;

  public static final int ysf_video_save_success = 0x7f110267;

  public static final int ysf_video_save_to = 0x7f110268;

  public static final int ysf_video_save_to_local = 0x7f110269;

  public static final int ysf_video_send_by = 0x7f11026a;

  public static final int ysf_video_size_str = 0x7f11026b;

  public static final int ysf_watch_picture_activity_label = 0x7f11026c;

  public static final int ysf_wednesday_str = 0x7f11026d;

  public static final int ysf_work_sheet_auth = 0x7f11026e;

  public static final int ysf_work_sheet_detail_activity_label = 0x7f11026f;

  public static final int ysf_work_sheet_info_str = 0x7f110270;

  public static final int ysf_work_sheet_label = 0x7f110271;

  /**
   * Like every field here this holds an identifier, not a count or a size. The number it carries
   * is only a lookup key.
   */
  public static final int ysf_work_sheet_list_count = 0x7f110272;

  public static final int ysf_work_sheet_record = 0x7f110273;

  public static final int ysf_work_sheet_reminders_str = 0x7f110274;

  public static final int ysf_work_sheet_session_change = 0x7f110275;

  public static final int ysf_work_sheet_status_done = 0x7f110276;

  public static final int ysf_work_sheet_status_ing = 0x7f110277;

  public static final int ysf_work_sheet_status_turn_down = 0x7f110278;

  public static final int ysf_work_sheet_status_un_process = 0x7f110279;

  public static final int ysf_work_sheet_tmp_id_empty = 0x7f11027a;

  public static final int ysf_work_sheet_type_str = 0x7f11027b;

  public static final int ysf_yes = 0x7f11027c;

  /**
   * Highest value in the class: 0x27d is 637, or 2131820544 + 637 = 2131821181 in decimal. The
   * values 0x000 through 0x27d span 638 numbers, and one is unassigned, so the class declares 637
   * fields.
   */
  public static final int ysf_yesterday_str = 0x7f11027d;

  /**
   * Only code inside this class could call this constructor, and none does, so no instance is ever
   * created; the empty body would do nothing even if one were.
   */
  private R$string() {
  }
}
