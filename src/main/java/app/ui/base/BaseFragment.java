package app.ui.base;

import androidx.fragment.app.Fragment;

/**
 * Base for every fragment listed in MenuSection. Subclasses build their views in initViews.
 */
public abstract class BaseFragment extends Fragment {
    public BaseFragment() {
    }

    @Override
    public void z() {
        // F is set before initViews runs, so initViews can rely on it.
        F = true;
        this.initViews();
    }

    public abstract void initViews();
}
