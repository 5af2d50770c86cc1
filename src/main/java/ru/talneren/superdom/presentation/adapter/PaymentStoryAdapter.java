/*
 * Shows a payment history list in which each row has a date header, a time, a payment-method icon,
 * one line per invoice item and a total. onBindViewHolder first decides whether the header shows,
 * then resets the recycled holder. It then picks the icon from paymentMethodIcon and
 * paymentMethodId, rebuilds the invoice lines and sets the click. getDate and getTime turn the
 * createdAt seconds string into text, and comparing two getDate results is how rows of one day
 * share a header.
 */
package ru.talneren.superdom.presentation.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import ru.talneren.superdom.R;
import ru.talneren.superdom.core.ExtensionsKt;
import ru.talneren.superdom.core.MyApplication;
import ru.talneren.superdom.data.http.items.PaymentStoryItem;
import ru.talneren.superdom.presentation.widget.global.CustomCardView;

public class PaymentStoryAdapter extends RecyclerView.Adapter<PaymentStoryAdapter.ViewHolder> {
    /**
     * The constructor keeps the given list itself; the adapter has no method that changes it.
     */
    ArrayList<PaymentStoryItem> items;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public PaymentStoryAdapter(ArrayList<PaymentStoryItem> items) {
        this.items = items;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_story_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The header shows on the first row and on any row whose day text differs from the row
        // above: with rows on days A, A, B only rows 0 and 2 show it. Because formatted text is
        // compared, two times on one calendar day in the default time zone count as the same day.
        if (position != 0) {
            if (getDate(items.get(position).createdAt).equals(getDate(items.get(position - 1).createdAt))){
                holder.datetime.setVisibility(View.GONE);
            } else{
                holder.datetime.setVisibility(View.VISIBLE);
            }
        } else {
            holder.datetime.setVisibility(View.VISIBLE);
        }
        // Each bind starts from a fresh row, because a recycled holder keeps the previous payment's
        // time icon, payment icon, text icon and invoice rows.
        holder.timeIcon.setImageResource(R.mipmap.ic_time);
        holder.paymentTypeIcon.setImageDrawable(null);
        holder.paymentTypeIcon.clearColorFilter();
        holder.paymentTypeIcon.setVisibility(View.VISIBLE);
        holder.paymentTypeTextIcon.setText("");
        holder.paymentTypeTextIcon.setVisibility(View.VISIBLE);
        holder.layout.removeAllViews();
        // A non-empty paymentMethodIcon string is shown as text in place of the image, which is
        // made INVISIBLE so it keeps its space; a null string throws here.
        if (!items.get(position).paymentMethodIcon.isEmpty()) {
            holder.paymentTypeIcon.setVisibility(View.INVISIBLE);
            holder.paymentTypeTextIcon.setText(items.get(position).paymentMethodIcon);
        }
        holder.paymentType.setText(items.get(position).paymentMethodText);
        // Ids 3 and 5 replace the text icon with a drawable even when paymentMethodIcon was set,
        // id 4 keeps the icon chosen above and only swaps the time icon for the autopayment
        // drawable, and other ids leave everything as set above.
        switch (items.get(position).paymentMethodId) {
            case 3:
                holder.paymentTypeTextIcon.setVisibility(View.INVISIBLE);
                holder.paymentTypeIcon.setVisibility(View.VISIBLE);
                holder.paymentTypeIcon.setImageResource(R.drawable.ic_apple_pay_logo);
                // Only the id-3 drawable goes through ExtensionsKt.imageViewToNegative in night
                // mode; the id-5 drawable is shown as it is.
                if (MyApplication.getInstance().isNightModeEnabled()) {
                    ExtensionsKt.imageViewToNegative(holder.paymentTypeIcon);
                }
                holder.paymentType.setText(items.get(position).paymentMethodText);
                break;
            case 5:
                holder.paymentTypeTextIcon.setVisibility(View.INVISIBLE);
                holder.paymentTypeIcon.setVisibility(View.VISIBLE);
                holder.paymentTypeIcon.setImageResource(R.drawable.ic_google_pay);
                holder.paymentType.setText(items.get(position).paymentMethodText);
                break;
            case 4:
                holder.timeIcon.setImageResource(R.drawable.ic_autopayment);
                break;
            default:
                break;
        }

        holder.datetime.setText(getDate(items.get(position).createdAt));
        // One inflated row per invoice item is added to the holder's emptied layout.
        for (int i = 0; i < items.get(position).invoiceItems.size(); i++) {
            // With a null parent the inflated row's own layout_* attributes are not applied, and
            // addView gives it the LinearLayout's default params.
            final View view = LayoutInflater.from(holder.layout.getContext()).inflate(R.layout.payment_story_invoise_string, null);
            final TextView title = view.findViewById(R.id.title);
            final TextView cost = view.findViewById(R.id.cost);
            title.setText(items.get(position).invoiceItems.get(i).title);
            cost.setText(items.get(position).invoiceItems.get(i).cost);
            holder.layout.addView(view);
        }
        holder.time.setText(getTime(items.get(position).createdAt));
        // The total is the cost and the currency joined by one space, each as stored, with no
        // number formatting.
        holder.sumPay.setText(items.get(position).cost + " " + items.get(position).currency);

        // The lambda captures this bind's position and reads the item from the list only when
        // clicked; nothing is sent when no listener is set.
        holder.card.setOnClickListener(view -> {
            if (onRecyclerViewItemClickListener != null) {
                onRecyclerViewItemClickListener.onClick(items.get(position));
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView datetime;
        CustomCardView card;
        TextView time;
        TextView sumPay;
        LinearLayout layout;
        TextView paymentType;
        TextView paymentTypeTextIcon;
        ImageView timeIcon;
        ImageView paymentTypeIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            datetime = itemView.findViewById(R.id.datetime);
            card = itemView.findViewById(R.id.card);
            time = itemView.findViewById(R.id.time);
            sumPay = itemView.findViewById(R.id.sumPay);
            layout = itemView.findViewById(R.id.lay);
            paymentType = itemView.findViewById(R.id.paymentType);
            paymentTypeTextIcon = itemView.findViewById(R.id.paymentTypeTextIcon);
            timeIcon = itemView.findViewById(R.id.timeIcon);
            paymentTypeIcon = itemView.findViewById(R.id.paymentTypeIcon);
        }
    }

    /**
     * createdAt holds seconds as text, and Long.valueOf throws NumberFormatException on null or
     * non-numeric text. A new formatter is built on each call and uses the default locale and time
     * zone.
     */
    @SuppressLint("SimpleDateFormat")
    private String getDate(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("d MMMM yyyy");
        return formatter.format(new Date(Long.valueOf(date) * 1000));
    }

    /**
     * Parses like getDate but prints 24-hour time with an unpadded hour: 3900 seconds read in a
     * UTC zone give 1:05.
     */
    @SuppressLint("SimpleDateFormat")
    private String getTime(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("H:mm");
        return formatter.format(new Date(Long.valueOf(time) * 1000));
    }

    public interface OnRecyclerViewItemClickListener {
        void onClick(PaymentStoryItem item);
    }
}
