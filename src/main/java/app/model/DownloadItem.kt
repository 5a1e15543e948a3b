package app.model

/**
 * One media item of a post as the media service answers it; mediaType is "video" or "animated_gif".
 */
data class DownloadItem(
    val thumbnail: String = "",
    val mediaType: String = "",
    val fullText: String = "",
    val profileImage: String = "",
    val name: String = "",
    val variants: List<DownloadItem2> = emptyList()
)
