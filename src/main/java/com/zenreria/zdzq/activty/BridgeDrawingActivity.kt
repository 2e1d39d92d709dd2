/*
 * Provides a screen for drawing a bridge design, where a tool row picks how the drawing view
 * reacts and three sliders set its span, height and curvature. Each slider's listener maps
 * progress to a value, shows it in a label, pushes it into the drawing view and redraws only while
 * the bridge tool is active. If an id is passed in, the stored design is loaded by moving the
 * sliders, so their listeners carry its values into the view. Saving writes a JPEG of the view
 * under the app's files directory, then creates or updates the database record and closes the
 * screen on success.
 */
package com.zenreria.zdzq.activty

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R
import com.zenreria.zdzq.databinding.ActivityBridgeDrawingBinding
import com.zenreria.zdzq.entity.BridgeDesign
import com.zenreria.zdzq.view.BridgeDrawingView
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.litepal.LitePal

class BridgeDrawingActivity : AppCompatActivity() {
    
    private lateinit var binding: ActivityBridgeDrawingBinding
    
    // 工具选择状态
    private var selectedToolId = R.id.cv_tool_bridge
    
    // 跨度参数范围（单位：米）
    private val minSpan = 100
    private val maxSpan = 10000
    
    // 高度参数范围（单位：米）
    private val minHeight = 0
    /**
     * Height and curvature are mapped linearly from slider progress 0–100 by applyHeight and
     * applyCurvature, and back again by loadDesign.
     */
    private val maxHeight = 50
    
    // 曲率参数范围
    private val minCurvature = 0.0f
    private val maxCurvature = 1.0f
    
    // The design being edited, or null for a new one
    private var editing: BridgeDesign? = null
    
    companion object Launcher {
        /**
         * A bridgeId of 0, the default, opens a blank design; any other id is looked up in
         * loadDesign.
         */
        fun start(context: Context, bridgeId: Long = 0L) {
            val intent = Intent(context, BridgeDrawingActivity::class.java)
            intent.putExtra(BridgeDetailActivity.EXTRA_BRIDGE_ID, bridgeId)
            context.startActivity(intent)
        }
    }
    
    /**
     * setupSeekBars must run before loadDesign: it installs the listeners and applies the
     * defaults, so later progress changes from a stored design reach the labels and the view. If a
     * stored value maps to the default progress, no callback fires, but the default values already
     * applied are the same.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBridgeDrawingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // 初始化界面
        setupUI()
        
        // 设置工具按钮
        setupToolButtons()
        
        // 设置滑块
        setupSeekBars()
        
        // 编辑模式：加载已有设计
        loadDesign(intent.getLongExtra(BridgeDetailActivity.EXTRA_BRIDGE_ID, 0L))
        
        // 设置保存按钮
        setupSaveButton()
    }
    
    private fun setupUI() {
        // 返回按钮
        binding.back.setOnClickListener { finish() }
    }
    
    private fun setupToolButtons() {
        // 桥型绘图
        binding.cvToolBridge.setOnClickListener {
            // Only this tool redraws at once, because the slider handlers skip updateBridge while
            // another tool is selected.
            highlightTool(R.id.cv_tool_bridge)
            binding.drawingView.currentTool = BridgeDrawingView.DrawingTool.BRIDGE
            binding.drawingView.updateBridge()
            Toast.makeText(this, "已选择桥型工具", Toast.LENGTH_SHORT).show()
        }
        
        // 锚点
        binding.cvToolAnchor.setOnClickListener {
            highlightTool(R.id.cv_tool_anchor)
            binding.drawingView.currentTool = BridgeDrawingView.DrawingTool.ANCHOR
            Toast.makeText(this, "已选择锚点工具", Toast.LENGTH_SHORT).show()
        }
        
        // 索线
        binding.cvToolLine.setOnClickListener {
            highlightTool(R.id.cv_tool_line)
            binding.drawingView.currentTool = BridgeDrawingView.DrawingTool.LINE
            Toast.makeText(this, "已选择索线工具", Toast.LENGTH_SHORT).show()
        }
        
        // 测量
        binding.cvToolMeasure.setOnClickListener {
            highlightTool(R.id.cv_tool_measure)
            binding.drawingView.currentTool = BridgeDrawingView.DrawingTool.MEASURE
            Toast.makeText(this, "已选择测量工具", Toast.LENGTH_SHORT).show()
        }
        
        // 默认选中桥型工具
        highlightTool(R.id.cv_tool_bridge)
    }
    
    /**
     * Resets the card recorded in selectedToolId to light blue, then paints the new one white.
     * That field starts as the bridge card, so the first call repaints that card and then whitens
     * it.
     */
    private fun highlightTool(selectedId: Int) {
        // 将之前选中的工具按钮背景色恢复为 light_blue
        when (selectedToolId) {
            R.id.cv_tool_bridge -> binding.cvToolBridge.setCardBackgroundColor(resources.getColor(R.color.light_blue, null))
            R.id.cv_tool_anchor -> binding.cvToolAnchor.setCardBackgroundColor(resources.getColor(R.color.light_blue, null))
            R.id.cv_tool_line -> binding.cvToolLine.setCardBackgroundColor(resources.getColor(R.color.light_blue, null))
            R.id.cv_tool_measure -> binding.cvToolMeasure.setCardBackgroundColor(resources.getColor(R.color.light_blue, null))
        }

        // 设置选中工具为白色背景
        when (selectedId) {
            R.id.cv_tool_bridge -> binding.cvToolBridge.setCardBackgroundColor(resources.getColor(R.color.white, null))
            R.id.cv_tool_anchor -> binding.cvToolAnchor.setCardBackgroundColor(resources.getColor(R.color.white, null))
            R.id.cv_tool_line -> binding.cvToolLine.setCardBackgroundColor(resources.getColor(R.color.white, null))
            R.id.cv_tool_measure -> binding.cvToolMeasure.setCardBackgroundColor(resources.getColor(R.color.white, null))
        }

        // Recording the choice lets the next call know which card to reset.
        selectedToolId = selectedId
    }
    
    private fun setupSeekBars() {
        // 跨度滑块初始化
        binding.sbSpan.max = 100 // 使用百分比刻度
        binding.sbSpan.progress = 0
        applySpan(binding.sbSpan.progress)

        // 监听跨度滑块
        binding.sbSpan.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                applySpan(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

    // 高度滑块初始化 - 使用百分比刻度
    binding.sbHeight.max = 100 // 使用百分比刻度
    // Progress 50 gives 25 m in applyHeight.
    binding.sbHeight.progress = 50 // 设置默认中间位置
    
    // 初始化高度显示
    applyHeight(binding.sbHeight.progress)
    
    binding.sbHeight.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                applyHeight(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        
        // 曲率滑块初始化
        binding.sbCurvature.max = 100
        // The default of 80 gives 0.8 in applyCurvature.
        binding.sbCurvature.progress = 80 // 80%对应默认值0.8
        applyCurvature(binding.sbCurvature.progress)
        
        binding.sbCurvature.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                applyCurvature(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * The span is piecewise. Progress up to 50 is linear, so 25 gives 100 + 25*900/50 = 550 m and
     * 50 gives 1000 m. Above 50 it works out to 1000 * 10^((p-50)/50), so 75 gives about 3162 m
     * and 100 gives 10000 m. Integer division truncates the linear part.
     */
    private fun applySpan(progress: Int) {
        val span = if (progress <= 50) {
            // 0-50%: 100-1000米，线性增长
            minSpan + (progress * (1000 - minSpan) / 50)
        } else {
            // 50-100%: 1000-10000米，指数增长
            val exponentialProgress = (progress - 50) / 50.0
            (1000 + (9000 * (Math.pow(10.0, exponentialProgress) - 1) / 9)).toInt()
        }
        // At 1000 m or more the label shows kilometres to one decimal, so 3162 becomes "3.2km".
        // Below that it shows whole metres, such as "550m".
        val spanText = if (span >= 1000) {
            // 达到1000米显示为千米
            "${String.format("%.1f", span / 1000.0)}km"
        } else {
            // 否则以米为单位显示整数
            "${span}m"
        }
        binding.tvSpanValue.text = spanText
        binding.drawingView.spanValue = span.toFloat()
        // The value is stored in the view either way, but a redraw happens only under the bridge
        // tool. Selecting that tool later triggers the redraw.
        if (binding.drawingView.currentTool == BridgeDrawingView.DrawingTool.BRIDGE) {
            binding.drawingView.updateBridge()
        }
    }

    /**
     * Moves the sliders to a stored design's values, inverting the maps of applySpan, applyHeight
     * and applyCurvature. The listeners then set the labels and the view.
     */
    private fun loadDesign(id: Long) {
        // An id of 0 means a new design. The lookup result is typed nullable, and with null no
        // slider is moved.
        editing = if (id == 0L) null else LitePal.find(BridgeDesign::class.java, id)
        editing?.let {
            // This inverts applySpan. For spans up to 1000 m, 550 m gives (550-100)*50/900 = 25.
            binding.sbSpan.progress = if (it.span <= 1000) {
                Math.round((it.span - minSpan) * 50 / (1000 - minSpan))
            } else {
                // Above 1000 m the progress is 50 + 50*log10(span/1000), so 3162 m gives about 75.
                Math.round(50 + 50 * Math.log10(it.span / 1000.0)).toInt()
            }
            // The height is scaled back onto 0–100, so 12.5 m gives 25.
            binding.sbHeight.progress = Math.round((it.height - minHeight) * 100 / (maxHeight - minHeight))
            binding.sbCurvature.progress = Math.round((it.curvature - minCurvature) * 100 / (maxCurvature - minCurvature))
        }
    }

    private fun applyHeight(progress: Int) {
        // For example, progress 25 gives 12.5 m, and the label truncates that to "12m" while the
        // view receives 12.5.
        val height = minHeight + progress / 100f * (maxHeight - minHeight)
        binding.tvHeightValue.text = "${height.toInt()}m"
        binding.drawingView.heightValue = height
        if (binding.drawingView.currentTool == BridgeDrawingView.DrawingTool.BRIDGE) {
            binding.drawingView.updateBridge()
        }
    }

    private fun applyCurvature(progress: Int) {
    // The curvature is linear, so progress 80 gives 0.8. The label uses one decimal in the default
    // locale.
    val curvature = minCurvature + progress / 100f * (maxCurvature - minCurvature)
    val formatted = String.format("%.1f", curvature)
    binding.tvCurvatureValue.text = formatted
    binding.drawingView.curvatureValue = curvature
    if (binding.drawingView.currentTool == BridgeDrawingView.DrawingTool.BRIDGE) {
        binding.drawingView.updateBridge()
    }
}
    
    private fun setupSaveButton() {
        binding.cvSave.setOnClickListener {
            showSaveDialog()
        }
    }
    
    /**
     * When editing, the dialog's fields are prefilled from the loaded design. Cancel only
     * dismisses, and tapping outside also closes it because it is cancelable.
     */
    private fun showSaveDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_save_bridge, null)
        val nameInput = dialogView.findViewById<EditText>(R.id.et_bridge_name)
        val descriptionInput = dialogView.findViewById<EditText>(R.id.et_bridge_description)
        
        val dialog = Dialog(this)
        dialog.setContentView(dialogView)
        dialog.setCancelable(true)
        editing?.let {
            nameInput.setText(it.name)
            descriptionInput.setText(it.description)
        }
        
        dialogView.findViewById<Button>(R.id.btn_save).setOnClickListener {
            val name = nameInput.text.toString().trim()
            val description = descriptionInput.text.toString().trim()
            
            // The name is trimmed first, so a blank name shows a toast and leaves the dialog open
            // for another try.
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(this, "请输入桥梁名称", Toast.LENGTH_SHORT).show()
            } else {
                saveBridgeDesign(name, description)
                dialog.dismiss()
            }
        }
        
        dialogView.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            dialog.dismiss()
        }
        
        dialog.show()
    }
    
    /**
     * The screenshot is written before the record, and its path is stored in imageUrl. If the
     * image fails, saveScreenshot returns an empty string after its own toast, and the record is
     * still saved with that value.
     */
    private fun saveBridgeDesign(name: String, description: String) {
        try {
            // 保存设计截图
            val screenshotPath = saveScreenshot(binding.drawingView.getBridgeScreenshot())
            
            // 创建设计实体；编辑时更新原记录，保留其 id 和创建时间
            val design = (editing ?: BridgeDesign(createTime = Date())).apply {
                this.name = name
                imageUrl = screenshotPath
                span = binding.drawingView.spanValue
                height = binding.drawingView.heightValue
                curvature = binding.drawingView.curvatureValue
                updateTime = Date()
                this.description = description
            }
            
            // 保存到数据库
            val isSuccess = design.save()
            
            // On success the activity closes. On failure it stays open so the user can retry.
            if (isSuccess) {
                Toast.makeText(this, "桥梁设计已保存", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                Toast.makeText(this, "保存失败，请重试", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // Any exception from the screenshot, the entity or the save ends here, and the screen
            // stays open.
            e.printStackTrace()
            Toast.makeText(this, "保存失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
    
    /**
     * Compresses the bitmap as JPEG at quality 90 into filesDir/bridge_images, creating that
     * directory when it is absent.
     */
    private fun saveScreenshot(bitmap: Bitmap): String {
        try {
            val storageDir = File(filesDir, "bridge_images")
            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }
            
            // The file name is only unique to the second, so two saves within one second write the
            // same file.
            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val fileName = "BRIDGE_$timestamp.jpg"
            val file = File(storageDir, fileName)
            
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                out.flush()
            }
            
            // The returned path is relative to filesDir, not absolute.
            return "bridge_images/$fileName"
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "保存图片失败: ${e.message}", Toast.LENGTH_SHORT).show()
            // The empty string marks a failed write to the caller, which stores it as is.
            return ""
        }
    }
}
