/*
 * Holds fixed integer identifiers, one per named layout entry, grouped in one class so other code
 * can refer to each layout by name instead of by raw number. Each field is a compile-time
 * constant, so Java copies its value into every class that reads it, and changing a value here
 * only takes effect in those classes after they are recompiled.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed; every member is static, so callers read the constants
 * without creating an instance.
 */
public final class LayoutIds {

    /**
     * Values are unique and rise in declaration order, all sharing the upper bits 0x7f0b, but they
     * skip ranges: abc_tooltip is 0x7f0b001b while custom_dialog jumps to 0x7f0b0022. Never derive
     * one identifier by adding an offset to another.
     */
    public static final int
            abc_action_bar_title_item = 0x7f0b0000,
            abc_action_bar_up_container = 0x7f0b0001,
            abc_action_menu_item_layout = 0x7f0b0002,
            abc_action_menu_layout = 0x7f0b0003,
            abc_action_mode_bar = 0x7f0b0004,
            abc_action_mode_close_item_material = 0x7f0b0005,
            abc_activity_chooser_view = 0x7f0b0006,
            abc_activity_chooser_view_list_item = 0x7f0b0007,
            abc_alert_dialog_button_bar_material = 0x7f0b0008,
            abc_alert_dialog_material = 0x7f0b0009,
            abc_alert_dialog_title_material = 0x7f0b000a,
            abc_cascading_menu_item_layout = 0x7f0b000b,
            abc_dialog_title_material = 0x7f0b000c,
            abc_expanded_menu_layout = 0x7f0b000d,
            abc_list_menu_item_checkbox = 0x7f0b000e,
            abc_list_menu_item_icon = 0x7f0b000f,
            abc_list_menu_item_layout = 0x7f0b0010,
            abc_list_menu_item_radio = 0x7f0b0011,
            abc_popup_menu_header_item_layout = 0x7f0b0012,
            abc_popup_menu_item_layout = 0x7f0b0013,
            abc_screen_content_include = 0x7f0b0014,
            abc_screen_simple = 0x7f0b0015,
            abc_screen_simple_overlay_action_mode = 0x7f0b0016,
            abc_screen_toolbar = 0x7f0b0017,
            abc_search_dropdown_item_icons_2line = 0x7f0b0018,
            abc_search_view = 0x7f0b0019,
            abc_select_dialog_material = 0x7f0b001a,
            abc_tooltip = 0x7f0b001b,
            custom_dialog = 0x7f0b0022,
            notification_action = 0x7f0b005f,
            notification_action_tombstone = 0x7f0b0060,
            notification_template_custom_big = 0x7f0b0067,
            notification_template_icon_group = 0x7f0b0068,
            notification_template_part_chronometer = 0x7f0b006c,
            notification_template_part_time = 0x7f0b006d,
            select_dialog_item_material = 0x7f0b006e,
            select_dialog_multichoice_material = 0x7f0b006f,
            select_dialog_singlechoice_material = 0x7f0b0070,
            support_simple_spinner_dropdown_item = 0x7f0b0071;
}
