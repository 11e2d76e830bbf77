/*
 * Collects which visit matters the user ticks among four check boxes, and whether the visit is
 * subsequent. It writes them into the passed entity and opens HeartFragment with that same entity.
 * Each check-box click stores the box's label in its own field, or an empty string when the box is
 * unticked. The complete click joins the stored labels into the entity's matter.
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
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;

public class IncreaseFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.increase)
    CheckBox increaseView;
    @BindView(R.id.interview)
    CheckBox interviewView;
    @BindView(R.id.career)
    CheckBox careerView;
    @BindView(R.id.training)
    CheckBox trainingView;
    @BindView(R.id.subsequent)
    CheckBox mSubsequentView;
    /**
     * Each field changes only on its own box's click and is read only when complete is clicked.
     */
    private String increaseValue;
    private String interviewValue;
    private String careerValue;
    private String trainingValue;
    /**
     * Read from the "entity" argument, changed here, and handed on as the same object, so
     * HeartFragment sees the matter and the subsequent flag.
     */
    private ScheduleEndEntity entity;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_increase;
    }

    @Override
    protected void readArguments(Bundle args) {
        if (args != null) {
            entity = args.getParcelable("entity");
        }
    }

    @Override
    protected void initViews() {

    }

    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Back finishes the activity when it is a ScheduleFinishActivity; otherwise it
                // returns to the previous fragment.
                if(activity instanceof ScheduleFinishActivity){
                    activity.finish();
                }else{
                    navigateBack();
                }
                break;
            case R.id.complete:
                // Labels are joined in the fixed order increase, career, interview, training,
                // whatever the click order, and each is followed by a comma. For example, ticking
                // training and then increase gives "<increase>,<training>,", which loses its
                // trailing comma below.
                StringBuilder sb = new StringBuilder();
                if (!StringUtils.isEmpty(increaseValue)) {
                    sb.append(increaseValue).append(",");
                }
                if (!StringUtils.isEmpty(careerValue)) {
                    sb.append(careerValue).append(",");
                }
                if (!StringUtils.isEmpty(interviewValue)) {
                    sb.append(interviewValue).append(",");
                }
                if (!StringUtils.isEmpty(trainingValue)) {
                    sb.append(trainingValue).append(",");
                }
                String value = sb.toString();
                // With nothing chosen, a toast is shown and the fragment stays open.
                if(StringUtils.isEmpty(value)){
                    ToastUtils.makeText("选一个吧！").show();
                    return;
                }
                if(",".equals(value.substring(value.length()-1))){
                    value = value.substring(0,value.length()-1);
                }
                // The joined labels become the entity's matter before the entity is put into the
                // new fragment's arguments.
                entity.setMatter(value);
                Bundle bundle = new Bundle();
                bundle.putParcelable("entity",entity);
                HeartFragment heartFragment = new HeartFragment();
                heartFragment.setArguments(bundle);
                openFragment(heartFragment);
                break;
            case R.id.career:
                careerValue = careerView.isChecked() ? careerView.getText().toString() : "";
                break;
            case R.id.increase:
                increaseValue = increaseView.isChecked() ? increaseView.getText().toString() : "";
                break;
            case R.id.interview:
                interviewValue = interviewView.isChecked()?interviewView.getText().toString():"";
                break;
            case R.id.subsequent:
                // The entity's subsequent flag mirrors the box after each click.
                if(mSubsequentView.isChecked()){
                    entity.setSubsequent(true);
                }else {
                    entity.setSubsequent(false);
                }
                break;
            case R.id.training:
                trainingValue = trainingView.isChecked()?trainingView.getText().toString():"";
                break;
        }
    }
}
