/*
 * Shows language rows in a RecyclerView and tracks which one is selected. arrayAllLanguages holds
 * every row given to addAll, and arrayLanguages the rows shown, which publishResults replaces.
 * Both lists hold the same LanguagesData objects, so setting isSelected through either one is seen
 * by both. A tap marks the tapped row, redraws, then reports to OnSelectedLanguage the row's
 * position in the shown list and its name.
 */
package com.zennelia.runtracker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.zennelia.runtracker.databinding.ItemLanguageOptionBinding
import com.zennelia.runtracker.fragment.MeFragment

/**
 * Language rows with a done mark on the selected one. The filter narrows the rows given to addAll
 * to names containing the query, ignoring case; positions refer to the rows currently shown.
 */
class LanguagesADP(
    private val mContext: Context,
    private val onSelectedLanguage: OnSelectedLanguage
) : RecyclerView.Adapter<LanguagesADP.ViewHolder>(), Filterable {

    /**
     * While false, the filter keeps every row.
     */
    var filterable = false

    private var arrayAllLanguages = ArrayList<MeFragment.LanguagesData>()
    private var arrayLanguages = ArrayList<MeFragment.LanguagesData>()

    /**
     * Replaces all rows. A row named like the one selected before keeps the done mark.
     */
    fun addAll(list: ArrayList<MeFragment.LanguagesData>) {
        // Read before the lists are replaced, so the mark carries over to the new objects. For
        // example, if the old "English" row was marked, the new "English" row is marked too. With
        // nothing selected the name is null and no row matches. Rows that arrive already marked
        // keep their mark.
        val selectedName = arrayAllLanguages.firstOrNull { it.isSelected }?.langName
        for (data in list) {
            if (data.langName == selectedName) data.isSelected = true
        }
        arrayAllLanguages = ArrayList(list)
        arrayLanguages = ArrayList(list)
        notifyDataSetChanged()
    }

    /**
     * Marks the shown row at index as the only selected one.
     */
    fun changeSelection(index: Int, notify: Boolean) {
        // Every row is cleared, hidden ones included, so a row hidden by the filter cannot stay
        // marked.
        for (data in arrayAllLanguages) data.isSelected = false
        // index is a position in the shown list; one outside it throws IndexOutOfBoundsException.
        arrayLanguages[index].isSelected = true
        if (notify) notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemLanguageOptionBinding.inflate(LayoutInflater.from(mContext), parent, false)
        )
    }

    override fun getItemCount(): Int = arrayLanguages.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = arrayLanguages[position]
        holder.binding.txtLanguageTitle.text = data.langName
        holder.binding.imgDone.visibility = if (data.isSelected) View.VISIBLE else View.GONE
        // The captured position is in the shown list. It differs from the full list's index while
        // a filter is active.
        holder.itemView.setOnClickListener {
            changeSelection(position, true)
            onSelectedLanguage.selectedLanguage(position, data.langName)
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint?.toString() ?: ""
                // A null or empty query, or filterable false, keeps every row. Otherwise matching
                // ignores case, so "en" keeps both "English" and "French". The result is always a
                // new list, so the shown list never is arrayAllLanguages itself.
                val found = if (!filterable || query.isEmpty()) ArrayList(arrayAllLanguages)
                else ArrayList(arrayAllLanguages.filter { it.langName.contains(query, true) })
                val results = FilterResults()
                results.values = found
                results.count = found.size
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // Filter calls this on the main thread after performFiltering has run in the
                // background, so the shown list is only swapped here.
                arrayLanguages = results.values as ArrayList<MeFragment.LanguagesData>
                notifyDataSetChanged()
            }
        }
    }

    class ViewHolder(val binding: ItemLanguageOptionBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnSelectedLanguage {
        fun selectedLanguage(pos: Int, strLanguage: String)
    }
}
