/*
 * Pairs four ascending int arrays of attribute ids with int constants that name positions inside
 * them, in the layout Android's obtainStyledAttributes uses, where index i of the returned
 * TypedArray holds the attribute at array position i. Each index belongs to the array its name
 * extends: background_press_* and background_selector_* to their own arrays, other background_* to
 * background, and text_selector_* to text_selector. The index constants are compile-time values
 * copied into callers, while the arrays are read at run time, so moving an array entry means
 * renumbering its indices and recompiling their users.
 */
package com.app.ui;

public final class StyleableIds {
	public static final class Styleable {
		/**
		 * Holds 28 entries; the background_* indices outside the press and selector groups cover
		 * every position from 0 through 27 exactly once.
		 */
		public static final int[] background = {
				2130968803, 2130968804, 2130968805, 2130968806, 2130968807,
				2130968889, 2130968890, 2130968891, 2130968892, 2130968893,
				2130968894, 2130968895, 2130968896, 2130968897, 2130969046,
				2130969047, 2130969048, 2130969049, 2130969113, 2130969114,
				2130969298, 2130969305, 2130969306, 2130969307, 2130969375,
				2130969376, 2130969377, 2130969378 };
		public static final int background_corners_bottomLeftRadius = 0;
		public static final int background_corners_bottomRightRadius = 1;
		public static final int background_corners_radius = 2;
		public static final int background_corners_topLeftRadius = 3;
		public static final int background_corners_topRightRadius = 4;
		public static final int background_gradient_angle = 5;
		public static final int background_gradient_centerColor = 6;
		public static final int background_gradient_centerX = 7;
		public static final int background_gradient_centerY = 8;
		public static final int background_gradient_endColor = 9;
		public static final int background_gradient_gradientRadius = 10;
		public static final int background_gradient_startColor = 11;
		public static final int background_gradient_type = 12;
		public static final int background_gradient_useLevel = 13;
		public static final int background_padding_bottom = 14;
		public static final int background_padding_left = 15;
		public static final int background_padding_right = 16;
		public static final int background_padding_top = 17;
		/**
		 * Two entries, indexed 0 and 1. Because fields are listed in name order, these sit among
		 * the background_* indices, which continue afterward at background_ripple_color = 18.
		 */
		public static final int[] background_press = {
				2130969063, 2130969466 };
		public static final int background_press_pressed_color = 0;
		public static final int background_press_unpressed_color = 1;
		/**
		 * Example: 18 selects background[18] = 2130969113, the fourth value on the fourth row,
		 * since the rows hold positions 0–4, 5–9, 10–14 and 15–19.
		 */
		public static final int background_ripple_color = 18;
		public static final int background_ripple_enable = 19;
		/**
		 * Sixteen entries, one for each background_selector_* index from 0 to 15.
		 */
		public static final int[] background_selector = {
				2130968755, 2130968759, 2130968849, 2130968869, 2130968870,
				2130968871, 2130969064, 2130969293, 2130969452, 2130969454,
				2130969456, 2130969458, 2130969459, 2130969460, 2130969462,
				2130969464 };
		public static final int background_selector_checkable_drawable = 0;
		public static final int background_selector_checked_drawable = 1;
		public static final int background_selector_enabled_drawable = 2;
		public static final int background_selector_focused_activated = 3;
		public static final int background_selector_focused_drawable = 4;
		public static final int background_selector_focused_hovered = 5;
		public static final int background_selector_pressed_drawable = 6;
		public static final int background_selector_selected_drawable = 7;
		public static final int background_selector_unCheckable_drawable = 8;
		public static final int background_selector_unChecked_drawable = 9;
		public static final int background_selector_unEnabled_drawable = 10;
		public static final int background_selector_unFocused_activated = 11;
		public static final int background_selector_unFocused_drawable = 12;
		public static final int background_selector_unFocused_hovered = 13;
		public static final int background_selector_unPressed_drawable = 14;
		public static final int background_selector_unSelected_drawable = 15;
		/**
		 * The background array resumes at 20 here and ends at background_stroke_width = 27, its
		 * last position.
		 */
		public static final int background_shape = 20;
		public static final int background_size_height = 21;
		public static final int background_size_width = 22;
		public static final int background_solid_color = 23;
		public static final int background_stroke_color = 24;
		public static final int background_stroke_dashGap = 25;
		public static final int background_stroke_dashWidth = 26;
		public static final int background_stroke_width = 27;
		/**
		 * Twelve entries indexed 0 to 11; for example, text_selector_pressed_textColor = 4 selects
		 * 2130969065.
		 */
		public static final int[] text_selector = { 2130968756, 2130968760,
				2130968850, 2130968872, 2130969065, 2130969295, 2130969453,
				2130969455, 2130969457, 2130969461, 2130969463, 2130969465 };
		public static final int text_selector_checkable_textColor = 0;
		public static final int text_selector_checked_textColor = 1;
		public static final int text_selector_enabled_textColor = 2;
		public static final int text_selector_focused_textColor = 3;
		public static final int text_selector_pressed_textColor = 4;
		public static final int text_selector_selected_textColor = 5;
		public static final int text_selector_unCheckable_textColor = 6;
		public static final int text_selector_unChecked_textColor = 7;
		public static final int text_selector_unEnabled_textColor = 8;
		public static final int text_selector_unFocused_textColor = 9;
		public static final int text_selector_unPressed_textColor = 10;
		public static final int text_selector_unSelected_textColor = 11;
	}
}
