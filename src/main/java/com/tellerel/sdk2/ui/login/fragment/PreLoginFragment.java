/*
 * Shows the last signed-in user's name and avatar and lets that user either continue with the
 * account or pick another. newInstance, or setArguments, must run before the view is built,
 * because initView reads ballInfo.user and both click handlers use listener.
 */
package com.tellerel.sdk2.ui.login.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellerel.sdk2.beans.BallInfo;
import com.tellerel.sdk2.http.request.EventTrackRequest;
import com.tellerel.sdk2.http.request.LoginRequest;
import com.tellerel.sdk2.listener.LoginListener;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.ImageUtils;

public class PreLoginFragment extends BaseFragment {


    private BallInfo ballInfo;
    private LoginListener listener;


    public static PreLoginFragment newInstance(BallInfo ballInfo, LoginListener listener) {

        PreLoginFragment fragment = new PreLoginFragment();
        // This overload only stores the two objects in fields; it does not use the framework's
        // Bundle-based arguments.
        fragment.setArguments(ballInfo, listener);
        return fragment;
    }



    @Override
    String getLayoutName() {
        return "kyzh_dialog_prelogin_new";
    }

    @Override
    void initView() {
        ImageView avatar = getActivity().findViewById(CPResourceUtil.getId("avatar"));
        TextView username = getActivity().findViewById(CPResourceUtil.getId("username"));
        TextView switchAccount = getActivity().findViewById(CPResourceUtil.getId("use_other_account_login"));
        Button login = getActivity().findViewById(CPResourceUtil.getId("login"));
        username.setText(ballInfo.user.user_name);
        ImageUtils.loadImage(getActivity(), ballInfo.user.head, avatar);

        //确认按钮
        login.setOnClickListener(v -> {
            // The continue button runs the pre-login request with the stored listener, then
            // reports the click using the button's own text as the label.
            LoginRequest.preLogin(getActivity(), listener);
            //埋点
            EventTrackRequest.reportLoginPageClickEvent("上次登录弹窗", login.getText().toString());
        });

        switchAccount.setOnClickListener(v -> {
            // The switch-account link sends no request; it only calls the listener's login
            // callback with false.
            listener.login(false);
        });

        //埋点
        EventTrackRequest.reportLoginShowEvent("上次登录");
    }

    public void setArguments(BallInfo ballInfo, LoginListener loginListener) {
        this.ballInfo = ballInfo;
        this.listener = loginListener;
    }

    @Override
    void initData() {

    }
}
