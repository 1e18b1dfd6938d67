/*
 * Holds integer view ids as static final constants and has no behavior. Most values are literals,
 * while frameContent, item_touch_helper_previous_elevation, line, selectLayout, vp_month and
 * vp_week are taken from the calendar library's R.id.
 */
package calendar.view;

public final class ViewIds {

    /**
     * The literal values rise in step with the names in ASCII order, so a capitalized name such as
     * listMode sorts before list_item; gaps between neighbours, for example add at 2131296319 and
     * alertTitle at 2131296322, mean no id can be derived from another by an offset.
     */
    public static final int action_bar = 2131296300;
    public static final int action_bar_activity_content = 2131296301;
    public static final int action_bar_container = 2131296302;
    public static final int action_bar_root = 2131296303;
    public static final int action_bar_spinner = 2131296304;
    public static final int action_bar_subtitle = 2131296305;
    public static final int action_bar_title = 2131296306;
    public static final int action_container = 2131296307;
    public static final int action_context_bar = 2131296308;
    public static final int action_divider = 2131296309;
    public static final int action_image = 2131296310;
    public static final int action_menu_divider = 2131296311;
    public static final int action_menu_presenter = 2131296312;
    public static final int action_mode_bar = 2131296313;
    public static final int action_mode_bar_stub = 2131296314;
    public static final int action_mode_close_button = 2131296315;
    public static final int action_text = 2131296316;
    public static final int actions = 2131296317;
    public static final int activity_chooser_view_content = 2131296318;
    public static final int add = 2131296319;
    public static final int alertTitle = 2131296322;
    public static final int async = 2131296326;
    public static final int blocking = 2131296332;
    public static final int both_month_week_view = 2131296333;
    public static final int bottom = 2131296334;
    public static final int buttonPanel = 2131296350;
    public static final int checkbox = 2131296361;
    public static final int chronometer = 2131296363;
    public static final int content = 2131296381;
    public static final int contentPanel = 2131296382;
    public static final int custom = 2131296385;
    public static final int customPanel = 2131296386;
    public static final int decor_content_parent = 2131296389;
    public static final int default_activity_button = 2131296390;
    public static final int default_mode = 2131296391;
    public static final int disabled = 2131296401;
    public static final int edit_query = 2131296406;
    public static final int end = 2131296409;
    public static final int expand = 2131296414;
    public static final int expand_activities_button = 2131296415;
    public static final int expanded_menu = 2131296416;
    public static final int first_day_of_month = 2131296421;
    public static final int forever = 2131296423;
    /**
     * Taken from the library's generated R.id instead of a literal, so it follows whatever value
     * that class holds.
     */
    public static final int frameContent = com.haibin.calendarview.R.id.frameContent;
    public static final int group_divider = 2131296427;
    public static final int home = 2131296430;
    public static final int icon = 2131296438;
    public static final int icon_group = 2131296439;
    public static final int image = 2131296442;
    public static final int info = 2131296450;
    public static final int italic = 2131296453;
    /**
     * Like frameContent, read from the library's R.id rather than fixed here.
     */
    public static final int item_touch_helper_previous_elevation = com.haibin.calendarview.R.id.item_touch_helper_previous_elevation;
    public static final int last_select_day = 2131296463;
    public static final int last_select_day_ignore_current = 2131296464;
    public static final int left = 2131296488;
    /**
     * line comes from the library, while line1 and line3 beside it are literals, so the two kinds
     * can change independently.
     */
    public static final int line = com.haibin.calendarview.R.id.line;
    public static final int line1 = 2131296491;
    public static final int line3 = 2131296492;
    public static final int listMode = 2131296493;
    public static final int list_item = 2131296494;
    public static final int ll_week = 2131296496;
    public static final int message = 2131296506;
    public static final int mode_all = 2131296511;
    public static final int mode_fix = 2131296512;
    public static final int mode_only_current = 2131296513;
    public static final int mon = 2131296514;
    public static final int multi_mode = 2131296518;
    public static final int multiply = 2131296519;
    public static final int none = 2131296523;
    public static final int normal = 2131296524;
    public static final int notification_background = 2131296525;
    public static final int notification_main_column = 2131296526;
    public static final int notification_main_column_container = 2131296527;
    public static final int only_month_view = 2131296530;
    public static final int only_week_view = 2131296531;
    public static final int parentPanel = 2131296543;
    public static final int progress_circular = 2131296550;
    public static final int progress_horizontal = 2131296552;
    public static final int radio = 2131296553;
    public static final int range_mode = 2131296556;
    public static final int right = 2131296568;
    public static final int right_icon = 2131296569;
    public static final int right_side = 2131296570;
    public static final int sat = 2131296574;
    public static final int screen = 2131296578;
    public static final int scrollIndicatorDown = 2131296580;
    public static final int scrollIndicatorUp = 2131296581;
    public static final int scrollView = 2131296582;
    public static final int search_badge = 2131296584;
    public static final int search_bar = 2131296585;
    public static final int search_button = 2131296586;
    public static final int search_close_btn = 2131296587;
    public static final int search_edit_frame = 2131296588;
    public static final int search_go_btn = 2131296589;
    public static final int search_mag_icon = 2131296590;
    public static final int search_plate = 2131296591;
    public static final int search_src_text = 2131296592;
    public static final int search_voice_btn = 2131296593;
    /**
     * Read from the library's R.id, like frameContent.
     */
    public static final int selectLayout = com.haibin.calendarview.R.id.selectLayout;
    public static final int select_dialog_listview = 2131296596;
    public static final int shortcut = 2131296599;
    public static final int shrink = 2131296603;
    public static final int single_mode = 2131296604;
    public static final int spacer = 2131296613;
    public static final int split_action_bar = 2131296614;
    public static final int src_atop = 2131296617;
    public static final int src_in = 2131296618;
    public static final int src_over = 2131296619;
    public static final int start = 2131296621;
    public static final int submenuarrow = 2131296624;
    public static final int submit_area = 2131296625;
    public static final int sun = 2131296626;
    public static final int tabMode = 2131296630;
    public static final int tag_transition_group = 2131296637;
    public static final int tag_unhandled_key_event_manager = 2131296638;
    public static final int tag_unhandled_key_listeners = 2131296639;
    public static final int text = 2131296640;
    public static final int text2 = 2131296641;
    public static final int textSpacerNoButtons = 2131296642;
    public static final int textSpacerNoTitle = 2131296643;
    public static final int time = 2131296671;
    public static final int title = 2131296673;
    public static final int titleDividerNoCustom = 2131296674;
    public static final int title_template = 2131296675;
    public static final int top = 2131296677;
    public static final int topPanel = 2131296678;
    public static final int uniform = 2131296712;
    public static final int up = 2131296715;
    /**
     * vp_month and vp_week both come from the library's R.id, not from literals.
     */
    public static final int vp_month = com.haibin.calendarview.R.id.vp_month;
    public static final int vp_week = com.haibin.calendarview.R.id.vp_week;
    public static final int wrap_content = 2131296727;
}
