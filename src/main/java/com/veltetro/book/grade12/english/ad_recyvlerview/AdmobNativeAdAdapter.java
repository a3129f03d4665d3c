package com.veltetro.book.grade12.english.ad_recyvlerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.veltetro.book.grade12.english.R;

/**
 * Wraps a content adapter and puts one native ad row after every `interval` content items. Content
 * rows are created and bound by the wrapped adapter at their own content position.
 */
public class AdmobNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // No content adapter in this app uses this view type.
    private static final int TYPE_AD = Integer.MAX_VALUE;

    private final String adUnitId;
    private final RecyclerView.Adapter adapter;
    private final String style;
    private final int interval;

    private AdmobNativeAdAdapter(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.adapter = builder.adapter;
        this.style = builder.style;
        this.interval = builder.interval;
    }

    // An ad fills the last slot of every run of interval + 1 rows.
    private boolean isAd(int position) {
        // An ad fills positions where position + 1 is a multiple of interval + 1. With interval 2,
        // positions 2, 5 and 8 are ads.
        return (position + 1) % (interval + 1) == 0;
    }

    // The position in the wrapped adapter of a content row: the rows less the ads before it.
    private int contentPosition(int position) {
        // With interval 2, position 4 has one ad before it (at position 2), so it maps to content
        // position 3.
        return position - position / (interval + 1);
    }

    @Override
    public int getItemCount() {
        int count = adapter.getItemCount();
        // Adds one ad per full run of interval items. With interval 2, 6 items give 9 rows and 7
        // items give 10. The list ends on an ad only when count is a multiple of interval.
        // Interval is a divisor here, so it must be 1 or more.
        return count + count / interval;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? TYPE_AD : adapter.getItemViewType(contentPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type other than TYPE_AD is created by the wrapped adapter, so its types must
        // never equal TYPE_AD.
        if (viewType != TYPE_AD) return adapter.onCreateViewHolder(parent, viewType);

        // The row layout of the style: "medium" is res/layout/medium_template.xml.
        Context context = parent.getContext();
        // The layout is found by name at run time, so renaming the layout file is not caught at
        // compile time. An unknown name gives id 0.
        int layout = context.getResources().getIdentifier(style + "_template", "layout", context.getPackageName());
        return new AdViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    /**
     * The wrapped adapter is a raw type, so passing it a plain ViewHolder is unchecked.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows are told apart by holder class, which lines up with the TYPE_AD view type chosen
        // in getItemViewType.
        if (!(holder instanceof AdViewHolder)) {
            adapter.onBindViewHolder(holder, contentPosition(position));
            return;
        }
        // Each ad row loads one native ad for the unit id and shows its headline when it arrives.
        final TextView headline = ((AdViewHolder) holder).headline;
        // Every bind starts a new request. A recycled row keeps its previous headline until the
        // new ad arrives, and a failed load leaves the text unchanged.
        AdLoader adLoader = new AdLoader.Builder(headline.getContext(), adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        headline.setText(nativeAd.getHeadline());
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        final TextView headline;

        AdViewHolder(View view) {
            super(view);
            // Every style's layout must contain a TextView with id ad_headline.
            headline = view.findViewById(R.id.ad_headline);
        }
    }

    public static class Builder {
        private String adUnitId;
        private RecyclerView.Adapter adapter;
        private String style;
        // The number of content items before each ad item.
        private int interval;

        /** adUnitId: the native ad unit; adapter: the content; style: the ad row layout, e.g. "medium". */
        public static Builder with(String adUnitId, RecyclerView.Adapter adapter, String style) {
            Builder builder = new Builder();
            builder.adUnitId = adUnitId;
            builder.adapter = adapter;
            builder.style = style;
            return builder;
        }

        /** native ad repeating interval in the recyclerview */
        public Builder adItemInterval(int interval) {
            // Must be 1 or more before build(). If this is never called, the field stays at its
            // default of 0.
            this.interval = interval;
            return this;
        }

        public AdmobNativeAdAdapter build() {
            return new AdmobNativeAdAdapter(this);
        }
    }
}
