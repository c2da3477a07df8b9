/*
 * Binds a list of property recommendations into RecyclerView rows, either as vertical cards with a
 * swipeable photo pager or as horizontal cards with a single photo. The adapter keeps shortList as
 * the visible slice: vertical mode starts with the first three items and showFullList grows the
 * slice by three per call, while horizontal mode starts with the whole list. onBindViewHolder
 * passes each visible item to a holder of the adapter's type, which fills price, street, location,
 * UTP chips, plaques and a notepad heart. Clicks and notepad lookups or toggles go through
 * AdapterHandler, and updateNotepadIcon lets the owner redraw one row after its notepad state
 * changes.
 */
package com.renvotix.common.adapters.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renvotix.common.R
import com.renvotix.common.util.applyDim
import com.renvotix.common.util.clearDim
import com.renvotix.common.util.formatPhotoUrl
import com.renvotix.common.util.hide
import com.renvotix.common.util.recyclerView
import com.renvotix.common.util.show
import com.renvotix.common.util.extension.getWithThousandSeparator
import com.renvotix.core_api.dto.Recommendations
import com.renvotix.resources.databinding.ItemSecondaryRealtyV2Binding
import com.renvotix.resources.databinding.ItemSecondaryRealtyV2HorizontalBinding
import com.renvotix.resources.databinding.PlashkaUtpDesignV2Binding
import com.squareup.picasso.Picasso

@StabilityInferred(parameters = 0)
class RecommendationsAdapter(
  private val listRecommendations: List<Recommendations>,
  val callback: AdapterHandler,
  private var type: ViewType = ViewType.VERTICAL
) :
  RecyclerView.Adapter<RecommendationsAdapter.ViewHolder>() {

  /**
   * Size of the visible slice in vertical mode; showFullList raises it by three each call, so it
   * goes 3, 6, 9, 12 and so on.
   */
  private var defaultAddAdvertsInterval = 3
  /**
   * getItemCount and onBindViewHolder read this slice, not listRecommendations, so a row index
   * always refers to shortList.
   */
  private var shortList: List<Recommendations> =
    if (type == ViewType.VERTICAL) listRecommendations.take(defaultAddAdvertsInterval)
      else listRecommendations
  /**
   * Read once when the adapter is built, so a remote-config change only takes effect for a new
   * adapter; when false the pager gets only the first photo and the indicator stays hidden.
   */
  private var photoSwipeEnabled: Boolean =
    FirebaseRemoteConfig.getInstance().getBoolean("photo_swipe")

  /**
   * Shared by both holders: joins the non-blank district and city with ", " and hides the view
   * when both are missing. For example, district "Podil" and city "Kyiv" give "Podil, Kyiv"; a
   * blank district with city "Kyiv" gives "Kyiv"; both blank give "" and GONE.
   */
  private fun setupRealtyLocation(
    recommendation: Recommendations,
    destinationView: TextView
  ) {
    var locationString = ""

    recommendation.district.takeIf { it?.isNotBlank() == true }?.let {
      locationString += it
    }
    // The separator is added only when a district is already present, so a lone city has no
    // leading comma.
    recommendation.city?.takeIf { it.isNotBlank() }?.let {
      locationString += if (locationString.isEmpty()) "$it"
      else ", $it"
    }

    if (locationString.isNotEmpty()) {
      destinationView.visibility = View.VISIBLE
    } else destinationView.visibility = View.GONE
    // The text is set even when hidden, so a recycled row never keeps the previous item's
    // location.
    destinationView.text = locationString
  }
  
  /**
   * Common base so onBindViewHolder can bind without knowing which layout onCreateViewHolder
   * chose.
   */
  abstract inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(
      recommendation: Recommendations,
      position: Int
    )

  }

  inner class ViewHolderVertical(val binding: ItemSecondaryRealtyV2Binding) : ViewHolder(binding.root) {
    /**
     * Captured before any bind so the inspected branch of setupPlashka can restore it after the
     * newbuild branch has replaced it with white.
     */
    private val plashkaDefaultBackground = binding.plashkaCheckedOffer.background
    /**
     * Kept so the next bind on this recycled holder can unregister it; otherwise each bind would
     * add another listener to the same pager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    override fun bind(
      recommendation: Recommendations,
      position: Int
    ) {
      // The click reports the position captured at bind time, which is the item's index in
      // shortList.
      binding.container.setOnClickListener { callback.onItemClicked(recommendation, position) }

      setupImage(recommendation, position)
      setupPlashka(recommendation)

      // For types 3 and 4 only the UAH price is shown and the second line is cleared; the sold
      // plaque labels these types with the rent string.
      if (recommendation.advertTypeId == 3 || recommendation.advertTypeId == 4) {
        binding.priceUsd.text = buildString {
          append(recommendation.prices?.priceUah)
          append(" грн")
        }
        binding.priceUah.text = ""
      } else {
        // Prefers the USD price, e.g. 85000 gives "85000 $", and falls back to the UAH price when
        // the prices object or its USD value is null.
        binding.priceUsd.text =
          recommendation.prices?.priceUsd?.let { "$it $" }
            ?: "${recommendation.prices?.priceUah} грн"

        binding.priceUah.text = buildString {
          append("  •  ")
          // The per-square-metre line uses the same USD-first fallback, formatted with a thousand
          // separator.
          append(
            recommendation.priceSqMeterUsd?.let { "${it.getWithThousandSeparator()} $ за м²" }
              ?: "${recommendation.priceSqMeterUah?.getWithThousandSeparator()} грн за м²"
          )
        }
      }

      recommendation.street?.takeIf { it.isNotEmpty() }?.let {
        binding.streetOffer.visibility = View.VISIBLE
        binding.streetOffer.text = it
      } ?: let {
        binding.streetOffer.visibility = View.GONE
      }

      // Holders are recycled, so old chips are removed and the container hidden before refilling;
      // otherwise chips would pile up across binds.
      binding.utpContainer.apply {
        removeAllViews()
        hide()
        // forEach on a non-empty list yields Unit, so the trailing let runs and shows the
        // container; a null or empty list yields null and it stays hidden.
        recommendation.utp?.takeIf { it.isNotEmpty() }?.forEach { utp ->
          PlashkaUtpDesignV2Binding.inflate(LayoutInflater.from(view.context), binding.utpContainer, true).apply{
            textUtpMessage.text = utp
          }

        }?.let { binding.utpContainer.show() }
      }

      setupRealtyLocation(recommendation, binding.districtOffer)

      recommendation.newBuildName?.takeIf { it.isNotEmpty() }?.let {
        binding.homeOffer.visibility = View.VISIBLE
        binding.homeOffer.text = it
      } ?: let {
        binding.homeOffer.visibility = View.GONE
      }

      recommendation.metro?.takeIf { it.isNotEmpty() }?.let {
        binding.metroImageView.visibility = View.VISIBLE
        binding.metroOffer.visibility = View.VISIBLE
        binding.metroOffer.text = it
      } ?: let {
        binding.metroImageView.visibility = View.GONE
        binding.metroOffer.visibility = View.GONE
      }

      recommendation.options?.let { options ->
        binding.optionsOffer.show()
        binding.optionsOffer.text = options.joinToString(" • ")
      } ?: binding.optionsOffer.hide()

      // The notepad lookup is keyed by planId with "newbuildPlan" for newbuilds and by realtyId
      // with "realty" otherwise; the same split picks the toggle call below.
      if (recommendation.isNewbuild) {
        callback.checkIfExistInNotepad(recommendation.planId, "newbuildPlan") {
          binding.notepadIcon.setImageResource(
            if (it) R.drawable.ic_i24_heart_on_black
            else R.drawable.ic_i24_heart_off_black
          )
        }
      } else {
        callback.checkIfExistInNotepad(recommendation.realtyId, "realty") {
          binding.notepadIcon.setImageResource(
            if(it) R.drawable.ic_i24_heart_on_black
            else R.drawable.ic_i24_heart_off_black
          )
        }
      }

      // The handler decides whether the item was added or removed and reports it as a Boolean; the
      // icon and toast follow that result, not the previous icon.
      binding.notepadIcon.setOnClickListener {
        if (recommendation.isNewbuild) {
          callback.addRemoveNotepadNewbuildPlan(recommendation) {
            if (it) binding.notepadIcon.setImageResource(R.drawable.ic_i24_heart_on_black)
              .also {
                Toast.makeText(binding.root.context, binding.root.context.getString(R.string.added_to_notepad_v2), Toast.LENGTH_SHORT).show()
              }
            else binding.notepadIcon.setImageResource(R.drawable.ic_i24_heart_off_black)
              .also {
                Toast.makeText(binding.root.context, binding.root.context.getString(R.string.deleted_from_notepad_v2), Toast.LENGTH_SHORT).show()
              }
          }
        } else {
          callback.addRemoveNotepad(recommendation) {
            if (it) binding.notepadIcon.setImageResource(R.drawable.ic_i24_heart_on_black)
              .also {
                Toast.makeText(binding.root.context, binding.root.context.getString(R.string.added_to_notepad_v2), Toast.LENGTH_SHORT).show()
              }
            else binding.notepadIcon.setImageResource(R.drawable.ic_i24_heart_off_black)
              .also {
                Toast.makeText(binding.root.context, binding.root.context.getString(R.string.deleted_from_notepad_v2), Toast.LENGTH_SHORT).show()
              }
          }
        }
      }
    }


    /**
     * Builds photo URLs from photosFiles, then installs a fresh image adapter on the pager
     * together with a page listener and a tab indicator.
     */
    private fun setupImage(recommendation: Recommendations, position: Int) {
      val newbuildPhoto = binding.imageOffer
      val viewPagerImage = binding.viewPagerImage

      val photos: MutableList<String> = arrayListOf()

      // A newbuild file such as "a/b/007.jpg" yields "007", parsed to 7, so the URL ends in
      // "photo__7-620x460x80.jpg"; the parse drops leading zeros.
      if(recommendation.isNewbuild){
        // Newbuild photos are addressed by the numeric id taken from the file name
        recommendation.photosFiles?.forEach {
          // A name without ".jpg" makes lastIndexOf return -1 and substring throw, and a
          // non-numeric id fails toInt; either way an empty string takes that slot in the list.
          photos.add(
            try {
              "https://cdn.listing-photos.example/photosnewr/dom/newbuild_photo/photo__" + it.substring(
                it.lastIndexOf("/") + 1,
                  it.lastIndexOf(".jpg")
              )
                .toInt() + "-620x460x80.jpg"
            } catch (e: Exception){
              ""
            }
          )
        }
      } else {
        recommendation.photosFiles?.forEach {
          photos.add(
            "https://cdn.listing-photos.example/photos/" + it.formatPhotoUrl()
          )
        }
      }

      // This layout always shows the pager and keeps the single image view invisible, so it still
      // holds its space.
      newbuildPhoto.visibility = View.INVISIBLE
      viewPagerImage.visibility = View.VISIBLE

      photos.let { urls ->
        val realtyIamgeAdapter = CommonRealtyImageAdapter(
          listImageURL = if (photoSwipeEnabled) urls else urls.take(1),
          itemClickListener = {
            callback.onItemClicked(recommendation, position)
          }
        )

        // The old listener and mediator must be removed before the adapter is replaced, so that
        // only the current adapter's pages drive the dim and the indicator.
        pageChangeCallback?.let { binding.viewPagerImage.unregisterOnPageChangeCallback(it) }
        tabLayoutMediator?.detach()
        binding.viewPagerImage.adapter = realtyIamgeAdapter

        binding.viewPagerImage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
          override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The checked plaque is dimmed on the last page only while swiping is enabled; any
            // other page, or swiping off, clears the dim.
            if (photoSwipeEnabled && position == realtyIamgeAdapter.itemCount - 1) {
              binding.plashkaCheckedOffer.applyDim()
            } else {
              binding.plashkaCheckedOffer.clearDim()
            }
          }
        }.also { pageChangeCallback = it })
        // The tab callback is empty because the tabs serve only as page dots; attach builds one
        // tab per page of the new adapter.
        tabLayoutMediator = TabLayoutMediator(binding.pagerIndicator, binding.viewPagerImage) { _, _ ->
        }.apply { attach() }

        // Turns off nested scrolling on the pager's inner RecyclerView, when the extension returns
        // one, so horizontal swipes do not feed the outer list's scrolling.
        binding.viewPagerImage.recyclerView?.isNestedScrollingEnabled = false
        // Dots appear only with swiping on and at least two URLs; a single photo has nothing to
        // page through.
        binding.pagerIndicator.visibility = if (photoSwipeEnabled && urls.size > 1) View.VISIBLE else View.GONE
      }
    }

    /**
     * Three cases for the checked plaque: inspected resale items get the check icon and default
     * background, newbuilds get a plain white plaque shown only when a title exists, and all
     * others hide it.
     */
    private fun setupPlashka(recommendation: Recommendations) {
      with(binding.plashkaCheckedOffer) {
        if (!recommendation.isNewbuild && recommendation.inspected == 1) {
          text = recommendation.inspectedPlaqueTitle
          setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppCompatResources.getDrawable(
            this.context,
              R.drawable.ic_i16_checked_realty_design_v2,
            ),
            null, null, null
          )
          background = plashkaDefaultBackground
          visibility = View.VISIBLE
        } else if (recommendation.isNewbuild) {
          text = recommendation.inspectedPlaqueTitle
          background = AppCompatResources.getDrawable(this.context, R.color.white)
          setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
          visibility = if(recommendation.inspectedPlaqueTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        } else {
          visibility = View.GONE
        }
      }

      binding.plashkaNewbuild.visibility = if (recommendation.isNewbuild) View.VISIBLE else View.GONE

      // A sold item dims both image views and shows the accent-coloured plaque; the else branch
      // clears both so a recycled row does not stay dimmed.
      if (recommendation.isSold) {
        binding.imageOffer.applyDim()
        binding.viewPagerImage.applyDim()
        with(binding.newOfferViewedOrSoldPlashka) {
          text = if(recommendation.advertTypeId == 3 || recommendation.advertTypeId == 4) {
            context.getString(R.string.dom_was_rent_v2)
          } else context.getString(R.string.dom_was_sold_v2)

          setBackgroundColor(ContextCompat.getColor(context, R.color.color_accent_design_v2))
          show()
        }
      } else {
        binding.imageOffer.clearDim()
        binding.viewPagerImage.clearDim()
        binding.newOfferViewedOrSoldPlashka.hide()
      }
    }
  }

  /**
   * Compact card with one static photo, used when the adapter type is HORIZONTAL.
   */
  inner class ViewHolderHorizontal(val binding: ItemSecondaryRealtyV2HorizontalBinding) : ViewHolder(binding.root) {
    private val plashkaDefaultBackground = binding.plashkaCheckedOffer.background
    override fun bind(
      recommendation: Recommendations,
      position: Int
    ) {
      // With exactly one visible item the card widens to the full row; nothing here sets the width
      // back, so it stays widened on this holder.
      if(shortList.size == 1){
        binding.container.apply {
          layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
      }
      binding.container.setOnClickListener { callback.onItemClicked(recommendation, position) }
      
      setupImage(recommendation)
      setupPlashka(recommendation)

      if (recommendation.advertTypeId == 3 || recommendation.advertTypeId == 4) {
        binding.priceUsd.text = buildString {
          append(recommendation.prices?.priceUah)
          append(" грн")
        }
        binding.priceUah.text = ""
      } else {
        binding.priceUsd.text =
          recommendation.prices?.priceUsd?.let { "$it $" }
            ?: "${recommendation.prices?.priceUah} грн"

        binding.priceUah.text = buildString {
          // Same USD-first per-square-metre fallback as the vertical card, written in one
          // expression.
          append("  •  ${recommendation.priceSqMeterUsd?.let { "${it.getWithThousandSeparator()} $ за м²" } ?: "${recommendation.priceSqMeterUah?.getWithThousandSeparator()} грн за м²"}")
        }
      }

      recommendation.street?.takeIf { it.isNotEmpty() }
        ?.let {
          binding.streetOffer.visibility = View.VISIBLE
          binding.streetOffer.text = it
        } ?: let {
        binding.streetOffer.visibility = View.GONE
      }

      setupRealtyLocation(recommendation, binding.districtOffer)

      binding.utpContainer.apply {
        removeAllViews()
        hide()
        recommendation.utp?.takeIf { it.isNotEmpty() }?.forEach { utp ->
          PlashkaUtpDesignV2Binding.inflate(LayoutInflater.from(view.context), binding.utpContainer, true).apply{
            textUtpMessage.text = utp
          }
        }?.let { binding.utpContainer.show() }
      }

      recommendation.newBuildName?.takeIf { it.isNotEmpty() }?.let {
        binding.homeOffer.visibility = View.VISIBLE
        binding.homeOffer.text = it
      } ?: let {
        binding.homeOffer.visibility = View.GONE
      }

      recommendation.metro?.takeIf { it.isNotEmpty() }?.let {
        binding.metroImageView.visibility = View.VISIBLE
        binding.metroOffer.visibility = View.VISIBLE
        binding.metroOffer.text = it
      } ?: let {
        binding.metroImageView.visibility = View.GONE
        binding.metroOffer.visibility = View.GONE
      }

      recommendation.options?.let { options ->
        binding.optionsOffer.show()
        binding.optionsOffer.text = options.joinToString(" • ")
      } ?: binding.optionsOffer.hide()

      if (recommendation.isNewbuild) {
        callback.checkIfExistInNotepad(recommendation.planId, "newbuildPlan") {
          binding.notepadIcon.setImageResource(
            if (it) R.drawable.ic_i24_heart_on_black
            else R.drawable.ic_i24_heart_off_black
          )
        }
      } else {
        callback.checkIfExistInNotepad(recommendation.realtyId, "realty") {
          binding.notepadIcon.setImageResource(
            if(it) R.drawable.ic_i24_heart_on_black
            else R.drawable.ic_i24_heart_off_black
          )
        }
      }

      binding.notepadIcon.setOnClickListener {
        if (recommendation.isNewbuild) {
          callback.addRemoveNotepadNewbuildPlan(recommendation) {
            if (it) binding.notepadIcon.setImageResource(R.drawable.ic_i24_heart_on_black)
              .also {
                Toast.makeText(binding.root.context, binding.root.context.getString(R.string.added_to_notepad_v2), Toast.LENGTH_SHORT).show()
              }
            else binding.notepadIcon.setImageResource(R.drawable.ic_i24_heart_off_black)
              .also {
                Toast.makeText(binding.root.context, binding.root.context.getString(R.string.deleted_from_notepad_v2), Toast.LENGTH_SHORT).show()
              }
          }
        } else {
          callback.addRemoveNotepad(recommendation) {
            if (it) binding.notepadIcon.setImageResource(R.drawable.ic_i24_heart_on_black)
              .also {
                Toast.makeText(binding.root.context, binding.root.context.getString(R.string.added_to_notepad_v2), Toast.LENGTH_SHORT).show()
              }
            else binding.notepadIcon.setImageResource(R.drawable.ic_i24_heart_off_black)
              .also {
                Toast.makeText(binding.root.context, binding.root.context.getString(R.string.deleted_from_notepad_v2), Toast.LENGTH_SHORT).show()
              }
          }
        }
      }
    }

    /**
     * Resolves only mainPhoto; newbuild names go through the same id parsing as in the vertical
     * card, where a parse failure gives an empty string.
     */
    private fun setupImage(recommendation: Recommendations) {
      val photo =
        if (recommendation.isNewbuild) {
          // Newbuild photos are addressed by the numeric id taken from the file name
          recommendation.mainPhoto?.let {
            try {
              "https://cdn.listing-photos.example/photosnewr/dom/newbuild_photo/photo__" + it.substring(
                it.lastIndexOf("/") + 1,
                it.lastIndexOf(".jpg")
              )
                .toInt() + "-620x460x80.jpg"
            } catch (e: Exception){
              ""
            }
          }

        } else {
          recommendation.mainPhoto?.let {
            "https://cdn.listing-photos.example/photos/" + it.formatPhotoUrl()
          }
        }


      // A null or empty URL, including a failed parse, shows the placeholder directly; a load
      // error in Picasso falls back to the same drawable.
      if (photo?.isNotEmpty() == true) {
        Picasso.get().load(photo).error(R.drawable.dom_no_photo).into(binding.imageOffer)

      } else {
        binding.imageOffer.setImageResource(R.drawable.dom_no_photo)
      }
    }

    /**
     * Same plaque rules as the vertical card, except that a sold item dims only the single image
     * view and uses the plaque from the included sold binding.
     */
    private fun setupPlashka(recommendation: Recommendations) {
      with(binding.plashkaCheckedOffer) {
        if (!recommendation.isNewbuild && recommendation.inspected == 1) {
          text = recommendation.inspectedPlaqueTitle
          setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppCompatResources.getDrawable(
              context,
              R.drawable.ic_i16_checked_realty_design_v2
            ), null, null, null
          )
          background = plashkaDefaultBackground
          visibility = View.VISIBLE
        } else if (recommendation.isNewbuild) {
          text = recommendation.inspectedPlaqueTitle
          background = AppCompatResources.getDrawable(context, R.color.white)
          setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
          visibility = if(recommendation.inspectedPlaqueTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        } else {
          visibility = View.GONE
        }
      }
      
      binding.plashkaNewbuild.visibility = if (recommendation.isNewbuild) View.VISIBLE else View.GONE

      if (recommendation.isSold) {
        binding.imageOffer.applyDim()

        with(binding.plashkaSoldBinding.plashkaSoldText) {
          text =  if(recommendation.advertTypeId == 3 || recommendation.advertTypeId == 4) {
            context.getString(R.string.dom_was_rent_v2)
          } else context.getString(R.string.dom_was_sold_v2)
          show()
        }
      } else {
        binding.imageOffer.clearDim()
        binding.plashkaSoldBinding.plashkaSoldText.hide()
      }
    }
  }


  /**
   * The viewType argument is ignored: every row uses the layout chosen by the adapter's type.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    if(type == ViewType.HORIZONTAL){
      return ViewHolderHorizontal(
        ItemSecondaryRealtyV2HorizontalBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )
    } else return ViewHolderVertical(
      ItemSecondaryRealtyV2Binding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    )
  }

  override fun getItemCount() = shortList.size

  /**
   * Redraws the first row whose realtyId or planId equals the id; -1 from indexOfFirst means the
   * item is not visible and nothing happens.
   */
  fun updateNotepadIcon(advertId: Int) {
    shortList.indexOfFirst { it.realtyId == advertId || it.planId == advertId }.let {
      if (it != -1) notifyItemChanged(it)
    }
  }

  /**
   * Grows the visible slice by three and rebinds all rows. Returns true once it reaches 12 items
   * or the whole list; with 10 items the calls give 6, 9 and 10, returning false, false and true.
   */
  fun showFullList(): Boolean {
    defaultAddAdvertsInterval += 3
    shortList = listRecommendations.take(defaultAddAdvertsInterval)
    notifyDataSetChanged()

    return shortList.size == 12 || shortList.size == listRecommendations.size
  }

  /**
   * position indexes shortList, which getItemCount also uses, so the index stays within bounds.
   */
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(shortList[position], position)
  }

  enum class ViewType {
    VERTICAL, HORIZONTAL
  }
}
