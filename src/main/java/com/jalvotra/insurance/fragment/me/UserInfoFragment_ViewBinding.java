/*
 * Connects UserInfoFragment's view fields and its onClick handler to an inflated layout, and later
 * releases them. The constructor looks up every id in source and stores each view into the
 * matching target field. For the eight clickable ids it also keeps its own reference and attaches
 * a listener that forwards to target.onClick. unbind reverses all of this: it clears the target
 * fields, detaches each listener and drops the kept references. It must run after the constructor
 * and only once, since a second call finds target null and throws.
 */
package com.jalvotra.insurance.fragment.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; the null check there uses it as the already-unbound flag.
     */
    private UserInfoFragment target;

    /**
     * Kept apart from the target fields so unbind can still reach each clickable view to remove
     * its listener after those fields are nulled.
     */
    private View backView;
    private View userNameRowView;
    private View phoneRowView;
    private View sixRowView;
    private View birthdayRowView;
    private View marriageRowView;
    private View signRowView;
    private View abstractRowView;

    public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing from source, so every
        // listed view must exist in the layout.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores a click that arrives while another debounced click is
        // still pending on the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The seven text views are display-only, so they are bound by type with no listener and no
        // kept reference.
        target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
        target.mSixTv = Utils.findRequiredViewAsType(source, R.id.six_tv, "field 'mSixTv'", TextView.class);
        target.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'mBirthdayTv'", TextView.class);
        target.mMarriageTv = Utils.findRequiredViewAsType(source, R.id.marriage_tv, "field 'mMarriageTv'", TextView.class);
        target.mSignTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'mSignTv'", TextView.class);
        target.mAbstractTv = Utils.findRequiredViewAsType(source, R.id.abstract_tv, "field 'mAbstractTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_name_rl, "field 'mUserNameRl' and method 'onClick'");
        target.mUserNameRl = Utils.castView(view, R.id.user_name_rl, "field 'mUserNameRl'", RelativeLayout.class);
        userNameRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_rl, "field 'mPhoneRl' and method 'onClick'");
        target.mPhoneRl = Utils.castView(view, R.id.phone_rl, "field 'mPhoneRl'", RelativeLayout.class);
        phoneRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.six_rl, "field 'mSixRl' and method 'onClick'");
        target.mSixRl = Utils.castView(view, R.id.six_rl, "field 'mSixRl'", RelativeLayout.class);
        sixRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.birthday_rl, "field 'mBirthdayRl' and method 'onClick'");
        target.mBirthdayRl = Utils.castView(view, R.id.birthday_rl, "field 'mBirthdayRl'", RelativeLayout.class);
        birthdayRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.marriage_rl, "field 'mMarriageRl' and method 'onClick'");
        target.mMarriageRl = Utils.castView(view, R.id.marriage_rl, "field 'mMarriageRl'", RelativeLayout.class);
        marriageRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.sign_rl, "field 'mSignRl' and method 'onClick'");
        target.mSignRl = Utils.castView(view, R.id.sign_rl, "field 'mSignRl'", RelativeLayout.class);
        signRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.abstract_rl, "field 'mAbstractRl' and method 'onClick'");
        target.mAbstractRl = Utils.castView(view, R.id.abstract_rl, "field 'mAbstractRl'", RelativeLayout.class);
        abstractRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoFragment target = this.target;
        // A second unbind fails here rather than touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target fields lets the views be collected while the fragment instance lives
        // on; the fragment must not use them after this.
        target.mBack = null;
        target.mUserNameTv = null;
        target.mPhoneTv = null;
        target.mSixTv = null;
        target.mBirthdayTv = null;
        target.mMarriageTv = null;
        target.mSignTv = null;
        target.mAbstractTv = null;
        target.mUserNameRl = null;
        target.mPhoneRl = null;
        target.mSixRl = null;
        target.mBirthdayRl = null;
        target.mMarriageRl = null;
        target.mSignRl = null;
        target.mAbstractRl = null;

        // Removing each listener drops the reference from the view to the target that the
        // anonymous listener held.
        backView.setOnClickListener(null);
        backView = null;
        userNameRowView.setOnClickListener(null);
        userNameRowView = null;
        phoneRowView.setOnClickListener(null);
        phoneRowView = null;
        sixRowView.setOnClickListener(null);
        sixRowView = null;
        birthdayRowView.setOnClickListener(null);
        birthdayRowView = null;
        marriageRowView.setOnClickListener(null);
        marriageRowView = null;
        signRowView.setOnClickListener(null);
        signRowView = null;
        abstractRowView.setOnClickListener(null);
        abstractRowView = null;
    }
}
