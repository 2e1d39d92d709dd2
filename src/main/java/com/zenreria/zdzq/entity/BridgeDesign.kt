package com.zenreria.zdzq.entity

import java.util.Date

import org.litepal.crud.LitePalSupport

/**
 * 桥梁设计 实体类
 */
data class BridgeDesign(
    var id: Long = 0,                // 记录ID（主键）
    var name: String = "",           // 设计名称
    var imageUrl: String = "",       // 桥梁图片URL
    var span: Float = 100f,          // 跨度
    var height: Float = 25f,         // 高度
    var curvature: Float = 0.8f,     // 拱线系数
    var createTime: Date = Date(),   // 创建时间
    var updateTime: Date = Date(),   // 更新时间
    var description: String = ""     // 设计描述
) : LitePalSupport()
