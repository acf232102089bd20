/*
 * Row holder for one app. A tap on the icon or the options button opens a popup menu whose items
 * open the app's system settings page or launch the app. AppListAdapter sets the app field while
 * binding, before any click reads it.
 */
package app.applist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.category.AppInfo;

import com.velronor.android.defaultappmanager.R;

public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public Context context;
    public AppInfo app;
    public TextView nameView;
    public ImageView iconView;
    public ImageButton optionsButton;

    public AppViewHolder(Context context, View itemView) {
        super(itemView);

        this.context = context;
        this.nameView = itemView.findViewById(R.id.app_name_text_view);
        this.iconView = itemView.findViewById(R.id.app_icon_image_view);
        // The icon and the options button share one onClick, so either one anchors the same popup
        // at the tapped view.
        this.iconView.setOnClickListener(this);
        this.optionsButton = itemView.findViewById(R.id.app_list_item_options);
        this.optionsButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(context, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()){
                    case R.id.app_settings:

                        // The package is read when the item is clicked, so a recycled holder
                        // targets the app it currently shows.
                        String packageName = app.packageName;

                        Intent appInfoIntent = new Intent();
                        appInfoIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI tells the details-settings action which app's page to
                        // open.
                        appInfoIntent.setData(Uri.fromParts("package", packageName, null));
                        context.startActivity(appInfoIntent);
                        return true;

                    case R.id.open_app:

                        Intent launchIntent = context.getPackageManager().
                                getLaunchIntentForPackage(app.packageName);
                        // An app without a launcher activity has no launch intent
                        if (launchIntent != null) {
                            context.startActivity(launchIntent);
                        }

                        return true;
                    // Returning false leaves unknown items to the default handling.
                    default:
                        return false;
                }
            }
        });

        popup.getMenuInflater().inflate(R.menu.menu_app_item, popup.getMenu());
        popup.show();
    }
}
