/*
 * Shows the identity-verification form and reports the login result once verification completes.
 * initView reads the token and uid passed as arguments, finds the name and ID-number fields and
 * wires their clear buttons. On commit it sends both trimmed values to UserRequest.verify, whose
 * completion callback reports success or error to KyzhLib.accountListener and closes the host. A
 * verify-screen show event is reported each time the view is created.
 */
package com.tellerel.sdk2.ui.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellerel.sdk2.http.request.EventTrackRequest;
import com.tellerel.sdk2.http.request.UserRequest;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.FinishActivityListener;
import com.tellerel.sdk2.utils.CPResourceUtil;

public class AntiAddictionFragment extends BaseFragment {


    @Override
    void initView() {
        // The fragment must be created with arguments. Token and uid may still be null, and in
        // that case a completed verification becomes an error report.
        String token = getArguments().getString("token");
        String uid = getArguments().getString("uid");
        // Views are looked up across the whole activity rather than in this fragment's own view.
        EditText etIdCard = getActivity().findViewById(CPResourceUtil.getId("et_input_id_card"));
        ImageView ivClearCardName = getActivity().findViewById(CPResourceUtil.getId("iv_clear_card_name"));
        EditText etIdCardNumber = getActivity().findViewById(CPResourceUtil.getId("et_input_id_card_number"));
        ImageView ivClearCardNumber = getActivity().findViewById(CPResourceUtil.getId("iv_clear_card_number"));
        TextView tvCommit = getActivity().findViewById(CPResourceUtil.getId("why_tv_commit"));
        initListener(etIdCard, ivClearCardName, etIdCardNumber, ivClearCardNumber);
        // The values are read at tap time, so later edits are included. Empty values are sent as
        // they are, with no local check.
        tvCommit.setOnClickListener(view -> UserRequest.verify(getActivity(), etIdCard.getText().toString().trim(),
                etIdCardNumber.getText().toString().trim(),() -> {
                    // Nothing happens after verification unless the host implements
                    // FinishActivityListener. A null accountListener skips the report, but the
                    // host is still closed.
                    if (getContext() instanceof FinishActivityListener) {
                        if (KyzhLib.accountListener != null) {
                            if (token != null && uid != null) {
                                KyzhLib.accountListener.success(token, uid);
                            } else {
                                KyzhLib.accountListener.error("登录失败，请重新登录～");
                            }
                        }
                        ((FinishActivityListener) getContext()).finishActivity();
                    }
                }));

        // 上报实名认证页面展示事件
        EventTrackRequest.reportVerifyShowEvent();
    }

    private void initListener(EditText etIdCard, ImageView ivClearCardName, EditText etIdCardNumber, ImageView ivClearCardNumber) {
        etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each clear icon shows only while its field holds text. Clearing a field fires
                // this again and hides the icon.
                if (s != null&&!s.toString().isEmpty()) {
                    ivClearCardName.setVisibility(View.VISIBLE);
                } else {
                    ivClearCardName.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etIdCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null&&!s.toString().isEmpty()) {
                    ivClearCardNumber.setVisibility(View.VISIBLE);
                } else {
                    ivClearCardNumber.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivClearCardName.setOnClickListener(v -> {
            etIdCard.setText("");
        });
        ivClearCardNumber.setOnClickListener(v -> {
            etIdCardNumber.setText("");
        });

    }

    @Override
    String getLayoutName() {
        // Name of the layout that BaseFragment inflates.
        return "why_anti_addiction";
    }

    /**
     * No data loading is needed here; all setup happens in initView.
     */
    @Override
    void initData() {

    }
}
