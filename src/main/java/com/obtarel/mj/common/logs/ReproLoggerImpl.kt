/*
 * Forwards the app's analytics calls to the Repro SDK. initialize attaches a user ID and string
 * profile attributes, setFavSize records a count attribute, and each track method sends one fixed
 * event. Most track methods first write a verbose Timber line naming the method, then call
 * Repro.track with a constant Japanese event name. A few instead use Repro's standard event calls
 * (wishlist, purchase, search, view content) with empty property objects. The class keeps no state
 * of its own and only relays to the process-wide Repro object.
 */
package com.obtarel.mj.common.logs

import io.repro.android.Repro
import io.repro.android.tracking.AddToWishlistProperties
import io.repro.android.tracking.PurchaseProperties
import io.repro.android.tracking.SearchProperties
import io.repro.android.tracking.ViewContentProperties
import timber.log.Timber

class ReproLoggerImpl : ReproLogger {
    override fun initialize(
        uid: String,
        isLoggedIn: Boolean,
        variantGroup0: String,
        variantGroup1: String,
        variantGroup2: String
    ) {
        // The user ID is set first, then four string profile attributes. The login flag is stored
        // as one of two fixed strings rather than a Boolean, and the three variant group values
        // are passed through unchanged.
        Repro.setUserID(uid)
        Repro.setStringUserProfile("ログインの有無", if (isLoggedIn) "有り" else "無し")
        Repro.setStringUserProfile("variant_group0", variantGroup0)
        Repro.setStringUserProfile("variant_group1", variantGroup1)
        Repro.setStringUserProfile("variant_group2", variantGroup2)
    }

    override fun setFavSize(favSize: Int) {
        // This is recorded as an integer user profile attribute, not as an event, so no Timber
        // line is written here.
        Repro.setIntUserProfile("お気に入り_登録作品数", favSize)
    }

    override fun trackAccountRegisterDisplay() {
        Timber.v("Repro: trackAccountRegisterDisplay")
        Repro.track("【会員登録】表示")
    }

    override fun trackAccountRegisterTap() {
        Timber.v("Repro: trackAccountRegisterTap")
        Repro.track("【マイメニュー】タップ_会員登録")
    }

    override fun trackAddToWishlist() {
        Timber.v("Repro: trackAddToWishlist")
        // Sends the standard wishlist event with default properties, so no item details are
        // attached.
        Repro.trackAddToWishlist(AddToWishlistProperties())
    }

    override fun trackCoinPurchasePageDisplay() {
        Timber.v("Repro: trackCoinPurchasePageDisplay")
        Repro.track("【コイン】表示")
    }

    override fun trackEpisodeListDisplay() {
        Timber.v("Repro: trackEpisodeListDisplay")
        Repro.track("【話リスト】表示")
    }

    override fun trackEpisodeListItemTap() {
        Timber.v("Repro: trackEpisodeListItemTap")
        Repro.track("【話リスト】タップ_エピソード")
    }

    override fun trackFavoriteItemTap() {
        Timber.v("Repro: trackFavoriteGridTap")
        Repro.track("【お気に入り】タップ_グリッド")
    }

    override fun trackFavoriteTabDisplay() {
        Timber.v("Repro: trackFavoriteTabDisplay")
        Repro.track("【お気に入り】表示")
    }

    override fun trackFeatureOrUpdatedDisplay() {
        Timber.v("Repro: trackFeatureOrUpdatedDisplay")
        Repro.track("【おすすめor更新】表示")
    }

    override fun trackFeaturedDisplay() {
        Timber.v("Repro: trackFeaturedDisplay")
        Repro.track("【おすすめ】表示")
    }

    override fun trackFeaturedGridTap() {
        Timber.v("Repro: trackFeaturedGridTap")
        Repro.track("【おすすめ】タップ_グリッド")
    }

    override fun trackHistoryItemTap() {
        Timber.v("Repro: trackHistoryItemTap")
        Repro.track("【閲覧履歴】タップ_グリッド")
    }

    override fun trackHistoryTabDisplay() {
        Timber.v("Repro: trackHistoryTabDisplay")
        Repro.track("【閲覧履歴】表示")
    }

    override fun trackLoginComplete() {
        Timber.v("Repro: trackLoginComplete")
        Repro.track("【ログイン】完了")
    }

    override fun trackLoginPageDisplay() {
        Timber.v("Repro: trackLoginPageDisplay")
        Repro.track("【ログイン】表示")
    }

    override fun trackNextEpisodeTap() {
        Timber.v("Repro: trackNextEpisodeTap")
        Repro.track("【エピ間】タップ_次の話を読む")
    }

    override fun trackNotificationNewComicsOff() {
        Timber.v("Repro: trackNotificationNewComicsOff")
        Repro.track("【プッシュ通知設定】購入コミックス新刊発売_off")
    }

    override fun trackPurchase(contentId: String, value: Double, currency: String) {
        Timber.v("Repro: trackPurchase: [$contentId, $value, $currency]")
        // Unlike the custom events, the purchase carries the caller's content ID, amount and
        // currency code, and all three also appear in the verbose log line.
        Repro.trackPurchase(contentId, value, currency, PurchaseProperties())
    }

    override fun trackReadableItemTap() {
        Timber.v("Repro: trackReadableItemTap")
        Repro.track("【毎日\u00a50】タップ_グリッド")
    }

    override fun trackReadableTabDisplay() {
        Timber.v("Repro: trackReadableTabDisplay")
        Repro.track("【毎日\u00a50】表示")
    }

    override fun trackReadableTabEmptyDisplay() {
        Timber.v("Repro: trackReadableTabEmptyDisplay")
        Repro.track("【毎日\u00a50】表示_エピソード_なし")
    }

    override fun trackRentalDialogCoinComplete() {
        Timber.v("Repro: trackRentalDialogCoinComplete")
        Repro.track("【レンタルポップアップ】コイン_完了")
    }

    override fun trackSearch() {
        Timber.v("Repro: trackSearch")
        // Search is sent as Repro's standard search event with empty properties, so no search term
        // is recorded.
        Repro.trackSearch(SearchProperties())
    }

    override fun trackSearchDisplay() {
        Timber.v("Repro: trackSearchDisplay")
        Repro.track("【検索】表示")
    }

    override fun trackSearchItemTap() {
        Timber.v("Repro: trackSearchItemTap")
        Repro.track("【検索】タップ_グリッド")
    }

    override fun trackStoreCoinConsumption(comicId: Long, mangaId: Long, value: Int) {
        Timber.v("Repro: trackStoreCoinConsumption")
        // This is the only custom event with properties. The map carries both IDs as Long and the
        // coin amount as Int under fixed keys. For example, comicId 12, mangaId 3 and value 50
        // send {comic_id=12, manga_id=3, value=50}.
        Repro.track(
            "【ストア】コイン消費",
            mapOf(
                "comic_id" to comicId,
                "manga_id" to mangaId,
                "value" to value
            )
        )
    }

    override fun trackStoreDisplay() {
        Timber.v("Repro: trackStoreDisplay")
        Repro.track("【ストア】表示")
    }

    override fun trackUpdatedDisplay() {
        Timber.v("Repro: trackUpdatedDisplay")
        Repro.track("【更新】表示")
    }

    override fun trackUpdatedGridTap() {
        Timber.v("Repro: trackUpdatedGridTap")
        Repro.track("【更新】タップ_グリッド")
    }

    override fun trackViewContent() {
        Timber.v("Repro: trackViewContent")
        // Sends the standard view-content event with the fixed string "閲覧" as its content
        // argument, so individual items are not distinguished.
        Repro.trackViewContent("閲覧", ViewContentProperties())
    }

    override fun trackViewerClose() {
        Timber.v("Repro: trackViewerClose")
        Repro.track("【ビューワー】閉じる")
    }

}
