/*
 * Binds one service to a ContentCardView: the card shows the service title, and a click anywhere
 * on the card passes the whole model to listener.
 */
package ru.talneren.superdom.shared.service.presentation.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import ru.talneren.superdom.presentation.widget.design_system.content_card.ContentCardView
import ru.talneren.superdom.shared.service.presentation.model.ServiceUiModel

class ServiceItem(private val card: ContentCardView) : RecyclerView.ViewHolder(card) {

    fun bind(model: ServiceUiModel.ServiceModel, listener: (ServiceUiModel.ServiceModel) -> Unit) {
        card.setTitle(model.title)
        card.setOnClickListener { listener(model) }
    }
}
