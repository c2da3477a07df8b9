/*
 * Lists videos as cards showing a YouTube thumbnail, the duration, an HTML-decoded title and a
 * click callback. The adapter passes the list size into each ViewHolder when it is created, and
 * bind uses it: a lone video stretches its card to full width and to a fixed height of 184
 * converted to pixels. The thumbnail URL is built from the id cut off the end of video.src.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.common.util.extension.getToPx
import com.renvotix.dom.newbuild_realty_v2.model.Video
import com.renvotix.resources.databinding.ItemVideoBinding
import com.squareup.picasso.Picasso

class VideosAdapter(
    private var list: List<Video>,
    private val clickListener: (Video) -> Unit,
) : RecyclerView.Adapter<VideosAdapter.ViewHolder>() {

    class ViewHolder(
        private val binding: ItemVideoBinding,
        private val listSize: Int,
        private val clickListener: (Video) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(video: Video) {
            with(binding) {
                // Only the single-item case changes layout params; with more videos the layout's
                // own sizes stand.
                if (listSize == 1) {
                    root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    cardView.layoutParams.height = 184.getToPx()
                }
                timeVideo.text = video.durationFormated
                // Video id follows the last '=' of a query link, otherwise the last '/'
                val videoId = if (video.src.contains("=")) {
                    video.src.substring(video.src.lastIndexOf("=") + 1)
                } else {
                    video.src.substring(video.src.lastIndexOf("/") + 1)
                }
                // For example, a src ending in /abc with no '=' yields the id abc and the
                // thumbnail path vi/abc/0.jpg.
                val imageUrl = "http://img.youtube.com/vi/$videoId/0.jpg"
                // FROM_HTML_MODE_LEGACY decodes tags and entities in the title, so &amp; is shown
                // as &.
                binding.titleVideo.text = HtmlCompat.fromHtml(video.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
                Picasso.get().load(imageUrl).into(binding.videoImage)
                root.setOnClickListener { clickListener(video) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = ItemVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            listSize = list.size,
            clickListener = clickListener,
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
