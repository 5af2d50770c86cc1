/*
 * Shows newsfeed items in a RecyclerView with two card layouts. getItemViewType picks a number
 * from each item's type name, and onCreateViewHolder turns that number into a promotion or news
 * holder. onBindViewHolder then calls the holder's bind, which fills the card and wires its click
 * to itemClicked. itemClicked forwards to the single listener set through
 * setOnRecyclerViewClickListener, if any, and addItems appends to the list and reports only the
 * new range.
 */
package ru.talneren.superdom.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import ru.talneren.superdom.R;
import ru.talneren.superdom.data.http.model.response.item.NewsfeedItem;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.BaseViewHolder>  {
    /**
     * The caller's list itself is kept, not a copy, and addItems grows it in place.
     */
    ArrayList<NewsfeedItem> items;
    private OnRecyclerViewClickListener mOnRecyclerViewClickListener;

    public EventsAdapter(ArrayList<NewsfeedItem> items) {
        this.items = items;
    }

    public void itemClicked(NewsfeedItem item){
        if (mOnRecyclerViewClickListener != null) mOnRecyclerViewClickListener.onItemClicked(item);
    }

    public void setOnRecyclerViewClickListener(OnRecyclerViewClickListener mOnRecyclerViewClickListener) {
        this.mOnRecyclerViewClickListener = mOnRecyclerViewClickListener;
    }

    /**
     * The insertion start is the old size, read before addAll: with 10 items and 5 new ones the
     * adapter reports 5 inserted from position 10, and an empty argument reports a range of 0.
     */
    public void addItems(ArrayList<NewsfeedItem> items){
        int lastId = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(lastId, items.size());
    }

    /**
     * A null type name throws NullPointerException, because a switch on a String needs the value.
     */
    @Override
    public int getItemViewType(int position) {
        // Unmatched type names map to 0, which gets the news card. Keep these numbers in step
        // with the cases in onCreateViewHolder.
        switch (items.get(position).getNewsFeedTypeName()){
            case "promotion":
                return 1;
            case "news":
            case "customer-callback":
                return 2;
            default:
                return 0;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 2, 0 and any unknown number all build a news holder, and only 1 builds a promotion
        // holder; attachToRoot is false because RecyclerView attaches the row itself.
        switch (viewType){
            case 1:
                return new PromotionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.promotion_item, parent, false));
            case 2:
            default:
                return new NewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
       holder.bind(items.get(position));
    }

    /**
     * bind is an empty default so onBindViewHolder can call it on either subclass; both subclasses
     * call super.bind first.
     */
    abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(NewsfeedItem item){

        }
    }

    class NewsViewHolder extends BaseViewHolder {
        @BindView(ru.talneren.a101android.R.id.cardView) CardView cardView;
        @BindView(R.id.imageCard)CardView imageCard;
        @BindView(R.id.typeTitle) TextView typeTitle;
        @BindView(R.id.titleText) TextView titleText;
        @BindView(R.id.descriptionText) TextView descriptionText;
        @BindView(R.id.dateText) TextView dateText;
        @BindView(R.id.image)ImageView image;


        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(NewsfeedItem item) {
            super.bind(item);
            typeTitle.setText(item.getNewsFeedTypeTitle().toUpperCase());
            titleText.setText(item.getTitle());
            descriptionText.setText(item.getPreview());
            // A missing or empty image URL hides the whole imageCard, so a recycled holder doesn't
            // show the previous item's picture.
            if (item.getImage() != null && !item.getImage().isEmpty()) {
                imageCard.setVisibility(View.VISIBLE);
                Picasso.with(itemView.getContext()).load(item.getImage()).into(image);
            } else{
                imageCard.setVisibility(View.GONE);
            }
            // getDate is cast to long before multiplying by 1000, so the milliseconds are computed
            // in long arithmetic: 1,700,000,000 seconds give 1,700,000,000,000, past the int
            // limit. The pattern prints the day, the full month name and a four-digit year in the
            // default locale and time zone.
            dateText.setText(new SimpleDateFormat("d MMMM yyyy").format(new Date(((long)item.getDate() * 1000))));

            // The listener is replaced on every bind, so a reused card reports the item bound
            // last.
            cardView.setOnClickListener(v -> itemClicked(item));
        }
    }

    /**
     * Unlike the news holder, this one has no description or image card and loads the image
     * without checking the URL.
     */
    class PromotionViewHolder extends BaseViewHolder {
        @BindView(ru.talneren.a101android.R.id.cardView) CardView cardView;
        @BindView(R.id.typeTitle) TextView typeTitle;
        @BindView(R.id.titleText) TextView titleText;
        @BindView(R.id.dateText) TextView dateText;
        @BindView(R.id.image)ImageView image;

        public PromotionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(NewsfeedItem item) {
            super.bind(item);
            typeTitle.setText(item.getNewsFeedTypeTitle().toUpperCase());
            titleText.setText(item.getTitle());
            Picasso.with(itemView.getContext()).load(item.getImage()).into(image);
            dateText.setText(new SimpleDateFormat("d MMMM yyyy").format(new Date(((long)item.getDate() * 1000))));

            cardView.setOnClickListener(v -> itemClicked(item));
        }
    }

    public interface OnRecyclerViewClickListener {
        void onItemClicked(NewsfeedItem item);
    }
}
