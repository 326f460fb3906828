/*
 * Checks the user and magazine repositories over both transports. The coin balance is read over
 * JSON-RPC, and over GraphQL once a system preference switches it. The featured home sections come
 * over GraphQL and are decoded into one class per __typename. An unknown section id must fail with
 * the GraphQL API's NotFoundError.
 */
package com.obtarel.mj.data.repository

import android.app.Application
import com.obtarel.mj.data.api.graphql.GraphQlApi
import com.obtarel.mj.data.repository.models.AuserStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRepositoryTest {

    @Test
    fun coinBalanceOverJsonRpcAndGraphQlAndAnInvalidToken() = runBlocking {
        val d = DataLayer()
        // AuserStatus(100, 20) is the backend's balance for the reader session. An unknown session
        // maps to the shared RepositoryError.Other.
        assertEquals(AuserStatus(100, 20), d.user.getAuserStatus(DataLayer.READER_MJT).getOrThrow())
        assertSame(RepositoryError.Other, d.user.getAuserStatus("expired-session").exceptionOrNull())

        // This preference switches getAuserStatus to GraphQL, and the same session must give the
        // same balance as over JSON-RPC.
        d.systemPrefs.putUseGraphQlGetAuserStatus(true)
        assertEquals(AuserStatus(100, 20), d.user.getAuserStatus(DataLayer.READER_MJT).getOrThrow())
    }

    @Test
    fun featuredSectionsDecodeByTypeAndAnUnknownSectionIsNotFound() = runBlocking {
        val d = DataLayer()
        val sections = d.magazine.fetchMagazineFeaturesGraphQl().getOrThrow().featured!!.sections
        assertEquals(listOf("CarouselSection", "NewArrivalsSection", "RankingSection", "ReadMoreSection", "RectangleSection"),
            sections.map { it.__typename })
        // Index 2 is the RankingSection in the order checked above. Its items keep the order 2, 1,
        // 3 as received, so nothing re-sorts them by mangaID.
        val ranking = sections[2] as com.obtarel.mj.FeaturedQuery.Data.Featured.RankingSectionSection
        assertEquals(listOf(2, 1, 3), ranking.items.map { it.mangaID })

        val details = d.magazine.fetchMagazineFeaturedDetailsGraphQl(4).getOrThrow().featuredDetails!!.section
        assertTrue(details is com.obtarel.mj.FeaturedDetailsQuery.Data.FeaturedDetails.ReadMoreSectionSection)
        // An id with no section fails with GraphQlApi.NotFoundError rather than succeeding with a
        // null section.
        assertTrue(d.magazine.fetchMagazineFeaturedDetailsGraphQl(999).exceptionOrNull() is GraphQlApi.NotFoundError)
    }
}
