/*
 * Fetches the user status for mjt through the dialog's userRepository when invoked.
 */
package com.obtarel.mj2.home.dialog

class CheckCreditBalanceResult(
    private val dialog: RentalDialog,
    private val mjt: String
) {
    suspend operator fun invoke() = dialog.userRepository.getAuserStatus(mjt)
}
