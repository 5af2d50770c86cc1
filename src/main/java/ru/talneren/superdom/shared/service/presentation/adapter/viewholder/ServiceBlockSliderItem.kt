/*
 * Binds a category slider row. The title shows the category's name and passes its id to
 * categoryListener on click. A horizontal list below shows the category's services as
 * ContentCardView cards bound by ServiceItem.
 */
package ru.talneren.superdom.shared.service.presentation.adapter.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.talneren.superdom.databinding.ServiceBlockSliderItemBinding
import ru.talneren.superdom.presentation.widget.design_system.content_card.ContentCardView
import ru.talneren.superdom.shared.service.presentation.model.ServiceUiModel

class ServiceBlockSliderItem(private val binding: ServiceBlockSliderItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        model: ServiceUiModel.ServiceSliderModel,
        listener: (ServiceUiModel.ServiceModel) -> Unit,
        categoryListener: (String) -> Unit,
    ) {
        binding.title.text = model.title
        binding.title.setOnClickListener { categoryListener(model.categoryId) }
        // The layout manager and adapter are replaced on every bind, so a recycled holder shows
        // the new model's services rather than the previous model's.
        binding.services.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.services.adapter = object : RecyclerView.Adapter<ServiceItem>() {
            override fun getItemCount() = model.services.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ServiceItem(ContentCardView(parent.context))

            // Service clicks go to listener, never to categoryListener.
            override fun onBindViewHolder(holder: ServiceItem, position: Int) = holder.bind(model.services[position], listener)
        }
    }
}
