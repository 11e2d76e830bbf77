/*
 * Displays a user profile received as a serialized UserBean argument and lets the user change one
 * field per row. The name, phone, signature and introduction rows open EditUserFragment with the
 * user and a key string. The sex and marriage rows offer a two-option bottom dialog, and the
 * birthday row opens a date picker. Each in-place change clones the held user, edits the clone and
 * posts every field, with the stored token, as JSON. Only a successful response replaces the held
 * user, refreshes the text views and broadcasts a UserHolder on EventBus, which this fragment also
 * listens to between onStart and onStop.
 */
package com.jalvotra.insurance.fragment.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.bean.UserBean;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.event.UserHolder;
import com.jalvotra.insurance.util.DateUtil;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.TimePickerHelper;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.widget.IosBottomDialog;
import com.jalvotra.insurance.widget.pickers.listener.OnTimeSelectListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoFragment extends BaseFragment {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.user_name_tv)
    TextView mUserNameTv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.six_tv)
    TextView mSixTv;
    @BindView(R.id.birthday_tv)
    TextView mBirthdayTv;
    @BindView(R.id.marriage_tv)
    TextView mMarriageTv;
    @BindView(R.id.sign_tv)
    TextView mSignTv;
    @BindView(R.id.abstract_tv)
    TextView mAbstractTv;

    @BindView(R.id.user_name_rl)
    RelativeLayout mUserNameRl;
    @BindView(R.id.phone_rl)
    RelativeLayout mPhoneRl;
    @BindView(R.id.six_rl)
    RelativeLayout mSixRl;
    @BindView(R.id.birthday_rl)
    RelativeLayout mBirthdayRl;
    @BindView(R.id.marriage_rl)
    RelativeLayout mMarriageRl;
    @BindView(R.id.sign_rl)
    RelativeLayout mSignRl;
    @BindView(R.id.abstract_rl)
    RelativeLayout mAbstractRl;

    /**
     * Used only to parse the stored birthday so the picker can open on it; text in year-month-day
     * form with dashes parses to that day at midnight, and any other layout fails the parse.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The profile currently shown. It is set from the arguments and replaced after a successful
     * save or a UserHolder event. It is cloned before each in-place edit so a rejected edit can be
     * discarded.
     */
    UserBean user;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        // Reads the same "user" key that openEditPage writes for the edit screen; if the key is
        // absent, user stays null, which initData tolerates.
        user = (UserBean) arguments.getSerializable("user");
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // A null user leaves the text views as the layout defines them, and any exception while
        // filling them is printed rather than thrown.
        try {
            if (user != null)
                showUserInfo(user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each field straight into its text view with no formatting, so the birthday shows
     * exactly as stored.
     */
    private void showUserInfo(UserBean user) {
        mUserNameTv.setText(user.getName());
        mPhoneTv.setText(user.getPhone());
        mSixTv.setText(user.getSex());
        mBirthdayTv.setText(user.getBirthday());
        mMarriageTv.setText(user.getMarriageStatus());
        mSignTv.setText(user.getSignature());
        mAbstractTv.setText(user.getIntroduce());
    }

    @OnClick({R.id.back, R.id.user_name_rl, R.id.phone_rl, R.id.six_rl,
            R.id.birthday_rl, R.id.marriage_rl, R.id.sign_rl, R.id.abstract_rl})
    public void onClick(View view) {
        try {
            // Four rows hand off to the edit page with a key naming the field; the sex, marriage
            // and birthday rows edit in place and call saveUser themselves. Exceptions from any
            // branch are printed, and the click has no further effect.
            switch (view.getId()) {
                case R.id.back:
                    goBack();
                    break;
                case R.id.user_name_rl:
                    openEditPage("user_name", user);
                    break;
                case R.id.phone_rl:
                    openEditPage("phone", user);
                    break;
                case R.id.six_rl:
                    IosBottomDialog sixDialog = new IosBottomDialog.Builder(activity)
                            .addOption("男", new IosBottomDialog.OptionClickListener() {
                                @Override
                                public void onClick2() {
                                    // Edits a clone so the displayed user stays unchanged unless
                                    // the server accepts the change; the other three dialog
                                    // options follow the same pattern.
                                    UserBean newUser = (UserBean) user.clone();
                                    newUser.setSex("男");
                                    saveUser(newUser);
                                }
                            }).addOption("女", new IosBottomDialog.OptionClickListener() {
                                @Override
                                public void onClick2() {
                                    UserBean newUser = (UserBean) user.clone();
                                    newUser.setSex("女");
                                    saveUser(newUser);
                                }
                            }).build();
                    sixDialog.show();
                    break;
                case R.id.birthday_rl:
                    Date birthday = null;
                    // An empty or unparsable birthday leaves birthday null, which makes the picker
                    // open on the current date.
                    if (!StringUtils.isEmpty(user.getBirthday())) {
                        try {
                            birthday = dateFormat.parse(user.getBirthday());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    showBirthdayPicker(birthday);
                    break;
                case R.id.marriage_rl:
                    IosBottomDialog marriageDialog = new IosBottomDialog.Builder(activity)
                            .addOption("已婚", new IosBottomDialog.OptionClickListener() {
                                @Override
                                public void onClick2() {
                                    UserBean newUser = (UserBean) user.clone();
                                    newUser.setMarriageStatus("已婚");
                                    saveUser(newUser);
                                }
                            }).addOption("未婚", new IosBottomDialog.OptionClickListener() {
                                @Override
                                public void onClick2() {
                                    UserBean newUser = (UserBean) user.clone();
                                    newUser.setMarriageStatus("未婚");
                                    saveUser(newUser);
                                }
                            }).build();
                    marriageDialog.show();
                    break;
                case R.id.sign_rl:
                    openEditPage("sign", user);
                    break;
                case R.id.abstract_rl:
                    openEditPage("abstract", user);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The edit fragment receives the current user under "user" and the field key under "key", the
     * two names its arguments are read by.
     */
    private void openEditPage(String item, UserBean user) {
        BaseFragment fragment = new EditUserFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        bundle.putString("key", item);
        fragment.setArguments(bundle);
        startFragment(fragment);
    }

    private void showBirthdayPicker(Date checkedDate) {
        Calendar checkedCal = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Selectable range: from 120 years ago to 50 years ahead
        startDate.add(Calendar.YEAR, -120);
        // Start moves to January 1 of the year 120 years back, at 01:01:01; for a current year Y
        // the earliest choice is January 1 of Y-120.
        startDate.set(Calendar.MONTH, 0);
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        startDate.set(Calendar.HOUR_OF_DAY, 1);
        startDate.set(Calendar.MINUTE, 1);
        startDate.set(Calendar.SECOND, 1);
        // End moves to December of the year 50 years ahead, so the picker spans 171 calendar
        // years, from Y-120 to Y+50.
        endDate.add(Calendar.YEAR, 50);
        endDate.set(Calendar.MONTH, 11);
        endDate.set(Calendar.DAY_OF_MONTH, 30);
        endDate.set(Calendar.HOUR_OF_DAY, 12);
        endDate.set(Calendar.MINUTE, 60);
        endDate.set(Calendar.SECOND, 60);
        // Without a parsed birthday, checkedCal keeps the current moment, so the picker opens on
        // today.
        if (checkedDate != null) checkedCal.setTime(checkedDate);
        TimePickerHelper.createTimePicker(activity).setTimeSelectListener(new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // The chosen date is formatted by DateUtil before it is stored, then it takes the
                // same clone-then-save path as the dialogs.
                String birthday = DateUtil.formatDate(date);
                UserBean newUser = (UserBean) user.clone();
                newUser.setBirthday(birthday);
                saveUser(newUser);
            }
        }).setDate(checkedCal)
                .setRangeDate(startDate, endDate)
                .build()
                .show();
    }

    private void saveUser(final UserBean newUser) {
        // The token travels in the body alongside every profile field, so each request sends the
        // full profile and not only the changed field.
        String token = PreferenceStore.getToken();
        Model.UserEditor userEditor = new Model.UserEditor(
                token, newUser.getName(), newUser.getPhone(),
                newUser.getSex(), newUser.getBirthday(), newUser.getMarriageStatus(),
                newUser.getSignature(), newUser.getIntroduce());
        OkHttpUtils.postString()
                .url(ApiUrls.baseUrl + ApiUrls.editUserPath)
                .content(new Gson().toJson(userEditor))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure only shows a toast; user and the views keep the
                        // values they had before the edit.
                        ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseSaveResponse(response, id);
                    }

                    public void parseSaveResponse(String response, int id) {
                        try {
                            // Parsing runs inside the try, so a malformed body, or one that yields
                            // no object, is printed and leaves state untouched.
                            BaseResponse baseResponse = new Gson().fromJson(response, BaseResponse.class);
                            // "000000" marks a successful update
                            if ("000000".equals(baseResponse.getResponseNum())) {
                                ToastUtils.makeText(resources.getString(R.string.editor_successful)).show();
                                // User is replaced before the event is built, so the broadcast
                                // carries the accepted copy rather than the old one.
                                user = newUser;
                                showUserInfo(newUser);
                                EventBus.getDefault().post(new UserHolder(user));
                            } else {
                                // On any other response code the server's message is shown and the
                                // clone is dropped.
                                ToastUtils.makeText(baseResponse.getResponseMsg()).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events arrive only between this call and the matching unregister in onStop; EventBus
        // rejects a second register of the same subscriber, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it updates views. It also receives the UserHolder that
     * saveUser posts while the fragment is registered, which shows the same user a second time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void omUserChangedEvent(UserHolder user) {
        // Events without a user are ignored, so the current display is kept.
        if (user.getUser() != null) {
            UserInfoFragment.this.user = user.getUser();
            showUserInfo(UserInfoFragment.this.user);
        }
    }
}
