/*
 * Holds named int constants, one per string name, which other code passes wherever a string is
 * looked up by number. Inline fields are compile-time constants copied into their callers, while
 * static-block fields are read from this class after it initializes. Values ascend in declaration
 * order with no repeats.
 */
package app.resources;

public final class StringIds
{
  public static final int abc_action_bar_home_description = 2131755008;
  
  /**
   * As a blank final this field cannot be a switch case label, unlike
   * abc_action_bar_home_description just above it at 2131755008.
   */
  public static final int abc_action_bar_up_description;
  static
  {
    abc_action_bar_up_description = 2131755009;
  }
  
  public static final int abc_action_menu_overflow_description = 2131755010;
  public static final int abc_action_mode_done = 2131755011;
  
  public static final int abc_activity_chooser_view_see_all;
  static
  {
    abc_activity_chooser_view_see_all = 2131755012;
  }
  
  public static final int abc_activitychooserview_choose_application;
  static
  {
    abc_activitychooserview_choose_application = 2131755013;
  }
  
  public static final int abc_capital_off = 2131755014;
  public static final int abc_capital_on = 2131755015;
  
  public static final int abc_menu_alt_shortcut_label;
  static
  {
    abc_menu_alt_shortcut_label = 2131755016;
  }
  
  public static final int abc_menu_ctrl_shortcut_label;
  static
  {
    abc_menu_ctrl_shortcut_label = 2131755017;
  }
  
  public static final int abc_menu_delete_shortcut_label;
  static
  {
    abc_menu_delete_shortcut_label = 2131755018;
  }
  
  public static final int abc_menu_enter_shortcut_label;
  static
  {
    abc_menu_enter_shortcut_label = 2131755019;
  }
  
  public static final int abc_menu_function_shortcut_label;
  static
  {
    abc_menu_function_shortcut_label = 2131755020;
  }
  
  public static final int abc_menu_meta_shortcut_label;
  static
  {
    abc_menu_meta_shortcut_label = 2131755021;
  }
  
  public static final int abc_menu_shift_shortcut_label;
  static
  {
    abc_menu_shift_shortcut_label = 2131755022;
  }
  
  public static final int abc_menu_space_shortcut_label;
  static
  {
    abc_menu_space_shortcut_label = 2131755023;
  }
  
  public static final int abc_menu_sym_shortcut_label;
  static
  {
    abc_menu_sym_shortcut_label = 2131755024;
  }
  
  public static final int abc_prepend_shortcut_label;
  static
  {
    abc_prepend_shortcut_label = 2131755025;
  }
  
  public static final int abc_search_hint = 2131755026;
  public static final int abc_searchview_description_clear = 2131755027;
  public static final int abc_searchview_description_query = 2131755028;
  
  public static final int abc_searchview_description_search;
  static
  {
    abc_searchview_description_search = 2131755029;
  }
  
  public static final int abc_searchview_description_submit = 2131755030;
  public static final int abc_searchview_description_voice = 2131755031;
  
  public static final int abc_shareactionprovider_share_with;
  static
  {
    abc_shareactionprovider_share_with = 2131755032;
  }
  
  public static final int abc_shareactionprovider_share_with_application;
  static
  {
    abc_shareactionprovider_share_with_application = 2131755033;
  }
  
  public static final int abc_toolbar_collapse_description = 2131755034;
  /**
   * The first run of 27 fields covers 2131755008 through 2131755034. This field jumps to
   * 2131755190, leaving 155 values with no name here.
   */
  public static final int search_menu_title = 2131755190;
  /**
   * A further 29 values are skipped after search_menu_title, making this the largest value in the
   * class at 2131755220.
   */
  public static final int status_bar_notification_info_overflow = 2131755220;
}
