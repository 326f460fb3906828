package com.obtarel.mj.data.api.manga

import java.util.Date
import kotlinx.serialization.Serializable

/**
 * No property has a default, so the generated serializer requires each non-null key to be present
 * when decoding.
 */
@Serializable
data class GetEpisodeByEpisodeIdResult(
    val gridImageUrl: String,
    val expiredDate: Long,
    val updatedDate: Long,
    val endrolls: List<Endroll>?
) {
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

                // Reached only when both bounds allow it. A bound of -1 means no limit on that
                // side. Dates are in seconds, so now is cut from milliseconds: 1_700_000_000_500
                // ms becomes 1_700_000_000. Both ends are inclusive: a banner shows when
                // appearDate or expiredDate equals that second.
                return true
            }
        }
    }
}
