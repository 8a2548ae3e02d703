package com.ralveren.fushengji;

public final class R {
    private R() {
    }

    public static final class color {
        public static int ic_launcher_background = 2131099776;

        private color() {
        }
    }

    public static final class drawable {
        public static int hello_preview = 2131230882;
        public static int ic_launcher_background = 2131230896;
        public static int node_modules_reactnativecalendars_src_calendar_img_next = 2131230967;
        public static int node_modules_reactnativecalendars_src_calendar_img_previous = 2131230968;
        public static int node_modules_reactnativecalendars_src_img_down = 2131230969;
        public static int node_modules_reactnativecalendars_src_img_up = 2131230970;
        public static int node_modules_reactnativemaplink_lib_images_applemaps = 2131230971;
        public static int node_modules_reactnativemaplink_lib_images_citymapper = 2131230972;
        public static int node_modules_reactnativemaplink_lib_images_dgis = 2131230973;
        public static int node_modules_reactnativemaplink_lib_images_gett = 2131230974;
        public static int node_modules_reactnativemaplink_lib_images_googlemaps = 2131230975;
        public static int node_modules_reactnativemaplink_lib_images_kakaomap = 2131230976;
        public static int node_modules_reactnativemaplink_lib_images_liftago = 2131230977;
        public static int node_modules_reactnativemaplink_lib_images_lyft = 2131230978;
        public static int node_modules_reactnativemaplink_lib_images_mapsme = 2131230979;
        public static int node_modules_reactnativemaplink_lib_images_mapycz = 2131230980;
        public static int node_modules_reactnativemaplink_lib_images_moovit = 2131230981;
        public static int node_modules_reactnativemaplink_lib_images_navermap = 2131230982;
        public static int node_modules_reactnativemaplink_lib_images_osmand = 2131230983;
        public static int node_modules_reactnativemaplink_lib_images_petalmaps = 2131230984;
        public static int node_modules_reactnativemaplink_lib_images_sygic = 2131230985;
        public static int node_modules_reactnativemaplink_lib_images_tmap = 2131230986;
        public static int node_modules_reactnativemaplink_lib_images_transit = 2131230987;
        public static int node_modules_reactnativemaplink_lib_images_truckmap = 2131230988;
        public static int node_modules_reactnativemaplink_lib_images_uber = 2131230989;
        public static int node_modules_reactnativemaplink_lib_images_waze = 2131230990;
        public static int node_modules_reactnativemaplink_lib_images_yandex = 2131230991;
        public static int node_modules_reactnativemaplink_lib_images_yandexmaps = 2131230992;
        public static int node_modules_reactnativemaplink_lib_images_yandextaxi = 2131230993;
        public static int node_modules_reactnativepellricheditor_img_blockquote = 2131230994;
        public static int node_modules_reactnativepellricheditor_img_bold = 2131230995;
        public static int node_modules_reactnativepellricheditor_img_checkbox = 2131230996;
        public static int node_modules_reactnativepellricheditor_img_code = 2131230997;
        public static int node_modules_reactnativepellricheditor_img_fontsize = 2131230998;
        public static int node_modules_reactnativepellricheditor_img_heading1 = 2131230999;
        public static int node_modules_reactnativepellricheditor_img_image = 2131231000;
        public static int node_modules_reactnativepellricheditor_img_indent = 2131231001;
        public static int node_modules_reactnativepellricheditor_img_italic = 2131231002;
        public static int node_modules_reactnativepellricheditor_img_justify_center = 2131231003;
        public static int node_modules_reactnativepellricheditor_img_justify_full = 2131231004;
        public static int node_modules_reactnativepellricheditor_img_justify_left = 2131231005;
        public static int node_modules_reactnativepellricheditor_img_justify_right = 2131231006;
        public static int node_modules_reactnativepellricheditor_img_keyboard = 2131231007;
        public static int node_modules_reactnativepellricheditor_img_line = 2131231008;
        public static int node_modules_reactnativepellricheditor_img_link = 2131231009;
        public static int node_modules_reactnativepellricheditor_img_ol = 2131231010;
        public static int node_modules_reactnativepellricheditor_img_outdent = 2131231011;
        public static int node_modules_reactnativepellricheditor_img_redo = 2131231012;
        public static int node_modules_reactnativepellricheditor_img_remove_format = 2131231013;
        public static int node_modules_reactnativepellricheditor_img_strikethrough = 2131231014;
        public static int node_modules_reactnativepellricheditor_img_subscript = 2131231015;
        public static int node_modules_reactnativepellricheditor_img_superscript = 2131231016;
        public static int node_modules_reactnativepellricheditor_img_table = 2131231017;
        public static int node_modules_reactnativepellricheditor_img_ul = 2131231018;
        public static int node_modules_reactnativepellricheditor_img_underline = 2131231019;
        public static int node_modules_reactnativepellricheditor_img_undo = 2131231020;
        public static int node_modules_reactnativepellricheditor_img_video = 2131231021;
        public static int node_modules_reactnativeuilib_src_assets_internal_icons_check = 2131231022;
        public static int node_modules_reactnativeuilib_src_assets_internal_icons_checkmarksmall = 2131231023;
        public static int node_modules_reactnativeuilib_src_assets_internal_icons_checksmall = 2131231024;
        public static int node_modules_reactnativeuilib_src_assets_internal_icons_chevrondown = 2131231025;
        public static int node_modules_reactnativeuilib_src_assets_internal_icons_exclamationsmall = 2131231026;
        public static int node_modules_reactnativeuilib_src_assets_internal_icons_minusoutline = 2131231027;
        public static int node_modules_reactnativeuilib_src_assets_internal_icons_minusoutlinesmall = 2131231028;
        public static int node_modules_reactnativeuilib_src_assets_internal_icons_minussmall = 2131231029;
        public static int node_modules_reactnativeuilib_src_assets_internal_icons_plusoutline = 2131231030;
        public static int node_modules_reactnativeuilib_src_assets_internal_icons_plusoutlinesmall = 2131231031;
        public static int node_modules_reactnativeuilib_src_assets_internal_icons_plussmall = 2131231032;
        public static int node_modules_reactnativeuilib_src_assets_internal_icons_search = 2131231033;
        public static int node_modules_reactnativeuilib_src_assets_internal_icons_x = 2131231034;
        public static int node_modules_reactnativeuilib_src_assets_internal_icons_xflat = 2131231035;
        public static int node_modules_reactnativeuilib_src_assets_internal_icons_xmedium = 2131231036;
        public static int node_modules_reactnativeuilib_src_assets_internal_icons_xsmall = 2131231037;
        public static int node_modules_reactnativeuilib_src_assets_internal_images_gradient = 2131231038;
        public static int node_modules_reactnativeuilib_src_assets_internal_images_gradientoverlay = 2131231039;
        public static int node_modules_reactnativeuilib_src_assets_internal_images_gradientoverlayhigh = 2131231040;
        public static int node_modules_reactnativeuilib_src_assets_internal_images_gradientoverlaylow = 2131231041;
        public static int node_modules_reactnativeuilib_src_assets_internal_images_gradientoverlaymedium = 2131231042;
        public static int node_modules_reactnativeuilib_src_assets_internal_images_hinttipmiddle = 2131231043;
        public static int node_modules_reactnativeuilib_src_assets_internal_images_hinttipside = 2131231044;
        public static int node_modules_reactnativeuilib_src_assets_internal_images_transparentswatch = 2131231045;
        public static int node_modules_reactnativeuilib_src_components_fader_gradientbottom = 2131231046;
        public static int node_modules_reactnativeuilib_src_components_fader_gradientleft = 2131231047;
        public static int node_modules_reactnativeuilib_src_components_fader_gradientright = 2131231048;
        public static int node_modules_reactnativeuilib_src_components_fader_gradienttop = 2131231049;
        public static int node_modules_reactnativeuilib_src_components_floatingbutton_gradient = 2131231050;
        public static int node_modules_reactnativeuilib_src_components_stackaggregator_assets_arrowdown = 2131231051;
        public static int node_modules_reactnativeuilib_src_incubator_calendar_assets_arrowback = 2131231052;
        public static int node_modules_reactnativeuilib_src_incubator_calendar_assets_arrownext = 2131231053;
        public static int node_modules_reactnativeuilib_src_incubator_calendar_assets_up = 2131231054;
        public static int node_modules_reactnativeuilib_src_incubator_toast_assets_checkmarkflat = 2131231055;
        public static int node_modules_reactnativeuilib_src_incubator_toast_assets_exclamationfill = 2131231056;
        public static int node_modules_reactnativeuilib_src_incubator_toast_assets_info = 2131231057;
        public static int node_modules_reactnativeuilib_src_incubator_toast_assets_redcloud = 2131231058;
        public static int src_assets_icon_amap_marker = 2131231078;
        public static int src_assets_icon_amap_marker_64 = 2131231079;
        public static int src_assets_logo = 2131231080;
        public static int src_assets_tabs_icon_tab_back = 2131231081;
        public static int src_assets_tabs_icon_tab_back_selected = 2131231082;
        public static int src_assets_tabs_icon_tab_calendar = 2131231083;
        public static int src_assets_tabs_icon_tab_calendar_selected = 2131231084;
        public static int src_assets_tabs_icon_tab_flash = 2131231085;
        public static int src_assets_tabs_icon_tab_flash_selected = 2131231086;
        public static int src_assets_tabs_icon_tab_home = 2131231087;
        public static int src_assets_tabs_icon_tab_home_selected = 2131231088;
        public static int src_assets_tabs_icon_tab_map = 2131231089;
        public static int src_assets_tabs_icon_tab_map_selected = 2131231090;
        public static int src_assets_tabs_icon_tab_mine = 2131231091;
        public static int src_assets_tabs_icon_tab_mine_selected = 2131231092;

        private drawable() {
        }
    }

    public static final class integer {
        public static int react_native_dev_server_port = 2131361859;

        private integer() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_background = 2131689473;
        public static int ic_launcher_foreground = 2131689474;
        public static int ic_launcher_monochrome = 2131689475;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131886109;
        public static int widget_hello_description = 2131886358;
        public static int widget_onelist_description = 2131886359;
        public static int widget_today_description = 2131886360;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131951629;

        private style() {
        }
    }

    public static final class xml {
        public static int filepaths = 2132082691;
        public static int network_security_config = 2132082695;
        public static int widgetprovider_today = 2132082699;

        private xml() {
        }
    }
}
