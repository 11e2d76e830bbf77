/*
 * Edits one text value on a separate screen. newInstance stores a title and optional starting
 * content, and initViews shows them; for two specific titles it also sets the input type, a length
 * watcher and a hint. initData opens the keyboard on the editor. Save returns the non-empty text
 * under "result" with RESULT_OK and closes, while back closes without a result.
 */
package com.jalvotra.insurance.fragment.client;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.util.LengthLimitWatcher;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;

public class ClientEditorInfoFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.editor)
    EditText mEditor;
    @BindView(R.id.title)
    TextView mTitleView;
    private String title;
    private String content;

    public static ClientEditorInfoFragment newInstance(String title, String content) {

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);

        ClientEditorInfoFragment fragment = new ClientEditorInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // back falls through to closeFragment with no result set, and save closes only after
        // setting the result. Any other id returns without closing.
        switch (v.getId()) {
            case R.id.back:
                break;
            case R.id.save:
                String s = mEditor.getText().toString();
                // Empty input shows a toast and keeps the screen open.
                if (StringUtils.isEmpty(s)) {
                    ToastUtils.makeText("你还没有输入").show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("result", mEditor.getText().toString());
                setResult(Activity.RESULT_OK, bundle);
                break;
            default:
                return;
        }
        closeFragment();
    }

    @Override
    protected void initData() {
        showSoftInput(mEditor);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_editor_info;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            title = bundle.getString("title");
            content = bundle.getString("content");
        }
    }

    @Override
    protected void initViews() {
        mTitleView.setText(title);
        // Missing or empty content leaves the editor blank so its hint shows.
        if (!StringUtils.isEmpty(content)) {
            mEditor.setText(content);
        }
        // Only these two titles get input rules: one uses text input with LengthLimitWatcher(8),
        // the other numeric input with LengthLimitWatcher(11). Any other title keeps the layout's
        // defaults.
        if ("姓名".equals(title)) {
            mEditor.setInputType(InputType.TYPE_CLASS_TEXT);
            mEditor.addTextChangedListener(new LengthLimitWatcher(8));
            mEditor.setHint("请输入客户姓名");
        } else if ("电话".equals(title)) {
            mEditor.setInputType(InputType.TYPE_CLASS_NUMBER);
            mEditor.addTextChangedListener(new LengthLimitWatcher(11));
            mEditor.setHint("请输入客户电话号码");
        }
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard opened in initData before the fragment is torn down.
        hideSoftInput();
        super.onDestroy();
    }
}
