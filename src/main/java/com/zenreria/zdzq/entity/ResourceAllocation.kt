package com.zenreria.zdzq.entity

import java.util.Date

import org.litepal.crud.LitePalSupport

/**
 * 资源分配表实体类
 * 用于存储项目资源分配信息（人员数量、设备数量、预算使用比例）
 */
data class ResourceAllocation(
    var id: Long = 0,
    var staffCount: Int = 0,
    var equipmentCount: Int = 0,
    var budgetUsagePercent: Int = 0,
    var createTime: Date = Date(),
    var updateTime: Date = Date(),
    var description: String = ""
) : LitePalSupport() // 继承 LitePal 基类，保证 LitePal 功能正常
