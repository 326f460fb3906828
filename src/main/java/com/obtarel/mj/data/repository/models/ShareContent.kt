package com.obtarel.mj.data.repository.models

/**
 * The text and URL that sharing a series posts.
 */
data class ShareContent(val text: String, val url: String)
