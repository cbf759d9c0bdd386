// Stand-in for the ImageSlideshow library (com.denzcoskun.imageslider): a banner pager that slides by itself.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends FrameLayout {
    private final ViewPager2 pager;
    private final SlideAdapter adapter = new SlideAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable slide = this::slide;
    private List<SlideModel> images = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private long period;

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library, which also draws page dots and slide titles and reads its own XML
        // attributes such as the period, this stub shows only the pager and ignores attrs.
        pager = new ViewPager2(context);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageList(List<SlideModel> imageList) {
        images = new ArrayList<>(imageList);
        adapter.notifyDataSetChanged();
    }

    public void startSliding(long period) {
        this.period = period;
        handler.removeCallbacks(slide);
        handler.postDelayed(slide, period);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void slide() {
        if (!images.isEmpty()) {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
        }
        handler.postDelayed(slide, period);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (period > 0) {
            startSliding(period);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(slide);
        super.onDetachedFromWindow();
    }

    private class SlideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(image) {
            };
            image.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemSelected(position);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Glide.with(holder.itemView).load(images.get(position).getImageUrl()).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
