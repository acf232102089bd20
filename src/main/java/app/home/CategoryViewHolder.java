package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.category.CategoryItem;

import com.velronor.android.defaultappmanager.R;
import com.velronor.android.defaultappmanager.ui.categories.detail.CategoryActivity;

/**
 * Row for one category showing its label and current default app. Tapping it opens that category's
 * detail screen.
 */
public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public Context context;
    public final TextView titleView;
    public final TextView nameView;
    public CategoryItem category;
    public final ImageView iconView;
    public final CardView cardView;

    public CategoryViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(
                R.layout.list_item_category,
                parent, /* the parent view group, usually the recyclerview */
                false /* The newly created View should be returned to the caller, rather than being
                        added to the ViewGroup at this time.*/
                )
        );
        this.context = context;

        // Set the click listener to the current context of the view
        itemView.setOnClickListener(this);

        // Set the view references of the current context
        this.iconView = itemView.findViewById(R.id.category_icon_image_view);
        this.titleView = itemView.findViewById(R.id.category_text_view);
        this.nameView = itemView.findViewById(R.id.app_name_text_view);
        this.cardView = itemView.findViewById(R.id.image_card_view);
    }

    @Override
    public void onClick(View view) {
        // The adapter must bind a category before a click arrives. Until the first bind it is
        // null.
        Intent intent = CategoryActivity.newIntent(context, category.id);
        context.startActivity(intent);
    }
}
