/*
 * Turns the user's ticked follow-up items into a matter string on the schedule entity, then opens
 * the next step of the flow. readArguments takes the entity from the "entity" argument. Each
 * checkbox click stores that box's label, or an empty string when it is unticked, in a matching
 * text field. The referral and subsequent boxes also set flags directly on the entity. The
 * complete button joins the stored labels, writes the result to the entity, and picks the next
 * fragment from the referral and sign-bill choices, passing the same entity on.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.entity.ScheduleEndEntity;
import com.jalvotra.insurance.fragment.client.CreateClientFragment;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;

public class CommunicationFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the interview box label while it is ticked and an empty string once it is unticked; it
     * stays unset until the box is first clicked, and the other text fields below work the same
     * way.
     */
    private String interviewText;
    @BindView(R.id.interview)
    CheckBox interviewView;
    private String referralText;
    @BindView(R.id.referral)
    CheckBox referralView;
    private String proposalText;
    @BindView(R.id.proposal)
    CheckBox proposalView;
    private String signBillText;
    @BindView(R.id.sign_bill)
    CheckBox sign_billView;
    private String policyText;
    @BindView(R.id.policy)
    CheckBox policyView;
    @BindView(R.id.subsequent)
    CheckBox subsequentView;

    /**
     * Received through the arguments and changed in place by the click handler before it is passed
     * on to the next fragment.
     */
    private ScheduleEndEntity scheduleEntity;


    public CommunicationFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_communication;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            // Without this entity, the referral, subsequent and complete clicks fail inside
            // onClick's try block, so those clicks have no effect.
            scheduleEntity = bundle.getParcelable("entity");
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.interview, R.id.referral, R.id.proposal, R.id.sign_bill, R.id.policy, R.id.subsequent, R.id.back, R.id.complete})
    @Override
    public void onClick(View v) {
        // Any exception in a click is printed and swallowed, so a failed click leaves the screen
        // as it is.
        try {
            switch (v.getId()) {
                case R.id.interview:
                    interviewText = interviewView.isChecked() ? interviewView.getText().toString() : "";
                    break;
                case R.id.referral:
                    if (referralView.isChecked()) {
                        referralText = referralView.getText().toString();
                        scheduleEntity.setReferral(true);
                    } else {
                        referralText = "";
                        scheduleEntity.setReferral(false);
                    }
                    break;
                case R.id.proposal:
                    proposalText = proposalView.isChecked() ? proposalView.getText().toString() : "";
                    break;
                case R.id.sign_bill:
                    signBillText = sign_billView.isChecked() ? sign_billView.getText().toString() : "";
                    break;
                case R.id.policy:
                    policyText = policyView.isChecked() ? policyView.getText().toString() : "";
                    break;
                // Only sets a flag on the entity. Unlike the other boxes, this one adds no text to
                // the matter string.
                case R.id.subsequent:
                    if (subsequentView.isChecked()) {
                        scheduleEntity.setSubsequent(true);
                    } else {
                        scheduleEntity.setSubsequent(false);
                    }
                    break;
                case R.id.back:
                    // When this screen is hosted by ScheduleFinishActivity, back closes that whole
                    // activity; in any other host it returns to the previous fragment.
                    if (activity instanceof ScheduleFinishActivity) {
                        activity.finish();
                    } else {
                        goBack();
                    }
                    break;
                case R.id.complete:
                    // Labels are appended in a fixed order, each followed by a comma. For example,
                    // ticking interview and policy gives "interviewLabel,policyLabel,".
                    StringBuilder builder = new StringBuilder();
                    if (!StringUtils.isEmpty(interviewText)) {
                        builder.append(interviewText).append(",");
                    }
                    if (!StringUtils.isEmpty(referralText)) {
                        builder.append(referralText).append(",");
                    }
                    if (!StringUtils.isEmpty(proposalText)) {
                        builder.append(proposalText).append(",");
                    }
                    if (!StringUtils.isEmpty(signBillText)) {
                        builder.append(signBillText).append(",");
                    }
                    if (!StringUtils.isEmpty(policyText)) {
                        builder.append(policyText).append(",");
                    }
                    String matters = builder.toString();
                    // If no box that adds text is ticked, the user sees a toast and stays on this
                    // screen. Ticking only subsequent also ends here.
                    if (StringUtils.isEmpty(matters)) {
                        ToastUtils.makeText("选一个吧！").show();
                        return;
                    }
                    String matter;
                    // Every label is appended with a trailing comma, so a non-empty result always
                    // ends in ","; this step drops the last one, turning "a,b," into "a,b".
                    String substring = matters.substring(matters.length() - 1);
                    if (",".equals(substring)) {
                        matter = matters.substring(0, matters.length() - 1);
                    } else {
                        matter = matters;
                    }
                    scheduleEntity.setMatter(matter);

                    BaseFragment fragment;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("entity", scheduleEntity);
                    // Only the referral and sign-bill labels affect routing. Sign-bill wins when
                    // both are ticked, referral alone opens client creation, and anything else
                    // goes on to HeartFragment.
                    if (!StringUtils.isEmpty(referralText) && !StringUtils.isEmpty(signBillText)) {
                        //转介绍和签单  先跳转到做单
                        fragment = new SignBillFragment();
                        fragment.setArguments(bundle);
                    } else if (!StringUtils.isEmpty(referralText)) {
                        //转介绍 跳转到创建客户
                        fragment = new CreateClientFragment();
                        fragment.setArguments(bundle);
                    } else if (!StringUtils.isEmpty(signBillText)) {
                        //签单 跳转到做单
                        fragment = new SignBillFragment();
                        fragment.setArguments(bundle);
                    } else {
                        //什么都没有 跳转到下一步
                        fragment = new HeartFragment();
                        fragment.setArguments(bundle);
                    }
                    startFragment(fragment);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
