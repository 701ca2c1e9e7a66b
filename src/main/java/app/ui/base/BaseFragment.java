package app.ui.base;

import androidx.fragment.app.Fragment;

/**
 * Base for every fragment listed in MenuSection. Subclasses build their views in initViews.
 */
public abstract class BaseFragment extends Fragment {
    public BaseFragment() {
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView() runs before initViews, so initViews can rely on it.
        super.onDestroyView();
        this.initViews();
    }

    public abstract void initViews();
}
