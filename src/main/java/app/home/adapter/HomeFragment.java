/*
 * Screen that shows the home list: it binds the lazily resolved presenter to itself and its
 * lifecycle when the view is created, then gives the list a vertical layout manager and the
 * adapter. The presenter pushes new items through setHomeItems, which swaps the adapter's data and
 * redraws every row. A small id-to-view cache saves repeated lookups and is emptied when the view
 * is destroyed, so later lookups find views of the new hierarchy instead of the old one.
 */
package app.home.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import app.ui.base.BaseFragment;
import app.ui.home.MenuNavigator;

import com.mobile.xaman.R;
import com.mobile.xaman.ui.base.BasePresenter;
import com.mobile.xaman.ui.home.home.HomePresenter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;

public final class HomeFragment extends BaseFragment implements HomeView {

    // Views already looked up by id, cleared when the view hierarchy goes away
    public HashMap<Integer, View> viewCache;

    // Presenter resolved lazily from the dependency container
    public final Lazy presenter = LazyKt.lazy(() -> ComponentCallbackExtKt.getKoin(this).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(HomePresenter.class), null, null));

    public final HomeAdapter adapter = new HomeAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BasePresenter homePresenter = (HomePresenter) presenter.getValue();
        homePresenter.bind(this, getLifecycle());

        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * Looks a view up once and keeps it; if the fragment has no root view yet it returns null
     * without caching. A missing id stores null, so the next call searches again.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        RecyclerView list = (RecyclerView) findCachedViewById(R.id.recyclerView);
        list.setAdapter(adapter);
    }

    public void setHomeItems(List<? extends HomeAdapter.Item> homeItems) {
        adapter.setItems(homeItems);
        // notifyDataSetChanged redraws every row because no per-item difference is computed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        // viewCache stays null until the first lookup, so there may be nothing to clear yet.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public void pickVideo() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MenuNavigator) {
            ((MenuNavigator) activity).pickVideo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here drops views tied to the destroyed hierarchy, so the next onViewCreated
        // finds the fresh ones.
        initViews();
    }
}
