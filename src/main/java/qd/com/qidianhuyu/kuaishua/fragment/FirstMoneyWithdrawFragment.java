/*
 * An empty fragment shell. newInstance attaches an empty argument Bundle, initParameter and
 * loadDatas do nothing, and there is no presenter or EventBus registration. getLayout returns 0
 * instead of a layout resource.
 */
package qd.com.qidianhuyu.kuaishua.fragment;

import android.os.Bundle;

import qd.com.library.base.fragment.BaseFragment;
import qd.com.library.base.presenter.BaseFragmentPresenter;

public class FirstMoneyWithdrawFragment extends BaseFragment {


    public static FirstMoneyWithdrawFragment newInstance() {
        Bundle bundle = new Bundle();
        FirstMoneyWithdrawFragment fragment = new FirstMoneyWithdrawFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initParameter() {

    }

    @Override
    public void loadDatas() {

    }


    @Override
    public BaseFragmentPresenter getFragmentPresenter() {
        return null;
    }

    @Override
    public int getLayout() {
        return 0;
    }

    @Override
    public boolean getIsRegisterEventBus() {
        return false;
    }
}
