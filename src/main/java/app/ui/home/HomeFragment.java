/*
 * Shows the file-type categories held by MimeFileManager in a vertical RecyclerView. A single
 * HomeAdapter is built on the first load and only told to refresh after that. Loading runs when
 * the view is created and again on every resume.
 */
package app.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.applist.HomeAdapter;
import app.category.MimeFileManager;

import com.velronor.android.defaultappmanager.R;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    public RecyclerView recyclerView;
    public HomeAdapter adapter;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        final View root = inflater.inflate(R.layout.fragment_home, container, false);

        // The list view must be set here before loadCategories, which attaches the adapter to it.
        recyclerView = root.findViewById(R.id.category_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadCategories();

        return root;
    }

    @Override
    public void onResume() {
        // Calls the super method, then reloads the categories each time this runs.
        super.onResume();
        loadCategories();
    }

    public final void loadCategories() {
        // A copy of the entries is taken, but it reaches the adapter only when the adapter is
        // first built.
        List<Object> mimeEntries = new ArrayList<>(MimeFileManager.getInstance(getActivity()).entries);

        // On first show this method runs twice, from onCreateView and then onResume, so the second
        // call takes the refresh branch.
        if (adapter == null) {
            adapter = new HomeAdapter(getContext(), mimeEntries);

            if (AdConfig.adsEnabled) {
                adapter.loadAds(5, 0, 1);
            }

            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // This runs on both branches, so ads are shown again after every reload.
        adapter.showAds();
    }
}
