package com.renvotix.riaauth;

public final class R {

    public static final class anim {
        public static final int ria_auth_open_activity_0 = 2130772010;
        public static final int ria_auth_open_activity_1 = 2130772011;
    }

    public static final class drawable {
        public static final int img_ria_auth_auto_logo = 2131231709;
        public static final int img_ria_auth_dom_logo = 2131231711;
    }

    public static final class id {
        public static final int account_exist = 2131361850;
        public static final int agreement_link = 2131361951;
        public static final int agreement_switch = 2131361952;
        public static final int already_have_accounts = 2131361960;
        public static final int button_back = 2131362060;
        public static final int cancel_button = 2131362101;
        public static final int code_layout = 2131362196;
        public static final int container2 = 2131362240;
        public static final int descript1 = 2131362308;
        public static final int descript2 = 2131362309;
        public static final int diya_login_button = 2131362357;
        public static final int email = 2131362410;
        public static final int email_parent = 2131362412;
        public static final int enter_button = 2131362423;
        public static final int facebook_login_button = 2131362511;
        public static final int forgot_password = 2131362568;
        public static final int google_login_button = 2131362594;
        public static final int login = 2131362783;
        public static final int login__button_back = 2131362784;
        public static final int login_errors = 2131362786;
        public static final int login_form = 2131362787;
        public static final int login_main__button_back = 2131362788;
        public static final int login_restore__three_minutes = 2131362790;
        public static final int login_title = 2131362791;
        public static final int logo = 2131362792;
        public static final int message_gdpr = 2131362869;
        public static final int name = 2131362931;
        public static final int open_diia = 2131363014;
        public static final int password = 2131363061;
        public static final int password_parent = 2131363062;
        public static final int phone = 2131363075;
        public static final int phone_layout = 2131363084;
        public static final int phone_number__text = 2131363085;
        public static final int phone_number_parent = 2131363086;
        public static final int phone_parent = 2131363087;
        public static final int privacy_police_recovery = 2131363174;
        public static final int progress = 2131363178;
        public static final int register = 2131363274;
        public static final int register__send_sms = 2131363275;
        public static final int register_button = 2131363276;
        public static final int registration__button_back = 2131363277;
        public static final int registration__button_info = 2131363278;
        public static final int registration_title = 2131363279;
        public static final int restore__button_back = 2131363303;
        public static final int restore__button_info = 2131363304;
        public static final int restore__send_sms = 2131363305;
        public static final int restore__webview = 2131363306;
        public static final int restore__webview_parent = 2131363307;
        public static final int ria_auth_login_logo = 2131363317;
        public static final int ria_auth_register_logo = 2131363318;
        public static final int send_sms_button = 2131363423;
        public static final int separator1 = 2131363424;
        public static final int show_password_chb = 2131363455;
        public static final int show_password_row = 2131363457;
        public static final int sign_in_button = 2131363462;
        public static final int sms_code = 2131363478;
        public static final int sms_code_parent = 2131363479;
        public static final int sms_confirmation_errors_view = 2131363480;
        public static final int sms_form = 2131363481;
        public static final int telegram_login_button = 2131363615;
        public static final int tlf_number = 2131363689;
        public static final int under_button_text = 2131363775;
    }

    public static final class layout {
        public static final int activity_base_main_login = 2131558437;
        public static final int activity_diia = 2131558445;
        public static final int activity_login_base = 2131558457;
        public static final int activity_login_with_sn = 2131558458;
        public static final int activity_password_recovery_base = 2131558473;
        public static final int activity_registration_base = 2131558481;
    }

    public static final class string {
        public static final int auth_error_occurred_cancel = 2131886245;
        public static final int auth_go_back_cabinet = 2131886248;
        public static final int connection_error_text = 2131886547;
        public static final int no_registration_with_sn = 2131887211;
        public static final int privacy_policy = 2131887388;
        public static final int ria_auth_agreement_link_title = 2131887538;
        public static final int ria_auth_authorization_error = 2131887540;
        public static final int ria_auth_auto_login_actions_title = 2131887543;
        public static final int ria_auth_auto_login_add_comment_title = 2131887544;
        public static final int ria_auth_auto_login_adding_title = 2131887545;
        public static final int ria_auth_auto_login_all_features = 2131887546;
        public static final int ria_auth_auto_login_chat_title = 2131887547;
        public static final int ria_auth_auto_login_default_title = 2131887548;
        public static final int ria_auth_auto_login_editing_title = 2131887549;
        public static final int ria_auth_auto_login_exchange_title = 2131887550;
        public static final int ria_auth_auto_login_favorites_title = 2131887551;
        public static final int ria_auth_auto_login_internet_inspector = 2131887552;
        public static final int ria_auth_auto_login_my_adverts_title = 2131887553;
        public static final int ria_auth_auto_login_my_profile_title = 2131887554;
        public static final int ria_auth_auto_login_myautoria_title = 2131887555;
        public static final int ria_auth_auto_login_notifications_title = 2131887556;
        public static final int ria_auth_auto_login_promote_title = 2131887557;
        public static final int ria_auth_auto_login_restore__passw_saved = 2131887558;
        public static final int ria_auth_auto_login_send_email_title = 2131887559;
        public static final int ria_auth_auto_login_torg_title = 2131887560;
        public static final int ria_auth_auto_login_view_advert = 2131887561;
        public static final int ria_auth_confirm_agreement = 2131887565;
        public static final int ria_auth_contine = 2131887566;
        public static final int ria_auth_continue = 2131887567;
        public static final int ria_auth_data_progress = 2131887569;
        public static final int ria_auth_diia_already_attached = 2131887570;
        public static final int ria_auth_diia_descript2 = 2131887572;
        public static final int ria_auth_diia_error_msg = 2131887574;
        public static final int ria_auth_diia_error_title = 2131887575;
        public static final int ria_auth_dom_login_adding_title = 2131887578;
        public static final int ria_auth_dom_login_authorize_for_action = 2131887579;
        public static final int ria_auth_dom_login_chat_title = 2131887580;
        public static final int ria_auth_dom_login_default_title = 2131887581;
        public static final int ria_auth_dom_login_exchange_title = 2131887582;
        public static final int ria_auth_dom_login_my_adverts_title = 2131887583;
        public static final int ria_auth_dom_login_my_profile_title = 2131887584;
        public static final int ria_auth_dom_login_notifications_title = 2131887585;
        public static final int ria_auth_dom_login_promote_title = 2131887586;
        public static final int ria_auth_dom_login_send_email_title = 2131887587;
        public static final int ria_auth_dom_login_tell_truth = 2131887588;
        public static final int ria_auth_error_field_required = 2131887592;
        public static final int ria_auth_error_invalid_code = 2131887593;
        public static final int ria_auth_error_invalid_password = 2131887595;
        public static final int ria_auth_error_invalid_phone = 2131887597;
        public static final int ria_auth_error_phone_too_short = 2131887599;
        public static final int ria_auth_login_customer_care = 2131887603;
        public static final int ria_auth_login_process = 2131887606;
        public static final int ria_auth_login_reg_sms_sent = 2131887610;
        public static final int ria_auth_login_reg_three_minutes = 2131887611;
        public static final int ria_auth_login_restore_code_error = 2131887612;
        public static final int ria_auth_login_restore_code_private = 2131887613;
        public static final int ria_auth_login_restore_pass_error = 2131887614;
        public static final int ria_auth_login_restore_pass_private = 2131887615;
        public static final int ria_auth_login_restore_social_error = 2131887616;
        public static final int ria_auth_login_sending_sms = 2131887617;
        public static final int ria_auth_no_adding_without_phone_number = 2131887619;
        public static final int ria_auth_no_phone_number = 2131887620;
        public static final int ria_auth_phone_confirmation_error = 2131887624;
        public static final int ria_auth_preference_key_registration_id = 2131887625;
        public static final int ria_auth_proces_diia = 2131887626;
        public static final int ria_auth_proces_diia_cancel_action1 = 2131887627;
        public static final int ria_auth_proces_diia_cancel_action2 = 2131887628;
        public static final int ria_auth_proces_diia_cancel_msg = 2131887629;
        public static final int ria_auth_proces_diia_cancel_title = 2131887630;
        public static final int ria_auth_proces_diia_descript = 2131887631;
        public static final int ria_auth_profile_title = 2131887632;
        public static final int ria_auth_receiving_data = 2131887638;
        public static final int ria_auth_registration_auto_success = 2131887640;
        public static final int ria_auth_registration_error = 2131887641;
        public static final int ria_auth_registration_label = 2131887642;
        public static final int ria_auth_registration_new_agreement = 2131887643;
        public static final int ria_auth_registration_personal_data_will_be_protected = 2131887644;
        public static final int ria_auth_registration_process = 2131887645;
        public static final int ria_auth_user_name_empty = 2131887651;
        public static final int ria_auth_user_name_not_correct = 2131887652;
        public static final int ria_auth_user_name_only_letters = 2131887653;
        public static final int ria_auth_with_dia_descript_1 = 2131887655;
    }

    public static final class style {
        public static final int DialogBaseTheme = 2131951924;
    }
}
