/*
 * Pairs an episode token with its rental type; each type carries a lowercase string.
 */
package com.obtarel.mj.data.repository.models

data class SalesEpisodeToken(val token: String, val rentalType: RentalType){
    enum class RentalType(val string: String) {
        Free("free"),
        Movie("movie"),
        Coin("coin"),
    }
}
