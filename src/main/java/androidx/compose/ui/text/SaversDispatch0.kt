/*
 * Maps a fixed integer id to one of thirty static targets that each take two arguments, so one
 * class can act as many different Function2 values. The id is set once at construction and never
 * changes, so every invoke on an instance reaches the same target. Each call casts both arguments
 * to that target's parameter types and returns the target's result unchanged as Any?. The instance
 * holds no state other than the id.
 */
package androidx.compose.ui.text

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.style.StyleState
import androidx.compose.foundation.style.StyleStateKey
import androidx.compose.foundation.style.StyleStateKt
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.internal.`ComposableSingletons$BasicEdgeToEdgeDialog_androidKt`
import androidx.compose.material3.internal.DropdownMenuPositionProvider
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.IntRect

// Routes each lambda id to its two-argument implementation.
public class `SaversKt$$ExternalSyntheticLambda0`(
    @JvmField public val `$r8$classId`: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * The when checks ids 0 through 28 in order. Any other value, including a negative one or
     * anything above 28, falls to the else branch and reaches the BaselineShift target, so an
     * instance built with 40 behaves the same as one built with 29. Every cast is to a nullable
     * type, so a null argument passes through to the target. A non-null argument of another type
     * throws ClassCastException before the target runs.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? = when (`$r8$classId`) {
        // Ids whose arguments are a SaverScope and a value have the shape of a Saver save
        // function. The result is whatever that target returns, with no conversion here.
        0 -> SaversKt.`$r8$lambda$ApMsPah1CbYBPn9Pd0tEcSrHrn8`(p1 as SaverScope?, p2 as AnnotatedString?)
        1 -> LazyListState.`$r8$lambda$U_HYbK4BRNF_hytIpJjdu_Bd3vo`(p1 as SaverScope?, p2 as LazyListState?)
        2 -> LazyListState.Companion.`$r8$lambda$XO1VlcdomkjTpsUFMk3j7iDMLg4`(p1 as SaverScope?, p2 as LazyListState?)
        3 -> LazyListState.Companion.`$r8$lambda$DGfr7OPuvcjlakUyGyywSfKLhB8`(p1 as SaverScope?, p2 as LazyListState?)
        // Id 4 takes a LazyGridItemSpanScope and an Int, not the scope-and-value form. Its second
        // argument must be a boxed Integer or null, so a Long such as 5L throws at the cast.
        4 -> LazyGridIntervalContent.`$r8$lambda$oyUp02mxw6f1_8kSbD_7E3y3fXA`(p1 as LazyGridItemSpanScope?, p2 as Int?)
        5 -> LazyGridState.`$r8$lambda$2iK6ZfNCO9OLH7GGZd5Pj_Ho_lE`(p1 as SaverScope?, p2 as LazyGridState?)
        6 -> LazyGridState.Companion.`$r8$lambda$C6gKsFJDF0EhlBogh4ooxF9IMDw`(p1 as SaverScope?, p2 as LazyGridState?)
        7 -> LazyGridState.Companion.`$r8$lambda$0IVTsQShvJxYciV4jl7_gLfpdBk`(p1 as SaverScope?, p2 as LazyGridState?)
        8 -> LazyStaggeredGridState.`$r8$lambda$1NEwnGXQ23EOx29lu307n_BkVgQ`(p1 as SaverScope?, p2 as LazyStaggeredGridState?)
        // Ids 9 through 17 take a StyleStateKey first rather than a SaverScope. Callers must pass
        // the key in that position, or the first cast fails.
        9 -> StyleStateKt.`$r8$lambda$oUSN3j3U4PtfC_TAtfgfEsqAHJQ`(p1 as StyleStateKey?, p2 as StyleState?)
        10 -> StyleStateKt.`$r8$lambda$dzaOxEObfeaKaMrKTrMAcaiqbas`(p1 as StyleStateKey?, p2 as StyleState?)
        11 -> StyleStateKt.`$r8$lambda$ijIoblbQkwLXcxtFe0S3EBiqVPc`(p1 as StyleStateKey?, p2 as StyleState?)
        12 -> StyleStateKt.`$r8$lambda$PZ54_sB_81SLC6zf1kBj_mg1pXY`(p1 as StyleStateKey?, p2 as StyleState?)
        13 -> StyleStateKt.`$r8$lambda$KaKWq4a7MjIGPetSgTVf4BKIPK0`(p1 as StyleStateKey?, p2 as StyleState?)
        14 -> StyleStateKt.`$r8$lambda$TomFeeY_U28MGlG69Z4Bo0cliUA`(p1 as StyleStateKey?, p2 as StyleState?)
        15 -> StyleStateKt.`$r8$lambda$co4oHFrde_ePzMgUDlM7jhd1ftc`(p1 as StyleStateKey?, p2 as StyleState?)
        16 -> StyleStateKt.`$r8$lambda$YMMVYlTcEuwuZalS3y1KCpBQDeM`(p1 as StyleStateKey?, p2 as StyleState?)
        17 -> StyleStateKt.`$r8$lambda$1pvqlHykBDty_L4e24CzgzrBaDI`(p1 as StyleStateKey?, p2 as StyleState?)
        18 -> SelectionRegistrarImpl.`$r8$lambda$toVKLYRlTGeBvV83nnphPS_v41E`(p1 as SaverScope?, p2 as SelectionRegistrarImpl?)
        19 -> CarouselPagerState.`$r8$lambda$YXuhrA1pB7iFY31dSLDDSpJEiB8`(p1 as SaverScope?, p2 as CarouselPagerState?)
        20 -> CarouselState.`$r8$lambda$xcBmR5m5aUdDwrEKiRy2ABs7wyU`(p1 as SaverScope?, p2 as CarouselState?)
        // Id 21 takes a Composer and an Int, and id 22 takes two IntRect values. Neither follows
        // the scope-and-value pattern of the surrounding ids.
        21 -> `ComposableSingletons$BasicEdgeToEdgeDialog_androidKt`.`$r8$lambda$LJJCsJpNCaLnWX_7Mu1Rudl1l5g`(p1 as Composer?, p2 as Int?)
        22 -> DropdownMenuPositionProvider.`$r8$lambda$_5mZyjhY_72TIzdz7X4EOzXe7ls`(p1 as IntRect?, p2 as IntRect?)
        23 -> PullToRefreshStateImpl.`$r8$lambda$TLgwoyhelGFkPF5RRibHo9QH0sM`(p1 as SaverScope?, p2 as PullToRefreshStateImpl?)
        24 -> SaversKt.`$r8$lambda$BsnF3pTm_irohq330t9YOIWGPCc`(p1 as SaverScope?, p2 as TextDecoration?)
        25 -> SaversKt.`$r8$lambda$8MKYOLZlH_k8e1G4bUHcvyCf8WQ`(p1 as SaverScope?, p2 as TextGeometricTransform?)
        26 -> SaversKt.`$r8$lambda$6UOvp7lvejigbq5knKoP8A0vEiw`(p1 as SaverScope?, p2 as TextIndent?)
        27 -> SaversKt.`$r8$lambda$muWE7MSz590YWAntMOyrj1VpJNs`(p1 as SaverScope?, p2 as FontWeight?)
        28 -> SaversKt.`$r8$lambda$pdoga6DS0atY1gN7jHnoJSspjGg`(p1 as SaverScope?, p2 as LinkAnnotation.Url?)
        else -> SaversKt.`$r8$lambda$pjTUZ0Wt_zlo73NSJRTFk8zfAbE`(p1 as SaverScope?, p2 as BaselineShift?)
    }
}
