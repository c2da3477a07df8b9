/*
 * Integer ids for the module's text resources, resolved through Android Resources into the
 * displayed strings. Names are alphabetical, and the values rise with them.
 */
package com.renvotix.dom.domVideo;

public final class R$string {
    /**
     * Two cancel-loading entries, a plain one and a message one, sit beside the separate
     * cancel_v2.
     */
    public static final int cancel_loading = 2131886305;
    public static final int cancel_loading_message = 2131886306;
    public static final int cancel_v2 = 2131886307;
    /**
     * Error texts are split across several entries, among them connection_error_text,
     * default_some_error and operation_error.
     */
    public static final int connection_error_text = 2131886547;
    public static final int default_some_error = 2131886581;
    public static final int delete = 2131886585;
    /**
     * The default screen uses three numbered subtitles plus one title.
     */
    public static final int dom_video_default_screen_subtitle_1 = 2131886628;
    public static final int dom_video_default_screen_subtitle_2 = 2131886629;
    public static final int dom_video_default_screen_subtitle_3 = 2131886630;
    public static final int dom_video_default_screen_title = 2131886631;
    /**
     * Pre-capture subtitles are stored in pieces: three parts for subtitle 1 and two each for
     * subtitles 2 and 3, so changing one subtitle may touch several entries.
     */
    public static final int dom_video_pre_capture_screen_subtitle_1_part_1 = 2131886632;
    public static final int dom_video_pre_capture_screen_subtitle_1_part_2 = 2131886633;
    public static final int dom_video_pre_capture_screen_subtitle_1_part_3 = 2131886634;
    public static final int dom_video_pre_capture_screen_subtitle_2_part_1 = 2131886635;
    public static final int dom_video_pre_capture_screen_subtitle_2_part_2 = 2131886636;
    public static final int dom_video_pre_capture_screen_subtitle_3_part_1 = 2131886637;
    public static final int dom_video_pre_capture_screen_subtitle_3_part_2 = 2131886638;
    public static final int dom_video_pre_capture_screen_title = 2131886639;
    /**
     * Rating texts come as a description, a success text and a title.
     */
    public static final int dom_video_rate_description = 2131886640;
    public static final int dom_video_rate_success_text = 2131886641;
    public static final int dom_video_rate_title = 2131886642;
    /**
     * The uploading screen has two pages, each with its own message and title, plus one
     * useful-tips title.
     */
    public static final int dom_video_uploading_screen_message_page_1 = 2131886643;
    public static final int dom_video_uploading_screen_message_page_2 = 2131886644;
    public static final int dom_video_uploading_screen_title_page_1 = 2131886645;
    public static final int dom_video_uploading_screen_title_page_2 = 2131886646;
    public static final int dom_video_uploading_screen_useful_tips_title = 2131886647;
    /**
     * Settings prompts include a grant-in-settings text and an open-location-settings text, kept
     * as separate entries.
     */
    public static final int grant_permission_in_settings = 2131886824;
    public static final int inspect_by_video = 2131886870;
    public static final int loading = 2131886935;
    public static final int map_not_available_text = 2131886971;
    public static final int moderator_will_check_the_video = 2131887039;
    public static final int msg_onboard_next = 2131887080;
    public static final int my_adverts = 2131887160;
    public static final int no = 2131887193;
    public static final int open_location_settings = 2131887280;
    public static final int operation_error = 2131887282;
    public static final int previous_video_is_uploading = 2131887378;
    public static final int remove_current_video = 2131887501;
    public static final int removed = 2131887504;
    public static final int retry = 2131887531;
    public static final int retry_loading = 2131887532;
    public static final int roll_up = 2131887657;
    public static final int send = 2131887708;
    public static final int sending_for_inspection = 2131887718;
    public static final int skip = 2131887756;
    public static final int start = 2131887771;
    public static final int start_video_review = 2131887777;
    public static final int thanks = 2131887830;
    public static final int thanks_for_video = 2131887832;
    /**
     * Location permission texts come in three kinds: an alert pair (message and title), a plain
     * pair (message and title) and a single rejection message.
     */
    public static final int video_location_permission_alert_msg = 2131887896;
    public static final int video_location_permission_alert_title = 2131887897;
    public static final int video_location_permission_msg = 2131887898;
    public static final int video_location_permission_title = 2131887899;
    public static final int video_reject_location_permission_msg = 2131887901;
    public static final int yes = 2131887951;
}
