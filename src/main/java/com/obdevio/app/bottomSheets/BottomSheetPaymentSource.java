/*
 * Shows the caller's payment options in a bottom sheet and reports the tapped one, closing the
 * sheet afterwards. onCreateView builds PaymentSourceAdapter with the caller's map, fills it with
 * the list, and then registers listeners, which need that adapter. Every dismissal, whether from a
 * tap, the close button or elsewhere, calls the caller's onDismiss.
 */
package com.obdevio.app.bottomSheets;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obdevio.app.R;
import com.obdevio.app.adapters.PaymentSourceAdapter;
import com.obdevio.app.databinding.ItemPaymentBinding;
import com.obdevio.app.databinding.LoutBottomsheetPaymentBinding;
import com.obdevio.app.model.Payment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BottomSheetPaymentSource extends BottomSheetDialogFragment {
    LoutBottomsheetPaymentBinding binding;
    PaymentSourceAdapter paymentAdapter;
    List<Payment> list = new ArrayList<>();
    public OnSourceClick onSourceClick;
    /**
     * This class never reads the map; it only hands it to PaymentSourceAdapter.
     */
    HashMap<String, Object> dMap;

    public BottomSheetPaymentSource(OnSourceClick onSourceClick, List<Payment> list, HashMap<String, Object> dMap) {
        this.list = list;
        this.onSourceClick = onSourceClick;
        this.dMap = dMap;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.lout_bottomsheet_payment, container, false);


        paymentAdapter = new PaymentSourceAdapter(dMap);
        binding.rvSource.setAdapter(paymentAdapter);
        // Only ever shown, never hidden, because this class never replaces the list.
        if (list.isEmpty()) {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
        paymentAdapter.updateItems(list);
        // Must follow adapter creation, since it registers on paymentAdapter.
        setListeners();

        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Because a tap calls dismiss, the caller receives onClick followed by onDismiss.
        onSourceClick.onDismiss();

    }

    private void setListeners() {
        // adapterBinding is the tapped row's ItemPaymentBinding, separate from this sheet's
        // binding field.
        paymentAdapter.setOnItemClick((payment, adapterBinding) -> {
            onSourceClick.onClick(payment, adapterBinding);
            dismiss();
        });


        // Closing here skips onClick but still triggers onDismiss.
        binding.btnClose.setOnClickListener(view -> dismiss());


    }


    public interface OnSourceClick {
        void onClick(Payment payment, ItemPaymentBinding adapterBinding);

        void onDismiss();
    }


}
