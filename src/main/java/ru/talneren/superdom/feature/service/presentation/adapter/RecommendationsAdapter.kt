/*
 * Feeds paged service items into a RecyclerView as three row kinds: headers, single service cards
 * and sliders of services. Each item's sealed subtype selects a view type. That view type picks
 * the holder to create, and binding casts the holder back to match. Taps on service cards go to
 * the listener callback, and category taps from sliders go to categoryListener. The view type
 * constants are public because the marketplace item decorator reads them to space the rows.
 */
package ru.talneren.superdom.feature.service.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ru.talneren.superdom.databinding.ItemHeaderServiceBinding
import ru.talneren.superdom.databinding.ServiceBlockSliderItemBinding
import ru.talneren.superdom.presentation.widget.design_system.content_card.ContentCardView
import ru.talneren.superdom.shared.service.presentation.adapter.viewholder.HeaderServiceItem
import ru.talneren.superdom.shared.service.presentation.adapter.viewholder.ServiceBlockSliderItem
import ru.talneren.superdom.shared.service.presentation.adapter.viewholder.ServiceItem
import ru.talneren.superdom.shared.service.presentation.model.ServiceUiModel

class RecommendationsAdapter(
    private val listener: (ServiceUiModel.ServiceModel) -> Unit,
    private val categoryListener: (categoryID: String) -> Unit,
) : PagingDataAdapter<ServiceUiModel, RecyclerView.ViewHolder>(diff) {

    /**
     * getItem returns null for a paging placeholder, so the else branch gives such rows the plain
     * card type.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ServiceUiModel.ServiceHeader -> HEADER_ITEM
        is ServiceUiModel.ServiceModel -> CATEGORY_ITEM
        is ServiceUiModel.ServiceSliderModel -> CATEGORY_SLIDER_ITEM
        else -> CATEGORY_ITEM
    }

    /**
     * The card holder gets a ContentCardView built in code, not inflated against the parent, so it
     * carries no layout params taken from the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_ITEM -> HeaderServiceItem(
                ItemHeaderServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            CATEGORY_ITEM -> ServiceItem(ContentCardView(parent.context))
            CATEGORY_SLIDER_ITEM -> ServiceBlockSliderItem(ServiceBlockSliderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> ServiceItem(ContentCardView(parent.context))
        }
    }

    /**
     * The casts below hold only while each subtype here maps in getItemViewType to the holder made
     * for it. A null placeholder item leaves the holder unbound, showing whatever it last held.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            when (it) {
                is ServiceUiModel.ServiceModel -> {
                    (viewHolder as ServiceItem).bind(it){model ->
                        listener(model)
                    }
                }
                is ServiceUiModel.ServiceHeader -> {
                    (viewHolder as HeaderServiceItem).bind(it.title)
                }
                is ServiceUiModel.ServiceSliderModel -> {
                    (viewHolder as ServiceBlockSliderItem).bind(it,
                        { model -> listener(model) },
                        {model -> categoryListener(model)  }
                    )
                }
                else -> { /* ничего не делаем*/ }
            }
        }
    }

    companion object {
        const val HEADER_ITEM = 0
        const val CATEGORY_ITEM = 1
        const val CATEGORY_SLIDER_ITEM = 2
        /**
         * Identity uses full equality. Any changed field therefore makes DiffUtil treat the row as
         * removed and reinserted rather than updated in place.
         */
        private val diff = object : DiffUtil.ItemCallback<ServiceUiModel>() {
            override fun areItemsTheSame(oldItem: ServiceUiModel, newItem: ServiceUiModel): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ServiceUiModel,
                newItem: ServiceUiModel,
            ): Boolean {
                // Only service models carry an id; other items are compared as a whole
                if (oldItem !is ServiceUiModel.ServiceModel || newItem !is ServiceUiModel.ServiceModel) {
                    return oldItem == newItem
                }
                // Reached only for pairs already equal by areItemsTheSame, so matching ids decide
                // the result.
                return oldItem.id == newItem.id
            }
        }
    }
}
