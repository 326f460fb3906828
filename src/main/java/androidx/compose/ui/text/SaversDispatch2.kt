/*
 * Maps a fixed integer id to one of thirty static targets that each take a single argument, and
 * returns the target's result as Any?. The id is set at construction, so an instance always
 * forwards to the same target. Ids outside 0 to 28 all reach the final target.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.retain.RetainedValuesStoreRegistry
import androidx.compose.runtime.snapshots.GlobalSnapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt

// Routes each lambda id to its one-argument implementation.
public class `SaversKt$$ExternalSyntheticLambda2`(
    @JvmField public val `$r8$classId`: Int
) : Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any? = when (`$r8$classId`) {
        // Most branches forward the argument with no cast. This layer therefore accepts any value,
        // null included, and leaves type checks to the target.
        0 -> SaversKt.`$r8$lambda$WCDbPWUfYlM_G_BXQf0__zfyuQk`(p1)
        1 -> RetainedValuesStoreRegistry.`$r8$lambda$0TDJxZxBmstGt9eD4l_tJ1PGdsA`(p1)
        2 -> GlobalSnapshot.`$r8$lambda$2aF9H59r7q_IUG7c6Is4lI6yYac`(p1)
        // Ids 3, 4 and 5 cast first. A non-null argument that is not a SnapshotIdSet,
        // AnnotatedString.Annotation or ParagraphInfo respectively throws ClassCastException here,
        // while null is passed on.
        3 -> SnapshotKt.`$r8$lambda$VdGZ0p4UKQxv_XqZ8KzdJfJi__k`(p1 as SnapshotIdSet?)
        4 -> AnnotatedStringKt.`$r8$lambda$X6hcBsv_mVXMhwJ0k7rUMWNpWbU`(p1 as AnnotatedString.Annotation?)
        5 -> MultiParagraphKt.`$r8$lambda$bLCwxSdGMc8HhOHdC5nKm2_zQzM`(p1 as ParagraphInfo?)
        6 -> SaversKt.`$r8$lambda$HXOt7zfz4ybarwBfIvQiKuW62HA`(p1)
        7 -> SaversKt.`$r8$lambda$9Lt_3kLpaW5zRqYNs_CjcVpu8Vc`(p1)
        8 -> SaversKt.`$r8$lambda$S7Iu9F_sPxhw4CqtTS7nXK7IVwg`(p1)
        9 -> SaversKt.`$r8$lambda$yI6xeP9AiNKLsbi32uilsQfpkWw`(p1)
        10 -> SaversKt.`$r8$lambda$QfUiXtMpXU224_baYaZElvG94B0`(p1)
        11 -> SaversKt.`$r8$lambda$PMivn5oimovBbi0pVgQdMPrOmms`(p1)
        12 -> SaversKt.`$r8$lambda$uOuXWzkcWK0_FYFfgKa7x_mdauU`(p1)
        13 -> SaversKt.`$r8$lambda$GsCmDfirlHbuCPSoy0s3XtooD24`(p1)
        14 -> SaversKt.`$r8$lambda$ZAOVipOHbM4PifGbUR7_Pt0iDfw`(p1)
        15 -> SaversKt.`$r8$lambda$8eW4gCH7wj99pe_ivDYNvYKauDA`(p1)
        16 -> SaversKt.`$r8$lambda$srbP4n1z_ahpfrQoOR4II4zdDhc`(p1)
        17 -> SaversKt.`$r8$lambda$WBzsjsNaJctVWpIRvh48YadKA_0`(p1)
        18 -> SaversKt.`$r8$lambda$vutp54oh3TM1_3Uuqt3Q743DXDw`(p1)
        19 -> SaversKt.`$r8$lambda$2fbYAoOOcVqhXQP2NIm5pmOCD5w`(p1)
        20 -> SaversKt.`$r8$lambda$4s7OvXv48SHY8g9QXR7tgugpjF8`(p1)
        21 -> SaversKt.`$r8$lambda$jGN0R5SNiP8MH4lSXA9ZBKzYFds`(p1)
        22 -> SaversKt.`$r8$lambda$kIVDkQ_wEEMlQwSm85jJjcEOGjQ`(p1)
        23 -> SaversKt.`$r8$lambda$CphJZjn4aa4D_M3rWaRD6rIb0ZA`(p1)
        24 -> SaversKt.`$r8$lambda$BrU_QsMwwYwXZpxeGMzJwacS2iE`(p1)
        25 -> SaversKt.`$r8$lambda$6p7U4OWYA8jlHo6PgwNWEvZb01M`(p1)
        26 -> SaversKt.`$r8$lambda$yEku4rOwAcdsRfbBJxAM5k6KqXA`(p1)
        27 -> SaversKt.`$r8$lambda$NjQSGOn0iGNliZ0cff_ssVeRheo`(p1)
        28 -> SaversKt.`$r8$lambda$RJbG_4C2S98J8i_E95gjzDKYRqY`(p1)
        else -> SaversKt.`$r8$lambda$bAUvFru7SWhBG96DD9tfaAOGcw4`(p1)
    }
}
