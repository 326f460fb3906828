/*
 * Opens the episode list screen for one manga, optionally pointing at one episode, by carrying
 * both ids as Intent extras into a navigation graph. generateIntent writes the extras, and
 * onCreate reads them back through the private getters, inflates the layout, finds the
 * NavHostFragment and starts the graph with EpisodeListFragmentArgs built from them.
 */
package com.obtarel.mj2.episodelist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import com.obtarel.mj.R
import com.obtarel.mj.databinding.ActivityEpisodeListBinding
import com.obtarel.mj2.episodelist.summary.EpisodeListFragmentArgs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EpisodeListActivity : Hilt_EpisodeListActivity() {

    companion object {
        private const val KEY_MANGA_ID = "key_manga_id"
        private const val KEY_EPISODE_ID = "key_episode_id"

        /**
         * Returns null only when the intent itself is null; a missing manga id extra yields -1, so
         * the non-null assertion in onCreate does not catch it.
         */
        private fun getMangaId(intent: Intent?): Long? =
                intent?.getLongExtra(KEY_MANGA_ID, -1)

        /**
         * Checks hasExtra first so an absent episode id becomes null rather than -1; onCreate then
         * maps null back to -1 for the arguments.
         */
        private fun getEpisodeId(intent: Intent?): Long? =
                if (intent?.hasExtra(KEY_EPISODE_ID) == true) {
                    intent.getLongExtra(KEY_EPISODE_ID, -1)
                } else null

        /**
         * 引数を詰めたIntentを作成する
         */
        fun generateIntent(
                context: Context,
                mangaId: Long,
                episodeId: Long?
        ): Intent {
            return Intent(context, EpisodeListActivity::class.java).apply {
                putExtra(KEY_MANGA_ID, mangaId)
                // The extra is left out for a null episode id, which is what makes getEpisodeId
                // return null.
                if (episodeId != null) {
                    putExtra(KEY_EPISODE_ID, episodeId)
                }
            }
        }
    }

    private lateinit var binding: ActivityEpisodeListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEpisodeListBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // The layout must hold a NavHostFragment under this id, otherwise the cast throws.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        // Passing the arguments to setGraph hands them to the graph's start destination.
        navController.setGraph(
                R.navigation.nav_graph_episode_list,
                EpisodeListFragmentArgs(
                        mangaId = getMangaId(intent)!!,
                        episodeId = getEpisodeId(intent) ?: -1
                ).toBundle())
    }
}
