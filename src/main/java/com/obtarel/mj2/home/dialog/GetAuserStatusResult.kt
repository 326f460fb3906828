/*
 * Invoking this suspends while the dialog's userRepository loads the status for mjt.
 */
package com.obtarel.mj2.home.dialog

class GetAuserStatusResult(
    private val dialog: RentalDialog,
    private val mjt: String
) {
    suspend operator fun invoke() = dialog.userRepository.getAuserStatus(mjt)
}
