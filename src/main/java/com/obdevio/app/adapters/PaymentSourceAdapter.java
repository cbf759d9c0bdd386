/*
 * Shows payment channels, each with an icon resource and name. The tapped Payment and its row
 * binding go to the OnItemClick owner. updateItems keeps the caller's list and redraws every row.
 */
package com.obdevio.app.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obdevio.app.R;
import com.obdevio.app.databinding.ItemPaymentBinding;
import com.obdevio.app.model.Payment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Payment channel rows. dMap is not read (it is null from ProTripayActivity).
 */
public class PaymentSourceAdapter extends RecyclerView.Adapter<PaymentSourceAdapter.ItemHolder> {

    List<Payment> list = new ArrayList<>();
    OnItemClick onItemClick;

    public PaymentSourceAdapter(HashMap<String, Object> dMap) {
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        ItemPaymentBinding binding;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);

        }

        public void setData(int position) {
            Payment payment = list.get(position);
            // getImage holds a drawable resource id, which is set directly on the icon.
            binding.img.setImageResource(payment.getImage());
            binding.tvName.setText(payment.getName());

            // There is no null check, so the listener must be set before any row is tapped. The
            // row binding is passed so the owner can change that row's views.
            binding.getRoot().setOnClickListener(v -> onItemClick.onClick(payment, binding));
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<Payment> newList) {
        list = newList;
        notifyDataSetChanged();
    }

    public interface OnItemClick {
        /**
         * Receives the chosen payment and the binding of the row that was tapped.
         */
        void onClick(Payment payment, ItemPaymentBinding adapterBinding);
    }
}
