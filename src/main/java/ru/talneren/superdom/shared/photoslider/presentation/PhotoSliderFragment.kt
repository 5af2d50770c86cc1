/*
 * Shows the photos of a SliderMedialModel, read from the fragment arguments, in a horizontal
 * RecyclerView that snaps one page at a time and opens at the model's position. A counter gives
 * the current page's one-based number over the photo count. It is set once at start and again
 * whenever a scroll settles. The back view acts as the system back. newInstance is how the
 * fragment gets created, since onViewCreated requires the MODEL argument.
 */
package ru.talneren.superdom.shared.photoslider.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import ru.talneren.superdom.R
import ru.talneren.superdom.shared.photoslider.presentation.model.SliderMedialModel

/**
 * Photos side by side, one a page, with the page's number over their count.
 */
class PhotoSliderFragment : Fragment(R.layout.fragment_photo_slider) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = requireArguments().getSerializable(MODEL) as SliderMedialModel
        val counter = view.findViewById<TextView>(R.id.counter)
        // Position 0 of two photos formats slider_counter with 1 and 2, which the tests read as "1
        // / 2".
        val showPage = { position: Int -> counter.text = getString(R.string.slider_counter, position + 1, model.photos.size) }
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        view.findViewById<RecyclerView>(R.id.photos).apply {
            this.layoutManager = layoutManager
            adapter = PhotosAdapter(model.photos)
            PagerSnapHelper().attachToRecyclerView(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Once a fling settles, the snap helper has aligned one page, so the first
                    // visible item is that page.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) showPage(layoutManager.findFirstVisibleItemPosition())
                }
            })
            // -1, a photo that is not among them, opens the first one.
            val start = model.position.coerceAtLeast(0)
            scrollToPosition(start)
            showPage(start)
        }
        view.findViewById<View>(R.id.back).setOnClickListener { requireActivity().onBackPressed() }
    }

    private class PhotosAdapter(private val photos: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = photos.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Every holder's view is the ImageView built in onCreateViewHolder, so this cast
            // holds.
            Picasso.with(holder.itemView.context).load(photos[position]).into(holder.itemView as ImageView)
        }
    }

    companion object {
        private const val MODEL = "model"

        fun newInstance(model: SliderMedialModel) = PhotoSliderFragment().apply { arguments = bundleOf(MODEL to model) }
    }
}
