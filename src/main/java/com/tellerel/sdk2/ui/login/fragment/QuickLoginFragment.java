/*
 * One-click login screen. Confirming reports the click and starts login through the app, while the
 * other link returns to the other-login screen when the host implements FinishActivityListener. A
 * show event is reported each time the view is set up.
 */
package com.tellerel.sdk2.ui.login.fragment;

import android.view.View;
import android.widget.TextView;

import com.tellerel.sdk2.http.request.EventTrackRequest;
import com.tellerel.sdk2.listener.FinishActivityListener;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.KyzhLoginUtils;

public class QuickLoginFragment extends BaseFragment {


    @Override
    String getLayoutName() {
        return "why_quick_login";
    }

    @Override
    void initView() {
        //其他登录方式
        getActivity().findViewById(CPResourceUtil.getId("tv_jump_other_login")).setOnClickListener(v -> {
            if (getContext() instanceof FinishActivityListener) {
                ((FinishActivityListener) getContext()).showOtherLoginFragment();
            }
        });

        //确认登录
        TextView confirmLogin = getActivity().findViewById(CPResourceUtil.getId("tv_jump_quick_login"));
        // The button's current text is used as the event label, so changing that text in the
        // layout changes the value that is tracked.
        confirmLogin.setOnClickListener(v -> {
            //埋点
            EventTrackRequest.reportLoginPageClickEvent("一键登录弹窗", confirmLogin.getText().toString());

            KyzhLoginUtils.loginByApp(getActivity());
        });

        //埋点
        EventTrackRequest.reportLoginShowEvent("一键登录");
    }

    @Override
    void initData() {

    }
}
