/*
 * Describes, as kotlinx.serialization data classes, the decoded response for one episode: its
 * dates, page data, rental states, end-roll banners, links to neighbouring episodes and the parent
 * manga. Decoding fills the whole tree at once, and the only behaviour is the two canDisplay
 * checks, which filter banners against a Date supplied by the caller. There are two separate
 * Endroll types: the episode-level one stores linkButtonColor as a plain String, while the one
 * under Manga uses a LinkButtonColor object, so code reading banners must pick the matching type.
 */
package com.obtarel.mj.data.api.manga

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names double as JSON keys because no SerialName is set at this level. Nullable
 * properties have no default value, so under the library's default settings each key must still
 * appear in the input, even if its value is null. A missing non-null key such as manga makes
 * decoding fail.
 */
@Serializable
data class GetEpisodeByEpisodeIdResult(
    val episodeId: Long,
    val downloadableDate: Long,
    val gridImageUrl: String,
    val appearedDate: Long,
    val expiredDate: Long,
    val publishedDate: Long,
    val updatedDate: Long,
    val mask: Int,
    val numberOfPages: Int,
    val pageStartForLandscape: String,
    val movieRentalStatus: MovieRentalStatus?,
    val freeRentalStatus: FreeRentalStatus?,
    val coinRentalStatus: CoinRentalStatus?,
    val volume: Float,
    val displayVolume: String?,
    val isLatestEpisode: Boolean?,
    val imageUpdatedDate: Long?,
    val isRead: Boolean,
    val previewImageUrl: String?,
    val fileNamesJsonUrl: String?,
    val baseUrl: String,
    val endrolls: List<Endroll>?,
    val nextEpisode: EpisodeHead?,
    val prevEpisode: EpisodeHead?,
    val manga: Manga,
) {

    /**
     * The start date is always present, but the expiry and end dates are nullable, so callers must
     * handle a rental with an open end.
     */
    @Serializable
    data class MovieRentalStatus(
        val movieRentalExpiredDate: Long?,
        val movieRentalStartedDate: Long,
        val movieRentalEndedDate: Long?
    )

    /**
     * Same shape as MovieRentalStatus with free-rental keys; EpisodeHead reuses this type.
     */
    @Serializable
    public data class FreeRentalStatus(
        public val freeRentalExpiredDate: Long?,
        public val freeRentalStartedDate: Long,
        public val freeRentalEndedDate: Long?,
    )

    /**
     * Adds the coin price and a nullable purchase date to the usual start, expiry and end dates.
     */
    @Serializable
    data class CoinRentalStatus(
        val coinPrice: Int,
        val purchasedDate: Long?,
        val coinRentalExpiredDate: Long?,
        val coinRentalStartedDate: Long,
        val coinRentalEndedDate: Long?
    )

    /**
     * Episode-level banner, where linkButtonColor arrives as a raw String, unlike Manga.Endroll.
     */
    @Serializable
    data class Endroll(
        val position: Int,
        val type: String,
        val imageUrl: String,
        val label: String,
        val action: String,
        val param: Param,
        val linkButtonColor: String,
        val appearDate: Long,
        val expiredDate: Long
    ) {
        // Dates are in epoch seconds; -1 means no limit on that side.
        fun canDisplay(now: Date): Boolean {
            // now.time is in milliseconds, so dividing by 1000 truncates to whole seconds: for
            // now.time 1_500_999 the value is 1500, and an appearDate of 1500 counts as already
            // started.
            val canDisplayFromStart = appearDate == -1L || appearDate <= now.time / 1000L
            // The upper bound is inclusive as well: with an expiredDate of 1500 the banner still
            // shows at 1500 s and is hidden from 1501 s.
            val canDisplayUntilEnd = expiredDate == -1L || now.time / 1000L <= expiredDate
            // Both sides must pass, and when appearDate and expiredDate are both -1 the result is
            // always true.
            return canDisplayFromStart && canDisplayUntilEnd
        }

        /**
         * Keys are snake_case in JSON and are mapped by SerialName. Every field is nullable, so
         * readers must check the field they need before using it.
         */
        @Serializable
        data class Param(
            @SerialName("manga_id")
            val mangaId: Long?,
            @SerialName("comic_id")
            val comicId: Long?,
            @SerialName("category_id")
            val categoryId: Long?,
            @SerialName("feature_id")
            val featureId: Long?,
            val url: String?,
            @SerialName("open_browser")
            val openBrowser: Int?,
            @SerialName("content_id")
            val contentId: Long?
        )
    }

    /**
     * A trimmed view of a neighbouring episode, used for nextEpisode and prevEpisode. Unlike the
     * parent class, previewImageUrl is non-null here.
     */
    @Serializable
    data class EpisodeHead(
        val episodeId: Long,
        val volume: Float,
        val displayVolume: String?,
        val downloadableDate: Long,
        val publishedDate: Long,
        val appearedDate: Long,
        val expiredDate: Long,
        val numberOfPages: Int,
        val previewImageUrl: String,
        val gridImageUrl: String,
        val freeRentalStatus: FreeRentalStatus?,
        val coinRentalStatus: CoinRentalStatus?,
        val movieRentalStatus: MovieRentalStatus?
    )

    /**
     * 漫画関連
     * @property id コミック作品ID
     * @property title コミック作品名
     * @property authors 作者名
     * @property searchKeyword 検索キーワード
     * @property serialType シリアルタイプ
     * @property endrolls 作品エンドロール
     * @property gridRibbon リボン
     * @property gridImageUrl グリッド画像URL
     * @property description 作品詳細文
     * @property coverUrl カバー画像URL
     * @property thumbnailUrl サムネイル
     * @property endReadingAd 末尾広告
     * @property seriesExpiredDate シリーズ全体の公開終了日
     *  @property preReadEpisodeId 先行で公開しているエピソード
     */
    @Serializable
    data class Manga(
        val id: Long,
        val updatedDate: Long,
        val title: String,
        val authors: List<Author>,
        val searchKeyword: String,
        val serialType: Int,
        val endrolls: List<Endroll>?,
        val gridRibbon: Int?,
        val description: String?,
        val coverUrl: String?,
        val thumbnailUrl: String,
        val endReadingAd: Boolean,
        val seriesExpiredDate: Long?,
        val gridImageUrl: String,
        val preReadEpisodeId: Long?
    ) {
        /**
         * エンドロール
         * @property position 掲載順序
         * @property type バナータイプ
         * @property imageUrl 画像URL
         * @property label 表示名
         * @property action アクション
         * @property param パラメータ
         * @property linkButtonColor リンクボタン色情報
         * @property appearDate 掲載開始日
         * @property expiredDate 掲載終了日
         */
        @Serializable
        data class Endroll(
            val position: Int,
            val type: String,
            val imageUrl: String,
            val label: String,
            val action: String,
            val param: Param,
            val linkButtonColor: LinkButtonColor,
            val appearDate: Long,
            val expiredDate: Long
        ) {

            /**
             * エンドロールバナーの表示が可能か
             * @return boolean  表示可能/不可能
             */
            fun canDisplay(now: Date): Boolean {

                //掲載開始日のチェック
                if (this.appearDate != -1L && this.appearDate > now.time / 1000) return false
                //掲載終了日のチェック
                if (this.expiredDate != -1L && now.time / 1000 > this.expiredDate) return false

                // Reached only when neither bound excludes now, which gives the same inclusive
                // result as the episode-level canDisplay.
                return true
            }

            /**
             * Has the same keys as the episode-level Param but is a distinct type, so values
             * cannot be passed between the two without copying.
             */
            @Serializable
            data class Param(
                @SerialName("manga_id") val mangaId: Long?,
                @SerialName("comic_id") val comicId: Long?,
                @SerialName("category_id") val categoryId: Long?,
                @SerialName("feature_id") val featureId: Long?,
                @SerialName("url") val url: String?,
                @SerialName("open_browser") val openBrowser: Int?,
                @SerialName("content_id") val contentId: Long?,
            )

            /**
             * The colour arrives as a JSON object whose channels, keyed green, blue and red, are
             * decoded as plain Ints.
             */
            @Serializable
            data class LinkButtonColor(
                val green: Int,
                val blue: Int,
                val red: Int
            )
        } // END Endroll
    } // END Manga
}
