/*
 * Shows a mixed home list of section headers, remix videos, tutorial cards and toggle settings in
 * one RecyclerView. getItemViewType turns each Item subclass into a code, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder casts the item by holder type. Taps and switch
 * changes go back to the lambdas each item carries. Assigning items does not notify the adapter,
 * so callers must do that.
 */
package app.home.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.home.adapter.HomeAdapter.Item.*
import app.remix.model.Remix
import app.remix.ui.RemixViewHolder

class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each subclass holds its own resource ids and callbacks.
     */
    sealed class Item {
        data class Header(
                @StringRes val titleRes: Int
        ) : Item()

        data class Video(
                val remix: Remix,
                val onClick: () -> Unit
        ) : Item()

        data class Tutorial(
                @StringRes val titleRes: Int,
                @StringRes val descriptionRes: Int,
                @DrawableRes val imageRes: Int,
                val onClick: () -> Unit
        ) : Item()

        data class Setting(
                @StringRes val titleRes: Int,
                val checkEnabled: () -> Boolean,
                val onClick: (Boolean) -> Unit
        ) : Item()
    }

    var items: List<Item> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Codes 0 to 3 must match getItemViewType; any other code throws.
        return when (viewType) {
            0 -> HeaderViewHolder.create(parent)
            1 -> SettingViewHolder.create(parent)
            2 -> RemixViewHolder.create(parent)
            3 -> ItemViewHolder.create(parent)
            else -> throw RuntimeException("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The casts below depend on getItemViewType pairing each holder type with its item
        // subclass; a mismatch throws ClassCastException.
        if (holder is RemixViewHolder) {
            item as Video
            holder.bind(item.remix)
            holder.itemView.setOnClickListener(VideoClickListener(item))
        } else if (holder is ItemViewHolder) {
            item as Tutorial
            with(holder.itemView) {
                findViewById<TextView>(R.id.title).text = context.getString(item.titleRes)
                findViewById<TextView>(R.id.description).text = context.getString(item.descriptionRes)
                findViewById<ImageView>(R.id.image).setImageResource(item.imageRes)
                setOnClickListener(ActionClickListener(item))
            }
        } else if (holder is SettingViewHolder) {
            item as Setting
            with(holder.itemView) {
                // Detach the listener so restoring the checked state does not trigger onClick
                findViewById<Switch>(R.id.switchView).setOnCheckedChangeListener(null)
                // checkEnabled is read on every bind, so a recycled row shows the current state
                // and not the state from its previous item.
                findViewById<Switch>(R.id.switchView).isChecked = item.checkEnabled()
                findViewById<Switch>(R.id.switchView).setOnCheckedChangeListener(SettingSwitchListener(item))
                // The title resource goes into the description view.
                item.titleRes.let(findViewById<TextView>(R.id.description)::setText)
            }
        } else if (holder is HeaderViewHolder) {
            item as Header
            holder.itemView.findViewById<TextView>(R.id.header).setText(item.titleRes)
        }
    }

    override fun getItemCount() = items.size

    // View types must match the ones handled in onCreateViewHolder
    override fun getItemViewType(position: Int): Int =
            when (items[position]) {
                is Header -> 0
                is Setting -> 1
                is Video -> 2
                is Tutorial -> 3
            }

}
