/*
 * Hosts the choice of login methods: a pager with phone and account login, a third quick-register
 * page when KyzhSpDatas.QUICK_REG is true, and a one-click login entry. The same flag picks both
 * the layout and the pager setup, so the two must agree for the tab and indicator ids to be found.
 * Tab labels, indicator views and pager position are kept in step from two directions: a tab click
 * sets the page and the indicators, and a swipe updates the indicators in onPageSelected. Each tab
 * click is reported as a show event with that tab's label.
 */
package com.tellerel.sdk2.ui.login.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.tellerel.sdk2.base.KyzhSpDatas;
import com.tellerel.sdk2.http.request.EventTrackRequest;
import com.tellerel.sdk2.listener.FinishActivityListener;
import com.tellerel.sdk2.ui.login.adapter.LoginPagerAdapter;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.ConstantUtils;
import com.tellerel.sdk2.utils.ToastUtils;
import com.tellerel.sdk2.utils.walle.payload_reader.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class OtherLoginFragment extends BaseFragment {

    @Override
    String getLayoutName() {
        // The register layout carries a third tab and indicator for quick registration;
        // initViewPager looks these up, so it must only run with this layout.
        return KyzhSpDatas.QUICK_REG ? "why_fragment_other_login_register" : "why_fragment_other_login";
    }

    @Override
    void initView() {
        // Reads the same flag as getLayoutName, so the pager setup chosen here matches the
        // inflated layout as long as the flag is unchanged between the two calls.
        if (KyzhSpDatas.QUICK_REG) {
            //有快速注册
            initViewPager();
        } else {
            //没有快速注册
            initViewPagerWithoutRegister();
        }


        //一键登录
        initOneClickLogin();
    }

    /**
     * Three-tab variant. Besides wiring clicks and swipes, it reports the phone-login show event
     * once at the end, because the pager opens on page 0.
     */
    private void initViewPager() {
        ViewPager viewPager = getActivity().findViewById(CPResourceUtil.getId("login_pager"));
        // List order fixes the page indices used below: 0 is phone login, 1 is account login, 2 is
        // quick register.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PhoneLoginFragment());
        fragments.add(new AccountLoginFragment());
        fragments.add(new QuickRegisterFragment());
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        viewPager.setAdapter(new LoginPagerAdapter(getChildFragmentManager(), fragments));

        TextView phoneLogin = getActivity().findViewById(CPResourceUtil.getId("phone_login"));
        TextView accountLogin = getActivity().findViewById(CPResourceUtil.getId("account_login"));
        TextView quickRegister = getActivity().findViewById(CPResourceUtil.getId("quick_register"));
        View phoneIndicator = getActivity().findViewById(CPResourceUtil.getId("phone_indicator"));
        View accountIndicator = getActivity().findViewById(CPResourceUtil.getId("account_indicator"));
        View quickIndicator = getActivity().findViewById(CPResourceUtil.getId("quick_indicator"));

        // Indicators are set here as well as in onPageSelected, because setCurrentItem on the page
        // already shown does not fire onPageSelected; a tap on the current tab still leaves
        // exactly one indicator visible.
        phoneLogin.setOnClickListener(v -> {
            //埋点
            EventTrackRequest.reportLoginShowEvent("手机登录");
            viewPager.setCurrentItem(0);
            phoneIndicator.setVisibility(View.VISIBLE);
            accountIndicator.setVisibility(View.INVISIBLE);
            quickIndicator.setVisibility(View.INVISIBLE);
        });

        accountLogin.setOnClickListener(v -> {
            //埋点
            EventTrackRequest.reportLoginShowEvent("账号登录");
            viewPager.setCurrentItem(1);
            phoneIndicator.setVisibility(View.INVISIBLE);
            accountIndicator.setVisibility(View.VISIBLE);
            quickIndicator.setVisibility(View.INVISIBLE);
        });

        quickRegister.setOnClickListener(v -> {
            //埋点
            EventTrackRequest.reportLoginShowEvent("快速注册");
            viewPager.setCurrentItem(2);
            phoneIndicator.setVisibility(View.INVISIBLE);
            accountIndicator.setVisibility(View.INVISIBLE);
            quickIndicator.setVisibility(View.VISIBLE);
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes land here. Each case leaves exactly one indicator visible, and a position
                // outside 0 to 2 would change nothing.
                switch (position) {
                    case 0:
                        phoneIndicator.setVisibility(View.VISIBLE);
                        accountIndicator.setVisibility(View.INVISIBLE);
                        quickIndicator.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        phoneIndicator.setVisibility(View.INVISIBLE);
                        accountIndicator.setVisibility(View.VISIBLE);
                        quickIndicator.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        phoneIndicator.setVisibility(View.INVISIBLE);
                        accountIndicator.setVisibility(View.INVISIBLE);
                        quickIndicator.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //埋点
        EventTrackRequest.reportLoginShowEvent("手机登录");
    }

    /**
     * Two-page variant with the same indices minus quick register. Unlike initViewPager it reports
     * no initial show event, only the events from tab clicks.
     */
    private void initViewPagerWithoutRegister() {
        ViewPager viewPager = getActivity().findViewById(CPResourceUtil.getId("login_pager"));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PhoneLoginFragment());
        fragments.add(new AccountLoginFragment());
        viewPager.setAdapter(new LoginPagerAdapter(getChildFragmentManager(), fragments));

        TextView phoneLogin = getActivity().findViewById(CPResourceUtil.getId("phone_login"));
        TextView accountLogin = getActivity().findViewById(CPResourceUtil.getId("account_login"));
        View phoneIndicator = getActivity().findViewById(CPResourceUtil.getId("phone_indicator"));
        View accountIndicator = getActivity().findViewById(CPResourceUtil.getId("account_indicator"));

        phoneLogin.setOnClickListener(v -> {
            //埋点
            EventTrackRequest.reportLoginShowEvent("手机登录");
            viewPager.setCurrentItem(0);
            phoneIndicator.setVisibility(View.VISIBLE);
            accountIndicator.setVisibility(View.INVISIBLE);
        });

        accountLogin.setOnClickListener(v -> {
            //埋点
            EventTrackRequest.reportLoginShowEvent("账号登录");
            viewPager.setCurrentItem(1);
            phoneIndicator.setVisibility(View.INVISIBLE);
            accountIndicator.setVisibility(View.VISIBLE);
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Two cases cover both pages; swiping between them flips the two indicators.
                switch (position) {
                    case 0:
                        phoneIndicator.setVisibility(View.VISIBLE);
                        accountIndicator.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        phoneIndicator.setVisibility(View.INVISIBLE);
                        accountIndicator.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * finish当前activity
     */
    private void finishActivity() {
        Context context = getContext();
        if (context instanceof FinishActivityListener) {
            ((FinishActivityListener) context).finishActivity();
        }
    }

    /**
     * 一键登录
     */
    private void initOneClickLogin() {
        TextView oneClickLogin = getActivity().findViewById(CPResourceUtil.getId("one_click_login"));
        oneClickLogin.setOnClickListener(v -> {

            // One-click login is offered only when the package named by
            // ConstantUtils.appPackageName is installed; the host is then asked to switch to the
            // quick login screen. Otherwise a toast asks the user to install or update that app.
            if (CommonUtil.isApkInstalled(getActivity(), ConstantUtils.appPackageName)) {
                if (getContext() instanceof FinishActivityListener) {
                    ((FinishActivityListener) getContext()).showQuickLoginFragment();
                }
            } else {
                ToastUtils.showCustomToast(getActivity(), "请安装游戏盒子App或者将App更新到最新版");
            }
        });
    }

    @Override
    void initData() {
    }
}
