/*
 * Builds the home screen from five RecyclerViews whose adapters are created along with the
 * activity, so their click callbacks can start the detail, editor, wallpaper and video screens.
 * onCreate only wires callbacks, layouts and buttons. The rows are read from LitePal in onResume,
 * which runs after onCreate and again on each return. The resource config list is a fragment
 * placed in fl_resource_config.
 */
package com.zenreria.zdzq.activty

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R
import com.zenreria.zdzq.adapter.BannerAdapter
import com.zenreria.zdzq.adapter.BridgeDesignAdapter
import com.zenreria.zdzq.adapter.CategoryAdapter
import com.zenreria.zdzq.adapter.MaintenanceNoteAdapter
import com.zenreria.zdzq.adapter.MaintenanceTaskAdapter
import com.zenreria.zdzq.entity.BridgeDesign
import com.zenreria.zdzq.entity.Images
import com.zenreria.zdzq.entity.MaintenanceNote
import com.zenreria.zdzq.entity.MaintenanceTask
import com.zenreria.zdzq.fragment.ResourceConfigFragment
import org.litepal.LitePal

/**
 * The home: bridge designs, maintenance tasks and notes, resource configs, wallpapers and the
 * entry to the videos, each wired to the screen it leads to.
 */
class MainActivity : AppCompatActivity() {

    /**
     * The first callback opens the detail for the tapped design's id; the second opens the drawing
     * screen with no design id.
     */
    private val bridgeAdapter = BridgeDesignAdapter(
        { design -> BridgeDetailActivity.start(this, design.id) },
        { BridgeDrawingActivity.start(this) }
    )
    private val taskAdapter = MaintenanceTaskAdapter()
    /**
     * A note tap opens the note editor with extra_note_id; the add button below opens the same
     * editor without it.
     */
    private val noteAdapter = MaintenanceNoteAdapter { note ->
        startActivity(Intent(this, AddMaintenanceNoteActivity::class.java).putExtra("extra_note_id", note.id))
    }
    private val bannerAdapter = BannerAdapter()
    private val categoryAdapter = CategoryAdapter { type -> CategoryWallpaperActivity.start(this, type) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // A status toggle is written to the database first, then the task list is reloaded from
        // it, so the rows show what was stored.
        taskAdapter.statusChangeListener = { task ->
            task.save()
            loadTasks()
        }
        taskAdapter.taskClickListener = { task ->
            startActivity(Intent(this, AddMaintenanceTaskActivity::class.java).putExtra("extra_task_id", task.id))
        }
        bannerAdapter.setOnItemClickListener { image -> WallpaperActivity.start(this, image.id) }

        showList(R.id.rv_bridges, bridgeAdapter, RecyclerView.HORIZONTAL)
        showList(R.id.rv_tasks, taskAdapter, RecyclerView.VERTICAL)
        showList(R.id.rv_notes, noteAdapter, RecyclerView.VERTICAL)
        showList(R.id.rv_banner, bannerAdapter, RecyclerView.HORIZONTAL)
        showList(R.id.rv_categories, categoryAdapter, RecyclerView.HORIZONTAL)

        findViewById<View>(R.id.btn_add_task).setOnClickListener {
            startActivity(Intent(this, AddMaintenanceTaskActivity::class.java))
        }
        findViewById<View>(R.id.btn_add_note).setOnClickListener {
            startActivity(Intent(this, AddMaintenanceNoteActivity::class.java))
        }
        findViewById<View>(R.id.btn_videos).setOnClickListener {
            VideoListActivity.start(this, "全部")
        }
        // Added only on a first start; after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_resource_config, ResourceConfigFragment())
                .commit()
        }
    }

    // Every list reloads here, so what the other screens saved or deleted shows on return.
    override fun onResume() {
        super.onResume()
        bridgeAdapter.setData(LitePal.order("id desc").find(BridgeDesign::class.java))
        loadTasks()
        noteAdapter.setNotes(LitePal.order("id desc").find(MaintenanceNote::class.java))
        val images = LitePal.order("id").find(Images::class.java)
        bannerAdapter.setImages(images)
        // distinctBy keeps the first image of each type in id order, and associateBy keys it by
        // type in that same order. For example, images 1 (a), 2 (b), 3 (a) give the keys a and b,
        // with a mapped to image 1.
        val firstOfType = images.distinctBy { it.type }.associateBy { it.type }
        categoryAdapter.setData(firstOfType.keys.toList(), firstOfType)
    }

    private fun loadTasks() {
        taskAdapter.setTasks(LitePal.order("id desc").find(MaintenanceTask::class.java))
    }

    /**
     * Gives each list a non-reversed linear layout in the given orientation and attaches its
     * adapter.
     */
    private fun showList(id: Int, listAdapter: RecyclerView.Adapter<*>, orientation: Int) {
        findViewById<RecyclerView>(id).apply {
            layoutManager = LinearLayoutManager(context, orientation, false)
            adapter = listAdapter
        }
    }
}
