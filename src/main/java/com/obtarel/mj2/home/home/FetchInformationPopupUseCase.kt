/*
 * Fetches the information popup on the IO dispatcher and hands it back wrapped in a Result.
 */
package com.obtarel.mj2.home.home

import com.obtarel.mj.data.repository.InformationRepository
import com.obtarel.mj.data.repository.models.InformationPopup
import javax.inject.Inject
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * お知らせポップアップをサーバーから取得
 * 表示に問題がある場合はResult.failureを使用する
 */
class FetchInformationPopupUseCase @Inject constructor(
    private val informationRepository: InformationRepository,
) {
    suspend operator fun invoke(): Result<InformationPopup> =
        withContext(Dispatchers.IO) {
            runCatching {
                informationRepository.fetchInformationPopup()
                    .takeIf {
                        // A null title makes takeIf yield null, so !! throws and runCatching turns
                        // that into a failure, as it does any repository exception.
                        it.popupTitle != null
                    }!!
            }
        }

}
