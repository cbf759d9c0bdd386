/*
 * Turns an inflated layout root into its generated data-binding class for 56 of this app's
 * layouts. getDataBinder translates the Android layout resource ID into a private number from 1 to
 * 56 through INTERNAL_LAYOUT_ID_LOOKUP. It then splits that number into blocks of 50 to choose one
 * of two switch helpers, which check the root view's tag string before building the matching
 * BindingImpl. getLayoutId runs the other way, from a tag string back to the resource ID, and
 * convertBrIdToString gives names to binding variable IDs. The layout constants, both lookup
 * tables and the switch cases describe the same 56 layouts and must be edited together.
 */
package com.obdevio.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdevio.app.databinding.ActivityChannelByCategoriesBindingImpl;
import com.obdevio.app.databinding.ActivityContentByGenreBindingImpl;
import com.obdevio.app.databinding.ActivityDownloadesBindingImpl;
import com.obdevio.app.databinding.ActivityEditProfileBindingImpl;
import com.obdevio.app.databinding.ActivityMainBindingImpl;
import com.obdevio.app.databinding.ActivityMovieDetailBindingImpl;
import com.obdevio.app.databinding.ActivityNoInternetBindingImpl;
import com.obdevio.app.databinding.ActivityPlayerBindingImpl;
import com.obdevio.app.databinding.ActivityProBindingImpl;
import com.obdevio.app.databinding.ActivityProTripayBindingImpl;
import com.obdevio.app.databinding.ActivitySeriesDetailBindingImpl;
import com.obdevio.app.databinding.ActivitySignInBindingImpl;
import com.obdevio.app.databinding.ActivitySplashBindingImpl;
import com.obdevio.app.databinding.ActivityWelcomeBindingImpl;
import com.obdevio.app.databinding.AdmobNativeBigBindingImpl;
import com.obdevio.app.databinding.AdmobNativeLargeBindingImpl;
import com.obdevio.app.databinding.BottomsheetWebBindingImpl;
import com.obdevio.app.databinding.DialogPremiumBindingImpl;
import com.obdevio.app.databinding.DialogSubtitleBindingImpl;
import com.obdevio.app.databinding.DilogLogoutBindingImpl;
import com.obdevio.app.databinding.DilogRemoveDownloadsBindingImpl;
import com.obdevio.app.databinding.DilogRemoveWatchlistBindingImpl;
import com.obdevio.app.databinding.DilogWatchVideoAdBindingImpl;
import com.obdevio.app.databinding.FragmentDiscoverBindingImpl;
import com.obdevio.app.databinding.FragmentHomeBindingImpl;
import com.obdevio.app.databinding.FragmentLiveTvBindingImpl;
import com.obdevio.app.databinding.FragmentWatchListBindingImpl;
import com.obdevio.app.databinding.ItemCastBindingImpl;
import com.obdevio.app.databinding.ItemContentEpisodeBindingImpl;
import com.obdevio.app.databinding.ItemContentSeasonBindingImpl;
import com.obdevio.app.databinding.ItemContentSourceBindingImpl;
import com.obdevio.app.databinding.ItemDiscoverBindingImpl;
import com.obdevio.app.databinding.ItemDownloadsBindingImpl;
import com.obdevio.app.databinding.ItemGenereChipsBindingImpl;
import com.obdevio.app.databinding.ItemGenreBindingImpl;
import com.obdevio.app.databinding.ItemHomeCatItemBindingImpl;
import com.obdevio.app.databinding.ItemHomeCatNameBindingImpl;
import com.obdevio.app.databinding.ItemHomeFeaturedBindingImpl;
import com.obdevio.app.databinding.ItemHomeWatchlistItemBindingImpl;
import com.obdevio.app.databinding.ItemLanguageBindingImpl;
import com.obdevio.app.databinding.ItemLivetvCatItem1BindingImpl;
import com.obdevio.app.databinding.ItemLivetvCatItem2BindingImpl;
import com.obdevio.app.databinding.ItemLivetvChipsBindingImpl;
import com.obdevio.app.databinding.ItemPaymentBindingImpl;
import com.obdevio.app.databinding.ItemSubtitleLanguageBindingImpl;
import com.obdevio.app.databinding.ItemWatchlistBindingImpl;
import com.obdevio.app.databinding.LoutBootomsheetGenreBindingImpl;
import com.obdevio.app.databinding.LoutBottomsheetContentSourceBindingImpl;
import com.obdevio.app.databinding.LoutBottomsheetLanguageBindingImpl;
import com.obdevio.app.databinding.LoutBottomsheetPaymentBindingImpl;
import com.obdevio.app.databinding.LoutExoplayerContollersBindingImpl;
import com.obdevio.app.databinding.LoutNavBarBindingImpl;
import com.obdevio.app.databinding.ShimmerDiscoverBindingImpl;
import com.obdevio.app.databinding.ShimmerHomeBindingImpl;
import com.obdevio.app.databinding.ShimmerLivetvBindingImpl;
import com.obdevio.app.databinding.ShimmerWatchlistBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so the data-binding runtime can ask it for bindings by
 * layout ID. Every table here is static and filled once, and instances hold no fields of their
 * own.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Private layout numbers run without gaps from 1 to 56, in the order of the layout names.
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a resource ID it does not hold,
   * so getDataBinder needs 0 free to mean "not one of these layouts". The number also picks the
   * switch helper: (n - 1) / 50 sends 1 to 50 to internalGetViewDataBinding0 and 51 and up to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYCHANNELBYCATEGORIES = 1;

  private static final int LAYOUT_ACTIVITYCONTENTBYGENRE = 2;

  private static final int LAYOUT_ACTIVITYDOWNLOADES = 3;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMOVIEDETAIL = 6;

  private static final int LAYOUT_ACTIVITYNOINTERNET = 7;

  private static final int LAYOUT_ACTIVITYPLAYER = 8;

  private static final int LAYOUT_ACTIVITYPRO = 9;

  private static final int LAYOUT_ACTIVITYPROTRIPAY = 10;

  private static final int LAYOUT_ACTIVITYSERIESDETAIL = 11;

  private static final int LAYOUT_ACTIVITYSIGNIN = 12;

  private static final int LAYOUT_ACTIVITYSPLASH = 13;

  private static final int LAYOUT_ACTIVITYWELCOME = 14;

  private static final int LAYOUT_ADMOBNATIVEBIG = 15;

  private static final int LAYOUT_ADMOBNATIVELARGE = 16;

  private static final int LAYOUT_BOTTOMSHEETWEB = 17;

  private static final int LAYOUT_DIALOGPREMIUM = 18;

  private static final int LAYOUT_DIALOGSUBTITLE = 19;

  private static final int LAYOUT_DILOGLOGOUT = 20;

  private static final int LAYOUT_DILOGREMOVEDOWNLOADS = 21;

  private static final int LAYOUT_DILOGREMOVEWATCHLIST = 22;

  private static final int LAYOUT_DILOGWATCHVIDEOAD = 23;

  private static final int LAYOUT_FRAGMENTDISCOVER = 24;

  private static final int LAYOUT_FRAGMENTHOME = 25;

  private static final int LAYOUT_FRAGMENTLIVETV = 26;

  private static final int LAYOUT_FRAGMENTWATCHLIST = 27;

  private static final int LAYOUT_ITEMCAST = 28;

  private static final int LAYOUT_ITEMCONTENTEPISODE = 29;

  private static final int LAYOUT_ITEMCONTENTSEASON = 30;

  private static final int LAYOUT_ITEMCONTENTSOURCE = 31;

  private static final int LAYOUT_ITEMDISCOVER = 32;

  private static final int LAYOUT_ITEMDOWNLOADS = 33;

  private static final int LAYOUT_ITEMGENERECHIPS = 34;

  private static final int LAYOUT_ITEMGENRE = 35;

  private static final int LAYOUT_ITEMHOMECATITEM = 36;

  private static final int LAYOUT_ITEMHOMECATNAME = 37;

  private static final int LAYOUT_ITEMHOMEFEATURED = 38;

  private static final int LAYOUT_ITEMHOMEWATCHLISTITEM = 39;

  private static final int LAYOUT_ITEMLANGUAGE = 40;

  private static final int LAYOUT_ITEMLIVETVCATITEM1 = 41;

  private static final int LAYOUT_ITEMLIVETVCATITEM2 = 42;

  private static final int LAYOUT_ITEMLIVETVCHIPS = 43;

  private static final int LAYOUT_ITEMPAYMENT = 44;

  private static final int LAYOUT_ITEMSUBTITLELANGUAGE = 45;

  private static final int LAYOUT_ITEMWATCHLIST = 46;

  private static final int LAYOUT_LOUTBOOTOMSHEETGENRE = 47;

  private static final int LAYOUT_LOUTBOTTOMSHEETCONTENTSOURCE = 48;

  private static final int LAYOUT_LOUTBOTTOMSHEETLANGUAGE = 49;

  /**
   * Number 50 is the last one handled by internalGetViewDataBinding0, since (50 - 1) / 50 is 0.
   */
  private static final int LAYOUT_LOUTBOTTOMSHEETPAYMENT = 50;

  /**
   * Number 51 is the first in the second block, because (51 - 1) / 50 is 1, so its case sits in
   * internalGetViewDataBinding1 and not in the first helper.
   */
  private static final int LAYOUT_LOUTEXOPLAYERCONTOLLERS = 51;

  private static final int LAYOUT_LOUTNAVBAR = 52;

  private static final int LAYOUT_SHIMMERDISCOVER = 53;

  private static final int LAYOUT_SHIMMERHOME = 54;

  private static final int LAYOUT_SHIMMERLIVETV = 55;

  /**
   * This is the highest number in use. A new layout would take 57, which gives (57 - 1) / 50 = 1,
   * so its case belongs in internalGetViewDataBinding1; it also needs entries in both lookup
   * tables.
   */
  private static final int LAYOUT_SHIMMERWATCHLIST = 56;

  /**
   * Maps each R.layout resource ID to its private number. Resource IDs are large, scattered ints,
   * so a SparseIntArray keeps them unboxed and returns 0 for IDs it lacks. The 56 is only the
   * starting capacity, not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it. Each
    // put pairs a layout with the constant of the same name. Two layouts sharing one number would
    // leave one of them unreachable, and a layout left out here counts as unknown, so
    // getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_by_categories, LAYOUT_ACTIVITYCHANNELBYCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_by_genre, LAYOUT_ACTIVITYCONTENTBYGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_downloades, LAYOUT_ACTIVITYDOWNLOADES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movie_detail, LAYOUT_ACTIVITYMOVIEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_internet, LAYOUT_ACTIVITYNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro, LAYOUT_ACTIVITYPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_tripay, LAYOUT_ACTIVITYPROTRIPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_series_detail, LAYOUT_ACTIVITYSERIESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.admob_native_big, LAYOUT_ADMOBNATIVEBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.admob_native_large, LAYOUT_ADMOBNATIVELARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_web, LAYOUT_BOTTOMSHEETWEB);
    // This layout's own name ends in an underscore, which is why its tag strings below and in
    // InnerLayoutIdLookup have a doubled underscore before the 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_premium_, LAYOUT_DIALOGPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subtitle, LAYOUT_DIALOGSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dilog_logout, LAYOUT_DILOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dilog_remove_downloads, LAYOUT_DILOGREMOVEDOWNLOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dilog_remove_watchlist, LAYOUT_DILOGREMOVEWATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dilog_watch_video_ad, LAYOUT_DILOGWATCHVIDEOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_tv, LAYOUT_FRAGMENTLIVETV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watch_list, LAYOUT_FRAGMENTWATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cast, LAYOUT_ITEMCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content_episode, LAYOUT_ITEMCONTENTEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content_season, LAYOUT_ITEMCONTENTSEASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content_source, LAYOUT_ITEMCONTENTSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover, LAYOUT_ITEMDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_downloads, LAYOUT_ITEMDOWNLOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_genere_chips, LAYOUT_ITEMGENERECHIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_genre, LAYOUT_ITEMGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_cat_item, LAYOUT_ITEMHOMECATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_cat_name, LAYOUT_ITEMHOMECATNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_featured, LAYOUT_ITEMHOMEFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_watchlist_item, LAYOUT_ITEMHOMEWATCHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_livetv_cat_item_1, LAYOUT_ITEMLIVETVCATITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_livetv_cat_item_2, LAYOUT_ITEMLIVETVCATITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_livetv_chips, LAYOUT_ITEMLIVETVCHIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment, LAYOUT_ITEMPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subtitle_language, LAYOUT_ITEMSUBTITLELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_watchlist, LAYOUT_ITEMWATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lout_bootomsheet_genre, LAYOUT_LOUTBOOTOMSHEETGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lout_bottomsheet_content_source, LAYOUT_LOUTBOTTOMSHEETCONTENTSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lout_bottomsheet_language, LAYOUT_LOUTBOTTOMSHEETLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lout_bottomsheet_payment, LAYOUT_LOUTBOTTOMSHEETPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lout_exoplayer_contollers, LAYOUT_LOUTEXOPLAYERCONTOLLERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lout_nav_bar, LAYOUT_LOUTNAVBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_discover, LAYOUT_SHIMMERDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_home, LAYOUT_SHIMMERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_livetv, LAYOUT_SHIMMERLIVETV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_watchlist, LAYOUT_SHIMMERWATCHLIST);
  }

  /**
   * Handles private numbers 1 to 50. Each case compares the root view's tag with the exact string
   * expected for that layout, "layout/" plus the layout name plus "_0", and builds the binding
   * class from the component and view only when they match. A tag that is present but different
   * throws IllegalArgumentException naming the layout and the received tag, so a view inflated
   * from another layout is never wrapped in the wrong class.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYCHANNELBYCATEGORIES: {
        // The tag is typed Object and equals is called on the literal, so a tag that is not a
        // String fails the match and reaches the throw below, with no ClassCastException.
        if ("layout/activity_channel_by_categories_0".equals(tag)) {
          return new ActivityChannelByCategoriesBindingImpl(component, view);
        }
        // Reached when the view carries some other tag. The message includes the tag's string
        // form, so the mismatching value shows up in the stack trace.
        throw new IllegalArgumentException("The tag for activity_channel_by_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTENTBYGENRE: {
        if ("layout/activity_content_by_genre_0".equals(tag)) {
          return new ActivityContentByGenreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_content_by_genre is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOADES: {
        if ("layout/activity_downloades_0".equals(tag)) {
          return new ActivityDownloadesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_downloades is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOVIEDETAIL: {
        if ("layout/activity_movie_detail_0".equals(tag)) {
          return new ActivityMovieDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_movie_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOINTERNET: {
        if ("layout/activity_no_internet_0".equals(tag)) {
          return new ActivityNoInternetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_no_internet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYER: {
        if ("layout/activity_player_0".equals(tag)) {
          return new ActivityPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRO: {
        if ("layout/activity_pro_0".equals(tag)) {
          return new ActivityProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROTRIPAY: {
        if ("layout/activity_pro_tripay_0".equals(tag)) {
          return new ActivityProTripayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pro_tripay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERIESDETAIL: {
        if ("layout/activity_series_detail_0".equals(tag)) {
          return new ActivitySeriesDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_series_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNIN: {
        if ("layout/activity_sign_in_0".equals(tag)) {
          return new ActivitySignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_ADMOBNATIVEBIG: {
        if ("layout/admob_native_big_0".equals(tag)) {
          return new AdmobNativeBigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for admob_native_big is invalid. Received: " + tag);
      }
      case  LAYOUT_ADMOBNATIVELARGE: {
        if ("layout/admob_native_large_0".equals(tag)) {
          return new AdmobNativeLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for admob_native_large is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETWEB: {
        if ("layout/bottomsheet_web_0".equals(tag)) {
          return new BottomsheetWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_web is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPREMIUM: {
        // This string has the doubled underscore that comes from the layout name dialog_premium_.
        // It must match the key in InnerLayoutIdLookup character for character, or getLayoutId and
        // this check will disagree.
        if ("layout/dialog_premium__0".equals(tag)) {
          return new DialogPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_premium_ is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUBTITLE: {
        if ("layout/dialog_subtitle_0".equals(tag)) {
          return new DialogSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_DILOGLOGOUT: {
        if ("layout/dilog_logout_0".equals(tag)) {
          return new DilogLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dilog_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_DILOGREMOVEDOWNLOADS: {
        if ("layout/dilog_remove_downloads_0".equals(tag)) {
          return new DilogRemoveDownloadsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dilog_remove_downloads is invalid. Received: " + tag);
      }
      case  LAYOUT_DILOGREMOVEWATCHLIST: {
        if ("layout/dilog_remove_watchlist_0".equals(tag)) {
          return new DilogRemoveWatchlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dilog_remove_watchlist is invalid. Received: " + tag);
      }
      case  LAYOUT_DILOGWATCHVIDEOAD: {
        if ("layout/dilog_watch_video_ad_0".equals(tag)) {
          return new DilogWatchVideoAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dilog_watch_video_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVER: {
        if ("layout/fragment_discover_0".equals(tag)) {
          return new FragmentDiscoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVETV: {
        if ("layout/fragment_live_tv_0".equals(tag)) {
          return new FragmentLiveTvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWATCHLIST: {
        if ("layout/fragment_watch_list_0".equals(tag)) {
          return new FragmentWatchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watch_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAST: {
        if ("layout/item_cast_0".equals(tag)) {
          return new ItemCastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cast is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTENTEPISODE: {
        if ("layout/item_content_episode_0".equals(tag)) {
          return new ItemContentEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_episode is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTENTSEASON: {
        if ("layout/item_content_season_0".equals(tag)) {
          return new ItemContentSeasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_season is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTENTSOURCE: {
        if ("layout/item_content_source_0".equals(tag)) {
          return new ItemContentSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_source is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCOVER: {
        if ("layout/item_discover_0".equals(tag)) {
          return new ItemDiscoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discover is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOWNLOADS: {
        if ("layout/item_downloads_0".equals(tag)) {
          return new ItemDownloadsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_downloads is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGENERECHIPS: {
        if ("layout/item_genere_chips_0".equals(tag)) {
          return new ItemGenereChipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_genere_chips is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGENRE: {
        if ("layout/item_genre_0".equals(tag)) {
          return new ItemGenreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_genre is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECATITEM: {
        if ("layout/item_home_cat_item_0".equals(tag)) {
          return new ItemHomeCatItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_cat_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECATNAME: {
        if ("layout/item_home_cat_name_0".equals(tag)) {
          return new ItemHomeCatNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_cat_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEFEATURED: {
        if ("layout/item_home_featured_0".equals(tag)) {
          return new ItemHomeFeaturedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_featured is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEWATCHLISTITEM: {
        if ("layout/item_home_watchlist_item_0".equals(tag)) {
          return new ItemHomeWatchlistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_watchlist_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANGUAGE: {
        if ("layout/item_language_0".equals(tag)) {
          return new ItemLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVETVCATITEM1: {
        if ("layout/item_livetv_cat_item_1_0".equals(tag)) {
          return new ItemLivetvCatItem1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_livetv_cat_item_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVETVCATITEM2: {
        if ("layout/item_livetv_cat_item_2_0".equals(tag)) {
          return new ItemLivetvCatItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_livetv_cat_item_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVETVCHIPS: {
        if ("layout/item_livetv_chips_0".equals(tag)) {
          return new ItemLivetvChipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_livetv_chips is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENT: {
        // Worked path: getDataBinder receives R.layout.item_payment, the lookup gives 44, and (44
        // - 1) / 50 is 0, so this helper runs. With the tag "layout/item_payment_0" the view is
        // then wrapped in ItemPaymentBindingImpl.
        if ("layout/item_payment_0".equals(tag)) {
          return new ItemPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBTITLELANGUAGE: {
        if ("layout/item_subtitle_language_0".equals(tag)) {
          return new ItemSubtitleLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subtitle_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWATCHLIST: {
        if ("layout/item_watchlist_0".equals(tag)) {
          return new ItemWatchlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_watchlist is invalid. Received: " + tag);
      }
      case  LAYOUT_LOUTBOOTOMSHEETGENRE: {
        if ("layout/lout_bootomsheet_genre_0".equals(tag)) {
          return new LoutBootomsheetGenreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lout_bootomsheet_genre is invalid. Received: " + tag);
      }
      case  LAYOUT_LOUTBOTTOMSHEETCONTENTSOURCE: {
        if ("layout/lout_bottomsheet_content_source_0".equals(tag)) {
          return new LoutBottomsheetContentSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lout_bottomsheet_content_source is invalid. Received: " + tag);
      }
      case  LAYOUT_LOUTBOTTOMSHEETLANGUAGE: {
        if ("layout/lout_bottomsheet_language_0".equals(tag)) {
          return new LoutBottomsheetLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lout_bottomsheet_language is invalid. Received: " + tag);
      }
      case  LAYOUT_LOUTBOTTOMSHEETPAYMENT: {
        if ("layout/lout_bottomsheet_payment_0".equals(tag)) {
          return new LoutBottomsheetPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lout_bottomsheet_payment is invalid. Received: " + tag);
      }
    }
    // getDataBinder passes this helper only numbers 1 to 50, and each of them has a case above, so
    // that caller never receives this null.
    return null;
  }

  /**
   * Handles private numbers 51 to 56, the ones past the first block of 50. It uses the same tag
   * check and the same exception as internalGetViewDataBinding0.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_LOUTEXOPLAYERCONTOLLERS: {
        if ("layout/lout_exoplayer_contollers_0".equals(tag)) {
          return new LoutExoplayerContollersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lout_exoplayer_contollers is invalid. Received: " + tag);
      }
      case  LAYOUT_LOUTNAVBAR: {
        // Worked path: R.layout.lout_nav_bar maps to 52, and (52 - 1) / 50 is 1, so getDataBinder
        // lands here. The tag "layout/lout_nav_bar_0" then yields LoutNavBarBindingImpl.
        if ("layout/lout_nav_bar_0".equals(tag)) {
          return new LoutNavBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lout_nav_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_SHIMMERDISCOVER: {
        if ("layout/shimmer_discover_0".equals(tag)) {
          return new ShimmerDiscoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_discover is invalid. Received: " + tag);
      }
      case  LAYOUT_SHIMMERHOME: {
        if ("layout/shimmer_home_0".equals(tag)) {
          return new ShimmerHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_home is invalid. Received: " + tag);
      }
      case  LAYOUT_SHIMMERLIVETV: {
        if ("layout/shimmer_livetv_0".equals(tag)) {
          return new ShimmerLivetvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_livetv is invalid. Received: " + tag);
      }
      case  LAYOUT_SHIMMERWATCHLIST: {
        if ("layout/shimmer_watchlist_0".equals(tag)) {
          return new ShimmerWatchlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_watchlist is invalid. Received: " + tag);
      }
    }
    // Numbers 51 to 56 all have cases above, so getDataBinder never gets this null. It only covers
    // a number outside the block.
    return null;
  }

  /**
   * Builds the binding for a single inflated root view. The resource ID is first translated to the
   * private number, and 0 means this mapper does not handle the layout, so the method returns
   * null. For a known layout the root must carry a tag, otherwise a RuntimeException is thrown
   * before any helper runs.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are handled, because the lookup yields 0 for any resource ID not put
    // into INTERNAL_LAYOUT_ID_LOOKUP.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so each helper can compare it with the string
      // expected for its layout.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked against its expected string, so it
      // fails here rather than inside a helper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the numbers into blocks of 50: 1 to 50 give 0, and 51 to 56 give
      // 1. A result of 2 or more would match no case and fall through to the null below, so
      // numbers past 100 would need a third helper and a matching case.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant that takes several root views. Every path returns null. A null or empty array returns
   * at once, and an unknown layout skips the tag step. For a known layout only the first view's
   * tag is checked, and then null is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below: null or empty input returns before the lookup is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method, and an unknown layout leaves isMerge false.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    boolean isMerge = false;
    if (localizedLayoutId > 0) {
      // Only the first view's tag is read. For a known layout a null tag throws a
      // RuntimeException; otherwise the flag is set and the method still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      isMerge = true;
    }
    // Both this branch and the final statement return null, so the result does not depend on
    // isMerge.
    if (isMerge) {
        return null;
    }
    return null;
  }

  /**
   * Works the other way from the resource lookup, turning a tag string such as
   * "layout/item_cast_0" into R.layout.item_cast. A null tag returns 0 without touching the map,
   * and so does any string not in InnerLayoutIdLookup, so 0 is the only "no match" answer.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initializes that nested class. Its map
    // of 56 strings is therefore built only once a non-null tag is looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, since unboxing a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable ID using InnerBrLookup. Any ID without an entry gives null, because
   * SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding new instances of two library mappers: the androidx
   * base-adapters mapper first and a second library's mapper after it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new  androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new  com.github.islamkhsh.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for binding variable IDs. Because this is a static nested class, its array is
   * built on the first call to convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Only two entries exist: 0 as "_all" and 1 as "currentPosition". convertBrIdToString
      // returns null for any other ID.
      sKeys.put(0, "_all");
      sKeys.put(1, "currentPosition");
    }
  }

  /**
   * String-keyed inverse of INTERNAL_LAYOUT_ID_LOOKUP, mapping the tag a layout root carries to
   * its resource ID. HashMap(56) rounds its table up to 64 slots, and the 0.75 load factor allows
   * 48 entries before a resize, so filling all 56 keys causes one resize.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      // Each key must spell the tag exactly as the matching case in the helpers does. If the two
      // drift apart, getLayoutId and getDataBinder will disagree about the same view.
      sKeys.put("layout/activity_channel_by_categories_0", R.layout.activity_channel_by_categories);
      sKeys.put("layout/activity_content_by_genre_0", R.layout.activity_content_by_genre);
      sKeys.put("layout/activity_downloades_0", R.layout.activity_downloades);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_movie_detail_0", R.layout.activity_movie_detail);
      sKeys.put("layout/activity_no_internet_0", R.layout.activity_no_internet);
      sKeys.put("layout/activity_player_0", R.layout.activity_player);
      sKeys.put("layout/activity_pro_0", R.layout.activity_pro);
      sKeys.put("layout/activity_pro_tripay_0", R.layout.activity_pro_tripay);
      sKeys.put("layout/activity_series_detail_0", R.layout.activity_series_detail);
      sKeys.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/admob_native_big_0", R.layout.admob_native_big);
      sKeys.put("layout/admob_native_large_0", R.layout.admob_native_large);
      sKeys.put("layout/bottomsheet_web_0", R.layout.bottomsheet_web);
      sKeys.put("layout/dialog_premium__0", R.layout.dialog_premium_);
      sKeys.put("layout/dialog_subtitle_0", R.layout.dialog_subtitle);
      sKeys.put("layout/dilog_logout_0", R.layout.dilog_logout);
      sKeys.put("layout/dilog_remove_downloads_0", R.layout.dilog_remove_downloads);
      sKeys.put("layout/dilog_remove_watchlist_0", R.layout.dilog_remove_watchlist);
      sKeys.put("layout/dilog_watch_video_ad_0", R.layout.dilog_watch_video_ad);
      sKeys.put("layout/fragment_discover_0", R.layout.fragment_discover);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_live_tv_0", R.layout.fragment_live_tv);
      sKeys.put("layout/fragment_watch_list_0", R.layout.fragment_watch_list);
      sKeys.put("layout/item_cast_0", R.layout.item_cast);
      sKeys.put("layout/item_content_episode_0", R.layout.item_content_episode);
      sKeys.put("layout/item_content_season_0", R.layout.item_content_season);
      sKeys.put("layout/item_content_source_0", R.layout.item_content_source);
      sKeys.put("layout/item_discover_0", R.layout.item_discover);
      sKeys.put("layout/item_downloads_0", R.layout.item_downloads);
      sKeys.put("layout/item_genere_chips_0", R.layout.item_genere_chips);
      sKeys.put("layout/item_genre_0", R.layout.item_genre);
      sKeys.put("layout/item_home_cat_item_0", R.layout.item_home_cat_item);
      sKeys.put("layout/item_home_cat_name_0", R.layout.item_home_cat_name);
      sKeys.put("layout/item_home_featured_0", R.layout.item_home_featured);
      sKeys.put("layout/item_home_watchlist_item_0", R.layout.item_home_watchlist_item);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      // Layout names that end in a digit still get the "_0" suffix, which gives "_1_0" and "_2_0"
      // here.
      sKeys.put("layout/item_livetv_cat_item_1_0", R.layout.item_livetv_cat_item_1);
      sKeys.put("layout/item_livetv_cat_item_2_0", R.layout.item_livetv_cat_item_2);
      sKeys.put("layout/item_livetv_chips_0", R.layout.item_livetv_chips);
      sKeys.put("layout/item_payment_0", R.layout.item_payment);
      sKeys.put("layout/item_subtitle_language_0", R.layout.item_subtitle_language);
      sKeys.put("layout/item_watchlist_0", R.layout.item_watchlist);
      sKeys.put("layout/lout_bootomsheet_genre_0", R.layout.lout_bootomsheet_genre);
      sKeys.put("layout/lout_bottomsheet_content_source_0", R.layout.lout_bottomsheet_content_source);
      sKeys.put("layout/lout_bottomsheet_language_0", R.layout.lout_bottomsheet_language);
      sKeys.put("layout/lout_bottomsheet_payment_0", R.layout.lout_bottomsheet_payment);
      sKeys.put("layout/lout_exoplayer_contollers_0", R.layout.lout_exoplayer_contollers);
      sKeys.put("layout/lout_nav_bar_0", R.layout.lout_nav_bar);
      sKeys.put("layout/shimmer_discover_0", R.layout.shimmer_discover);
      sKeys.put("layout/shimmer_home_0", R.layout.shimmer_home);
      sKeys.put("layout/shimmer_livetv_0", R.layout.shimmer_livetv);
      // This is the last of 56 entries, one per layout constant above. The counts of constants,
      // SparseIntArray entries and map keys stay equal only if each layout is added or removed in
      // all places together.
      sKeys.put("layout/shimmer_watchlist_0", R.layout.shimmer_watchlist);
    }
  }
}
