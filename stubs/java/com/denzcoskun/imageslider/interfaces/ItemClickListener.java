// Stand-in for the ImageSlideshow library (com.denzcoskun.imageslider): slide click callback.
package com.denzcoskun.imageslider.interfaces;

public interface ItemClickListener {
    void onItemSelected(int position);
}
