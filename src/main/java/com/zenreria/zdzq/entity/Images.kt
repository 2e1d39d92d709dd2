/*
 * Holds an image record's id, url and type as a LitePal model.
 */
package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

data class Images(
    val id: Long,
    val url: String,
    val type: String
) : LitePalSupport()
