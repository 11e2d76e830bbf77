/*
 * Post-processes views during inflation. onCreateView reads four attribute groups from a view's
 * XML and gets the view from the delegate, or else from createView. It then builds one background
 * with selectorDrawable, pressDrawable or shapeDrawable, may wrap that in a ripple, and applies
 * padding and text colours. pressDrawable reuses shapeDrawable for both of its states. The two
 * selector builders read their TypedArray by position, so their state tables must follow the
 * attribute order in StyleableIds. A delegate set after inflation has begun only affects later
 * views.
 */
package com.app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflater factory that draws a view's background and text colours from the attributes listed in
 * StyleableIds (a shape, a pressed/unpressed colour pair, a state selector of drawables, a text
 * colour selector), so that layouts need no drawable files for plain shapes. Views are created by
 * the delegate (AppCompat widgets) or by name; views without such attributes are left to the
 * inflater.
 */
public class ViewFactoryWrapper implements LayoutInflater.Factory {

    /**
     * Packages tried in turn for a bare tag name such as TextView; the first package that holds
     * the class wins.
     */
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    /**
     * Optional; when it is null, only views that carry one of the attributes are created here.
     */
    private LayoutInflater.Factory delegate;

    public void setDelegate(LayoutInflater.Factory delegate) {
        this.delegate = delegate;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // All four arrays are obtained up front and recycled in the finally block, so they are
        // released on every return path.
        TypedArray background = context.obtainStyledAttributes(attrs, StyleableIds.Styleable.background);
        TypedArray press = context.obtainStyledAttributes(attrs, StyleableIds.Styleable.background_press);
        TypedArray selector = context.obtainStyledAttributes(attrs, StyleableIds.Styleable.background_selector);
        TypedArray textSelector = context.obtainStyledAttributes(attrs, StyleableIds.Styleable.text_selector);
        try {
            // A view counts as styled when any of the four groups has at least one attribute set
            // in its XML.
            boolean styled = background.getIndexCount() > 0 || press.getIndexCount() > 0
                    || selector.getIndexCount() > 0 || textSelector.getIndexCount() > 0;
            // The delegate always gets the first chance, and for an unstyled view its result,
            // possibly null, is returned unchanged.
            View view = delegate != null ? delegate.onCreateView(name, context, attrs) : null;
            // Only styled views are created here; for any other view a null result lets the
            // inflater build the view itself.
            if (view == null && styled) {
                view = createView(name, context, attrs);
            }
            if (view == null || !styled) {
                return view;
            }
            Drawable drawable = null;
            // Only one background source is used, in the order selector, pressed/unpressed pair,
            // plain shape; for example, a view with both a selector and a solid colour gets only
            // the selector.
            if (selector.getIndexCount() > 0) {
                drawable = selectorDrawable(selector);
            } else if (press.getIndexCount() > 0) {
                drawable = pressDrawable(background, press);
            } else if (background.getIndexCount() > 0) {
                // The fill is 0 when only other shape attributes are given.
                drawable = shapeDrawable(background, background.getColor(StyleableIds.Styleable.background_solid_color, 0));
            }
            // The ripple needs a background to wrap and a Lollipop or later platform; otherwise
            // the plain drawable is used.
            if (drawable != null && background.getBoolean(StyleableIds.Styleable.background_ripple_enable, false)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int ripple = background.getColor(StyleableIds.Styleable.background_ripple_color, 0x33000000);
                // The same drawable serves as content and mask, so the ripple stays within the
                // shape and its corners.
                drawable = new RippleDrawable(ColorStateList.valueOf(ripple), drawable, drawable);
            }
            if (drawable != null) {
                view.setBackground(drawable);
            }
            // Padding is applied only if at least one side is given; sides that are not given keep
            // the view's current padding.
            if (background.hasValue(StyleableIds.Styleable.background_padding_left)
                    || background.hasValue(StyleableIds.Styleable.background_padding_top)
                    || background.hasValue(StyleableIds.Styleable.background_padding_right)
                    || background.hasValue(StyleableIds.Styleable.background_padding_bottom)) {
                view.setPadding(
                        background.getDimensionPixelSize(StyleableIds.Styleable.background_padding_left, view.getPaddingLeft()),
                        background.getDimensionPixelSize(StyleableIds.Styleable.background_padding_top, view.getPaddingTop()),
                        background.getDimensionPixelSize(StyleableIds.Styleable.background_padding_right, view.getPaddingRight()),
                        background.getDimensionPixelSize(StyleableIds.Styleable.background_padding_bottom, view.getPaddingBottom()));
            }
            // Text colours apply only to TextView and its subclasses; other views ignore the text
            // selector.
            if (view instanceof TextView && textSelector.getIndexCount() > 0) {
                ((TextView) view).setTextColor(textColors(textSelector, ((TextView) view).getCurrentTextColor()));
            }
            return view;
        } finally {
            background.recycle();
            press.recycle();
            selector.recycle();
            textSelector.recycle();
        }
    }

    /**
     * Returns null instead of throwing when no class matches, and onCreateView then returns null
     * as well.
     */
    private static View createView(String name, Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        try {
            // A dotted name is taken as a full class name and tried once, without a prefix.
            if (name.indexOf('.') >= 0) {
                return inflater.createView(name, null, attrs);
            }
            // Example: for Button, android.widget is tried first and succeeds; for WebView, the
            // first two prefixes throw ClassNotFoundException and android.webkit succeeds.
            for (String prefix : PREFIXES) {
                try {
                    return inflater.createView(name, prefix, attrs);
                } catch (ClassNotFoundException e) {
                    // try the next package
                }
            }
        } catch (ClassNotFoundException | InflateException e) {
            // An InflateException on any prefix ends the search at once, without trying the next
            // package.
            return null;
        }
        return null;
    }

    /**
     * Builds one shape from the background group with the given fill colour, so pressDrawable can
     * call it once per state.
     */
    private static GradientDrawable shapeDrawable(TypedArray a, int color) {
        GradientDrawable drawable = new GradientDrawable();
        // Without a shape attribute the drawable is a rectangle.
        drawable.setShape(a.getInt(StyleableIds.Styleable.background_shape, GradientDrawable.RECTANGLE));
        drawable.setColor(color);
        // A gradient needs both end colours; a centre colour alone, or a single end colour, leaves
        // the solid fill.
        if (a.hasValue(StyleableIds.Styleable.background_gradient_startColor) && a.hasValue(StyleableIds.Styleable.background_gradient_endColor)) {
            int start = a.getColor(StyleableIds.Styleable.background_gradient_startColor, 0);
            int end = a.getColor(StyleableIds.Styleable.background_gradient_endColor, 0);
            // The gradient colours take over from the solid fill set above, and a centre colour
            // adds a third stop.
            drawable.setColors(a.hasValue(StyleableIds.Styleable.background_gradient_centerColor)
                    ? new int[]{start, a.getColor(StyleableIds.Styleable.background_gradient_centerColor, 0), end}
                    : new int[]{start, end});
            drawable.setGradientType(a.getInt(StyleableIds.Styleable.background_gradient_type, GradientDrawable.LINEAR_GRADIENT));
            drawable.setGradientRadius(a.getDimension(StyleableIds.Styleable.background_gradient_gradientRadius, 0));
            // The centre defaults to the middle of the bounds, (0.5, 0.5).
            drawable.setGradientCenter(a.getFloat(StyleableIds.Styleable.background_gradient_centerX, 0.5f),
                    a.getFloat(StyleableIds.Styleable.background_gradient_centerY, 0.5f));
            drawable.setUseLevel(a.getBoolean(StyleableIds.Styleable.background_gradient_useLevel, false));
            int angle = a.getInt(StyleableIds.Styleable.background_gradient_angle, 0);
            GradientDrawable.Orientation[] orientations = {GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
                    GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL, GradientDrawable.Orientation.RIGHT_LEFT,
                    GradientDrawable.Orientation.TR_BL, GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR};
            // The angle is brought into 0-359, even when negative, then divided by 45 to pick one
            // of eight orientations: 0 gives LEFT_RIGHT, 90 gives BOTTOM_TOP, -90 becomes 270 and
            // gives TOP_BOTTOM, and 100 falls to index 2, BOTTOM_TOP.
            drawable.setOrientation(orientations[((angle % 360 + 360) % 360) / 45]);
        }
        float radius = a.getDimension(StyleableIds.Styleable.background_corners_radius, 0);
        // A positive overall radius overrides any per-corner radii.
        if (radius > 0) {
            drawable.setCornerRadius(radius);
        } else {
            float tl = a.getDimension(StyleableIds.Styleable.background_corners_topLeftRadius, 0);
            float tr = a.getDimension(StyleableIds.Styleable.background_corners_topRightRadius, 0);
            float br = a.getDimension(StyleableIds.Styleable.background_corners_bottomRightRadius, 0);
            float bl = a.getDimension(StyleableIds.Styleable.background_corners_bottomLeftRadius, 0);
            if (tl > 0 || tr > 0 || br > 0 || bl > 0) {
                // Each corner takes an x and y pair, in the order top-left, top-right,
                // bottom-right, bottom-left; corners that are not set stay square.
                drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
            }
        }
        // A stroke is drawn only when a width is given; colour, dash width and dash gap default to
        // 0.
        if (a.hasValue(StyleableIds.Styleable.background_stroke_width)) {
            drawable.setStroke(a.getDimensionPixelSize(StyleableIds.Styleable.background_stroke_width, 0),
                    a.getColor(StyleableIds.Styleable.background_stroke_color, 0),
                    a.getDimension(StyleableIds.Styleable.background_stroke_dashWidth, 0),
                    a.getDimension(StyleableIds.Styleable.background_stroke_dashGap, 0));
        }
        // If only one size is given, the other is passed as -1.
        if (a.hasValue(StyleableIds.Styleable.background_size_width) || a.hasValue(StyleableIds.Styleable.background_size_height)) {
            drawable.setSize(a.getDimensionPixelSize(StyleableIds.Styleable.background_size_width, -1),
                    a.getDimensionPixelSize(StyleableIds.Styleable.background_size_height, -1));
        }
        return drawable;
    }

    /**
     * Both states share the background group's shape, gradient, stroke and corners, and differ
     * only in fill colour.
     */
    private static Drawable pressDrawable(TypedArray background, TypedArray press) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed},
                shapeDrawable(background, press.getColor(StyleableIds.Styleable.background_press_pressed_color, 0)));
        // The empty state set matches every state, so it must be added after the pressed entry, or
        // the pressed colour would never show.
        drawable.addState(new int[]{},
                shapeDrawable(background, press.getColor(StyleableIds.Styleable.background_press_unpressed_color, 0)));
        return drawable;
    }

    /**
     * The state of each selector index, in the order of StyleableIds: positive for the state, negative for
     * its absence.
     */
    private static final int[] SELECTOR_STATES = {
            android.R.attr.state_checkable, android.R.attr.state_checked, android.R.attr.state_enabled,
            android.R.attr.state_activated, android.R.attr.state_focused, android.R.attr.state_hovered,
            android.R.attr.state_pressed, android.R.attr.state_selected,
            -android.R.attr.state_checkable, -android.R.attr.state_checked, -android.R.attr.state_enabled,
            -android.R.attr.state_activated, -android.R.attr.state_focused, -android.R.attr.state_hovered,
            -android.R.attr.state_pressed, -android.R.attr.state_selected};

    /**
     * Adds one entry for each selector attribute that holds a drawable. A state list uses the
     * first entry that matches, so positive states win over negated ones: with drawables for both
     * enabled and pressed, a pressed enabled view shows the enabled one.
     */
    private static Drawable selectorDrawable(TypedArray a) {
        StateListDrawable drawable = new StateListDrawable();
        for (int i = 0; i < SELECTOR_STATES.length; i++) {
            // Index i reads the i-th attribute of the selector group, which is why SELECTOR_STATES
            // must follow that order.
            Drawable d = a.getDrawable(i);
            if (d != null) {
                drawable.addState(new int[]{SELECTOR_STATES[i]}, d);
            }
        }
        return drawable;
    }

    /**
     * Paired by index with the text selector group in the same way; this table has no activated or
     * hovered entries.
     */
    private static final int[] TEXT_STATES = {
            android.R.attr.state_checkable, android.R.attr.state_checked, android.R.attr.state_enabled,
            android.R.attr.state_focused, android.R.attr.state_pressed, android.R.attr.state_selected,
            -android.R.attr.state_checkable, -android.R.attr.state_checked, -android.R.attr.state_enabled,
            -android.R.attr.state_focused, -android.R.attr.state_pressed, -android.R.attr.state_selected};

    /**
     * Builds the colour list from the states that have a colour, in table order, and closes it
     * with defaultColor, the view's current text colour. Example: with only pressed and
     * not-enabled set, the list is pressed, not-enabled, then every other state in the old colour.
     */
    private static ColorStateList textColors(TypedArray a, int defaultColor) {
        List<int[]> states = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < TEXT_STATES.length; i++) {
            if (a.hasValue(i)) {
                states.add(new int[]{TEXT_STATES[i]});
                colors.add(a.getColor(i, defaultColor));
            }
        }
        // The empty state set matches any state, so it must come last as the fallback.
        states.add(new int[]{});
        colors.add(defaultColor);
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = colors.get(i);
        }
        return new ColorStateList(states.toArray(new int[0][]), colorArray);
    }
}
