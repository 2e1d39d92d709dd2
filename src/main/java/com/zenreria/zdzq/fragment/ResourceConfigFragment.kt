/*
 * Shows the stored resource configs in a list and opens AddResourceConfigActivity to add or edit
 * one. The rows are read from LitePal in onResume, not in onCreateView, so they are refreshed
 * whenever the fragment comes back to the foreground.
 */
package com.zenreria.zdzq.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenreria.zdzq.activty.AddResourceConfigActivity
import com.zenreria.zdzq.adapter.ResourceConfigAdapter
import com.zenreria.zdzq.databinding.FragmentResourceConfigBinding
import com.zenreria.zdzq.entity.ResourceAllocation
import org.litepal.LitePal

/**
 * Lists the resource configs; the add button opens a new one, a tap opens that one for editing.
 */
class ResourceConfigFragment : Fragment() {

    private lateinit var binding: FragmentResourceConfigBinding
    /**
     * Created once with the fragment and starting empty; onResume fills it, and a new view simply
     * reattaches the same adapter.
     */
    private val adapter = ResourceConfigAdapter(emptyList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentResourceConfigBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // A tapped row passes its id under EXTRA_CONFIG_ID; the add button starts the same screen
        // with no id.
        adapter.setListener { config ->
            startActivity(
                Intent(requireContext(), AddResourceConfigActivity::class.java)
                    .putExtra(AddResourceConfigActivity.EXTRA_CONFIG_ID, config.id)
            )
        }
        binding.addButton.setOnClickListener {
            startActivity(Intent(requireContext(), AddResourceConfigActivity::class.java))
        }
        return binding.root
    }

    // Reloads on every return, so what the edit screen saved shows at once.
    override fun onResume() {
        super.onResume()
        val configs = LitePal.order("id desc").find(ResourceAllocation::class.java)
        adapter.setConfigs(configs)
        // With no configs the empty view replaces the list; otherwise the list shows and the empty
        // view is removed from the layout.
        binding.emptyView.visibility = if (configs.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (configs.isEmpty()) View.GONE else View.VISIBLE
    }
}
