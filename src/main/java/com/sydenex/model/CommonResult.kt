package com.sydenex.model

/**
 * A page of a list endpoint: `list` holds the items; `total`, `totalPage` and `page` are the number
 * of pages, `current` the page returned, `status` 1 on the first page.
 */
open class CommonResult<T> {
    var list: List<T>? = null
    var total = 0
    var totalPage = 0
    var current = 0
    var page = 0
    var status = 0
}
