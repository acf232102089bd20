package app.applist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.ads.BannerAdContainer;
import app.ads.BannerAdListener;
import app.category.AppInfo;
import app.category.CategoryItem;
import app.category.IconColor;
import app.category.MimeEntry;
import app.home.CategoryViewHolder;
import app.defaults.manager.base.ui.mimetype.MimeTypeViewHolder;

import com.google.android.gms.ads.AdView;
import com.velronor.android.defaultappmanager.R;

import java.util.List;

/**
 * Home list mixing four item kinds in one List<Object>. Each position's view type comes from the
 * runtime class of its item.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DialogMarker{

    public List<Object> items;
    public Context context;

    public BannerAdContainer adContainer;


    public HomeAdapter(Context context, List<Object> items){
        this.context = context;
        this.items = items;

        adContainer = new BannerAdContainer(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // View types: 1 banner ad, 2 category card, 3 MIME type card, 4 instructions card
        Object item = items.get(position);
        if(item instanceof String){
            // String instance will be used to display home page instructions card
            return 4;
        } else if (item instanceof AdView) {
            return 1;
        } else if (item instanceof MimeEntry) {
            return 3;
        } else if (item instanceof CategoryItem) {
            return 2;
        } else {
            return 2;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder;

        switch (viewType){
            case 3:
                viewHolder = new MimeTypeViewHolder(context, inflater, parent);
                break;
            case 2:
                viewHolder = new CategoryViewHolder(context, inflater, parent);
                break;
            case 4:
                // The card is handed this adapter so its click handler can remove the card from
                // items.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.instructions_card, parent, false);
                viewHolder = new InstructionsViewHolder(this, view);
                break;
            case 1:
                // Only an empty container is inflated here. The AdView item itself is added at
                // bind time.
                View adViewContainer = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.banner_ad_container, parent, false);
                viewHolder = new AdViewHolder(adViewContainer);
                break;
            default:
                viewHolder = new CategoryViewHolder(context, inflater, parent);
                break;
        }

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, int position) {

        // Switches on the same view type as getItemViewType() and onCreateViewHolder(), so each cast below matches the holder
        // created for that position.
        switch (getItemViewType(position)){
            case 3:
                MimeEntry mimeEntry = (MimeEntry) items.get(position);
                MimeTypeViewHolder mimeEntryHolder = (MimeTypeViewHolder) holder;
                mimeEntryHolder.fileType = mimeEntry;

                // MIME cards show the extension as the title, and their icon comes from the
                // entry's parent category.
                mimeEntryHolder.nameView.setText(mimeEntryHolder.fileType.extension);

                // check in PackageManager if there is a default set for the mimeType intent
                AppInfo mimeApp = AppInfo.resolveApp(mimeEntryHolder.context, mimeEntryHolder.fileType.intent);
                boolean mimeDefaultSet = (mimeApp != null);


                String defValue = "";
                int textColor;
                if (mimeDefaultSet) {
                    defValue = mimeApp.appName;
                    textColor = R.color.colorPrimary;
                } else {
                    defValue = mimeEntryHolder.context.getString(R.string.message_default_not_set);
                    textColor = R.color.textGrayed;
                }

                mimeEntryHolder.appNameView.setText(defValue);
                mimeEntryHolder.appNameView.setTextColor(mimeEntryHolder.context.getResources().getColor(textColor));

                IconColor mimeIcon = mimeEntryHolder.fileType.category.iconColor;
                boolean hasMimeIcon = (mimeIcon.iconRes != 0); // if resID = 0 then there is no drawable
                if (hasMimeIcon) {
                    mimeEntryHolder.iconView.setImageDrawable(mimeEntryHolder.context.getResources().getDrawable(mimeIcon.iconRes));
                    mimeEntryHolder.cardView.setCardBackgroundColor(mimeIcon.color);
                }

                break;
            case 2:
                CategoryItem category = (CategoryItem) items.get(position);
                CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
                categoryHolder.category = category;

                categoryHolder.titleView.setText(categoryHolder.category.label);

                // check in PackageManager if there is a default set for the current intent
                AppInfo app = categoryHolder.category.resolve(categoryHolder.context);
                boolean defaultSet = (app != null);


                String defaultText = "";
                int categoryTextColor;
                if (defaultSet) {
                    defaultText = app.appName;
                    categoryTextColor = R.color.colorPrimary;
                } else {
                    defaultText = categoryHolder.context.getString(R.string.message_default_not_set_customized, categoryHolder.category.label.toLowerCase());
                    categoryTextColor = R.color.textGrayed;
                }

                categoryHolder.nameView.setText(defaultText);
                categoryHolder.nameView.setTextColor(categoryHolder.context.getResources().getColor(
                        categoryTextColor));

                IconColor icon = categoryHolder.category.category.iconColor;
                boolean hasIcon = (icon.iconRes != 0); // if resID = 0 then there is no drawable
                if(hasIcon){
                    categoryHolder.iconView.setImageDrawable(categoryHolder.context.getResources().getDrawable(icon.iconRes));
                    categoryHolder.cardView.setCardBackgroundColor(icon.color);
                }
                break;
            // The instructions card has no per-item data. Its layout is static.
            case 4:

                break;
            case 1:
                // Cast the ad view holder object to an Adapter View Holder
                AdViewHolder adHolder = (AdViewHolder) holder;
                AdView ad = (AdView) items.get(position);
                // Attach ad
                AdViewHolder.attachAd(adHolder, ad);
                break;
            default:
                break;
        }

    }


    /**
     * Loads ads at a specific position set by a start index and an increase index.
     * @param start The position to start adding ads.
     * @param increment The value added to the index to where to put the next ad.
     * @param limit The number of ads to add.
     */
    public void loadAds(int start, int increment, int limit){
        BannerAdContainer adContainer = this.adContainer;
        List<Object> currentItems = this.items;

        // Clear the array of AdView objects
        adContainer.ads.clear();

        // Each insert shifts later items down one. Example: start 2, increment 5, limit 3 puts ads
        // at 2, 7 and 12, with four original items between each pair. Each index must be below the
        // size at that moment. An increment of 0 with a limit above 1 stacks every ad at the same
        // index.
        for(int i = start, j = 0; i < currentItems.size() && j < limit; i += increment, j++){
            // Instantiate the ad view object
            AdView ad = new AdView(adContainer.context);
            // Set the ad size
            ad.setAdSize(c.b.b.a.a.e_2.j);
            // Set the ad id
            ad.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            // Add ad to current items at i position
            currentItems.add(i, ad);
            // Add ad to the container list
            adContainer.ads.add(ad);
        }
    }


    /**
     * Starts loading every banner ad with a new listener and ad request.
     */
    public void showAds(){
        BannerAdContainer adContainer = this.adContainer;
        List<AdView> ads = adContainer.ads;
        BannerAdListener adListener = null;

        // Iterate through the array of AdView objects
        for (AdView ad : ads){
            // Instantiate an AdListener
            adListener = new BannerAdListener(adContainer);
            // Set the ad's ad listener
            ad.setAdListener(adListener);
            // Instantiate an ad request object
            c.b.b.a.a.d_2 adRequest = AdConfig.requestBuilder.a();
            // Start loading the ad
            ad.a(adRequest);
        }
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(View itemView) {
            super(itemView);
        }

        public static void attachAd(AdViewHolder adapterHolder, AdView ad){
            // Remove previous view
            ViewGroup adContainer = (ViewGroup) adapterHolder.itemView;

            // A recycled holder may still hold the ad it showed before.
            if(adContainer.getChildCount() > 0){
                adContainer.removeAllViews();
            }

            // A view can have only one parent, and addView throws IllegalStateException if the ad
            // is still attached elsewhere.
            if(ad.getParent() != null){
                ((ViewGroup) ad.getParent()).removeView(ad);
            }
            // Attach ad
            adContainer.addView(ad);
        }

    }

    public class InstructionsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public DialogMarker adapter;

        public InstructionsViewHolder(DialogMarker adapter, View itemView){
            super(itemView);
            this.adapter = adapter;
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view){
            HomeAdapter homeAdapter = (HomeAdapter) adapter;
            // Removes only index 0, and only while it is still the instructions string, so
            // repeated clicks do nothing.
            if(homeAdapter.items.get(0) instanceof String){
                homeAdapter.items.remove(0);
                homeAdapter.notifyItemRemoved(0);
            }
        }

    }

}
