package org.quavalor.live;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int black = 2131099681;
        public static final int ic_launcher_background = 2131099751;
        public static final int purple_200 = 2131100236;
        public static final int purple_500 = 2131100237;
        public static final int purple_700 = 2131100238;
        public static final int teal_200 = 2131100252;
        public static final int teal_700 = 2131100253;
        public static final int white = 2131100259;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ic_launcher_background = 2131230901;
        public static final int ic_launcher_foreground = 2131230902;
        public static final int playerspinner = 2131230951;
    }

    public static final class id {
        private id() {}

        public static final int exoplayer_view = 2131362029;
        public static final int loadingView = 2131362093;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_main = 2131558428;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_round = 2131623937;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131820572;
        public static final int default_web_client_id = 2131820582;
        public static final int gcm_defaultSenderId = 2131820640;
        public static final int google_api_key = 2131820641;
        public static final int google_app_id = 2131820642;
        public static final int google_crash_reporting_api_key = 2131820643;
        public static final int google_storage_bucket = 2131820644;
        public static final int project_id = 2131820725;
    }

    public static final class style {
        private style() {}

        public static final int Theme_ExoApplication = 2131886649;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;
    }
}
