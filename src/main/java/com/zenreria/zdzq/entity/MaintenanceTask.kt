/*
 * Defines a LitePal-backed maintenance task whose status and priority are plain Int codes taken
 * from the companion constants. A new task defaults to pending status and normal priority, and
 * completedTime stays null until something sets it.
 */
package com.zenreria.zdzq.entity

import java.util.Date

import org.litepal.crud.LitePalSupport

/**
 * 维护任务 实体类
 */
data class MaintenanceTask(
    var id: Long = 0,                          // 记录ID（主键）
    var title: String = "",                    // 任务标题
    var description: String = "",              // 任务描述
    var plannedDate: Date = Date(),            // 计划日期
    var status: Int = STATUS_PENDING,          // 状态：0=未完成，1=已完成，2=逾期
    var priority: Int = PRIORITY_NORMAL,       // 优先级：0=低，1=普通，2=高
    var createTime: Date = Date(),             // 创建时间
    var updateTime: Date = Date(),             // 更新时间
    var completedTime: Date? = null            // 完成时间
) : LitePalSupport() {
    
    /**
     * Saved rows keep these raw numbers, so renumbering a constant changes what existing records
     * mean.
     */
    companion object {
        // 状态常量
        const val STATUS_PENDING = 0
        const val STATUS_COMPLETED = 1
        /**
         * Overdue is only a stored code; nothing in this class derives it from plannedDate.
         */
        const val STATUS_OVERDUE = 2
        
        // 优先级常量
        const val PRIORITY_LOW = 0
        const val PRIORITY_NORMAL = 1
        const val PRIORITY_HIGH = 2
    }
}
