/*
 * Maps a fixed integer id to one of thirty static targets that take a SaverScope and a
 * text-related value, such as a TextRange, SpanStyle or TextFieldValue. The id is set at
 * construction and never changes, so each instance always reaches the same target. Each call casts
 * the first argument once, then picks the target by id and casts the second argument to that
 * target's type. The target's result is returned unchanged as Any?.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

// Routes each lambda id to its save implementation; the first argument is always the saver scope.
public class `SaversKt$$ExternalSyntheticLambda3`(
    @JvmField public val `$r8$classId`: Int
) : Function2<Any?, Any?, Any?> {
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        // This cast runs before the id is checked. A non-null first argument of another type
        // therefore throws ClassCastException whatever the id, while a null scope is passed on to
        // the target.
        val scope = p1 as SaverScope?
        return when (`$r8$classId`) {
            0 -> SaversKt.`$r8$lambda$EP37_yo0jr2xWssYltag9ApjkQk`(scope, p2 as LinkAnnotation.Clickable?)
            // The List cast checks only that the value is a List and does not check its elements.
            // An element of the wrong type is noticed, if at all, inside the target.
            1 -> SaversKt.`$r8$lambda$wMZ4_b3qLWvwGdmRM_auBcG267s`(scope, p2 as List<*>?)
            2 -> SaversKt.`$r8$lambda$p_eqL4UO8g80z6BUezZiEIwNDRQ`(scope, p2 as TextRange?)
            3 -> SaversKt.`$r8$lambda$EdQQWzTg5FJP9FEnVxOS8uVofXM`(scope, p2 as Shadow?)
            4 -> SaversKt.`$r8$lambda$QLehWMuTzdasP_ZgTXOepZ_zm8Y`(scope, p2 as TextAlign?)
            5 -> SaversKt.`$r8$lambda$wqL74eC8S3ryCNkLfP6V_cMe2yo`(scope, p2 as TextDirection?)
            6 -> SaversKt.`$r8$lambda$3FsDdSZdccRKqzgM2Fb9cnFkXmk`(scope, p2 as Hyphens?)
            7 -> SaversKt.`$r8$lambda$9cMfPxnoFwKs2FGgZ6NeShIU5AU`(scope, p2 as FontStyle?)
            8 -> SaversKt.`$r8$lambda$8tW8ADLQysn9smYqA_l72CqaRjU`(scope, p2 as FontSynthesis?)
            9 -> SaversKt.`$r8$lambda$Zk1XR2HG058y20NJa5DdotqIgJw`(scope, p2 as TextUnit?)
            10 -> SaversKt.`$r8$lambda$EUg_GsBvPowLz4lhpWPGLmVFxe0`(scope, p2 as TextUnitType?)
            11 -> SaversKt.`$r8$lambda$XjIFM2Rv3TSSvQET1b2_Nyl7Sp8`(scope, p2 as Offset?)
            // Range<*> likewise checks only the Range type, not the type of the item it holds.
            12 -> SaversKt.`$r8$lambda$gXIqj5qpNkGc4rtyOFC1_jDf22k`(scope, p2 as AnnotatedString.Range<*>?)
            13 -> SaversKt.`$r8$lambda$ZcilDVoiQYR1yQsOxhHduSfdjyw`(scope, p2 as LocaleList?)
            14 -> SaversKt.`$r8$lambda$rRgMd9LrXJBWhK7xyGYL6g_vrL4`(scope, p2 as Locale?)
            15 -> SaversKt.`$r8$lambda$9_QWrArFynXCxL_dzQMK8Uow2z4`(scope, p2 as LineHeightStyle?)
            16 -> SaversKt.`$r8$lambda$aaxtvaNwmBe7UPVWXtk2Gth7cyE`(scope, p2 as LineHeightStyle.Alignment?)
            17 -> SaversKt.`$r8$lambda$ivr8c8pElYDb8u3ulYFmSNO8j1Q`(scope, p2 as LineHeightStyle.Trim?)
            18 -> SaversKt.`$r8$lambda$m1qNeNADvgEt3ehZGqEN_NyRsxU`(scope, p2 as LineHeightStyle.Mode?)
            19 -> SaversKt.`$r8$lambda$D_SnLp5A0hn_FHUbFJV_tSD2Yt4`(scope, p2 as VerbatimTtsAnnotation?)
            20 -> SaversKt.`$r8$lambda$vmfKDkO2LwQxwbdPpEp1squtAr4`(scope, p2 as ParagraphStyle?)
            21 -> SaversKt.`$r8$lambda$U2xTysvpDkkubqC7Dx5vqRZ4U08`(scope, p2 as UrlAnnotation?)
            22 -> SaversKt.`$r8$lambda$97B_6Pg_2rSmZnc05L6A5yZDJRg`(scope, p2 as SpanStyle?)
            23 -> SaversKt.`$r8$lambda$DkEaEKXSs3Ki_DJIrtNZPaii1iU`(scope, p2 as TextLinkStyles?)
            // Ids 24 through 28 go to Savers_androidKt rather than SaversKt, but keep the same
            // scope-and-value form.
            24 -> Savers_androidKt.`$r8$lambda$MEteIxqIK4Ob6kupUcwT0lfQUp0`(scope, p2 as PlatformParagraphStyle?)
            25 -> Savers_androidKt.`$r8$lambda$rRWv_GZGmdZiR4W_L9pNoAYwuRI`(scope, p2 as EmojiSupportMatch?)
            26 -> Savers_androidKt.`$r8$lambda$chPO4eWAQ7w61QZHJUYsstdg5A4`(scope, p2 as LineBreak?)
            27 -> Savers_androidKt.`$r8$lambda$PabvzeZJPOXN9KgGoFGOJE5Boas`(scope, p2 as TextMotion?)
            28 -> Savers_androidKt.`$r8$lambda$JjCgqmaYBJJANZ2GQOSPbFPSBZg`(scope, p2 as TextMotion.Linearity?)
            else -> TextFieldValue.`$r8$lambda$6TZTbW4pjaN6BLlSoGyhMP8JCZk`(scope, p2 as TextFieldValue?)
        }
    }
}
