/*
 * Maps Android layout resource ids and root-view tags to the binding classes of 46 data-bound
 * layouts, through the DataBinderMapper overrides. getDataBinder turns a resource id into a small
 * local number via INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one
 * tag string accepted for that layout before constructing the matching *BindingImpl. getLayoutId
 * goes the reverse way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup; both holder classes fill their tables the first time
 * they are touched. Ids this mapper does not know yield null or 0 rather than an error, and
 * collectDependencies returns four further mappers from other packages.
 */
package com.tools.countdown;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.countdownfy.chamberlain.R;
import com.tools.countdown.databinding.ActivityAboutUsBindingImpl;
import com.tools.countdown.databinding.ActivityAddClassifyBindingImpl;
import com.tools.countdown.databinding.ActivityAddCountdownBindingImpl;
import com.tools.countdown.databinding.ActivityAddNoteBindingImpl;
import com.tools.countdown.databinding.ActivityBackgroundSelectBindingImpl;
import com.tools.countdown.databinding.ActivityBirthdayBindingImpl;
import com.tools.countdown.databinding.ActivityClassifySelectBindingImpl;
import com.tools.countdown.databinding.ActivityCountdownDetailBindingImpl;
import com.tools.countdown.databinding.ActivityDefaultWidgetSettingBindingImpl;
import com.tools.countdown.databinding.ActivityEventDetailBindingImpl;
import com.tools.countdown.databinding.ActivityFeedbackBindingImpl;
import com.tools.countdown.databinding.ActivityFestivalSolarTerm1BindingImpl;
import com.tools.countdown.databinding.ActivityMainBindingImpl;
import com.tools.countdown.databinding.ActivityMyWidgetBindingImpl;
import com.tools.countdown.databinding.ActivitySettingsUserBindingImpl;
import com.tools.countdown.databinding.ActivitySmallWidgetBindingImpl;
import com.tools.countdown.databinding.ActivitySmallWidgetSettingBindingImpl;
import com.tools.countdown.databinding.ActivitySmsLoginBindingImpl;
import com.tools.countdown.databinding.ActivitySplashBindingImpl;
import com.tools.countdown.databinding.ActivityVipBindingImpl;
import com.tools.countdown.databinding.ActivityWxBindingImpl;
import com.tools.countdown.databinding.DialogAddCountdownActionBindingImpl;
import com.tools.countdown.databinding.DialogCountdownDayBindingImpl;
import com.tools.countdown.databinding.DialogDateFormatBindingImpl;
import com.tools.countdown.databinding.DialogGuideBindingImpl;
import com.tools.countdown.databinding.DialogNoteDeleteBindingImpl;
import com.tools.countdown.databinding.DialogRemindingBindingImpl;
import com.tools.countdown.databinding.DialogRequestDeniedBindingImpl;
import com.tools.countdown.databinding.DialogSettingWidgetSuccessTipsBindingImpl;
import com.tools.countdown.databinding.DialogVipBindingImpl;
import com.tools.countdown.databinding.FragmentBackgroundSelectBindingImpl;
import com.tools.countdown.databinding.FragmentClassifyBindingImpl;
import com.tools.countdown.databinding.FragmentEventBindingImpl;
import com.tools.countdown.databinding.FragmentMainBindingImpl;
import com.tools.countdown.databinding.FragmentMyWidgetBindingImpl;
import com.tools.countdown.databinding.FragmentSmallWidgetBindingImpl;
import com.tools.countdown.databinding.FragmentToolsBindingImpl;
import com.tools.countdown.databinding.FragmentUserBindingImpl;
import com.tools.countdown.databinding.IncludeCommonTitleBindingImpl;
import com.tools.countdown.databinding.IncludeCommonTitleWhiteBindingImpl;
import com.tools.countdown.databinding.ItemHolidaysBindingImpl;
import com.tools.countdown.databinding.ItemHolidaysChildBindingImpl;
import com.tools.countdown.databinding.ItemNoteColorBindingImpl;
import com.tools.countdown.databinding.ItemPublicVacationBindingImpl;
import com.tools.countdown.databinding.ItemPublicVacationChildBindingImpl;
import com.tools.countdown.databinding.ItemSolarTermBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table is static, so all instances answer identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 46, in the same order as the imports and switch cases. They
   * must stay positive and distinct, because getDataBinder reads 0 from the lookup as "layout not
   * registered here", and a duplicate would send two layouts to the same case.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADDCLASSIFY = 2;

  private static final int LAYOUT_ACTIVITYADDCOUNTDOWN = 3;

  private static final int LAYOUT_ACTIVITYADDNOTE = 4;

  private static final int LAYOUT_ACTIVITYBACKGROUNDSELECT = 5;

  private static final int LAYOUT_ACTIVITYBIRTHDAY = 6;

  private static final int LAYOUT_ACTIVITYCLASSIFYSELECT = 7;

  private static final int LAYOUT_ACTIVITYCOUNTDOWNDETAIL = 8;

  private static final int LAYOUT_ACTIVITYDEFAULTWIDGETSETTING = 9;

  private static final int LAYOUT_ACTIVITYEVENTDETAIL = 10;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 11;

  /**
   * The 1 belongs to the layout name festival_solar_term_1, so the tag this layout accepts ends in
   * _1_0, not just _0.
   */
  private static final int LAYOUT_ACTIVITYFESTIVALSOLARTERM1 = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMYWIDGET = 14;

  private static final int LAYOUT_ACTIVITYSETTINGSUSER = 15;

  private static final int LAYOUT_ACTIVITYSMALLWIDGET = 16;

  private static final int LAYOUT_ACTIVITYSMALLWIDGETSETTING = 17;

  private static final int LAYOUT_ACTIVITYSMSLOGIN = 18;

  private static final int LAYOUT_ACTIVITYSPLASH = 19;

  private static final int LAYOUT_ACTIVITYVIP = 20;

  private static final int LAYOUT_ACTIVITYWX = 21;

  private static final int LAYOUT_DIALOGADDCOUNTDOWNACTION = 22;

  private static final int LAYOUT_DIALOGCOUNTDOWNDAY = 23;

  private static final int LAYOUT_DIALOGDATEFORMAT = 24;

  private static final int LAYOUT_DIALOGGUIDE = 25;

  private static final int LAYOUT_DIALOGNOTEDELETE = 26;

  private static final int LAYOUT_DIALOGREMINDING = 27;

  private static final int LAYOUT_DIALOGREQUESTDENIED = 28;

  private static final int LAYOUT_DIALOGSETTINGWIDGETSUCCESSTIPS = 29;

  private static final int LAYOUT_DIALOGVIP = 30;

  private static final int LAYOUT_FRAGMENTBACKGROUNDSELECT = 31;

  private static final int LAYOUT_FRAGMENTCLASSIFY = 32;

  private static final int LAYOUT_FRAGMENTEVENT = 33;

  private static final int LAYOUT_FRAGMENTMAIN = 34;

  private static final int LAYOUT_FRAGMENTMYWIDGET = 35;

  private static final int LAYOUT_FRAGMENTSMALLWIDGET = 36;

  private static final int LAYOUT_FRAGMENTTOOLS = 37;

  private static final int LAYOUT_FRAGMENTUSER = 38;

  private static final int LAYOUT_INCLUDECOMMONTITLE = 39;

  private static final int LAYOUT_INCLUDECOMMONTITLEWHITE = 40;

  private static final int LAYOUT_ITEMHOLIDAYS = 41;

  private static final int LAYOUT_ITEMHOLIDAYSCHILD = 42;

  private static final int LAYOUT_ITEMNOTECOLOR = 43;

  private static final int LAYOUT_ITEMPUBLICVACATION = 44;

  private static final int LAYOUT_ITEMPUBLICVACATIONCHILD = 45;

  /**
   * The last id, 46, equals the number of entries, which is why both lookup tables are created
   * with capacity 46.
   */
  private static final int LAYOUT_ITEMSOLARTERM = 46;

  /**
   * Keyed by R.layout resource id and valued by the local ids above. SparseIntArray.get returns 0
   * for an absent key, and no local id is 0, so a miss can be told from a hit without a separate
   * contains check. Capacity 46 covers every entry, so filling it never grows the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Runs once, when the class is initialized, so the table is complete before any method can
    // read it. A put on an existing key would replace its value, so each resource id must appear
    // only once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_classify, LAYOUT_ACTIVITYADDCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_countdown, LAYOUT_ACTIVITYADDCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_note, LAYOUT_ACTIVITYADDNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_background_select, LAYOUT_ACTIVITYBACKGROUNDSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_birthday, LAYOUT_ACTIVITYBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify_select, LAYOUT_ACTIVITYCLASSIFYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_countdown_detail, LAYOUT_ACTIVITYCOUNTDOWNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_default_widget_setting, LAYOUT_ACTIVITYDEFAULTWIDGETSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_detail, LAYOUT_ACTIVITYEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_festival_solar_term_1, LAYOUT_ACTIVITYFESTIVALSOLARTERM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_widget, LAYOUT_ACTIVITYMYWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings_user, LAYOUT_ACTIVITYSETTINGSUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_small_widget, LAYOUT_ACTIVITYSMALLWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_small_widget_setting, LAYOUT_ACTIVITYSMALLWIDGETSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_login, LAYOUT_ACTIVITYSMSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx, LAYOUT_ACTIVITYWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_countdown_action, LAYOUT_DIALOGADDCOUNTDOWNACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_countdown_day, LAYOUT_DIALOGCOUNTDOWNDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_format, LAYOUT_DIALOGDATEFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide, LAYOUT_DIALOGGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_note_delete, LAYOUT_DIALOGNOTEDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reminding, LAYOUT_DIALOGREMINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_request_denied, LAYOUT_DIALOGREQUESTDENIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_widget_success_tips, LAYOUT_DIALOGSETTINGWIDGETSUCCESSTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip, LAYOUT_DIALOGVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_background_select, LAYOUT_FRAGMENTBACKGROUNDSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify, LAYOUT_FRAGMENTCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event, LAYOUT_FRAGMENTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_widget, LAYOUT_FRAGMENTMYWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_small_widget, LAYOUT_FRAGMENTSMALLWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools, LAYOUT_FRAGMENTTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_common_title, LAYOUT_INCLUDECOMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_common_title_white, LAYOUT_INCLUDECOMMONTITLEWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_holidays, LAYOUT_ITEMHOLIDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_holidays_child, LAYOUT_ITEMHOLIDAYSCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_note_color, LAYOUT_ITEMNOTECOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_public_vacation, LAYOUT_ITEMPUBLICVACATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_public_vacation_child, LAYOUT_ITEMPUBLICVACATIONCHILD);
    // Each constant from 1 to 46 is registered. A constant left out here would make its switch
    // case unreachable, since the lookup for its layout would return 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_solar_term, LAYOUT_ITEMSOLARTERM);
  }

  /**
   * Builds the binding for a layout with a single root view. Worked example: layoutId
   * R.layout.dialog_vip maps to local id 30, and if the view's tag equals layout/dialog_vip_0, a
   * DialogVipBindingImpl over component and view is returned. A resource id not in the table maps
   * to 0, and the method returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The local number is not a resource id; it serves only to pick a switch case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This positive check is the membership test for the lookup. The tag is read only once the
    // layout is known to be registered here.
    if(localizedLayoutId > 0) {
      // getTag returns Object. The comparisons below call equals on the string literal, so a tag
      // that is not a String simply compares unequal and reaches the IllegalArgumentException, not
      // a ClassCastException.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag fails here, before the switch, so none of
      // the cases has to handle null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the same string that InnerLayoutIdLookup maps back to
      // this layout, and throws for any other. Every case returns or throws, so none falls through
      // into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the received tag. For example, a view
          // tagged layout/activity_about_us_1 passed with R.layout.activity_about_us ends here.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCLASSIFY: {
          if ("layout/activity_add_classify_0".equals(tag)) {
            return new ActivityAddClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCOUNTDOWN: {
          if ("layout/activity_add_countdown_0".equals(tag)) {
            return new ActivityAddCountdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDNOTE: {
          if ("layout/activity_add_note_0".equals(tag)) {
            return new ActivityAddNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKGROUNDSELECT: {
          if ("layout/activity_background_select_0".equals(tag)) {
            return new ActivityBackgroundSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_background_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIRTHDAY: {
          if ("layout/activity_birthday_0".equals(tag)) {
            return new ActivityBirthdayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_birthday is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSIFYSELECT: {
          if ("layout/activity_classify_select_0".equals(tag)) {
            return new ActivityClassifySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTDOWNDETAIL: {
          if ("layout/activity_countdown_detail_0".equals(tag)) {
            return new ActivityCountdownDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_countdown_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEFAULTWIDGETSETTING: {
          if ("layout/activity_default_widget_setting_0".equals(tag)) {
            return new ActivityDefaultWidgetSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_default_widget_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTDETAIL: {
          if ("layout/activity_event_detail_0".equals(tag)) {
            return new ActivityEventDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFESTIVALSOLARTERM1: {
          if ("layout/activity_festival_solar_term_1_0".equals(tag)) {
            return new ActivityFestivalSolarTerm1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_festival_solar_term_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWIDGET: {
          if ("layout/activity_my_widget_0".equals(tag)) {
            return new ActivityMyWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGSUSER: {
          if ("layout/activity_settings_user_0".equals(tag)) {
            return new ActivitySettingsUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMALLWIDGET: {
          if ("layout/activity_small_widget_0".equals(tag)) {
            return new ActivitySmallWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_small_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMALLWIDGETSETTING: {
          if ("layout/activity_small_widget_setting_0".equals(tag)) {
            return new ActivitySmallWidgetSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_small_widget_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSLOGIN: {
          if ("layout/activity_sms_login_0".equals(tag)) {
            return new ActivitySmsLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWX: {
          if ("layout/activity_wx_0".equals(tag)) {
            return new ActivityWxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDCOUNTDOWNACTION: {
          if ("layout/dialog_add_countdown_action_0".equals(tag)) {
            return new DialogAddCountdownActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_countdown_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUNTDOWNDAY: {
          if ("layout/dialog_countdown_day_0".equals(tag)) {
            return new DialogCountdownDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_countdown_day is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATEFORMAT: {
          if ("layout/dialog_date_format_0".equals(tag)) {
            return new DialogDateFormatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_format is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDE: {
          if ("layout/dialog_guide_0".equals(tag)) {
            return new DialogGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTEDELETE: {
          if ("layout/dialog_note_delete_0".equals(tag)) {
            return new DialogNoteDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_note_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMINDING: {
          if ("layout/dialog_reminding_0".equals(tag)) {
            return new DialogRemindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reminding is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREQUESTDENIED: {
          if ("layout/dialog_request_denied_0".equals(tag)) {
            return new DialogRequestDeniedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_request_denied is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETTINGWIDGETSUCCESSTIPS: {
          if ("layout/dialog_setting_widget_success_tips_0".equals(tag)) {
            return new DialogSettingWidgetSuccessTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_setting_widget_success_tips is invalid. Received: " + tag);
        }
        // Local id 30. The dialog_vip example traced above the method ends in this case.
        case  LAYOUT_DIALOGVIP: {
          if ("layout/dialog_vip_0".equals(tag)) {
            return new DialogVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKGROUNDSELECT: {
          if ("layout/fragment_background_select_0".equals(tag)) {
            return new FragmentBackgroundSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_background_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFY: {
          if ("layout/fragment_classify_0".equals(tag)) {
            return new FragmentClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENT: {
          if ("layout/fragment_event_0".equals(tag)) {
            return new FragmentEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYWIDGET: {
          if ("layout/fragment_my_widget_0".equals(tag)) {
            return new FragmentMyWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMALLWIDGET: {
          if ("layout/fragment_small_widget_0".equals(tag)) {
            return new FragmentSmallWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_small_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLS: {
          if ("layout/fragment_tools_0".equals(tag)) {
            return new FragmentToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECOMMONTITLE: {
          if ("layout/include_common_title_0".equals(tag)) {
            return new IncludeCommonTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_common_title is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECOMMONTITLEWHITE: {
          if ("layout/include_common_title_white_0".equals(tag)) {
            return new IncludeCommonTitleWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_common_title_white is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOLIDAYS: {
          if ("layout/item_holidays_0".equals(tag)) {
            return new ItemHolidaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_holidays is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOLIDAYSCHILD: {
          if ("layout/item_holidays_child_0".equals(tag)) {
            return new ItemHolidaysChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_holidays_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTECOLOR: {
          if ("layout/item_note_color_0".equals(tag)) {
            return new ItemNoteColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_note_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUBLICVACATION: {
          if ("layout/item_public_vacation_0".equals(tag)) {
            return new ItemPublicVacationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_public_vacation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUBLICVACATIONCHILD: {
          if ("layout/item_public_vacation_child_0".equals(tag)) {
            return new ItemPublicVacationChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_public_vacation_child is invalid. Received: " + tag);
        }
        // Highest local id, 46. A new layout needs four edits: a new constant, a put in the static
        // block, a put in InnerLayoutIdLookup and a case here. Without the case getDataBinder
        // returns null; without the map entry getLayoutId returns 0 for its tag.
        case  LAYOUT_ITEMSOLARTERM: {
          if ("layout/item_solar_term_0".equals(tag)) {
            return new ItemSolarTermBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_solar_term is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the resource id is not in the table, because each case of the switch returns or
    // throws. It would also be reached if a local id were added to the table without a matching
    // case.
    return null;
  }

  /**
   * Overload for a binding whose layout has several root views. Null or empty input returns null
   * before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same membership test as the single-view overload: an unregistered resource id gives 0 and
    // ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other entries of views are not inspected.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a registered layout whose first root has no tag throws
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For a registered layout with a tagged first view, control leaves
      // the switch and the method returns null, so none of the 46 layouts gets a binding built
      // from several roots.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag such as layout/item_solar_term_0 becomes
   * R.layout.item_solar_term, which getDataBinder then maps to local id 46. A result of 0 signals
   * a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Answers 0 for a null tag before InnerLayoutIdLookup is touched, so such a call never
    // triggers building that table.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes the nested class, which fills the
    // map once; later calls only read it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers. The null test comes before unboxing, because unboxing a
    // missing entry would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup, whose only entry maps 0 to _all. SparseArray.get returns
   * null for any other id, and that null goes back to the caller unchanged.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    String tmpVal = InnerBrLookup.sKeys.get(localizedId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of four newly constructed mappers on every call, so changes a caller makes
   * to one result do not reach later calls. The list order is the order of the add calls: the
   * androidx base adapters mapper first, then the mappers of three other packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jallenia.tools.DataBinderMapperImpl());
    result.add(new com.cstools.ali.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. By Java's rule that a class is initialized on first use of a
   * static field, the table is built only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 fits the single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, so every other id converts to null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource-id map. Like InnerBrLookup, it is initialized on first use,
   * here the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, the requested capacity of 46 is rounded up to 64
     * buckets. That gives a resize threshold of 48, so all 46 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Each key is the exact tag string that the matching switch case in getDataBinder accepts.
      // The two must be edited together, or a tag could resolve to a layout whose case then
      // rejects it.
      sKeys.put("layout/activity_about_us_0", com.countdownfy.chamberlain.R.layout.activity_about_us);
      sKeys.put("layout/activity_add_classify_0", com.countdownfy.chamberlain.R.layout.activity_add_classify);
      sKeys.put("layout/activity_add_countdown_0", com.countdownfy.chamberlain.R.layout.activity_add_countdown);
      sKeys.put("layout/activity_add_note_0", com.countdownfy.chamberlain.R.layout.activity_add_note);
      sKeys.put("layout/activity_background_select_0", com.countdownfy.chamberlain.R.layout.activity_background_select);
      sKeys.put("layout/activity_birthday_0", com.countdownfy.chamberlain.R.layout.activity_birthday);
      sKeys.put("layout/activity_classify_select_0", com.countdownfy.chamberlain.R.layout.activity_classify_select);
      sKeys.put("layout/activity_countdown_detail_0", com.countdownfy.chamberlain.R.layout.activity_countdown_detail);
      sKeys.put("layout/activity_default_widget_setting_0", com.countdownfy.chamberlain.R.layout.activity_default_widget_setting);
      sKeys.put("layout/activity_event_detail_0", com.countdownfy.chamberlain.R.layout.activity_event_detail);
      sKeys.put("layout/activity_feedback_0", com.countdownfy.chamberlain.R.layout.activity_feedback);
      sKeys.put("layout/activity_festival_solar_term_1_0", com.countdownfy.chamberlain.R.layout.activity_festival_solar_term_1);
      sKeys.put("layout/activity_main_0", com.countdownfy.chamberlain.R.layout.activity_main);
      sKeys.put("layout/activity_my_widget_0", com.countdownfy.chamberlain.R.layout.activity_my_widget);
      sKeys.put("layout/activity_settings_user_0", com.countdownfy.chamberlain.R.layout.activity_settings_user);
      sKeys.put("layout/activity_small_widget_0", com.countdownfy.chamberlain.R.layout.activity_small_widget);
      sKeys.put("layout/activity_small_widget_setting_0", com.countdownfy.chamberlain.R.layout.activity_small_widget_setting);
      sKeys.put("layout/activity_sms_login_0", com.countdownfy.chamberlain.R.layout.activity_sms_login);
      sKeys.put("layout/activity_splash_0", com.countdownfy.chamberlain.R.layout.activity_splash);
      sKeys.put("layout/activity_vip_0", com.countdownfy.chamberlain.R.layout.activity_vip);
      sKeys.put("layout/activity_wx_0", com.countdownfy.chamberlain.R.layout.activity_wx);
      sKeys.put("layout/dialog_add_countdown_action_0", com.countdownfy.chamberlain.R.layout.dialog_add_countdown_action);
      sKeys.put("layout/dialog_countdown_day_0", com.countdownfy.chamberlain.R.layout.dialog_countdown_day);
      sKeys.put("layout/dialog_date_format_0", com.countdownfy.chamberlain.R.layout.dialog_date_format);
      sKeys.put("layout/dialog_guide_0", com.countdownfy.chamberlain.R.layout.dialog_guide);
      sKeys.put("layout/dialog_note_delete_0", com.countdownfy.chamberlain.R.layout.dialog_note_delete);
      sKeys.put("layout/dialog_reminding_0", com.countdownfy.chamberlain.R.layout.dialog_reminding);
      sKeys.put("layout/dialog_request_denied_0", com.countdownfy.chamberlain.R.layout.dialog_request_denied);
      sKeys.put("layout/dialog_setting_widget_success_tips_0", com.countdownfy.chamberlain.R.layout.dialog_setting_widget_success_tips);
      sKeys.put("layout/dialog_vip_0", com.countdownfy.chamberlain.R.layout.dialog_vip);
      sKeys.put("layout/fragment_background_select_0", com.countdownfy.chamberlain.R.layout.fragment_background_select);
      sKeys.put("layout/fragment_classify_0", com.countdownfy.chamberlain.R.layout.fragment_classify);
      sKeys.put("layout/fragment_event_0", com.countdownfy.chamberlain.R.layout.fragment_event);
      sKeys.put("layout/fragment_main_0", com.countdownfy.chamberlain.R.layout.fragment_main);
      sKeys.put("layout/fragment_my_widget_0", com.countdownfy.chamberlain.R.layout.fragment_my_widget);
      sKeys.put("layout/fragment_small_widget_0", com.countdownfy.chamberlain.R.layout.fragment_small_widget);
      sKeys.put("layout/fragment_tools_0", com.countdownfy.chamberlain.R.layout.fragment_tools);
      sKeys.put("layout/fragment_user_0", com.countdownfy.chamberlain.R.layout.fragment_user);
      sKeys.put("layout/include_common_title_0", com.countdownfy.chamberlain.R.layout.include_common_title);
      sKeys.put("layout/include_common_title_white_0", com.countdownfy.chamberlain.R.layout.include_common_title_white);
      sKeys.put("layout/item_holidays_0", com.countdownfy.chamberlain.R.layout.item_holidays);
      sKeys.put("layout/item_holidays_child_0", com.countdownfy.chamberlain.R.layout.item_holidays_child);
      sKeys.put("layout/item_note_color_0", com.countdownfy.chamberlain.R.layout.item_note_color);
      sKeys.put("layout/item_public_vacation_0", com.countdownfy.chamberlain.R.layout.item_public_vacation);
      sKeys.put("layout/item_public_vacation_child_0", com.countdownfy.chamberlain.R.layout.item_public_vacation_child);
      // There are 46 entries, one per local id constant and in the same order. A tag missing here
      // makes getLayoutId return 0, even though getDataBinder would still accept that tag.
      sKeys.put("layout/item_solar_term_0", com.countdownfy.chamberlain.R.layout.item_solar_term);
    }
  }
}
