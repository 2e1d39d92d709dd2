/*
 * Shows one stored BridgeDesign, looked up by the id in the launching intent, with its figures
 * formatted into labels and its image loaded from the app's private files. The screen also offers
 * the drawing editor and deletion. onCreate closes at once when the id is missing. loadBridge runs
 * at creation and again on every onRestart, so edits made in BridgeDrawingActivity show up on
 * return. The loaded design field gates both draw and delete: neither acts until a record has been
 * found, and loadBridge closes the screen when the record no longer exists.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R
import com.zenreria.zdzq.databinding.ActivityBridgeDetailBinding
import com.zenreria.zdzq.entity.BridgeDesign
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.litepal.LitePal

class BridgeDetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBridgeDetailBinding
    /**
     * 0 stands for no id; the start helper in the companion object supplies a real one.
     */
    private var bridgeId: Long = 0
    /**
     * Stays null until loadBridge finds the record, and is replaced on each reload.
     */
    private var design: BridgeDesign? = null
    
    companion object {
        const val EXTRA_BRIDGE_ID = "extra_bridge_id"
        
        fun start(context: Context, bridgeId: Long) {
            val intent = Intent(context, BridgeDetailActivity::class.java).apply {
                putExtra(EXTRA_BRIDGE_ID, bridgeId)
            }
            context.startActivity(intent)
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBridgeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        bridgeId = intent.getLongExtra(EXTRA_BRIDGE_ID, 0L)
        // A missing extra yields the 0 default, so the screen closes without a database lookup.
        if (bridgeId == 0L) {
            finish()
            return
        }
        
        bindListeners()
        loadBridge()
    }
    
    override fun onRestart() {
        super.onRestart()
        // Back from drawing, the edited design is shown again.
        loadBridge()
    }
    
    private fun bindListeners() {
        binding.backImage.setOnClickListener { onBackClicked(it) }
        binding.editButton.setOnClickListener { onDrawClicked(it) }
        binding.deleteButton.setOnClickListener { onDeleteClicked(it) }
    }
    
    private fun onBackClicked(view: View) {
        finish()
    }
    
    private fun onDrawClicked(view: View) {
        // Drawing opens only once a design has loaded, with the bridge id so that a save edits it.
        design?.let {
            BridgeDrawingActivity.start(this, bridgeId)
        }
    }
    
    private fun onDeleteClicked(view: View) {
        deleteBridge()
    }
    
    private fun loadBridge() {
        design = LitePal.find(BridgeDesign::class.java, bridgeId)
        design?.let { bridge ->
            binding.bridgeNameText.text = bridge.name
            
            if (bridge.description.isNotEmpty()) {
                binding.descriptionText.text = bridge.description
                binding.descriptionText.visibility = View.VISIBLE
                binding.descriptionLabelText.visibility = View.VISIBLE
            } else {
                binding.descriptionText.visibility = View.GONE
                binding.descriptionLabelText.visibility = View.GONE
            }
            
            // The span is in metres: from 1000 upward it is shown in km with one decimal, so 2500
            // becomes "2.5 km", while 850.7 becomes "850 m" because toInt truncates.
            binding.spanText.text = if (bridge.span >= 1000) {
                String.format("%.1f km", bridge.span / 1000)
            } else {
                "${bridge.span.toInt()} m"
            }
            
            binding.heightText.text = "${bridge.height.toInt()} m"
            binding.curvatureText.text = String.format("%.1f", bridge.curvature)
            
            // Thresholds are checked from largest to smallest with strict comparisons: 6000 gives
            // 特大跨径, 1200 gives 大跨径, and exactly 1000 falls through to 中等跨径.
            val usage = when {
                bridge.span > 5000 -> "特大跨径"
                bridge.span > 1000 -> "大跨径"
                bridge.span > 500 -> "中等跨径"
                else -> "小跨径"
            }
            binding.usageText.text = usage
            
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            binding.createTimeText.text = dateFormat.format(bridge.createTime)
            
            if (bridge.imageUrl.isNotEmpty()) {
                try {
                    // imageUrl is resolved as a file name relative to filesDir, not as a network
                    // address.
                    val imageFile = File(filesDir, bridge.imageUrl)
                    if (imageFile.exists()) {
                        Glide.with(this)
                            .load(imageFile)
                            .placeholder(R.drawable.placeholder_bridge)
                            .error(R.drawable.placeholder_bridge)
                            .into(binding.bridgeImage)
                    } else {
                        // Every failure path sets the placeholder, so an image left from an
                        // earlier load is not shown for a design whose file is gone.
                        binding.bridgeImage.setImageResource(R.drawable.placeholder_bridge)
                        Log.e("BridgeDetailActivity", "图片文件不存在: ${imageFile.absolutePath}")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.bridgeImage.setImageResource(R.drawable.placeholder_bridge)
                    Log.e("BridgeDetailActivity", "加载图片失败: ${e.message}")
                }
            } else {
                binding.bridgeImage.setImageResource(R.drawable.placeholder_bridge)
                Log.e("BridgeDetailActivity", "图片URL为空")
            }
        } ?: run {
            // Reached when the row is missing, for example after a deletion; on onRestart this
            // also closes a screen whose record was removed meanwhile.
            finish()
        }
    }
    
    private fun deleteBridge() {
        // Does nothing until a design has been loaded.
        design?.let {
            // Delete associated image file
            if (it.imageUrl.isNotEmpty()) {
                try {
                    val imageFile = File(filesDir, it.imageUrl)
                    if (imageFile.exists()) {
                        // The result of the file deletion is ignored; the database row is removed
                        // either way.
                        imageFile.delete()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            
            // The row is deleted by the stored bridgeId rather than through the loaded object.
            LitePal.delete(BridgeDesign::class.java, bridgeId)
            finish()
        }
    }
}
