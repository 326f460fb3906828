/*
 * Maps a fixed integer id to one of thirty static one-argument targets spread over text savers,
 * font resolution, animation, view model creation extras and navigation. Each target's result is
 * returned as Any?. The id is chosen at construction, so an instance always forwards to the same
 * target. Ids outside 0 to 28 all reach the last PopUpToBuilder target.
 */
package androidx.compose.ui.text

import android.animation.Animator
import android.content.Context

import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.animation.AnimatorKt
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.CreationExtrasKt
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.ActivityNavigator
import androidx.navigation.AnimBuilder
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModelKt
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

// Routes each lambda id to its one-argument implementation.
public class `SaversKt$$ExternalSyntheticLambda6`(
    @JvmField public val `$r8$classId`: Int
) : Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any? = when (`$r8$classId`) {
        // Ids 0 through 10, and id 14, forward the argument uncast. Any value or null reaches the
        // target, and any type check happens there.
        0 -> SaversKt.`$r8$lambda$vH3Umyw8kzGzWCmToKtSEXgfvpI`(p1)
        1 -> SaversKt.`$r8$lambda$OOkdeQ9pjT2CdETJtOZbk6L2F6U`(p1)
        2 -> SaversKt.`$r8$lambda$QqG_JismyO2DmJMNRZwVNbID48o`(p1)
        3 -> SaversKt.`$r8$lambda$0tFk_XN0c4UQsJxVxyejUo1BomY`(p1)
        4 -> SaversKt.`$r8$lambda$MIXJNQk31iTH3EUA989p04P9Wo8`(p1)
        5 -> SaversKt.`$r8$lambda$l8xCa__l9GxweJoXP4OJ7CgbYjs`(p1)
        6 -> Savers_androidKt.`$r8$lambda$QsNujTwn7QIro1CV8S_kWMdKpa4`(p1)
        7 -> Savers_androidKt.`$r8$lambda$G9A6QGvIEjVI1lyj11PLCxf2JSU`(p1)
        8 -> Savers_androidKt.`$r8$lambda$t1peidAd9PyU23jWJ4Oj0nfx3d4`(p1)
        9 -> Savers_androidKt.`$r8$lambda$FpHV3_UOali9TbXf7Yf11IzQDIk`(p1)
        10 -> Savers_androidKt.`$r8$lambda$jRJ_F_bIqkkFSo0J2N8_n3tH4yM`(p1)
        // From id 11 on, except id 14, each branch casts to the target's parameter type. Null
        // passes through, and a value of another type throws ClassCastException before the target
        // runs.
        11 -> FontFamilyResolverImpl.`$r8$lambda$9Qm9DZbhOse2Hc4fMyNBL__D5ZI`(p1 as TypefaceResult.Immutable?)
        12 -> FontFamilyResolverImpl.`$r8$lambda$wcGwO_lN9j0aDVBccAfzvxeQggA`(p1 as TypefaceResult.Immutable?)
        13 -> FontListFontFamilyTypefaceAdapter.`$r8$lambda$jVpNp1g4NPXUhV7kC_gm_6H5DIc`(p1 as TypefaceRequest?)
        14 -> TextFieldValue.`$r8$lambda$Tv1dEwjQRKI7d4LuDzNQDZBoJ3U`(p1)
        15 -> AnimatorKt.`$r8$lambda$vwT5gE5U8zZE0eVP0cXZfpzKTNI`(p1 as Animator?)
        16 -> AnimatorKt.`$r8$lambda$7xJbOrPvLhrwcX0SAMRlRCgQqYk`(p1 as Animator?)
        17 -> CreationExtrasKt.`$r8$lambda$A_iaba7uas_uMy2TwN1qwlg2tsQ`(p1 as MutableCreationExtras?)
        // Ids 18, 21, 23 and 24 take an Android Context. Passing any non-Context object, such as a
        // String, fails at this cast.
        18 -> ActivityNavigator.`$r8$lambda$KBSz3gdfovt8pmhkbA4gds_CcSs`(p1 as Context?)
        19 -> NavController.`$r8$lambda$yEWBsT2alhduEGaJylGT9axIA4A`(p1 as AnimBuilder?)
        20 -> NavController.`$r8$lambda$Zs7VCfuvfl8LOUMkZad6IgHuJPs`(p1 as PopUpToBuilder?)
        21 -> NavController.`$r8$lambda$2MB1yd8ntjJg0XZxKVb3v1kbeVI`(p1 as Context?)
        22 -> NavControllerViewModelKt.`$r8$lambda$ZKQlW4d0lrWVmUxe97gzYhxN15Q`(p1 as CreationExtras?)
        23 -> NavDeepLinkBuilder.`$r8$lambda$uDKRXfECXkr_UJ5ogVWcQ2nIQnY`(p1 as Context?)
        24 -> NavDeepLinkBuilder.`$r8$lambda$KfvtYQuajHPFNwMWCl_c7NUxJmo`(p1 as Context?)
        25 -> NavDestination.Companion.`$r8$lambda$fpRDljBeHS6Tc2GnMxQIqqMJZDw`(p1 as NavDestination?)
        26 -> NavGraph.Companion.`$r8$lambda$4yGYidhBGAXrRHTIOpPtAcqF1o0`(p1 as NavDestination?)
        27 -> NavGraphBuilder.`$r8$lambda$5Ij8OaV7G5i6tExqz2fhDOWNbLk`(p1 as NavDestination?)
        // Ids 28 and 29 both take a PopUpToBuilder but reach different NavOptionsBuilder targets.
        // Which of the two runs depends only on the id given at construction.
        28 -> NavOptionsBuilder.`$r8$lambda$fK7z0I2TrEJu01JjPGCSnLzcVGg`(p1 as PopUpToBuilder?)
        else -> NavOptionsBuilder.`$r8$lambda$2MB65HSluePLwsCKNvdptzdoFZs`(p1 as PopUpToBuilder?)
    }
}
