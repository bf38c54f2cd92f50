package sqip.googlepay;

public final class R {
    private R() {}

    public static final class attr {
        public static final int sqipActivityTitle = 2130969622;
        public static final int sqipCustomParentTheme = 2130969623;
        public static final int sqipErrorColor = 2130969624;
        public static final int sqipSaveButtonText = 2130969625;

        private attr() {}
    }

    public static final class color {
        public static final int sqip_black_14p = 2131100367;
        public static final int sqip_black_25p = 2131100368;
        public static final int sqip_black_7p = 2131100369;
        public static final int sqip_button_disabled = 2131100370;
        public static final int sqip_cutty_sark = 2131100371;
        public static final int sqip_cvv_dot_paint = 2131100372;
        public static final int sqip_cvv_focus_dot_paint = 2131100373;
        public static final int sqip_cvv_focus_paint = 2131100374;
        public static final int sqip_cvv_focus_shadow_paint = 2131100375;
        public static final int sqip_cvv_front_dot_paint = 2131100376;
        public static final int sqip_default_dark_grey = 2131100377;
        public static final int sqip_default_disabled_button_text_color = 2131100378;
        public static final int sqip_default_grey = 2131100379;
        public static final int sqip_error_color_red = 2131100380;
        public static final int sqip_french_gray = 2131100381;
        public static final int sqip_hint_color = 2131100382;
        public static final int sqip_iron_25p = 2131100383;
        public static final int sqip_mine_shaft = 2131100384;
        public static final int sqip_non_white_card_digit_paint = 2131100385;
        public static final int sqip_non_white_card_focused_paint = 2131100386;
        public static final int sqip_red_orange = 2131100387;
        public static final int sqip_regent_gray = 2131100388;
        public static final int sqip_silver_chalice = 2131100389;
        public static final int sqip_silver_chalice_50p = 2131100390;
        public static final int sqip_white = 2131100391;
        public static final int sqip_white_50p = 2131100392;
        public static final int sqip_white_90p = 2131100393;
        public static final int sqip_white_card_digit_paint = 2131100394;
        public static final int sqip_white_card_focused_paint = 2131100395;

        private color() {}
    }

    public static final class drawable {
        public static final int sqip_button_text_color = 2131231344;
        public static final int sqip_edit_text_background = 2131231345;
        public static final int sqip_edit_text_bg_selected = 2131231346;
        public static final int sqip_edit_text_bg_unselected = 2131231347;
        public static final int sqip_loader_background = 2131231349;
        public static final int sqip_loader_check = 2131231350;
        public static final int sqip_loader_circle = 2131231351;
        public static final int sqip_loader_circle_done = 2131231352;
        public static final int sqip_loader_lock_icon = 2131231353;
        public static final int sqip_loader_progress = 2131231354;
        public static final int sqip_loader_spinner = 2131231355;
        public static final int sqip_rectangle = 2131231356;
        public static final int sqip_save_button = 2131231357;

        private drawable() {}
    }

    public static final class string {
        public static final int sqip_debug_message_unexpected = 2131886930;
        public static final int sqip_debug_message_unsupported_client_version = 2131886931;
        public static final int sqip_developer_error_message = 2131886932;
        public static final int sqip_error_message_no_network = 2131886935;
        public static final int sqip_error_message_unsupported_client_version = 2131886937;

        private string() {}
    }
}
