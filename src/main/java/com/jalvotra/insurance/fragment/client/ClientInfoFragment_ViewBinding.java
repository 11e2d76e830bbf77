/*
 * Looks up the client-info fragment's views in the given root, stores them in the fragment's
 * fields, and routes clicks on ten of them to the fragment's single onClick, which tells them
 * apart by view id. The constructor does all the wiring in one pass, and unbind reverses it by
 * removing the click listeners and clearing the fragment's view fields. The view* fields keep
 * every clickable view, so unbind can detach listeners even from views that have no fragment
 * field. unbind may run only once, because a second call finds target already null and throws.
 */
package com.jalvotra.insurance.fragment.client;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.jalvotra.insurance.R;

/**
 * 客户个人信息绑定
 */
public class ClientInfoFragment_ViewBinding implements Unbinder
{
    /**
     * The fragment being bound. It becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private ClientInfoFragment target;

    /**
     * The clickable views are kept only so unbind can remove their listeners. Unbind does not
     * clear these fields themselves.
     */
    private View viewName;

    private View viewPhone;

    private View viewSex;

    private View viewBirthday;

    private View viewMarriageStatus;

    private View viewIncome;

    private View viewEducationName;

    private View viewBack;

    private View viewClientResidentialAddress;

    private View viewClientWorkingAddress;

    /**
     * Each required lookup throws an IllegalStateException if the id is missing from source, and
     * the description string names the field or method in that error. castView throws in the same
     * way if the view is not the expected type, so a layout mismatch shows up at bind time rather
     * than as a null later.
     */
    public ClientInfoFragment_ViewBinding(final ClientInfoFragment target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.name, "field 'mNameView' and method 'onClick'");
        target.mNameView = Utils.castView(view, R.id.name, "field 'mNameView'", SuperTextView.class);
        viewName = view;
        // The debouncing listener drops a second click that arrives before its re-enable step runs
        // on the main thread, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone, "field 'mPhoneView' and method 'onClick'");
        target.mPhoneView = Utils.castView(view, R.id.phone, "field 'mPhoneView'", SuperTextView.class);
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sex, "field 'mSexView' and method 'onClick'");
        target.mSexView = Utils.castView(view, R.id.sex, "field 'mSexView'", SuperTextView.class);
        viewSex = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.birthday, "field 'mBirthdayView' and method 'onClick'");
        target.mBirthdayView = Utils.castView(view, R.id.birthday, "field 'mBirthdayView'", SuperTextView.class);
        viewBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.marriageStatus, "field 'mMarriageStatusView' and method 'onClick'");
        target.mMarriageStatusView = Utils.castView(view, R.id.marriageStatus, "field 'mMarriageStatusView'", SuperTextView.class);
        viewMarriageStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.income, "field 'mIncomeView' and method 'onClick'");
        target.mIncomeView = Utils.castView(view, R.id.income, "field 'mIncomeView'", SuperTextView.class);
        viewIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.educationName, "field 'mEducationNameView' and method 'onClick'");
        target.mEducationNameView = Utils.castView(view, R.id.educationName, "field 'mEducationNameView'", SuperTextView.class);
        viewEducationName = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // The two address TextViews and the two EditTexts are only stored. They get no click
        // listener here, so taps on them never reach onClick.
        target.mResidentialAddressView = Utils.findRequiredViewAsType(source, R.id.residentialAddress, "field 'mResidentialAddressView'", TextView.class);
        target.mWorkingAddressView = Utils.findRequiredViewAsType(source, R.id.workingAddress, "field 'mWorkingAddressView'", TextView.class);
        target.mUnitAddressView = Utils.findRequiredViewAsType(source, R.id.unitAddress, "field 'mUnitAddressView'", EditText.class);
        target.mWorkUnitAddressView = Utils.findRequiredViewAsType(source, R.id.workUnitAddress, "field 'mWorkUnitAddressView'", EditText.class);
        // The back view and the two client_* address rows have no fragment field. They are found
        // only to attach the click route, and are tracked only through viewBack and the
        // viewClient* fields.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.client_residentialAddress, "method 'onClick'");
        viewClientResidentialAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.client_workingAddress, "method 'onClick'");
        viewClientWorkingAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind()
    {
        // Target is read into a local first, so this.target can be nulled before the fields are
        // cleared. The binding then counts as spent even if a later step throws.
        ClientInfoFragment target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewName.setOnClickListener(null);
        target.mNameView = null;
        viewPhone.setOnClickListener(null);
        target.mPhoneView = null;
        viewSex.setOnClickListener(null);
        target.mSexView = null;
        viewBirthday.setOnClickListener(null);
        target.mBirthdayView = null;
        viewMarriageStatus.setOnClickListener(null);
        target.mMarriageStatusView = null;
        viewIncome.setOnClickListener(null);
        target.mIncomeView = null;
        viewEducationName.setOnClickListener(null);
        target.mEducationNameView = null;
        // These four views never had a listener, so only their fragment fields are cleared.
        target.mResidentialAddressView = null;
        target.mWorkingAddressView = null;
        target.mUnitAddressView = null;
        target.mWorkUnitAddressView = null;
        // These last three views were never stored in the fragment, so only their listeners are
        // removed.
        viewBack.setOnClickListener(null);
        viewClientResidentialAddress.setOnClickListener(null);
        viewClientWorkingAddress.setOnClickListener(null);
    }
}
