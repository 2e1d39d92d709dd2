/*
 * Shows maintenance notes as rows with the day of the month and the title, and passes a tapped
 * note to the onItemClick callback. setNotes replaces the whole internal list and redraws every
 * row. onBindViewHolder then reads rows by position from that list.
 */
package com.zenreria.zdzq.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R
import com.zenreria.zdzq.entity.MaintenanceNote

import java.text.SimpleDateFormat
import java.util.Locale

// 维保笔记适配器
class MaintenanceNoteAdapter(
    private val onItemClick: (MaintenanceNote) -> Unit
) : RecyclerView.Adapter<MaintenanceNoteAdapter.NoteViewHolder>() {

    private val notes = mutableListOf<MaintenanceNote>()
    /**
     * Pattern "d" prints only the day of the month with no leading zero, so the fifth shows as 5
     * and month and year are dropped. One formatter is shared by every holder.
     */
    private val dateFormat = SimpleDateFormat("d", Locale.getDefault())

    inner class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvDate: TextView = itemView.findViewById(R.id.tv_date)
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        
        fun bind(note: MaintenanceNote) {
            tvDate.text = dateFormat.format(note.date)
            tvTitle.text = note.title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_maintenance_note, parent, false)
        return NoteViewHolder(view)
    }

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        val note = notes[position]
        holder.bind(note)
        // The listener captures the note bound at this position. A recycled row gets a new
        // listener on each bind, so taps always report the note it currently shows.
        holder.itemView.setOnClickListener { onItemClick(note) }
    }

    override fun getItemCount(): Int = notes.size

    /**
     * Copies the entries into the adapter's own list, so later adds or removes on the caller's
     * list do not change the rows until setNotes is called again.
     */
    fun setNotes(newNotes: List<MaintenanceNote>) {
        notes.clear()
        notes.addAll(newNotes)
        notifyDataSetChanged()
    }
}
