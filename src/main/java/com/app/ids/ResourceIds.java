/*
 * Holds a flat table of named int identifiers, each a compile-time constant nested in Id, so
 * callers read them as ResourceIds.Id.NAME and the compiler copies the literal value into every
 * class that uses one. Because of that inlining, a changed value here takes effect only in classes
 * recompiled against it. There are no methods or state; the table's one rule is that no two values
 * are equal, and all of them fit below Integer.MAX_VALUE (2147483647).
 */
package com.app.ids;

/**
 * Final outer holder whose only member is the nested Id class; it has no fields of its own.
 */
public final class ResourceIds {
	/**
	 * Entries are listed in ascending value order, which matches ASCII name order: uppercase sorts
	 * before lowercase, and '0' sorts before '_', which sorts before lowercase letters. The two
	 * entries at the very end are the exception. Values are not contiguous, so no id can be worked
	 * out from its neighbour by adding one.
	 */
	public static final class Id {
		/**
		 * The all-capitals names come first because 'A' through 'Z' sort below lowercase letters.
		 * SYM is 2131296277 and the next entry, action0, is 2131296289, so name order and value
		 * order still agree across the change of case.
		 */
		public static final int ALT = 2131296256;
		public static final int CTRL = 2131296264;
		public static final int FUNCTION = 2131296265;
		public static final int META = 2131296269;
		public static final int SHIFT = 2131296274;
		public static final int SYM = 2131296277;
		/**
		 * action0 through actions form an unbroken run of 19 values, 2131296289 to 2131296307, one
		 * per name. action0 precedes action_bar because '0' sorts below '_', and actions follows
		 * action_text because 's' sorts above '_'.
		 */
		public static final int action0 = 2131296289;
		public static final int action_bar = 2131296290;
		public static final int action_bar_activity_content = 2131296291;
		public static final int action_bar_container = 2131296292;
		public static final int action_bar_root = 2131296293;
		public static final int action_bar_spinner = 2131296294;
		public static final int action_bar_subtitle = 2131296295;
		public static final int action_bar_title = 2131296296;
		public static final int action_container = 2131296297;
		public static final int action_context_bar = 2131296298;
		public static final int action_divider = 2131296299;
		public static final int action_image = 2131296300;
		public static final int action_menu_divider = 2131296301;
		public static final int action_menu_presenter = 2131296302;
		public static final int action_mode_bar = 2131296303;
		public static final int action_mode_bar_stub = 2131296304;
		public static final int action_mode_close_button = 2131296305;
		public static final int action_text = 2131296306;
		public static final int actions = 2131296307;
		/**
		 * After actions (2131296307) the sequence resumes at 2131296311, so neighbouring entries
		 * in this listing may differ by more than one.
		 */
		public static final int activity_chooser_view_content = 2131296311;
		public static final int add = 2131296312;
		public static final int alertTitle = 2131296323;
		public static final int all = 2131296324;
		public static final int always = 2131296328;
		public static final int async = 2131296341;
		public static final int auto = 2131296342;
		public static final int beginning = 2131296345;
		public static final int blocking = 2131296351;
		public static final int bottom = 2131296354;
		public static final int buttonPanel = 2131296367;
		public static final int cancel_action = 2131296384;
		public static final int center = 2131296387;
		public static final int center_horizontal = 2131296388;
		public static final int center_vertical = 2131296390;
		public static final int checkbox = 2131296393;
		public static final int chronometer = 2131296395;
		public static final int clip_horizontal = 2131296417;
		public static final int clip_vertical = 2131296418;
		public static final int collapseActionView = 2131296420;
		public static final int container = 2131296423;
		public static final int contentPanel = 2131296425;
		public static final int coordinator = 2131296436;
		public static final int custom = 2131296443;
		public static final int customPanel = 2131296444;
		public static final int decor_content_parent = 2131296449;
		public static final int default_activity_button = 2131296450;
		/**
		 * design_bottom_sheet through design_navigation_view take five consecutive values,
		 * 2131296454 to 2131296458, in name order.
		 */
		public static final int design_bottom_sheet = 2131296454;
		public static final int design_menu_item_action_area = 2131296455;
		public static final int design_menu_item_action_area_stub = 2131296456;
		public static final int design_menu_item_text = 2131296457;
		public static final int design_navigation_view = 2131296458;
		public static final int disableHome = 2131296465;
		public static final int edit_query = 2131296479;
		public static final int end = 2131296489;
		public static final int end_padder = 2131296490;
		public static final int enterAlways = 2131296491;
		public static final int enterAlwaysCollapsed = 2131296492;
		public static final int exitUntilCollapsed = 2131296494;
		public static final int expand_activities_button = 2131296496;
		public static final int expanded_menu = 2131296497;
		public static final int fill = 2131296500;
		public static final int fill_horizontal = 2131296501;
		public static final int fill_vertical = 2131296502;
		public static final int fixed = 2131296504;
		public static final int forever = 2131296507;
		public static final int ghost_view = 2131296512;
		/**
		 * homeAsUp comes directly after home and is one value higher, 2131296531 then 2131296532,
		 * because a name that extends another sorts after it.
		 */
		public static final int home = 2131296531;
		public static final int homeAsUp = 2131296532;
		public static final int icon = 2131296535;
		public static final int icon_group = 2131296537;
		public static final int ifRoom = 2131296538;
		public static final int image = 2131296539;
		public static final int info = 2131296545;
		public static final int italic = 2131296550;
		public static final int item_touch_helper_previous_elevation = 2131296558;
		public static final int largeLabel = 2131296565;
		public static final int left = 2131296567;
		public static final int line1 = 2131296571;
		public static final int line3 = 2131296572;
		public static final int listMode = 2131296577;
		public static final int list_item = 2131296578;
		public static final int masked = 2131296599;
		public static final int media_actions = 2131296606;
		public static final int message = 2131296608;
		public static final int middle = 2131296609;
		public static final int mini = 2131296611;
		public static final int multiply = 2131296621;
		public static final int navigation_header_container = 2131296626;
		public static final int never = 2131296628;
		public static final int none = 2131296634;
		public static final int normal = 2131296635;
		public static final int notification_background = 2131296636;
		public static final int notification_main_column = 2131296637;
		public static final int notification_main_column_container = 2131296638;
		public static final int parallax = 2131296653;
		public static final int parentPanel = 2131296655;
		public static final int parent_matrix = 2131296656;
		public static final int pin = 2131296662;
		public static final int progress_circular = 2131296670;
		public static final int progress_horizontal = 2131296671;
		public static final int radio = 2131296681;
		public static final int right = 2131296706;
		public static final int right_icon = 2131296708;
		public static final int right_side = 2131296709;
		public static final int save_image_matrix = 2131296727;
		public static final int save_non_transition_alpha = 2131296728;
		public static final int save_scale_type = 2131296729;
		public static final int screen = 2131296743;
		public static final int scroll = 2131296744;
		public static final int scrollIndicatorDown = 2131296745;
		public static final int scrollIndicatorUp = 2131296746;
		public static final int scrollView = 2131296747;
		public static final int scrollable = 2131296748;
		/**
		 * The search_ names span 2131296751 to 2131296762 with gaps; for example search_edit_frame
		 * is 2131296755 and search_go_btn is 2131296757.
		 */
		public static final int search_badge = 2131296751;
		public static final int search_bar = 2131296752;
		public static final int search_button = 2131296753;
		public static final int search_close_btn = 2131296754;
		public static final int search_edit_frame = 2131296755;
		public static final int search_go_btn = 2131296757;
		public static final int search_mag_icon = 2131296758;
		public static final int search_plate = 2131296759;
		public static final int search_src_text = 2131296760;
		public static final int search_voice_btn = 2131296762;
		public static final int select_dialog_listview = 2131296768;
		public static final int shortcut = 2131296776;
		public static final int showCustom = 2131296777;
		public static final int showHome = 2131296778;
		public static final int showTitle = 2131296779;
		public static final int smallLabel = 2131296791;
		public static final int snackbar_action = 2131296792;
		public static final int snackbar_text = 2131296793;
		public static final int snap = 2131296794;
		public static final int spacer = 2131296796;
		public static final int split_action_bar = 2131296807;
		public static final int src_atop = 2131296810;
		public static final int src_in = 2131296811;
		public static final int src_over = 2131296812;
		public static final int start = 2131296814;
		public static final int status_bar_latest_event_content = 2131296816;
		public static final int submenuarrow = 2131296819;
		public static final int submit_area = 2131296820;
		public static final int tabMode = 2131296830;
		public static final int tag_transition_group = 2131296834;
		/**
		 * text, text2, textSpacerNoButtons and textSpacerNoTitle take 2131296867 to 2131296870.
		 * text_input_password_toggle follows at 2131296872, then textinput_counter at 2131296873,
		 * because '_' sorts below 'i'.
		 */
		public static final int text = 2131296867;
		public static final int text2 = 2131296868;
		public static final int textSpacerNoButtons = 2131296869;
		public static final int textSpacerNoTitle = 2131296870;
		public static final int text_input_password_toggle = 2131296872;
		public static final int textinput_counter = 2131296873;
		public static final int textinput_error = 2131296874;
		public static final int time = 2131296875;
		public static final int title = 2131296883;
		public static final int titleDividerNoCustom = 2131296884;
		public static final int title_template = 2131296887;
		public static final int top = 2131296892;
		public static final int topPanel = 2131296893;
		public static final int touch_outside = 2131296896;
		/**
		 * The five transition_ names take consecutive values, 2131296898 to 2131296902, in name
		 * order.
		 */
		public static final int transition_current_scene = 2131296898;
		public static final int transition_layout_save = 2131296899;
		public static final int transition_position = 2131296900;
		public static final int transition_scene_layoutid_cache = 2131296901;
		public static final int transition_transform = 2131296902;
		public static final int uniform = 2131296913;
		public static final int up = 2131296916;
		public static final int useLogo = 2131296917;
		public static final int view_offset_helper = 2131296929;
		public static final int visible = 2131296931;
		public static final int withText = 2131296946;
		public static final int wrap_content = 2131296950;
		/**
		 * These two entries are declared last, but by value they fall between
		 * status_bar_latest_event_content (2131296816) and submenuarrow (2131296819), taking
		 * 2131296817 and 2131296818. Their position in the source has no effect on their values,
		 * and neither one equals any other entry.
		 */
		public static final int statusbarutil_fake_status_bar_view = 2131296817;
		public static final int statusbarutil_translucent_view = 2131296818;
	}
}
