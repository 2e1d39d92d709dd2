/*
 * Lets the user create or edit one ResourceAllocation record stored with LitePal. onCreate wires
 * the save button and, when the intent carries an id, fills the fields from that record.
 * saveConfig reads the same extra again, loads or creates the record, copies in the parsed inputs,
 * saves it and closes the screen with RESULT_OK. Both paths treat -1 as meaning no id was passed.
 */
package com.zenreria.zdzq.activty

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zenreria.zdzq.databinding.ActivityAddResourceConfigBinding
import com.zenreria.zdzq.entity.ResourceAllocation
import java.util.Date
import org.litepal.LitePal

class AddResourceConfigActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAddResourceConfigBinding
    
    companion object {
        const val EXTRA_CONFIG_ID = "extra_config_id"
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddResourceConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        
        binding.saveButton.setOnClickListener {
            saveConfig()
        }
        
        // 加载已有配置（编辑模式）
        val configId = intent.getLongExtra(EXTRA_CONFIG_ID, -1L)
        // Any id other than the -1 default switches the form into edit mode.
        if (configId != -1L) {
            populateFields(configId)
        }
    }
    
    private fun populateFields(id: Long) {
        val config = LitePal.find(ResourceAllocation::class.java, id)
        // If no row matches the id, the fields stay blank and the title stays unchanged; saving
        // then inserts a new record and leaves its createTime unset, because the id extra is not
        // -1.
        config?.let {
            binding.apply {
                staffCountInput.setText(it.staffCount.toString())
                equipmentCountInput.setText(it.equipmentCount.toString())
                budgetUsageInput.setText(it.budgetUsagePercent.toString())
                descriptionInput.setText(it.description)
                supportActionBar?.title = "编辑资源配置"
            }
        }
    }
    
    private fun saveConfig() {
        val staffCount = binding.staffCountInput.text.toString().trim()
        val equipmentCount = binding.equipmentCountInput.text.toString().trim()
        val budgetUsage = binding.budgetUsageInput.text.toString().trim()
        val description = binding.descriptionInput.text.toString().trim()
        
        // Only the three numeric fields are required; the description may be blank.
        if (staffCount.isEmpty() || equipmentCount.isEmpty() || budgetUsage.isEmpty()) {
            Toast.makeText(this, "请填写完整信息", Toast.LENGTH_SHORT).show()
            return
        }
        
        val configId = intent.getLongExtra(EXTRA_CONFIG_ID, -1L)
        val config = if (configId != -1L) {
            LitePal.find(ResourceAllocation::class.java, configId) ?: ResourceAllocation()
        } else {
            ResourceAllocation()
        }
        
        config.apply {
            // Text that is not a valid Int, such as "12a" or a value beyond the Int range, is
            // stored as 0 instead of being rejected.
            this.staffCount = staffCount.toIntOrNull() ?: 0
            this.equipmentCount = equipmentCount.toIntOrNull() ?: 0
            this.budgetUsagePercent = budgetUsage.toIntOrNull() ?: 0
            this.description = description
            this.updateTime = Date()
            // createTime is set only for a new record, so editing keeps the original creation
            // time.
            if (configId == -1L) {
                this.createTime = Date()
            }
        }
        
        if (config.save()) {
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
            // The OK result is set only after a successful save; leaving by back navigation keeps
            // the default result.
            setResult(RESULT_OK)
            finish()
        } else {
            Toast.makeText(this, "保存失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
