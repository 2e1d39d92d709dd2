/*
 * Video is a LitePal-stored, Serializable media record; the two-argument constructor sets only
 * title and resource URL.
 */
package com.zenreria.zdzq.entity

import java.io.Serializable

import org.litepal.crud.LitePalSupport

class Video(val id: Long, val title: String, val image: String, val resUrl: String, val time: String, val type: String) :
    LitePalSupport(), Serializable {
    constructor(title: String, resUrl: String) : this(0, title, "", resUrl, "", "")

    companion object
}
