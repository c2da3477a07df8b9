/*
 * Shows a fixed list of phones as RecyclerView rows and reports a tapped row's PhoneData to the
 * callback. Each row shows the number, coloured by the checked flag, plus an optional call-time
 * range, with a bottom gap on every row except the last. The list passed in is only read by index;
 * the adapter never modifies it.
 */
package com.renvotix.common.connectWithUser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.common.R
import com.renvotix.common.connectWithUser.dto.PhoneData
import com.renvotix.common.util.extension.toPx
import com.renvotix.resources.databinding.UserPhoneItemGreenBinding

class UserPhonesAdapter(
    private val phones: List<PhoneData>,
    private val itemClickCallback: (PhoneData) -> Unit
) : RecyclerView.Adapter<UserPhonesAdapter.UserPhonesViewHolder>() {

    /**
     * 16 dp converted to pixels once per adapter and used as the gap below each non-last row.
     */
    private val dp16 = 16.toPx

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserPhonesViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return UserPhonesViewHolder(
            UserPhoneItemGreenBinding.inflate(
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: UserPhonesViewHolder, position: Int) {
        // With 3 phones, only position 2 counts as last and gets no bottom gap.
        holder.bind(phones[position], position == itemCount - 1)
    }

    override fun getItemCount(): Int = phones.size

    inner class UserPhonesViewHolder(
        private val binding: UserPhoneItemGreenBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(phoneData: PhoneData, isLastPosition: Boolean) {
            with(binding) {
                val context = root.context

                // Falls back to the raw number when the formatted one is null or empty.
                phoneView.text = if (phoneData.phoneFormatted.isNullOrEmpty()) phoneData.phone else phoneData.phoneFormatted
                binding.phoneView.setTextColor(ContextCompat.getColor(binding.root.context,if (phoneData.checked) R.color.color_text_price else R.color.color_text_light))

                var info = ""
                // With callFrom "9:00" and callTill "18:00" the text is the call_from string,
                // "9:00", " - ", the call_till string and "18:00". With only callTill set, the
                // text starts with " - ".
                info += when {
                    phoneData.callFrom.isNullOrBlank() -> ""
                    else -> "${context.getString(R.string.call_from)} ${phoneData.callFrom}"
                }
                info += when {
                    phoneData.callTill.isNullOrBlank() -> ""
                    else -> " - ${context.getString(R.string.call_till)} ${phoneData.callTill}"
                }
                // The row is made visible only when at least one time is present. It is hidden
                // otherwise.
                if (info.isNotEmpty()) {
                    callFromTo.apply {
                        text = info
                        visibility = View.VISIBLE
                    }
                } else {
                    // Hidden explicitly because holders are recycled and may still be visible from
                    // an earlier bind.
                    callFromTo.visibility = View.GONE
                }

                // Both branches set padding so a recycled holder never keeps padding from its
                // previous position.
                if (isLastPosition) {
                    phoneItem.setPadding(0, 0, 0, 0)
                } else {
                    phoneItem.setPadding(0, 0, 0, dp16)
                }

                // Replaced on each bind so the click reports the phone currently bound, not one
                // from an earlier use of this holder.
                root.setOnClickListener { itemClickCallback.invoke(phoneData) }
            }
        }
    }
}
