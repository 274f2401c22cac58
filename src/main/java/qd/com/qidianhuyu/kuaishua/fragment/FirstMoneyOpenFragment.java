/*
 * A minimal fragment that inflates fragment_firstmoney_open and binds its open button into openBt.
 * It has no presenter, does not register with EventBus, and its init and load hooks do nothing.
 */
package qd.com.qidianhuyu.kuaishua.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import qd.com.library.base.fragment.BaseFragment;
import qd.com.library.base.presenter.BaseFragmentPresenter;
import qd.com.qidianhuyu.kuaishua.R;

public class FirstMoneyOpenFragment extends BaseFragment {

    /**
     * Filled by FirstMoneyOpenFragment_ViewBinding; no click handling is attached anywhere in this
     * class.
     */
    @BindView(R.id.firstmoney_openbt)
    ImageView openBt;


    public static FirstMoneyOpenFragment newInstance() {
        Bundle bundle = new Bundle();
        FirstMoneyOpenFragment fragment = new FirstMoneyOpenFragment();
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
        return R.layout.fragment_firstmoney_open;
    }

    @Override
    public boolean getIsRegisterEventBus() {
        return false;
    }
}
