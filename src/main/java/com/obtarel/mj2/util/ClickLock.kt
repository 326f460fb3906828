package com.obtarel.mj2.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * クリック排他用ユーティリティクラス
 *
 * 短時間の連続クリックによる重複処理を防ぐ。
 *
 * 排他ロックの仕組み:
 * - [mutex] で排他制御を行う
 * - ロック取得中は [enabled] を false にする
 * - 処理完了後は 600ms 待ってからロックを解除し、[enabled] を true に戻す
 * - ロック取得中のクリックは無視される
 *
 * @property scope クリック処理を起動する [CoroutineScope]
 */
class ClickLock(
    internal val scope: CoroutineScope,
) {
    /** クリック時の非同期処理用 Mutex */
    private val mutex = Mutex()

    /** 現在アクション可能な状態か */
    private val enabled: MutableState<Boolean> = mutableStateOf(true)

    /**
     * 引数なしのクリックイベント用
     *
     * @param click クリック時に実行される処理
     * @return lockを施したクリックアクション
     */
    @Composable
    operator fun invoke(click: () -> Unit): () -> Unit {
        // Keeps the newest click lambda, so the remembered wrapper below calls current code
        // without being rebuilt on each recomposition.
        val latest by rememberUpdatedState(click)
        // Keyed only on scope, so the returned function stays the same instance across
        // recompositions unless scope changes.
        return remember<() -> Unit>(scope) {
            { scope.launch { runWithLock { latest() } } }
        }
    }

    /**
     * 引数を1つ持つクリックイベント用
     *
     * @param click クリック時に実行される処理
     * @return lockを施したクリックアクション
     */
    @Composable
    operator fun <P1> invoke(click: (P1) -> Unit): (P1) -> Unit {
        val latest by rememberUpdatedState(click)
        return remember<(P1) -> Unit>(scope) {
            { p1 -> scope.launch { runWithLock { latest(p1) } } }
        }
    }

    /**
     * 引数を2つ持つクリックイベント用関数
     *
     * @param click クリック時に実行される処理
     * @return lockを施したクリックアクション
     */
    @Composable
    operator fun <P1, P2> invoke(click: (P1, P2) -> Unit): (P1, P2) -> Unit {
        val latest by rememberUpdatedState(click)
        return remember<(P1, P2) -> Unit>(scope) {
            { p1, p2 -> scope.launch { runWithLock { latest(p1, p2) } } }
        }
    }

    /**
     * 引数を3つ持つクリックイベント用関数
     *
     * @param click クリック時に実行される処理
     * @return lockを施したクリックアクション
     */
    @Composable
    operator fun <P1, P2, P3> invoke(click: (P1, P2, P3) -> Unit): (P1, P2, P3) -> Unit {
        val latest by rememberUpdatedState(click)
        return remember<(P1, P2, P3) -> Unit>(scope) {
            { p1, p2, p3 -> scope.launch { runWithLock { latest(p1, p2, p3) } } }
        }
    }

    /**
     * 排他制御付きで処理を実行する
     *
     * @param block 実行する処理
     */
    private suspend inline fun runWithLock(block: () -> Unit) {
        // tryLock never suspends, so a click made while the lock is held is dropped rather than
        // queued to run later.
        if (mutex.tryLock()) {
            try {
                enabled.value = false
                block()
                // The delay sits inside the try so the lock stays held for 600ms after the click
                // finishes, which blocks rapid repeat clicks.
                delay(600)
            } finally {
                // Runs even if block throws or the coroutine is cancelled during the delay, so the
                // lock is never left held.
                enabled.value = true
                mutex.unlock()
            }
        }
    }
}
