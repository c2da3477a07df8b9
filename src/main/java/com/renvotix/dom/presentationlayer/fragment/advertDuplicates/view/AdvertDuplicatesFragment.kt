/*
 * Shows a list of duplicate adverts: the fragment reads ids from its arguments, asks the injected
 * presenter for duplicates once its view exists, and renders what the presenter hands back through
 * showDuplicates. There are two layouts. When both a newbuild plan id and a flat id are positive,
 * entries are drawn with Compose inside composeView. Otherwise each entry is an inflated item view
 * appended to itemsContainer, with seller, rating and avatar details. Tapping an entry starts an
 * implicit VIEW_ADVERT_SECONDARY_REALTY activity. Injection and argument reading in onCreate must
 * come before the presenter call in onViewCreated, and binding, set in onCreateView, must exist
 * before the status bar and toolbar are set up.
 */
package com.renvotix.dom.presentationlayer.fragment.advertDuplicates.view

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.dto.network.response.AdvertDuplicatesResponse
import com.renvotix.common.events.Event379
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.CircleTransform
import com.renvotix.common.util.extension.toPx
import com.renvotix.common.util.extension.withThousandSeparator
import com.renvotix.common.util.hide
import com.renvotix.dom.R
import com.renvotix.dom.RiaApplication
import com.renvotix.dom.composesystem.element.button.ButtonSecondary
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleS
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.presentationlayer.fragment.advertDuplicates.di.AdvertDuplicatesModule
import com.renvotix.dom.presentationlayer.fragment.advertDuplicates.presenter.AdvertDuplicatesPresenter
import com.renvotix.resources.databinding.FragmentAdvertDuplicatesBinding
import com.renvotix.resources.databinding.ItemAdvertDuplicatesBinding
import com.squareup.picasso.Picasso

/**
 * The fragment is passed to AdvertDuplicatesModule in onCreate, and as an
 * AdvertDuplicatesViewHandler it supplies both showDuplicates and lifecycleCoroutineScope.
 */
class AdvertDuplicatesFragment : Fragment(), AdvertDuplicatesViewHandler {
    /**
     * Both referer ids are forwarded unchanged to the presenter and are not used anywhere else in
     * the fragment.
     */
    private var refererRealtyId = 0
    private var refererAdvertUserId = 0
    /**
     * These ids stay 0 unless the arguments carry planId and flat_id; getInt also returns 0 for a
     * missing key, so 0 selects the inflated-view layout in showDuplicates.
     */
    private var newbuildPlanId = 0
    private var newbuildFlatId = 0
    /**
     * While this is null, getDuplicates makes no presenter call and the screen stays empty.
     */
    private var realtyIds: IntArray? = null
    private var isOriginal = false
    lateinit var presenter: AdvertDuplicatesPresenter
    /**
     * Set in onCreateView; reading it earlier, or in the status bar and toolbar setup before the
     * view exists, throws for an uninitialized lateinit property.
     */
    internal lateinit var binding: FragmentAdvertDuplicatesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = RiaApplication.component
        // Injection runs before anything else reads presenter; presenter is lateinit, so
        // getDuplicates would throw if this step were skipped.
        component.plus(AdvertDuplicatesModule(this)).inject(this)
        val arguments = arguments
        if (arguments != null) {
            refererRealtyId = arguments.getInt("realty_id")
            refererAdvertUserId = arguments.getInt("user_id_advert")
            newbuildPlanId = arguments.getInt("planId")
            newbuildFlatId = arguments.getInt("flat_id")
            realtyIds = arguments.getIntArray("realty_ids")
            // Passing the current value as the default keeps isOriginal false when the key is
            // absent.
            isOriginal = arguments.getBoolean("is_original", isOriginal)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentAdvertDuplicatesBinding.inflate(inflater).let {
        // The binding is stored before the root is returned, so onViewCreated can already use
        // binding.
        binding = it
        binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called in this order on each view creation; the presenter request is made last, after
        // the toolbar is in place.
        setupStatusBar()
        setupToolBar()
        getDuplicates()
    }

    override fun showDuplicates(duplicates: List<AdvertDuplicatesResponse>?) {
        // The Compose layout is chosen only when both ids are positive; for example, planId 5 with
        // flat_id 0 still takes the inflated-view path.
        if (newbuildPlanId > 0 && newbuildFlatId > 0) {
            setupDuplicatesNewbuildAsSecondaryRealty(duplicates)
        } else {
            setupDuplicatesSecondaryRealty(duplicates)
        }
    }

    private fun setupDuplicatesSecondaryRealty(duplicates: List<AdvertDuplicatesResponse>?) {
        // A null list adds nothing; each entry's index is kept so the analytics event can report
        // its position.
        duplicates?.forEachIndexed { index, dup ->
            val inflater = layoutInflater
            // The item is inflated against itemsContainer for layout params but not attached; it
            // is added explicitly once all fields and the click listener are set.
            val binding = ItemAdvertDuplicatesBinding.inflate(
                inflater,
                this@AdvertDuplicatesFragment.binding.itemsContainer,
                false
            )
            // An entry counts as an agency if it has a positive package id or a non-empty agency
            // name; package id 0 with a null or empty name is labelled as a seller.
            val isAgency = dup.userPackageId > 0 || !dup.agencyName.isNullOrEmpty()
            // Only a null name hides the view; an empty string is set as empty text and the view
            // stays visible.
            dup.agencyName?.let {
                binding.agencyName.text = it
            } ?: binding.agencyName.hide()
            dup.userName?.let {
                binding.name.text = it
            } ?: binding.name.hide()
            val inspectedRealtor = binding.inspectedRealtor
            if (isAgency) {
                // A verified agency gets the shield icon and the inspected label; an unverified
                // one is labelled as a realtor, without the icon.
                if (dup.isVerified > 0) {
                    inspectedRealtor.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            this@AdvertDuplicatesFragment.binding.root.context,
                            R.drawable.ic_i16_shield_black
                        ),
                        null,
                        null,
                        null
                    )
                    // The padding is 8.toPx, set right after the drawable so the gap applies to
                    // the icon just added.
                    inspectedRealtor.compoundDrawablePadding = 8.toPx
                    inspectedRealtor.text = getString(R.string.inspected_realtor)
                } else {
                    inspectedRealtor.text = getString(R.string.realtor)
                }
            } else {
                inspectedRealtor.text = getString(R.string.seller)
            }
            // A null or blank avatar skips loading entirely, so logo keeps whatever its layout
            // defines.
            dup.userAvatar?.takeIf { it.isNotBlank() }?.let {
                // Everything after the last dot is cut off and "b.jpg" is appended. For example,
                // "abc.png" gives the link ending ".../photos/abcb.jpg"; a name without a dot is kept whole.
                val processedAvatarName =
                    it.substringBeforeLast(".")
                val avatarLink =
                    "https://cdn.photos-host.example/photos/$processedAvatarName" + "b.jpg"
                // The image is cropped by CircleTransform, and the grey unknown-avatar drawable is
                // shown if the load fails.
                Picasso.get()
                    .load(avatarLink)
                    .transform(CircleTransform())
                    .error(R.drawable.ic_avatar_unknown_gray)
                    .into(binding.logo)
            }
            // The rating row needs a title; a missing value counts as 0. For example, a title with
            // value 4.5 gives the title, the bullet string and "4.5", while value 0 gives the
            // title alone.
            if (dup.realtorRange?.title != null) {
                val rangeScore = dup.realtorRange?.value ?: 0.0f
                val rangeteTitle = dup.realtorRange?.title
                binding.rating.text = "$rangeteTitle" + if (rangeScore > 0.0f) {
                    getString(R.string.black_bullet) + rangeScore
                } else ""
            } else {
                binding.rating.hide()
            }
            // Everything the tap does runs inside the lambda given to NetworkMonitor.isOnline with
            // the fragment's context.
            binding.viewAdvertBtn.setOnClickListener {
                NetworkMonitor.isOnline(requireContext()) {
                    val intent = Intent("VIEW_ADVERT_SECONDARY_REALTY")
                    // Verify the Intent will resolve to at least one Activity.
                    if (intent.resolveActivity(this.binding.root.context.packageManager) != null) {
                        // The extras are added only after the intent resolves; SINGLE_TOP lets an
                        // existing top instance of the target activity receive it.
                        intent.putExtra("advert_id", dup.realtyId)
                        intent.putExtra("user_id_advert", dup.userId)
                        intent.putExtra("agency_id", dup.agencyId)
                        intent.putExtra("district_id", dup.districtId)
                        intent.putExtra("referal_id", 26)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(intent)
                    }
                    // The event is sent whether or not the intent resolved; the position is
                    // 1-based, so the first entry reports 1.
                    EventSender.send(
                        Event379.Builder()
                            .setFormType(224)
                            .setItemType(
                                if (dup.userNewbuildId > 0) {
                                    // The item type is 6 when the duplicate has a positive
                                    // userNewbuildId, and 5 otherwise.
                                    6
                                } else {
                                    5
                                }
                            )
                            .setProposalId(dup.realtyId)
                            .setPosition(index + 1)
                            .setIsCalls(dup.isCalltracking)
                            .setRealtyCheck(dup.inspected)
                            .setNewbuildId(dup.userNewbuildId)
                            .build()
                    )
                }
            }
            // Items are appended in list order, so the container shows them in the order the
            // presenter delivered.
            this@AdvertDuplicatesFragment.binding.itemsContainer.addView(binding.root)
        }
    }

    private fun setupDuplicatesNewbuildAsSecondaryRealty(duplicates: List<AdvertDuplicatesResponse>?) {
        // A null list leaves composeView without content; otherwise the whole list is rendered
        // lazily by one LazyColumn.
        duplicates?.let { duplicates ->
            binding.composeView.setContent {
                DomTheme() {
                    LazyColumn() {
                        items(duplicates) { newbuildDuplicate ->
                            Column(
                                modifier = Modifier.padding(16.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // With weights 2 and 4, the floor text takes one third of the
                                    // row's width and the price per square metre takes two thirds;
                                    // the row below uses the same split.
                                    Text.TitleS(
                                        text = "${newbuildDuplicate.floor} ${stringResource(id = R.string.floor)}",
                                        modifier = Modifier.weight(2f)
                                    )
                                    Text.TitleS(
                                        text = "${stringResource(R.string.from_v2)} ${
                                            stringResource(
                                                id = R.string.uah_per_m_square_placeholders,
                                                newbuildDuplicate.areaPrice.withThousandSeparator
                                            )
                                        }",
                                        modifier = Modifier.weight(4f)
                                    )
                                }
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 8.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text.Body(
                                        text = "${newbuildDuplicate.areaMin} ${stringResource(R.string.square_meters)}",
                                        modifier = Modifier.weight(2f)
                                    )
                                    Text.Body(
                                        text = "${stringResource(R.string.from_v2)} ${newbuildDuplicate.fullAreaPrice.withThousandSeparator} ${stringResource(R.string.price_uah)}",
                                        modifier = Modifier.weight(4f)
                                    )
                                }
                                // Unlike the inflated-view path, this button passes only
                                // advert_id, with no network check and no analytics event.
                                ButtonSecondary(
                                    onClick = {
                                        val intent = Intent("VIEW_ADVERT_SECONDARY_REALTY")
                                        // Verify the Intent will resolve to at least one Activity.
                                        if (intent.resolveActivity(requireContext().packageManager) != null) {
                                            intent.putExtra("advert_id", newbuildDuplicate.realtyId)
                                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                            startActivity(intent)
                                        }
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 16.dp),
                                    text = stringResource(id = R.string.view_proposal),
                                    endIcon = R.drawable.ic_16_arrow_right
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives the presenter the fragment's lifecycleScope, whose coroutines are cancelled when the
     * fragment is destroyed.
     */
    override val lifecycleCoroutineScope: LifecycleCoroutineScope get() = lifecycleScope

    /**
     * The presenter gets every argument-derived value, including the newbuild ids that also decide
     * the layout in showDuplicates.
     */
    private fun getDuplicates() {
        realtyIds?.let {
            presenter.getAdvertDuplicates(
                refererRealtyId,
                refererAdvertUserId,
                newbuildPlanId,
                newbuildFlatId,
                it,
                isOriginal
            )
        }
    }

    private fun setupStatusBar() {
        val activity = requireActivity()
        // Below API 23, the status bar is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val windowInsetsController = WindowInsetsControllerCompat(
                activity.window,
                binding.root
            )
            // The status bar becomes transparent, and light-status-bar appearance switches its
            // icons to dark so they stay visible over a light background.
            activity.window.statusBarColor = Color.TRANSPARENT
            windowInsetsController.isAppearanceLightStatusBars = true
        }
    }

    private fun setupToolBar() {
        (requireActivity() as? AppCompatActivity)?.also {
            it.setSupportActionBar(binding.toolbar)
            val actionBar: ActionBar? = it.supportActionBar
            actionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                // The title comes from the title argument; when it is absent, the empty default
                // gives an empty title.
                title = arguments?.getString("title", "")
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in setupToolBar finishes the whole host activity rather than
        // popping this fragment.
        return if (item.itemId == android.R.id.home) {
            requireActivity().finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * The arguments built here carry no planId, flat_id or title, so a fragment created this
         * way always uses the inflated-view layout and gets an empty toolbar title.
         */
        fun newInstance(
            refererRealtyId: Int,
            refererAdvertUserId: Int,
            realtyIds: IntArray,
            isOriginal: Boolean
        ): AdvertDuplicatesFragment {
            val fragment = AdvertDuplicatesFragment()
            val args = Bundle()
            args.putInt("realty_id", refererRealtyId)
            args.putInt("user_id_advert", refererAdvertUserId)
            args.putIntArray("realty_ids", realtyIds)
            args.putBoolean("is_original", isOriginal)
            fragment.arguments = args
            return fragment
        }
    }
}
