/*
 * Binds the saved-listings ("notepad") screen's paged list of realty models to one shared card
 * layout, with a holder subclass for each of secondary listings, newbuildings and newbuild plans.
 * The adapter picks the holder from each item's itemViewType. The abstract holder fills the common
 * parts: the photo pager with its indicator, metro, address, options, price lines, seller block
 * and notepad icon. Each subclass's bind calls these helpers in a set order and then wires the
 * click handlers. Taps on cards, photos and buttons go out through AdapterClickHelper, the
 * removeNotepad callback, or a ConnectWithUser built from the model by getAdvertParams.
 */
package com.renvotix.dom.notepad_v2.presentation.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.R
import com.renvotix.common.adapters.v2.CommonRealtyImageAdapter
import com.renvotix.common.connectWithUser.ConnectWithUser
import com.renvotix.common.connectWithUser.dto.AdvertParams
import com.renvotix.common.connectWithUser.dto.DeveloperAddress
import com.renvotix.common.connectWithUser.dto.NewbuildItem
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.dto.NewBuildPlanModel
import com.renvotix.common.dto.NewbuildContactInfo
import com.renvotix.common.dto.NewbuildingModel
import com.renvotix.common.dto.OwnerData
import com.renvotix.common.dto.RealtyBaseModel
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.CircleTransform
import com.renvotix.common.util.getRealtyTypeName
import com.renvotix.common.util.hide
import com.renvotix.common.util.getRecyclerView
import com.renvotix.common.util.isNewbuildAsSecondaryRealty
import com.renvotix.common.util.show
import com.renvotix.common.util.updateNotepadIconV2
import com.renvotix.common.util.extension.getAresTypeByCharacteristicId
import com.renvotix.common.util.extension.getOptionParametersDesignV2
import com.renvotix.common.util.extension.toPx
import com.renvotix.common.util.extension.removeTrailingZero
import com.renvotix.common.util.extension.withThousandSeparator
import com.renvotix.common.util.extension.gone
import com.renvotix.common.util.extension.isNotZero
import com.renvotix.common.util.newbuild.DateUtils
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.dto.Phone
import com.renvotix.dom.notepad_v2.presentation.interfaces.AdapterClickHelper
import com.renvotix.dom.notepad_v2.util.ItemTouchListenerViewPager2
import com.renvotix.resources.databinding.ItemNotepadRealtyBinding
import com.renvotix.resources.databinding.PlashkaUtpDesignV2Binding
import com.squareup.picasso.Picasso
import java.util.Locale

/**
 * Receives model pages through PagingDataAdapter and diffs them with DiffUtilCallBack. The
 * activity is used for dialogs and connectivity checks, and currentUserId is used to hide the chat
 * button on the user's own listings. removeNotepad is called with the bound model when its notepad
 * icon is tapped.
 */
class NotepadAdapter(
    val activity: FragmentActivity,
    val clickHelper: AdapterClickHelper,
    val currentUserId: Int,
    val removeNotepad: (model: RealtyBaseModel) -> Unit
) : PagingDataAdapter<RealtyBaseModel, NotepadAdapter.NotepadAdapterViewHolder>(DiffUtilCallBack()) {
	/**
	 * Read once, when the adapter is built, and passed to the model's street, district and name
	 * title generators; a later language change needs a new adapter.
	 */
	private val langId =
		LocaleProvider.getLangId()

    private var helper = NotepadAdapterHelper()

	/**
	 * Read from Remote Config only when the adapter is built. It keeps that value for the
	 * adapter's whole life and decides whether cards can show up to five photos or only one.
	 */
	private var photoSwipeEnabled = FirebaseRemoteConfig.getInstance().getBoolean("favorites_photo_swipe")


	/**
	 * Every view type inflates the same ItemNotepadRealtyBinding; only the holder class, and so
	 * the bind logic, differs.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotepadAdapterViewHolder {

		val layoutInflater = LayoutInflater.from(parent.context)

		// Type 5 and any unknown value, including the 0 that getItemViewType returns for
		// placeholders, go to SecondaryRealtyViewHolder; 7 goes to NewbuildViewHolder and 6 to
		// NewbuildPlanViewHolder.
		return when (viewType) {
			5 -> {
				val binding = ItemNotepadRealtyBinding.inflate(layoutInflater, parent, false)
				SecondaryRealtyViewHolder(binding)
			}

			7 -> {
				val binding = ItemNotepadRealtyBinding.inflate(layoutInflater, parent, false)
				NewbuildViewHolder(binding)
			}

			6 -> {
				val binding = ItemNotepadRealtyBinding.inflate(layoutInflater, parent, false)
				NewbuildPlanViewHolder(binding)
			}

			else -> {
                val binding = ItemNotepadRealtyBinding.inflate(layoutInflater, parent, false)
				SecondaryRealtyViewHolder(binding)
			}
		}
	}

	/**
	 * getItem returns null for Paging placeholders, and such positions are not bound at all.
	 */
	override fun onBindViewHolder(holder: NotepadAdapterViewHolder, position: Int) {
		val item = getItem(position)
		item?.let { holder.bind(it) }
	}

    /**
     * Falls back to 0 when the item is not loaded yet, which onCreateViewHolder maps to the
     * secondary holder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.itemViewType ?: 0
    }

    /**
     * Holds the fill helpers that all three card kinds share. Subclasses call them from bind in
     * whatever order their card needs, on one binding that is reused as the RecyclerView recycles
     * holders.
     */
    abstract inner class NotepadAdapterViewHolder(open val binding: ItemNotepadRealtyBinding) :
		RecyclerView.ViewHolder(binding.root) {
        /**
         * An empty callback, kept as one instance per holder so that setAdvertImages can
         * unregister exactly the object it registered before.
         */
        private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {}

        /**
         * Remembers the mediator from the last bind so that it can be detached before a new one is
         * attached to the same pager.
         */
        private var tabLayoutMediator: TabLayoutMediator? = null

		/**
		 * Each implementation returns without touching the views if the model is not the type it
		 * renders.
		 */
		abstract fun bind(model: RealtyBaseModel)

		/**
		 * Builds a photo URL from a fixed CDN prefix and the file name, inserting "l" before the
		 * ".jpg" extension. For example, "abc.jpg" becomes the prefix plus "abcl.jpg". If the name
		 * is null, blank, two characters or shorter, or has no dot, the result is the bare prefix.
		 */
		private fun makeImageUrl(url: String?) : String{
			var imageUrl = "https://cdn.realty.example/photos/"
			if (!url.isNullOrBlank() && url.length > 2 && url.contains(".")) {
				imageUrl += url.replace(".jpg", "l.jpg")
			}
			return imageUrl
		}

		/**
		 * A null or blank URL leaves the avatar view as it is. A failed load shows the grey
		 * unknown-avatar drawable, and a successful load is cropped by CircleTransform.
		 */
		private fun setAvatarContactBlock(avatarUrl: String?) {
			if (!avatarUrl.isNullOrBlank()) Picasso.get()
				.load(avatarUrl)
				.transform(CircleTransform())
				.error(R.drawable.ic_avatar_unknown_gray)
				.into(binding.avatar)
		}

        /**
         * Rebuilds the photo pager on every bind: a new image adapter, a refreshed page callback
         * and mediator, and a touch listener. When singleImage is true, only the first photo is
         * kept.
         */
        protected fun setAdvertImages(
            imagesURL: List<String>,
            model: RealtyBaseModel,
            singleImage: Boolean,
        ) {
            // For example, with the flag on and a listing that is not sold, seven URLs are cut to
            // five. With the flag off, or for a sold or deleted listing, they are cut to one.
            val maxPhotoCount = if (photoSwipeEnabled && singleImage.not()) 5 else 1
            val images = imagesURL.take(maxPhotoCount)

            val informationBlock = binding.realtyInformationBlock

            // Unregistering before registering again keeps a recycled holder from piling up the
            // same callback on each bind.
            informationBlock.viewPagerImage.unregisterOnPageChangeCallback(onPageChangeCallback)

            // The still image is made invisible, not gone, so it keeps its space in the layout
            // while the pager shows the photos.
            informationBlock.imageOffer.isInvisible = true
            informationBlock.viewPagerImage.isVisible = true

            // The photo click checks the holder's position so that a tap during removal or rebind
            // does not open a stale model.
            val adapter = CommonRealtyImageAdapter(images) {
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    this@NotepadAdapter.clickHelper.openProposalFromNotepad(model)
                }
            }

            informationBlock.viewPagerImage.adapter = adapter
            informationBlock.viewPagerImage.registerOnPageChangeCallback(onPageChangeCallback)

            // Detaching the old mediator first stops two mediators from driving the same tab
            // indicator after a rebind.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(
				informationBlock.pagerIndicator,
				informationBlock.viewPagerImage) { _, _ ->
            }.also { it.attach() }

            // Nested scrolling is turned off on the pager's inner RecyclerView so that swiping
            // photos does not scroll the outer list.
            val recyclerView = informationBlock.viewPagerImage.getRecyclerView()
            recyclerView?.isNestedScrollingEnabled = false

            // ItemTouchListenerViewPager2 is a single shared object. Removing it before adding it
            // again keeps a rebind from attaching it twice to the same RecyclerView.
            recyclerView?.removeOnItemTouchListener(ItemTouchListenerViewPager2)
            recyclerView?.addOnItemTouchListener(ItemTouchListenerViewPager2)
            // The dot indicator is shown only when there is more than one photo to page through.
            binding.realtyInformationBlock.pagerIndicator.visibility =
                if (images.size <= 1) View.GONE else View.VISIBLE
        }

        /**
         * Defaults the second name to the first, so callers with one metro name, such as the
         * newbuild holders, pass it only once.
         */
        protected fun setupMetro(metroNameUk: String?, metroNameRu: String? = metroNameUk) {
            binding.realtyInformationBlock.apply {
                if (metroNameRu.isNullOrBlank() && metroNameUk.isNullOrBlank()) {
                    metroImageView.visibility = View.GONE
                    metroOffer.visibility = View.GONE
                } else {
                    metroOffer.apply {
                        // Parses as (first name present and langId 4) or second name blank. So the
                        // first name is used for langId 4, or whenever the second is missing;
                        // otherwise the second is used.
                        text = if (!metroNameUk.isNullOrBlank() &&
                            LocaleProvider.getLangId() == 4 || metroNameRu.isNullOrBlank()
                        ) {
                            metroNameUk.toString()
                        } else {
                            metroNameRu.toString()
                        }

                        // The views are only shown here, never hidden. A holder bound earlier with
                        // metro data relies on the both-blank branch above to hide them.
                        if (text.isNotEmpty()) {
                            show()
                            metroImageView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        /**
         * Each of the three views is shown with its text or hidden on null or empty input. The
         * newbuild holders pass their arguments in a different order, so their building name lands
         * in streetOffer.
         */
        protected fun setupAddress(street: String?, district: String?, newbuildName: String?) {
            binding.realtyInformationBlock.apply {
                if (street.isNullOrEmpty()) {
                    streetOffer.hide()
                } else {
                    streetOffer.show()
                    streetOffer.text = street
                }

                if (district.isNullOrEmpty()) {
                    districtOffer.hide()
                } else {
                    districtOffer.show()
                    districtOffer.text = district
                }

                if (newbuildName.isNullOrEmpty()) {
                    homeOffer.hide()
                } else {
                    homeOffer.show()
                    homeOffer.text = newbuildName
                }
            }
        }

        /**
         * Used by secondary listings and plans. It always hides newbuildOptions, so the newbuild
         * holder must call its own room-options setup after this.
         */
        protected fun setupOptionText(optionText: String) {
            binding.realtyInformationBlock.apply {
                newbuildOptions.visibility = View.GONE
                optionsOffer
                    .apply {
                        // The option string may hold HTML such as the bullet divider, so it is
                        // parsed rather than set as plain text.
                        text = HtmlCompat.fromHtml(optionText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        isVisible = optionText.isNotEmpty()
                    }
            }
        }

        /**
         * The tap handler always calls removeNotepad with the bound model, whatever inNotepad
         * says. inNotepad only sets the icon's look.
         */
        protected fun setupNotepadIcon(inNotepad: Boolean, realtyBaseModel: RealtyBaseModel) {
            binding.realtyInformationBlock.apply {
                notepadIcon.updateNotepadIconV2(inNotepad)
                notepadIcon.setOnClickListener {
                    removeNotepad(realtyBaseModel)
                }
            }

        }

        /**
         * Hides the "top" and "checked" labels. The delete-label setups call it after the labels
         * were set, so sold or deleted cards lose them.
         */
        protected fun removeAllLabels() {
            binding.realtyInformationBlock.apply {
				plashkaTopOffer.hide()
				plashkaCheckedOffer.hide()
            }

        }
		/**
		 * Fills the seller block for the three model types; any other type leaves it untouched.
		 * For secondary listings the chat button visibility set here is then replaced by bind's
		 * own show or hide.
		 */
		fun setContactInfo(model: RealtyBaseModel) {
			when (model) {
				is SecondaryRealtyModel -> {
					with(model) {
						// A verified realtor shows the inspected-realtor badge in place of the
						// seller type line.
						binding.inspectedRealtorLayout.isVisible =
							realtorVerified
						binding.inspectedRealtorBinding.inspectedRealtor.isVisible =
							realtorVerified
						binding.sellerType.isVisible = !realtorVerified
						binding.sellerName.text =
							getSellerNameText(ownerData?.name, binding.root.context)
						binding.sellerType.text = ownerData?.userTypeName
						// A missing ownerData or isOnline counts as offline.
						val isOnline = ownerData?.isOnline ?: false
						binding.onlineStatusIndicator.isVisible = isOnline
						// Online shows just the online label. Offline with a last-visit time shows
						// the online label, a space and that time, and with neither the line is
						// hidden.
						var onlineTitle: CharSequence = ""
						if (isOnline) {
							onlineTitle = binding.root.context.getString(R.string.online)
						} else if (!ownerData?.timeFromLastVisit.isNullOrEmpty()) {
							onlineTitle =
								binding.root.context.getString(R.string.online) + " " + ownerData?.timeFromLastVisit
						}
						binding.lastVisit.text = onlineTitle
						binding.lastVisit.isVisible = onlineTitle.isNotEmpty()
						setPhoneText(model.ownerData)
						// makeImageUrl never returns blank, so a load is always attempted here,
						// even without an avatar, and the error drawable covers a bad URL.
						setAvatarContactBlock(makeImageUrl(ownerData?.avatar))
						// Hidden when offline or when the listing belongs to currentUserId.
						binding.chatButton.isVisible =
							NetworkMonitor.isOnline() and (currentUserId != userId)
						// The plan link is only for newbuildings and is hidden here so that a
						// recycled holder does not keep it.
						binding.realtyInformationBlock.watchPlan.isVisible = false
					}
				}
				is NewbuildingModel -> {
					with(model) {
                        binding.inspectedRealtorLayout.isVisible = false
                        binding.sellerType.isVisible = true
						binding.sellerName.text =
								getSellerNameText(ownerData?.name, binding.root.context)
						binding.sellerType.text = ownerData?.userTypeName
								?: binding.root.context.getString(R.string.msg_newbuild_plans_developer)
                        binding.onlineStatusIndicator.isVisible = false
						// Sets both the online dot and the working-hours line from the developer's
						// schedule.
						setWorkTimeText(contactInfo?.developerAddress, ownerData?.timeFromLastVisit)
						setAvatarContactBlock(ownerData?.avatar)
						setPhoneTextNewbuildPlanOrNewbuilding(contactInfo)
                        // For newbuildings the chat button becomes a "leave request" button. It is
                        // shown only when the device is online and the contact info asks for
                        // requests.
                        if (NetworkMonitor.isOnline() && contactInfo?.showRequest == true) {
                            binding.chatButton.apply {
                                text = context.getString(R.string.leave_request)
                                show()
                            }
                        } else {
                            binding.chatButton.hide()
                        }
                        // The general plan link needs a plans URL and a listing that is not sold.
                        // It is then visible only when online, and its click also sends an
                        // analytics event.
                        if (contactInfo?.plansUrl != null && sold.isNullOrBlank()) {
                            binding.realtyInformationBlock.watchPlan.apply {
								visibility = if (NetworkMonitor.isOnline()) View.VISIBLE else View.GONE
                                setOnClickListener {
                                    clickHelper.startGeneralPlanningNewbuildActivity(model.newbuildId)
                                    EventSender.sendAnalytic("view_plan_newbuild_from_notepad")
                                }
                            }
                        } else {
                            binding.realtyInformationBlock.watchPlan.isVisible = false
                        }
                    }
				}
				is NewBuildPlanModel -> {
					with(model) {
                        binding.inspectedRealtorLayout.isVisible = false
                        binding.sellerType.isVisible = true
						binding.sellerName.text =
								getSellerNameText(ownerData?.name, binding.root.context)
						binding.sellerType.text = ownerData?.userTypeName
								?: binding.root.context.getString(R.string.msg_newbuild_plans_developer)
						setWorkTimeText(contactInfo?.developerAddress, ownerData?.timeFromLastVisit)
						setAvatarContactBlock(ownerData?.avatar)
						setPhoneTextNewbuildPlanOrNewbuilding(contactInfo)
						// The plan and newbuilding buttons show only when online; plans have no
						// chat, so the chat button is hidden.
						binding.planButton.isVisible = NetworkMonitor.isOnline()
						binding.newbuildButton.isVisible = NetworkMonitor.isOnline()	
                        binding.chatButton.hide()
                        binding.realtyInformationBlock.watchPlan.isVisible = false
                    }
				}
				else -> {

				}
			}
		}

		// Shows the first phone with the digits after the seventh character masked
		private fun setPhoneTextNewbuildPlanOrNewbuilding(contactInfo: NewbuildContactInfo?) {
			// Uses only the first phone in the list, and only when showPhone is true; otherwise
			// the button is hidden.
			val phone: String? =
				if (contactInfo?.showPhone == true) contactInfo.phones?.firstOrNull()
				else null
			with(binding.phoneButton) {
				if (phone != null) {
					// For example, "+380441234567" loses "+38" and becomes "0441234567"; the
					// digits after the seventh character become X, giving "0441234XXX". Any dashes
					// then turn into spaces.
					text = phone.replace("+38", "").replace(
						"(?<=.{7})[0-9]".toRegex(),
						"X"
					).replace("-", " ")
					visibility = View.VISIBLE
				} else {
					visibility = View.GONE
				}
			}
		}

		/**
		 * With no developer address, both the online dot and the hours line are hidden. Otherwise
		 * the dot follows DateUtils.isWorkingNow for that address.
		 */
		private fun setWorkTimeText(developerAddress: DeveloperAddress?, timeFromLastVisit: String?) {
			if (developerAddress != null) {
				val isOnline = DateUtils(developerAddress).isWorkingNow()
				binding.onlineStatusIndicator.isVisible = isOnline
				// Hidden when there is no opening time, or when both the closing time and the
				// last-visit fallback are missing.
				if (developerAddress.timeFrom == null || (developerAddress.timeTo == null && timeFromLastVisit == null)) {
					binding.lastVisit.isVisible = false
				} else {
					binding.lastVisit.visibility = View.VISIBLE
					// While working, the line shows "working to" with timeTo, or timeFromLastVisit
					// if timeTo is null. Otherwise it shows "working from" with timeFrom. Both
					// strings are parsed as HTML.
					binding.lastVisit.text = if (isOnline) HtmlCompat.fromHtml(binding.root.context.getString(
						R.string.department_sell_working_to_notepad,
						developerAddress.timeTo ?: timeFromLastVisit), HtmlCompat.FROM_HTML_MODE_LEGACY)
					else HtmlCompat.fromHtml(binding.root.context.getString(
						R.string.department_sell_working_from_notepad,
						developerAddress.timeFrom), HtmlCompat.FROM_HTML_MODE_LEGACY)
				}
			} else {
				binding.onlineStatusIndicator.isVisible = false
				binding.lastVisit.isVisible = false
			}
		}

		/**
		 * Null or blank names are replaced by the "name not specified" string.
		 */
		private fun getSellerNameText(sellerName: String?, context: Context): String {
			return if (sellerName.isNullOrBlank()) context.getString(com.renvotix.common.R.string.name_not_specified) else sellerName
		}

		/**
		 * Returns null for model types that getAdvertParams does not handle, and the phone and
		 * chat handlers then do nothing. A new instance is built on each click.
		 */
		protected fun initConnectWithUser(model: RealtyBaseModel): ConnectWithUser? {
			val connectWithUserBuilder = ConnectWithUser.Builder()
				.activeActivity(activity)

			getAdvertParams(model)?.let {
				connectWithUserBuilder
					.advertParams(it)
                return connectWithUserBuilder.build()
			}
            return null
		}

		/**
		 * Maps each model type to the AdvertParams it needs, with a different chat advert type for
		 * each. Missing strings become empty, missing numbers become 0, and missing flags become
		 * false.
		 */
		private fun getAdvertParams(model: RealtyBaseModel): AdvertParams? {
			return when (model) {
				is SecondaryRealtyModel -> {
					AdvertParams.Builder()
						.advertId(model.realtyId)
						.chatAdvertType(1)
						.advertLink(with(model.beautifulUrl) {
							if (this != null) {
								// A link that does not already start with a two-letter segment,
								// with or without a leading slash, gets the user locale's language
								// code prepended. For example, "flat-1.html" becomes
								// "en/flat-1.html" for an English locale, while "/ru/flat-1.html"
								// stays as it is. A null link becomes "".
								if (!this.contains(Regex("^/?\\w{2}/"))) "${LocaleProvider.getUserLocale().language}/$this"
								else this
							} else ""
						})
						.isInspectedRealtor(model.realtorVerified)
						.isNewbuildAsSecondaryRealty(isNewbuildAsSecondaryRealty(model))
						.isSellerOnline(model.ownerData?.isOnline ?: false)
						.sellerLastVisit(model.ownerData?.timeFromLastVisit ?: "")
						.sellerName(model.ownerData?.name ?: "")
						.sellerType(model.ownerData?.userTypeName
							?: binding.root.context.getString(R.string.seller))
						.sellerAvatar(makeImageUrl(model.ownerData?.avatar))
						.isInspectedRealty(model.inspected == 1)
						.isCalltracking(model.isCalltracking == 1)
						.secureKey(model.chatSecure ?: "")
						.callPrice(model.callPrice)
						.refferalId(36)
						.formType(331)
						.phoneDataList(ConnectWithUser.phonesToPhoneData(model.ownerData?.phones
                            ?.map {
								// Each owner phone becomes a Phone with its number and a flag that
								// is true only when checked equals 1; the other fields are left
								// null.
								Phone(
										it.phoneNum,
										null,
										null,
										null,
										null,
                                        it.checked == 1
                                )
                            }
                        ))
						.realtyModel(model)
						.build()
				}

				is NewbuildingModel -> {
					// For a newbuilding, both advertId and newbuildId are the model's newbuildId.
					// The price strings and the link are set only when the model has them.
					AdvertParams.Builder().apply {
						advertId(model.newbuildId)
						newbuildId(model.newbuildId)
						callPrice(model.callPrice)
						hasCustomCallPrice(model.contactInfo?.showDynamic ?: false)
						advertTitle(model.name ?: "")
						sellerName(model.name ?: "")
						advertOwnerId(model.contactInfo?.userId ?: 0)
						secureKey(model.chatSecure ?: "")
						chatAdvertType(3)
						isNewBuild(true)
						callConversionValue(model.contactInfo?.callConversionValue ?: 0f)
						setCommercial(model.contactInfo?.commercial ?: 0)
						isButtonsVisible(true)
						phoneDataList(
								ConnectWithUser.phonesStrToPhoneData(model.contactInfo?.phones)
						)
						model.priceUSD?.let { price ->
							priceUsdFormatted(price)
						}
						model.priceFormated?.let { price ->
							priceUahFormatted(price)
						}
						model.contactInfo?.newbuildUrl?.let { url ->
								advertLink(url)
						}
                        // Copies the contact info into a NewbuildItem. The newbuild URL is a fixed
                        // portal host followed by newbuildUrlRequest, and roomCount is always 0
                        // here.
                        setNewbuild(NewbuildItem(
								name = model.contactInfo?.name ?: "",
								developerAddress = model.contactInfo?.developerAddress,
								developerName = model.contactInfo?.developerFinal?.localizedName,
								logoCircle = model.contactInfo?.developerFinal?.logoCircle,
								newbuildId = newbuildId?: 0,
								newbuildUrl = "https://portal.realty.example${model.contactInfo?.newbuildUrlRequest}",
								hasCallback = model.contactInfo?.hasCallback ?: 0,
								hasConsultation = model.contactInfo?.hasConsultation ?: 0,
								calls = model.contactInfo?.calls ?: 0,
								commercial = model.contactInfo?.commercial ?: 0,
								showPhone = model.contactInfo?.showPhone ?: false,
								showDynamic = model.contactInfo?.showDynamic ?: false,
								showRequest = model.contactInfo?.showRequest ?: false,
								phones = model.contactInfo?.phones ?: emptyList(),
								cityId = model.cityId?: 0,
								stateId = model.stateId?: 0,
								roomCount = 0
                        ))
                        formType(331)
					}.build()
				}

				is NewBuildPlanModel -> {
					// Same shape as the newbuilding case, but advertId is the plan id, newbuildId
					// comes from the nested newbuild, and the NewbuildItem takes the owner's name
					// and the plan's room count.
					AdvertParams.Builder().apply {
						advertId(model.planId)
						newbuildId(model.newbuild?.newbuildId ?: 0)
						callPrice(model.callPrice)
						hasCustomCallPrice(model.contactInfo?.showDynamic ?: false)
						advertTitle(model.contactInfo?.name ?: "")
						sellerName(model.contactInfo?.name ?: "")
						advertOwnerId(model.contactInfo?.userId ?: 0)
						chatAdvertType(2)
						isNewBuild(true)
						callConversionValue(model.contactInfo?.callConversionValue ?: 0f)
						setCommercial(model.contactInfo?.commercial ?: 0)
						isButtonsVisible(true)
						phoneDataList(ConnectWithUser.phonesStrToPhoneData(model.contactInfo?.phones))
						model.contactInfo?.newbuildUrl?.let { url ->
								advertLink(url)
						}
                        setNewbuild(NewbuildItem(
								name = model.ownerData?.name ?: "",
								developerAddress = model.contactInfo?.developerAddress,
								developerName = model.contactInfo?.developerFinal?.localizedName,
								logoCircle = model.contactInfo?.developerFinal?.logoCircle,
								newbuildId = newbuildId?: 0,
								newbuildUrl = "https://portal.realty.example${model.contactInfo?.newbuildUrlRequest}",
								hasCallback = model.contactInfo?.hasCallback ?: 0,
								hasConsultation = model.contactInfo?.hasConsultation ?: 0,
								calls = model.contactInfo?.calls ?: 0,
								commercial = model.contactInfo?.commercial ?: 0,
								showPhone = model.contactInfo?.showPhone ?: false,
								showDynamic = model.contactInfo?.showDynamic ?: false,
								showRequest = model.contactInfo?.showRequest ?: false,
								phones = model.contactInfo?.phones ?: emptyList(),
								cityId = model.cityId?: 0,
								stateId = model.stateId?: 0,
                                roomCount = model.roomCount?: 0
                        ))
                        formType(331)
					}.build()
				}

				else -> {
					// Any other model type gets no params, so initConnectWithUser returns null.
					null
				}
			}
		}

		/**
		 * Only the first phone is written, because the loop breaks after one pass. With no owner
		 * or no phones, the button keeps its earlier text.
		 */
		private fun setPhoneText(ownerData: OwnerData?) {
			if (ownerData != null) {
				val num = ownerData.phones
				if (!num.isNullOrEmpty()) {
					for (phone in num) {
						val phoneNumber = phone.phoneNum.toString()
						// Masks each digit preceded by at least five characters. For example,
						// "0441234567" becomes "04412XXXXX".
						val phoneNumberFormatted = phoneNumber.replace(
								"(?<=.{5})[0-9]".toRegex(), "X"
						)
						binding.phoneButton.text = phoneNumberFormatted
						break
					}
				}
			}
		}
	}

	/**
	 * Renders SecondaryRealtyModel cards. Steps that hide or replace earlier output, such as the
	 * delete label and the chat button, come after the steps they override.
	 */
	inner class SecondaryRealtyViewHolder(override val binding: ItemNotepadRealtyBinding) :
			NotepadAdapterViewHolder(binding) {
		override fun bind(model: RealtyBaseModel) {
			if (model !is SecondaryRealtyModel) return
			binding.realtyInformationBlock.apply {
				plashkaNewbuild.isVisible = false
                // Online, it asks the model for up to five full photo URLs; offline, it uses the
                // raw file values of the photo map.
                val images = if (NetworkMonitor.isOnline()) model.getFullPhotosUrls(5)
                else model.photos?.entries?.map { it.value.file } ?: emptyList()
                // Parses as saleDate present, or isDelete present and not "0". A sold or deleted
                // listing therefore shows a single photo.
                val isDeletedOrSole = !model.saleDate.isNullOrBlank() ||
						!model.isDelete.isNullOrBlank() &&
						model.isDelete != "0"
                setAdvertImages(images, model, isDeletedOrSole)
                setupMetro(model.metroStationNameUk, model.metroStationName)
                setupAddress(
                        model.generateStreetTitle(langId),
                        model.generateDistrictWithCityTitle(langId),
                        model.generateNewBuildNameTitle(langId)
                )
                setupNotepadIcon(model.inNotepad, model)
				val separator = root.context.getString(R.string.black_bullet_divider)
                setupOptionText(model.getOptionParametersDesignV2(root.context, separator))
                // Labels are set before setupDeleteLabel, which may hide them again for sold or
                // deleted listings.
                setupLabelsOnImage(model)
                setupPrice(model)
                setupUTP(model)
                setupDeleteLabel(model)
                setupDateInfoPublication(model)
                itemView.setOnClickListener {
                    if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
						this@NotepadAdapter.clickHelper.openProposalFromNotepad(
								model
						)
                    }
                }
                setContactInfo(model)
                // Opens the phone sheet and logs the click only when connection params could be
                // built.
                binding.phoneButton.setOnClickListener {
                    initConnectWithUser(model)?.apply {
                        showBottomPhoneDialog(
                            this@NotepadAdapter.activity.supportFragmentManager,
                            28
                        )
                        sendEventPhoneButtonClickedNotepadSecondaryRealty(
                            model,
                            28
                        )
                    }
                }
                // Newbuilds shown as secondary listings get no chat. For the others, this show
                // runs after setContactInfo, so the button is visible whatever that method set.
                if (isNewbuildAsSecondaryRealty(model)) {
                    binding.chatButton.hide()
                } else {
                    binding.chatButton.apply {
                        setOnClickListener {
                            // Connectivity is checked again at click time; offline, the no-internet
                            // screen opens instead.
                            NetworkMonitor.isOnline(this@NotepadAdapter.activity) {
                                    initConnectWithUser(model)?.apply {
                                        openChat()
										this@NotepadAdapter.helper.sendEventChatButtonClickSecondaryRealty(model)
                                    }
                            }
                        }
                        show()
                    }
                }
            }
		}

        /**
         * Hidden first so that a recycled holder does not keep the previous card's date; shown
         * only for non-empty text.
         */
        private fun setupDateInfoPublication(model: SecondaryRealtyModel) {
            binding.realtyInformationBlock.dateInfo.hide()
            model.publishingDateInfo?.let {
                if (it.isNotEmpty()) {
                    // Strips every dot; for example, "3 days ago." becomes "3 days ago".
                    binding.realtyInformationBlock.dateInfo.text = it.replace(".", "")
                    binding.realtyInformationBlock.dateInfo.show()
                }
            }
        }

        /**
         * Clears the old chips, then inflates one chip per entry. With a null or empty list, the
         * container is hidden.
         */
        private fun setupUTP(model: SecondaryRealtyModel) {
            binding.realtyInformationBlock.apply {
                if (!model.secondaryUtp.isNullOrEmpty()) {
                    utpContainer.removeAllViews()
					model.secondaryUtp?.forEach {
                            val utpViewItemBinding = PlashkaUtpDesignV2Binding.inflate(
                                    LayoutInflater.from(root.context),
                                    utpContainer,
                                    false
                            )
                            utpViewItemBinding.textUtpMessage.text = it
                            utpContainer.addView(utpViewItemBinding.root)
					}
                    utpContainer.show()
				} else {
                    utpContainer.hide()
                }
			}

        }

        /**
         * Sold (saleDate present) wins over deleted (isDelete present and not "0"). Both show the
         * accent-colored banner, hide the owner block and drop the image labels. Otherwise the
         * banner is hidden and the owner block shown again for recycled holders.
         */
        private fun setupDeleteLabel(model: SecondaryRealtyModel) {
            binding.realtyInformationBlock.apply {
                if (!model.saleDate.isNullOrBlank()) {
					// advertTypeId 3 or 4 selects the "was rented" text; any other type gets "was
					// sold".
					if (model.advertTypeId == 3 || model.advertTypeId == 4) {
						newOfferViewedOrSoldPlashka.text = binding.root.context.getString(
								R.string.dom_was_rent_v2
						)
					} else {
						newOfferViewedOrSoldPlashka.text = binding.root.context.getString(
								R.string.dom_was_sold_v2
						)
					}
                    newOfferViewedOrSoldPlashka
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.color_accent_design_v2
                            )
                        )
                    newOfferViewedOrSoldPlashka.show()
                    binding.ownerInformationBlock.hide()
                    removeAllLabels()
                } else if (!model.isDelete.isNullOrBlank() && model.isDelete != "0") {
                    newOfferViewedOrSoldPlashka.text = binding.root.context.getString(
                            R.string.dom_was_deleted_v2
                    )
                    removeAllLabels()
                    newOfferViewedOrSoldPlashka
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.color_accent_design_v2
                            )
                        )
                    newOfferViewedOrSoldPlashka.show()
                    binding.ownerInformationBlock.hide()
                } else {
                    newOfferViewedOrSoldPlashka.hide()
                    binding.ownerInformationBlock.show()
                }
            }
        }

        /**
         * advertTypeId 3 or 4 produce a single price line. Other types show USD with a second line
         * when both USD and UAH strings exist; otherwise they fall back to the raw price, then to
         * the negotiable text.
         */
        private fun setupPrice(model: SecondaryRealtyModel) {
            binding.realtyInformationBlock.apply {
                val separator = root.context.getString(R.string.default_divider)
                if (model.advertTypeId == 3 || model.advertTypeId == 4) {
					// With either converted price missing, it uses the raw price and currencyType,
					// or the negotiable text when the price is 0 or the currency is blank.
					if (model.priceArr?.USD.isNullOrBlank() || model.priceArr?.UAH.isNullOrBlank()) {

                        if (model.price > 0 && !model.currencyType.isNullOrBlank()) {
							// Groups thousands with the Ukrainian locale's separator; for example,
							// 15000 with currency "USD" becomes "15 000 USD".
							priceUsd.text = (String.format(
									Locale("uk", "UA"), "%,d", model.price
							)
									+ " " + model.currencyType)
                            priceUah.hide()
                        } else {
                            priceUsd.text =
                                root.context.getString(R.string.msg_search_result_dogovornaya_simple)
                            priceUah.hide()
						}
					} else {
                        // With both converted prices present, the single line shows the hryvnia
                        // price.
                        priceUsd.text = model.priceArr?.UAH.plus(" грн")
                        priceUah.hide()
					}
				} else
				if (!model.priceArr?.USD.isNullOrBlank() && !model.priceArr?.UAH.isNullOrBlank()) {
                    priceUsd.text = model.priceArr?.USD.plus(" \$")
					// A positive per-item price gives a second line of bullet, grouped price,
					// currency (defaulting to "$") and area unit. Otherwise the line shows the
					// divider and the hryvnia total.
					if (model.priceItem > 0) {
						priceUah.text =
                            root.context.getString(R.string.black_bullet) + model.priceItem.withThousandSeparator + " " + (model.currencyType
									?: "$") + " " + model.getAresTypeByCharacteristicId()
					} else {
						priceUah.text = HtmlCompat.fromHtml(
                            separator + model.priceArr?.UAH.plus(" грн"),
								HtmlCompat.FROM_HTML_MODE_LEGACY
						)
					}
                    priceUah.show()
                } else if (model.price > 0 && !model.currencyType.isNullOrBlank()) {
					priceUsd.text = (String.format(
							Locale("uk", "UA"), "%,d", model.price
					)
							+ " " + model.currencyType)
                    priceUah.hide()
                } else {
                    priceUsd.text =
                        root.context.getString(R.string.msg_search_result_dogovornaya_simple)
                    priceUah.hide()
				}
			}
		}

		/**
		 * Only one "checked" label is shown, chosen in this order: inspected, video inspected,
		 * state register check, plan check. The first positive flag wins, and with none the label
		 * is hidden.
		 */
		private fun setupLabelsOnImage(model: SecondaryRealtyModel) {
			binding.realtyInformationBlock.apply {
                // The checked icon is set again on every bind, whichever label text follows.
                plashkaCheckedOffer.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    AppCompatResources.getDrawable(
							binding.root.context,
							R.drawable.ic_i16_checked_realty_design_v2
					), null, null,
                    null
				)
				if (model.inspected > 0) {
					plashkaCheckedOffer.text = getRealtyTypeName(model.realtyTypeId)
						.uppercase()
                    plashkaCheckedOffer.show()
				} else if (model.videoInspected > 0) {
					plashkaCheckedOffer.text = binding.root.context.getString(
							R.string.video_inspected
					)
							.uppercase()
                    plashkaCheckedOffer.show()
				} else if (model.digitallyInspected > 0) {
					plashkaCheckedOffer.text =
                        binding.root.context.getString(R.string.checked_in_state_register)
                            .uppercase()
                    plashkaCheckedOffer.show()
				} else if (model.inspectedPlan > 0) {
					plashkaCheckedOffer.text =
                        binding.root.context.getString(R.string.checked_plan).uppercase()
                    plashkaCheckedOffer.show()
				} else {
                    plashkaCheckedOffer.hide()
				}
				// A positive levels value shows the "top" label, with levels passed into its
				// format string.
				if (model.levels > 0) {
					plashkaTopOffer.text = binding.root.context.getString(
						R.string.msg_search_result_top,
						model.levels
					)
                    plashkaTopOffer.show()
				} else {
                    plashkaTopOffer.hide()
				}
			}
		}

	}

    /**
     * Renders NewBuildPlanModel cards with the newbuild badge, plan photos, plan price and the
     * plan and newbuilding buttons.
     */
    inner class NewbuildPlanViewHolder(override val binding: ItemNotepadRealtyBinding) :
            NotepadAdapterViewHolder(binding) {
        override fun bind(model: RealtyBaseModel) {
            if (model !is NewBuildPlanModel) return
            binding.realtyInformationBlock.apply {
                plashkaNewbuild.isVisible = true
                setAdvertImages(model.photoList, model, false)
                setupMetro(model.newbuild?.metro)
                // The arguments go in as street, district and name, so the building name appears
                // in streetOffer and the street in homeOffer.
                setupAddress(model.newbuild?.name, getNewbuildPlanLocation(model), model.newbuild?.street)
                setupPrice(model)
                setupOptionText(getOptionText(model))
                setupNotepadIcon(model.inNotepad, model)
                itemView.setOnClickListener {
                    if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
						this@NotepadAdapter.clickHelper.openProposalFromNotepad(
								model
						)
                    }
                }
                setContactInfo(model)
                binding.phoneButton.setOnClickListener {
                    // The dialog is skipped once the activity's fragment manager is destroyed.
                    if (!activity.supportFragmentManager.isDestroyed) {
                        val connectWithUser = initConnectWithUser(model)
                        connectWithUser?.showNewbuildPhoneDialog(activity.supportFragmentManager)
                    }
                }
                // Does nothing when the plan has no nested newbuild.
                binding.newbuildButton.setOnClickListener {
                    model.newbuild?.let { newbuild ->
						this@NotepadAdapter.clickHelper.startFinalPageNewbuild(newbuild.newbuildId)
                    }
                }
                binding.planButton.setOnClickListener {
					EventSender.sendAnalytic("layout_newbuild_notepad")
					this@NotepadAdapter.clickHelper.startNewbuildPlansActivity(model)
                }
            }
        }

        /**
         * Builds "<rooms> <room plural>", a bullet divider, the area label and "<area> м²". The
         * plural uses 0 when roomCount is null.
         */
        private fun getOptionText(model: NewBuildPlanModel): String {
            val roomCount = model.roomCount
			val squareTotal = model.areaMin?.removeTrailingZero
            return "$roomCount ${binding.root.context.resources.getQuantityString(R.plurals.rooms_plurals, roomCount ?: 0)}" +
                    binding.root.context.getString(R.string.black_bullet_divider) + "" + binding.root.context.getString(R.string.square) +
                    " $squareTotal м²"
        }

        /**
         * Joins the area name and the city with ", ". For example, "Center" and "Kyiv" give
         * "Center, Kyiv"; a city alone gives "Kyiv"; with no newbuild or neither name the result
         * is "".
         */
        private fun getNewbuildPlanLocation(model: NewBuildPlanModel) : String {
            var fullDistrict = ""
            val newbuild = model.newbuild
			if (newbuild != null) {
				val area = newbuild.area?.name
				if (!area.isNullOrBlank()) {
					fullDistrict = area
				}
				val city = newbuild.city?.nominative
				if (!city.isNullOrBlank()) {
					fullDistrict += if (fullDistrict.isNotEmpty()) {
						", $city"
					} else {
						city
					}
				}
			}
            return fullDistrict
        }

        private fun setupPrice(model: NewBuildPlanModel) {
            binding.realtyInformationBlock.apply {
                val fullPrice = model.fullAreaPriceUsd
                // The first line shows the "from" label, two spaces and the full-area USD price as
                // formatted by DeviceParams.priceOutput.
                priceUsd.text = root.context.getString(R.string.from_v2) + "  " + DeviceParams.priceOutput(
                    fullPrice.toString(),
                    "$"
                )
                // The per-m² line is cleared first and set only when areaPriceUsd is positive.
                priceUah.text = ""
                if (model.areaPriceUsd > 0) priceUah.text = HtmlCompat.fromHtml(
                    root.context.getString(
                        R.string.default_divider
                    ) + "" + root.context.getString(
                        R.string.from_v2
                    ) + " " + model.areaPriceUsd + " $ за м²",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        }


    }

    /**
     * Renders NewbuildingModel cards. It clears the generic options line and then fills the room
     * options block; a sold newbuilding gets one photo and the sold banner.
     */
    inner class NewbuildViewHolder(override val binding: ItemNotepadRealtyBinding) : NotepadAdapterViewHolder(binding) {
        override fun bind(model: RealtyBaseModel) {
            if (model !is NewbuildingModel) return
            binding.realtyInformationBlock.apply {
                plashkaNewbuild.isVisible = true
                setAdvertImages(model.photos ?: emptyList(), model, !model.sold.isNullOrBlank())
                setupNotepadIcon(model.inNotepad, model)
                setupAddress(model.name, getNewbuildLocation(model), model.street)
                setupMetro(model.metro)
                setupPrice(model)
                generateNewbuildCatalogLabels(model.catalogLabels)
                // The empty text hides optionsOffer and newbuildOptions. setOptionTextForNewBuild,
                // which runs next, shows newbuildOptions again when room data exists.
                setupOptionText("")
                setOptionTextForNewBuild(model)
                setupDeleteLabel(model)
                itemView.setOnClickListener {
                    if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
						this@NotepadAdapter.clickHelper.openProposalFromNotepad(
								model
						)
                    }
                }
                setContactInfo(model)
                binding.phoneButton.setOnClickListener {
                    if (!activity.supportFragmentManager.isDestroyed) {
                        val connectWithUser = initConnectWithUser(model)
                        connectWithUser?.showNewbuildPhoneDialog(activity.supportFragmentManager)
                    }
                }
                // showRequest routes to the consultation request, with two analytics events.
                // Without it, a non-empty chatSecure opens the chat, and with neither the tap does
                // nothing.
                binding.chatButton.setOnClickListener {
                    initConnectWithUser(model)?.apply {
                        if (model.contactInfo?.showRequest == true) {
                            startVisitConsultationActivity(true)
							this@NotepadAdapter.helper.sendEventLeaveRequestButtonClickNewbuild(model.newbuildId)
							EventSender.sendAnalytic("request_newbuild_from_notepad")
                        } else if (!model.chatSecure.isNullOrEmpty()) {
                            openChat()
							this@NotepadAdapter.helper.sendEventChatButtonClickNewbuild(model.newbuildId)
                        }
                    }
                }
            }
        }

        /**
         * Server labels replace the static label container. With a null or empty list, the static
         * one is shown and the remote one hidden, after being cleared.
         */
        private fun generateNewbuildCatalogLabels(catalogLabels: List<NewbuildingModel.CatalogLabel>?) {
            binding.realtyInformationBlock.apply {
                plashkaContainerRemote.removeAllViews()

                if (catalogLabels.isNullOrEmpty()) {
                    plashkaContainer.isVisible = true
                    plashkaContainerRemote.isVisible = false

                    return
				}

				val infl = LayoutInflater.from(plashkaContainerRemote.context)
                catalogLabels.forEach {
					// Each label is inflated as a TextView; blank or missing text leaves the
					// layout's default text.
					val plashka = infl.inflate(R.layout.plashka_catalog_label_v2, plashkaContainerRemote, false) as TextView

					it.text?.let { text ->
						if (text.isNotBlank()) plashka.text = text
					}

					// The color string goes through Color.parseColor, which throws
					// IllegalArgumentException for strings it cannot parse.
					it.color?.let { color ->
                        plashka.background.setTint(Color.parseColor(color))
					}

                    (plashka.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                        // Adds a top and an end margin of 8, converted by toPx, between chips.
                        setMargins(0, 8.toPx, 8.toPx, 0)
                    }

                    plashkaContainerRemote.addView(plashka)
				}

                plashkaContainerRemote.isVisible = true
                binding.realtyInformationBlock.plashkaContainer.isVisible = false
            }
        }

        /**
         * Same joining as for plans, using the model's district and city; for example, "Center"
         * and "Kyiv" give "Center, Kyiv".
         */
        private fun getNewbuildLocation(model: NewbuildingModel) : String {
            var fullDistrict = model.district?.takeIf { it.isNotBlank() } ?: ""
            model.city?.let {
                if (it.isNotBlank()) {
                    fullDistrict += if (fullDistrict.isNotEmpty()) {
                        ", $it"
                    } else {
                        it
                    }
                }
            }
            return fullDistrict
        }

        /**
         * Shows up to three room-count and price lines from roomsCounts. Each line is first
         * hidden, then shown only when its formatted text is non-empty, so indexes beyond the list
         * stay hidden.
         */
        private fun setOptionTextForNewBuild(model: NewbuildingModel) {
            binding.realtyInformationBlock.apply {
                // The block as a whole is visible only when there is at least one room entry.
                newbuildOptions.isVisible = (model.roomsCounts ?: emptyList()).isNotEmpty()
                optionsFirst.gone()
                model.roomsCounts?.getOrNull(0)?.apply {
                    optionsFirst.text = buildStr(
                            optionsFirst.context,
                            roomCount ?: "",
                            fullAreaPrice?.withThousandSeparator ?: ""
                            )
                    optionsFirst.isVisible = optionsFirst.text.isNotEmpty()
                }
                optionsSecond.gone()
                model.roomsCounts?.getOrNull(1)?.apply {
                    optionsSecond.text = buildStr(
                            optionsSecond.context,
                            roomCount ?: "",
                            fullAreaPrice?.withThousandSeparator ?: ""
                            )
                    optionsSecond.isVisible = optionsSecond.text.isNotEmpty()
                }
                optionsThird.gone()
                model.roomsCounts?.getOrNull(2)?.apply {
                    optionsThird.text = buildStr(
                            optionsThird.context,
                            roomCount ?: "",
                            fullAreaPrice?.withThousandSeparator ?: ""
                            )
                    optionsThird.isVisible = optionsThird.text.isNotEmpty()
                }
                // The fourth line shows the rent string only when buildReady is true.
                optionsFours.text = if (model.buildReady == true) optionsFours.context.getString(R.string.rent) else ""
                optionsFours.isVisible = optionsFours.text.isNotEmpty()
            }
        }

        /**
         * The USD line is shown only for a non-blank, non-zero USD string. The second line uses
         * priceFormated, or the grouped raw price when that is blank, and starts with the divider
         * only if the USD line is shown.
         */
        private fun setupPrice(model: NewbuildingModel) {
            binding.realtyInformationBlock.apply {
                var hasUSDPrice = false
                val priceUSD = model.priceUSD
                // The infix and binds tighter than &&, so the null check guards both tests, and
                // both tests run whenever it passes.
                if (priceUSD != null && priceUSD.isBlank()
                                .not() and priceUSD.isNotZero()
                ) {
                    priceUsd.text =
                        root.context.getString(R.string.from_v2) + " " + priceUSD + " " + root.context.getString(R.string.currency_usd)
                    hasUSDPrice = true
                }
                priceUsd.isVisible = hasUSDPrice
                // For example, a blank priceFormated with price 25000 uses 25000 with thousands
                // separators.
                val price = if (
                        model.priceFormated.isNullOrBlank()
                ) model.price.withThousandSeparator
                else
                    model.priceFormated ?: ""
                if (price.isNotBlank() and price.isNotZero()) {
                    val separator = if (hasUSDPrice) root.context.getString(R.string.default_divider) else ""
                    priceUah.text =
                        separator + root.context.getString(R.string.from_v2) + " " + root.context.getString(
                                R.string.uah_per_m_square_placeholders,
                                price
                        )
                    priceUah.show()
                } else {
                    priceUah.hide()
                }
            }
        }

        /**
         * Fills the room-options format string with the room count first and the price second.
         */
        private fun buildStr(context: Context, rooms: String, price: String): String {
            return context.getString(R.string.newbuild_room_options, rooms, price)
        }

        /**
         * A non-blank sold value shows the accent sold banner, hides the owner block and clears
         * the image labels. Otherwise the banner is hidden and the owner block shown again.
         */
        private fun setupDeleteLabel(model: NewbuildingModel) {
            binding.realtyInformationBlock.apply {
                if (!model.sold.isNullOrBlank()) {
                    newOfferViewedOrSoldPlashka.text = root.context.getString(R.string.dom_was_sold_v2)
                    newOfferViewedOrSoldPlashka
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.color_accent_design_v2
                            )
                        )
                    removeAllLabels()
                    newOfferViewedOrSoldPlashka.show()
                    binding.ownerInformationBlock.visibility = View.GONE
                    removeAllLabels()
                } else {
                    newOfferViewedOrSoldPlashka.hide()
                    binding.ownerInformationBlock.visibility = View.VISIBLE
                }
            }
        }

    }


    /**
     * Tells Paging how to diff pages of models.
     */
    private class DiffUtilCallBack : DiffUtil.ItemCallback<RealtyBaseModel>() {

        /**
         * Items with the same itemId are treated as the same row, even if their content changed.
         */
        override fun areItemsTheSame(
            oldItem: RealtyBaseModel,
            newItem: RealtyBaseModel
        ) = oldItem.itemId == newItem.itemId

        /**
         * Content is compared with equals, so a change in any compared field rebinds the row.
         */
        override fun areContentsTheSame(
            oldItem: RealtyBaseModel,
            newItem: RealtyBaseModel
        ) = oldItem == newItem

	}

}
