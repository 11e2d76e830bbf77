/*
 * Collects the number of signed policies and their amount while a schedule is finished, stores
 * them on the ScheduleEndEntity passed in the arguments, and moves on. Completing checks both
 * values as nonzero integers, writes them to the entity, then opens CreateClientFragment for a
 * referral or HeartFragment otherwise, passing the same entity. The back button and system back
 * both blank the two values before leaving.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.entity.ScheduleEndEntity;
import com.jalvotra.insurance.fragment.client.CreateClientFragment;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;

public class SignBillFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.sign_bill_number)
    EditText sign_bill_number;

    @BindView(R.id.sign_bill_money)
    EditText sign_bill_money;

    /**
     * Read from argument "entity" and handed on, with the values added, to the next fragment.
     */
    private ScheduleEndEntity scheduleEnd;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_bill;
    }

    @Override
    protected void readArguments(Bundle args) {
        if (args != null) {
            scheduleEnd = args.getParcelable("entity");
        }
    }

    @Override
    protected void initViews() {
    }

    @Override
    @OnClick({R.id.back,R.id.sign_bill_complete})
    public void onClick(View v) {
        // Non-integer input such as "12.5", or a number beyond int range, throws from
        // Integer.valueOf. The catch shows a toast asking for valid input.
        try {
            switch (v.getId()){
                case R.id.back:
                    // Back blanks the values so unconfirmed numbers are not kept. Inside
                    // ScheduleFinishActivity the whole activity finishes; elsewhere only this
                    // fragment is left.
                    scheduleEnd.setPolicyNum("");
                    scheduleEnd.setAmount("");
                    if (activity instanceof ScheduleFinishActivity){
                        activity.finish();
                    }else {
                        goBack();
                    }
                    break;
                case R.id.sign_bill_complete:

                    // Either field being empty shows a toast and stops.
                    if (StringUtils.isEmpty(sign_bill_number.getText().toString())||StringUtils.isEmpty(sign_bill_money
                            .getText().toString())) {
                        ToastUtils.makeText("请正确填写").show();
                        return;
                    }
                    // "0" or "00" parse to 0 and are rejected.
                    if (Integer.valueOf(sign_bill_number.getText().toString()) == 0) {
                        ToastUtils.makeText("件数不能为0").show();
                        return;
                    }
                    if (Integer.valueOf(sign_bill_money.getText().toString()) == 0) {
                        ToastUtils.makeText("金额不能为0").show();
                        return;
                    }

                    // The text is stored as typed, so "007" stays "007" even though it passed the
                    // check as 7.
                    scheduleEnd.setPolicyNum(sign_bill_number.getText().toString());
                    scheduleEnd.setAmount(sign_bill_money.getText().toString());

                    Bundle args = new Bundle();
                    args.putParcelable("entity",scheduleEnd);
                    BaseFragment fragment;
                    // Referral entities go on to client creation; all others go to HeartFragment.
                    if (scheduleEnd.isReferral()){
                        fragment = new CreateClientFragment();
                    }else {
                        fragment = new HeartFragment();
                    }
                    fragment.setArguments(args);
                    openFragment(fragment);
                    break;
            }
        } catch (NumberFormatException e) {
            ToastUtils.makeText("请正确填写").show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onBackPressed() {
        // System back also blanks the values before the base class handles the press.
        scheduleEnd.setPolicyNum("");
        scheduleEnd.setAmount("");
        return super.onBackPressed();
    }
}
