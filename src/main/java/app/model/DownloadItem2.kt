package app.model

/**
 * One downloadable variant of a media item; a size of 0 or below means the answer gave none.
 */
data class DownloadItem2(
    val url: String = "",
    val contentType: String = "",
    val size: Long = 0,
    val quality: String = "",
    val resolution: String = ""
)
