package com.sydenex.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/** One row of a multi-type list: its view type, the value it shows and, for repeated rows, its index. */
class AdapterBean<T> @JvmOverloads constructor(
    @JvmField var type: Int,
    @JvmField var value: T? = null,
    @JvmField var index: Int = 0
) : MultiItemEntity {

    constructor(value: T?) : this(0, value)

    override val itemType: Int
        get() = type
}
