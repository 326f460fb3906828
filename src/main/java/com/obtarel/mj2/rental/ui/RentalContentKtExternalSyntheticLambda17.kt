/*
 * Holds the arguments for one of two calls and replays them when invoked with a Composer and an
 * Int. Each constructor fixes lambdaId and fills the same three untyped slots with different kinds
 * of values, so what each slot holds depends on which constructor ran.
 */
package com.obtarel.mj2.rental.ui

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.`$r8$lambda$Z8c_wRlB__9n00DrK_unM8B1h0Q`
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Shared body for a rental content lambda and a tooltip lambda; lambdaId picks which one runs.
class RentalContentKtExternalSyntheticLambda17 : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructors: 1 for the tooltip form, 0 for the text form.
     */
    val lambdaId: Int
    val firstValue: Any?
    val secondValue: Any?
    val thirdValue: Any?
    val changed: Int
    val firstFlag: Boolean
    val secondFlag: Boolean
    val defaults: Int

    /**
     * Tooltip form: state goes to firstValue, function to secondValue and modifier to thirdValue,
     * which is not the parameter order.
     */
    constructor(
        firstFlag: Boolean,
        state: BasicTooltipState,
        secondFlag: Boolean,
        modifier: Modifier,
        function: Function2<*, *, *>,
        changed: Int,
        defaults: Int,
    ) {
        this.lambdaId = 1
        this.firstFlag = firstFlag
        this.firstValue = state
        this.secondFlag = secondFlag
        this.thirdValue = modifier
        this.secondValue = function
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Text form: firstText, number and secondText fill firstValue, secondValue and thirdValue in
     * order.
     */
    constructor(
        firstText: String,
        number: Int?,
        secondText: String,
        changed: Int,
        firstFlag: Boolean,
        secondFlag: Boolean,
        defaults: Int,
    ) {
        this.lambdaId = 0
        this.firstValue = firstText
        this.secondValue = number
        this.thirdValue = secondText
        this.changed = changed
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        this.defaults = defaults
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Any lambdaId other than 0 takes the tooltip path, and each argument list mirrors its
        // constructor's parameter order, so the slot casts below must stay matched to the
        // constructors above.
        if (this.lambdaId != 0) {
            return `$r8$lambda$Z8c_wRlB__9n00DrK_unM8B1h0Q`(
                firstFlag,
                firstValue as BasicTooltipState,
                secondFlag,
                thirdValue as Modifier,
                secondValue as Function2<Composer, Int, Unit>,
                changed,
                defaults,
                p0 as Composer,
                p1 as Int,
            )
        }
        return `$r8$lambda$oWrk5L5ztHIdAvxw9oG_8ZZ1Big`(
            firstValue as String,
            secondValue as Int?,
            thirdValue as String,
            changed,
            firstFlag,
            secondFlag,
            defaults,
            p0 as Composer,
            p1 as Int,
        )
    }
}
