/*
 * Screen that lists saved remixes. The presenter is resolved lazily from Koin on first use, and it
 * is bound to this fragment and its lifecycle when the view is created. UpdateListAction and
 * ShowErrorHandler are run with the view and cast it to this class to update the list or show an
 * error. Tapping a row opens the editor, and swiping a row left asks for a delete dialog; both go
 * through the presenter. Views are found through a cache that is emptied when the view is
 * destroyed.
 */
package app.remix.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AppIds;
import app.remix.model.Remix;
import app.ui.base.BaseFragment;

import com.mobile.xaman.R;
import com.mobile.xaman.ui.base.BasePresenter;
import com.mobile.xaman.ui.home.remix.RemixPresenter;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class RemixFragment extends BaseFragment implements RemixView {

    /**
     * Created on the first lookup. It maps view ids to the views found, including null results.
     */
    public HashMap<Integer, View> findViewCache;

    public final Lazy<RemixPresenter> presenter = LazyKt.lazy(new RemixPresenterProvider(this, null, null));

    public final RemixAdapter adapter;

    public RemixFragment() {
        adapter = new RemixAdapter(remix -> {
            getPresenter(this).openEditor(remix);
            return Unit.INSTANCE;
        });
    }

    /**
     * The first call resolves the presenter through RemixPresenterProvider; later calls return the
     * same instance.
     */
    public static final RemixPresenter getPresenter(RemixFragment fragment) {
        return fragment.presenter.getValue();
    }

    public View findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        // A miss, or a cached null, falls back to findViewById on the current root. Before
        // onCreateView returns, or after the view is destroyed, there is no root and null is
        // returned.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BasePresenter basePresenter = presenter.getValue();
        basePresenter.bind(this, getLifecycle());
        return inflater.inflate(R.layout.fragment_remix, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(AppIds.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);

        // Swipe only: the drag directions are 0, so onMove never reorders, and only a left swipe
        // triggers onSwiped. The row is not removed here; deletion is left to the presenter's
        // dialog.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(
                    RecyclerView recyclerView,
                    RecyclerView.ViewHolder viewHolder,
                    RecyclerView.ViewHolder target
            ) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // A holder that was never bound has no remix, so in that case the swipe does
                // nothing.
                RemixViewHolder holder = viewHolder instanceof RemixViewHolder ? (RemixViewHolder) viewHolder : null;
                if (holder != null) {
                    Remix remix = holder.remix;
                    if (remix != null) {
                        getPresenter(RemixFragment.this).showDeleteDialog(remix);
                    }
                }
            }
        }).attachToRecyclerView((RecyclerView) findCachedViewById(AppIds.recyclerView));
    }

    public void showError(Throwable throwable) {
        Toast.makeText(requireContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initViews() {
        // Called from onDestroyView so that ids are not resolved to views of the destroyed
        // hierarchy when the view is recreated.
        HashMap<Integer, View> cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initViews();
    }
}
