/*
 * Holds the views of one file-type row, inflated from the shared list_item_category layout, and
 * turns a tap into a FileTypeActivity start. The views are looked up once in the constructor, so
 * rebinding only changes their content. fileType must be set again on every bind, because onClick
 * reads whichever entry was assigned last.
 */
package app.defaults.manager.base.ui.mimetype;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.category.MimeEntry;

import com.velronor.android.defaultappmanager.R;
import com.velronor.android.defaultappmanager.ui.files.detail.FileTypeActivity;

/**
 * Row for one file type. Tapping anywhere on the row opens FileTypeActivity for that entry.
 */
public class MimeTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Must be assigned before the row can be tapped, because onClick reads its id.
     */
    public MimeEntry fileType;

    /**
     * The context that starts the detail screen; in HomeTest the start is recorded on
     * MainActivity, so this is that activity there.
     */
    public Context context;

    /**
     * Looked up by id in the inflated row; a layout without one of these ids leaves that field
     * null.
     */
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView appNameView;
    public final CardView cardView;

    public MimeTypeViewHolder(Context context, LayoutInflater inflater,
            ViewGroup container) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        super(inflater.inflate(R.layout.list_item_category, container, false));

        this.context = context;

        itemView.setOnClickListener(this);
        iconView = itemView.findViewById(R.id.category_icon_image_view);
        nameView = itemView.findViewById(R.id.category_text_view);
        appNameView = itemView.findViewById(R.id.app_name_text_view);
        cardView = itemView.findViewById(R.id.image_card_view);
    }

    @Override
    public void onClick(View ev) {
        // Only the entry's id is passed on, not the entry.
        Intent intent = FileTypeActivity.newIntent(context, fileType.id);
        context.startActivity(intent);
    }
}
