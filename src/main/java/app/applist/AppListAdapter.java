package app.applist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.category.AppInfo;

import com.velronor.android.defaultappmanager.R;

import java.util.List;

/**
 * Lists apps able to handle an intent. An empty list still yields one row that shows a message
 * instead.
 */
public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<AppInfo> apps;
    public Context context;

    public AppListAdapter(Context context, List<AppInfo> apps){
        this.context = context;
        this.apps = apps;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        // Type 10 is returned by getItemViewType() only when the list is empty.
        if(viewType == 10){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.empty_app_recycler_view, parent, false);
            viewHolder = new EmptyViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_app, parent, false);
            viewHolder = new AppViewHolder(context, view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, int position) {
        // The empty-message row has no data to bind, so only app rows are filled.
        if(holder instanceof AppViewHolder) {
            // Retrieve the data that corresponds to current item
            final AppInfo app = apps.get(position);

            // Update ViewHolder with retrieved data
            AppViewHolder appViewHolder = (AppViewHolder) holder;
            appViewHolder.app = app;
            // Label and icon are reloaded from the package name on each bind rather than taken
            // from the AppInfo fields.
            appViewHolder.nameView.setText(AppInfo.loadLabel(appViewHolder.context,
                    appViewHolder.app.packageName));
            appViewHolder.iconView.setImageDrawable(AppInfo.loadIcon(appViewHolder.context,
                    appViewHolder.app.packageName));
        }
    }

    /**
     * Worked example: 0 apps gives 1 row for the message, and 3 apps give 3 rows.
     */
    @Override
    public int getItemCount() {
        // if the getItemCount() is smaller than 1 then nothing found
        boolean empty = apps.size() < 1;

        // If nothing found return one (1) to provision space for a message
        return (!empty)? apps.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {

        // View type 10 shows the empty-list message, 0 an app item
        if(apps.size()<1){
            return 10;
        } else {
            return 0;
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder{

        public EmptyViewHolder(@NonNull View itemView){
            super(itemView);
        }

    }

}
