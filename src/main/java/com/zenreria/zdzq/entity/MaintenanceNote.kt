package com.zenreria.zdzq.entity

import java.util.Date

import org.litepal.crud.LitePalSupport

/**
 * 维护笔记实体类
 */
data class MaintenanceNote(
    var id: Long = 0,                // 记录ID（主键）
    var title: String = "",                    // 笔记标题
    var content: String = "",                  // 笔记内容
    var date: Date = Date(),                   // 笔记日期
    var createTime: Date = Date(),             // 创建时间
    var updateTime: Date = Date()              // 更新时间
) : LitePalSupport()
