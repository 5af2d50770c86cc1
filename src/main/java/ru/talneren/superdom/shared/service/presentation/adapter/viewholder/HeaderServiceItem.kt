/*
 * Holds a header row's binding and puts the given title into its title text.
 */
package ru.talneren.superdom.shared.service.presentation.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import ru.talneren.superdom.databinding.ItemHeaderServiceBinding

class HeaderServiceItem(private val binding: ItemHeaderServiceBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String) {
        binding.title.text = title
    }
}
