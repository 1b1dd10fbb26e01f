package com.dou361.update;

public final class R {
    public static final class string {
        public static final int jjdxm_update_action_cancel = 2131296696;
        public static final int jjdxm_update_action_continue = 2131296697;
        public static final int jjdxm_update_action_pause = 2131296698;
        public static final int jjdxm_update_dialog_installapk = 2131296699;
        public static final int jjdxm_update_gprscondition = 2131296700;
        public static final int jjdxm_update_ignore = 2131296701;
        public static final int jjdxm_update_installnow = 2131296702;
        public static final int jjdxm_update_newversion = 2131296703;
        public static final int jjdxm_update_notnow = 2131296704;
        public static final int jjdxm_update_targetsize = 2131296705;
        public static final int jjdxm_update_updatecontent = 2131296706;
        public static final int jjdxm_update_updatenow = 2131296707;
        public static final int jjdxm_update_updatetitle = 2131296708;
    }

    public static final class layout {
        public static final int jjdxm_download_dialog = 2130968784;
        public static final int jjdxm_download_notification = 2130968785;
        public static final int jjdxm_update_dialog = 2130968786;
    }

    public static final class id {
        public static final int jjdxm_update_content = 2131624752;
        public static final int jjdxm_update_id_cancel = 2131624755;
        public static final int jjdxm_update_id_check = 2131624753;
        public static final int jjdxm_update_id_ok = 2131624754;
        public static final int jjdxm_update_iv_icon = 2131624745;
        public static final int jjdxm_update_notification = 2131624746;
        public static final int jjdxm_update_notification_controller = 2131624748;
        public static final int jjdxm_update_progress_bar = 2131624743;
        public static final int jjdxm_update_progress_text = 2131624744;
        public static final int jjdxm_update_rich_notification_cancel = 2131624750;
        public static final int jjdxm_update_rich_notification_continue = 2131624749;
        public static final int jjdxm_update_title = 2131624747;
        public static final int jjdxm_update_wifi_indicator = 2131624751;
    }

    public static final class drawable {
        public static final int jjdxm_common_gradient_green = 2130837848;
        public static final int jjdxm_common_gradient_orange = 2130837849;
        public static final int jjdxm_common_gradient_red = 2130837850;
        public static final int jjdxm_update_btn_check_off_focused_holo_light = 2130837851;
        public static final int jjdxm_update_btn_check_off_holo_light = 2130837852;
        public static final int jjdxm_update_btn_check_off_pressed_holo_light = 2130837853;
        public static final int jjdxm_update_btn_check_on_focused_holo_light = 2130837854;
        public static final int jjdxm_update_btn_check_on_holo_light = 2130837855;
        public static final int jjdxm_update_btn_check_on_pressed_holo_light = 2130837856;
        public static final int jjdxm_update_button_cancel_bg_selector = 2130837857;
        public static final int jjdxm_update_button_check_selector = 2130837858;
        public static final int jjdxm_update_button_close_bg_selector = 2130837859;
        public static final int jjdxm_update_button_ok_bg_selector = 2130837860;
        public static final int jjdxm_update_close_bg_normal = 2130837861;
        public static final int jjdxm_update_close_bg_tap = 2130837862;
        public static final int jjdxm_update_dialog_bg = 2130837863;
        public static final int jjdxm_update_title_bg = 2130837864;
        public static final int jjdxm_update_wifi_disable = 2130837865;
    }
}
