package com.zaldaro.materialrating;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int icon_rate_active = 2131165444;
        public static final int icon_rate_inactive = 2131165445;
        public static final int lib_material_icon_ratingbar = 2131165454;

        private drawable() {}
    }

    public static final class id {
        public static final int bt_maybeLater = 2131296396;
        public static final int bt_ratingBar = 2131296397;
        public static final int bt_ratingSend = 2131296398;
        public static final int icon = 2131296551;
        public static final int tv_title = 2131296936;

        private id() {}
    }

    public static final class layout {
        public static final int lib_material_rate_dialog = 2131492943;

        private layout() {}
    }

    public static final class raw {
        public static final int lib_rate = 2131886081;

        private raw() {}
    }

    public static final class string {
        public static final int app_name = 2131951654;
        public static final int cancel = 2131951670;
        public static final int dialog_five_star_title = 2131951701;
        public static final int rate_tips = 2131951880;
        public static final int roboto_light = 2131951884;
        public static final int roboto_medium = 2131951885;
        public static final int roboto_regular = 2131951886;
        public static final int search_menu_title = 2131951895;
        public static final int select_5_star_rating = 2131951900;
        public static final int send_mail = 2131951901;
        public static final int status_bar_notification_info_overflow = 2131951921;
        public static final int subject_email = 2131951924;
        public static final int submits = 2131951926;

        private string() {}
    }

    public static final class style {
        public static final int lib_material_rating_style = 2132018281;

        private style() {}
    }
}
