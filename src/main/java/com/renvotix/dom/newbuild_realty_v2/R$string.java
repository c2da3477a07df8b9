/*
 * Integer ids for string resources, each a compile-time constant copied into the classes that read
 * it, so renumbering requires rebuilding them. An id only becomes text when passed to an Android
 * lookup such as Context.getString or TextView.setText(int); concatenating it or calling
 * String.valueOf yields its digits instead, so about_newbuild would print 2131886109. Format
 * arguments, where a resource has any, are supplied at that lookup.
 */
package com.renvotix.dom.newbuild_realty_v2;

public final class R$string {

        public static final int about_newbuild = 2131886109;

        public static final int add_review = 2131886138;

        /**
         * added_to_notepad_v2 and deleted_from_notepad_v2 further down are separate ids; code
         * reporting a toggle must pass the one matching the new state, as neither encodes the
         * other.
         */
        public static final int added_to_notepad_v2 = 2131886155;

        public static final int adress_department_sell = 2131886180;

        public static final int advert_deletion_error = 2131886187;

        public static final int all_newbuilds = 2131886206;

        public static final int all_section = 2131886208;

        public static final int already_reserved = 2131886211;

        public static final int also_will_be_interest = 2131886213;

        public static final int another_queue = 2131886215;

        public static final int apartment_text = 2131886223;

        public static final int area_from_text = 2131886238;

        public static final int area_per_meter = 2131886239;

        public static final int availability_of_apartments_verified = 2131886250;

        /**
         * black_bullet, default_divider and two_comma_split are ordinary string ids like the rest;
         * text built by joining parts must resolve each of them before joining, or the digits of
         * the id end up in the output.
         */
        public static final int black_bullet = 2131886258;

        public static final int building_progress = 2131886265;

        public static final int building_progress_rating_title = 2131886269;

        public static final int building_progress_sales = 2131886270;

        public static final int building_progress_sections_info = 2131886271;

        public static final int building_progress_subscribtion_title = 2131886273;

        public static final int building_progress_video = 2131886275;

        public static final int buy_apartment = 2131886281;

        public static final int call_smb = 2131886296;

        public static final int choose_date = 2131886480;

        public static final int clean_params = 2131886488;

        public static final int construction_progress = 2131886549;

        public static final int credit = 2131886555;

        /**
         * currency_uah, currency_usd and currency_usd_placeholders hold three different values, so
         * a caller picking a currency label chooses the id explicitly; the class gives no mapping
         * from a currency code to an id.
         */
        public static final int currency_uah = 2131886557;

        public static final int currency_usd = 2131886558;

        public static final int currency_usd_placeholders = 2131886559;

        public static final int date_of_visit = 2131886566;

        public static final int date_release = 2131886567;

        public static final int default_divider = 2131886571;

        public static final int default_dom_oper_type = 2131886574;

        public static final int deleted_from_notepad_v2 = 2131886588;

        public static final int detail = 2131886599;

        public static final int developer = 2131886600;

        public static final int did_not_find_your_ideal_home = 2131886612;

        public static final int district_rating_placeholders = 2131886619;

        /**
         * enter_email and enter_phone pair with wrong_email and wrong_phone near the end of the
         * class; each is an independent constant, and validation code must pick the id that
         * matches the field being checked.
         */
        public static final int enter_email = 2131886684;

        public static final int enter_phone = 2131886687;

        public static final int enter_your_ideal_home_characteristics = 2131886689;

        public static final int estate_done = 2131886692;

        public static final int feedback_title_newbuild = 2131886781;

        public static final int feedback_title_newbuild_plans = 2131886782;

        public static final int first_payment = 2131886790;

        public static final int flat_planning = 2131886792;

        public static final int floor = 2131886795;

        public static final int founded_planning = 2131886801;

        /**
         * from_v2 and price_from are unrelated constants despite overlapping names; their values,
         * 2131886806 and 2131887381, differ, so swapping one for the other silently changes which
         * resource is read.
         */
        public static final int from_v2 = 2131886806;

        public static final int get_consultation = 2131886810;

        public static final int go_to_plans = 2131886812;

        public static final int go_to_search = 2131886814;

        public static final int help_us_message = 2131886833;

        public static final int help_us_title = 2131886835;

        public static final int hide = 2131886836;

        public static final int hint_visit_comment = 2131886845;

        public static final int house_text = 2131886849;

        public static final int in_favourites = 2131886857;

        public static final int in_sale = 2131886859;

        public static final int in_your_region_also_search = 2131886860;

        public static final int installments = 2131886892;

        public static final int into_favourites = 2131886895;

        public static final int last_inspection = 2131886908;

        public static final int leased = 2131886910;

        public static final int leave_request = 2131886913;

        public static final int legal_information_about_v2 = 2131886914;

        public static final int location = 2131886936;

        public static final int make_an_appointment = 2131886961;

        public static final int mark_new_final_secondary_page_subtitle = 2131886988;

        public static final int metro = 2131887016;

        /**
         * minutes is a plain string id, not a plurals id; quantity-dependent wording lives in the
         * plurals class, which uses a separate lookup that takes a count.
         */
        public static final int minutes = 2131887022;

        public static final int monday_to_friday = 2131887040;

        public static final int more_about_construction_progress = 2131887042;

        public static final int msg_newbuild_plans_consultation_saturday = 2131887063;

        public static final int msg_newbuild_plans_developer_sold_buildings = 2131887067;

        public static final int msg_search_result_from = 2131887107;

        public static final int msg_search_result_secondary_filters = 2131887109;

        public static final int near_metro = 2131887164;

        public static final int near_with = 2131887165;

        public static final int newbuild_not_working = 2131887181;

        public static final int newbuild_problem_building_button = 2131887183;

        public static final int newbuild_problem_building_title = 2131887185;

        public static final int newbuild_stopped_by_war_button = 2131887187;

        public static final int newbuild_stopped_by_war_description = 2131887188;

        public static final int newbuild_stopped_by_war_title = 2131887189;

        public static final int newbuild_working_time_title = 2131887190;

        public static final int not_founded_planning = 2131887218;

        public static final int number_of_photos_v2 = 2131887249;

        public static final int offline_mode = 2131887266;

        public static final int operation_error = 2131887282;

        public static final int per_object = 2131887301;

        /**
         * per_square_meter and per_square_meter_v2 differ only by a suffix but hold 2131887302 and
         * 2131887303, so a slip in either name selects the other resource without any compile
         * error.
         */
        public static final int per_square_meter = 2131887302;

        public static final int per_square_meter_v2 = 2131887303;

        public static final int placeholder_name = 2131887337;

        public static final int price_from = 2131887381;

        public static final int price_per_object = 2131887383;

        public static final int price_to_text = 2131887385;

        public static final int privacy_policy = 2131887388;

        public static final int progress_construction_year = 2131887393;

        public static final int promo = 2131887395;

        public static final int provide_additional_information = 2131887402;

        public static final int question_sales_department = 2131887420;

        public static final int read_all_review = 2131887442;

        public static final int read_more = 2131887444;

        public static final int release_date = 2131887493;

        public static final int request_accepted = 2131887518;

        /**
         * reserve, reserve_success, reserved and the earlier already_reserved are four distinct
         * ids; code showing a reservation's outcome must choose among them itself.
         */
        public static final int request_newbuild = 2131887519;

        public static final int reserve = 2131887522;

        public static final int reserve_success = 2131887523;

        public static final int reserved = 2131887524;

        /**
         * room_count is a string id, while rooms_plurals_with_value is a plurals id with its own
         * numeric value; passing one to the other kind of lookup is not caught by the compiler,
         * because both are plain ints.
         */
        public static final int room_count = 2131887658;

        public static final int secondary_newbuild_from_other_seller = 2131887682;

        public static final int select_section = 2131887699;

        /**
         * show_all and show_all_with_counter are distinct ids; whichever is chosen, any format
         * arguments its text needs must be passed at lookup, since the constant carries none.
         */
        public static final int show_all = 2131887743;

        public static final int show_all_with_counter = 2131887746;

        public static final int show_documents = 2131887748;

        public static final int show_newbuild_in_secondary_realty = 2131887752;

        public static final int similar_plans = 2131887755;

        public static final int sold_title_newbuild = 2131887758;

        public static final int square_meters = 2131887770;

        public static final int stopped_title_newbuild = 2131887783;

        public static final int str_error = 2131887784;

        public static final int subscribe = 2131887789;

        public static final int subscribe_and_receive_updates_from = 2131887790;

        /**
         * subscribed_earlier_newbuildings and subscribed_success_newbuildings are separate
         * constants, so code reporting a subscription result has to choose the id per outcome.
         */
        public static final int subscribed_earlier_newbuildings = 2131887797;

        public static final int subscribed_success_newbuildings = 2131887798;

        public static final int terms_of_purchase = 2131887826;

        public static final int title_price_newbuild_flats = 2131887843;

        public static final int tooltip_msg_filter = 2131887850;

        public static final int townhouse_text = 2131887872;

        public static final int two_comma_split = 2131887874;

        /**
         * uah_per_m_square_placeholders is one more int like its neighbours; nothing in the type
         * marks it as needing arguments, so the compiler cannot check that a caller passes any.
         */
        public static final int uah_per_m_square_placeholders = 2131887875;

        public static final int video_about = 2131887889;

        public static final int viewed_earlier = 2131887907;

        public static final int watch_newbuild_on_secondary_realty = 2131887915;

        public static final int with_installment_plan = 2131887932;

        public static final int with_parking = 2131887933;

        public static final int work_with_ria_more_than_5_years = 2131887937;

        public static final int write_us = 2131887945;

        public static final int wrong_email = 2131887946;

        public static final int wrong_phone = 2131887947;

        /**
         * year_simple closes the class with the highest value here, 2131887950; the numbers rise
         * with the names in this listing, but code must not rely on that order.
         */
        public static final int year_simple = 2131887950;
    }
