// Stand-in for androidx.fragment.app.Fragment under an R8 name (app.fragment.BaseFragment): a
// Fragment with the layout-id constructor.
package app.fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public BaseFragment() {
        super();
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
