package app.applist;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.category.AppInfo;

import com.google.android.gms.ads.AdView;
import com.velronor.android.defaultappmanager.R;

import java.util.List;

/**
 * Base screen for an app list plus the current default app. Subclasses must set apps before the
 * view is created, and supply currentApp through refresh().
 */
public abstract class AppListFragment extends Fragment implements ConfirmDialogFragment.ConfirmListener {

    public List<AppInfo> apps;
    public AppListAdapter adapter;
    public RecyclerView recyclerView;
    public AppInfo currentApp;
    public ImageView iconView;
    public TextView nameView;
    public Button openAppButton;
    public Button setClearButton;

    public abstract Intent getIntent();
    public abstract void refresh();
    public abstract boolean hasDefaultApp();

    /**
     * A null currentApp means no default is set. All default-state checks in this class go through
     * here.
     */
    public final boolean isNoDefault(){
        return currentApp == null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the category fragment layout
        View view = inflater.inflate(R.layout.fragment_category, container, false);

        // Initialize not null UI elements
        iconView = view.findViewById(R.id.category_icon_image_view);
        nameView = view.findViewById(R.id.default_app_name_text_view);

        // Bind the onClick listener to the execute button
        openAppButton = view.findViewById(R.id.open_app_button);
        openAppButton.setOnClickListener(this::onOpenAppClick);

        // Bind the onClick listener to the set button
        setClearButton = view.findViewById(R.id.set_clear_default_app_button);
        setClearButton.setOnClickListener(v -> {

                    // onConfirm checks the state again, so the action follows the state at confirm
                    // time, not when the dialog opened.
                    int message = isNoDefault() ? R.string.dialog_set_default : R.string.dialog_clear_default;
                    FragmentManager manager = getActivity().getSupportFragmentManager();

                    ConfirmDialogFragment fragment = new ConfirmDialogFragment(message);
                    fragment.show(manager, "ExplanationDialogFragment");
                }
        );

        // Assign the recycler view layout manager
        recyclerView = view.findViewById(R.id.apps_capable_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Assign banner ad
        if(AdConfig.adsEnabled){
            // The layout must contain bottom_banner_ad. When ads are disabled, it is left without
            // a request.
            AdView bannerAd = view.findViewById(R.id.bottom_banner_ad);
            c.b.b.a.a.d_2 adRequest = AdConfig.requestBuilder.a();
            bannerAd.a(adRequest);
        }

        // Update the UI elements based on the default app status
        updateUi();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Update the UI elements based on the default app status
        updateUi();
    }

    /**
     * Runs on view creation and on each onResume callback. refresh() goes first so currentApp is current
     * before any view reads it.
     */
    public final void updateUi(){

        // Refresh the current default app
        refresh();

        // Check if the recycler view adapter has been instantiated
        if (adapter == null){
            // Set the adapter of recycler view
            adapter = new AppListAdapter(getContext(), apps);
            // The adapter keeps this list instance. Later changes must mutate it in place to show
            // up after the notify below.
            recyclerView.setAdapter(adapter);
        } else {
            // Notify the adapter's observers that the data changed
            adapter.notifyDataSetChanged();
        }

        // Set icon and replace it with current default icon for category or default icon if not set
        Drawable icon = (isNoDefault())
                ? getActivity().getResources().getDrawable(R.drawable.ic_launcher_background)
                : currentApp.icon;
        iconView.setImageDrawable(icon);

        // Set the default app's name, if currentApp is null it means
        // there are no defaults for the current category
        String name = (isNoDefault()) ? getString(R.string.not_set) : currentApp.appName;
        nameView.setText(name);

        // Update Set Default button state
        if(apps.size() <= 1){
            setClearButton.setEnabled(false);
        } else {
            int buttonText = (isNoDefault())
                    ? R.string.button_set_default : R.string.button_clear_default_app;
            // Update Default button name either set or clear
            setClearButton.setText(buttonText);
            setClearButton.setEnabled(true);
        }

        // Update Execute button's state
        openAppButton.setEnabled(hasDefaultApp());
    }

    /**
     * Needs a non-null currentApp. The button is enabled only while hasDefaultApp() is true. A
     * default app without a launcher activity has no launch intent, and nothing is started.
     */
    public void onOpenAppClick(View view){
        // Execute the current default app
        Intent launchIntent = requireContext().getPackageManager().
                getLaunchIntentForPackage(currentApp.packageName);
        if (launchIntent != null) {
            startActivity(launchIntent);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConfirm(DialogFragment dialogFragment) {
        // Picks the action from the state at confirm time: launch the intent to set a default, or
        // open settings to clear it.
        if(isNoDefault()){
            Toast.makeText(getActivity(), R.string.toast_message_set_default, Toast.LENGTH_LONG).show();

            // Launch the intent so the system asks which app should open it
            Intent defAppIntent = getIntent();


            startActivity(defAppIntent);

        } else {

            Toast.makeText(getActivity(), R.string.toast_message_clear_instructions, Toast.LENGTH_LONG).show();

            // Unset the default app, this is done by going to app details
            // settings of the current app set as default.

            String packageName = currentApp.packageName;

            Intent appInfoIntent = new Intent();
            appInfoIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            appInfoIntent.setData(Uri.fromParts("package", packageName, null));
            startActivity(appInfoIntent);

        }
    }

}
