/*
 * A FastAdapter item for one appeal preview: FastAdapter inflates item_appeal_preview and gets a
 * ViewHolder that looks up the three text views once, and bindView fills them from the model each
 * time the row is bound.
 */
package ru.talneren.superdom.construction.feedback.presentation.adapter.viewholder

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import ru.talneren.superdom.R
import ru.talneren.superdom.construction.feedback.domain.model.AppealPreviewModel

class AppealPreviewViewHolder(
    val data: AppealPreviewModel
) : AbstractItem<AppealPreviewViewHolder.ViewHolder>() {

    /**
     * The layout id doubles as the item type, so preview rows recycle only into preview rows.
     */
    override val type = R.layout.item_appeal_preview

    override val layoutRes = R.layout.item_appeal_preview

    override fun getViewHolder(v: View) = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.theme.text = data.themeTitle
        holder.date.text = data.date
        holder.status.text = data.statusTitle
        // statusColor must be a form Color.parseColor accepts, such as #FF9800; anything else
        // throws IllegalArgumentException here.
        holder.status.setTextColor(Color.parseColor(data.statusColor))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val theme: TextView = view.findViewById(R.id.theme)
        val date: TextView = view.findViewById(R.id.date)
        val status: TextView = view.findViewById(R.id.status)
    }
}
