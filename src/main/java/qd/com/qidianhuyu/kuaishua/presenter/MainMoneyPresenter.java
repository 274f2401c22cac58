/*
 * Presenter type for MainMoneyFragment that holds no fragment reference and issues no requests.
 */
package qd.com.qidianhuyu.kuaishua.presenter;

import qd.com.library.base.presenter.BaseFragmentPresenter;
import qd.com.qidianhuyu.kuaishua.fragment.MainMoneyFragment;

public class MainMoneyPresenter extends BaseFragmentPresenter<MainMoneyFragment> {
    @Override
    public MainMoneyFragment getUI() {
        return null;
    }
}
