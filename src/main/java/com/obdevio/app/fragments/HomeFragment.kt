/*
 * Builds the home screen from two independent network requests each time its view is created.
 * initialization makes fresh adapters, a disposable and a session store, and the adapters are
 * attached to the pager and lists before any data arrives. The home page response fills the
 * featured pager, the watchlist and the category rows through fragment-held lists. The banner
 * response fills bannerList and the image slider in matching order, so a tapped slide opens its
 * banner's link. The "more" button hands off to MainActivity, and onDestroyView clears any
 * requests still running.
 */
package com.obdevio.app.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.denzcoskun.imageslider.interfaces.ItemClickListener
import com.denzcoskun.imageslider.models.SlideModel
import com.obdevio.app.R
import com.obdevio.app.activities.MainActivity
import com.obdevio.app.adapters.HomeCatNameAdapter
import com.obdevio.app.adapters.HomeFeaturedAdapter
import com.obdevio.app.adapters.HomeWatchlistAdapter
import com.obdevio.app.databinding.FragmentHomeBinding
import com.obdevio.app.model.Banner
import com.obdevio.app.model.BannerSlider
import com.obdevio.app.model.HomePage
import com.obdevio.app.model.HomePage.DataItem
import com.obdevio.app.model.HomePage.FeaturedItem
import com.obdevio.app.model.HomePage.WatchlistItem
import com.obdevio.app.retrofit.RetrofitClient
import com.obdevio.app.utils.SessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class HomeFragment : Fragment() {

    lateinit var binding: FragmentHomeBinding
    var homeFeaturedAdapter: HomeFeaturedAdapter? = null
    var homeCatNameAdapter: HomeCatNameAdapter? = null
    var homeWatchlistAdapter: HomeWatchlistAdapter? = null
    /**
     * Replaced in every onCreateView by initialization and cleared in onDestroyView, so each
     * view's requests belong to their own container.
     */
    var disposable: CompositeDisposable? = null
    var sessionManager: SessionManager? = null


    /**
     * These lists stay on the fragment across views; getHomePageData empties and refills them on
     * each response.
     */
    var featuredList: MutableList<FeaturedItem> = ArrayList()
    var watchList: MutableList<WatchlistItem?> = ArrayList()
    var catList: MutableList<DataItem?> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        // Must run before the adapters are attached and before either request, since both requests
        // dereference disposable and sessionManager.
        initialization()

        binding.viewPager.adapter = homeFeaturedAdapter
        binding.rvWatchlist.adapter = homeWatchlistAdapter
        binding.rvCat.adapter = homeCatNameAdapter


        // The two requests run independently, so either may finish first.
        getHomePageData()

        getSliderData()

        binding.btnWatchlistMore.setOnClickListener {

            // The click acts only when the host is MainActivity; under any other activity it is
            // ignored.
            if (activity is MainActivity) {
                val mainActivity = activity as MainActivity
                mainActivity.openWatchList()
            }

        }

        return binding.root
    }

    /**
     * Clearing in onDestroyView disposes requests still running, so no callback touches the binding
     * afterwards, and onCreateView can replace the disposable.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (disposable != null) {
            disposable!!.clear()
        }
    }


    /**
     * Needs a stored user, because the user id is read without a null check and sent with the
     * request.
     */
    private fun getHomePageData() {
        disposable!!.add(
            RetrofitClient.getService()
                .getHomeData("YOUR_API_KEY", sessionManager!!.user.userId.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // The shimmer stands in for the content until the request terminates.
                    binding.sihmmer.visibility = View.VISIBLE
                    binding.loutMain.visibility = View.GONE
                }
                .doOnTerminate {
                    // On error doOnTerminate runs first, then doOnError below. Both leave the
                    // shimmer hidden and the content shown.
                    binding.loutMain.visibility = View.VISIBLE
                    binding.sihmmer.visibility = View.GONE
                }
                .doOnError { throwable: Throwable ->

                    binding.sihmmer.visibility = View.GONE
                    binding.loutMain.visibility = View.VISIBLE

                    Log.i("TAG", "getHomePageData: ${throwable.message}")
                }
                .subscribe { data: HomePage?, throwable: Throwable? ->

                    if (data != null) {

                        // The lists live on the fragment and addAll appends, so they are emptied
                        // first for a view that is created again.
                        featuredList.clear()
                        watchList.clear()
                        catList.clear()
                        // A null or empty featured list leaves the pager adapter as created, and
                        // that adapter is new with each view.
                        if (data.featured != null && data.featured.isNotEmpty()) {
                            featuredList.addAll(data.featured)
                            homeFeaturedAdapter!!.updateItems(featuredList)
                        }

                        // A null watchlist changes nothing. An empty one hides the watchlist
                        // title, and the list adapter stays unfilled.
                        if (data.watchlist != null) {
                            if (data.watchlist.isNotEmpty()) {
                                watchList.addAll(data.watchlist)
                                homeWatchlistAdapter!!.updateItems(
                                    watchList
                                )
                            } else {
                                binding.tvWathlist.visibility = View.GONE
                            }
                        }

                        // Categories follow the same rule as featured items: only a non-empty list
                        // reaches the adapter.
                        if (data.data != null && data.data.isNotEmpty()) {
                            catList.addAll(data.data)
                            homeCatNameAdapter!!.updateItems(catList)
                        }
                    }
                }
        )
    }

    /**
     * Kept on the fragment so the slider click listener can map a slide position back to its
     * banner.
     */
    val bannerList: ArrayList<Banner> = arrayListOf()

    /**
     * A failure is only logged, and the slider keeps whatever images it already had, which is none
     * for a new view.
     */
    private fun getSliderData() {
        disposable!!.add(
            RetrofitClient.getService()
                .getSliderData("YOUR_API_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe {
                }
                .doOnTerminate {
                }
                .doOnError { throwable: Throwable ->
                    Log.i("TAG", "getHomePageData: ${throwable.message}")
                }
                .subscribe { slider: BannerSlider?, throwable: Throwable? ->

                    if (slider != null) {
                        // Refilled in response order, and imageList is built in the same order.
                        // With three banners, the slide at position 2 maps to bannerList[2].
                        bannerList.clear()
                        bannerList.addAll(slider.data)

                        val imageList = ArrayList<SlideModel>() // Create image list
                        for (banner in bannerList) {
                            imageList.add(SlideModel(banner.image))
                        }

                        setSlider(imageList)

                    }
                }
        )
    }

    private fun initialization() {
        homeFeaturedAdapter = HomeFeaturedAdapter()
        disposable = CompositeDisposable()
        // Uses the current activity as context, so this must run while the fragment is attached,
        // as it is in onCreateView.
        sessionManager = SessionManager(activity)
        homeCatNameAdapter = HomeCatNameAdapter()
        homeWatchlistAdapter = HomeWatchlistAdapter()
    }


    private fun setSlider(imageList: ArrayList<SlideModel>){

        // Sets the images first and then starts automatic sliding, with 2500 as the period passed
        // to the slider.
        binding.imageSlider.setImageList(imageList)

        binding.imageSlider.startSliding(2500)

        binding.imageSlider.setItemClickListener(object  : ItemClickListener{
            override fun onItemSelected(position: Int) {
                // Reads bannerList at click time, so it reflects the latest response. The banner's
                // url_ is opened with ACTION_VIEW, leaving it to whichever app handles that URI.
                val banner = bannerList[position]
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(banner.url_))
                startActivity(browserIntent)

            }
        })

    }




}
