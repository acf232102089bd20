package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.category.CategoryManager;
import app.applist.HomeAdapter;

import com.velronor.android.defaultappmanager.R;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    public RecyclerView categoryRecyclerView;
    public HomeAdapter homeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the main fragment view
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Obtain a reference to the category recycler view
        categoryRecyclerView = view.findViewById(R.id.category_recycler_view);

        // Set the linear layout manager of the recycler view
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Update UI
        loadCategories();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time this callback runs, so the default-app labels reflect changes made in
        // other screens.
        loadCategories();
    }

    public final void loadCategories(){
        CategoryManager manager = CategoryManager.getInstance(getActivity());
        // Copies the manager's list, so the instructions card and ads inserted below never change
        // the manager's categories.
        List<Object> items = new ArrayList<>(manager.categories);

        // Cards and ads are inserted only when the adapter is first built. Later calls just rebind
        // the existing items.
        if(homeAdapter == null){
            homeAdapter = new HomeAdapter(getContext(), items);

            // A String item at the top shows the instructions card
            homeAdapter.items.add(0, "test");

            if(AdConfig.adsEnabled){
                // Insert one banner ad at position 7, if the list is long enough
                homeAdapter.loadAds(7, 0, 1);
            }

            // Attach adapter
            categoryRecyclerView.setAdapter(homeAdapter);

        } else {
            homeAdapter.notifyDataSetChanged();
        }

        // Issues a fresh request for every tracked banner on each call, including rebinds.
        homeAdapter.showAds();

    }
}
